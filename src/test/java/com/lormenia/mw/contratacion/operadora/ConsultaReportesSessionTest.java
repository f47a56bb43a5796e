/*
 * Tests the broker report bean through its remote home, using contracts opened by the brokerage
 * contracting bean and rows written straight into BUP tables. Setup prepares the user and two
 * persons with helpers from the contracting test. Each test then attaches a promoter and a
 * salesman to its contracts and checks the totals per executive, the lists of contracts with
 * incomplete documentation and the general data of a single contract. The second test also shows
 * which rows the reports leave out and how a missing key is refused.
 */
package com.lormenia.mw.contratacion.operadora;

import static com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionTest.abre;
import static com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionTest.persona;
import static com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionTest.row;
import static com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionTest.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.operadora.ReporteGeneral;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSession;
import com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionHome;
import com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** The broker reports, as a client reaches them: the start, JNDI, create(), the calls. */
class ConsultaReportesSessionTest {

    private static final Usuario USUARIO = new Usuario();
    private static ConsultaReportesSession reportes;
    private static ContratacionProductoOperadoraSession operadora;
    /**
     * Kept as Object so the first test can check the class the lookup returned before any cast.
     */
    private static Object home;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        Context context = new InitialContext();
        home = context.lookup("ejb.ConsultaReportesSessionRemoteHome");
        reportes = ((ConsultaReportesSessionHome) home).create();
        operadora = ((ContratacionProductoOperadoraSessionHome) context.lookup("ejb.ContratacionProductoOperadoraSessionRemoteHome")).create();
        // Prepares USUARIO with ticket T171 for the contracting calls the tests make.
        ContratacionProductoOperadoraSessionTest.prepara(USUARIO, "T171");
        // Persons 17101 and 17102 exist before either test opens or links accounts for them.
        for (int id = 17101; id <= 17102; id++) {
            persona(id);
        }
    }

    /**
     * The BUP keeps the promoter and the salesman of a brokerage contract, as the brokerage house
     * names them, as its PROASIG and VENDOPE executives.
     */
    private static void ejecutivos(String contrato, String promotor, String vendedor) throws Exception {
        // The promoter row has status VIG and the salesman row ACTIVO; the second test shows that
        // a salesman row in BAJA is not counted.
        row("bup_cuenta_ejecutivo", "no_cuenta, id_tipo_ejecutivo, id_original, status", contrato, "PROASIG", promotor, "VIG");
        row("bup_cuenta_ejecutivo", "no_cuenta, id_tipo_ejecutivo, id_original, status", contrato, "VENDOPE", vendedor, "ACTIVO");
    }

    /**
     * Keeps the order the service returned, so assertions on the result also check the order of
     * the report.
     */
    private static List contratos(List reportes) {
        List contratos = new ArrayList();
        for (Object o : reportes) {
            contratos.add(((ReporteGeneral) o).getNoContrato());
        }
        return contratos;
    }

    @Test
    void losContratosAbiertosSalenEnLosReportes() throws Exception {
        assertEquals(ConsultaReportesSession_iet8nk_HomeImpl.class, home.getClass());
        String primero = abre(operadora, USUARIO, 17101, "OPE10", "1710012");
        String segundo = abre(operadora, USUARIO, 17102, "OPE10", "1710020");
        ejecutivos(primero, "P171", "V171");
        ejecutivos(segundo, "P171", "V172");
        // The promoter has both contracts and each salesman has one; " V172 " with surrounding
        // spaces still finds its contract, so keys are trimmed.
        assertEquals(Arrays.asList(2, 1, 1), Arrays.asList(reportes.obtenerTotalContratosPorPromotor("P171"),
                reportes.obtenerTotalContratosPorVendedor("V171"), reportes.obtenerTotalContratosPorVendedor(" V172 ")));
        // No documentation situation recorded yet: both are incomplete.
        assertEquals(Arrays.asList(primero, segundo), contratos(reportes.obtenerContratosIncompletosPromotor("P171")));
        // The general data bring together the contract, its holder and both executives; the last
        // element only checks that an opening date is set.
        ReporteGeneral general = reportes.obtenerDatosGenerales(primero);
        assertEquals(Arrays.asList(primero, "OPE10", "ACTIVA", 1717, "INDIVIDUAL", "Incompleto", 17101, "PF", "ANA RUIZ SOL", "P171", "V171", true),
                Arrays.asList(general.getNoContrato(), general.getIdTipoCuenta(), general.getStatus(), general.getIdSucursal(), general.getRegimen(),
                        general.getStatusDocumentacion(), general.getIdPersona(), general.getTipoPersona(), general.getNombreTitular(),
                        general.getPromotor(), general.getVendedor(), general.getFechaApertura() != null));

        // Complete documentation leaves the list; a cancelled contract leaves the totals for the cancelled ones.
        sql("update bup_cuenta_contrato set status_doc = 'Completo' where no_cuenta = ?", segundo);
        // Setting status_doc to Completo drops the second contract from the incomplete list.
        assertEquals(Arrays.asList(primero), contratos(reportes.obtenerContratosIncompletosPromotor("P171")));
        // After removal the promoter counts 1 open and 1 cancelled, and salesman V171 counts 0
        // open and 1 cancelled, so a cancelled contract leaves the open totals.
        operadora.eliminaContratoBUP(primero, USUARIO);
        assertEquals(Arrays.asList(1, 1, 0, 1), Arrays.asList(reportes.obtenerTotalContratosPorPromotor("P171"),
                reportes.obtenerTotalContratosCanceladosPromotor("P171"), reportes.obtenerTotalContratosPorVendedor("V171"),
                reportes.obtenerTotalContratosCanceladosVendedor("V171")));
        // A cancelled contract is not listed as incomplete either.
        assertEquals(Arrays.asList(), reportes.obtenerContratosIncompletosVendedor("V171"));
        assertEquals("CERRADA", reportes.obtenerDatosGenerales(primero).getStatus());
    }

    @Test
    void soloCuentanLosContratosDeLaOperadoraConSuEjecutivoVigente() throws Exception {
        // A bank account of the promoter, and a contract whose salesman is no longer in force.
        row("bup_cuenta_contrato", "no_cuenta, status, id_tipo_cuenta", "1710038", "ACTIVA", "CH17");
        // A CH17 bank account with the same promoter, P173, is not counted in that promoter's
        // total.
        row("bup_persona_cuenta_rol", "id_persona, no_cuenta, id_rol, status", 17101, "1710038", "TIT", "VIG");
        ejecutivos("1710038", "P173", "V173");
        // Contract rows of type OPE11 written directly with status_doc Incompleto are counted like
        // contracts opened through the bean.
        row("bup_cuenta_contrato", "no_cuenta, status, id_tipo_cuenta, status_doc", "1710046", "ACTIVA", "OPE11", "Incompleto");
        row("bup_persona_cuenta_rol", "id_persona, no_cuenta, id_rol, status", 17102, "1710046", "TIT", "VIG");
        row("bup_cuenta_ejecutivo", "no_cuenta, id_tipo_ejecutivo, id_original, status", "1710046", "PROASIG", "P173", "VIG");
        // With the salesman row in BAJA, the salesman counts 0 and the general data show no
        // salesman.
        row("bup_cuenta_ejecutivo", "no_cuenta, id_tipo_ejecutivo, id_original, status", "1710046", "VENDOPE", "V173", "BAJA");
        assertEquals(Arrays.asList(1, 0), Arrays.asList(reportes.obtenerTotalContratosPorPromotor("P173"), reportes.obtenerTotalContratosPorVendedor("V173")));
        assertEquals(Arrays.asList("1710046"), contratos(reportes.obtenerContratosIncompletosPromotor("P173")));
        assertEquals(Arrays.asList(), reportes.obtenerContratosIncompletosVendedor("V173"));
        ReporteGeneral general = reportes.obtenerDatosGenerales("1710046");
        assertEquals(Arrays.asList("P173", null), Arrays.asList(general.getPromotor(), general.getVendedor()));
        // Not a brokerage contract; no key.
        assertNull(reportes.obtenerDatosGenerales("1710038"));
        // A blank promoter key is refused like a null or an empty key, each with a message that
        // names the missing key.
        assertEquals("Falta la clave del promotor", assertThrows(ContratacionException.class, () -> reportes.obtenerTotalContratosPorPromotor(" ")).getMessage());
        assertEquals("Falta la clave del vendedor", assertThrows(ContratacionException.class, () -> reportes.obtenerContratosIncompletosVendedor(null)).getMessage());
        assertEquals("Falta la clave del contrato", assertThrows(ContratacionException.class, () -> reportes.obtenerDatosGenerales("")).getMessage());
    }
}
