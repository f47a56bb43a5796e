/*
 * Cancels or deletes a brokerage operator contract by settling and closing its linked "eje"
 * account in Phoenix, then marking the contract and that account closed in BUP and removing the
 * contract from the brokerage contract master. It extends the bank cancellation bean and reuses
 * its Phoenix, balance, BUP and logging members, adding two remote references that ejbCreate and
 * ejbActivate obtain through JNDI and that ejbPassivate and ejbRemove clear. Every Phoenix request
 * is keyed by the contract's eje account number, uses the account type read from that account's
 * product record, and carries the employee id stored under the "PHO" key and a date normalized by
 * Utilerias.resetHoraFecha. In cancelarCuenta the order is fixed: brokerage validation, preview
 * CIS, interest and commission settlement by balance, Phoenix close, BUP updates, contract
 * deletion, then the log entry.
 */
package com.lormenia.mw.contratacion.operadora;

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
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.csc.SaldoException;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceHome;
import com.lormenia.mw.contratacion.banco.CancelCuentaBancoSessionBean;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionHome;
import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.ods.seguridad.model.SeguridadException;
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
import javax.naming.Context;
import javax.naming.InitialContext;

public class CancelCuentaOperadoraSessionBean extends CancelCuentaBancoSessionBean implements CancelCuentaOperadoraSessionBean_yvh6qi_Intf {

   /**
    * Looks up the CuentaContrato of the eje account so each request can read its product's origin
    * type id; it is null between passivation and the next activation.
    */
   private ConsultaProductosPersonaSession cosultaProductosPersona;

   /**
    * Remote brokerage service that checks whether a contract may be deleted and then deletes it;
    * it has the same lifecycle as the lookup reference above.
    */
   private BrokeragehouseService brokerService;

   public void ejbActivate() throws EJBException {
      try {
         Context initial = new InitialContext();
         // The parent restores its own references first; this bean then recreates the two that
         // ejbPassivate set to null. Any lookup or create failure becomes an EJBException that
         // keeps only the message.
         super.ejbActivate();

         ConsultaProductosPersonaSessionHome consultaProductosPersonaHome =
            (ConsultaProductosPersonaSessionHome) initial.lookup(
               "ejb.ConsultaProductosPersonaSessionRemoteHome");
         cosultaProductosPersona = consultaProductosPersonaHome.create();

         BrokeragehouseServiceHome brokerServiceHome =
            (BrokeragehouseServiceHome) initial.lookup(
               "ejb/casadebolsa/operadora/BrokeragehouseServiceHome");
         brokerService = brokerServiceHome.create();
      } catch (Exception e) {
         throw new EJBException(e.getMessage());
      }
   }

   public void ejbPassivate(){
      // Clearing both references means that no business method may run until ejbActivate has
      // recreated them.
      super.ejbPassivate();
      cosultaProductosPersona = null;
      brokerService = null;
   }

   public void ejbRemove(){
      super.ejbRemove();
      cosultaProductosPersona = null;
      brokerService = null;
   }

   public void ejbCreate() throws CreateException {
      try {
         Context initial = new InitialContext();
         super.ejbCreate();    
       
         ConsultaProductosPersonaSessionHome consultaProductosPersonaHome =
            (ConsultaProductosPersonaSessionHome) initial.lookup(
               "ejb.ConsultaProductosPersonaSessionRemoteHome");
         cosultaProductosPersona = consultaProductosPersonaHome.create();

         BrokeragehouseServiceHome brokerServiceHome =
            (BrokeragehouseServiceHome) initial.lookup(
               "ejb/casadebolsa/operadora/BrokeragehouseServiceHome");
         brokerService = brokerServiceHome.create();
      } catch (Exception e) {
         // A lookup or create failure is reported as a CreateException with the original message,
         // so the container does not hand out the instance.
         throw new CreateException(e.getMessage());
      }
   }

