/*
 * Mapping metadata for a top-level entity that others can reference. It adds a global unique
 * identifier field descriptor to the object metadata. The Builder gathers descriptors in call
 * order, and build() passes its lists to the constructor. globalUniqueIdField both records the
 * identifier descriptor and appends it to the plain fields, so the identifier is also mapped like
 * any other column.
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

public class XmlRootEntityMetadata<E> extends XmlObjectEntityMetadata<E> {
    /**
     * When set through the Builder, this is the same object as one entry in simpleFieldsMetadata.
     * It is null if globalUniqueIdField was never called. The enum subclass sets it to its code
     * field.
     */
    private final XmlSimpleFieldMetadata<E, ?> globalUniqueIdentifierFieldMetadata;

    public XmlRootEntityMetadata(String tableName, Supplier<E> newInstanceFactory, List<XmlSimpleFieldMetadata<E, ?>> simpleFieldsMetadata,
                                 List<XmlListFieldMetadata<E, ?>> listFieldsMetadata, List<XmlEntityReferenceFieldMetadata<E, ?, ?>> referenceFieldsMetadata,
                                 List<XmlObjectFieldMetadata<E, ?>> entityFieldsMetadata, XmlSimpleFieldMetadata<E, ?> globalUniqueIdentifierFieldMetadata) {
        super(tableName, newInstanceFactory, simpleFieldsMetadata, listFieldsMetadata, referenceFieldsMetadata, entityFieldsMetadata);
        this.globalUniqueIdentifierFieldMetadata = globalUniqueIdentifierFieldMetadata;
    }

    public XmlSimpleFieldMetadata<E, ?> getGlobalUniqueIdentifierFieldMetadata() {
        return globalUniqueIdentifierFieldMetadata;
    }

    /**
     * Works like the child builder, with the addition of the identifier field. build() hands over
     * the builder's own lists, so fields added after build() change metadata already built.
     */
    @SuppressWarnings("unused")
    public static final class Builder<E> {
        private Supplier<E> newInstanceFactory;
        private String tableName;
        private XmlSimpleFieldMetadata<E,?> globalUniqueIdentifierFieldMetadata;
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

        public <F> Builder<E> primitiveField(Class<F> fieldClass, Function<E, F> fieldGetter, BiConsumer<E, F> fieldSetter, String columnName) {
            simpleFieldsMetadata.add(new XmlSimpleFieldMetadata<>(fieldClass, fieldGetter, fieldSetter, columnName));
            return this;
        }

        /**
         * The descriptor is kept as the identifier and also added to the plain fields. Calling
         * this twice keeps only the last one as the identifier but leaves both in
         * simpleFieldsMetadata.
         */
        public <F> Builder<E> globalUniqueIdField(Class<F> fieldType, Function<E, F> fieldGetter, BiConsumer<E, F> fieldSetter, String columnName) {
            globalUniqueIdentifierFieldMetadata = new XmlSimpleFieldMetadata<>(fieldType, fieldGetter, fieldSetter, columnName);
            simpleFieldsMetadata.add(globalUniqueIdentifierFieldMetadata);
            return this;
        }

        /**
         * Use this overload for lists of single JDBC values. It shares listFieldsMetadata with the
         * child-entity overload.
         */
        public <F> Builder<E> childrenField(Function<E, List<F>> fieldGetter, BiConsumer<E, List<F>> fieldSetter, XmlPrimitiveEntityMetadata<F> childMetadata) {
            listFieldsMetadata.add(new XmlListFieldMetadata<>(fieldGetter, fieldSetter, childMetadata));
            return this;
        }

        /**
         * Use this overload for lists of nested entities described by child metadata.
         */
        public <F> Builder<E> childrenField(Function<E, List<F>> fieldGetter, BiConsumer<E, List<F>> fieldSetter, XmlChildEntityMetadata<F> childMetadata) {
            listFieldsMetadata.add(new XmlListFieldMetadata<>(fieldGetter, fieldSetter, childMetadata));
            return this;
        }

        /**
         * The target must itself be root metadata, and columnName is stored alongside the
         * accessors.
         */
        public <F, C> Builder<E> referenceField(Function<E, F> fieldGetter, BiConsumer<E, F> fieldSetter, String columnName, XmlRootEntityMetadata<C> childMetadata) {
            referenceFieldsMetadata.add(new XmlEntityReferenceFieldMetadata<>(fieldGetter, fieldSetter, columnName, childMetadata));
            return this;
        }

        /**
         * Adds an embedded child object. The column name comes last here, unlike in
         * referenceField.
         */
        public <F> Builder<E> entityField(Function<E, F> fieldGetter, BiConsumer<E, F> fieldSetter, XmlChildEntityMetadata<F> childMetadata, String columnName) {
            entityFieldsMetadata.add(new XmlObjectFieldMetadata<>(fieldGetter, fieldSetter, childMetadata, columnName));
            return this;
        }

        /**
         * The identifier descriptor is still null here if globalUniqueIdField was skipped.
         */
        public XmlRootEntityMetadata<E> build() {
            return new XmlRootEntityMetadata<>(tableName, newInstanceFactory, simpleFieldsMetadata, listFieldsMetadata,
                    referenceFieldsMetadata, entityFieldsMetadata, globalUniqueIdentifierFieldMetadata);
        }
    }
}
