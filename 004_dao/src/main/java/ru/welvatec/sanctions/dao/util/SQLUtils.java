/*
 * Chooses, for a requested Java type, a lambda that reads a named column from a result set and a
 * lambda that binds a value at a statement position. The checks run in a fixed order using
 * isAssignableFrom, so a requested supertype takes the first branch that accepts it; for example,
 * Object matches the String branch. A type matched by no branch falls back to the generic
 * getObject and setObject.
 */
package ru.welvatec.sanctions.dao.util;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.Types;

import ru.welvatec.sanctions.dao.xml.system.PreparedStatementSetter;
import ru.welvatec.sanctions.dao.xml.system.ResultSetGetter;

public class SQLUtils {

    private SQLUtils() {
    }

    public static <T> ResultSetGetter<T> obtainResultSetGetter(Class<T> cls) {
        if (cls.isAssignableFrom(String.class)) {
            // String and Date columns need no null handling here, since getString and getDate
            // already return null for SQL NULL.
            return (resultSet, columnName) -> (T) resultSet.getString(columnName);
        }
        // getObject with the class reads a SQL NULL as null, where getLong, getInt and getBoolean
        // would give 0 and false.
        if (cls.isAssignableFrom(Long.class)) {
            return (resultSet, columnName) -> (T) resultSet.getObject(columnName, Long.class);
        }
        if (cls.isAssignableFrom(Integer.class)) {
            return (resultSet, columnName) -> (T) resultSet.getObject(columnName, Integer.class);
        }
        if (cls.isAssignableFrom(Date.class)) {
            return (resultSet, columnName) -> (T) resultSet.getDate(columnName);
        }
        if (cls.isAssignableFrom(Boolean.class)) {
            return (resultSet, columnName) -> (T) resultSet.getObject(columnName, Boolean.class);
        }
        return (resultSet, columnName) -> (T) resultSet.getObject(columnName);
    }

    public static <T> PreparedStatementSetter<T> obtainPreparedStatementSetter(Class<T> cls) {
        if (cls.isAssignableFrom(String.class)) {
            return (statement, index, value) -> statement.setString(index, (String) value);
        }
        // Long, Integer and Boolean bind null with setNull and a matching SQL type, because
        // unboxing null for setLong, setInt or setBoolean would throw NullPointerException.
        if (cls.isAssignableFrom(Long.class)) {
            return (statement, index, value) -> {
                if (value == null) {
                    statement.setNull(index, Types.BIGINT);
                } else {
                    statement.setLong(index, (Long) value);
                }
            };
        }
        if (cls.isAssignableFrom(Integer.class)) {
            return (statement, index, value) -> {
                if (value == null) {
                    statement.setNull(index, Types.INTEGER);
                } else {
                    statement.setInt(index, (Integer) value);
                }
            };
        }
        if (cls.isAssignableFrom(Date.class)) {
            // String and Date values, null included, go straight to setString and setDate.
            return (statement, index, value) -> statement.setDate(index, (Date) value);
        }
        if (cls.isAssignableFrom(Boolean.class)) {
            return (statement, index, value) -> {
                if (value == null) {
                    statement.setNull(index, Types.BOOLEAN);
                } else {
                    statement.setBoolean(index, (Boolean) value);
                }
            };
        }
        return PreparedStatement::setObject;
    }

}
