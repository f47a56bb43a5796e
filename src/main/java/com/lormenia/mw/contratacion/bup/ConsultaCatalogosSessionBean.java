/*
 * Serves the catalogs used when contracting accounts. Most public methods run one SQL query
 * against the bup_ tables through the shared OracleConnection singleton and turn the rows into a
 * Vector, HashMap or LinkedHashMap; a few lists are built from constants, and others come from
 * remote session beans held in three fields. Those remote references are created in ejbCreate,
 * dropped in ejbPassivate and ejbRemove, and rebuilt in ejbActivate, so the plaza, promoter,
 * executive and PHX lookups need an active instance. The private helpers ejecutaConsulta,
 * ejecutaConsulta2 and ejecutaConsulta3 share one row mapping (column 1 as key, column 2
 * upper-cased as description) and differ in container and ordering. Direct queries borrow a
 * connection and release it in a finally block, except the lookups that accept a caller's
 * Connection and leave it open; failures mostly reach callers as ContratacionException.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.BKCCuentaContable;
import com.lormenia.bean.bup.AtributoRelacion;
import com.lormenia.bean.bup.Catalogo;
import com.lormenia.bean.bup.Empresa;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.Plaza;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.bup.RelacionPersonas;
import com.lormenia.bean.bup.Sucursal;
import com.lormenia.bean.bup.TipoComprobante;
import com.lormenia.bean.bup.TipoCuentaInfComp;
import com.lormenia.bean.bup.TipoCuentaInfCompDynaBean;
import com.lormenia.bean.bup.TipoEnvioEdocta;
import com.lormenia.bean.credinet.BKCCuentaContableDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceHome;
import com.lormenia.mw.contratacion.bup.dao.CatalogoDao;
import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.ods.dto.PlazaCatalogueDto;
import com.lormenia.ods.dto.PromoterCatalogueDto;
import com.lormenia.ods.seguridad.model.SeguridadException;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;

import weblogic.ejb.GenericSessionBean;

/**
 * Extends WebLogic's GenericSessionBean, so any container callback not overridden here keeps that
 * class's behavior; the overridden lifecycle methods below exist to manage the three remote
 * references.
 */
public class ConsultaCatalogosSessionBean extends GenericSessionBean implements SessionBean, ConsultaCatalogosSession_nil9bg_Intf {

  /**
   * Remote brokerage-house service used by the plaza-city and promoter catalogs; it is null until
   * ejbCreate or ejbActivate runs, and again after passivation or removal.
   */
  private BrokeragehouseService conectorOperadoraBean = null;
  /**
   * Remote person-search bean; obtenCatEjecutivo calls obtenEmpleado on it once for each executive
   * row.
   */
  private BusquedaPersonaSession busquedaPersonaBean = null;
  /**
   * Remote PHX query bean behind the interest-rate type, ledger account and credit-line reduction
   * term catalogs.
   */
  private PHXConsultasSession conectorPhxConsBean = null;

  /**
   * Static and shared by all instances; it is obtained under the fixed name "moc" rather than this
   * class's name, so its level and output follow that logger's configuration.
   */
  private final static Log log = LogFactory.getLog( "moc" );

  public ConsultaCatalogosSessionBean() {}
  
  /**
   * Rebuilds the three remote references that ejbPassivate discarded, with the same JNDI lookups
   * as ejbCreate in the same order. Any lookup or create failure becomes an EJBException carrying
   * only the cause's message, so the cause's stack trace is not kept. A failure partway leaves the
   * references obtained so far assigned and the later ones null.
   */
  public void ejbActivate() throws EJBException {
    try {
      // A fresh InitialContext uses the server's default environment, so the three JNDI names
      // below must be bound where the bean is deployed.
      Context initial = new InitialContext();
      BrokeragehouseServiceHome conectorOperadoraHome = (BrokeragehouseServiceHome)
          initial.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome");
      this.conectorOperadoraBean = conectorOperadoraHome.create();
      BusquedaPersonaSessionHome busquedaPersonaHome = (BusquedaPersonaSessionHome)
          initial.lookup("ejb.BusquedaPersonaSessionRemoteHome");
      this.busquedaPersonaBean = busquedaPersonaHome.create();
      PHXConsultasSessionHome conectorPhxConsHome = (PHXConsultasSessionHome)
          initial.lookup("ejb.PHXConsultasSessionRemoteHome");
      this.conectorPhxConsBean = conectorPhxConsHome.create();
    } catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
  }
  
  /**
   * Drops the remote references so passivated state holds no remote stubs; ejbActivate recreates
   * them before the bean serves calls again.
   */
  public void ejbPassivate() {
    this.conectorOperadoraBean = null;
    this.busquedaPersonaBean = null;
    this.conectorPhxConsBean = null;
  }
  
  /**
   * Only clears the fields; remove is not called on the remote beans themselves.
   */
  public void ejbRemove() {
    this.conectorOperadoraBean = null;
    this.busquedaPersonaBean = null;
    this.conectorPhxConsBean = null;
  }
  
  /**
   * Runs once when the container creates the instance and performs the lookups that every
   * remote-backed catalog depends on; if any step fails, creation aborts with a CreateException
   * holding only the cause's message.
   */
  public void ejbCreate() throws CreateException {
    try {
      Context initial = new InitialContext();
      BrokeragehouseServiceHome conectorOperadoraHome = (BrokeragehouseServiceHome)
          initial.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome");
      this.conectorOperadoraBean = conectorOperadoraHome.create();
      BusquedaPersonaSessionHome busquedaPersonaHome = (BusquedaPersonaSessionHome)
          initial.lookup("ejb.BusquedaPersonaSessionRemoteHome");
      this.busquedaPersonaBean = busquedaPersonaHome.create();
      PHXConsultasSessionHome conectorPhxConsHome = (PHXConsultasSessionHome)
          initial.lookup("ejb.PHXConsultasSessionRemoteHome");
      this.conectorPhxConsBean = conectorPhxConsHome.create();
    } catch (Exception e) {
      throw new CreateException(e.getMessage());
    }
  }
  
  /**
   * Merges two tables into one role list: bup_rol rows and bup_tipo_relacion rows, whose numeric
   * ids are turned into text with to_char so both branches of the union all yield string ids. No
   * default is promoted, so the order is whatever the database returns, and union all keeps any id
   * present in both tables twice.
   */
  public Vector obtenCatRol() throws ContratacionException {
    Utilerias.despliegaMensajeConsola( "obtenCatRol inicia" );
    Vector result = null;
    try {
    String query = new String(
        "select id_rol, descripcion " +
        "from bup_rol " +
        "union all " +
        "select to_char(id_tipo_relacion) id_rol, descripcion " +
        "from bup_tipo_relacion" );
    result = this.ejecutaConsulta( query, null, null );
    } catch(Exception e) {
      throw new ContratacionException(e.getMessage());
    }
    Utilerias.despliegaMensajeConsola( "obtenCatRol termina" );
    return result;
  }

  /**
   * Roles a person of the given type may hold on an account: rows whose tipo_persona_aplica is AM
   * or the requested type, minus APO and BENT. The type is upper-cased and trimmed and its single
   * quotes doubled before going into the SQL text, so " pm " queries for PM. A null type fails
   * inside the try and comes back as ContratacionException.
   */
  public HashMap obtenCatRolCuenta(String tipoPersona) throws ContratacionException {
    HashMap result = null;
    Utilerias.despliegaMensajeConsola( "obtenCatRolCuenta inicia" );
    try {
      // AE is treated as PF, so an AE request returns exactly the PF role list.
      if ("AE".equalsIgnoreCase( tipoPersona )) {
        tipoPersona = "PF";
      }
      String query = new StringBuffer(
          "select id_rol, descripcion from bup_rol where tipo_persona_aplica in ('AM', '")
          .append(tipoPersona.toUpperCase().trim().replace("'", "''"))
          .append("') and id_rol != 'APO'")
          .append(" and id_rol != '")
          .append("BENT")
          .append("'").toString();
      // ejecutaConsulta2 returns a HashMap, so callers get role id to upper-cased description with
      // no guaranteed iteration order.
      result = this.ejecutaConsulta2( query, null, null );
    } catch(Exception e) {
      throw new ContratacionException(e.getMessage());
    }
    Utilerias.despliegaMensajeConsola( "obtenCarRol termina" );
    return result;
  }
  
	/**
	 * Same role query as the one-argument overload, except that the account type CAM10 (any case)
	 * short-circuits to the single FUNA role whatever the person type. On that path tipoPersona is
	 * only read by the AE check, so it may be null there; a null tipoCuenta falls through to the
	 * person-type query.
	 */
	public HashMap obtenCatRolCuenta(String tipoPersona, String tipoCuenta) throws ContratacionException {
		HashMap result = null;
	    log.debug( "obtenCatRolCuenta inicia" );
	    try {
	      if ("AE".equalsIgnoreCase( tipoPersona )) {
	        tipoPersona = "PF";
	      }
	      String query = null;
	      if(tipoCuenta != null && tipoCuenta.equalsIgnoreCase("CAM10")){
	    	  	query = "select id_rol, descripcion from bup_rol where id_rol in('FUNA')";
	      }
	      else{
	    	  query = new StringBuffer(
	          "select id_rol, descripcion from bup_rol where tipo_persona_aplica in ('AM', '")
	          .append(tipoPersona.toUpperCase().trim().replace("'", "''"))
	          .append("') and id_rol != 'APO'")
	          .append(" and id_rol != '")
	          .append("BENT")
	          .append("'").toString();
	      }
	      result = this.ejecutaConsulta2( query, null, null );
	    } catch(Exception e) {
	      throw new ContratacionException(e.getMessage());
	    }
	    log.debug( "obtenCarRol termina" );
	    return result;
	  }


  /**
   * Countries enabled for contracting, labeled by nationality and sorted by it. The row with id 48
   * is moved to the front and relabeled MEXICO by estableceCatalogoDefault; if no row has id 48
   * the list stays in query order with nothing inserted.
   */
  public Vector obtenCatNacionalidad() throws ContratacionException {
    Utilerias.despliegaMensajeConsola( "obtenCatNacionalidad inicia" );
    Vector result = null;
    try {
    String query = new String(
        "select id_pais, nacionalidad " +
        "from bup_pais " +
        "where disponible_contratacion = 'S' " +
        "order by nacionalidad" );
    // Both default arguments are non-null, which is what makes ejecutaConsulta apply the promotion
    // at all.
    result = this.ejecutaConsulta( query, "48", "MEXICO" );
    } catch(Exception e) {
      throw new ContratacionException(e.getMessage());
    }
    Utilerias.despliegaMensajeConsola( "obtenCatNacionalidad termina" );
    return result;
  }
  
  /**
   * Same countries as obtenCatNacionalidad but labeled and sorted by country name, with id 48
   * promoted to first place as MEXICO in the same way.
   */
  public Vector obtenCatpais() throws ContratacionException {
    Vector result = null;
    Utilerias.despliegaMensajeConsola( "obtenCatPais inicia" );
    try {
    String query = new String(
        "select id_pais, descripcion " +
        "from bup_pais " +
        "where disponible_contratacion = 'S' " +
        "order by descripcion" );
    result = this.ejecutaConsulta( query, "48", "MEXICO" );
    } catch(Exception e) {
      throw new ContratacionException(e.getMessage());
    }
    Utilerias.despliegaMensajeConsola( "obtenCatpais termina" );
    return result;
  }

  /**
   * Marital-status catalog straight from bup_estado_civil, descriptions upper-cased, no promoted
   * default and no ORDER BY, so rows come in database order.
   */
  public Vector obtenCatEstadoCivil() throws ContratacionException {
    Vector result = null;
    Utilerias.despliegaMensajeConsola( "obtenCatEstadoCivil inicia" );
    try {
    String query = new String(
        "select id_estado_civil, descripcion " +
        "from bup_estado_civil");
    result = this.ejecutaConsulta( query, null, null );
    } catch(Exception e) {
      throw new ContratacionException(e.getMessage());
    }
    Utilerias.despliegaMensajeConsola( "obtenCatEstadoCivil termina" );
    return result;
  }

  /**
   * Fixed three-entry list built in memory with no database access: M, S and O in that order.
   * Descriptions keep mixed case here, unlike the query-based catalogs that upper-case theirs;
   * getDescRegimenConyugal returns the upper-case labels for the same ids.
   */
  public Vector obtenCatRegimenConyugal() throws ContratacionException {
    Vector result = null;
    Utilerias.despliegaMensajeConsola( "obtenCatRegimenConyugal inicia" );
    try {
      result = new Vector();
      Catalogo dato1 = new Catalogo();
      dato1.setId("M");
      dato1.setDescripcion("Bienes mancomunados");
      result.addElement(dato1);
      Catalogo dato2 = new Catalogo();
      dato2.setId("S");
      dato2.setDescripcion("Bienes separados");
      result.addElement(dato2);
      Catalogo dato3 = new Catalogo();
      dato3.setId("O");
      dato3.setDescripcion("Otro");
      result.addElement(dato3);
    } catch(Exception e) {
      throw new ContratacionException(e.getMessage());
    }
    Utilerias.despliegaMensajeConsola( "obtenCatRegimenConyugal termina" );
    return result;
  }
  
  /**
   * Maps a regime id to its upper-case label. Null gives an empty string, M and S give their
   * labels, and any other value gives OTRO, including O and lower-case m or s, because the HashMap
   * lookup is case-sensitive.
   */
  public String getDescRegimenConyugal(String idRegimenConyugal) {
    String descripcion = "";
    if (idRegimenConyugal != null) {
      descripcion = "OTRO";
      HashMap descripciones = new HashMap();
      descripciones.put("M", "BIENES MANCOMUNADOS");
      descripciones.put("S", "BIENES SEPARADOS");
      
      Object obj = descripciones.get(idRegimenConyugal);
      if (obj != null) {
        descripcion = (String)obj;
      }
    }
    return descripcion;
  }

