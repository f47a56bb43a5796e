/*
 * Home object of the stateless contact-means session, built on WebLogic's StatelessEJBHome. The
 * static block loads RegistroMedioContactoPersonaSessionBean_x01on4_Intf by name and resolves its
 * no-argument ejbCreate. The constructor gives the superclass the EOImpl class, which is loaded by
 * name on first use and then cached. create and both remove overloads forward to the superclass
 * with the matching descriptor field.
 */
package com.lormenia.contratacion.bup;

 public final class RegistroMedioContactoPersonaSessionBean_x01on4_HomeImpl extends weblogic.ejb20.internal.StatelessEJBHome implements com.lormenia.contratacion.bup.RegistroMedioContactoPersonaSessionHome, weblogic.utils.PlatformConstants
{
    public weblogic.ejb20.internal.MethodDescriptor md_eo_borraMedioContacto_com_lormenia_bean_bup_MedioContactocom_ixe_bean_Usuario;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_borraTelefono_com_lormenia_bean_bup_Telefonocom_ixe_bean_Usuario;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_obtieneCatalogoMediosContacto;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_isTelefonoValido_S;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_modificaMedioContacto_com_lormenia_bean_bup_MedioContactocom_ixe_bean_Usuariocom_ixe_bean_bup_MedioContacto;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_modificaTelefono_com_lormenia_bean_bup_Personacom_ixe_bean_bup_Telefonocom_ixe_bean_Usuariocom_ixe_bean_bup_MedioContactocom_ixe_bean_bup_MedioContacto;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraTelefono_com_lormenia_bean_bup_Personacom_ixe_bean_bup_Telefonocom_ixe_bean_Usuario;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraMedioContacto_com_lormenia_bean_bup_Personacom_ixe_bean_bup_MedioContactocom_ixe_bean_Usuario;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_validaTelefono_com_lormenia_bean_bup_Telefonojava_sql_Connection;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
    /**
     * The descriptor create() hands to StatelessEJBHome.create.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    /**
     * Used by remove(Object); md_ejbRemove_javax_ejb_Handle above is used by remove(Handle).
     */
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;
    private static  java.lang.reflect.Method mth_ejbCreate;
    private static  java.lang.reflect.Method mth_postejbCreate;
    static java.lang.Class registroMedioContactoPersonaSessionIntfClass;
    static java.lang.Class eoImplClass;
    /**
     * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError, keeping the message, so
     * the call can sit inside the constructor's super(...) argument, where a try block cannot.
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

    public final com.lormenia.contratacion.bup.RegistroMedioContactoPersonaSession create() throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        // RemoteException and CreateException pass through unchanged. Any other Exception, for
        // example a NullPointerException raised inside the superclass, becomes a CreateException
        // whose message is the prefix plus its toString. Errors are not caught here.
        try { return (com.lormenia.contratacion.bup.RegistroMedioContactoPersonaSession)super.create(this.md_ejbCreate); } catch (java.lang.Exception e) { if (e instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException)e; if (e instanceof javax.ejb.CreateException) throw (javax.ejb.CreateException)e; throw new javax.ejb.CreateException("Error while creating bean: " + e.toString()); }
    }

    public final void remove(java.lang.Object obj) throws java.rmi.RemoteException, javax.ejb.RemoveException
    { super.remove(this.md_ejbRemove_O, obj);  }

    public final void remove(javax.ejb.Handle h) throws java.rmi.RemoteException, javax.ejb.RemoveException
    { super.remove(this.md_ejbRemove_javax_ejb_Handle, h);  }

    /**
     * eoImplClass is null only before the first construction; after that the cached class is
     * reused.
     */
    public RegistroMedioContactoPersonaSessionBean_x01on4_HomeImpl() { super(eoImplClass == null ? eoImplClass=classForName("com.lormenia.contratacion.bup.RegistroMedioContactoPersonaSessionBean_x01on4_EOImpl") : eoImplClass); }

    static
    {
        try
        {
            java.lang.Class helperClass = null;

            // helperClass only holds the interface class for the getMethod call below; the same
            // class is also cached in the static field.
            helperClass = (registroMedioContactoPersonaSessionIntfClass == null) ? registroMedioContactoPersonaSessionIntfClass=classForName("com.lormenia.contratacion.bup.RegistroMedioContactoPersonaSessionBean_x01on4_Intf") : registroMedioContactoPersonaSessionIntfClass;
            mth_ejbCreate = helperClass.getMethod("ejbCreate", (java.lang.Class[])null);
        }
        catch (java.lang.Exception e)
        {
        // Reached when getMethod fails. A missing interface class instead surfaces as the
        // NoClassDefFoundError from classForName, which the catch of Exception does not take.
        throw new java.lang.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

}
