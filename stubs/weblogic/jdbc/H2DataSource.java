package weblogic.jdbc;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;

/**
 * Part of the database stand-ins: a DataSource over an in-memory H2 database whose connections
 * the Oracle and Sybase stand-ins each wrap in their own way before handing them out.
 */
public abstract class H2DataSource implements DataSource {

    private final JdbcDataSource h2 = new JdbcDataSource();

    protected H2DataSource(String url) {
        h2.setURL(url);
    }

    /** The connection as this database's stand-in hands it to the code. */
    protected abstract Connection wrap(Connection conn);

    public Connection getConnection() throws SQLException {
        return wrap(h2.getConnection());
    }

    public Connection getConnection(String user, String password) throws SQLException {
        return wrap(h2.getConnection(user, password));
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
        throw new SQLException(getClass().getSimpleName() + " wraps no " + iface.getName());
    }

    public boolean isWrapperFor(Class iface) {
        return false;
    }
}
