/*
 * Describes a field of entity type E that holds an object of type F, whose own structure is given
 * by an XmlObjectEntityMetadata, tied to one column. Like the entity reference variant, it takes
 * Long-typed accessors from SQLUtils once in the constructor, and all of its state is final from
 * then on.
 */
package ru.welvatec.sanctions.dao.xml.system.metadata.field;

import java.util.function.BiConsumer;
import java.util.function.Function;

import ru.welvatec.sanctions.dao.util.SQLUtils;
import ru.welvatec.sanctions.dao.xml.system.PreparedStatementSetter;
import ru.welvatec.sanctions.dao.xml.system.ResultSetGetter;
import ru.welvatec.sanctions.dao.xml.system.metadata.XmlObjectEntityMetadata;

public class XmlObjectFieldMetadata<E, F> extends XmlFieldMetadata<E, F> {

    private final XmlObjectEntityMetadata<F> objectMetadata;

    private final String columnName;

    private final ResultSetGetter<Long> resultSetIdGetter;

    private final PreparedStatementSetter<Long> preparedStatementIdSetter;

    public XmlObjectFieldMetadata(
            Function<E, F> fieldGetter,
            BiConsumer<E, F> fieldSetter,
            XmlObjectEntityMetadata<F> objectMetadata,
            String columnName
    ) {
        super(fieldGetter, fieldSetter);
        this.objectMetadata = objectMetadata;
        this.columnName = columnName;
        // Accessors are obtained for Long rather than for F, so whatever passes through them is a
        // Long, while the structure of the F value comes from objectMetadata.
        this.resultSetIdGetter = SQLUtils.obtainResultSetGetter(Long.class);
        this.preparedStatementIdSetter = SQLUtils.obtainPreparedStatementSetter(Long.class);
    }


    public XmlObjectEntityMetadata<F> getObjectMetadata() {
        return objectMetadata;
    }


    public String getColumnName() {
        return columnName;
    }

    public ResultSetGetter<Long> getResultSetIdGetter() {
        return resultSetIdGetter;
    }

    public PreparedStatementSetter<Long> getPreparedStatementIdSetter() {
        return preparedStatementIdSetter;
    }
}
