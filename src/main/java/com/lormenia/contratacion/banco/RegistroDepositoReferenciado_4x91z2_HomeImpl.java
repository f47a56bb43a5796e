/*
 * Remote home of the stateless deposit bean. The static block finds the no-argument ejbCreate on
 * the _Intf contract by reflection, and the constructor loads the _EOImpl class once and hands it
 * to StatelessEJBHome. create and both remove overloads then delegate to the superclass, each
 * passing its own MethodDescriptor; create also casts the result to the remote interface.
 */
package com.lormenia.contratacion.banco;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

/**
 * Remote home for the stateless bean; each create and remove is routed through the
 * MethodDescriptor fields, which must be assigned before any call reaches create or remove.
 */
public final class RegistroDepositoReferenciado_4x91z2_HomeImpl extends StatelessEJBHome implements RegistroDepositoReferenciadoRemoteHome, PlatformConstants {
    /**
     * Thirteen business descriptors, one per method of RegistroDepositoReferenciadoRemote, each
     * named after its method and parameter types.
     */
    public MethodDescriptor md_eo_registraProducto_com_lormenia_bean_contratacion_RegisterProductoDto;
    public MethodDescriptor md_eo_modificaDepRefProducto_java_util_HashMap;
    public MethodDescriptor md_eo_findDataChargeCodeComision_I;
    public MethodDescriptor md_eo_buscaDepRefPrerregistrado_java_util_HashMap;
    public MethodDescriptor md_eo_modificaDepRefProveedor_java_util_HashMap;
    public MethodDescriptor md_eo_buscaDepositosRef_java_util_HashMapjava_util_Vector;
    public MethodDescriptor md_eo_actualizaDepRefPrereg_java_util_HashMap;
    public MethodDescriptor md_eo_eliminaDepRefPrerregistrado_I;
    public MethodDescriptor md_eo_buscaDepositoRefBup_java_util_HashMap;
    public MethodDescriptor md_eo_registraDepositoReferenciado_com_lormenia_bean_bup_CuentaContratojava_util_HashMap;
    public MethodDescriptor md_eo_consultaDepositoExistente_java_util_HashMap;
    public MethodDescriptor md_eo_permiteVerBotonDetalleCuenta_java_util_HashMap;
    public MethodDescriptor md_eo_obtenProductos;
    public MethodDescriptor md_ejbCreate;
    private static Method mth_ejbCreate;
    private static Method mth_postejbCreate;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;
    static Class eoImplClass;

    static {
        try {
            // A null parameter list makes getMethod look up the no-argument ejbCreate. A missing
            // class is not caught here, because loadClass throws NoClassDefFoundError, an Error
            // that catch (Exception) lets through.
            mth_ejbCreate = loadClass("com.lormenia.contratacion.banco.RegistroDepositoReferenciado_4x91z2_Intf").getMethod("ejbCreate", null);
        }
        catch (Exception e) {
            // Being an Error, it makes class initialization fail, and any later use of this class
            // then throws NoClassDefFoundError.
            throw new AssertionError((Object)"Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    public RegistroDepositoReferenciado_4x91z2_HomeImpl() {
        super(eoImplClass = (eoImplClass == null ? loadClass("com.lormenia.contratacion.banco.RegistroDepositoReferenciado_4x91z2_EOImpl") : eoImplClass));
    }

    public RegistroDepositoReferenciadoRemote create() throws CreateException, RemoteException {
        // RemoteException and CreateException pass through unchanged; any other exception becomes
        // a CreateException carrying only its toString text.
        try {
            // The cast sits inside the try, so a ClassCastException is also caught below and
            // wrapped in a CreateException.
            return (RegistroDepositoReferenciadoRemote)super.create(this.md_ejbCreate);
        }
        catch (Exception e) {
            if (e instanceof RemoteException) {
                throw (RemoteException)e;
            }
            if (e instanceof CreateException) {
                throw (CreateException)e;
            }
            // For example an IllegalStateException("closed") becomes a CreateException with
            // message "Error while creating bean: java.lang.IllegalStateException: closed"; Errors
            // are not caught and pass through.
            throw new CreateException(new StringBuffer().append("Error while creating bean: ").append(e.toString()).toString());
        }
    }

    /**
     * Overloads are chosen by static type, so a Handle held in an Object variable comes here, not
     * to remove(Handle).
     */
    public void remove(Object obj) throws RemoteException, RemoveException {
        super.remove(this.md_ejbRemove_O, obj);
    }

    public void remove(Handle h) throws RemoteException, RemoveException {
        super.remove(this.md_ejbRemove_javax_ejb_Handle, h);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked Error, keeping only its message,
     * since neither the static block nor the super(...) argument can throw a checked exception.
     */
    private static Class loadClass(String string) {
        try {
            return Class.forName(string);
        }
        catch (ClassNotFoundException classNotFoundException) {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
}
