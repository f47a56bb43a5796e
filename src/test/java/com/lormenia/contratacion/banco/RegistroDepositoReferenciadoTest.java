/*
 * Tests the referenced-deposit bean through both its remote and its local interface. Setup creates
 * both sessions once and seeds two charge codes, two products and two providers. Helpers build
 * account objects and key/value maps, and flatten returned lists of maps into "a,b;c,d;" strings
 * so whole results compare at once. Tests mix calls through the two interfaces on the same rows,
 * so the assertions also show both views reach the same data. The tests cover registration and
 * duplicate rules, changes of product and provider, the pre-registration lifecycle, product
 * creation with charge codes, and the account detail flag.
 */
package com.lormenia.contratacion.banco;

import static com.lormenia.Datos.query;
import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.contratacion.RegisterProductoDto;
import com.lormenia.contratacion.ContratacionException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import weblogic.Server;

/** Referenced deposits, their pre-registration, products and commission charge codes, through the start and both homes. */
class RegistroDepositoReferenciadoTest {

    /**
     * These ids match the rows seeded in setup: product 1 uses charge code 1591001 and product 2
     * uses 1591002.
     */
    private static final Integer PRODUCTO_1 = new Integer(1591101);
    private static final Integer PRODUCTO_2 = new Integer(1591102);
    private static final Integer PROVEEDOR_1 = new Integer(1591201);
    private static final Integer PROVEEDOR_2 = new Integer(1591202);
    private static RegistroDepositoReferenciadoRemote remoto;
    private static RegistroDepositoReferenciadoLocal local;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        InitialContext context = new InitialContext();
        remoto = ((RegistroDepositoReferenciadoRemoteHome) context.lookup("ejb.RegistroDepositoReferenciadoRemoteHome")).create();
        local = ((RegistroDepositoReferenciadoLocalHome) context.lookup("ejb.RegistroDepositoReferenciadoLocalHome")).create();
        // Seeds two commission amounts, 12.50 and 8. The last test reads them back and compares
        // them.
        sql("insert into bup_dep_ref_charge_code (id_charge_code, descripcion, monto_comision) values (1591001, 'COMISION DEP REF', 12.50)");
        sql("insert into bup_dep_ref_charge_code (id_charge_code, descripcion, monto_comision) values (1591002, 'COMISION COBRANZA', 8)");
        sql("insert into bup_dep_ref_producto (id_producto, descripcion, id_charge_code) values (1591101, 'COBRANZA', 1591001)");
        sql("insert into bup_dep_ref_producto (id_producto, descripcion, id_charge_code) values (1591102, 'COLEGIATURAS', 1591002)");
        sql("insert into bup_dep_ref_proveedor (id_proveedor, nombre) values (1591201, 'PROVEEDOR UNO')");
        sql("insert into bup_dep_ref_proveedor (id_proveedor, nombre) values (1591202, 'PROVEEDOR DOS')");
    }

    private static CuentaContrato cuenta(String noCuenta) {
        CuentaContrato cuenta = new CuentaContrato();
        cuenta.setNoCuenta(noCuenta);
        return cuenta;
    }

    /**
     * Takes alternating keys and values. An odd count makes the last key read past the array and
     * throw. A repeated key keeps its later value.
     */
    private static HashMap datos(Object... llavesValores) {
        HashMap datos = new HashMap();
        for (int i = 0; i < llavesValores.length; i += 2) {
            datos.put(llavesValores[i], llavesValores[i + 1]);
        }
        return datos;
    }

    /**
     * A deposit map with the three keys registration reads. A null argument stays in the map as a
     * null value.
     */
    private static HashMap deposito(String referencia, Integer producto, Integer proveedor) {
        return datos("referencia", referencia, "idProducto", producto, "idProveedor", proveedor);
    }

    /**
     * Fails the test unless the call throws ContratacionException, and returns that exception's
     * message for comparison.
     */
    private static String rechazo(Executable llamada) {
        return assertThrows(ContratacionException.class, llamada).getMessage();
    }

    /**
     * Each map becomes its values in the order of the given keys, comma-separated and ended with
     * ';'. A missing key prints "null", and an empty list gives "". For example, two maps read by
     * "referencia" become "R1591-B;R1591-A;".
     */
    private static String filas(List depositos, String... llaves) {
        StringBuffer filas = new StringBuffer();
        for (int i = 0; i < depositos.size(); i++) {
            for (int j = 0; j < llaves.length; j++) {
                filas.append(j > 0 ? "," : "").append(((HashMap) depositos.get(i)).get(llaves[j]));
            }
            filas.append(';');
        }
        return filas.toString();
    }

    @Test
    void depositsRegisteredThroughEitherHomeComeBackThroughBoth() throws Exception {
        // Three accounts for person 1591301. The third has status 'CAN' instead of 'VIG'.
        sql("insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('DR159101', 1591301, 'TIT', 'VIG')");
        sql("insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('DR159102', 1591301, 'TIT', 'VIG')");
        sql("insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('DR159103', 1591301, 'TIT', 'CAN')");

        remoto.registraDepositoReferenciado(cuenta("DR159101"), deposito("R1591-B", PRODUCTO_1, PROVEEDOR_1));
        local.registraDepositoReferenciado(cuenta("DR159101"), deposito("R1591-A", PRODUCTO_2, PROVEEDOR_2));
        local.registraDepositoReferenciado(cuenta("DR159102"), deposito("R1591-C", PRODUCTO_1, PROVEEDOR_2));
        // This deposit registers on the 'CAN' account but does not appear in the person search
        // below.
        remoto.registraDepositoReferenciado(cuenta("DR159103"), deposito("R1591-D", PRODUCTO_1, PROVEEDOR_1));

        // Rows come back by account and then reference: R1591-A precedes R1591-B even though it
        // was registered after it.
        String deLaPersona = "DR159101,R1591-A,COLEGIATURAS,PROVEEDOR DOS;DR159101,R1591-B,COBRANZA,PROVEEDOR UNO;DR159102,R1591-C,COBRANZA,PROVEEDOR DOS;";
        assertEquals(deLaPersona, filas(remoto.buscaDepositoRefBup(datos("idPersona", new Integer(1591301))),
                "noCuenta", "referencia", "descProducto", "nombreProveedor"));
        assertEquals(deLaPersona, filas(local.buscaDepositoRefBup(datos("idPersona", new Integer(1591301))),
                "noCuenta", "referencia", "descProducto", "nombreProveedor"));
        // Only the products asked for, each deposit with its product's description.
        Vector productos = new Vector();
        productos.add(datos("idProducto", PRODUCTO_1, "descripcion", "COBRANZA"));
        // Only product 1 is asked for, so R1591-A, which uses product 2, is left out of the
        // account's deposits.
        ArrayList deLaCuenta = local.buscaDepositosRef(datos("noCuenta", "DR159101"), productos);
        assertEquals("R1591-B,1591101,COBRANZA,1591201,PROVEEDOR UNO;",
                filas(deLaCuenta, "referencia", "idProducto", "descProducto", "idProveedor", "nombreProveedor"));
        productos.add(datos("idProducto", PRODUCTO_2, "descripcion", "COLEGIATURAS"));
        assertEquals("R1591-B;R1591-A;", filas(remoto.buscaDepositosRef(datos("noCuenta", "DR159101"), productos), "referencia"));
        // An empty product list yields no deposits, even for an account that has them.
        assertEquals("", filas(remoto.buscaDepositosRef(datos("noCuenta", "DR159101"), new Vector()), "referencia"));
    }

    @Test
    void aReferenceIsRegisteredOnceForAProductAndChangesKeepItSo() throws Exception {
        remoto.registraDepositoReferenciado(cuenta("DR159111"), deposito("R1591-E", PRODUCTO_1, PROVEEDOR_1));
        // Reads the generated id and drops the row-ending ';' so the value parses as an Integer.
        Integer id = new Integer(query("select id_deposito_ref from bup_deposito_referenciado where referencia = 'R1591-E'").replace(";", ""));

        // The reference and product together are taken, so the check refuses. The message names
        // the product and the account holding it.
        assertEquals("Error. La referencia [R1591-E] ya est\u00e1 registrada para el producto 1591101 en la cuenta DR159111",
                rechazo(() -> local.consultaDepositoExistente(deposito("R1591-E", PRODUCTO_1, null))));
        // The same reference with the other product passes the check without an exception.
        remoto.consultaDepositoExistente(deposito("R1591-E", PRODUCTO_2, null));
        // A reference is unique per product across all accounts, so another account cannot reuse
        // it with product 1. It can with product 2.
        rechazo(() -> remoto.registraDepositoReferenciado(cuenta("DR159112"), deposito("R1591-E", PRODUCTO_1, PROVEEDOR_2)));
        remoto.registraDepositoReferenciado(cuenta("DR159112"), deposito("R1591-E", PRODUCTO_2, PROVEEDOR_2));
        assertEquals("Error. No existe el producto de dep\u00f3sito referenciado [1591199]",
                rechazo(() -> local.registraDepositoReferenciado(cuenta("DR159111"), deposito("R1591-F", new Integer(1591199), PROVEEDOR_1))));
        assertEquals("Error. No existe el proveedor de dep\u00f3sito referenciado [1591299]",
                rechazo(() -> local.registraDepositoReferenciado(cuenta("DR159111"), deposito("R1591-F", PRODUCTO_1, new Integer(1591299)))));
        assertEquals("Error. Falta el dato [referencia] del dep\u00f3sito referenciado",
                rechazo(() -> remoto.registraDepositoReferenciado(cuenta("DR159111"), deposito(null, PRODUCTO_1, PROVEEDOR_1))));
        // A null account number is refused.
        rechazo(() -> remoto.registraDepositoReferenciado(cuenta(null), deposito("R1591-F", PRODUCTO_1, PROVEEDOR_1)));

        // The reference is taken for product 2 on the other account, so the deposit cannot move there.
        rechazo(() -> remoto.modificaDepRefProducto(datos("idDepositoRef", id, "idProducto", PRODUCTO_2)));
        // Setting the deposit's own current product again is accepted.
        remoto.modificaDepRefProducto(datos("idDepositoRef", id, "idProducto", PRODUCTO_1));
        local.modificaDepRefProveedor(datos("idDepositoRef", id, "idProveedor", PROVEEDOR_2));
        // The account and product are unchanged and the provider is now 1591202.
        assertEquals("DR159111,1591101,1591202;", query("select no_cuenta, id_producto, id_proveedor from bup_deposito_referenciado where id_deposito_ref = " + id));
        rechazo(() -> remoto.modificaDepRefProveedor(datos("idDepositoRef", id, "idProveedor", new Integer(1591299))));
        assertEquals("Error. No existe el dep\u00f3sito referenciado [1591999]",
                rechazo(() -> local.modificaDepRefProveedor(datos("idDepositoRef", new Integer(1591999), "idProveedor", PROVEEDOR_1))));
        rechazo(() -> remoto.modificaDepRefProducto(datos("idDepositoRef", new Integer(1591999), "idProducto", PRODUCTO_1)));
        // None of the refused changes touched the row, so the provider is still the one set
        // earlier.
        assertEquals("1591202;", query("select id_proveedor from bup_deposito_referenciado where id_deposito_ref = " + id));
    }

    @Test
    void preRegisteredReferencesAreKeptChangedRemovedAndLeaveOnRegistration() throws Exception {
        // Identifies a pre-registration by person, reference and product.
        HashMap clave = datos("idPersona", new Integer(1591401), "referencia", "R1591-P", "idProducto", PRODUCTO_1);
        assertEquals(Boolean.FALSE, remoto.buscaDepRefPrerregistrado(clave));
        HashMap prerregistro = deposito("R1591-X", PRODUCTO_2, PROVEEDOR_1);
        prerregistro.put("idPersona", new Integer(1591401));
        // A map carrying idPersona but no idPrerregistro adds a new pre-registration row. The next
        // call adds a second one, R1591-Q.
        remoto.actualizaDepRefPrereg(prerregistro);
        local.actualizaDepRefPrereg(datos("idPersona", new Integer(1591401), "referencia", "R1591-Q", "idProducto", PRODUCTO_1, "idProveedor", PROVEEDOR_1));
        Integer id = new Integer(query("select id_prerregistro from bup_dep_ref_prerregistro where referencia = 'R1591-X'").replace(";", ""));

        // Changing the first pre-registration through its id.
        local.actualizaDepRefPrereg(datos("idPrerregistro", id, "referencia", "R1591-P", "idProducto", PRODUCTO_1, "idProveedor", PROVEEDOR_2));
        // After the change made through its id, the first row now matches the key searched for.
        assertEquals(Boolean.TRUE, local.buscaDepRefPrerregistrado(clave));
        assertEquals("1591401,R1591-P,1591101,1591202;R1591-Q;",
                query("select id_persona, referencia, id_producto, id_proveedor from bup_dep_ref_prerregistro where id_prerregistro = " + id)
                        + query("select referencia from bup_dep_ref_prerregistro where id_persona = 1591401 and id_prerregistro <> " + id));
        // An unknown pre-registration id is refused with that id in the message.
        assertEquals("Error. No existe el prerregistro del dep\u00f3sito referenciado [1591999]", rechazo(() -> remoto.actualizaDepRefPrereg(
                datos("idPrerregistro", new Integer(1591999), "referencia", "R1591-P", "idProducto", PRODUCTO_1, "idProveedor", PROVEEDOR_2))));
        // A map with neither idPersona nor idPrerregistro is refused, as is an unknown provider in
        // the next call.
        rechazo(() -> local.actualizaDepRefPrereg(deposito("R1591-Y", PRODUCTO_1, PROVEEDOR_1)));
        rechazo(() -> local.actualizaDepRefPrereg(datos("idPersona", new Integer(1591401), "referencia", "R1591-Y", "idProducto", PRODUCTO_1, "idProveedor", new Integer(1591299))));

        // Registering it on the new account takes it out of the pre-registration; a registered reference is pre-registered no more.
        HashMap registro = deposito("R1591-P", PRODUCTO_1, PROVEEDOR_2);
        registro.put("idPersona", new Integer(1591401));
        // Registering the deposit with its idPersona removes the matching pre-registration, so the
        // search below finds nothing.
        local.registraDepositoReferenciado(cuenta("DR159121"), registro);
        assertEquals(Boolean.FALSE, remoto.buscaDepRefPrerregistrado(clave));
        // The reference is now registered for product 1, so pre-registering it again is refused.
        rechazo(() -> remoto.actualizaDepRefPrereg(datos("idPersona", new Integer(1591401), "referencia", "R1591-P", "idProducto", PRODUCTO_1, "idProveedor", PROVEEDOR_1)));

        Integer otro = new Integer(query("select id_prerregistro from bup_dep_ref_prerregistro where referencia = 'R1591-Q'").replace(";", ""));
        // Deleting R1591-Q removes the person's last pre-registration.
        local.eliminaDepRefPrerregistrado(otro);
        assertEquals("", query("select referencia from bup_dep_ref_prerregistro where id_persona = 1591401"));
        // A second delete of the same id is refused, because the row is gone.
        assertEquals("Error. No existe el prerregistro del dep\u00f3sito referenciado [" + otro + "]", rechazo(() -> remoto.eliminaDepRefPrerregistrado(otro)));
        // A search key without reference and product is refused.
        rechazo(() -> remoto.buscaDepRefPrerregistrado(datos("idPersona", new Integer(1591401))));
    }

    @Test
    void productsAreRegisteredWithAKnownCommissionChargeCode() throws Exception {
        // The charge code comes back as a map with its id, description and amount.
        HashMap chargeCode = local.findDataChargeCodeComision(new Integer(1591001));
        assertEquals("1591001,COMISION DEP REF,12.50", chargeCode.get("idChargeCode") + "," + chargeCode.get("descripcion") + "," + chargeCode.get("montoComision"));
        // Compared with compareTo because BigDecimal.equals also compares scale, while compareTo
        // matches 8 against 8.00.
        assertEquals(0, new BigDecimal("8").compareTo((BigDecimal) remoto.findDataChargeCodeComision(new Integer(1591002)).get("montoComision")));
        assertEquals("Error. No existe el charge code de la comisi\u00f3n [1591099]", rechazo(() -> remoto.findDataChargeCodeComision(new Integer(1591099))));

        RegisterProductoDto dto = new RegisterProductoDto();
        dto.setDescripcion("PAGO DE SERVICIOS");
        dto.setChargeCode(new Integer(1591002));
        Integer id = remoto.registraProducto(dto);
        dto.setDescripcion("RENTAS");
        Integer otro = local.registraProducto(dto);
        // The second product's id directly follows the first's.
        assertEquals(id.intValue() + 1, otro.intValue());
        String productos = filas(remoto.obtenProductos(), "idProducto", "descripcion", "idChargeCode");
        // Checked with contains because the table also holds the seeded products and any others.
        // The full list is given as the failure message.
        assertTrue(productos.contains(id + ",PAGO DE SERVICIOS,1591002;" + otro + ",RENTAS,1591002;"), productos);
        assertTrue(productos.contains("1591101,COBRANZA,1591001;1591102,COLEGIATURAS,1591002;"), productos);

        dto.setChargeCode(new Integer(1591099));
        // An unknown charge code and a null one are both refused, and no second RENTAS row is
        // created.
        rechazo(() -> local.registraProducto(dto));
        dto.setChargeCode(null);
        rechazo(() -> remoto.registraProducto(dto));
        assertEquals("", query("select id_producto from bup_dep_ref_producto where descripcion = 'RENTAS' and id_producto <> " + otro));
    }

    @Test
    void theDetailButtonShowsForAccountsContractedWithReferencedDeposits() throws Exception {
        // Account DR159131 is flagged as contracted with referenced deposits; DR159132 is not.
        sql("insert into bup_cta_cto_inf_comp (no_cuenta, is_deposito_referenciado) values ('DR159131', 1)");
        sql("insert into bup_cta_cto_inf_comp (no_cuenta, is_deposito_referenciado) values ('DR159132', 0)");

        assertTrue(remoto.permiteVerBotonDetalleCuenta(datos("noCuenta", "DR159131")));
        assertFalse(local.permiteVerBotonDetalleCuenta(datos("noCuenta", "DR159132")));
        // An account with no row gives false rather than an error.
        assertFalse(remoto.permiteVerBotonDetalleCuenta(datos("noCuenta", "DR159133")));
        // A map without noCuenta is refused.
        rechazo(() -> local.permiteVerBotonDetalleCuenta(new HashMap()));
    }
}
