/*
 * Metadata for list elements that are single JDBC values. From the element class, the constructor
 * looks up through SQLUtils one getter that reads the value from a ResultSet and one setter that
 * binds it to a PreparedStatement.
 */
package ru.welvatec.sanctions.dao.xml.system.metadata;

import ru.welvatec.sanctions.dao.util.SQLUtils;
import ru.welvatec.sanctions.dao.xml.system.PreparedStatementSetter;
import ru.welvatec.sanctions.dao.xml.system.ResultSetGetter;

public class XmlPrimitiveEntityMetadata<E> extends XmlEntityMetadata<E> {
    private final Class<E> entityClass;
    private final ResultSetGetter<E> resultSetGetter;
    private final PreparedStatementSetter<E> preparedStatementSetter;

    public XmlPrimitiveEntityMetadata(String tableName, Class<E> entityClass) {
        super(tableName);
        this.entityClass = entityClass;
        // Both callbacks are resolved once, at construction, and every later use reuses them. What
        // an unsupported class yields depends on SQLUtils.
        this.resultSetGetter = SQLUtils.obtainResultSetGetter(entityClass);
        this.preparedStatementSetter = SQLUtils.obtainPreparedStatementSetter(entityClass);
    }

    public Class<E> getEntityClass() {
        return entityClass;
    }

    public ResultSetGetter<E> getResultSetGetter() {
        return resultSetGetter;
    }

    public PreparedStatementSetter<E> getPreparedStatementSetter() {
        return preparedStatementSetter;
    }
}
