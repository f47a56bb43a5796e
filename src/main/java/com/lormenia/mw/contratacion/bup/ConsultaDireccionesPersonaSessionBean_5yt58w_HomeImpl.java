package com.lormenia.mw.contratacion.bup;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

/**
 * Home for a stateless session bean: each create and remove call passes a method descriptor to the
 * superclass, which uses it to get the transaction attributes.
 */
public final class ConsultaDireccionesPersonaSessionBean_5yt58w_HomeImpl extends StatelessEJBHome implements ConsultaDireccionesPersonaSessionHome, PlatformConstants {

	/**
	* Used internally to hold the method descriptor
	* for the remote method obtenDirecciones.
	*/
	public MethodDescriptor md_eo_obtenDirecciones_com_lormenia_bean_bup_Personai;

	/**
	* Used internally to hold the method descriptor
	* for the remote method obtenIdDireccionParaCuenta.
	*/
	public MethodDescriptor md_eo_obtenIdDireccionParaCuenta_S;

	/**
	* Used internally to hold the method descriptor
	* for the remote method obtenIdDireccionPrincipalParaPersona.
	*/
	public MethodDescriptor md_eo_obtenIdDireccionPrincipalParaPersona_com_lormenia_bean_Usuarioi;

	/**
	* Used internally to hold the method descriptor
	* for the remote method obtenDirOrigen.
	*/
	public MethodDescriptor md_eo_obtenDirOrigen_com_lormenia_bean_bup_DireccionSIjava_sql_Connection;

	/**
	* Used internally to hold the method descriptor
	* for the remote method obtieneCuentasConDireccionEdoCta.
	*/
	public MethodDescriptor md_eo_obtieneCuentasConDireccionEdoCta_ijava_sql_Connection;

	/**
	* Used internally to hold the method descriptor
	* for the remote method obtenDirecciones.
	*/
	public MethodDescriptor md_eo_obtenDirecciones_ISS;

	/**
	* Used internally to hold the method descriptor
	* for the remote method obtenDireccionesParaCambio.
	*/
	public MethodDescriptor md_eo_obtenDireccionesParaCambio_Si;

	/**
	* Used internally to hold the method descriptor
	* for the remote method obtenDirecciones.
	*/
	public MethodDescriptor md_eo_obtenDirecciones_com_lormenia_bean_Usuariocom_ixe_bean_bup_Personai;

	/**
	* Used internally to hold the method descriptor
	* for the remote method obtenDireccionExtranjera.
	*/
	public MethodDescriptor md_eo_obtenDireccionExtranjera_I;

	/**
	* Used internally to hold the method descriptor
	* for the remote method obtenDireccion.
	*/
	public MethodDescriptor md_eo_obtenDireccion_com_lormenia_bean_Usuarioi;

	/**
	* Used internally to hold the method descriptor
	* for the remote method obtenDireccion.
	*/
	public MethodDescriptor md_eo_obtenDireccion_com_lormenia_bean_Usuariocom_ixe_bean_bup_Direccion;

	/**
	* Used internally to hold the method descriptor
	* for the remote method obtenDirecciones.
	*/
	public MethodDescriptor md_eo_obtenDirecciones_ISAS;

	/**
	* Used internally to hold the method descriptor
	* for the remote method obtenIdDirOrigenPorRims.
	*/
	public MethodDescriptor md_eo_obtenIdDirOrigenPorRims_IIjava_sql_Connection;

	/**
	* Used internally to hold the method descriptor
	* for the remote method obtenDireccion.
	*/
	public MethodDescriptor md_eo_obtenDireccion_I;

	/**
	* Used internally to hold the method descriptor
	* for the method EJBHome.create() method.
	*/
	public MethodDescriptor md_ejbCreate;

	/**
	* Used internally to hold the java.lang.reflect.Method object
	* for the intfClass.ejbCreate() methods.
	*/
	private static Method ejbCreateMethod;

	/**
	* Used internally to hold the java.lang.reflect.Method object
	* for the intfClass.ejbPostCreate() methods.
	*/
	private static Method postEjbCreateMethod;

