/*
 * Dispatches an incoming remote call, identified by an integer method number, to the target bean
 * object and writes any result back to the caller. The first invoke reads arguments from the
 * request stream in a fixed order, calls the matching BusquedaEmpleadoSession or EJBObject method,
 * attaches the transaction context, and then marshals the return value into the response. The
 * second invoke does the same work from an argument array that is already built, and returns the
 * result instead of writing it. Both use the same numbering 0 to 7 and share the lazily filled
 * static Class fields that loadClass resolves by name.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CriterioBusqueda;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.util.ArrayList;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

public final class BusquedaEmpleadoSession_umtfe8_EOImpl_WLSkel extends Skeleton {
    /**
     * Each Class field stays null until the first use that needs it, which fills it through
     * loadClass; later uses reuse the cached value.
     */
    private static Class stringClass;
    private static Class criterioBusquedaClass;
    private static Class usuarioClass;
    private static Class handleClass;
    private static Class arrayListClass;
    private static Class ejbObjectClass;
    private static Class objectClass;
    private static Class ejbHomeClass;

    /**
     * Cases 0, 1 and 6 call BusquedaEmpleadoSession business methods, while cases 2 to 5 and 7
     * call EJBObject methods on the same target; any i outside 0 to 7 falls through to the
     * UnmarshalException after the switch.
     */
    public OutboundResponse invoke(int i, InboundRequest inboundrequest, OutboundResponse outboundresponse, Object obj)
        throws Exception {
        switch(i) {
        case 0:
            String s1;
            String s2;
            Usuario usuario;
            int j;

            try {
                MsgInput msginput = inboundrequest.getMsgInput();
                // Arguments are read in the order Usuario, int, String, String, which must match
                // the order the caller wrote them; reading in another order would misread the
                // stream.
                usuario = (Usuario)msginput.readObject(usuarioClass == null ? (usuarioClass = loadClass("com.lormenia.bean.Usuario")) : usuarioClass);
                j = ((DataInput)msginput).readInt();
                s1 = (String)msginput.readObject(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
                s2 = (String)msginput.readObject(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
            }
            catch(IOException ioexception) {
                // Read failures and unknown classes both reach the caller as UnmarshalException,
                // marking the failure as an argument problem.
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(ClassNotFoundException classnotfoundexception) {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            ((BusquedaEmpleadoSession)obj).activaCuentaEmpleadoNomina(usuario, j, s1, s2);
            // The transaction context is associated after the bean call returns and before any
            // result is written.
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            return outboundresponse;

        case 1:
            MsgInput msginput1;
            Usuario usuario1;
            int k;
            String s3;
            CriterioBusqueda criteriobusqueda;

            try {
            	msginput1 = inboundrequest.getMsgInput();
                usuario1 = (Usuario)msginput1.readObject(usuarioClass == null ? (usuarioClass = loadClass("com.lormenia.bean.Usuario")) : usuarioClass);
                k = ((DataInput)msginput1).readInt();
                s3 = (String)msginput1.readObject(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
                // The fourth argument here is a CriterioBusqueda rather than the second String
                // read in case 0.
                criteriobusqueda = (CriterioBusqueda)msginput1.readObject(criterioBusquedaClass == null ? (criterioBusquedaClass = loadClass("com.lormenia.bean.bup.CriterioBusqueda")) : criterioBusquedaClass);
            }
            catch(IOException _ex) {
                throw new UnmarshalException("error unmarshalling arguments", _ex);
            }
            catch(ClassNotFoundException _ex) {
                throw new UnmarshalException("error unmarshalling arguments", _ex);
            }
            ArrayList arraylist = ((BusquedaEmpleadoSession)obj).buscaEmpleadosNomina(usuario1, k, s3, criteriobusqueda);
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
            	MsgOutput msgoutput5 = outboundresponse.getMsgOutput();
                // The list is written with ArrayList as its declared type; a failure while writing
                // becomes MarshalException, which keeps it distinct from the UnmarshalException
                // used for arguments.
                msgoutput5.writeObject(arraylist, arrayListClass == null ? (arrayListClass = loadClass("java.util.ArrayList")) : arrayListClass);
            }
            catch(IOException _ex) {
                throw new MarshalException("error marshalling return", _ex);
            }
            return outboundresponse;

        case 2:
            // Cases 2 to 4 take no arguments, so the request stream is never read for them.
            EJBHome ejbhome = ((EJBObject)obj).getEJBHome();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
                MsgOutput msgoutput = outboundresponse.getMsgOutput();
                msgoutput.writeObject(ejbhome, ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
            }
            catch(IOException ioexception1) {
                throw new MarshalException("error marshalling return", ioexception1);
            }
            return outboundresponse;

        case 3:
            Handle handle = ((EJBObject)obj).getHandle();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
                MsgOutput msgoutput1 = outboundresponse.getMsgOutput();
                msgoutput1.writeObject(handle, handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
            }
            catch(IOException ioexception2) {
                throw new MarshalException("error marshalling return", ioexception2);
            }
            return outboundresponse;

        case 4:
            Object obj1 = ((EJBObject)obj).getPrimaryKey();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
                MsgOutput msgoutput2 = outboundresponse.getMsgOutput();
                // The primary key is written with Object as its declared type because no concrete
                // key class is fixed here.
                msgoutput2.writeObject(obj1, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
            }
            catch(IOException ioexception3) {
                throw new MarshalException("error marshalling return", ioexception3);
            }
            return outboundresponse;

        case 5:
            EJBObject ejbobject;

            try {
                MsgInput msginput3 = inboundrequest.getMsgInput();
                // The single argument is the other EJBObject to compare against.
                ejbobject = (EJBObject)msginput3.readObject(ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
            }
            catch(IOException ioexception4) {
                throw new UnmarshalException("error unmarshalling arguments", ioexception4);
            }
            catch(ClassNotFoundException classnotfoundexception1) {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception1);
            }
            // The comparison result goes back as a raw boolean through DataOutput rather than as a
            // serialized object.
            boolean flag = ((EJBObject)obj).isIdentical(ejbobject);
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
                MsgOutput msgoutput3 = outboundresponse.getMsgOutput();
                ((DataOutput)msgoutput3).writeBoolean(flag);
            }
            catch(IOException ioexception5) {
                throw new MarshalException("error marshalling return", ioexception5);
            }
            return outboundresponse;

        case 6:
            String s;
            Usuario usuario2;
            int l;

            try {
                MsgInput msginput4 = inboundrequest.getMsgInput();
                usuario2 = (Usuario)msginput4.readObject(usuarioClass == null ? (usuarioClass = loadClass("com.lormenia.bean.Usuario")) : usuarioClass);
                // Case 6 reads the same Usuario, int and String prefix as cases 0 and 1, but stops
                // after one String.
                l = ((DataInput)msginput4).readInt();
                s = (String)msginput4.readObject(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
            }
            catch(IOException ioexception6) {
                throw new UnmarshalException("error unmarshalling arguments", ioexception6);
            }
            catch(ClassNotFoundException classnotfoundexception2) {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception2);
            }
            ArrayList arraylist1 = ((BusquedaEmpleadoSession)obj).obtenEmpleados(usuario2, l, s);
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
                MsgOutput msgoutput4 = outboundresponse.getMsgOutput();
                msgoutput4.writeObject(arraylist1, arrayListClass == null ? (arrayListClass = loadClass("java.util.ArrayList")) : arrayListClass);
            }
            catch(IOException ioexception7) {
                throw new MarshalException("error marshalling return", ioexception7);
            }
            return outboundresponse;

        case 7:
            ((EJBObject)obj).remove();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            return outboundresponse;
        }
        // For example, i = 9 produces the message "Method identifier [9] out of range".
        throw new UnmarshalException((new StringBuffer("Method identifier [")).append(i).append("] out of range").toString());
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the inline lazy
     * lookups in both invoke methods need no handler of their own for it.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Takes arguments from aobj by position using the same numbering as the stream-based invoke.
     * The int argument arrives boxed as an Integer and is unboxed, the isIdentical result is boxed
     * into a Boolean, and the void methods return null.
     */
    public Object invoke(int i, Object aobj[], Object obj)
        throws Exception {
        switch(i) {
        case 0:
            ((BusquedaEmpleadoSession)obj).activaCuentaEmpleadoNomina((Usuario)aobj[0], ((Integer)aobj[1]).intValue(), (String)aobj[2], (String)aobj[3]);
            return null;

        case 1:
            return ((BusquedaEmpleadoSession)obj).buscaEmpleadosNomina((Usuario)aobj[0], ((Integer)aobj[1]).intValue(), (String)aobj[2], (CriterioBusqueda)aobj[3]);

        case 2:
            return ((EJBObject)obj).getEJBHome();

        case 3:
            return ((EJBObject)obj).getHandle();

        case 4:
            return ((EJBObject)obj).getPrimaryKey();

        case 5:
            return new Boolean(((EJBObject)obj).isIdentical((EJBObject)aobj[0]));

        case 6:
            return ((BusquedaEmpleadoSession)obj).obtenEmpleados((Usuario)aobj[0], ((Integer)aobj[1]).intValue(), (String)aobj[2]);

        case 7:
            ((EJBObject)obj).remove();
            return null;
        }
        throw new UnmarshalException((new StringBuffer("Method identifier [")).append(i).append("] out of range").toString());
    }

    public BusquedaEmpleadoSession_umtfe8_EOImpl_WLSkel() {
    }
}
