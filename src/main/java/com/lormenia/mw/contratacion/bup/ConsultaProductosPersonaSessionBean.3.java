package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.DocumentacionPersona;
import com.lormenia.bean.bup.DocumentoOperadora;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaCuentaRol;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.contratacion.InformacionBancoCuenta;
import com.lormenia.bean.operadora.DocumentosFaltantes;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import javax.ejb.SessionBean;

import weblogic.ejb.GenericSessionBean;

public class ConsultaProductosPersonaSessionBean extends GenericSessionBean implements SessionBean {
  private ConsultaRelacionesCuentaSession relacionesCuenta;
  private PHXConsultasSession conectorPhxConsBean;

  /** Verifica los documentos que DEBE tener la persona de acuerdo a la organizacion
   * y que tiene dentro de la organizacion
   * @param documentosDebeTener los documentos que debe tener la persona
   * @param documentosTiene los documentos que tiene la persona
   * @return los documentos que tiene la persona y que debe tener
   */
  private List verificaDocumentosQueDebeTener(List documentosDebeTener, List documentosTiene) {
    // For each required type, every held document of that type is added, so a type held twice
    // appears twice and the output follows the order of documentosDebeTener.
    List documentosTieneFinal = new ArrayList();
    for (int i = 0; i < documentosDebeTener.size(); i++) {
      for (int j = 0; j < documentosTiene.size(); j++) {
        DocumentoPersona docDebe = (DocumentoPersona)documentosDebeTener.get(i);
        DocumentoPersona docTiene = (DocumentoPersona)documentosTiene.get(j);
        if (docDebe.getIdTipoDocumento().equals(docTiene.getIdTipoDocumento())) {
          documentosTieneFinal.add(docTiene);
        }
      }
    }
    return documentosTieneFinal;
  }
  /**Obtiene el rol de la persona en la cuenta y lo asigna como su rol principal
   * @param persona la persona a la que se le asigna el rol
   * @param _conn la conexion a utilizar
   * @param cuenta el numero de cuenta
   * @throws ContratacionException en caso de que ocurra un error al consultar el rol
   */
  private void obtenerRol(Persona persona, Connection _conn, String cuenta) throws ContratacionException{
    // Reads the person's role on the given account; it uses the caller's connection and leaves
    // closing it to the caller.
    StringBuffer query = new StringBuffer("select id_rol from bup_persona_cuenta_rol");
    query.append(" where no_cuenta = ?");
    query.append(" and id_persona = ?");

    try{
      PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
      _Stmt.setString(1,cuenta);
      _Stmt.setInt(2, persona.getIdPersona());
      ResultSet rsRes = _Stmt.executeQuery();
      if (rsRes!=null){

        // With several roles on the account, the last row read becomes the principal role; with
        // none, rolPrincipal keeps its prior value.
        while(rsRes.next()){
          persona.setRolPrincipal(rsRes.getString("id_rol"));
        }
      }

    }catch(SQLException se){
      throw new ContratacionException("Ocurri\u00f3 un error al obtener los documentos de la persona ["+se.getMessage() + "]");
    }
  }
  public boolean obtenerSituacionDocumentacion(PersonaCuentaRol personaCuentaRol, int empresa) throws ContratacionException{
    List documentosFaltantes = null;
    Utilerias.despliegaMensajeConsola( "ConsultaProductosPersona.obtenDocumentos inicia");
    Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    StringBuffer query = new StringBuffer("select id_tipo_documento ");
    query.append(" from bup_check_list");
    // The company filter is fixed at 6 in the SQL text, so the empresa argument does not change
    // which checklist rows are read.
    query.append(" where id_empresa = 6");
    query.append(" and id_rol = ?");
    query.append(" and id_institucion = 'GENERAL'");
    query.append(" and opcional_obligatorio = 'OBLIGAT'");
    query.append(" and tipo_persona = ?");
    // A mandatory checklist document is reported only if it is absent from the person's temporary
    // documents, from the account's contract file, and from the person's addresses as a COMDOM
    // entry.
    query.append(" and id_tipo_documento not in");
    query.append("(select distinct id_tipo_documento");
    query.append(" from bup_persona_documento_tmp");
    query.append(" where id_persona = ?");
    query.append(" union");
    query.append(" select distinct id_tipo_documento");
    query.append(" from bup_expediente_cuenta_contrato");
    query.append(" where no_cuenta = ?");
    query.append(" union");
    query.append(" select id_tipo_documento");
    query.append(" from bup_direccion");
    query.append(" where id_persona = ?");
    // The sixth parameter limits the address branch to COMDOM, so an address satisfies only that
    // document type.
    query.append(" and id_tipo_documento = ?)");
    try{
      PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
      _Stmt.setString(1,personaCuentaRol.getIdRol());
      _Stmt.setString(2,personaCuentaRol.getTipoPersona());
      _Stmt.setInt(3, personaCuentaRol.getIdPersona());
      _Stmt.setString(4, personaCuentaRol.getNoCuenta());
      _Stmt.setInt(5, personaCuentaRol.getIdPersona());
      _Stmt.setString(6, "COMDOM");
      ResultSet rsRes = _Stmt.executeQuery();
      if (rsRes!=null){
          documentosFaltantes = new ArrayList();
          while(rsRes.next()){
            DocumentoPersona docPersona = new DocumentoPersona();
            docPersona.setIdTipoDocumento(rsRes.getString("id_tipo_documento"));
            docPersona.setDescripcion(establecerDescripcion(docPersona.getIdTipoDocumento()));
            // COMIDEEX is reported missing only when idPais is not "48", and COMIDEMX only when it
            // is "48", so at most one of the two is required for a given country.
            if ("COMIDEEX".equals(docPersona.getIdTipoDocumento())){
              if (!"48".equals(personaCuentaRol.getIdPais())) {
                docPersona.setTiene(new Boolean(false));
                documentosFaltantes.add(docPersona);
              }
            } else if ("COMIDEMX".equals(docPersona.getIdTipoDocumento())) {
              if ("48".equals(personaCuentaRol.getIdPais())) {
                docPersona.setTiene(new Boolean(false));
                documentosFaltantes.add(docPersona);
              }
            } else if ("COMIDMEN".equals(docPersona.getIdTipoDocumento())) {
              // COMIDMEN costs an extra database connection per matching row and is required only
              // when esMenorDeEdad returns true.
              if (esMenorDeEdad(personaCuentaRol.getIdPersona())) {
                docPersona.setIdTipoDocumento(docPersona.getIdTipoDocumento());
                docPersona.setTiene(new Boolean(false));
                documentosFaltantes.add(docPersona);
              }
            }  else {
              docPersona.setTiene(new Boolean(false));
              documentosFaltantes.add(docPersona);
            }
          }
      }
      // True means no required document is missing; an empty result set also yields true.
      if (documentosFaltantes != null && documentosFaltantes.size() > 0) return false;
      else return true;
    }catch(SQLException se){
      throw new ContratacionException("Ocurri\u00f3 un error al obtener los documentos de la persona ["+se.getMessage() + "]");
    }finally{
      try{
        _conn.close();
      }catch(SQLException sqle){}
    }
  }
  /**
   * Same checklist query and filters as obtenerSituacionDocumentacion, but returns the missing
   * descriptions, the role and the completeness flag instead of a boolean.
   */
  public DocumentosFaltantes obtenerSituacionDocumentacion2(PersonaCuentaRol personaCuentaRol, int empresa) throws ContratacionException{
    List documentosFaltantes = null;
    DocumentosFaltantes docFaltantes;
    List documentosFaltantesDto = null;
    Utilerias.despliegaMensajeConsola( "ConsultaProductosPersona.obtenDocumentos inicia");
    Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    StringBuffer query = new StringBuffer("select id_tipo_documento ");
    query.append(" from bup_check_list");
    query.append(" where id_empresa = 6");
    query.append(" and id_rol = ?");
    query.append(" and id_institucion = 'GENERAL'");
    query.append(" and opcional_obligatorio = 'OBLIGAT'");
    query.append(" and tipo_persona = ?");
    query.append(" and id_tipo_documento not in");
    query.append("(select distinct id_tipo_documento");
    query.append(" from bup_persona_documento_tmp");
    query.append(" where id_persona = ?");
    query.append(" union");
    query.append(" select distinct id_tipo_documento");
    query.append(" from bup_expediente_cuenta_contrato");
    query.append(" where no_cuenta = ?");
    query.append(" union");
    query.append(" select id_tipo_documento");
    query.append(" from bup_direccion");
    query.append(" where id_persona = ?");
    query.append(" and id_tipo_documento = ?)");
    try{
      PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
      _Stmt.setString(1,personaCuentaRol.getIdRol());
      _Stmt.setString(2,personaCuentaRol.getTipoPersona());
      _Stmt.setInt(3, personaCuentaRol.getIdPersona());
      _Stmt.setString(4, personaCuentaRol.getNoCuenta());
      _Stmt.setInt(5, personaCuentaRol.getIdPersona());
      _Stmt.setString(6, "COMDOM");
      ResultSet rsRes = _Stmt.executeQuery();
      if (rsRes!=null){
          documentosFaltantes = new ArrayList();
          documentosFaltantesDto = new ArrayList();
          while(rsRes.next()){
            DocumentoPersona docPersona = new DocumentoPersona();
            docPersona.setIdTipoDocumento(rsRes.getString("id_tipo_documento"));
            docPersona.setDescripcion(establecerDescripcion(docPersona.getIdTipoDocumento()));
            if ("COMIDEEX".equals(docPersona.getIdTipoDocumento())){
              if (!"48".equals(personaCuentaRol.getIdPais())) {
                docPersona.setTiene(new Boolean(false));
                documentosFaltantes.add(docPersona);
                // The DTO list holds description strings, not DocumentoPersona objects, so it
                // stays parallel to documentosFaltantes.
                documentosFaltantesDto.add(establecerDescripcion(docPersona.getIdTipoDocumento()));
              }
            } else if ("COMIDEMX".equals(docPersona.getIdTipoDocumento())) {
              if ("48".equals(personaCuentaRol.getIdPais())) {
                docPersona.setTiene(new Boolean(false));
                documentosFaltantes.add(docPersona);
                documentosFaltantesDto.add(establecerDescripcion(docPersona.getIdTipoDocumento()));
              }
            } else if ("COMIDMEN".equals(docPersona.getIdTipoDocumento())) {
              if (esMenorDeEdad(personaCuentaRol.getIdPersona())) {
                docPersona.setIdTipoDocumento(docPersona.getIdTipoDocumento());
                docPersona.setTiene(new Boolean(false));
                documentosFaltantes.add(docPersona);
                documentosFaltantesDto.add(establecerDescripcion(docPersona.getIdTipoDocumento()));
              }
            }  else {
              docPersona.setTiene(new Boolean(false));
              documentosFaltantes.add(docPersona);
              documentosFaltantesDto.add(establecerDescripcion(docPersona.getIdTipoDocumento()));
            }
          }
      }
      // The result is built even when nothing is missing; documentacionCompleta is then true and
      // the description list is empty.
      docFaltantes = new DocumentosFaltantes();
      docFaltantes.setDocumentosFaltantes(documentosFaltantesDto);
      docFaltantes.setRol(personaCuentaRol.getIdRol());
      if (documentosFaltantes != null && documentosFaltantes.size() > 0) docFaltantes.setDocumentacionCompleta(false);
      else docFaltantes.setDocumentacionCompleta(true);
    }catch(SQLException se){
      throw new ContratacionException("Ocurri\u00f3 un error al obtener los documentos de la persona ["+se.getMessage() + "]");
    }finally{
      try{
        _conn.close();
      }catch(SQLException sqle){}
    }
    return docFaltantes;
  }
  /**Arma la documentacion final
   *
   * @param alDocumentos la lista donde se agregan los documentos
   * @param documentosFaltantes los documentos que le faltan a la persona
   * @param documentosTiene los documentos que tiene la persona
   */
  private void armaDocumentacionFinal(List alDocumentos, List documentosFaltantes, List documentosTiene) {
    // Only COMIDEMX and COMIDEEX entries are dropped from the missing list, and only when the
    // person already holds a document of the same type.
    for (int i = 0; i < documentosFaltantes.size(); i ++) {
      //recorre los documentos faltantes
      DocumentoPersona docPer = (DocumentoPersona)documentosFaltantes.get(i);
      if ("COMIDEMX".equals(docPer.getIdTipoDocumento())) {
        for (int j = 0; j < documentosTiene.size(); j++) {
          //recorre los documentos que tiene
          DocumentoPersona docPerTiene = (DocumentoPersona)documentosTiene.get(j);
          if (("COMIDEMX").equals(docPerTiene.getIdTipoDocumento())) {
            //lo elimina de los faltantes
            documentosFaltantes.remove(docPer);
            break;
          }
        }
      }
      if ("COMIDEEX".equals(docPer.getIdTipoDocumento())) {
        for (int j = 0; j < documentosTiene.size(); j++) {
          //recorre los documentos que tiene
          DocumentoPersona docPerTiene = (DocumentoPersona)documentosTiene.get(j);
          if (("COMIDEEX").equals(docPerTiene.getIdTipoDocumento())) {
            //lo elimina de los faltantes
            documentosFaltantes.remove(docPer);
            break;
          }
        }
      }
    }
    // The result lists the remaining missing documents first, followed by all held documents.
    alDocumentos.addAll(documentosFaltantes);
    alDocumentos.addAll(documentosTiene);
  }
  /**Establecer la descripcion de un documento
   *
   * @param idDocumento el id del documento del cual se obtendra su descripcion
   */
  private String establecerDescripcion(String idDocumento) throws ContratacionException {
    return getDescripcionTipoDocumento(idDocumento);
  }

