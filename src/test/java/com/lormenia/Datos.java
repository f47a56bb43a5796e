/*
 * Runs the tests' SQL on connections taken from the OracleConnection singleton. Each method opens
 * one connection and closes it in a finally block, so a failing statement still releases it.
 * Callers build the SQL text themselves; only row binds its values as parameters.
 */
package com.lormenia;

import com.lormenia.sql.OracleConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/** The tests' SQL on the Oracle replacement database: statements, one-row inserts, selects as "a,b;c,d;". */
public final class Datos {

    private Datos() {
    }

    public static void sql(String... statements) throws Exception {
        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            for (String statement : statements) {
                // Statements run in the given order on one connection, and the first one that
                // throws stops the rest.
                conn.createStatement().execute(statement);
            }
        } finally {
            conn.close();
        }
    }

    public static void row(String table, String columns, Object... values) throws Exception {
        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            // One placeholder per value, so three values give "?, ?, ?". The values must follow
            // the order of the column list, and at least one is needed.
            PreparedStatement ps = conn.prepareStatement("insert into " + table + " (" + columns + ") values (?" + ", ?".repeat(values.length - 1) + ")");
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        } finally {
            conn.close();
        }
    }

    public static String query(String select) throws Exception {
        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            ResultSet rs = conn.createStatement().executeQuery(select);
            StringBuffer rows = new StringBuffer();
            while (rs.next()) {
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    // Every column is read as a string, so an SQL null shows as "null".
                    rows.append(i > 1 ? "," : "").append(rs.getString(i));
                }
                rows.append(';');
            }
            return rows.toString();
        } finally {
            conn.close();
        }
    }
}
