package com.lormenia.ods.conector.phoenix;

import com.lormenia.bean.atm.IndividualLimitsDto;
import com.lormenia.ods.conector.phoenix.PhoenixMemoria.Tarjeta;

import java.rmi.RemoteException;

import weblogic.ejb20.internal.StandInObject;

/**
 * Stand-in for Phoenix's ATM service (Phoenix is the bank's core banking system, not part of this
 * project). It keeps the individual limits of the debit cards held in PhoenixMemoria and answers
 * them back; an unknown card is refused with a RemoteException.
 */
public class PHXATMStandIn extends StandInObject implements PHXATM {

	/** The limits set on the card; a card that has none yet answers only its number. */
	public IndividualLimitsDto obtieneLimitesDBLimit(String pan) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			Tarjeta tarjeta = tarjetaConocida(pan);
			if (tarjeta.limites == null) {
				IndividualLimitsDto limites = new IndividualLimitsDto();
				limites.setPan(PhoenixMemoria.PREFIJO_PAN + tarjeta.pan);
				return limites;
			}
			return (IndividualLimitsDto) copia(tarjeta.limites);
		}
	}

	public void updateDebitIndividualLimits(IndividualLimitsDto limites) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			tarjetaConocida(limites.getPan()).limites = (IndividualLimitsDto) copia(limites);
		}
	}

	private static Tarjeta tarjetaConocida(String pan) throws RemoteException {
		Tarjeta tarjeta = PhoenixMemoria.tarjeta(pan);
		if (tarjeta == null) {
			throw new RemoteException("La tarjeta " + pan + " no existe");
		}
		return tarjeta;
	}
}