  /**Descripcion de un documento en la base de datos
   *
   * @param idDocumento el id del documento
   */
  private String establecerDescripcionBD(String idDocumento) throws ContratacionException {
    String descripcion = null;
    Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    StringBuffer query = new StringBuffer("select descripcion");
    query.append(" from bup_documento_tmp");
    query.append(" where id_documento = ?");
    try {
      PreparedStatement _stmt = _conn.prepareStatement(query.toString());
      _stmt.setString(1, idDocumento);
      ResultSet rsRes = _stmt.executeQuery();
      if (rsRes != null) {
        // If several rows match, the last description read is returned; with none, null is
        // returned.
        while (rsRes.next()) {
          descripcion = rsRes.getString(1);
        }
      }
    } catch(SQLException se) {
      throw new ContratacionException("Ocurrio un error al obtener la descripcion del documento " + idDocumento + " [" + se.getMessage() + "]");
    }  finally {
      try {
        _conn.close();
      } catch(SQLException se) {
        // A failure to close the connection replaces the method's result with a
        // ContratacionException.
        throw new ContratacionException("Ocurrio un error al cerrar la conexion [" + se.getMessage() + "]");
      }
    }
    return descripcion;
  }
  /**Determina si la persona es menor de edad
   * @param idPersona el id de la persona
   * @return true, es menor; false, si no lo es.
   * @throws ContratacionException en caso de que ocurra un error al determinar si la persona es menor de edad
   */
  public boolean esMenorDeEdad(int idPersona) throws ContratacionException {
    boolean esMenor = false;
    Date fechaNacimiento = null;
    Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    StringBuffer query = new StringBuffer("select fecha_nacimiento");
    query.append(" from bup_persona_fisica");
    query.append(" where id_persona = ?");
    try {
      PreparedStatement _stmt = _conn.prepareStatement(query.toString());
      _stmt.setInt(1, idPersona);
      ResultSet rsRes = _stmt.executeQuery();
      if (rsRes != null) {
        while(rsRes.next()) {
          // If the query returns several rows, the last non-null birth date read wins; with no row
          // or a null date, the person is treated as not a minor.
          java.sql.Date fechaNac = rsRes.getDate("fecha_nacimiento");
          if (fechaNac != null) {
            fechaNacimiento = new Date(fechaNac.getTime());
          }
        }
      }
      if (fechaNacimiento != null) {
        Calendar calendarNacimiento = Calendar.getInstance();
        calendarNacimiento.setTime(fechaNacimiento);
        int añoNacimiento = calendarNacimiento.get(Calendar.YEAR);
        Date hoy = new Date();
        Calendar calendarHoy = Calendar.getInstance();
        int añoActual = calendarHoy.get(Calendar.YEAR);
        int año = añoActual - añoNacimiento;
        // Age is taken only as the difference between the birth year and the current year,
        // ignoring month and day, so a difference of 17 counts as a minor and 18 or more does not.
        if (new Integer(año).compareTo(new Integer(18)) < 0) {
          esMenor = true;
        }
      }
    } catch (SQLException se) {
      throw new ContratacionException("Ocurrió un error al buscar la fecha de nacimiento [" + se.getMessage() + "]");
    } finally {
      try {
        _conn.close();
      } catch (SQLException se) {
        throw new ContratacionException("Ocurrió un error al cerrar la conexión [" + se.getMessage() + "]");
      }
    }
    return esMenor;
  }
  /**Metodo que obtiene los documentos de la operadora correspondiente al check list para el rol y el tipo de persona
   * @param persona la documentacion de la persona con su cuenta y tipo de persona
   * @return la list de documentos del checklist
   * @throws ContratacionException en caso de que ocurra una error al obtener los documentos
   */
  public List documentosCheckListOperadora(DocumentacionPersona persona) throws ContratacionException {
    List documentos = null;
    Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    Persona per = null;
    // PF and AE are built as PersonaFisica and any other type as PersonaMoral; AE is rewritten to
    // PFE on the caller's object because the checklist is looked up with that type.
    if ("PF".equals(persona.getTipoPersona()) || "AE".equals(persona.getTipoPersona())) {
      per = new PersonaFisica();
      per.setIdPersona(persona.getIdPersona());
      if ("AE".equals(persona.getTipoPersona()))
        persona.setTipoPersona("PFE");
    } else {
      per = new PersonaMoral();
      per.setIdPersona(persona.getIdPersona());
    }
    // The role must be loaded before the checklist query, since it supplies the first query
    // parameter.
    obtenerRol(per, _conn, persona.getNoCuenta());
    StringBuffer query = new StringBuffer("select id_tipo_documento from bup_check_list");
    query.append(" where id_rol = ? and id_empresa = ? and id_institucion = ?");
    query.append(" and tipo_persona = ?");
    try {
      PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
      _Stmt.setString(1, per.getRolPrincipal());
      // Company 6 and institution GENERAL match the filters used by the missing-document queries.
      _Stmt.setInt(2, 6);
      _Stmt.setString(3, "GENERAL");
      _Stmt.setString(4, persona.getTipoPersona());
      ResultSet rsRes = _Stmt.executeQuery();
      // The method returns null only if the result set is null; otherwise it returns a list, which
      // may be empty.
      if (rsRes != null) {
        documentos = new ArrayList();
        while(rsRes.next()) {
          DocumentoPersona doc = new DocumentoPersona();
          doc.setIdTipoDocumento(rsRes.getString("id_tipo_documento"));
          // Each row's description lookup may open its own connection while this one is still
          // open.
          doc.setDescripcion(establecerDescripcion(rsRes.getString("id_tipo_documento")));
          documentos.add(doc);
        }
      }
    } catch (SQLException io) {
      throw new ContratacionException("Ocurrió un error al obtener documentos del check list [" + io.getMessage() + "]");
    } finally {
      try {
        _conn.close();
      } catch(SQLException se) {
        throw new ContratacionException("Ocurrió un error al cerrar la conexion [" + se.getMessage() + "]");
      }
    }
    return documentos;
  }
  /**Obtiene un DocumentoPersona como DocumentoOperadora
   * @param documento el documento de la persona
   * @return el documento como DocumentoOperadora
   */
  public DocumentoOperadora obtenerDocumentoPersonaPorTipo(DocumentoPersona documento) throws ContratacionException {
    DocumentoOperadora docOpe = new DocumentoOperadora();
    docOpe.setDescripcion(getDescripcionTipoDocumento(documento.getIdTipoDocumento()));
    if ("COMDOM".equals(documento.getIdTipoDocumento())) {

    } if ("COMIDEEX".equals(documento.getIdTipoDocumento())) {

    } else if ("COMIDEMX".equals(documento.getIdTipoDocumento())) {

    } else if ("RFC".equals(documento.getIdTipoDocumento())) {

    } else if ("ACTACONS".equals(documento.getIdTipoDocumento())) {

    } else if ("DCTAD01".equals(documento.getIdTipoDocumento())) {

    } else if ("DCTAD02".equals(documento.getIdTipoDocumento())) {

    } else if ("DCTAD05".equals(documento.getIdTipoDocumento())) {

    } else if ("DCTAD15".equals(documento.getIdTipoDocumento())) {

    } else if ("DCTAV01".equals(documento.getIdTipoDocumento())) {

    } else if ("PODNOTAR".equals(documento.getIdTipoDocumento())) {

    }
    return docOpe;
  }
  /**Obtiene las firmas registradas que faltan firmar para la cuenta
   * @param noCuenta el numero de cuenta
   * @param tipoPersona el tipo de persona
   * @return el numero de firmas faltantes
   */
  public Integer obtenFirmasFaltantes(String noCuenta, String tipoPersona) throws ContratacionException {
    Integer firmasFaltantes = new Integer("0");
    Utilerias.despliegaMensajeConsola( "ConsultaProductosPersona.obtenFirmasFaltantes inicia");
    try {
      InformacionBancoCuenta infBcoCuenta = conectorPhxConsBean.obtieneInformacionBancoCuenta(noCuenta);
      CuentaContrato cuenta = new CuentaContrato();
      cuenta.setNoCuenta(noCuenta);
      // Individuals (PF or AE, any case) are counted under role COT and all other person types
      // under FIR; a null tipoPersona throws NullPointerException.
      Integer firmasRegistradas = relacionesCuenta.obtenTotalRelacionesCuentaParaRol(cuenta, (tipoPersona.equalsIgnoreCase("PF") || tipoPersona.equalsIgnoreCase("AE")) ? "COT" : "FIR");
      int firmasPactadas = infBcoCuenta.getNoFirmasParaCuenta();
      firmasFaltantes = new Integer(firmasPactadas - firmasRegistradas.intValue());
    } catch (RemoteException re) {
      throw new ContratacionException("ERROR AL OBTENER LAS FIRMAS REGISTRADAS PARA LA CUENTA [" + re.getMessage() +"]");
    } catch(PHXConsultasExcepcion re){
      throw new ContratacionException("ERROR AL OBTENER LAS FIRMAS REGISTRADAS PARA LA CUENTA [" + re.getMessage() +"]");
    }
    Utilerias.despliegaMensajeConsola( "ConsultaProductosPersona.obtenFirmasFaltantes termina");
    return firmasFaltantes;
  }
}
