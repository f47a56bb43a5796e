/*
 * Acts as the home object for the stateless registration session bean: it creates bean references
 * and removes them by primary key or by handle. Each of those operations is delegated to
 * StatelessEJBHome together with a MethodDescriptor that names it. The constructor passes the
 * superclass the EO implementation class, loaded by name, and a static block looks up ejbCreate by
 * reflection when the class loads. The md_ descriptor fields are public and are not assigned
 * anywhere in this class, so they must be set before create or remove is called.
 */
package com.lormenia.contratacion.banco;

public final class RegistroClienteBancoSessionBean_4tt27k_HomeImpl
    extends weblogic.ejb20.internal.StatelessEJBHome
    implements com.lormenia.contratacion.banco.RegistroClienteBancoSessionHome, weblogic.utils.PlatformConstants
{

    private static java.lang.reflect.Method mth_postejbCreate;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;
    static java.lang.Class intfClass;
    static java.lang.Class eoImplClass;
    private static java.lang.reflect.Method mth_ejbCreate;

    public RegistroClienteBancoSessionBean_4tt27k_HomeImpl()
    {
        // classForName is static, so it can run inside the super call before the object is
        // initialised. The loaded class is cached in eoImplClass for later instances.
        super((eoImplClass == null) ? (eoImplClass = classForName("com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_EOImpl")) : eoImplClass);
    }

    public com.lormenia.contratacion.banco.RegistroClienteBancoSession create()
        throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        try
        {
            // The superclass creates the reference using the md_ejbCreate descriptor, and the
            // result is cast to the remote interface.
            return (com.lormenia.contratacion.banco.RegistroClienteBancoSession)super.create(md_ejbCreate);
        }
        catch (Exception $e)
        {
            if ($e instanceof java.rmi.RemoteException)
            {
                throw (java.rmi.RemoteException) $e;
            }
            if ($e instanceof javax.ejb.CreateException)
            {
                throw (javax.ejb.CreateException) $e;
            }
            // Any exception other than RemoteException or CreateException, such as a runtime
            // exception, becomes a CreateException. That exception keeps only the original
            // exception's toString text in its message and does not carry the original as its
            // cause.
            throw new javax.ejb.CreateException("Error while creating bean: " + $e.toString());
        }

    }

    public void remove(java.lang.Object pk)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        // Removal by primary key uses the descriptor for that variant. The handle overload below
        // uses its own descriptor.
        super.remove(md_ejbRemove_O, pk);
    }

    public void remove(javax.ejb.Handle h)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        super.remove(md_ejbRemove_javax_ejb_Handle, h);
    }

    static 
    {
        try
        {
            // A null parameter-type array makes getMethod look up the no-argument ejbCreate.
            Class paramTypes[] = (Class[]) null;
            mth_ejbCreate = (intfClass == null ? (intfClass = classForName("com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_Intf")) : intfClass).getMethod("ejbCreate", paramTypes);
        }
        catch (Exception $ex)
        {
            // A failed lookup throws AssertionError while the class is being initialised, so the
            // class cannot be used at all.
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, so callers such as
     * the constructor need no try block.
     */
    static java.lang.Class classForName(java.lang.String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException cnfe)
        {
            throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * There is one descriptor for each remote business method overload on the session interface.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraClienteBanco_com_lormenia_bean_bup_Personacom_ixe_bean_banco_ClienteBancocom_ixe_bean_Usuario;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraClienteBanco_com_lormenia_bean_bup_Personacom_ixe_bean_banco_ClienteBancocom_ixe_bean_Usuariobb;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraClienteBanco_com_lormenia_bean_bup_Personacom_ixe_bean_banco_ClienteBancocom_ixe_bean_Usuariob;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_registraOrigenCliente_com_lormenia_bean_bup_OrigenCliente;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_modificaOrigenCliente_com_lormenia_bean_bup_OrigenCliente;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_obtenOrigenCliente_I;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
}
