/*
 * Hands out connections to the IST database from one process-wide instance. The DataSource is
 * looked up on the first getConnection and cached for later calls. Each failure (reading the
 * properties file, the JNDI lookup, getting or closing a connection) is reported as
 * ExcepcionConexion with the cause's message appended.
 */
package com.lormenia.sql;

import com.lormenia.exception.ExcepcionConexion;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Conexion a la base de datos del sistema de tarjetas (IST): el DataSource que sirve el servidor,
 * buscado en JNDI con el nombre que da conexion.properties (sybase.datasource).
 */
public class ConexionSybaseGenericaIST {

	/**
	 * Created lazily under the class lock by getUniqueInstance.
	 */
	private static ConexionSybaseGenericaIST uniqueInstance;

	private DataSource dataSource;

	private ConexionSybaseGenericaIST() {
	}

	public static synchronized ConexionSybaseGenericaIST getUniqueInstance() {
		if (uniqueInstance == null) {
			uniqueInstance = new ConexionSybaseGenericaIST();
		}
		return uniqueInstance;
	}

	/**
	 * Synchronized so that concurrent first callers do not both run the lookup; if the lookup
	 * fails, dataSource stays null and the next call tries again.
	 */
	private synchronized DataSource getDataSource() throws ExcepcionConexion {
		if (dataSource == null) {
			Properties conf = new Properties();
			try {
				InputStream in = ConexionSybaseGenericaIST.class.getResourceAsStream("/conexion.properties");
				conf.load(in);
				in.close();
				// Uses the sybase.datasource key, the same JNDI name that SybaseConnection reads.
				dataSource = (DataSource) new InitialContext().lookup(conf.getProperty("sybase.datasource"));
			} catch (IOException e) {
				throw new ExcepcionConexion("No se pudo leer conexion.properties [" + e.getMessage() + "]");
			} catch (NamingException e) {
				throw new ExcepcionConexion("No se encontro el DataSource de IST [" + e.getMessage() + "]");
			}
		}
		return dataSource;
	}

	public Connection getConnection() throws ExcepcionConexion {
		try {
			return getDataSource().getConnection();
		} catch (SQLException e) {
			throw new ExcepcionConexion("No se pudo obtener la conexion a IST [" + e.getMessage() + "]");
		}
	}

	/**
	 * A null connection is ignored, so callers may pass one that was never obtained.
	 */
	public void closeConnection(Connection conn) throws ExcepcionConexion {
		if (conn != null) {
			try {
				conn.close();
			} catch (SQLException e) {
				throw new ExcepcionConexion("No se pudo cerrar la conexion a IST [" + e.getMessage() + "]");
			}
		}
	}
}
