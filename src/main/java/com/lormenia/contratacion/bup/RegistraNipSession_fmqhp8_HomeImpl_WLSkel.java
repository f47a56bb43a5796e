/*
 * Server-side dispatcher for remote calls on the RegistraNipSession home. It maps a numeric method
 * index to a call on the home object ob, which it casts to RemoteHome, EJBHome or
 * RegistraNipSessionHome as each case needs. The stream form of invoke reads arguments from the
 * request, calls the home, attaches the transaction context to the response with
 * BasicServerRef.associateTxContext, and then writes the return value. The array form takes
 * arguments that are already read and returns the result directly. Both forms share the index
 * numbering 0 to 9, and classForName fills the static Class fields used as marshalling type hints
 * on first use.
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

public final class RegistraNipSession_fmqhp8_HomeImpl_WLSkel extends Skeleton {
    /**
     * Class objects passed as type hints to readObject and writeObject. Each stays null until its
     * first use, when classForName loads it; later calls reuse the stored value.
     */
    private static Class stringClass;
    private static Class homeHandleClass;
    private static Class ejbMetaDataClass;
    private static Class registraNipSessionClass;
    private static Class handleClass;
    private static Class ejbObjectClass;
    private static Class objectClass;

    /**
     * Every case runs in the same order: unmarshal arguments, call the home, associate the
     * transaction context, marshal the result. If the home call throws, the exception leaves
     * before associateTxContext runs and nothing is written. A negative index or one above 9
     * reaches the default branch.
     */
    public OutboundResponse invoke(int methodIndex, InboundRequest req, OutboundResponse res, Object ob) throws Exception {
        Object result;
        switch (methodIndex) {
            case 0 : {
                result = ((RemoteHome)ob).allocateEJBObject();
                BasicServerRef.associateTxContext(req, res);
                try {
                    // The break sits inside the try, so only a successful write leaves the switch.
                    // An IOException is rethrown as MarshalException, so the caller sees a
                    // marshalling failure rather than a raw I/O error.
                    res.getMsgOutput().writeObject(result, ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = RegistraNipSession_fmqhp8_HomeImpl_WLSkel.classForName("javax.ejb.EJBObject")));
                    break;
                }
                catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 1 : {
                Object key = null;
                try {
                    // The argument is read with Object as the type hint, so any key the stream can
                    // resolve is accepted. IOException and ClassNotFoundException both become
                    // UnmarshalException before the home is called.
                    key = req.getMsgInput().readObject(objectClass != null ? objectClass : (objectClass = RegistraNipSession_fmqhp8_HomeImpl_WLSkel.classForName("java.lang.Object")));
                }
                catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }

                result = ((RemoteHome)ob).allocateEJBObject(key);
                BasicServerRef.associateTxContext(req, res);
                try {
                    res.getMsgOutput().writeObject(result, ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = RegistraNipSession_fmqhp8_HomeImpl_WLSkel.classForName("javax.ejb.EJBObject")));
                    break;
                }
                catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 2 : {
                result = ((RegistraNipSessionHome)ob).create();
                BasicServerRef.associateTxContext(req, res);
                try {
                    // Unlike cases 0 and 1, the created object is hinted as the RegistraNipSession
                    // interface rather than plain EJBObject.
                    res.getMsgOutput().writeObject(result, registraNipSessionClass != null ? registraNipSessionClass : (registraNipSessionClass = RegistraNipSession_fmqhp8_HomeImpl_WLSkel.classForName("com.lormenia.contratacion.bup.RegistraNipSession")));
                    break;
                }
                catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 3 : {
                result = ((EJBHome)ob).getEJBMetaData();
                BasicServerRef.associateTxContext(req, res);
                try {
                    res.getMsgOutput().writeObject(result, ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = RegistraNipSession_fmqhp8_HomeImpl_WLSkel.classForName("javax.ejb.EJBMetaData")));
                    break;
                }
                catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 4 : {
                result = ((EJBHome)ob).getHomeHandle();
                BasicServerRef.associateTxContext(req, res);
                try {
                    res.getMsgOutput().writeObject(result, homeHandleClass != null ? homeHandleClass : (homeHandleClass = RegistraNipSession_fmqhp8_HomeImpl_WLSkel.classForName("javax.ejb.HomeHandle")));
                    break;
                }
                catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 5 : {
                result = ((RemoteHome)ob).getIsIdenticalKey();
                BasicServerRef.associateTxContext(req, res);
                try {
                    // result is typed Object, but the key goes out with String as its type hint.
                    res.getMsgOutput().writeObject(result, stringClass != null ? stringClass : (stringClass = RegistraNipSession_fmqhp8_HomeImpl_WLSkel.classForName("java.lang.String")));
                    break;
                }
                catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            case 6 : {
                Object primaryKey = null;
                try {
                    primaryKey = req.getMsgInput().readObject(objectClass != null ? objectClass : (objectClass = RegistraNipSession_fmqhp8_HomeImpl_WLSkel.classForName("java.lang.Object")));
                }
                catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }

                ((EJBHome)ob).remove(primaryKey);
                // remove returns nothing, so cases 6, 7 and 8 write no return value and only
                // associate the transaction context before breaking.
                BasicServerRef.associateTxContext(req, res);
                break;
            }
            case 7 : {
                Handle handle = null;
                try {
                    // The object read is cast to Handle. A stream value of another type raises
                    // ClassCastException, which the two catch blocks do not wrap.
                    handle = (Handle)req.getMsgInput().readObject(handleClass != null ? handleClass : (handleClass = RegistraNipSession_fmqhp8_HomeImpl_WLSkel.classForName("javax.ejb.Handle")));
                }
                catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }

                ((EJBHome)ob).remove(handle);
                BasicServerRef.associateTxContext(req, res);
                break;
            }
            case 8 : {
                ((RemoteHome)ob).undeploy();
                BasicServerRef.associateTxContext(req, res);
                break;
            }
            case 9 : {
                // The flag is written as a single primitive boolean through DataOutput, with no
                // object framing or type hint.
                boolean usesBeanManagedTx = ((RemoteHome)ob).usesBeanManagedTx();
                BasicServerRef.associateTxContext(req, res);
                try {
                    ((DataOutput)res.getMsgOutput()).writeBoolean(usesBeanManagedTx);
                    break;
                }
                catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            default : {
                // For example, methodIndex 12 produces the message "Method identifier [12] out of
                // range".
                throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
            }
        }

        return res;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error. This lets the
     * inline ternaries in invoke call it without a try block, and a missing class fails the
     * request outright.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Uses the same index table as the stream form, but args already holds the unmarshalled
     * arguments and no transaction context is associated. Void calls return null, and the boolean
     * from case 9 is boxed.
     */
    public Object invoke(int methodIndex, Object[] args, Object ob) throws Exception {
        switch (methodIndex) {
            case 0 : {
                return ((RemoteHome)ob).allocateEJBObject();
            }
            case 1 : {
                // Cases 1, 6 and 7 read args[0], so a shorter array raises
                // ArrayIndexOutOfBoundsException.
                return ((RemoteHome)ob).allocateEJBObject(args[0]);
            }
            case 2 : {
                return ((RegistraNipSessionHome)ob).create();
            }
            case 3 : {
                return ((EJBHome)ob).getEJBMetaData();
            }
            case 4 : {
                return ((EJBHome)ob).getHomeHandle();
            }
            case 5 : {
                return ((RemoteHome)ob).getIsIdenticalKey();
            }
            case 6 : {
                ((EJBHome)ob).remove(args[0]);
                return null;
            }
            case 7 : {
                ((EJBHome)ob).remove((Handle)args[0]);
                return null;
            }
            case 8 : {
                ((RemoteHome)ob).undeploy();
                return null;
            }
            case 9 : {
                return new Boolean(((RemoteHome)ob).usesBeanManagedTx());
            }
            default : {
                throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
            }
        }
    }
}
