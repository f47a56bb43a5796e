/*
 * Serves remote calls on the session bean object on the server side. The first invoke picks a
 * target method by methodIndex and reads that method's arguments from the request's message input.
 * It calls the method on remoteImpl, attaches the transaction context, then writes any return
 * value to the response's message output. Indexes 0, 1, 2 and 7 go to ConsultaReportesBancoSession
 * methods, while 3 to 6 and 8 go to EJBObject methods. The second invoke takes arguments that are
 * already unmarshalled and returns the result as an object. The static Class fields are filled
 * lazily through loadClass and reused for later reads and writes.
 */
package com.lormenia.mw.contratacion.banco;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBObject;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

public final class ConsultaReportesBancoSessionBean_hnbj78_EOImpl_WLSkel
    extends Skeleton
{
    /**
     * Each Class field stays null until a case first needs it for readObject or writeObject, then
     * holds the result of loadClass for later calls.
     */
    private static java.lang.Class listClass;
    private static java.lang.Class stringClass;
    private static java.lang.Class handleClass;
    private static java.lang.Class ejbObjectClass;
    private static java.lang.Class objectClass;
    private static java.lang.Class ejbHomeClass;

    // Unmarshals the arguments of the call, invokes the bean and marshals the result.
    public OutboundResponse invoke( int methodIndex, InboundRequest request, OutboundResponse response, Object remoteImpl )
        throws Exception
    {
        // Indexes 0 to 8 each have a case, and any other value reaches the default and is
        // rejected; the order of the cases has no effect.
        switch ( methodIndex )
        {

            case 7:
                int _arg0_obtenerInformacionContratosPorSucursal;
                try
                {
                    // The int argument is read as a raw primitive through DataInput, not as an
                    // object, so the caller must have written it the same way.
                    _arg0_obtenerInformacionContratosPorSucursal = (( DataInput ) request .getMsgInput()).readInt();
                }
                catch ( IOException _arg_ex )
                {
                    // Read failures become UnmarshalException, a RemoteException subtype, so the
                    // caller gets a remote error rather than a bare IOException.
                    throw new UnmarshalException( "error unmarshalling arguments", _arg_ex );
                }

                // Only the argument read and the result write sit in try blocks, so an exception
                // thrown by the bean method leaves invoke as it is.
                java.util.List _ret_obtenerInformacionContratosPorSucursal = (( ConsultaReportesBancoSession ) remoteImpl ).obtenerInformacionContratosPorSucursal(_arg0_obtenerInformacionContratosPorSucursal);
                // The transaction context is attached only after the bean call returns and before
                // the result is written, so a call that throws skips this step.
                BasicServerRef.associateTxContext( request, response );
                try
                {
                    response .getMsgOutput() .writeObject( _ret_obtenerInformacionContratosPorSucursal, listClass == null ? ( listClass = loadClass( "java.util.List" ) ) : listClass);
                }
                catch ( IOException _ret_ioe )
                {
                    // The bean method has already run at this point, so its effects stand even
                    // when writing the reply fails.
                    throw new MarshalException( "error marshalling return", _ret_ioe );
                }
                break;
            // Same read, call, attach and write sequence as index 7, here for datosPromotor.
            case 0:
                int _arg0_datosPromotor;
                try
                {
                    _arg0_datosPromotor = (( DataInput ) request .getMsgInput()).readInt();
                }
                catch ( IOException _arg_ex )
                {
                    throw new UnmarshalException( "error unmarshalling arguments", _arg_ex );
                }

                java.util.List _ret_datosPromotor = (( ConsultaReportesBancoSession ) remoteImpl ).datosPromotor(_arg0_datosPromotor);
                BasicServerRef.associateTxContext( request, response );
                try
                {
                    response .getMsgOutput() .writeObject( _ret_datosPromotor, listClass == null ? ( listClass = loadClass( "java.util.List" ) ) : listClass);
                }
                catch ( IOException _ret_ioe )
                {
                    throw new MarshalException( "error marshalling return", _ret_ioe );
                }
                break;
            // descripcionSucursal returns a String, so its result is written as an object typed
            // java.lang.String instead of a List.
            case 1:
                int _arg0_descripcionSucursal;
                try
                {
                    _arg0_descripcionSucursal = (( DataInput ) request .getMsgInput()).readInt();
                }
                catch ( IOException _arg_ex )
                {
                    throw new UnmarshalException( "error unmarshalling arguments", _arg_ex );
                }

                String _ret_descripcionSucursal = (( ConsultaReportesBancoSession ) remoteImpl ).descripcionSucursal(_arg0_descripcionSucursal);
                BasicServerRef.associateTxContext( request, response );
                try
                {
                    response .getMsgOutput() .writeObject( _ret_descripcionSucursal, stringClass == null ? ( stringClass = loadClass( "java.lang.String" ) ) : stringClass);
                }
                catch ( IOException _ret_ioe )
                {
                    throw new MarshalException( "error marshalling return", _ret_ioe );
                }
                break;
            case 2:
                int _arg0_estatusDocumentacion;
                String _arg1_estatusDocumentacion;
                String _arg2_estatusDocumentacion;
                try
                {
                    // Arguments must be read in the order the caller wrote them: one int, then two
                    // String objects.
                    MsgInput _msgInput = request .getMsgInput();
                    _arg0_estatusDocumentacion = (( DataInput ) _msgInput).readInt();
                    _arg1_estatusDocumentacion = ( String ) _msgInput .readObject( stringClass == null ? ( stringClass = loadClass( "java.lang.String" ) ) : stringClass);
                    _arg2_estatusDocumentacion = ( String ) _msgInput .readObject( stringClass == null ? ( stringClass = loadClass( "java.lang.String" ) ) : stringClass);
                }
                catch ( IOException _arg_ex )
                {
                    // readObject can also throw ClassNotFoundException, so both failures are
                    // caught and reported as the same UnmarshalException.
                    throw new UnmarshalException( "error unmarshalling arguments", _arg_ex );
                }
                catch  ( ClassNotFoundException _arg_ex )
                {
                    throw new UnmarshalException( "error unmarshalling arguments", _arg_ex );
                }

                // The boolean result is sent as a primitive through DataOutput.writeBoolean,
                // matching how the int arguments are read.
                boolean _ret_estatusDocumentacion = (( ConsultaReportesBancoSession ) remoteImpl ).estatusDocumentacion(_arg0_estatusDocumentacion, _arg1_estatusDocumentacion, _arg2_estatusDocumentacion);
                BasicServerRef.associateTxContext( request, response );
                try
                {
                    (( DataOutput ) response .getMsgOutput()).writeBoolean( _ret_estatusDocumentacion );
                }
                catch ( IOException _ret_ioe )

                {
                    throw new MarshalException( "error marshalling return", _ret_ioe );
                }
                break;

            // Indexes 3, 4 and 5 read no arguments, and they cast remoteImpl to EJBObject rather
            // than to the business interface.
            case 3:

                javax.ejb.EJBHome _ret_getEJBHome;
                _ret_getEJBHome = (( EJBObject ) remoteImpl ).getEJBHome();
                BasicServerRef.associateTxContext( request, response );
                try
                {
                    response .getMsgOutput() .writeObject( _ret_getEJBHome, ejbHomeClass == null ? ( ejbHomeClass = loadClass( "javax.ejb.EJBHome" ) ) : ejbHomeClass);
                }
                catch ( IOException _ret_ioe )
                {
                    throw new MarshalException( "error marshalling return", _ret_ioe );
                }
                break;

            case 4:
                javax.ejb.Handle _ret_getHandle;
                _ret_getHandle = (( EJBObject ) remoteImpl ).getHandle();
                BasicServerRef.associateTxContext( request, response );
                try
                {
                    response .getMsgOutput() .writeObject( _ret_getHandle, handleClass == null ? ( handleClass = loadClass( "javax.ejb.Handle" ) ) : handleClass);
                }
                catch ( IOException _ret_ioe )
                {
                    throw new MarshalException( "error marshalling return", _ret_ioe );
                }
                break;

            case 5:
                java.lang.Object _ret_getPrimaryKey;
                _ret_getPrimaryKey = (( EJBObject ) remoteImpl ).getPrimaryKey();
                BasicServerRef.associateTxContext( request, response );
                try
                {
                    // The primary key is written with the declared type java.lang.Object because
                    // its concrete type is not fixed here.
                    response .getMsgOutput() .writeObject( _ret_getPrimaryKey, objectClass == null ? ( objectClass = loadClass( "java.lang.Object" ) ) : objectClass);
                }
                catch ( IOException _ret_ioe )
                {
                    throw new MarshalException( "error marshalling return", _ret_ioe );
                }
                break;

            case 6:
                javax.ejb.EJBObject _arg0_isIdentical;
                try
                {
                    // The single isIdentical argument arrives as an object typed
                    // javax.ejb.EJBObject.
                    _arg0_isIdentical = ( EJBObject ) request.getMsgInput() .readObject( ejbObjectClass == null ? ( ejbObjectClass = loadClass( "javax.ejb.EJBObject" ) ) : ejbObjectClass);
                }
                catch ( IOException _arg_ex )
                {
                    throw new UnmarshalException( "error unmarshalling arguments", _arg_ex );
                }
                catch  ( ClassNotFoundException _arg_ex )
                {
                    throw new UnmarshalException( "error unmarshalling arguments", _arg_ex );
                }

                boolean _ret_isIdentical;
                _ret_isIdentical = (( EJBObject ) remoteImpl ).isIdentical(_arg0_isIdentical);
                BasicServerRef.associateTxContext( request, response );
                try
                {
                    (( DataOutput ) response .getMsgOutput()).writeBoolean( _ret_isIdentical );
                }
                catch ( IOException _ret_ioe )
                {
                    throw new MarshalException( "error marshalling return", _ret_ioe );
                }
                break;
            // remove has no result, so only the transaction context is attached and nothing is
            // written to the response.
            case 8:
                (( EJBObject ) remoteImpl ).remove();
                BasicServerRef.associateTxContext( request, response );
                break;
            default:
                // For example, methodIndex 9 yields the message "Method identifier [9] out of
                // range".
                throw new UnmarshalException( "Method identifier [" + methodIndex + "] out of range" );
        }
        // The response passed in is returned, now holding whatever the chosen case wrote.
        return response;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so a missing
     * class escapes the catch blocks for IOException and ClassNotFoundException in invoke instead
     * of becoming an UnmarshalException.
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

    // Dispatches a call whose arguments are already unmarshalled.
    public java.lang.Object invoke( int methodIndex, java.lang.Object[] args, java.lang.Object remoteImpl )
        throws java.lang.Exception
    {   
        // Uses the same index numbering as the first invoke, and args holds boxed values in
        // parameter order.
        switch ( methodIndex )
        {

            case 7:
        return (( ConsultaReportesBancoSession ) remoteImpl ).obtenerInformacionContratosPorSucursal(( java.lang.Integer )args [ 0]);
            case 0:
        return (( ConsultaReportesBancoSession ) remoteImpl ).datosPromotor(( java.lang.Integer )args [ 0]);
            case 1:
        return (( ConsultaReportesBancoSession ) remoteImpl ).descripcionSucursal(( java.lang.Integer )args [ 0]);
            case 2:
        // The first argument is unboxed with intValue, so a null args[0] throws
        // NullPointerException; the boolean result is boxed for the Object return.
        return  new java.lang.Boolean(  (( ConsultaReportesBancoSession ) remoteImpl ).estatusDocumentacion((( java.lang.Integer )args [ 0]).intValue(), ( java.lang.String )args [ 1],  ( java.lang.String )args [ 2]  ) );
            case 3:
                return (( javax.ejb.EJBObject ) remoteImpl ).getEJBHome();
            case 4:
                return (( javax.ejb.EJBObject ) remoteImpl ).getHandle();
            case 5:
                return (( javax.ejb.EJBObject ) remoteImpl ).getPrimaryKey();
            case 6:
                // args[0] is cast to EJBObject, and a wrong type throws ClassCastException before
                // isIdentical runs.
                return  new java.lang.Boolean(  (( javax.ejb.EJBObject ) remoteImpl ).isIdentical(( EJBObject )args [ 0]) );
            case 8:
                (( javax.ejb.EJBObject ) remoteImpl ).remove();
                // remove produces no value, so null is returned.
                return null;
            default:
                throw new UnmarshalException( "Method identifier [" + methodIndex + "] out of range" );
        }
    }

}
