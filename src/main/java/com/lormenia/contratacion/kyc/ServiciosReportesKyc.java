package com.lormenia.contratacion.kyc;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.MedioContacto;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.bean.bup.TarjetaAdicional;
import com.lormenia.bean.bup.Telefono;
import com.lormenia.bean.contratacion.RegisterCustomerDto;
import com.lormenia.bean.kyc.AccionistaMiembroDto;
import com.lormenia.bean.kyc.DatosExclusivosBcoDto;
import com.lormenia.bean.kyc.DatosExclusivosDto;
import com.lormenia.bean.kyc.DatosGeneralesDto;
import com.lormenia.bean.kyc.EncabezadoDto;
import com.lormenia.bean.kyc.PrincipalFuncionarioDto;
import com.lormenia.bean.kyc.ResponsableLegalDto;
import com.lormenia.bean.kyc.SociedadesAsociacionesGeneralDto;
import com.lormenia.bean.kyc.TarjetaDto;
import com.lormenia.bean.operadora.ChequeraOpe;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSession;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaMediosContactoPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaMediosContactoPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSession;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesPersonaSessionHome;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.FormatoInvalidoException;
import com.lormenia.util.Utilerias;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Stateless-style session facade that gathers the data for the KYC reports from the remote person,
 * address, contact, product and relation beans plus direct queries on the bup_ tables.
 */
public class ServiciosReportesKyc extends GenericSessionBean implements SessionBean, ServiciosReportesKyc_oz5hjo_Intf {

	private BusquedaPersonaSession busquedaPersonaCtrl;
	private ConsultaDireccionesPersonaSession direccionesCtrl;
	private ConsultaMediosContactoPersonaSession mediosContactoCtrl;
	private ConsultaProductosPersonaSession consultaProdcutoCtrl;
	private PHXConsultasSession phxConsultasCtrl;
	private ConsultaRelacionesCuentaSession consultaRelacionesCtrl;
	private ConsultaRelacionesPersonaSession consultaRelacionesPersonaBean;
	/**
	 * Every instance writes to the shared "moc" logger, so messages from this bean are not
	 * separated by class name.
	 */
	private static Log log = LogFactory.getLog("moc");

	/**
	 * Creación del EJB, se recuperan las referencias remotas a los diferentes
	 * controladores.
	 */
	public void ejbCreate() throws CreateException {
		// All remote references are resolved once at creation; any lookup or create failure
		// becomes a CreateException carrying only the original message, so the cause's stack trace
		// is not kept.
		try {
			Context initial = new InitialContext();
			BusquedaPersonaSessionHome personaHome = (BusquedaPersonaSessionHome) initial
					.lookup("ejb.BusquedaPersonaSessionRemoteHome");
			this.busquedaPersonaCtrl = personaHome.create();
			ConsultaDireccionesPersonaSessionHome direccionesHome = (ConsultaDireccionesPersonaSessionHome) initial
					.lookup("ejb.ConsultaDireccionesPersonaSessionRemoteHome");
			this.direccionesCtrl = direccionesHome.create();
			ConsultaMediosContactoPersonaSessionHome mediosContactoHome = (ConsultaMediosContactoPersonaSessionHome) initial
					.lookup("ejb.ConsultaMediosContactoPersonaSessionRemoteHome");
			this.mediosContactoCtrl = mediosContactoHome.create();
			ConsultaProductosPersonaSessionHome consultaProdcutoHome = (ConsultaProductosPersonaSessionHome) initial
					.lookup("ejb.ConsultaProductosPersonaSessionRemoteHome");
			this.consultaProdcutoCtrl = consultaProdcutoHome.create();
			PHXConsultasSessionHome phxConsultasHome = (PHXConsultasSessionHome) initial
					.lookup("ejb.PHXConsultasSessionRemoteHome");
			this.phxConsultasCtrl = phxConsultasHome.create();
			ConsultaRelacionesCuentaSessionHome consultasRelacionHome = (ConsultaRelacionesCuentaSessionHome) initial
					.lookup("ejb.ConsultaRelacionesCuentaSessionRemoteHome");
			this.consultaRelacionesCtrl = consultasRelacionHome.create();
			ConsultaRelacionesPersonaSessionHome consultasRelacionPersonaHome = (ConsultaRelacionesPersonaSessionHome) initial
					.lookup("ejb.ConsultaRelacionesPersonaSessionRemoteHome");
			this.consultaRelacionesPersonaBean = consultasRelacionPersonaHome.create();
		} catch (Exception ne) {
			throw new CreateException(ne.getMessage());
		}
	}

	/**
	 * Activación del EJB, se recuperan las referencias remotas a los diferentes
	 * controladores.
	 */
	public void ejbActivate() throws EJBException {
		// Rebuilds the remote references that ejbPassivate drops, so business methods can run
		// again after reactivation.
		try {
			Context initial = new InitialContext();
			BusquedaPersonaSessionHome personaHome = (BusquedaPersonaSessionHome) initial
					.lookup("ejb.BusquedaPersonaSessionRemoteHome");
			this.busquedaPersonaCtrl = personaHome.create();
			ConsultaDireccionesPersonaSessionHome direccionesHome = (ConsultaDireccionesPersonaSessionHome) initial
					.lookup("ejb.ConsultaDireccionesPersonaSessionRemoteHome");
			this.direccionesCtrl = direccionesHome.create();
			ConsultaMediosContactoPersonaSessionHome mediosContactoHome = (ConsultaMediosContactoPersonaSessionHome) initial
					.lookup("ejb.ConsultaMediosContactoPersonaSessionRemoteHome");
			this.mediosContactoCtrl = mediosContactoHome.create();
			ConsultaProductosPersonaSessionHome consultaProdcutoHome = (ConsultaProductosPersonaSessionHome) initial
					.lookup("ejb.ConsultaProductosPersonaSessionRemoteHome");
			this.consultaProdcutoCtrl = consultaProdcutoHome.create();
			PHXConsultasSessionHome phxConsultasHome = (PHXConsultasSessionHome) initial
					.lookup("ejb.PHXConsultasSessionRemoteHome");
			this.phxConsultasCtrl = phxConsultasHome.create();
			ConsultaRelacionesCuentaSessionHome consultasRelacionHome = (ConsultaRelacionesCuentaSessionHome) initial
					.lookup("ejb.ConsultaRelacionesCuentaSessionRemoteHome");
			this.consultaRelacionesCtrl = consultasRelacionHome.create();
		} catch (Exception ne) {
			throw new EJBException(ne.getMessage());
		}
	}

	/**
	 * Liberación del bean, se liberan las referencias actuales
	 */
	public void ejbPassivate() {
		// Remote references are not kept across passivation; they are set to null here and
		// recreated in ejbActivate.
		this.busquedaPersonaCtrl = null;
		this.direccionesCtrl = null;
		this.mediosContactoCtrl = null;
		this.consultaProdcutoCtrl = null;
		this.phxConsultasCtrl = null;
		this.consultaRelacionesCtrl = null;
	}

