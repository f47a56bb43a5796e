package com.lormenia.mw.contratacion.bup;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.bup.ComprobanteIdentificacion;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DocumentacionPersona;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.bean.bup.Empresa;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.bup.TipoEnvioEdocta;
import com.lormenia.bean.contratacion.InformacionBancoCuenta;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.bup.RegistroDocumentacionPersonaRemote;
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
import java.util.List;
import javax.ejb.SessionBean;

import weblogic.ejb.GenericSessionBean;

// Session bean that loads a customer's account, banking product and required-document data
// from the database.
public class ConsultaProductosPersonaSessionBean extends GenericSessionBean implements SessionBean {
    private PHXConsultasSession conectorPhxConsBean;
    private RegistroDocumentacionPersonaRemote registroDocumentacionPersonaBean;

    /**
     * Loads one open account, excluding status CERRADA, together with its product, statement
     * address and statement delivery type. If no row matches, the result still has an empty
     * Direccion and no other fields set.
     */
    public CuentaContrato obtenCuentaContrato(String noCuenta) throws ContratacionException {
        CuentaContrato cuenta = new CuentaContrato();
        Direccion dir = new Direccion();
        cuenta.setDireccion(dir);
        Utilerias.despliegaMensajeConsola( "ConsultaProductosPersona.obtenCuentaContrato inicia");
        // The connection is closed in the finally block on every path.
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        StringBuffer query = new StringBuffer( "select " +
            "c.no_cuenta, t.descripcion desc_cuenta, c.status, c.id_sucursal, " +
            "t.id_empresa, t.es_eje, t.id_subtipo_origen, t.id_tipo_origen, t.id_tipo_cuenta, t.id_moneda, c.medio_informacion, " +
            "c.cuenta_eje");
        query.append( " ,d.id_direccion, d.es_fiscal, d.calle_y_numero, d.numero_ext, d.numero_int, d.verificado_fe," +
            " d.colonia, d.ciudad, d.delegacion_municipio, d.entidad_federativa, d.codigo_postal, d.id_pais");
        query.append( " ,e.id_tipo_envio_edocta, e.descripcion desc_envio_edocta, " +
            "e.id_original id_orig_envio_edocta, e.sistema_origen sorig_envio_edocta, " +
            "c.regimen, c.rim_no, c.fecha_apertura, c.DISPONIBLE_INTERNET" );
        query.append( " from bup_cuenta_contrato c, bup_tipo_cuenta_contrato t, bup_direccion d, bup_tipo_envio_edocta e");
        query.append( " where c.no_cuenta = ?");
        query.append( " and t.id_tipo_cuenta = c.id_tipo_cuenta");
        query.append( " and c.status != 'CERRADA'" );
        // The (+) outer joins keep the account when it has no statement address or delivery type.
        // In that case those columns come back NULL, and getInt maps them to 0.
        query.append( " and d.id_direccion(+) = c.id_direccion_edocta" );
        query.append( " and e.id_tipo_envio_edocta(+) = c.id_tipo_envio_edocta");
        try {
            PreparedStatement _Stmt = null;
            try {
                _Stmt = _conn.prepareStatement( query.toString() );
            } catch(Exception e) {
                Utilerias.despliegaMensajeConsola( "Excepcion en obtenCuentaContrato PreparedStatement");
                e.printStackTrace();
            }
            ResultSet rsRes = null;
            try {
                _Stmt.setString(1, noCuenta);
                rsRes = _Stmt.executeQuery();
            } catch(Exception e) {
                Utilerias.despliegaMensajeConsola( "Excepcion en obtenCuentaContrato ExecuteQuery");
                e.printStackTrace();
            }
            if (rsRes != null) {
                // The fields are overwritten on each row, so if several rows match, the last one
                // wins.
                while (rsRes.next()) {
                    dir.setIdDireccion(rsRes.getInt("id_direccion"));
                    cuenta.setIdDireccionOriginal(dir.getIdDireccion());
                    dir.setEsFiscal(rsRes.getString("es_fiscal"));
                	dir.setCalle(rsRes.getString("calle_y_numero"));
                	dir.setNumeroExterior(rsRes.getString("numero_ext"));
                	dir.setNumeroInterior(rsRes.getString("numero_int"));
                	dir.setVerificadoFE(rsRes.getInt("verificado_fe"));
                	// Addresses verified for electronic invoicing join street, exterior and
                	// interior number with spaces. For example, "Reforma", "100" and "5" give
                	// "Reforma 100 5", while other addresses use the street alone.
                	if(dir.getEsDirValidaFE()){
                		dir.setCalleYNumero(dir.getCalle() + " " + dir.getNumeroExterior() + " " + dir.getNumeroInterior());
                	} else {
                		dir.setCalleYNumero(dir.getCalle());
                	}
                    dir.setColonia(rsRes.getString("colonia"));
                    dir.setCiudad(rsRes.getString("ciudad"));
                    dir.setDelegacion(rsRes.getString("delegacion_municipio"));
                    dir.setEntFederativa(rsRes.getString("entidad_federativa"));
                    dir.setCodigoPostal(rsRes.getString("codigo_postal"));
                    dir.setIdPais(rsRes.getString( "id_pais"));
                    cuenta.setFechaApertura( rsRes.getTimestamp( "fecha_apertura"));
                    cuenta.setRegimenCuenta( rsRes.getString( "regimen"));
                    cuenta.setNoCuenta(rsRes.getString("no_cuenta"));
                    cuenta.setDescCuenta(rsRes.getString("desc_cuenta"));
                    cuenta.setStatus(rsRes.getString("status"));
                    cuenta.setMedioInformacion(rsRes.getString("medio_informacion"));
                    cuenta.setEje(rsRes.getString("cuenta_eje"));
                    // A NULL id_sucursal or id_moneda becomes Integer 0, not null.
                    cuenta.setIdSucursal( new Integer(rsRes.getInt("id_sucursal")));
                    Producto producto = new Producto();
                    producto.setDescTipoCuenta(rsRes.getString("desc_cuenta"));
                    // The company only carries its id here, with an empty name.
                    Empresa empresa = new Empresa(rsRes.getInt("id_empresa"), "");
                    producto.setEmpresa(empresa);
                    producto.setEsEje(rsRes.getString("es_eje"));
                    producto.setIdSubTipoOrigen(rsRes.getString("id_subtipo_origen"));
                    producto.setIdTipoCuenta(rsRes.getString("id_tipo_cuenta"));
                    producto.setIdTipoOrigen(rsRes.getString("id_tipo_origen"));
                    producto.setIdMoneda( new Integer(rsRes.getInt("id_moneda")));
                    cuenta.setProducto(producto);
                    cuenta.setIdTipoCuenta(rsRes.getString( "id_tipo_cuenta"));
                    cuenta.setIdTipoOrigen(rsRes.getString( "id_tipo_origen"));
                    cuenta.setIdSubTipoOrigen(rsRes.getString( "id_subtipo_origen"));
                    TipoEnvioEdocta tipoEnvioEdocta = new TipoEnvioEdocta();
                    tipoEnvioEdocta.setDescripcion(rsRes.getString( "desc_envio_edocta"));
                    tipoEnvioEdocta.setIdOriginal(rsRes.getString( "id_orig_envio_edocta"));
                    tipoEnvioEdocta.setIdTipoEnvioEdocta(rsRes.getString( "id_tipo_envio_edocta"));
                    tipoEnvioEdocta.setSistemaOrigen(rsRes.getString( "sorig_envio_edocta"));
                    cuenta.setTipoEnvioEdocta( tipoEnvioEdocta);
                    cuenta.setRimNo( rsRes.getInt( "rim_no"));
                    cuenta.setDisponibleInternet(rsRes.getString("DISPONIBLE_INTERNET"));
                }
            }
            _Stmt.close();
        } catch (SQLException e) {
            // Only SQLException is converted. Errors from the prepare and execute steps above are
            // logged to the console and execution continues.
            throw new ContratacionException("Ocurrió un error al obtener los productos de la persona [" + e.getMessage() + "]");
        } finally {
            try {
                _conn.close();
            } catch (SQLException sqle) {
                //Imposible cerrar la conexion abierta!
            }
            Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenCuentaContrato termina");
        }
        return cuenta;
    }
    /**
     * Combines the core-banking account data from the Phoenix connector with the CLABE and
     * protected-checkbook flag from bup_cuenta_eje. The persona parameter is not read.
     */
    public Object obtenProductoBanco(Persona persona, String noCuenta) throws ContratacionException {
        CuentaBancoEje cuenta = new CuentaBancoEje();
        cuenta.setAcctNo(noCuenta);
        Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProductoBanco inicia");
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            //Obtenemos los datos de la cuenta EJE y de Bup_cuenta_eje.
            InformacionBancoCuenta infBcoCuenta = conectorPhxConsBean.obtieneInformacionBancoCuenta(noCuenta);
            cuenta.setNombreChequera(infBcoCuenta.getNombreChequera());
            cuenta.setNombreTarjeta(infBcoCuenta.getNombreTarjeta());
            cuenta.setNumFirmantes(new Integer(infBcoCuenta.getNoFirmasParaCuenta()));
            cuenta.setRegimen(infBcoCuenta.getRegimenCta());
            // Any casing of "S" sets the fiscal statement flag, and any other value, including
            // null, clears it.
            cuenta.setEdoCtaFiscal("S".equalsIgnoreCase(infBcoCuenta.getEdoCtaFiscal())?new Boolean(true):new Boolean(false));
            cuenta.setNumAdicionales(new Integer(infBcoCuenta.getNoAdicionales()));
            // The card name is completed from the database only when the regime is present and is
            // not "mancomunada" (case-insensitive, ignoring surrounding spaces). This uses the
            // same connection, so it must happen before the finally block closes it.
            if(infBcoCuenta.getRegimenCta()!=null && !infBcoCuenta.getRegimenCta().trim().equalsIgnoreCase("mancomunada"))
                cuenta = completaNombreTarjeta(cuenta, _conn);

            StringBuffer query = new StringBuffer("select clabe, maneja_chequera_protegida from bup_cuenta_eje where no_cuenta = ?");
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setString(1,noCuenta);
            ResultSet rsRes = _Stmt.executeQuery();
            // Only the first row is read. If the account has no row, clabe and tipoChequera stay
            // unset.
            if (rsRes != null && rsRes.next()) {
                cuenta.setClabe(rsRes.getString("clabe"));
                // Column 2 is maneja_chequera_protegida. Only an exact upper-case "S" counts as
                // protected.
                if(rsRes.getString(2) != null && rsRes.getString(2).equals("S")){
                    cuenta.setTipoChequera(new Boolean(true));
                }
                else
                    cuenta.setTipoChequera(new Boolean(false));
            }
        }catch (RemoteException re){
            // Connector and SQL failures are all rethrown as ContratacionException, with the
            // original message in brackets.
            throw new ContratacionException("No se pudo obtener la información de la cuenta [" + re.getMessage() + "]");
        }catch (PHXConsultasExcepcion re){
            throw new ContratacionException("No se pudo obtener la información de la cuenta [" + re.getMessage() + "]");
        }catch (SQLException sqle){
            throw new ContratacionException("No se pudo obtener la CLABE de la cuenta [" + sqle.getMessage() + "]");
        }finally {
            try {
                _conn.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProductoBanco termina");
        return cuenta;
    }
    /**
     * Returns the mandatory documents from the check list for the person's role and type that are
     * still missing, followed by the documents the person or account already has, all in one list.
     */
    public ArrayList obtenDocumentos(Persona persona, int idEmpresa, String cuenta, Usuario usuario) throws ContratacionException {
        List documentosFaltantes = new ArrayList();
        List documentosTiene = new ArrayList();
        List alDocumentos = new ArrayList();
        Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenDocumentos inicia");
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        // Runs before the statement is built, so that the role it reads from
        // persona.getRolPrincipal() is bound afterwards.
        obtenerRol(persona, _conn, cuenta);
        StringBuffer query = new StringBuffer("select id_tipo_documento ");
        query.append(" from bup_check_list");
        query.append(" where id_empresa = 6");
		query.append(" and id_rol = ?");
		query.append(" and id_institucion = 'GENERAL'");
		query.append(" and opcional_obligatorio = 'OBLIGAT'");
		query.append(" and tipo_persona = ?");
		// The check list rows are reduced by every document type already on record for the person,
		// for the account, or as an address proof (COMDOM) on the person's address. Only types
		// that are still missing come back.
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

        try {
			// The six placeholders are bound in the order they appear in the text. They are rol,
			// tipo persona, id persona, cuenta, id persona and COMDOM, and changing the query
			// means renumbering these.
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, persona.getRolPrincipal());
			// Persons of type "AE" use the check list rows stored under "PFE". The same mapping is
			// in obtenerDocumentosQueDebeTener, and the two must stay in sync.
			if ("AE".equals(persona.getTipoPersona())) {
				_Stmt.setString(2, "PFE");
			} else {
				_Stmt.setString(2, persona.getTipoPersona());
			}
			_Stmt.setInt( 3, persona.getIdPersona());
			_Stmt.setString( 4, cuenta);
            _Stmt.setInt( 5, persona.getIdPersona());
            _Stmt.setString(6, "COMDOM");
            ResultSet rsRes = _Stmt.executeQuery();
            if (rsRes != null) {
                while (rsRes.next()) {
                    DocumentoPersona docPersona = new DocumentoPersona();
                    docPersona.setIdTipoDocumento(rsRes.getString( "id_tipo_documento"));
                    docPersona.setDescripcion(establecerDescripcion(docPersona.getIdTipoDocumento()));
                    // The identification rows depend on id pais and on age. COMIDEEX is kept only
                    // when id pais is not "48". COMIDMEN is kept only for a minor. A row matched
                    // by one of these three branches but failing its condition is dropped, not
                    // reported as missing.
                    if("COMIDEEX".equals(docPersona.getIdTipoDocumento())) {
                    	//el comprobante de identificacion de extranjero solo aplica si no es mexicano
                        if(!"48".equals(persona.getIdPais())) {
                        	docPersona.setTiene(new Boolean(false));
                        	documentosFaltantes.add(docPersona);
                        }
                    } else if ("COMIDMEX".equals(docPersona.getIdTipoDocumento())){
                    	//si la persona es mexicana y menor de edad, no mostramos este documento comprobante de identificacion
        				if("48".equals(persona.getIdPais()) && !esMenorDeEdad(persona.getIdPersona())) {
        					docPersona.setTiene(new Boolean(false));
                        	documentosFaltantes.add(docPersona);
        				}
        			}
        			else if("COMIDMEN".equals(docPersona.getIdTipoDocumento())) {
        				//si es menor de edad mostramos solo el comprobante con identificacion menor
        				if(esMenorDeEdad(persona.getIdPersona())) {
        					docPersona.setTiene(new Boolean(false));
                        	documentosFaltantes.add(docPersona);
        				}
        			}
                    else{
                    	docPersona.setTiene(new Boolean(false));
                    	documentosFaltantes.add(docPersona);
                    }
                }
                //Obtenemos los documentos que debe tener la PM/PF
                List documentosQueDebeTener = obtenerDocumentosQueDebeTener (_conn, persona, cuenta);
                //Procedemos a obtener los documentos con los que cuenta la persona y llenamos la informacion correspondiente a los mismos
                //AL final en el documentosTiene quedan todos los documentos con los que se cuenta
                obtenerDocumentosQueTiene(_conn, persona, cuenta, documentosTiene,usuario);

                //Ahora verificamos los documentos que tiene contra la lista de los que debe tener (documentosQueDebeTener) la persona/cuenta
                List documentosTieneFinal = verificaDocumentosQueDebeTener(documentosQueDebeTener, documentosTiene);
                // The result lists the missing documents first, then the ones the person has.
                armaDocumentacionFinal(alDocumentos, documentosFaltantes, documentosTieneFinal);
            }
        } catch (SQLException se) {
            throw new ContratacionException("Ocurrió un error al obtener los documentos de la persona [" + se.getMessage() + "]");
        } finally {
            try {
                _conn.close();
            } catch (SQLException sqle) {
                //Imposible cerrar la conexion abierta!
            }
        }
        Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenDocumentos termina");
        return (ArrayList)alDocumentos;
    }
    /**
     * Fills documentosTiene with every document type on record, each marked as held. If none of
     * them is an identification proof, it builds one from the person's own data. That document is
     * added to the list and also registered through registroDocumentacionPersonaBean, so this call
     * can write data as well as read it.
     */
    private void obtenerDocumentosQueTiene(Connection _conn, Persona persona, String cuenta, List documentosTiene,Usuario usuario) throws ContratacionException {
        boolean yaTieneComprobanteIdentificacion = false;
        ComprobanteIdentificacion comprobanteIdentificacion = null;
        StringBuffer query = new StringBuffer("select distinct id_tipo_documento ");
        query.append(" from bup_persona_documento_tmp");
        query.append(" where id_persona = ?");
        // UNION removes duplicates, so a type recorded both for the person and for the account
        // appears once.
        query.append(" union");
        query.append(" select distinct id_tipo_documento");
        query.append(" from bup_expediente_cuenta_contrato");
        query.append(" where no_cuenta = ?");
        query.append(" union");
        query.append(" select distinct id_tipo_documento");
        query.append(" from bup_direccion");
        query.append(" where id_persona = ?");
        query.append(" and id_tipo_documento = ?");

        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setInt(1, persona.getIdPersona());
            _Stmt.setString(2, cuenta);
            _Stmt.setInt(3, persona.getIdPersona());
            _Stmt.setString(4, "COMDOM");
            ResultSet rsRes = _Stmt.executeQuery();
            if (rsRes != null) {
                while (rsRes.next()) {
                    DocumentoPersona docPersona = new DocumentoPersona();
                    docPersona.setIdTipoDocumento(rsRes.getString( "id_tipo_documento"));
                    docPersona.setDescripcion(establecerDescripcion(docPersona.getIdTipoDocumento()));
                    docPersona.setTiene(new Boolean(true));
                    documentosTiene.add(docPersona);
                }
            }
        } catch (SQLException se) {
            throw new ContratacionException("Ocurrió un error al obtener los documentos de la persona [" + se.getMessage() + "]");
        }

