/*
 * Server-side dispatcher for the same session bean. The stream-based invoke reads the arguments
 * from the inbound message and calls the bean method chosen by method_index. It then associates
 * the transaction context and writes the result to the outbound response. The array-based invoke
 * does the same dispatch on arguments that are already decoded and returns the result directly.
 * Indexes 0 to 6 map to existeCuentaPremiumPhx, getEJBHome, getHandle, getPrimaryKey, isIdentical,
 * obtenCuentasPaquete and remove, and any other index raises UnmarshalException.
 */
package com.lormenia.mw.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Producto;

import java.io.DataOutput;
import java.rmi.UnmarshalException;
import java.util.List;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

public final class ConsultasContratacionBancoSessionBean_jg0yi8_EOImpl_WLSkel extends Skeleton {
	/**
	 * Class objects used as type hints for reading and writing, each loaded by name the first time
	 * it is needed and reused afterwards.
	 */
	private static Class cuentaContratoClass;
	private static Class booleanClass;
	private static Class ejbHomeClass;
	private static Class handleClass;
	private static Class objectClass;
	private static Class ejbObjectClass;
	private static Class productoClass;
	private static Class usuarioClass;
	private static Class listClass;

	/**
	 * Failures while reading arguments become UnmarshalException, and failures while writing the
	 * result become MarshalException. Exceptions thrown by the bean method itself leave this
	 * method unchanged, without being wrapped.
	 */
	public OutboundResponse invoke(int method_index, InboundRequest inbound, OutboundResponse outbound, Object obj) throws Exception {
		switch (method_index) {


			case 0: {
				CuentaContrato cuentaContrato;
				try {
					MsgInput is = inbound.getMsgInput();
					// The expected class is passed to readObject, and the result is cast to
					// CuentaContrato before the bean is called.
					cuentaContrato = (CuentaContrato) is.readObject(cuentaContratoClass == null ? (cuentaContratoClass = classForName("com.lormenia.bean.bup.CuentaContrato")) : cuentaContratoClass);
				}
				catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				}
				catch (java.lang.ClassNotFoundException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				}
				// The bean is called only after all arguments have been decoded, and the
				// transaction context is associated after the call returns but before the result
				// is written.
				Boolean retVal = ((ConsultasContratacionBancoSession) obj).existeCuentaPremiumPhx(cuentaContrato);
				BasicServerRef.associateTxContext(inbound, outbound);
				try {
					MsgOutput os = outbound.getMsgOutput();
					os.writeObject(retVal, (booleanClass == null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass));
				}
				catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
			}
				break;
			case 1: {
				EJBHome retVal = ((EJBObject) obj).getEJBHome();
				BasicServerRef.associateTxContext(inbound, outbound);
				try {
					MsgOutput os = outbound.getMsgOutput();
					os.writeObject(retVal, (ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass));
				}
				catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
			}
				break;
			case 2: {
				Handle retVal = ((EJBObject) obj).getHandle();
				BasicServerRef.associateTxContext(inbound, outbound);
				try {
					MsgOutput os = outbound.getMsgOutput();
					os.writeObject(retVal, (handleClass == null ? (handleClass = classForName("javax.ejb.Handle")) : handleClass));
				}
				catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
			}
				break;
			case 3: {
				Object retVal = ((EJBObject) obj).getPrimaryKey();
				BasicServerRef.associateTxContext(inbound, outbound);
				try {
					MsgOutput os = outbound.getMsgOutput();
					os.writeObject(retVal, (objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass));
				}
				catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
			}
				break;
			case 4: {
				EJBObject ejbO;
				try {
					MsgInput is = inbound.getMsgInput();
					ejbO = (EJBObject) is.readObject(ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
				}
				catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				}
				catch (java.lang.ClassNotFoundException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				}
				boolean retVal = ((EJBObject) obj).isIdentical(ejbO);
				BasicServerRef.associateTxContext(inbound, outbound);
				try {
					// isIdentical is the only case that writes its result as a primitive boolean
					// through DataOutput rather than as an object.
					DataOutput os = (DataOutput) outbound.getMsgOutput();
					os.writeBoolean(retVal);
				}
				catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
			}
				break;
			case 5: {
				Producto producto;
				Usuario usuario;
				try {
					MsgInput is = inbound.getMsgInput();
					// Arguments must be read in the order the stub sent them, producto first and
					// then usuario, because each readObject consumes the next value in the stream.
					producto = (Producto) is.readObject(productoClass == null ? (productoClass = classForName("com.lormenia.bean.bup.Producto")) : productoClass);
					usuario = (Usuario) is.readObject(usuarioClass == null ? (usuarioClass = classForName("com.lormenia.bean.Usuario")) : usuarioClass);
				}
				catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				}
				catch (java.lang.ClassNotFoundException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
				}
				List retVal = ((ConsultasContratacionBancoSession) obj).obtenCuentasPaquete(producto, usuario);
				BasicServerRef.associateTxContext(inbound, outbound);
				try {
					MsgOutput os = outbound.getMsgOutput();
					os.writeObject(retVal, (listClass == null ? (listClass = classForName("java.util.List")) : listClass));
				}
				catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
			}
				break;
			case 6: {
				((EJBObject) obj).remove();
				// remove returns nothing, so the response carries only the associated transaction
				// context and no payload.
				BasicServerRef.associateTxContext(inbound, outbound);
			}
				break;
			default:
				// For example, method_index 7 fails here with the message "Method identifier [7]
				// out of range".
				throw new UnmarshalException("Method identifier [" + method_index + "] out of range");
		}
		return outbound;
	}
static Class classForName(String s) {
        try{
            return java.lang.Class.forName(s);
        }
        catch(java.lang.ClassNotFoundException e){
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

	/**
	 * In-process dispatch that uses the same index mapping; args holds the parameters in the same
	 * order the stub packs them.
	 */
	public Object invoke(int method_index, Object[] args, Object obj) throws Exception {
		Object returnObject;
		switch (method_index) {
		case 0: {
			returnObject = ((ConsultasContratacionBancoSession) obj).existeCuentaPremiumPhx((CuentaContrato) args[0]);
			break;
		}
		case 1: {
			returnObject = ((EJBObject) obj).getEJBHome();
			break;
		}
		case 2: {
			returnObject = ((EJBObject) obj).getHandle();
			break;
		}
		case 3: {
			returnObject = ((EJBObject) obj).getPrimaryKey();
			break;
		}
		case 4: {
			// The primitive result is boxed to one of the shared Boolean constants so the caller
			// gets an Object.
			returnObject = (((EJBObject) obj).isIdentical((EJBObject) args[0]) ?
						Boolean.TRUE : Boolean.FALSE);
			break;
		}
		case 5: {
			returnObject = ((ConsultasContratacionBancoSession) obj).obtenCuentasPaquete((Producto) args[0], (Usuario) args[1]);
			break;
		}
		case 6: {
			((EJBObject) obj).remove();
			// remove has no result, so null is returned.
			returnObject = null;
			break;
		}
		default: {
			throw new UnmarshalException("Method identifier [" + method_index + "] out of range");
		}
		}
		return returnObject;
	}

}
