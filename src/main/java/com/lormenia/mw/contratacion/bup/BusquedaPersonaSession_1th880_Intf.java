/*
 * Declares the bean-side contract of the BusquedaPersonaSession bean: the EJB lifecycle callbacks
 * together with the lookup operations the bean exposes. The lookups take a person id, an account
 * string, a RIM or a CriterioBusqueda, and they return beans or lists. Most report failure as
 * ContratacionException, while a few declare plain Exception. Some operations receive a
 * java.sql.Connection from the caller rather than taking only ids and strings.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.ClienteBanco;
import com.lormenia.bean.bup.ComplementoParte1;
import com.lormenia.bean.bup.CriterioBusqueda;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.TipoComprobante;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.ods.bup.model.actualizacion.DatosNacimiento;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface BusquedaPersonaSession_1th880_Intf extends WLEnterpriseBean {
   /**
    * The container calls setSessionContext before ejbCreate, as the EJB lifecycle requires.
    */
   void setSessionContext(SessionContext context);

   void ejbCreate() throws CreateException;

   void ejbRemove();

   void ejbActivate() throws EJBException;

   void ejbPassivate();

   /**
    * The two buscaPersona overloads differ only by the leading Usuario; buscaPersonaPorId below
    * follows the same pattern.
    */
   ArrayList buscaPersona(CriterioBusqueda criterio) throws ContratacionException;

   ArrayList buscaPersona(Usuario usuario, CriterioBusqueda criterio) throws ContratacionException;

   ArrayList getPrincipalesFuncionarios(Integer idPersona) throws ContratacionException;

   ArrayList getPrincipalesFuncionariosEdad(Integer idPersona) throws ContratacionException;

   ArrayList getPrincipalesFuncionariosExperiencia(Integer idPersona) throws ContratacionException;

   String getPrincipalCiudad(Integer idPersona) throws ContratacionException;

   ArrayList getMiembroConsejo(Integer idPersona) throws ContratacionException;

   ArrayList getAccionista(Integer idPersona) throws ContratacionException;

   /**
    * Declares plain Exception, so callers must catch more broadly than for the
    * ContratacionException methods; obtenerDocRfc, obtenTipoFirma, obtenSucursal and
    * obtenerTipoComprobante do the same.
    */
   List obtenNombresTDAdicionales(String cuenta) throws Exception;

   ArrayList getReferenciasComerciales(Integer idPersona) throws ContratacionException;

   ArrayList getReferenciasBancarias(Integer idPersona) throws ContratacionException;

   ArrayList getReferenciasPersonales(Integer idPersona) throws ContratacionException;

   String obtenerComprovanteDomicilio(Integer idPersona) throws ContratacionException;

   String obtenerAcreditaIdentificacion(Integer idPersona) throws ContratacionException;

   String obtenParticipacion(Integer idPersona, String cuenta) throws ContratacionException;

   PersonaFisica buscaPersonaFisica(Integer idPersona) throws ContratacionException;

   PersonaMoral buscaPersonaMoral(Integer idPersona) throws ContratacionException;

   PersonaFisica buscaApoderado(Integer idPersona) throws ContratacionException;

   /**
    * Takes a primitive int, unlike the Integer id of obtenerDocumentoAcreditaRFC below, so a null
    * id cannot be passed here.
    */
   String obtenerDocRfc(int idPersona) throws Exception;

   String obtenerDocumentoAcreditaRFC(Integer idPersona) throws ContratacionException;

   DatosNacimiento obenDatosPersonalesModificadosIxenet(int idPersona) throws ContratacionException;

   String obtenTipoFirma(Integer idPersona, String cuenta) throws Exception;

   String obtenParentesco(Integer idPersona, Integer idPersonaRelacionada) throws ContratacionException;

   ArrayList obtenBeneficiarios(Usuario usuario, String cuenta) throws ContratacionException;

   /**
    * The caller supplies the Connection here and in obtenFirmantes, obtenRimTitular,
    * obtenRimsPersona, obtenActividadCuenta and obtenIdPersona.
    */
   ArrayList obtenCotitulares(Usuario usuario, String cuenta, Connection conn) throws ContratacionException;

   Usuario obtenEmpleado(int idPersona) throws ContratacionException;

   ArrayList obtenFirmantes(String cuenta, String tipo, Connection conn) throws ContratacionException;

   Integer obtenRimTitular(String cuenta, Connection conn) throws ContratacionException;

   List obtenRimsPersona(Integer idPersona, Connection conn) throws ContratacionException;

   /**
    * Returns an untyped Object array, so callers must know the element order and types.
    */
   Object[] obtenSucursal(Integer idSucursal) throws Exception;

   String obtenerPrimerApoderado(Integer idPersona) throws ContratacionException;

   /**
    * The dates are passed as Strings, so their accepted format is set by the implementation, not
    * by this signature.
    */
   ArrayList obtenActividadCuenta(Integer idPersona, Connection conn, Integer idCuenta, String fechaInicio, String fechaFin) throws ContratacionException;

   int obtenerIdPaisDePersona(int idPersona) throws ContratacionException;

   Integer obtenIdPersona(Integer rim, Connection conn) throws ContratacionException;

   String obtenerIdRol(int idPersona, String cuenta) throws ContratacionException;

   /**
    * Returns the general Persona type, unlike buscaPersonaFisica and buscaPersonaMoral, which
    * return PersonaFisica and PersonaMoral.
    */
   Persona buscaPersonaPorId(int idPersona) throws ContratacionException;

   Persona buscaPersonaPorId(Usuario usuario, int idPersona) throws ContratacionException;

   TipoComprobante obtenerTipoComprobante(int idPersona) throws Exception;

   ClienteBanco obtieneDatosClienteBanco(Persona persona) throws ContratacionException;

   ComplementoParte1 obtenerDatosParte1(Integer idPersona) throws ContratacionException;

   boolean busquedaPersonaEnListaNegra(Persona persona) throws ContratacionException;
}
