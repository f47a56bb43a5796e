/*
 * Drives the bank-product contracting session end to end. The server is started once, the remote
 * homes are looked up by JNDI name, and shared catalogue rows are seeded. The tests then open,
 * modify and close accounts, debit and mini cards, credit lines and change accounts. Results are
 * checked through the session's own query beans, the PHX consulting session, and direct selects on
 * the bup_ tables and the card system's database. Each test uses its own person ids and RIM
 * numbers, so tests share only the catalogue, the session stubs and the static user. Helpers build
 * the person rows and the contract, customer and bank beans that most tests reuse.
 */
package com.lormenia.contratacion.banco;

import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.BKCCuentaContable;
import com.lormenia.bean.banco.ClienteBancoPF;
import com.lormenia.bean.banco.ClienteBancoPM;
import com.lormenia.bean.banco.CuentaBanco;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.banco.LineaCredito;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.EjecutivoOrigen;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.Reclasificacion;
import com.lormenia.bean.bup.TarjetaAdicional;
import com.lormenia.bean.bup.TipoEnvioEdocta;
import com.lormenia.bean.contratacion.AltaCuentaTdDto;
import com.lormenia.bean.contratacion.DireccionDto;
import com.lormenia.bean.contratacion.InformacionBancoCuenta;
import com.lormenia.bean.contratacion.NombreTarjetaOasisDto;
import com.lormenia.bean.credinet.BKCRenuevaCredinetDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.contratacion.bup.ConsultaCatalogosSession;
import com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionHome;
import com.lormenia.ods.conector.phoenix.PHXATM;
import com.lormenia.ods.conector.phoenix.PHXATMHome;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.ods.conector.phoenix.PHXContratacionSession;
import com.lormenia.ods.conector.phoenix.PHXContratacionSessionHome;
import com.lormenia.sql.OracleConnection;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** Contracting bank products, as a client reaches it: the start, JNDI, create(), the calls. */
class ContratacionProductoBancoSessionTest {

    /**
     * Shared by every test and helper, and filled in deploy before any test runs. Its employee
     * entry under key "PHO" gives branch 14, which the assertions read back as the contract's
     * id_sucursal. Its person id 1410900 is read back as the renewed credit line's executive.
     */
    private static final Usuario USUARIO = new Usuario();
    /**
     * Remote session stubs, created once in deploy and reused by all tests.
     */
    private static ContratacionProductoBancoSession banco;
    private static ConsultaProductosPersonaSession productos;
    private static ConsultaCatalogosSession catalogos;
    private static PHXConsultasSession phoenix;
    private static PHXContratacionSession phoenixContratacion;

    @BeforeAll
    static void deploy() throws Exception {
        // The server must be deployed before the InitialContext lookups, since every home below is
        // found by its JNDI name.
        Server.deploy();
        Context context = new InitialContext();
        phoenix = ((PHXConsultasSessionHome) context.lookup("ejb.PHXConsultasSessionRemoteHome")).create();
        phoenixContratacion = ((PHXContratacionSessionHome) context.lookup("ejb.PHXContratacionSessionRemoteHome")).create();

        Object home = context.lookup("ejb.ContratacionProductoBancoSessionRemoteHome");
        // Checks that the lookup answers the server's home implementation class of that name, not
        // just any object the later cast would accept.
        assertTrue(home instanceof ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl);
        banco = ((ContratacionProductoBancoSessionHome) home).create();
        productos = ((ConsultaProductosPersonaSessionHome) context.lookup("ejb.ConsultaProductosPersonaSessionRemoteHome")).create();
        catalogos = ((ConsultaCatalogosSessionHome) context.lookup("ejb.ConsultaCatalogosSessionRemoteHome")).create();

        HashMap<String, EjecutivoOrigen> empleado = new HashMap<String, EjecutivoOrigen>();
        empleado.put("PHO", new EjecutivoOrigen());
        empleado.get("PHO").setIdOriginal(new Integer(1414));
        empleado.get("PHO").setIdSucursal(new Integer(14));
        // The branch is set both as Integer 14 and as original id "14". The reclassification test
        // copies this map and swaps in an entry whose original branch is "0", which makes
        // reclassification fail for lack of a branch.
        empleado.get("PHO").setIdSucOriginal("14");
        USUARIO.setIdEmpleado(empleado);
        USUARIO.setIdUsuario("U14A");
        USUARIO.setIdPersona(1410900);

        // The catalogue: the bank (company 1410), its products and the roles of their holders.
        sql("merge into bup_persona_moral (id_persona, razon_social) key (id_persona) values (1410, 'BANCO 1410')");
        // Arguments follow the column order in producto: id, description, origin type, origin
        // subtype, eje flag, debit card flag and currency. CH14A is the eje product with a debit
        // card, CH14B is the reclassification target, and CH14D uses currency 2 to trip the
        // currency check against CH14A's currency 1.
        producto("CH14A", "CHEQUES 14A", "CH2", "35", "S", "S", 1);
        producto("CH14B", "CHEQUES 14B", "CH1", "40", "S", "N", 1);
        producto("CH14D", "DOLARES 14D", "CH3", "45", "N", "N", 2);
        producto("CAM10", "CAMBIOS", "CAM", "10", "N", "N", 1);
        producto("CN110", "CREDINET", "CN1", "10", "N", "N", 1);
        producto("TDD10", "TARJETA DE DEBITO", "TDD", "10", "N", "N", 1);
        // TIT is read back as the account holder's role, TAH as the card's role, COT as a
        // co-holder and FIR as a signer in the error messages. The merge keyed on id_rol
        // overwrites an existing row instead of failing on it.
        for (String rol : new String[] { "TIT", "TAH", "COT", "FIR" }) {
            sql("merge into bup_rol (id_rol, descripcion) key (id_rol) values ('" + rol + "', 'ROL " + rol + "')");
        }
        // Delivery type '2' with original id 'D' is the pair tipoEnvio() puts on every contract
        // and bank bean.
        sql("insert into bup_tipo_envio_edocta (id_tipo_envio_edocta, descripcion, id_original, sistema_origen) values ('2', 'DOMICILIO', 'D', 'PHO')");
        // Identification IX14, which persona() gives everyone, has a validity of 10 in unit 'A'
        // (years), the same unit letters Utilerias.esVigente reads. An identification issued today
        // is therefore in force.
        sql("insert into bup_documento_tmp (id_tipo_documento, id_documento, vigencia_unidad, vigencia_valor) values ('COMIDEMX', 'IX14', 'A', 10)");
    }

