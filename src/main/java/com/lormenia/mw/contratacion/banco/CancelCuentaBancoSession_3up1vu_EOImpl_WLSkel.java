/*
 * Serves remote calls on a session bean object, choosing the target method by an integer index.
 * Indices 0, 5, 7, 8 and 9 go to the CancelCuentaBancoSession business methods, and 1, 2, 3, 4 and
 * 6 go to the standard EJBObject methods. The stream-based invoke reads arguments from the request
 * in a fixed order, calls the bean, associates the transaction context, and then writes any result
 * to the response. The array-based invoke receives arguments already unmarshalled and returns the
 * result directly. Both switches map each index to the same method, so a change to one needs the
 * same change in the other.
 */
package com.lormenia.mw.contratacion.banco;

import com.lormenia.bean.SaldoBean;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;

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
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

public final class CancelCuentaBancoSession_3up1vu_EOImpl_WLSkel extends Skeleton {

    /**
     * Class objects are loaded through loadClass on first use and reused by every later call and
     * by both dispatch paths. They are assigned without synchronization, so concurrent first calls
     * may each run the lookup.
     */
    private static Class classCuentaContrato;
    private static Class classEJBObject;
    private static Class classHandle;
    private static Class classSaldoBean;
    private static Class classPersona;
    private static Class classString;
    private static Class classUsuario;
    private static Class classObject;
    private static Class classEJBHome;

