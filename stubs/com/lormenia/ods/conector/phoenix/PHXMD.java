package com.lormenia.ods.conector.phoenix;

import com.lormenia.bean.md.ObtenSaldoCuentaDto;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/** Stands in for the remote interface of Phoenix's money-market (mercado de dinero) service (Phoenix is the core banking system, not part of this project). */
public interface PHXMD extends EJBObject {

	ObtenSaldoCuentaDto obtenSaldoCuenta(ObtenSaldoCuentaDto consulta) throws RemoteException;
}
