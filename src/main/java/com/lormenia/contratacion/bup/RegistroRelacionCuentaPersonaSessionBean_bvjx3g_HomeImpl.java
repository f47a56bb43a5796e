/*
 * Home object of the stateless account-person relation session, extending WebLogic's
 * StatelessEJBHome. Loading the class resolves the no-argument ejbCreate of
 * RegistroRelacionCuentaPersonaSessionBean_bvjx3g_Intf through reflection. Each instance passes
 * the EOImpl class to the superclass; that class is loaded by name once and cached in a static
 * field. create and the two remove overloads hand their argument and the matching descriptor field
 * to the superclass.
 */
package com.lormenia.contratacion.bup;

 public final class RegistroRelacionCuentaPersonaSessionBean_bvjx3g_HomeImpl extends weblogic.ejb20.internal.StatelessEJBHome implements com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSessionHome, weblogic.utils.PlatformConstants
{
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraRelacionCuentaPersona_com_lormenia_bean_bup_RelacionCuentaPersonacom_ixe_bean_Usuariocom_ixe_bean_operadora_ClienteOperadorajava_sql_Connection;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraRelacionCuentaPersona_com_lormenia_bean_bup_RelacionCuentaPersonacom_ixe_bean_Usuariocom_ixe_bean_operadora_ClienteOperadorajava_sql_ConnectionI;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraBeneficiarioTrans_com_lormenia_bean_bup_RelacionCuentaPersonaicom_ixe_bean_Usuario;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_modificaRelacionCuentaPersona_java_util_ArrayListcom_ixe_bean_Usuario;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_modificaProcentajesRelacionPersona_java_util_ArrayListcom_ixe_bean_Usuariocom_ixe_bean_operadora_ClienteOperadora;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_modificaInformacionRelacionPersona_com_lormenia_bean_bup_RelacionCuentaPersonacom_ixe_bean_Usuariocom_ixe_bean_operadora_ClienteOperadora;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_eliminaRelacionCuentaPersona_com_lormenia_bean_bup_RelacionCuentaPersonacom_ixe_bean_UsuarioScom_ixe_bean_operadora_ClienteOperadora;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_obtieneConsecutivoRelacion_com_lormenia_bean_bup_RelacionCuentaPersonaS;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
    /**
     * Passed by create() to StatelessEJBHome.create.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;
    /**
     * Assigned once, in the static block, to the reflected ejbCreate.
     */
    private static  java.lang.reflect.Method mth_ejbCreate;
    private static  java.lang.reflect.Method mth_postejbCreate;
    static java.lang.Class registroRelacionCuentaPersonaSessionBeanIntfClass;
    static java.lang.Class eoImplClass;
    /**
     * Rethrows ClassNotFoundException as NoClassDefFoundError with the same message. Because that
     * error is unchecked, it can be raised from the constructor's super(...) argument without a
     * try.
     */
    static java.lang.Class classForName(java.lang.String _pjc_arg)
    {
        try
        {
            return java.lang.Class.forName(_pjc_arg);
        }
        catch (java.lang.ClassNotFoundException _pjc_exception)
        {
            throw new NoClassDefFoundError(_pjc_exception.getMessage());
        }
    }

    public final com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSession create() throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        // Example: a ClassCastException inside the superclass reaches the catch and is rethrown as
        // a CreateException whose message is "Error while creating bean: " followed by its
        // toString. RemoteException and CreateException leave unchanged.
        try { return (com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSession)super.create(this.md_ejbCreate); } catch (java.lang.Exception e) { if (e instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException)e; if (e instanceof javax.ejb.CreateException) throw (javax.ejb.CreateException)e; throw new javax.ejb.CreateException("Error while creating bean: " + e.toString()); }
    }

    public final void remove(java.lang.Object obj) throws java.rmi.RemoteException, javax.ejb.RemoveException
    { super.remove(this.md_ejbRemove_O, obj);  }

    /**
     * The Handle goes to the superclass together with the Handle descriptor rather than the Object
     * one.
     */
    public final void remove(javax.ejb.Handle h) throws java.rmi.RemoteException, javax.ejb.RemoveException
    { super.remove(this.md_ejbRemove_javax_ejb_Handle, h);  }

    /**
     * The first construction loads the EOImpl class; later ones reuse eoImplClass.
     */
    public RegistroRelacionCuentaPersonaSessionBean_bvjx3g_HomeImpl() { super(eoImplClass == null ? eoImplClass=classForName("com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSessionBean_bvjx3g_EOImpl") : eoImplClass); }

    static
    {
        try
        {
            java.lang.Class helperClass = null;

            helperClass = (registroRelacionCuentaPersonaSessionBeanIntfClass == null) ? registroRelacionCuentaPersonaSessionBeanIntfClass=classForName("com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSessionBean_bvjx3g_Intf") : registroRelacionCuentaPersonaSessionBeanIntfClass;
            // A null parameter array selects the no-argument ejbCreate.
            mth_ejbCreate = helperClass.getMethod("ejbCreate", (java.lang.Class[])null);
        }
        catch (java.lang.Exception e)
        {
        // Failures of getMethod land here. A missing class escapes as NoClassDefFoundError, which
        // this catch does not take, and either Error stops the class from initializing.
        throw new java.lang.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

}
