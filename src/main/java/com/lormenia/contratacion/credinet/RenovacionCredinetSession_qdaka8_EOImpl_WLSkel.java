/*
 * Receives remote calls for a RenovacionCredinetSession object and dispatches them to the target
 * by a numeric method index. The stream-based invoke reads the arguments from the request, calls
 * either a business method or a standard EJBObject method, associates the transaction context, and
 * writes any result to the response. The array-based invoke uses the same index numbering but
 * takes arguments from an Object array and returns the result directly. Argument and return types
 * are resolved by name through loadClass and cached in static fields shared by all calls.
 */
package com.lormenia.contratacion.credinet;

import com.lormenia.bean.banco.RenovacionCredinet;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.Producto;

import java.io.DataOutput;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.util.Date;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

public final class RenovacionCredinetSession_qdaka8_EOImpl_WLSkel extends weblogic.rmi.internal.Skeleton
{
    /**
     * Class objects for argument and return types; each is loaded by name on first use and then
     * reused for every later call.
     */
    private static Class renovacionCredinetClass;
    private static Class productoClass;
    private static Class handleClass;
    private static Class dateClass;
    private static Class ejbObjectClass;
    private static Class objectClass;
    private static Class personaClass;
    private static Class ejbHomeClass;

    /**
     * Serves one remote call and returns response. Each readObject consumes the next value from
     * the stream, so arguments are read in parameter order and must arrive in that order. For
     * example, index 7 reads a RenovacionCredinet, then a Producto, then a Persona before calling
     * registraRenovacionBUP.
     */
    public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object targetIn) throws Exception
    {
        MsgInput in;
        switch(methodIndex)
        {
            // Indices 0, 1, 2 and 7 call business methods of RenovacionCredinetSession and write
            // nothing back. Indices 3 to 6 and 8 call the standard EJBObject methods.
            case 0 :
            {
                Date arg0;

		// Any I/O or class-resolution failure while reading is rethrown as UnmarshalException, so
		// the target method is not called with partial arguments.
		try {
                    in = request.getMsgInput();

                    arg0 = (java.util.Date)in.readObject(dateClass == null ? (dateClass = loadClass("java.util.Date")) : dateClass);
		} catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling arguments", e);
		}

		((RenovacionCredinetSession) targetIn).activaRenovacionesCredinet(arg0);

                // Reached only if the target returns normally; an exception from the target leaves
                // invoke before the context is associated.
                weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                break;
            }
            case 1 :
            {
                RenovacionCredinet arg0;
                Persona arg1;

		try {
                    in = request.getMsgInput();

                    arg0 = (com.lormenia.bean.banco.RenovacionCredinet)in.readObject(renovacionCredinetClass == null ? (renovacionCredinetClass = loadClass("com.lormenia.bean.banco.RenovacionCredinet")) : renovacionCredinetClass);

                    arg1 = (com.lormenia.bean.bup.Persona)in.readObject(personaClass == null ? (personaClass = loadClass("com.lormenia.bean.bup.Persona")) : personaClass);
		} catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling arguments", e);
		}

		((RenovacionCredinetSession) targetIn).agregaFacultadesCredinet(arg0, arg1);

                weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                break;
            }
            case 2 :
            {
                RenovacionCredinet arg0;

		try {
                    in = request.getMsgInput();

                    arg0 = (com.lormenia.bean.banco.RenovacionCredinet)in.readObject(renovacionCredinetClass == null ? (renovacionCredinetClass = loadClass("com.lormenia.bean.banco.RenovacionCredinet")) : renovacionCredinetClass);
		} catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling arguments", e);
		}

		((RenovacionCredinetSession) targetIn).cierraCredinetBUP(arg0);

                weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                break;
            }
            case 3 :
            {
                EJBHome retVal;

                // There are no arguments, so the request's message input is not read for this
                // case.
                retVal = ((EJBObject) targetIn).getEJBHome();

                weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                try {
                    // Write failures become MarshalException, which is distinct from the
                    // UnmarshalException used for argument reads.
                    response.getMsgOutput().writeObject(retVal, ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 4 :
            {
                Handle retVal;

                retVal = ((EJBObject) targetIn).getHandle();

                weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                try {
                    response.getMsgOutput().writeObject(retVal, handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 5 :
            {
                Object retVal;

                retVal = ((EJBObject) targetIn).getPrimaryKey();

                weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                try {
                    // The key is written against java.lang.Object, since this interface does not
                    // fix its concrete type.
                    response.getMsgOutput().writeObject(retVal, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 6 :
            {
                EJBObject arg0;
                boolean retVal;

		try {
                    in = request.getMsgInput();

                    arg0 = (javax.ejb.EJBObject)in.readObject(ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
		} catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling arguments", e);
		}

                retVal = ((EJBObject) targetIn).isIdentical(arg0);

                weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                // The result is written as a primitive boolean through the DataOutput view of the
                // message output, not as an object.
                try {
                    ((DataOutput) response.getMsgOutput()).writeBoolean(retVal);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 7 :
            {
                RenovacionCredinet arg0;
                Producto arg1;
                Persona arg2;

		try {
                    in = request.getMsgInput();

                    arg0 = (com.lormenia.bean.banco.RenovacionCredinet)in.readObject(renovacionCredinetClass == null ? (renovacionCredinetClass = loadClass("com.lormenia.bean.banco.RenovacionCredinet")) : renovacionCredinetClass);

                    arg1 = (com.lormenia.bean.bup.Producto)in.readObject(productoClass == null ? (productoClass = loadClass("com.lormenia.bean.bup.Producto")) : productoClass);

                    arg2 = (com.lormenia.bean.bup.Persona)in.readObject(personaClass == null ? (personaClass = loadClass("com.lormenia.bean.bup.Persona")) : personaClass);
		} catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling arguments", e);
		}

		((RenovacionCredinetSession) targetIn).registraRenovacionBUP(arg0, arg1, arg2);

                weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                break;
            }
            // remove has no result, so after the call only the transaction context is associated.
            case 8 :
            {

                ((EJBObject) targetIn).remove();

                weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                break;
            }
        default:
            // Any index outside 0 to 8 ends here; for example, 9 yields the message "Method
            // identifier [9] out of range".
            throw new UnmarshalException(new StringBuffer("Method identifier [").append(methodIndex).append("] out of range").toString());
        }
        return response;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
     * lookups can sit inside the caching expressions without try blocks. The original exception's
     * message is kept.
     */
    static java.lang.Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * Works with arguments already in memory instead of a stream. params supplies the arguments by
     * position, the result is returned instead of written, and no transaction context is
     * associated. A params array of the wrong length or element types fails with the usual
     * array-index or cast exception.
     */
    public Object invoke(int methodIndex, Object[] params, Object targetIn) throws Exception
    {
        Object retVal;

        switch(methodIndex)
        {
            // Methods returning void yield null.
            case 0 :
            {

                ((RenovacionCredinetSession) targetIn).activaRenovacionesCredinet((java.util.Date) params[0]);
                return null;
            }
            case 1 :
            {

                ((RenovacionCredinetSession) targetIn).agregaFacultadesCredinet((com.lormenia.bean.banco.RenovacionCredinet) params[0], (com.lormenia.bean.bup.Persona) params[1]);
                return null;
            }
            case 2 :
            {

                ((RenovacionCredinetSession) targetIn).cierraCredinetBUP((com.lormenia.bean.banco.RenovacionCredinet) params[0]);
                return null;
            }
            case 3 :
            {

                retVal = ((EJBObject) targetIn).getEJBHome();
                return retVal;
            }
            case 4 :
            {

                retVal = ((EJBObject) targetIn).getHandle();
                return retVal;
            }
            case 5 :
            {

                retVal = ((EJBObject) targetIn).getPrimaryKey();
                return retVal;
            }
            case 6 :
            {

                // The primitive result of isIdentical is boxed so it fits the Object return type.
                retVal = new Boolean(((EJBObject) targetIn).isIdentical((EJBObject) params[0]));
                return retVal;
            }
            case 7 :
            {

                ((RenovacionCredinetSession) targetIn).registraRenovacionBUP((com.lormenia.bean.banco.RenovacionCredinet) params[0], (com.lormenia.bean.bup.Producto) params[1], (com.lormenia.bean.bup.Persona) params[2]);
                return null;
            }
            case 8 :
            {

                ((EJBObject) targetIn).remove();
                return null;
            }
        default:
            // Gives the same out-of-range error as the stream variant, so both paths reject
            // unknown indices alike.
            throw new UnmarshalException(new StringBuffer("Method identifier [").append(methodIndex).append("] out of range").toString());
        }}

}
