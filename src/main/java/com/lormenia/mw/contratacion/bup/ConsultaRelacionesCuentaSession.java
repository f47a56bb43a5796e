package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Expediente;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBObject;

/**
 * Remote interface of the account-relations bean: the methods its EOImpl delegates, each failing
 * with RemoteException as well as ContratacionException.
 */
public interface ConsultaRelacionesCuentaSession extends EJBObject {
    Expediente obtenRelacionesCtaParaDocumentacion(CuentaContrato cuentaContrato, int i) throws RemoteException, ContratacionException;

    ArrayList obtenRelacionesCuentaParaRol(CuentaContrato cuentaContrato, String str, Connection connection) throws RemoteException, ContratacionException;

    boolean docCotitularCompleta(Persona persona, CuentaContrato cuentaContrato, Connection connection, Usuario usuario) throws RemoteException, ContratacionException;

    Persona obtenTitularCuenta(Usuario usuario, String str, Connection connection) throws RemoteException, ContratacionException;

    Integer obtenTotalRelacionesCuentaParaRol(CuentaContrato cuentaContrato, String str) throws RemoteException, ContratacionException;

    RelacionCuentaPersona obtenRelacionAs400(Integer num, Integer num2, Usuario usuario) throws RemoteException, ContratacionException;

    ArrayList obtenRelacionesCuenta(CuentaContrato cuentaContrato) throws RemoteException, ContratacionException;

    void isValidoClienteSica(Integer num, boolean z) throws RemoteException, ContratacionException;

    List obtenRelacionesCtaDocumentacion(CuentaContrato cuentaContrato) throws RemoteException, ContratacionException;
}