    private static void producto(String id, String descripcion, String origen, String subtipo, String eje, String tdd, int moneda)
            throws Exception {
        // Merge keyed on the product id, so calling producto again with the same id overwrites
        // that row. Every product belongs to company 1410 and is stored with 'N' for package
        // opening and checkbook.
        sql("merge into bup_tipo_cuenta_contrato (id_tipo_cuenta, descripcion, id_empresa, id_tipo_origen, id_subtipo_origen, es_eje,"
                + " apertura_paquete, id_moneda, maneja_tdd, maneja_chequera) key (id_tipo_cuenta) values ('" + id + "', '" + descripcion
                + "', 1410, '" + origen + "', '" + subtipo + "', '" + eje + "', 'N', " + moneda + ", '" + tdd + "', 'N')");
    }

    /** The rows a select gives, as "a,b;c,d;". */
    private static String query(String select) throws Exception {
        // Reads from the data source behind the OracleConnection singleton, which holds the bup_
        // tables the assertions check.
        return query(OracleConnection.getUniqueInstance().getDataSource(), select);
    }

    /** The same, on the card system's database. */
    private static String ist(String select) throws Exception {
        // Looks up the card system's data source by JNDI name jdbc/istDS on each call.
        return query((DataSource) new InitialContext().lookup("jdbc/istDS"), select);
    }

