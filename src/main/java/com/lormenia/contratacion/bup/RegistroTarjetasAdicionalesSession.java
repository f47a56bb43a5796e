package com.lormenia.contratacion.bup;

import com.lormenia.bean.atm.TarjetaAdicionalDto;
import com.lormenia.bean.bup.TarjetaAdicional;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of RegistroTarjetasAdicionalesSessionBean: registers additional, mini and
 * package cards.
 */
public interface RegistroTarjetasAdicionalesSession extends EJBObject {

	public String registraTarjetaAdicional(TarjetaAdicionalDto tarjetaDto, TarjetaAdicional tarjetaAdicional)
			throws RemoteException, ContratacionException;

	public String registraTarjetaAdicionalMiniTitular(TarjetaAdicionalDto tarjetaDto, TarjetaAdicional tarjetaAdicional)
			throws RemoteException, ContratacionException;

	public String registraTarjetaAdicionalPaquete(TarjetaAdicionalDto tarjetaDto, TarjetaAdicional tarjetaAdicional)
			throws RemoteException, ContratacionException;

	public boolean tieneTarjetaAdicional(int idPersona, String noCuenta)
			throws RemoteException, ContratacionException;
}