   /**
    * Obtiene el saldo de la cuenta eje
    * Phoenix del contrato
    * tomando el ticket del usuario
    * @return SaldoBean
    **/
   public SaldoBean obtenSaldoCuenta(String ticket, CuentaContrato pInfoCuenta)
      throws ContratacionException {
      SaldoBean result = null;

      try {
         String lAcctNo = pInfoCuenta.getEje();

         // The balance is read for the eje account, not for the contract number, so every balance
         // check in this class is about the eje account.
         result = cscSaldos.obtieneSaldo(ticket, lAcctNo);

         if (log.isDebugEnabled()) {
            log.debug(
               "El monto obtenido de la cuenta " + lAcctNo + " es: "
                  + result.getSdoDisponible().doubleValue());
         }

      } catch (SaldoException se) {
         // A balance service failure becomes a checked business exception that the caller can
         // show. Any other failure becomes an EJBException, which is a system exception that makes
         // the container roll back.
         throw new ContratacionException(se.getMessage());
      } catch (Exception ex) {
         throw new EJBException(ex);
      }

      return result;
   }

   /**
    *  Invoca al servicio devuelveCisPreviaCuenta del EJB de contratación de
    *  Phoenix para la cuenta eje del contrato
    *  @throws ContratacionException
    */
   protected void devuelveCisPreviaCuenta(CuentaContrato pInfoCuenta, Usuario pUser)
      throws ContratacionException {
      DevuelveCisPreviaDto lInfo = null;
      HashMap lIdEmp = null;
      CuentaContrato lInfoCtaEje = null;

      try {
         lInfo = new DevuelveCisPreviaDto();

         log.debug("ejecutando -> devuelveCisPreviaCuenta()");

         // The account type is not stored on the contract, so the eje account record is fetched to
         // read its product's origin type id.
         lInfoCtaEje = cosultaProductosPersona.obtenCuentaContrato(pInfoCuenta.getEje());

         lInfo.setAcctNo(pInfoCuenta.getEje());
         lInfo.setAcctType(lInfoCtaEje.getProducto().getIdTipoOrigen());

         lIdEmp = pUser.getIdEmpleado();
         // The employee map is keyed by system, and the "PHO" entry is cast to EjecutivoOrigen. A
         // missing entry fails here, and the failure is wrapped below as a ContratacionException.
         lInfo.setEmployeeId(((EjecutivoOrigen) lIdEmp.get("PHO")).getIdOriginal());
         lInfo.setProcessDt(Utilerias.resetHoraFecha(new Date(), 12));

         phxContratacion.devuelveCisPreviaCuenta(lInfo);

      } catch (Exception ex) {
         throw new ContratacionException(ex);
      }
   }