	/**
	 * Remover el bean, se liberan las referencias actuales
	 */
	public void ejbRemove() {
		this.busquedaPersonaCtrl = null;
		this.direccionesCtrl = null;
		this.mediosContactoCtrl = null;
		this.consultaProdcutoCtrl = null;
		this.phxConsultasCtrl = null;
		this.consultaRelacionesCtrl = null;
	}

	/**
	 * Se recuperan los datos para el header del cuestionario (CI). El folio se deja
	 * vacío cuando no es numérico
	 * 
	 * @param datos, encabezado a completar
	 * @param rim,   identificador del cliente
	 * @return, el encabezado con el folio del cuestionario
	 * @exception ContratacionException
	 */
	public EncabezadoDto datosHeader(EncabezadoDto datos, int rim) throws ContratacionException {
		// Remote and PHX failures are wrapped in ContratacionException; a non-numeric folio is not
		// treated as an error.
		try {
			String folioCuestionario = "";
			try {
				RegisterCustomerDto registerDto = this.phxConsultasCtrl
						.PHX_obtieneFolioCuestionarioIdentidad(new Integer(rim));
				String temp = registerDto.getFolioCI();
				// Parsing and re-printing normalizes the folio, e.g. " 00123 " becomes "123". A
				// null or blank folio makes parseInt throw, which leaves the folio as "".
				folioCuestionario = "" + Integer.parseInt((temp != null) ? temp.trim() : "");
			} catch (NumberFormatException nfe) {

			}
			datos.setFolioCuestionario(folioCuestionario);
			return datos;
		} catch (RemoteException e) {
			throw new ContratacionException("Ocuirrió un error al obtener datosHeader [" + e.getMessage() + "]");
		} catch (PHXConsultasExcepcion e) {
			throw new ContratacionException("Ocuirrió un error al obtener datosHeader [" + e.getMessage() + "]");
		}
	}

	/**
	 * Método para obtener el DTO que contiene los datos generales de una persona
	 * 
	 * @param usuario, usuario que realiza la consulta
	 * @param idPersona,
	 *            identificador de la persona consultada
	 * @param noCuentaEje,
	 *            número de cuenta en operadora bajo la cual el cliente aparece con
	 *            algún rol
	 * @param idRolTarjeta
	 *            Rol jugado por la persona en una cuenta de tarjetas
	 * @return, DatosGeneralesDto con los datos de la persona, y sus relaciones con
	 *          la información de la tarjeta
	 * @exception
	 *                ContratacionException
	 */
	public DatosGeneralesDto datosGenerales(Usuario usuario, int idPersona, String noCuentaEje, String idRolTarjeta)
			throws ContratacionException {
		// When the person is not a PersonaFisica this empty DTO is returned with nothing filled
		// in.
		DatosGeneralesDto datosGen = new DatosGeneralesDto();
		try {
			Persona persona = busquedaPersonaCtrl.buscaPersonaPorId(usuario, idPersona);
			if (persona instanceof PersonaFisica) {
				datosGen.setPersonaFisica((PersonaFisica) persona);
				// The first registered address is used only when the person carries none of its
				// own.
				if (!persona.getTieneDireccion()) {
					persona.setDireccion(obtenPrimeraDireccion(persona, usuario));
				}
				// Any non-blank country other than "48" triggers a second address lookup to find
				// an address in that same country; null or blank countries skip it.
				if (persona.getIdPais() != null && persona.getIdPais().trim().length() > 0
						&& !persona.getIdPais().trim().equals("48")) {
					ArrayList direcciones = (ArrayList) this.direccionesCtrl.obtenDirecciones(usuario, persona, 0);
					datosGen.setDirExtranjera(obtenDireccionExtranjera(direcciones, persona.getIdPais()));
				}
				ArrayList tels = this.mediosContactoCtrl.obtenTelefonos(idPersona);
				datosGen.setTelefonosPersona(obtenTelsParticular(tels));
				// Type "12" is preferred; type "18" is tried only when no "12" phone exists.
				datosGen.setCelularPersona(obtenTelefono(tels, "12"));
				if (datosGen.getCelularPersona() == null) {
					datosGen.setCelularPersona(obtenTelefono(tels, "18"));
				}
				ArrayList medios = this.mediosContactoCtrl.obtenMediosContacto(idPersona);
				datosGen.setEmailPersona(obtenEmail(medios));
				// Fills puesto, sueldo and empresaDondeTrabaja; the employer phones below depend
				// on empresaDondeTrabaja being set here.
				obtenEmpresaDondeTrabaja(datosGen, usuario);
				if (datosGen.getEmpresaDondeTrabaja() != null) {
					ArrayList telsE = this.mediosContactoCtrl
							.obtenTelefonos(datosGen.getEmpresaDondeTrabaja().getIdPersona());
					datosGen.setTelefonosEmpresa(obtenTelsParticular(telsE));
					datosGen.setFaxEmpresa(obtenTelefono(telsE, "14"));
				}
				// Card data is skipped when noCuentaEje or idRolTarjeta is null, as
				// obtenRelaciones passes.
				obtenDatosTarjeta(datosGen, idPersona, noCuentaEje, idRolTarjeta);
			}
			return datosGen;
		} catch (RemoteException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener datosGenerales [" + e.getMessage() + "]");
		}
	}

	/**
	 * Dada una lista de direcciones se recupera la primera dirección cuyo país
	 * coincide con idPais
	 * 
	 * @param alDirecciones,
	 *            ArrayList que contiene una lista de direcciones de una persona.
	 * @param idPais,
	 *            país buscado
	 * @return, Dirección en el país indicado, o null si no existe
	 */
	private Direccion obtenDireccionExtranjera(ArrayList alDirecciones, String idPais) {
		Direccion dirExt = null;
		// Null or empty list, or no address in the requested country, both give null.
		if (alDirecciones == null || alDirecciones.size() < 1) {
			return null;
		}
		for (int i = 0; i < alDirecciones.size(); i++) {
			dirExt = (Direccion) alDirecciones.get(i);
			// Comparison is exact, with no trimming, unlike the trimmed country check in the
			// callers.
			if (dirExt.getIdPais() != null && dirExt.getIdPais().equals(idPais)) {
				return dirExt;
			}
		}
		return null;
	}

