/*
 * Builds SQL WHERE fragments with ? placeholders and collects their bind values in one list that
 * the helper shares with its operator object. Each call appends its values in the same order it
 * writes placeholders. Fragments must therefore go into the final SQL in the order they were
 * built, and assignParameters must run after all of them. On PostgreSQL, multi-value IN and NOT IN
 * over Long or String values bind a single array instead of one placeholder per value.
 */
package ru.welvatec.sanctions.dao.util;

import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QueryHelper {
    private final Operators operators;
    /**
     * Passed to the operator object, which appends to it; it holds bind values in placeholder
     * order.
     */
    private final List<Object> parameters = new ArrayList<>();

    public QueryHelper(Connection connection) throws SQLException {
        // The dialect is chosen once, in the constructor, from the given connection.
        if (isPostgres(connection)) {
            operators = new OperatorsPostgres(connection, parameters);
        } else {
            operators = new Operators(connection, parameters);
        }
    }

    public String in(String columnName, Collection<?> values) throws SQLException {
        return operators.in(columnName, values);
    }

    public String notIn(String columnName, Collection<?> values) throws SQLException {
        return operators.notIn(columnName, values);
    }

    public String ge(String columnName, Object value) {
        return operators.ge(columnName, value);
    }

    public String le(String columnName, Object value) {
        return operators.le(columnName, value);
    }

    public String gt(String columnName, Object value) {
        return operators.gt(columnName, value);
    }

    public String lt(String columnName, Object value) {
        return operators.lt(columnName, value);
    }

    public String isNull(String columnName) {
        return operators.isNull(columnName);
    }

    public String isNotNull(String columnName) {
        return operators.isNotNull(columnName);
    }

    public String eq(String columnName, Object value) {
        return operators.eq(columnName, value);
    }

    public String ne(String columnName, Object value) {
        return operators.ne(columnName, value);
    }

    /**
     * Binds every collected value with setObject at 1-based positions, so list element 0 goes to
     * the first ?. Example: after ge("a", 5) and eq("b", "x"), 5 is bound at 1 and "x" at 2.
     */
    public void assignParameters(PreparedStatement statement) throws SQLException {
        for (int ind = 0; ind < parameters.size(); ind++) {
            statement.setObject(ind + 1, parameters.get(ind));
        }
    }

    /**
     * Use this for placeholders the caller writes itself. Call it at the point in building where
     * that ? appears, or later values bind to the wrong positions.
     */
    public void addParameter(Object parameter) {
        parameters.add(parameter);
    }

    /**
     * The index is zero-based, unlike statement positions.
     */
    public Object getParameter(int ind) {
        return parameters.get(ind);
    }

    /**
     * Matches a substring of the product name the driver reports; any other database gets the
     * generic operators.
     */
    private boolean isPostgres(Connection connection) throws SQLException {
        return connection.getMetaData().getDatabaseProductName().contains("PostgreSQL");
    }

    /**
     * Generic SQL operators; every method here that writes a ? adds exactly one value to the
     * shared list.
     */
    private static class Operators {
        protected final Connection connection;
        protected final List<Object> parameters;

        public Operators(Connection connection, List<Object> parameters) {
            this.connection = connection;
            this.parameters = parameters;
        }

        /**
         * Duplicates collapse in the set. SQL IN never matches a null, so a null value becomes a
         * separate IS NULL test. Example: in("c", [1, null, 1]) gives "(c = ? OR c IS NULL)" with
         * one parameter, 1. An empty collection gives "1 = 0", which matches nothing.
         */
        public String in(String columnName, Collection<?> values) throws SQLException {
            Set<Object> nonNullValues = new HashSet<>(values);
            // HashSet accepts null, so remove reports whether the input held a null and leaves
            // only real values.
            boolean hasNullValue = nonNullValues.remove(null);
            if (!nonNullValues.isEmpty() && hasNullValue) {
                return "(" + inNonNullValuesWithSizeCheck(columnName, nonNullValues) + " OR " + isNull(columnName) + ")";
            } else if (!nonNullValues.isEmpty()) {
                return inNonNullValuesWithSizeCheck(columnName, nonNullValues);
            } else if (hasNullValue) {
                return isNull(columnName);
            }
            return "1 = 0";
        }

        /**
         * Mirror of in: duplicates collapse, and a null value becomes IS NOT NULL joined with AND.
         * Example: notIn("c", [1, null]) gives "(c != ? AND c IS NOT NULL)". An empty collection
         * gives "1 = 1", which matches every row.
         */
        public String notIn(String columnName, Collection<?> values) throws SQLException {
            Set<Object> nonNullValues = new HashSet<>(values);
            boolean hasNullValue = nonNullValues.remove(null);
            if (!nonNullValues.isEmpty() && hasNullValue) {
                return "(" + notInNonNullValuesWithSizeCheck(columnName, nonNullValues) + " AND " + isNotNull(columnName) + ")";
            } else if (!nonNullValues.isEmpty()) {
                return notInNonNullValuesWithSizeCheck(columnName, nonNullValues);
            } else if (hasNullValue) {
                return isNotNull(columnName);
            }
            return "1 = 1";
        }

        /**
         * A single distinct value becomes a plain equality. Example: {5} gives "c = ?" with one
         * parameter.
         */
        private String inNonNullValuesWithSizeCheck(String columnName, Set<?> values) throws SQLException {
            if (values.size() == 1) {
                return eq(columnName, values.iterator().next());
            } else {
                return inNonNullValues(columnName, values);
            }
        }

        private String notInNonNullValuesWithSizeCheck(String columnName, Set<?> values) throws SQLException {
            if (values.size() == 1) {
                return ne(columnName, values.iterator().next());
            } else {
                return notInNonNullValues(columnName, values);
            }
        }

        /**
         * Reached only with two or more values, so the builder always ends with a comma. Example:
         * {5, 7} gives "c IN (?,?)" and appends 5 and 7 in the set's iteration order, which is the
         * same order as the placeholders.
         */
        protected String inNonNullValues(String columnName, Set<?> values) throws SQLException {
            StringBuilder builder = new StringBuilder();
            builder.append(columnName);
            builder.append(" IN (");
            for (Object value : values) {
                builder.append("?,");
                parameters.add(value);
            }
            // Drops the trailing comma left by the loop.
            builder.setLength(builder.length() - 1);
            builder.append(")");
            return builder.toString();
        }

        /**
         * Example: {5, 7} gives "NOT c IN (?,?)".
         */
        protected String notInNonNullValues(String columnName, Set<?> values) throws SQLException {
            return "NOT " + inNonNullValues(columnName, values);
        }

        /**
         * Unlike eq and ne, these comparisons have no null branch; a null value is bound as a
         * parameter like any other.
         */
        public String ge(String columnName, Object value) {
            parameters.add(value);
            return columnName + " >= ?";
        }

        public String le(String columnName, Object value) {
            parameters.add(value);
            return columnName + " <= ?";
        }

        public String gt(String columnName, Object value) {
            parameters.add(value);
            return columnName + " > ?";
        }

        public String lt(String columnName, Object value) {
            parameters.add(value);
            return columnName + " < ?";
        }

        public String isNull(String columnName) {
            return columnName + " IS NULL";
        }

        public String isNotNull(String columnName) {
            return columnName + " IS NOT NULL";
        }

        /**
         * A null value adds no parameter and gives "c IS NULL", since "c = NULL" never matches in
         * SQL.
         */
        public String eq(String columnName, Object value) {
            if (value == null) {
                return isNull(columnName);
            } else {
                parameters.add(value);
                return columnName + " = ?";
            }
        }

        /**
         * Follows the same null rule as eq: null gives "c IS NOT NULL" and adds no parameter.
         */
        public String ne(String columnName, Object value) {
            if (value == null) {
                return isNotNull(columnName);
            } else {
                parameters.add(value);
                return columnName + " != ?";
            }
        }
    }


    /**
     * PostgreSQL variant that replaces multi-value IN lists with array comparisons when the values
     * are Long or String. All other operators are inherited.
     */
    private static final class OperatorsPostgres extends Operators {
        private static final String BIGINT = "bigint";
        private static final String VARCHAR = "varchar";

        public OperatorsPostgres(Connection connection, List<Object> parameters) {
            super(connection, parameters);
        }

        @Override
        public String inNonNullValues(String columnName, Set<?> values) throws SQLException {
            // The array type comes from the first value the set yields. For other types, such as
            // Integer, the generic placeholder list is used.
            String typeName = obtainValuesSqlType(values);
            if (typeName != null) {
                return nativeInNonNullValues(columnName, values, typeName);
            } else {
                return super.inNonNullValues(columnName, values);
            }
        }

        @Override
        protected String notInNonNullValues(String columnName, Set<?> values) throws SQLException {
            String typeName = obtainValuesSqlType(values);
            if (typeName != null) {
                return nativeNotInNonNullValues(columnName, values, typeName);
            } else {
                return super.notInNonNullValues(columnName, values);
            }
        }

        /**
         * Long maps to bigint and String to varchar; anything else returns null, which means no
         * native array is used.
         */
        private String obtainValuesSqlType(Set<?> values) {
            Object firstGotValue = values.iterator().next();
            if (firstGotValue instanceof Long) {
                return BIGINT;
            }
            if (firstGotValue instanceof String) {
                return VARCHAR;
            }
            return null;
        }

        private String nativeInNonNullValues(String columnName, Collection<?> values, String typeName) throws SQLException {
            // The whole set becomes one array bound to one placeholder, so the SQL text stays the
            // same whatever the number of values. Example: {1L, 2L, 3L} gives "c = ANY(?)" with
            // one bigint array parameter.
            Array array = connection.createArrayOf(typeName, values.toArray());
            parameters.add(array);
            return columnName + " = ANY(?)";
        }

        private String nativeNotInNonNullValues(String columnName, Collection<?> values, String typeName) throws SQLException {
            Array array = connection.createArrayOf(typeName, values.toArray());
            parameters.add(array);
            // True when the column differs from every array element; this is the negated form of =
            // ANY.
            return columnName + " != ALL(?)";
        }

    }

}
