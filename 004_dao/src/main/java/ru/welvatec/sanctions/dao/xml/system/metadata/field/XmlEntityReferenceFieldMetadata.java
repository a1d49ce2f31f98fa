/*
 * Describes a field of entity type E whose value of type F links to another root entity of type C
 * through one column. It keeps the inherited getter and setter lambdas, the column name, the
 * connected entity's metadata and a pair of Long-typed database accessors. Every field is final
 * and set once in the constructor, and callers only read them through the getters.
 */
package ru.welvatec.sanctions.dao.xml.system.metadata.field;

import java.util.function.BiConsumer;
import java.util.function.Function;

import ru.welvatec.sanctions.dao.util.SQLUtils;
import ru.welvatec.sanctions.dao.xml.system.PreparedStatementSetter;
import ru.welvatec.sanctions.dao.xml.system.ResultSetGetter;
import ru.welvatec.sanctions.dao.xml.system.metadata.XmlRootEntityMetadata;

public class XmlEntityReferenceFieldMetadata<E, F, C> extends XmlFieldMetadata<E, F> {

    private final String columnName;

    private final XmlRootEntityMetadata<C> connectedEntityMetadata;

    private final ResultSetGetter<Long> resultSetIdGetter;

    private final PreparedStatementSetter<Long> preparedStatementIdSetter;

    public XmlEntityReferenceFieldMetadata(
            Function<E, F> fieldGetter,
            BiConsumer<E, F> fieldSetter,
            String columnName,
            XmlRootEntityMetadata<C> connectedEntityMetadata
    ) {
        super(fieldGetter, fieldSetter);
        this.columnName = columnName;
        this.connectedEntityMetadata = connectedEntityMetadata;
        // Both accessors are looked up once here for Long rather than for F, so whatever passes
        // through them is a Long, whatever the field type is.
        this.resultSetIdGetter = SQLUtils.obtainResultSetGetter(Long.class);
        this.preparedStatementIdSetter = SQLUtils.obtainPreparedStatementSetter(Long.class);
    }

    public String getColumnName() {
        return columnName;
    }

    public XmlRootEntityMetadata<C> getConnectedEntityMetadata() {
        return connectedEntityMetadata;
    }

    public ResultSetGetter<Long> getResultSetIdGetter() {
        return resultSetIdGetter;
    }

    public PreparedStatementSetter<Long> getPreparedStatementIdSetter() {
        return preparedStatementIdSetter;
    }

}