    /**
     * Opens one connection per select and closes it in finally. Each column is read as a string,
     * so a null column shows as "null", which assertions such as "MANCOMUNADA,null;" expect.
     */
    private static String query(DataSource base, String select) throws Exception {
        Connection conn = base.getConnection();
        try {
            ResultSet rs = conn.createStatement().executeQuery(select);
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

    /** The customer's permanent address (id 1) in Phoenix. */
    private static void direccionPhoenix(Integer rim, String nombre) throws Exception {
        // Address id 1 for the RIM, through the PHX contracting session. persona() then links that
        // id 1 to the person's fiscal address in bup_direccion_origen.
        DireccionDto direccion = new DireccionDto();
        direccion.setRimNo(rim);
        direccion.setAddrId(new Integer(1));
        direccion.setAddressBasis("Permanent");
        direccion.setName1(nombre);
        direccion.setAddressLine1("REFORMA 14");
        direccion.setCity("MEXICO");
        direccion.setZip("06600");
        direccion.setCountryCode("MX");
        phoenixContratacion.registraDireccion(direccion);
    }

    /**
     * A registered natural person: its rows (fiscal address id*10+1, valid identification), and
     * when it has a RIM, the RIM and its address in Phoenix, linked to the person's address.
     */
    private static PersonaFisica persona(int id, String nombre, int rim) throws Exception {
        // Every person gets the same RFC and country 48; only the id, name and RIM differ between
        // persons.
        sql("insert into bup_persona (id_persona, rfc, tipo_persona, id_pais) values (" + id + ", 'PEBA800101AB1', 'PF', 48)");
        // A null name is written as SQL null rather than the text 'null'. The identification is
        // IX14, issued today, so the 10-year validity seeded in deploy applies.
        sql("insert into bup_persona_fisica (id_persona, nombre, paterno, materno, fecha_nacimiento, id_tipo_identifica, no_identificacion,"
                + " fecha_expide_ident) values (" + id + ", " + (nombre == null ? "null" : "'" + nombre + "'")
                + ", 'PEREZ', 'BANDA', date '1980-01-01', 'IX14', 'IFE14', sysdate)");
        // The fiscal address id is id*10+1. For example, person 1410006 gets 14100061, the id the
        // change-account test expects on the customer file.
        sql("insert into bup_direccion (id_direccion, id_persona, status, es_fiscal, calle_y_numero, colonia, codigo_postal,"
                + " delegacion_municipio, entidad_federativa) values (" + (id * 10 + 1) + ", " + id
                + ", 'ACTIVO', 'S', 'REFORMA 14', 'JUAREZ', '06600', 'CUAUHTEMOC', 'DF')");
        // A RIM of 0 leaves the person without a bup_persona_rim row and without a bank address,
        // which is the case of a person new to the bank.
        if (rim > 0) {
            sql("insert into bup_persona_rim (id_persona, rim_no, status) values (" + id + ", " + rim + ", 'ACTIVO')");
            direccionPhoenix(new Integer(rim), nombre);
            // id_original '1' is the address id registered by direccionPhoenix, and the RIM is
            // used as the origin key.
            sql("insert into bup_direccion_origen (id_direccion_origen, id_direccion, llave_origen, id_original, sistema_origen)"
                    + " values (" + id + ", " + (id * 10 + 1) + ", '" + rim + "', '1', 'PHO')");
        }
        // The bean is built by hand to match the rows inserted above, not read back from them.
        PersonaFisica persona = new PersonaFisica();
        persona.setIdPersona(id);
        persona.setTipoPersona("PF");
        persona.setNombre(nombre);
        persona.setPaterno("PEREZ");
        persona.setMaterno("BANDA");
        persona.setRimNo(rim);
        return persona;
    }

    /** A checking account (CH14A) of the person: the contract, the bank data, the customer. */
    private static CuentaContrato contrato(PersonaFisica persona, String noCuenta) throws Exception {
        return contrato(persona, noCuenta, "CH14A");
    }

    /**
     * abreCuenta passes null as the account number. The temporary-account test passes the number
     * creaCuentaTemp returned, and registraCuentaBanco then returns that same number.
     */
    private static CuentaContrato contrato(PersonaFisica persona, String noCuenta, String producto) throws Exception {
        CuentaContrato cuenta = new CuentaContrato();
        cuenta.setNoCuenta(noCuenta);
        // The product bean comes from the catalogue session, so it carries the rows seeded in
        // deploy.
        cuenta.setProducto(catalogos.obtenProducto(producto));
        cuenta.setIdTipoCuenta(producto);
        cuenta.setDireccion(new Direccion());
        // Follows persona()'s id*10+1 rule, so the contract points at the person's own fiscal
        // address.
        cuenta.getDireccion().setIdDireccion(persona.getIdPersona() * 10 + 1);
        cuenta.getDireccion().setCalleYNumero("REFORMA 14");
        cuenta.getDireccion().setCodigoPostal("06600");
        cuenta.setTipoEnvioEdocta(tipoEnvio());
        return cuenta;
    }

    private static TipoEnvioEdocta tipoEnvio() {
        TipoEnvioEdocta tipoEnvio = new TipoEnvioEdocta();
        tipoEnvio.setIdTipoEnvioEdocta("2");
        tipoEnvio.setIdOriginal("D");
        return tipoEnvio;
    }

    /**
     * Acct type CH2 and class 35 are the origin type and subtype seeded for CH14A, so the bank and
     * the catalogue see the same product. Tests vary only the regimen and the debit card flag, "S"
     * or null. The default is one signer.
     */
    private static CuentaBancoEje cuentaBanco(String regimen, String tarjeta) {
        CuentaBancoEje cuentaBanco = new CuentaBancoEje();
        cuentaBanco.setAcctType("CH2");
        cuentaBanco.setClassCode(35);
        cuentaBanco.setRegimen(regimen);
        cuentaBanco.setTarjetaDebito(tarjeta);
        cuentaBanco.setNumFirmantes(new Integer(1));
        cuentaBanco.setNombreTarjeta("LUISA");
        cuentaBanco.setApellidoTarjeta("PEREZ");
        cuentaBanco.setEdoCtaFiscal(Boolean.FALSE);
        cuentaBanco.setTipoChequera(Boolean.FALSE);
        cuentaBanco.setTipoEnvioEdocta(tipoEnvio());
        return cuentaBanco;
    }

    private static ClienteBancoPF cliente(PersonaFisica persona) {
        ClienteBancoPF cliente = new ClienteBancoPF();
        cliente.setIdPersona(new Integer(persona.getIdPersona()));
        cliente.setRimNo(new Integer(persona.getRimNo()));
        return cliente;
    }

    /** Opens a checking account with a debit card for the person; answers its number. */
    private static String abreCuenta(PersonaFisica persona, CuentaBancoEje cuentaBanco) throws Exception {
        Vector<String> conTarjeta = new Vector<String>();
        conTarjeta.add("CH14A");
        // CH14A in the list marks the product that takes a debit card. Even with cuentaBanco's
        // card flag null, the new account gets a TDD10 card row, as the temporary-account test
        // reads for its first account.
        return banco.registraCuentaBanco(persona, contrato(persona, null), cliente(persona), cuentaBanco, USUARIO, null, conTarjeta);
    }

    /** The accounts the person holds, as "account:type:role:status;". */
    private static String productosDe(PersonaFisica persona) throws Exception {
        StringBuffer cuentas = new StringBuffer();
        // Passes 0 as the second argument. Each product is written as account:type:role:status, so
        // a card shows as its PAN with TDD10 and role TAH.
        for (Object o : (ArrayList<?>) productos.obtenProductos(persona, 0)) {
            CuentaContrato cuenta = (CuentaContrato) o;
            cuentas.append(cuenta.getNoCuenta()).append(':').append(cuenta.getProducto().getIdTipoCuenta()).append(':')
                    .append(cuenta.getIdRol()).append(':').append(cuenta.getStatus()).append(';');
        }
        return cuentas.toString();
    }

    @Test
    void anAccountOpenedForARegisteredPersonShowsUpWithItsDebitCard() throws Exception {
        PersonaFisica persona = persona(1410001, "LUISA", 1410100);
        CuentaBancoEje cuentaBanco = cuentaBanco("INDIVIDUAL", "S");
        cuentaBanco.setLimiteDisposicion(5000);
        String cuenta = abreCuenta(persona, cuentaBanco);

        // The PAN is the single contract whose eje account is the new account; the trailing ';' of
        // the one row is removed.
        String pan = query("select no_cuenta from bup_cuenta_contrato where cuenta_eje = '" + cuenta + "'").replace(";", "");
        // The account is ACTIVA for its holder, while its debit card is listed as INACTIVA with
        // role TAH.
        assertEquals(cuenta + ":CH14A:TIT:ACTIVA;" + pan + ":TDD10:TAH:INACTIVA;", productosDe(persona));
        assertEquals(pan + "," + cuenta + ",CH2,1410100,LUISA,PEREZ,ACTIVA;",
                ist("select pan, acct_no, acct_type, rim_no, nombre_tarjeta, apellido_tarjeta, status from tarjeta_debito where acct_no = '" + cuenta + "'"));
        // The embossed name is the name set on the bank data plus the person's surname. The card
        // type id equals the PAN's first six digits. The limit of 5000 set on the bank data is
        // stored with the card.
        assertEquals("LUISA PEREZ," + pan.substring(0, 6) + ",C,5000;",
                query("select embozo, id_tipo_tarjeta, formato, limite_disposicion from bup_tarjeta where no_tarjeta = '" + pan + "'"));
        assertEquals(pan, ((TarjetaAdicional) productos.obtenTarjetasTitular(cuenta, USUARIO).get(0)).getNumeroTarjeta());
        // The card's cash limit goes to the bank's ATM service.
        PHXATM atm = ((PHXATMHome) new InitialContext().lookup("PHXATMHome")).create();
        // compareTo is used so that 5000 matches whatever BigDecimal scale the ATM service
        // returns.
        assertEquals(0, new BigDecimal(5000).compareTo(atm.obtieneLimitesDBLimit(pan).getCashTcLimit()));
    }

    @Test
    void aTemporaryAccountBecomesTheHoldersSecondAccountWithItsCardNamedInTheCardSystem() throws Exception {
        PersonaFisica persona = persona(1410002, "MARTA", 1410101);
        String primera = abreCuenta(persona, cuentaBanco("INDIVIDUAL", null));
        String tarjetaPrimera = query("select no_cuenta from bup_cuenta_contrato where cuenta_eje = '" + primera + "'").replace(";", "");

        // The temporary account is opened in Phoenix for no customer, with its card.
        AltaCuentaTdDto alta = new AltaCuentaTdDto();
        // The temporary account names the first account as its transfer account and uses the same
        // type and class as cuentaBanco.
        alta.setTfrAcctNo(primera);
        alta.setAcctType("CH2");
        alta.setClassCode(new Integer(35));
        alta.setTarjetaDebito("S");
        AltaCuentaTdDto temporal = banco.creaCuentaTemp(alta);
        // The same DTO is reused with a transfer account the bank does not have, so the session
        // fails while closing in the BUP and quotes the bank's message.
        alta.setTfrAcctNo("1419999999");
        assertTrue(assertThrows(ContratacionException.class, () -> banco.creaCuentaTemp(alta)).getMessage()
                .startsWith("Error al cerrar la cuenta en la BUP PHXExc [La cuenta 1419999999 no existe"));

        // Opening an account with that number assigns it to the customer; the card system puts the
        // holder's name on its card, and the package card is issued to the holder as a chip card.
        CuentaBancoEje cuentaBanco = cuentaBanco("INDIVIDUAL", "S");
        cuentaBanco.setNombreTarjeta("MARTA");
        // The card-product list is empty here, yet the account still gets a package card, read
        // next as paquete.
        String segunda = banco.registraCuentaBanco(persona, contrato(persona, temporal.getAcctNo()), cliente(persona), cuentaBanco,
                USUARIO, null, new Vector<String>());
        assertEquals(temporal.getAcctNo(), segunda);
        String paquete = query("select no_cuenta from bup_cuenta_contrato where cuenta_eje = '" + segunda + "'").replace(";", "");
        // The expected listing has both accounts first, then both cards, each in opening order.
        assertEquals(primera + ":CH14A:TIT:ACTIVA;" + segunda + ":CH14A:TIT:ACTIVA;" + tarjetaPrimera + ":TDD10:TAH:INACTIVA;" + paquete
                + ":TDD10:TAH:INACTIVA;", productosDe(persona));
        // The card created with the temporary account now carries the holder's RIM, the name set
        // on the bank data and the street registered by direccionPhoenix.
        assertEquals(temporal.getNumeroTarjeta() + ",1410101,MARTA,REFORMA 14;",
                ist("select pan, rim_no, nombre_tarjeta, direccion1 from tarjeta_debito where acct_no = '" + segunda + "'"));
        // The package card is stored with titular_adicional T and format C. The mini card in the
        // next test gets A and M.
        assertEquals("MARTA PEREZ,T,C,1410101;", query("select t.embozo, t.titular_adicional, t.formato, c.rim_no from bup_tarjeta t,"
                + " bup_cuenta_contrato c where t.no_tarjeta = '" + paquete + "' and c.no_cuenta = t.no_tarjeta"));
        // The card system stores the second emboss name as surname/name.
        assertEquals("PEREZ/MARTA", phoenix.IST_obtieneNombreTarjetaOasis(paquete).getEmbossName2());

        // A product that is not an eje account must share its eje account's currency.
        CuentaContrato dolares = contrato(persona, null, "CH14D");
        dolares.setEje(primera);
        assertEquals("Error. Los tipos de moneda entre las cuentas son distintos.", assertThrows(ContratacionException.class,
                () -> banco.registraCuentaBanco(persona, dolares, cliente(persona), cuentaBanco("INDIVIDUAL", null), USUARIO, null, new Vector<String>()))
                .getMessage());
    }

    @Test
    void debitAndMiniCardsAreRenamedAndCancelled() throws Exception {
        PersonaFisica persona = persona(1410003, "ROSA", 1410102);
        String cuenta = abreCuenta(persona, cuentaBanco("INDIVIDUAL", "S"));
        String pan = query("select no_cuenta from bup_cuenta_contrato where cuenta_eje = '" + cuenta + "'").replace(";", "");

        // A mini card for the holder, tied to the debit card's PAN. Its row is then found as the
        // eje account's contract whose number differs from the PAN.
        TarjetaAdicional mini = new TarjetaAdicional();
        mini.setNombreTarjetaMini("ROSY");
        mini.setApellidoTarjetaMini("PEREZ B");
        mini.setNumeroTarjeta(pan);
        mini.setIdPersonaTitular(1410003);
        banco.grabaTarjetaMini(persona, null, productos.obtenCuentaContrato(cuenta), cliente(persona), USUARIO, mini);
        String tarjetaMini = query("select no_cuenta from bup_cuenta_contrato where cuenta_eje = '" + cuenta + "' and no_cuenta <> '" + pan + "'")
                .replace(";", "");
        // The mini card has titular_adicional A, format M, the holder's RIM and role TAH for
        // person 1410003.
        assertEquals("ROSY PEREZ B,A,M,1410102,TAH;", query("select t.embozo, t.titular_adicional, t.formato, c.rim_no, r.id_rol from bup_tarjeta t,"
                + " bup_cuenta_contrato c, bup_persona_cuenta_rol r where t.no_tarjeta = '" + tarjetaMini + "' and c.no_cuenta = t.no_tarjeta"
                + " and r.no_cuenta = c.no_cuenta and r.id_persona = 1410003"));
        assertEquals("PEREZ B/ROSY", phoenix.IST_obtieneNombreTarjetaOasis(tarjetaMini).getEmbossName2());

        // Renaming takes the mini names unless the card is a chip card, in the bank and in the BUP.
        banco.actualizaNombreTarjeta(mini, USUARIO, null);
        NombreTarjetaOasisDto nombres = phoenix.IST_obtieneNombreTarjetaOasis(pan);
        // Without the chip flag, both emboss names come from the mini names: "ROSY PEREZ B" and
        // "PEREZ B/ROSY".
        assertEquals("ROSY PEREZ B|PEREZ B/ROSY", nombres.getEmbossName1() + "|" + nombres.getEmbossName2());
        assertEquals("ROSY PEREZ B;", query("select embozo from bup_tarjeta where no_tarjeta = '" + pan + "'"));
        // From here on the same bean asks for a chip card, so the next rename stores the chip
        // names, "ROSA PEREZ", as the embozo.
        mini.setRequiereChip(true);
        mini.setNombreTarjetaChip("ROSA");
        mini.setApellidoTarjetaChip("PEREZ");
        banco.actualizaNombreTarjeta(mini, USUARIO, null);
        assertEquals("ROSA PEREZ;", query("select embozo from bup_tarjeta where no_tarjeta = '" + pan + "'"));

        // A card needs a BIN and an expiry date from the bank before it is registered.
        AltaCuentaTdDto desconocida = new AltaCuentaTdDto();
        // A PAN the bank does not have. With class 35 the call fails on the expiry date; with
        // class 99 it fails because no BIN is found.
        desconocida.setNumeroTarjeta("1410000000000003");
        desconocida.setClassCode(new Integer(35));
        desconocida.setAcctType("CH2");
        assertTrue(assertThrows(ContratacionException.class, () -> banco.registraTarjetaDebito(desconocida, persona, USUARIO, null))
                .getMessage().startsWith("Ocurrió un error al obtener la fecha de expiración"));
        desconocida.setClassCode(new Integer(99));
        assertEquals("No se pudo obtener un BIN válido ", assertThrows(ContratacionException.class,
                () -> banco.registraTarjetaDebito(desconocida, persona, USUARIO, null)).getMessage());

        // Cancelling closes the account's cards in the bank and in the BUP; one the bank does not
        // know stops the cancellation.
        banco.cancelaTarjetaDebito(cuenta, USUARIO);
        // After cancellation the debit card is CERRADA, with origin status 60.
        assertEquals("CERRADA,60;", query("select status, status_origen from bup_cuenta_contrato where no_cuenta = '" + pan + "'"));
        // A second card row under the same eje account, with a PAN the bank does not have. The
        // next cancellation fails and names that PAN.
        sql("insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta, cuenta_eje, status) values ('1410000000000003', 'TDD10', '" + cuenta + "', 'ACTIVA')");
        assertTrue(assertThrows(ContratacionException.class, () -> banco.cancelaTarjetaDebito(cuenta, USUARIO)).getMessage()
                .startsWith("ERROR AL CANCELAR LA TARJETA 1410000000000003 ["));
    }

    @Test
    void aDebitCardRenamedThroughItsAccountIsRenamedInTheBup() throws Exception {
        PersonaFisica persona = persona(2301001, "NORA", 2301101);
        String cuenta = abreCuenta(persona, cuentaBanco("INDIVIDUAL", "S"));
        // The account as the client reads it, its card's PAN from the bank, with a new name on the card.
        CuentaBancoEje cambio = (CuentaBancoEje) productos.obtenProductoBanco(persona, cuenta);
        cambio.setNombreTarjeta("NORMA");
        cambio.setTipoEnvioEdocta(tipoEnvio());
        banco.modificaCuenta(persona, (CuentaContrato) productos.obtenProducto(persona, cuenta), cambio, USUARIO, null);
        // The embossed name in the BUP becomes the new name plus the person's surname.
        assertEquals("NORMA PEREZ;", query("select t.embozo from bup_tarjeta t, bup_cuenta_contrato c where c.cuenta_eje = '" + cuenta
                + "' and t.no_tarjeta = c.no_cuenta"));
    }

    @Test
    void anAccountIsModifiedReclassifiedActivatedClosedAndOfferedOnTheInternet() throws Exception {
        PersonaFisica persona = persona(1410004, "ELSA", 1410103);
        String cuenta = abreCuenta(persona, cuentaBanco("INDIVIDUAL", null));
        // One signer registered for the one signature the account asks.
        banco.activaCuenta(cuenta, USUARIO);

        // The change sets regimen INDISTINTA, two signers, statement address 14100041 (persona()'s
        // fiscal address for 1410004) and origin SUC.
        CuentaBancoEje cambio = cuentaBanco("INDISTINTA", null);
        cambio.setAcctNo(cuenta);
        cambio.setNumFirmantes(new Integer(2));
        cambio.setIdDireccion(14100041);
        cambio.setOrigenCuenta("SUC");
        cambio.setTipoChequera(Boolean.TRUE);
        CuentaContrato contrato = productos.obtenCuentaContrato(cuenta);
        // The contract is flagged as eje before the change, and the assertions below also read the
        // statement settings on the person's RIM row.
        contrato.setEsCuentaEje(true);
        banco.modificaCuenta(persona, contrato, cambio, USUARIO, null);
        assertEquals("INDISTINTA,SUC,14100041,2;", query("select regimen, medio_informacion, id_direccion_edocta, id_tipo_envio_edocta"
                + " from bup_cuenta_contrato where no_cuenta = '" + cuenta + "'"));
        // The holder keeps role TIT, with signature type I.
        assertEquals("TIT,I;", query("select id_rol, tipo_firma from bup_persona_cuenta_rol where no_cuenta = '" + cuenta + "'"));
        assertEquals("2,14100041;", query("select id_tipo_envio_edocta, id_direccion_edocta from bup_persona_rim where id_persona = 1410004"));
        InformacionBancoCuenta enBanco = phoenix.obtieneInformacionBancoCuenta(cuenta);
        // The bank reports the regimen as "Indistinta" with 2 signatures.
        assertEquals("Indistinta 2", enBanco.getRegimenCta() + " " + enBanco.getNoFirmasParaCuenta());
        // Reuses the same bean, whose tipoChequera is TRUE; the eje row then reads 'S' for a
        // protected checkbook.
        banco.modificaTipoChequeraBUP(contrato, cambio, USUARIO);
        assertEquals("S;", query("select maneja_chequera_protegida from bup_cuenta_eje where no_cuenta = '" + cuenta + "'"));

        // Two signatures now, one signer: not activated. An individual account has no co-holders,
        // and holders may not outnumber the signatures.
        assertEquals("El número de firmantes registrados (1) no corresponde con el número de firmantes indicado en la cuenta (2)",
                assertThrows(ContratacionException.class, () -> banco.activaCuenta(cuenta, USUARIO)).getMessage());
        // A co-holder row inserted directly. Going back to INDIVIDUAL is refused while it exists,
        // and one signature with two holders asks to remove 1 co-holder.
        sql("insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('" + cuenta + "', 1410099, 'COT', 'VIG')");
        cambio.setRegimen("INDIVIDUAL");
        assertEquals("PARA CAMBIAR EL TIPO DE REGIMEN PARA LA CUENTA SELECCIONADA [" + cuenta + "], ES NECESARIO QUE ELIMINE LOS COTITULARES REGISTRADOS.",
                assertThrows(ContratacionException.class, () -> banco.modificaCuenta(persona, contrato, cambio, USUARIO, null)).getMessage());
        cambio.setRegimen("INDISTINTA");
        cambio.setNumFirmantes(new Integer(1));
        assertEquals("PARA CAMBIAR EL NUMERO DE FIRMAS A 1 PARA LA CUENTA " + cuenta + ", ES NECESARIO QUE ELIMINE 1 COTITULAR(ES).",
                assertThrows(ContratacionException.class, () -> banco.modificaCuenta(persona, contrato, cambio, USUARIO, null)).getMessage());

        // Reclassified to another product, in the bank, the card system and the BUP; a user with no
        // branch cannot reclassify.
        Reclasificacion reclasificacion = new Reclasificacion();
        reclasificacion.setPersona(persona);
        reclasificacion.setCuenta(productos.obtenCuentaContrato(cuenta));
        reclasificacion.setProducto(catalogos.obtenProducto("CH14B"));
        reclasificacion.setTieneTarjeta("S");
        reclasificacion.setRegimen("INDISTINTA");
        // The employee map is copied before the "PHO" entry is replaced, so USUARIO keeps its own
        // entry. The new entry has original branch "0".
        Usuario sinSucursal = new Usuario();
        sinSucursal.setIdEmpleado(new HashMap<String, EjecutivoOrigen>(USUARIO.getIdEmpleado()));
        ((HashMap<String, EjecutivoOrigen>) sinSucursal.getIdEmpleado()).put("PHO", new EjecutivoOrigen());
        ((EjecutivoOrigen) sinSucursal.getIdEmpleado().get("PHO")).setIdOriginal(new Integer(1414));
        ((EjecutivoOrigen) sinSucursal.getIdEmpleado().get("PHO")).setIdSucOriginal("0");
        assertTrue(assertThrows(ContratacionException.class, () -> banco.reclasificaCuenta(reclasificacion, sinSucursal)).getMessage()
                .startsWith("No se puede realizar la reclasificación, no se tiene definido el número de sucursal"));
        // After reclassification to CH14B, the card system's rows show CH1, the origin type seeded
        // for CH14B.
        banco.reclasificaCuenta(reclasificacion, USUARIO);
        assertEquals("CH14B,1410103;", query("select id_tipo_cuenta, rim_no from bup_cuenta_contrato where no_cuenta = '" + cuenta + "'"));
        assertEquals("CH1;", ist("select distinct acct_type from tarjeta_debito where acct_no = '" + cuenta + "'"));

        // Closed and opened again, in the bank and for its holder; only the holder's own role counts.
        banco.activaInactivaCuenta(cuenta, false, persona, USUARIO, null);
        // Closing sets the account to CERRADA with bank status Closed, and the holder's TIT role
        // to CAN.
        assertEquals("CERRADA,Closed,CAN;", query("select c.status, c.status_origen, r.status from bup_cuenta_contrato c, bup_persona_cuenta_rol r"
                + " where c.no_cuenta = '" + cuenta + "' and r.no_cuenta = c.no_cuenta and r.id_rol = 'TIT'"));
        // The regex removes the card entries, so an empty string means no account is left listed
        // for the holder.
        assertEquals("", productosDe(persona).replaceAll("[0-9]+:TDD10:TAH:INACTIVA;", ""));
        banco.activaInactivaCuenta(cuenta, true, persona, USUARIO, null);
        assertEquals(cuenta + ":CH14B:TIT:ACTIVA;", productosDe(persona).replaceAll("[0-9]+:TDD10:TAH:INACTIVA;", ""));
        PersonaFisica otra = new PersonaFisica();
        // Person 1410002 has no role on this account, so activating the account for that person
        // finds no bup_persona_cuenta_rol row.
        otra.setIdPersona(1410002);
        assertEquals("No encontró la cuenta [" + cuenta + "], para poner en estatus de [ACTIVA], en bup_persona_cuenta_rol.",
                assertThrows(ContratacionException.class, () -> banco.activaInactivaCuenta(cuenta, true, otra, USUARIO, null)).getMessage());

        // 'S' offers the account on the internet. The first listed product is the account itself,
        // since cards are listed after accounts.
        banco.marcarDisponibleInternet('S', cuenta, null);
        assertEquals("S", ((CuentaContrato) ((ArrayList<?>) productos.obtenProductos(persona, 0)).get(0)).getDisponibleInternet());
    }

    @Test
    void aLegalPersonsAccountIsNotModifiedWhileItHasMoreSignersThanSignatures() throws Exception {
        // A legal person built here without persona(): its rows, its bank address under RIM
        // 261100, and its beans.
        sql("insert into bup_persona (id_persona, rfc, tipo_persona, id_pais) values (261001, 'ANO990101XY2', 'PM', 48)");
        sql("insert into bup_persona_moral (id_persona, razon_social) values (261001, 'ASTROS DEL NORTE SA')");
        direccionPhoenix(new Integer(261100), "ASTROS DEL NORTE SA");
        PersonaMoral empresa = new PersonaMoral();
        empresa.setIdPersona(261001);
        empresa.setTipoPersona("PM");
        empresa.setRazonSocial("ASTROS DEL NORTE SA");
        empresa.setRimNo(261100);
        ClienteBancoPM cliente = new ClienteBancoPM();
        cliente.setIdPersona(new Integer(261001));
        cliente.setRimNo(new Integer(261100));
        // No account number and no address id are given: a new MANCOMUNADA account with the
        // default one signature.
        CuentaContrato alta = new CuentaContrato();
        alta.setProducto(catalogos.obtenProducto("CH14A"));
        alta.setIdTipoCuenta("CH14A");
        alta.setDireccion(new Direccion());
        alta.setTipoEnvioEdocta(tipoEnvio());
        String cuenta = banco.registraCuentaBanco(empresa, alta, cliente, cuentaBanco("MANCOMUNADA", null), USUARIO, null, new Vector<String>());

        // Two signers registered for the one signature the account asks: the change is refused and nothing is modified.
        for (int firmante : new int[] { 261002, 261003 }) {
            // Two FIR rows inserted directly, so the account has more signers than the one
            // signature it asks for.
            sql("insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('" + cuenta + "', " + firmante + ", 'FIR', 'VIG')");
        }
        CuentaBancoEje cambio = cuentaBanco("MANCOMUNADA", null);
        cambio.setAcctNo(cuenta);
        cambio.setOrigenCuenta("SUC");
        assertEquals("PARA CAMBIAR EL NUMERO DE FIRMAS A 1 PARA LA CUENTA " + cuenta + ", ES NECESARIO QUE ELIMINE 1 FIRMANTE(S).",
                assertThrows(ContratacionException.class, () -> banco.modificaCuenta(empresa, productos.obtenCuentaContrato(cuenta), cambio, USUARIO, null))
                        .getMessage());
        // The regimen is still MANCOMUNADA and medio_informacion is still null, so the refused
        // change did not store origin SUC.
        assertEquals("MANCOMUNADA,null;", query("select regimen, medio_informacion from bup_cuenta_contrato where no_cuenta = '" + cuenta + "'"));
    }

    /**
     * With idLinea null the line is new. The opening commission of 1.235 is read back from the
     * bank as 1.24.
     */
    private static LineaCredito linea(String cheques, String idLinea, String limite) {
        LineaCredito linea = new LineaCredito();
        linea.setIdLinea(idLinea);
        linea.setCtaCheques(cheques);
        linea.setFechaVencimiento("31/12/2030");
        linea.setLimiteCredito(new BigDecimal(limite));
        linea.setComisionApertura(new BigDecimal("1.235"));
        linea.setFactorIntMora(new BigDecimal("2"));
        linea.setPorcLineaNoDisp(new BigDecimal("10"));
        linea.setSobreTasa(new BigDecimal("3"));
        linea.setTasaFija(new BigDecimal("12"));
        linea.setIdTasa(new Integer(1));
        linea.setCuentaNivelUno(new BKCCuentaContable());
        linea.setCuentaNivelDos(new BKCCuentaContable());
        linea.setCuentaNivelTres(new BKCCuentaContable());
        return linea;
    }

    @Test
    void aCredinetLineIsOpenedChangedRenewedExpiredAndClosed() throws Exception {
        PersonaFisica persona = persona(1410005, "IRMA", 1410104);
        String cheques = abreCuenta(persona, cuentaBanco("INDIVIDUAL", null));
        // CN110 is not an eje product, so its contract names the checking account as eje; both
        // products use currency 1.
        CuentaContrato contrato = contrato(persona, null, "CN110");
        contrato.setEje(cheques);
        LineaCredito original = linea(cheques, null, "50000");
        String idLinea = banco.registraCuentaBanco(persona, contrato, cliente(persona), original, USUARIO, null, new Vector<String>());
        // registraCuentaBanco returns the new line id as text, and the PHX queries take it as an
        // Integer.
        Integer clave = new Integer(idLinea);
        // Branch 14 comes from USUARIO's employee entry.
        assertEquals("CN110," + cheques + ",ACTIVA,1410104,14;", query("select id_tipo_cuenta, cuenta_eje, status, rim_no, id_sucursal"
                + " from bup_cuenta_contrato where no_cuenta = '" + idLinea + "'"));
        assertEquals(0, new BigDecimal("50000").compareTo(phoenix.BKCConsultaDetalleLC(clave, null).getNLimiteCredito()));
        assertEquals(0, new BigDecimal("1.24").compareTo(phoenix.BKCConsultaDetalleLC(clave, null).getNComisionApertura()));

        LineaCredito cambiada = linea(cheques, idLinea, "80000");
        // The original line is passed along with the changed one; only the limit differs, from
        // 50000 to 80000.
        banco.modificaCrediNet(contrato, cambiada, USUARIO, original);
        assertEquals(0, new BigDecimal("80000").compareTo(phoenix.BKCConsultaDetalleLC(clave, null).getNLimiteCredito()));

        // One renewal at a time: scheduled, changed, cancelled.
        BKCRenuevaCredinetDto renovacion = new BKCRenuevaCredinetDto();
        renovacion.setNIdLinea(clave);
        renovacion.setNMontoApertura(new BigDecimal("90000"));
        banco.insertaRenovacionCredinet(renovacion);
        // Only one scheduled renewal per line: a second insert fails. After the update the bank
        // reports 95000.
        assertTrue(assertThrows(ContratacionException.class, () -> banco.insertaRenovacionCredinet(renovacion)).getMessage()
                .endsWith("ya tiene una renovación programada]"));
        renovacion.setNMontoApertura(new BigDecimal("95000"));
        banco.actualizaRenovacionCredinet(renovacion);
        assertEquals(0, new BigDecimal("95000").compareTo(phoenix.BKCConsultaEstatusRenovacionCN(clave, null).getNMontoApertura()));
        banco.cancelaRenovacionCredinet(renovacion);
        // Once the renewal is cancelled, the status query returns null and a second cancellation
        // fails.
        assertEquals(null, phoenix.BKCConsultaEstatusRenovacionCN(clave, null));
        assertThrows(ContratacionException.class, () -> banco.cancelaRenovacionCredinet(renovacion));

        // The renewed line enters the BUP at the branch of its checking account, with the old line's executive.
        CuentaContrato renovada = contrato(persona, "14100051", "CN110");
        renovada.setEje(cheques);
        renovada.setRimNo(1410104);
        LineaCredito lineaRenovada = linea(cheques, "14100051", "95000");
        lineaRenovada.setEdoCtaFiscal(Boolean.FALSE);
        banco.registraRenovacionCredinetBUP(persona, renovada, lineaRenovada, idLinea, null);
        assertEquals("14,ACTIVA;", query("select id_sucursal, status from bup_cuenta_contrato where no_cuenta = '14100051'"));
        assertEquals("1410900,EJEBAN;", query("select id_persona, id_tipo_ejecutivo from bup_cuenta_ejecutivo where no_cuenta = '14100051'"));
        assertEquals("TIT,100;", query("select id_rol, participacion from bup_persona_cuenta_rol where no_cuenta = '14100051'"));

        // Expired: the line comes due in the bank and closes in the BUP; the renewed one is closed.
        banco.venceCrediNet(cambiada, USUARIO);
        // After venceCrediNet, PHX_evaluaCrediNet returns 1 for the checking account.
        assertEquals(new Integer(1), phoenix.PHX_evaluaCrediNet(cheques));
        banco.cierraCuentaCredinetBUP(lineaRenovada, null);
        // Both lines end as CERRADA. Ordering by last user, where "0" sorts before "U14A", fixes
        // the row order for the comparison.
        assertEquals("CERRADA,0;CERRADA,U14A;", query("select status, usuario_ult_mod from bup_cuenta_contrato where no_cuenta in ('" + idLinea
                + "', '14100051') order by usuario_ult_mod"));
        // A null line is refused with a general BUP message.
        assertEquals("No es posible cerrar la cuenta en la BUP", assertThrows(ContratacionException.class,
                () -> banco.cierraCuentaCredinetBUP(null, null)).getMessage());
    }

    @Test
    void aChangeAccountIsOpenedForAPersonNewToTheBankAndItsRecordsKept() throws Exception {
        // The person starts with RIM 0. registraCuentaCambios gives the person a RIM, which is
        // then read from bup_persona_rim.
        PersonaFisica persona = persona(1410006, "SOFIA", 0);
        String cuenta = banco.registraCuentaCambios(persona, USUARIO);
        String rim = query("select rim_no from bup_persona_rim where id_persona = 1410006").replace(";", "");
        assertEquals("CAM10,ACTIVA," + rim + ";", query("select id_tipo_cuenta, status, rim_no from bup_cuenta_contrato where no_cuenta = '" + cuenta + "'"));
        assertEquals(cuenta + ":CAM10:TIT:ACTIVA;", productosDe(persona));
        assertEquals("N;", query("select recurrente from bup_contrato_sica where no_cuenta = '" + cuenta + "'"));
        // The customer file uses address 14100061, persona()'s fiscal address id for 1410006.
        assertEquals("14100061;", query("select id_direccion from bup_expediente_persona_dir where no_cuenta = '" + cuenta + "'"));
        // A first name of a single space counts as incomplete.
        assertEquals("Error. El nombre y/o apellido de la persona está incompleto, favor de verificarlo", assertThrows(
                ContratacionException.class, () -> banco.registraCuentaCambios(persona(1410007, " ", 0), USUARIO)).getMessage());

        // Its complementary information: added, then changed.
        CuentaBanco informacion = new CuentaBanco();
        informacion.setAcctNo(cuenta);
        // A blank withdrawal form is stored as null. While requiereRetiroTerceros is true the
        // terms text is kept; once it is false the terms read null and form T1 is stored.
        informacion.setFormaRetiroTerceros(" ");
        informacion.setDepositoDiferenciado(1);
        informacion.setTasaReferenciaReg(1.5);
        informacion.setRequiereRetiroTerceros(true);
        informacion.setTerminosDescripcion("DOS FIRMAS");
        banco.validaModificaBupContCuentaContrato(informacion, USUARIO);
        String columnas = "select id_tipo_retiro_tercero, is_deposito_referenciado, tasa_referencia, terminos_retiro from bup_cta_cto_inf_comp where no_cuenta = '";
        assertEquals("null,1,1.5,DOS FIRMAS;", query(columnas + cuenta + "'"));
        // With existeBupInfoComp true, the second call changes the single existing row, as the
        // one-row assertion shows.
        informacion.setExisteBupInfoComp(true);
        informacion.setFormaRetiroTerceros("T1");
        informacion.setRequiereRetiroTerceros(false);
        banco.validaModificaBupContCuentaContrato(informacion, USUARIO);
        assertEquals("T1,1,1.5,null;", query(columnas + cuenta + "'"));

        // Its change of status, for the account and its holders.
        CuentaContrato cambio = new CuentaContrato();
        cambio.setNoCuenta(cuenta);
        cambio.setStatus("BLOQUEADA");
        cambio.setStatusOrigen("Dormant");
        // The sysDate is stored as fecha_cierre and read back at midnight.
        cambio.setSysDate(java.sql.Date.valueOf("2024-06-01"));
        banco.modificaCuentaBUP(cambio, USUARIO);
        // The same bean is reused for the roles, whose status code BLQ differs from the account's
        // BLOQUEADA.
        cambio.setStatus("BLQ");
        banco.modificaPersonaCuentaRol(cambio, USUARIO);
        assertEquals("BLOQUEADA,Dormant,2024-06-01 00:00:00,BLQ;", query("select c.status, c.status_origen, c.fecha_cierre, r.status from bup_cuenta_contrato c,"
                + " bup_persona_cuenta_rol r where c.no_cuenta = '" + cuenta + "' and r.no_cuenta = c.no_cuenta"));
        // An account number with no BUP row makes modificaCuentaBUP fail, naming that number.
        cambio.setNoCuenta("1419999999");
        assertEquals("No se pudo actualizar la información de la cuenta 1419999999", assertThrows(ContratacionException.class,
                () -> banco.modificaCuentaBUP(cambio, USUARIO)).getMessage());
    }
}
