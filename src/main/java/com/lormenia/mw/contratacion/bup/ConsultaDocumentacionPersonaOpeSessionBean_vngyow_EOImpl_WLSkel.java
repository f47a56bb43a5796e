/*
 * Server-side dispatcher for the same remote interface, in which a method number from 0 to 8
 * selects the call to run on the target instance. One invoke takes decoded arguments in an array
 * and returns a boxed result. The other reads the arguments from the request's message input,
 * calls the instance, associates the transaction context with the response and writes the result
 * to the message output. Argument and result classes are loaded by name on first use and cached in
 * static fields. Any number outside 0 to 8 fails with UnmarshalException.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.bup.DocumentoOperadora;
import com.lormenia.bean.bup.DocumentoPersona;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

public final class ConsultaDocumentacionPersonaOpeSessionBean_vngyow_EOImpl_WLSkel extends Skeleton {
    /**
     * Classes used as type hints for readObject and writeObject. Each stays null until first
     * needed and is then reused by later requests.
     */
    private static Class ejbHomeClass;
    private static Class objectClass;
    private static Class handleClass;
    private static Class ejbObjectClass;
    private static Class stringClass;
    private static Class documentoOperadoraClass;
    private static Class documentoPersonaClass;

    /**
     * Array-based dispatch. Primitive boolean results are wrapped in Boolean, and the int argument
     * of method 4 must arrive as an Integer, matching how the client stub packs it.
     */
    public Object invoke(final int methodIndex, final Object[] args, final Object instance) throws Exception {
        switch(methodIndex) {
            case 0:
                return ((EJBObject)instance).getEJBHome();
            case 1:
                return ((EJBObject)instance).getHandle();
            case 2:
                return ((EJBObject)instance).getPrimaryKey();
            case 3:
                // The argument is compared on the server side, and the primitive answer is boxed
                // for the object-returning signature.
                return new Boolean(((EJBObject)instance).isIdentical((EJBObject)args[0]));
            case 4:
                // args[1] must be an Integer, otherwise the cast throws ClassCastException before
                // the bean is reached.
                return (DocumentoOperadora)((ConsultaDocumentacionPersonaOpeSession) instance).obtenerDocumentoEspecifico((DocumentoOperadora) args[0], ((Integer)args[1]).intValue());
            case 5:
                return new Boolean(((ConsultaDocumentacionPersonaOpeSession) instance).obtenerStatusDocumentacionCuenta((String)args[0]));
            case 6:
                return (DocumentoPersona)((ConsultaDocumentacionPersonaOpeSession) instance).obtenerVigenciaDocumento((DocumentoPersona) args[0]);
            // remove has no value to return, so null is returned after the call succeeds.
            case 7:
                ((EJBObject)instance).remove();
                return null;
            case 8:
                return new Boolean(((ConsultaDocumentacionPersonaOpeSession) instance).verificarDocumentacion((String)args[0]));
            default: {
                // For example, method number 9 produces the message "Method identifier [9] out of
                // range".
                throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
            }
        }
    }

    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch (final ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    /**
     * Stream-based dispatch. Any read failure, whether I/O or a missing class, becomes
     * UnmarshalException before the bean is called. A write failure becomes MarshalException only
     * after the bean has already done its work.
     */
    public OutboundResponse invoke(final int methodIndex, final InboundRequest request, final OutboundResponse response, final Object instance) throws Exception {
        MsgInput methodInput = null;
        Object result = null;
        Object argument = null;
        // Holders for decoded arguments, declared once and reused by the different cases.
        Object tipoDocumento = null;
        Object documentoPersona = null;
        Object cuenta = null;
        switch(methodIndex) {
            case 8: {
                // The initial true is always replaced by the bean's answer before anything is
                // written.
                boolean booleanResult = true;
                try {
                    methodInput = request.getMsgInput();
                    // Reads the account as a String. The nested assignment also stores the loaded
                    // class in the static cache for later requests.
                    cuenta = methodInput.readObject(stringClass = ((stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass));
                }
                catch (final IOException exception) {
                    throw new UnmarshalException("error unmarshalling arguments", exception);
                }
                catch (final ClassNotFoundException exception2) {
                    throw new UnmarshalException("error unmarshalling arguments", exception2);
                }
                booleanResult = ((ConsultaDocumentacionPersonaOpeSession) instance).verificarDocumentacion((String)cuenta);
                // The transaction context is associated after the bean returns and before the
                // result is written, and this holds in every case that completes.
                BasicServerRef.associateTxContext(request, response);
                // The boolean is written as a raw primitive through DataOutput, not as an object.
                try {
                    ((DataOutput)response.getMsgOutput()).writeBoolean(booleanResult);
                }
                catch (final IOException exception3) {
                    throw new MarshalException("error marshalling return", exception3);
                }
                break;
            }
            // No arguments are read and no payload is written; only the transaction context is
            // associated with the response.
            case 7: {
                ((EJBObject)instance).remove();
                BasicServerRef.associateTxContext(request, response);
                break;
            }
            case 6: {
                try {
                    methodInput = request.getMsgInput();
                    // The expected type passed to readObject is the DocumentoPersona class, loaded
                    // on first use.
                    documentoPersona = methodInput.readObject(documentoPersonaClass = ((documentoPersonaClass == null) ? (documentoPersonaClass = loadClass("com.lormenia.bean.bup.DocumentoPersona")) : documentoPersonaClass));
                }
                catch (final IOException exception) {
                    throw new UnmarshalException("error unmarshalling arguments", exception);
                }
                catch (final ClassNotFoundException exception2) {
                    throw new UnmarshalException("error unmarshalling arguments", exception2);
                }
                result = ((ConsultaDocumentacionPersonaOpeSession) instance).obtenerVigenciaDocumento((DocumentoPersona)documentoPersona);
                BasicServerRef.associateTxContext(request, response);
                try {
                    // The same cached class serves as the type hint for writing the result.
                    response.getMsgOutput().writeObject(result, documentoPersonaClass = ((documentoPersonaClass == null) ? (documentoPersonaClass = loadClass("com.lormenia.bean.bup.DocumentoPersona")) : documentoPersonaClass));
                }
                catch (final IOException exception3) {
                    throw new MarshalException("error marshalling return", exception3);
                }
                break;
            }
            case 5: {
                boolean booleanResult = true;
                try {
                    methodInput = request.getMsgInput();
                    cuenta = methodInput.readObject(stringClass = ((stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass));
                }
                catch (final IOException exception) {
                    throw new UnmarshalException("error unmarshalling arguments", exception);
                }
                catch (final ClassNotFoundException exception2) {
                    throw new UnmarshalException("error unmarshalling arguments", exception2);
                }
                // Same flow as method 8, but it calls obtenerStatusDocumentacionCuenta on the
                // account string.
                booleanResult = ((ConsultaDocumentacionPersonaOpeSession) instance).obtenerStatusDocumentacionCuenta((String)cuenta);
                BasicServerRef.associateTxContext(request, response);
                try {
                    ((DataOutput)response.getMsgOutput()).writeBoolean(booleanResult);
                }
                catch (final IOException exception3) {
                    throw new MarshalException("error marshalling return", exception3);
                }
                break;
            }
            case 4: {
                try {
                    methodInput = request.getMsgInput();
                    argument = methodInput.readObject(documentoOperadoraClass = ((documentoOperadoraClass == null) ? (documentoOperadoraClass = loadClass("com.lormenia.bean.bup.DocumentoOperadora")) : documentoOperadoraClass));
                    // The int follows the object in the stream, so these reads must stay in this
                    // order. readInt's value is autoboxed to Integer here and unboxed again at the
                    // call.
                    tipoDocumento = ((DataInput)methodInput).readInt();
                }
                catch (final IOException exception) {
                    throw new UnmarshalException("error unmarshalling arguments", exception);
                }
                catch (final ClassNotFoundException exception2) {
                    throw new UnmarshalException("error unmarshalling arguments", exception2);
                }
                result = ((ConsultaDocumentacionPersonaOpeSession) instance).obtenerDocumentoEspecifico((DocumentoOperadora)argument, ((Integer)tipoDocumento).intValue());
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(result, documentoOperadoraClass = ((documentoOperadoraClass == null) ? (documentoOperadoraClass = loadClass("com.lormenia.bean.bup.DocumentoOperadora")) : documentoOperadoraClass));
                }
                catch (final IOException exception3) {
                    throw new MarshalException("error marshalling return", exception3);
                }
                break;
            }
            case 3: {
                boolean booleanResult = true;
                try {
                    methodInput = request.getMsgInput();
                    // The other EJBObject is read with EJBObject as its expected type before
                    // isIdentical is called.
                    argument = methodInput.readObject(ejbObjectClass = ((ejbObjectClass == null) ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass));
                }
                catch (final IOException exception) {
                    throw new UnmarshalException("error unmarshalling arguments", exception);
                }
                catch (final ClassNotFoundException exception2) {
                    throw new UnmarshalException("error unmarshalling arguments", exception2);
                }
                booleanResult = ((EJBObject)instance).isIdentical((EJBObject)argument);
                BasicServerRef.associateTxContext(request, response);
                try {
                    ((DataOutput)response.getMsgOutput()).writeBoolean(booleanResult);
                }
                catch (final IOException exception3) {
                    throw new MarshalException("error marshalling return", exception3);
                }
                break;
            }
            case 2: {
                // There are no arguments, so the request's message input is never read.
                result = ((EJBObject)instance).getPrimaryKey();
                BasicServerRef.associateTxContext(request, response);
                try {
                    // The key is written with java.lang.Object as its type hint, since its
                    // concrete class is not fixed by the interface.
                    response.getMsgOutput().writeObject(result, objectClass = ((objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass));
                }
                catch (final IOException exception) {
                    throw new MarshalException("error marshalling return", exception);
                }
                break;
            }
            case 1: {
                // The handle is written with javax.ejb.Handle as its type hint.
                result = ((EJBObject)instance).getHandle();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(result, handleClass = ((handleClass == null) ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass));
                }
                catch (final IOException exception) {
                    throw new MarshalException("error marshalling return", exception);
                }
                break;
            }
            case 0: {
                // The home is written with javax.ejb.EJBHome as its type hint.
                result = ((EJBObject)instance).getEJBHome();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(result, ejbHomeClass = ((ejbHomeClass == null) ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass));
                }
                catch (final IOException exception) {
                    throw new MarshalException("error marshalling return", exception);
                }
                break;
            }
            default: {
                throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
            }
        }
        // The same response object is handed back after being filled, or with no payload in the
        // remove case.
        return response;
    }
}