	/**
	* Used internally to hold the method descriptor
	* for the remove method EJBObject.remove().
	*/
	public MethodDescriptor md_eo_remove;

	/**
	* Used internally to hold the method descriptor
	* for the remove method EJBHome.remove(Handle handle).
	*/
	public MethodDescriptor md_ejbRemove_javax_ejb_Handle;

	/**
	* Used internally to hold the method descriptor
	* for the remove method EJBHome.remove(Object primaryKey).
	*/
	public MethodDescriptor md_ejbRemove_O;

	// The class for the intf.
	static Class intfClass;

	// The class for the EO.
	static Class eoImplClass;

	/**
	 * Looks up the ejbCreate method of the bean interface; fails if the
	 * compiled ejb classes on the classpath are stale.
	 */
	static {
		// Any failure here, such as a missing interface class or a missing no-argument ejbCreate,
		// becomes an AssertionError. That error aborts class initialization, so no instance of
		// this home can be built.
		try {
			// The class is loaded only if it is still unset, and it is cached in the static field
			// for later use.
			intfClass = intfClass == null
				? loadClass(
					"com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionBean_5yt58w_Intf")
				: intfClass;

			// A null parameter-type array asks for the ejbCreate overload that takes no arguments.
			ejbCreateMethod =
				intfClass.getMethod("ejbCreate", null);

		} catch (Exception e) {
			throw new java.lang.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
		}
	}

	/**
	* Constructs an instance of <code>HomeImpl</code> object.
	*/
	public ConsultaDireccionesPersonaSessionBean_5yt58w_HomeImpl() {
		// Nothing can run before super(), so the EO implementation class is loaded and cached
		// inside the argument expression. The first construction loads it and later ones reuse the
		// cached Class.
		super(
			eoImplClass == null
				? (eoImplClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionBean_5yt58w_EOImpl"))
				:
			eoImplClass);
	}

	/**
	* @exception CreateException
	* @exception RemoteException
	* @return ConsultaDireccionesPersonaSession
	*
	* Method present in Home interface.
	*
	* Instantiates a new EJBObject that is exposed by this Home.
	*/
	public ConsultaDireccionesPersonaSession create() throws javax.ejb.CreateException, java.rmi.RemoteException {
		// A create failure reaches the caller only as one of the two declared checked exceptions.
		try {
			return (ConsultaDireccionesPersonaSession) super.create(md_ejbCreate);
		} catch( Exception e ) {
			// RemoteException and CreateException are rethrown unchanged, so callers can still
			// tell a transport failure from a failed bean creation.
			if ( e instanceof RemoteException )
				throw (RemoteException) e;
			if (e instanceof CreateException)
				throw (CreateException) e;
			// Any other exception, including unchecked ones, is wrapped in a CreateException. Only
			// its toString() text is kept, so the original stack trace is not attached.
			throw new CreateException("Error while creating bean: " + e.toString());
		}
	}

	/**
	* @param pk - The primary key.
	* @exception java.rmi.RemoteException
	* @exception javax.ejb.RemoveException
	*
	* Method present in the home interface.
	*
	* References a method descriptor to get the TxAttrs - effectively turning
	* this method into a delegate.
	*/
	public void remove( Object pk) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		// The primary-key descriptor is passed so the superclass applies the transaction
		// attributes of remove(Object).
		super.remove(md_ejbRemove_O, pk);
	}

	/**
	* @param h - The handle of the EJBObject.
	* @exception java.rmi.RemoteException
	* @exception javax.ejb.RemoveException
	*
	* Method present in the home interface.
	*
	* References a method descriptor to get the TxAttrs - effectively turning
	* this method into a delegate.
	*/
	public void remove( Handle h) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		// The Handle descriptor is passed, keeping its transaction attributes apart from those of
		// remove(Object).
		super.remove(md_ejbRemove_javax_ejb_Handle, h);
	}

	/**
	 * A checked ClassNotFoundException becomes an unchecked NoClassDefFoundError. This allows the
	 * method to be called from a static initializer and from a super() argument, where checked
	 * exceptions cannot be declared or caught. Only the message is kept.
	 */
	static Class loadClass (String className) {
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
