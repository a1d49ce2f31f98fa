/*
 * Callback that reads a value of type T from a ResultSet column picked by its label.
 */
package ru.welvatec.sanctions.dao.xml.system;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface ResultSetGetter<T> {
    T apply(ResultSet rs, String columnLabel) throws SQLException;
}
