/*
 * Describes how a nested entity type maps to a table. The fluent Builder collects field
 * descriptors into four lists, in call order. build() passes those lists, the table name and the
 * instance factory to the shared object-metadata constructor. Unlike the root variant, this
 * metadata records no global unique identifier field, so it can be used as a list element or as an
 * embedded object of another entity, but not as a reference target.
 */
package ru.welvatec.sanctions.dao.xml.system.metadata;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import ru.welvatec.sanctions.dao.xml.system.metadata.field.XmlEntityReferenceFieldMetadata;
import ru.welvatec.sanctions.dao.xml.system.metadata.field.XmlListFieldMetadata;
import ru.welvatec.sanctions.dao.xml.system.metadata.field.XmlObjectFieldMetadata;
import ru.welvatec.sanctions.dao.xml.system.metadata.field.XmlSimpleFieldMetadata;

public class XmlChildEntityMetadata<E> extends XmlObjectEntityMetadata<E> {

    public XmlChildEntityMetadata(String tableName, Supplier<E> newInstanceFactory,
                                  List<XmlSimpleFieldMetadata<E, ?>> simpleFieldsMetadata,
                                  List<XmlListFieldMetadata<E, ?>> listFieldsMetadata,
                                  List<XmlEntityReferenceFieldMetadata<E, ?, ?>> referenceFieldsMetadata,
                                  List<XmlObjectFieldMetadata<E, ?>> entityFieldsMetadata) {
        super(tableName, newInstanceFactory, simpleFieldsMetadata, listFieldsMetadata, referenceFieldsMetadata, entityFieldsMetadata);
    }

    /**
     * build() hands over the builder's own list objects, which are stored as given. Fields added
     * after build() therefore also appear in any metadata already built. tableName and
     * newInstanceFactory stay null unless their setters are called.
     */
    @SuppressWarnings("unused")
    public static final class Builder<E> {
        private Supplier<E> newInstanceFactory;
        private String tableName;
        private final List<XmlSimpleFieldMetadata<E, ?>> simpleFieldsMetadata = new ArrayList<>();
        private final List<XmlListFieldMetadata<E, ?>> listFieldsMetadata = new ArrayList<>();
        private final List<XmlEntityReferenceFieldMetadata<E, ?, ?>> referenceFieldsMetadata = new ArrayList<>();
        private final List<XmlObjectFieldMetadata<E, ?>> entityFieldsMetadata = new ArrayList<>();

        public Builder<E> newInstanceFactory(Supplier<E> newInstanceFactory) {
            this.newInstanceFactory = newInstanceFactory;
            return this;
        }

        public Builder<E> tableName(String tableName) {
            this.tableName = tableName;
            return this;
        }

        /**
         * Adds a plain column mapping with its value class, accessors and column name. The order
         * of calls fixes the order of simpleFieldsMetadata.
         */
        public <F> Builder<E> primitiveField(Class<F> fieldClass, Function<E, F> fieldGetter, BiConsumer<E, F> fieldSetter, String columnName) {
            simpleFieldsMetadata.add(new XmlSimpleFieldMetadata<>(fieldClass, fieldGetter, fieldSetter, columnName));
            return this;
        }

        /**
         * Use this overload when the list elements are single JDBC values described by primitive
         * metadata. Both overloads add to the same listFieldsMetadata.
         */
        public <F> Builder<E> childrenField(Function<E, List<F>> fieldGetter, BiConsumer<E, List<F>> fieldSetter, XmlPrimitiveEntityMetadata<F> childMetadata) {
            listFieldsMetadata.add(new XmlListFieldMetadata<>(fieldGetter, fieldSetter, childMetadata));
            return this;
        }

        /**
         * Use this overload when the list elements are nested entities with their own child
         * metadata.
         */
        public <F> Builder<E> childrenField(Function<E, List<F>> fieldGetter, BiConsumer<E, List<F>> fieldSetter, XmlChildEntityMetadata<F> childMetadata) {
            listFieldsMetadata.add(new XmlListFieldMetadata<>(fieldGetter, fieldSetter, childMetadata));
            return this;
        }

        /**
         * The target is typed as root metadata, the only variant that can carry a global unique
         * identifier field. The columnName is stored together with the field accessors.
         */
        public <F, C> Builder<E> referenceField(Function<E, F> fieldGetter, BiConsumer<E, F> fieldSetter, String columnName, XmlRootEntityMetadata<C> childMetadata) {
            referenceFieldsMetadata.add(new XmlEntityReferenceFieldMetadata<>(fieldGetter, fieldSetter, columnName, childMetadata));
            return this;
        }

        /**
         * Adds an embedded single child object. Its arguments end with columnName, while
         * referenceField takes the column name before the metadata.
         */
        public <F> Builder<E> entityField(Function<E, F> fieldGetter, BiConsumer<E, F> fieldSetter, XmlChildEntityMetadata<F> childMetadata, String columnName) {
            entityFieldsMetadata.add(new XmlObjectFieldMetadata<>(fieldGetter, fieldSetter, childMetadata, columnName));
            return this;
        }

        /**
         * Nothing is validated here, so any unset table name or factory is passed on as null.
         */
        public XmlChildEntityMetadata<E> build() {
            return new XmlChildEntityMetadata<>(tableName, newInstanceFactory, simpleFieldsMetadata, listFieldsMetadata, referenceFieldsMetadata, entityFieldsMetadata);
        }
    }
}
