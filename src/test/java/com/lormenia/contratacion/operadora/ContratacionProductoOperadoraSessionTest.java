/*
 * Drives the brokerage contract session through its remote interface on a started server. Results
 * are checked both in the database and through a second remote service that stands for the
 * brokerage house. deploy looks up both homes once, fills the shared user and catalogue rows,
 * registers persons 17001 to 17003 as bank customers with remote addresses, and adds two banks;
 * the tests rely on that state. Each test opens its own contract through abre or
 * registraContratoOperadora and then changes, reclassifies, moves or closes it. sql, row and query
 * open one connection per call and close it in finally.
 */
package com.lormenia.contratacion.operadora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.contratacion.DireccionDto;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DocumentacionPersona;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.bean.bup.EjecutivoOrigen;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.bup.Telefono;
import com.lormenia.bean.bup.TipoEnvioEdocta;
import com.lormenia.bean.operadora.ChequeraOpe;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.bean.operadora.DocumentaTitularPF;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.banco.ContratacionProductoBancoSessionHome;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceHome;
import com.lormenia.ods.conector.phoenix.PHXContratacionSessionHome;
import com.lormenia.ods.dto.CheckBookDto;
import com.lormenia.ods.dto.ComplementHolderContractDto;
import com.lormenia.ods.dto.DeleteDto;
import com.lormenia.ods.dto.DocumentationDto;
import com.lormenia.ods.dto.HolderInformationDto;
import com.lormenia.ods.dto.RegisterHolderContractDto;
import com.lormenia.sql.OracleConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** Brokerage contracts, as a client reaches them: the start, JNDI, create(), the calls. */
public class ContratacionProductoOperadoraSessionTest {

    /**
     * The same ticket goes to every brokerage-house call and is set on USUARIO by prepara.
     */
    static final String TICKET = "T17";
    /**
     * One user for all tests, filled in by prepara during deploy.
     */
    static final Usuario USUARIO = new Usuario();
    private static ContratacionProductoOperadoraSession operadora;
    private static BrokeragehouseService casaDeBolsa;
    /**
     * Kept as Object so that abreContratosDeLaOperadora can check the concrete class of the home.
     */
    private static Object home;

    /**
     * Runs once per class. The persons, customers, addresses and banks seeded here serve every
     * test, and no test removes them.
     */
    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        Context context = new InitialContext();
        home = context.lookup("ejb.ContratacionProductoOperadoraSessionRemoteHome");
        operadora = ((ContratacionProductoOperadoraSessionHome) home).create();
        // A second remote client for the brokerage-house side, used to read what the session wrote
        // there and to seed or delete brokerage records directly.
        casaDeBolsa = ((BrokeragehouseServiceHome) context.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome")).create();
        prepara(USUARIO, TICKET);
        // Gives persons 17001, 17002 and 17003 a person row and a bank-customer setup, with RIMs
        // 1700100, 1700200 and 1700300.
        for (int id = 17001; id <= 17003; id++) {
            persona(id);
            clienteBanco(id);
        }
        // The operator's own RIM, under which the bank opens the bridge accounts, with its address in Phoenix.
        direccionPhoenix(1);
        // Bank 1729, with source number 29, is the one the bridge checkbook's payment account
        // records. Bank 1744 is the one the test checkbooks are opened at.
        row("bup_banco", "id_banco, nombre_corto, id_banco_as400", 1729, "IXE 17", 29);
        row("bup_banco", "id_banco, nombre_corto, id_banco_as400", 1744, "OTRO 17", 1744);
    }

    /** The user of branch 17 in Phoenix and 1717 in the Operadora, the catalogue rows the jobs read. */
    public static void prepara(Usuario usuario, String ticket) throws Exception {
        // Employee ids keyed by source system. The PHO branch 17 is what bup_origen_contrato later
        // shows for the person, and the OPE branch 1717 matches the branch that cuenta sets.
        HashMap empleos = new HashMap();
        empleos.put("PHO", ejecutivo(1701, 17));
        empleos.put("OPE", ejecutivo(1702, 1717));
        usuario.setIdEmpleado(empleos);
        usuario.setIdUsuario("OPE17");
        usuario.setTicket(ticket);
        for (String rol : new String[] { "TIT", "COT" }) {
            // Merging by key instead of inserting lets prepara run again without failing on rows
            // that already exist.
            sql("merge into bup_rol (id_rol, descripcion) key (id_rol) values (?, ?)", rol, rol);
        }
        sql("merge into bup_tipo_cuenta_contrato (id_tipo_cuenta, id_empresa, descripcion, es_eje) key (id_tipo_cuenta) values ('OPE10', 6, 'FONDOS', 'N')");
        // The bank's bridge accounts: ICC (CH236) and Ixe Fondos (CH235).
        for (String clase : new String[] { "35", "36" }) {
            // The same digits fill both placeholders, so "35" yields type CH235 with subtype 35,
            // and "36" yields CH236 with subtype 36, both of company 1 and origin CH2.
            sql("merge into bup_tipo_cuenta_contrato (id_tipo_cuenta, id_empresa, id_tipo_origen, id_subtipo_origen, descripcion, es_eje) key (id_tipo_cuenta)"
                    + " values (?, 1, 'CH2', ?, 'PUENTE', 'S')", "CH2" + clase, clase);
        }
        // Sector 1701 is the one persona and titular give every person. Its sector_cnbv '35'
        // equals the tipoSector 35 that the brokerage holder shows in abreContratosDeLaOperadora.
        sql("merge into bup_sector_economico (id_sector, descripcion, sector_cnbv) key (id_sector) values (1701, 'PERSONAS 17', '35')");
    }

