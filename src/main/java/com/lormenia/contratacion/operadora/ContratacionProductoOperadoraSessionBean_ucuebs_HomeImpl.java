/*
 * Acts as the container-side home of the brokerage contracting session. create asks the
 * StatelessEJBHome superclass for an instance through md_ejbCreate and casts the result to the
 * remote interface. The two remove variants forward a primary key or a Handle together with their
 * own descriptor. The descriptor fields are public and nothing here assigns them, so they must be
 * set before any create or remove call. Classes load lazily through classForName, and the static
 * initializer checks at load time that the bean-side interface still declares a no-argument
 * ejbCreate.
 */
package com.lormenia.contratacion.operadora;

 public final class ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl extends weblogic.ejb20.internal.StatelessEJBHome implements com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionHome, weblogic.utils.PlatformConstants
{
    /**
     * One descriptor per remote business method, with the parameter types encoded in the name; the
     * overloads of modificaContratoIxeFondos and reclasificaIxeFondo differ only in that suffix.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraContratoOperadora_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_operadora_ClienteOperadoracom_ixe_bean_Usuariocom_ixe_bean_banco_CuentaBancoEjejava_util_Vector;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_borraChequera_com_lormenia_bean_operadora_ChequeraOpecom_ixe_bean_Usuariocom_ixe_bean_bup_Persona;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_modificaDocumentacionTitular_SScom_ixe_bean_bup_Personacom_ixe_bean_bup_DocumentacionPersonacom_ixe_bean_Usuario;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_modificaChequera_com_lormenia_bean_operadora_ChequeraOpecom_ixe_bean_Usuariocom_ixe_bean_bup_Persona;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraChequerasBatch_Icom_ixe_bean_Usuario;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_modificaTDC_com_lormenia_bean_operadora_ChequeraOpecom_ixe_bean_Usuariocom_ixe_bean_bup_Persona;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_modificaContratoIxeFondos_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_operadora_ClienteOperadoracom_ixe_bean_banco_CuentaBancoEjecom_ixe_bean_Usuarioi;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraChequeraAS400_com_lormenia_bean_operadora_ChequeraOpecom_ixe_bean_Usuariojava_sql_Connection;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_actualizaBupContCuentaContrato_Scom_ixe_bean_banco_CuentaBancocom_ixe_bean_Usuario;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_modificaContratoOperadora_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_operadora_ClienteOperadoracom_ixe_bean_Usuariojava_sql_Connectionb;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_eliminaContratoBUP_Scom_ixe_bean_Usuario;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_reclasificaIxeFondo_Scom_ixe_bean_Usuariojava_sql_Connection;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_validaModificaBupContCuentaContrato_Scom_ixe_bean_banco_CuentaBancocom_ixe_bean_Usuario;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_insertaBupContCuentaContrato_Scom_ixe_bean_banco_CuentaBancocom_ixe_bean_Usuario;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_cambiaContratoCBAOperadora_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_operadora_ClienteOperadoracom_ixe_bean_Usuariojava_util_Vector;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_modificaChequeraEje_com_lormenia_bean_Usuariocom_ixe_bean_bup_Persona;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_modificaContratoIxeFondos_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_operadora_ClienteOperadoracom_ixe_bean_banco_CuentaBancoEjecom_ixe_bean_Usuario;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_actualizaDocumentacionBatch_Icom_ixe_bean_Usuario;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_reclasificaIxeFondo_Sicom_ixe_bean_Usuariojava_sql_Connection;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraTDCAS400_com_lormenia_bean_operadora_ChequeraOpecom_ixe_bean_Usuariojava_sql_Connection;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_borraTDC_com_lormenia_bean_operadora_ChequeraOpecom_ixe_bean_Usuariocom_ixe_bean_bup_Persona;
    /**
     * md_eo_remove is separate from the two md_ejbRemove descriptors; the remove methods here pass
     * only md_ejbRemove_O or md_ejbRemove_javax_ejb_Handle.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;
    /**
     * Set once by the static initializer to the bean-side ejbCreate method.
     */
    private static  java.lang.reflect.Method mth_ejbCreate;
    private static  java.lang.reflect.Method mth_postejbCreate;
    /**
     * Cached Class objects; the expression that reads each one assigns it on first use, so later
     * reads skip the lookup by name.
     */
    static java.lang.Class contratacionProductoOperadoraSessionBeanIntfClass;
    static java.lang.Class eoImplClass;
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error with
     * the same message, so the static initializer and a super(...) argument can call it without a
     * try block.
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
     * Only RemoteException and CreateException pass through unchanged; any other Exception becomes
     * a CreateException whose message holds its toString, and Errors are not caught. For example,
     * a ClassCastException from the cast reaches the caller as CreateException.
     */
    public final com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSession create() throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        try { return (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSession)super.create(this.md_ejbCreate); } catch (java.lang.Exception e) { if (e instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException)e; if (e instanceof javax.ejb.CreateException) throw (javax.ejb.CreateException)e; throw new javax.ejb.CreateException("Error while creating bean: " + e.toString()); }
    }

    public final void remove(java.lang.Object obj) throws java.rmi.RemoteException, javax.ejb.RemoveException
    { super.remove(this.md_ejbRemove_O, obj);  }

    public final void remove(javax.ejb.Handle h) throws java.rmi.RemoteException, javax.ejb.RemoveException
    { super.remove(this.md_ejbRemove_javax_ejb_Handle, h);  }

    /**
     * The superclass constructor receives the EOImpl class, loaded by name on the first
     * construction; if that class is absent, construction fails with NoClassDefFoundError.
     */
    public ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl() { super(eoImplClass == null ? eoImplClass=classForName("com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_EOImpl") : eoImplClass); }

    /**
     * Runs once at class load. A missing ejbCreate makes getMethod throw NoSuchMethodException,
     * which becomes AssertionError. A missing Intf class instead raises NoClassDefFoundError, an
     * Error that this catch of Exception does not intercept. Both Errors leave class
     * initialization unwrapped.
     */
    static
    {
        try
        {
            java.lang.Class helperClass = null;

            helperClass = (contratacionProductoOperadoraSessionBeanIntfClass == null) ? contratacionProductoOperadoraSessionBeanIntfClass=classForName("com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf") : contratacionProductoOperadoraSessionBeanIntfClass;
            // getMethod treats a null parameter-type array as empty, so only a public ejbCreate
            // with no parameters matches.
            mth_ejbCreate = helperClass.getMethod("ejbCreate", (java.lang.Class[])null);
        }
        catch (java.lang.Exception e)
        {
        throw new java.lang.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

}
