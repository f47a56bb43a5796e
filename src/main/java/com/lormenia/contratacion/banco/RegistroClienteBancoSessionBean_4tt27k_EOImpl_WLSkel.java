/*
 * Dispatches remote calls on the client-registration session bean: the WebLogic RMI layer supplies
 * a numeric method index, and the matching case reads the arguments, calls the target and sends
 * back any result. Indices 0–3 and 10 go to the standard EJBObject operations (home, handle,
 * primary key, identity check, remove), and indices 4–9 go to the RegistroClienteBancoSession
 * methods. One invoke overload streams arguments in and results out through the request and
 * response messages. The other takes an argument array already unpacked and returns the result
 * directly. Both switches use the same numbering, so an index names the same method on either
 * path.
 */
package com.lormenia.contratacion.banco;

public final class RegistroClienteBancoSessionBean_4tt27k_EOImpl_WLSkel extends weblogic.rmi.internal.Skeleton {

	public RegistroClienteBancoSessionBean_4tt27k_EOImpl_WLSkel() {
	}

	/**
	 * Returns the same response object it received, with any result written into its message
	 * output. For each index the order is: read the arguments, call the target, call
	 * associateTxContext, then write the result. A failure while reading becomes
	 * UnmarshalException and a failure while writing becomes MarshalException. Exceptions thrown
	 * by the target method itself pass through unchanged under the throws Exception clause.
	 */
	public weblogic.rmi.spi.OutboundResponse invoke(int methodIndex, weblogic.rmi.spi.InboundRequest request, weblogic.rmi.spi.OutboundResponse response, java.lang.Object target) throws java.lang.Exception {

		// Only cases 0–2 use these three locals; every other case declares its own locals inside
		// its block.
		javax.ejb.Handle __handle = null;
		javax.ejb.EJBHome __home = null;
		java.lang.Object __primKey = null;

		switch (methodIndex) {

			case 0 : {

				// getEJBHome takes no arguments, so nothing is read from the request before the
				// call.
				__home = ((javax.ejb.EJBObject)target).getEJBHome();
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);

				try {
					// The Class argument gives the declared type of the value being written. Its
					// cache field is null on the first call, so that call loads javax.ejb.EJBHome
					// through classForName and stores it, and later calls reuse the stored value.
					response.getMsgOutput().writeObject(__home,__class__javax__ejb__EJBHome == null ? (__class__javax__ejb__EJBHome = classForName("javax.ejb.EJBHome")) : __class__javax__ejb__EJBHome);
				}

				 catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}

				break;
			}

			case 1 : {

				// Same pattern as case 0, but the result written is the bean handle.
				__handle = ((javax.ejb.EJBObject)target).getHandle();
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);

				try {
					response.getMsgOutput().writeObject(__handle,__class__javax__ejb__Handle == null ? (__class__javax__ejb__Handle = classForName("javax.ejb.Handle")) : __class__javax__ejb__Handle);
				}

