/*
 * Exercises the bank account-cancelling session over its remote and local homes after a WebLogic
 * start, and provides the public static helpers the service test reuses. The helpers build state
 * and read it back: abre opens an account in Phoenix and writes its BUP rows, ligada hangs further
 * contracts from it, saldo seeds balances, bup() reads BUP statuses and bitacora() filters the
 * audit log. The tests call validaRelacionesCuenta, tieneInversionesAsociadas, validaSaldoCuenta,
 * obtenSaldoCuenta and cancelarCuenta, then check Phoenix, BUP and the log. All session handles
 * are static fields set once by deploy(), and each test works on its own account and person
 * numbers.
 */
package com.lormenia.mw.contratacion.banco;

import static com.lormenia.Datos.row;
import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.Constantes;
import com.lormenia.bean.SaldoBean;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.EjecutivoOrigen;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.contratacion.AccountDto;
import com.lormenia.bean.contratacion.AltaCuentaTdDto;
import com.lormenia.bean.contratacion.FondoBitacoraDto;
import com.lormenia.bean.credinet.BKCRegistraLineaCreditoPCDto;
import com.lormenia.bitacora.dto.ParametrosBitacoraDto;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionHome;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionStandIn;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.csc.ObtenSaldoSessionHome;
import com.lormenia.csc.ObtenSaldoSessionStandIn;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionStandIn;
import com.lormenia.ods.conector.phoenix.PHXContratacionSession;
import com.lormenia.ods.conector.phoenix.PHXContratacionSessionHome;
import com.lormenia.ods.conector.phoenix.PHXCredinet;
import com.lormenia.ods.conector.phoenix.PHXCredinetHome;
import com.lormenia.ods.conector.phoenix.PHXMDHome;
import com.lormenia.ods.conector.phoenix.PHXMDStandIn;
import com.lormenia.sql.OracleConnection;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Iterator;

import javax.ejb.EJBException;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/**
 * Cancelling a bank account as a client does it: the start, JNDI, the remote or local home's create(), the calls.
 * CancelCuentaServiceSessionTest uses its helpers too.
 */
public class CancelCuentaBancoSessionTest {