   /**
    *  Verifica si el contrato se puede cancelar y genera una CIS previa. Si el contrato tiene saldo
    *  cobra los intereses acumulados, las comisiones y la CIS definitiva; si no tiene saldo cancela
    *  los intereses acumulados. Después cierra la cuenta y actualiza BUP.
    *  @exception ContratacionException
    */
   public void cancelarCuenta(CuentaContrato pInfoCuenta, Usuario pUser)
      throws ContratacionException {
      log.debug("Ejecutando cancelarCuenta()");
      SaldoBean lSaldo = null;
      Double lMontoInt = null;
      AccountDto lDatosCta = new AccountDto();

      try {
         //1A verificar si el contrato se puede borrar
         sePuedeCancelarContrato(pUser.getTicket(), pInfoCuenta.getNoCuenta());
      } catch (ContratacionException ce) {
         //No se permite borrar el contrato
         throw new ContratacionException(ce);
      }

      //2. hace un CISprevia
      try {

         // The preview CIS is requested before the balance is read, whatever the balance turns out
         // to be.
         this.devuelveCisPreviaCuenta(pInfoCuenta, pUser);

         //3 . Verificar si tiene saldo
         lSaldo = this.obtenSaldoCuenta(pUser.getTicket(), pInfoCuenta);
         // Example: with a balance of 150.00, accrued interest is charged, and if 20.00 still
         // remains the commissions and the definitive CIS are charged. If the interest uses up the
         // whole balance, those two steps are skipped. With a balance of 0 or less, accrued
         // interest such as 12.50 is cancelled instead.
         if (lSaldo.getSdoDisponible().doubleValue() > 0) { //saldo positivo
            //4 .invoca el servicio cobrarInteresesAcumulados y vuelve a consultar el saldo
            //5. invocar cobrarComisionesCuenta.
            this.cobraInteresesAcumCuenta(pInfoCuenta, pUser);
            // The balance is read again because the interest charge reduces it.
            lSaldo = this.obtenSaldoCuenta(pUser.getTicket(), pInfoCuenta);
            if (lSaldo.getSdoDisponible().doubleValue() > 0) {
               cobraComisionesCuenta(pInfoCuenta, pUser);
               this.cobraCisDefinitivaCuenta(pInfoCuenta, pUser);
            }
         } else { //saldo cero o negativo. paso 6 cancelInteresCuenta.

            lMontoInt = obtenInteresesAcumCuenta(pInfoCuenta);
            // The Double is unboxed for the comparison, so zero interest leaves nothing to cancel.
            if (lMontoInt > 0) {
               cancelaInteresesCuenta(pInfoCuenta, pUser, lMontoInt);
            }
         }

         //cierra la cuenta en phoenix..
         CuentaContrato lCuentaEje = cosultaProductosPersona.obtenCuentaContrato(pInfoCuenta.getEje());
         // This calls the parent's implementation explicitly, not the override defined later in
         // this class.
         super.cerrarCuentaPhoenix(lCuentaEje, pUser);

         //ACTUALIZAR BUP
         pInfoCuenta.setSysDate(new Date());
         // The same object is changed and saved twice. The account is first saved as
         // "CERRADA"/"Closed", and then the status is changed to "CAN" for the role update, so the
         // two calls must stay in this order.
         pInfoCuenta.setStatus("CERRADA");
         pInfoCuenta.setStatusOrigen("Closed");
         contPdtoBancoSession.modificaCuentaBUP(pInfoCuenta, pUser);

         pInfoCuenta.setStatus("CAN");
         contPdtoBancoSession.modificaPersonaCuentaRol(pInfoCuenta, pUser);
         
         //cierra la cuenta eje en BUP
         CuentaContrato lCuenta = new CuentaContrato();
         lCuenta.setNoCuenta(pInfoCuenta.getEje());
         lCuenta.setSysDate(new Date());
         lCuenta.setStatus("CERRADA");
         lCuenta.setStatusOrigen("Closed");

         contPdtoBancoSession.modificaCuentaBUP(lCuenta, pUser);
         lCuenta.setStatus("CAN");
         contPdtoBancoSession.modificaPersonaCuentaRol(lCuenta, pUser);

         //eliminar la cuenta del maestro de contratos de casa de bolsa
         brokerService.borrarContrato(
            pUser.getTicket(),
            new Integer(pInfoCuenta.getNoCuenta().trim()));

         //se loguea con los parametros correspondientes
         registraBitacora(pInfoCuenta, pUser.getTicketInfo(), "BAJACTAPREMOPE");
      } catch (Exception ex) {
         // Every failure after validation, including a ContratacionException from an inner step,
         // is rethrown as a system exception.
         throw new EJBException(ex);
      }      
   }

   /**
    * @param pInfoCuenta
    * @return Double
    * @exception ContratacionException
    */
   protected Double obtenInteresesAcumCuenta(CuentaContrato pInfoCuenta)
      throws ContratacionException {

      Double lIntereses = null;
      AccountDto lAccount = new AccountDto();

      try {
         lAccount.setAcctNo(pInfoCuenta.getEje());
         // The account type is taken from the eje account's product, in the same way as in the
         // other Phoenix requests.
         lAccount.setAcctType(cosultaProductosPersona.obtenCuentaContrato(pInfoCuenta.getEje()).getProducto().getIdTipoOrigen());
         lIntereses = phxConsultas.obtenInteresesAcumCuenta(lAccount);

         if (log.isDebugEnabled()) {
            log.debug(
               "El monto de los intereses acumulados de la cuenta cuenta " + lAccount.getAcctNo()
                  + " es: "
                  + lIntereses.doubleValue());
         }

         return lIntereses;
      } catch (PHXConsultasExcepcion pe) {
         // Query failures and any other failure are both reported as ContratacionException.
         throw new ContratacionException(pe);
      } catch (Exception re) {
         throw new ContratacionException(re);
      }
   }

