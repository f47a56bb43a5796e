/*
 * Acts as a local home for a stateless session bean. Creating a bean hands md_ejbCreate to the
 * StatelessEJBLocalHome superclass and casts the result to CancelCuentaServiceSessionLocal, and
 * removal by key hands over md_ejbRemove_O. Class initialization looks up the no-argument
 * ejbCreate on the _Intf class and fails with an AssertionError if the lookup fails. The
 * constructor gives the superclass the _ELOImpl class, and loaded classes are cached in static
 * fields.
 */
package com.lormenia.mw.contratacion;

import java.lang.reflect.Method;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.utils.PlatformConstants;

public final class CancelCuentaServiceSession_u95evq_LocalHomeImpl extends StatelessEJBLocalHome implements CancelCuentaServiceSessionLocalHome, PlatformConstants 
{
    public MethodDescriptor md_eo_cancelarCuenta_com_lormenia_bean_bup_CuentaContratocom_ixe_bean_Usuario;
    public MethodDescriptor md_eo_validaRelacionesCuenta_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratoS;
    public MethodDescriptor md_eo_tieneInversionesAsociadas_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratoS;
    public MethodDescriptor md_eo_validaSaldoCuenta_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContrato;
    public MethodDescriptor md_eo_borrarContrato_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContrato;
    public MethodDescriptor md_eo_obtenSaldoCuenta_Scom_ixe_bean_bup_CuentaContrato;
    public MethodDescriptor md_ejbCreate;
    private static Method ejbCreateMethod;
    private static Method postEjbCreateMethod;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_O;

    /**
     * These caches start null, and a null value means the class has not yet been loaded through
     * loadClass.
     */
    static Class intfClass;
    static Class eloImplClass;

    // Fail at class load if the generated bean interface lacks ejbCreate
    static {
        try { 
            // intfClass is still null during class initialization, so this loads and caches it
            // before looking up ejbCreate with no parameters.
            ejbCreateMethod = (intfClass == null ? (intfClass = loadClass("com.lormenia.mw.contratacion.CancelCuentaServiceSession_u95evq_Intf")) : intfClass).getMethod("ejbCreate",  new Class[] {});
        } catch (Exception e) {
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for " +
                                     "stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    public CancelCuentaServiceSession_u95evq_LocalHomeImpl() {
        // The first construction loads and caches the ELOImpl class, and later constructions reuse
        // the cached Class.
        super(eloImplClass == null ? (eloImplClass = loadClass("com.lormenia.mw.contratacion.CancelCuentaServiceSession_u95evq_ELOImpl")) : eloImplClass);
    }

    public CancelCuentaServiceSessionLocal create() throws CreateException {
        try {
            return (CancelCuentaServiceSessionLocal)super.create(md_ejbCreate);
        } catch (Exception e) {
            if (e instanceof javax.ejb.EJBException)
                throw (javax.ejb.EJBException)e;
            if (e instanceof CreateException)
                throw (CreateException)e;

            throw new CreateException("Error while creating bean: " +  e.toString());
        }
    }


    public void remove(java.lang.Object pk) throws RemoveException {
        super.remove(md_ejbRemove_O, pk);
    }

    static Class loadClass(java.lang.String name) {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException cnfe) {
            // Rethrown as an Error so the static initializer and the constructor need no checked
            // handler, while keeping the original message.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
