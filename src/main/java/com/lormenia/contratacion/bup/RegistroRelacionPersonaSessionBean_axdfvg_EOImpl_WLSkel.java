/*
 * Dispatches incoming remote calls on the server: it maps a numeric method index to a call on the
 * target bean object. The first invoke reads the arguments from an InboundRequest, calls the
 * target, associates the request's transaction context with the response and then writes any
 * return value. The second invoke takes arguments that are already unpacked in an array and
 * returns the result directly. Both use indexes 0 to 7 in the order borraRelacion, getEJBHome,
 * getHandle, getPrimaryKey, isIdentical, modificaRelacion, registraRelacion, remove, and reject
 * any other index with UnmarshalException.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.RelacionPersonas;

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

public final class RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_WLSkel extends Skeleton
{

    /**
     * Decodes, runs and encodes one request. An exception thrown by the target method propagates
     * out unchanged, and associateTxContext and the result write are then skipped.
     */
    public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object target)
        throws Exception
    {
        switch(methodIndex) {
        case 0: // borraRelacion
        {
            RelacionPersonas _borraRelacion_p0;
            Usuario _borraRelacion_p1;
            try {
                // Reads the arguments in declaration order, which must match the order the stub
                // packed them in.
                MsgInput in = request.getMsgInput();
                _borraRelacion_p0 = (RelacionPersonas)in.readObject(classRelacionPersonas == null ? (classRelacionPersonas = classForName("com.lormenia.bean.bup.RelacionPersonas")) : classRelacionPersonas);
                _borraRelacion_p1 = (Usuario)in.readObject(classUsuario == null ? (classUsuario = classForName("com.lormenia.bean.Usuario")) : classUsuario);
            } catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling arguments", ex);
            }
            catch (ClassNotFoundException ex) {
                throw new UnmarshalException("error unmarshalling arguments", ex);
            }
            ((RegistroRelacionPersonaSession) target).borraRelacion(
                _borraRelacion_p0,
                _borraRelacion_p1);

            // Reached only after the target returns normally; void methods write nothing more to
            // the response.
            BasicServerRef.associateTxContext(request, response);
            break;
        }
        case 1: // getEJBHome
        {
            EJBHome result_1 = ((EJBObject) target).getEJBHome();

            // The transaction context is attached before the result is written. If writing then
            // fails, the MarshalException arrives after getEJBHome has already run.
            BasicServerRef.associateTxContext(request, response);
            try {
                response.getMsgOutput().writeObject(result_1, classEJBHome == null ? (classEJBHome = classForName("javax.ejb.EJBHome")) : classEJBHome);
            } catch (IOException ex) {
                throw new MarshalException("error marshalling return", ex);
            }
            break;
        }
        case 2: // getHandle
        {
            Handle result_2 = ((EJBObject) target).getHandle();

            BasicServerRef.associateTxContext(request, response);
            try {
                response.getMsgOutput().writeObject(result_2, classHandle == null ? (classHandle = classForName("javax.ejb.Handle")) : classHandle);
            } catch (IOException ex) {
                throw new MarshalException("error marshalling return", ex);
            }
            break;
        }
        case 3: // getPrimaryKey
        {
            Object result_3 = ((EJBObject) target).getPrimaryKey();

            BasicServerRef.associateTxContext(request, response);
            try {
                response.getMsgOutput().writeObject(result_3, classObject == null ? (classObject = classForName("java.lang.Object")) : classObject);
            } catch (IOException ex) {
                throw new MarshalException("error marshalling return", ex);
            }
            break;
        }
        case 4: // isIdentical
        {
            EJBObject _isIdentical_p0;
            try {
                // isIdentical takes a single EJBObject argument, read with the same lazily cached
                // Class pattern as the other cases.
                _isIdentical_p0 = (EJBObject)request.getMsgInput().readObject(classEJBObject == null ? (classEJBObject = classForName("javax.ejb.EJBObject")) : classEJBObject);
            } catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling arguments", ex);
            }
            catch (ClassNotFoundException ex) {
                throw new UnmarshalException("error unmarshalling arguments", ex);
            }
            boolean result_0 = ((EJBObject) target).isIdentical(
                _isIdentical_p0);

            BasicServerRef.associateTxContext(request, response);
            // The boolean result is written as a primitive through DataOutput, unlike the other
            // return values, which go out through writeObject.
            try {
                ((DataOutput) response.getMsgOutput()).writeBoolean(result_0);
            } catch (IOException ex) {
                throw new MarshalException("error marshalling return", ex);
            }
            break;
        }
        case 5: // modificaRelacion
        {
            RelacionPersonas _modificaRelacion_p0;
            Usuario _modificaRelacion_p1;
            try {
                MsgInput in = request.getMsgInput();
                _modificaRelacion_p0 = (RelacionPersonas)in.readObject(classRelacionPersonas == null ? (classRelacionPersonas = classForName("com.lormenia.bean.bup.RelacionPersonas")) : classRelacionPersonas);
                _modificaRelacion_p1 = (Usuario)in.readObject(classUsuario == null ? (classUsuario = classForName("com.lormenia.bean.Usuario")) : classUsuario);
            } catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling arguments", ex);
            }
            catch (ClassNotFoundException ex) {
                throw new UnmarshalException("error unmarshalling arguments", ex);
            }
            ((RegistroRelacionPersonaSession) target).modificaRelacion(
                _modificaRelacion_p0,
                _modificaRelacion_p1);

            BasicServerRef.associateTxContext(request, response);
            break;
        }
        case 6: // registraRelacion
        {
            RelacionPersonas _registraRelacion_p0;
            Usuario _registraRelacion_p1;
            try {
                MsgInput in = request.getMsgInput();
                _registraRelacion_p0 = (RelacionPersonas)in.readObject(classRelacionPersonas == null ? (classRelacionPersonas = classForName("com.lormenia.bean.bup.RelacionPersonas")) : classRelacionPersonas);
                _registraRelacion_p1 = (Usuario)in.readObject(classUsuario == null ? (classUsuario = classForName("com.lormenia.bean.Usuario")) : classUsuario);
            } catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling arguments", ex);
            }
            catch (ClassNotFoundException ex) {
                throw new UnmarshalException("error unmarshalling arguments", ex);
            }
            ((RegistroRelacionPersonaSession) target).registraRelacion(
                _registraRelacion_p0,
                _registraRelacion_p1);

            BasicServerRef.associateTxContext(request, response);
            break;
        }
        case 7: // remove

            ((EJBObject) target).remove();

            BasicServerRef.associateTxContext(request, response);
            break;
        // Any index outside 0 to 7, for example 8, ends here with a message that names the index.
        default:
          throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
        }
       // Returns the same response object that was passed in, now holding any result that was
       // written.
       return response;
    }

    /**
     * Dispatches with arguments already unpacked: it casts args by position and returns null for
     * the void methods or the method's result otherwise. Unlike the request form, it neither reads
     * nor writes messages and never associates a transaction context. A wrongly typed or too short
     * args array fails with ClassCastException or ArrayIndexOutOfBoundsException.
     */
    public Object invoke(int methodIndex, Object[] args, Object target)
        throws Exception
    {
        switch(methodIndex) {
        case 0: // borraRelacion

            ((RegistroRelacionPersonaSession) target).borraRelacion((RelacionPersonas)args[0], (Usuario)args[1]);
            return null;

        case 1: // getEJBHome

            return ((EJBObject) target).getEJBHome();

        case 2: // getHandle

            return ((EJBObject) target).getHandle();

        case 3: // getPrimaryKey

            return ((EJBObject) target).getPrimaryKey();

        case 4: // isIdentical

            // The primitive result is boxed so it fits the Object return type.
            return new Boolean(((EJBObject) target).isIdentical((EJBObject)args[0]));

        case 5: // modificaRelacion

            ((RegistroRelacionPersonaSession) target).modificaRelacion((RelacionPersonas)args[0], (Usuario)args[1]);
            return null;

        case 6: // registraRelacion

            ((RegistroRelacionPersonaSession) target).registraRelacion((RelacionPersonas)args[0], (Usuario)args[1]);
            return null;

        case 7: // remove

            ((EJBObject) target).remove();
            return null;

        default:
          throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
    }
    }

    /**
     * Same conversion as in the stub: a class that cannot be found becomes NoClassDefFoundError.
     */
    static Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The ternaries in invoke fill these on first use, and a field still null only causes another
     * lookup.
     */
    private static Class classEJBHome;
    private static Class classHandle;
    private static Class classObject;
    private static Class classEJBObject;
    private static Class classUsuario;
    private static Class classRelacionPersonas;
}