   /**
    * @param pInfoCuenta
    * @exception ContratacionException
    */
   protected void cobraInteresesAcumCuenta(CuentaContrato pInfoCuenta, Usuario pUser)
      throws ContratacionException {
      Double lRemanente = new Double(0);
      Double lIntereses = null;
      SaldoBean lSaldo = null;
      BigDecimal montoIva = null;
      CancelAccountDto lInfo = null;
      HashMap lIdEmpleado = null;

      try {
         lSaldo = this.obtenSaldoCuenta(pUser.getTicket(), pInfoCuenta);

         lIntereses = obtenInteresesAcumCuenta(pInfoCuenta);

         // The tax on the interest comes from the inherited calculaMontoIva. Interest plus tax is
         // compared with the available balance.
         montoIva = calculaMontoIva(lIntereses);

         if (lIntereses.doubleValue() + montoIva.doubleValue()
            > lSaldo.getSdoDisponible().doubleValue()) {
            // When the balance cannot cover both, ajustaIntereses returns the largest "intereses"
            // and "iva" that fit. Example: interest 100 on a balance of 50, with the map giving 40
            // and 10, charges 40 plus 10 tax and leaves a remainder of 60.
            HashMap infoInt = ajustaIntereses(lSaldo.getSdoDisponible());

            if (log.isDebugEnabled()) {
               log.debug("Info Intereses: " + infoInt);
            }

            lRemanente =
               new Double(
                  lIntereses.doubleValue() - ((BigDecimal) infoInt.get("intereses")).doubleValue());
            lIntereses = new Double(((BigDecimal) infoInt.get("intereses")).doubleValue());
            montoIva = new BigDecimal(((BigDecimal) infoInt.get("iva")).doubleValue());
         }

         // A charge is sent only for positive interest, so an account without accrued interest
         // gets no request.
         if (lIntereses.doubleValue() > 0) {
            lInfo = new CancelAccountDto();
            lInfo.setAcctNo(pInfoCuenta.getEje());
            lInfo.setAcctType(cosultaProductosPersona.obtenCuentaContrato(pInfoCuenta.getEje()).getProducto().getIdTipoOrigen());
            lInfo.setEffectiveDt(Utilerias.resetHoraFecha(new Date(), 12));
            lInfo.setProcessDt(Utilerias.resetHoraFecha(new Date(), 12));
            lInfo.setAmt(new BigDecimal(lIntereses.doubleValue()));
            // The charge code 801 is sent with the tax amount, together with the interest
            // principal in Amt.
            lInfo.setChargeCode(new Integer(801));
            lInfo.setChargeCodeAmt(montoIva);
            lIdEmpleado = pUser.getIdEmpleado();
            lInfo.setEmployeeId(((EjecutivoOrigen) lIdEmpleado.get("PHO")).getIdOriginal());
            lInfo.setOriginID(new Integer(1));
            ObtainPostingDefDto lPosting = new ObtainPostingDefDto();
            lPosting.setTipo("DP");
            // The posting definition is looked up for type "DP" on every call, and its
            // available-balance value is sent.
            lInfo.setPostingDef(phxConsultas.obtienePostingDef(lPosting).getAvailBal());
            lInfo.setTranDescription("Cobro de Intereses Acumulados.");
            phxContratacion.cobraInteresesAcumCuenta(lInfo);
         }

         if (lRemanente.doubleValue() > 0 && lInfo != null) {
            lInfo.setTranDescription("Intereses Cancelados.");
            // The uncovered remainder is cancelled through cancelaInteresesCuenta, which builds
            // its own request. This happens only when a charge DTO was built above.
            this.cancelaInteresesCuenta(pInfoCuenta, pUser, lRemanente.doubleValue());
         }
      } catch (Exception ex) {
         throw new ContratacionException(ex);
      }
   }

   /**
    * @param pInfoCuenta
    * @exception ContratacionException
    */
   protected void cobraCisDefinitivaCuenta(CuentaContrato pInfoCuenta, Usuario pUser)
      throws ContratacionException {
      CobraCisDefinitivaDto lInfoCis = new CobraCisDefinitivaDto();
      HashMap lIdEmp = null;
      try {
         lInfoCis.setAcctNo(pInfoCuenta.getEje());
         // The definitive CIS request uses the same account number, type, "PHO" employee and
         // normalized date as the preview.
         lInfoCis.setAcctType(cosultaProductosPersona.obtenCuentaContrato(pInfoCuenta.getEje()).getProducto().getIdTipoOrigen());
         lIdEmp = pUser.getIdEmpleado();
         lInfoCis.setEmployeeId(((EjecutivoOrigen) lIdEmp.get("PHO")).getIdOriginal());
         lInfoCis.setProcessDt(Utilerias.resetHoraFecha(new Date(), 12));
         phxContratacion.cobraCisDefinitivaCuenta(lInfoCis);
      } catch (Exception ex) {
         throw new ContratacionException(ex);
      }
   }

