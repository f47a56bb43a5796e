/*
 * Exercises ConsultaProductosPersonaSession end to end: deploy creates the product bean and the
 * phoenix bean once, and each test seeds database rows with row(), opens accounts and credit lines
 * through the phoenix bean or broker contracts through the brokerage service, then checks what the
 * product bean assembles from them. The helpers build seed rows (roles, cuenta, rol, checkList)
 * and call arguments (persona, usuario, relacion), and flatten results into strings or lists
 * (numeros, documentos, numerosDe) so that one assertion covers many fields. Most tests keep their
 * ids in their own block (741xx, 742xx and so on) so their rows stay out of each other's queries.
 */
package com.lormenia.mw.contratacion.bup;

import static com.lormenia.Datos.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.banco.LineaCredito;
import com.lormenia.bean.banco.RenovacionCredinet;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.CuentaTitular;
import com.lormenia.bean.bup.DocumentacionPersona;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.bean.bup.ExpedientePersona;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaCuentaRol;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.bup.TarjetaAdicional;
import com.lormenia.bean.contratacion.AltaCuentaTdDto;
import com.lormenia.bean.credinet.BKCRegistraLineaCreditoPCDto;
import com.lormenia.bean.credinet.BKCRenuevaCredinetDto;
import com.lormenia.bean.operadora.ChequeraOpe;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.bean.operadora.DocumentosFaltantes;
import com.lormenia.bitacora.dto.ParametrosBitacoraDto;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionHome;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionStandIn;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceHome;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceStandIn;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.ods.dto.AccountChecksDto;
import com.lormenia.ods.dto.ComplementHolderContractDto;
import com.lormenia.ods.dto.RegisterHolderContractDto;
import com.lormenia.sql.OracleConnection;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeSet;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** The product jobs, as a client reaches them: the start, a JNDI lookup, the home's create(), the calls. */
class ConsultaProductosPersonaSessionTest {

