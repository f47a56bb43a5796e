package com.lormenia.csc;

import com.lormenia.bean.SaldoBean;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Stand-in for the remote interface of the balance service (saldos), a system outside this
 * project.
 */
public interface ObtenSaldoSession extends EJBObject {

	SaldoBean obtieneSaldo(String ticket, String noCuenta) throws SaldoException, RemoteException;
}