  /**
   * Economic sectors for one person type, sorted by description. The type is compared exactly as
   * given, without the AE-to-PF mapping used for roles, so AE only finds rows stored under AE. The
   * SQL text is built outside any try block, so a null type throws NullPointerException rather
   * than ContratacionException, while database errors still arrive as ContratacionException from
   * ejecutaConsulta.
   */
  public Vector obtenCatSectorEconomico(String tipoPersona) throws ContratacionException {
    Vector result = null;
    Utilerias.despliegaMensajeConsola( "obtenCatSectorEconomico inicia" + " + tipoPersona " + tipoPersona);
    String query = new StringBuffer(
        "select to_char(id_sector), descripcion " +
        "from bup_sector_economico " +
        "where tipo_persona = '")
        .append( tipoPersona.replace("'", "''") )
        .append("' order by descripcion").toString();
    // PF and AE (any case) promote sector 11 as PARTICULARES; every other type, PM included,
    // promotes sector 10 as EMPRESAS.
    if (tipoPersona.equalsIgnoreCase("PF") || tipoPersona.equalsIgnoreCase("AE")) {
      result = this.ejecutaConsulta( query, "11", "PARTICULARES" );
    } else {
      result = this.ejecutaConsulta( query, "10", "EMPRESAS" );
    }
    Utilerias.despliegaMensajeConsola( "obtenCatSectorEconomico termina" );
    return result;
  }

  /**
   * Same as obtenCatSectorEconomico but keeps only sectors that have a sector_banxico value; the
   * 11 or 10 default is promoted only if that sector survives the filter, since
   * estableceCatalogoDefault never adds a missing entry.
   */
  public Vector obtenCatSectorEconomicoBanxico(String tipoPersona) throws ContratacionException {
    Vector result = null;
    Utilerias.despliegaMensajeConsola( "obtenCatSectorEconomico inicia tipo persona " + tipoPersona );
    String query = new StringBuffer(
        "select to_char(id_sector), descripcion " +
        "from bup_sector_economico " +
        "where tipo_persona = '")
        .append( tipoPersona.replace("'", "''") )
        .append("' and sector_banxico is not null order by descripcion").toString();
    if (tipoPersona.equalsIgnoreCase("PF") || tipoPersona.equalsIgnoreCase("AE")) {
      result = this.ejecutaConsulta( query, "11", "PARTICULARES" );
    } else {
      result = this.ejecutaConsulta( query, "10", "EMPRESAS" );
    }
    Utilerias.despliegaMensajeConsola( "obtenCatSectorEconomico termina" );
    return result;
  }
  
  /**
   * Economic activities sorted by description; ltrim strips leading spaces from each description,
   * and ejecutaConsulta then upper-cases it.
   */
  public Vector obtenCatActividadEconomica() throws ContratacionException {
    Vector result = null;
    Utilerias.despliegaMensajeConsola( "obtenCatActividadEconomica inicia" );
    try {
      String query = new String(
          "select id_actividad, ltrim(descripcion) descripcion " +
          "from bup_actividad_economica " +
          "order by descripcion");
    result = this.ejecutaConsulta(query, null, null); 
    } catch(Exception e) {
      throw new ContratacionException(e.getMessage());
    }
    Utilerias.despliegaMensajeConsola("obtenCatActividadEconomica termina" );
    return result;
  }
  
  /**
   * Translates an activity id into its id_original. A null or blank id returns null without
   * touching the database; an unknown id returns an empty string; a match returns its id_original,
   * which may itself be null. Only the first row is read.
   */
  public String obtenIdActividadEconimicaOrig( String idActividad ) throws ContratacionException{
	    String idOriginal       = "";
	  	OracleConnection oConn  = OracleConnection.getUniqueInstance();
	  	Connection conn         = null;
	  	
	  	if( idActividad != null && idActividad.trim().length() >= 1 ){
	  		 String query = "SELECT id_original FROM BUP_ACTIVIDAD_ECONOMICA where id_actividad = ?";
	  		try{
	  			conn            = oConn.getConnection();
	  			PreparedStatement _Stmt = conn.prepareStatement(query.toString());
	  			_Stmt.setString(1, idActividad);
	  			ResultSet rs = _Stmt.executeQuery();
	  			if(rs.next()){
	  			    idOriginal = rs.getString("id_original");
	  			}					
	  			_Stmt.close();										  				
	  		}catch(SQLException sqle){
	  		  throw new ContratacionException("ERROR AL OBTENER EL ID ORIGINAL DE ACTIVIDAD ECONOMICA ["+sqle.getMessage()+"]");
	  		}finally{
	  			oConn.closeConnection(conn);
	  		}
	  	} else {
	  		return null;
	  	}
	  	return idOriginal;
  }

  /**
   * Identity documents for nationals (NAC), foreigners (EXT) or both (AMBOS), matched
   * case-insensitively, keyed by document id in description order. Any other value leaves the IN
   * list empty, which the database rejects, and the SQLException comes back as
   * ContratacionException. A null argument throws NullPointerException after the connection is
   * taken; the finally block still closes it.
   */
  public LinkedHashMap obtenCatTipoIdentificacion(String nacionalExtranjero) throws ContratacionException {
    OracleConnection oConn = OracleConnection.getUniqueInstance(); 
    Connection _conn       = null;
    PreparedStatement _Stmt= null;
    ResultSet rsResultado  = null;
    LinkedHashMap result   = new LinkedHashMap();
    TipoComprobante cat    = null;
    Utilerias.despliegaMensajeConsola( "obtenCatTipoIdentificacion inicia" );
    
    _conn = oConn.getConnection();
    
    try {
      StringBuffer query = new StringBuffer();
      query.append("select id_documento, descripcion, vigencia_unidad, vigencia_valor ");
      query.append("from bup_documento_tmp where id_tipo_documento in ( ");
      String condicion = "";
      // The three checks are independent ifs; at most one can match, and AMBOS is simply the union
      // of the NAC and EXT document types.
      if (nacionalExtranjero.equalsIgnoreCase("NAC")) {
        condicion = "'COMIDEMX', 'COMIDMEN'";
      }
      if (nacionalExtranjero.equalsIgnoreCase("EXT")) {
        condicion = "'COMIDEEX'";
      }
      if (nacionalExtranjero.equalsIgnoreCase("AMBOS")) {
        condicion = "'COMIDEMX', 'COMIDMEN', 'COMIDEEX'";
      }
      query.append(condicion);
      query.append(") and disponible_contratacion = 'S' order by descripcion ");

      _Stmt = _conn.prepareStatement(query.toString());
      rsResultado = _Stmt.executeQuery();
      
      if (rsResultado != null) {
        while (rsResultado.next()){
          cat = new TipoComprobante();
          cat.setIdTipoComprobante(rsResultado.getString("id_documento"));
          cat.setDescripcion(rsResultado.getString("descripcion"));
          cat.setVigenciaUnidad(rsResultado.getString("vigencia_unidad"));
          // getInt returns 0 for a NULL vigencia_valor, so a missing validity reaches the caller
          // as 0 rather than null.
          cat.setVigenciaValor(new Integer(rsResultado.getInt("vigencia_valor")));
          
          // IX4, IX5 and IX6 are flagged as not needing a folio number; every other identity
          // document requires one.
          if ("IX4".equalsIgnoreCase(cat.getIdTipoComprobante()) 
              || "IX5".equalsIgnoreCase(cat.getIdTipoComprobante()) 
              || "IX6".equalsIgnoreCase(cat.getIdTipoComprobante())) {
            cat.setRequiereFolio(new Boolean(false));
          } else {
            cat.setRequiereFolio(new Boolean(true));
          }
          // Keying by id means a repeated id would keep its first position in the LinkedHashMap
          // but carry the later row's data.
          result.put(cat.getIdTipoComprobante(), cat);
        }
      }
    } catch (SQLException e) {
      throw new ContratacionException("No se pudo obtener el cat\u00e1logo de comprobantes de domicilio ["+e.getMessage()+"]");
    } finally {
      if (_Stmt != null) {
        try {
          _Stmt.close();
        } catch (SQLException sqle) {
          log.debug("ConsultaCatalogosSessionBean: No se pudo cerrar el Stmt");
          sqle.printStackTrace();
        }
      }
      try {
          _conn.close();
      } catch(SQLException sqle) {
        sqle.printStackTrace();
      }
    }
    Utilerias.despliegaMensajeConsola( "obtenCatTipoIdentificacion termina" );
    return result;
  }

  public Vector obtenCatTipoFormaMigra() throws ContratacionException {
    Vector result = null;
    Utilerias.despliegaMensajeConsola( "obtenCatTipoFormaMigra inicia" );
    try {
    String query = new String(
        "select id_tipo_forma_migra, descripcion " +
        "from bup_tipo_forma_migra " +
        "where disponible_contratacion = 'S'");
    result = this.ejecutaConsulta( query, null, null );
    } catch(Exception e) {
      throw new ContratacionException(e.getMessage());
    }
    Utilerias.despliegaMensajeConsola( "obtenCatTipoFormaMigra termina" );
    return result;
  }

  public Vector obtenCalidadMigratoria() throws ContratacionException {
    Vector result = null;
    Utilerias.despliegaMensajeConsola( "obtenCalidadMigratoria inicia" );
    try {
    String query = new String(
        "select 1, 'INMIGRANTE' from dual " +
        "union all select 2, 'NACIONAL' from dual");
    result = this.ejecutaConsulta( query, null, null );
    } catch(Exception e) {
      throw new ContratacionException(e.getMessage());
    }
    Utilerias.despliegaMensajeConsola( "obtenCalidadMigratoria termina" );
    return result;
  }

  public Vector obtenCatTipoDireccion() throws ContratacionException {
    Vector result = null;
    Utilerias.despliegaMensajeConsola( "obtenCatTipoDireccion inicia" );
    try {
    String query = new String(
        "select id_tipo_direccion, descripcion " +
        "from bup_tipo_direccion " +
        "where disponible_contratacion = 'S'");
    result = this.ejecutaConsulta( query, null, null );
    } catch(Exception e) {
      throw new ContratacionException(e.getMessage());
    }
    Utilerias.despliegaMensajeConsola( "obtenCatTipoDireccion termina" );
    return result;
  }

