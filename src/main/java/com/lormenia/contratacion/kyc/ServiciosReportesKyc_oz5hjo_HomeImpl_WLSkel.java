/*
 * Server-side dispatcher for the same home. A method index picks the operation, and the target
 * wlObject is cast to the interface that declares it: RemoteHome, EJBHome or
 * ServiciosReportesKycHome. The first invoke takes arguments that are already decoded and returns
 * the result as an Object, using null for void operations and a boxed Boolean for
 * usesBeanManagedTx. The second invoke reads arguments from the request stream, calls the target,
 * associates the transaction context and writes the result into the response. Indices 0 to 9 match
 * the stub, and any other index raises UnmarshalException.
 */
package com.lormenia.contratacion.kyc;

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

public final class ServiciosReportesKyc_oz5hjo_HomeImpl_WLSkel extends Skeleton {
   /**
    * Class objects used as the declared types when values are read or written. Each stays null
    * until its first use, when class$ fills it.
    */
   private static Class class$javax$ejb$HomeHandle;
   private static Class class$javax$ejb$EJBObject;
   private static Class class$javax$ejb$EJBMetaData;
   private static Class class$java$lang$Object;
   private static Class class$java$lang$String;
   private static Class class$com$ixe$contratacion$kyc$ServiciosReportesKycRemote;
   private static Class class$javax$ejb$Handle;

   /**
    * For indices 1, 6 and 7 the caller must supply the decoded argument at args[0]. Exceptions
    * thrown by the target propagate unchanged through throws Exception.
    */
   public Object invoke(int methodIndex, Object[] args, Object wlObject) throws Exception {
      switch(methodIndex) {
         case 0:
            return ((RemoteHome)wlObject).allocateEJBObject();
         case 1:
            return ((RemoteHome)wlObject).allocateEJBObject(args[0]);
         case 2:
            return ((ServiciosReportesKycHome)wlObject).create();
         case 3:
            return ((EJBHome)wlObject).getEJBMetaData();
         case 4:
            return ((EJBHome)wlObject).getHomeHandle();
         case 5:
            return ((RemoteHome)wlObject).getIsIdenticalKey();
         // Void operations return null, so every case has an Object result.
         case 6:
            ((EJBHome)wlObject).remove(args[0]);
            return null;
         // The cast to Handle selects remove(Handle). Without it, index 7 would call
         // remove(Object), which is the operation at index 6.
         case 7:
            ((EJBHome)wlObject).remove((Handle)args[0]);
            return null;
         case 8:
            ((RemoteHome)wlObject).undeploy();
            return null;
         case 9:
            // Boxed because this path must return an Object.
            return new Boolean(((RemoteHome)wlObject).usesBeanManagedTx());
         default:
            // Rejects any index outside 0 to 9 before the target is touched.
            throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
      }
   }

   /**
    * The successful cases break to the common return of the response. Void cases write nothing to
    * it, and the others write exactly one value after the target returns.
    */
   public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object wlObject) throws Exception {
      switch(methodIndex) {
         case 0:
            EJBObject result = ((RemoteHome)wlObject).allocateEJBObject();
            // Runs only after the target returns normally, so if the target throws, no transaction
            // context is associated and the exception propagates.
            BasicServerRef.associateTxContext(request, response);

            try {
               // The value is written under its declared return type. An IOException while writing
               // becomes a MarshalException.
               response.getMsgOutput().writeObject(result, class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 1:
            // The switch body is a single scope, so key, declared here, is reused by case 6.
            // Likewise, result from case 0 is reused by case 1.
            Object key;
            try {
               // The argument is read before any call. IOException and ClassNotFoundException both
               // become UnmarshalException, so a bad request never reaches the target.
               key = request.getMsgInput().readObject(class$java$lang$Object == null ? (class$java$lang$Object = class$("java.lang.Object")) : class$java$lang$Object);
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // Reuses the result variable declared in case 0.
            result = ((RemoteHome)wlObject).allocateEJBObject(key);
            BasicServerRef.associateTxContext(request, response);

            try {
               response.getMsgOutput().writeObject(result, class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 2:
            // create's reply is written under the ServiciosReportesKycRemote type rather than
            // EJBObject.
            ServiciosReportesKycRemote result0 = ((ServiciosReportesKycHome)wlObject).create();
            BasicServerRef.associateTxContext(request, response);

            try {
               response.getMsgOutput().writeObject(result0, class$com$ixe$contratacion$kyc$ServiciosReportesKycRemote == null ? (class$com$ixe$contratacion$kyc$ServiciosReportesKycRemote = class$("com.lormenia.contratacion.kyc.ServiciosReportesKycRemote")) : class$com$ixe$contratacion$kyc$ServiciosReportesKycRemote);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 3:
            EJBMetaData result1 = ((EJBHome)wlObject).getEJBMetaData();
            BasicServerRef.associateTxContext(request, response);

            try {
               response.getMsgOutput().writeObject(result1, class$javax$ejb$EJBMetaData == null ? (class$javax$ejb$EJBMetaData = class$("javax.ejb.EJBMetaData")) : class$javax$ejb$EJBMetaData);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 4:
            HomeHandle result2 = ((EJBHome)wlObject).getHomeHandle();
            BasicServerRef.associateTxContext(request, response);

            try {
               response.getMsgOutput().writeObject(result2, class$javax$ejb$HomeHandle == null ? (class$javax$ejb$HomeHandle = class$("javax.ejb.HomeHandle")) : class$javax$ejb$HomeHandle);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 5:
            String result3 = ((RemoteHome)wlObject).getIsIdenticalKey();
            BasicServerRef.associateTxContext(request, response);

            try {
               response.getMsgOutput().writeObject(result3, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         // Reassigns the key variable declared in case 1 before it is used, so no value carries
         // over from another case.
         case 6:
            try {
               key = request.getMsgInput().readObject(class$java$lang$Object == null ? (class$java$lang$Object = class$("java.lang.Object")) : class$java$lang$Object);
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            ((EJBHome)wlObject).remove(key);
            // Nothing is written, so for index 6 the response goes back without a result value.
            BasicServerRef.associateTxContext(request, response);
            break;
         case 7:
            Handle handle;
            try {
               // Read under the Handle type and cast, which routes the call to remove(Handle), not
               // remove(Object).
               handle = (Handle)request.getMsgInput().readObject(class$javax$ejb$Handle == null ? (class$javax$ejb$Handle = class$("javax.ejb.Handle")) : class$javax$ejb$Handle);
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            ((EJBHome)wlObject).remove(handle);
            BasicServerRef.associateTxContext(request, response);
            break;
         // Index 8 likewise writes nothing to the response.
         case 8:
            ((RemoteHome)wlObject).undeploy();
            BasicServerRef.associateTxContext(request, response);
            break;
         case 9:
            // Unlike the Object path, which boxes the result, this path writes a raw boolean
            // through the output stream cast to DataOutput.
            boolean usesBeanManagedTx = ((RemoteHome)wlObject).usesBeanManagedTx();
            BasicServerRef.associateTxContext(request, response);

            try {
               ((DataOutput)response.getMsgOutput()).writeBoolean(usesBeanManagedTx);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         default:
            // Same rejection as the Object path, raised before any argument is read.
            throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
      }

      // Every case that did not throw returns the same response object that was passed in.
      return response;
   }

   /**
    * Same conversion as in the stub: a missing class becomes NoClassDefFoundError.
    */
   static Class class$(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