    /**
     * The response passed in is returned in every case that completes. A thrown exception leaves
     * invoke instead, whether it comes from unmarshalling, marshalling or the bean call.
     */
    public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object o) throws Exception {
        switch (methodIndex) {
        case 0:
            CuentaContrato contratoCancelar = null;
            Usuario usuarioCancelar = null;
            try {
                MsgInput msgInput = request.getMsgInput();
                // Arguments must be read in the order the sender wrote them, contract first and
                // then user. Swapping these reads would hand the wrong stream data to each cast.
                contratoCancelar = (CuentaContrato) msgInput.readObject(classCuentaContrato == null ? (classCuentaContrato = loadClass("com.lormenia.bean.bup.CuentaContrato")) : classCuentaContrato);
                usuarioCancelar = (Usuario) msgInput.readObject(classUsuario == null ? (classUsuario = loadClass("com.lormenia.bean.Usuario")) : classUsuario);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments",
                                             e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments",
                                             e);
            }
            ((CancelCuentaBancoSession) o).cancelarCuenta(contratoCancelar, usuarioCancelar);
            // The transaction context is attached only after the bean call returns normally.
            // Nothing is written to the response because this call has no result to marshal.
            BasicServerRef.associateTxContext(request, response);
            return response;
        case 1:
            // Cases 1 to 3 take no arguments, so nothing is read from the request before the
            // EJBObject call.
            EJBHome ejbHome = ((EJBObject) o).getEJBHome();
            BasicServerRef.associateTxContext(request, response);
            try {
                MsgOutput msgOutput = response.getMsgOutput();
                // The home is written with EJBHome as its declared type. Any IOException while
                // writing becomes MarshalException.
                msgOutput.writeObject(ejbHome, classEJBHome == null ? (classEJBHome = loadClass("javax.ejb.EJBHome")) : classEJBHome);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return",
                                           e);
            }
            return response;
        case 2:
            Handle handle = ((EJBObject) o).getHandle();
            // As in every case with a result, the transaction context is associated before the
            // result is written, not after.
            BasicServerRef.associateTxContext(request, response);
            try {
                MsgOutput msgOutput = response.getMsgOutput();
                msgOutput.writeObject(handle, classHandle == null ? (classHandle = loadClass("javax.ejb.Handle")) : classHandle);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return",
                                           e);
            }
            return response;
        case 3:
            // The primary key has no fixed type here, so it is marshalled as java.lang.Object.
            Object primaryKey = ((EJBObject) o).getPrimaryKey();
            BasicServerRef.associateTxContext(request, response);
            try {
                MsgOutput msgOutput = response.getMsgOutput();
                msgOutput.writeObject(primaryKey, classObject == null ? (classObject = loadClass("java.lang.Object")) : classObject);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return",
                                           e);
            }
            return response;
        case 4:
            EJBObject otherObject;
            try {
                MsgInput msgInput = request.getMsgInput();
                // The compared object arrives as an EJBObject argument, and isIdentical then runs
                // on the target.
                otherObject = (EJBObject) msgInput.readObject(classEJBObject == null ? (classEJBObject = loadClass("javax.ejb.EJBObject")) : classEJBObject);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments",
                                             e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments",
                                             e);
            }
            boolean identical = ((EJBObject) o).isIdentical(otherObject);
            BasicServerRef.associateTxContext(request, response);
            try {
                MsgOutput msgOutput = response.getMsgOutput();
                // The boolean is written as a primitive, not as an object, so the reader must take
                // it with the matching primitive read.
                msgOutput.writeBoolean(identical);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return",
                                           e);
            }
            return response;
        case 5:
            String argumentoSaldo = null;
            CuentaContrato contratoSaldo = null;
            try {
                MsgInput msgInput = request.getMsgInput();
                // Here the String comes first and the contract second. This is the reverse of the
                // order in cases 7 and 8, and must match how the sender wrote them.
                argumentoSaldo = (String) msgInput.readObject(classString == null ? (classString = loadClass("java.lang.String")) : classString);
                contratoSaldo = (CuentaContrato) msgInput.readObject(classCuentaContrato == null ? (classCuentaContrato = loadClass("com.lormenia.bean.bup.CuentaContrato")) : classCuentaContrato);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments",
                                             e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments",
                                             e);
            }
            // The SaldoBean returned by the bean, null included, is passed as-is to writeObject.
            SaldoBean saldoObtenido = ((CancelCuentaBancoSession) o).obtenSaldoCuenta(argumentoSaldo, contratoSaldo);
            BasicServerRef.associateTxContext(request, response);
            try {
                MsgOutput msgOutput = response.getMsgOutput();
                msgOutput.writeObject(saldoObtenido, classSaldoBean == null ? (classSaldoBean = loadClass("com.lormenia.bean.SaldoBean")) : classSaldoBean);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return",
                                           e);
            }
            return response;
        case 6:
            ((EJBObject) o).remove();
            // After remove, nothing is written, and only the transaction context is associated.
            BasicServerRef.associateTxContext(request, response);
            return response;
        case 7:
            Persona personaInversiones = null;
            CuentaContrato contratoInversiones = null;
            String argumentoInversiones = null;
            try {
                MsgInput msgInput = request.getMsgInput();
                // Three arguments are read in the order person, contract, String. Any read failure
                // stops before the bean is called.
                personaInversiones = (Persona) msgInput.readObject(classPersona == null ? (classPersona = loadClass("com.lormenia.bean.bup.Persona")) : classPersona);
                contratoInversiones = (CuentaContrato) msgInput.readObject(classCuentaContrato == null ? (classCuentaContrato = loadClass("com.lormenia.bean.bup.CuentaContrato")) : classCuentaContrato);
                argumentoInversiones = (String) msgInput.readObject(classString == null ? (classString = loadClass("java.lang.String")) : classString);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments",
                                             e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments",
                                             e);
            }
            ((CancelCuentaBancoSession) o).tieneInversionesAsociadas(personaInversiones, contratoInversiones, argumentoInversiones);
            // No value is written to the response, so the caller learns the outcome only from
            // normal completion or an exception thrown out of invoke.
            BasicServerRef.associateTxContext(request, response);
            return response;
        case 8:
            Persona personaRelaciones = null;
            CuentaContrato contratoRelaciones = null;
            String argumentoRelaciones = null;
            try {
                MsgInput msgInput = request.getMsgInput();
                personaRelaciones = (Persona) msgInput.readObject(classPersona == null ? (classPersona = loadClass("com.lormenia.bean.bup.Persona")) : classPersona);
                contratoRelaciones = (CuentaContrato) msgInput.readObject(classCuentaContrato == null ? (classCuentaContrato = loadClass("com.lormenia.bean.bup.CuentaContrato")) : classCuentaContrato);
                argumentoRelaciones = (String) msgInput.readObject(classString == null ? (classString = loadClass("java.lang.String")) : classString);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments",
                                             e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments",
                                             e);
            }
            ((CancelCuentaBancoSession) o).validaRelacionesCuenta(personaRelaciones, contratoRelaciones, argumentoRelaciones);
            // Like case 7, this case writes nothing after the call.
            BasicServerRef.associateTxContext(request, response);
            return response;
        case 9:
            Usuario usuarioSaldo = null;
            CuentaContrato contratoValidaSaldo = null;
            try {
                MsgInput msgInput = request.getMsgInput();
                // The user is read before the contract, which is the reverse of case 0.
                usuarioSaldo = (Usuario) msgInput.readObject(classUsuario == null ? (classUsuario = loadClass("com.lormenia.bean.Usuario")) : classUsuario);
                contratoValidaSaldo = (CuentaContrato) msgInput.readObject(classCuentaContrato == null ? (classCuentaContrato = loadClass("com.lormenia.bean.bup.CuentaContrato")) : classCuentaContrato);
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments",
                                             e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments",
                                             e);
            }
            SaldoBean saldoValidado = ((CancelCuentaBancoSession) o).validaSaldoCuenta(usuarioSaldo, contratoValidaSaldo);
            BasicServerRef.associateTxContext(request, response);
            try {
                MsgOutput msgOutput = response.getMsgOutput();
                msgOutput.writeObject(saldoValidado, classSaldoBean == null ? (classSaldoBean = loadClass("com.lormenia.bean.SaldoBean")) : classSaldoBean);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return",
                                           e);
            }
            return response;
        default:
            // Any index outside 0 to 9 is rejected. For example, index 10 produces the message
            // "Method identifier [10] out of range".
            throw new UnmarshalException("Method identifier [" + methodIndex +
                                         "] out of range");
        }
    }

    /**
     * The checked ClassNotFoundException is turned into an unchecked NoClassDefFoundError carrying
     * the same message, so callers need no catch. The error escapes the ClassNotFoundException
     * handlers in invoke.
     */
    static Class loadClass(final String cname) {
        try {
            return Class.forName(cname);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * This path skips all stream handling and transaction association. args must hold the
     * arguments in the same order the stream path reads them: a wrong type fails with
     * ClassCastException, and a short array fails with ArrayIndexOutOfBoundsException.
     */
    public Object invoke(int methodIndex, Object[] args, Object o) throws Exception {
        switch (methodIndex) {
        case 0:
            ((CancelCuentaBancoSession) o).cancelarCuenta((CuentaContrato) args[0],
                                                          (Usuario) args[1]);
            // Cases with no result return null.
            return null;
        case 1:
            return ((EJBObject) o).getEJBHome();
        case 2:
            return ((EJBObject) o).getHandle();
        case 3:
            return ((EJBObject) o).getPrimaryKey();
        case 4:
            boolean identical = ((EJBObject) o).isIdentical((EJBObject) args[0]);
            // The primitive result is boxed because this method returns Object.
            return new Boolean(identical);
        case 5:
            SaldoBean saldoObtenido = ((CancelCuentaBancoSession) o).obtenSaldoCuenta((String) args[0],
                                                                                      (CuentaContrato) args[1]);
            return saldoObtenido;
        case 6:
            ((EJBObject) o).remove();
            // The bean object is removed, and null is returned as there is no result.
            return null;
        case 7:
            ((CancelCuentaBancoSession) o).tieneInversionesAsociadas((Persona) args[0],
                                                                     (CuentaContrato) args[1],
                                                                     (String) args[2]);
            return null;
        case 8:
            ((CancelCuentaBancoSession) o).validaRelacionesCuenta((Persona) args[0],
                                                                  (CuentaContrato) args[1],
                                                                  (String) args[2]);
            return null;
        case 9:
            SaldoBean saldoValidado = ((CancelCuentaBancoSession) o).validaSaldoCuenta((Usuario) args[0],
                                                                                       (CuentaContrato) args[1]);
            return saldoValidado;
        default:
            // The out-of-range handling matches the stream path, so either path rejects index 10
            // the same way.
            throw new UnmarshalException("Method identifier [" + methodIndex +
                                         "] out of range");
        }
    }

}
