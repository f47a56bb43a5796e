package com.lormenia.ods.conector.phoenix;

import com.lormenia.bean.credinet.BKCModificaLineaCreditoDto;
import com.lormenia.bean.credinet.BKCVenceAntesLineaCreditoDto;
import com.lormenia.bean.credinet.RegistraCredinetDto;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.List;

import javax.ejb.EJBObject;

/** Stands in for the remote interface of Phoenix's CrediNet (credit line) service (Phoenix is the core banking system, not part of this project). */
public interface PHXCredinet extends EJBObject {

	RegistraCredinetDto registraCredinet(RegistraCredinetDto credinet) throws RemoteException;

	List obtenInfoCuenta(String noCuenta, Integer status) throws RemoteException;

	BKCModificaLineaCreditoDto BKCModificaLineaCredito(BKCModificaLineaCreditoDto modificacion) throws RemoteException;

	BKCVenceAntesLineaCreditoDto BKCVenceAntesLineaCredito(BigDecimal idLinea, Timestamp fechaVencimiento)
			throws RemoteException;

	void VencimientoCrediNet(String idLinea) throws RemoteException;
}
