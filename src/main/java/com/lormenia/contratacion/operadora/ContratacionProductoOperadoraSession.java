/*
 * Declares the remote operations a client calls on the brokerage contracting session. They
 * register and change contracts, add, change and delete checkbooks and cards, run batches keyed by
 * a lot number, update holder documentation and reclassify contracts. Every method can fail with
 * RemoteException from the transport or with ContratacionException from the bean. Each one has a
 * counterpart with the same name and parameters in
 * ContratacionProductoOperadoraSessionBean_ucuebs_Intf, which drops the RemoteException, so a
 * signature changed here needs the same change there.
 */
package com.lormenia.contratacion.operadora;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.CuentaBanco;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.DocumentacionPersona;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.operadora.ChequeraOpe;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.util.Vector;

import javax.ejb.EJBObject;

/**
 * Remote interface of ContratacionProductoOperadoraSessionBean: brokerage contracts, their
 * checkbooks and cards, and the holder's documentation.
 */
public interface ContratacionProductoOperadoraSession extends EJBObject {

   /**
    * The checkbooks arrive as a raw Vector, so the compiler does not check the type of its
    * elements.
    */
   public String registraContratoOperadora(Persona persona, CuentaContrato cuentaContrato, ClienteOperadora cliente,
         Usuario usuario, CuentaBancoEje cuentaEje, Vector chequeras) throws RemoteException, ContratacionException;

   public void borraChequera(ChequeraOpe chequeraOpe, Usuario usuario, Persona titular)
         throws RemoteException, ContratacionException;

   public void modificaDocumentacionTitular(String numCuenta, String estatusDocumen, Persona persona,
         DocumentacionPersona documentacionPersona, Usuario usuario) throws RemoteException, ContratacionException;

   public void modificaChequera(ChequeraOpe chequeraOpe, Usuario usuario, Persona titular)
         throws RemoteException, ContratacionException;

   /**
    * Both batch methods, this one and actualizaDocumentacionBatch, take an Integer lot number and
    * return an Integer.
    */
   public Integer registraChequerasBatch(Integer lote, Usuario usuario) throws RemoteException, ContratacionException;

   public void modificaTDC(ChequeraOpe chequeraOpe, Usuario usuario, Persona titular)
         throws RemoteException, ContratacionException;

   /**
    * Overloaded with the five-argument form further down, which leaves out the trailing int
    * nivelConfianza; the argument count picks the variant, and both must also appear with
    * identical parameters in the bean-side interface.
    */
   public void modificaContratoIxeFondos(Persona titular, CuentaContrato cuentaContrato, ClienteOperadora cliente,
         CuentaBancoEje cuentaEje, Usuario usuario, int nivelConfianza) throws RemoteException, ContratacionException;

   /**
    * java.sql.Connection is not Serializable, so this argument, like every Connection parameter
    * here, can reach the bean only when the call passes arguments by reference within one process.
    */
   public void registraChequeraAS400(ChequeraOpe chequeraOpe, Usuario usuario, Connection conexion)
         throws RemoteException, ContratacionException;

   public boolean actualizaBupContCuentaContrato(String contrato, CuentaBanco cuentaBanco, Usuario usuario)
         throws RemoteException, ContratacionException;

   public void modificaContratoOperadora(Persona oPersona, CuentaContrato oCuentaContrato,
         ClienteOperadora oClienteContrato, Usuario usuario, Connection conDBOperadora, boolean bHechaPorMesaDeControl)
         throws RemoteException, ContratacionException;

   public void eliminaContratoBUP(String numeroCuentaContrato, Usuario oUsuario)
         throws RemoteException, ContratacionException;

   /**
    * Overloaded with the four-argument form below, which adds an int nivelConfianza before the
    * user and takes a connection named conexionIsAdmin instead of conexionOperadora.
    */
   public void reclasificaIxeFondo(String numeroContrato, Usuario usuario, Connection conexionOperadora)
         throws RemoteException, ContratacionException;

   /**
    * validaModificaBupContCuentaContrato, actualizaBupContCuentaContrato and
    * insertaBupContCuentaContrato share the same parameters (contract number, CuentaBanco, user),
    * and each returns a boolean.
    */
   public boolean validaModificaBupContCuentaContrato(String contrato, CuentaBanco cuentaBanco, Usuario usuario)
         throws RemoteException, ContratacionException;

   public boolean insertaBupContCuentaContrato(String contrato, CuentaBanco cuentaBanco, Usuario usuario)
         throws RemoteException, ContratacionException;

   public void cambiaContratoCBAOperadora(Persona titular, CuentaContrato cuentaContrato, ClienteOperadora cliente,
         Usuario usuario, Vector contratosOperadora) throws RemoteException, ContratacionException;

   public void modificaChequeraEje(Usuario usuario, Persona titular) throws RemoteException, ContratacionException;

   public void modificaContratoIxeFondos(Persona titular, CuentaContrato cuentaContrato, ClienteOperadora cliente,
         CuentaBancoEje cuentaEje, Usuario usuario) throws RemoteException, ContratacionException;

   public Integer actualizaDocumentacionBatch(Integer lote, Usuario usuario) throws RemoteException, ContratacionException;

   public void reclasificaIxeFondo(String numeroContrato, int nivelConfianza, Usuario usuario, Connection conexionIsAdmin)
         throws RemoteException, ContratacionException;

   public void registraTDCAS400(ChequeraOpe chequeraOpe, Usuario usuario, Connection conexion)
         throws RemoteException, ContratacionException;

   public void borraTDC(ChequeraOpe chequeraOpe, Usuario usuario, Persona titular)
         throws RemoteException, ContratacionException;
}
