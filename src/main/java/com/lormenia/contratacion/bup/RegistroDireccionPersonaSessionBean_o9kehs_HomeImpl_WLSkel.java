/*
 * Routes remote calls on the session bean's home object by integer method index, in a server-side
 * Skeleton. Each index is a call on the target cast to RemoteHome, EJBHome or
 * RegistroDireccionPersonaSessionHome. One invoke overload takes arguments already decoded and
 * returns the plain result. The other reads arguments from the request stream, runs the call,
 * passes request and response to BasicServerRef.associateTxContext, and writes the result to the
 * response. Both overloads share the static Class caches and must keep indexes 0 to 9 in the same
 * order.
 */
package com.lormenia.contratacion.bup;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public final class RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl_WLSkel extends Skeleton {
    /**
     * Each cache starts null and is filled by the streaming invoke the first time its type is
     * needed, then reused on later calls.
     */
    private static Class sessionClass;
    private static Class ejbObjectClass;
    private static Class homeHandleClass;
    private static Class ejbMetaDataClass;
    private static Class objectClass;
    private static Class stringClass;
    private static Class handleClass;
    
    /**
     * A missing class becomes NoClassDefFoundError, which is an Error, so the Exception handlers
     * around the stream reads and writes below do not catch it.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ce) {
            throw new NoClassDefFoundError(ce.getMessage());
        }
    }

    /**
     * Arguments arrive decoded in args, so there is no stream work and no transaction association
     * here. For example, index 7 casts args[0] to Handle, calls remove, and returns null.
     */
    public Object invoke(int methodIndex, Object[] args, Object targetObject) throws Exception {
        switch (methodIndex) {
            case 0:
                return (((RemoteHome) targetObject)).allocateEJBObject();
            case 1:
                return (((RemoteHome) targetObject)).allocateEJBObject((Object) args[(0)]);
            case 2:
                return (((RegistroDireccionPersonaSessionHome)targetObject)).create();
            case 3:
                return (((EJBHome) targetObject)).getEJBMetaData();
            case 4:
                return (((EJBHome) targetObject)).getHomeHandle();
            case 5:
                return (((RemoteHome) targetObject)).getIsIdenticalKey();
            case 6:
                (((EJBHome) targetObject)).remove((Object) args[(0)]);
                return null;
            case 7:
                (((EJBHome) targetObject)).remove((Handle) args[(0)]);
                return null;
            case 8:
                (((RemoteHome) targetObject)).undeploy();
                return null;
            case 9:
                // The primitive result is boxed because this path returns Object, while the
                // streaming path writes a raw boolean.
                return new Boolean((((RemoteHome) targetObject)).usesBeanManagedTx());
            default:
                // Any index outside 0 to 9, such as 10 or -1, fails as an UnmarshalException with
                // the index in the message.
                throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
        }
    }

    /**
     * Per index, the steps are: read each argument with its declared class, call the target,
     * associate the transaction context, then write any result typed by its declared return class.
     */
    public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object targetObject) throws Exception {
        Object returnObject;
        switch (methodIndex) {
            case 0:
                returnObject = (((RemoteHome) targetObject)).allocateEJBObject();
                // This step runs only after the target call returns normally. If the call throws,
                // the association and the write are both skipped.
                BasicServerRef.associateTxContext(request, response);
                try {
                    // writeObject receives the declared return type EJBObject, resolved once
                    // through ejbObjectClass, not the runtime class of the result.
                    response.getMsgOutput().writeObject(returnObject, ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
                } catch (IOException ioe) {
                    // The target call has already completed here, so its effects remain even
                    // though the caller sees a MarshalException.
                    throw new MarshalException("error marshalling return", ioe);
                }
                return response;
            case 1: {
                Object arg_1 = null;
                try {
                    // The single argument is read as java.lang.Object, the parameter type of
                    // allocateEJBObject(Object).
                    arg_1 = (Object) request.getMsgInput().readObject(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
                } catch (IOException ioe) {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                } catch (ClassNotFoundException cnfe) {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }
                // This runs only after the argument was read successfully, because read failures
                // have already thrown UnmarshalException.
                returnObject = (((RemoteHome) targetObject)).allocateEJBObject((Object) arg_1);
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(returnObject, ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
                } catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                return response;
            }
            case 2:
                returnObject = (((RegistroDireccionPersonaSessionHome)targetObject)).create();
                BasicServerRef.associateTxContext(request, response);
                try {
                    // create returns the bean's remote interface, so the result is written as
                    // RegistroDireccionPersonaSession.
                    response.getMsgOutput().writeObject(returnObject, sessionClass == null ? (sessionClass = classForName("com.lormenia.contratacion.bup.RegistroDireccionPersonaSession")) : sessionClass);
                } catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                return response;
            case 3:
                returnObject = (((EJBHome) targetObject)).getEJBMetaData();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(returnObject, ejbMetaDataClass == null ? (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
                } catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                return response;
            case 4:
                returnObject = (((EJBHome) targetObject)).getHomeHandle();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(returnObject, homeHandleClass == null ? (homeHandleClass = classForName("javax.ejb.HomeHandle")) : homeHandleClass);
                } catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                return response;
            case 5:
                // The key is written with String as its declared type.
                returnObject = (((RemoteHome) targetObject)).getIsIdenticalKey();
                BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(returnObject, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
                } catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                return response;
            case 6: {
                Object arg_1 = null;
                try {
                    // Index 6 is remove by key, so the argument is read as a plain Object, unlike
                    // index 7, which reads a Handle.
                    arg_1 = (Object) request.getMsgInput().readObject(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
                } catch (IOException ioe) {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                } catch (ClassNotFoundException cnfe) {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }
                (((EJBHome) targetObject)).remove((Object) arg_1);
                BasicServerRef.associateTxContext(request, response);
                return response;
            }
            case 7: {
                Handle arg_1 = null;
                try {
                    // The argument is read with the Handle class so it can be cast to Handle for
                    // the remove overload that takes a handle.
                    arg_1 = (Handle) request.getMsgInput().readObject(handleClass == null ? (handleClass = classForName("javax.ejb.Handle")) : handleClass);
                } catch (IOException ioe) {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                } catch (ClassNotFoundException cnfe) {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }
                (((EJBHome) targetObject)).remove((Handle) arg_1);
                BasicServerRef.associateTxContext(request, response);
                return response;
            }
            case 8:
                (((RemoteHome) targetObject)).undeploy();
                BasicServerRef.associateTxContext(request, response);
                return response;
            case 9:
                // The primitive is written with DataOutput.writeBoolean rather than writeObject,
                // so the reader on the other side must read a raw boolean.
                boolean returnBoolean = (((RemoteHome) targetObject)).usesBeanManagedTx();
                BasicServerRef.associateTxContext(request, response);
                try {
                    ((java.io.DataOutput) response.getMsgOutput()).writeBoolean(returnBoolean);
                } catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                return response;
            default:
                // Mirrors the other overload, so an unknown index fails the same way on both
                // paths.
                throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
        }
    }

}
