package com.lormenia.ods.conector.phoenix;

import com.lormenia.bean.Constantes;
import com.lormenia.bean.credinet.BKCModificaLineaCreditoDto;
import com.lormenia.bean.credinet.BKCRegistraLineaCreditoPCDto;
import com.lormenia.bean.credinet.BKCVenceAntesLineaCreditoDto;
import com.lormenia.bean.credinet.RegistraCredinetDto;
import com.lormenia.ods.conector.phoenix.PhoenixMemoria.Cuenta;
import com.lormenia.ods.conector.phoenix.PhoenixMemoria.Linea;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import weblogic.ejb20.internal.StandInObject;

/**
 * Stand-in for Phoenix's CrediNet service (Phoenix is the bank's core banking system, not part of
 * this project). It ties the credit lines registered through the query session to their Phoenix
 * checking account, answers which lines an account backs, and changes, expires early and closes
 * lines, all on the state shared in PhoenixMemoria; unknown lines and accounts are refused with a
 * RemoteException.
 */
public class PHXCredinetStandIn extends StandInObject implements PHXCredinet {

	public RegistraCredinetDto registraCredinet(RegistraCredinetDto credinet) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			Linea linea = lineaConocida(credinet.getPnIdLinea());
			Cuenta cuenta = PhoenixMemoria.cuenta(credinet.getPsAcctNo());
			if (cuenta == null) {
				throw new RemoteException("La cuenta " + credinet.getPsAcctNo() + " no existe en Phoenix");
			}
			linea.cuentaPhoenix = cuenta.acctNo;
			linea.fechaAltaPhoenix = credinet.getPdtFecAlta();
			return (RegistraCredinetDto) copia(credinet);
		}
	}

	/** The ids of the lines in the given status that the account backs. */
	public List obtenInfoCuenta(String noCuenta, Integer status) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = PhoenixMemoria.cuenta(noCuenta);
			if (cuenta == null) {
				throw new RemoteException("La cuenta " + noCuenta + " no existe en Phoenix");
			}
			List ids = new ArrayList();
			for (Iterator it = PhoenixMemoria.lineas.values().iterator(); it.hasNext();) {
				Linea linea = (Linea) it.next();
				if ((cuenta.acctNo.equals(linea.cuentaPhoenix) || cuenta.acctNo.equals(linea.datos.getSCuentaCheques()))
						&& (status == null || status.equals(linea.estatus))) {
					ids.add(linea.datos.getNClaveLinea());
				}
			}
			return ids;
		}
	}

	/** Changes the terms of a current line. */
	public BKCModificaLineaCreditoDto BKCModificaLineaCredito(BKCModificaLineaCreditoDto modificacion) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			Linea linea = lineaVigente(modificacion.getNClaveLinea());
			BKCRegistraLineaCreditoPCDto datos = linea.datos;
			if (modificacion.getDFechaCierre() != null) {
				datos.setDFechaCierre(modificacion.getDFechaCierre());
			}
			if (modificacion.getNMonto() != null) {
				datos.setNMontoApertura(modificacion.getNMonto());
			}
			if (modificacion.getNIdTasa() != null) {
				datos.setNIdTasa(modificacion.getNIdTasa());
			}
			if (modificacion.getNTasaBase() != null) {
				datos.setNTasaBase(modificacion.getNTasaBase());
			}
			if (modificacion.getNDifermas() != null) {
				datos.setNDifermas(modificacion.getNDifermas());
			}
			if (modificacion.getNFactorMora() != null) {
				datos.setNFactorMora(modificacion.getNFactorMora());
			}
			if (modificacion.getNPorcLinea() != null) {
				datos.setNPorcLinea(modificacion.getNPorcLinea());
			}
			linea.fechaModifica = modificacion.getDFechaModifica();
			return (BKCModificaLineaCreditoDto) copia(modificacion);
		}
	}

	/** Brings the end date of a current line forward to the date given. */
	public BKCVenceAntesLineaCreditoDto BKCVenceAntesLineaCredito(BigDecimal idLinea, Timestamp fechaVencimiento)
			throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			if (idLinea == null || fechaVencimiento == null) {
				throw new RemoteException("Faltan la línea de crédito o la fecha de vencimiento");
			}
			lineaVigente(new Integer(idLinea.intValue())).datos.setDFechaCierre(fechaVencimiento);
			return new BKCVenceAntesLineaCreditoDto();
		}
	}

	/** Marks a current line as come due. */
	public void VencimientoCrediNet(String idLinea) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			Integer id;
			try {
				id = Integer.valueOf(idLinea.trim());
			} catch (RuntimeException e) {
				throw new RemoteException("Línea de crédito inválida: " + idLinea);
			}
			lineaVigente(id).estatus = PhoenixMemoria.LINEA_VENCIDA;
		}
	}

	private static Linea lineaConocida(Integer idLinea) throws RemoteException {
		Linea linea = PhoenixMemoria.linea(idLinea);
		if (linea == null) {
			throw new RemoteException("La línea de crédito " + idLinea + " no existe");
		}
		return linea;
	}

	private static Linea lineaVigente(Integer idLinea) throws RemoteException {
		Linea linea = lineaConocida(idLinea);
		if (linea.estatus == null || linea.estatus.intValue() != Constantes.CREDINET_STATUS_CUENTA_VIGENTE) {
			throw new RemoteException("La línea de crédito " + idLinea + " no está vigente");
		}
		return linea;
	}
}
