/*
 * Tests the session bean that ties persons to accounts in the roles TIT, COT, FIR and BEN: bank
 * checking accounts opened through the PHX connector, and brokerage contracts opened through the
 * brokerage service. Setup deploys the server, creates four beans through JNDI, builds one user
 * whose PHO employee entry carries branch 13, seeds roles, contact types and one identification
 * document, and starts a GreenMail SMTP server on the host and port named in correo.properties.
 * The helpers write rows directly through OracleConnection and read them back as "a,b;c,d;"
 * strings. The tests check refusals by their message, the relations read back through the query
 * bean, and what reached PHX, the brokerage and the mail server.
 */
package com.lormenia.contratacion.bup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.EjecutivoOrigen;
import com.lormenia.bean.bup.Empresa;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.bean.contratacion.AltaCuentaTdDto;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.excepcion.FaltaInfGeneralException;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceHome;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSession;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSessionHome;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.ods.dto.RegisterHolderContractDto;
import com.lormenia.sql.OracleConnection;

import jakarta.mail.internet.MimeMessage;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** Relating persons to bank and broker accounts, as a client reaches it: the start, JNDI, create(), the calls. */
class RegistroRelacionCuentaPersonaSessionTest {

    /**
     * Declared final but filled in during setup, then shared by every call in every test.
     */
    private static final Usuario USUARIO = new Usuario();
    /**
     * Passed to each brokerage call and also set on USUARIO, so both paths carry the same ticket.
     */
    private static final String TICKET = "T13";
    private static RegistroRelacionCuentaPersonaSession relaciones;
    private static ConsultaRelacionesCuentaSession consulta;
    private static PHXConsultasSession phoenix;
    private static BrokeragehouseService operadora;
    /** The mail server is not this project's: it runs here on the host and port that correo.properties names. */
    private static GreenMail correo;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        Context context = new InitialContext();
        relaciones = ((RegistroRelacionCuentaPersonaSessionHome) context.lookup("ejb.RegistroRelacionCuentaPersonaSessionRemoteHome")).create();
        consulta = ((ConsultaRelacionesCuentaSessionHome) context.lookup("ejb.ConsultaRelacionesCuentaSessionRemoteHome")).create();
        phoenix = ((PHXConsultasSessionHome) context.lookup("ejb.PHXConsultasSessionRemoteHome")).create();
        operadora = ((BrokeragehouseServiceHome) context.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome")).create();
        // Branch 13 here is the id_sucursal that the bank origin contract is checked for.
        EjecutivoOrigen ejecutivo = new EjecutivoOrigen();
        ejecutivo.setIdOriginal(new Integer(1301));
        ejecutivo.setIdSucursal(new Integer(13));
        HashMap empleos = new HashMap();
        // The key "PHO" matches the sistema_origen written for bank relations.
        empleos.put("PHO", ejecutivo);
        USUARIO.setIdEmpleado(empleos);
        USUARIO.setIdUsuario("REL13");
        USUARIO.setTicket(TICKET);
        String[][] roles = {{"TIT", "TITULAR"}, {"COT", "COTITULAR"}, {"FIR", "FIRMANTE"}, {"BEN", "BENEFICIARIO"}};
        for (String[] rol : roles) {
            // MERGE keyed on id_rol inserts or updates, so seeding a role that already exists does
            // not fail on a duplicate key.
            sql("merge into bup_rol (id_rol, descripcion) key (id_rol) values (?, ?)", rol[0], rol[1]);
        }
        for (String tipo : new String[] {"1", "3", "4"}) {
            sql("merge into bup_tipo_medio_contacto (id_tipo_medcon) key (id_tipo_medcon) values (?)", tipo);
        }
        // ID133 is the identification type every person built by fisica carries.
        row("bup_documento_tmp", "id_tipo_documento, id_documento, vigencia_unidad, vigencia_valor", "COMIDEMX", "ID133", "A", 10);
        Properties conf = new Properties();
        conf.load(RegistroRelacionCuentaPersonaSessionTest.class.getResourceAsStream("/correo.properties"));
        // ServerSetup takes port, host and protocol in that order; the server must listen exactly
        // where correo.properties points, for the bean's mail to arrive here.
        correo = new GreenMail(new ServerSetup(Integer.parseInt(conf.getProperty("mail.smtp.port")), conf.getProperty("mail.smtp.host"), "smtp"));
        // Started before any test, so getReceivedMessages later counts every message sent during
        // the class run.
        correo.start();
    }

    @AfterAll
    static void stop() {
        correo.stop();
    }