	/**
	 * Obtiene la primera dirección existente de una persona
	 * 
	 * @param _persona
	 *            Persona de la cual se recuperará su dirección
	 * @return La primera dirección de la persona
	 */
	private Direccion obtenPrimeraDireccion(Persona _persona, Usuario usuario) {
		Direccion dir = null;
		ArrayList alDirecciones = null;
		try {
			// Any failure is printed and swallowed, so callers always receive a Direccion, empty
			// when nothing is found.
			alDirecciones = (ArrayList) this.direccionesCtrl.obtenDirecciones(usuario, _persona, 0);
			if (alDirecciones == null || alDirecciones.size() < 1) {
				return new Direccion();
			}
			dir = (Direccion) alDirecciones.get(0);
			return dir;
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (ContratacionException e) {
			e.printStackTrace();
		}
		return new Direccion();
	}

	/**
	 * Obtiene el primer teléfono particular, entre los dos primeros del array
	 * tels, que no sea fax ni celular
	 * 
	 * @param tels
	 *            Teléfonos de un cliente
	 * @return teléfono formateado, o null si no hay teléfonos
	 */
	private String obtenTelsParticular(ArrayList tels) {
		// Returns null only for a null or empty list; when the first two entries are all excluded
		// types the result is "".
		if (tels == null || tels.size() < 1) {
			return null;
		}
		String telefonosCasa = "";
		Telefono telTemp = null;
		// Only the first two phones are inspected, and the loop stops at the first one whose type
		// is neither "14" nor "12". Example: NIR 55, number 12345678, extension 9 gives "(55)
		// 12345678 9".
		for (int i = 0; i < tels.size() && i < 2; i++) {
			telTemp = (Telefono) tels.get(i);
			if (telTemp.getIdTipoTelefono() != null && !telTemp.getIdTipoTelefono().equals("14")
					&& !telTemp.getIdTipoTelefono().equals("12")) {
				telefonosCasa = telefonosCasa + "(" + Utilerias.nuloAStr(telTemp.getNir()) + ") "
						+ Utilerias.nuloAStr(telTemp.getNumeroLocal()) + " "
						+ Utilerias.nuloAStr(telTemp.getExtension());
				break;
			}
		}
		return telefonosCasa;
	}

	/**
	 * Obtiene el primer teléfono que coincida con el tipo especificado
	 * 
	 * @param tels
	 *            teléfonos de un cliente
	 * @param tipoTelefono
	 *            Tipo de teléfono que se desea obtener
	 * @return primer teléfono que coincide con el tipo especificado
	 */
	private Telefono obtenTelefono(ArrayList tels, String tipoTelefono) {
		Telefono telTemp = null;
		// First match in list order wins; null type codes never match.
		if (tels == null || tels.size() < 1) {
			return null;
		}
		for (int i = 0; i < tels.size(); i++) {
			telTemp = (Telefono) tels.get(i);
			if (telTemp.getIdTipoTelefono() != null && telTemp.getIdTipoTelefono().equals(tipoTelefono)) {
				return telTemp;
			}
		}
		return null;
	}

	/**
	 * Obtiene el correo electrónico del cliente
	 * 
	 * @param mediosC
	 *            Lista de medios de contacto del cliente
	 * @return el medio de contacto de tipo correo electrónico
	 */
	private MedioContacto obtenEmail(ArrayList mediosC) {
		MedioContacto medioC = null;
		if (mediosC == null || mediosC.size() < 1) {
			return null;
		}
		for (int i = 0; i < mediosC.size(); i++) {
			medioC = (MedioContacto) mediosC.get(i);
			// Either type "3" or type "4" counts as e-mail; the first one in list order is
			// returned.
			if (medioC.getIdTipoMedioContacto() != null && (medioC.getIdTipoMedioContacto().equals("3")
					|| medioC.getIdTipoMedioContacto().equals("4"))) {
				return medioC;
			}
		}
		return null;
	}

	/**
	 * Obtiene la empresa donde trabaja la persona
	 * 
	 * @param datosGen
	 *            Datos generales ya recuperados para el empleado, al datosGen se
	 *            añadirá la información de la empresa obtenida y del puesto
	 * @param usuario
	 *            usuario que realiza la consulta
	 */
	private void obtenEmpresaDondeTrabaja(DatosGeneralesDto datosGen, Usuario usuario) throws ContratacionException {
		int idPersonaEmpresa = 0;
		// The connection is returned to OracleConnection in finally on every path, including the
		// early exceptions.
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		Statement stmt = null;
		ResultSet rs = null;
		String qry = "select i.id_persona_1, i.id_persona_2, i.id_tipo_relacion, t.descripcion from bup_instancia_relacion i, bup_tipo_relacion t "
				+ "where i.id_persona_2 = " + datosGen.getPersonaFisica().getIdPersona() + " "
				+ "and i.id_tipo_relacion = t.id_tipo_relacion " + "and t.id_grupo_relacion = " + "2";
		try {
			log.debug(qry);
			stmt = conn.createStatement();
			rs = stmt.executeQuery(qry);
			// Only the first relation row is read; puesto comes from that row and sueldo is always
			// reset to "".
			if (rs.next()) {
				idPersonaEmpresa = rs.getInt("id_persona_1");
				datosGen.setPuesto(rs.getString("descripcion"));
				datosGen.setSueldo("");
			}
			// idPersonaEmpresa stays 0 when no row matched, so no employer lookup is made.
			if (idPersonaEmpresa > 0) {
				Persona persona = busquedaPersonaCtrl.buscaPersonaPorId(usuario, idPersonaEmpresa);
				// A related person that is not a PersonaMoral is ignored, leaving
				// empresaDondeTrabaja null.
				if (persona instanceof PersonaMoral) {
					PersonaMoral pm = (PersonaMoral) persona;
					if (!pm.getTieneDireccion()) {
						pm.setDireccion(obtenPrimeraDireccion(pm, usuario));
					}
					datosGen.setEmpresaDondeTrabaja(pm);
				}
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener datosEmpresaDondeTrabaja [" + e.getMessage() + "]");
		} catch (RemoteException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener datosEmpresaDondeTrabaja [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Obtiene los datos de la tarjeta asociada al cliente
	 * 
	 * @param datosG
	 *            Datos del cliente
	 * @param idPersona
	 *            Identificador del cliente
	 * @param noCuentaEje
	 *            número de cuenta en operadora bajo la cual el cliente aparece con
	 *            algún rol
	 * @param idRolTarjeta
	 *            Rol jugado por la persona en una cuenta de tarjetas
	 */
	private void obtenDatosTarjeta(DatosGeneralesDto datosG, int idPersona, String noCuentaEje, String idRolTarjeta)
			throws ContratacionException {

		// Both values are required to bind the two query parameters; without them no card data is
		// set.
		if (noCuentaEje == null || idRolTarjeta == null) {
			return;
		}

		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// Role "TAH" additionally restricts the query to cards flagged titular_adicional = 'T'.
		String titularAdicional = idRolTarjeta.equals("TAH") ? " and t.titular_adicional = 'T' " : "";
		String qry = "select t.embozo, r.no_cuenta, p.id_tipo_cuenta, t.formato, p.status, t.limite_disposicion, t.titular_adicional from"
				+ "\tbup_cuenta_contrato p, bup_persona_cuenta_rol r, bup_tarjeta t where"
				+ "\tp.cuenta_eje = ? " + "and\tp.id_tipo_cuenta = '" + "TDD10"
				+ "' " + "and\t(p.status='" + "ACTIVA" + "' " + "or\tp.status = '" + "INACTIVA" + "') "
				+ "and\tr.no_cuenta = p.no_cuenta " + "and\tr.id_rol = ? "
				+ "and\tr.id_persona = " + idPersona + " " + "and\tt.no_tarjeta = p.no_cuenta "
				+ "and\tt.formato in ('" + "C" + "', '"
				+ "M" + "') " + titularAdicional
				+ "order by t.formato, p.status";
		try {
			stmt = conn.prepareStatement(qry);
			stmt.setString(1, noCuentaEje);
			stmt.setString(2, idRolTarjeta);
			rs = stmt.executeQuery();
			// Each row overwrites the slot for its format, so only the last row per format
			// survives. Rows are ordered by formato, status, so an "INACTIVA" card replaces an
			// "ACTIVA" one of the same format.
			while (rs.next()) {
				TarjetaDto tarjeta = new TarjetaDto();
				tarjeta.setNombreEnLaTarjeta(rs.getString("embozo"));
				String formato = rs.getString("formato");
				tarjeta.setFormatoTarjeta(formato);
				// getInt returns 0 for a NULL column, so a missing limit is shown as "0".
				tarjeta.setLimiteDisposicion("" + rs.getInt("limite_disposicion"));
				// Format match is case-insensitive; anything other than M or C falls into the
				// normal card slot.
				if (formato != null && formato.equalsIgnoreCase("M")) {
					tarjeta.setDescFormatoTarjeta("Tarjeta Mini");
					datosG.setTarjetaMini(tarjeta);
				} else if (formato != null && formato.equalsIgnoreCase("C")) {
					tarjeta.setDescFormatoTarjeta("Tarjeta con Chip");
					datosG.setTarjetaChip(tarjeta);
				} else {
					tarjeta.setDescFormatoTarjeta("Tarjeta Normal");
					datosG.setTarjetaNormal(tarjeta);
				}
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener datosEmpresaDondeTrabaja [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}

	}

	/**
	 * Obtiene los datos exclusivos al banco de una persona
	 * 
	 * @param persona
	 *            persona consultada
	 * @param cuenta
	 *            número de cuenta en el banco
	 * @return DatosExclusivosBcoDto con la cuenta en banco
	 */
	public DatosExclusivosBcoDto datosExclusivosBco(Persona persona, String cuenta) throws ContratacionException {
		DatosExclusivosBcoDto datos = new DatosExclusivosBcoDto();
		try {
			// The product returned for the account is cast to CuentaBancoEje; another product type
			// would raise ClassCastException.
			CuentaBancoEje bancoEje = (CuentaBancoEje) this.consultaProdcutoCtrl.obtenProductoBanco(persona, cuenta);
			datos.setDatosExclusivos(bancoEje);
			return datos;
		} catch (RemoteException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener los datosExclusivosBco [" + e.getMessage() + "]");
		}
	}

	/**
	 * Obtiene la lista de cuentas de abono (CLABE o cheques) asociadas a una cuenta
	 * en operadora
	 * 
	 * @param cuenta
	 *            número de cuenta en operadora
	 * @param stTipoCuenta
	 *            tipo de la cuenta; con OPE10 se omiten las cuentas de 12
	 *            posiciones que inician con 8
	 * @return DatosExclusivosDto lista de cuentas en bancos
	 */
	public DatosExclusivosDto datosExclusivos(String cuenta, String stTipoCuenta) throws ContratacionException {
		ArrayList chequeras = new ArrayList();
		DatosExclusivosDto datos = new DatosExclusivosDto();
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String qry = "select a.cuenta_retiro, a.titular_abono, a.id_banco, b.nombre_corto, "
				+ "a.sucursal_cta_abono, a.cuenta_abono from bup_cuenta_abono a, bup_banco b where a.id_banco = b.id_banco "
				+ "and a.cuenta_retiro = ? " + "and a.tipo_cuenta_abono in ('" + "CLABE"
				+ "','" + "CHEQUES" + "')";
		try {
			stmt = conn.prepareStatement(qry);
			stmt.setString(1, cuenta);
			rs = stmt.executeQuery();
			while (rs.next()) {
				// For "OPE10" accounts an entry is skipped when cuenta_abono starts with "8" and
				// has 12 characters after trimming, e.g. "812345678901" is skipped while "81234"
				// is kept. Null cuenta_abono and all other account types are always kept.
				if (!"OPE10".equals(stTipoCuenta)
						|| rs.getString("cuenta_abono") == null
						|| (!(rs.getString("cuenta_abono").startsWith("8")
								&& rs.getString("cuenta_abono").trim().length() == 12))) {
					ChequeraOpe chOpe = new ChequeraOpe();
					chOpe.setNombreTitular(rs.getString("titular_abono"));
					chOpe.setNombreBanco(rs.getString("nombre_corto"));
					chOpe.setSucursal(rs.getString("sucursal_cta_abono"));
					chOpe.setCuentaBanco(rs.getString("cuenta_abono"));
					chequeras.add(chOpe);
				}
			}
			// The report never receives an empty list; a single placeholder row with the
			// no-information text stands in.
			if (chequeras.size() < 1) {
				ChequeraOpe chOpe = new ChequeraOpe();
				chOpe.setNombreTitular("No existe información registrada para este elemento.");
				chequeras.add(chOpe);
			}
			datos.setChequeras(chequeras);
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener los datosExclusivos [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		return datos;
	}

	/**
	 * Obtiene la información del beneficiario
	 * 
	 * @param idBeneficiario
	 *            identificador del beneficiario
	 * @param idTitular
	 *            identificador del titular, necesario para determinar el parentesco
	 * @return DatosGeneralesDto con los datos del beneficiario
	 */
	private DatosGeneralesDto datosBeneficiario(Usuario usuario, int idBeneficiario, int idTitular)
			throws ContratacionException {
		DatosGeneralesDto datosBenef = new DatosGeneralesDto();
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		Statement stmt = null;
		ResultSet rs = null;
		// The relation is searched in both directions between beneficiary and titular, limited to
		// relation group 1.
		String qry = "select r.id_tipo_relacion, t.descripcion from bup_instancia_relacion r, bup_tipo_relacion t "
				+ "where (id_persona_1 = " + idBeneficiario + " and id_persona_2 = " + idTitular + " "
				+ "or id_persona_1 = " + idTitular + " and id_persona_2 = " + idBeneficiario + ") "
				+ "and r.id_tipo_relacion = t.id_tipo_relacion " + "and t.id_grupo_relacion = " + "1";
		try {
			Persona persona = busquedaPersonaCtrl.buscaPersonaPorId(usuario, idBeneficiario);
			// The beneficiary's own address is replaced by the first registered one when it has
			// none.
			if (!persona.getTieneDireccion()) {
				persona.setDireccion(obtenPrimeraDireccion(persona, usuario));
			}
			if (persona instanceof PersonaFisica) {
				datosBenef.setPersonaFisica((PersonaFisica) persona);
			}
			stmt = conn.createStatement();
			rs = stmt.executeQuery(qry);
			// When several relations match, the last row's description becomes the parentesco.
			while (rs.next()) {
				datosBenef.setParentesco(rs.getString("descripcion"));
			}
			rs.close();
			stmt.close();
		} catch (RemoteException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener datosBeneficiario [" + e.getMessage() + "]");
		} catch (SQLException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener datosBeneficiario [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		return datosBenef;
	}

	/**
	 * Obtiene la lista con los beneficiarios del cliente correspondientes a una
	 * cuenta
	 * 
	 * @param cuenta
	 *            Cuenta correspondiente a los beneficiarios
	 * @param idPersonaTit
	 *            Identificador del titular de la cuenta
	 * @return ArrayList con los datos de los beneficiarios (DatosGeneralesDto)
	 */
	public ArrayList obtenBeneficiarios(Usuario usuario, CuentaContrato cuenta, int idPersonaTit)
			throws ContratacionException {
		ArrayList relaciones = null;
		ArrayList beneficiarios = new ArrayList();
		RelacionCuentaPersona relacion = null;
		try {
			relaciones = consultaRelacionesCtrl.obtenRelacionesCuenta(cuenta);
			if (relaciones != null && relaciones.size() > 0) {
				for (int i = 0; i < relaciones.size(); i++) {
					relacion = (RelacionCuentaPersona) relaciones.get(i);
					// Only role "BEN" entries with a positive person id are reported; the
					// participation is copied as text into porcentaje.
					if (relacion.getIdRol().equals("BEN") && relacion.getIdPersona() > 0) {
						DatosGeneralesDto dgDto = datosBeneficiario(usuario, relacion.getIdPersona(), idPersonaTit);
						dgDto.setPorcentaje(relacion.getParticipacion() + "");
						beneficiarios.add(dgDto);
					}
				}
			}
		} catch (RemoteException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener lista de Beneficiarios [" + e.getMessage() + "]");
		}
		// An empty result is replaced by one placeholder whose paterno holds the no-information
		// text.
		if (beneficiarios.size() < 1) {
			DatosGeneralesDto ben = new DatosGeneralesDto();
			ben.getPersonaFisica().setPaterno("No existe información registrada para este elemento.");
			beneficiarios.add(ben);
		}
		return beneficiarios;
	}

	/**
	 * Obtiene las relaciones de beneficiario final con los productos del cliente
	 * 
	 * @param cuenta
	 *            Cuenta correspondiente a los beneficiarios
	 * @return ArrayList con los datos de los beneficiarios finales (DatosGeneralesDto)
	 */
	public ArrayList obtenBeneficiariosFinales(Usuario usuario, CuentaContrato cuenta) throws ContratacionException {
		try {
			// The cause's message is nested inside a new message; the original exception is not
			// attached.
			return obtenRelaciones(usuario, cuenta, "BENF");
		} catch (ContratacionException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener lista de Beneficiarios Finales [" + e.getMessage() + "]");
		}
	}

	/**
	 * Obtiene la lista de cotitulares de la cuenta
	 * 
	 * @param cuenta
	 *            Cuenta consultada
	 * @return La lista de cotitulares como ArrayList
	 */
	public ArrayList obtenCotitulares(Usuario usuario, CuentaContrato cuenta) throws ContratacionException {
		try {
			return obtenRelaciones(usuario, cuenta, "COT");
		} catch (ContratacionException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener lista de cotitulares [" + e.getMessage() + "]");
		}
	}

	/**
	 * Obtiene el titular de la cuenta
	 * 
	 * @param cuenta
	 *            Cuenta consultada
	 * @return El titular como ArrayList
	 */
	public ArrayList obtenTitular(Usuario usuario, CuentaContrato cuenta) throws ContratacionException {
		try {
			return obtenRelaciones(usuario, cuenta, "TIT");
		} catch (ContratacionException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener lista de titulares [" + e.getMessage() + "]");
		}
	}

	/**
	 * Obtiene la lista de personas con el rol indicado en la cuenta
	 * 
	 * @param cuenta
	 *            Cuenta consultada
	 * @param sIdRol
	 *            Rol buscado
	 * @return La lista de personas (DatosGeneralesDto) como ArrayList
	 */
	public ArrayList obtenRelaciones(Usuario usuario, CuentaContrato cuenta, String sIdRol)
			throws ContratacionException {
		// Unlike obtenBeneficiarios, an empty result is returned as an empty list with no
		// placeholder row.
		ArrayList alTemp = null;
		ArrayList relaciones = new ArrayList();
		RelacionCuentaPersona relacion = null;
		try {
			alTemp = consultaRelacionesCtrl.obtenRelacionesCuenta(cuenta);
			if (alTemp != null && alTemp.size() > 0) {
				for (int i = 0; i < alTemp.size(); i++) {
					relacion = (RelacionCuentaPersona) alTemp.get(i);
					if (relacion.getIdRol().equals(sIdRol) && relacion.getIdPersona() > 0) {
						// Null card arguments make datosGenerales skip the card query for every
						// related person.
						DatosGeneralesDto dgDto = datosGenerales(usuario, relacion.getIdPersona(), null, null);
						dgDto.setPorcentaje(relacion.getParticipacion() + "");
						relaciones.add(dgDto);
					}
				}
			}
			return relaciones;
		} catch (RemoteException e) {
			throw new ContratacionException(e.getMessage());
		}
	}

	/**
	 * Obtiene las relaciones de una persona del tipo indicado
	 */
	public ArrayList obtenRelaciones(int idPersona, int tipoRes) throws ContratacionException {
		ArrayList relaciones = new ArrayList();
		try {
			// The list returned remotely replaces the empty default, so its nullness depends on
			// the remote bean.
			relaciones = (ArrayList) consultaRelacionesPersonaBean.obtenRelaciones(idPersona, tipoRes);
		} catch (RemoteException e) {
			throw new ContratacionException(e.getMessage());
		}
		return relaciones;
	}

	/**
	 * Completa pp con el nombre y la nacionalidad del apoderado, usando la conexión
	 * recibida
	 */
	public SociedadesAsociacionesGeneralDto ApoderadoSociedades(int idPersona, SociedadesAsociacionesGeneralDto pp,
			Connection conn) throws ContratacionException {
		// Uses the caller's connection and never closes it; the caller owns it and must keep it
		// open until this returns.
		Statement stmt = null;
		ResultSet rs = null;
		String qry = "select a.DESCRIPCION, b.NOMBRE_CORTO, b.NOMBRE_COMERCIAL, c.DESCRIPCION, c.NACIONALIDAD "
				+ "from BUP_TIPO_RELACION a, BUP_PERSONA b, BUP_PAIS c "
				+ "where b.ID_PERSONA=" + idPersona + " and b.ID_PAIS=c.ID_PAIS and a.ID_TIPO_RELACION in(5,6,7)";
		try {
			stmt = conn.createStatement();
			rs = stmt.executeQuery(qry);
			// Only the first row is read; apoderado and nacionalidad stay unchanged when nothing
			// matches.
			if (rs.next()) {
				pp.setApoderado(rs.getString("NOMBRE_CORTO"));
				pp.setNacionalidad(rs.getString("NACIONALIDAD"));
			}
			rs.close();
			stmt.close();
		} catch (SQLException s) {
			throw new ContratacionException(
					"Sql---->Ocurrió un error al obtener datos del apoderado  [" + s.getMessage() + "]");
		}
		return pp;
	}

	/**
	 * Obtiene las sociedades relacionadas (tipo de relación 17) con la persona
	 */
	public ArrayList datosSociedades(int idPersona) throws ContratacionException {
		ArrayList sociedades = new ArrayList();
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		Statement stmt = null;
		ResultSet rs = null;
		String qry = "select b.NOMBRE_CORTO, b.RFC, c.DESCRIPCION, d.DESCRIPCION from BUP_INSTANCIA_RELACION a, "
				+ "BUP_PERSONA b, BUP_SECTOR_ECONOMICO c, BUP_ACTIVIDAD_ECONOMICA d where a.ID_PERSONA_1="
				+ idPersona + " AND a.ID_TIPO_RELACION=17 and a.ID_PERSONA_2=b.ID_PERSONA  "
				+ "and b.ID_SECTOR=c.ID_SECTOR and b.ID_ACTIVIDAD=d.ID_ACTIVIDAD";
		try {
			// The same connection is passed to ApoderadoSociedades inside the loop, so it may only
			// be closed in finally after iteration ends.
			stmt = conn.createStatement();
			rs = stmt.executeQuery(qry);
			while (rs.next()) {
				SociedadesAsociacionesGeneralDto pp = new SociedadesAsociacionesGeneralDto();
				pp.setRazonSocial(rs.getString("NOMBRE_CORTO"));
				pp.setRfc(rs.getString("RFC"));
				pp.setGiro(rs.getString("DESCRIPCION"));
				pp.setActividad(rs.getString(4));
				// The apoderado lookup uses the queried person's id, so every society row receives
				// the same apoderado and nationality.
				pp = ApoderadoSociedades(idPersona, pp, conn);
				sociedades.add(pp);
			}
			rs.close();
			stmt.close();
		} catch (SQLException s) {
			throw new ContratacionException(
					"Sql---->Ocurrió un error al obtener datos Sociedades [" + s.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		return sociedades;
	}

	/**
	 * Obtiene la información relacionada con el cónyuge de una persona
	 * 
	 * @param idPersona,
	 *            identificador de la persona consultada
	 * @return DatosGeneralesDto con la información del cónyuge
	 */
	public DatosGeneralesDto datosConyugePF(Usuario usuario, int idPersona) throws ContratacionException {
		DatosGeneralesDto dg = new DatosGeneralesDto();
		int idRelacion = 0;
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		Statement stmt = null;
		ResultSet rs = null;
		// Relation type 12 is queried; with several rows the last id read wins.
		String qry = "select id_persona_2, id_tipo_relacion from bup_instancia_relacion where id_persona_1 = "
				+ idPersona + " " + "and id_tipo_relacion = " + 12;
		try {
			stmt = conn.createStatement();
			rs = stmt.executeQuery(qry);
			while (rs.next()) {
				idRelacion = rs.getInt("id_persona_2");
			}
			rs.close();
			stmt.close();
			if (idRelacion > 0) {
				Persona persona = busquedaPersonaCtrl.buscaPersonaPorId(usuario, idRelacion);
				// The PersonaFisica is fetched separately and then given the address, nationality
				// and activity from the general lookup.
				PersonaFisica pf = busquedaPersonaCtrl.buscaPersonaFisica(new Integer(persona.getIdPersona()));
				pf.setDireccion(persona.getDireccion());
				pf.setNacionalidad(persona.getNacionalidad());
				pf.setDescActividad(persona.getDescActividad());
				System.out.println("idPersona: " + persona.getIdPersona());
				dg.setPersonaFisica(pf);
				ArrayList medios = this.mediosContactoCtrl.obtenMediosContacto(idRelacion);
				dg.setEmailPersona(obtenEmail(medios));
				ArrayList telsE = this.mediosContactoCtrl.obtenTelefonos(idRelacion);
				dg.setTelefonosPersona(obtenTelsParticular(telsE));
				// This replaces the address set a few lines above; obtenDireccion returns null
				// when its lookup fails with a level 1 error.
				pf.setDireccion(obtenDireccion(idRelacion));
			} else {
				// With no related person, the placeholder text is written into paterno of the
				// default PersonaFisica.
				dg.getPersonaFisica().setPaterno("No existe información registrada para este elemento.");
			}
		} catch (RemoteException e) {
			throw new ContratacionException(
					"remote--------Ocurrió un error al obtener datosConyuge [" + e.getMessage() + "]");
		} catch (SQLException e) {
			throw new ContratacionException(
					"sql*********Ocurrió un error al obtener datosConyuge [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		System.out.println("email {ServiciosReportes: " + dg.getEmailPersona());
		return dg;
	}

	/**
	 * Obtiene la información relacionada con el cónyuge de una persona
	 * 
	 * @param idPersona,
	 *            identificador de la persona consultada
	 * @return DatosGeneralesDto con la información del cónyuge
	 */
	public DatosGeneralesDto datosConyuge(Usuario usuario, int idPersona) throws ContratacionException {
		DatosGeneralesDto datosRelacion = new DatosGeneralesDto();
		int idRelacion = 0;
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		Statement stmt = null;
		ResultSet rs = null;
		String qry = "select id_persona_2, id_tipo_relacion from bup_instancia_relacion where id_persona_1 = "
				+ idPersona + " " + "and id_tipo_relacion = " + 12;
		try {
			stmt = conn.createStatement();
			rs = stmt.executeQuery(qry);
			while (rs.next()) {
				idRelacion = rs.getInt("id_persona_2");
			}
			rs.close();
			stmt.close();
			// The related person is cast to PersonaFisica; a PersonaMoral here raises
			// ClassCastException.
			if (idRelacion > 0) {
				Persona persona = busquedaPersonaCtrl.buscaPersonaPorId(usuario, idRelacion);
				datosRelacion.setPersonaFisica((PersonaFisica) persona);
				ArrayList medios = this.mediosContactoCtrl.obtenMediosContacto(idRelacion);
				datosRelacion.setEmailPersona(obtenEmail(medios));
				ArrayList telsE = this.mediosContactoCtrl.obtenTelefonos(idRelacion);
				datosRelacion.setTelefonosEmpresa(obtenTelsParticular(telsE));
			} else {
				datosRelacion.getPersonaFisica().setPaterno("No existe información registrada para este elemento.");
			}
		} catch (RemoteException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener datosConyuge [" + e.getMessage() + "]");
		} catch (SQLException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener datosConyuge [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		return datosRelacion;
	}

	/**
	 * Obtiene la información de un dependiente económico
	 * 
	 * @param idRelacion,
	 *            identificador del dependiente económico
	 * @return DatosGeneralesDto con la información del dependiente económico
	 */
	private DatosGeneralesDto obtenDependienteEco(Usuario usuario, int idRelacion) throws ContratacionException {
		DatosGeneralesDto datosRelacion = new DatosGeneralesDto();
		try {
			Persona persona = busquedaPersonaCtrl.buscaPersonaPorId(usuario, idRelacion);
			// The person's address always comes from obtenDireccion, even when the lookup already
			// carried one.
			persona.setDireccion(obtenDireccion(idRelacion));
			datosRelacion.setPersonaFisica((PersonaFisica) persona);
			ArrayList medios = this.mediosContactoCtrl.obtenMediosContacto(idRelacion);
			datosRelacion.setEmailPersona(obtenEmail(medios));
			ArrayList telsE = this.mediosContactoCtrl.obtenTelefonos(idRelacion);
			datosRelacion.setTelefonosPersona(obtenTelsParticular(telsE));
		} catch (RemoteException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener datosConyuge [" + e.getMessage() + "]");
		}
		return datosRelacion;
	}

	/**
	 * Obtiene la información relacionada con el/los dependientes económicos de una
	 * persona
	 * 
	 * @param idPersona,
	 *            identificador de la persona consultada
	 * @return ArrayList con DatosGeneralesDto que contiene la información del/los
	 *         dependientes económicos
	 */
	public ArrayList obtenDependientesEco(Usuario usuario, int idPersona) throws ContratacionException {
		ArrayList dependientes = new ArrayList();
		int idDependiente = 0;
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		Statement stmt = null;
		ResultSet rs = null;
		String qry = "select id_persona_2, id_tipo_relacion from bup_instancia_relacion where id_persona_1 = "
				+ idPersona + " " + "and id_tipo_relacion = " + 21;
		try {
			stmt = conn.createStatement();
			rs = stmt.executeQuery(qry);
			// One remote lookup per relation row runs while the result set is still open; rows
			// with id 0 are skipped.
			while (rs.next()) {
				idDependiente = rs.getInt("id_persona_2");
				if (idDependiente > 0) {
					dependientes.add(obtenDependienteEco(usuario, idDependiente));
				}
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener obtenDependientesEco [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		// An empty result is replaced by one placeholder row, as in the other list methods.
		if (dependientes.size() < 1) {
			DatosGeneralesDto depEco = new DatosGeneralesDto();
			depEco.getPersonaFisica().setPaterno("No existe información registrada para este elemento.");
			dependientes.add(depEco);
		}
		return dependientes;
	}

	/**
	 * Obtiene los datos generales de una empresa.
	 * 
	 * @param idPersona
	 *            identificador del cliente.
	 * @return DatosGeneralesDto con los datos de la empresa.
	 */
	public DatosGeneralesDto datosGeneralesPM(Usuario usuario, int idPersona) throws ContratacionException {
		DatosGeneralesDto datosGen = new DatosGeneralesDto();
		try {
			Persona persona = this.busquedaPersonaCtrl.buscaPersonaPorId(usuario, idPersona);
			if (persona instanceof PersonaMoral) {
				datosGen.setEmpresa((PersonaMoral) persona);
				try {
					// Format 0 is passed to Utilerias.convierteCadenaAFecha; an unparsable date is
					// printed and fechaConstitucion is left unset.
					datosGen.setFechaConstitucion((Date) Utilerias
							.convierteCadenaAFecha(datosGen.getEmpresa().getFechaConstitucion(), 0));
				} catch (FormatoInvalidoException f) {
					f.printStackTrace();
				}
				ArrayList tels = this.mediosContactoCtrl.obtenTelefonos(idPersona);
				datosGen.setTelefonosEmpresa(obtenTelsParticular(tels));
				datosGen.setFaxEmpresa(obtenTelefono(tels, "14"));
				ArrayList medios = this.mediosContactoCtrl.obtenMediosContacto(idPersona);
				datosGen.setEmailPersona(obtenEmail(medios));
			}
			return datosGen;
		} catch (RemoteException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener datosGeneralesPM [" + e.getMessage() + "]");
		}
	}

	/**
	 * Obtiene los datos de las personas que son responsables o representantes de
	 * una persona moral
	 * 
	 * @param usuario
	 *            Usuario que consulta
	 * @param idPersona
	 *            Identificador de la persona moral
	 * @return ArrayList de ResponsableLegalDto con la información de los
	 *         responsables o representantes legales
	 * @throws ContratacionException
	 */
	public ArrayList obtenResponsables(Usuario usuario, int idPersona) throws ContratacionException {
		ArrayList respons = new ArrayList();
		ResponsableLegalDto resp = null;
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		Statement stmt = null;
		ResultSet rs = null;
		// Relation types 5, 6, 7 and 9 appear both in the subquery and the outer join, so each
		// returned row carries the cargo of a matching relation to this company.
		String qry = "select pf.nombre||' '||pf.paterno||' '||pf.materno as nombre, pa.nacionalidad, p.id_pais, t.descripcion, r.id_persona_2 "
				+ "from bup_persona_fisica pf, bup_persona p, bup_pais pa, bup_instancia_relacion r, bup_tipo_relacion t "
				+ "where p.id_persona = pf.id_persona " + "and   p.id_pais = pa.id_pais " + "and   pf.id_persona in ( "
				+ "select r.id_persona_2  " + " from bup_instancia_relacion r, bup_tipo_relacion t   "
				+ " where id_persona_1 = " + idPersona + " " + "  and r.id_tipo_relacion = t.id_tipo_relacion "
				+ "  and t.id_tipo_relacion in(" + 5 + "," + 6 + "," + 7
				+ "," + 9 + ")) " + "and r.id_persona_2 = p.id_persona " + "and r.id_persona_1 = "
				+ idPersona + " " + "and r.id_tipo_relacion = t.id_tipo_relacion " + "and t.id_tipo_relacion in("
				+ 5 + "," + 6 + "," + 7 + "," + 9 + ")";
		try {
			stmt = conn.createStatement();
			rs = stmt.executeQuery(qry);
			while (rs.next()) {
				resp = new ResponsableLegalDto();
				resp.setCargo(rs.getString("descripcion"));
				resp.setIdPais(rs.getString("id_pais"));
				resp.setNacionalidad(rs.getString("nacionalidad"));
				resp.setNombreCompleto(rs.getString("nombre"));
				int idResponsable = rs.getInt("id_persona_2");
				// Same foreign-country rule as datosGenerales: non-blank and not "48".
				if (resp.getIdPais() != null && resp.getIdPais().trim().length() > 0
						&& !resp.getIdPais().trim().equals("48")) {
					// A bare PersonaMoral serves only to carry the responsible's id to the address
					// lookup.
					Persona pers = new PersonaMoral();
					pers.setIdPersona(idResponsable);
					ArrayList direcciones = (ArrayList) this.direccionesCtrl.obtenDirecciones(usuario, pers, 0);
					resp.setDireccionExt(obtenDireccionExtranjera(direcciones, resp.getIdPais()));
				}
				respons.add(resp);
			}
			rs.close();
			stmt.close();
		} catch (RemoteException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener obtenResponsables [" + e.getMessage() + "]");
		} catch (SQLException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener obtenResponsables [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		// An empty result is replaced by one placeholder with the no-information text in
		// nombreCompleto.
		if (respons.size() < 1) {
			resp = new ResponsableLegalDto();
			resp.setNombreCompleto("No existe información registrada para este elemento.");
			respons.add(resp);
		}
		return respons;
	}

	/**
	 * Devuelve la lista de accionistas o miembros de la empresa; actualmente solo
	 * contiene un elemento indicando que no existe información registrada
	 * 
	 * @param usuario
	 *            Usuario que consulta
	 * @param idPersona
	 *            Identificador de la persona moral
	 * @return ArrayList de AccionistaMiembroDto
	 */
	public ArrayList obtenAccionistasMiembros(Usuario usuario, int idPersona) {
		// Always returns exactly one placeholder entry regardless of the arguments.
		ArrayList accionistas = new ArrayList();
		AccionistaMiembroDto dto = new AccionistaMiembroDto();
		dto.setNombreAccionista("No existe información registrada para este elemento.");
		accionistas.add(dto);
		return accionistas;
	}

	/**
	 * Devuelve la lista de principales funcionarios; actualmente solo contiene un
	 * elemento indicando que no existe información registrada
	 * 
	 * @param usuario
	 *            Usuario que consulta
	 * @param idPersona
	 *            Identificador de la persona moral
	 * @return ArrayList de PrincipalFuncionarioDto
	 */
	public ArrayList obtenPrincipalesFuncionarios(Usuario usuario, int idPersona) {
		// Always returns exactly one placeholder entry regardless of the arguments.
		ArrayList funcionarios = new ArrayList();
		PrincipalFuncionarioDto dto = new PrincipalFuncionarioDto();
		dto.setNombre("No existe información registrada para este elemento.");
		funcionarios.add(dto);
		return funcionarios;
	}

	/**
	 * Obtiene la dirección de una persona; los errores de nivel 1 solo se registran
	 * 
	 * @param idPersona
	 *            identificador de la persona
	 * @return Devuelve la dirección de la persona
	 */
	private Direccion obtenDireccion(int idPersona) {
		Direccion dir = null;
		try {
			dir = this.direccionesCtrl.obtenDireccion(new Integer(idPersona));
		} catch (ContratacionException ce) {
			// Level 1 errors are only logged and leave the result null; any other level, and
			// remote failures, become an unchecked EJBException.
			if (ce.getLevelError() != 1) {
				throw new EJBException(ce);
			}
			log.debug(ce.getMessage());
		} catch (RemoteException re) {
			throw new EJBException(re);
		}
		return dir;
	}

	/**
	 * Devuelve una Persona Física que es apoderado de la persona moral con id idPersona
	 * @param idPersona
	 * @return La PersonaFisica apoderado
	 * @throws ContratacionException
	 */
	public PersonaFisica getApoderado(Integer idPersona) throws ContratacionException {

		PersonaFisica persona = null;
		try {
			persona = this.busquedaPersonaCtrl.buscaApoderado(idPersona);
			// The foreign address is fetched only when neither the person's country nor its
			// current address country is "48"; a lookup failure is logged and the current address
			// kept.
			if (!"48".equals(persona.getIdPais()) && !"48".equals(persona.getDireccion().getIdPais())) {
				try {
					Integer idApoderado = new Integer(persona.getIdPersona());
					Direccion dir = this.direccionesCtrl.obtenDireccionExtranjera(idApoderado);
					persona.setDireccion(dir);
				} catch (ContratacionException ce) {
					log.info(ce.getMessage());
				}
			}
		} catch (RemoteException re) {
			// A remote failure becomes an EJBException without the cause attached.
			throw new EJBException();
		}
		return persona;

	}

	/**
	 * Método para obtener la lista de nombres (nombre y apellidos)
	 * de las tarjetas adicionales de una cuenta.
	 * @param noCuenta, número de cuenta a la que pertenecen las tarjetas.
	 * @return una lista de nombres de tarjetas.
	 * @throws ContratacionException.
	 */
	public List obtenNombresTarjetasAdicionales(String noCuenta) throws ContratacionException {

		List result = new ArrayList();
		try {
			ArrayList tarjetas = this.consultaProdcutoCtrl.obtenTarjetasAdicionales(noCuenta, null);
			ArrayList tarjetasChip = new ArrayList();
			ArrayList tarjetasMini = new ArrayList();
			String nombre = "";
			// Chip names are listed before mini names, each group keeping the remote order.
			if(!tarjetas.isEmpty()){
				for (Iterator it = tarjetas.iterator(); it.hasNext();) {
					TarjetaAdicional tarjeta = (TarjetaAdicional) it.next();
					// A card flagged as both chip and mini counts as chip only; cards with neither
					// flag are left out.
					if(tarjeta.getEsChip()){
						nombre = tarjeta.getNombreTarjetaChip().trim() + " " + 
								tarjeta.getApellidoTarjetaChip().trim();
						tarjetasChip.add(nombre);
					}else if(tarjeta.getEsMini()){
						nombre = tarjeta.getNombreTarjetaMini().trim() + " " + 
								tarjeta.getApellidoTarjetaMini().trim();
						tarjetasMini.add(nombre);
					}
				}
				result.addAll(tarjetasChip);
				result.addAll(tarjetasMini);
			}
		} catch (RemoteException re) {
			throw new EJBException(re);
		}
		return result;
	}
}
