package weblogic.jdbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;

/**
 * Part of the Oracle stand-in: the DataSource the server binds for the Oracle database. H2, in
 * Oracle mode, holds the data; its connections hand each statement to OuterJoinRewriter first,
 * so the given SQL's (+) outer joins run as they would on Oracle. As Oracle's driver does, closing
 * a connection whose auto-commit is off commits its pending work (H2 would roll it back).
 */
public class OracleDataSource extends H2DataSource {

    public OracleDataSource(String url) {
        super(url);
    }

    protected Connection wrap(Connection h2) {
        Connection conn = OuterJoinRewriter.wrap(h2);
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
}
