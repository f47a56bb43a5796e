package com.lormenia.mw.contratacion.banco;

import com.lormenia.bean.Constantes;
import com.lormenia.bean.SaldoBean;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.EjecutivoOrigen;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.contratacion.AccountDto;
import com.lormenia.bean.contratacion.CancelAccountDto;
import com.lormenia.bean.contratacion.CobraCisDefinitivaDto;
import com.lormenia.bean.contratacion.CobraComisionesCuentaDto;
import com.lormenia.bean.contratacion.DevuelveCisPreviaDto;
import com.lormenia.bean.contratacion.FondoBitacoraDto;
import com.lormenia.bean.contratacion.ObtainPostingDefDto;
import com.lormenia.bean.contratacion.error.PhxContratacionException;
import com.lormenia.bean.md.ObtenSaldoCuentaDto;
import com.lormenia.bitacora.BitacoraException;
import com.lormenia.bitacora.dto.ParametrosBitacoraDto;
import com.lormenia.bitacora.mw.OperacionBitacoraSession;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionHome;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.banco.ContratacionProductoBancoSession;
import com.lormenia.contratacion.banco.ContratacionProductoBancoSessionHome;
import com.lormenia.csc.ObtenSaldoSession;
import com.lormenia.csc.ObtenSaldoSessionHome;
import com.lormenia.csc.SaldoException;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionHome;
import com.lormenia.ods.conector.phoenix.PHXBco;
import com.lormenia.ods.conector.phoenix.PHXBcoHome;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.ods.conector.phoenix.PHXContratacionSession;
import com.lormenia.ods.conector.phoenix.PHXContratacionSessionHome;
import com.lormenia.ods.conector.phoenix.PHXCredinet;
import com.lormenia.ods.conector.phoenix.PHXCredinetHome;
import com.lormenia.ods.conector.phoenix.PHXMD;
import com.lormenia.ods.conector.phoenix.PHXMDHome;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.ods.seguridad.model.TicketInfo;
import com.lormenia.util.Utilerias;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Stateful cancellation service for bank accounts. It holds remote session references to the
 * Phoenix connectors, the balance service, BUP product services and the operations log. The
 * references are obtained in ejbCreate and obtained again in ejbActivate.
 */
public class CancelCuentaBancoSessionBean extends GenericSessionBean implements javax.ejb.SessionBean, CancelCuentaBancoSession_3up1vu_Intf
{
	protected static Log log = LogFactory.getLog("moc");
	protected ContratacionProductoBancoSession contPdtoBancoSession;
	protected ConsultaProductosPersonaSession consPdtoPersona;
	protected PHXContratacionSession phxContratacion;
	protected PHXConsultasSession phxConsultas;
	protected ObtenSaldoSession cscSaldos;
	protected SessionContext sessionContext;
	protected PHXCredinet phxCredinet;
	protected PHXBco phxBco;
	protected PHXMD phxMd;
	protected OperacionBitacoraSession bitacora;

	public void setSessionContext(SessionContext ctx)
	{
		this.sessionContext = ctx;
	}

	public SessionContext getSessionContext()
	{
		return sessionContext;
	}