        //Verificamos si ya hay un comprobante de Identificacion ya satisfecho ya sea IFE, pasaporte, etc!
        for(int i=0;i<documentosTiene.size();i++){
            DocumentoPersona docPer = (DocumentoPersona)documentosTiene.get(i);
            if("48".equals(persona.getIdPais())){
                if("COMIDEMX".equals(docPer.getIdTipoDocumento())){
                    yaTieneComprobanteIdentificacion = true;
                    break;
                }
                else if ("COMIDMEN".equals(docPer.getIdTipoDocumento())) {
                	yaTieneComprobanteIdentificacion = true;
                    break;

                }
            }else{
                if(("COMIDEEX".equals(docPer.getIdTipoDocumento()))){
                    yaTieneComprobanteIdentificacion = true;
                    break;
                }
            }
        }

        if(!yaTieneComprobanteIdentificacion){
    		// The source is picked by tipo persona ("PM" or not), while the document built below
    		// is picked by whether persona is a PersonaFisica. A null result means nothing is
    		// added or registered.
    		if("PM".equals(persona.getTipoPersona()))
    			comprobanteIdentificacion = obtenerComprobantesDesdePersonaMoral(persona.getIdPersona());
    		else
    			comprobanteIdentificacion = obtenerComprobantesDesdePersonaFisica(persona.getIdPersona());
        }

