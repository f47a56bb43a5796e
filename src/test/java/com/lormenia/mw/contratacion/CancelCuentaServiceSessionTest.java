/*
 * Exercises the account-cancelling service end to end after a WebLogic start. deploy() looks up
 * the service's remote and local homes, the Phoenix query and contract sessions, the balance
 * session and the audit-log session, then seeds the shared user, person and BUP catalog rows. Each
 * test opens an account with the bank test's abre and seeds balances through saldo. It then calls
 * the service and reads the outcome back three ways: bup() for the BUP statuses, activaCuenta on
 * Phoenix to see whether the account is closed, and bitacora() for the audit log.
 */
package com.lormenia.mw.contratacion;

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

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.ClienteBancoPF;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.EjecutivoOrigen;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.TipoEnvioEdocta;
import com.lormenia.bean.contratacion.DireccionDto;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionHome;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionStandIn;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.banco.ContratacionProductoBancoSessionHome;
import com.lormenia.csc.ObtenSaldoSessionHome;
import com.lormenia.csc.ObtenSaldoSessionStandIn;
import com.lormenia.mw.contratacion.banco.CancelCuentaBancoSessionTest;
import com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionHome;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.ods.conector.phoenix.PHXContratacionSession;
import com.lormenia.ods.conector.phoenix.PHXContratacionSessionHome;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** The cancel-account service as a client reaches it: the start, JNDI, the remote or local home's create(), the calls. */
class CancelCuentaServiceSessionTest {

