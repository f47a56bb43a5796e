/*
 * Dispatches remote calls on the report-query bean's home by method index. Each index from 0 to 9
 * picks one home operation to run on the target instance, and any other index is rejected. The
 * stream form of invoke reads arguments from the request, runs the call, binds the transaction
 * context and writes the result into the response. The Object[] form runs the same ten operations
 * on arguments that are already unmarshalled and returns the result directly. The static Class
 * fields cache types loaded on first use by the stream form, and both invoke methods share one
 * index table, so a change to one needs the same change in the other.
 */
package com.lormenia.mw.contratacion.banco;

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

public final class ConsultaReportesBancoSessionBean_hnbj78_HomeImpl_WLSkel
	extends Skeleton
{
	/**
	 * Each cached Class is null until the first case that marshals or unmarshals that type calls
	 * loadClass; the result is then kept for all later calls.
	 */
	private static Class classJavaLangString;

	private static Class classConsultaReportesBancoSession;

	private static Class classJavaxEjbHomeHandle;

	private static Class classJavaxEjbEJBMetaData;

	private static Class classJavaxEjbHandle;

	private static Class classJavaxEjbEJBObject;

	private static Class classJavaLangObject;

	/**
	 * The same response object is returned after each call. A failure reading arguments becomes
	 * UnmarshalException, and a failure writing the result becomes MarshalException.
	 */
	public OutboundResponse invoke(int methodIndex, InboundRequest request,
			OutboundResponse response, Object remoteInstance) throws Exception {
		EJBObject eo;

		Object arg0;

		ConsultaReportesBancoSession retval;

		EJBMetaData retval2;

		HomeHandle retval3;

		String retval4;

		Handle handle;

		// Index table: 0 allocateEJBObject(), 1 allocateEJBObject(Object), 2 create, 3
		// getEJBMetaData, 4 getHomeHandle, 5 getIsIdenticalKey, 6 remove(Object), 7
		// remove(Handle), 8 undeploy, 9 usesBeanManagedTx. For example, index 2 casts the instance
		// to ConsultaReportesBancoSessionHome and writes the created session typed as
		// ConsultaReportesBancoSession.
		switch (methodIndex) {
		case 0:
			eo = ((RemoteHome) remoteInstance).allocateEJBObject();
			// The transaction context is associated after the home call and before the result is
			// written, the same order every case uses.
			BasicServerRef.associateTxContext(request, response);
			try {
				response
						.getMsgOutput()
						.writeObject(
								eo,
								classJavaxEjbEJBObject == null ? (classJavaxEjbEJBObject = loadClass("javax.ejb.EJBObject"))
										: classJavaxEjbEJBObject);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		case 1:
			try {
				// One argument is read, declared as java.lang.Object. IOException and
				// ClassNotFoundException are both wrapped in UnmarshalException, so the caller
				// sees one exception type for any bad input.
				arg0 = (Object) request
						.getMsgInput()
						.readObject(
								classJavaLangObject == null ? (classJavaLangObject = loadClass("java.lang.Object"))
										: classJavaLangObject);
			} catch (IOException e) {
				throw new UnmarshalException("error unmarshalling arguments",
						e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("error unmarshalling arguments",
						e);
			}
			eo = ((RemoteHome) remoteInstance).allocateEJBObject(arg0);
			BasicServerRef.associateTxContext(request, response);
			try {
				response
						.getMsgOutput()
						.writeObject(
								eo,
								classJavaxEjbEJBObject == null ? (classJavaxEjbEJBObject = loadClass("javax.ejb.EJBObject"))
										: classJavaxEjbEJBObject);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		case 2:
			retval = ((ConsultaReportesBancoSessionHome) remoteInstance)
					.create();
			BasicServerRef.associateTxContext(request, response);
			try {
				response
						.getMsgOutput()
						.writeObject(
								retval,
								classConsultaReportesBancoSession == null ? (classConsultaReportesBancoSession = loadClass("com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSession"))
										: classConsultaReportesBancoSession);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		case 3:
			retval2 = ((EJBHome) remoteInstance).getEJBMetaData();
			BasicServerRef.associateTxContext(request, response);
			try {
				response
						.getMsgOutput()
						.writeObject(
								retval2,
								classJavaxEjbEJBMetaData == null ? (classJavaxEjbEJBMetaData = loadClass("javax.ejb.EJBMetaData"))
										: classJavaxEjbEJBMetaData);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		case 4:
			retval3 = ((EJBHome) remoteInstance).getHomeHandle();
			BasicServerRef.associateTxContext(request, response);
			try {
				response
						.getMsgOutput()
						.writeObject(
								retval3,
								classJavaxEjbHomeHandle == null ? (classJavaxEjbHomeHandle = loadClass("javax.ejb.HomeHandle"))
										: classJavaxEjbHomeHandle);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		case 5:
			retval4 = ((RemoteHome) remoteInstance).getIsIdenticalKey();
			BasicServerRef.associateTxContext(request, response);
			try {
				response
						.getMsgOutput()
						.writeObject(
								retval4,
								classJavaLangString == null ? (classJavaLangString = loadClass("java.lang.String"))
										: classJavaLangString);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		case 6:
			try {
				arg0 = (Object) request
						.getMsgInput()
						.readObject(
								classJavaLangObject == null ? (classJavaLangObject = loadClass("java.lang.Object"))
										: classJavaLangObject);
			} catch (IOException e) {
				throw new UnmarshalException("error unmarshalling arguments",
						e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("error unmarshalling arguments",
						e);
			}
			((EJBHome) remoteInstance).remove(arg0);
			// remove returns nothing, so only the transaction context is associated and no result
			// is written.
			BasicServerRef.associateTxContext(request, response);
			break;
		case 7:
			try {
				handle = (Handle) request
						.getMsgInput()
						.readObject(
								classJavaxEjbHandle == null ? (classJavaxEjbHandle = loadClass("javax.ejb.Handle"))
										: classJavaxEjbHandle);
			} catch (IOException e) {
				throw new UnmarshalException("error unmarshalling arguments",
						e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("error unmarshalling arguments",
						e);
			}
			((EJBHome) remoteInstance).remove(handle);
			BasicServerRef.associateTxContext(request, response);
			break;
		case 8:
			((RemoteHome) remoteInstance).undeploy();
			BasicServerRef.associateTxContext(request, response);
			break;
		case 9:
			// The boolean is written as a primitive through DataOutput, not writeObject, so this
			// case needs no cached Class.
			boolean retval5 = ((RemoteHome) remoteInstance)
					.usesBeanManagedTx();
			BasicServerRef.associateTxContext(request, response);
			try {
				((DataOutput) response.getMsgOutput())
						.writeBoolean(retval5);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		default:
			// An index outside 0 to 9, such as 10 or -1, fails with its number in the message.
			throw new UnmarshalException("Method identifier [" + methodIndex
					+ "] out of range");
		}
		return response;
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError. Because that is an
	 * Error, it passes the IOException and ClassNotFoundException handlers in invoke and is not
	 * reported as an unmarshalling failure.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Uses the same index table with no stream and no transaction association. Only cases 1, 6 and
	 * 7 read arguments[0], the void operations return null, and case 9 returns a boxed boolean.
	 */
	public Object invoke(int methodIndex, Object arguments[],
			Object remoteInstance) throws Exception {
		switch (methodIndex) {
		case 0:
			EJBObject eo = ((RemoteHome) remoteInstance).allocateEJBObject();
			return eo;

		case 1:
			EJBObject eo2 = ((RemoteHome) remoteInstance)
					.allocateEJBObject((Object) arguments[0]);
			return eo2;

		case 2:
			ConsultaReportesBancoSession retval6 = ((ConsultaReportesBancoSessionHome) remoteInstance)
					.create();
			return retval6;

		case 3:
			EJBMetaData retval7 = ((EJBHome) remoteInstance).getEJBMetaData();
			return retval7;

		case 4:
			HomeHandle retval8 = ((EJBHome) remoteInstance).getHomeHandle();
			return retval8;

		case 5:
			String retval9 = ((RemoteHome) remoteInstance).getIsIdenticalKey();
			return retval9;

		case 6:
			((EJBHome) remoteInstance).remove((Object) arguments[0]);
			return null;

		case 7:
			((EJBHome) remoteInstance).remove((Handle) arguments[0]);
			return null;

		case 8:
			((RemoteHome) remoteInstance).undeploy();
			return null;

		case 9:
			boolean retval10 = ((RemoteHome) remoteInstance)
					.usesBeanManagedTx();
			return new Boolean(retval10);

		default:
			throw new UnmarshalException("Method identifier [" + methodIndex
					+ "] out of range");

		}
	}
}