  /**
   * Lists the documents of one document type as Catalogo entries, with descriptions as stored
   * rather than upper-cased. An unmatched type gives an empty Vector; null is returned only if the
   * driver yields no result set.
   */
  public Vector obtenerCatDocumentosPorTipoDocumento(String idTipoDocumento)
      throws ContratacionException {
     
    Vector idDocumentos = null;
    
    OracleConnection oConn = OracleConnection.getUniqueInstance();
    Connection _conn       = oConn.getConnection();
    
    StringBuffer query = new StringBuffer("select descripcion, id_documento from bup_documento_tmp");
    query.append(" where id_tipo_documento = ?");
    
    try {
      try {
        
        PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
        _Stmt.setString(1, idTipoDocumento);
        _Stmt.executeQuery();
        ResultSet rsRes   = _Stmt.getResultSet();
        if(rsRes != null) {
          idDocumentos = new Vector();
          while (rsRes.next()){
            Catalogo cat = new Catalogo();
            cat.setDescripcion(rsRes.getString("descripcion"));
            cat.setId(rsRes.getString("id_documento"));
            idDocumentos.add(cat);
          }
        }
      } catch (SQLException se) {
        throw new ContratacionException(
            "Ocurrio un error al obtener cat\u00e1logo de documentos por tipo ["
                                                                + se.getMessage() +"]");
      }
    } finally {
     // A ContratacionException thrown while closing takes the place of any exception already
     // propagating from the query block.
     try {
      _conn.close();
     } catch (SQLException se) {
      throw new ContratacionException("Ocurri\u00f3 un error al cerrar la conexi\u00f3n ["
          + se.getMessage() +"]");
     }
    }
    return idDocumentos;
  }
  
  
  /**
   * Address-proof documents available for contracting, keyed by id_documento. Legal entities (PM,
   * any case) get only COMDOM documents; every other person type also gets the DOCTOCTA document
   * V01. There is no ORDER BY, so the map follows database row order. Columns are read by
   * position, so the select list order must match the getString indexes.
   */
  public LinkedHashMap obtenCatTipoComprobante(String tipo_persona) throws ContratacionException {
    OracleConnection oConn = OracleConnection.getUniqueInstance(); 
    Connection _conn       = null;
    PreparedStatement _Stmt= null;
    ResultSet rsResultado  = null;
    LinkedHashMap result   = new LinkedHashMap();
    TipoComprobante cat    = null;
    Utilerias.despliegaMensajeConsola( "obtenCatTipoComprobante inicia" );
    
    _conn = oConn.getConnection();
    
    try {
      StringBuffer query = new StringBuffer();
      query.append("select a.id_documento, a.id_tipo_documento, a.descripcion, a.vigencia_unidad, a.vigencia_valor  ");
      query.append("from bup_documento_tmp a ");
      query.append("where a.disponible_contratacion = 'S' ");
      if(tipo_persona.equalsIgnoreCase("PM") ){
        query.append("and a.id_tipo_documento = 'COMDOM' ");
      }
      else{
        query.append("and (a.id_tipo_documento = 'COMDOM' ");
        query.append("or (a.id_tipo_documento = 'DOCTOCTA' and  a.id_documento = 'V01')) ");
      }
      

      _Stmt = _conn.prepareStatement(query.toString());
      _Stmt.executeQuery();
      rsResultado = _Stmt.getResultSet();
      
      if (rsResultado != null) {
        while (rsResultado.next()){
          cat = new TipoComprobante();
          String idDocumento = rsResultado.getString(1);
          cat.setIdTipoComprobante(idDocumento);
          // The document id fills both idTipoComprobante and idDocumento; the actual document type
          // column goes to idTipoDocumento.
          cat.setIdDocumento(idDocumento);
          cat.setIdTipoDocumento(rsResultado.getString(2));
          cat.setDescripcion(rsResultado.getString(3));
          cat.setVigenciaUnidad(rsResultado.getString(4));
          cat.setVigenciaValor(new Integer(rsResultado.getInt(5)));
          
          // CD4, CD8, CD6 and V01 need no folio; all other address proofs do.
          if ("CD4".equalsIgnoreCase(cat.getIdTipoComprobante()) 
              || "CD8".equalsIgnoreCase(cat.getIdTipoComprobante()) 
              || "V01".equalsIgnoreCase(cat.getIdTipoComprobante()) 
              || "CD6".equalsIgnoreCase(cat.getIdTipoComprobante())
              ) {
            cat.setRequiereFolio(new Boolean(false));
          } else {
            cat.setRequiereFolio(new Boolean(true));
          }
          result.put(idDocumento, cat);
        }
      }
    } catch (SQLException e) {
      throw new ContratacionException("No se pudo obtener el cat\u00e1logo de comprobantes de domicilio ["+e.getMessage()+"]");
    } finally {
      if (_Stmt != null) {
        try {
          _Stmt.close();
        } catch (SQLException sqle) {
          log.debug("ConsultaCatalogosSessionBean: No se pudo cerrar el Stmt");
          sqle.printStackTrace();
        }
      }
      try {
          _conn.close();
      } catch(SQLException sqle) {
        sqle.printStackTrace();
      }
    }
    Utilerias.despliegaMensajeConsola( "obtenCatTipoComprobante termina" );
    return result;
  }  
  
  
  /**
   * Documents of any type passed as a bound parameter, in the same shape as
   * obtenCatTipoComprobante but with every entry marked as requiring a folio. An unknown type
   * returns an empty map; a null tipo binds NULL, which matches no row under the equality test.
   */
  public LinkedHashMap obtenCatTipoDocumento(String idTipoDocumento) throws ContratacionException {
    OracleConnection oConn = OracleConnection.getUniqueInstance(); 
    Connection _conn       = null;
    PreparedStatement _Stmt= null;
    ResultSet rsResultado  = null;
    LinkedHashMap result   = new LinkedHashMap();
    TipoComprobante cat    = null;
    Utilerias.despliegaMensajeConsola( "obtenCatTipoComprobanteCurpRfc inicia" );
    
    _conn = oConn.getConnection();
    
    try {
      StringBuffer query = new StringBuffer();
      query.append("select a.id_documento, a.id_tipo_documento, a.descripcion, a.vigencia_unidad, a.vigencia_valor  ");
      query.append("from bup_documento_tmp a ");
      query.append("where a.disponible_contratacion = 'S' ");
      query.append("and a.id_tipo_documento = ?");
        
      _Stmt = _conn.prepareStatement(query.toString());
      _Stmt.setString(1, idTipoDocumento);
      _Stmt.executeQuery();
      rsResultado = _Stmt.getResultSet();
      
      if (rsResultado != null) {
        while (rsResultado.next()){
          cat = new TipoComprobante();
          String idDocumento = rsResultado.getString(1);
          cat.setIdTipoComprobante(idDocumento);
          cat.setIdDocumento(idDocumento);
          cat.setIdTipoDocumento(rsResultado.getString(2));
          cat.setDescripcion(rsResultado.getString(3));
          cat.setVigenciaUnidad(rsResultado.getString(4));
          cat.setVigenciaValor(new Integer(rsResultado.getInt(5)));
          cat.setRequiereFolio(new Boolean(true));
          result.put(idDocumento, cat);
        }
      }
    } catch (SQLException e) {
      throw new ContratacionException("No se pudo obtener el cat\u00e1logo de comprobantes de RFC/CURP ["+e.getMessage()+"]");
    } finally {
      if (_Stmt != null) {
        try {
          _Stmt.close();
        } catch (SQLException sqle) {
          log.debug("ConsultaCatalogosSessionBean: No se pudo cerrar el Stmt");
          sqle.printStackTrace();
        }
      }
      try {
          _conn.close();
      } catch(SQLException sqle) {
        sqle.printStackTrace();
      }
    }
    Utilerias.despliegaMensajeConsola( "obtenCatTipoComprobanteCurpRfc termina" );
    return result;
  }  
  
  
  /**
   * Notification instructions via ejecutaConsulta3, keyed by ID_NOTIFICACION with upper-cased
   * descriptions in database order; the empty map created first is simply replaced by the helper's
   * result.
   */
  public LinkedHashMap obtenCatInstrEnvioNotAvisos() throws ContratacionException {
    Utilerias.despliegaMensajeConsola( "obtenCatInstrEnvioNotAvisos inicia" );
    LinkedHashMap result = new LinkedHashMap();
    try {
    String query = "SELECT ID_NOTIFICACION, DESCRIPCION FROM BUP_INSTRUCCIONES_NOTIF ";
    result = this.ejecutaConsulta3( query, null, null );
    } catch(Exception e) {
      throw new ContratacionException(e.getMessage());
    }
    Utilerias.despliegaMensajeConsola( "obtenCatInstrEnvioNotAvisos termina" );
    return result;
  }
  
  /**
   * Relation types keyed by the numeric id rendered as text with to_char, so callers must look
   * them up with string keys such as "1", not Integer values.
   */
  public HashMap obtenCatTipoRelacion() throws ContratacionException {
    HashMap result = null;
    Utilerias.despliegaMensajeConsola( "obtenCatTipoRelacion inicia" );
    try {
      String query = new String(
          "select to_char(id_tipo_relacion), descripcion " +
          "from bup_tipo_relacion");
      result = this.ejecutaConsulta2( query, null, null );
    } catch(Exception e) {
      throw new ContratacionException(e.getMessage());
    }
    Utilerias.despliegaMensajeConsola( "obtenCatTipoRelacion termina" );
    return result;
  }

  /**
   * Business groups: legal entities flagged es_grupo = 'S', keyed by id_persona read as a string,
   * with upper-cased razon_social as the value.
   */
  public HashMap obtenCatGrupoEmpresarial() throws ContratacionException {
    HashMap result = null;
    Utilerias.despliegaMensajeConsola( "obtenCatGrupoEmpresarial inicia" );
    try {
      String query = new String(
          "select id_persona, razon_social " +
          "from bup_persona_moral " +
          "where es_grupo = 'S'");
      result = this.ejecutaConsulta2( query, null, null );
    } catch(Exception e) {
      throw new ContratacionException(e.getMessage());
    }
    Utilerias.despliegaMensajeConsola( "obtenCatGrupoEmpresarial termina" );
    return result;
  }
  
  /**
   * Fixed list in this order with no database access; each call builds a new ArrayList, so a
   * caller changing it does not affect other callers.
   */
  public ArrayList obtenCatRegimenCuenta() throws ContratacionException {
    ArrayList alCatRegimenCuenta = new ArrayList();
    alCatRegimenCuenta.add("INDIVIDUAL");
    alCatRegimenCuenta.add("INDISTINTA");
    alCatRegimenCuenta.add("MANCOMUNADA");
    alCatRegimenCuenta.add("COLEGIADA");
    return alCatRegimenCuenta;
  }

  /**
   * Regime list for OPE accounts: SOLIDARIA takes the place of INDISTINTA and COLEGIADA is absent.
   */
  public ArrayList obtenCatRegimenCuentaOpe() throws ContratacionException {
    ArrayList alCatRegimenCuenta = new ArrayList();
    alCatRegimenCuenta.add("INDIVIDUAL");
    alCatRegimenCuenta.add("SOLIDARIA");
    alCatRegimenCuenta.add("MANCOMUNADA");
    return alCatRegimenCuenta;
  }
  
  /**
   * The selection prompt comes last in these fixed lists, whereas the database-backed catalogs
   * with a prompt put it first.
   */
  public ArrayList obtenCatTipoInmueble() throws ContratacionException {
    ArrayList alCatTipoInmueble = new ArrayList();
    alCatTipoInmueble.add("Planta");
    alCatTipoInmueble.add("Oficinas");
    alCatTipoInmueble.add("--Seleccione una opci\u00f3n--");
    return alCatTipoInmueble;
  }
  
  public ArrayList obtenCatTipoPropiedad() throws ContratacionException {
    ArrayList alCatTipoPropiedad = new ArrayList();
    alCatTipoPropiedad.add("Propia");
    alCatTipoPropiedad.add("Rentada a terceros");
    alCatTipoPropiedad.add("Rentada a empresas");
    alCatTipoPropiedad.add("En comodato");
    alCatTipoPropiedad.add("--Seleccione una opci\u00f3n--");
    return alCatTipoPropiedad;
  }
  
  
  public ArrayList obtenCatOrigenCuenta() throws ContratacionException {
    ArrayList alCatOrigenCuenta = new ArrayList();
    alCatOrigenCuenta.add("Otro");
    alCatOrigenCuenta.add("Prensa");
    alCatOrigenCuenta.add("Radio");
    alCatOrigenCuenta.add("T.V.");
    return alCatOrigenCuenta;
  }
  
  /**
   * Account-origin catalog for company 6, keyed by id_original in id_original order, with the
   * value formatted as id, " - ", description; for example id_original 03 with description PRENSA
   * gives key 03 and value 03 - PRENSA. Rows with a null or blank description are skipped, and a
   * null id_original becomes an empty key.
   */
  public LinkedHashMap obtenCatOrigenCuentaOpe( Usuario usuario ) throws ContratacionException {
    LinkedHashMap hmOrigen = new LinkedHashMap();
    Utilerias.despliegaMensajeConsola( "obtenCatOrigenCuentaOpe inicia" );
    OracleConnection oConn = OracleConnection.getUniqueInstance();
    Connection conn        = oConn.getConnection();
    ResultSet rs           = null;
    Statement stmt         = null;
    String qry             = null;
    StringBuffer orig      = null;
    StringBuffer cve       = null;
    StringBuffer desc      = null;
    
    try{
      qry = "select id_origen_cuenta, id_empresa, id_original, descripcion from bup_origen_cuenta " +
      		  "where id_empresa = 6 order by id_original";
      stmt = conn.createStatement();
      rs = stmt.executeQuery( qry );
      while( rs.next() ){
        desc = ( rs.getString("descripcion") == null ?new StringBuffer("") : new StringBuffer(rs.getString("descripcion")) );
        cve = ( rs.getString("id_original") == null ? new StringBuffer("") : new StringBuffer(rs.getString("id_original")) );
        if( desc != null && desc.toString().trim().length() > 0 ){
          hmOrigen.put( cve.toString(),  (new StringBuffer(cve.toString())).append(" - ").append(desc.toString()).toString()  );
        }
      }
      rs.close();
      stmt.close();
    } catch (SQLException e) {
      throw new ContratacionException("No se pudo obtener el cat\u00e1logo obtenCatOrigenCuenta ["+e.getMessage()+"]");
    } finally {
      // closeConnection hands the connection back through the singleton rather than closing it
      // directly.
      if (conn != null ) oConn.closeConnection( conn );
    }
    Utilerias.despliegaMensajeConsola( "obtenCatOrigenCuentaOpe termina" );
    return hmOrigen;
  }
  
  /**
   * Plaza catalog from the brokerage-house service, called with the user's ticket: plaza code to
   * city name, in the order the service returns them. Requires conectorOperadoraBean to have been
   * set by ejbCreate or ejbActivate. A null usuario throws NullPointerException, which is not
   * translated.
   */
  public LinkedHashMap obtenCatPlazaCiudad( Usuario usuario ) throws ContratacionException {
    LinkedHashMap hmPlazaCiudad = new LinkedHashMap();
    Utilerias.despliegaMensajeConsola( "obtenCatPlazaCiudad inicia" );
    List alPlaza            = null;
    PlazaCatalogueDto plaza = null;
    try{
      alPlaza = conectorOperadoraBean.OPEF_CatalogoPlazas( usuario.getTicket() );
      for ( int i = 0 ; i < alPlaza.size() ; i++ ){
        plaza = ( PlazaCatalogueDto ) alPlaza.get(i);
        hmPlazaCiudad.put( plaza.getPlaza(),  plaza.getCityName() );
      }
    } catch( RemoteException re ){
      // A RemoteException that wraps an AS400Exception is reported with the AS400 message, so the
      // caller sees the host error text instead of the remoting wrapper's.
      if( re.getCause() instanceof AS400Exception  ){
        AS400Exception as400e = (AS400Exception)re.getCause();
        Utilerias.despliegaMensajeConsola(as400e.getMessage());
        throw new ContratacionException("No se pudo obtener el cat\u00e1logo de plazas ["+as400e.getMessage()+"]");
      } else {
        throw new ContratacionException("No se pudo obtener el cat\u00e1logo de plazas ["+re.getMessage()+"]");
      }
    } catch (AS400Exception as400e) {
      Utilerias.despliegaMensajeConsola(as400e.getMessage());
      throw new ContratacionException("No se pudo obtener el cat\u00e1logo de plazas ["+as400e.getMessage()+"]");
    } catch (SeguridadException se) {
      throw new ContratacionException("No se pudo obtener el cat\u00e1logo de plazas ["+se.getMessage()+"]");
    }
    Utilerias.despliegaMensajeConsola( "obtenCatPlazaCiudad termina" );
    return hmPlazaCiudad;
  }
  
