/*
 * Starts the server, writes catalogue, address, origin, account and role rows once, then looks up
 * the remote home and creates one address session that all tests share. Each test calls that
 * session's queries and checks the ids, catalogue descriptions, origin data, audit entries and
 * errors that come back. Tests that need more data insert their own rows under ids no other test
 * reads, such as 263001 or person 71003. One test also updates an address through the DAO on the
 * shared data source and then checks how the session reacts to the change.
 */
package com.lormenia.mw.contratacion.bup;

import static com.lormenia.Datos.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DireccionOrigen;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bitacora.dto.ParametrosBitacoraDto;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionHome;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionStandIn;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.bup.dao.DireccionDao;
import com.lormenia.sql.OracleConnection;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** A person's addresses and an account's address, as a client reaches them: the start, a JNDI lookup, create(), the calls. */
class ConsultaDireccionesPersonaSessionTest {

    /**
     * Created once in deploy and shared by every test, so no test may rely on rows that another
     * test adds.
     */
    private static ConsultaDireccionesPersonaSession direcciones;

    @BeforeAll
    static void deploy() throws Exception {
        // The lookup at the end of this method resolves against the server deployed here.
        Server.deploy();
        // Address 71002 reads these catalogues by key: type D71 shows as "DOMICILIO 71", proof C71
        // as "RECIBO 71 M 3", and state Q71 gives id 7101. Country 7101 names the foreign address
        // 71003.
        row("bup_tipo_direccion", "id_tipo_direccion, descripcion", "D71", "DOMICILIO 71");
        row("bup_tipo_comprobante", "id_tipo_comprobante, descripcion, vigencia_unidad, vigencia_valor", "C71", "RECIBO 71", "M", 3);
        row("bup_pais", "id_pais, descripcion", 7101, "ESPANA 71");
        row("bup_entidad_federativa", "id_entidad_federativa, abre_entidad_federativa, nombre_ent_federativa", 7101, "Q71", "QUERETARO 71");
        // Person 71001: a verified fiscal address (71001) that an active account uses, a foreign one, a closed one.
        direccion(71001, 71001, "S", "ACTIVO", 48, 1);
        // The one fully filled address. Because it is verified, its street line joins street,
        // exterior and interior number as "REFORMA 10 3", and 2024-01-15 comes back as
        // "15/01/2024".
        row("bup_direccion", "id_direccion, id_persona, id_tipo_direccion, es_fiscal, calle_y_numero, numero_ext, numero_int, verificado_fe, colonia,"
                + " entidad_federativa, codigo_postal, id_pais, fecha_expide_comp, id_tipo_comprobante, no_comprobante, status", 71002, 71001, "D71", "N",
                "REFORMA", "10", "3", 1, "CENTRO", "Q71", "71710", 48, Date.valueOf("2024-01-15"), "C71", "R-71", "ACTIVO");
        // Country 7101 instead of 48 is what makes obtenDireccionExtranjera return this address
        // for person 71001.
        direccion(71003, 71001, "N", "ACTIVO", 7101, 0);
        // Status CERRADO keeps this address out of every listing below.
        direccion(71004, 71001, "N", "CERRADO", 48, 0);
        // Person 71002: one active address, not fiscal.
        direccion(71005, 71002, "N", "ACTIVO", 48, 0);
        // Both origin rows share the rim 71900 and system PHO. This lets obtenIdDirOrigenPorRims,
        // given 71002, return the other address's original id B71.
        row("bup_direccion_origen", "id_direccion_origen, id_direccion, llave_origen, id_original, sistema_origen, status_origen, fuente",
                71001, 71002, "71900", "A71", "PHO", "Active", "MC");
        row("bup_direccion_origen", "id_direccion_origen, id_direccion, llave_origen, id_original, sistema_origen", 71002, 71003, "71900", "B71", "PHO");
        // The bank that owns account type T71, so the account reads as "CHEQUES 71 BANCO 71 1".
        row("bup_persona", "id_persona, nombre_corto", 71090, "BANCO 71");
        row("bup_tipo_cuenta_contrato", "id_tipo_cuenta, id_empresa, descripcion, es_eje, id_moneda", "T71", 71090, "CHEQUES 71", "S", 1);
        // The active account uses 71002 for its statement. That makes 71002 not deletable and
        // makes it the answer of obtenIdDireccionParaCuenta.
        row("bup_cuenta_contrato", "no_cuenta, status, id_tipo_cuenta, id_direccion_edocta", "CD71001", "ACTIVA", "T71", 71002);
        // The closed account's address 71003 stays deletable, and the account itself yields 0.
        row("bup_cuenta_contrato", "no_cuenta, status, id_tipo_cuenta, id_direccion_edocta", "CD71002", "CERRADA", "T71", 71003);
        // The holder and the cosigner tie both persons to CD71001, so the change listing joins
        // addresses 71001–71003 and 71005.
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol", "CD71001", 71001, "TIT");
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol", "CD71001", 71002, "COT");
        // The rows already exist when the session is created.
        direcciones = ((ConsultaDireccionesPersonaSessionHome) new InitialContext().lookup("ejb.ConsultaDireccionesPersonaSessionRemoteHome")).create();
    }