	/**
	 * Rebuilds every remote reference that ejbPassivate set to null. Any lookup or create failure
	 * is reported as an EJBException carrying only the message.
	 */
	public void ejbActivate() throws EJBException
	{
		try
		{
			Context initial = new InitialContext();
			//Realiza la contratacion del producto.
			PHXContratacionSessionHome phxContratacionHome = (PHXContratacionSessionHome) initial.lookup(
					"ejb.PHXContratacionSessionRemoteHome");
			this.phxContratacion = phxContratacionHome.create();
			//Realiza las consultas a phoenix.
			PHXConsultasSessionHome phxConsultaHome = (PHXConsultasSessionHome) initial.lookup(
					"ejb.PHXConsultasSessionRemoteHome");
			phxConsultas = phxConsultaHome.create();
			//Realiza la consulta de saldos en PHX.
			ObtenSaldoSessionHome cscSaldosHome = (ObtenSaldoSessionHome) initial.lookup(
					"ejb.obtenSaldoRemoteHome");
			this.cscSaldos = cscSaldosHome.create();
			//Realiza la contratacion de la cuenta.
			ContratacionProductoBancoSessionHome contPdtoBancoHome = (ContratacionProductoBancoSessionHome) initial
					.lookup("ejb.ContratacionProductoBancoSessionRemoteHome");
			contPdtoBancoSession = contPdtoBancoHome.create();
			//Realiza las consultas al servicio de credinet.
			PHXCredinetHome phxCredinetHome = (PHXCredinetHome) initial.lookup("PHXCredinetHome");
			phxCredinet = phxCredinetHome.create();
			//Realiza las consultas de las relaciones de la persona con sus cuentas.
			ConsultaProductosPersonaSessionHome consPdtoPersonaHome = (ConsultaProductosPersonaSessionHome) initial
					.lookup("ejb.ConsultaProductosPersonaSessionRemoteHome");
			this.consPdtoPersona = consPdtoPersonaHome.create();
			//Obtener el iva de un servicio de Phoenix.
			PHXBcoHome phxBcoHome = (PHXBcoHome) initial.lookup("ejb/conector/phoenix/PHXBcoHome");
			phxBco = phxBcoHome.create();
			//Consultar posicion de una cuenta de MD.
			PHXMDHome phxMdHome = (PHXMDHome) initial.lookup("PHXMDHome");
			phxMd = phxMdHome.create();
			//Registra la cancelacion de la cuenta en la bitacora.
			OperacionBitacoraSessionHome bitacoraHome = (OperacionBitacoraSessionHome) initial.lookup(
						"ejb.OperacionBitacoraSessionRemoteHome");
			this.bitacora = bitacoraHome.create();
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Drops the remote references so passivation does not hold them. ejbActivate looks them up
	 * again before the bean is used.
	 */
	public void ejbPassivate()
	{
		phxContratacion = null;
		phxConsultas = null;
		cscSaldos = null;
		contPdtoBancoSession = null;
		phxCredinet = null;
		consPdtoPersona = null;
		phxBco = null;
		phxMd = null;
	}

	public void ejbRemove()
	{
		phxContratacion = null;
		phxConsultas = null;
		cscSaldos = null;
		contPdtoBancoSession = null;
		phxCredinet = null;
		consPdtoPersona = null;
		phxBco = null;
		phxMd = null;
	}

	/**
	 * Performs the same lookups as ejbActivate. A failure here becomes a CreateException, so the
	 * container never hands out a bean with null references.
	 */
	public void ejbCreate() throws CreateException
	{
		try
		{
			Context initial = new InitialContext();
			//Realiza la contratacion del producto.
			PHXContratacionSessionHome phxContratacionHome = (PHXContratacionSessionHome) initial.lookup(
					"ejb.PHXContratacionSessionRemoteHome");
			this.phxContratacion = phxContratacionHome.create();
			//Realiza las consultas a phoenix.
			PHXConsultasSessionHome phxConsultaHome = (PHXConsultasSessionHome) initial.lookup(
					"ejb.PHXConsultasSessionRemoteHome");
			phxConsultas = phxConsultaHome.create();
			//Realiza la consulta de saldos en PHX.
			ObtenSaldoSessionHome cscSaldosHome = (ObtenSaldoSessionHome) initial.lookup(
					"ejb.obtenSaldoRemoteHome");
			this.cscSaldos = cscSaldosHome.create();
			//Realiza la contratacion de la cuenta.
			ContratacionProductoBancoSessionHome contPdtoBancoHome = (ContratacionProductoBancoSessionHome) initial
					.lookup("ejb.ContratacionProductoBancoSessionRemoteHome");
			contPdtoBancoSession = contPdtoBancoHome.create();
			//Realiza las consultas al servicio de credinet.
			PHXCredinetHome phxCredinetHome = (PHXCredinetHome) initial.lookup("PHXCredinetHome");
			phxCredinet = phxCredinetHome.create();
			//Realiza las consultas de las relaciones de la persona con sus cuentas.
			ConsultaProductosPersonaSessionHome consPdtoPersonaHome = (ConsultaProductosPersonaSessionHome) initial
					.lookup("ejb.ConsultaProductosPersonaSessionRemoteHome");
			this.consPdtoPersona = consPdtoPersonaHome.create();
			//Obtener el iva de un servicio de Phoenix.
			PHXBcoHome phxBcoHome = (PHXBcoHome) initial.lookup("ejb/conector/phoenix/PHXBcoHome");
			phxBco = phxBcoHome.create();
			//Consultar posicion de una cuenta de MD.
			PHXMDHome phxMdHome = (PHXMDHome) initial.lookup("PHXMDHome");
			phxMd = phxMdHome.create();
			OperacionBitacoraSessionHome bitacoraHome = (OperacionBitacoraSessionHome) initial.lookup(
						"ejb.OperacionBitacoraSessionRemoteHome");
			this.bitacora = bitacoraHome.create();
		}
		catch (Exception e)
		{
			throw new CreateException(e.getMessage());
		}
	}
	
	/**
	 * Obtiene el saldo de la cuenta.
	 * @param ticket
	 * @param pInfoCuenta
	 * @return
	 * @throws ContratacionException
	 */
	public SaldoBean obtenSaldoCuenta(String ticket, CuentaContrato pInfoCuenta)
			throws ContratacionException
	{
		// A SaldoException becomes a ContratacionException, which callers can catch as a business
		// error. Any other failure, including a null result when debug logging reads the balance,
		// becomes an EJBException.
		SaldoBean result = null;
		String lAcctNo = pInfoCuenta.getNoCuenta();
		try
		{
			result = cscSaldos.obtieneSaldo(ticket, lAcctNo);
			if (log.isDebugEnabled())
			{
				log.debug("El monto obtenido de la cuenta " + lAcctNo + " es: " + result.getSdoDisponible().doubleValue());
			}
		}
		catch (SaldoException se)
		{
			throw new ContratacionException(se.getMessage());
		}
		catch (Exception ex)
		{
			throw new EJBException(ex);
		}
		return result;
	}

	/**
	 * Devuelve la Cis previa.
	 * @param pInfoCuenta
	 * @param pUser
	 * @throws ContratacionException
	*/
	protected void devuelveCisPreviaCuenta(CuentaContrato pInfoCuenta, Usuario pUser) throws ContratacionException
	{
		// The employee id always comes from the "PHO" entry of the user's employee map. A user
		// without that entry fails here with an exception, which is then wrapped.
		DevuelveCisPreviaDto lInfo = null;
		HashMap lIdEmp = null;
		CuentaContrato lInfoCtaEje = null;
		try
		{
			lInfo = new DevuelveCisPreviaDto();
			log.debug("ejecutando -> devuelveCisPreviaCuenta()");
			lInfo.setAcctNo(pInfoCuenta.getNoCuenta());
			lInfo.setAcctType(pInfoCuenta.getProducto().getIdTipoOrigen());
			lIdEmp = (HashMap)pUser.getIdEmpleado();
			lInfo.setEmployeeId(((EjecutivoOrigen)lIdEmp.get("PHO")).getIdOriginal());
			// Every Phoenix request in this class uses today's date with the hour reset through
			// Utilerias.resetHoraFecha(date, 12). This keeps process and effective dates on the
			// same day value.
			lInfo.setProcessDt(Utilerias.resetHoraFecha(new Date(), 12));
			phxContratacion.devuelveCisPreviaCuenta(lInfo);
		}
		catch(Exception ex)
		{
			throw new ContratacionException(ex);
		}
	}

	/**
	 * Cancelar una cuenta de banco.
	 * @param pInfoCuenta
	 * @param pUser
	 * @throws ContratacionException
	*/
	public void cancelarCuenta(CuentaContrato pInfoCuenta, Usuario pUser) throws ContratacionException
	{
		// Order matters here. The previous CIS is returned first, then interest and fees are
		// settled against the remaining balance, then the account is closed in Phoenix, and only
		// then is BUP updated and the operation logged. A failure at any step stops the later
		// ones, and it surfaces as an EJBException.
		log.debug("Ejecutando cancelarCuenta()");
		SaldoBean lSaldo = null;
		Double lMontoInt = null;
		AccountDto lAccount = new AccountDto();
		try
		{
			devuelveCisPreviaCuenta(pInfoCuenta, pUser);
			lSaldo = obtenSaldoCuenta(pUser.getTicket(), pInfoCuenta);
			// With a positive balance, accrued interest is charged first. The balance is then read
			// again, because the interest charge may have used all of it, and fees and the
			// definitive CIS are charged only if something remains.
			if(lSaldo.getSdoDisponible().doubleValue() > 0D)
			{
				//Cobrar los intereses.
				cobraInteresesAcumCuenta(pInfoCuenta, pUser);
				lSaldo = obtenSaldoCuenta(pUser.getTicket(),pInfoCuenta);
				//Si aun hay saldo entonces cobrar las comisiones.
				if(lSaldo.getSdoDisponible().doubleValue() > 0D)
				{
					cobraComisionesCuenta(pInfoCuenta, pUser);
					//Cobrar CIS Definitiva.
					cobraCisDefinitivaCuenta(pInfoCuenta, pUser);
				}
			}
			else
			{
				//Cancelar los intereses.
				lMontoInt = obtenInteresesAcumCuenta(pInfoCuenta);
				if(lMontoInt > 0D)
				{
					cancelaInteresesCuenta(pInfoCuenta, pUser, lMontoInt.doubleValue());
				}
			}
			//Cancelar la cuenta en Phoenix.
			cerrarCuentaPhoenix(pInfoCuenta, pUser);
			//Cancelar la cuenta en BUP.
			pInfoCuenta.setSysDate(new Date());
			// BUP receives two status values. The account itself is marked "CERRADA" with origin
			// status "Closed", and then the status is switched to "CAN" before updating the
			// person-account role. The second update therefore sees "CAN", not "CERRADA".
			pInfoCuenta.setStatus("CERRADA");
			pInfoCuenta.setStatusOrigen("Closed");
			contPdtoBancoSession.modificaCuentaBUP(pInfoCuenta, pUser);
			pInfoCuenta.setStatus("CAN");
			contPdtoBancoSession.modificaPersonaCuentaRol(pInfoCuenta, pUser);
			//Registrar la cancelacion de la cuenta en la bitacora.
			registraBitacora(pInfoCuenta, pUser.getTicketInfo(), "BAJACTAPREMBCO");
		}
		catch (ContratacionException ce)
		{
			throw new EJBException(ce);
		}
		catch (RemoteException ex)
		{
			throw new EJBException(ex);
		}
	}

	/**
	 * Obtener los intereses a la fecha.
	 * @param pInfoCuenta
	 * @return
	 * @throws ContratacionException
	 */
	protected Double obtenInteresesAcumCuenta(CuentaContrato pInfoCuenta)
			throws ContratacionException
	{
		// Asks Phoenix for the interest accrued up to today. A null result fails when debug
		// logging is on. Every error is wrapped as a ContratacionException.
		Double lIntereses = null;
		AccountDto lAccount = new AccountDto();
		try
		{
			lAccount.setAcctNo(pInfoCuenta.getNoCuenta());
			lAccount.setAcctType(pInfoCuenta.getProducto().getIdTipoOrigen());
			lIntereses = phxConsultas.obtenInteresesAcumCuenta(lAccount);
			if (log.isDebugEnabled())
			{
				log.debug("El monto de los intereses acumulados de la cuenta cuenta " + lAccount.getAcctNo() + " es: " + lIntereses.doubleValue());
			}
		}
		catch (PHXConsultasExcepcion pe)
		{
			throw new ContratacionException(pe);
		}
		catch (Exception re)
		{
			throw new ContratacionException(re);
		}
		return lIntereses;
	}

	/**
	 * Cobrar los intereses acumulados a la fecha.
	 * @param pInfoCuenta, objeto con la informacion de la cuenta.
	 * @param pUser, objeto con la informacion del usuario.
	 * @throws ContratacionException, excepcion generada.
	 */
	protected void cobraInteresesAcumCuenta(CuentaContrato pInfoCuenta, Usuario pUser)
			throws ContratacionException
	{
		// Charges accrued interest plus VAT, limited to the available balance. lRemanente keeps
		// the part of the interest that could not be charged, and that part is then cancelled.
		// Example with VAT 0.15 and balance 10.00: interest 12.00 plus VAT 1.80 exceeds 10.00, so
		// the adjustment gives interest 8.69 with VAT 1.31, and 3.31 of interest is cancelled.
		Double lRemanente = new Double(0);
		Double lIntereses = null;
		SaldoBean lSaldo = null;
		CancelAccountDto lInfo = null;
		HashMap lIdEmpleado = null;
		try
		{
			lSaldo = this.obtenSaldoCuenta(pUser.getTicket(), pInfoCuenta);
			//recuperar los intereses.
			lIntereses = this.obtenInteresesAcumCuenta(pInfoCuenta);
			//obtener el monto de iva.
			BigDecimal montoIva = this.calculaMontoIva(lIntereses);
			//verificar si el total es mayor al saldo, entonces ajustar los intereses.
			if((lIntereses + montoIva.doubleValue()) > lSaldo.getSdoDisponible().doubleValue())
			{
				HashMap infoInt = this.ajustaIntereses(lSaldo.getSdoDisponible());
				if (log.isDebugEnabled())
				{
					log.debug("Info Intereses: " + infoInt);
				}
				// The remainder must be computed from the original interest before lIntereses is
				// overwritten with the adjusted value on the next line.
				lRemanente = new Double(lIntereses.doubleValue() - ((BigDecimal)infoInt.get("intereses")).doubleValue());
				lIntereses = new Double(((BigDecimal)infoInt.get("intereses")).doubleValue());
				montoIva = new BigDecimal(((BigDecimal)infoInt.get("iva")).doubleValue());
			}
			//Caragar el dto.
			if(lIntereses > 0D)
			{
				lInfo = new CancelAccountDto();
				lInfo.setAcctNo(pInfoCuenta.getNoCuenta());
				lInfo.setAcctType(pInfoCuenta.getProducto().getIdTipoOrigen());
				lInfo.setEffectiveDt(Utilerias.resetHoraFecha(new Date(), 12));
				lInfo.setProcessDt(Utilerias.resetHoraFecha(new Date(), 12));
				// The amount is built from a double without setScale, unlike
				// cancelaInteresesCuenta, so its scale depends on the double value.
				lInfo.setAmt(new BigDecimal(lIntereses.doubleValue()));
				lInfo.setChargeCode(new Integer(801));
				//agregar el monto del iva.
				lInfo.setChargeCodeAmt(montoIva);
				//El id del empleado.
				lIdEmpleado = (HashMap)pUser.getIdEmpleado();
				lInfo.setEmployeeId(((EjecutivoOrigen)lIdEmpleado.get("PHO")).getIdOriginal());
				lInfo.setOriginID(new Integer(1));
				ObtainPostingDefDto lPosting = new ObtainPostingDefDto();
				lPosting.setTipo("DP");
				lInfo.setPostingDef(phxConsultas.obtienePostingDef(lPosting).getAvailBal());
				lInfo.setTranDescription("Cobro de Intereses Acumulados.");
				phxContratacion.cobraInteresesAcumCuenta(lInfo);
			}
			//determinar si hay remanente.
			if(lRemanente > 0D && lInfo != null)
			{
				lInfo.setTranDescription("Intereses Cancelados.");
				cancelaInteresesCuenta(pInfoCuenta, pUser, lRemanente.doubleValue());
			}
		}
		catch (Exception ex)
		{
			throw new ContratacionException(ex);
		}
	}

	
	/**
	 * Cobrar la Cis Definitiva durante una cancelacion de cuenta de banco.
	 * @param pInfoCuenta
	 * @param pUser
	 * @throws ContratacionException
	 */
	protected void cobraCisDefinitivaCuenta(CuentaContrato pInfoCuenta, Usuario pUser) throws ContratacionException
	{
		CobraCisDefinitivaDto lInfoCis = new CobraCisDefinitivaDto();
		try
		{
			lInfoCis.setAcctNo(pInfoCuenta.getNoCuenta());
			lInfoCis.setAcctType(pInfoCuenta.getProducto().getIdTipoOrigen());
			HashMap lIdEmp = (HashMap)pUser.getIdEmpleado();
			lInfoCis.setEmployeeId(((EjecutivoOrigen)lIdEmp.get("PHO")).getIdOriginal());
			lInfoCis.setProcessDt(Utilerias.resetHoraFecha(new Date(), 12));
			phxContratacion.cobraCisDefinitivaCuenta(lInfoCis);
		}
		catch (Exception ex)
		{
			throw new ContratacionException(ex);
		}
	}
	
	/**
	 * Cancelar los intereses a la fecha.
	 * @param pInfoCuenta, objeto con la informacion de la cuenta.
	 * @param pUser, objeto con la informacion del usuario.
	 * @param pMonto, monto a cancelar.
	 * @throws ContratacionException, excepcion generada.
	 */
	protected void cancelaInteresesCuenta(CuentaContrato pInfoCuenta, Usuario pUser, double pMonto)
			throws ContratacionException
	{
		HashMap lIdEmpleado = null;
		// The amount is rounded half-up to 2 decimals before it is sent. For example, 3.305
		// becomes 3.31.
		CancelAccountDto lInfo = new CancelAccountDto();
		try
		{
			lInfo.setAcctNo(pInfoCuenta.getNoCuenta());
			lInfo.setAcctType(pInfoCuenta.getProducto().getIdTipoOrigen());
			lInfo.setEffectiveDt(Utilerias.resetHoraFecha(new Date(), 12));
			lInfo.setProcessDt(Utilerias.resetHoraFecha(new Date(), 12));
			lInfo.setAmt(BigDecimal.valueOf(pMonto).setScale(2,
																			BigDecimal.ROUND_HALF_UP));
			lIdEmpleado = (HashMap)pUser.getIdEmpleado();
			lInfo.setEmployeeId(((EjecutivoOrigen)lIdEmpleado.get("PHO")).getIdOriginal());
			lInfo.setOriginID(new Integer(1));
			ObtainPostingDefDto lPosting = new ObtainPostingDefDto();
			lPosting.setTipo("DP");
			lInfo.setPostingDef(phxConsultas.obtienePostingDef(lPosting).getAvailBal());
			lInfo.setTranDescription("Intereses Cancelados.");
			phxContratacion.cancelaInteresesCuenta(lInfo);
		}
		catch (Exception ex)
		{
			throw new ContratacionException(ex);
		}
	}

	/**
	 * @param pUser, usuario que consume el servicio.
	 * @param pInfoCuenta, objeto de informacion de la cuenta.
	 * @return objeto del saldo.
	*/
	public SaldoBean validaSaldoCuenta(Usuario pUser, CuentaContrato pInfoCuenta)
	{
		// This method runs the pre-cancellation settlement and returns the balance read
		// afterwards. A negative balance only triggers returning the previous CIS. A positive
		// balance charges interest plus VAT, capped by the balance, and then fees. A zero balance
		// changes nothing. Any failure becomes an EJBException.
		HashMap lIdEmp = null;
		SaldoBean lSaldo = null;
		Double lInt = null;
		try
		{
			lSaldo = obtenSaldoCuenta(pUser.getTicket(), pInfoCuenta);
			if(lSaldo.getSdoDisponible().doubleValue() < 0D)
			{
				devuelveCisPreviaCuenta(pInfoCuenta, pUser);
			}
			else if(lSaldo.getSdoDisponible().doubleValue() > 0D)
			{
				lIdEmp = (HashMap)pUser.getIdEmpleado();
				lInt = new Double(0);
				//verifica si hay intereses cobrarlos en caso de existir.
				lInt = obtenInteresesAcumCuenta(pInfoCuenta);
				if(lInt > 0D)
				{
					//obtener el monto del iva en base a los intereses.
					BigDecimal montoIva = this.calculaMontoIva(lInt);
					//verificar si el total es mayor al saldo, entonces ajustar los intereses.
					if((lInt + montoIva.doubleValue()) > lSaldo.getSdoDisponible().doubleValue())
					{
						HashMap infoInt = this.ajustaIntereses(lSaldo.getSdoDisponible());
						lInt = new Double(((BigDecimal)infoInt.get("intereses")).doubleValue());
						//salvar el iva.
						montoIva = (BigDecimal)infoInt.get("iva");
					}
					CancelAccountDto lInfo = new CancelAccountDto();
					lInfo.setAcctNo(pInfoCuenta.getNoCuenta());
					lInfo.setAcctType(pInfoCuenta.getProducto().getIdTipoOrigen());
					lInfo.setEffectiveDt(Utilerias.resetHoraFecha(new Date(), 12));
					lInfo.setProcessDt(Utilerias.resetHoraFecha(new Date(), 12));
					lInfo.setAmt(new BigDecimal(lInt.doubleValue()));
					lInfo.setChargeCode(new Integer(801));
					//agregar el monto del iva.
					lInfo.setChargeCodeAmt(montoIva);
					//El id del empleado.
					lIdEmp = (HashMap)pUser.getIdEmpleado();
					lInfo.setEmployeeId(((EjecutivoOrigen)lIdEmp.get("PHO")).getIdOriginal());
					lInfo.setOriginID(new Integer(1));
					ObtainPostingDefDto lPosting = new ObtainPostingDefDto();
					lPosting.setTipo("DP");
					lInfo.setPostingDef(phxConsultas.obtienePostingDef(lPosting).getAvailBal());
					lInfo.setTranDescription("Cobro de Intereses Acumulados.");
					phxContratacion.cobraInteresesAcumCuenta(lInfo);
				}
				//ahora hay que cobrar las comisiones.
				cobraComisionesCuenta(pInfoCuenta, pUser);
			}
			lSaldo = obtenSaldoCuenta(pUser.getTicket(), pInfoCuenta);
		}
		catch(Exception ex)
		{
			throw new EJBException(ex);
		}
		return lSaldo;
	}
	
	/**
	 * Verificar si hay creditos asociados a esta cuenta.
	 * @param pInfoCuenta
	 * @return
	 */
	protected Boolean tieneCreditosAsociados(CuentaContrato pInfoCuenta)
	{
		//Validar que no tenga creditos la cuenta.
		Boolean tiene = new Boolean(false);
		try
		{
			List cuentas =
				phxCredinet.obtenInfoCuenta(pInfoCuenta.getNoCuenta(), new Integer(Constantes.CREDINET_STATUS_CUENTA_VIGENTE));
			if(cuentas != null)
			{
				int contCuentas = cuentas.size();
				if(contCuentas > 0)
				{
					tiene = new Boolean(true);
				}
			}
		}
		catch(RemoteException ex)
		{
			throw new EJBException(ex);
		}
		return tiene.booleanValue();
	}
	
	/**
	 * Verificar si tiene inversiones asociadas.
	 * @param persona, datos de la persona.
	 * @param pInfoCuenta, info de la cuenta.
	 * @throws ContratacionException, excepcion generada.
	 */
	public void tieneInversionesAsociadas(Persona persona, CuentaContrato pInfoCuenta, String ticket)
																	throws ContratacionException
	{
		// Walks the products linked to the account. The first linked product that still holds a
		// balance, or a money-market position, throws a ContratacionException carrying its
		// description, which ends the loop. If nothing throws, the method returns normally.
		Boolean tiene = new Boolean(false);
		Collection cuentas = obtenProductosCuentaEje(pInfoCuenta.getNoCuenta());
		Iterator it = cuentas.iterator();
		if (log.isDebugEnabled())
		{
			log.debug("NoCuenta a validar: " + pInfoCuenta.getNoCuenta());
		}
		for( ; it.hasNext() && !tiene ;)
		{
			CuentaContrato cuenta = (CuentaContrato)it.next();
			if (log.isDebugEnabled())
			{
				log.debug("NoCuenta: " + cuenta.getNoCuenta() + " IdRol: " +
						cuenta.getIdRol() + " IdTipoCuenta: " + cuenta.getProducto().getIdTipoCuenta());
			}
			validaSaldoCuenta(cuenta, ticket);
		}
	}
	
	/**
	 *Cobra comisiones pendientes asociadas a la cuenta.
	 *@param pInfoCuenta
	 *@param pUser 
	 *@throws ContratacionException
	*/
	protected void cobraComisionesCuenta(CuentaContrato pInfoCuenta, Usuario pUser) throws ContratacionException
	{
			HashMap lIdEmpleado	= null;
			try
			{
				lIdEmpleado	=	(HashMap)pUser.getIdEmpleado();
				CobraComisionesCuentaDto lComision = new CobraComisionesCuentaDto();
				lComision.setAcctNo(pInfoCuenta.getNoCuenta());
				lComision.setAcctType(pInfoCuenta.getProducto().getIdTipoOrigen());
				lComision.setProcessDt(Utilerias.resetHoraFecha(new Date(), 12));
				lComision.setEmployeeId(((EjecutivoOrigen)lIdEmpleado.get("PHO")).getIdOriginal());
				phxContratacion.cobraComisionesCuenta(lComision);
			}
			catch(PhxContratacionException pe)
			{
				throw new ContratacionException(pe);
			}
			catch(Exception re)
			{
				throw new ContratacionException(re);
			}
	}
	
	/**
	 * Obtiene el iva aplicable.
	 * @return
	 * @throws ContratacionException
	 */
	protected BigDecimal getIva()throws ContratacionException
	{
		//el 15% por default.
		BigDecimal iva = new BigDecimal("0.15");
		BigDecimal porcIva = new BigDecimal(15);
		List info = null;
		try
		{
			info = phxBco.taxService();
			if(info != null && info.size() > 0)
			{
				porcIva = (BigDecimal)info.get(0);
				log.debug("Porcentaje de Iva: " + porcIva.doubleValue());
			}
			iva = porcIva.divide(new BigDecimal(100));
		}
		catch (RemoteException re)
		{
			throw new ContratacionException(re);
		}
		return iva;
	}
	
	/**
	 * Validar que la cuenta de MD no tenga posicion.
	 * @param pInfoCuenta
	 * @return
	 */
	protected Boolean validaMercadoDinero(CuentaContrato pInfoCuenta)
	{
		// The result is true only when Phoenix MD reports a non-null position different from zero
		// for today's cut-off date. A null position counts as no position.
		List infoCuentas = null;
		Boolean tiene = new Boolean(false);
		try
		{
			ObtenSaldoCuentaDto saldoCuentaMd = new ObtenSaldoCuentaDto();
			if (log.isDebugEnabled())
			{
				log.debug("Cuenta MD a validar[" + pInfoCuenta.getNoCuenta() + "]");
			}
			saldoCuentaMd.setCuentaMd(pInfoCuenta.getNoCuenta());
			saldoCuentaMd.setFechaCorte(Utilerias.resetHoraFecha(new Date(), 12));
			saldoCuentaMd = phxMd.obtenSaldoCuenta(saldoCuentaMd);
			if(saldoCuentaMd.getPosicion() != null)
			{
				log.debug("Posicion MD: " + saldoCuentaMd.getPosicion().doubleValue());
			}
			if(saldoCuentaMd.getPosicion() != null && saldoCuentaMd.getPosicion().doubleValue() != 0D)
			{
				tiene = new Boolean(true);
			}
		}
		catch(RemoteException re)
		{
			throw new EJBException(re);
		}
		return tiene;
	}
	
	/**
	 * Realizar la validacion de cuentas asociadas.
	 * @param pPersona, objeto con datos de la persona.
	 * @param pInfoCuenta, objeto con datos de la cuenta.
	 * @throws ContratacionException, excepcion generada.
	*/
	public void validaRelacionesCuenta(Persona pPersona, CuentaContrato pInfoCuenta, String ticket)
																	throws ContratacionException
	{
		// Checks run in this order: credits, then scheduled movements, then linked products. Each
		// check throws to stop the cancellation. Only the linked-product error is reworded, using
		// the product description as the account type in the message.
		Boolean tieneCreditos = tieneCreditosAsociados(pInfoCuenta);
		if(tieneCreditos)
		{
			throw new ContratacionException("El contrato tiene creditos asociados.");
		}
		validaMovimientosProgramados(pInfoCuenta);
		try
		{
			tieneInversionesAsociadas(pPersona, pInfoCuenta, ticket);
		}
		catch(ContratacionException ce)
		{
			throw new ContratacionException("El contrato tiene asociada una cuenta del tipo " +
																	ce.getMessage() + ".");
		}
	}
	
	/**
	 * Retorna el monto del iva obtenido sobre el total de los intereses.
	 * @param pMonto, monto de los intereses.
	 * @return monto del iva, BigDecimal.
	 * @throws ContratacionException
	 */
	protected BigDecimal calculaMontoIva(Double pMonto) throws ContratacionException
	{
		//calcular los intereses.
		BigDecimal montoIva = BigDecimal.valueOf(pMonto.doubleValue());
		BigDecimal iva = this.getIva();
		montoIva = montoIva.multiply(iva);
		//redondear el monto.
		montoIva = montoIva.setScale(2, BigDecimal.ROUND_HALF_UP);
		if (log.isDebugEnabled())
		{
			log.debug("Monto de iva calculado: " + montoIva.doubleValue());
		}
		return montoIva;
	}
	
	/**
	 * Ajustar los intereses.
	 * @param pSaldo, saldo disponible.
	 * @return mapa con los montos.
	 * @throws ContratacionException
	 */
	protected HashMap ajustaIntereses(BigDecimal pSaldo) throws ContratacionException
	{
		// Splits an available balance into interest and VAT whose sum equals the balance exactly.
		// Example at 0.15 with a balance of 10.00: 10 / 1.15 gives 8.70, and VAT on that is 1.31,
		// which totals 10.01. The difference of -0.01 is moved into interest, giving 8.69 + 1.31.
		HashMap datos = new HashMap();
		BigDecimal lInt = new BigDecimal(pSaldo.doubleValue());
		lInt = lInt.divide(new BigDecimal(this.getIva().doubleValue() + 1), 2,
																BigDecimal.ROUND_HALF_UP);
		BigDecimal lMontoIva = this.calculaMontoIva(new Double(lInt.doubleValue()));
		BigDecimal resto = pSaldo.subtract((lInt.add(lMontoIva)));
		resto = resto.setScale(2, BigDecimal.ROUND_HALF_UP);
		// Rounding differences are always absorbed by the interest, never by the VAT, so the VAT
		// stays equal to the rounded rate times the pre-adjustment interest.
		if(resto.doubleValue() != 0D)
		{
			lInt = lInt.add(resto);
		}
		datos.put("intereses", lInt);
		datos.put("iva", lMontoIva);
		return datos;
	}
	
	/**
	 * Obtener el resto de las cuentas de una cuenta Eje.
	 * @param cuentaEje
	 * @return
	 */
	protected Collection obtenProductosCuentaEje(String cuentaEje)
	{
		Collection cuentas = null;
		try
		{
			//Extraer la informacion de la cuenta Eje.
			log.debug("Extraer la informacion de la cuenta eje.....");
			// The value 0 is passed unchanged to obtenProductos. Both business and remote errors
			// become an EJBException.
			cuentas = (Collection) consPdtoPersona.obtenProductos(cuentaEje, 0);
		}
		catch (ContratacionException ce)
		{
			throw new EJBException(ce);
		}
		catch (RemoteException re)
		{
			throw new EJBException(re);
		}
		return cuentas;
	}
	
	/**
	 * Validar si tiene movimientos programados.
	 * @param pInfoCuenta
	 * @throws ContratacionException
	 */
	protected void validaMovimientosProgramados(CuentaContrato pInfoCuenta)
															throws ContratacionException
	{
		try
		{
			FondoBitacoraDto bean = new FondoBitacoraDto();
			bean.setAcctNo(pInfoCuenta.getNoCuenta());
			// The query is filtered with status PHOENIX_MOV_PROGRAMADO_CANCELADO. Any returned
			// movement blocks the cancellation.
			bean.setStatus(new Integer(Constantes.PHOENIX_MOV_PROGRAMADO_CANCELADO));
			List movimientos = phxConsultas.obtenMovimientosProgramados(bean);
			if (movimientos != null && movimientos.size() > 0)
			{
				throw new ContratacionException("El contrato tiene movimientos programados.");
			}
		}
		catch (PHXConsultasExcepcion ex)
		{
			throw new EJBException(ex);
		}
		catch(RemoteException re)
		{
			throw new EJBException(re);
		}
	}
	
	
	/**
	 * Money-market products MD110 and MD111 are checked by position only. Other products are
	 * checked only when the role is TIT or COT and the product is not the main (eje) account, and
	 * any nonzero balance, positive or negative, blocks the cancellation. Products with other
	 * roles are not checked.
	 */
	protected void validaSaldoCuenta(CuentaContrato pInfoCuenta, String ticket)
													throws ContratacionException
	{
		SaldoBean saldo = null;
		if(pInfoCuenta.getProducto().getIdTipoCuenta().equals("MD110") ||
				pInfoCuenta.getProducto().getIdTipoCuenta().equals("MD111"))
		{
			if(validaMercadoDinero(pInfoCuenta))
			{
				throw new ContratacionException(pInfoCuenta.getDescCuenta());
			}
		}
		else if((pInfoCuenta.getIdRol().equalsIgnoreCase("TIT") ||
				pInfoCuenta.getIdRol().equalsIgnoreCase("COT")) && !pInfoCuenta.getEsCuentaEje())
		{
			try
			{
				saldo = obtenSaldoCuenta(ticket, pInfoCuenta);
			}
			catch (ContratacionException ce)
			{
				throw new EJBException(ce);
			}
			if(saldo.getSdoDisponible().doubleValue() != 0D)
			{
				throw new ContratacionException(pInfoCuenta.getDescCuenta());
			}
		}
	}
	
	/**
	 * Realiza el registro en la bitacora.
	 * @param pInfoCuenta
	 * @param pInfoTicket
	 * @param pCveOper
	 */
	protected void registraBitacora(CuentaContrato pInfoCuenta, TicketInfo pInfoTicket,
																String pCveOper)
	{
		// A BitacoraException is only logged, so a failed log entry never undoes a cancellation
		// that already completed. A remote failure, however, still becomes an EJBException.
		try
		{
			if (log.isDebugEnabled())
			{
				log.debug("A registrar la cancelacion de la cuenta " + pInfoCuenta.getNoCuenta() + " en la bitacora.");
			}
			ParametrosBitacoraDto bitDto = new ParametrosBitacoraDto();
			HashMap detalleOperacion = new HashMap();
			detalleOperacion.put("com.lormenia.bean.bup.CuentaContrato", pInfoCuenta );
			bitDto.setDetalleOperacion(detalleOperacion);
			bitDto.setNoCuenta(pInfoCuenta.getNoCuenta());
			bitDto.setFechaOperacion(new Date());
			bitDto.setObjetoOperacion(pCveOper);
			bitDto.setTipoOperacion(8);
			bitacora.registraOperacionBitacora(pInfoTicket, bitDto );
			log.debug("Se registro correctamente la cancelaci\u00f3n en la bitacora.");
		}
		catch(BitacoraException be)
		{
			log.error("No se pudo registrar la operaci\u00f3n de cancelacion en la bitacora.", be);
		}
		catch (RemoteException re)
		{
			throw new EJBException(re);
		}
	}
	
	/**
	 * Realiza el cierre de una cuenta de banco en phoenix.
	 * @param pCuenta
	 * @throws ContratacionException
	 */
	protected void cerrarCuentaPhoenix(CuentaContrato pCuenta, Usuario pUser)throws ContratacionException
	{
		// The close request carries a zero amount and zero external and tracer values. After the
		// close, pending fees are removed and the fee memo is updated using the same request, in
		// this order.
		try
		{
			log.debug("Realizando el cierre de la cuenta en phoenix.");
			CancelAccountDto lCancelInfo =	new CancelAccountDto();
			lCancelInfo.setAcctNo(pCuenta.getNoCuenta());
			lCancelInfo.setAcctType(pCuenta.getProducto().getIdTipoOrigen());
			lCancelInfo.setEffectiveDt(Utilerias.resetHoraFecha(new Date(), 12));
			lCancelInfo.setProcessDt(Utilerias.resetHoraFecha(new Date(), 12));
			HashMap lIdEmp = (HashMap)pUser.getIdEmpleado();
			lCancelInfo.setEmployeeId(((EjecutivoOrigen)lIdEmp.get("PHO")).getIdOriginal());
			lCancelInfo.setExternalID(new Integer(0));
			lCancelInfo.setFloatStatus(new Integer(0));
			lCancelInfo.setOriginID(new Integer(1));
			lCancelInfo.setPodTracerNo(new BigDecimal(0));
			lCancelInfo.setAmt(new BigDecimal(0D));
			lCancelInfo.setTranDescription("Cierre de Cuenta");
			phxContratacion.cancelaCuenta(lCancelInfo);
			phxContratacion.eliminaComisionesPendientesCuenta(lCancelInfo);
			phxContratacion.actualizaComisionesMemoriaCuenta(lCancelInfo);
		}
		catch(PhxContratacionException pe)
		{
			throw new ContratacionException(pe.getMessage());
		}
		catch(RemoteException re)
		{
			throw new EJBException(re);
		}
	}

}
