package weblogic.jdbc;

import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;

/**
 * Part of the Oracle stand-in: the DataSource the server binds for the Oracle database. H2, in
 * Oracle mode, holds the data; its connections hand each statement to OuterJoinRewriter first,
 * so the given SQL's (+) outer joins run as they would on Oracle. As Oracle's driver does, closing
 * a connection whose auto-commit is off commits its pending work (H2 would roll it back).
 */
public class OracleDataSource implements DataSource {

    private final JdbcDataSource h2 = new JdbcDataSource();

    public OracleDataSource(String url) {
        h2.setURL(url);
    }

    public Connection getConnection() throws SQLException {
        return commitOnClose(OuterJoinRewriter.wrap(h2.getConnection()));
    }

    public Connection getConnection(String user, String password) throws SQLException {
        return commitOnClose(OuterJoinRewriter.wrap(h2.getConnection(user, password)));
    }

    private static Connection commitOnClose(Connection conn) {
        return (Connection) Proxy.newProxyInstance(OracleDataSource.class.getClassLoader(), new Class[] { Connection.class }, (p, m, args) -> {
            if (m.getName().equals("close") && !conn.isClosed() && !conn.getAutoCommit()) {
                conn.commit();
            }
            try {
                return m.invoke(conn, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }

    public PrintWriter getLogWriter() {
        return h2.getLogWriter();
    }

    public void setLogWriter(PrintWriter out) {
        h2.setLogWriter(out);
    }

    public void setLoginTimeout(int seconds) {
        h2.setLoginTimeout(seconds);
    }

    public int getLoginTimeout() {
        return h2.getLoginTimeout();
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    public Object unwrap(Class iface) throws SQLException {
        throw new SQLException("OracleDataSource wraps no " + iface.getName());
    }

    public boolean isWrapperFor(Class iface) {
        return false;
    }
}