    /**
     * Shared by every test and filled once in deploy(). The "PHO" entry of the employee map
     * matters: the bank test shows that a user with an empty map is refused by cancelarCuenta.
     */
    private static final Usuario USUARIO = new Usuario();
    private static final PersonaFisica PERSONA = new PersonaFisica();
    /**
     * Remote and local views of the same service: the tests use the remote one for borrarContrato
     * and obtenSaldoCuenta, and the local one for the validation, balance and cancel steps.
     */
    private static CancelCuentaServiceSession servicio;
    private static CancelCuentaServiceSessionLocal local;
    /**
     * phoenix opens accounts. contratacion re-activates them, which throws once Phoenix has closed
     * the account, so the tests use it as their closed check.
     */
    private static PHXConsultasSession phoenix;
    private static PHXContratacionSession contratacion;
    /**
     * Cast in deploy() to concrete classes so the tests can seed balances (registraSaldo) and read
     * logged operations (obtenOperaciones).
     */
    private static ObtenSaldoSessionStandIn saldos;
    private static OperacionBitacoraSessionStandIn bitacora;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        Context context = new InitialContext();
        // The remote and local homes sit under separate JNDI names, and each home's create()
        // yields the session object the tests call.
        servicio = ((CancelCuentaServiceSessionHome) context.lookup("ejb.CancelCuentaServiceSessionRemoteHome")).create();
        local = ((CancelCuentaServiceSessionLocalHome) context.lookup("ejb.CancelCuentaServiceSessionLocalHome")).create();
        phoenix = ((PHXConsultasSessionHome) context.lookup("ejb.PHXConsultasSessionRemoteHome")).create();
        contratacion = ((PHXContratacionSessionHome) context.lookup("ejb.PHXContratacionSessionRemoteHome")).create();
        saldos = (ObtenSaldoSessionStandIn) ((ObtenSaldoSessionHome) context.lookup("ejb.obtenSaldoRemoteHome")).create();
        bitacora = (OperacionBitacoraSessionStandIn) ((OperacionBitacoraSessionHome) context.lookup("ejb.OperacionBitacoraSessionRemoteHome")).create();
        EjecutivoOrigen ejecutivo = new EjecutivoOrigen();
        // 9702 serves as both the executive's original id and its branch. The ticket T972 is the
        // same string the tests later pass as the ticket argument.
        ejecutivo.setIdOriginal(new Integer(9702));
        ejecutivo.setIdSucursal(new Integer(9702));
        HashMap empleados = new HashMap();
        empleados.put("PHO", ejecutivo);
        USUARIO.setIdUsuario("U972");
        USUARIO.setTicket("T972");
        USUARIO.setIdEmpleado(empleados);
        PERSONA.setIdPersona(97211);
        // merge rather than row, so TIT and COT (merged by the bank test too) can be seeded by
        // whichever class runs first without a duplicate-key failure.
        sql("merge into bup_rol (id_rol) key (id_rol) values ('TIT')", "merge into bup_rol (id_rol) key (id_rol) values ('COT')");
        // P972EJE is the eje type (es_eje S) the accounts are opened as. P972INV is a non-eje
        // investment type whose description, INVERSION 972, appears in the refusal message.
        row("bup_tipo_cuenta_contrato", "id_tipo_cuenta, descripcion, id_tipo_origen, es_eje", "P972EJE", "EJE 972", "BCO", "S");
        row("bup_tipo_cuenta_contrato", "id_tipo_cuenta, descripcion, id_tipo_origen, es_eje", "P972INV", "INVERSION 972", "OPE", "N");
    }

    @Test
    void aContractIsDeletedOnlyOnceItsBalanceIsZero() throws Exception {
        // Two accounts, so that a positive and a negative balance can each be checked against
        // borrarContrato.
        CuentaContrato cuenta = abre(phoenix, 97201, "P972EJE", 97201);
        CuentaContrato otra = abre(phoenix, 97202, "P972EJE", 97202);
        saldo(saldos, cuenta.getNoCuenta(), "1250.00");
        saldo(saldos, otra.getNoCuenta(), "-35.5");

        // A nonzero balance of either sign refuses the delete. The message formats the amount with
        // grouping and two decimals: 1250.00 shows as 1,250.00 and -35.5 as -35.50.
        assertEquals("El contrato " + cuenta.getNoCuenta() + " tiene un saldo de 1,250.00.",
                assertThrows(ContratacionException.class, () -> servicio.borrarContrato(USUARIO, cuenta)).getMessage());
        assertEquals("El contrato " + otra.getNoCuenta() + " tiene un saldo de -35.50.",
                assertThrows(ContratacionException.class, () -> servicio.borrarContrato(USUARIO, otra)).getMessage());
        // activaCuenta succeeding shows the refused deletes left the account open in Phoenix.
        // bup() shows BUP untouched: status ACTIVA, no origin status, role VIG.
        contratacion.activaCuenta(cuenta.getNoCuenta());
        assertEquals("ACTIVA null VIG;", bup(cuenta.getNoCuenta()));
        // obtenSaldoCuenta hands the balance back as seeded. BigDecimal.equals compares scale, so
        // it is -35.5, not the -35.50 of the message.
        assertEquals(new BigDecimal("-35.5"), servicio.obtenSaldoCuenta("T972", otra).getSdoDisponible());

        // Only once the balance is zero does borrarContrato go through.
        saldo(saldos, cuenta.getNoCuenta(), "0");
        servicio.borrarContrato(USUARIO, cuenta);
        // The account is closed in BUP; its roles are left as they are.
        assertEquals("CERRADA Closed VIG;", bup(cuenta.getNoCuenta()));
        // After the delete, Phoenix refuses activaCuenta with a RemoteException whose text
        // contains "está cerrada".
        assertTrue(assertThrows(RemoteException.class, () -> contratacion.activaCuenta(cuenta.getNoCuenta())).getMessage().contains("está cerrada"));
        // Phoenix refuses to close it again.
        assertEquals("La cuenta " + cuenta.getNoCuenta() + " está cerrada",
                assertThrows(ContratacionException.class, () -> servicio.borrarContrato(USUARIO, cuenta)).getMessage());
    }

    @Test
    void throughTheLocalHomeTheServiceCancelsAsTheBankSessionDoes() throws Exception {
        // Same flow as the bank session's own test, but through this service's local home:
        // relation check, balance check, then cancel.
        CuentaContrato cuenta = abre(phoenix, 97211, "P972EJE", 97211);
        // A co-holder (COT) investment hung from the eje holds 10.00, so validaRelacionesCuenta
        // refuses and names the type's description.
        ligada("9720101", cuenta.getNoCuenta(), "P972INV", 97211, "COT");
        saldo(saldos, "9720101", "10.00");
        assertEquals("El contrato tiene asociada una cuenta del tipo INVERSION 972.",
                assertThrows(ContratacionException.class, () -> local.validaRelacionesCuenta(PERSONA, cuenta, "T972")).getMessage());
        saldo(saldos, "9720101", "0");
        // With the linked investment at zero, tieneInversionesAsociadas returns without throwing.
        local.tieneInversionesAsociadas(PERSONA, cuenta, "T972");

        // A negative eje balance does not stop validaSaldoCuenta, which returns it with its scale
        // kept: -20.00.
        saldo(saldos, cuenta.getNoCuenta(), "-20.00");
        assertEquals(new BigDecimal("-20.00"), local.validaSaldoCuenta(USUARIO, cuenta).getSdoDisponible());
        // Unlike borrarContrato, cancelarCuenta also cancels the roles: bup() ends in CAN rather
        // than VIG. One audit entry, BAJACTAPREMBCO 8, is logged for the account.
        local.cancelarCuenta(cuenta, USUARIO);
        assertThrows(RemoteException.class, () -> contratacion.activaCuenta(cuenta.getNoCuenta()));
        assertEquals("CERRADA Closed CAN;", bup(cuenta.getNoCuenta()));
        assertEquals("BAJACTAPREMBCO 8;", bitacora(bitacora, cuenta.getNoCuenta()));
    }

    @Test
    void anAccountOpenedThroughTheStartIsCancelledOnlyOnceItsBalanceIsZero() throws Exception {
        // An eje product of company 1669 and a holder with its RIM and its address in Phoenix.
        row("bup_persona_moral", "id_persona, razon_social", 1669, "BANCO 1669");
        // The product row carries what the opening reads from the catalog. Its Phoenix type CH2
        // and subtype 35 match cuentaBanco's acctType and classCode below. It is an eje, currency
        // 1, with no package, debit card or chequebook.
        row("bup_tipo_cuenta_contrato", "id_tipo_cuenta, descripcion, id_empresa, id_tipo_origen, id_subtipo_origen, es_eje,"
                + " apertura_paquete, id_moneda, maneja_tdd, maneja_chequera", "CH1669", "CHEQUES 1669", 1669, "CH2", "35", "S", "N", 1, "N", "N");
        row("bup_persona", "id_persona, nombre_corto, tipo_persona", 1669001, "LUIS SOTO", "PF");
        // The RIM links the BUP person to Phoenix. The address is registered under the same RIM
        // and the contract refers to the holder through it.
        row("bup_persona_rim", "id_persona, rim_no, status", 1669001, 1669100, "ACTIVO");
        DireccionDto direccion = new DireccionDto();
        direccion.setRimNo(new Integer(1669100));
        direccion.setAddrId(new Integer(1));
        direccion.setAddressBasis("Permanent");
        direccion.setName1("LUIS");
        // The address is registered in Phoenix under the holder's RIM with addrId 1 before the
        // account is opened for that RIM.
        contratacion.registraDireccion(direccion);
        PersonaFisica persona = new PersonaFisica();
        persona.setIdPersona(1669001);
        persona.setRimNo(1669100);
        ClienteBancoPF cliente = new ClienteBancoPF();
        cliente.setIdPersona(new Integer(1669001));
        cliente.setRimNo(new Integer(1669100));
        CuentaContrato cuenta = new CuentaContrato();
        // The product comes from the catalog session, so it reflects the CH1669 row seeded above.
        cuenta.setProducto(((ConsultaCatalogosSessionHome) new InitialContext().lookup("ejb.ConsultaCatalogosSessionRemoteHome"))
                .create().obtenProducto("CH1669"));
        cuenta.setIdTipoCuenta("CH1669");
        cuenta.setDireccion(new Direccion());
        cuenta.getDireccion().setIdDireccion(16690011);
        cuenta.setTipoEnvioEdocta(new TipoEnvioEdocta());
        cuenta.getTipoEnvioEdocta().setIdTipoEnvioEdocta("2");
        CuentaBancoEje cuentaBanco = new CuentaBancoEje();
        cuentaBanco.setAcctType("CH2");
        cuentaBanco.setClassCode(35);
        cuentaBanco.setRegimen("INDIVIDUAL");
        cuentaBanco.setNumFirmantes(new Integer(1));
        cuentaBanco.setEdoCtaFiscal(Boolean.FALSE);
        cuentaBanco.setTipoChequera(Boolean.FALSE);
        // registraCuentaBanco opens the account and returns its number, which becomes the
        // contract's number for the delete calls that follow.
        cuenta.setNoCuenta(((ContratacionProductoBancoSessionHome) new InitialContext().lookup("ejb.ContratacionProductoBancoSessionRemoteHome"))
                .create().registraCuentaBanco(persona, cuenta, cliente, cuentaBanco, USUARIO, null, new Vector()));

        // 80.00 refuses the delete; at zero it goes through. As with the accounts from abre, BUP
        // then shows CERRADA Closed with the role still VIG, and Phoenix reports the account
        // closed.
        saldo(saldos, cuenta.getNoCuenta(), "80.00");
        assertEquals("El contrato " + cuenta.getNoCuenta() + " tiene un saldo de 80.00.",
                assertThrows(ContratacionException.class, () -> servicio.borrarContrato(USUARIO, cuenta)).getMessage());
        saldo(saldos, cuenta.getNoCuenta(), "0");
        servicio.borrarContrato(USUARIO, cuenta);
        assertEquals("CERRADA Closed VIG;", bup(cuenta.getNoCuenta()));
        assertTrue(assertThrows(RemoteException.class, () -> contratacion.activaCuenta(cuenta.getNoCuenta())).getMessage().contains("está cerrada"));
    }
}
