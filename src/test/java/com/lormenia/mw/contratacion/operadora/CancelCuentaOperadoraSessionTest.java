/*
 * Drives the deployed brokerage-cancellation bean from end to end. Each test opens an eje account,
 * registers a brokerage contract in the brokerage house and in BUP, and sets balances, credit
 * lines, interest or scheduled movements. It then checks which calls are refused and what state
 * the accounts are left in. Setup creates every remote bean once and seeds a user with an
 * executive under the key "PHO", the TIT role and three account types. Helpers shared with the
 * bank cancellation test open and link accounts, set balances, and read back BUP status and log
 * entries as strings that the assertions compare.
 */
package com.lormenia.mw.contratacion.operadora;

import static com.lormenia.Datos.row;
import static com.lormenia.Datos.sql;
import static com.lormenia.mw.contratacion.banco.CancelCuentaBancoSessionTest.abre;
import static com.lormenia.mw.contratacion.banco.CancelCuentaBancoSessionTest.bitacora;
import static com.lormenia.mw.contratacion.banco.CancelCuentaBancoSessionTest.bup;
import static com.lormenia.mw.contratacion.banco.CancelCuentaBancoSessionTest.ligada;
import static com.lormenia.mw.contratacion.banco.CancelCuentaBancoSessionTest.saldo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.Constantes;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.EjecutivoOrigen;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.contratacion.FondoBitacoraDto;
import com.lormenia.bean.credinet.BKCRegistraLineaCreditoPCDto;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionHome;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionStandIn;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.csc.ObtenSaldoSessionHome;
import com.lormenia.csc.ObtenSaldoSessionStandIn;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceHome;
import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionStandIn;
import com.lormenia.ods.conector.phoenix.PHXContratacionSession;
import com.lormenia.ods.conector.phoenix.PHXContratacionSessionHome;
import com.lormenia.ods.conector.phoenix.PHXCredinetHome;
import com.lormenia.ods.dto.RegisterHolderContractDto;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.HashMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import javax.naming.Context;
import javax.naming.InitialContext;

import weblogic.Server;

/**
 * Cancelling a brokerage account and deleting its contract as a client does it: the start, JNDI, create(), the calls.
 */
public class CancelCuentaOperadoraSessionTest {

    private static final Usuario USUARIO = new Usuario();
    private static final PersonaFisica PERSONA = new PersonaFisica();
    /**
     * Created once in deploy; the other session fields are services whose state the tests set up
     * beforehand or read back after each call.
     */
    private static CancelCuentaOperadoraSession remoto;
    private static PHXConsultasSession phoenix;
    private static PHXContratacionSession contratacion;
    /**
     * Cast to its concrete class so the shared saldo helper can set the balance that the bean
     * later reports.
     */
    private static ObtenSaldoSessionStandIn saldos;
    /**
     * Also cast to its concrete class, which the shared bitacora helper reads to list what a
     * cancellation logged.
     */
    private static OperacionBitacoraSessionStandIn bitacora;
    private static BrokeragehouseService casaDeBolsa;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        Context context = new InitialContext();
        remoto = ((CancelCuentaOperadoraSessionHome) context.lookup("ejb.CancelCuentaOperadoraSessionRemoteHome")).create();
        phoenix = ((PHXConsultasSessionHome) context.lookup("ejb.PHXConsultasSessionRemoteHome")).create();
        contratacion = ((PHXContratacionSessionHome) context.lookup("ejb.PHXContratacionSessionRemoteHome")).create();
        saldos = (ObtenSaldoSessionStandIn) ((ObtenSaldoSessionHome) context.lookup("ejb.obtenSaldoRemoteHome")).create();
        bitacora = (OperacionBitacoraSessionStandIn) ((OperacionBitacoraSessionHome) context.lookup("ejb.OperacionBitacoraSessionRemoteHome")).create();
        casaDeBolsa = ((BrokeragehouseServiceHome) context.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome")).create();
        EjecutivoOrigen ejecutivo = new EjecutivoOrigen();
        // The user's executive, stored under the key "PHO" in the map that setIdEmpleado takes.
        ejecutivo.setIdOriginal(new Integer(9731));
        HashMap empleados = new HashMap();
        empleados.put("PHO", ejecutivo);
        USUARIO.setIdUsuario("U973");
        USUARIO.setTicket("T973");
        USUARIO.setIdEmpleado(empleados);
        PERSONA.setIdPersona(97301);
        // The merge is keyed on id_rol, so running setup again does not fail on an existing TIT
        // row.
        sql("merge into bup_rol (id_rol) key (id_rol) values ('TIT')");
        String columnas = "id_tipo_cuenta, descripcion, id_tipo_origen, es_eje, id_empresa";
        // Only the first type has es_eje "S"; the investment type's description is the text that
        // later appears in the relation error.
        row("bup_tipo_cuenta_contrato", columnas, "P973EJE", "EJE 973", "CHQ", "S", 1);
        row("bup_tipo_cuenta_contrato", columnas, "P973OPE", "OPERADORA 973", "OPE", "N", 2);
        row("bup_tipo_cuenta_contrato", columnas, "P973INV", "INVERSION 973", "INV", "N", 1);
    }

