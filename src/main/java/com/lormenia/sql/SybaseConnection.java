/*
 * Uses the same lazily created singleton and cached DataSource as the other connection classes,
 * but leaves failures as SQLException and NamingException for the caller. The properties file is
 * read and the lookup run only until the first lookup succeeds.
 */
package com.lormenia.sql;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Conexion a la base de datos Sybase: el DataSource que sirve el servidor, buscado en JNDI con el
 * nombre que da conexion.properties (sybase.datasource).
 */
public class SybaseConnection {

	private static SybaseConnection uniqueInstance;

	private DataSource dataSource;

	private SybaseConnection() {
	}

	public static synchronized SybaseConnection getUniqueInstance() {
		if (uniqueInstance == null) {
			uniqueInstance = new SybaseConnection();
		}
		return uniqueInstance;
	}

	private synchronized DataSource getDataSource() throws NamingException {
		if (dataSource == null) {
			Properties conf = new Properties();
			try {
				InputStream in = SybaseConnection.class.getResourceAsStream("/conexion.properties");
				conf.load(in);
				in.close();
			} catch (IOException e) {
				// An unreadable properties file is reported as a NamingException with the
				// IOException as its root cause, so getDataSource needs to declare only one
				// checked type.
				NamingException ne = new NamingException("No se pudo leer conexion.properties [" + e.getMessage() + "]");
				ne.setRootCause(e);
				throw ne;
			}
			// The lookup is outside the try, so its NamingException propagates as is; the field
			// stays null after a failure and the next call retries.
			dataSource = (DataSource) new InitialContext().lookup(conf.getProperty("sybase.datasource"));
		}
		return dataSource;
	}

	public Connection getConnection() throws SQLException, NamingException {
		return getDataSource().getConnection();
	}

	public void closeConnection(Connection conn) throws SQLException, NamingException {
		if (conn != null) {
			// Null is ignored; a failing close surfaces as the driver's SQLException.
			conn.close();
		}
	}
}
