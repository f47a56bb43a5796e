/*
 * Acts as the home for a stateless session bean: it creates session objects and removes them by
 * primary key or handle. Each of these delegates to StatelessEJBHome, passing a MethodDescriptor
 * that identifies the operation. The constructor gives the superclass the bean's EOImpl class, and
 * a static initializer looks up the interface's ejbCreate method by reflection. create narrows the
 * superclass result to RenovacionCredinetSession and maps failures onto the checked exceptions the
 * interface declares.
 */
package com.lormenia.contratacion.credinet;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

public final class RenovacionCredinetSession_qdaka8_HomeImpl
    extends weblogic.ejb20.internal.StatelessEJBHome
	implements RenovacionCredinetSessionHome, weblogic.utils.PlatformConstants
{
    /**
     * Descriptors are passed to the superclass to identify each call; the two remove overloads
     * each use their own.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_eo_activaRenovacionesCredinet_java_util_Date;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_agregaFacultadesCredinet_com_lormenia_bean_banco_RenovacionCredinetcom_ixe_bean_bup_Persona;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraRenovacionBUP_com_lormenia_bean_banco_RenovacionCredinetcom_ixe_bean_bup_Productocom_ixe_bean_bup_Persona;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_cierraCredinetBUP_com_lormenia_bean_banco_RenovacionCredinet;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
    private static Method mth_ejbCreate;
    private static Method mth_postejbCreate;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;

    static Class eoImplClass;
    static Class intfClass;

    static {
        // Resolves the no-argument ejbCreate on the interface class when this class is
        // initialized. If the class or method cannot be found, initialization fails with
        // AssertionError and the home cannot be used at all.
        try
        {
              mth_ejbCreate =
                (intfClass == null ? (intfClass = loadClass("com.lormenia.contratacion.credinet.RenovacionCredinetSession_qdaka8_Intf")) : intfClass).getMethod("ejbCreate", new Class[0]);
            
        } catch (Exception e) {
            throw new AssertionError(
                "Unable to find expected methods.  " +
                "Please check your classpath for " +
                "stale versions of your ejb classes " +
                "and re-run weblogic.ejbc");
        }
    }


    public RenovacionCredinetSession_qdaka8_HomeImpl ()
    {
        // Loads the EOImpl class by name on first construction and caches it in eoImplClass.
        super((eoImplClass == null ? (eoImplClass = loadClass("com.lormenia.contratacion.credinet.RenovacionCredinetSession_qdaka8_EOImpl")) : eoImplClass));
    }


    public com.lormenia.contratacion.credinet.RenovacionCredinetSession create()
        throws javax.ejb.CreateException,java.rmi.RemoteException
    {

        try
        {
               // A result of another type fails this cast and reaches the catch below, where it
               // becomes a CreateException.
               return (com.lormenia.contratacion.credinet.RenovacionCredinetSession)super.create(md_ejbCreate);
         }
        catch (Exception e)
        {
           // RemoteException and CreateException pass through unchanged. Other exceptions keep
           // only their message text, since the original is not attached as a cause.
           if (e instanceof RemoteException)
           {
             throw (RemoteException) e;
           }
           if (e instanceof CreateException)
           {
             throw (CreateException) e;
           }
           // any other failure is reported as a CreateException
           throw new CreateException("Error while creating bean: " + e.toString());
        }
    }




    public void remove(java.lang.Object primaryKey)
        throws RemoteException, RemoveException
    {
        // Both remove overloads delegate to the superclass, differing only in the descriptor and
        // the identifying argument.
        super.remove( md_ejbRemove_O, primaryKey);
    
    }



    public void remove(javax.ejb.Handle handle)
        throws RemoteException, RemoveException
    {
        super.remove( md_ejbRemove_javax_ejb_Handle, handle);
    
    }



    /**
     * Same conversion as the skeleton's loadClass: a missing class becomes NoClassDefFoundError
     * carrying the original message.
     */
    static java.lang.Class loadClass(String className) 
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