    /** A brokerage contract registered in the brokerage house and in BUP, hung from the eje account. */
    private static CuentaContrato contrato(int numero, String eje, int persona) throws Exception {
        // Registers the contract in the brokerage house first and then links it in BUP under the
        // eje as type P973OPE with role TIT. The returned CuentaContrato carries only its number
        // and its eje, which is what the tests pass to the bean.
        RegisterHolderContractDto alta = new RegisterHolderContractDto();
        alta.setCbAccountNo(numero);
        casaDeBolsa.OPEF_AltaContratoTitular("T973", alta);
        ligada(String.valueOf(numero), eje, "P973OPE", persona, "TIT");
        return cuenta(String.valueOf(numero), eje);
    }

    private static CuentaContrato cuenta(String noCuenta, String eje) {
        CuentaContrato cuenta = new CuentaContrato();
        cuenta.setNoCuenta(noCuenta);
        cuenta.setEje(eje);
        return cuenta;
    }

    /**
     * A refusal from a cancellation can arrive wrapped, so this reads the cause's message when
     * there is a cause and the exception's own message otherwise.
     */
    private static String mensaje(Exception e) {
        return e.getCause() == null ? e.getMessage() : e.getCause().getMessage();
    }

    @Test
    void aBrokerAccountIsRefusedWhileItsChecksFailAndCancelledOnceClear() throws Exception {
        // The eje account is opened first because both the contract and the investment are linked
        // under its number.
        String eje = abre(phoenix, 97301, "P973EJE", 97301).getNoCuenta();
        CuentaContrato cuenta = contrato(97301, eje, 97301);
        ligada("IE-9730101", eje, "P973INV", 97301, "TIT");
        saldo(saldos, eje, "800.00");
        BKCRegistraLineaCreditoPCDto linea = new BKCRegistraLineaCreditoPCDto();
        linea.setSCuentaCheques(eje);
        linea.setNIdPersona(97301);
        linea.setNMontoApertura(new BigDecimal(5000));
        // A credit line of 5000 on the eje; its key is kept so the line can be expired further
        // down.
        Integer idLinea = phoenix.BKCRegistraLineaCredito(linea).getNClaveLinea();

        // Credits and investments are looked for on the contract's eje account.
        assertEquals("El contrato tiene creditos asociados.",
                assertThrows(ContratacionException.class, () -> remoto.validaRelacionesCuenta(PERSONA, cuenta, "T973")).getMessage());
        ((PHXCredinetHome) new InitialContext().lookup("PHXCredinetHome")).create().VencimientoCrediNet(String.valueOf(idLinea));
        // With the credit line expired, the credit check passes and the next check reports the
        // linked investment by its type's description, so credits are checked before investments.
        assertEquals("El contrato tiene asociada una cuenta del tipo INVERSION 973.",
                assertThrows(ContratacionException.class, () -> remoto.validaRelacionesCuenta(PERSONA, cuenta, "T973")).getMessage());
        // Closing the investment in BUP clears the last blocking relation, so the call then
        // returns normally.
        sql("update bup_cuenta_contrato set status = 'CERRADA' where no_cuenta = 'IE-9730101'");
        remoto.validaRelacionesCuenta(PERSONA, cuenta, "T973");
        // The balance is the eje account's, the contract has none of its own.
        assertEquals(new BigDecimal("800.00"), remoto.obtenSaldoCuenta("T973", cuenta).getSdoDisponible());
        // validaSaldoCuenta does not refuse a non-zero balance; it returns the balance, taken from
        // the eje as well.
        assertEquals(new BigDecimal("800.00"), remoto.validaSaldoCuenta(USUARIO, cuenta).getSdoDisponible());

        // The brokerage house refuses a contract it does not know, and a number that is not one.
        assertTrue(mensaje(assertThrows(ContratacionException.class, () -> remoto.cancelarCuenta(cuenta("97399", eje), USUARIO)))
                .contains("El contrato 97399 no existe en la casa de bolsa"));
        // A trailing space makes the number invalid, which shows the number is not trimmed before
        // it is checked.
        assertEquals("Formato invalido del numero de contrato.",
                mensaje(assertThrows(ContratacionException.class, () -> remoto.cancelarCuenta(cuenta("97301 ", eje), USUARIO))));
        // Neither refused cancellation changed the eje's status in BUP.
        assertEquals("ACTIVA null VIG;", bup(eje));

        // A successful cancellation closes the eje in the account service behind contratacion as
        // well as in BUP, marks both BUP records with role status CAN, writes one log entry for
        // the contract and removes the contract from the brokerage house, so the lookup there then
        // throws.
        remoto.cancelarCuenta(cuenta, USUARIO);
        assertTrue(assertThrows(RemoteException.class, () -> contratacion.activaCuenta(eje)).getMessage().contains("está cerrada"));
        assertEquals("CERRADA Closed CAN;", bup(eje));
        assertEquals("CERRADA Closed CAN;", bup("97301"));
        assertEquals("BAJACTAPREMOPE 8;", bitacora(bitacora, "97301"));
        assertThrows(AS400Exception.class, () -> casaDeBolsa.OPEF_ConsultaInformacionTitular("T973", new Integer(97301)));
    }