   /**
    * @param pInfoCuenta
    * @exception ContratacionException
    */
   protected void cancelaInteresesCuenta(CuentaContrato pInfoCuenta, Usuario pUser, double pMonto)
      throws ContratacionException {
      HashMap lIdEmpleado = null;
      CancelAccountDto lInfo = new CancelAccountDto();

      try {
         lInfo.setAcctNo(pInfoCuenta.getEje());
         lInfo.setAcctType(cosultaProductosPersona.obtenCuentaContrato(pInfoCuenta.getEje()).getProducto().getIdTipoOrigen());
         lInfo.setEffectiveDt(Utilerias.resetHoraFecha(new Date(), 12));
         lInfo.setProcessDt(Utilerias.resetHoraFecha(new Date(), 12));
         // The amount is rounded to two decimals, half up. BigDecimal.valueOf uses the double's
         // decimal text, so 56.905 becomes 56.91.
         lInfo.setAmt(BigDecimal.valueOf(pMonto).setScale(2, BigDecimal.ROUND_HALF_UP));
         lIdEmpleado = pUser.getIdEmpleado();
         lInfo.setEmployeeId(((EjecutivoOrigen) lIdEmpleado.get("PHO")).getIdOriginal());
         lInfo.setOriginID(new Integer(1));
         ObtainPostingDefDto lPosting = new ObtainPostingDefDto();
         lPosting.setTipo("DP");
         // The posting definition is taken from the same "DP" lookup that the interest charge
         // uses.
         lInfo.setPostingDef(phxConsultas.obtienePostingDef(lPosting).getAvailBal());
         lInfo.setTranDescription("Intereses Cancelados.");
         phxContratacion.cancelaInteresesCuenta(lInfo);
      } catch (Exception ex) {
         throw new ContratacionException(ex);
      }
   }

   /**
    * The action depends on the sign of the balance. A negative balance only gets a preview CIS. A
    * positive balance gets accrued interest charged, capped at what it can pay, and then
    * commissions. A zero balance gets nothing. The balance is always read again and returned.
    */
   public SaldoBean validaSaldoCuenta(Usuario pUser, CuentaContrato pInfoCuenta) {
      SaldoBean lSaldo = null;
      Double lInt = null;

      try {
         lSaldo = this.obtenSaldoCuenta(pUser.getTicket(), pInfoCuenta);

         if (lSaldo.getSdoDisponible().doubleValue() < 0) {
            //14 . invoca el servicio devuelveCisPrevia.
            this.devuelveCisPreviaCuenta(pInfoCuenta, pUser);
         } else if (lSaldo.getSdoDisponible().doubleValue() > 0) { //saldo positivo
            //12   . invoca el servicio cobrarInteresesAcumulados.
            HashMap lIdEmp = pUser.getIdEmpleado();
            lInt = new Double(0);

            lInt = obtenInteresesAcumCuenta(pInfoCuenta);

            if (lInt.doubleValue() > 0) {
               BigDecimal montoIva = calculaMontoIva(lInt);

               if (lInt.doubleValue() + montoIva.doubleValue()
                  > lSaldo.getSdoDisponible().doubleValue()) {
                  // As in cobraInteresesAcumCuenta, the interest and tax are cut to what the
                  // balance allows. Here the tax BigDecimal is taken straight from the map, and
                  // any remainder is neither tracked nor cancelled.
                  HashMap infoInt = this.ajustaIntereses(lSaldo.getSdoDisponible());
                  lInt = new Double(((BigDecimal) infoInt.get("intereses")).doubleValue());
                  montoIva = (BigDecimal) infoInt.get("iva");
               }

               CancelAccountDto lInfo = new CancelAccountDto();
               lInfo.setAcctNo(pInfoCuenta.getEje());
               lInfo.setAcctType(cosultaProductosPersona.obtenCuentaContrato(pInfoCuenta.getEje()).getProducto().getIdTipoOrigen());
               lInfo.setEffectiveDt(Utilerias.resetHoraFecha( new Date(),12));
               lInfo.setProcessDt(Utilerias.resetHoraFecha( new Date(),12));
               lInfo.setAmt(new BigDecimal(lInt.doubleValue()));
               lInfo.setChargeCode(new Integer(801));
               lInfo.setChargeCodeAmt(montoIva);
               lIdEmp = pUser.getIdEmpleado();
               lInfo.setEmployeeId(((EjecutivoOrigen) lIdEmp.get("PHO")).getIdOriginal());
               lInfo.setOriginID(new Integer(1));
               ObtainPostingDefDto lPosting = new ObtainPostingDefDto();
               lPosting.setTipo("DP");
               lInfo.setPostingDef(phxConsultas.obtienePostingDef(lPosting).getAvailBal());
               lInfo.setTranDescription("Cobro de Intereses Acumulados.");

               phxContratacion.cobraInteresesAcumCuenta(lInfo);
            }
            // Commissions are charged for any positive starting balance, even when there was no
            // interest to charge.
            this.cobraComisionesCuenta(
               pInfoCuenta,
               pUser);
         }
         //15   . Verificar si tiene saldo
         lSaldo = this.obtenSaldoCuenta(pUser.getTicket(), pInfoCuenta);
      } catch (Exception ex) {
         throw new EJBException(ex);
      }

      return lSaldo;
   }