  /**
   * Distinct ids of seller executives (VENDOPE) with status VIG or ACTIVO on active OPE10 or OPE11
   * contracts. No match gives an empty list; null only if the driver yields no result set.
   */
  public List obtenerCatVendedorBup() throws ContratacionException {
    List vendedores = null;
    
    OracleConnection oConn = OracleConnection.getUniqueInstance();
    Connection _conn       = oConn.getConnection();
    
    StringBuffer query = new StringBuffer("select distinct id_original");
    query.append(" from bup_cuenta_contrato a, bup_cuenta_ejecutivo b");
    query.append(" where a.id_tipo_cuenta in ('OPE10','OPE11')");
    query.append(" and a.status = 'ACTIVA'");
    query.append(" and a.no_cuenta = b.no_cuenta");
    query.append(" and b.id_tipo_ejecutivo = 'VENDOPE'");
    query.append(" and b.status in ('VIG','ACTIVO')");
    query.append(" and b.id_original is not null");
    
    try {
      try {
        PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
        ResultSet rsRes         = _Stmt.executeQuery();
        if(rsRes != null) {
          vendedores   	        = new ArrayList();
          while (rsRes.next()){
            vendedores.add(rsRes.getString("id_original"));
          }
        }
      } catch (SQLException se) {
        throw new ContratacionException(
            "Ocurri\u00f3 un error al obtener catalogo de vendedores ["
                                                    + se.getMessage() +"]");
      }
    } finally {
      try {
        _conn.close();
      } catch (SQLException se) {
        throw new ContratacionException("Ocurri\u00f3 un error al cerrar la conexi\u00f3n ["
            + se.getMessage() +"]");
      }
     }
     return vendedores;
  }
  
  
  /**
   * Sellers of one plaza, taken from executive origins whose id_original starts with VOP in system
   * OPE. The SQL splits id_original: clave is characters 4 to 6 and dv everything from character
   * 7, so VOP1234 gives clave 123 and dv 4. The key joins them with a bar (123|4) and the value
   * runs them together before the full name (1234 - name). Rows without a clave are skipped.
   */
  public LinkedHashMap obtenCatVendedor( String sPlaza, Usuario usuario ) throws ContratacionException {
    LinkedHashMap hmVendedor = new LinkedHashMap();
    Utilerias.despliegaMensajeConsola( "obtenCatVendedor inicia" );
    OracleConnection oConn = OracleConnection.getUniqueInstance();
    Connection conn        = oConn.getConnection();
    ResultSet rs           = null;
    PreparedStatement stmt = null;
    String qry             = null;
    StringBuffer cve       = null;
    StringBuffer nombre    = null;
    StringBuffer dv        = null;
    
    // Oracle treats NULL as an empty string in ||, so a missing surname still yields the other
    // name parts separated by spaces.
    try{
    	qry = (new StringBuffer()).append("select p.id_original, f.id_persona, substr(o.id_original,4,3) as clave, ")
      		.append("substr(o.id_original,7) as dv, f.nombre || ' ' || f.paterno || ' ' || f.materno ")
      		.append("as nombre from bup_ejecutivo_origen o, bup_persona_fisica f, bup_plaza p where o.id_persona = ")
	        .append("f.id_persona and p.id_plaza = o.id_plaza and o.id_original like 'VOP%' and o.sistema_origen = 'OPE' ")
	        .append("and p.id_original = ? ")
      		.append("order by o.id_original").toString();      
      stmt = conn.prepareStatement( qry );
      stmt.setString( 1, sPlaza );
      rs = stmt.executeQuery();
      while( rs.next() ){
        cve = ( rs.getString("clave") == null ? new StringBuffer("") : new StringBuffer(rs.getString("clave")) );
        dv = ( rs.getString("dv") == null ? new StringBuffer("") : new StringBuffer(rs.getString("dv")) );
        nombre = ( rs.getString("nombre") == null ? new StringBuffer("") : new StringBuffer(rs.getString("nombre")) );        
        if( cve != null && cve.toString().trim().length() > 0 ){
          // Keeping clave and dv apart in the key lets callers split on the bar to recover both
          // parts, while the value shows them joined as the display code.
          hmVendedor.put( (new StringBuffer(cve.toString())).append("|").append(dv.toString()).toString(),  (new StringBuffer(cve.toString())).append(dv.toString()).append(" - ").append(nombre.toString()).toString()  );
        }
      }
      rs.close();
      stmt.close();
    } catch (SQLException e) {
      throw new ContratacionException("No se pudo obtener el cat\u00e1logo de vendedores ["+e.getMessage()+"]");
    } finally {
      if (conn != null){
      	oConn.closeConnection(conn);
      }
    }
    Utilerias.despliegaMensajeConsola( "obtenCatVendedor termina" );
    return hmVendedor;
  }
  
  
  /**
   * Same as obtenerCatVendedorBup but for assigned promoters (PROASIG) instead of sellers; the
   * filters on contract type, contract status and executive status are identical.
   */
  public List obtenerCatPromotoresBup() throws ContratacionException {
     
    List promotores = null;
    
    OracleConnection oConn = OracleConnection.getUniqueInstance();
    Connection _conn       = oConn.getConnection();
    
    StringBuffer query = new StringBuffer("select distinct id_original");
    query.append(" from bup_cuenta_contrato a, bup_cuenta_ejecutivo b");
    query.append(" where a.id_tipo_cuenta in('OPE10','OPE11')");
    query.append(" and a.status = 'ACTIVA'");
    query.append(" and a.no_cuenta = b.no_cuenta");
    query.append(" and b.id_tipo_ejecutivo = 'PROASIG'");
    query.append(" and b.status in ('VIG','ACTIVO')");
    query.append(" and b.id_original is not null");
    
    try {
      try {
        PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
        ResultSet rsRes         = _Stmt.executeQuery();
        if(rsRes != null) {
          promotores    	      = new ArrayList();
          while (rsRes.next()){
            promotores.add(rsRes.getString("id_original"));
          }
        }
      } catch (SQLException se) {
        throw new ContratacionException(
            "Ocurri\u00f3 un error al obtener cat\u00e1logo de promotores de bup ["
                                                                        + se.getMessage() +"]");
      }
    } finally {
      try {
        _conn.close();
      } catch (SQLException se) {
        throw new ContratacionException("Ocurri\u00f3 un error al cerrar la conexi\u00f3n ["
            + se.getMessage() +"]");
      }
     }
     return promotores;
  }
  
  /**
   * Promoter catalog from the brokerage-house service: key is the promoter code, value is the
   * code, " - " and the name. Exceptions are printed, then translated as in obtenCatPlazaCiudad,
   * with the AS400 message preferred when it is the remote cause.
   */
  public LinkedHashMap obtenCatPromotor( Usuario usuario ) throws ContratacionException {
    LinkedHashMap hmPromotor  = new LinkedHashMap();
    Utilerias.despliegaMensajeConsola( "obtenCatPromotor AS400 inicia" );
    List alPromotor            = null;
    PromoterCatalogueDto promotor = null;
    try{
      alPromotor = conectorOperadoraBean.OPEF_CatalogoDePromotores( usuario.getTicket());
      for ( int i = 0 ; i < alPromotor.size() ; i++ ){
        promotor = ( PromoterCatalogueDto ) alPromotor.get(i);
        hmPromotor.put( promotor.getCvePromoter(),  (new StringBuffer()).append(promotor.getCvePromoter()).append(" - ").append(promotor.getNamePromoter()).toString()  );
      }
    } catch( RemoteException re ){
    	re.printStackTrace();
      if( re.getCause() instanceof AS400Exception  ){
        AS400Exception as400e = (AS400Exception)re.getCause();
        Utilerias.despliegaMensajeConsola(as400e.getMessage());
        throw new ContratacionException("No se pudo obtener el cat\u00e1logo de promotores ["+as400e.getMessage()+"]");
      } else {
        throw new ContratacionException("No se pudo obtener el cat\u00e1logo de promotores ["+re.getMessage()+"]");
      }
    } catch (AS400Exception as400e) {
    	as400e.printStackTrace();
      Utilerias.despliegaMensajeConsola(as400e.getMessage());
      throw new ContratacionException("No se pudo obtener el cat\u00e1logo de promotores ["+as400e.getMessage()+"]");
    } catch (SeguridadException se) {
    	se.printStackTrace();
      throw new ContratacionException("No se pudo obtener el cat\u00e1logo de promotores ["+se.getMessage()+"]");
    }
    Utilerias.despliegaMensajeConsola( "obtenCatPromotor termina" );
    return hmPromotor;
  }
  
  /**
   * Residence catalog in a HashMap, so iteration order is not the D, G, M, E, O insertion order;
   * callers that need that order must impose it themselves.
   */
  public HashMap obtenCatResidencia() throws ContratacionException {
    HashMap hmCatResidencia = new HashMap();
    hmCatResidencia.put("D","DISTRITO FEDERAL");
    hmCatResidencia.put("G","GUADALAJARA");
    hmCatResidencia.put("M","MONTERREY");
    hmCatResidencia.put("E","EXTRANJERO");
    hmCatResidencia.put("O","OTRA");
    return hmCatResidencia;
  }


  /**
   * Loads the attributes of the relation's type and stores them on the same RelacionPersonas,
   * which is also what is returned. The type id is appended to the SQL as text rather than bound.
   * When no attributes exist the relation still receives an empty list, replacing whatever list it
   * had.
   */
  public RelacionPersonas asignaAtributosRelacion(RelacionPersonas relacion) throws ContratacionException {
    String query = (new StringBuffer("select id_atributo, descripcion from bup_atributo_relacion"))
            .append(" where id_tipo_relacion = ").append(relacion.getIdTipoRelacion())
            .toString();
    ArrayList alAtributos = new ArrayList();
    
    Utilerias.despliegaMensajeConsola( "asignaAtributosRelacion inicia" );
    
    OracleConnection oConn = OracleConnection.getUniqueInstance(); 
    Connection _conn       = oConn.getConnection();
    PreparedStatement _Stmt= null;
    AtributoRelacion at    = null;
    try {
      _Stmt = _conn.prepareStatement( query );
      _Stmt.executeQuery();
      ResultSet rsResultado = _Stmt.getResultSet();
      
      if (rsResultado != null) {
        while (rsResultado.next()){
          at = new AtributoRelacion();
          // getInt turns a NULL id_atributo into 0.
          at.setIdAtributo(rsResultado.getInt("id_atributo"));
          at.setDescAtributo(rsResultado.getString("descripcion"));
          alAtributos.add(at);
        }
        relacion.setAtributos(alAtributos);
      }
    } catch (SQLException e) {
      throw new ContratacionException("Ocurri\u00f3 un error al obtener el cat\u00e1logo de atributos de la relaci\u00f3n ["
                                                                                  + e.getMessage()+"]");
    } finally {
      if (_Stmt != null) {
        try {
          _Stmt.close();
        } catch (SQLException sqle) {
          log.debug("ConsultaCatalogosSessionBean: No se pudo cerrar el Stmt");
        }
      }
      try {
          _conn.close();
      } catch (SQLException sqle) {}
    }
    Utilerias.despliegaMensajeConsola( "AsignaAtributosRelacion termina" );
    return relacion;
  }

  /**
   * Loads one product by account type id, joined with the owning company's razon_social. Returns
   * null when no row matches; only the first row is read.
   */
  public Producto obtenProducto(String idTipoCuenta) throws ContratacionException {
    StringBuffer query = new StringBuffer(""
        + "select c.id_tipo_cuenta, "
        +        "c.id_empresa, "
        +        "c.id_tipo_origen, "
        +        "c.id_subtipo_origen, "
        +        "c.descripcion, "
        +        "c.es_eje, "
        +        "e.razon_social, "
        +        "c.apertura_paquete, "
        + "c.id_moneda ");
    query.append("from bup_tipo_cuenta_contrato c, bup_persona_moral e ");
    query.append("where e.id_persona = c.id_empresa ");
    query.append("and c.id_tipo_cuenta = ? ");
    query.append(" order by c.descripcion");

    Producto producto = null;

    OracleConnection oConn = OracleConnection.getUniqueInstance(); 
    Connection _conn       = oConn.getConnection();
    PreparedStatement _Stmt= null;
    try {
      _Stmt = _conn.prepareStatement(query.toString());
      _Stmt.setString(1, idTipoCuenta);
      ResultSet rsResultado = _Stmt.executeQuery();

       if (rsResultado.next()) {
         producto = new Producto();
                           
         producto.setDescTipoCuenta(rsResultado.getString("descripcion"));
         producto.setEsEje(rsResultado.getString("es_eje"));
         producto.setEmpresa(new Empresa(rsResultado.getInt("id_empresa"),
                                         rsResultado.getString("razon_social")
                                         ));
         producto.setIdSubTipoOrigen(rsResultado.getString("id_subtipo_origen"));
         producto.setIdTipoCuenta(rsResultado.getString("id_tipo_cuenta"));
         producto.setIdTipoOrigen(rsResultado.getString("id_tipo_origen"));
         producto.setAperturaPaquete(rsResultado.getString("apertura_paquete"));
         producto.setIdMoneda(new Integer(rsResultado.getInt("id_moneda")));
         
            // OPE11 gets a trailing FONDOS and CH237 or CH137 a trailing BANCO, so a description
            // ABC for OPE11 becomes ABC FONDOS; obtenCatProductos applies the same suffixes.
            if("OPE11".equalsIgnoreCase(producto.getIdTipoCuenta())){
              producto.setDescTipoCuenta(
                  (new StringBuffer().append(producto.getDescTipoCuenta()).append(" FONDOS")).toString());
            }
            if("CH237".equalsIgnoreCase(producto.getIdTipoCuenta()) || "CH137".equalsIgnoreCase(producto.getIdTipoCuenta())){
              producto.setDescTipoCuenta(
                  (new StringBuffer().append(producto.getDescTipoCuenta()).append(" BANCO")).toString());
            }
       }
       rsResultado.close();
    } catch(SQLException e) {
      throw new ContratacionException("Ocurri\u00f3 un error al obtener el cat\u00e1logo de productos ["
                                               +e.getMessage()+"]");
    } finally {
      try {
       if (_Stmt != null) _Stmt.close();
       _conn.close();
      } catch(SQLException sqle) {}
    }
    return producto;
  }
  
  
  /**
   * Products a person may contract with one company, keyed by account type id in description
   * order, with the same FONDOS and BANCO suffixes as obtenProducto. A null persona throws
   * NullPointerException before any connection is taken.
   */
  public LinkedHashMap obtenCatProductos(int idEmpresa, Persona persona) throws ContratacionException {
    Utilerias.despliegaMensajeConsola( "obtenCatProductos inicia" );
    String tipoPersona = "";
    boolean incluyePF = "AE".equalsIgnoreCase(persona.getTipoPersona());
    // AE gets two placeholders bound to AE and PF, giving in ('AE', 'PF', 'AM'); other types get
    // one placeholder bound to their own type, giving for example in ('PM', 'AM').
    if (incluyePF) {
      tipoPersona = "?, ?";
    } else {
      tipoPersona = "?";
    }

    
    StringBuffer query = new StringBuffer("select c.id_tipo_cuenta, c.id_empresa, c.id_tipo_origen");
    query.append(", c.id_subtipo_origen, c.descripcion, c.es_eje, e.razon_social, ");
    query.append("c.apertura_paquete, c.id_moneda ");
    query.append(" from bup_tipo_cuenta_contrato c, bup_persona_moral e");
    // The company id is a primitive int appended as a number, so it cannot carry quotes or be
    // null.
    query.append((new StringBuffer(" where id_empresa = ")).append(idEmpresa).toString());
    query.append(" and e.id_persona = c.id_empresa");
    query.append((new StringBuffer(" and c.tipo_persona_aplica in (")).append(tipoPersona).
            append(", 'AM')").toString());
    query.append(" and c.disponible_contratacion = 'S'");
    query.append(" order by c.descripcion");
    
    LinkedHashMap hmCatProductos = new LinkedHashMap();
    Producto producto = null;
    
    OracleConnection oConn = OracleConnection.getUniqueInstance();
    Connection _conn       = oConn.getConnection();
    PreparedStatement _Stmt= null;
    try {
      _Stmt = _conn.prepareStatement(query.toString());
      // The first placeholder always receives the person's own type as stored, so the binding
      // order must match the placeholder text chosen above.
      _Stmt.setString(1, persona.getTipoPersona());
      if (incluyePF) {
        _Stmt.setString(2, "PF");
      }
      _Stmt.executeQuery();
      ResultSet rsResultado = _Stmt.getResultSet();
      
      if (rsResultado != null) {
        while (rsResultado.next()){
          producto = new Producto();
          
          producto.setDescTipoCuenta(rsResultado.getString("descripcion"));
          producto.setEsEje(rsResultado.getString("es_eje"));
          producto.setEmpresa(new Empresa(rsResultado.getInt("id_empresa"),
                                          rsResultado.getString("razon_social")
                                          ));
          producto.setIdSubTipoOrigen(rsResultado.getString("id_subtipo_origen"));
          producto.setIdTipoCuenta(rsResultado.getString("id_tipo_cuenta"));
          producto.setIdTipoOrigen(rsResultado.getString("id_tipo_origen"));
          producto.setAperturaPaquete(rsResultado.getString("apertura_paquete"));
          producto.setIdMoneda(new Integer(rsResultado.getInt("id_moneda")));
          
          if("OPE11".equalsIgnoreCase(producto.getIdTipoCuenta())){
            producto.setDescTipoCuenta(
                (new StringBuffer().append(producto.getDescTipoCuenta()).append(" FONDOS")).toString());
          }
          if("CH237".equalsIgnoreCase(producto.getIdTipoCuenta()) || "CH137".equalsIgnoreCase(producto.getIdTipoCuenta())){
            producto.setDescTipoCuenta(
                (new StringBuffer().append(producto.getDescTipoCuenta()).append(" BANCO")).toString());
          }
          
          hmCatProductos.put(producto.getIdTipoCuenta(), producto);
        }
      }
    } catch (SQLException e) {
      throw new ContratacionException("Ocurri\u00f3 un error al obtener el cat\u00e1logo de productos ["
                        +e.getMessage()+"]");
    } finally {
      if (_Stmt != null) {
        try {
          _Stmt.close();
        } catch (SQLException sqle) {
          log.debug("ConsultaCatalogosSessionBean: No se pudo cerrar el Stmt");
        }
      }
      try {
        _conn.close();
      } catch (SQLException sqle) {}
    }
    Utilerias.despliegaMensajeConsola( "obtenCatProductos termina" );
    return hmCatProductos;
  }