        if ( !yaTieneComprobanteIdentificacion && comprobanteIdentificacion!= null) {
            DocumentoPersona docPer = new DocumentoPersona();
            //si existe es la identificacion obtenida desde la persona!!
            if(persona instanceof PersonaFisica) {
                docPer.setFechaExpedicionDocumento( comprobanteIdentificacion.getFechaExpideIdentificacion());
                if("48".equals(persona.getIdPais())) {
                    docPer.setIdDocumento(comprobanteIdentificacion.getIdTipoIdentifica());
                    docPer.setNoComprobante(comprobanteIdentificacion.getNoIdentificacion());

                    // Identification ids IE1 and IE2 are filed as COMIDMEN, and any other id is
                    // filed as COMIDEMX.
                    if(!"IE1".equals(docPer.getIdDocumento()) && !"IE2".equals(docPer.getIdDocumento()))
                    	docPer.setIdTipoDocumento("COMIDEMX");
                    else
                    	docPer.setIdTipoDocumento("COMIDMEN");

                    docPer.setDescripcion( establecerDescripcion( docPer.getIdTipoDocumento()));
                }
                // A null id pais matches neither this branch nor the "48" branch, so the document
                // keeps only its issue date and no type.
                if( !"48".equals(persona.getIdPais()) && persona.getIdPais()!=null) {
                    //como no es mexicano le corresponde el comprobante de identificacion de extranjero
                    docPer.setIdDocumento(comprobanteIdentificacion.getIdTipoIdentifica());
                    docPer.setNoComprobante(comprobanteIdentificacion.getNoFormaMigratoria());
                    docPer.setIdTipoDocumento("COMIDEEX");
                    docPer.setDescripcion(establecerDescripcion(docPer.getIdTipoDocumento()));
                }
            }
            //Si no es Persona fisica tomamos datos de la moral!!!
            else {
                // For a company the constitutive deed is used, with the fixed document id EC1 and
                // the deed number as the proof number.
                docPer.setIdTipoDocumento("ESCCONST");
                docPer.setIdDocumento("EC1");
                docPer.setNoComprobante(comprobanteIdentificacion.getNoActaConstitutiva());
                docPer.setFechaExpedicionDocumento(comprobanteIdentificacion.getFechaExpideIdentificacion());
                docPer.setDescripcion(establecerDescripcion( docPer.getIdTipoDocumento()));
            }
            documentosTiene.add(docPer);

            // Links the registered document to the person, the account and the acting user.
            // usuario must not be null here.
            DocumentacionPersona per = new DocumentacionPersona();
            per.setIdPersona(persona.getIdPersona());
            per.setUsuario(usuario.getIdUsuario());
            per.setNoCuenta(cuenta);
            try {
                registroDocumentacionPersonaBean.actualizaDocumento(docPer,per);
            } catch (RemoteException re) {
                throw new ContratacionException("Ocurrió un error al querer actualizar el documento ["+re.getMessage()+"]");
            } catch (ContratacionException ce) {
                throw ce;
            }
        }
    }

    /**
     * Returns the mandatory check list entries for the person's role and type, filtered by id pais
     * and age in the same way as obtenDocumentos. The list is empty when no rows match, and null
     * only if the driver returns no result set.
     */
    private List obtenerDocumentosQueDebeTener(Connection _conn, Persona persona, String cuenta) throws ContratacionException {
        List documentosQueDebeTener = null;

        StringBuffer query = new StringBuffer("select id_tipo_documento");
        query.append(" from bup_check_list");
        query.append(" where id_empresa = 6");
        query.append(" and id_rol = ?");
        query.append(" and id_institucion = 'GENERAL'");
        query.append(" and opcional_obligatorio = 'OBLIGAT'");
        query.append(" and tipo_persona = ?");

        try {
            PreparedStatement _stmt = _conn.prepareStatement(query.toString());
            _stmt.setString(1, persona.getRolPrincipal());
    		if ("AE".equals(persona.getTipoPersona())) {
    			_stmt.setString(2, "PFE");
    		} else {
    			_stmt.setString(2, persona.getTipoPersona());
    		}
            ResultSet rsRes = _stmt.executeQuery();
            if (rsRes != null) {
                documentosQueDebeTener = new ArrayList();
                while (rsRes.next()) {
                		DocumentoPersona docPersona = new DocumentoPersona();
                        String idTipoDoc = rsRes.getString( "id_tipo_documento");
                        if( "COMIDEEX".equals(idTipoDoc)) {
                        	//el comprobante de identificacion de extranjero solo aplica si no es mexicano
                            if(!"48".equals(persona.getIdPais())) {
                                docPersona.setIdTipoDocumento(idTipoDoc);
                            	documentosQueDebeTener.add(docPersona);
                            }
                        }
                    	else if("COMIDMEN".equals(idTipoDoc)) {
            				//si es menor de edad mostramos solo el comprobante con identificacion menor
            				if(esMenorDeEdad(persona.getIdPersona())) {
            					docPersona.setIdTipoDocumento(idTipoDoc);
            					documentosQueDebeTener.add(docPersona);
            				}
            			}
                        else {
							docPersona.setIdTipoDocumento(idTipoDoc);
                        	documentosQueDebeTener.add(docPersona);
                        }
                }
            }
	    } catch (SQLException se) {
            throw new ContratacionException("Ocurrió un error al obtener los documentos que debe tener [" + se.getMessage() + "]");
        }
        return documentosQueDebeTener;
    }
}