   /**
    *  Revisa si la cuenta de banco tiene activos credinet asociados.
    *  @param pInfoCuenta cuenta de banco del cliente.
    *  @return verdadero si exixten credito activo, falso en caso contrario.
    **/
   protected Boolean tieneCreditosAsociados(CuentaContrato pInfoCuenta) {
      // The result is true only when the list of eje-account credits in the vigente status is
      // non-null and has at least one entry. An empty list or null gives false.
      Boolean tiene = new Boolean(false);
      int contCuentas;
      List cuentas;

      try {
         cuentas =
            phxCredinet.obtenInfoCuenta(
               pInfoCuenta.getEje(),
               new Integer(Constantes.CREDINET_STATUS_CUENTA_VIGENTE));

         if (cuentas != null) {
            contCuentas = cuentas.size();
            if (contCuentas > 0) {
               tiene = new Boolean(true);
            }
         }
      } catch (RemoteException ex) {
         throw new EJBException(ex);
      }

      return tiene;
   }

   /**
    * Valida el saldo de los productos asociados a la cuenta eje del contrato
    * @param persona persona titular
    * @param pInfoCuenta contrato a validar
    * @param ticket ticket del usuario
    */
   public void tieneInversionesAsociadas(
      Persona persona,
      CuentaContrato pInfoCuenta,
      String ticket)
      throws ContratacionException {
      Boolean tiene = new Boolean(false);
      CuentaContrato cuenta;

      // Iterates the products attached to the contract's eje account. An empty collection means
      // nothing is validated.
      Collection cuentas = obtenProductosCuentaEje(pInfoCuenta.getEje());

      Iterator it = cuentas.iterator();

      if (log.isDebugEnabled())
         log.debug(
            "NoCuenta a validar en el bean de operadora: " + pInfoCuenta.getEje());

      // The flag is not changed inside the loop, so every product returned is visited.
      while (it.hasNext() && !tiene.booleanValue()) {
         cuenta = (CuentaContrato) it.next();
         if (log.isDebugEnabled())
            log.debug(
               "NoCuenta: "
                  + cuenta.getNoCuenta()
                  + " IdRol: "
                  + cuenta.getIdRol()
                  + " IdTipoCuenta: "
                  + cuenta.getProducto().getIdTipoCuenta());
         // Only products whose company id is 1 are checked. They go through the (CuentaContrato,
         // String) overload of validaSaldoCuenta, which is not the (Usuario, CuentaContrato)
         // method defined above.
         if (cuenta.getProducto().getEmpresa().getIdEmpresa() == 1) {
            validaSaldoCuenta(cuenta, ticket);
         }
      }
   }