    /**
     * Each call opens a connection and closes it in finally, even when the statement throws;
     * values are bound by position starting at 1, as JDBC counts.
     */
    private static void sql(String statement, Object... values) throws Exception {
        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            PreparedStatement ps = conn.prepareStatement(statement);
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        } finally {
            conn.close();
        }
    }

    private static void row(String table, String columns, Object... values) throws Exception {
        // Builds one placeholder per value, so three values give "(?, ?, ?)"; at least one value
        // is required, because repeat(-1) throws IllegalArgumentException.
        sql("insert into " + table + " (" + columns + ") values (?" + ", ?".repeat(values.length - 1) + ")", values);
    }

    /**
     * Joins a row's columns with "," and ends each row with ";", so "COT,13302,PHO;" is one row
     * and an empty result is ""; a SQL null prints as "null".
     */
    private static String query(String select, Object... values) throws Exception {
        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            PreparedStatement ps = conn.prepareStatement(select);
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ResultSet rs = ps.executeQuery();
            StringBuffer rows = new StringBuffer();
            while (rs.next()) {
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    rows.append(i > 1 ? "," : "").append(rs.getString(i));
                }
                rows.append(';');
            }
            return rows.toString();
        } finally {
            conn.close();
        }
    }

    /** A natural person with all the data a relation asks for, a complete fiscal address (its id is the person's) and, unless 0, a RIM. */
    private static void fisica(int id, String nombre, int rim) throws Exception {
        // Every person gets the same RFC and country; only the id and name vary.
        row("bup_persona", "id_persona, tipo_persona, id_pais, rfc", id, "PF", 48, "SOSA800101AB1");
        // These are the fields whose absence the bank refusal lists: birth date, identification
        // type, identification number and issue date.
        row("bup_persona_fisica", "id_persona, nombre, paterno, materno, fecha_nacimiento, id_tipo_identifica, no_identificacion, fecha_expide_ident",
                id, nombre, "SOSA", "LARA", java.sql.Date.valueOf("1980-01-01"), "ID133", "IFE" + id, java.sql.Date.valueOf("2022-06-15"));
        // The address id equals the person id, which lets tests point an account's statement
        // address at a person by its id.
        row("bup_direccion", "id_direccion, id_persona, status, es_fiscal, calle_y_numero, colonia, codigo_postal, delegacion_municipio, entidad_federativa",
                id, id, "ACTIVO", "S", "REFORMA 13", "CENTRO", "06000", "CUAUHTEMOC", "DF");
        // Passing 0 leaves the person without a RIM, as the beneficiaries are built.
        if (rim != 0) {
            row("bup_persona_rim", "id_persona, rim_no, status", id, rim, "ACTIVO");
        }
    }

    /** A Phoenix checking account of the given signatures and regime, in the BUP with its holder at 60%. */
    private static String cuentaBanco(int titular, int firmas, String regimen) throws Exception {
        // The holder's RIM is its own person id.
        fisica(titular, "TITULAR", titular);
        AltaCuentaTdDto alta = new AltaCuentaTdDto();
        alta.setAcctType("CHQ");
        alta.setClassCode(new Integer(133));
        alta.setRimNo(new Integer(titular));
        alta.setActivar("S");
        alta.setRegimenCta(regimen);
        alta.setNumFirmas(new Integer(firmas));
        // PHX assigns the account number; the BUP rows below are filed under it.
        String noCuenta = phoenix.PHX_altaCuentaTd(alta, null).getAcctNo();
        // The BUP account carries the RIM and the regime, which the signature and
        // individual-account checks depend on.
        row("bup_cuenta_contrato", "no_cuenta, status, rim_no, regimen", noCuenta, "ACTIVA", titular, regimen);
        // The holder takes 60, leaving 40 to share, the figure the participation refusal names.
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status, participacion, tipo_firma", noCuenta, titular, "TIT", "VIG", 60, "IND");
        return noCuenta;
    }

    /** A brokerage contract (number and check digit) of the promoter, in the BUP too, and its client. */
    private static ClienteOperadora contrato(int numero, int digito, String regimen) throws Exception {
        // The BUP account number is the contract number followed by its check digit: 133001 and 7
        // give "1330017".
        RegisterHolderContractDto alta = new RegisterHolderContractDto();
        alta.setCbAccountNo(new Integer(numero));
        alta.setCheckerDigit(new Integer(digito));
        alta.setDocumentationSituation(new Integer(1));
        operadora.OPEF_AltaContratoTitular(TICKET, alta);
        // A null regime produces the contract that the missing-regime refusal is tested with.
        row("bup_cuenta_contrato", "no_cuenta, status, regimen", "" + numero + digito, "ACTIVA", regimen);
        ClienteOperadora cliente = new ClienteOperadora();
        cliente.setNoContrato("" + numero + digito);
        cliente.setPromotor("P13");
        cliente.setSituacionDocumentacion(Boolean.TRUE);
        return cliente;
    }

    /**
     * Builds just the parts of an account the bean is given: its number, company and account type.
     */
    private static CuentaContrato cuenta(String noCuenta, int empresa, String tipoCuenta) {
        Empresa compania = new Empresa();
        compania.setIdEmpresa(empresa);
        Producto producto = new Producto();
        producto.setEmpresa(compania);
        producto.setIdTipoCuenta(tipoCuenta);
        CuentaContrato cuenta = new CuentaContrato();
        cuenta.setNoCuenta(noCuenta);
        cuenta.setProducto(producto);
        return cuenta;
    }

    private static RelacionCuentaPersona relacion(CuentaContrato cuenta, int persona, String rol, int participacion, String firma) {
        RelacionCuentaPersona relacion = new RelacionCuentaPersona();
        relacion.setCuenta(cuenta);
        relacion.setIdPersona(persona);
        relacion.setIdRol(rol);
        relacion.setParticipacion(participacion);
        relacion.setTipoFirma(firma);
        return relacion;
    }

    /**
     * Shorthand for a bank checking account of company 1 and type "CHQ".
     */
    private static RelacionCuentaPersona banco(String noCuenta, int persona, String rol, int participacion, String firma) {
        return relacion(cuenta(noCuenta, 1, "CHQ"), persona, rol, participacion, firma);
    }

    /** A brokerage relation with the documents delivered (A to E, or null) and its juridical data. */
    private static RelacionCuentaPersona documentada(RelacionCuentaPersona relacion, String acta, String... documentos) {
        // Reads indexes 0 to 4, so five document values must be passed or
        // ArrayIndexOutOfBoundsException is thrown; a null stands for a document not delivered.
        relacion.setEntregaIdenficacionOperadora(documentos[0]);
        relacion.setEntregaComprobanteNacionalidadOperadora(documentos[1]);
        relacion.setEntregaRfcOperadora(documentos[2]);
        relacion.setEntregaContratoFirmadoOperadora(documentos[3]);
        relacion.setEntregaTarjetaFirmaOperadora(documentos[4]);
        // The birth certificate and official document are marked "S", passport, military card and
        // migratory form "N".
        relacion.setNoActaNacimiento(acta);
        relacion.setStatusActaNacimientoOperadora("S");
        relacion.setNoDocumentoOficial("IFE133");
        relacion.setStatusDocumentoOficialOperadora("S");
        relacion.setNoPasaporte("PAS133");
        relacion.setStatusPasaporteOperadora("N");
        relacion.setNoCartilla("");
        relacion.setStatusCartillaOperadora("N");
        relacion.setNoFormaMigratoria("");
        relacion.setStatusFormaMigratoriaOperadora("N");
        relacion.setPais("MEXICO");
        relacion.setStatusPaisOperadora("S");
        return relacion;
    }

    /**
     * Registers with no folio argument and returns the refusal's message; the test fails if no
     * ContratacionException is thrown.
     */
    private static String falla(RelacionCuentaPersona relacion, ClienteOperadora cliente) {
        return assertThrows(ContratacionException.class, () -> relaciones.registraRelacionCuentaPersona(relacion, USUARIO, cliente, null)).getMessage();
    }

    /**
     * Lists role, person, participation and signature type per relation, in the order the query
     * bean returns them, which is not the order of registration.
     */
    private static String resumen(List lista) {
        StringBuffer texto = new StringBuffer();
        for (Object o : lista) {
            RelacionCuentaPersona r = (RelacionCuentaPersona) o;
            texto.append(r.getIdRol()).append(' ').append(r.getIdPersona()).append(' ').append(r.getParticipacion()).append(' ').append(r.getTipoFirma()).append(';');
        }
        return texto.toString();
    }

    private static String documentos(RelacionCuentaPersona r) {
        // The certificate number and its status are joined with no space: "ACTA133" comes back
        // padded to fourteen characters (seven spaces), "ACTA134B" with six.
        return r.getEntregaIdenficacion() + " " + r.getEntregaComprobanteNacionalidad() + " " + r.getEntregaRfc() + " " + r.getEntregaContratoFirmado()
                + " " + r.getEntregaTarjetaFirma() + " " + r.getNoActaNacimiento() + r.getStatusActaNacimiento();
    }

    @Test
    void personsRelatedToABankAccountComeBackWithTheirRoles() throws Exception {
        String cuenta = cuentaBanco(13301, 3, "MANCOMUNADA");
        fisica(13302, "LUIS", 13302);
        fisica(13303, "ANA", 13303);
        fisica(13304, "EVA", 0);

        // Bank relations pass no brokerage client and no fourth argument.
        relaciones.registraRelacionCuentaPersona(banco(cuenta, 13302, "COT", 30, "MAN"), USUARIO, null, null);
        relaciones.registraRelacionCuentaPersona(banco(cuenta, 13303, "FIR", 0, "IND"), USUARIO, null, null);
        relaciones.registraRelacionCuentaPersona(banco(cuenta, 13304, "BEN", 100, null), USUARIO, null, null);

        // Read back holder first, then signer, cotitular and beneficiary, whatever the order of
        // registration.
        assertEquals("TIT 13301 60 IND;FIR 13303 0 IND;COT 13302 30 MAN;BEN 13304 100 null;", resumen(consulta.obtenRelacionesCuenta(cuenta(cuenta, 1, "CHQ"))));
        // Holders and signers are known in Phoenix by their RIM, the beneficiary by the participant Phoenix gave it.
        assertEquals("COT,13302,PHO;FIR,13303,PHO;", query("select rol_origen, llave_origen, sistema_origen from bup_persona_origen where relacion_titular = ? and rol_origen <> 'BEN' order by rol_origen", cuenta));
        // The origin contract names the first person related, 13302, and branch 13 from USUARIO.
        assertEquals("13302,13;", query("select id_persona, id_sucursal from bup_origen_contrato where no_cuenta = ?", cuenta));
    }

    @Test
    void aBankAccountRefusesWhatItsSignaturesRegimeAndSharesDoNotAllow() throws Exception {
        String cuenta = cuentaBanco(13311, 2, "MANCOMUNADA");
        fisica(13312, "OMAR", 13312);
        fisica(13313, "RUTH", 13313);
        fisica(13314, "JOSE", 13314);
        // Only name fields are filled, so the data fisica adds is missing.
        row("bup_persona", "id_persona, tipo_persona, id_pais", 13315, "PF", 48);
        row("bup_persona_fisica", "id_persona, nombre, paterno, materno", 13315, "SIN", "DATOS", "LARA");

        // Worked case: the holder's 60 leaves 100 - 60 = 40, so 50 is refused.
        assertEquals("EL PORCENTAJE DE PARTICIPACION DISPONIBLE PARA ASIGNAR A LA NUEVA RELACION ES DE 40", falla(banco(cuenta, 13312, "COT", 50, null), null));
        assertEquals("EL PORCENTAJE DE PARTICIPACIÓN PARA LA RELACIÓN DEBE SER MAYOR O IGUAL A CERO, FAVOR DE VERIFICAR.", falla(banco(cuenta, 13312, "COT", -1, null), null));
        FaltaInfGeneralException sinDatos = assertThrows(FaltaInfGeneralException.class,
                () -> relaciones.registraRelacionCuentaPersona(banco(cuenta, 13315, "COT", 0, null), USUARIO, null, null));
        assertEquals("Debe ingresar los datos que se indican: [Fecha de nacimiento, Tipo de identificación, Número de identificación, Fecha de expedición de la identificación]",
                sinDatos.getMessage());
        // 40 is exactly what is left, so it is accepted.
        relaciones.registraRelacionCuentaPersona(banco(cuenta, 13312, "COT", 40, "MAN"), USUARIO, null, null);
        // Two signatures: the holder and the cotitular have them.
        assertEquals("EL NÚMERO TOTAL DE FIRMAS PERMITIDAS PARA LA CUENTA HA SIDO CUBIERTO 2", falla(banco(cuenta, 13313, "COT", 0, null), null));
        // A signer is accepted with the signature count already reached.
        relaciones.registraRelacionCuentaPersona(banco(cuenta, 13314, "FIR", 0, "IND"), USUARIO, null, null);
        assertEquals("LA PERSONA QUE SELECCIONÓ YA SE ENCUENTRA REGISTRADA COMO FIRMANTE PARA LA CUENTA " + cuenta, falla(banco(cuenta, 13314, "FIR", 0, "IND"), null));
        // A second account with its own holder, regime "Individual".
        String individual = cuentaBanco(13316, 3, "Individual");
        assertEquals("PARA TIPOS DE CUENTA INDIVIDUAL NO ES POSIBLE ALMACENAR MÁS DE UNA RELACION DEL TIPO TITULAR O COTITULAR, FAVOR DE VERIFICAR.",
                falla(banco(individual, 13313, "COT", 0, null), null));

        // Refused relations left nothing behind.
        assertEquals("TIT 13311 60 IND;FIR 13314 0 IND;COT 13312 40 MAN;", resumen(consulta.obtenRelacionesCuenta(cuenta(cuenta, 1, "CHQ"))));
        assertEquals("TIT 13316 60 IND;", resumen(consulta.obtenRelacionesCuenta(cuenta(individual, 1, "CHQ"))));
    }

    @Test
    void aBankRelationIsChangedAndRemovedInPhoenixAndTheBup() throws Exception {
        String cuenta = cuentaBanco(13321, 3, "MANCOMUNADA");
        fisica(13322, "RAUL", 13322);
        fisica(13323, "IRMA", 0);
        relaciones.registraRelacionCuentaPersona(banco(cuenta, 13322, "COT", 20, "IND"), USUARIO, null, null);
        relaciones.registraRelacionCuentaPersona(banco(cuenta, 13323, "BEN", 100, null), USUARIO, null, null);

        // The change list is matched to the existing cotitular: 20 becomes 40 and the signature
        // type becomes MAN.
        relaciones.modificaRelacionCuentaPersona(new ArrayList(Arrays.asList(banco(cuenta, 13322, "COT", 40, "MAN"))), USUARIO);
        assertEquals("TIT 13321 60 IND;COT 13322 40 MAN;BEN 13323 100 null;", resumen(consulta.obtenRelacionesCuenta(cuenta(cuenta, 1, "CHQ"))));
        // With the holder at 60, a cotitular at 70 alone passes 100.
        ContratacionException demasiado = assertThrows(ContratacionException.class, () -> relaciones.modificaRelacionCuentaPersona(
                new ArrayList(Arrays.asList(banco(cuenta, 13322, "COT", 70, "MAN"), banco(cuenta, 13323, "BEN", 40, null))), USUARIO));
        assertEquals("LA SUMA DE LAS PARTICIPACIONES DEBE SER MENOR O IGUAL A 100", demasiado.getMessage());

        // The account's statements go to the cotitular's address: he stays until that changes.
        sql("update bup_cuenta_contrato set id_direccion_edocta = 13322 where no_cuenta = ?", cuenta);
        ContratacionException notifica = assertThrows(ContratacionException.class,
                () -> relaciones.eliminaRelacionCuentaPersona(banco(cuenta, 13322, "COT", 40, "MAN"), USUARIO, "PHO", null));
        assertTrue(notifica.getMessage().startsWith("NO ES POSIBLE ELIMINAR EL COTITULAR"), notifica.getMessage());
        // Back at the holder's address, the deletion goes through.
        sql("update bup_cuenta_contrato set id_direccion_edocta = 13321 where no_cuenta = ?", cuenta);
        relaciones.eliminaRelacionCuentaPersona(banco(cuenta, 13322, "COT", 40, "MAN"), USUARIO, "PHO", null);
        relaciones.eliminaRelacionCuentaPersona(banco(cuenta, 13323, "BEN", 100, null), USUARIO, "PHO", null);

        assertEquals("TIT 13321 60 IND;", resumen(consulta.obtenRelacionesCuenta(cuenta(cuenta, 1, "CHQ"))));
        // Removing both relations removed their origin rows too.
        assertEquals("", query("select id_persona from bup_persona_origen where relacion_titular = ?", cuenta));
        // Phoenix no longer holds the cotitular as a holder of the account.
        ContratacionException fuera = assertThrows(ContratacionException.class,
                () -> relaciones.modificaRelacionCuentaPersona(new ArrayList(Arrays.asList(banco(cuenta, 13322, "COT", 10, "MAN"))), USUARIO));
        // The failure comes from the lookup of the person for the account.
        assertTrue(fuera.getMessage().startsWith("NO SE PUDO OBTENER LA PERSONA"), fuera.getMessage());
    }

    @Test
    void aNaturalPersonsSignerIsRemovedFromTheBankAsAHolder() throws Exception {
        // A three-signature account whose holder is also RIM 262001.
        String cuenta = cuentaBanco(262001, 3, "MANCOMUNADA");
        fisica(262002, "NORA", 262002);
        relaciones.registraRelacionCuentaPersona(banco(cuenta, 262002, "FIR", 0, "IND"), USUARIO, null, null);
        // Phoenix holds the signer as a holder of the account, so her relation can be changed there.
        relaciones.modificaRelacionCuentaPersona(new ArrayList(Arrays.asList(banco(cuenta, 262002, "FIR", 0, "MAN"))), USUARIO);

        relaciones.eliminaRelacionCuentaPersona(banco(cuenta, 262002, "FIR", 0, "MAN"), USUARIO, "PHO", null);

        assertEquals("TIT 262001 60 IND;", resumen(consulta.obtenRelacionesCuenta(cuenta(cuenta, 1, "CHQ"))));
        ContratacionException fuera = assertThrows(ContratacionException.class,
                () -> relaciones.modificaRelacionCuentaPersona(new ArrayList(Arrays.asList(banco(cuenta, 262002, "FIR", 0, "IND"))), USUARIO));
        // The RIM in the message equals the signer's person id, as fisica sets it.
        assertTrue(fuera.getMessage().contains("El RIM 262002 no es titular de la cuenta " + cuenta), fuera.getMessage());
    }

    @Test
    void personsRelatedToABrokerContractReachTheBrokerage() throws Exception {
        // Contract 133001 with check digit 7, that is account "1330017".
        ClienteOperadora cliente = contrato(133001, 7, "MANCOMUNADA");
        CuentaContrato cuenta = cuenta("1330017", 6, "OPE10");
        fisica(13331, "PIA", 0);
        fisica(13332, "LEO", 0);
        fisica(13333, "SOL", 0);
        // Folio "0000133001" is the contract number padded with zeros to ten characters; it starts
        // as "Asignado".
        row("fan_inventario", "id_folio, status", "0000133001", "Asignado");

        relaciones.registraRelacionCuentaPersona(relacion(cuenta, 13331, "TIT", 50, "IND"), USUARIO, cliente, null);
        RelacionCuentaPersona cotitular = documentada(relacion(cuenta, 13332, "COT", 30, "MAN"), "ACTA133", "A", "B", "C", "D", "E");
        // The extra argument 133001 ties the folio to this cotitular, which is why it reads
        // "Entregado" and 13332 afterwards.
        relaciones.registraRelacionCuentaPersona(cotitular, USUARIO, cliente, null, new Integer(133001));
        relaciones.registraRelacionCuentaPersona(relacion(cuenta, 13333, "BEN", 100, null), USUARIO, cliente, null);

        assertEquals("TIT 13331 50 IND;COT 13332 30 MAN;BEN 13333 100 null;", resumen(consulta.obtenRelacionesCuenta(cuenta)));
        // Each role's origin key ends in 1, the consecutive obtieneConsecutivoRelacion returns for
        // the cotitular.
        assertEquals("BEN,OPEBEN1;COT,OPECOT1;TIT,OPETIT1;", query("select rol_origen, relacion_titular from bup_persona_origen where llave_origen = '1330017' order by rol_origen"));
        assertEquals(1, relaciones.obtieneConsecutivoRelacion(cotitular, "OPE").intValue());
        // Contract and consecutive are passed as Integers: 1330017 and 1.
        assertEquals("true true true true true ACTA133       true", documentos(consulta.obtenRelacionAs400(new Integer(1330017), new Integer(1), USUARIO)));
        // 100 is the percentage of the beneficiary registered above.
        assertEquals(100, operadora.OPEF_ConsultaInformacionCotitular(TICKET, new Integer(1330017), new Integer(3), new Integer(1)).getBenefitPercent().intValue());
        // The cotitular came without complete documentation: the contract's is no longer complete.
        assertEquals(2, operadora.OPEF_ConsultaInformacionTitular(TICKET, new Integer(1330017)).getStatusDocumentacion().intValue());
        assertEquals("Entregado,13332;", query("select status, id_persona from fan_inventario where id_folio = '0000133001'"));

        row("bup_persona", "id_persona, tipo_persona, id_pais", 13334, "PF", 48);
        row("bup_persona_fisica", "id_persona, nombre, paterno, materno", 13334, "SIN", "DATOS", "LARA");
        // For a brokerage contract, missing person data gives a general message instead of the
        // list the bank path throws.
        assertEquals("La persona no tiene la información suficiente para desempeñar el rol solicitado", falla(relacion(cuenta, 13334, "BEN", 0, null), cliente));
        ClienteOperadora sinRegimen = contrato(133002, 4, null);
        assertEquals("EL CONTRATO O CUENTA NO TIENE EL RÉGIMEN EN LA BUP, POR FAVOR INDÍQUELO EN LA SECCIÓN DE MODIFICACIÓN",
                falla(relacion(cuenta("1330024", 6, "OPE10"), 13332, "COT", 0, null), sinRegimen));
        // The refused cotitular left nothing on the second contract.
        assertEquals("", resumen(consulta.obtenRelacionesCuenta(cuenta("1330024", 6, "OPE10"))));
        // A relation the brokerage refuses is reported as a failure.
        row("bup_cuenta_contrato", "no_cuenta, status, regimen", "2642017", "ACTIVA", "MANCOMUNADA");
        ClienteOperadora soloEnLaBup = new ClienteOperadora();
        soloEnLaBup.setNoContrato("2642017");
        // Worked case: the BUP account "2642017" minus its check digit is contract 264201; the
        // bracketed text is the brokerage's own error.
        assertEquals("ERROR AL REGISTRAR LA RELACION EN LA OPERADORA [El contrato 264201 no existe en la casa de bolsa]",
                falla(relacion(cuenta("2642017", 6, "OPE10"), 13333, "BEN", 100, null), soloEnLaBup));
    }

    @Test
    void aBrokerRelationIsChangedAndRemovedInTheBrokerage() throws Exception {
        ClienteOperadora cliente = contrato(133003, 1, "MANCOMUNADA");
        CuentaContrato cuenta = cuenta("1330031", 6, "OPE10");
        fisica(13341, "TITO", 0);
        // The holder is inserted directly at 50, without going through the bean.
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status, participacion, tipo_firma", "1330031", 13341, "TIT", "VIG", 50, "IND");
        fisica(13342, "ALMA", 0);
        fisica(13343, "NOE", 0);
        fisica(13344, "GIL", 0);
        // Only identification and RFC are delivered; the other three are null.
        relaciones.registraRelacionCuentaPersona(documentada(relacion(cuenta, 13342, "COT", 30, "IND"), "ACTA134", "A", null, "C", null, null), USUARIO, cliente, null);
        relaciones.registraRelacionCuentaPersona(relacion(cuenta, 13343, "BEN", 50, null), USUARIO, cliente, null);

        relaciones.modificaInformacionRelacionPersona(documentada(relacion(cuenta, 13342, "COT", 40, "MAN"), "ACTA134B", "A", "B", "C", "D", "E"), USUARIO, cliente);
        // After the change all five documents read back true and the certificate is the new one.
        assertEquals("true true true true true ACTA134B      true", documentos(consulta.obtenRelacionAs400(new Integer(1330031), new Integer(1), USUARIO)));
        ContratacionException demasiado = assertThrows(ContratacionException.class,
                () -> relaciones.modificaInformacionRelacionPersona(documentada(relacion(cuenta, 13342, "COT", 60, "MAN"), "ACTA134B", "A", "B", "C", "D", "E"), USUARIO, cliente));
        // Worked case: 100 minus the holder's 50 is the 50 named; asking 60 is refused.
        assertEquals("EL PORCENTAJE DISPONIBLE PARA ASIGNAR DEBE SER MENOR O IGUAL A 50, VERIFIQUE POR FAVOR.", demasiado.getMessage());
        // Changes only the beneficiary's percentage, 50 to 80, and the brokerage reads 80 as well.
        relaciones.modificaProcentajesRelacionPersona(new ArrayList(Arrays.asList(relacion(cuenta, 13343, "BEN", 80, null))), USUARIO, cliente);
        assertEquals("TIT 13341 50 IND;COT 13342 40 MAN;BEN 13343 80 null;", resumen(consulta.obtenRelacionesCuenta(cuenta)));
        assertEquals(80, operadora.OPEF_ConsultaInformacionCotitular(TICKET, new Integer(1330031), new Integer(3), new Integer(1)).getBenefitPercent().intValue());

        relaciones.eliminaRelacionCuentaPersona(relacion(cuenta, 13342, "COT", 40, "MAN"), USUARIO, "OPE", cliente);
        assertEquals("TIT 13341 50 IND;BEN 13343 80 null;", resumen(consulta.obtenRelacionesCuenta(cuenta)));
        // After removal the brokerage holds neither data nor documentation under consecutive 1.
        assertNull(operadora.OPEF_ConsultaInformacionCotitular(TICKET, new Integer(1330031), new Integer(1), new Integer(1)));
        assertNull(operadora.OPEF_ConsultaDocumentacion(TICKET, new Integer(1330031), new Integer(1)));
        // Only the beneficiary's origin row remains.
        assertEquals("BEN,OPEBEN1;", query("select rol_origen, relacion_titular from bup_persona_origen where llave_origen = '1330031'"));
        // A signer (an agent in the brokerage) takes the place the cotitular left.
        relaciones.registraRelacionCuentaPersona(documentada(relacion(cuenta, 13344, "FIR", 0, "MAN"), "ACTA134F", "A", "B", "C", "D", "E"), USUARIO, cliente, null);
        // The signer is listed in its role, yet the brokerage reads it back under consecutive 1.
        assertEquals("TIT 13341 50 IND;FIR 13344 0 MAN;BEN 13343 80 null;", resumen(consulta.obtenRelacionesCuenta(cuenta)));
        // Unlike the cotitular, the signer's fifth document reads back false, though "E" was
        // passed.
        assertEquals("true true true true false ACTA134F      true", documentos(consulta.obtenRelacionAs400(new Integer(1330031), new Integer(1), USUARIO)));
    }

    @Test
    void aCotitularAndAnAgentOfOneBrokerContractBothKeepTheirJuridicalDataAtTheBrokerage() throws Exception {
        ClienteOperadora cliente = contrato(230102, 8, "MANCOMUNADA");
        CuentaContrato cuenta = cuenta("2301028", 6, "OPE10");
        fisica(230121, "IVAN", 0);
        fisica(230122, "LUZ", 0);
        // Each is the first of its role: both go to the brokerage under consecutive 1.
        relaciones.registraRelacionCuentaPersona(documentada(relacion(cuenta, 230121, "COT", 30, "MAN"), "ACTA2301", "A", "B", "C", "D", "E"), USUARIO, cliente, null);
        relaciones.registraRelacionCuentaPersona(documentada(relacion(cuenta, 230122, "FIR", 0, "MAN"), "ACTA2302", "A", "B", "C", "D", "E"), USUARIO, cliente, null);
        // Consecutive 1 reads the cotitular's data while both are registered.
        assertEquals("true true true true true ACTA2301      true", documentos(consulta.obtenRelacionAs400(new Integer(2301028), new Integer(1), USUARIO)));
        // With the cotitular gone, the agent's are what the brokerage holds under that consecutive.
        relaciones.eliminaRelacionCuentaPersona(relacion(cuenta, 230121, "COT", 30, "MAN"), USUARIO, "OPE", cliente);
        // Removing the cotitular leaves the signer's data, with its fifth document false.
        assertEquals("true true true true false ACTA2302      true", documentos(consulta.obtenRelacionAs400(new Integer(2301028), new Integer(1), USUARIO)));
    }

    @Test
    void theHolderIsMailedWhenABeneficiaryToTransferIsRegistered() throws Exception {
        // The account has neither RIM nor regime; it belongs to company 3, type "CAM10".
        row("bup_cuenta_contrato", "no_cuenta, status", "1330301", "ACTIVA");
        CuentaContrato cuenta = cuenta("1330301", 3, "CAM10");
        fisica(13351, "TERE", 0);
        fisica(13352, "ANA", 0);
        fisica(13353, "BETO", 0);
        fisica(13354, "CIRO", 0);
        // The holder 13351 has two contact means, of types 3 and 4; the mail checked below went to
        // the type 4 address.
        row("bup_medio_contacto", "id_medio, id_persona, id_tipo_medcon, valor", 13351, 13351, "3", "casa13@correo.example");
        row("bup_medio_contacto", "id_medio, id_persona, id_tipo_medcon, valor", 13352, 13351, "4", "trabajo13@correo.example");
        RelacionCuentaPersona beneficiario = relacion(cuenta, 13352, "BENT", 60, null);
        beneficiario.setNombre("ANA SOSA LARA");

        // Takes the relation, the holder's person id and the user; the holder is the one who is
        // mailed.
        relaciones.registraBeneficiarioTrans(beneficiario, 13351, USUARIO);

        // Every message received since the mail server started; this test is the only one that
        // sends.
        MimeMessage[] correos = correo.getReceivedMessages();
        assertEquals(1, correos.length);
        assertEquals("remitente@correo.example trabajo13@correo.example Registro de Beneficiario",
                correos[0].getFrom()[0] + " " + correos[0].getAllRecipients()[0] + " " + correos[0].getSubject());
        // getContent() returns the plain-text body as a String, so it compares directly.
        assertEquals("Se registró a la persona ANA SOSA LARA como 'Beneficiario a Quien Transfiere', de su cuenta IXE Cambios 1330301", correos[0].getContent());
        // A holder with no contact means gets no mail; the beneficiary is registered all the same.
        RelacionCuentaPersona otro = relacion(cuenta, 13353, "BENT", 40, null);
        otro.setNombre("BETO SOSA LARA");
        // Holder 13354 has no contact means, so the mail fails and the call throws after
        // registering.
        ContratacionException sinCorreo = assertThrows(ContratacionException.class, () -> relaciones.registraBeneficiarioTrans(otro, 13354, USUARIO));
        assertEquals("Se registró a la persona, pero hubo un error al mandar el mail al Titular de la cuenta. [La persona no tiene medios de contacto]", sinCorreo.getMessage());
        // Still the single message from the first registration.
        assertEquals(1, correo.getReceivedMessages().length);
        // Both beneficiaries stay registered, VIG at 60 and 40, including the one whose mail
        // failed.
        assertEquals("13352,60,VIG;13353,40,VIG;", query("select id_persona, participacion, status from bup_persona_cuenta_rol where no_cuenta = '1330301' order by id_persona"));
    }
}
