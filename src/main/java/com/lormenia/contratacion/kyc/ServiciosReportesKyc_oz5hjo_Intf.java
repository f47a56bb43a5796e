/*
 * Declares the bean contract: query operations that return DTOs, person objects or untyped lists,
 * plus the standard session-bean lifecycle callbacks ejbCreate, ejbActivate, ejbPassivate,
 * ejbRemove and setSessionContext. Most query operations declare ContratacionException;
 * obtenAccionistasMiembros and obtenPrincipalesFuncionarios declare no checked exception.
 */
package com.lormenia.contratacion.kyc;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.kyc.DatosExclusivosBcoDto;
import com.lormenia.bean.kyc.DatosExclusivosDto;
import com.lormenia.bean.kyc.DatosGeneralesDto;
import com.lormenia.bean.kyc.EncabezadoDto;
import com.lormenia.bean.kyc.SociedadesAsociacionesGeneralDto;
import com.lormenia.contratacion.ContratacionException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface ServiciosReportesKyc_oz5hjo_Intf extends WLEnterpriseBean {
   /**
    * The only operation that takes a java.sql.Connection from its caller. It also receives a
    * SociedadesAsociacionesGeneralDto and returns a value of that same type.
    */
   SociedadesAsociacionesGeneralDto ApoderadoSociedades(int idPersona, SociedadesAsociacionesGeneralDto sociedades, Connection connection) throws ContratacionException;

   DatosGeneralesDto datosConyuge(Usuario usuario, int idPersona) throws ContratacionException;

   DatosGeneralesDto datosConyugePF(Usuario usuario, int idPersona) throws ContratacionException;

   /**
    * Takes idPersona as a String, while most operations here take it as an int.
    */
   DatosExclusivosDto datosExclusivos(String idPersona, String cuenta) throws ContratacionException;

   DatosExclusivosBcoDto datosExclusivosBco(Persona persona, String cuenta) throws ContratacionException;

   DatosGeneralesDto datosGenerales(Usuario usuario, int idPersona, String tipoPersona, String cuenta) throws ContratacionException;

   DatosGeneralesDto datosGeneralesPM(Usuario usuario, int idPersona) throws ContratacionException;

   EncabezadoDto datosHeader(EncabezadoDto encabezado, int idPersona) throws ContratacionException;

   /**
    * Returns a raw ArrayList, so the signature does not fix the element type. The same holds for
    * the other list-returning operations.
    */
   ArrayList datosSociedades(int idPersona) throws ContratacionException;

   /**
    * Lifecycle callbacks that an EJB container calls on a session bean. Only ejbCreate declares a
    * checked exception, CreateException.
    */
   void ejbActivate() throws EJBException;

   void ejbCreate() throws CreateException;

   void ejbPassivate();

   void ejbRemove();

   /**
    * The id is an Integer, not an int, so callers can pass null.
    */
   PersonaFisica getApoderado(Integer idApoderado) throws ContratacionException;

   /**
    * Unlike most operations here, this one declares no checked exception, and neither does
    * obtenPrincipalesFuncionarios.
    */
   ArrayList obtenAccionistasMiembros(Usuario usuario, int idPersona);

   ArrayList obtenBeneficiarios(Usuario usuario, CuentaContrato cuenta, int idPersona) throws ContratacionException;

   ArrayList obtenBeneficiariosFinales(Usuario usuario, CuentaContrato cuenta) throws ContratacionException;

   ArrayList obtenCotitulares(Usuario usuario, CuentaContrato cuenta) throws ContratacionException;

   ArrayList obtenDependientesEco(Usuario usuario, int idPersona) throws ContratacionException;

   List obtenNombresTarjetasAdicionales(String cuenta) throws ContratacionException;

   ArrayList obtenPrincipalesFuncionarios(Usuario usuario, int idPersona);

   /**
    * One of two obtenRelaciones overloads. This one takes an int id and an int relation type.
    */
   ArrayList obtenRelaciones(int idPersona, int tipoRelacion) throws ContratacionException;

   /**
    * The other overload takes a user, an account contract and a String relation type, so the
    * argument types alone decide which one is called.
    */
   ArrayList obtenRelaciones(Usuario usuario, CuentaContrato cuenta, String tipoRelacion) throws ContratacionException;

   ArrayList obtenResponsables(Usuario usuario, int idPersona) throws ContratacionException;

   ArrayList obtenTitular(Usuario usuario, CuentaContrato cuenta) throws ContratacionException;

   /**
    * Receives the SessionContext, one of the lifecycle calls a container makes on a session bean.
    */
   void setSessionContext(SessionContext context);
}
