/*
 * Binds values on a statement, starting from a mutable position that the caller shares.
 */
package ru.welvatec.sanctions.dao.util;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

public interface StatementFillLogic {
    void apply(PreparedStatement ps, AtomicInteger index) throws SQLException;
}