  /**
   * Products of one company sharing an origin type id, keyed by account type id in description
   * order. Missing maneja_tdd and maneja_chequera values default to N through nvl. Unlike
   * obtenCatProductos, no description suffixes are added and apertura_paquete is not loaded.
   */
  public LinkedHashMap obtenProductosMismoTipo(int idEmpresa, String sIdTipoOrigen) throws ContratacionException {
    Utilerias.despliegaMensajeConsola( "obtenProductosMismoTipo inicia" );
    StringBuffer query = new StringBuffer("select c.id_tipo_cuenta, c.id_empresa, c.id_tipo_origen");
    query.append(", c.id_subtipo_origen, c.descripcion, c.es_eje, e.razon_social, ");
    query.append("nvl(c.maneja_tdd, 'N') maneja_tdd, nvl(c.maneja_chequera, 'N') maneja_chequera, c.id_moneda ");
    query.append(" from bup_tipo_cuenta_contrato c, bup_persona_moral e");
    query.append((new StringBuffer(" where id_empresa = ")).append(idEmpresa).toString());
    query.append(" and e.id_persona = c.id_empresa");
    query.append(" and c.id_tipo_origen = ?");
    query.append(" and c.disponible_contratacion = 'S'");
    query.append(" order by c.descripcion");
    
    LinkedHashMap hmCatProductos = new LinkedHashMap();
    Producto producto = null;
    
    OracleConnection oConn = OracleConnection.getUniqueInstance();
    Connection _conn       = oConn.getConnection();
    PreparedStatement _Stmt= null;
    try {
      _Stmt = _conn.prepareStatement(query.toString());
      _Stmt.setString(1, sIdTipoOrigen);
      _Stmt.executeQuery();
      ResultSet rsResultado = _Stmt.getResultSet();
      
      if (rsResultado != null) {
        while (rsResultado.next()){
          producto = new Producto();
          
          producto.setDescTipoCuenta(rsResultado.getString("descripcion"));
          producto.setEsEje(rsResultado.getString("es_eje"));
          producto.setEmpresa(new Empresa(rsResultado.getInt("id_empresa"),
                                          rsResultado.getString("razon_social")
                                          ));
          producto.setIdSubTipoOrigen(rsResultado.getString("id_subtipo_origen"));
          producto.setIdTipoCuenta(rsResultado.getString("id_tipo_cuenta"));
          producto.setIdTipoOrigen(rsResultado.getString("id_tipo_origen"));
          producto.setManejaChequera(rsResultado.getString("maneja_chequera"));
          producto.setManejaTDD(rsResultado.getString("maneja_tdd"));
          producto.setIdMoneda(new Integer(rsResultado.getInt("id_moneda")));
          
          hmCatProductos.put(producto.getIdTipoCuenta(), producto);
        }
      }
    } catch (SQLException e) {
      throw new ContratacionException("Ocurri\u00f3 un error al obtener el cat\u00e1logo de productos ["
                        +e.getMessage()+"]");
    } finally {
      if (_Stmt != null) {
        try {
          _Stmt.close();
        } catch (SQLException sqle) {
          log.debug("ConsultaCatalogosSessionBean: No se pudo cerrar el Stmt");
        }
      }
      try {
        _conn.close();
      } catch (SQLException sqle) {}
    }
    Utilerias.despliegaMensajeConsola( "obtenProductosMismoTipo termina" );
    return hmCatProductos;
  }
  
  
  
  /**
   * Statement-delivery options for the source system of a company, keyed by id_tipo_envio_edocta
   * in database order.
   */
  public LinkedHashMap obtenCatTipoEnvioEdocta(int idEmpresa) throws ContratacionException {
    LinkedHashMap hmCatTipoEnvioEdocta = new LinkedHashMap();
    Utilerias.despliegaMensajeConsola( "obtenCatTipoEnvioEdocta inicia" );
    StringBuffer query = new StringBuffer("select id_tipo_envio_edocta, descripcion, id_original, sistema_origen");
    query.append(" from bup_tipo_envio_edocta");
    query.append(" where sistema_origen = ?");
    
    OracleConnection oConn  = OracleConnection.getUniqueInstance();
    Connection _conn        = oConn.getConnection();
    PreparedStatement _Stmt = null;
    
    try {
      _Stmt = _conn.prepareStatement(query.toString());
      // Company 1 binds PHO and company 6 binds OPE; any other id leaves the only parameter
      // unbound, so executing raises an SQLException that is reported as ContratacionException.
      if (idEmpresa == 1) {
    	  _Stmt.setString(1, "PHO");
      } else if (idEmpresa == 6) {
    	  _Stmt.setString(1, "OPE");
      }
      
      _Stmt.executeQuery();
      ResultSet rsResultado = _Stmt.getResultSet();
      
      if (rsResultado != null) {
        while (rsResultado.next()){
          TipoEnvioEdocta tipoEnvioEdocta = new TipoEnvioEdocta();
          
          tipoEnvioEdocta.setDescripcion(rsResultado.getString("descripcion"));
          tipoEnvioEdocta.setIdOriginal(rsResultado.getString("id_original"));
          tipoEnvioEdocta.setIdTipoEnvioEdocta(rsResultado.getString("id_tipo_envio_edocta"));
          tipoEnvioEdocta.setSistemaOrigen(rsResultado.getString("sistema_origen"));
          
          hmCatTipoEnvioEdocta.put(tipoEnvioEdocta.getIdTipoEnvioEdocta(), tipoEnvioEdocta);
        }
      }
    } catch (SQLException e) {
      throw new ContratacionException("Ocurri\u00f3 un error al obtener el cat\u00e1logo de productos ["
                        +e.getMessage()+"]");
    } finally {
      if (_Stmt != null) {
        try {
          _Stmt.close();
        } catch (SQLException sqle) {
          log.debug("ConsultaCatalogosSessionBean: No se pudo cerrar el Stmt");
        }
      }
      try {
        _conn.close();
      } catch (SQLException sqle) {}
    }
    Utilerias.despliegaMensajeConsola( "obtenCatTipoEnvioEdocta termina" );
    return hmCatTipoEnvioEdocta;
  }
  
  
  /**
   * Plazas of one company keyed by plaza id_original in name order, each carrying its bank branch
   * from bup_sucursal; a plaza whose branch is missing is dropped by the join. A null idEmpresa
   * throws NullPointerException on unboxing; the finally block still returns the connection.
   */
  public LinkedHashMap obtenCatPlaza( Usuario usuario, Integer idEmpresa ) throws ContratacionException {
    LinkedHashMap hmCatPlaza   = new LinkedHashMap();
    Utilerias.despliegaMensajeConsola( "obtenCatPlaza inicia" );

    
    StringBuffer query = new StringBuffer("select p.id_plaza, p.gerente, p.id_empresa, " +
                                          "p.id_original, p.nombre, " +
  	                                      "s.id_original id_suc_original, s.id_sucursal, s.nombre nombre_sucursal");
    query.append(" from bup_plaza p, bup_sucursal s");
    query.append(" where p.id_empresa = ?");
    query.append(" and p.id_sucursal_banco = s.id_sucursal");
    query.append(" order by p.nombre");
    
    OracleConnection oConn  = OracleConnection.getUniqueInstance();
    Connection _conn        = oConn.getConnection();
    PreparedStatement _Stmt = null;
    
    try {
      _Stmt = _conn.prepareStatement(query.toString());
      _Stmt.setInt(1, idEmpresa.intValue());
      _Stmt.executeQuery();
      ResultSet rsResultado = _Stmt.getResultSet();
      if (rsResultado != null) {
        while (rsResultado.next()){
          Plaza plaza = new Plaza();
          plaza.setGerente(rsResultado.getString("gerente"));
          plaza.setIdEmpresa(new Integer(rsResultado.getInt("id_empresa")));
          plaza.setIdOriginal(rsResultado.getString("id_original"));
          plaza.setIdPlaza(new Integer(rsResultado.getInt("id_plaza")));
          Sucursal sucursal = new Sucursal();
          sucursal.setIdEmpresa(plaza.getIdEmpresa());
          sucursal.setIdOriginal(rsResultado.getString("id_suc_original"));
          sucursal.setIdSucursal(new Integer(rsResultado.getInt("id_sucursal")));
          sucursal.setNombre(rsResultado.getString("nombre_sucursal"));
          plaza.setSucursalBanco(sucursal);
          plaza.setNombre(rsResultado.getString("nombre"));
          
          hmCatPlaza.put(plaza.getIdOriginal(), plaza);
        }
      }
    } catch (SQLException e) {
      throw new ContratacionException("Ocurri\u00f3 un error al obtener el cat\u00e1logo de plazas ["+
                                            e.getMessage()+"]");
    } finally {
      if (_Stmt != null) {
        try {
          _Stmt.close();
        } catch (SQLException sqle) {
          log.debug("ConsultaCatalogosSessionBean: No se pudo cerrar el Stmt");
        }
      }
      oConn.closeConnection( _conn );
    }
    Utilerias.despliegaMensajeConsola( "obtenCatPlaza termina" );
    return hmCatPlaza;
  }
  
  
  /**
   * Branches of one company keyed by Integer id_sucursal in name order, preceded by a placeholder
   * with id 0.
   */
  public LinkedHashMap obtenCatSucursal( int idEmpresa ) throws ContratacionException {
    LinkedHashMap hmCatSucursal   = new LinkedHashMap();
    Utilerias.despliegaMensajeConsola( "obtenCatSucursal inicia" );
    StringBuffer query = new StringBuffer("select id_sucursal, id_original, nombre");
    query.append(" from bup_sucursal");
    query.append(" where id_empresa = ?");
    query.append(" order by nombre");
    
    OracleConnection oConn  = OracleConnection.getUniqueInstance();
    Connection _conn        = oConn.getConnection();
    PreparedStatement _Stmt = null;
    
    // The placeholder goes in first so it is the first entry iterated; a branch stored with id 0
    // would replace its data but keep that first position, since LinkedHashMap keeps the original
    // insertion slot.
    Sucursal suc0 = new Sucursal();
    suc0.setIdEmpresa(idEmpresa);
    suc0.setIdSucursal(new Integer(0));
    suc0.setIdOriginal("0");
    suc0.setNombre("-- Seleccione una opci\u00f3n --");
    hmCatSucursal.put(suc0.getIdSucursal(), suc0);
    
    try {
      _Stmt = _conn.prepareStatement(query.toString());
      _Stmt.setInt(1, idEmpresa);
      _Stmt.executeQuery();
      ResultSet rsResultado = _Stmt.getResultSet();
      if (rsResultado != null) {
        while (rsResultado.next()){
          Sucursal sucursal = new Sucursal();
          sucursal.setIdEmpresa(idEmpresa);
          sucursal.setIdOriginal(rsResultado.getString("id_original"));
          sucursal.setIdSucursal(new Integer(rsResultado.getInt("id_sucursal")));
          sucursal.setNombre(rsResultado.getString("nombre"));
          
          hmCatSucursal.put(sucursal.getIdSucursal(), sucursal);
        }
      }
    } catch (SQLException e) {
      throw new ContratacionException("Ocurri\u00f3 un error al obtener el cat\u00e1logo de sucursales ["+
                                            e.getMessage()+"]");
    } finally {
      if (_Stmt != null) {
        try {
          _Stmt.close();
        } catch (SQLException sqle) {
          log.debug("ConsultaCatalogosSessionBean: No se pudo cerrar el Stmt");
        }
      }
      oConn.closeConnection( _conn );
    }
    Utilerias.despliegaMensajeConsola( "obtenCatSucursal termina" );
    return hmCatSucursal;
  }
  
  
  /**
   * Returns the id_plaza of the branch identified by company and original id, as text.
   */
  public String obtenPlazaDeSucursal( int idEmpresa, String idSucursalOrigen ) throws ContratacionException {
    String plaza   = "";
    Utilerias.despliegaMensajeConsola( "obtenCatSucursal inicia" );
    StringBuffer query = new StringBuffer("select id_plaza from bup_sucursal");
    query.append(" where id_empresa = ? and id_original = ?");
    
    OracleConnection oConn  = OracleConnection.getUniqueInstance();
    Connection _conn        = oConn.getConnection();
    PreparedStatement _Stmt = null;
    
    try {
      _Stmt = _conn.prepareStatement(query.toString());
      _Stmt.setInt(1, idEmpresa);
      _Stmt.setString( 2, idSucursalOrigen);
      _Stmt.executeQuery();
      ResultSet rsResultado = _Stmt.getResultSet();
      // With several matches the last row wins; with none the result stays an empty string.
      while (rsResultado.next()){
            plaza = rsResultado.getString(1);
      } 
    } catch (SQLException e) {
      throw new ContratacionException("Ocurri\u00f3 un error al obtener la plaza de sucursales ["+
                                            e.getMessage()+"]");
    } finally {
      if (_Stmt != null) {
        try {
          _Stmt.close();
        } catch (SQLException sqle) {
          log.debug("ConsultaCatalogosSessionBean: No se pudo cerrar el Stmt");
        }
      }
      oConn.closeConnection( _conn );
    }
    Utilerias.despliegaMensajeConsola( "obtenPlazaDeSucursal termina" );
    return plaza;
  }
  
  
  /**
   * Branch and opening day of one account under the keys ID_SUCURSAL, NOM_SUCURSAL, MES_APE,
   * DIA_APE and ANIO_APE; to_char gives month and day as two digits and the year as four. An
   * unknown account returns an empty map, and several rows leave the last one's values.
   */
  public HashMap obtenSucursalFechaApe( String noCuenta ) throws ContratacionException {
    HashMap regresa = new HashMap();
    Utilerias.despliegaMensajeConsola( "obtenSucursalFechaApe inicia" );
    StringBuffer query = new StringBuffer("SELECT C.ID_SUCURSAL, S.NOMBRE, to_char(C.FECHA_APERTURA,'mm') MES, " +
    		"to_char(C.FECHA_APERTURA,'dd') DIA,to_char(C.FECHA_APERTURA,'yyyy') ANIO");
    query.append(" FROM BUP_CUENTA_CONTRATO C, BUP_SUCURSAL S");
    query.append(" WHERE C.ID_SUCURSAL = S.ID_SUCURSAL");
    query.append(" AND C.NO_CUENTA = ?");
    
    OracleConnection oConn  = OracleConnection.getUniqueInstance();
    Connection _conn        = oConn.getConnection();
    PreparedStatement _Stmt = null;
    
    try {
      _Stmt = _conn.prepareStatement(query.toString());
      _Stmt.setString( 1, noCuenta );
      _Stmt.executeQuery();
      ResultSet rsResultado = _Stmt.getResultSet();
      while (rsResultado.next()){
            regresa.put( "ID_SUCURSAL", rsResultado.getString("ID_SUCURSAL") );
            regresa.put( "NOM_SUCURSAL", rsResultado.getString("NOMBRE") );
            regresa.put( "MES_APE", rsResultado.getString("MES") );
            regresa.put( "DIA_APE", rsResultado.getString("DIA") );
            regresa.put( "ANIO_APE", rsResultado.getString("ANIO") );
      } 
    } catch (SQLException e) {
      throw new ContratacionException("Ocurri\u00f3 un error al obtener el nombre de sucursal ["+
                                            e.getMessage()+"]");
    } finally {
      if (_Stmt != null) {
        try {
          _Stmt.close();
        } catch (SQLException sqle) {
          log.debug("ConsultaCatalogosSessionBean: No se pudo cerrar el Stmt");
        }
      }
      oConn.closeConnection( _conn );
    }
    Utilerias.despliegaMensajeConsola( "obtenSucursalFechaApe termina" );
    return regresa;
  }
  
  
  /**
   * Tells whether a person is a bank by joining bup_persona with bup_banco on the same id. An
   * empty map means no; otherwise it holds id_banco and clave_banxico as strings.
   */
  public HashMap esInstitucionFinanciera( int idPersona ) throws ContratacionException {
    String institucion   = "";
    HashMap result  = new HashMap();
    Utilerias.despliegaMensajeConsola( "esInstitucionFinanciera inicia" );
    StringBuffer query = new StringBuffer("select b.id_banco, b.nombre_corto, b.clave_banxico from " +
    		"bup_banco b, bup_persona p ");
    query.append("  where p.id_persona = b.id_banco and p.id_persona = ?");
    
    OracleConnection oConn  = OracleConnection.getUniqueInstance();
    Connection _conn        = oConn.getConnection();
    PreparedStatement _Stmt = null;
    
    try {
      _Stmt = _conn.prepareStatement(query.toString());
      _Stmt.setInt(1, idPersona);
      _Stmt.executeQuery();
      ResultSet rsResultado = _Stmt.getResultSet();
      while (rsResultado.next()){
    	  result.put("id_banco", rsResultado.getString(1));
    	  result.put("clave_banxico", rsResultado.getString(3));
          
      } 
    } catch (SQLException e) {
      throw new ContratacionException("Ocurri\u00f3 un error al validar si es institucion financiera ["+
                                            e.getMessage()+"]");
    } finally {
      if (_Stmt != null) {
        try {
          _Stmt.close();
        } catch (SQLException sqle) {
          log.debug("ConsultaCatalogosSessionBean: No se pudo cerrar el Stmt");
        }
      }
      oConn.closeConnection( _conn );
    }
    Utilerias.despliegaMensajeConsola( "esInstitucionFinanciera termina" );
    return result;
  }
  

