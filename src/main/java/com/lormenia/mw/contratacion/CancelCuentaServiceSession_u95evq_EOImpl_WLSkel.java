/*
 * Server-side dispatcher for the remote account-cancellation session bean. The RMI runtime calls
 * the stream form of invoke with a method index. Each case reads that method's arguments from the
 * request in a fixed order, calls either a CancelCuentaServiceSession business method (indices 0,
 * 1, 6, 8, 9, 10) or a standard EJBObject method (2 to 5 and 7), and then writes any return value
 * to the response. The static Class fields are caches shared by every case. The array form of
 * invoke dispatches the same indices over arguments that are already decoded.
 */
package com.lormenia.mw.contratacion;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBObject;

import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * The index alone decides both the target method and the order in which arguments are read. For
 * example, a request with index 6 must carry a String followed by a CuentaContrato, and index 1
 * must carry a CuentaContrato followed by a Usuario.
 */
public final class CancelCuentaServiceSession_u95evq_EOImpl_WLSkel
    extends weblogic.rmi.internal.Skeleton
{
    public CancelCuentaServiceSession_u95evq_EOImpl_WLSkel()
    {
    }

    /**
     * Each cache stays null until the first case that needs its type runs; after that, every case
     * reuses it. There is no locking, so two first calls running at the same time may both call
     * findClass before one of them stores the result.
     */
    private static Class stringClass;
    private static Class cuentaContratoClass;
    private static Class usuarioClass;
    private static Class handleClass;
    private static Class ejbObjectClass;
    private static Class personaClass;
    private static Class saldoBeanClass;
    private static Class objectClass;
    private static Class ejbHomeClass;

    /**
     * Returns the same wlResponse it was given. Business-method exceptions are not caught here, so
     * they leave this method unchanged rather than wrapped.
     */
    public OutboundResponse invoke(int methodIndex, InboundRequest wlRequest,
                                   OutboundResponse wlResponse, Object remoteObj)
        throws Exception
    {
        // Only the object-returning cases (10 and 6) use retVal; the other returning cases keep
        // their results in their own locals.
        Object retVal = null;
        MsgInput msgInput = null;
        MsgOutput msgOutput = null;
        switch (methodIndex)
        {
            case 10:
            {
                com.lormenia.bean.Usuario __param0 = null;
                com.lormenia.bean.bup.CuentaContrato __param1 = null;
                try
                {
                    // Arguments must be read in the same order the caller wrote them, here Usuario
                    // first and then CuentaContrato. Each readObject call is given the expected
                    // Class.
                    msgInput = wlRequest.getMsgInput();
                    // The ternary passes the cached Class if it is set; otherwise it stores the
                    // result of findClass in the static field and passes that.
                    __param0 = (com.lormenia.bean.Usuario)msgInput
                        .readObject((usuarioClass == null ?
                                     (usuarioClass = findClass("com.lormenia.bean.Usuario")) :
                                     usuarioClass));
                    __param1 = (com.lormenia.bean.bup.CuentaContrato)msgInput
                        .readObject((cuentaContratoClass == null ?
                                     (cuentaContratoClass =
                                     findClass("com.lormenia.bean.bup.CuentaContrato")) :
                                     cuentaContratoClass));
                } catch (IOException __ex)
                {
                    // A failure while reading any argument is rethrown as UnmarshalException, so
                    // the business method never runs on partly decoded input. The
                    // ClassNotFoundException catch only covers readObject, because findClass
                    // reports a missing class as an Error instead.
                    throw new UnmarshalException("error unmarshalling arguments",
                                                 __ex);
                } catch (ClassNotFoundException __ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                                                 __ex);
                }
                // Runs only after every argument has been decoded. The result is declared as
                // Object here and is written to the response below with SaldoBean as its type.
                retVal = (Object)((CancelCuentaServiceSession)remoteObj)
                    .validaSaldoCuenta(__param0,__param1); // 10;
                // In every case, associateTxContext is called after the target method returns and
                // before anything is written to the response. It is skipped when the target method
                // throws.
                weblogic.rmi.internal.BasicServerRef.associateTxContext(wlRequest, wlResponse);
                try
                {
                    msgOutput = wlResponse.getMsgOutput();
                    // If writing the result fails, a MarshalException is thrown, but
                    // validaSaldoCuenta has already run, so its effects remain even though the
                    // caller gets an error.
                    msgOutput
                        .writeObject(retVal,
                                     (saldoBeanClass == null ?
                                      (saldoBeanClass =
                                       findClass("com.lormenia.bean.SaldoBean")) :
                                      saldoBeanClass));
                } catch (IOException __ex)
                {
                    throw new MarshalException("error marshalling return", __ex);
                }
                break;
            }
            // Reads a Persona, a CuentaContrato and a String, in that order. The target method
            // returns nothing, so no response output is requested.
            case 9:
            {
                com.lormenia.bean.bup.Persona __param0 = null;
                com.lormenia.bean.bup.CuentaContrato __param1 = null;
                java.lang.String __param2 = null;
                try
                {
                    msgInput = wlRequest.getMsgInput();
                    __param0 = (com.lormenia.bean.bup.Persona)msgInput
                        .readObject((personaClass == null ?
                                     (personaClass =
                                      findClass("com.lormenia.bean.bup.Persona")) :
                                     personaClass));
                    __param1 = (com.lormenia.bean.bup.CuentaContrato)msgInput
                        .readObject((cuentaContratoClass == null ?
                                     (cuentaContratoClass =
                                     findClass("com.lormenia.bean.bup.CuentaContrato")) :
                                     cuentaContratoClass));
                    __param2 = (java.lang.String)msgInput
                        .readObject((stringClass == null ?
                                     (stringClass = findClass("java.lang.String")) :
                                     stringClass));
                } catch (IOException __ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                                                 __ex);
                } catch (ClassNotFoundException __ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                                                 __ex);
                }
                ((CancelCuentaServiceSession)remoteObj)
                    .validaRelacionesCuenta(__param0,__param1,__param2); // 9;
                // Since case 9 writes no result, this call is the only step between the business
                // call and returning.
                weblogic.rmi.internal.BasicServerRef.associateTxContext(wlRequest, wlResponse);
                break;
            }
            // Takes exactly the same argument list and read order as case 9 but calls a different
            // method. Nothing is written back.
            case 8:
            {
                com.lormenia.bean.bup.Persona __param0 = null;
                com.lormenia.bean.bup.CuentaContrato __param1 = null;
                java.lang.String __param2 = null;
                try
                {
                    msgInput = wlRequest.getMsgInput();
                    __param0 = (com.lormenia.bean.bup.Persona)msgInput
                        .readObject((personaClass == null ?
                                     (personaClass =
                                      findClass("com.lormenia.bean.bup.Persona")) :
                                     personaClass));
                    __param1 = (com.lormenia.bean.bup.CuentaContrato)msgInput
                        .readObject((cuentaContratoClass == null ?
                                     (cuentaContratoClass =
                                     findClass("com.lormenia.bean.bup.CuentaContrato")) :
                                     cuentaContratoClass));
                    __param2 = (java.lang.String)msgInput
                        .readObject((stringClass == null ?
                                     (stringClass = findClass("java.lang.String")) :
                                     stringClass));
                } catch (IOException __ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                                                 __ex);
                } catch (ClassNotFoundException __ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                                                 __ex);
                }
                ((CancelCuentaServiceSession)remoteObj)
                    .tieneInversionesAsociadas(__param0,__param1,__param2);
                // 8;
                weblogic.rmi.internal.BasicServerRef.associateTxContext(wlRequest, wlResponse);
                break;
            }
            // remove takes no arguments, so the request input is never read for this index.
            case 7:
                ((EJBObject)remoteObj).remove();
                weblogic.rmi.internal.BasicServerRef.associateTxContext(wlRequest, wlResponse);
                break;
            // The argument order here is the reverse of the other cases that take a
            // CuentaContrato: the String comes first.
            case 6:
            {
                java.lang.String __param0 = null;
                com.lormenia.bean.bup.CuentaContrato __param1 = null;
                try
                {
                    msgInput = wlRequest.getMsgInput();
                    __param0 = (java.lang.String)msgInput
                        .readObject((stringClass == null ?
                                     (stringClass = findClass("java.lang.String")) :
                                     stringClass));
                    __param1 = (com.lormenia.bean.bup.CuentaContrato)msgInput
                        .readObject((cuentaContratoClass == null ?
                                     (cuentaContratoClass =
                                     findClass("com.lormenia.bean.bup.CuentaContrato")) :
                                     cuentaContratoClass));
                } catch (IOException __ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                                                 __ex);
                } catch (ClassNotFoundException __ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                                                 __ex);
                }
                retVal = (Object)((CancelCuentaServiceSession)remoteObj)
                    .obtenSaldoCuenta(__param0,__param1); // 6;
                // Follows the same pattern as case 10: the result is written as a SaldoBean, and a
                // write failure becomes a MarshalException after the call has already run.
                weblogic.rmi.internal.BasicServerRef.associateTxContext(wlRequest, wlResponse);
                try
                {
                    msgOutput = wlResponse.getMsgOutput();
                    msgOutput
                        .writeObject(retVal,
                                     (saldoBeanClass == null ?
                                      (saldoBeanClass =
                                       findClass("com.lormenia.bean.SaldoBean")) :
                                      saldoBeanClass));
                } catch (IOException __ex)
                {
                    throw new MarshalException("error marshalling return", __ex);
                }
                break;
            }
            // Reads one EJBObject and compares it with the target object.
            case 5:
            {
                javax.ejb.EJBObject __param0 = null;
                try
                {
                    msgInput = wlRequest.getMsgInput();
                    __param0 = (javax.ejb.EJBObject)msgInput
                        .readObject((ejbObjectClass == null ?
                                     (ejbObjectClass =
                                      findClass("javax.ejb.EJBObject")) :
                                     ejbObjectClass));
                } catch (IOException __ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                                                 __ex);
                } catch (ClassNotFoundException __ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                                                 __ex);
                }
                boolean __retVal =
                    ((EJBObject)remoteObj).isIdentical(__param0); // 5;
                weblogic.rmi.internal.BasicServerRef.associateTxContext(wlRequest, wlResponse);
                try
                {
                    // The boolean is written as a primitive through DataOutput rather than through
                    // writeObject, so msgOutput must also implement DataOutput; otherwise this
                    // cast throws ClassCastException.
                    msgOutput = wlResponse.getMsgOutput();
                    {
                        ((DataOutput)msgOutput).writeBoolean(__retVal);
                    }
                } catch (IOException __ex)
                {
                    throw new MarshalException("error marshalling return", __ex);
                }
                break;
            }
            // The primary key is written with Object as its declared type, so whatever runtime
            // class it has is passed to writeObject.
            case 4:
            {
                Object primaryKey = ((EJBObject)remoteObj).getPrimaryKey();
                weblogic.rmi.internal.BasicServerRef.associateTxContext(wlRequest, wlResponse);
                try
                {
                    msgOutput = wlResponse.getMsgOutput();
                    msgOutput
                        .writeObject(primaryKey,
                                     (objectClass == null ?
                                      (objectClass =
                                       findClass("java.lang.Object")) :
                                      objectClass));
                } catch (IOException __ex)
                {
                    throw new MarshalException("error marshalling return", __ex);
                }
                break;
            }
            // Writes the target's Handle. No arguments are read.
            case 3:
            {
                javax.ejb.Handle handle = ((EJBObject)remoteObj).getHandle();
                weblogic.rmi.internal.BasicServerRef.associateTxContext(wlRequest, wlResponse);
                try
                {
                    msgOutput = wlResponse.getMsgOutput();
                    msgOutput
                        .writeObject(handle,
                                     (handleClass == null ?
                                      (handleClass =
                                       findClass("javax.ejb.Handle")) :
                                      handleClass));
                } catch (IOException __ex)
                {
                    throw new MarshalException("error marshalling return", __ex);
                }
                break;
            }
            // Writes the target's EJBHome. No arguments are read.
            case 2:
            {
                javax.ejb.EJBHome ejbHome = ((EJBObject)remoteObj).getEJBHome();
                weblogic.rmi.internal.BasicServerRef.associateTxContext(wlRequest, wlResponse);
                try
                {
                    msgOutput = wlResponse.getMsgOutput();
                    msgOutput
                        .writeObject(ejbHome,
                                     (ejbHomeClass == null ?
                                      (ejbHomeClass =
                                       findClass("javax.ejb.EJBHome")) :
                                      ejbHomeClass));
                } catch (IOException __ex)
                {
                    throw new MarshalException("error marshalling return", __ex);
                }
                break;
            }
            // CuentaContrato is read before Usuario here, which is the opposite order to cases 0
            // and 10.
            case 1:
            {
                com.lormenia.bean.bup.CuentaContrato __param0 = null;
                com.lormenia.bean.Usuario __param1 = null;
                try
                {
                    msgInput = wlRequest.getMsgInput();
                    __param0 = (com.lormenia.bean.bup.CuentaContrato)msgInput
                        .readObject((cuentaContratoClass == null ?
                                     (cuentaContratoClass =
                                     findClass("com.lormenia.bean.bup.CuentaContrato")) :
                                     cuentaContratoClass));
                    __param1 = (com.lormenia.bean.Usuario)msgInput
                        .readObject((usuarioClass == null ?
                                     (usuarioClass = findClass("com.lormenia.bean.Usuario")) :
                                     usuarioClass));
                } catch (IOException __ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                                                 __ex);
                } catch (ClassNotFoundException __ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                                                 __ex);
                }
                ((CancelCuentaServiceSession)remoteObj)
                    .cancelarCuenta(__param0,__param1); // 1;
                weblogic.rmi.internal.BasicServerRef.associateTxContext(wlRequest, wlResponse);
                break;
            }
            // Usuario is read first, then CuentaContrato. The method returns nothing, so the
            // response body stays empty.
            case 0:
            {
                com.lormenia.bean.Usuario __param0 = null;
                com.lormenia.bean.bup.CuentaContrato __param1 = null;
                try
                {
                    msgInput = wlRequest.getMsgInput();
                    __param0 = (com.lormenia.bean.Usuario)msgInput
                        .readObject((usuarioClass == null ?
                                     (usuarioClass = findClass("com.lormenia.bean.Usuario")) :
                                     usuarioClass));
                    __param1 = (com.lormenia.bean.bup.CuentaContrato)msgInput
                        .readObject((cuentaContratoClass == null ?
                                     (cuentaContratoClass =
                                     findClass("com.lormenia.bean.bup.CuentaContrato")) :
                                     cuentaContratoClass));
                } catch (IOException __ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                                                 __ex);
                } catch (ClassNotFoundException __ex)
                {
                    throw new UnmarshalException("error unmarshalling arguments",
                                                 __ex);
                }
                ((CancelCuentaServiceSession)remoteObj)
                    .borrarContrato(__param0,__param1); // 0;
                weblogic.rmi.internal.BasicServerRef.associateTxContext(wlRequest, wlResponse);
                break;
            }
            // Any index outside 0 to 10 is rejected. For example, 11 produces the message "Method
            // identifier [11] out of range".
            default:
                throw new UnmarshalException("Method identifier [" +
                                             methodIndex + "] out of range");
        }
        // The case that ran has already written everything it needed to msgOutput, so returning
        // the response is all that remains.
        return wlResponse;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, which lets the lookup
     * sit inside ternary expressions without a try block. It also means a missing class escapes
     * the UnmarshalException catches in invoke.
     */
    static Class findClass(String name)
    {
        try
        {
            return Class.forName(name);
        } catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Uses the same index table as the stream form but casts from array positions instead of
     * reading a stream. A wrong element type throws ClassCastException, and an array that is too
     * short throws ArrayIndexOutOfBoundsException. This form never calls associateTxContext.
     */
    public Object invoke(int methodIndex, Object[] arguments, Object remoteObj)
        throws Exception
    {
        switch (methodIndex)
        {
            case 10:
                return (Object)((CancelCuentaServiceSession)remoteObj)
                                .validaSaldoCuenta((com.lormenia.bean.Usuario)arguments[0],
                                                   (com.lormenia.bean.bup.CuentaContrato)arguments[1]);
            case 9:
                ((CancelCuentaServiceSession)remoteObj)
                    .validaRelacionesCuenta((com.lormenia.bean.bup.Persona)arguments[0],
                                            (com.lormenia.bean.bup.CuentaContrato)arguments[1],
                                            (java.lang.String)arguments[2]);
                // Methods that return nothing produce null, which is also what cases 8, 7, 1 and 0
                // return.
                return null;
            case 8:
                ((CancelCuentaServiceSession)remoteObj)
                    .tieneInversionesAsociadas((com.lormenia.bean.bup.Persona)arguments[0],
                                               (com.lormenia.bean.bup.CuentaContrato)arguments[1],
                                               (java.lang.String)arguments[2]);
                return null;
            case 7:
                ((EJBObject)remoteObj).remove();
                return null;
            case 6:
                return (Object)((CancelCuentaServiceSession)remoteObj)
                                .obtenSaldoCuenta((java.lang.String)arguments[0],
                                                  (com.lormenia.bean.bup.CuentaContrato)arguments[1]);
            case 5:
                // The primitive result of isIdentical is boxed so it fits the Object return type.
                return (java.lang.Object)new Boolean(((EJBObject)remoteObj)
                                                         .isIdentical((javax.ejb.EJBObject)arguments[0]));
            case 4:
                return (java.lang.Object)((EJBObject)remoteObj).getPrimaryKey();
            case 3:
                return (java.lang.Object)((EJBObject)remoteObj).getHandle();
            case 2:
                return (java.lang.Object)((EJBObject)remoteObj).getEJBHome();
            case 1:
                ((CancelCuentaServiceSession)remoteObj)
                    .cancelarCuenta((com.lormenia.bean.bup.CuentaContrato)arguments[0],
                                    (com.lormenia.bean.Usuario)arguments[1]);
                return null;
            case 0:
                ((CancelCuentaServiceSession)remoteObj)
                    .borrarContrato((com.lormenia.bean.Usuario)arguments[0],
                                    (com.lormenia.bean.bup.CuentaContrato)arguments[1]);
                return null;
            // Uses the same out-of-range message as the stream form, so both paths reject, for
            // example, index -1 the same way.
            default:
                throw new UnmarshalException("Method identifier [" +
                                             methodIndex + "] out of range");
        }
    }
}