    /**
     * Shared by all tests. The single "PHO" entry in its employee map is what lets cancelarCuenta
     * go through, as the test with an empty map shows.
     */
    private static final Usuario USUARIO = new Usuario();
    private static final PersonaFisica PERSONA = new PersonaFisica();
    /**
     * Remote and local views of the same session; a repeated cancel over the remote one surfaces
     * as a RemoteException.
     */
    private static CancelCuentaBancoSession remoto;
    private static CancelCuentaBancoSessionLocal local;
    private static PHXConsultasSession phoenix;
    private static PHXContratacionSession contratacion;
    /**
     * credinet matures credit lines and md sets money-market positions: the two holds, besides
     * balances, that the local-home test clears.
     */
    private static PHXCredinet credinet;
    private static PHXMDStandIn md;
    /**
     * Cast in deploy() to classes that let tests seed balances and read logged operations.
     */
    private static ObtenSaldoSessionStandIn saldos;
    private static OperacionBitacoraSessionStandIn bitacora;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        Context context = new InitialContext();
        remoto = ((CancelCuentaBancoSessionHome) context.lookup("ejb.CancelCuentaBancoSessionRemoteHome")).create();
        local = ((CancelCuentaBancoSessionLocalHome) context.lookup("ejb.CancelCuentaBancoSessionLocalHome")).create();
        phoenix = ((PHXConsultasSessionHome) context.lookup("ejb.PHXConsultasSessionRemoteHome")).create();
        contratacion = ((PHXContratacionSessionHome) context.lookup("ejb.PHXContratacionSessionRemoteHome")).create();
        // These two homes are looked up under names without the "ejb." prefix, unlike the others.
        credinet = ((PHXCredinetHome) context.lookup("PHXCredinetHome")).create();
        // The cast gives the test registraPosicion, which sets a money-market contract's position.
        md = (PHXMDStandIn) ((PHXMDHome) context.lookup("PHXMDHome")).create();
        saldos = (ObtenSaldoSessionStandIn) ((ObtenSaldoSessionHome) context.lookup("ejb.obtenSaldoRemoteHome")).create();
        bitacora = (OperacionBitacoraSessionStandIn) ((OperacionBitacoraSessionHome) context.lookup("ejb.OperacionBitacoraSessionRemoteHome")).create();
        EjecutivoOrigen ejecutivo = new EjecutivoOrigen();
        ejecutivo.setIdOriginal(new Integer(9701));
        HashMap empleados = new HashMap();
        empleados.put("PHO", ejecutivo);
        USUARIO.setIdUsuario("U971");
        USUARIO.setTicket("T971");
        USUARIO.setIdEmpleado(empleados);
        PERSONA.setIdPersona(97101);
        // merge statements keep these seeds from failing when the rows already exist, since the
        // service test merges TIT and COT too. MD110 is a non-eje type whose description, MERCADO
        // DE DINERO, appears in the position refusal.
        sql("merge into bup_rol (id_rol) key (id_rol) values ('TIT')", "merge into bup_rol (id_rol) key (id_rol) values ('COT')",
                "merge into bup_rol (id_rol) key (id_rol) values ('BEN')",
                "merge into bup_tipo_cuenta_contrato (id_tipo_cuenta, descripcion, es_eje) key (id_tipo_cuenta) values ('MD110', 'MERCADO DE DINERO', 'N')");
        // P971EJE is the eje type accounts are opened as. P971INV is a non-eje type whose
        // description is named when a linked investment still holds money.
        row("bup_tipo_cuenta_contrato", "id_tipo_cuenta, descripcion, id_tipo_origen, es_eje", "P971EJE", "EJE 971", "BCO", "S");
        row("bup_tipo_cuenta_contrato", "id_tipo_cuenta, descripcion, id_tipo_origen, es_eje", "P971INV", "INVERSION 971", "OPE", "N");
    }

    /** A checking account opened in Phoenix for the RIM, and its rows in BUP with the person as holder. */
    public static CuentaContrato abre(PHXConsultasSession phoenix, int rim, String tipo, int persona) throws Exception {
        // Opens a CHQ account with class code 971 for the RIM, with activar set to S. The number
        // Phoenix returns keys the BUP rows below.
        AltaCuentaTdDto alta = new AltaCuentaTdDto();
        alta.setAcctType("CHQ");
        alta.setClassCode(971);
        alta.setRimNo(rim);
        alta.setActivar("S");
        String noCuenta = phoenix.PHX_altaCuentaTd(alta, null).getAcctNo();
        // BUP gets the contract as ACTIVA of the given type and the person as holder (TIT, VIG,
        // 100 participation); these are the two tables bup() joins.
        row("bup_cuenta_contrato", "no_cuenta, status, id_tipo_cuenta", noCuenta, "ACTIVA", tipo);
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status, participacion", noCuenta, persona, "TIT", "VIG", 100);
        // The returned contract carries only its number and a product of the given type with
        // origin CHQ.
        CuentaContrato cuenta = new CuentaContrato();
        cuenta.setNoCuenta(noCuenta);
        Producto producto = new Producto();
        producto.setIdTipoCuenta(tipo);
        producto.setIdTipoOrigen("CHQ");
        cuenta.setProducto(producto);
        return cuenta;
    }

    /** A contract hung from the eje account, the person holding it in the role. */
    public static void ligada(String noCuenta, String eje, String tipo, int persona, String rol) throws Exception {
        // Stored as an ACTIVA contract whose cuenta_eje is the eje account, plus one VIG role row
        // with 100 participation. Whether it blocks a cancellation depends on its type and the
        // role: a held investment does, a beneficiary's does not.
        row("bup_cuenta_contrato", "no_cuenta, status, id_tipo_cuenta, cuenta_eje", noCuenta, "ACTIVA", tipo, eje);
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status, participacion", noCuenta, persona, rol, "VIG", 100);
    }

    public static void saldo(ObtenSaldoSessionStandIn saldos, String noCuenta, String monto) {
        SaldoBean saldo = new SaldoBean();
        // The string goes straight into BigDecimal, so its scale is kept: "1500.00" comes back
        // from obtenSaldoCuenta as 1500.00. The tests re-seed the same number to change a balance
        // between calls.
        saldo.setSdoDisponible(new BigDecimal(monto));
        saldos.registraSaldo(noCuenta, saldo);
    }

    /** The account's status and origin status in BUP, and the status of its roles. */
    public static String bup(String noCuenta) throws Exception {
        // Yields one entry per role of the account, formatted "status status_origen role_status;".
        // A null column prints as "null", so a fresh account reads "ACTIVA null VIG;", and an
        // account with no role rows reads "" because of the inner join.
        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            PreparedStatement ps = conn.prepareStatement("select c.status, c.status_origen, r.status from bup_cuenta_contrato c"
                    + " join bup_persona_cuenta_rol r on r.no_cuenta = c.no_cuenta where c.no_cuenta = ?");
            ps.setString(1, noCuenta);
            ResultSet rs = ps.executeQuery();
            StringBuffer texto = new StringBuffer();
            while (rs.next()) {
                texto.append(rs.getString(1)).append(' ').append(rs.getString(2)).append(' ').append(rs.getString(3)).append(';');
            }
            return texto.toString();
        } finally {
            conn.close();
        }
    }

    /** The operations of the account in the audit log, as "object type;". */
    public static String bitacora(OperacionBitacoraSessionStandIn bitacora, String noCuenta) {
        // Walks every operation obtenOperaciones returns and keeps only those of this account, as
        // "object type;". An empty string means nothing was logged for it.
        StringBuffer texto = new StringBuffer();
        for (Iterator it = bitacora.obtenOperaciones().iterator(); it.hasNext();) {
            ParametrosBitacoraDto operacion = (ParametrosBitacoraDto) it.next();
            if (noCuenta.equals(operacion.getNoCuenta())) {
                texto.append(operacion.getObjetoOperacion()).append(' ').append(operacion.getTipoOperacion()).append(';');
            }
        }
        return texto.toString();
    }

    @Test
    void anAccountIsCancelledOnceNoHeldProductHangingFromItHasABalance() throws Exception {
        // The eje gets three linked contracts: a held investment under IE-9710101, a beneficiary's
        // investment holding 70.00, and a co-holder's contract of the eje type.
        CuentaContrato cuenta = abre(phoenix, 97101, "P971EJE", 97101);
        String eje = cuenta.getNoCuenta();
        ligada("IE-9710101", eje, "P971INV", 97101, "TIT");
        ligada("9710102", eje, "P971INV", 97102, "BEN");
        ligada("9710103", eje, "P971EJE", 97101, "COT");
        // The eje itself holds 1500.00, yet validaRelacionesCuenta and cancelarCuenta both go
        // through below, so the eje's own balance does not hold them.
        saldo(saldos, eje, "1500.00");
        saldo(saldos, "9710101", "100.00");
        saldo(saldos, "9710102", "70.00");

        // The held investment (its number without the IE- prefix) has a balance; a beneficiary's
        // product and an eje product are not looked at (9710103 has no balance at all).
        ContratacionException inversion = assertThrows(ContratacionException.class, () -> remoto.validaRelacionesCuenta(PERSONA, cuenta, "T971"));
        assertEquals("El contrato tiene asociada una cuenta del tipo INVERSION 971.", inversion.getMessage());
        // Any nonzero balance holds the cancellation, negative too. At -0.50
        // tieneInversionesAsociadas throws with only the type description, where
        // validaRelacionesCuenta wraps it in a sentence.
        saldo(saldos, "9710101", "-0.50");
        assertEquals("INVERSION 971", assertThrows(ContratacionException.class, () -> remoto.tieneInversionesAsociadas(PERSONA, cuenta, "T971")).getMessage());
        saldo(saldos, "9710101", "0");
        remoto.validaRelacionesCuenta(PERSONA, cuenta, "T971");
        // obtenSaldoCuenta returns the eje's seeded balance with its scale, 1500.00.
        assertEquals(new BigDecimal("1500.00"), remoto.obtenSaldoCuenta("T971", cuenta).getSdoDisponible());

        // The cancel closes the account in Phoenix, sets BUP to CERRADA Closed with the role CAN,
        // and logs one BAJACTAPREMBCO 8 entry for it.
        remoto.cancelarCuenta(cuenta, USUARIO);
        assertTrue(assertThrows(RemoteException.class, () -> contratacion.activaCuenta(eje)).getMessage().contains("está cerrada"));
        assertEquals("CERRADA Closed CAN;", bup(eje));
        assertEquals("BAJACTAPREMBCO 8;", bitacora(bitacora, eje));
        // Phoenix refuses to cancel it again.
        assertThrows(RemoteException.class, () -> remoto.cancelarCuenta(cuenta, USUARIO));
    }

    @Test
    void throughTheLocalHomeCreditLinesAndMoneyMarketPositionsHoldTheCancellation() throws Exception {
        CuentaContrato cuenta = abre(phoenix, 97111, "P971EJE", 97111);
        String eje = cuenta.getNoCuenta();
        // A money-market contract (type MD110) held by the person, plus a 20000 credit line on the
        // eje's checking account. Each must be cleared before validaRelacionesCuenta passes.
        ligada("9710201", eje, "MD110", 97111, "TIT");
        BKCRegistraLineaCreditoPCDto linea = new BKCRegistraLineaCreditoPCDto();
        linea.setSCuentaCheques(eje);
        linea.setNIdPersona(97111);
        linea.setNMontoApertura(new BigDecimal(20000));
        // The line's key is kept so the line can be matured through Credinet below.
        Integer idLinea = phoenix.BKCRegistraLineaCredito(linea).getNClaveLinea();

        assertEquals("El contrato tiene creditos asociados.",
                assertThrows(ContratacionException.class, () -> local.validaRelacionesCuenta(PERSONA, cuenta, "T971")).getMessage());
        // Maturing the line clears the credit hold, leaving the money-market position as the next
        // check.
        credinet.VencimientoCrediNet(String.valueOf(idLinea));
        // A money-market contract is judged by its position, not by a balance (it has none).
        md.registraPosicion("9710201", new BigDecimal("300"));
        assertEquals("El contrato tiene asociada una cuenta del tipo MERCADO DE DINERO.",
                assertThrows(ContratacionException.class, () -> local.validaRelacionesCuenta(PERSONA, cuenta, "T971")).getMessage());
        md.registraPosicion("9710201", new BigDecimal("0"));
        local.validaRelacionesCuenta(PERSONA, cuenta, "T971");

        saldo(saldos, eje, "250.00");
        // validaSaldoCuenta returns the eje's balance and does not refuse a positive one.
        assertEquals(new BigDecimal("250.00"), local.validaSaldoCuenta(USUARIO, cuenta).getSdoDisponible());
        CuentaContrato desconocida = new CuentaContrato();
        desconocida.setNoCuenta("9710299");
        // With no balance seeded for an account, obtenSaldoCuenta refuses with a message naming
        // the account.
        assertEquals("No se conoce el saldo de la cuenta 9710299",
                assertThrows(ContratacionException.class, () -> local.obtenSaldoCuenta("T971", desconocida)).getMessage());

        // A user with no Phoenix employee id is refused before anything is closed.
        Usuario sinEmpleado = new Usuario();
        sinEmpleado.setTicket("T971");
        sinEmpleado.setIdEmpleado(new HashMap());
        // Over the local home this refusal arrives as an EJBException. activaCuenta still
        // succeeding, BUP still ACTIVA with role VIG and an empty log show that nothing was closed
        // or logged.
        assertThrows(EJBException.class, () -> local.cancelarCuenta(cuenta, sinEmpleado));
        contratacion.activaCuenta(eje);
        assertEquals("ACTIVA null VIG;", bup(eje));
        assertEquals("", bitacora(bitacora, eje));

        // With the proper user the same call closes the account exactly as over the remote home.
        local.cancelarCuenta(cuenta, USUARIO);
        assertThrows(RemoteException.class, () -> contratacion.activaCuenta(eje));
        assertEquals("CERRADA Closed CAN;", bup(eje));
        assertEquals("BAJACTAPREMBCO 8;", bitacora(bitacora, eje));
    }

    @Test
    void accruedInterestIsChargedWithItsVatOrCancelledBeforeTheAccountCloses() throws Exception {
        // 10.00 available pays 8.69 of the 12.00 accrued and its 15% VAT (1.31); the 3.31 left is cancelled.
        CuentaContrato conSaldo = abre(phoenix, 230101, "P971EJE", 230101);
        // A 10.00 balance against 12.00 accrued: the cancel charges what the balance covers and
        // cancels the rest before the account closes.
        saldo(saldos, conSaldo.getNoCuenta(), "10.00");
        ((PHXConsultasSessionStandIn) phoenix).registraIntereses(conSaldo.getNoCuenta(), new BigDecimal("12.00"));
        remoto.cancelarCuenta(conSaldo, USUARIO);
        assertEquals("CERRADA Closed CAN;", bup(conSaldo.getNoCuenta()));
        // With no balance, all that accrued is cancelled.
        CuentaContrato sinSaldo = abre(phoenix, 230102, "P971EJE", 230102);
        // A zero balance with 3.25 accrued: nothing can be charged, all 3.25 is cancelled, and the
        // account still closes.
        saldo(saldos, sinSaldo.getNoCuenta(), "0");
        ((PHXConsultasSessionStandIn) phoenix).registraIntereses(sinSaldo.getNoCuenta(), new BigDecimal("3.25"));
        remoto.cancelarCuenta(sinSaldo, USUARIO);
        assertEquals("CERRADA Closed CAN;", bup(sinSaldo.getNoCuenta()));
    }

    @Test
    void theVatOnInterestIsRoundedUpOnTheHalfCent() throws Exception {
        // 8.70 accrued bears 1.305 of 15% VAT, charged as 1.31: the 10.00 available pays 8.69 and its VAT, one cent stays accrued.
        CuentaContrato cuenta = abre(phoenix, 261301, "P971EJE", 261301);
        // 10.00 available and 8.70 accrued: paying all of it would cost 8.70 + 1.31 = 10.01, one
        // cent more than is available.
        saldo(saldos, cuenta.getNoCuenta(), "10.00");
        ((PHXConsultasSessionStandIn) phoenix).registraIntereses(cuenta.getNoCuenta(), new BigDecimal("8.70"));
        // validaSaldoCuenta on its own already charges interest: afterwards 8.70 - 8.69 = 0.01
        // remains accrued.
        remoto.validaSaldoCuenta(USUARIO, cuenta);
        AccountDto acumulados = new AccountDto();
        acumulados.setAcctNo(cuenta.getNoCuenta());
        // obtenInteresesAcumCuenta returns a Double, so the expected values are Doubles too.
        assertEquals(new Double(0.01), phoenix.obtenInteresesAcumCuenta(acumulados));
        // The cancellation charges that cent and closes the account.
        remoto.cancelarCuenta(cuenta, USUARIO);
        assertEquals(new Double(0), phoenix.obtenInteresesAcumCuenta(acumulados));
        assertEquals("CERRADA Closed CAN;", bup(cuenta.getNoCuenta()));
    }

    @Test
    void aScheduledMovementHoldsTheCancellation() throws Exception {
        CuentaContrato cuenta = abre(phoenix, 230103, "P971EJE", 230103);
        FondoBitacoraDto movimiento = new FondoBitacoraDto();
        movimiento.setAcctNo(cuenta.getNoCuenta());
        // The movement is registered for the account with the status this constant holds;
        // validaRelacionesCuenta then refuses with the scheduled-movements message.
        movimiento.setStatus(new Integer(Constantes.PHOENIX_MOV_PROGRAMADO_CANCELADO));
        ((PHXConsultasSessionStandIn) phoenix).registraMovimientoProgramado(movimiento);
        assertEquals("El contrato tiene movimientos programados.",
                assertThrows(ContratacionException.class, () -> remoto.validaRelacionesCuenta(PERSONA, cuenta, "T971")).getMessage());
    }
}
