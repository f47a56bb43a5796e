package com.lormenia.mw.contratacion.bup;

import java.io.DataInput;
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
import weblogic.rmi.spi.OutboundResponse;

/**
 * Server-side skeleton. It dispatches a method index to the target object, using the same
 * numbering as the stub's methods array.
 */
public final class ConsultaRelacionesPersonaSessionBean_1ffemc_EOImpl_WLSkel extends Skeleton
{
    private static Class objectClass = null;
    private static Class ejbObjectClass = null;
    private static Class ejbHomeClass = null;
    private static Class handleClass = null;
    
    static Class classForName(String paramString)
    {
        try {
            return Class.forName(paramString);
        } catch (ClassNotFoundException localClassNotFoundException) {
            throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
        }
    }
    
    /**
     * Form with arguments that are already unmarshalled. The result is returned as an Object.
     */
    public java.lang.Object invoke(int paramInt, java.lang.Object[] parms, java.lang.Object target)
        throws Exception
    {
        final java.lang.Object activeObject = target;
        
        switch(paramInt) {
            case 0: {//public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException
                // Debe de Mapear a objeto
                EJBObject tempActive = (EJBObject) activeObject;
                // Resultado
                return tempActive.getEJBHome();
            }
            case 1: {//public javax.ejb.Handle getHandle() throws java.rmi.RemoteException
                // Debe de Mapear a objeto
                EJBObject tempActive = (EJBObject) activeObject;
                // Resultado
                return tempActive.getHandle();
            }
            case 2: {//public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException
                // Debe de Mapear a objeto
                EJBObject tempActive = (EJBObject) activeObject;
                // Resultado
                return tempActive.getPrimaryKey();
            }
            case 3: {//public boolean isIdentical(javax.ejb.EJBObject p0) throws java.rmi.RemoteException
                // Debe de Mapear a objeto
                EJBObject tempActive = (EJBObject) activeObject;
                // Resultado
                return new Boolean(tempActive.isIdentical((EJBObject) parms[0]));
            }
            case 4: {//public java.lang.Object obtenRelaciones(int p0, int p1) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException
                // Debe de Mapear a objeto
                final ConsultaRelacionesPersonaSession
                    tempActive = (ConsultaRelacionesPersonaSession) activeObject;
                // Resultado
                return tempActive.obtenRelaciones((Integer) parms[0], (Integer) parms[1]);
            }
            case 5: {//public void remove() throws javax.ejb.RemoveException, java.rmi.RemoteException
                // Debe de Mapear a objeto
                EJBObject tempActive = (EJBObject) activeObject;
                // Resultado
                tempActive.remove();
                // remove has no result, so null is returned.
                return null;
            }
        }
        
        // An index with no case is reported as an unmarshalling failure.
        throw new UnmarshalException("Method identifier ["+paramInt+"] out of range");
    }
    
    /**
     * Stream form. Arguments are read from the request, the target is called, the transaction
     * context is attached, and only then is the result written.
     */
    public OutboundResponse invoke(int paramInt, InboundRequest parms, OutboundResponse response, java.lang.Object target)
        throws Exception
    {
        final java.lang.Object activeObject = target;
        
        switch(paramInt) {
            case 0: {//public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException
                // Debe de Mapear a objeto
                EJBObject tempActive = (EJBObject) activeObject;
                // Resultado
                EJBHome returnVal = tempActive.getEJBHome();
                // Ponerlo en el contexto de la transaccion
                BasicServerRef.associateTxContext(parms, response);
                try {
                    // Class objects are loaded on first use and cached in static fields.
                    response.getMsgOutput().writeObject(returnVal, ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass );
                } catch (IOException localIOException) {
                    throw new MarshalException("error marshalling return", localIOException);
                }
            }
                break;
            case 1: {//public javax.ejb.Handle getHandle() throws java.rmi.RemoteException
                // Debe de Mapear a objeto
                EJBObject tempActive = (EJBObject) activeObject;
                // Resultado
                Handle returnVal = tempActive.getHandle();
                // Ponerlo en el contexto de la transaccion
                BasicServerRef.associateTxContext(parms, response);
                try {
                    response.getMsgOutput().writeObject(returnVal, handleClass == null ? (handleClass = classForName("javax.ejb.Handle")) : handleClass );
                } catch (IOException localIOException) {
                    throw new MarshalException("error marshalling return", localIOException);
                }
            }
                break;
            case 2: {//public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException
                // Debe de Mapear a objeto
                EJBObject tempActive = (EJBObject) activeObject;
                // Resultado
                java.lang.Object returnVal = tempActive.getPrimaryKey();
                // Ponerlo en el contexto de la transaccion
                BasicServerRef.associateTxContext(parms, response);
                try {
                    response.getMsgOutput().writeObject(returnVal, objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass );
                } catch (IOException localIOException) {
                    throw new MarshalException("error marshalling return", localIOException);
                }
            }
                break;
            case 3: {//public boolean isIdentical(javax.ejb.EJBObject p0) throws java.rmi.RemoteException
                // Debe de Mapear a objeto
                EJBObject tempActive = (EJBObject) activeObject;
                
                EJBObject p0;
                try {
                    // Failures while reading the argument are reported as UnmarshalException.
                    // Failures while writing the result are reported as MarshalException.
                    p0 = (EJBObject)
                        ((parms.getMsgInput()).readObject( ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass ));
                    
                } catch (IOException localIOException) {
                    throw new UnmarshalException("error unmarshalling arguments", localIOException);
                } catch (ClassNotFoundException localClassNotFoundException2) {
                    throw new UnmarshalException("error unmarshalling arguments", 
                        localClassNotFoundException2);
                }// Resultado
                boolean returnVal = tempActive.isIdentical(p0);
                // Ponerlo en el contexto de la transaccion
                BasicServerRef.associateTxContext(parms, response);
                try {
                    ((DataOutput)response.getMsgOutput())
                        .writeBoolean(returnVal);
                    
                } catch (IOException localIOException) {
                    throw new MarshalException("error marshalling return", localIOException);
                }
            }
                break;
            case 4: {//public java.lang.Object obtenRelaciones(int p0, int p1) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException
                // Debe de Mapear a objeto
                final ConsultaRelacionesPersonaSession
                    tempActive = (ConsultaRelacionesPersonaSession) activeObject;
                int p0;
                int p1;
                try {
                    DataInput msgInput = parms.getMsgInput();
                    // The ints are read in the order the stub packs them: idPersona, then tipoRes.
                    p0 = msgInput.readInt();
                    p1 = msgInput.readInt();
                    
                } catch (IOException localIOException) {
                    throw new UnmarshalException("error unmarshalling arguments", localIOException);
                }
                
                // Resultado
                java.lang.Object returnVal = tempActive.obtenRelaciones(p0, p1);
                // Ponerlo en el contexto de la transaccion
                BasicServerRef.associateTxContext(parms, response);
                try {
                    response.getMsgOutput().writeObject(returnVal, objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass );
                } catch (IOException localIOException) {
                    throw new MarshalException("error marshalling return", localIOException);
                }
            }
                break;
            // remove writes no result, only the transaction context.
            case 5: {//public void remove() throws javax.ejb.RemoveException, java.rmi.RemoteException
                // Debe de Mapear a objeto
                EJBObject tempActive = (EJBObject) activeObject;
                // Resultado
                tempActive.remove();
                // Ponerlo en el contexto de la transaccion
                BasicServerRef.associateTxContext(parms, response);
            }
                break;
            default:
                throw new UnmarshalException("Method identifier ["+paramInt+"] out of range");
        }
        
        // The same response object that was passed in is returned.
        return response;
    }
}
