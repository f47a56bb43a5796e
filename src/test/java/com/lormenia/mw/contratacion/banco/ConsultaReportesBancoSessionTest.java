/*
 * Exercises the branch-report session through its remote home after a WebLogic start. deploy()
 * seeds two branches, eje and non-eje account types, and the document check lists. Each test adds
 * persons, contracts with their holder and executive rows, and document rows. It then compares the
 * report rows, flattened by reporte into comma-separated text, against expected strings. The tests
 * cover the branch report, the promoter list, the branch name and the documentation check, plus an
 * account opened through the contracting session that must appear in its branch's report.
 */
package com.lormenia.mw.contratacion.banco;

import static com.lormenia.Datos.row;
import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.ClienteBancoPF;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.banco.Promotor;
import com.lormenia.bean.banco.ReporteSucursal;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.EjecutivoOrigen;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.TipoEnvioEdocta;
import com.lormenia.bean.contratacion.DireccionDto;
import com.lormenia.contratacion.banco.ContratacionProductoBancoSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionHome;
import com.lormenia.ods.conector.phoenix.PHXContratacionSessionHome;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** The branch reports, as a client asks for them: the start, JNDI, create(), the calls. */
class ConsultaReportesBancoSessionTest {

    /**
     * Kept as Object so a test can check the concrete class the lookup returned.
     */
    private static Object home;
    private static ConsultaReportesBancoSession reportes;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        home = new InitialContext().lookup("ejb.ConsultaReportesBancoSessionRemoteHome");
        // One session object, created once, serves every test.
        reportes = ((ConsultaReportesBancoSessionHome) home).create();
        // Branches 15101 and 15102; descripcionSucursal returns this name.
        row("bup_sucursal", "id_sucursal, nombre", 15101, "QUINCE NORTE");
        row("bup_sucursal", "id_sucursal, nombre", 15102, "QUINCE SUR");
        // E15 is an eje type and N15 is not; contract 1510000004, of type N15, is left out of the
        // branch report.
        row("bup_tipo_cuenta_contrato", "id_tipo_cuenta, es_eje", "E15", "S");
        row("bup_tipo_cuenta_contrato", "id_tipo_cuenta, es_eje", "N15", "N");
        // Merged rather than inserted, so this seed does not fail if the CH236 row already exists.
        sql("merge into bup_tipo_cuenta_contrato (id_tipo_cuenta, es_eje) key (id_tipo_cuenta) values ('CH236', 'S')");
        // Person types of this test's own check list ("F5", "M5"), so no other test's list counts.
        row("bup_check_list", "id_empresa, id_rol, id_institucion, tipo_persona, id_tipo_documento", 1, "TIT", "GENERAL", "F5", "D15A");
        // Company 1's TIT list requires D15A and D15B for type F5, and D15A, D15B and COMDOM for
        // type M5.
        row("bup_check_list", "id_empresa, id_rol, id_institucion, tipo_persona, id_tipo_documento", 1, "TIT", "GENERAL", "F5", "D15B");
        row("bup_check_list", "id_empresa, id_rol, id_institucion, tipo_persona, id_tipo_documento", 1, "TIT", "GENERAL", "M5", "D15A");
        row("bup_check_list", "id_empresa, id_rol, id_institucion, tipo_persona, id_tipo_documento", 1, "TIT", "GENERAL", "M5", "D15B");
        row("bup_check_list", "id_empresa, id_rol, id_institucion, tipo_persona, id_tipo_documento", 1, "TIT", "GENERAL", "M5", "COMDOM");
        // The D15C rows, for COT and for company 6, do not count toward a holder's documentation:
        // 15021 is judged complete without D15C.
        row("bup_check_list", "id_empresa, id_rol, id_institucion, tipo_persona, id_tipo_documento", 1, "COT", "GENERAL", "M5", "D15C");
        row("bup_check_list", "id_empresa, id_rol, id_institucion, tipo_persona, id_tipo_documento", 6, "TIT", "GENERAL", "M5", "D15C");
    }

    private static void persona(int id, String nombre, String tipo) throws Exception {
        // The type stored here is the person type the report echoes and whose check list the
        // documentation is judged against.
        row("bup_persona", "id_persona, nombre_corto, tipo_persona", id, nombre, tipo);
    }

    /** A contract of the branch with its holder and its executive. */
    private static void contrato(String noCuenta, int sucursal, String status, String tipoCuenta, int titular, int ejecutivo)
            throws Exception {
        // One contract with its TIT holder and a PROM executive in status VIG: the fields the
        // report echoes back.
        row("bup_cuenta_contrato", "no_cuenta, id_sucursal, status, id_tipo_cuenta", noCuenta, sucursal, status, tipoCuenta);
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol", noCuenta, titular, "TIT");
        row("bup_cuenta_ejecutivo", "no_cuenta, id_persona, id_tipo_ejecutivo, status", noCuenta, ejecutivo, "PROM", "VIG");
    }

    @Test
    void theBranchReportListsItsActiveEjeContractsByExecutiveWithTheirDocumentation() throws Exception {
        // Three executives, of whom only 15001 and 15002 are employees, and three holders, all of
        // type F5.
        persona(15001, "PROMOTOR UNO", "F5");
        persona(15002, "PROMOTOR DOS", "F5");
        persona(15003, "EJECUTIVO SIN EMPLEO", "F5");
        persona(15011, "CLIENTE UNO", "F5");
        persona(15012, "CLIENTE DOS", "F5");
        persona(15013, "CLIENTE TRES", "F5");
        row("bup_empleado_ixe", "id_persona, puesto", 15001, "PROMOTOR");
        row("bup_empleado_ixe", "id_persona, puesto", 15002, "GERENTE");
        // Inserted out of order (07, 02, 01); the report returns them by executive and account,
        // ascending.
        contrato("1510000007", 15101, "ACTIVA", "E15", 15013, 15003);
        contrato("1510000002", 15101, "ACTIVA", "E15", 15012, 15002);
        contrato("1510000001", 15101, "ACTIVA", "E15", 15011, 15001);
        // A co-holder on 1510000001 adds no row: the account is listed once, with its holder
        // CLIENTE UNO.
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol", "1510000001", 15013, "COT");
        // Among those left out of the 15101 report: 03 is CANCELADA, 04 is of the non-eje type
        // N15, and 11 belongs to branch 15102.
        contrato("1510000003", 15101, "CANCELADA", "E15", 15011, 15001);
        contrato("1510000004", 15101, "ACTIVA", "N15", 15011, 15001);
        contrato("1510000005", 15101, "ACTIVA", "CH236", 15011, 15001);
        contrato("1510000011", 15102, "ACTIVA", "E15", 15012, 15002);
        // 01 has both F5 documents, D15A and D15B, so it reads Completo. 02 has only D15A and 07
        // has none, so both read Incompleto.
        row("bup_expediente_cuenta_contrato", "no_cuenta, id_tipo_documento", "1510000001", "D15A");
        row("bup_expediente_cuenta_contrato", "no_cuenta, id_tipo_documento", "1510000001", "D15B");
        row("bup_expediente_cuenta_contrato", "no_cuenta, id_tipo_documento", "1510000002", "D15A");

        // The lookup and create() must return these classes, so the report calls go through the
        // remote stubs.
        assertEquals(ConsultaReportesBancoSessionBean_hnbj78_HomeImpl_815_WLStub.class, home.getClass());
        assertEquals(ConsultaReportesBancoSessionBean_hnbj78_EOImpl_815_WLStub.class, reportes.getClass());
        assertEquals("15001,1510000001,CLIENTE UNO,PROM,VIG,E15,15101,F5,Completo;"
                + "15002,1510000002,CLIENTE DOS,PROM,VIG,E15,15101,F5,Incompleto;"
                + "15003,1510000007,CLIENTE TRES,PROM,VIG,E15,15101,F5,Incompleto;",
                reporte(reportes.obtenerInformacionContratosPorSucursal(15101)));
        assertEquals("15002,1510000011,CLIENTE DOS,PROM,VIG,E15,15102,F5,Incompleto;",
                reporte(reportes.obtenerInformacionContratosPorSucursal(15102)));
        // One row a promoter, whatever the accounts it serves; only executives who are employees.
        TreeSet promotores = new TreeSet();
        // Collected into a TreeSet so the assertion does not depend on the order datosPromotor
        // returns.
        for (Iterator it = reportes.datosPromotor(15101).iterator(); it.hasNext();) {
            Promotor promotor = (Promotor) it.next();
            promotores.add(promotor.getIdPersona() + "," + promotor.getNombre() + "," + promotor.getPuesto());
        }
        // 15003 is absent because it has no bup_empleado_ixe row; each promoter's puesto comes
        // from that table.
        assertEquals("[15001,PROMOTOR UNO,PROMOTOR, 15002,PROMOTOR DOS,GERENTE]", promotores.toString());
        assertEquals("QUINCE NORTE", reportes.descripcionSucursal(15101));
        // An unknown branch gives an empty string, not null.
        assertEquals("", reportes.descripcionSucursal(15109));
    }

    @Test
    void anAccountOpenedThroughTheStartShowsUpInItsBranchReport() throws Exception {
        // An eje product of company 1559, a holder with its RIM, and the executive's user at branch 1559.
        row("bup_persona_moral", "id_persona, razon_social", 1559, "BANCO 1559");
        // The catalog type CH2 and subtype 35 match cuentaBanco's acctType and classCode below;
        // the product is an eje with currency 1.
        row("bup_tipo_cuenta_contrato", "id_tipo_cuenta, descripcion, id_empresa, id_tipo_origen, id_subtipo_origen, es_eje,"
                + " apertura_paquete, id_moneda, maneja_tdd, maneja_chequera", "CH1559", "CHEQUES 1559", 1559, "CH2", "35", "S", "N", 1, "N", "N");
        row("bup_persona", "id_persona, nombre_corto, tipo_persona", 1559001, "ANA PEREZ", "PF");
        // The holder's RIM, under which the address is registered in Phoenix before the account is
        // opened.
        row("bup_persona_rim", "id_persona, rim_no, status", 1559001, 1559100, "ACTIVO");
        DireccionDto direccion = new DireccionDto();
        direccion.setRimNo(new Integer(1559100));
        direccion.setAddrId(new Integer(1));
        direccion.setAddressBasis("Permanent");
        direccion.setName1("ANA");
        ((PHXContratacionSessionHome) new InitialContext().lookup("ejb.PHXContratacionSessionRemoteHome")).create().registraDireccion(direccion);
        PersonaFisica persona = new PersonaFisica();
        persona.setIdPersona(1559001);
        persona.setRimNo(1559100);
        ClienteBancoPF cliente = new ClienteBancoPF();
        cliente.setIdPersona(new Integer(1559001));
        cliente.setRimNo(new Integer(1559100));
        // The user's person 1559900 becomes the executive in the report row, with type EJEBAN. Its
        // Phoenix executive sits at branch 1559, the branch the report is asked for.
        Usuario usuario = new Usuario();
        EjecutivoOrigen ejecutivo = new EjecutivoOrigen();
        ejecutivo.setIdOriginal(new Integer(1559));
        ejecutivo.setIdSucursal(new Integer(1559));
        ejecutivo.setIdSucOriginal("1559");
        HashMap empleado = new HashMap();
        empleado.put("PHO", ejecutivo);
        usuario.setIdEmpleado(empleado);
        usuario.setIdUsuario("U1559");
        usuario.setIdPersona(1559900);
        CuentaContrato contrato = new CuentaContrato();
        contrato.setProducto(((ConsultaCatalogosSessionHome) new InitialContext().lookup("ejb.ConsultaCatalogosSessionRemoteHome"))
                .create().obtenProducto("CH1559"));
        contrato.setIdTipoCuenta("CH1559");
        contrato.setDireccion(new Direccion());
        contrato.getDireccion().setIdDireccion(15590011);
        contrato.setTipoEnvioEdocta(new TipoEnvioEdocta());
        contrato.getTipoEnvioEdocta().setIdTipoEnvioEdocta("2");
        CuentaBancoEje cuentaBanco = new CuentaBancoEje();
        cuentaBanco.setAcctType("CH2");
        cuentaBanco.setClassCode(35);
        cuentaBanco.setRegimen("INDIVIDUAL");
        cuentaBanco.setNumFirmantes(new Integer(1));
        cuentaBanco.setEdoCtaFiscal(Boolean.FALSE);
        cuentaBanco.setTipoChequera(Boolean.FALSE);

        // registraCuentaBanco returns the new account number, which the expected report row
        // embeds.
        String cuenta = ((ContratacionProductoBancoSessionHome) new InitialContext().lookup("ejb.ContratacionProductoBancoSessionRemoteHome"))
                .create().registraCuentaBanco(persona, contrato, cliente, cuentaBanco, usuario, null, new Vector());
        // Listed once, with its holder and the user as its executive; the documentation status
        // hangs on company 1's "PF" check list, which other tests may fill.
        String fila = reporte(reportes.obtenerInformacionContratosPorSucursal(1559));
        // fila holds exactly one row, so cutting at its last comma drops only the documentation
        // status. The rest must match from the executive through person type PF.
        assertEquals("1559900," + cuenta + ",ANA PEREZ,EJEBAN,VIG,CH1559,1559,PF", fila.substring(0, fila.lastIndexOf(',')));
    }

    private static String reporte(List filas) {
        // Each row becomes nine comma-separated fields ending in ";", in the list's order; an
        // empty list gives "".
        StringBuffer texto = new StringBuffer();
        for (Iterator it = filas.iterator(); it.hasNext();) {
            ReporteSucursal r = (ReporteSucursal) it.next();
            texto.append(r.getIdPersona()).append(',').append(r.getNoCuenta()).append(',').append(r.getNombreCliente())
                    .append(',').append(r.getTipoEjecutivo()).append(',').append(r.getStatusEjecutivo()).append(',')
                    .append(r.getIdTipoCuenta()).append(',').append(r.getIdSucursal()).append(',')
                    .append(r.getTipoPersona()).append(',').append(r.getStatusDocumentacion()).append(';');
        }
        return texto.toString();
    }

    @Test
    void documentationIsCompleteWhenEachHolderDocumentIsInThePersonTheAccountOrAsProofOfAddress() throws Exception {
        // Person 15021 has D15A among its documents, D15B in account 1510000021's file, and COMDOM
        // on its address: all three M5 holder documents.
        row("bup_persona_documento_tmp", "id_persona, id_tipo_documento", 15021, "D15A");
        row("bup_expediente_cuenta_contrato", "no_cuenta, id_tipo_documento", "1510000021", "D15B");
        row("bup_direccion", "id_direccion, id_persona, id_tipo_documento", 15021, 15021, "COMDOM");
        // Person 15022 has D15A among its documents but only D15B on its address, so nothing
        // supplies COMDOM.
        row("bup_persona_documento_tmp", "id_persona, id_tipo_documento", 15022, "D15A");
        row("bup_direccion", "id_direccion, id_persona, id_tipo_documento", 15022, 15022, "D15B");

        // M5 against company 1's TIT list: D15A, D15B and COMDOM are each found somewhere, giving
        // true.
        assertTrue(reportes.estatusDocumentacion(15021, "1510000021", "M5"));
        // The account's file is the account's own; an address document counts only as proof of address.
        assertFalse(reportes.estatusDocumentacion(15021, "1510000022", "M5"));
        // Even with account 21's file supplying D15B, 15022 still lacks COMDOM, because its D15B
        // on an address is not proof of address.
        assertFalse(reportes.estatusDocumentacion(15022, "1510000021", "M5"));
    }
}
