package com.lormenia.ods.conector.phoenix;

import com.lormenia.bean.atm.IndividualLimitsDto;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/** Stands in for the remote interface of Phoenix's ATM (debit card limits) service (Phoenix is the core banking system, not part of this project). */
public interface PHXATM extends EJBObject {

	IndividualLimitsDto obtieneLimitesDBLimit(String pan) throws RemoteException;

	void updateDebitIndividualLimits(IndividualLimitsDto limites) throws RemoteException;
}
