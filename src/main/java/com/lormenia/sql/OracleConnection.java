/*
 * Shared source of Oracle connections for the contracting code. getDataSource resolves the
 * DataSource from JNDI on first use and keeps it, getConnection draws connections from it, and
 * closeConnection closes them. Failures are rethrown as ContratacionException built from the
 * original exception.
 */
package com.lormenia.sql;

import com.lormenia.contratacion.ContratacionException;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Conexion a la base de datos Oracle: el DataSource que sirve el servidor, buscado en JNDI con el
 * nombre que da conexion.properties (oracle.datasource).
 */
public class OracleConnection {

	private static OracleConnection uniqueInstance;

	private DataSource dataSource;

	private OracleConnection() {
	}

	public static synchronized OracleConnection getUniqueInstance() {
		if (uniqueInstance == null) {
			uniqueInstance = new OracleConnection();
		}
		return uniqueInstance;
	}

	/**
	 * Public, unlike in the two Sybase classes, so callers can take the DataSource itself. The
	 * first successful lookup is reused by every later call, and a failed lookup is retried on the
	 * next call.
	 */
	public synchronized DataSource getDataSource() throws ContratacionException {
		if (dataSource == null) {
			Properties conf = new Properties();
			try {
				InputStream in = OracleConnection.class.getResourceAsStream("/conexion.properties");
				conf.load(in);
				in.close();
				dataSource = (DataSource) new InitialContext().lookup(conf.getProperty("oracle.datasource"));
			} catch (IOException e) {
				throw new ContratacionException(e);
			} catch (NamingException e) {
				throw new ContratacionException(e);
			}
		}
		return dataSource;
	}

	public Connection getConnection() throws ContratacionException {
		try {
			return getDataSource().getConnection();
		} catch (SQLException e) {
			throw new ContratacionException(e);
		}
	}

	/**
	 * Null is ignored, so callers can pass a connection that may never have been obtained.
	 */
	public void closeConnection(Connection conn) throws ContratacionException {
		if (conn != null) {
			try {
				conn.close();
			} catch (SQLException e) {
				throw new ContratacionException(e);
			}
		}
	}
}