  /**
   * Active executives of one branch, with a placeholder Usuario under key 0 first. For each
   * distinct person id the full Usuario is fetched from busquedaPersonaBean and stored under its
   * own id, in surname order.
   */
  public LinkedHashMap obtenCatEjecutivo(Sucursal sucursal) throws ContratacionException {
    LinkedHashMap hmCatEjecutivo = new LinkedHashMap();
    Utilerias.despliegaMensajeConsola( "obtenCatEjecutivo inicia" );
    StringBuffer query = new StringBuffer("");
    query.append("select distinct e.id_persona, p.paterno, p.materno, p.nombre");
    query.append(" from bup_empleado_ixe e, bup_persona_fisica p, bup_ejecutivo_origen o");
    query.append(" where o.id_sucursal = ? and p.id_persona = e.id_persona" );
    query.append(" and o.id_persona = e.id_persona");
    query.append(" and e.status = ? and o.status = 'ACTIVO'");
    query.append(" order by p.paterno, p.materno, p.nombre");

    OracleConnection oConn  = OracleConnection.getUniqueInstance();
    Connection _conn        = oConn.getConnection();
    PreparedStatement _Stmt = null;
    
    Usuario ejec0 = new Usuario();
    ejec0.setIdPersona(0);
    ejec0.setNombreEmpleado("-- Seleccione una opci\u00f3n --");
    // The key is built from the Usuario's id, so the placeholder and the real executives share one
    // Integer key space.
    hmCatEjecutivo.put( new Integer(ejec0.getIdPersona()), ejec0);
    
    try {
      _Stmt = _conn.prepareStatement(query.toString());
      // A branch with a null id throws NullPointerException here; the connection is still returned
      // in finally.
      _Stmt.setInt(1, sucursal.getIdSucursal().intValue());
      _Stmt.setString(2,"ACTIVO");
      _Stmt.executeQuery();
      ResultSet rsResultado = _Stmt.getResultSet();
      if (rsResultado != null) {
        while (rsResultado.next()){
          Usuario ejecutivo;
          try {
            // A RemoteException for one person is printed and that person is left out, so the
            // catalog can come back partial rather than failing as a whole.
            ejecutivo = busquedaPersonaBean.obtenEmpleado(rsResultado.getInt("id_persona"));
            hmCatEjecutivo.put(new Integer(ejecutivo.getIdPersona()), ejecutivo);
          } catch (RemoteException re) {
            re.printStackTrace();
          }
        }
      }
    } catch (SQLException e) {
      throw new ContratacionException("Ocurri\u00f3 un error al obtener el cat\u00e1logo de ejecutivos ["+
                                            e.getMessage()+"]");
    } finally {
      if (_Stmt != null) {
        try {
          _Stmt.close();
        } catch (SQLException sqle) {
          log.debug("ConsultaCatalogosSessionBean: No se pudo cerrar el Stmt");
        }
      }
      oConn.closeConnection( _conn );
    }
    Utilerias.despliegaMensajeConsola( "obtenCatEjecutivo termina" );
    return hmCatEjecutivo;
  }
  
  /**
   * Shared mapper for the Vector catalogs: column 1 becomes the id and column 2 the upper-cased
   * description, NULL descriptions becoming empty strings. Nothing is bound, so the query must
   * have no placeholders. Any exception, including runtime ones from the mapping or the default
   * promotion, is rewrapped as ContratacionException carrying only its message.
   */
  private Vector ejecutaConsulta(String query, String claveDefault, String descripcionDefault )
  throws ContratacionException {
    Vector result = new Vector();
    Catalogo cat = null;
    OracleConnection oConn  = OracleConnection.getUniqueInstance();
    Connection _conn        = oConn.getConnection();
    PreparedStatement _Stmt = null;
    try {
      _Stmt = _conn.prepareStatement( query );
      _Stmt.executeQuery();
      ResultSet rsResultado = _Stmt.getResultSet();
      if(rsResultado != null) {
        while (rsResultado.next()){
          cat = new Catalogo();
          cat.setId(rsResultado.getString(1));
          cat.setDescripcion( rsResultado.getString(2) == null ? "" : rsResultado.getString(2).toUpperCase());
          result.addElement(cat);
        }
      }
      // The promotion runs only when both the default key and its description are given; callers
      // pass null, null to keep query order.
      if( claveDefault != null && descripcionDefault != null ){
          result = this.estableceCatalogoDefault( result, claveDefault, descripcionDefault );
      }
    } catch(Exception e) {
      throw new ContratacionException(e.getMessage());
    } finally {
      if (_Stmt != null) {
        try {
          _Stmt.close();
        } catch (SQLException sqle) {
          log.debug("ConsultaCatalogosSessionBean: No se pudo cerrar el Stmt");
        }
      }
      try {
          _conn.close();
      } catch(SQLException sqle) {}
    }
    return result;
  }

  /**
   * HashMap variant: column 1 maps to upper-cased column 2. A non-blank default key is inserted
   * before any row, and rows with the same trimmed key (case-insensitive) are skipped so the
   * default's description wins, unlike ejecutaConsulta, which only moves an existing entry.
   */
  private HashMap ejecutaConsulta2(String query, String claveDefault, String descripcionDefault )
  throws ContratacionException {
    HashMap result = new HashMap();
    OracleConnection oConn  = OracleConnection.getUniqueInstance();
    Connection _conn        = oConn.getConnection();
    PreparedStatement _Stmt = null;
    try {
      _Stmt = _conn.prepareStatement( query );
      _Stmt.executeQuery();
      ResultSet rsResultado = _Stmt.getResultSet();
      if( claveDefault != null && claveDefault.trim().length() > 0 ){
        result.put( claveDefault, descripcionDefault );
      }
      if(rsResultado != null) {
        while (rsResultado.next()){
          // With a null default the condition is false and every row is copied; with a non-null
          // default, a NULL key column makes trim throw, which is reported as
          // ContratacionException.
          if( claveDefault != null && (claveDefault == null || claveDefault.trim().equalsIgnoreCase(rsResultado.getString(1).trim())) )
            continue;
          result.put(rsResultado.getString(1), (rsResultado.getString(2) == null ? "" : rsResultado.getString(2).toUpperCase()));
        }
      }
    } catch(Exception e) {
        throw new ContratacionException(e.getMessage());
    } finally {
      if (_Stmt != null) {
        try {
          _Stmt.close();
        } catch (SQLException sqle) {
          log.debug("ConsultaCatalogosSessionBean: No se pudo cerrar el Stmt");
        }
      }
      try {
          _conn.close();
      } catch(SQLException sqle) {}
    }
    return result;
  }

  // Coloca el registro por omision al inicio del catalogo si aparece en el
  private Vector estableceCatalogoDefault( Vector vectorNormal, String claveDefault, String descripcionDefault ){
    // Works in place: when the default id is found, that element is removed and a new Catalogo
    // with the given id and description is inserted at index 0, then the same Vector is returned.
    // With id 48 at index 30, the size stays the same and the MEXICO entry moves to index 0. If
    // the id is absent nothing is added; null or empty input is returned as is.
    Vector establecido = new Vector();
    if( vectorNormal != null && vectorNormal.size() > 0 ){
      Catalogo cat = new Catalogo();
      cat.setId(claveDefault);
      cat.setDescripcion(descripcionDefault);
      int pos = -1;
      for( int v = 0 ; v < vectorNormal.size() ; v++ ){
        Catalogo catTemp = ( Catalogo ) vectorNormal.elementAt(v);
        // Ids are compared trimmed and case-insensitively, and only the first match is moved; an
        // entry with a null id makes trim throw here.
        if( catTemp.getId().trim().equalsIgnoreCase( cat.getId().trim() ) ){
          pos = v;
          break;
        }
      }
      if( pos > -1 ){
        vectorNormal.removeElementAt(pos);
        vectorNormal.add( 0, cat );
      }
      establecido = vectorNormal;
    } else {
      return vectorNormal;
    }
    return establecido;
  }

