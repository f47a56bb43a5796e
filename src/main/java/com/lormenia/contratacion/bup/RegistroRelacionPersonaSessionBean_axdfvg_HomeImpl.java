/*
 * Acts as the home object for a stateless session bean. It hands the EJB object implementation
 * class to StatelessEJBHome and forwards create and both remove forms to the base class, each with
 * its own MethodDescriptor field. create narrows the base result to RegistroRelacionPersonaSession
 * and converts any unexpected exception into CreateException. A static block looks up the
 * no-argument ejbCreate method by reflection when the class initialises.
 */
package com.lormenia.contratacion.bup;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class RegistroRelacionPersonaSessionBean_axdfvg_HomeImpl extends StatelessEJBHome implements PlatformConstants, RegistroRelacionPersonaSessionHome
{
    public RegistroRelacionPersonaSessionBean_axdfvg_HomeImpl ()
    {
        // Loads the EO implementation class on first construction and caches it in classEOImpl for
        // later homes.
        super(RegistroRelacionPersonaSessionBean_axdfvg_HomeImpl.classEOImpl == null ? (RegistroRelacionPersonaSessionBean_axdfvg_HomeImpl.classEOImpl = classForName("com.lormenia.contratacion.bup.RegistroRelacionPersonaSessionBean_axdfvg_EOImpl")) : RegistroRelacionPersonaSessionBean_axdfvg_HomeImpl.classEOImpl);
    }

    public RegistroRelacionPersonaSession create()
        throws CreateException, RemoteException
    {
       try {
           return (RegistroRelacionPersonaSession)super.create(md_ejbCreate);
       } catch (Exception ex) {
           if (ex instanceof RemoteException) { throw (RemoteException)ex;}
           if (ex instanceof CreateException) { throw (CreateException)ex;}
           throw new CreateException("Error while creating bean: " + ex.toString());
       }
    }

    public void remove(Object key) throws RemoteException, RemoveException
    {
        super.remove(md_ejbRemove_O, key);
    }

    public void remove(Handle h) throws RemoteException, RemoveException
    {
        super.remove(md_ejbRemove_javax_ejb_Handle, h);
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError so that the constructor and static
     * block can call it without handling a checked exception.
     */
    static Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public MethodDescriptor md_eo_remove;
    static Class classEOImpl;
    public MethodDescriptor md_eo_borraRelacion_com_lormenia_bean_bup_RelacionPersonascom_ixe_bean_Usuario;
    public MethodDescriptor md_ejbRemove_O;
    static Class classIntf;
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_eo_modificaRelacion_com_lormenia_bean_bup_RelacionPersonascom_ixe_bean_Usuario;
    public MethodDescriptor md_eo_registraRelacion_com_lormenia_bean_bup_RelacionPersonascom_ixe_bean_Usuario;
    private static Method postEjbCreateMethod, ejbCreateMethod;
    public MethodDescriptor md_ejbCreate;
    /**
     * Runs once, when the class initialises. If the Intf class or its no-argument ejbCreate cannot
     * be found, the AssertionError stops initialisation, so no home of this class can be built.
     */
    static
    {
        try {
            ejbCreateMethod = (RegistroRelacionPersonaSessionBean_axdfvg_HomeImpl.classIntf == null ? (RegistroRelacionPersonaSessionBean_axdfvg_HomeImpl.classIntf = RegistroRelacionPersonaSessionBean_axdfvg_HomeImpl.classForName("com.lormenia.contratacion.bup.RegistroRelacionPersonaSessionBean_axdfvg_Intf")) : RegistroRelacionPersonaSessionBean_axdfvg_HomeImpl.classIntf).getMethod("ejbCreate", new Class[]{ });
        } catch (Exception e) {
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

}