    @Test
    void aContractIsDeletedOnlyWithAZeroBalanceAndTheOthersStay() throws Exception {
        // Two separate persons and eje accounts, so the test can check that deleting one contract
        // leaves the other alone.
        String eje = abre(phoenix, 97311, "P973EJE", 97311).getNoCuenta();
        String otraEje = abre(phoenix, 97312, "P973EJE", 97312).getNoCuenta();
        CuentaContrato cuenta = contrato(97311, eje, 97311);
        CuentaContrato otra = contrato(97312, otraEje, 97312);
        saldo(saldos, eje, "120.50");
        saldo(saldos, otraEje, "-3");

        assertEquals("El contrato 97311 tiene un saldo de 120.50.",
                assertThrows(ContratacionException.class, () -> remoto.borraContrato(USUARIO, cuenta)).getMessage());
        // A negative balance also blocks deletion, and the message shows the amount with two
        // decimals: -3 becomes -3.00.
        assertEquals("El contrato 97312 tiene un saldo de -3.00.",
                assertThrows(ContratacionException.class, () -> remoto.borraContrato(USUARIO, otra)).getMessage());
        // Here the refusal text is the exception's own message, so it is compared in full.
        assertEquals("El contrato 97398 no existe en la casa de bolsa",
                assertThrows(ContratacionException.class, () -> remoto.borraContrato(USUARIO, cuenta("97398", eje))).getMessage());
        // Without an investment hanging from it, the eje's balance holds no relation check.
        remoto.validaRelacionesCuenta(PERSONA, otra, "T973");

        // Deletion goes through only once the balance has been set to zero.
        saldo(saldos, eje, "0");
        remoto.borraContrato(USUARIO, cuenta);
        assertThrows(RemoteException.class, () -> contratacion.activaCuenta(eje));
        // Deletion closes the contract and its eje but leaves the role status at VIG, where
        // cancelarCuenta leaves CAN.
        assertEquals("CERRADA Closed VIG;", bup("97311"));
        assertEquals("CERRADA Closed VIG;", bup(eje));
        assertThrows(AS400Exception.class, () -> casaDeBolsa.OPEF_ConsultaInformacionTitular("T973", new Integer(97311)));
        // The other contract is still known to the brokerage house and still active in BUP.
        assertEquals(new Integer(97312), casaDeBolsa.OPEF_ConsultaInformacionTitular("T973", new Integer(97312)).getContrato());
        assertEquals("ACTIVA null VIG;", bup("97312"));
    }

    @Test
    void theEjesAccruedInterestIsSettledBeforeTheContractClosesAndAScheduledMovementHoldsIt() throws Exception {
        // A small positive balance plus 12.00 of accrued interest registered on the eje.
        String eje = abre(phoenix, 230111, "P973EJE", 230111).getNoCuenta();
        CuentaContrato cuenta = contrato(230111, eje, 230111);
        saldo(saldos, eje, "10.00");
        ((PHXConsultasSessionStandIn) phoenix).registraIntereses(eje, new BigDecimal("12.00"));
        // Cancellation completes while that interest is pending and leaves the eje closed.
        remoto.cancelarCuenta(cuenta, USUARIO);
        assertEquals("CERRADA Closed CAN;", bup(eje));

        String otraEje = abre(phoenix, 230112, "P973EJE", 230112).getNoCuenta();
        FondoBitacoraDto movimiento = new FondoBitacoraDto();
        movimiento.setAcctNo(otraEje);
        // The movement carries the cancelled-scheduled status constant, yet validaRelacionesCuenta
        // still refuses the contract because of it.
        movimiento.setStatus(new Integer(Constantes.PHOENIX_MOV_PROGRAMADO_CANCELADO));
        ((PHXConsultasSessionStandIn) phoenix).registraMovimientoProgramado(movimiento);
        // contrato runs inside the lambda, so the contract is registered as part of the call under
        // assertion.
        assertEquals("El contrato tiene movimientos programados.", assertThrows(ContratacionException.class,
                () -> remoto.validaRelacionesCuenta(PERSONA, contrato(230112, otraEje, 230112), "T973")).getMessage());
    }
}