    /**
     * Holds the branch twice, as an Integer and as the text of the same number.
     */
    private static EjecutivoOrigen ejecutivo(int id, int sucursal) {
        EjecutivoOrigen ejecutivo = new EjecutivoOrigen();
        ejecutivo.setIdOriginal(new Integer(id));
        ejecutivo.setIdSucursal(new Integer(sucursal));
        ejecutivo.setIdSucOriginal(String.valueOf(sucursal));
        return ejecutivo;
    }

    /** A person registered in the BUP. */
    public static void persona(int id) throws Exception {
        // Every person gets the same name, RFC and sector. The brokerage holder shows the RFC
        // RUSA800101AB1 split into RUSA, 800101 and AB1.
        row("bup_persona", "id_persona, tipo_persona, nombre_corto, rfc, id_sector", id, "PF", "ANA RUIZ SOL", "RUSA800101AB1", 1701);
        row("bup_persona_fisica", "id_persona, nombre, paterno, materno", id, "ANA", "RUIZ", "SOL");
    }

    /** The person as a bank customer: RIM id*100, whose permanent address 1 in Phoenix is the BUP address 1701. */
    private static void clienteBanco(int id) throws Exception {
        // The RIM is id*100, so 17001 gets 1700100. titular computes the same RIM for any id below
        // 17100.
        row("bup_persona_rim", "id_persona, rim_no, status", id, id * 100, "ACTIVO");
        direccionPhoenix(id * 100);
        // The origin key is the RIM as text, '1700100' for 17001, and the original id '1' is the
        // address number registered just before.
        row("bup_direccion_origen", "id_direccion_origen, id_direccion, llave_origen, id_original, sistema_origen", id, 1701, String.valueOf(id * 100), "1", "PHO");
    }

    /** The permanent address 1 of the RIM in Phoenix. */
    private static void direccionPhoenix(int rim) throws Exception {
        // Registers only the RIM, address 1, basis Permanent and a first name. Each call does its
        // own lookup and create() on the PHX contracting home.
        DireccionDto direccion = new DireccionDto();
        direccion.setRimNo(new Integer(rim));
        direccion.setAddrId(new Integer(1));
        direccion.setAddressBasis("Permanent");
        direccion.setName1("ANA");
        ((PHXContratacionSessionHome) new InitialContext().lookup("ejb.PHXContratacionSessionRemoteHome")).create().registraDireccion(direccion);
    }

    static PersonaFisica titular(int id) {
        PersonaFisica persona = new PersonaFisica();
        persona.setIdPersona(id);
        // Ids below 17100 get RIM id*100, matching clienteBanco. Any higher id, such as 261201,
        // gets RIM 0, which is the case the no-RIM reclassification test uses.
        persona.setRimNo(id < 17100 ? id * 100 : 0);
        persona.setTipoPersona("PF");
        persona.setNombre("ANA");
        persona.setPaterno("RUIZ");
        persona.setMaterno("SOL");
        persona.setRfc("RUSA800101AB1");
        persona.setIdSector(1701);
        persona.setIdPais("48");
        persona.setNacionalidad("MEXICANA");
        persona.setImpuesto("1");
        return persona;
    }

    /**
     * The number may be null for a contract still to be opened. The type is set on both the
     * product and the account. Branch 1717 is the OPE employee's branch, and address 1701 is the
     * one clienteBanco links to the remote address.
     */
    static CuentaContrato cuenta(String contrato, String tipo, String regimen) {
        CuentaContrato cuenta = new CuentaContrato();
        cuenta.setNoCuenta(contrato);
        Producto producto = new Producto();
        producto.setIdTipoCuenta(tipo);
        cuenta.setProducto(producto);
        cuenta.setIdTipoCuenta(tipo);
        cuenta.setIdSucursal(new Integer(1717));
        cuenta.setRegimenCuenta(regimen);
        Direccion direccion = new Direccion();
        direccion.setIdDireccion(1701);
        cuenta.setDireccion(direccion);
        cuenta.setTipoEnvioEdocta(envio());
        return cuenta;
    }

    /**
     * The BUP id "1" reappears as id_tipo_envio_edocta on the opened contract.
     */
    private static TipoEnvioEdocta envio() {
        TipoEnvioEdocta envio = new TipoEnvioEdocta();
        envio.setIdOriginal("D");
        envio.setIdTipoEnvioEdocta("1");
        return envio;
    }

    /** The brokerage data of a contract of promoter P17 and salesman V17, documentation all delivered. */
    static ClienteOperadora cliente(String contrato, String regimen) {
        // The regime shows at the brokerage house as the account type: INDIVIDUAL gives I,
        // MANCOMUNADA gives M and SOLIDARIA gives S. EdoCtaFiscal TRUE is stored as edocta_fiscal
        // S. With all nine document flags true, the documentation status comes out as 1.
        ClienteOperadora cliente = new ClienteOperadora();
        cliente.setNoContrato(contrato);
        cliente.setRegimenCuenta(regimen);
        cliente.setPromotor("P17");
        cliente.setVendedor("V17");
        cliente.setDvVendedor(new Integer(3));
        cliente.setOrigenCuenta("MC");
        cliente.setPlazaCiudad("MEX");
        cliente.setEdoCtaFiscal(Boolean.TRUE);
        cliente.setPuedeInvertirIxeinst(Boolean.FALSE);
        Direccion direccion = new Direccion();
        direccion.setIdDireccion(1701);
        direccion.setCalleYNumero("REFORMA 17");
        direccion.setColonia("JUAREZ");
        direccion.setCiudad("MEXICO");
        direccion.setCodigoPostal("06600");
        cliente.setDireccion(direccion);
        Telefono telefono = new Telefono();
        telefono.setNumeroLocal("55170017");
        cliente.setTelefono(telefono);
        cliente.setTipoEnvioEdocta(envio());
        DocumentaTitularPF documentos = new DocumentaTitularPF();
        documentos.setIdentifFoto(Boolean.TRUE);
        documentos.setCompNacionalidad(Boolean.TRUE);
        documentos.setRfc(Boolean.TRUE);
        documentos.setCuentaCheques(Boolean.TRUE);
        documentos.setContratoFirmado(Boolean.TRUE);
        documentos.setTarjetaFirma(Boolean.TRUE);
        documentos.setCompDomicilio(Boolean.TRUE);
        documentos.setProspectoInfSI(Boolean.TRUE);
        documentos.setContratoModificatorio(Boolean.TRUE);
        cliente.setDocumentaTitular(documentos);
        return cliente;
    }

