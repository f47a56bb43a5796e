/*
 * Runs a numbered remote call against a home object. invoke picks a home method by index, calls it
 * on remoteRef and returns the outcome. The stream overload reads the arguments from the request,
 * makes the call, ties the request's transaction context to the response, and then writes the
 * result. The array overload takes arguments that are already unpacked and returns the plain
 * value. Both overloads must keep the same index table, 0 to 9. The static Class fields form a
 * shared cache that loadClass fills on first use.
 */
package com.lormenia.mw.contratacion.bup;

public final class ConsultaAvisosPersonaSessionBean_fqv9ck_HomeImpl_WLSkel extends weblogic.rmi.internal.Skeleton
{
	public ConsultaAvisosPersonaSessionBean_fqv9ck_HomeImpl_WLSkel()
	{
	}

	/**
	 * Each of these fields starts null and is set the first time its type is needed, through field
	 * == null ? (field = loadClass(name)) : field; later calls reuse the stored Class.
	 */
	private static java.lang.Class consultaAvisosPersonaSessionClass;
	private static java.lang.Class stringClass;
	private static java.lang.Class homeHandleClass;
	private static java.lang.Class ejbMetaDataClass;
	private static java.lang.Class handleClass;
	private static java.lang.Class ejbObjectClass;
	private static java.lang.Class objectClass;

	/**
	 * Each case first casts remoteRef to the interface that declares its method, so remoteRef must
	 * implement RemoteHome, EJBHome and ConsultaAvisosPersonaSessionHome for every index to work;
	 * a mismatch throws ClassCastException before the request is read.
	 */
	public weblogic.rmi.spi.OutboundResponse invoke(int methodIndex,
		weblogic.rmi.spi.InboundRequest request,
		weblogic.rmi.spi.OutboundResponse response, java.lang.Object remoteRef)
		throws java.lang.Exception
	{
		switch (methodIndex)
		{
		// Index 0 takes no arguments, so nothing is read from the request before the call.
		case 0:
			{

				weblogic.ejb20.interfaces.RemoteHome beanRef = (weblogic.ejb20.interfaces.RemoteHome) remoteRef;

				javax.ejb.EJBObject result1 = null;
				// invoke bean method
				result1 = beanRef.allocateEJBObject();

				// This runs only after the bean method returns normally and before the result is
				// written; if the bean method throws, this step and the marshalling are both
				// skipped and the exception leaves invoke.
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,
					response);

				// marshal result
				try
				{
					response.getMsgOutput().writeObject(result1,
						ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject"))
							: ejbObjectClass);
				}
				catch (java.io.IOException ioe)
				{
					// Only an IOException from writing is wrapped, as a MarshalException keeping
					// the cause; by this point the transaction context has already been
					// associated.
					throw new java.rmi.MarshalException("error marshalling return",
						ioe);
				}
				// marshalling done here

				return response;
			}
		// Index 1 is the one-argument allocateEJBObject overload, so a single Object argument is
		// read first.
		case 1:
			{

				weblogic.ejb20.interfaces.RemoteHome beanRef = (weblogic.ejb20.interfaces.RemoteHome) remoteRef;

				java.lang.Object arg0 = null;
				try
				{
					// A NoClassDefFoundError from loadClass is an Error, not a
					// ClassNotFoundException, so it passes through both catch blocks below; only
					// failures inside readObject become UnmarshalException.
					arg0 = (java.lang.Object) request.getMsgInput()
						.readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object"))
							: objectClass);
				}
				catch (java.io.IOException ioe)
				{
					throw new java.rmi.UnmarshalException("error unmarshalling arguments",
						ioe);
				}
				catch (java.lang.ClassNotFoundException cnfe)
				{
					throw new java.rmi.UnmarshalException("error unmarshalling arguments",
						cnfe);
				}

				javax.ejb.EJBObject result1 = null;
				// invoke bean method
				result1 = beanRef.allocateEJBObject(arg0);

				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,
					response);

				// marshal result
				try
				{
					response.getMsgOutput().writeObject(result1,
						ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject"))
							: ejbObjectClass);
				}
				catch (java.io.IOException ioe)
				{
					throw new java.rmi.MarshalException("error marshalling return",
						ioe);
				}
				// marshalling done here

