/*
 * Declares the address-lookup business operations of the session bean together with its session
 * lifecycle callbacks, on top of the container's WLEnterpriseBean type. Every business operation
 * declares ContratacionException. Several operations are overloads that differ only by an added
 * Usuario or by their parameter types.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DireccionOrigen;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.sql.Connection;
import java.util.Collection;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public abstract interface ConsultaDireccionesPersonaSessionBean_5yt58w_Intf
  extends WLEnterpriseBean
{
  /**
   * The JDBC connection comes in from the caller rather than being obtained through this
   * signature.
   */
  public abstract DireccionOrigen obtenDirOrigen(Direccion direccion, String clave, Integer id, Connection connection)
    throws ContratacionException;
  
  public abstract List obtenIdDirOrigenPorRims(Integer firstId, Integer secondId, Connection connection)
    throws ContratacionException;
  
  public abstract int obtenIdDireccionParaCuenta(String cuenta)
    throws ContratacionException;
  
  public abstract int obtenIdDireccionPrincipalParaPersona(Usuario usuario, int idPersona)
    throws ContratacionException;
  
  /**
   * Both of these overloads return Object, so callers must cast the result to the type they
   * expect.
   */
  public abstract Object obtenDirecciones(Persona persona, int valor)
    throws ContratacionException;
  
  public abstract Object obtenDirecciones(Usuario usuario, Persona persona, int valor)
    throws ContratacionException;
  
  public abstract Object obtenDireccionesParaCambio(String clave, int valor)
    throws ContratacionException;
  
  public abstract Direccion obtenDireccion(Integer idDireccion)
    throws ContratacionException;
  
  public abstract Direccion obtenDireccion(Usuario usuario, int idDireccion)
    throws ContratacionException;
  
  public abstract Direccion obtenDireccion(Usuario usuario, Direccion direccion)
    throws ContratacionException;
  
  public abstract Direccion obtenDireccionExtranjera(Integer idDireccion)
    throws ContratacionException;
  
  public abstract List obtieneCuentasConDireccionEdoCta(int idDireccion, Connection connection)
    throws ContratacionException;
  
  /**
   * These two overloads differ only in a String versus a String[] third parameter, so passing a
   * bare null literal there is ambiguous at compile time.
   */
  public abstract Collection obtenDirecciones(Integer id, String firstValue, String secondValue)
    throws ContratacionException;
  
  public abstract Collection obtenDirecciones(Integer id, String value, String[] values)
    throws ContratacionException;
  
  /**
   * The container calls these lifecycle callbacks, not clients; ejbCreate reports failure through
   * CreateException.
   */
  public abstract void ejbActivate()
    throws EJBException;
  
  public abstract void ejbCreate()
    throws CreateException;
  
  public abstract void ejbPassivate();
  
  public abstract void ejbRemove();
  
  public abstract void setSessionContext(SessionContext sessionContext);
}