				 catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}

				break;
			}

			case 2 : {

				// The primary key is written with the declared type Object, because its concrete
				// class is not fixed here.
				__primKey = ((javax.ejb.EJBObject)target).getPrimaryKey();
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);

				try {
					response.getMsgOutput().writeObject(__primKey,__class__java__lang__Object == null ? (__class__java__lang__Object = classForName("java.lang.Object")) : __class__java__lang__Object);
				}

				 catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}

				break;
			}

			case 3 : {

				boolean __result;
				javax.ejb.EJBObject __param0;

				try {
					// The object read from the stream is cast to EJBObject. A value of any other
					// type fails here with ClassCastException, which neither catch below handles.
					__param0 = (javax.ejb.EJBObject)request.getMsgInput().readObject(__class__javax__ejb__EJBObject == null ? (__class__javax__ejb__EJBObject = classForName("javax.ejb.EJBObject")) : __class__javax__ejb__EJBObject);
				}

				 catch (java.io.IOException e) {
					// A ClassNotFoundException raised while the argument class is resolved gets
					// the same UnmarshalException message as a stream error, so the two causes can
					// only be told apart by the wrapped exception.
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				}

				 catch (java.lang.ClassNotFoundException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				}

				// The identity comparison runs against the argument just read.
				__result = ((javax.ejb.EJBObject)target).isIdentical(__param0);
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);

				// The boolean result is written as a raw primitive through DataOutput, not as an
				// object, so the reader must take a plain boolean from the stream.
				try {
					((java.io.DataOutput)response.getMsgOutput()).writeBoolean(__result);
				}

				 catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}

				break;
			}

			case 4 : {

				com.lormenia.bean.bup.OrigenCliente __param0;

				try {
					// Case 4 reads one OrigenCliente and passes it to modificaOrigenCliente, which
					// returns nothing.
					__param0 = (com.lormenia.bean.bup.OrigenCliente)request.getMsgInput().readObject(__class__com__lormenia__bean__bup__OrigenCliente == null ? (__class__com__lormenia__bean__bup__OrigenCliente = classForName("com.lormenia.bean.bup.OrigenCliente")) : __class__com__lormenia__bean__bup__OrigenCliente);
				}

				 catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				}

				 catch (java.lang.ClassNotFoundException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				}

				((com.lormenia.contratacion.banco.RegistroClienteBancoSession)target).modificaOrigenCliente(__param0);
				// Nothing is written to the message output for this void method, but
				// associateTxContext is still called, as in every case.
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);
				break;
			}

			case 5 : {

				com.lormenia.bean.bup.OrigenCliente __result;
				java.lang.Integer __param0;

				try {
					// The id arrives as an Integer object rather than an int, so a null id is read
					// without error and handed unchanged to obtenOrigenCliente.
					__param0 = (java.lang.Integer)request.getMsgInput().readObject(__class__java__lang__Integer == null ? (__class__java__lang__Integer = classForName("java.lang.Integer")) : __class__java__lang__Integer);
				}

				 catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				}

				 catch (java.lang.ClassNotFoundException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				}

				__result = ((com.lormenia.contratacion.banco.RegistroClienteBancoSession)target).obtenOrigenCliente(__param0);
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);

				try {
					response.getMsgOutput().writeObject(__result,__class__com__lormenia__bean__bup__OrigenCliente == null ? (__class__com__lormenia__bean__bup__OrigenCliente = classForName("com.lormenia.bean.bup.OrigenCliente")) : __class__com__lormenia__bean__bup__OrigenCliente);
				}

				 catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}

				break;
			}

			case 6 : {

				java.lang.Integer __result;
				com.lormenia.bean.bup.Persona __param0;
				com.lormenia.bean.banco.ClienteBanco __param1;
				com.lormenia.bean.Usuario __param2;

				try {
					// Cases 6, 7 and 8 select three overloads of registraClienteBanco. Case 6
					// takes Persona, ClienteBanco and Usuario; case 7 adds one boolean and case 8
					// adds two. The three objects are read first and any booleans after them, so
					// the sender must write them in that same order.
					weblogic.rmi.spi.MsgInput __imsg = request.getMsgInput();
					__param0 = (com.lormenia.bean.bup.Persona)__imsg.readObject(__class__com__lormenia__bean__bup__Persona == null ? (__class__com__lormenia__bean__bup__Persona = classForName("com.lormenia.bean.bup.Persona")) : __class__com__lormenia__bean__bup__Persona);
					__param1 = (com.lormenia.bean.banco.ClienteBanco)__imsg.readObject(__class__com__lormenia__bean__banco__ClienteBanco == null ? (__class__com__lormenia__bean__banco__ClienteBanco = classForName("com.lormenia.bean.banco.ClienteBanco")) : __class__com__lormenia__bean__banco__ClienteBanco);
					__param2 = (com.lormenia.bean.Usuario)__imsg.readObject(__class__com__lormenia__bean__Usuario == null ? (__class__com__lormenia__bean__Usuario = classForName("com.lormenia.bean.Usuario")) : __class__com__lormenia__bean__Usuario);
				}

				 catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				}

				 catch (java.lang.ClassNotFoundException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				}

				__result = ((com.lormenia.contratacion.banco.RegistroClienteBancoSession)target).registraClienteBanco(__param0,__param1,__param2);
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);

				try {
					response.getMsgOutput().writeObject(__result,__class__java__lang__Integer == null ? (__class__java__lang__Integer = classForName("java.lang.Integer")) : __class__java__lang__Integer);
				}

				 catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}

				break;
			}

			case 7 : {

				java.lang.Integer __result;
				com.lormenia.bean.bup.Persona __param0;
				com.lormenia.bean.banco.ClienteBanco __param1;
				com.lormenia.bean.Usuario __param2;
				boolean __param3;

				try {
					weblogic.rmi.spi.MsgInput __imsg = request.getMsgInput();
					__param0 = (com.lormenia.bean.bup.Persona)__imsg.readObject(__class__com__lormenia__bean__bup__Persona == null ? (__class__com__lormenia__bean__bup__Persona = classForName("com.lormenia.bean.bup.Persona")) : __class__com__lormenia__bean__bup__Persona);
					__param1 = (com.lormenia.bean.banco.ClienteBanco)__imsg.readObject(__class__com__lormenia__bean__banco__ClienteBanco == null ? (__class__com__lormenia__bean__banco__ClienteBanco = classForName("com.lormenia.bean.banco.ClienteBanco")) : __class__com__lormenia__bean__banco__ClienteBanco);
					__param2 = (com.lormenia.bean.Usuario)__imsg.readObject(__class__com__lormenia__bean__Usuario == null ? (__class__com__lormenia__bean__Usuario = classForName("com.lormenia.bean.Usuario")) : __class__com__lormenia__bean__Usuario);
					// The flag is read as a raw primitive through DataInput, directly after the
					// three objects.
					__param3 = ((java.io.DataInput)__imsg).readBoolean();
				}

				 catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				}

				 catch (java.lang.ClassNotFoundException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				}

				__result = ((com.lormenia.contratacion.banco.RegistroClienteBancoSession)target).registraClienteBanco(__param0,__param1,__param2,__param3);
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);

				try {
					response.getMsgOutput().writeObject(__result,__class__java__lang__Integer == null ? (__class__java__lang__Integer = classForName("java.lang.Integer")) : __class__java__lang__Integer);
				}

				 catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}

				break;
			}

			case 8 : {

				java.lang.Integer __result;
				com.lormenia.bean.bup.Persona __param0;
				com.lormenia.bean.banco.ClienteBanco __param1;
				com.lormenia.bean.Usuario __param2;
				boolean __param3;
				boolean __param4;

				try {
					weblogic.rmi.spi.MsgInput __imsg = request.getMsgInput();
					__param0 = (com.lormenia.bean.bup.Persona)__imsg.readObject(__class__com__lormenia__bean__bup__Persona == null ? (__class__com__lormenia__bean__bup__Persona = classForName("com.lormenia.bean.bup.Persona")) : __class__com__lormenia__bean__bup__Persona);
					__param1 = (com.lormenia.bean.banco.ClienteBanco)__imsg.readObject(__class__com__lormenia__bean__banco__ClienteBanco == null ? (__class__com__lormenia__bean__banco__ClienteBanco = classForName("com.lormenia.bean.banco.ClienteBanco")) : __class__com__lormenia__bean__banco__ClienteBanco);
					__param2 = (com.lormenia.bean.Usuario)__imsg.readObject(__class__com__lormenia__bean__Usuario == null ? (__class__com__lormenia__bean__Usuario = classForName("com.lormenia.bean.Usuario")) : __class__com__lormenia__bean__Usuario);
					// The two flags are read in order, so the first value in the stream becomes
					// the fourth parameter and the second becomes the fifth.
					__param3 = ((java.io.DataInput)__imsg).readBoolean();
					__param4 = ((java.io.DataInput)__imsg).readBoolean();
				}

				 catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				}

				 catch (java.lang.ClassNotFoundException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				}

				__result = ((com.lormenia.contratacion.banco.RegistroClienteBancoSession)target).registraClienteBanco(__param0,__param1,__param2,__param3,__param4);
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);

				try {
					response.getMsgOutput().writeObject(__result,__class__java__lang__Integer == null ? (__class__java__lang__Integer = classForName("java.lang.Integer")) : __class__java__lang__Integer);
				}

				 catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}

				break;
			}

			case 9 : {

				com.lormenia.bean.bup.OrigenCliente __param0;

				try {
					// Case 9 has the same wire format as case 4, but the OrigenCliente is passed
					// to registraOrigenCliente.
					__param0 = (com.lormenia.bean.bup.OrigenCliente)request.getMsgInput().readObject(__class__com__lormenia__bean__bup__OrigenCliente == null ? (__class__com__lormenia__bean__bup__OrigenCliente = classForName("com.lormenia.bean.bup.OrigenCliente")) : __class__com__lormenia__bean__bup__OrigenCliente);
				}

				 catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				}

				 catch (java.lang.ClassNotFoundException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				}

				((com.lormenia.contratacion.banco.RegistroClienteBancoSession)target).registraOrigenCliente(__param0);
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);
				break;
			}

			case 10 : {

				((javax.ejb.EJBObject)target).remove();
				// remove takes no arguments and returns nothing, so this case neither reads nor
				// writes the message body.
				weblogic.rmi.internal.BasicServerRef.associateTxContext(request,response);
				break;
			}

			default : {
				// Any index outside 0–10 ends here. For example, index 11 throws
				// UnmarshalException with the message "Method identifier [11] out of range".
				throw new java.rmi.UnmarshalException("Method identifier [" + methodIndex + "] out of range");
			}

		}

		// The response is returned even for void methods, where its output has received nothing
		// from this method.
		return response;
	}

	/**
	 * Class objects are cached lazily, one field per type the dispatcher marshals. Each field
	 * stays null until the first case that needs it assigns it, and it is never reset afterwards.
	 */
	private static java.lang.Class __class__java__lang__Integer;
	private static java.lang.Class __class__com__lormenia__bean__Usuario;
	private static java.lang.Class __class__com__lormenia__bean__bup__OrigenCliente;
	private static java.lang.Class __class__javax__ejb__Handle;
	private static java.lang.Class __class__javax__ejb__EJBObject;
	private static java.lang.Class __class__com__lormenia__bean__banco__ClienteBanco;
	private static java.lang.Class __class__com__lormenia__bean__bup__Persona;
	private static java.lang.Class __class__java__lang__Object;
	private static java.lang.Class __class__javax__ejb__EJBHome;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError. Because that is an
	 * Error, a missing class here escapes the IOException and ClassNotFoundException catches
	 * around the reads and is not wrapped as UnmarshalException.
	 */
	static java.lang.Class classForName(java.lang.String className) {
		try {
			return Class.forName(className);
		}

		 catch (java.lang.ClassNotFoundException cnfe) {
			throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
		}

	}

	/**
	 * Uses the same index table, but works from a plain argument array. Arguments are cast by
	 * position, so the array must hold at least as many elements as the method has parameters.
	 * Boolean parameters arrive boxed and are unboxed with booleanValue, which needs a non-null
	 * Boolean in that slot. Void methods return null.
	 */
	public java.lang.Object invoke(int methodIndex, java.lang.Object[] arguments, java.lang.Object target) throws java.lang.Exception {

		switch (methodIndex) {

			case 0 : {

				return ((javax.ejb.EJBObject)target).getEJBHome();
			}

			case 1 : {

				return ((javax.ejb.EJBObject)target).getHandle();
			}

			case 2 : {

				return ((javax.ejb.EJBObject)target).getPrimaryKey();
			}

			case 3 : {

				boolean result;
				javax.ejb.EJBObject __param0;
				__param0 = (javax.ejb.EJBObject)arguments[0];
				result = ((javax.ejb.EJBObject)target).isIdentical(__param0);
				// The primitive result from isIdentical is boxed, because this overload returns
				// Object.
				return new java.lang.Boolean(result);
			}

			case 4 : {

				com.lormenia.bean.bup.OrigenCliente __param0;
				__param0 = (com.lormenia.bean.bup.OrigenCliente)arguments[0];
				((com.lormenia.contratacion.banco.RegistroClienteBancoSession)target).modificaOrigenCliente(__param0);
				return null;
			}

			case 5 : {

				com.lormenia.bean.bup.OrigenCliente result;
				java.lang.Integer __param0;
				__param0 = (java.lang.Integer)arguments[0];
				result = ((com.lormenia.contratacion.banco.RegistroClienteBancoSession)target).obtenOrigenCliente(__param0);
				return result;
			}

			case 6 : {

				java.lang.Integer result;
				com.lormenia.bean.bup.Persona __param0;
				com.lormenia.bean.banco.ClienteBanco __param1;
				com.lormenia.bean.Usuario __param2;
				__param0 = (com.lormenia.bean.bup.Persona)arguments[0];
				__param1 = (com.lormenia.bean.banco.ClienteBanco)arguments[1];
				__param2 = (com.lormenia.bean.Usuario)arguments[2];
				result = ((com.lormenia.contratacion.banco.RegistroClienteBancoSession)target).registraClienteBanco(__param0,__param1,__param2);
				return result;
			}

			case 7 : {

				java.lang.Integer result;
				com.lormenia.bean.bup.Persona __param0;
				com.lormenia.bean.banco.ClienteBanco __param1;
				com.lormenia.bean.Usuario __param2;
				boolean __param3;
				__param0 = (com.lormenia.bean.bup.Persona)arguments[0];
				__param1 = (com.lormenia.bean.banco.ClienteBanco)arguments[1];
				__param2 = (com.lormenia.bean.Usuario)arguments[2];
				// Position 3 must hold a Boolean object. It is unboxed here before the call.
				__param3 = ((java.lang.Boolean)arguments[3]).booleanValue();
				result = ((com.lormenia.contratacion.banco.RegistroClienteBancoSession)target).registraClienteBanco(__param0,__param1,__param2,__param3);
				return result;
			}

			case 8 : {

				java.lang.Integer result;
				com.lormenia.bean.bup.Persona __param0;
				com.lormenia.bean.banco.ClienteBanco __param1;
				com.lormenia.bean.Usuario __param2;
				boolean __param3;
				boolean __param4;
				__param0 = (com.lormenia.bean.bup.Persona)arguments[0];
				__param1 = (com.lormenia.bean.banco.ClienteBanco)arguments[1];
				__param2 = (com.lormenia.bean.Usuario)arguments[2];
				__param3 = ((java.lang.Boolean)arguments[3]).booleanValue();
				__param4 = ((java.lang.Boolean)arguments[4]).booleanValue();
				result = ((com.lormenia.contratacion.banco.RegistroClienteBancoSession)target).registraClienteBanco(__param0,__param1,__param2,__param3,__param4);
				return result;
			}

			case 9 : {

				com.lormenia.bean.bup.OrigenCliente __param0;
				__param0 = (com.lormenia.bean.bup.OrigenCliente)arguments[0];
				((com.lormenia.contratacion.banco.RegistroClienteBancoSession)target).registraOrigenCliente(__param0);
				return null;
			}

			case 10 : {

				((javax.ejb.EJBObject)target).remove();
				return null;
			}

			default : {
				// An out-of-range index is reported exactly as in the streaming overload.
				throw new java.rmi.UnmarshalException("Method identifier [" + methodIndex + "] out of range");
			}

		}

	}

}