  /**
   * Same logic as ejecutaConsulta2, but the LinkedHashMap keeps entries in the query's ORDER BY
   * order, which matters for catalogs shown in sequence.
   */
  private LinkedHashMap ejecutaConsulta3(String query, String claveDefault, String descripcionDefault )
  throws ContratacionException {
    LinkedHashMap result = new LinkedHashMap();
    OracleConnection oConn  = OracleConnection.getUniqueInstance();
    Connection _conn        = oConn.getConnection();
    PreparedStatement _Stmt = null;
    try {
      _Stmt = _conn.prepareStatement( query );
      _Stmt.executeQuery();
      ResultSet rsResultado = _Stmt.getResultSet();
      if( claveDefault != null && claveDefault.trim().length() > 0 ){
        result.put( claveDefault, descripcionDefault );
      }
      if(rsResultado != null) {
        while (rsResultado.next()){
          if( claveDefault != null && (claveDefault == null || claveDefault.trim().equalsIgnoreCase(rsResultado.getString(1).trim())) )
            continue;
          result.put(rsResultado.getString(1), (rsResultado.getString(2) == null ? "" : rsResultado.getString(2).toUpperCase()));
        }
      }
    } catch(Exception e) {
      throw new ContratacionException(e.getMessage());
    } finally {
      if (_Stmt != null) {
        try {
          _Stmt.close();
        } catch (SQLException sqle) {
          log.debug("ConsultaCatalogosSessionBean: No se pudo cerrar el Stmt");
        }
      }
      try {
          _conn.close();
      } catch(SQLException sqle) {}
    }
    return result;
  }
  
  /**
   * Banks with a non-negative AS400 id, keyed by that id as text and ordered by short name; rows
   * with a NULL id fail the comparison in SQL and are left out.
   */
  public LinkedHashMap obtenCatBancoOpe( Usuario usuario ) throws ContratacionException {
    LinkedHashMap hmBanco = new LinkedHashMap();
    Utilerias.despliegaMensajeConsola( "obtenCatBancoOpe inicia" );
    try{
      String query = "select id_banco_as400, nombre_corto from bup_banco where id_banco_as400 >= 0 order by nombre_corto";
      hmBanco = this.ejecutaConsulta3( query, null, null );
    } catch(Exception e) {
      throw new ContratacionException(e.getMessage());
    }
    Utilerias.despliegaMensajeConsola( "obtenCatBancoOpe termina" );
    return hmBanco;
  }

  
  /**
   * Banks keyed by clave_banxico in short-name order; banks sharing a clave collapse into one
   * entry holding the last row's name at the first row's position.
   */
  public LinkedHashMap obtenCatBancoBanxico() throws ContratacionException {
    LinkedHashMap hmBancoBenxico = new LinkedHashMap();
    try{
      String query = "select clave_banxico, nombre_corto from bup_banco order by nombre_corto";
      hmBancoBenxico = this.ejecutaConsulta3( query, null, null );
    } catch(Exception e) {
      throw new ContratacionException(e.getMessage());
    }
    return hmBancoBenxico;
  }
  
  /**
   * Account type ids whose maneja_tdd is exactly 'S'; NULL or lower-case flags are excluded by the
   * equality test.
   */
  public Vector obtenProductosConTD() throws ContratacionException {
    OracleConnection oConn = OracleConnection.getUniqueInstance();
    Connection _conn       = oConn.getConnection();
    
    String query = "select id_tipo_cuenta from bup_tipo_cuenta_contrato where maneja_tdd = 'S'";
    Vector vProductoConTDRes = new Vector();
    
    try {
      PreparedStatement _Stmt = _conn.prepareStatement( query );
      ResultSet rs = _Stmt.executeQuery();
      if( rs != null ) {
        while ( rs.next() ) {
          vProductoConTDRes.add(rs.getString("id_tipo_cuenta"));
        }
      }
    } catch ( SQLException sqle ) {
      throw new ContratacionException("No se pudo obtener el cat\u00e1logo de productos con TD.");
    } finally {
      oConn.closeConnection(_conn);
    }
    return vProductoConTDRes;
  }
  
  /**
   * Same as obtenProductosConTD but for the checkbook flag maneja_chequera.
   */
  public Vector obtenProductosConChequera() throws ContratacionException {
    OracleConnection oConn = OracleConnection.getUniqueInstance();
    Connection _conn       = oConn.getConnection();
    
    String query = "select id_tipo_cuenta from bup_tipo_cuenta_contrato where maneja_chequera = 'S'";
    Vector vProductoConTDRes = new Vector();
    
    try {
      PreparedStatement _Stmt = _conn.prepareStatement( query );
      ResultSet rs = _Stmt.executeQuery();
      if( rs != null ) {
        while ( rs.next() ) {
          vProductoConTDRes.add(rs.getString("id_tipo_cuenta"));
        }
      }
    } catch ( SQLException sqle ) {
      throw new ContratacionException("No se pudo obtener el cat\u00e1logo de productos con chequera.");
    } finally {
      oConn.closeConnection(_conn);
    }
    return vProductoConTDRes;
  }
  
  /**
   * Translates a BUP catalog id into the id a source system uses, via bup_catalogo_origen. Returns
   * valorDef when idBUP is null, when no row matches and when the query fails, since the
   * SQLException is only logged. The first matching row wins, and a NULL id_original there yields
   * null rather than valorDef.
   */
  public String obtenCatalogoOrigen(String tabla, String sistemaOrigen, String idBUP, Connection _conn, String valorDef)
  throws ContratacionException {
    String idOriginal = valorDef;
    if (idBUP != null) {
      String query = "select id_original from bup_catalogo_origen where nombre_tabla = ? and sistema_origen = ? " +
      		"and id_equivalente = ?";
  
      // Records who owns the connection: a caller-supplied one is used and left open, while one
      // borrowed here is released in finally.
      boolean bHayConexion = true;
      if (_conn == null) {
        bHayConexion = false;
        _conn = OracleConnection.getUniqueInstance().getConnection();
      }
      try {
        PreparedStatement _Stmt = _conn.prepareStatement( query );
        _Stmt.setString( 1, tabla );
        _Stmt.setString( 2, sistemaOrigen );
        _Stmt.setString( 3, idBUP );
        ResultSet rs = _Stmt.executeQuery();
        if ( rs != null && rs.next() ) {
          idOriginal = rs.getString( "id_original" );
        }
      } catch ( SQLException sqle ) {
        // Ante error se conserva el valor por omision
        log.error( "No se pudo obtener el equivalente al valor " + idBUP );
        idOriginal = valorDef;
      } finally {
        if (!bHayConexion) {
          OracleConnection.getUniqueInstance().closeConnection( _conn );
        }
      }
    }
    return idOriginal;
  }

  /**
   * Reverse lookup over bup_valor_equivalente, mapping a source-system value to its equivalent.
   * Returns null for a null input or no match; unlike obtenCatalogoOrigen, query failures are
   * propagated as ContratacionException. A passed connection stays open, and one borrowed here is
   * returned.
   */
  public String obtenValorEquivalente(String tabla, String sistemaOrigen, String idBUP, Connection _conn)
  throws ContratacionException {
    String idEquivalente = null;
    if (idBUP != null) {
      String query = "select valor_equivalente from bup_valor_equivalente " +
      		"where nombre_tabla = ? and sistema_origen = ? " +
      		"and valor_original = ?";
  
      boolean bHayConexion = true;
      if (_conn == null) {
        bHayConexion = false;
        _conn = OracleConnection.getUniqueInstance().getConnection();
      }
      try {
        PreparedStatement _Stmt = _conn.prepareStatement( query );
        _Stmt.setString( 1, tabla );
        _Stmt.setString( 2, sistemaOrigen );
        _Stmt.setString( 3, idBUP );
        ResultSet rs = _Stmt.executeQuery();
        if ( rs != null && rs.next() ) {
          idEquivalente = rs.getString( 1 );
        }
      } catch ( SQLException sqle ) {
        log.error( "No se pudo obtener el equivalente al valor " + idBUP, sqle );
        throw new ContratacionException( sqle.getMessage() );
      } finally {
        if (!bHayConexion) {
          OracleConnection.getUniqueInstance().closeConnection( _conn );
        }
      }
    }
    return idEquivalente;
  }
  
  
  /**
   * Reads the CNBV sector code for a sector id, returning null when the sector is unknown or its
   * code is NULL. Connection ownership follows obtenValorEquivalente; there is no null guard
   * because the id is a primitive int.
   */
  public String obtenSectorCNBV(int idSector, Connection _conn) throws ContratacionException {
	    String cnbv = null;
	      String query = "select sector_cnbv from bup_sector_economico " +
	      		"where id_sector = ?";
	      
	      boolean bHayConexion = true;
	      if (_conn == null) {
	        bHayConexion = false;
	        _conn = OracleConnection.getUniqueInstance().getConnection();
	      }
	      try {
	        PreparedStatement _Stmt = _conn.prepareStatement( query );
	        _Stmt.setInt(1, idSector);
	        ResultSet rs = _Stmt.executeQuery();
	        if ( rs != null && rs.next() ) {
	        	cnbv = rs.getString(1);
	        }
	      } catch ( SQLException sqle ) {
	        log.error( "No se pudo obtener el sector_cnbv del id_sector " + idSector, sqle );
	        throw new ContratacionException( sqle.getMessage() );
	      } finally {
	        if (!bHayConexion) {
	          OracleConnection.getUniqueInstance().closeConnection( _conn );
	        }
	      }
	    return cnbv;
	  }
  
  
  