   /**
    * @param pInfoCuenta
    * @exception ContratacionException
    */
   protected void cobraComisionesCuenta(CuentaContrato pInfoCuenta, Usuario pUser)
      throws ContratacionException {
      HashMap lIdEmpleado = null;

      try {
         lIdEmpleado = pUser.getIdEmpleado();

           CobraComisionesCuentaDto lComision = new CobraComisionesCuentaDto();
           lComision.setAcctNo(pInfoCuenta.getEje());
           // The commission request carries the same account number, type, date and "PHO" employee
           // fields as the CIS requests.
           lComision.setAcctType(cosultaProductosPersona.obtenCuentaContrato(pInfoCuenta.getEje()).getProducto().getIdTipoOrigen());
           lComision.setProcessDt(Utilerias.resetHoraFecha( new Date(),12));
           lComision.setEmployeeId(((EjecutivoOrigen) lIdEmpleado.get("PHO")).getIdOriginal());
         phxContratacion.cobraComisionesCuenta(lComision);

      } catch (PhxContratacionException pe) {
         // A Phoenix contracting failure and any other failure both become ContratacionException.
         throw new ContratacionException(pe);
      } catch (Exception re) {
         throw new ContratacionException(re);
      }
   }

   private void sePuedeCancelarContrato(String ticket, String noContrato)
      throws ContratacionException {

      try {
         if (log.isDebugEnabled()) {
            log.debug("No Contrato a validar[" + noContrato + "]");
         }
         // The number is not trimmed here, so a value with spaces such as "123 " fails to parse
         // and is reported as an invalid contract number.
         this.brokerService.sePuedeBorrarContrato(ticket, new Integer(noContrato));
      } catch (NumberFormatException fe) {
         throw new ContratacionException("Formato invalido del numero de contrato.");
      } catch (AS400Exception ae) {
         // Only an AS400 error of type 140 is turned into a business exception with its message.
         // Every other AS400 error becomes a system exception.
         if (ae.getExceptionType() == 140) {
            throw new ContratacionException(ae.getMessage());
         }
         throw new EJBException(ae);
      } catch (Exception ex) {
         throw new EJBException(ex);
      }
   }

   /**
    *  Valida si el contrato tiene movimientos programados en Phoenix.
    **/
   protected void validaMovimientosProgramados(CuentaContrato pInfoCuenta)
      throws ContratacionException {
      try {

         FondoBitacoraDto bean = new FondoBitacoraDto();
         bean.setAcctNo(pInfoCuenta.getEje());
         // The query filters scheduled movements of the eje account by the status in
         // PHOENIX_MOV_PROGRAMADO_CANCELADO.
         bean.setStatus(new Integer(Constantes.PHOENIX_MOV_PROGRAMADO_CANCELADO));
         List movimientos = phxConsultas.obtenMovimientosProgramados(bean);
         if (movimientos != null) {
            // Any non-empty result blocks the operation. The exception thrown here is not caught
            // by the handlers below, so it reaches the caller unchanged.
            if (movimientos.size() > 0) {
               throw new ContratacionException("El contrato tiene movimientos programados.");
            }
         }
      } catch (PHXConsultasExcepcion ex) {
         throw new EJBException(ex);
      } catch (RemoteException re) {
         throw new EJBException(re);
      }
   }

   /**
    *  Elimina el contrato de casa de bolsa y actualiza los productos del cliente en BUP.
    **/
   public void borraContrato(Usuario pUser, CuentaContrato pCuenta)
      throws ContratacionException {
      log.debug("Eliminando el contrato de casa de bolsa.");
      SaldoBean lSaldo = null;
      CuentaContrato lCuentaEje = null;

      //Valida el borrado del contrato de casa de bolsa.
      this.validaCondicionesEliminarContrato(pUser.getTicket(), pCuenta);

      try {            
         //obtiene la cuenta eje del contrato
         lCuentaEje = cosultaProductosPersona.obtenCuentaContrato(pCuenta.getEje());
         //cierra la cuenta eje en phoenix
         cerrarCuentaPhoenix(lCuentaEje,pUser);
         //eliminar la cuenta del maestro de contratos de casa de bolsa
         brokerService.borrarContrato(pUser.getTicket(), new Integer(pCuenta.getNoCuenta()));
         //Modifica los estatus de la operadora en BUP	
            Date today = new Date();

            // One timestamp is shared by both updates. Unlike cancelarCuenta, only the account
            // records are set to "CERRADA"/"Closed", and no person-role update is made.
            pCuenta.setSysDate(today);
            pCuenta.setStatus("CERRADA");
            pCuenta.setStatusOrigen("Closed");
            contPdtoBancoSession.modificaCuentaBUP(pCuenta, pUser);

            lCuentaEje.setSysDate(today);
            lCuentaEje.setStatus("CERRADA");
            lCuentaEje.setStatusOrigen("Closed");
            contPdtoBancoSession.modificaCuentaBUP(lCuentaEje, pUser);
            log.debug("Se elimino correctamente el contrato de casa de bolsa.");            
      } catch (RemoteException re) {
         // Remote failures become system exceptions. The three checked failures below mark the
         // transaction for rollback first, because a checked application exception does not roll
         // it back by itself.
         throw new EJBException(re);
      } catch (ContratacionException ce) {
         log.debug("1: setRollbackOnly()");
         getSessionContext().setRollbackOnly();
         throw ce;
      } catch (AS400Exception ax) {
         log.debug("2: setRollbackOnly()");
         getSessionContext().setRollbackOnly();
         throw new ContratacionException(ax.getMessage());
      } catch (SeguridadException se) {
         log.debug("3: setRollbackOnly()");
         getSessionContext().setRollbackOnly();
         throw new ContratacionException(se.getMessage());
      } catch (Exception re) {
         throw new EJBException(re);
      }
   }