    /**
     * Writes a minimal address whose street is "CALLE " plus its id. An unverified one (verificado
     * 0) then shows exactly that as its street line.
     */
    private static void direccion(int id, int persona, String fiscal, String status, int pais, int verificado) throws Exception {
        row("bup_direccion", "id_direccion, id_persona, es_fiscal, status, id_pais, verificado_fe, calle_y_numero", id, persona, fiscal, status, pais, verificado, "CALLE " + id);
    }

    private static Persona persona(int id) {
        Persona persona = new Persona();
        persona.setIdPersona(id);
        return persona;
    }

    /** Address ids in id order, each with the person it belongs to. */
    private static String ids(Collection lista) {
        // The TreeMap sorts by address id, so the string does not depend on the order the session
        // returns. An id that appears twice is shown once.
        TreeMap ids = new TreeMap();
        for (Object o : lista) {
            ids.put(((Direccion) o).getIdDireccion(), ((Direccion) o).getIdPersona());
        }
        return ids.toString();
    }

    @Test
    void aPersonsActiveAddressesComeWithTheirCataloguesOriginAndAudit() throws Exception {
        // Cast to the concrete class only to read the operations that the session has logged.
        OperacionBitacoraSessionStandIn bitacora = (OperacionBitacoraSessionStandIn)
                ((OperacionBitacoraSessionHome) new InitialContext().lookup("ejb.OperacionBitacoraSessionRemoteHome")).create();
        // Other tests may also log operations, so only the growth from this count is checked.
        int registradas = bitacora.obtenOperaciones().size();

        // Flag 0 gives an ArrayList; flag 1, below, gives a HashMap keyed by address id.
        ArrayList lista = (ArrayList) direcciones.obtenDirecciones(new Usuario(), persona(71001), 0);

        assertEquals("{71001=71001, 71002=71001, 71003=71001}", ids(lista));
        HashMap porId = (HashMap) direcciones.obtenDirecciones(persona(71001), 1);
        assertEquals("[71001, 71002, 71003]", new TreeMap(porId).keySet().toString());
        Direccion completa = (Direccion) porId.get(71002);
        // Combines street line, type description, formatted proof date, proof catalogue, proof
        // number, state id 7101 and the stored abbreviation Q71.
        assertEquals("REFORMA 10 3|DOMICILIO 71|15/01/2024|RECIBO 71 M 3|R-71|7101|Q71", completa.getCalleYNumero() + "|" + completa.getDescTipoDireccion() + "|"
                + completa.getFechaExpedicionComprobante() + "|" + completa.getTipoComprobante().getDescripcion() + " " + completa.getTipoComprobante().getVigenciaUnidad()
                + " " + completa.getTipoComprobante().getVigenciaValor() + "|" + completa.getNoComprobante() + "|" + completa.getIdEntidadFederativa() + "|" + completa.getEntFederativa());
        DireccionOrigen origen = completa.getDirOrigen();
        assertEquals("71001 71900 A71 PHO Active MC", origen.getIdDireccionOrigen() + " " + origen.getLlaveOrigen() + " " + origen.getIdOriginal() + " "
                + origen.getSistemaOrigen() + " " + origen.getStatusOrigen() + " " + origen.getFuente());
        // The account's statement address cannot be deleted; an unverified one shows only its street.
        assertFalse(completa.getEsBorrable());
        // Unverified, so only the street; deletable, because only a closed account uses it.
        Direccion extranjera = (Direccion) porId.get(71003);
        assertEquals("CALLE 71003 ESPANA 71 true", extranjera.getCalleYNumero() + " " + extranjera.getDescPais() + " " + extranjera.getEsBorrable());
        // An address without an origin row still carries an origin object, with id 0 rather than
        // null.
        assertEquals(0, ((Direccion) porId.get(71001)).getDirOrigen().getIdDireccionOrigen());

        // The list form logs each address it gives; the map form logs nothing.
        List operaciones = bitacora.obtenOperaciones();
        // The three addresses of the list call were logged; the map call added nothing.
        assertEquals(registradas + 3, operaciones.size());
        ParametrosBitacoraDto operacion = (ParametrosBitacoraDto) operaciones.get(registradas);
        // The first entry added by this test: object BUSQDIRPERS, type 5, person 71001.
        assertEquals("BUSQDIRPERS 5 71001", operacion.getObjetoOperacion() + " " + operacion.getTipoOperacion() + " " + operacion.getIdPersona());

        // A person with nothing gives an empty list.
        assertTrue(((ArrayList) direcciones.obtenDirecciones(persona(71099), 0)).isEmpty());
    }

