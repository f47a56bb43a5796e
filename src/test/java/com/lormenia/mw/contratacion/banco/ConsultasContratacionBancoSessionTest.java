/*
 * Drives the bank contracting query session end to end on a deployed server. Accounts are opened,
 * and one is assigned, through the PHX session, and then the package-account listing and the
 * premium check are read back through the contracting session. Both sessions are created once in
 * deploy, before any test runs, and every test shares them along with the data written through
 * them.
 */
package com.lormenia.mw.contratacion.banco;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.EjecutivoOrigen;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.contratacion.AltaCuentaTdDto;
import com.lormenia.bean.contratacion.AsignaCuentaDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;

import java.util.Arrays;
import java.util.HashMap;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** Package accounts and premium accounts in Phoenix, as a client asks for them: the start, JNDI, create(), the calls. */
class ConsultasContratacionBancoSessionTest {

    private static ConsultasContratacionBancoSession consultas;
    private static PHXConsultasSession phoenix;

    @BeforeAll
    static void deploy() throws Exception {
        // Deployment runs first, so the lookups that follow can find both remote homes.
        Server.deploy();
        Context context = new InitialContext();
        consultas = ((ConsultasContratacionBancoSessionHome) context.lookup("ejb.ConsultasContratacionBancoSessionRemoteHome")).create();
        phoenix = ((PHXConsultasSessionHome) context.lookup("ejb.PHXConsultasSessionRemoteHome")).create();
    }

    /** An account opened in Phoenix without a RIM: stock for packages. */
    private static String enExistencia(String acctType, int classCode) throws Exception {
        // Only the account type and class code are set, and no RIM is given, so the account is
        // left unassigned. The account number assigned by the PHX session is returned.
        AltaCuentaTdDto alta = new AltaCuentaTdDto();
        alta.setAcctType(acctType);
        alta.setClassCode(new Integer(classCode));
        return phoenix.PHX_altaCuentaTd(alta, null).getAcctNo();
    }

    private static CuentaContrato cuenta(String eje) {
        CuentaContrato cuenta = new CuentaContrato();
        cuenta.setEje(eje);
        return cuenta;
    }

    @Test
    void thePackageListsTheProductsStockAndOnlyAnAssignedAccountIsPremium() throws Exception {
        // Three class-1501 accounts and one class-1502 account are opened, and then the middle
        // 1501 account is given a RIM. The listing expected below therefore holds only the first
        // and last 1501 accounts, in the order they were opened. The 1502 account is left out by
        // its subtype.
        String primera = enExistencia("P15", 1501);
        String asignada = enExistencia("P15", 1501);
        enExistencia("P15", 1502);
        String segunda = enExistencia("P15", 1501);
        AsignaCuentaDto asignacion = new AsignaCuentaDto();
        asignacion.setAcctNo(asignada);
        asignacion.setRimNo(new Integer(150001));
        asignacion.setBranchNo(new Integer(15));
        phoenix.PHX_asignaCuenta(asignacion, null);

        Producto producto = new Producto();
        producto.setIdTipoOrigen("P15");
        producto.setIdSubTipoOrigen("1501");
        // The user's employee map is keyed by the system code PHO, and its executive's branch, 15,
        // equals the branch given in the assignment above.
        EjecutivoOrigen ejecutivo = new EjecutivoOrigen();
        ejecutivo.setIdSucOriginal("15");
        HashMap empleados = new HashMap();
        empleados.put("PHO", ejecutivo);
        Usuario usuario = new Usuario();
        usuario.setIdEmpleado(empleados);

        assertEquals(Arrays.asList(primera, segunda), consultas.obtenCuentasPaquete(producto, usuario));
        // Premium is TRUE only for the account that has a RIM assignment; an unassigned stock
        // account gives FALSE.
        assertEquals(Boolean.TRUE, consultas.existeCuentaPremiumPhx(cuenta(asignada)));
        assertEquals(Boolean.FALSE, consultas.existeCuentaPremiumPhx(cuenta(primera)));
    }

    @Test
    void anAccountPhoenixDoesNotKnowIsRefused() {
        ContratacionException e = assertThrows(ContratacionException.class,
                () -> consultas.existeCuentaPremiumPhx(cuenta("0150000009")));
        // The message is a fixed prefix, two spaces, and then the PHX error in brackets.
        assertEquals("No se pudo consultar la cuenta  [La cuenta 0150000009 no existe en Phoenix]", e.getMessage());
    }
}
