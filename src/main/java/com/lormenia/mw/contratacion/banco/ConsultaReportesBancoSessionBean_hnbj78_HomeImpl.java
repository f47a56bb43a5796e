/*
 * Acts as the home object of a stateless session bean. The constructor hands the bean object
 * implementation class to StatelessEJBHome. create and both remove overloads delegate to the
 * superclass, each passing its own MethodDescriptor field. A static initializer looks up the
 * no-argument ejbCreate by reflection when the class loads.
 */
package com.lormenia.mw.contratacion.banco;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;

import weblogic.ejb20.internal.MethodDescriptor;

/**
 * Home implementation for the ConsultaReportesBancoSessionBean stateless session bean.
 */
public final class ConsultaReportesBancoSessionBean_hnbj78_HomeImpl extends weblogic.ejb20.internal.StatelessEJBHome implements com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSessionHome, weblogic.utils.PlatformConstants
{

    /**
     * These descriptor fields are public and are never assigned in this class, so create and
     * remove pass whatever value they hold when called.
     */
    public MethodDescriptor md_eo_estatusDocumentacion_iSS; //public boolean estatusDocumentacion(int, String, String)
    public MethodDescriptor md_eo_obtenerInformacionContratosPorSucursal_i; //public List obtenerInformacionContratosPorSucursal(int)
    public MethodDescriptor md_eo_datosPromotor_i; //public List datosPromotor(int)
    public MethodDescriptor md_eo_descripcionSucursal_i; //public String descripcionSucursal(int)
    public MethodDescriptor md_ejbCreate; //ejbCreate()
    private static java.lang.reflect.Method mth_ejbCreate;
    private static java.lang.reflect.Method mth_postejbCreate;
    public MethodDescriptor md_eo_remove; //remove()
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;

    static java.lang.Class intfClass; //..ConsultaReportesBancoSessionBean_hnbj78_Intf
    static java.lang.Class eoImplClass; //..ConsultaReportesBancoSessionBean_hnbj78_EOImpl

    public ConsultaReportesBancoSessionBean_hnbj78_HomeImpl()
    {

        // eoImplClass is loaded by name on first construction and reused afterwards; if the class
        // is missing, loadClass throws NoClassDefFoundError.
        super( eoImplClass == null ? ( eoImplClass = loadClass( "com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSessionBean_hnbj78_EOImpl") ) : eoImplClass );

    }

    /**
     * Creates a bean instance through the container; remote and create
     * failures are rethrown as they are, anything else is wrapped in a
     * CreateException.
     */

    public com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSession create()
        throws CreateException, RemoteException
    {
        com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSession retVal;
        try {
            retVal=( com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSession ) super.create(md_ejbCreate);
            
        } catch (Exception ex) { 
            // RemoteException and CreateException are rethrown unchanged, and any other Exception
            // becomes a CreateException carrying only ex.toString() as its message, with no cause
            // attached.
            if (ex instanceof RemoteException) {
                          throw (RemoteException) ex;
                      } 
            if (ex instanceof CreateException) {
                          throw (CreateException) ex;
                      } 
            CreateException newEx = new CreateException("Error while creating bean: " + ex.toString());
            
            throw newEx;
        }

        return retVal;
    }

    public void remove (Object primaryKey)
        throws java.rmi.RemoteException,
            javax.ejb.RemoveException
    {
        super.remove(md_ejbRemove_O, primaryKey);
    }

    public void remove (Handle handle)
        throws java.rmi.RemoteException,
            javax.ejb.RemoveException
    {
        super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

    static
    {
      try
      {
        // A missing ejbCreate method reaches the catch and becomes an AssertionError. A missing
        // interface class raises NoClassDefFoundError from loadClass, which is an Error and passes
        // the catch. Either way the class fails to initialize; mth_postejbCreate is not assigned
        // here.
        mth_ejbCreate = ( intfClass == null ? ( intfClass = loadClass( "com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSessionBean_hnbj78_Intf") ) : intfClass ).getMethod("ejbCreate", new java.lang.Class[0]);

      } catch (Exception e) {
         throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
      }
    }
    /**
     * Same conversion as elsewhere: a missing class becomes NoClassDefFoundError.
     */
    static java.lang.Class loadClass( java.lang.String name )
    {
        try
        {
            return java.lang.Class.forName( name );
        }
        catch ( java.lang.ClassNotFoundException e )
        {
            throw new java.lang.NoClassDefFoundError( e .getMessage() );
        }
    }
}