				return response;
			}
		// Index 2 is the only call typed through ConsultaAvisosPersonaSessionHome, and its result
		// is written with ConsultaAvisosPersonaSession as the declared type.
		case 2:
			{

				com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionHome beanRef = (com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionHome) remoteRef;

				com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSession result1 = null;
				// invoke bean method
				result1 = beanRef.create();

				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,
					response);

				// marshal result
				try
				{
					response.getMsgOutput().writeObject(
						result1,
						consultaAvisosPersonaSessionClass == null ? (consultaAvisosPersonaSessionClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSession"))
							: consultaAvisosPersonaSessionClass);
				}
				catch (java.io.IOException ioe)
				{
					throw new java.rmi.MarshalException("error marshalling return",
						ioe);
				}
				// marshalling done here

				return response;
			}
		// Indexes 3 and 4 take no arguments and differ only in the EJBHome method they call and
		// the declared type used for writing.
		case 3:
			{

				javax.ejb.EJBHome beanRef = (javax.ejb.EJBHome) remoteRef;

				javax.ejb.EJBMetaData result1 = null;
				// invoke bean method
				result1 = beanRef.getEJBMetaData();

				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,
					response);

				// marshal result
				try
				{
					response.getMsgOutput().writeObject(result1,
						ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData"))
							: ejbMetaDataClass);
				}
				catch (java.io.IOException ioe)
				{
					throw new java.rmi.MarshalException("error marshalling return",
						ioe);
				}
				// marshalling done here

				return response;
			}
		case 4:
			{

				javax.ejb.EJBHome beanRef = (javax.ejb.EJBHome) remoteRef;

				javax.ejb.HomeHandle result1 = null;
				// invoke bean method
				result1 = beanRef.getHomeHandle();

				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,
					response);

				// marshal result
				try
				{
					response.getMsgOutput().writeObject(result1,
						homeHandleClass == null ? (homeHandleClass = loadClass("javax.ejb.HomeHandle"))
							: homeHandleClass);
				}
				catch (java.io.IOException ioe)
				{
					throw new java.rmi.MarshalException("error marshalling return",
						ioe);
				}
				// marshalling done here

				return response;
			}
		case 5:
			{

				weblogic.ejb20.interfaces.RemoteHome beanRef = (weblogic.ejb20.interfaces.RemoteHome) remoteRef;

				java.lang.String result1 = null;
				// invoke bean method
				result1 = beanRef.getIsIdenticalKey();

				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,
					response);

				// marshal result
				try
				{
					response.getMsgOutput().writeObject(result1,
						stringClass == null ? (stringClass = loadClass("java.lang.String"))
							: stringClass);
				}
				catch (java.io.IOException ioe)
				{
					throw new java.rmi.MarshalException("error marshalling return",
						ioe);
				}
				// marshalling done here

				return response;
			}
		// Index 6 reads one Object and calls remove; the method is void, so the response carries
		// only the transaction context.
		case 6:
			{

				javax.ejb.EJBHome beanRef = (javax.ejb.EJBHome) remoteRef;

				java.lang.Object arg0 = null;
				try
				{
					arg0 = (java.lang.Object) request.getMsgInput()
						.readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object"))
							: objectClass);
				}
				catch (java.io.IOException ioe)
				{
					throw new java.rmi.UnmarshalException("error unmarshalling arguments",
						ioe);
				}
				catch (java.lang.ClassNotFoundException cnfe)
				{
					throw new java.rmi.UnmarshalException("error unmarshalling arguments",
						cnfe);
				}

				beanRef.remove(arg0);

				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,
					response);

				// return if void
				return response;
			}
		// Reading the argument as a Handle selects the remove(Handle) overload instead of
		// remove(Object).
		case 7:
			{

				javax.ejb.EJBHome beanRef = (javax.ejb.EJBHome) remoteRef;

				javax.ejb.Handle arg0 = null;
				try
				{
					arg0 = (javax.ejb.Handle) request.getMsgInput()
						.readObject(handleClass == null ? (handleClass = loadClass("javax.ejb.Handle"))
							: handleClass);
				}
				catch (java.io.IOException ioe)
				{
					throw new java.rmi.UnmarshalException("error unmarshalling arguments",
						ioe);
				}
				catch (java.lang.ClassNotFoundException cnfe)
				{
					throw new java.rmi.UnmarshalException("error unmarshalling arguments",
						cnfe);
				}

				beanRef.remove(arg0);

				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,
					response);

				// return if void
				return response;
			}
		case 8:
			{

				weblogic.ejb20.interfaces.RemoteHome beanRef = (weblogic.ejb20.interfaces.RemoteHome) remoteRef;

				beanRef.undeploy();

				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,
					response);

				// return if void
				return response;
			}
		// The primitive boolean is written with writeBoolean on the output cast to DataOutput
		// instead of writeObject, so no Class lookup takes place and the reader has to take a raw
		// boolean.
		case 9:
			{

				weblogic.ejb20.interfaces.RemoteHome beanRef = (weblogic.ejb20.interfaces.RemoteHome) remoteRef;

				boolean result1;
				// invoke bean method
				result1 = beanRef.usesBeanManagedTx();

				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,
					response);

				// marshal result
				try
				{
					((java.io.DataOutput) response.getMsgOutput())
						.writeBoolean(result1);
				}
				catch (java.io.IOException ioe)
				{
					throw new java.rmi.MarshalException("error marshalling return",
						ioe);
				}
				// marshalling done here

				return response;
			}
		// Any index outside 0 to 9 ends here; for example, index 10 throws UnmarshalException with
		// "Method identifier [10] out of range" before remoteRef is touched.
		default:
			throw new java.rmi.UnmarshalException("Method identifier ["
				+ methodIndex + "] out of range");
		}

	}

	/**
	 * Class.forName's checked ClassNotFoundException becomes a NoClassDefFoundError with the same
	 * message, so callers need no checked handling, but a missing class surfaces as an Error.
	 */
	static java.lang.Class loadClass(java.lang.String className)
	{
		try
		{
			return java.lang.Class.forName(className);
		}
		catch (ClassNotFoundException cnfe)
		{
			throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * The index table is the same as in the stream overload, but no arguments are read, no
	 * transaction context is associated and no result is written.
	 */
	public java.lang.Object invoke(int methodIndex, java.lang.Object[] args,
		java.lang.Object remoteRef) throws java.lang.Exception
	{
		switch (methodIndex)
		{
		case 0:
			{
				weblogic.ejb20.interfaces.RemoteHome beanRef = (weblogic.ejb20.interfaces.RemoteHome) remoteRef;

				return beanRef.allocateEJBObject();
			}
		case 1:
			{
				weblogic.ejb20.interfaces.RemoteHome beanRef = (weblogic.ejb20.interfaces.RemoteHome) remoteRef;

				// For indexes 1, 6 and 7, args needs at least one element; an empty array throws
				// ArrayIndexOutOfBoundsException, and for index 7 a non-Handle element throws
				// ClassCastException.
				return beanRef.allocateEJBObject((java.lang.Object) args[0]);
			}
		case 2:
			{
				com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionHome beanRef = (com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionHome) remoteRef;

				return beanRef.create();
			}
		case 3:
			{
				javax.ejb.EJBHome beanRef = (javax.ejb.EJBHome) remoteRef;

				return beanRef.getEJBMetaData();
			}
		case 4:
			{
				javax.ejb.EJBHome beanRef = (javax.ejb.EJBHome) remoteRef;

				return beanRef.getHomeHandle();
			}
		case 5:
			{
				weblogic.ejb20.interfaces.RemoteHome beanRef = (weblogic.ejb20.interfaces.RemoteHome) remoteRef;

				return beanRef.getIsIdenticalKey();
			}
		case 6:
			{
				javax.ejb.EJBHome beanRef = (javax.ejb.EJBHome) remoteRef;

				beanRef.remove((java.lang.Object) args[0]);
				// The void methods at indexes 6, 7 and 8 return null in place of a result.
				return null;
			}
		case 7:
			{
				javax.ejb.EJBHome beanRef = (javax.ejb.EJBHome) remoteRef;

				beanRef.remove((javax.ejb.Handle) args[0]);
				return null;
			}
		case 8:
			{
				weblogic.ejb20.interfaces.RemoteHome beanRef = (weblogic.ejb20.interfaces.RemoteHome) remoteRef;

				beanRef.undeploy();
				return null;
			}
		case 9:
			{
				weblogic.ejb20.interfaces.RemoteHome beanRef = (weblogic.ejb20.interfaces.RemoteHome) remoteRef;

				// The primitive result is boxed because this overload returns Object.
				return new java.lang.Boolean(beanRef.usesBeanManagedTx());
			}
		default:
			throw new java.rmi.UnmarshalException("Method identifier ["
				+ methodIndex + "] out of range");
		}

	}
}
