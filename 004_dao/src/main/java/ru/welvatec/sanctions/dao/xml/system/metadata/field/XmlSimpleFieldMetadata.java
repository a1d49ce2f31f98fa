/*
 * Describes a field of entity type E whose value of type F maps directly to one column. Unlike the
 * reference and object variants, it looks up its database accessors from SQLUtils for the field's
 * own class, so reads and writes go through a getter and setter typed as F.
 */
package ru.welvatec.sanctions.dao.xml.system.metadata.field;

import java.util.function.BiConsumer;
import java.util.function.Function;

import ru.welvatec.sanctions.dao.util.SQLUtils;
import ru.welvatec.sanctions.dao.xml.system.PreparedStatementSetter;
import ru.welvatec.sanctions.dao.xml.system.ResultSetGetter;

public class XmlSimpleFieldMetadata<E, F> extends XmlFieldMetadata<E, F> {

    private final Class<F> fieldClass;

    private final String columnName;

    private final ResultSetGetter<F> resultSetGetter;

    private final PreparedStatementSetter<F> preparedStatementSetter;

    public XmlSimpleFieldMetadata(
            Class<F> fieldClass,
            Function<E, F> fieldGetter,
            BiConsumer<E, F> fieldSetter,
            String columnName
    ) {
        super(fieldGetter, fieldSetter);
        this.fieldClass = fieldClass;
        this.columnName = columnName;
        // Resolved once per instance from fieldClass; for example, a String field gets a
        // ResultSetGetter of String and a matching PreparedStatementSetter.
        this.resultSetGetter = SQLUtils.obtainResultSetGetter(fieldClass);
        this.preparedStatementSetter = SQLUtils.obtainPreparedStatementSetter(fieldClass);
    }

    public Class<F> getFieldClass() {
        return fieldClass;
    }

    public String getColumnName() {
        return columnName;
    }

    public ResultSetGetter<F> getResultSetGetter() {
        return resultSetGetter;
    }

    public PreparedStatementSetter<F> getPreparedStatementSetter() {
        return preparedStatementSetter;
    }

    /**
     * Shows only the column name and leaves out the class and the lambdas.
     */
    @Override
    public String toString() {
        return "XmlSimpleFieldMetadata{" +
                "columnName='" + columnName + '\'' +
                '}';
    }
}
