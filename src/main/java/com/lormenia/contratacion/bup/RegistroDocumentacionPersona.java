/*
 * Keeps a person's and an account's documentation rows in step with a DocumentacionPersona, as a
 * WebLogic session bean. Each public method takes a connection from the OracleConnection single
 * instance and closes it in a finally block. actualizaDocumentacionPersona and actualizaDocumento
 * route each document by its id or type string to one of three writers: address proof in
 * bup_direccion, person documents in bup_persona_documento_tmp, or account documents in
 * BUP_EXPEDIENTE_CUENTA_CONTRATO. These two then recompute the account's status_doc through a
 * remote consultation bean that ejbCreate and ejbActivate look up. That reference must be set
 * before either method runs.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DocumentacionPersona;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSession;
import com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSessionHome;
import com.lormenia.sql.OracleConnection;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.naming.InitialContext;

import weblogic.ejb.GenericSessionBean;

/**
 * The lifecycle methods below keep the remote consultation reference set from creation to removal,
 * and rebuild it across passivation.
 */
public class RegistroDocumentacionPersona 
	extends GenericSessionBean
	implements SessionBean, RegistroDocumentacionPersona_nk6hd4_Intf
{

	/**
	 * Remote session read only by actualizaSituacionDocumentacion. It is null after ejbPassivate
	 * or ejbRemove until ejbActivate or ejbCreate sets it again.
	 */
	private ConsultaDocumentacionPersonaOpeSession consultaDocumentacionPersonaOpeBean;

	public RegistroDocumentacionPersona() {
	}

	/**
	 * Looks up the consultation home by its JNDI name and creates a session from it. Any failure,
	 * whether naming, remote or casting, becomes a CreateException carrying only the cause's
	 * message.
	 */
	public void ejbCreate()
		throws CreateException
	{
		try {
			Context initial = new InitialContext();
			ConsultaDocumentacionPersonaOpeSessionHome consultaDocumentacionPersonaOpeHome = 
				(ConsultaDocumentacionPersonaOpeSessionHome) initial.lookup("ejb.ConsultaDocumentacionPersonaOpeSessionRemoteHome");
			consultaDocumentacionPersonaOpeBean = consultaDocumentacionPersonaOpeHome.create();

		} catch(Exception e) {

			throw new CreateException(e.getMessage());
		}
	}

	/**
	 * Repeats the ejbCreate lookup because ejbPassivate cleared the reference. Failures surface as
	 * EJBException with the cause's message.
	 */
	public void ejbActivate()
		throws EJBException
	{
		try {
			Context initial = new InitialContext();
			ConsultaDocumentacionPersonaOpeSessionHome consultaDocumentacionPersonaOpeHome = 
				(ConsultaDocumentacionPersonaOpeSessionHome) initial.lookup("ejb.ConsultaDocumentacionPersonaOpeSessionRemoteHome");
			consultaDocumentacionPersonaOpeBean = consultaDocumentacionPersonaOpeHome.create();

		} catch(Exception e) {

			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Clears the remote reference so it is not held while passivated. ejbActivate builds a new
	 * one.
	 */
	public void ejbPassivate()
	{
		consultaDocumentacionPersonaOpeBean = null;
	}

	public void ejbRemove()
	{
		consultaDocumentacionPersonaOpeBean = null;
	}

	/**
	 * Actualiza toda la documentación de la persona
	 */
	public void actualizaDocumentacionPersona(DocumentacionPersona documentacionPersona)
		throws ContratacionException
	{
		// The connection is obtained before the try, so if getting it fails, the finally never
		// runs and there is nothing to close.
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// An empty list writes nothing at all, not even status_doc, because the status update
			// sits inside the loop.
			List alDocumentos = documentacionPersona.getAlDocumentacion();
			for (int i=0; i<alDocumentos.size(); i++) {
				DocumentoPersona documento = (DocumentoPersona)(alDocumentos.get(i));
				// The three checks are independent ifs, not else-ifs. A document whose id is
				// COMDOM and whose type is CONTFIR runs both the address writer and the person
				// writer, while an id matching no list only triggers the status update.
				if ("COMDOM".equals(documento.getIdDocumento())) {
					actualizaComprobanteDomicilio(_conn, documento, documentacionPersona);
				}
				// CONTFIR is compared with getIdTipoDocumento, while the other three values are
				// compared with getIdDocumento.
				if ("COMIDEEX".equals(documento.getIdDocumento()) || 
					"COMIDEMX".equals(documento.getIdDocumento()) ||
					"RFC".equals(documento.getIdDocumento())	||
					"CONTFIR".equals(documento.getIdTipoDocumento())) {
						actualizaDocumentosDePersona(_conn, documento, documentacionPersona);
				}
				if ("DCTAD01".equals(documento.getIdDocumento()) ||
					"DCTAD02".equals(documento.getIdDocumento()) ||
					"DCTAD05".equals(documento.getIdDocumento()) ||
					"DCTAD15".equals(documento.getIdDocumento()) ||
					"DCTAV01".equals(documento.getIdDocumento()) ||
					"PODNOTAR".equals(documento.getIdDocumento()) ||
					"ACTACONS".equals(documento.getIdDocumento()) ||
					"DICTJUR".equals(documento.getIdDocumento()) ||
					"DOCFACUL".equals(documento.getIdDocumento()) ||
					"ESCCONST".equals(documento.getIdDocumento()) ||
					"IDENFOT".equals(documento.getIdDocumento()) ||
					"PROSISI".equals(documento.getIdDocumento())
					) {
						actualizaDocumentosDeCuenta(_conn, documento, documentacionPersona);
				}
				// Runs once per document. With three documents, the remote check and the
				// status_doc update each happen three times, and the last run decides the stored
				// value.
				actualizaSituacionDocumentacion(_conn, documentacionPersona);
			}

		} finally {
			try {
				_conn.close();

			} catch(SQLException sqle) {

				// A close failure is only printed, so it never replaces an exception already
				// leaving the loop.
				sqle.printStackTrace();
			}
		}
	}

	/**
	 * Actualiza un documento según su tipo
	 */
	public void actualizaDocumento(DocumentoPersona documento, DocumentacionPersona documentacionPersona)
		throws ContratacionException
	{
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// Every check here uses getIdTipoDocumento. The lists also accept COMIDMEN and
			// DCTAD28, DCTAD29, DCTAD32 and DCTAD44, which actualizaDocumentacionPersona does not
			// route.
			if ("COMDOM".equals(documento.getIdTipoDocumento())) {
				actualizaComprobanteDomicilio(_conn, documento, documentacionPersona);
			}
			if ("COMIDEEX".equals(documento.getIdTipoDocumento()) || 
				"COMIDEMX".equals(documento.getIdTipoDocumento()) ||
				"RFC".equals(documento.getIdTipoDocumento()) ||
				"CONTFIR".equals(documento.getIdTipoDocumento()) ||
				"COMIDMEN".equals(documento.getIdTipoDocumento())) {
				actualizaDocumentosDePersona(_conn, documento, documentacionPersona);
			}
			if("DCTAD01".equals(documento.getIdTipoDocumento()) ||
				"DCTAD02".equals(documento.getIdTipoDocumento()) ||
				"DCTAD05".equals(documento.getIdTipoDocumento()) ||
				"DCTAD15".equals(documento.getIdTipoDocumento()) ||
				"DCTAV01".equals(documento.getIdTipoDocumento()) ||
				"PODNOTAR".equals(documento.getIdTipoDocumento()) ||
				"ACTACONS".equals(documento.getIdTipoDocumento()) ||
				"DICTJUR".equals(documento.getIdTipoDocumento()) ||
				"DOCFACUL".equals(documento.getIdTipoDocumento()) ||
				"ESCCONST".equals(documento.getIdTipoDocumento()) ||
				"IDENFOT".equals(documento.getIdTipoDocumento()) ||
				"PROSISI".equals(documento.getIdTipoDocumento()) ||
				"DCTAD28".equals(documento.getIdTipoDocumento()) ||
				"DCTAD29".equals(documento.getIdTipoDocumento()) ||
				"DCTAD32".equals(documento.getIdTipoDocumento()) ||
				"DCTAD44".equals(documento.getIdTipoDocumento())) {
						actualizaDocumentosDeCuenta(_conn, documento, documentacionPersona);
			}
			// Runs whether or not any branch matched. For example, a type of XYZ writes no
			// document but still rewrites status_doc.
			actualizaSituacionDocumentacion(_conn, documentacionPersona);

		} finally {

			try {
				_conn.close();

			} catch(SQLException sqle) {

				sqle.printStackTrace();
			}
		}

	}

	/**
	 * Actualiza el comprobante de domicilio de una dirección específica
	 */
	public void actualizaDocumentoDireccionEspecifica(DocumentoPersona documento, DocumentacionPersona documentacionPersona, Direccion direccion)
		throws ContratacionException
	{
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		// The close below runs even if actualizaDomicilio throws.
		try {
			// Writes straight to the caller's address id, skipping both the proof-of-address
			// lookup and the fiscal-address fallback. This method does not recompute status_doc.
			actualizaDomicilio(_conn, documento, documentacionPersona, direccion.getIdDireccion());
		} finally {
			try {
				_conn.close();

 			} catch (SQLException se) {

				// Because this exception is thrown from finally, it replaces any
				// ContratacionException that actualizaDomicilio was already propagating.
				throw new ContratacionException("Ocurrió un error al cerrar la conexión [" + se.getMessage() +"]");
			}
		}
	}

	private void actualizaComprobanteDomicilio(Connection _conn, DocumentoPersona docPer, DocumentacionPersona persona)
		throws ContratacionException
	{
		// A return of 0 means no bup_direccion row carries this document id for the person; a new
		// proof then goes on the person's fiscal address. No id of 0 is accepted as a real address.
		int idDireccion = buscarComprobanteDomicilio(_conn, docPer, persona);
		if (idDireccion == 0) {
			// Reached only when no address holds this proof yet. A first proof lands on the fiscal
			// address, and a later one with the same document id is found by
			// buscarComprobanteDomicilio and stays on that same address.
			idDireccion = buscarDomicilioFiscal(_conn, docPer, persona);
		}
		if (idDireccion != 0) {
			actualizaDomicilio(_conn, docPer, persona, idDireccion);
		} else {
			// Neither lookup found an address, so no row is written for this document.
			throw new ContratacionException("La cuenta no tiene una dirección fiscal registrada");
		}
	}

	/**
	 * Finds the address flagged es_fiscal = 'S'.
	 */
	private int buscarDomicilioFiscal(Connection _conn, DocumentoPersona docPer, DocumentacionPersona persona)
		throws ContratacionException
	{
		// If several addresses are flagged fiscal, the first row the database returns is used,
		// since the query sets no order.
		StringBuffer query = new StringBuffer("select id_direccion from bup_direccion");
		query.append(" where id_persona = ? and es_fiscal = ?");
		try {
			PreparedStatement _stmt = _conn.prepareStatement(query.toString());
			_stmt.setInt(1, persona.getIdPersona());
			_stmt.setString(2, "S");
			ResultSet rsRes = _stmt.executeQuery();
			if (rsRes != null && rsRes.next()) { 
				return rsRes.getInt("id_direccion");
			} else {
				return 0;
			}
		} catch(SQLException se) {

			throw new ContratacionException("Ocurrió un error al buscar domicilio fiscal ["+se.getMessage()+"]");		
		}
	}

	private int buscarComprobanteDomicilio(Connection _conn, DocumentoPersona docPer, DocumentacionPersona per)
		throws ContratacionException
	{
		StringBuffer query = new StringBuffer("select id_direccion from bup_direccion ");
		// Matches the address that already stores this document id, so sending the same proof
		// again updates that address rather than moving the proof to the fiscal one.
		query.append(" where id_persona = ? and id_documento = ? ");
		
		try {
			PreparedStatement _stmt = _conn.prepareStatement(query.toString());
			_stmt.setInt(1, per.getIdPersona());
			_stmt.setString(2, docPer.getIdDocumento());
			ResultSet rsRes = _stmt.executeQuery();
			if (rsRes != null && rsRes.next()) { 
				return rsRes.getInt("id_direccion");
			}
			_stmt.close();

		} catch(SQLException se) {

			throw new ContratacionException("Ocurrió un error al buscar la documentación de domicilio ["+se.getMessage()+"]");		
		}
		return 0;
	}

	/**
	 * Writes in three steps: the address row, then the person-document row keyed by the same
	 * document id, then an insert into bup_persona_documento_tmp when no row was updated. A null
	 * getFechaExpedicionDocumento is stored as NULL, as in the insert.
	 */
	private void actualizaDomicilio(Connection _conn, DocumentoPersona docPer, DocumentacionPersona persona, int idDireccion)
		throws ContratacionException
	{
		StringBuffer query = new StringBuffer("update bup_direccion set id_documento=?,");
		query.append(" id_tipo_comprobante=?,");
		query.append(" no_comprobante=?,fecha_ult_mod= sysdate,usuario_ult_mod=?,");
		query.append(" fecha_expide_comp =?");
		query.append(" where id_persona = ? and id_direccion = ?");
		try {
			PreparedStatement _stmt = _conn.prepareStatement(query.toString());
			_stmt.setString(1, docPer.getIdDocumento());
			_stmt.setString(2, docPer.getIdTipoDocumento());
			_stmt.setString(3, docPer.getNoComprobante());
			_stmt.setString(4, persona.getUsuario());
			_stmt.setDate(5, (docPer.getFechaExpedicionDocumento() != null) ? new Date(docPer.getFechaExpedicionDocumento().getTime()):null);
			_stmt.setInt(6, persona.getIdPersona());
			// Both person and address id must match. An address id belonging to another person
			// matches no row and leaves bup_direccion unchanged.
			_stmt.setInt(7, idDireccion);
			_stmt.executeUpdate();
			_stmt.close();

		} catch(SQLException se) {

			throw new ContratacionException("Ocurrió un error al actualizar el domicilio en bup_direccion [" + se.getMessage() + "]");
		}
			
		// The new document id is used in both SET and WHERE, so this statement only refreshes the
		// number, date and user of a row that already carries that id.
		query = new StringBuffer("update bup_persona_documento_tmp set id_documento = ?,");
		query.append(" numero_documento = ?, fecha_expedicion_doc = ?, ");
		query.append(" fecha_ult_mod = sysdate, usuario_ult_mod = ?");
		query.append(" where id_persona = ? and id_documento = ?");
		
		int filasActualizadas = 0;
		try {

			PreparedStatement _stmt = _conn.prepareStatement(query.toString());
			_stmt.setString(1, docPer.getIdDocumento());
			_stmt.setString(2, docPer.getNoComprobante());
			_stmt.setDate(3, (docPer.getFechaExpedicionDocumento() != null) ? new Date(docPer.getFechaExpedicionDocumento().getTime()):null);
			_stmt.setString(4, persona.getUsuario());
			_stmt.setInt(5, persona.getIdPersona());
			_stmt.setString(6, docPer.getIdDocumento());
			filasActualizadas = _stmt.executeUpdate();
			_stmt.close();

		} catch (SQLException se) {

			throw new ContratacionException("Ocurrió un error al actualizar el domicilio en bup_persona_documento_tmp [" + se.getMessage() + "]");
		}
		// Inserted only when the update matched no existing row.
		if (filasActualizadas == 0) {
			insertarPersonaDocumento(_conn, docPer, persona);
		}
	}	

	private void actualizaDocumentosDePersona(Connection _conn, DocumentoPersona docPer, DocumentacionPersona per)
		throws ContratacionException
	{
		// Delete then insert, so when the insert succeeds the person has one row for this document
		// id, whatever rows existed before.
		borrarPersonaDocumento(_conn, docPer, per);
		insertarPersonaDocumento(_conn, docPer, per);
	}

	private void actualizaDocumentosDeCuenta(Connection _conn, DocumentoPersona docPer, DocumentacionPersona per)
		throws ContratacionException
	{
		// Only existence matters here. The returned object carries just the id and is not read
		// further.
		DocumentoPersona documentoEncontrado = buscarDocumentoCuenta(_conn, docPer, per);
		if (documentoEncontrado != null) {
			// Sets status back to ENTREGADO and stamps the user and time. id_documento is
			// rewritten with its own value.
			actualizarDocumentoCuenta(_conn, docPer, per);
		} else {
			insertarDocumentoCuenta(_conn, docPer, per);
		}
	}
	
	private DocumentoPersona buscarDocumentoCuenta(Connection _conn, DocumentoPersona docPer, DocumentacionPersona per)
		throws ContratacionException
	{
		DocumentoPersona documento = null;
		try {
			
			// Any number of matching rows gives a non-null result, and no match leaves it null.
			StringBuffer query = new StringBuffer("select id_documento from BUP_EXPEDIENTE_CUENTA_CONTRATO ");
			query.append("where no_cuenta=? and id_documento=?");

			PreparedStatement _stmt = _conn.prepareStatement(query.toString());
			_stmt.setString(1, per.getNoCuenta());
			_stmt.setString(2, docPer.getIdDocumento());
			ResultSet rsRes = _stmt.executeQuery();
			if (rsRes != null) {
				// Each row overwrites the previous object, so only the last row survives.
				while(rsRes.next()) { 
					documento = new DocumentoPersona();
					documento.setIdDocumento( rsRes.getString("id_documento") );
				} 
			}
			_stmt.close();

		} catch (SQLException se) {

			throw new ContratacionException("Ocurrió un error al buscar documentos de la cuenta ["+se.getMessage()+"]");	
		}
		return documento;
	}

	private void borrarPersonaDocumento(Connection _conn, DocumentoPersona doc, DocumentacionPersona persona)
		throws ContratacionException
	{
		// Removes every row for this person and document id. Matching zero rows is not an error.
		StringBuffer query = new StringBuffer("delete bup_persona_documento_tmp");
		query.append(" where id_persona = ?");
		query.append(" and id_documento = ?");
		
		try {
			PreparedStatement _stmt = _conn.prepareStatement(query.toString());
			_stmt.setInt(1, persona.getIdPersona());
			_stmt.setString(2, doc.getIdDocumento());
			_stmt.executeUpdate();
			_stmt.close();

		} catch(SQLException se) { 

			throw new ContratacionException("Ocurrió un error al borrar el documento persona [" + se.getMessage()  +"]");
		}

	}

	private void insertarPersonaDocumento(Connection _conn, DocumentoPersona docPer, DocumentacionPersona per)
		throws ContratacionException
	{
		try {
			// The document number is taken from getNoComprobante, and fecha_expiracion_doc is
			// always written as NULL.
			StringBuffer query = new StringBuffer("insert into bup_persona_documento_tmp (id_persona, id_documento, id_tipo_documento,");
			query.append(" numero_documento, fecha_expedicion_doc, fecha_expiracion_doc, fecha_ult_mod, usuario_ult_mod)");
			query.append(" values(?, ?, ?, ?, ?, ?, sysdate, ?)");

			PreparedStatement _stmt = _conn.prepareStatement(query.toString());
			_stmt.setInt(1, per.getIdPersona());
			_stmt.setString(2, docPer.getIdDocumento());
			_stmt.setString(3, docPer.getIdTipoDocumento());
			_stmt.setString(4, docPer.getNoComprobante());
			_stmt.setDate(5, (docPer.getFechaExpedicionDocumento() != null) ? new Date(docPer.getFechaExpedicionDocumento().getTime()):null);
			_stmt.setDate(6, null);
			_stmt.setString(7, per.getUsuario());
			_stmt.execute();
			_stmt.close();

		} catch (SQLException se) { 

			throw new ContratacionException("Ocurrió un error al insertar documentación a nivel persona [" + se.getMessage() + "]");
		}
	}
	
	private void insertarDocumentoCuenta(Connection _conn, DocumentoPersona docPer, DocumentacionPersona per)
		throws ContratacionException
	{
		try {
			// Creates the account's BUP_EXPEDIENTE row when it is absent, so every detail row
			// inserted below has a matching expediente row for its no_cuenta.
			if (!buscarExpediente(_conn, docPer, per)) {
				registraExpediente(_conn, docPer, per);
			}
			StringBuffer query = new StringBuffer("insert into BUP_EXPEDIENTE_CUENTA_CONTRATO (id_documento, id_tipo_documento");
			query.append(" ,no_cuenta, status, fecha_ult_mod, usuario_ult_mod)");
			query.append(" values(?, ?, ?, ?, sysdate, ?)");
			PreparedStatement _stmt = _conn.prepareStatement(query.toString());
			_stmt.setString(1, docPer.getIdDocumento());
			_stmt.setString(2, docPer.getIdTipoDocumento());
			_stmt.setString(3, per.getNoCuenta());
			// New account documents start as ENTREGADO, the same status actualizarDocumentoCuenta
			// sets on existing ones.
			_stmt.setString(4, "ENTREGADO");
			_stmt.setString(5, per.getUsuario());
			_stmt.executeUpdate();
			_stmt.close();

		} catch (SQLException se) { 

			throw new ContratacionException("Ocurrió un error al insertar documentos de cuenta ["+se.getMessage()+"]");
		}
	}

	private boolean buscarExpediente(Connection _conn, DocumentoPersona docPer, DocumentacionPersona per)
		throws ContratacionException
	{

		// Returns true as soon as any row exists for the account number.
		StringBuffer query = new StringBuffer("select no_cuenta from BUP_EXPEDIENTE");
		query.append(" where no_cuenta = ?");
		
		try {
			PreparedStatement _stmt = _conn.prepareStatement(query.toString());
			_stmt.setString(1, per.getNoCuenta());
			ResultSet rsRes = _stmt.executeQuery();
			if (rsRes != null && rsRes.next()) {
				return true;
			}
			_stmt.close();
		} catch(SQLException se) { 

			throw new ContratacionException("Ocurrió un error al insertar expediente ["+se.getMessage()+"]");	
		}
		return false;
	}

	private void registraExpediente(Connection _conn, DocumentoPersona docPer, DocumentacionPersona per)
		throws ContratacionException
	{
		// New expediente rows start with status Completo and a NULL fecha_vencimiento. In this
		// class only insertarDocumentoCuenta creates them.
		StringBuffer query = new StringBuffer("insert into BUP_EXPEDIENTE (no_cuenta, fecha_captura, fecha_vencimiento, status)");
		query.append(" values (?, sysdate, ?, ?)");
		
		try {
			PreparedStatement _stmt = _conn.prepareStatement(query.toString());
			_stmt.setString(1, per.getNoCuenta());
			_stmt.setDate(2, null);
			_stmt.setString(3, "Completo");
			_stmt.executeUpdate();
			_stmt.close();

		} catch(SQLException se) {

			throw new ContratacionException("Ocurrió un error al insertar expediente ["+se.getMessage()+"]");
		}
	}

	/**
	 * Runs the same statement as the second update in actualizaDomicilio, but without the insert
	 * when no row matches.
	 */
	private void actualizarPersonaDocumento(Connection _conn, DocumentoPersona docPer, DocumentacionPersona per)
		throws ContratacionException
	{
		try {
			StringBuffer query = new StringBuffer("update bup_persona_documento_tmp set id_documento=?");
			query.append( ", numero_documento= ?, fecha_expedicion_doc = ?," );
			query.append( " fecha_ult_mod=sysdate, usuario_ult_mod=?");
			query.append( " where id_persona=? and id_documento=?");

			PreparedStatement _stmt = _conn.prepareStatement(query.toString());
			_stmt.setString(1, docPer.getIdDocumento());
			_stmt.setString(2, docPer.getNoComprobante());
			_stmt.setDate(3, (docPer.getFechaExpedicionDocumento() != null) ? new Date(docPer.getFechaExpedicionDocumento().getTime()):null);
			_stmt.setString(4, per.getUsuario());
			_stmt.setInt(5, per.getIdPersona());
			_stmt.setString(6, docPer.getIdDocumento());
			_stmt.executeUpdate();
			_stmt.close();

		} catch(SQLException se) {

			throw new ContratacionException("Ocurrió un error al actualizar la documentación de la persona [" + se.getMessage() + "]");
		}
	}	

	private void actualizarDocumentoCuenta(Connection _conn, DocumentoPersona docPer, DocumentacionPersona per)
		throws ContratacionException
	{
		try {
			StringBuffer query = new StringBuffer("update BUP_EXPEDIENTE_CUENTA_CONTRATO set id_documento=?" );
			query.append(", fecha_ult_mod=sysdate, usuario_ult_mod=?, status = ?");
			// Keyed on document id and account, so it touches only the row that
			// buscarDocumentoCuenta found.
			query.append( " where id_documento = ? and no_cuenta = ?");

			PreparedStatement _stmt = _conn.prepareStatement(query.toString());
			_stmt.setString(1, docPer.getIdDocumento());
			_stmt.setString(2, per.getUsuario());
			_stmt.setString(3, "ENTREGADO");
			_stmt.setString(4, docPer.getIdDocumento());
			_stmt.setString(5, per.getNoCuenta());
			_stmt.executeUpdate();
			_stmt.close();

		} catch(SQLException se) {
			throw new ContratacionException("Ocurrió un error al actualizar documento de cuenta [" + se.getMessage() + "]" );
		}
	}

	/**
	 * Asks the remote bean whether the account's documentation is complete. True stores Completo
	 * and false stores Incompleto in BUP_CUENTA_CONTRATO.status_doc.
	 */
	private void actualizaSituacionDocumentacion(Connection _conn, DocumentacionPersona per)
		throws ContratacionException
	{
		boolean situacionDoc = false;
		try {
			situacionDoc = consultaDocumentacionPersonaOpeBean.verificarDocumentacion(per.getNoCuenta());
		} catch (RemoteException re) {
			// Only RemoteException is wrapped here. Unchecked failures from the remote call pass
			// through unchanged.
			throw new ContratacionException("Ocurrió un error al obtener la situación de la documentación [" + re.getMessage() + "]");
		}

		String estatusDoc = (situacionDoc) ? "Completo" : "Incompleto";
		StringBuffer query = new StringBuffer("update BUP_CUENTA_CONTRATO");
		query.append(" set status_doc = ?");
		query.append(" where no_cuenta = ?");
		
		try {

			PreparedStatement _stmt = _conn.prepareStatement(query.toString());
			_stmt.setString(1, estatusDoc);
			_stmt.setString(2, per.getNoCuenta());
			// An account number with no row in BUP_CUENTA_CONTRATO updates nothing and raises no
			// error.
			_stmt.executeUpdate();
			_stmt.close();

 		} catch (SQLException se) {

			throw new ContratacionException("Ocurrió un error al actualizar el estatus de la documentación ["+se.getMessage()+"]");
		}
	}
}