   /**
    *  Valida las condiciones para eliminar el contrato de casa de bolsa:
    *  el contrato debe poder borrarse y la cuenta debe tener
    *  un saldo de $ 0.00.
    **/
   private void validaCondicionesEliminarContrato(String pTicket, CuentaContrato pCuenta)
      throws ContratacionException {
      SaldoBean lSaldo = null;

      //Valida que se pueda borrar el contrato.
      this.sePuedeCancelarContrato(pTicket, pCuenta.getNoCuenta());      

      //Valida saldo de la cuenta.
      if (pCuenta.getNoCuenta() != null) {
         lSaldo = this.obtenSaldoCuenta(pTicket, pCuenta);
         // Any non-zero eje balance blocks deletion, positive or negative. Example: -3.50 produces
         // a message containing the formatted amount.
         if ((lSaldo.getSdoDisponible().doubleValue() != 0)) {
            String strSaldo = Utilerias.formateaDoubleCadena(lSaldo.getSdoDisponible().doubleValue());
            throw new ContratacionException(
               "El contrato "
                  + pCuenta.getNoCuenta()
                  + " tiene un saldo de "
                  + strSaldo
                  + ".");
         }
      }
   }

   /**
    *  Cierra la cuenta en Phoenix
    **/
   protected void cerrarCuentaPhoenix(CuentaContrato pCuenta, Usuario pUser)
      throws ContratacionException {
      try {
         CancelAccountDto lCancelInfo = new CancelAccountDto();
         // The number and type come from the record that is passed in, so callers pass the eje
         // account's own CuentaContrato and not the contract.
         lCancelInfo.setAcctNo(pCuenta.getNoCuenta());
         lCancelInfo.setAcctType(pCuenta.getIdTipoOrigen());
         lCancelInfo.setEffectiveDt(Utilerias.resetHoraFecha(new Date(), 12));
         lCancelInfo.setProcessDt(Utilerias.resetHoraFecha(new Date(), 12));

         HashMap lIdEmp = pUser.getIdEmpleado();
         lCancelInfo.setEmployeeId(((EjecutivoOrigen) lIdEmp.get("PHO")).getIdOriginal());
         // The close request sends zero for the external id, float status, tracer number and
         // amount, origin 1, and the description "Cierre de Cuenta".
         lCancelInfo.setExternalID(new Integer(0));
         lCancelInfo.setFloatStatus(new Integer(0));
         lCancelInfo.setOriginID(new Integer(1));
         lCancelInfo.setPodTracerNo(new BigDecimal(0));
         lCancelInfo.setAmt(new BigDecimal(0));
         lCancelInfo.setTranDescription("Cierre de Cuenta");
         //Consume el servicio para cerrar la cuenta.
         phxContratacion.cancelaCuenta(lCancelInfo);
      } catch (PhxContratacionException pe) {
         // A Phoenix contracting failure is passed on as a business exception with only its
         // message. Remote failures become system exceptions.
         throw new ContratacionException(pe.getMessage());
      } catch (RemoteException re) {
         throw new EJBException(re);
      }
   }
}