  /**
   * True when bup_banco has a row whose clave_banxico equals id_proveedor, bound as an integer.
   * Query failures become ContratacionException.
   */
  public boolean validaBanco(int id_proveedor, String idBcoAs400) throws ContratacionException {
		boolean existe=false;
		String query="select distinct(clave_banxico) from bup_banco where clave_banxico = ? ";
		// A non-blank idBcoAs400 adds a second condition on id_banco_as400, trimmed before
		// binding, so 7 with " 12 " requires both clave 7 and AS400 id 12; null or blank skips
		// that filter.
		boolean filtraBanco = idBcoAs400!=null && idBcoAs400.trim().length()>0;
		if(filtraBanco)
			query += " and id_banco_as400 = ?";
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			PreparedStatement _Stmt = _conn.prepareStatement( query );
			_Stmt.setInt(1, id_proveedor);
			if(filtraBanco)
				_Stmt.setString(2, idBcoAs400.trim());
			ResultSet rs = _Stmt.executeQuery();
			if ( rs != null && rs.next() ) {
				existe = true;
				rs.getInt(1);
		}
		} catch ( SQLException sqle ) {
			log.error( "No se pudo obtener el ID del proveedor " + id_proveedor, sqle );
			throw new ContratacionException( sqle.getMessage() );
		} finally {
			if(_conn !=null){
				OracleConnection.getUniqueInstance().closeConnection( _conn );
			}
		}
		return existe;
	}

  /**
   * True when any bup_plaza_abm id matches the argument as a LIKE pattern, so % and _ in the input
   * act as wildcards: 12% accepts any id that starts with 12.
   */
  public boolean validaPlaza(String id_plaza) throws ContratacionException {
		boolean existe=false;
		String query="select distinct(id_plaza_abm) from bup_plaza_abm where id_plaza_abm like ?";
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			PreparedStatement _Stmt = _conn.prepareStatement( query );
			_Stmt.setString(1, id_plaza);
			ResultSet rs = _Stmt.executeQuery();
			if ( rs != null && rs.next() ) {
				existe = true;
				rs.getString(1);
		}
		} catch ( SQLException sqle ) {
			log.error( "No se pudo obtener el ID de la plaza " + id_plaza, sqle );
			throw new ContratacionException( sqle.getMessage() );
		} finally {
			if(_conn !=null){
				OracleConnection.getUniqueInstance().closeConnection( _conn );
			}
		}
		return existe;
	}
  
  
  /**
   * Delegates to the PHX bean for the rate types of a currency and returns its map unchanged;
   * remote and PHX failures both become ContratacionException with the same message prefix.
   */
  public LinkedHashMap obtenCatTipoTasa( Integer idMoneda ) throws ContratacionException {
    try {
      LinkedHashMap hmCatTipoTasa = this.conectorPhxConsBean.PHX_obtieneCatTipoTasa( idMoneda );
      return hmCatTipoTasa;
    } catch (RemoteException re) {
      throw new ContratacionException("No se pudo obtener el cat\u00e1logo de tipos de tasa de inter\u00e9s ["+re.getMessage()+"]");
    } catch (PHXConsultasExcepcion pe) {
      throw new ContratacionException("No se pudo obtener el cat\u00e1logo de tipos de tasa de inter\u00e9s ["+pe.getMessage()+"]");
    }
  }
  
  /**
   * Copies each BKCCuentaContableDto returned for a level and parent account into a
   * BKCCuentaContable keyed by its idCuenta, keeping the remote list's order. Elements that are
   * not BKCCuentaContableDto make the cast throw ClassCastException, which is not translated.
   */
  public LinkedHashMap obtenCatBKCCuentaContable(Integer nivel, Integer cuentaSup) throws ContratacionException {
    try {
      LinkedHashMap hmCatCuentasCont = new LinkedHashMap();
      
      ArrayList aCatCuentasCont = this.conectorPhxConsBean.BKC_obtieneCuentasCont(nivel, cuentaSup);
      for( int ind = 0 ; ind < aCatCuentasCont.size() ; ind++ ){
        BKCCuentaContable cuentaCont = new BKCCuentaContable();
        BKCCuentaContableDto cuentaContDto = (BKCCuentaContableDto) aCatCuentasCont.get(ind);
        cuentaCont.setCuentaSup(cuentaContDto.getCuentaSup());
        cuentaCont.setIdCuenta(cuentaContDto.getIdCuenta());
        cuentaCont.setNoCuenta( cuentaContDto.getNoCuenta() );
        cuentaCont.setNomCuenta( cuentaContDto.getNomCuenta() );
        hmCatCuentasCont.put( cuentaCont.getIdCuenta(), cuentaCont );
      }
      return hmCatCuentasCont;
    } catch (RemoteException re) {
      throw new ContratacionException("No se pudo obtener el cat\u00e1logo de cuentas contables de " +
      		"BankCredit ["+re.getMessage()+"]");
    } catch (PHXConsultasExcepcion pe) {
      throw new ContratacionException("No se pudo obtener el cat\u00e1logo de cuentas contables de " +
      		"BankCredit ["+pe.getMessage()+"]");
    }
  }
  
  
  /**
   * Document type of a document id; the last matching row wins and an unknown id gives an empty
   * string.
   */
  public String obtenIdTipoDocumento(String idDocumento) throws ContratacionException {
	String idTipoDocumento = ""; 
	OracleConnection oConn = OracleConnection.getUniqueInstance();
  	Connection conn        = oConn.getConnection();
  	String query = "SELECT id_tipo_documento FROM bup_documento_tmp where id_documento = ?";
  	try{
 		PreparedStatement _Stmt = conn.prepareStatement(query.toString());
 		_Stmt.setString(1, idDocumento);
 		ResultSet rs = _Stmt.executeQuery();
 		while(rs.next()){
 			idTipoDocumento = rs.getString("id_tipo_documento");
 		}					
 		_Stmt.close();										  				
 	}catch(SQLException sqle){
 		throw new ContratacionException("ERROR AL OBTENER EL ID DEL TIPO DE DOCUMENTO ["+sqle.getMessage()+"]");
 	}finally{
 		oConn.closeConnection(conn);
 	}
  	return idTipoDocumento;
  }
  
  /**
   * Country id for a nationality id, matched on bup_pais.id_nacionalidad; first row only, null
   * when unknown.
   */
  public String obtenIdPais(String nacionalidad) throws ContratacionException {
	String idTipoDocumento = null; 
	OracleConnection oConn = OracleConnection.getUniqueInstance();
  	Connection conn        = oConn.getConnection();
  	String query = "SELECT pais.id_pais as idPais FROM bup_pais pais WHERE pais.id_nacionalidad = ?";
  	try{
 		PreparedStatement _Stmt = conn.prepareStatement(query.toString());
 		_Stmt.setString(1, nacionalidad);
 		ResultSet rs = _Stmt.executeQuery();
 		if(rs.next()){
 			idTipoDocumento = rs.getString("idPais");
 		}					
 		_Stmt.close();										  				
 	}catch(SQLException sqle){
 		throw new ContratacionException("ERROR AL OBTENER EL ID DEL TIPO DE DOCUMENTO ["+sqle.getMessage()+"]");
 	}finally{
 		oConn.closeConnection(conn);
 	}
  	return idTipoDocumento;
 }
  
  /**
   * Delegates to the PHX bean for the credit-line reduction term catalog and returns its map
   * unchanged, translating remote and PHX failures into ContratacionException.
   */
  public LinkedHashMap obtenCatBKCPlazosReduccionCredinet() throws ContratacionException {
    try {
      LinkedHashMap hmCatPlazosRenovacionCN = this.conectorPhxConsBean.BKCObtienePlazosReduccionCN();
      return hmCatPlazosRenovacionCN;
    } catch (RemoteException re) {
      throw new ContratacionException("No se pudo obtener el cat\u00e1logo de plazos de reducci\u00f3n de " +
      		"l\u00ednea de cr\u00e9dito en BankCredit ["+re.getMessage()+"]");
    } catch (PHXConsultasExcepcion pe) {
      throw new ContratacionException("No se pudo obtener el cat\u00e1logo de plazos de reducci\u00f3n de " +
          "l\u00ednea de cr\u00e9dito en BankCredit ["+pe.getMessage()+"]");
    }
  }
  
  
  /**
   * Executives registered in one source system and employed by one company, Integer id_persona to
   * nombre_corto in name order, after a placeholder under key 0. The system is bound while the
   * company id is appended as a number. DISTINCT keeps one row per person even when several origin
   * rows exist.
   */
  public LinkedHashMap obtenCatEjecutivos(String sistemaOrigen, int idEmpresa) throws ContratacionException {
	    LinkedHashMap hmCatEjecutivo = new LinkedHashMap();
	    Utilerias.despliegaMensajeConsola( "obtenCatEjecutivo inicia" );
	    StringBuffer query = new StringBuffer("");
	    query.append("select distinct f.id_persona, f.nombre_corto");
	    query.append(" from bup_ejecutivo_origen o, bup_empleado_ixe i, bup_persona f");
	    query.append(" where i.id_persona = o.id_persona" );
	    query.append(" and f.id_persona = o.id_persona");
	    query.append(" and o.sistema_origen = ?");
	    query.append(" and i.id_empresa = " + idEmpresa);
	    query.append(" order by f.nombre_corto");

	    OracleConnection oConn  = OracleConnection.getUniqueInstance();
	    Connection _conn        = oConn.getConnection();
	    PreparedStatement _Stmt = null;
	    
	    hmCatEjecutivo.put( new Integer(0), "-- Seleccione una opci\u00f3n --");
	    
	    try {
	      _Stmt = _conn.prepareStatement(query.toString());
	      _Stmt.setString(1, sistemaOrigen);
	      _Stmt.executeQuery();
	      ResultSet rsResultado = _Stmt.getResultSet();
	      if (rsResultado != null) {
	        while (rsResultado.next()){
	          int idEjecutivo = rsResultado.getInt("ID_PERSONA");
	          String nombreEjecutivo = rsResultado.getString("NOMBRE_CORTO");
	          
	          hmCatEjecutivo.put(new Integer(idEjecutivo), nombreEjecutivo);
	        }
	      }
	    } catch (SQLException e) {
	      throw new ContratacionException("Ocurri\u00f3 un error al obtener el cat\u00e1logo de ejecutivos ["+
	                                            e.getMessage()+"]");
	    } finally {
	      if (_Stmt != null) {
	        try {
	          _Stmt.close();
	        } catch (SQLException sqle) {
	          log.debug("ConsultaCatalogosSessionBean: No se pudo cerrar el Stmt");
	        }
	      }
	      oConn.closeConnection( _conn );
	    }
	    Utilerias.despliegaMensajeConsola( "obtenCatEjecutivo termina" );
	    return hmCatEjecutivo;
	  }
  
	/**
	 * Loads generic catalog entries for a group, parent and state through CatalogoDao on the
	 * shared DataSource. Failure to get the DataSource and DataAccessException from the DAO are
	 * both wrapped in EJBException, a system exception for the container, instead of
	 * ContratacionException.
	 */
	public List obtenCatalogos(Integer idCatGrupo, Integer idCatPadre,
			String estado) throws ContratacionException {
		List catalogos = null;
		DataSource ds = null;

		try {
			ds = OracleConnection.getUniqueInstance().getDataSource();
		} catch (ContratacionException ce) {
			throw new EJBException(ce);
		}

		try {
			CatalogoDao catDao = new CatalogoDao(ds);
			catalogos = catDao.getCatalogos(idCatGrupo, idCatPadre, estado);
		} catch (DataAccessException de) {
			throw new EJBException(de);
		}

		return catalogos;
	}
	
	/**
	 * Same DataSource and error handling as obtenCatalogos; the flag goes to CatalogoDao.getBancos
	 * untouched.
	 */
	public List obtenBancos(boolean flag)
	throws ContratacionException
	{
		List catalogos = null;
		DataSource ds = null;
		try {
			ds = OracleConnection.getUniqueInstance().getDataSource();
		} catch(ContratacionException ce){
			throw new EJBException(ce);
		}
		    try
		    {
		      CatalogoDao catDao = new CatalogoDao(ds);
		      catalogos=catDao.getBancos(flag);
		}
		catch(DataAccessException de){
			throw new EJBException(de);
		}
		return catalogos;
	}
	/**
	 * Single-bank counterpart of obtenBancos, with the same DataSource and EJBException handling.
	 */
	public Catalogo obtenBanco(String idBanco) throws ContratacionException
	{
		Catalogo banco = null;
		DataSource ds = null;
		try {
			ds = OracleConnection.getUniqueInstance().getDataSource();
		} catch(ContratacionException ce){
			throw new EJBException(ce);
		}
		    try
		    {
		      CatalogoDao catDao = new CatalogoDao(ds);
		      banco=catDao.getBanco(idBanco);
		}
		catch(DataAccessException de){
			throw new EJBException(de);
		}
		return banco;
	}
	
	
	/**
	 * Third-party withdrawal types keyed by id in database order, after a placeholder under the
	 * empty-string key so the prompt is iterated first.
	 */
	public LinkedHashMap obtenCatTipoRetiroTerceros() throws ContratacionException {
		LinkedHashMap hmcatTipoRetiro = new LinkedHashMap();
		hmcatTipoRetiro.put( "", "---Seleccione una opci\u00f3n ---" );
		OracleConnection oConn = OracleConnection.getUniqueInstance();
		Connection conn        = oConn.getConnection();
		 
		final String SEL_QUERY = "SELECT ID_TIPO_RETIRO_TERCERO, DESCRIPCION FROM BUP_TIPO_RETIRO_TERCERO"; 
		try{
			PreparedStatement pst = conn.prepareStatement( SEL_QUERY );
			ResultSet rs          = pst.executeQuery();
			if( rs != null ) { 
				while(rs.next()){
					hmcatTipoRetiro.put( rs.getString(1), rs.getString(2) );
				}
			}
			pst.close();										  				
		}catch(SQLException sqle){
			throw new ContratacionException("ERROR AL OBTENER CATALOGO DE FORMAS DE RETIRO ["+sqle.getMessage()+"]");
		}finally{
			oConn.closeConnection(conn);
		}
		return hmcatTipoRetiro;
	}
	
    /**
     * Description of one withdrawal type; with several rows the last wins and with none the result
     * is null. Indistinta is returned only if the driver yields no result set at all. Assigning to
     * idTipoTercero in the loop changes only the local copy.
     */
    public String obtenFormaRetirobyID(String idTipoTercero) throws ContratacionException {
    	String formaRetiro = null;
	    OracleConnection oConn = OracleConnection.getUniqueInstance();
	  	Connection conn        = oConn.getConnection();
	  	final String SEL_QUERY = "SELECT ID_TIPO_RETIRO_TERCERO, DESCRIPCION FROM BUP_TIPO_RETIRO_TERCERO WHERE ID_TIPO_RETIRO_TERCERO = ?";
	  	try{
	 		PreparedStatement pst = conn.prepareStatement( SEL_QUERY );
	 		pst.setString(1, idTipoTercero);
	 		ResultSet rs = pst.executeQuery();
	 		if (rs != null){
	 			while(rs.next()) {
	 				idTipoTercero = rs.getString(1);
	 				formaRetiro   = rs.getString(2);
	 			}
	 		} else {
	 			formaRetiro = "Indistinta";
	 		}
	 		pst.close();										  				
	 	} catch(SQLException sqle){
	 		throw new ContratacionException("ERROR AL OBTENER DESCRIPCION DE FORMA DE RETIRO ["+sqle.getMessage()+"]");
	 	} finally {
	 		oConn.closeConnection(conn);
	 	}
	  	return formaRetiro;
    }
    
    
    /**
     * Builds the complementary-information object for an account type: each row of
     * BUP_TIPO_CTA_CTO_INF_COMP gives a field name, lower-cased in SQL, and an initial value,
     * written through a TipoCuentaInfCompDynaBean wrapping a new TipoCuentaInfComp. The type is
     * matched with LIKE, so the argument may be a pattern. With no rows the result has nothing set
     * from the table.
     */
    public TipoCuentaInfComp obtenCatCtaCtoInfComp(String tipoCuenta) throws ContratacionException {
    	
    	OracleConnection oConn   = OracleConnection.getUniqueInstance();
      	Connection conn          = oConn.getConnection();
      	
    	log.debug("obtenCatCtaCtoInfComp()");
    	
    	String sqlQuery = "select  lower(id_campo),valor_inicial from BUP_TIPO_CTA_CTO_INF_COMP where id_tipo_cuenta like ?";

    	TipoCuentaInfComp cuentaInfComp = new TipoCuentaInfComp();
    	
    	TipoCuentaInfCompDynaBean infCompBean = null;
    	
    	try {
    		// If the wrapper cannot be built, the call fails before any query with a
    		// ContratacionException whose message is just Exception.
    		infCompBean   = new TipoCuentaInfCompDynaBean(cuentaInfComp);
    	} catch (Exception e) {
    		throw new ContratacionException("Exception");
    	}

    	try {
    		PreparedStatement pst = conn.prepareStatement( sqlQuery );
    		pst.setString(1, tipoCuenta);
    		ResultSet rs = pst.executeQuery();
    		if (rs != null){
    			while(rs.next()) {
    				String campo = rs.getString(1);
    				String valorInicial = rs.getString(2);
    				try {
    					// A field the bean rejects is skipped silently and the remaining rows
    					// still load.
    					infCompBean.set(campo,valorInicial);
    				} catch(Exception e) {
    				}
    			}
    		}
    		// The object read back from the bean is what gets returned; the debug line logs its
    		// cond0006 value for tracing.
    		cuentaInfComp = infCompBean.getInstance();
    		log.debug("Intereses: '"+cuentaInfComp.getCond0006()+"'");
    		pst.close();										  				
    	} catch(SQLException sqle) {
    		throw new ContratacionException("ERROR AL OBTENER INFRORMACION COMPLEMENTARIA PARA LA CUENTA " + tipoCuenta + "  ["+sqle.getMessage()+"]");
    	} finally {
    		oConn.closeConnection(conn);
    	}
    	
    	return cuentaInfComp;
    	
    } 
	
}
