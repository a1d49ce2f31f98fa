/*
 * Abstract base for all mapping metadata; it holds only the table name that subclasses pass up.
 */
package ru.welvatec.sanctions.dao.xml.system.metadata;

public abstract class XmlEntityMetadata<E> {
    protected final String tableName;

    public XmlEntityMetadata(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }
}
