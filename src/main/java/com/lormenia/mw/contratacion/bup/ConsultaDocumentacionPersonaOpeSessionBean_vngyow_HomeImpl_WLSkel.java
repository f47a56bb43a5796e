/*
 * Receives remote calls on the documentation-query session home and dispatches each one by a
 * numeric method index to the target home object. The stream variant of invoke reads any argument
 * from the request, calls the home, attaches the transaction context and writes the result to the
 * response. The other variant takes already-decoded arguments and returns the result directly.
 * Both switches map indices 0 to 9 to the same home operations, and the Class objects used as
 * stream type hints are cached in static fields that loadClass fills on first use.
 */
package com.lormenia.mw.contratacion.bup;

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

public final class ConsultaDocumentacionPersonaOpeSessionBean_vngyow_HomeImpl_WLSkel extends Skeleton {

  /**
   * Each static Class field starts null and is filled by the ternary in invoke the first time its
   * case runs, so later calls skip Class.forName.
   */
  private static Class consultaDocumentacionSessionClass;

  private static Class stringClass;

  private static Class homeHandleClass;

  private static Class ejbMetaDataClass;

  private static Class handleClass;

  private static Class ejbObjectClass;

  /**
   * Shared by cases 1 and 6 as the declared type of their single decoded argument.
   */
  private static Class objectClass;

  /**
   * Picks the home operation by methodIndex and casts target to RemoteHome, EJBHome or the
   * bean-specific home as each case needs, so a target used across all indices must implement all
   * three. An index outside 0 to 9, say 12, ends in UnmarshalException with the text Method
   * identifier [12] out of range.
   */
  public OutboundResponse invoke(int methodIndex, InboundRequest request,
      OutboundResponse response, Object target) throws Exception {
    switch (methodIndex) {
      case 0:
        EJBObject obj0 = ((RemoteHome) target).allocateEJBObject();
        // The transaction context is attached after the home call and before anything is written;
        // the void cases 6, 7 and 8 attach it too, though they write no result.
        BasicServerRef.associateTxContext(request, response);
        try {
          response.getMsgOutput().writeObject(obj0,
              ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject"))
                  : ejbObjectClass);
        } catch (IOException e) {
          // Write failures surface as MarshalException, so the remote caller sees an RMI
          // marshalling error rather than a bare IOException.
          throw new MarshalException("error marshalling return", e);
        }
        break;
      case 1:
        Object arg1 = null;
        try {
          arg1 = (Object) request.getMsgInput().readObject(
              objectClass == null ? (objectClass = loadClass("java.lang.Object"))
                  : objectClass);
        } catch (IOException e) {
          // Both read failures, I/O or an unknown class in the stream, end the call here, so the
          // home is never invoked with an undecoded argument.
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        EJBObject obj1 = ((RemoteHome) target).allocateEJBObject(arg1);
        BasicServerRef.associateTxContext(request, response);
        try {
          response.getMsgOutput().writeObject(obj1,
              ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject"))
                  : ejbObjectClass);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      case 2:
        // Only this case needs the bean-specific home type; its result is written with the session
        // interface as the declared type.
        ConsultaDocumentacionPersonaOpeSession obj2 = ((ConsultaDocumentacionPersonaOpeSessionHome) target)
            .create();
        BasicServerRef.associateTxContext(request, response);
        try {
          response.getMsgOutput().writeObject(
              obj2,
              consultaDocumentacionSessionClass == null ? (consultaDocumentacionSessionClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSession"))
                  : consultaDocumentacionSessionClass);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      case 3:
        EJBMetaData obj3 = ((EJBHome) target).getEJBMetaData();
        BasicServerRef.associateTxContext(request, response);
        try {
          response.getMsgOutput().writeObject(obj3,
              ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData"))
                  : ejbMetaDataClass);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      case 4:
        HomeHandle obj4 = ((EJBHome) target).getHomeHandle();
        BasicServerRef.associateTxContext(request, response);
        try {
          response.getMsgOutput().writeObject(obj4,
              homeHandleClass == null ? (homeHandleClass = loadClass("javax.ejb.HomeHandle"))
                  : homeHandleClass);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      case 5:
        // The key comes back as a String and goes out with String as its type hint.
        String obj5 = ((RemoteHome) target).getIsIdenticalKey();
        BasicServerRef.associateTxContext(request, response);
        try {
          response.getMsgOutput().writeObject(obj5,
              stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      case 6:
        // Remove by primary key: nothing is written back, and the response carries only the
        // transaction context.
        Object arg6 = null;
        try {
          arg6 = (Object) request.getMsgInput().readObject(
              objectClass == null ? (objectClass = loadClass("java.lang.Object"))
                  : objectClass);
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        ((EJBHome) target).remove(arg6);
        BasicServerRef.associateTxContext(request, response);
        break;
      case 7:
        // Remove by handle: the argument is read with Handle as its type hint and then cast.
        Handle arg7 = null;
        try {
          arg7 = (Handle) request.getMsgInput().readObject(
              handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        ((EJBHome) target).remove(arg7);
        BasicServerRef.associateTxContext(request, response);
        break;
      case 8:
        ((RemoteHome) target).undeploy();
        BasicServerRef.associateTxContext(request, response);
        break;
      case 9:
        // The boolean goes out as a primitive through DataOutput.writeBoolean, which needs the
        // message output to implement DataOutput.
        boolean ret9 = ((RemoteHome) target).usesBeanManagedTx();
        BasicServerRef.associateTxContext(request, response);
        try {
          ((DataOutput) response.getMsgOutput()).writeBoolean(ret9);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      default:
        throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(
            methodIndex).append("] out of range").toString());
    }
    // The same response object passed in is handed back, now holding any marshalled result.
    return response;
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the lazy field
   * initialisers in invoke need no try block.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * In-process variant of the same dispatch: args already holds decoded values, and args[0] is
   * used by indices 1, 6 and 7. Void operations return null, the boolean of index 9 is boxed
   * because the method returns Object, and no transaction context is attached here.
   */
  public Object invoke(int methodIndex, Object[] args, Object target) throws Exception {
    switch (methodIndex) {
      case 0:
        return ((RemoteHome) target).allocateEJBObject();
      case 1:
        return ((RemoteHome) target).allocateEJBObject((Object) args[0]);
      case 2:
        return ((ConsultaDocumentacionPersonaOpeSessionHome) target).create();
      case 3:
        return ((EJBHome) target).getEJBMetaData();
      case 4:
        return ((EJBHome) target).getHomeHandle();
      case 5:
        return ((RemoteHome) target).getIsIdenticalKey();
      case 6:
        ((EJBHome) target).remove((Object) args[0]);
        return null;
      case 7:
        ((EJBHome) target).remove((Handle) args[0]);
        return null;
      case 8:
        ((RemoteHome) target).undeploy();
        return null;
      case 9:
        return new Boolean(((RemoteHome) target).usesBeanManagedTx());
      default:
        throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(
            methodIndex).append("] out of range").toString());
    }
  }
}
