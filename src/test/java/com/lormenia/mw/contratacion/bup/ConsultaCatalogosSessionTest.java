/*
 * Checks the catalogue session's remote calls against rows each test inserts. The one-time setup
 * deploys, looks up and keeps the remote home and creates the session. Each test seeds tables
 * through sql with several statements, calls catalogue methods and compares the results, mostly as
 * "id=description" strings built by the ids helper. All tests share one database, so they use
 * distinctive ids such as K9-prefixed codes and 91xx numbers, and they test membership with
 * contains wherever other rows may also be present.
 */
package com.lormenia.mw.contratacion.bup;

import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Catalogo;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.bup.TipoComprobante;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceHome;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceStandIn;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** The catalogue jobs, as a client reaches them: the start, a JNDI lookup, the home's create(), the calls. */
class ConsultaCatalogosSessionTest {

    /**
     * Kept so the first catalogue test can assert the concrete class of the looked-up home.
     */
    private static Object home;
    private static ConsultaCatalogosSession catalogos;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        home = new InitialContext().lookup("ejb.ConsultaCatalogosSessionRemoteHome");
        catalogos = ((ConsultaCatalogosSessionHome) home).create();
    }

    /**
     * Maps each element to "id=descripcion" in list order, so tests can check order and membership
     * with plain strings; every element must be a Catalogo, or the cast throws ClassCastException.
     */
    private static List ids(List catalogo) {
        List ids = new ArrayList();
        for (Object cat : catalogo) {
            ids.add(((Catalogo) cat).getId() + "=" + ((Catalogo) cat).getDescripcion());
        }
        return ids;
    }

    /**
     * A user carrying only a session ticket; a null ticket is how the plaza test triggers a
     * refusal.
     */
    private static Usuario usuario(String ticket) {
        Usuario usuario = new Usuario();
        usuario.setTicket(ticket);
        return usuario;
    }

    @Test
    void insertedCataloguesAreReadBackThroughTheRemoteInterface() throws Exception {
        sql("insert into bup_estado_civil (id_estado_civil, descripcion) values ('K9C', 'casado')",
            "insert into bup_tipo_relacion (id_tipo_relacion, descripcion) values (9101, 'conyuge')",
            "insert into bup_rol (id_rol, descripcion, tipo_persona_aplica) values ('K9R', 'titular', 'PF')",
            "insert into bup_pais (id_pais, descripcion, nacionalidad, disponible_contratacion) values (9102, 'Argentina', 'argentina', 'S')",
            "insert into bup_pais (id_pais, descripcion, nacionalidad, disponible_contratacion) values (9103, 'Zambia', 'zambiana', 'N')",
            "insert into bup_pais (id_pais, descripcion, nacionalidad, disponible_contratacion) values (48, 'Mexico', 'mexicana', 'S')",
            "insert into bup_sucursal (id_sucursal, id_empresa, id_original, nombre) values (9105, 9104, 'S5', 'Roma')",
            "insert into bup_sucursal (id_sucursal, id_empresa, id_original, nombre) values (9106, 9104, 'S6', 'Centro')",
            "insert into bup_banco (id_banco, nombre_corto, clave_banxico, id_banco_as400) values (9110, 'K9 BANCO A', 40110, 5)",
            "insert into bup_banco (id_banco, nombre_corto, clave_banxico, id_banco_as400) values (9111, 'K9 BANCO B', 40111, null)");

        // Pins the concrete class returned by the JNDI lookup.
        assertEquals(ConsultaCatalogosSession_nil9bg_HomeImpl.class, home.getClass());
        // Descriptions come back upper-cased: 'casado' is inserted and "CASADO" is read.
        assertTrue(ids(catalogos.obtenCatEstadoCivil()).contains("K9C=CASADO"));
        List roles = ids(catalogos.obtenCatRol());
        // The role catalogue also holds relationship types: 9101 from bup_tipo_relacion appears
        // beside role K9R.
        assertTrue(roles.contains("K9R=TITULAR") && roles.contains("9101=CONYUGE"));
        // Mexico goes first whatever the order by nationality, under its fixed description.
        List nacionalidades = ids(catalogos.obtenCatNacionalidad());
        assertEquals("48=MEXICO", nacionalidades.get(0));
        assertTrue(nacionalidades.contains("9102=ARGENTINA"));
        // Zambia has disponible_contratacion 'N', so its nationality is left out.
        assertFalse(nacionalidades.contains("9103=ZAMBIANA"));
        List paises = ids(catalogos.obtenCatpais());
        // The country list also starts with Mexico, under the same "48=MEXICO" entry.
        assertTrue(paises.get(0).equals("48=MEXICO") && paises.contains("9102=ARGENTINA"));
        LinkedHashMap sucursales = catalogos.obtenCatSucursal(9104);
        // Branches of company 9104 come back keyed by id: an entry with key 0 comes first, then
        // Centro (9106) before Roma (9105), in name order.
        assertEquals(Arrays.asList(0, 9106, 9105), new ArrayList(sucursales.keySet()));
        // Passing false lists both banks; passing true keeps 9110, which has id_banco_as400 5, and
        // drops 9111, whose id_banco_as400 is null.
        assertTrue(ids(catalogos.obtenBancos(false)).containsAll(Arrays.asList("9110=K9 BANCO A", "9111=K9 BANCO B")));
        List operadora = ids(catalogos.obtenBancos(true));
        assertTrue(operadora.contains("9110=K9 BANCO A") && !operadora.contains("9111=K9 BANCO B"));
        // The bank id is passed as a string; an id with no row gives null.
        assertEquals("K9 BANCO B", catalogos.obtenBanco("9111").getDescripcion());
        assertNull(catalogos.obtenBanco("9119"));
    }

    @Test
    void genericCataloguesAreFilteredByGroupParentAndState() throws Exception {
        sql("insert into bup_catalogo (id_catalogo, id_cat_grupo, id_cat_padre, descripcion, estado) values (1, 9107, 9108, 'beta', 'A')",
            "insert into bup_catalogo (id_catalogo, id_cat_grupo, id_cat_padre, descripcion, estado) values (2, 9107, 9108, 'alfa', 'A')",
            "insert into bup_catalogo (id_catalogo, id_cat_grupo, id_cat_padre, descripcion, estado) values (3, 9107, 9109, 'gama', 'A')",
            "insert into bup_catalogo (id_catalogo, id_cat_grupo, id_cat_padre, descripcion, estado) values (4, 9107, 9108, 'delta', 'I')",
            "insert into bup_catalogo (id_catalogo, id_cat_grupo, id_cat_padre, descripcion, estado) values (5, 9117, 9108, 'otro', 'A')");

        assertEquals(Arrays.asList("2=alfa", "1=beta"), ids(catalogos.obtenCatalogos(9107, 9108, "A")));
        // Null parent and null state drop those two filters: all four rows of group 9107 come back
        // in description order, and row 5 stays out.
        assertEquals(Arrays.asList("2=alfa", "1=beta", "4=delta", "3=gama"), ids(catalogos.obtenCatalogos(9107, null, null)));
    }

    @Test
    void rolesFollowThePersonTypeAndTheAccountType() throws Exception {
        // The merge statements insert or overwrite APO, BENT and FUNA by id_rol, so their person
        // types are fixed whatever rows already existed.
        sql("insert into bup_rol (id_rol, descripcion, tipo_persona_aplica) values ('K9F', 'fisica', 'PF')",
            "insert into bup_rol (id_rol, descripcion, tipo_persona_aplica) values ('K9M', 'moral', 'PM')",
            "insert into bup_rol (id_rol, descripcion, tipo_persona_aplica) values ('K9A', 'ambos', 'AM')",
            "merge into bup_rol (id_rol, descripcion, tipo_persona_aplica) key (id_rol) values ('APO', 'apoderado', 'PF')",
            "merge into bup_rol (id_rol, descripcion, tipo_persona_aplica) key (id_rol) values ('BENT', 'beneficiario', 'PF')",
            "merge into bup_rol (id_rol, descripcion, tipo_persona_aplica) key (id_rol) values ('FUNA', 'funcionario', 'PM')");

        // For "ae" the map holds the PF role K9F and the AM role K9A but not the PM role K9M. APO
        // and BENT are left out even though they are PF.
        HashMap ae = catalogos.obtenCatRolCuenta("ae");
        assertEquals("FISICA", ae.get("K9F"));
        assertEquals("AMBOS", ae.get("K9A"));
        assertFalse(ae.containsKey("K9M") || ae.containsKey("APO") || ae.containsKey("BENT"));
        // The two-argument form with PM includes the PM roles K9M and FUNA and excludes the PF
        // role K9F.
        HashMap pm = catalogos.obtenCatRolCuenta("PM", "OTRA");
        assertTrue(pm.containsKey("K9M") && pm.containsKey("FUNA") && !pm.containsKey("K9F"));
        // PF with "cam10" returns exactly one role, FUNA, even though FUNA is stored as PM.
        assertEquals(Collections.singleton("FUNA"), catalogos.obtenCatRolCuenta("PF", "cam10").keySet());
        // The quote stays inside the literal: only the roles for every person type come back.
        HashMap comilla = catalogos.obtenCatRolCuenta("PF') or ('1'='1");
        assertTrue(comilla.containsKey("K9A") && !comilla.containsKey("K9F"));
        // A null person type is refused with a ContratacionException.
        assertThrows(ContratacionException.class, () -> catalogos.obtenCatRolCuenta((String) null));
    }

    @Test
    void proofsAndIdentificationsFollowThePersonTypeAndTheFolioRules() throws Exception {
        // CD4, K9D and K9B are proofs of address, and only K9B is unavailable; V01 is an account
        // statement, and IX4 and K9I are identifications.
        sql("insert into bup_documento_tmp (id_documento, id_tipo_documento, descripcion, vigencia_unidad, vigencia_valor, disponible_contratacion) values ('CD4', 'COMDOM', 'luz', 'MES', 3, 'S')",
            "insert into bup_documento_tmp (id_documento, id_tipo_documento, descripcion, vigencia_unidad, vigencia_valor, disponible_contratacion) values ('K9D', 'COMDOM', 'agua', 'MES', 2, 'S')",
            "insert into bup_documento_tmp (id_documento, id_tipo_documento, descripcion, vigencia_unidad, vigencia_valor, disponible_contratacion) values ('K9B', 'COMDOM', 'baja', 'MES', 1, 'N')",
            "insert into bup_documento_tmp (id_documento, id_tipo_documento, descripcion, vigencia_unidad, vigencia_valor, disponible_contratacion) values ('V01', 'DOCTOCTA', 'edo cta', 'MES', 3, 'S')",
            "insert into bup_documento_tmp (id_documento, id_tipo_documento, descripcion, vigencia_unidad, vigencia_valor, disponible_contratacion) values ('IX4', 'COMIDEMX', 'ife', 'ANIO', 10, 'S')",
            "insert into bup_documento_tmp (id_documento, id_tipo_documento, descripcion, vigencia_unidad, vigencia_valor, disponible_contratacion) values ('K9I', 'COMIDEEX', 'pasaporte', 'ANIO', 5, 'S')");

        LinkedHashMap pm = catalogos.obtenCatTipoComprobante("PM");
        // For PM the available proofs of address are listed, while K9B (unavailable) and V01
        // (another document type) are not.
        assertTrue(pm.containsKey("CD4") && pm.containsKey("K9D") && !pm.containsKey("K9B") && !pm.containsKey("V01"));
        // CD4 and K9D share a type but differ in the folio flag, so the flag depends on the
        // document id.
        assertEquals(Boolean.FALSE, ((TipoComprobante) pm.get("CD4")).getRequiereFolio());
        TipoComprobante agua = (TipoComprobante) pm.get("K9D");
        assertEquals(Boolean.TRUE, agua.getRequiereFolio());
        assertEquals("K9D,COMDOM,MES,2", agua.getIdDocumento() + "," + agua.getIdTipoDocumento() + "," + agua.getVigenciaUnidad() + "," + agua.getVigenciaValor());
        // For PF the account statement V01 is also listed, and it needs no folio.
        assertEquals(Boolean.FALSE, ((TipoComprobante) catalogos.obtenCatTipoComprobante("PF").get("V01")).getRequiereFolio());
        LinkedHashMap nac = catalogos.obtenCatTipoIdentificacion("NAC");
        // NAC lists the COMIDEMX identification and not the COMIDEEX one.
        assertTrue(nac.containsKey("IX4") && !nac.containsKey("K9I"));
        assertEquals(Boolean.FALSE, ((TipoComprobante) nac.get("IX4")).getRequiereFolio());
        LinkedHashMap ambos = catalogos.obtenCatTipoIdentificacion("AMBOS");
        // AMBOS lists both kinds; K9I requires a folio.
        assertEquals(Boolean.TRUE, ((TipoComprobante) ambos.get("K9I")).getRequiereFolio());
        assertTrue(ambos.containsKey("IX4"));
        // Any other kind leaves the IN list empty: the statement is refused.
        assertTrue(assertThrows(ContratacionException.class, () -> catalogos.obtenCatTipoIdentificacion("OTRA")).getMessage()
                .startsWith("No se pudo obtener el cat\u00e1logo de comprobantes de domicilio ["));
        // Looking up by document type gives the same folio flag as the identification catalogue
        // did for IX4.
        assertEquals(Boolean.TRUE, ((TipoComprobante) catalogos.obtenCatTipoDocumento("COMIDEMX").get("IX4")).getRequiereFolio());
        assertTrue(ids(catalogos.obtenerCatDocumentosPorTipoDocumento("COMIDEEX")).contains("K9I=pasaporte"));
        // The reverse lookup from document to type returns "" for an unknown id, not null.
        assertEquals("COMIDEEX", catalogos.obtenIdTipoDocumento("K9I"));
        assertEquals("", catalogos.obtenIdTipoDocumento("K9Z"));
    }

    @Test
    void productsFollowThePersonTypeAndTheCompany() throws Exception {
        // Company 9120 gets a razon_social and four account types, which differ by origin, person
        // type, availability and the TDD and checkbook flags, including nulls.
        sql("insert into bup_persona_moral (id_persona, razon_social, es_grupo) values (9120, 'K9 Casa', 'N')",
            "insert into bup_tipo_cuenta_contrato (id_tipo_cuenta, id_empresa, id_tipo_origen, id_subtipo_origen, descripcion, es_eje, apertura_paquete, id_moneda, tipo_persona_aplica, disponible_contratacion, maneja_tdd, maneja_chequera) values ('OPE11', 9120, 'O1', 'S1', 'fondo', 'N', 'N', 1, 'PF', 'S', null, 'S')",
            "insert into bup_tipo_cuenta_contrato (id_tipo_cuenta, id_empresa, id_tipo_origen, id_subtipo_origen, descripcion, es_eje, apertura_paquete, id_moneda, tipo_persona_aplica, disponible_contratacion, maneja_tdd, maneja_chequera) values ('K9PM', 9120, 'O1', 'S1', 'moral', 'N', 'N', 1, 'PM', 'S', 'S', null)",
            "insert into bup_tipo_cuenta_contrato (id_tipo_cuenta, id_empresa, id_tipo_origen, id_subtipo_origen, descripcion, es_eje, apertura_paquete, id_moneda, tipo_persona_aplica, disponible_contratacion, maneja_tdd, maneja_chequera) values ('K9AM', 9120, 'O2', 'S2', 'ambas', 'S', 'S', 2, 'AM', 'S', 'S', 'S')",
            "insert into bup_tipo_cuenta_contrato (id_tipo_cuenta, id_empresa, id_tipo_origen, id_subtipo_origen, descripcion, es_eje, apertura_paquete, id_moneda, tipo_persona_aplica, disponible_contratacion, maneja_tdd, maneja_chequera) values ('K9NO', 9120, 'O1', 'S1', 'cerrada', 'N', 'N', 1, 'PF', 'N', 'S', 'S')");
        Persona ae = new Persona();
        ae.setTipoPersona("AE");

        // For person type AE, K9AM (AM) and OPE11 (PF) are listed in that order, while K9PM (PM)
        // and K9NO (unavailable) are left out.
        LinkedHashMap productos = catalogos.obtenCatProductos(9120, ae);
        assertEquals(Arrays.asList("K9AM", "OPE11"), new ArrayList(productos.keySet()));
        // OPE11's description comes back as "fondo FONDOS", with text added to the stored 'fondo'.
        assertEquals("fondo FONDOS", ((Producto) productos.get("OPE11")).getDescTipoCuenta());
        Producto ambas = catalogos.obtenProducto("K9AM");
        // The company short name returned is the razon_social inserted for 9120.
        assertEquals("ambas,S,O2,S2,S,2,9120,K9 Casa", ambas.getDescTipoCuenta() + "," + ambas.getEsEje() + "," + ambas.getIdTipoOrigen() + ","
                + ambas.getIdSubTipoOrigen() + "," + ambas.getAperturaPaquete() + "," + ambas.getIdMoneda() + ","
                + ambas.getEmpresa().getIdEmpresa() + "," + ambas.getEmpresa().getNombreCorto());
        // An unknown account type gives null.
        assertNull(catalogos.obtenProducto("K9ZZ"));
        // Origin O1 gives OPE11 then K9PM; K9NO is also O1 but is unavailable, so it is left out.
        LinkedHashMap mismoTipo = catalogos.obtenProductosMismoTipo(9120, "O1");
        assertEquals(Arrays.asList("OPE11", "K9PM"), new ArrayList(mismoTipo.keySet()));
        // A null maneja_tdd is read back as "N", and a null maneja_chequera likewise.
        assertEquals("N", ((Producto) mismoTipo.get("OPE11")).getManejaTDD());
        assertEquals("N", ((Producto) mismoTipo.get("K9PM")).getManejaChequera());
        // K9PM has TDD 'S' and a null checkbook flag, so it appears only in the TDD list.
        assertTrue(catalogos.obtenProductosConTD().contains("K9PM"));
        assertFalse(catalogos.obtenProductosConChequera().contains("K9PM"));
    }

    @Test
    void aNationalityGivesTheIdOfItsCountry() throws Exception {
        sql("insert into bup_pais (id_pais, descripcion, id_nacionalidad) values (263001, 'Chile', 'N263')");

        // The country id comes back as a string; an unknown nationality gives null.
        assertEquals("263001", catalogos.obtenIdPais("N263"));
        assertNull(catalogos.obtenIdPais("N264"));
    }

    @Test
    void complementaryAccountInformationLoadsEachKnownFieldByName() throws Exception {
        // One known field and one unknown field are stored for the same account type.
        sql("insert into bup_tipo_cta_cto_inf_comp (id_tipo_cuenta, id_campo, valor_inicial) values ('K9CTA', 'NOEXISTE', 'x')",
            "insert into bup_tipo_cta_cto_inf_comp (id_tipo_cuenta, id_campo, valor_inicial) values ('K9CTA', 'COND0006', '4.5')");

        // COND0006 is loaded by name and NOEXISTE is ignored without an error.
        assertEquals("4.5", catalogos.obtenCatCtaCtoInfComp("K9CTA").getCond0006());
        // The argument is matched as a LIKE pattern, so "K9C%" reaches the same rows.
        assertEquals("4.5", catalogos.obtenCatCtaCtoInfComp("K9C%").getCond0006());
        // With no rows the object is still returned, with the field left null.
        assertNull(catalogos.obtenCatCtaCtoInfComp("K9OTRA").getCond0006());
    }

    @Test
    void lookupsKeepTheirDefaultsAndRefuseWhatTheyCannotAsk() throws Exception {
        sql("insert into bup_tipo_envio_edocta (id_tipo_envio_edocta, descripcion, id_original, sistema_origen) values ('K9E1', 'correo', 'C', 'PHO')",
            "insert into bup_tipo_envio_edocta (id_tipo_envio_edocta, descripcion, id_original, sistema_origen) values ('K9E2', 'internet', 'I', 'OPE')",
            "insert into bup_catalogo_origen (nombre_tabla, sistema_origen, id_equivalente, id_original) values ('K9TAB', 'OPE', '7', 'X7')",
            "insert into bup_banco (id_banco, nombre_corto, clave_banxico, id_banco_as400) values (9130, 'K9 BANCO C', 9131, 77)",
            "insert into bup_plaza_abm (id_plaza_abm) values ('K9PLZ')",
            "insert into bup_tipo_retiro_tercero (id_tipo_retiro_tercero, descripcion) values ('K9T', 'Con firma')");

        // Code 1 lists the PHO row K9E1 and not the OPE row K9E2, while code 6 lists K9E2.
        assertTrue(catalogos.obtenCatTipoEnvioEdocta(1).containsKey("K9E1"));
        assertFalse(catalogos.obtenCatTipoEnvioEdocta(1).containsKey("K9E2"));
        assertTrue(catalogos.obtenCatTipoEnvioEdocta(6).containsKey("K9E2"));
        // Code 2 is refused with a ContratacionException whose message starts as shown.
        assertTrue(assertThrows(ContratacionException.class, () -> catalogos.obtenCatTipoEnvioEdocta(2)).getMessage()
                .startsWith("Ocurri\u00f3 un error al obtener el cat\u00e1logo de productos ["));
        // Equivalent id 7 maps back to original X7; a missing match or a null id returns the
        // supplied default.
        assertEquals("X7", catalogos.obtenCatalogoOrigen("K9TAB", "OPE", "7", null, "def"));
        assertEquals("def", catalogos.obtenCatalogoOrigen("K9TAB", "OPE", "8", null, "def"));
        assertEquals("def", catalogos.obtenCatalogoOrigen("K9TAB", "OPE", null, null, "def"));
        // Asking for the equivalent value with these arguments gives null.
        assertNull(catalogos.obtenValorEquivalente("K9TAB", "OPE", "7", null));
        // The first entry is a prompt, and the inserted K9T follows by its id.
        assertEquals("---Seleccione una opci\u00f3n ---", catalogos.obtenCatTipoRetiroTerceros().values().iterator().next());
        assertEquals("Con firma", catalogos.obtenCatTipoRetiroTerceros().get("K9T"));
        assertEquals("Con firma", catalogos.obtenFormaRetirobyID("K9T"));
        assertNull(catalogos.obtenFormaRetirobyID("K9U"));
        // Bank key 9131 passes with a null AS400 id or with " 77 " (padded), but fails with "78".
        assertTrue(catalogos.validaBanco(9131, null) && catalogos.validaBanco(9131, " 77 "));
        assertFalse(catalogos.validaBanco(9131, "78"));
        // validaPlaza takes a LIKE pattern: K9P% matches K9PLZ and K9Q% matches nothing.
        assertTrue(catalogos.validaPlaza("K9P%"));
        assertFalse(catalogos.validaPlaza("K9Q%"));
        // A null regime gives "", S gives its description and an unknown code gives "OTRO".
        assertEquals("", catalogos.getDescRegimenConyugal(null));
        assertEquals("BIENES SEPARADOS", catalogos.getDescRegimenConyugal("S"));
        assertEquals("OTRO", catalogos.getDescRegimenConyugal("Q"));
        // A null person type fails before the bean's try block: a system failure, not a ContratacionException.
        assertTrue(assertThrows(RemoteException.class, () -> catalogos.obtenCatSectorEconomico(null)).getCause() instanceof NullPointerException);
    }

    @Test
    void brokerageHousePlazasAndPromotersComeFromItsCatalogues() throws Exception {
        // The brokerage house service is looked up under its own JNDI name and cast to a class
        // whose registraPlaza and registraPromotor calls supply the catalogues read below.
        BrokeragehouseServiceStandIn casaDeBolsa = (BrokeragehouseServiceStandIn) ((BrokeragehouseServiceHome)
                new InitialContext().lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome")).create();
        casaDeBolsa.registraPlaza("K9P", "Toluca");
        casaDeBolsa.registraPromotor("K9V", "Juan Perez");

        // Plazas map id to city, and promoters map id to "id - name".
        assertEquals("Toluca", catalogos.obtenCatPlazaCiudad(usuario("t9")).get("K9P"));
        assertEquals("K9V - Juan Perez", catalogos.obtenCatPromotor(usuario("t9")).get("K9V"));
        // A user without a ticket is refused, and the message wraps the reason in brackets after
        // the catalogue name.
        ContratacionException sinTicket = assertThrows(ContratacionException.class, () -> catalogos.obtenCatPlazaCiudad(usuario(null)));
        assertEquals("No se pudo obtener el cat\u00e1logo de plazas [La operacion no trae ticket de sesion]", sinTicket.getMessage());
    }
}
