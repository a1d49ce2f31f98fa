/*
 * Holds the mapping for an entity that is built as an object. It keeps a factory for fresh
 * instances and four descriptor lists: plain columns, list fields, references to root entities and
 * embedded child objects. The child and root subclasses fill these lists through their builders.
 * The getters return the stored list objects themselves, so any later change to a list shows
 * through them.
 */
package ru.welvatec.sanctions.dao.xml.system.metadata;

import java.util.List;
import java.util.function.Supplier;

import ru.welvatec.sanctions.dao.xml.system.metadata.field.XmlEntityReferenceFieldMetadata;
import ru.welvatec.sanctions.dao.xml.system.metadata.field.XmlListFieldMetadata;
import ru.welvatec.sanctions.dao.xml.system.metadata.field.XmlObjectFieldMetadata;
import ru.welvatec.sanctions.dao.xml.system.metadata.field.XmlSimpleFieldMetadata;

public class XmlObjectEntityMetadata<E> extends XmlEntityMetadata<E> {
    /**
     * Null for enum metadata, which passes no factory.
     */
    protected final Supplier<E> newInstanceFactory;
    protected final List<XmlSimpleFieldMetadata<E, ?>> simpleFieldsMetadata;
    protected final List<XmlListFieldMetadata<E, ?>> listFieldsMetadata;
    protected final List<XmlEntityReferenceFieldMetadata<E, ?, ?>> referenceFieldsMetadata;
    protected final List<XmlObjectFieldMetadata<E, ?>> entityFieldsMetadata;

    public XmlObjectEntityMetadata(String tableName, Supplier<E> newInstanceFactory, List<XmlSimpleFieldMetadata<E, ?>> simpleFieldsMetadata,
                                   List<XmlListFieldMetadata<E, ?>> listFieldsMetadata,
                                   List<XmlEntityReferenceFieldMetadata<E, ?, ?>> referenceFieldsMetadata,
                                   List<XmlObjectFieldMetadata<E, ?>> entityFieldsMetadata) {
        super(tableName);
        this.newInstanceFactory = newInstanceFactory;
        // The lists are kept without copying, so they stay shared with whatever built them.
        this.simpleFieldsMetadata = simpleFieldsMetadata;
        this.listFieldsMetadata = listFieldsMetadata;
        this.referenceFieldsMetadata = referenceFieldsMetadata;
        this.entityFieldsMetadata = entityFieldsMetadata;
    }

    public Supplier<E> getNewInstanceFactory() {
        return newInstanceFactory;
    }

    public List<XmlSimpleFieldMetadata<E, ?>> getSimpleFieldsMetadata() {
        return simpleFieldsMetadata;
    }

    public List<XmlListFieldMetadata<E, ?>> getListFieldsMetadata() {
        return listFieldsMetadata;
    }

    public List<XmlEntityReferenceFieldMetadata<E, ?, ?>> getReferenceFieldsMetadata() {
        return referenceFieldsMetadata;
    }

    public List<XmlObjectFieldMetadata<E, ?>> getEntityFieldsMetadata() {
        return entityFieldsMetadata;
    }
}
