package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.bup.Persona;

import java.io.DataOutput;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.util.ArrayList;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Skeleton for ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl.
 */
public final class ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_WLSkel extends
        Skeleton {
    /**
     * Returns the result of invoking the method identified by methodIndex on
     * the object implementation.
     * 
     * @param methodIndex
     *            identifies the unique method to invoke
     * @param request
     *            input stream from which the method parameters can be read
     * @param response
     *            output stream to which the method return value can be written
     * @param obj
     *            the object implementation with which to invoke the method.
     * @return The OutboundResponse parameter returned from the call
     * @throws Exception
     *             any exception thrown by the invoked method
     */
    public OutboundResponse invoke(int methodIndex, InboundRequest request,
            OutboundResponse response, Object obj) throws Exception {
        // methodIndex picks the operation: 0 to 2 and 6 are the EJBObject methods, 3 is
        // isIdentical, and 4 and 5 are the session's own methods. A caller must use the same
        // numbering for each operation.
        switch (methodIndex) {
        case 0: {
            // The target method runs first. If it throws, the exception leaves invoke before the
            // transaction context is associated or anything is written.
            EJBHome _rvalue = ((EJBObject) obj).getEJBHome();
            /* associate transaction */
            BasicServerRef.associateTxContext(request, response);
            try {
                // The Class is loaded by name on first use and then kept in a static field. Other
                // cases that marshal the same type reuse it.
                response.getMsgOutput().writeObject(_rvalue, ejbHomeClass != null ? ejbHomeClass
                        : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
            } catch (java.io.IOException e) {
                // A write failure becomes a MarshalException with the IOException kept as its
                // cause, so it reaches the caller as a RemoteException.
                throw new MarshalException("error marshalling return", e);
            }
            /* return reply */
            return response;
        }
        case 1: {
            Handle _rvalue = ((EJBObject) obj).getHandle();
            /* associate transaction */
            BasicServerRef.associateTxContext(request, response);
            try {
                response.getMsgOutput().writeObject(_rvalue, handleClass != null ? handleClass
                        : (handleClass = loadClass("javax.ejb.Handle")));
            } catch (java.io.IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            /* return reply */
            return response;
        }
        case 2: {
            Object _rvalue = ((EJBObject) obj).getPrimaryKey();
            /* associate transaction */
            BasicServerRef.associateTxContext(request, response);
            try {
                response.getMsgOutput().writeObject(_rvalue, objectClass != null ? objectClass
                        : (objectClass = loadClass("java.lang.Object")));
            } catch (java.io.IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            /* return reply */
            return response;
        }
        case 3: {
            /* read parameters from the stream. */
            EJBObject _arg0;
            try {
                // The argument is read using its declared type. A value of another type fails at
                // the cast with ClassCastException, not with UnmarshalException.
                _arg0 = (EJBObject) request.getMsgInput()
                        .readObject(ejbObjectClass != null ? ejbObjectClass
                                : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            } catch (java.io.IOException e) {
                // Read errors and unresolvable classes are both reported as UnmarshalException.
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            // isIdentical only needs EJBObject on obj.
            boolean _rvalue = ((EJBObject) obj).isIdentical(_arg0);
            /* associate transaction */
            BasicServerRef.associateTxContext(request, response);
            // The result is written as a primitive boolean through DataOutput, not as an object,
            // so the reader must read a boolean.
            try {
                ((DataOutput) response.getMsgOutput())
                        .writeBoolean(_rvalue);
            } catch (java.io.IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            /* return reply */
            return response;
        }
        case 4: {
            /* read parameters from the stream. */
            Persona _arg0;
            try {
                // personaClass is shared with case 5, and whichever case runs first loads it.
                _arg0 = (Persona) request.getMsgInput().readObject(personaClass != null ? personaClass
                        : (personaClass = loadClass("com.lormenia.bean.bup.Persona")));
            } catch (java.io.IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            // Cases 4 and 5 need obj to also implement ConsultaAvisosPersonaSession; a different
            // object fails here with ClassCastException.
            String _rvalue = ((ConsultaAvisosPersonaSession) obj)
                    .obtenAvisoSucursal(_arg0);
            /* associate transaction */
            BasicServerRef.associateTxContext(request, response);
            try {
                response.getMsgOutput().writeObject(_rvalue,
                        stringClass != null ? stringClass
                                : (stringClass = loadClass("java.lang.String")));
            } catch (java.io.IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            /* return reply */
            return response;
        }
        case 5: {
            /* read parameters from the stream. */
            Persona _arg0;
            try {
                _arg0 = (Persona) request.getMsgInput().readObject(personaClass != null ? personaClass
                        : (personaClass = loadClass("com.lormenia.bean.bup.Persona")));
            } catch (java.io.IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            ArrayList _rvalue = ((ConsultaAvisosPersonaSession) obj)
                    .obtenAvisos(_arg0);
            /* associate transaction */
            BasicServerRef.associateTxContext(request, response);
            try {
                response.getMsgOutput().writeObject(
                        _rvalue,
                        arrayListClass != null ? arrayListClass
                                : (arrayListClass = loadClass("java.util.ArrayList")));
            } catch (java.io.IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            /* return reply */
            return response;
        }
        // remove takes no arguments and returns no value, so only the transaction association is
        // done before replying.
        case 6: {
            /* call the method */
            ((EJBObject) obj).remove();
            /* associate transaction */
            BasicServerRef.associateTxContext(request, response);
            /* return reply */
            return response;
        }
        }
        // Any index outside 0 to 6 falls through the switch and is reported with that index in the
        // message.
        throw new UnmarshalException("Method identifier ["
                + methodIndex + "] out of range");
    }

    /**
     * A missing class becomes NoClassDefFoundError. It is an Error, so the IOException handlers
     * around the calls do not catch it, and it leaves invoke unchanged.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * These cached Class objects are null until the first call that needs them.
     */
    private static Class stringClass;

    private static Class arrayListClass;

    private static Class handleClass;

    private static Class ejbObjectClass;

    private static Class personaClass;

    private static Class objectClass;

    private static Class ejbHomeClass;

    /**
     * Returns the result of invoking the method identified by methodIndex on
     * the object implementation, with the arguments passed directly.
     * 
     * @param methodIndex
     *            identifies the unique method to invoke
     * @param args
     *            used to pass in arguments
     * @param obj
     *            the object implementation with which to invoke the method.
     * @return The Object parameter returned from the invocation
     * @throws Exception
     *             any exception thrown by the invoked method
     */
    public Object invoke(int methodIndex, Object[] args, Object obj)
            throws Exception {
        // This uses the same index mapping as the stream version. Arguments arrive as objects, so
        // nothing is read, marshalled or associated with a transaction.
        switch (methodIndex) {
        case 0: {
            Object _rvalue = ((EJBObject) obj).getEJBHome();
            return _rvalue;
        }
        case 1: {
            Object _rvalue = ((EJBObject) obj).getHandle();
            return _rvalue;
        }
        case 2: {
            Object _rvalue = ((EJBObject) obj).getPrimaryKey();
            return _rvalue;
        }
        case 3: {
            // args must hold at least one element of the declared type. Otherwise this throws
            // ArrayIndexOutOfBoundsException or ClassCastException.
            EJBObject _arg0 = (EJBObject) args[0];
            boolean _rvalue = ((EJBObject) obj).isIdentical(_arg0);
            // The primitive result is boxed because this overload returns Object.
            return new Boolean(_rvalue);
        }
        case 4: {
            Persona _arg0 = (Persona) args[0];
            String _rvalue = ((ConsultaAvisosPersonaSession) obj)
                    .obtenAvisoSucursal(_arg0);
            return _rvalue;
        }
        case 5: {
            Persona _arg0 = (Persona) args[0];
            ArrayList _rvalue = ((ConsultaAvisosPersonaSession) obj)
                    .obtenAvisos(_arg0);
            return _rvalue;
        }
        case 6: {
            /* call the method */
            ((EJBObject) obj).remove();
            // A void method yields null.
            return null;
        }
        }
        throw new UnmarshalException("Method identifier ["
                + methodIndex + "] out of range");
    }
}
