/*
 * Dispatches server-side remote calls on a RegistraNipSession bean object, where a method index
 * picks the operation to run on the target object. The array-based invoke takes arguments that are
 * already unpacked and returns the result as an Object. The stream-based invoke reads arguments
 * from the request's message input, calls the bean, links the transaction context to the response,
 * then writes any return value. Both overloads share one numbering: 0 getEJBHome, 1 getHandle, 2
 * getPrimaryKey, 3 isIdentical, 4 reasignaNip, 5 registraNip, 6 remove. Class objects used for
 * reading and writing are looked up by name on first use and cached in static fields.
 */
package com.lormenia.contratacion.bup;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBObject;

import weblogic.rmi.internal.Skeleton;

 public final class RegistraNipSession_fmqhp8_EOImpl_WLSkel extends Skeleton
{
    /**
     * Static Class caches, null until first use; the argClass helpers and the return-writing
     * branches fill each one the first time it is needed and reuse it after that.
     */
    private static java.lang.Class usuarioClass;
    private static java.lang.Class integerClass;
    private static java.lang.Class handleClass;
    private static java.lang.Class ejbObjectClass;
    private static java.lang.Class ejbHomeClass;
    private static java.lang.Class objectClass;
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lazy-cache
     * expressions can call this inline without a try block; a missing class shows up as an Error,
     * not an Exception.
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
     * __args holds deserialized arguments in declaration order; for index 5, __args[0] is a
     * Usuario, __args[1] an Integer unboxed to the int parameter and __args[2] an Integer passed
     * through as is. Void operations return null; a null __args[1] fails with NullPointerException
     * at intValue.
     */
    public java.lang.Object invoke(int __methodIndex, java.lang.Object[] __args, java.lang.Object __theObject) throws java.lang.Exception
    {
        java.lang.Object obj = __theObject;
        switch(__methodIndex) {
            case 0: return ((javax.ejb.EJBObject)obj).getEJBHome();
            case 1: return ((javax.ejb.EJBObject)obj).getHandle();
            case 2: return ((javax.ejb.EJBObject)obj).getPrimaryKey();
            // The primitive boolean from isIdentical is boxed because this overload returns
            // Object.
            case 3: return new java.lang.Boolean((((javax.ejb.EJBObject)obj).isIdentical((EJBObject) __args[0])));
            case 4:
                ((com.lormenia.contratacion.bup.RegistraNipSession)obj).reasignaNip((com.lormenia.bean.Usuario)__args[0],
                                ((java.lang.Integer)__args[1]).intValue(),
                                (java.lang.Integer)__args[2]         );
                return null;
            case 5:
                ((com.lormenia.contratacion.bup.RegistraNipSession)obj).registraNip((com.lormenia.bean.Usuario)__args[0],
                                ((java.lang.Integer)__args[1]).intValue(),
                                (java.lang.Integer)__args[2]         );
                return null;
            case 6:
                ((javax.ejb.EJBObject)obj).remove();
                return null;
            default:
                // An index outside 0..6 is reported as an UnmarshalException, the same type used
                // when reading arguments fails.
                throw new UnmarshalException("Method identifier [" + __methodIndex + "] out of range");
        }
    }

    /**
     * Uses the same index numbering as the array overload but reads arguments from the request and
     * writes results into the response, then returns that same response object. Each branch calls
     * the bean before associateTxContext, and writes any return value only after it.
     */
    public weblogic.rmi.spi.OutboundResponse invoke(int __methodIndex, weblogic.rmi.spi.InboundRequest request, weblogic.rmi.spi.OutboundResponse response, java.lang.Object __theObject) throws java.lang.Exception
    {
        java.lang.Object obj = __theObject;
        switch(__methodIndex) {
        case 4:
            {
                com.lormenia.bean.Usuario _arg0;
                int _arg1;
                java.lang.Integer _arg2;

                try {
                    weblogic.rmi.spi.MsgInput msg = request.getMsgInput();
                    _arg0 = (com.lormenia.bean.Usuario) argClass0(msg);
                    // The second parameter travels as a raw int read through DataInput, while the
                    // first and third are objects; the reads must follow the order Usuario, int,
                    // Integer in which the values were written.
                    _arg1 = ((DataInput)msg).readInt();
                    _arg2 = (java.lang.Integer) argClass2(msg);
                } catch (IOException ex) {
                    // Both IOException and ClassNotFoundException are wrapped as
                    // UnmarshalException before the bean is called, so a request that cannot be
                    // read never reaches reasignaNip.
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                }
             catch (ClassNotFoundException cne) {
                 throw new UnmarshalException("error unmarshalling arguments", cne);
                }


                ((com.lormenia.contratacion.bup.RegistraNipSession)obj).reasignaNip(_arg0, _arg1, _arg2);
                // Void method: nothing is written to the response body; only the transaction
                // context is attached.
                weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);
                return response;
            }
        case 1:
            {
                javax.ejb.Handle handle = null;

                handle = ((javax.ejb.EJBObject)obj).getHandle();
                weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);

                try {
                    // The handle is written with javax.ejb.Handle as its declared type, which is
                    // resolved once and cached in handleClass.
                    response.getMsgOutput().writeObject(handle,handleClass == null ? handleClass=classForName("javax.ejb.Handle") : handleClass);
                } catch (IOException ex) {
                    // A failure while writing becomes a MarshalException, and by then the bean
                    // method has already run.
                    throw new MarshalException("error marshalling return", ex);
                }

                return response;
            }
        case 0:
            {
                javax.ejb.EJBHome ejbHome = null;

                ejbHome = ((javax.ejb.EJBObject)obj).getEJBHome();
                weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);