    @Test
    void aVerifiedAddressWithoutInteriorNumberLeavesItOutOfTheStreetLine() throws Exception {
        // Verified, with an exterior number but no interior number.
        row("bup_direccion", "id_direccion, id_persona, es_fiscal, status, verificado_fe, calle_y_numero, numero_ext", 263001, 263001, "S", "ACTIVO", 1, "CALLE", "10");

        HashMap porId = (HashMap) direcciones.obtenDirecciones(persona(263001), 1);

        // Trailing space or null suffix absent: just "CALLE 10".
        assertEquals("CALLE 10", ((Direccion) porId.get(263001)).getCalleYNumero());
    }

    @Test
    void anAccountGivesItsAddressItsHoldersAddressesAndTheAccountsThatUseAnAddress() throws Exception {
        assertEquals(71002, direcciones.obtenIdDireccionParaCuenta("CD71001"));
        // A closed account and an unknown account both give 0 rather than an error.
        assertEquals(0, direcciones.obtenIdDireccionParaCuenta("CD71002"));
        assertEquals(0, direcciones.obtenIdDireccionParaCuenta("CD71099"));

        // The change listing leaves each address's person id at 0 and omits the closed 71004.
        assertEquals("{71001=0, 71002=0, 71003=0, 71005=0}", ids((ArrayList) direcciones.obtenDireccionesParaCambio("CD71001", 0)));
        // An unknown account with flag 1 gives an empty map.
        assertTrue(((HashMap) direcciones.obtenDireccionesParaCambio("CD71099", 1)).isEmpty());

        // Only the active account counts, so 71003, used by the closed CD71002, gets an empty
        // list.
        List cuentas = direcciones.obtieneCuentasConDireccionEdoCta(71002, null);
        assertEquals(1, cuentas.size());
        CuentaContrato cuenta = (CuentaContrato) cuentas.get(0);
        assertEquals("CD71001 ACTIVA CHEQUES 71 BANCO 71 1", cuenta.getNoCuenta() + " " + cuenta.getStatus() + " " + cuenta.getDescCuenta() + " "
                + cuenta.getProducto().getEmpresa().getNombreCorto() + " " + cuenta.getProducto().getIdMoneda());
        assertTrue(direcciones.obtieneCuentasConDireccionEdoCta(71003, null).isEmpty());
    }

