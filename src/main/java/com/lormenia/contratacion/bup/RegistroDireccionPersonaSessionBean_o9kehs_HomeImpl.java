/*
 * Remote home of the stateless RegistroDireccionPersonaSession bean, written with fully qualified
 * names instead of imports. The static initializer at the end resolves the no-argument ejbCreate
 * on the _Intf class. The constructor caches the _EOImpl class in a static field and gives it to
 * StatelessEJBHome. create and both remove overloads forward to the superclass with md_ejbCreate,
 * md_ejbRemove_O and md_ejbRemove_javax_ejb_Handle.
 */
package com.lormenia.contratacion.bup;

 public final class RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl extends weblogic.ejb20.internal.StatelessEJBHome implements com.lormenia.contratacion.bup.RegistroDireccionPersonaSessionHome, weblogic.utils.PlatformConstants
{
    /**
     * One descriptor per remote business method. registraDireccionBanco and
     * registraDireccionOrigen each get two, because their overloads differ in parameter list and
     * the name suffix tells them apart.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_eo_dirRegistradaEnPhx_com_lormenia_bean_bup_DireccionIjava_sql_Connection;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_modificaDireccion_com_lormenia_bean_bup_Direccioncom_ixe_bean_Usuario;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraDireccionCambios_com_lormenia_bean_bup_Personacom_ixe_bean_bup_Direccioncom_ixe_bean_Usuario;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_actualizaHomologarDireccion_com_lormenia_bean_bup_Direccion;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_esRegistradaDirEdoCta_Ijava_sql_Connection;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraDireccionBanco_com_lormenia_bean_bup_Personacom_ixe_bean_bup_Direccioncom_ixe_bean_UsuarioIjava_sql_Connection;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraDireccionOrigen_com_lormenia_bean_bup_DireccionOrigenjava_sql_Connection;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_borraDireccion_com_lormenia_bean_bup_DireccionI;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraDireccionesAlternas_com_lormenia_bean_bup_Personacom_ixe_bean_Usuariojava_sql_Connection;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraDireccionBanco_com_lormenia_bean_bup_Personacom_ixe_bean_bup_Direccioncom_ixe_bean_Usuariojava_sql_Connection;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraDireccionOrigen_com_lormenia_bean_bup_DireccionOrigen;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraDireccion_com_lormenia_bean_bup_Personacom_ixe_bean_bup_Direccioncom_ixe_bean_Usuario;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;
    private static  java.lang.reflect.Method mth_ejbCreate;
    private static  java.lang.reflect.Method mth_postejbCreate;
    static java.lang.Class registroDireccionPersonaSessionIntfClass;
    static java.lang.Class eoImplClass;
    /**
     * Converts the checked ClassNotFoundException to NoClassDefFoundError, keeping only the
     * message, because a static initializer and a super(...) argument cannot throw checked
     * exceptions.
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

    /**
     * The cast is inside the try, so a ClassCastException is wrapped too. For example
     * IllegalStateException("closed") becomes CreateException "Error while creating bean:
     * java.lang.IllegalStateException: closed"; Errors are not caught.
     */
    public final com.lormenia.contratacion.bup.RegistroDireccionPersonaSession create() throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        try { return (com.lormenia.contratacion.bup.RegistroDireccionPersonaSession)super.create(this.md_ejbCreate); } catch (java.lang.Exception e) { if (e instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException)e; if (e instanceof javax.ejb.CreateException) throw (javax.ejb.CreateException)e; throw new javax.ejb.CreateException("Error while creating bean: " + e.toString()); }
    }

    /**
     * Chosen by static type: a Handle in an Object variable lands here, not in remove(Handle).
     */
    public final void remove(java.lang.Object obj) throws java.rmi.RemoteException, javax.ejb.RemoveException
    { super.remove(this.md_ejbRemove_O, obj);  }

    public final void remove(javax.ejb.Handle h) throws java.rmi.RemoteException, javax.ejb.RemoveException
    { super.remove(this.md_ejbRemove_javax_ejb_Handle, h);  }

    /**
     * eoImplClass is static, so only the first construction loads the class.
     */
    public RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl() { super(eoImplClass == null ? eoImplClass=classForName("com.lormenia.contratacion.bup.RegistroDireccionPersonaSessionBean_o9kehs_EOImpl") : eoImplClass); }

    /**
     * Placed last in the class, so any initializers on the static fields above run first and
     * cannot overwrite what this block assigns.
     */
    static
    {
        try
        {
            java.lang.Class helperClass = null;

            helperClass = (registroDireccionPersonaSessionIntfClass == null) ? registroDireccionPersonaSessionIntfClass=classForName("com.lormenia.contratacion.bup.RegistroDireccionPersonaSessionBean_o9kehs_Intf") : registroDireccionPersonaSessionIntfClass;
            // Casting null to Class[] selects the array parameter of getMethod; null there means
            // the no-argument ejbCreate.
            mth_ejbCreate = helperClass.getMethod("ejbCreate", (java.lang.Class[])null);
        }
        catch (java.lang.Exception e)
        {
        // Being an Error, this fails class initialization, and later uses of the class get
        // NoClassDefFoundError. A NoClassDefFoundError from classForName is not caught by catch
        // (Exception) and escapes unchanged.
        throw new java.lang.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

}
