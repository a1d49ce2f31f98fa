/*
 * Callback that binds one value of type T to a numbered PreparedStatement parameter.
 */
package ru.welvatec.sanctions.dao.xml.system;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public interface PreparedStatementSetter<T> {
    void accept(PreparedStatement ps, Integer position, T value) throws SQLException;
}