    @Test
    void fiscalAndForeignAddressesFallBackOrFailWhenThePersonHasNone() throws Exception {
        assertEquals(71001, direcciones.obtenIdDireccionPrincipalParaPersona(null, 71001));
        // Person 71002 has no fiscal address, and this call answers 0 instead of throwing.
        assertEquals(0, direcciones.obtenIdDireccionPrincipalParaPersona(null, 71002));

        assertEquals("{71001=71001}", ids(direcciones.obtenDirecciones(new Integer(71001), "S", "ACTIVO")));
        // Only 71002 has a type, and D71 matches it; the uncatalogued D72 does no harm.
        assertEquals("{71002=71001}", ids(direcciones.obtenDirecciones(new Integer(71001), "ACTIVO", new String[] { "D71", "D72" })));
        // The same lack of a fiscal address that gave 0 above throws here, with error level 1.
        ContratacionException sinFiscal = assertThrows(ContratacionException.class, () -> direcciones.obtenDirecciones(new Integer(71002), "S", "ACTIVO"));
        assertEquals(1, sinFiscal.getLevelError());

        // The fiscal address first; without one, the first active address.
        assertEquals(71001, direcciones.obtenDireccion(new Integer(71001)).getIdDireccion());
        // Person 71002 has no fiscal address, so its only active address 71005 is returned.
        assertEquals(71005, direcciones.obtenDireccion(new Integer(71002)).getIdDireccion());
        assertEquals(71003, direcciones.obtenDireccionExtranjera(new Integer(71001)).getIdDireccion());
        assertEquals(1, assertThrows(ContratacionException.class, () -> direcciones.obtenDireccion(new Integer(71099))).getLevelError());
        assertEquals(1, assertThrows(ContratacionException.class, () -> direcciones.obtenDireccionExtranjera(new Integer(71002))).getLevelError());

        // The registration of a new fiscal address turns the person's earlier fiscal ones into non-fiscal ones.
        direccion(71006, 71003, "S", "ACTIVO", 48, 0);
        // The DAO runs outside the session, on the same data source the session reads.
        DireccionDao dao = new DireccionDao(OracleConnection.getUniqueInstance().getDataSource());
        // The one fiscal address of person 71003 is 71006.
        Direccion anterior = (Direccion) dao.getDireccionesFiscales(new Integer(71003)).iterator().next();
        anterior.setEsFiscal("N");
        // The modification user and date are set before the update.
        anterior.setUsuarioUltMod("U71");
        anterior.setFechaUltMod(new java.util.Date());
        // One row changed.
        assertEquals(1, dao.update(anterior));
        // With no fiscal address left, the session answers 0 while the DAO throws at level 1.
        assertEquals(0, direcciones.obtenIdDireccionPrincipalParaPersona(null, 71003));
        assertEquals(1, assertThrows(ContratacionException.class, () -> dao.getDireccionesFiscales(new Integer(71003))).getLevelError());
    }

    @Test
    void oneAddressByIdByPostalCodeAndByItsOrigin() throws Exception {
        // The origin found for 71002 points back to that address.
        Direccion porId = direcciones.obtenDireccion(new Usuario(), 71002);
        assertEquals("71001 REFORMA 10 3 71002", porId.getIdPersona() + " " + porId.getCalleYNumero() + " " + porId.getDirOrigen().getIdDireccion());
        // An unknown id gives null, not an exception.
        assertNull(direcciones.obtenDireccion(new Usuario(), 71099));

        // Two neighbourhoods and one municipality for code 71710.
        row("bup_codigo_postal", "codigo_postal, nombre_colonia, id_entidad_federativa, id_municipio", "71710", "CENTRO", 7101, 7101);
        row("bup_codigo_postal", "codigo_postal, nombre_colonia, id_entidad_federativa, id_municipio", "71710", "ALAMEDA", 7101, 7101);
        row("bup_municipio", "id_municipio, id_entidad_federativa, nombre_municipio", 7101, 7101, "SANTIAGO 71");
        // The overload taking a Direccion fills the catalogues from its postal code. It returns
        // the neighbourhoods, the municipality and the state, and leaves the neighbourhood unset.
        Direccion conCodigo = direcciones.obtenDireccion(new Usuario(), porId);
        assertEquals("[ALAMEDA, CENTRO] [SANTIAGO 71] {Q71=QUERETARO 71} null", new TreeMap(conCodigo.getColoniasParaCodigo()).keySet() + " "
                + conCodigo.getMunicipiosParaColonia().keySet() + " " + conCodigo.getEntidadesFederativasParaMunicipio() + " " + conCodigo.getColonia());
        // No row carries 71799, so the lookup below fails with the user message.
        porId.setCodigoPostal("71799");
        assertEquals("El código postal introducido es inválido, intente con otro",
                assertThrows(ContratacionException.class, () -> direcciones.obtenDireccion(new Usuario(), porId)).getMessage());

        // System PHO with rim 71900 matches the origin A71 of address 71002.
        DireccionOrigen origen = direcciones.obtenDirOrigen(porId, "PHO", new Integer(71900), null);
        assertEquals("A71 71002", origen.getIdOriginal() + " " + origen.getIdDireccion());
        // The same rim under system OPE has no origin, which gives null.
        assertNull(direcciones.obtenDirOrigen(porId, "OPE", new Integer(71900), null));
        // Origin ids of the rim's other addresses.
        assertEquals(Arrays.asList("B71"), direcciones.obtenIdDirOrigenPorRims(new Integer(71900), new Integer(71002), null));
        // A null rim is rejected with a message.
        assertEquals("Error. Rim o Identificador de dirección nulos",
                assertThrows(ContratacionException.class, () -> direcciones.obtenIdDirOrigenPorRims(null, new Integer(71002), null)).getMessage());
    }
}