    /**
     * The product bean under test, created once in deploy and shared by every test.
     */
    private static ConsultaProductosPersonaSession productos;
    /**
     * Used to open checking accounts and register credit lines, whose numbers the product bean is
     * then asked about.
     */
    private static PHXConsultasSession phoenix;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        InitialContext context = new InitialContext();
        // Both homes come from one InitialContext; create() on each gives the bean the tests call.
        productos = ((ConsultaProductosPersonaSessionHome) context.lookup("ejb.ConsultaProductosPersonaSessionRemoteHome")).create();
        phoenix = ((PHXConsultasSessionHome) context.lookup("ejb.PHXConsultasSessionRemoteHome")).create();
    }

    /** Roles are a catalogue that several tests need: added once. */
    private static void roles(String... roles) throws Exception {
        // Merges rather than inserts, so a role already present from this or another test adds
        // nothing and does not fail on its key.
        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            for (String rol : roles) {
                conn.createStatement().execute("merge into bup_rol (id_rol) key (id_rol) values ('" + rol + "')");
            }
        } finally {
            // Closed in finally, so the connection is given back even when a merge throws.
            conn.close();
        }
    }

    /**
     * apertura is an ISO date string turned into a java.sql.Date; null leaves the opening date
     * empty.
     */
    private static void cuenta(String noCuenta, String status, String tipo, String eje, String apertura) throws Exception {
        row("bup_cuenta_contrato", "no_cuenta, status, id_tipo_cuenta, cuenta_eje, fecha_apertura", noCuenta, status, tipo, eje,
                apertura == null ? null : Date.valueOf(apertura));
    }

    private static void rol(String noCuenta, int persona, String rol, String status) throws Exception {
        // Participation is always 100; status is passed as given, trailing spaces included.
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status, participacion", noCuenta, persona, rol, status, 100);
    }

    /**
     * Sets only id, person type PF and country; the tests pass 48 for the persons they call
     * Mexican and 12 for the foreigner.
     */
    private static PersonaFisica persona(int id, String pais) {
        PersonaFisica persona = new PersonaFisica();
        persona.setIdPersona(id);
        persona.setTipoPersona("PF");
        persona.setIdPais(pais);
        return persona;
    }

    private static Usuario usuario() {
        Usuario usuario = new Usuario();
        // The ticket matters: obtenProductoOperadora with a bare Usuario throws.
        usuario.setIdUsuario("U74");
        usuario.setTicket("T74");
        return usuario;
    }

    /**
     * Gives "number role;" per account, for example "7410001 TIT;", in list order, so order is
     * checked too.
     */
    private static String numeros(List cuentas) {
        StringBuffer numeros = new StringBuffer();
        for (Object cuenta : cuentas) {
            numeros.append(((CuentaContrato) cuenta).getNoCuenta()).append(' ').append(((CuentaContrato) cuenta).getIdRol()).append(';');
        }
        return numeros.toString();
    }

    /** Opens a checking account in Phoenix, with its debit card. */
    private static AltaCuentaTdDto altaPhoenix(String regimen, String nombre, String apellido) throws Exception {
        // Every account opened here gets RIM 74201 and two signatures, which the bank test reads
        // back as 2 signers and 2 missing signatures.
        AltaCuentaTdDto alta = new AltaCuentaTdDto();
        alta.setAcctType("CHQ");
        alta.setClassCode(741);
        alta.setRimNo(74201);
        alta.setActivar("S");
        alta.setRegimenCta(regimen);
        alta.setNombreChequera(nombre + " " + apellido);
        alta.setNombreTarjeta(nombre);
        alta.setApellidoTarjeta(apellido);
        alta.setNumFirmas(2);
        alta.setTipoTarjeta(1);
        alta.setEdoCtaFiscal("s");
        alta.setTarjetaDebito("S");
        // The returned DTO carries the new account number and card number, which the tests then
        // seed into the BUP tables.
        return phoenix.PHX_altaCuentaTd(alta, null);
    }

    @Test
    void aPersonsProductsComeFromTheDatabaseInTheShapeAsked() throws Exception {
        // C741 is a non-holder role, used to show that roles other than TIT still list the
        // account.
        roles("TIT", "C741");
        // BCO origin with subtype CHQ; the investment type below has origin OPE and no subtype,
        // which decides the sort order.
        row("bup_tipo_cuenta_contrato", "id_tipo_cuenta, descripcion, id_empresa, id_tipo_origen, id_subtipo_origen, es_eje, id_moneda", "P741EJE", "EJE 741", 1, "BCO", "CHQ", "S", 1);
        row("bup_tipo_cuenta_contrato", "id_tipo_cuenta, descripcion, id_empresa, id_tipo_origen, es_eje, id_moneda", "P741INV", "INVERSION 741", 2, "OPE", "N", 2);
        cuenta("7410001", "ACTIVA", "P741EJE", null, "2020-01-01");
        cuenta("IE-7410002", "ACTIVA", "P741INV", "7410001", "2021-01-01");
        // Closed, so it must not be listed.
        cuenta("7410003", "CERRADA", "P741EJE", null, "2019-01-01");
        cuenta("7410004", "ACTIVA", "P741INV", "7410001", "2022-01-01");
        rol("7410001", 74101, "TIT", "VIG");
        rol("IE-7410002", 74101, "TIT", "VIG");
        rol("7410003", 74101, "TIT", "VIG");
        // Status "VIG " with a trailing space still counts as current: 7410004 is listed under
        // C741.
        rol("7410004", 74101, "C741", "VIG ");
        // BAJA is not current, so 7410004 appears only once, under C741.
        rol("7410004", 74102, "TIT", "BAJA");
        PersonaFisica persona = persona(74101, "48");

        // Open accounts with a current role, by origin type, description and number as stored: the
        // I-, IE-, IV- prefix is cut after sorting.
        ArrayList lista = (ArrayList) productos.obtenProductos(persona, 0);
        // Sorted by origin type, description and stored number: BCO 7410001 first, then the OPE
        // ones, where 7410004 precedes IE-7410002 because '7' sorts before 'I'; only then does
        // IE-7410002 lose its prefix.
        assertEquals("7410001 TIT;7410004 C741;7410002 TIT;", numeros(lista));
        CuentaContrato eje = (CuentaContrato) lista.get(0);
        Producto producto = eje.getProducto();
        // es_eje S gives getEsCuentaEje true; only the first ten characters of the opening date
        // are compared.
        assertEquals("EJE 741 true 1 BCO CHQ P741EJE 1 S 2020-01-01", eje.getDescCuenta() + " " + eje.getEsCuentaEje() + " " + producto.getEmpresa().getIdEmpresa()
                + " " + producto.getIdTipoOrigen() + " " + producto.getIdSubTipoOrigen() + " " + producto.getIdTipoCuenta() + " " + producto.getIdMoneda()
                + " " + producto.getEsEje() + " " + eje.getFechaApertura().toString().substring(0, 10));
        // getEje holds the cuenta_eje column, so an investment account names its eje account and
        // is not one itself.
        assertEquals("7410001 false", ((CuentaContrato) lista.get(1)).getEje() + " " + ((CuentaContrato) lista.get(1)).getEsCuentaEje());
        // 1 and 3 key each account by number and role; 3 keeps the query's order; others build nothing.
        assertEquals("[7410001TIT, 7410002TIT, 7410004C741]", new TreeSet(((HashMap) productos.obtenProductos(persona, 1)).keySet()).toString());
        assertEquals("[7410001TIT, 7410004C741, 7410002TIT]", ((LinkedHashMap) productos.obtenProductos(persona, 3)).keySet().toString());
        // Mode 2 builds nothing: a bare Object comes back.
        assertEquals(Object.class, productos.obtenProductos(persona, 2).getClass());
        // A person with no roles gets an empty list.
        assertTrue(((ArrayList) productos.obtenProductos(persona(74199, "48"), 0)).isEmpty());

        // By eje account: the accounts hung from it, one row per current role.
        assertEquals("7410004 C741;7410002 TIT;", numeros((ArrayList) productos.obtenProductos("7410001", 0)));
        assertEquals("[7410004C741, 7410002TIT]", ((LinkedHashMap) productos.obtenProductos("7410001", 3)).keySet().toString());
    }

    @Test
    void oneAccountCarriesItsStatementAddressAndDeliveryType() throws Exception {
        roles("TIT");
        // maneja_tdd is set and the chequebook flag is not, which is why the product reads "S N"
        // below.
        row("bup_tipo_cuenta_contrato", "id_tipo_cuenta, descripcion, id_empresa, id_tipo_origen, es_eje, id_moneda, maneja_tdd", "P742EJE", "EJE 742", 1, "BCO", "S", 1, "S");
        // verificado_fe 1 is what makes the street carry its numbers in the address read back.
        row("bup_direccion", "id_direccion, id_persona, calle_y_numero, numero_ext, numero_int, colonia, codigo_postal, verificado_fe", 74111, 74111, "REFORMA", "222", "5", "JUAREZ", "06600", 1);
        row("bup_tipo_envio_edocta", "id_tipo_envio_edocta, descripcion, id_original, sistema_origen", "E741", "CORREO 741", "EM", "PHX");
        // Every column the assertion reads is filled here, so a missing join shows as a null in
        // the string.
        row("bup_cuenta_contrato", "no_cuenta, status, id_tipo_cuenta, id_sucursal, regimen, medio_informacion, rim_no, id_direccion_edocta, id_tipo_envio_edocta, disponible_internet",
                "7411101", "ACTIVA", "P742EJE", 7401, "INDIVIDUAL", "EMAIL", 741111, 74111, "E741", "S");
        cuenta("7411102", "ACTIVA", "P742EJE", null, null);
        cuenta("7411103", "CERRADA", "P742EJE", null, null);
        rol("7411101", 74111, "TIT", "VIG");
        rol("7411102", 74111, "TIT", "VIG");
        rol("7411103", 74111, "TIT", "VIG");
        PersonaFisica persona = persona(74111, "48");

        // Three routes to one account, each expected to give identical fields.
        for (CuentaContrato cuenta : new CuentaContrato[] { (CuentaContrato) productos.obtenProducto(persona, "7411101"),
                productos.obtenProducto(persona, "7411101", "ACTIVA"), productos.obtenCuentaContrato("7411101") }) {
            assertEquals("7411101 7401 INDIVIDUAL EMAIL 741111 S 74111", cuenta.getNoCuenta() + " " + cuenta.getIdSucursal() + " " + cuenta.getRegimenCuenta()
                    + " " + cuenta.getMedioInformacion() + " " + cuenta.getRimNo() + " " + cuenta.getDisponibleInternet() + " " + cuenta.getIdDireccionOriginal());
            // A street verified for FE carries its numbers.
            assertEquals("REFORMA 222 5 JUAREZ 06600", cuenta.getDireccion().getCalleYNumero() + " " + cuenta.getDireccion().getColonia() + " " + cuenta.getDireccion().getCodigoPostal());
            assertEquals("E741 CORREO 741 EM PHX", cuenta.getTipoEnvioEdocta().getIdTipoEnvioEdocta() + " " + cuenta.getTipoEnvioEdocta().getDescripcion()
                    + " " + cuenta.getTipoEnvioEdocta().getIdOriginal() + " " + cuenta.getTipoEnvioEdocta().getSistemaOrigen());
            assertEquals("EJE 742 P742EJE", cuenta.getProducto().getDescTipoCuenta() + " " + cuenta.getProducto().getIdTipoCuenta());
        }
        // A product's TDD and chequebook flags default to N.
        Producto producto = ((CuentaContrato) productos.obtenProducto(persona, "7411101")).getProducto();
        // S from maneja_tdd; N is the default for the unset chequebook flag.
        assertEquals("S N", producto.getManejaTDD() + " " + producto.getManejaChequera());
        // Without statement address or delivery type the account still comes, with them empty.
        CuentaContrato sinDireccion = (CuentaContrato) productos.obtenProducto(persona, "7411102");
        // The address and delivery type objects exist but are empty: id 0 and nulls.
        assertEquals("7411102 0 null null", sinDireccion.getNoCuenta() + " " + sinDireccion.getDireccion().getIdDireccion() + " "
                + sinDireccion.getDireccion().getCalleYNumero() + " " + sinDireccion.getTipoEnvioEdocta().getIdTipoEnvioEdocta());
        // A closed account is found only when its status is asked for; an unknown one is empty.
        assertNull(((CuentaContrato) productos.obtenProducto(persona, "7411103")).getNoCuenta());
        assertEquals("7411103", productos.obtenProducto(persona, "7411103", "CERRADA").getNoCuenta());
        // obtenCuentaContrato likewise finds only the open account.
        assertNull(productos.obtenCuentaContrato("7411103").getNoCuenta());
    }

    @Test
    void aBankAccountJoinsPhoenixWithItsClabeAndItsCards() throws Exception {
        roles("TIT", "TAD", "TAH");
        // Three real accounts in the phoenix bean: the holder's, one whose card becomes an
        // additional card, and a joint one.
        AltaCuentaTdDto eje = altaPhoenix("INDIVIDUAL", "JUAN", "PEREZ");
        AltaCuentaTdDto adicional = altaPhoenix("INDIVIDUAL", "ANA", "LOPEZ");
        // The regime is passed with spaces and lower case and still reads as joint.
        AltaCuentaTdDto mancomunada = altaPhoenix(" mancomunada ", "LUIS", "DIAZ");
        cuenta(eje.getAcctNo(), "ACTIVA", "P741EJE", null, null);
        // Upper-case S: the chequebook is protected.
        row("bup_cuenta_eje", "no_cuenta, clabe, maneja_chequera_protegida", eje.getAcctNo(), "072180007420100001", "S");
        // Lower-case s: read back as not protected.
        row("bup_cuenta_eje", "no_cuenta, clabe, maneja_chequera_protegida", mancomunada.getAcctNo(), "072180007420100002", "s");
        // Both cards are TDD10 accounts hung from the holder's eje account; status_origen differs,
        // 50 against 51.
        row("bup_cuenta_contrato", "no_cuenta, status, id_tipo_cuenta, cuenta_eje, status_origen", eje.getNumeroTarjeta(), "ACTIVA", "TDD10", eje.getAcctNo(), 50);
        row("bup_cuenta_contrato", "no_cuenta, status, id_tipo_cuenta, cuenta_eje, status_origen", adicional.getNumeroTarjeta(), "ACTIVA", "TDD10", eje.getAcctNo(), 51);
        // Format C reads as chip and M as mini, as the card assertions below show.
        row("bup_tarjeta", "no_tarjeta, formato", eje.getNumeroTarjeta(), "C");
        row("bup_tarjeta", "no_tarjeta, formato", adicional.getNumeroTarjeta(), "M");
        row("bup_persona_fisica", "id_persona, nombre, paterno, materno", 74201, "JUAN", "PEREZ", "GIL");
        row("bup_persona_fisica", "id_persona, nombre, paterno, materno", 74202, "ANA", "LOPEZ", "RUIZ");
        // TAH marks the holder's card and TAD the additional one; this is how the holder's card is
        // told apart.
        rol(eje.getNumeroTarjeta(), 74201, "TAH", "VIG");
        rol(adicional.getNumeroTarjeta(), 74202, "TAD", "VIG");

        // Signers 2 come from setNumFirmas, additional cards 1 from the single TAD card, and
        // edoCtaFiscal true from a lower-case s, unlike the chequebook flag.
        CuentaBancoEje banco = (CuentaBancoEje) productos.obtenProductoBanco(persona(74201, "48"), eje.getAcctNo());
        assertEquals("INDIVIDUAL JUAN PEREZ 2 1 true 072180007420100001 true", banco.getRegimen() + " " + banco.getNombreChequera() + " " + banco.getNumFirmantes()
                + " " + banco.getNumAdicionales() + " " + banco.getEdoCtaFiscal() + " " + banco.getClabe() + " " + banco.getTipoChequera());
        // The holder's card (not the additional one) names the account: its PAN (three characters, then the number the BUP keeps),
        // surname and name split from Phoenix's emboss.
        assertEquals("000" + eje.getNumeroTarjeta() + " PEREZ JUAN JUAN PEREZ", banco.getNumeroTarjeta() + " " + banco.getApellidoTarjeta() + " " + banco.getNombreTarjeta()
                + " " + banco.getNombreCompletoTarjeta());
        // A joint account looks for no card; only an upper-case S protects the chequebook.
        CuentaBancoEje conjunta = (CuentaBancoEje) productos.obtenProductoBanco(persona(74201, "48"), mancomunada.getAcctNo());
        // No card is looked up for the joint account, and its lower-case s leaves the chequebook
        // unprotected.
        assertEquals("null LUIS false", conjunta.getNumeroTarjeta() + " " + conjunta.getNombreTarjeta() + " " + conjunta.getTipoChequera());
        // An account the phoenix bean does not know raises ContratacionException with the account
        // in the message.
        ContratacionException desconocida = assertThrows(ContratacionException.class, () -> productos.obtenProductoBanco(persona(74201, "48"), "742019999"));
        assertTrue(desconocida.getMessage().startsWith("No se pudo obtener la información de la cuenta ["), desconocida.getMessage());

        // True because a TDD10 card hangs from the eje account; the joint account has none.
        assertTrue(productos.verificaTarjetaDebitoParaCuenta(eje.getAcctNo()));
        assertFalse(productos.verificaTarjetaDebitoParaCuenta(mancomunada.getAcctNo()));
        // Only the TAD card counts as additional; its holder's names come from person 74202.
        ArrayList adicionales = productos.obtenTarjetasAdicionales(eje.getAcctNo(), usuario());
        assertEquals(1, adicionales.size());
        TarjetaAdicional mini = (TarjetaAdicional) adicionales.get(0);
        assertEquals(adicional.getNumeroTarjeta() + " 74202 ANA LOPEZ RUIZ false true LOPEZ ANA ANA LOPEZ", mini.getNumeroTarjeta() + " " + mini.getIdPersonaCotitular()
                + " " + mini.getNombreCotitular() + " " + mini.getPaternoCotitular() + " " + mini.getMaternoCotitular() + " " + mini.getEsChip() + " " + mini.getEsMini()
                + " " + mini.getApellidoTarjetaMini() + " " + mini.getNombreTarjetaMini() + " " + mini.getNombreCompletoTarjeta());
        // The holder's cards list only the TAH card, read as chip from format C.
        ArrayList titular = productos.obtenTarjetasTitular(eje.getAcctNo(), usuario());
        assertEquals(1, titular.size());
        TarjetaAdicional chip = (TarjetaAdicional) titular.get(0);
        assertEquals(eje.getNumeroTarjeta() + " JUAN true PEREZ JUAN", chip.getNumeroTarjeta() + " " + chip.getNombreCotitular() + " " + chip.getEsChip()
                + " " + chip.getApellidoTarjetaChip() + " " + chip.getNombreTarjetaChip());

        // Signatures agreed in Phoenix less those registered (a company's are FIR: none yet).
        assertEquals(Integer.valueOf(2), productos.obtenFirmasFaltantes(eje.getAcctNo(), "PM"));
    }

    @Test
    void theCardCheckPassesOverTheCredinetLineOfTheAccount() throws Exception {
        // CH22 is not seeded as a type; only the rows hung from 2204001 matter here.
        cuenta("2204001", "ACTIVA", "CH22", null, null);
        row("bup_cuenta_contrato", "no_cuenta, status, id_tipo_cuenta, cuenta_eje, status_origen", "2204000000000001", "ACTIVA", "TDD10", "2204001", "50");
        // A credit line of type CN110 hung from the same account does not hide the debit card.
        row("bup_cuenta_contrato", "no_cuenta, status, id_tipo_cuenta, cuenta_eje, status_origen", "2204002", "ACTIVA", "CN110", "2204001", "Active");
        assertTrue(productos.verificaTarjetaDebitoParaCuenta("2204001"));
    }

    @Test
    void aBrokerContractCarriesItsHolderAndChequebooks() throws Exception {
        // The brokerage service is reached through its own JNDI name, not the product bean.
        BrokeragehouseService casaDeBolsa = ((BrokeragehouseServiceHome) new InitialContext().lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome")).create();
        ((BrokeragehouseServiceStandIn) casaDeBolsa).registraPlaza("PL743", "TOLUCA");
        ((BrokeragehouseServiceStandIn) casaDeBolsa).registraPromotor("P743", "PROMOTOR 743");
        ((BrokeragehouseServiceStandIn) casaDeBolsa).registraVendedor("V743", "EVA", "SOTO", "PAZ");
        ((BrokeragehouseServiceStandIn) casaDeBolsa).registraOrigen("O7", "SUCURSAL");
        // accountType S reads back as SOLIDARIA regime and type S; a financing flag with a
        // trailing space still reads true.
        RegisterHolderContractDto alta = new RegisterHolderContractDto();
        alta.setCbAccountNo(74301);
        alta.setAccountType("S");
        alta.setIxeinstFinlat("I ");
        alta.setResidence("MX");
        alta.setTaxCve("F1");
        alta.setPromoter("P743");
        casaDeBolsa.OPEF_AltaContratoTitular("T74", alta);
        // The integer date yyyymmdd reads back formatted as dd/MM/yyyy; the lower-case s print
        // flag reads as a true fiscal statement.
        ComplementHolderContractDto complemento = new ComplementHolderContractDto();
        complemento.setCbAccountNo(74301);
        complemento.setBalanceReportPrint("s");
        complemento.setCity("PL743");
        complemento.setDate(20240131);
        complemento.setOrigen("O7");
        complemento.setSalesman("V743");
        complemento.setSalesmanCve(3);
        casaDeBolsa.OPEF_ComplementoAltaContratoTitular("T74", complemento);
        // Fixed-width text: bank, branch and account are cut from it by position and trimmed.
        String descripcion = "01 BANCO 743    00 SUC 743    CTA 7430000000001     ";
        // Chequebooks of types 3 and 4, each with its type as consecutive number.
        for (int tipo = 3; tipo <= 4; tipo++) {
            AccountChecksDto cheques = new AccountChecksDto();
            cheques.setCbAccountNo(74301);
            cheques.setConsecutive(tipo);
            cheques.setType(tipo);
            cheques.setBankCve(72);
            cheques.setHolderCve(1);
            cheques.setDescriptionOne(descripcion);
            // The holder's name comes back trimmed and upper-cased as JUAN PEREZ.
            cheques.setDescriptionTwo(" juan perez ");
            casaDeBolsa.OPEF_CuentaDeCheques("T74", cheques);
        }
        PersonaFisica persona = persona(74301, "48");

        // The contract number is trimmed before use.
        ClienteOperadora cliente = productos.obtenProductoOperadora(persona, " 74301 ", usuario());
        assertEquals("74301 SOLIDARIA S 31/01/2024 true true true MX F1", cliente.getNoContrato() + " " + cliente.getRegimenCuenta() + " " + cliente.getTipoCuenta()
                + " " + cliente.getDictamenJuridico() + " " + cliente.getPuedeInvertirIxeinst() + " " + cliente.getEdoCtaFiscal() + " " + cliente.getSituacionDocumentacion()
                + " " + cliente.getResidencia() + " " + cliente.getImpuesto());
        assertEquals("PL743 TOLUCA P743 PROMOTOR 743 O7 SUCURSAL V743 3 EVA SOTO PAZ", cliente.getPlazaCiudad() + " " + cliente.getDescPlazaCiudad() + " " + cliente.getPromotor()
                + " " + cliente.getDescPromotor() + " " + cliente.getOrigenCuenta() + " " + cliente.getDescOrigenCuenta() + " " + cliente.getVendedor()
                + " " + cliente.getDvVendedor() + " " + cliente.getDescVendedor());
        // An unknown contract raises ContratacionException naming the contract.
        ContratacionException desconocido = assertThrows(ContratacionException.class, () -> productos.obtenProductoOperadora(persona, "74399", usuario()));
        assertTrue(desconocido.getMessage().startsWith("No se pudo obtener la información del contrato ["), desconocido.getMessage());
        assertThrows(ContratacionException.class, () -> productos.obtenProductoOperadora(persona, "74301", new Usuario()));

        // Both types of chequebook, each written to the audit log; the pair of one is the other type.
        OperacionBitacoraSessionStandIn bitacora = (OperacionBitacoraSessionStandIn)
                ((OperacionBitacoraSessionHome) new InitialContext().lookup("ejb.OperacionBitacoraSessionRemoteHome")).create();
        // The log keeps operations from earlier calls, so the count is taken first and only the
        // growth is checked.
        int registradas = bitacora.obtenOperaciones().size();
        ArrayList chequeras = productos.obtenChequerasContrato(persona, "74301", usuario());
        assertEquals(2, chequeras.size());
        ChequeraOpe tipo3 = (ChequeraOpe) chequeras.get(0);
        assertEquals("3 BANCO 743 SUC 743 CTA 7430000000001 72 JUAN PEREZ 74301", tipo3.getTipo() + " " + tipo3.getNombreBanco() + " " + tipo3.getSucursal()
                + " " + tipo3.getCuentaBanco() + " " + tipo3.getCveBanco() + " " + tipo3.getNombreTitular() + " " + tipo3.getCuentaBUP());
        List operaciones = bitacora.obtenOperaciones();
        // One call logs two operations, one per chequebook found.
        assertEquals(registradas + 2, operaciones.size());
        ParametrosBitacoraDto registro = (ParametrosBitacoraDto) operaciones.get(registradas);
        // The first new log entry records object BUSQCHEQCON, type 5 and the contract.
        assertEquals("BUSQCHEQCON 5 74301", registro.getObjetoOperacion() + " " + registro.getTipoOperacion() + " " + registro.getNoCuenta());
        // The counterpart of a type 3 chequebook is the type 4 one.
        assertEquals(Integer.valueOf(4), productos.obtenChequeraCorrespondiente(persona, tipo3, usuario()).getTipo());
        // The cards' chequebooks are type 4 only; an unknown contract gives none (the failure is only logged).
        ArrayList tdc = productos.obtenTDCContrato(persona, "74301", usuario());
        // The type 4 description is returned as stored, not trimmed.
        assertEquals("1 4 " + descripcion, tdc.size() + " " + ((ChequeraOpe) tdc.get(0)).getTipo() + " " + ((ChequeraOpe) tdc.get(0)).getDescripcionUno());
        // Here the failure gives an empty list rather than an exception.
        assertTrue(productos.obtenChequerasContrato(persona, "74399", usuario()).isEmpty());
    }

    @Test
    void aCredinetLineComesFromPhoenixWithItsRenewal() throws Exception {
        AltaCuentaTdDto cheques = altaPhoenix("INDIVIDUAL", "LINEA", "CREDITO");
        // Opened yesterday so that a line closing on the same day is already expired.
        Timestamp alta = Timestamp.valueOf(LocalDate.now().minusDays(1).atStartOfDay());
        // Current (closes in a year) and class 1: the only renewable one.
        Integer vigente = linea(cheques.getAcctNo(), alta, Timestamp.valueOf(LocalDate.now().plusYears(1).atStartOfDay()), 1);
        // Class 2 is outside what can be renewed even while current.
        Integer reduccion = linea(cheques.getAcctNo(), alta, Timestamp.valueOf(LocalDate.now().plusYears(1).atStartOfDay()), 2);
        Integer vencida = linea(cheques.getAcctNo(), alta, alta, 1);
        // With no class the line cannot be read and raises ContratacionException.
        Integer sinClase = linea(cheques.getAcctNo(), alta, alta, null);

        LineaCredito credito = productos.obtenLineaCredito(vigente);
        // Limit 50000 and commission 500 come from linea(); no renewal exists yet, so
        // getRenovacionCN is null.
        assertEquals(vigente + " " + cheques.getAcctNo() + " 50000 500 FIJA 1 true null", credito.getIdLinea() + " " + credito.getCtaCheques() + " " + credito.getLimiteCredito()
                + " " + credito.getComisionApertura() + " " + credito.getDescTipoTasa() + " " + credito.getIdClaseLinea() + " " + credito.getPuedeRenovarCredinet() + " " + credito.getRenovacionCN());
        // The opening date comes back as text in dd-MM-yyyy.
        assertEquals(new java.text.SimpleDateFormat("dd-MM-yyyy").format(alta), credito.getFechaApertura());
        // Only a current line outside the reduction scheme can be renewed.
        assertFalse(productos.obtenLineaCredito(reduccion).getPuedeRenovarCredinet().booleanValue());
        assertFalse(productos.obtenLineaCredito(vencida).getPuedeRenovarCredinet().booleanValue());
        assertThrows(ContratacionException.class, () -> productos.obtenLineaCredito(sinClase));
        assertThrows(ContratacionException.class, () -> productos.obtenLineaCredito(74499));

        // Before any renewal is inserted the detail query throws.
        ContratacionException sinRenovacion = assertThrows(ContratacionException.class, () -> productos.obtenDetalleRenovacionCredinet(vigente));
        assertTrue(sinRenovacion.getMessage().startsWith("No existe una renovación registrada"), sinRenovacion.getMessage());
        // A new renewal is prefilled from the line: person, account and opening amount, with no
        // status.
        RenovacionCredinet nueva = productos.obtenNuevaRenovacionCredinet(vigente);
        assertEquals(vigente + " 74401 " + cheques.getAcctNo() + " 50000 null", nueva.getIdLinea() + " " + nueva.getIdPersona() + " " + nueva.getCuentaCheques()
                + " " + nueva.getMontoApertura() + " " + nueva.getStatusRenovacion());
        BKCRenuevaCredinetDto renovacion = new BKCRenuevaCredinetDto();
        renovacion.setNIdLinea(vigente);
        renovacion.setNIdPersona(74401);
        renovacion.setSCuentaCheques(cheques.getAcctNo());
        renovacion.setNMontoApertura(new BigDecimal(80000));
        // Inserting the renewal through the phoenix bean makes the line report it as pending.
        phoenix.BKCInsertaRenovacionCN(renovacion);
        assertEquals(vigente + " " + RenovacionCredinet.RENOVACION_CREDINET_PENDIENTE, productos.obtenLineaCredito(vigente).getRenovacionCN().getIdLinea() + " "
                + productos.obtenLineaCredito(vigente).getRenovacionCN().getStatusRenovacion());
        RenovacionCredinet detalle = productos.obtenDetalleRenovacionCredinet(vigente);
        assertEquals("74401 80000 " + RenovacionCredinet.RENOVACION_CREDINET_PENDIENTE, detalle.getIdPersona() + " " + detalle.getMontoApertura() + " " + detalle.getStatusRenovacion());
    }

    /** Registers a CrediNet line in Phoenix on the checking account and answers its id. */
    private static Integer linea(String cuenta, Timestamp apertura, Timestamp cierre, Integer clase) throws Exception {
        // Always person 74401, amount 50000, commission 500 and rate id 0; only the account, dates
        // and class vary.
        BKCRegistraLineaCreditoPCDto linea = new BKCRegistraLineaCreditoPCDto();
        linea.setSCuentaCheques(cuenta);
        linea.setNIdPersona(74401);
        linea.setDFechaApertura(apertura);
        linea.setDFechaCierre(cierre);
        linea.setNMontoApertura(new BigDecimal(50000));
        linea.setNDatoComision(new BigDecimal(500));
        linea.setNIdTasa(0);
        linea.setIdClaseLinea(clase);
        return phoenix.BKCRegistraLineaCredito(linea).getNClaveLinea();
    }

    private static void checkList(String rol, String... tipos) throws Exception {
        for (String tipo : tipos) {
            // Company 6, institution GENERAL, obligatory, natural persons only.
            row("bup_check_list", "id_empresa, id_rol, id_institucion, opcional_obligatorio, tipo_persona, id_tipo_documento", 6, rol, "GENERAL", "OBLIGAT", "PF", tipo);
        }
    }

    /**
     * Builds the role relation that the documentation-status calls take instead of a person.
     */
    private static PersonaCuentaRol relacion(int persona, String rol, String pais, String cuenta) {
        PersonaCuentaRol relacion = new PersonaCuentaRol();
        relacion.setIdPersona(persona);
        relacion.setIdRol(rol);
        relacion.setTipoPersona("PF");
        relacion.setIdPais(pais);
        relacion.setNoCuenta(cuenta);
        return relacion;
    }

    /** The document types, a missing one marked with '!'. */
    private static String documentos(List documentos) {
        StringBuffer texto = new StringBuffer();
        for (Object documento : documentos) {
            // Only an explicit FALSE is marked; a null getTiene counts as held.
            texto.append(((DocumentoPersona) documento).getIdTipoDocumento()).append(Boolean.FALSE.equals(((DocumentoPersona) documento).getTiene()) ? "!;" : ";");
        }
        return texto.toString();
    }

    @Test
    void theDocumentsAPersonsProductNeedsAreTheCheckListLessThoseHeld() throws Exception {
        roles("T741", "T742");
        // Seven obligatory types for T741; the optional D741O below is not listed as missing.
        checkList("T741", "COMDOM", "COMIDEMX", "COMIDEEX", "COMIDMEN", "D741A", "D741B", "D741C");
        row("bup_check_list", "id_empresa, id_rol, id_institucion, opcional_obligatorio, tipo_persona, id_tipo_documento", 6, "T741", "GENERAL", "OPCIONAL", "PF", "D741O");
        checkList("T742", "COMDOM", "COMIDEMX", "COMIDEEX", "COMIDMEN");
        // Only D741C gets a description, which is how the missing letter is named later.
        row("bup_tipo_documento", "id_tipo_documento, descripcion", "D741C", "CARTA 741");
        // A Mexican adult holding three of the documents, and an identification on record.
        row("bup_persona_fisica", "id_persona, fecha_nacimiento, id_tipo_identifica, no_identificacion", 74501, Date.valueOf("1980-05-05"), "IFE", "ID74501");
        rol("7450101", 74501, "T741", "VIG");
        // Three ways to hold a document: a personal document, one in the account's file and the
        // address proof.
        row("bup_persona_documento_tmp", "id_persona, id_tipo_documento, id_documento", 74501, "D741A", "DA");
        row("bup_expediente_cuenta_contrato", "no_cuenta, id_tipo_documento, id_documento", "7450101", "D741B", "DB");
        row("bup_direccion", "id_direccion, id_persona, id_tipo_documento", 74501, 74501, "COMDOM");
        // A foreigner holding all of T742's list, and a Mexican minor holding the address proof.
        row("bup_persona_fisica", "id_persona, fecha_nacimiento", 74502, Date.valueOf("1980-05-05"));
        rol("7450201", 74502, "T742", "VIG");
        row("bup_persona_documento_tmp", "id_persona, id_tipo_documento, id_documento", 74502, "COMIDEEX", "FM2");
        row("bup_direccion", "id_direccion, id_persona, id_tipo_documento", 74502, 74502, "COMDOM");
        row("bup_persona_fisica", "id_persona, fecha_nacimiento", 74503, Date.valueOf(LocalDate.now().minusYears(10)));
        row("bup_direccion", "id_direccion, id_persona, id_tipo_documento", 74503, 74503, "COMDOM");

        // The missing ones first, then those held that the list asks for; the identification is
        // built from the person's data and counts as held.
        ArrayList mexicano = productos.obtenDocumentos(persona(74501, "48"), 6, "7450101", usuario());
        // D741C missing first, then held ones the list asks for: COMDOM, COMIDEMX built from the
        // identification, D741A and D741B; COMIDEEX and COMIDMEN are not asked of this adult
        // Mexican.
        assertEquals("D741C!;COMDOM;COMIDEMX;D741A;D741B;", documentos(mexicano));
        // Position 2 is the identification built from the person's data.
        DocumentoPersona identificacion = (DocumentoPersona) mexicano.get(2);
        assertEquals("IFE ID74501", identificacion.getIdDocumento() + " " + identificacion.getNoComprobante());
        // The Mexican identification is not asked of a foreigner.
        assertEquals("COMDOM;COMIDEEX;", documentos(productos.obtenDocumentos(persona(74502, "12"), 6, "7450201", usuario())));

        // False because D741C is missing; the foreigner holds all of T742's list.
        assertFalse(productos.obtenerSituacionDocumentacion(relacion(74501, "T741", "48", "7450101"), 6));
        assertTrue(productos.obtenerSituacionDocumentacion(relacion(74502, "T742", "12", "7450201"), 6));
        // obtenDocumentos registered the identification it built (RegistroDocumentacionPersona): only the letter is missing.
        DocumentosFaltantes faltantes = productos.obtenerSituacionDocumentacion2(relacion(74501, "T741", "48", "7450101"), 6);
        assertEquals("T741 false 1 true", faltantes.getRol() + " " + faltantes.getDocumentacionCompleta() + " " + faltantes.getDocumentosFaltantes().size()
                + " " + faltantes.getDocumentosFaltantes().contains("CARTA 741"));
        // A minor is asked for the minors' identification besides the Mexican one.
        assertEquals(2, productos.obtenerSituacionDocumentacion2(relacion(74503, "T742", "48", "7450301"), 6).getDocumentosFaltantes().size());
        assertTrue(productos.obtenerSituacionDocumentacion2(relacion(74502, "T742", "12", "7450201"), 6).getDocumentacionCompleta());

        DocumentacionPersona documentacion = new DocumentacionPersona();
        documentacion.setIdPersona(74501);
        documentacion.setTipoPersona("PF");
        documentacion.setNoCuenta("7450101");
        // Equal to the number of T741's check-list rows, the optional one included.
        assertEquals(8, productos.documentosCheckListOperadora(documentacion).size());
        DocumentoPersona carta = new DocumentoPersona();
        carta.setIdTipoDocumento("D741C");
        assertEquals("CARTA 741", productos.obtenerDocumentoPersonaPorTipo(carta).getDescripcion());
        carta.setIdTipoDocumento("D741Z");
        // An unknown type still gives a document, with description Default.
        assertEquals("Default", productos.obtenerDocumentoPersonaPorTipo(carta).getDescripcion());
    }

    @Test
    void theFilesOfAnAccountGiveTheirNewestDocuments() throws Exception {
        // requiere_imagen S and s read as true and n as false, so the case is not significant
        // here.
        row("bup_documento_tmp", "id_tipo_documento, id_documento, descripcion, requiere_imagen", "D746A", "DA746", "ACTA 746", "S");
        row("bup_documento_tmp", "id_tipo_documento, id_documento, descripcion, requiere_imagen", "D746B", "DB746", "CONTRATO 746", "n");
        row("bup_documento_tmp", "id_tipo_documento, id_documento, descripcion, requiere_imagen", "D746D", "DD746", "LUZ 746", "s");
        row("bup_tipo_documento", "id_tipo_documento, descripcion", "D746A", "TIPO A 746");
        row("bup_tipo_documento", "id_tipo_documento, descripcion", "D746B", "TIPO B 746");
        row("bup_tipo_documento", "id_tipo_documento, descripcion", "D746D", "TIPO D 746");
        String columnas = "id_rol, id_persona, no_cuenta, id_tipo_documento, id_documento, status, fecha_ult_mod, usuario_ult_mod";
        row("bup_expediente_persona", columnas, "T741", 74601, "7460101", "D746A", "DA746", "ENT", Timestamp.valueOf("2024-01-01 10:00:00"), "U0");
        // Same document for T741 at a later time; only the newest entry, by U1, is expected.
        row("bup_expediente_persona", columnas, "T741", 74601, "7460101", "D746A", "DA746", "ENT", Timestamp.valueOf("2024-02-01 10:00:00"), "U1");
        row("bup_expediente_persona", columnas, "BENT", 74601, "7460101", "D746A", "DA746", "ENT", Timestamp.valueOf("2024-02-01 10:00:00"), "U2");
        row("bup_expediente_cuenta_contrato", "no_cuenta, id_tipo_documento, id_documento, status, fecha_ult_mod, usuario_ult_mod", "7460101", "D746B", "DB746", "ENT",
                Timestamp.valueOf("2024-02-01 10:00:00"), "U3");
        row("bup_direccion", "id_direccion, id_persona, id_tipo_documento, id_documento", 74601, 74601, "D746D", "DD746");
        row("bup_expediente_persona_dir", "no_cuenta, id_direccion, status, fecha_ult_mod, usuario_ult_mod", "7460101", 74601, "ENT", Timestamp.valueOf("2024-02-01 10:00:00"), "U4");
        PersonaFisica persona = persona(74601, "48");

        ArrayList personales = productos.obtenDocumentosExpedientePersona("7460101", persona, usuario());
        // One entry per role: the newest T741 and the BENT one, so 2.
        assertEquals(2, personales.size());
        ExpedientePersona beneficiario = (ExpedientePersona) productos.obtenDocumentosExpedientePersona("7460101", persona, "BENT", usuario()).get(0);
        assertEquals("BENT U2 ACTA 746 TIPO A 746 true", beneficiario.getId_rol() + " " + beneficiario.getUsuario_ult_mod() + " " + beneficiario.getDescripcionDocumento()
                + " " + beneficiario.getDescripcionTipoDocumento() + " " + beneficiario.getRequiereImagen());
        // TIT cannot be queried this way; the message names the role.
        ContratacionException rol = assertThrows(ContratacionException.class, () -> productos.obtenDocumentosExpedientePersona("7460101", persona, "TIT", usuario()));
        assertEquals("Tipo de Rol [TIT] no permitido en consulta.", rol.getMessage());

        com.lormenia.bean.bup.ExpedienteCuentaContrato contrato = (com.lormenia.bean.bup.ExpedienteCuentaContrato)
                productos.obtenDocumentosExpedienteCuentaContrato("7460101", usuario()).get(0);
        assertEquals("DB746 CONTRATO 746 TIPO B 746 false U3", contrato.getId_documento() + " " + contrato.getDescripcionDocumento() + " "
                + contrato.getDescripcionTipoDocumento() + " " + contrato.getRequiereImagen() + " " + contrato.getUsuario_ult_mod());
        com.lormenia.bean.bup.ExpedientePersonaDireccion direccion = (com.lormenia.bean.bup.ExpedientePersonaDireccion)
                productos.obtenDocumentosExpedienteDireccion("7460101", usuario()).get(0);
        assertEquals("74601 DD746 LUZ 746 true U4", direccion.getId_direccion() + " " + direccion.getId_documento() + " " + direccion.getDescripcionDocumento()
                + " " + direccion.getRequiereImagen() + " " + direccion.getUsuario_ult_mod());
    }

    @Test
    void ejeAccountsTheirHolderOriginBranchAndConditions() throws Exception {
        roles("TIT");
        // Only es_eje S types can be eje accounts; P747INV is not one.
        row("bup_tipo_cuenta_contrato", "id_tipo_cuenta, descripcion, es_eje", "P747EJE", "EJE 747", "S");
        row("bup_tipo_cuenta_contrato", "id_tipo_cuenta, descripcion, es_eje", "P747INV", "INVERSION 747", "N");
        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        // CAM10 is merged with only its key; the account of this type counts for the file list but
        // not as an eje account.
        conn.createStatement().execute("merge into bup_tipo_cuenta_contrato (id_tipo_cuenta) key (id_tipo_cuenta) values ('CAM10')");
        conn.close();
        String enPhoenix = altaPhoenix("INDIVIDUAL", "EJE", "PHOENIX").getAcctNo();
        // disponible_internet N is read back below; 7470102 leaves it empty.
        row("bup_cuenta_contrato", "no_cuenta, status, id_tipo_cuenta, fecha_apertura, disponible_internet", "7470101", "ACTIVA", "P747EJE", Date.valueOf("2019-01-01"), "N");
        cuenta("7470102", "ACTIVA", "P747EJE", null, "2021-01-01");
        cuenta("7470103", "ACTIVA", "P747INV", "7470101", "2022-01-01");
        cuenta("7470104", "ACTIVA", "CAM10", null, "2023-01-01");
        cuenta("7470105", "CERRADA", "P747EJE", null, "2018-01-01");
        cuenta(enPhoenix, "ACTIVA", "P747EJE", null, null);
        for (String cuenta : new String[] { "7470101", "7470102", "7470103", "7470104", "7470105", enPhoenix }) {
            rol(cuenta, 74701, "TIT", "VIG");
        }
        row("bup_persona", "id_persona, tipo_persona", 74701, "PF");
        row("bup_persona_fisica", "id_persona, nombre, paterno", 74701, "EJE", "TITULAR");
        PersonaFisica persona = persona(74701, "48");

        // Open eje-type accounts held: the investment, CAM10 and closed ones are left out.
        assertEquals("[" + enPhoenix + ", 7470101, 7470102]", new TreeSet(productos.obtenCuentasEjePersona(persona, null)).toString());
        // Asked for role COT, which this person does not have, nothing comes back.
        assertTrue(productos.obtenCuentasEjePersona(persona, "COT").isEmpty());
        // An eje account already backing a contract of the product is not offered again; for
        // CrediNet, Phoenix must accept the account.
        Producto inversion = new Producto();
        inversion.setIdTipoCuenta("P747INV");
        // 7470101 already backs investment account 7470103, so it is not offered for that product.
        assertEquals("[" + enPhoenix + ", 7470102]", new TreeSet(productos.obtenCuentasEje(persona, inversion)).toString());
        inversion.setIdTipoCuenta("CN110");
        // For CN110 only the account the phoenix bean knows is offered.
        assertEquals("[" + enPhoenix + "]", productos.obtenCuentasEje(persona, inversion).toString());
        // The file list adds the CAM10 account and still leaves out the investment and closed
        // ones.
        assertEquals("[" + enPhoenix + ", 7470101, 7470102, 7470104]", new TreeSet(numerosDe(productos.obtenCuentasParaExpediente(persona))).toString());
        // The origin account is the oldest active one held.
        assertEquals("7470101", productos.obtenCuentaOrigen(persona));

        // Internet availability of an eje account, or of the eje account of another one.
        assertEquals("N S N", productos.esCtaEjeDisponibleIxeNet(true, "7470101", null) + " " + productos.esCtaEjeDisponibleIxeNet(true, "7470102", null)
                + " " + productos.esCtaEjeDisponibleIxeNet(false, "7470103", null));
        // An unknown account throws instead of answering.
        assertThrows(ContratacionException.class, () -> productos.esCtaEjeDisponibleIxeNet(true, "7470199", null));

        Persona titular = productos.obtenTitular(usuario(), productos.obtenCuentaContrato("7470101"), null);
        assertEquals("74701 EJE", titular.getIdPersona() + " " + ((PersonaFisica) titular).getNombre());
        CuentaContrato sinTitular = new CuentaContrato();
        sinTitular.setNoCuenta("7470199");
        // An account with no holder row gives null.
        assertNull(productos.obtenTitular(usuario(), sinTitular, null));
        CuentaTitular cuentaTitular = productos.obtenCuentaTitular("7470101", null);
        assertEquals("7470101 P747EJE 74701", cuentaTitular.getNoCuenta() + " " + cuentaTitular.getIdTipoCuenta() + " " + cuentaTitular.getIdPersona());
        // A closed account gives null.
        assertNull(productos.obtenCuentaTitular("7470105", null));

        // The branch of origin is the one registered; the executive's, the one on record.
        assertEquals("", productos.registraCuentaOrigen(persona, 7401, "7470101", usuario()));
        assertEquals("7401", productos.getIdSucursalOrigen(persona));
        row("bup_ejecutivo_origen", "id_persona, id_sucursal", 74701, 7402);
        assertEquals("7402", productos.getIdSucursalEjecutivo(74701));
        assertEquals("PF", productos.obtenerTipoPersonaFromIdPersona(74701));
        // An unknown person gives null, not an exception.
        assertNull(productos.obtenerTipoPersonaFromIdPersona(74799));

        row("bup_tipo_retiro_tercero", "id_tipo_retiro_tercero, descripcion", "R747", "TERCEROS 747");
        // The 1, 0 and 1 flags read back as numbers and the rate as 2.5.
        row("bup_cta_cto_inf_comp", "no_cuenta, id_tipo_retiro_tercero, is_deposito_referenciado, is_digito_verificador, is_chequera_protegida, tasa_referencia, terminos_retiro",
                "7470101", "R747", 1, 0, 1, new BigDecimal("2.5"), "TERMINOS 747");
        row("bup_cta_cto_inf_comp", "no_cuenta, is_deposito_referenciado", "7470102", 0);
        CuentaBancoEje condiciones = (CuentaBancoEje) productos.obtenCondicionesAplicablesByAccNo("7470101", new CuentaBancoEje());
        assertEquals("true R747 TERCEROS 747 1 0 1 2.5 TERMINOS 747", condiciones.getExisteBupInfoComp() + " " + condiciones.getFormaRetiroTerceros() + " "
                + condiciones.getFormaRetiroTercerosDesc() + " " + condiciones.getDepositoDiferenciado() + " " + condiciones.getDigitoVerificador() + " "
                + condiciones.getChequeraProtegida() + " " + condiciones.getTasaReferenciaReg() + " " + condiciones.getTerminosDescripcion());
        // With no withdrawal type the description is a single space.
        assertEquals("' '", "'" + ((CuentaBancoEje) productos.obtenCondicionesAplicablesByAccNo("7470102", new CuentaBancoEje())).getFormaRetiroTercerosDesc() + "'");
        // With no complementary row the flag reports false.
        assertFalse(((CuentaBancoEje) productos.obtenCondicionesAplicablesByAccNo("7470199", new CuentaBancoEje())).getExisteBupInfoComp());
    }

    /**
     * Keeps only the account numbers, so the comparison ignores roles and other fields.
     */
    private static List numerosDe(List cuentas) {
        List numeros = new ArrayList();
        for (Object cuenta : cuentas) {
            numeros.add(((CuentaContrato) cuenta).getNoCuenta());
        }
        return numeros;
    }
}