                try {
                    response.getMsgOutput().writeObject(ejbHome,ejbHomeClass == null ? ejbHomeClass=classForName("javax.ejb.EJBHome") : ejbHomeClass);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }

                return response;
            }
        case 5:
            {
                com.lormenia.bean.Usuario _arg0;
                int _arg1;
                java.lang.Integer _arg2;

                try {
                    weblogic.rmi.spi.MsgInput msg = request.getMsgInput();
                    _arg0 = (com.lormenia.bean.Usuario) argClass0(msg);
                    _arg1 = ((DataInput)msg).readInt();
                    _arg2 = (java.lang.Integer) argClass2(msg);
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                }
             catch (ClassNotFoundException cne) {
                 throw new UnmarshalException("error unmarshalling arguments", cne);
                }


                ((com.lormenia.contratacion.bup.RegistraNipSession)obj).registraNip(_arg0, _arg1, _arg2);
                weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);
                return response;
            }
        case 3:
            {
                javax.ejb.EJBObject _arg0;

                try {
                    weblogic.rmi.spi.MsgInput msg = request.getMsgInput();
                    _arg0 = (javax.ejb.EJBObject) argClass3(msg);
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                }
             catch (ClassNotFoundException cne) {
                 throw new UnmarshalException("error unmarshalling arguments", cne);
                }

                boolean identical = false;

                identical = ((javax.ejb.EJBObject)obj).isIdentical(_arg0);
                // The result is written as a primitive boolean through DataOutput rather than as
                // an object.
                weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);

                try {
                    ((DataOutput)response.getMsgOutput()).writeBoolean(identical);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }

                return response;
            }
        case 2:
            {
                java.lang.Object primaryKey = null;

                primaryKey = ((javax.ejb.EJBObject)obj).getPrimaryKey();
                weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);

                try {
                    // The declared type is java.lang.Object, so a primary key of any class is
                    // written the same way.
                    response.getMsgOutput().writeObject(primaryKey,objectClass == null ? objectClass=classForName("java.lang.Object") : objectClass);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }

                return response;
            }
        // remove takes no arguments, so nothing is read, and nothing is written back.
        case 6:
            ((javax.ejb.EJBObject)obj).remove();
            weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);
            return response;
        default:
            throw new UnmarshalException("Method identifier [" + __methodIndex + "] out of range");
        }
    }

    /**
     * Reads the first argument for indices 4 and 5 as a Usuario.
     */
    private com.lormenia.bean.Usuario argClass0(weblogic.rmi.spi.MsgInput msg) throws IOException, ClassNotFoundException
    {
        return (com.lormenia.bean.Usuario)msg.readObject(usuarioClass == null ? usuarioClass=classForName("com.lormenia.bean.Usuario") : usuarioClass);
    }

    /**
     * Reads the third argument for indices 4 and 5 as an Integer object, which differs from the
     * second argument, read as a raw int.
     */
    private java.lang.Integer argClass2(weblogic.rmi.spi.MsgInput msg) throws IOException, ClassNotFoundException
    {
        return (java.lang.Integer)msg.readObject(integerClass == null ? integerClass=classForName("java.lang.Integer") : integerClass);
    }

    /**
     * Reads the single argument for index 3, the object to compare against.
     */
    private javax.ejb.EJBObject argClass3(weblogic.rmi.spi.MsgInput msg) throws IOException, ClassNotFoundException
    {
        return (javax.ejb.EJBObject)msg.readObject(ejbObjectClass == null ? ejbObjectClass=classForName("javax.ejb.EJBObject") : ejbObjectClass);
    }

}