    /** Opens a contract of the type for the person, under the number (assigned first) or the next free one. */
    public static String abre(ContratacionProductoOperadoraSession operadora, Usuario usuario, int persona, String tipo,
            String contrato) throws Exception {
        // A given number is first inserted in the pool as ASIGNADO, because
        // abreContratosDeLaOperadora shows that a number missing from the pool is refused. With
        // null, the session picks from the free numbers itself.
        if (contrato != null) {
            row("bup_contrato_operadora_disp", "no_cuenta, status", contrato, "ASIGNADO");
        }
        // The account bean has no number; the number travels in the client bean. The session
        // returns the number it used, which abre passes back.
        return operadora.registraContratoOperadora(titular(persona), cuenta(null, tipo, "INDIVIDUAL"),
                cliente(contrato, "INDIVIDUAL"), usuario, new CuentaBancoEje(), new Vector());
    }

    public static void sql(String statement, Object... values) throws Exception {
        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            PreparedStatement ps = conn.prepareStatement(statement);
            // Binds each value by position from index 1, in the order the placeholders appear.
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        } finally {
            // Closed even when the statement throws, so a failed seed doesn't hold a connection.
            conn.close();
        }
    }

    public static void row(String table, String columns, Object... values) throws Exception {
        // Builds one placeholder per value, so three values give "(?, ?, ?)". At least one value
        // is needed, because zero values would call repeat(-1), which throws
        // IllegalArgumentException.
        sql("insert into " + table + " (" + columns + ") values (?" + ", ?".repeat(values.length - 1) + ")", values);
    }

    static String query(String select, Object... values) throws Exception {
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
                    // Each row becomes its columns joined by commas and ended by ';', so two rows
                    // of two columns read "a,b;c,d;" and no rows give "". A SQL NULL is appended
                    // as the text "null".
                    rows.append(i > 1 ? "," : "").append(rs.getString(i));
                }
                rows.append(';');
            }
            return rows.toString();
        } finally {
            conn.close();
        }
    }

    /** The bridge account the bank contracting opened for the contract. */
    static String eje(String contrato) throws Exception {
        // Removing the ';' of the single row leaves the bare cuenta_eje value. With no row the
        // result is "".
        return query("select cuenta_eje from bup_cuenta_contrato where no_cuenta = ?", contrato).replace(";", "");
    }

    /** The checkbooks of a type the brokerage house holds for the contract, as consecutive=holder|account. */
    private static List chequeras(int contrato, int tipo) throws Exception {
        List chequeras = new ArrayList();
        for (Object o : casaDeBolsa.OPEF_ConsultaChequerasContrato(TICKET, new Integer(contrato), new Integer(tipo))) {
            CheckBookDto cheq = (CheckBookDto) o;
            // The account is characters 30 to 50 of the description, trimmed. A description
            // shorter than 51 characters makes substring throw.
            chequeras.add(cheq.getNextNumber() + "=" + cheq.getHolderName() + "|" + cheq.getDescription().substring(30, 51).trim());
        }
        return chequeras;
    }

    private static ContratacionException rechazo(org.junit.jupiter.api.function.Executable job) {
        // Returns the exception so the caller can check its message.
        return assertThrows(ContratacionException.class, job);
    }

    @Test
    void abreContratosDeLaOperadora() throws Exception {
        // Pins the concrete class of the object found under the JNDI name.
        assertEquals(ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl.class, home.getClass());
        // Two numbers marked PASIG, which the two opens below without a number take, 1700017 first
        // and then 1700025.
        row("bup_contrato_operadora_disp", "no_cuenta, status", "1700017", "PASIG");
        row("bup_contrato_operadora_disp", "no_cuenta, status", "1700025", "PASIG");
        // Without a number the lowest free one is taken and marked assigned.
        assertEquals("1700017", abre(operadora, USUARIO, 17001, "OPE10", null));
        assertEquals("1700025", abre(operadora, USUARIO, 17002, "OPE10", null));
        assertEquals("1700017,ASIGNADO;1700025,ASIGNADO;",
                query("select no_cuenta, status from bup_contrato_operadora_disp where no_cuenta in ('1700017', '1700025') order by 1"));
        // S comes from edoCtaFiscal TRUE, 1 from the delivery type in envio, Active is the origin
        // status, and OPE17 is the user id.
        assertEquals("ACTIVA,OPE10,1717,INDIVIDUAL,S,1,Active,OPE17;",
                query("select status, id_tipo_cuenta, id_sucursal, regimen, edocta_fiscal, id_tipo_envio_edocta, status_origen, usuario_ult_mod from bup_cuenta_contrato where no_cuenta = '1700017'"));
        assertEquals("0,OPE17;", query("select id_discrecion, usuario_crea from bup_contrato_operadora where no_cuenta = '1700017'"));
        assertEquals("17001,TIT,VIG;", query("select id_persona, id_rol, status from bup_persona_cuenta_rol where no_cuenta = '1700017'"));
        // The origin row records relation OPETIT, role TIT and system OPE.
        assertEquals("17001,OPETIT,TIT,OPE;", query("select id_persona_original, relacion_titular, rol_origen, sistema_origen from bup_persona_origen where llave_origen = '1700017'"));
        // The branch of origin of the person is recorded once.
        assertEquals("17;", query("select id_sucursal from bup_origen_contrato where id_persona = 17001"));
        // The brokerage house holds the holder with its promoter, salesman and documentation situation.
        HolderInformationDto titular = casaDeBolsa.OPEF_ConsultaInformacionTitular(TICKET, new Integer(1700017));
        assertEquals(Arrays.asList(new Integer(170001), new Integer(7), "ANA RUIZ SOL", "RUSA", new Integer(800101), "AB1", new Integer(35), "P17", "V17", new Integer(1), "TR", "I"),
                Arrays.asList(titular.getContrato(), titular.getDigitoVerificador(), titular.getNombreTitular(), titular.getSiglasRfc(), titular.getFechaRfc(),
                        titular.getHomoclaveRfc(), titular.getTipoSector(), titular.getPromotor(), titular.getVendedorCuenta(), titular.getStatusDocumentacion(),
                        titular.getTipoProducto(), titular.getTipoCta()));
        DocumentationDto documentos = casaDeBolsa.OPEF_ConsultaDocumentacion(TICKET, new Integer(1700017), new Integer(0));
        // Slots 01 and 03 carry A and C, the letters of the first and third document flags in
        // cliente.
        assertEquals(Arrays.asList("A", "C"), Arrays.asList(documentos.getCveDocument01(), documentos.getCveDocument03()));
        // The operator's checkbook on the bridge account the bank opened, as type 3 and type 4, and its payment account in the BUP.
        String puente = eje("1700017");
        assertEquals(Arrays.asList("1=IXE OPERADORA DE FONDOS|" + puente), chequeras(1700017, 3));
        assertEquals(Arrays.asList("2=IXE OPERADORA DE FONDOS|" + puente), chequeras(1700017, 4));
        // The payment account is keyed by the contract number as cuenta_retiro, in the operator's
        // own name, at bank 1729.
        assertEquals("1700017,IXE OPERADORA DE FONDOS,1729;", query("select cuenta_retiro, titular_abono, id_banco from bup_cuenta_abono where cuenta_retiro = '1700017'"));

        // Nothing free is left; a given number must be assigned already.
        assertTrue(rechazo(() -> abre(operadora, USUARIO, 17003, "OPE10", null)).getMessage().contains("No se pudo obtener un contrato disponible"));
        // 1700041 was never put in the pool, so the refusal names it.
        ClienteOperadora libre = cliente("1700041", "INDIVIDUAL");
        assertTrue(rechazo(() -> operadora.registraContratoOperadora(titular(17003), cuenta(null, "OPE10", "INDIVIDUAL"), libre, USUARIO,
                new CuentaBancoEje(), new Vector())).getMessage().contains("1700041"));
        // An Ixe Fondos contract keeps the customer as checkbook holder and records its bridge account.
        CuentaBancoEje eje = new CuentaBancoEje();
        // Type OPE11 takes a bank-axis bean that has a delivery type. The call writes the account
        // it opened back into this bean, which is why getAcctNo is read afterwards.
        eje.setTipoEnvioEdocta(envio());
        row("bup_contrato_operadora_disp", "no_cuenta, status", "1700033", "ASIGNADO");
        assertEquals("1700033", operadora.registraContratoOperadora(titular(17003), cuenta(null, "OPE11", "INDIVIDUAL"), cliente("1700033", "INDIVIDUAL"),
                USUARIO, eje, new Vector()));
        // That account is linked to the contract in bup_cuenta_saldo_cero and becomes its
        // cuenta_eje. No bup_contrato_operadora row is written for this type.
        assertEquals(eje.getAcctNo() + ",1700033;", query("select no_cuenta_cheques, no_contrato_ope from bup_cuenta_saldo_cero where no_contrato_ope = '1700033'"));
        assertEquals(eje.getAcctNo(), eje("1700033"));
        assertEquals(Arrays.asList("1=ANA RUIZ SOL|" + eje.getAcctNo()), chequeras(1700033, 3));
        assertEquals("", query("select * from bup_contrato_operadora where no_cuenta = '1700033'"));
    }

    @Test
    void chequerasYTarjetasDelContrato() throws Exception {
        // Opens 1700058 by number. Its bridge checkbook takes consecutive 1 as type 3 and 2 as
        // type 4, so the co-holder's checkbook is given consecutive 3.
        String contrato = abre(operadora, USUARIO, 17001, "OPE10", "1700058");
        PersonaFisica persona = titular(17001);
        // A co-holder's checkbook: types 3 and 4 under two consecutives, and its payment account.
        ChequeraOpe nueva = chequera(contrato, 3, "1234567890");
        nueva.setClaveTitular(new Integer(17002));
        nueva.setIdRol("COT");
        operadora.registraChequeraAS400(nueva, USUARIO, null);
        String puente = "1=IXE OPERADORA DE FONDOS|" + eje(contrato);
        assertEquals(Arrays.asList(puente, "3=LUIS PEREZ|1234567890"), chequeras(1700058, 3));
        // The ten-digit account is recorded as CHEQUES at bank 1744 under the checkbook holder's
        // name.
        assertEquals("1234567890,CHEQUES,1744;", query("select cuenta_abono, tipo_cuenta_abono, id_banco from bup_cuenta_abono where cuenta_retiro = ? and titular_abono = 'LUIS PEREZ'", contrato));
        // Changing it changes its pair of the other type and the payment account too.
        ChequeraOpe cambio = leida(contrato, 3, 3);
        // leida set the original account to the stored one, so the change can find the record
        // while the current account takes the new value.
        cambio.setCuentaBanco("9876543210987654");
        operadora.modificaChequera(cambio, USUARIO, persona);
        assertEquals(Arrays.asList("2" + puente.substring(1), "4=LUIS PEREZ|9876543210987654"), chequeras(1700058, 4));
        // After the change to a sixteen-digit account, the payment account's type reads DEBITO.
        assertEquals("9876543210987654,DEBITO;", query("select cuenta_abono, tipo_cuenta_abono from bup_cuenta_abono where cuenta_retiro = ? and titular_abono = 'LUIS PEREZ'", contrato));
        // Deleting consecutive 4 of type 4 also removed its type 3 pair and the payment account,
        // as the next two checks show.
        operadora.borraChequera(leida(contrato, 4, 4), USUARIO, persona);
        assertEquals(Arrays.asList(puente), chequeras(1700058, 3));
        assertEquals("", query("select * from bup_cuenta_abono where cuenta_retiro = ? and titular_abono = 'LUIS PEREZ'", contrato));
        // cambio still points at the checkbook that was just deleted, so a second delete is
        // refused.
        assertTrue(rechazo(() -> operadora.borraChequera(cambio, USUARIO, persona)).getMessage().startsWith("No se pudo borrar la chequera"));

        // A card is a type 4 account marked TC, held by the holder (key 0).
        ChequeraOpe tarjeta = chequera(contrato, 5, "4000170017001700");
        tarjeta.setIdRol("TIT");
        tarjeta.setClaveTitular(new Integer(0));
        operadora.registraTDCAS400(tarjeta, USUARIO, null);
        // Index 0 is the bridge checkbook, so the card is the second type 4 entry.
        assertEquals("5=LUIS PEREZ|4000170017001700", chequeras(1700058, 4).get(1));
        tarjeta.setCuentaBanco("4000170017009999");
        operadora.modificaTDC(tarjeta, USUARIO, persona);
        assertEquals("5=LUIS PEREZ|4000170017009999", chequeras(1700058, 4).get(1));
        operadora.borraTDC(tarjeta, USUARIO, persona);
        assertEquals(1, chequeras(1700058, 4).size());
        // Once the card is deleted, both a change and a deletion of it are refused, each with its
        // own message.
        assertTrue(rechazo(() -> operadora.modificaTDC(tarjeta, USUARIO, persona)).getMessage().startsWith("No se pudo modificar la TDC"));
        assertTrue(rechazo(() -> operadora.borraTDC(tarjeta, USUARIO, persona)).getMessage().startsWith("No se pudo borrar la TDC"));
    }

    /**
     * Every test checkbook is at bank 1744, branch CENTRO, type CH, under one fixed holder name.
     */
    private static ChequeraOpe chequera(String contrato, int consecutivo, String cuentaBanco) {
        ChequeraOpe chequera = new ChequeraOpe();
        chequera.setContrato(new Integer(contrato));
        chequera.setConsecutivo(new Integer(consecutivo));
        chequera.setCveBanco(new Integer(1744));
        chequera.setNombreBanco("OTRO 17");
        chequera.setSucursal("CENTRO");
        chequera.setCuentaBanco(cuentaBanco);
        chequera.setNombreTitular("LUIS PEREZ");
        chequera.setDescTipo("CH");
        return chequera;
    }

    /** The checkbook of the type and consecutive as the person's products read it back. */
    private static ChequeraOpe leida(String contrato, int tipo, int consecutivo) throws Exception {
        for (Object o : casaDeBolsa.OPEF_ConsultaChequerasContrato(TICKET, new Integer(contrato), new Integer(tipo))) {
            CheckBookDto cheq = (CheckBookDto) o;
            // Picks the entry with the asked consecutive and rebuilds a ChequeraOpe from the
            // stored contract, bank, holder code and type. The read account is used as both the
            // current and the original account. Returns null when no entry matches.
            if (cheq.getNextNumber().intValue() == consecutivo) {
                ChequeraOpe chequera = chequera(contrato, consecutivo, cheq.getDescription().substring(30, 50).trim());
                chequera.setContrato(cheq.getCbAccountNo());
                chequera.setCuentaBancoOrig(chequera.getCuentaBanco());
                chequera.setCveBancoOrig(cheq.getBankNo());
                chequera.setClaveTitular(cheq.getHolderCode());
                chequera.setTipo(cheq.getAccountType());
                chequera.setCuentaBUP(contrato);
                return chequera;
            }
        }
        return null;
    }

    @Test
    void modificaYEliminaElContrato() throws Exception {
        String contrato = abre(operadora, USUARIO, 17002, "OPE10", "1700066");
        ClienteOperadora cliente = cliente(contrato, "MANCOMUNADA");
        cliente.setPromotor("P17B");
        cliente.setVendedor("V17B");
        cliente.setOrigenCuenta("SUC");
        cliente.setEdoCtaFiscal(Boolean.FALSE);
        // The account bean still says INDIVIDUAL, but the client bean's MANCOMUNADA is what ends
        // up stored and shown as M. EdoCtaFiscal FALSE shows as N, and origin SUC becomes
        // medio_informacion.
        operadora.modificaContratoOperadora(titular(17002), cuenta(contrato, "OPE10", "INDIVIDUAL"), cliente, USUARIO, null, true);
        HolderInformationDto titular = casaDeBolsa.OPEF_ConsultaInformacionTitular(TICKET, new Integer(contrato));
        // The address fields come from the client's Direccion. The expected poblacion is colony
        // and city with two trailing spaces.
        assertEquals(Arrays.asList("M", "P17B", "V17B", "N", "SUC", "REFORMA 17", "JUAREZ MEXICO  "),
                Arrays.asList(titular.getTipoCta(), titular.getPromotor(), titular.getVendedorCuenta(), titular.getImpCompFiscal(),
                        titular.getOrigenCuenta(), titular.getDireccion(), titular.getPoblacion()));
        assertEquals("MANCOMUNADA,SUC,N,OPE10;", query("select regimen, medio_informacion, edocta_fiscal, id_tipo_cuenta from bup_cuenta_contrato where no_cuenta = ?", contrato));

        // The Ixe Fondos form: a solidary contract is an indistinct one at the bank.
        CuentaBancoEje banco = new CuentaBancoEje();
        banco.setNumFirmantes(new Integer(1));
        banco.setTipoEnvioEdocta(envio());
        CuentaContrato solidaria = cuenta(contrato, "OPE10", "SOLIDARIA");
        solidaria.setEje(eje(contrato));
        operadora.modificaContratoIxeFondos(titular(17002), solidaria, cliente(contrato, "SOLIDARIA"), banco, USUARIO);
        // The call fills in the regime and fiscal flag of the banco bean passed to it: SOLIDARIA
        // becomes INDISTINTA, and the fiscal flag is TRUE, as in cliente.
        assertEquals(Arrays.asList("INDISTINTA", Boolean.TRUE), Arrays.asList(banco.getRegimen(), banco.getEdoCtaFiscal()));
        assertEquals("S", casaDeBolsa.OPEF_ConsultaInformacionTitular(TICKET, new Integer(contrato)).getTipoCta());

        // Individual only without co-holders; a statement delivery type is required.
        row("bup_persona_cuenta_rol", "id_persona, no_cuenta, id_rol, status", 17003, contrato, "COT", "VIG");
        assertTrue(rechazo(() -> operadora.modificaContratoOperadora(titular(17002), cuenta(contrato, "OPE10", "INDIVIDUAL"), cliente(contrato, "INDIVIDUAL"),
                USUARIO, null, true)).getMessage().contains("ELIMINE LOS COTITULARES"));
        ClienteOperadora sinEnvio = cliente(contrato, "MANCOMUNADA");
        sinEnvio.setTipoEnvioEdocta(null);
        assertTrue(rechazo(() -> operadora.modificaContratoOperadora(titular(17002), cuenta(contrato, "OPE10", "MANCOMUNADA"), sinEnvio, USUARIO, null, true))
                .getMessage().startsWith("Seleccione un tipo de env"));
        // Both refusals left the brokerage account type at S.
        assertEquals("S", casaDeBolsa.OPEF_ConsultaInformacionTitular(TICKET, new Integer(contrato)).getTipoCta());
        // An unknown contract is refused by the brokerage house.
        assertTrue(rechazo(() -> operadora.modificaContratoOperadora(titular(17002), cuenta(null, "OPE10", "MANCOMUNADA"), cliente("1799997", "MANCOMUNADA"),
                USUARIO, null, true)).getMessage().startsWith("No se pudo actualizar la informaci"));

        operadora.eliminaContratoBUP(contrato, USUARIO);
        // The row is kept and marked CERRADA and Closed, with a closing date set.
        assertEquals("CERRADA,Closed,TRUE;", query("select status, status_origen, fecha_cierre is not null from bup_cuenta_contrato where no_cuenta = ?", contrato));
    }

    @Test
    void modificaLaDocumentacionDelTitular() throws Exception {
        String contrato = abre(operadora, USUARIO, 17003, "OPE10", "1700074");
        DocumentacionPersona documentacion = new DocumentacionPersona();
        ArrayList documentos = new ArrayList();
        for (String id : new String[] { "RFC", "IDENFOT" }) {
            DocumentoPersona documento = new DocumentoPersona();
            documento.setIdDocumento(id);
            // Only RFC is marked as held; IDENFOT is missing.
            documento.setTiene(Boolean.valueOf(id.equals("RFC")));
            documentos.add(documento);
        }
        documentacion.setAlDocumentacion(documentos);
        // The holder's documentation is replaced, and with a document missing it is incomplete (2).
        operadora.modificaDocumentacionTitular(contrato, "P17C", titular(17003), documentacion, USUARIO);
        DocumentationDto registrada = casaDeBolsa.OPEF_ConsultaDocumentacion(TICKET, new Integer(contrato), new Integer(0));
        // Person key "1", the promoter passed in, and co-signer sequence 0 for the holder.
        assertEquals(Arrays.asList("1", "P17C", new Integer(0)), Arrays.asList(registrada.getPersonCve(), registrada.getPromoterNumber(), registrada.getCosignerSecuence()));
        assertEquals(new Integer(2), casaDeBolsa.OPEF_ConsultaInformacionTitular(TICKET, new Integer(contrato)).getStatusDocumentacion());
        // With no documentation to replace (error 80) it is registered instead.
        DeleteDto borrado = new DeleteDto();
        borrado.setCbAccountNo(new Integer(contrato));
        // Removes the brokerage documentation, so the next change finds nothing to replace.
        casaDeBolsa.OPEF_BorraDocumentacion(TICKET, borrado);
        operadora.modificaDocumentacionTitular(contrato, "P17D", titular(17003), documentacion, USUARIO);
        assertEquals("P17D", casaDeBolsa.OPEF_ConsultaDocumentacion(TICKET, new Integer(contrato), new Integer(0)).getPromoterNumber());
        assertTrue(rechazo(() -> operadora.modificaDocumentacionTitular("1799997", "P17", titular(17003), documentacion, USUARIO))
                .getMessage().startsWith("No se pudo actualizar la documentaci"));
    }

    @Test
    void laDocumentacionCompletaLlegaConSusClaves() throws Exception {
        String contrato = abre(operadora, USUARIO, 17003, "OPE10", "2201002");
        DocumentacionPersona documentacion = new DocumentacionPersona();
        ArrayList documentos = new ArrayList();
        // The nine ids, in the same order as the document flags in cliente.
        for (String id : new String[] { "IDENFOT", "COMPNAC", "RFC", "CTACHEQ", "CONTFIR", "TARJFIR", "COMPDOM", "PROSISI", "CONTMOD" }) {
            DocumentoPersona documento = new DocumentoPersona();
            documento.setIdDocumento(id);
            documento.setTiene(Boolean.TRUE);
            documentos.add(documento);
        }
        documentacion.setAlDocumentacion(documentos);
        // All nine documents of a natural person: each slot holds its letter and the documentation is complete (1).
        operadora.modificaDocumentacionTitular(contrato, "P22", titular(17003), documentacion, USUARIO);
        DocumentationDto d = casaDeBolsa.OPEF_ConsultaDocumentacion(TICKET, new Integer(contrato), new Integer(0));
        // Slots 01 to 09, read in order, hold the letters A to I.
        assertEquals("ABCDEFGHI", d.getCveDocument01() + d.getCveDocument02() + d.getCveDocument03() + d.getCveDocument04() + d.getCveDocument05()
                + d.getCveDocument06() + d.getCveDocument07() + d.getCveDocument08() + d.getCveDocument09());
        assertEquals(new Integer(1), casaDeBolsa.OPEF_ConsultaInformacionTitular(TICKET, new Integer(contrato)).getStatusDocumentacion());
    }

    @Test
    void reclasificaElFondo() throws Exception {
        // Opens the contract by number. The session opens its bridge account in the bank, and eje
        // reads it back.
        String contrato = abre(operadora, USUARIO, 17002, "OPE10", "1700082");
        // The bridge account the bank contracting opened in Phoenix is the contract's axis.
        String puente = eje(contrato);
        // The bank moves the bridge account to the holder and has the contract reclassified: it becomes an SC
        // one, and its axis, the operator's checkbook, becomes the holder's.
        CuentaContrato cuenta = cuenta(contrato, "OPE10", "INDIVIDUAL");
        // reclasificaPuenteSC belongs to the bank contracting session, which is reached through
        // its own lookup and create().
        cuenta.setEje(puente);
        ((ContratacionProductoBancoSessionHome) new InitialContext().lookup("ejb.ContratacionProductoBancoSessionRemoteHome")).create()
                .reclasificaPuenteSC(titular(17002), USUARIO, cuenta, 0, "ANA RUIZ SOL", "ANA", "RUIZ", "S");
        assertEquals("SC", casaDeBolsa.OPEF_ConsultaInformacionTitular(TICKET, new Integer(contrato)).getTipoProducto());
        // The bridge checkbook keeps its account but now carries the holder's name.
        assertEquals(Arrays.asList("1=ANA RUIZ SOL|" + puente), chequeras(1700082, 3));
        // The payment account on the bridge account now names the holder, still at bank 1729.
        assertEquals("ANA RUIZ SOL,1729;", query("select titular_abono, id_banco from bup_cuenta_abono where cuenta_abono = ?", puente));
        // An unknown contract is refused by the operator side.
        assertTrue(rechazo(() -> operadora.reclasificaIxeFondo("1799997", USUARIO, null)).getMessage().startsWith("No se pudo actualizar el contrato en la Operadora"));
    }

    @Test
    void reclasificaUnContratoSolidario() throws Exception {
        row("bup_contrato_operadora_disp", "no_cuenta, status", "2301015", "ASIGNADO");
        String contrato = operadora.registraContratoOperadora(titular(17001), cuenta(null, "OPE10", "SOLIDARIA"), cliente("2301015", "SOLIDARIA"),
                USUARIO, new CuentaBancoEje(), new Vector());
        String puente = eje(contrato);
        CuentaContrato cuenta = cuenta(contrato, "OPE10", "SOLIDARIA");
        cuenta.setEje(puente);
        ((ContratacionProductoBancoSessionHome) new InitialContext().lookup("ejb.ContratacionProductoBancoSessionRemoteHome")).create()
                .reclasificaPuenteSC(titular(17001), USUARIO, cuenta, 0, "ANA RUIZ SOL", "ANA", "RUIZ", "S");
        assertEquals("SC", casaDeBolsa.OPEF_ConsultaInformacionTitular(TICKET, new Integer(contrato)).getTipoProducto());
        // For a SOLIDARIA contract, the bridge account ends up as type CH235 under the holder's
        // RIM 1700100, with regime INDISTINTA.
        assertEquals("CH235,1700100,INDISTINTA;", query("select id_tipo_cuenta, rim_no, regimen from bup_cuenta_contrato where no_cuenta = ?", puente));
    }

    @Test
    void reclasificaElContratoDeQuienAunNoEsClienteDelBanco() throws Exception {
        // A holder with no RIM yet, its data complete for the bank: the reclassification registers it as a client once.
        persona(261201);
        // The id is above 17100, so titular gives RIM 0. The holder gets a fiscal address and a
        // document type valid for 10 units of A, together with the birth and identification data
        // set below.
        row("bup_direccion", "id_direccion, id_persona, status, es_fiscal, calle_y_numero, colonia, codigo_postal, delegacion_municipio, entidad_federativa",
                2612011, 261201, "ACTIVO", "S", "REFORMA 17", "JUAREZ", "06600", "CUAUHTEMOC", "DF");
        row("bup_documento_tmp", "id_tipo_documento, id_documento, vigencia_unidad, vigencia_valor", "COMIDEMX", "IX261", "A", 10);
        PersonaFisica titular = titular(261201);
        titular.setFechaNacimiento("01/01/1980");
        titular.setIdTipoIdentifica("IX261");
        titular.setNoIdentificacion("INE261201");
        titular.setExpedicionComprobante("01/01/2020");
        row("bup_contrato_operadora_disp", "no_cuenta, status", "2612015", "ASIGNADO");
        String contrato = operadora.registraContratoOperadora(titular, cuenta(null, "OPE10", "SOLIDARIA"), cliente("2612015", "SOLIDARIA"),
                USUARIO, new CuentaBancoEje(), new Vector());
        CuentaContrato cuenta = cuenta(contrato, "OPE10", "SOLIDARIA");
        cuenta.setEje(eje(contrato));
        ((ContratacionProductoBancoSessionHome) new InitialContext().lookup("ejb.ContratacionProductoBancoSessionRemoteHome")).create()
                .reclasificaPuenteSC(titular, USUARIO, cuenta, 0, "ANA RUIZ SOL", "ANA", "RUIZ", "S");
        assertEquals("SC", casaDeBolsa.OPEF_ConsultaInformacionTitular(TICKET, new Integer(contrato)).getTipoProducto());
        // One RIM for the holder, the one the bridge account now carries.
        assertEquals(titular.getRimNo() + ";", query("select rim_no from bup_persona_rim where id_persona = 261201"));
        // The expected values read titular.getRimNo() after the calls, so the session wrote the
        // new RIM into this bean. Exactly one bup_persona_rim row holds it, and the bridge account
        // carries it.
        assertEquals("CH235," + titular.getRimNo() + ";", query("select id_tipo_cuenta, rim_no from bup_cuenta_contrato where no_cuenta = ?", cuenta.getEje()));
    }

    @Test
    void pasaUnContratoDeCasaDeBolsaALaOperadora() throws Exception {
        // A brokerage contract of the person, with its complement, kept in the BUP as a TAS contract.
        for (int numero : new int[] { 170009, 170010 }) {
            RegisterHolderContractDto alta = new RegisterHolderContractDto();
            // The brokerage side keys BUP contract 1700090 as 170009 with check digit 0, the same
            // split that turns 1700017 into 170001 and 7. Contract 170010, matching 1700100, is
            // registered but never given its complement.
            alta.setCbAccountNo(new Integer(numero));
            alta.setCheckerDigit(new Integer(0));
            alta.setPromoter("P17X");
            casaDeBolsa.OPEF_AltaContratoTitular(TICKET, alta);
        }
        ComplementHolderContractDto complemento = new ComplementHolderContractDto();
        complemento.setCbAccountNo(new Integer(170009));
        casaDeBolsa.OPEF_ComplementoAltaContratoTitular(TICKET, complemento);
        row("bup_cuenta_contrato", "no_cuenta, status, id_tipo_cuenta", "1700090", "ACTIVA", "CB17");
        row("bup_persona_cuenta_rol", "id_persona, no_cuenta, id_rol, status", 17003, "1700090", "TIT", "VIG");
        row("bup_persona_origen", "id_persona, llave_origen, relacion_titular, rol_origen, sistema_origen", 17003, "1700090", "TASTIT", "TIT", "TAS");
        // Discretion 2 sits on the brokerage-contract row. After the move it appears on
        // bup_contrato_operadora, and the bup_contrato_cb row is gone.
        row("bup_contrato_cb", "no_cuenta, id_discrecion", "1700090", "2");

        // The move replaces promoter P17X with P17 from cliente and switches the type to OPE10 and
        // the origin to OPETIT/OPE.
        operadora.cambiaContratoCBAOperadora(titular(17003), cuenta("1700090", "OPE10", "INDIVIDUAL"), cliente("1700090", "INDIVIDUAL"), USUARIO, new Vector());
        assertEquals("P17", casaDeBolsa.OPEF_ConsultaInformacionTitular(TICKET, new Integer(1700090)).getPromotor());
        assertEquals("OPE10;", query("select id_tipo_cuenta from bup_cuenta_contrato where no_cuenta = '1700090'"));
        assertEquals("OPETIT,OPE;", query("select relacion_titular, sistema_origen from bup_persona_origen where llave_origen = '1700090'"));
        assertEquals("", query("select * from bup_contrato_cb where no_cuenta = '1700090'"));
        assertEquals("2,OPE17;", query("select id_discrecion, usuario_crea from bup_contrato_operadora where no_cuenta = '1700090'"));
        // The moved contract gets the same operator bridge checkbook that a newly opened contract
        // gets.
        assertEquals(Arrays.asList("1=IXE OPERADORA DE FONDOS|" + eje("1700090")), chequeras(1700090, 3));
        // Without its complement, or unknown to the brokerage house, a contract is not moved.
        assertTrue(rechazo(() -> operadora.cambiaContratoCBAOperadora(titular(17003), cuenta("1700100", "OPE10", "INDIVIDUAL"),
                cliente("1700100", "INDIVIDUAL"), USUARIO, new Vector())).getMessage().contains("no est\u00e1 registrado en el AS400"));
        // 1799997, which maps to 179999 with digit 7, was never registered, so it fails at the
        // change of promoter.
        assertTrue(rechazo(() -> operadora.cambiaContratoCBAOperadora(titular(17003), cuenta("1799997", "OPE10", "INDIVIDUAL"),
                cliente("1799997", "INDIVIDUAL"), USUARIO, new Vector())).getMessage().startsWith("No se pudo cambiar de promotor al contrato"));
    }
}
