/*
 * Drives the contact-means and phone queries of ConsultaMediosContactoPersonaSession through its
 * remote home. deploy starts the server, seeds the type catalogues, a company and a town, and
 * creates the one bean that both tests share. Each test then seeds its own rows with ids in the
 * 72xxx block, calls the bean, and flattens the returned beans into a TreeMap keyed by id, so one
 * string assertion checks every field at once.
 */
package com.lormenia.mw.contratacion.bup;

import static com.lormenia.Datos.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.bup.MedioContacto;
import com.lormenia.bean.bup.Telefono;

import java.util.ArrayList;
import java.util.TreeMap;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** A person's contact means and phones, as a client reaches them: the start, a JNDI lookup, create(), the calls. */
class ConsultaMediosContactoPersonaSessionTest {

    private static ConsultaMediosContactoPersonaSession medios;

    @BeforeAll
    static void deploy() throws Exception {
        // Deploys first; the catalogue rows below are shared by both tests, so a test must not
        // reuse these type ids for other meanings.
        Server.deploy();
        // Only M72E and M72F are seeded; M72X is absent, which is what makes means 72003 drop out
        // of the result.
        row("bup_tipo_medio_contacto", "id_tipo_medcon, descripcion", "M72E", "CORREO 72");
        row("bup_tipo_medio_contacto", "id_tipo_medcon, descripcion", "M72F", "FAX 72");
        // T72C needs no additional data (N, no label) and T72O needs one labelled EXTENSION; these
        // come back through getRequiereAdicional and getEtiquetaAdicional.
        row("bup_tipo_telefono", "id_tipo_telefono, descripcion, requiere_adicional, etiqueta_adicional", "T72C", "CASA 72", "N", null);
        row("bup_tipo_telefono", "id_tipo_telefono, descripcion, requiere_adicional, etiqueta_adicional", "T72O", "OFICINA 72", "S", "EXTENSION");
        // Company 72090 is the phone provider: its razon_social is what getDescProveedor returns
        // for phone 72001.
        row("bup_persona_moral", "id_persona, razon_social", 72090, "TELEFONOS 72 SA");
        row("bup_poblacion_cofetel", "id_poblacion_cofetel, descripcion", 72091, "GUADALAJARA 72");
        medios = ((ConsultaMediosContactoPersonaSessionHome) new InitialContext().lookup("ejb.ConsultaMediosContactoPersonaSessionRemoteHome")).create();
    }

    @Test
    void aPersonsContactMeansComeWithTheirTypeAndAPersonWithNoneGetsAnEmptyList() throws Exception {
        // medcon_fe is set only on this row, so means 72002 reports null for getMedconFE.
        row("bup_medio_contacto", "id_medio, id_persona, id_tipo_medcon, valor, medcon_fe", 72001, 72001, "M72E", "ana@correo72.mx", "S");
        row("bup_medio_contacto", "id_medio, id_persona, id_tipo_medcon, valor", 72002, 72001, "M72F", "3312345678");
        // A means whose type is not in the catalogue is left out.
        row("bup_medio_contacto", "id_medio, id_persona, id_tipo_medcon, valor", 72003, 72001, "M72X", "sin tipo");
        // Belongs to person 72002, so it stays out of 72001's list and is the one counted for
        // 72002 below.
        row("bup_medio_contacto", "id_medio, id_persona, id_tipo_medcon, valor", 72004, 72002, "M72E", "luis@correo72.mx");

        // The TreeMap sorts by id, so the string compared does not depend on the order of the
        // returned list.
        TreeMap porId = new TreeMap();
        for (Object o : medios.obtenMediosContacto(72001)) {
            MedioContacto medio = (MedioContacto) o;
            porId.put(medio.getIdMedioContacto(), medio.getIdTipoMedioContacto() + " " + medio.getDescTipoMedioContacto() + " " + medio.getValor() + " " + medio.getMedconFE());
        }
        // Each value is type id, type description, value and FE flag: 72002's FE comes out null,
        // and 72003 is absent.
        assertEquals("{72001=M72E CORREO 72 ana@correo72.mx S, 72002=M72F FAX 72 3312345678 null}", porId.toString());
        assertEquals(1, medios.obtenMediosContacto(72002).size());
        // A person with no rows gets an empty list, not null.
        assertTrue(medios.obtenMediosContacto(72099).isEmpty());
    }

    @Test
    void aPersonsPhonesAreNumberedInOrderWithProviderAndTownWhereTheyHaveThem() throws Exception {
        // Every column is filled; id_estado_cofetel JAL is what both getEstado and
        // getIdEstadoCofetel return below.
        row("bup_telefono", "id_telefono, id_persona, id_tipo_telefono, nir, numero_local, extension, id_proveedor, id_poblacion_cofetel, id_estado_cofetel,"
                + " tipo_red, modalidad, status, visible_en", 72001, 72011, "T72O", "33", "12345678", "105", 72090, 72091, "JAL", "FIJO", "CPP", "ACTIVO", "TODOS");
        // Only the key columns: unset numeric fields come back as 0 and unset strings as null.
        row("bup_telefono", "id_telefono, id_persona, id_tipo_telefono, nir, numero_local", 72002, 72011, "T72C", "55", "87654321");
        // A phone whose type is not in the catalogue is left out.
        row("bup_telefono", "id_telefono, id_persona, id_tipo_telefono, numero_local", 72003, 72011, "T72X", "11111111");

        ArrayList telefonos = medios.obtenTelefonos(72011);

        assertEquals(2, telefonos.size());
        TreeMap porId = new TreeMap();
        for (int i = 0; i < telefonos.size(); i++) {
            Telefono tel = (Telefono) telefonos.get(i);
            // getOrden is the 1-based position in the returned list, so the first phone is 1 and
            // the second 2.
            assertEquals(i + 1, tel.getOrden());
            porId.put(tel.getIdTelefono(), tel.getIdTipoTelefono() + " " + tel.getDescTipoTelefono() + " " + tel.getNir() + " " + tel.getNumeroLocal() + " "
                    + tel.getExtension() + " " + tel.getIdProveedor() + " " + tel.getDescProveedor() + " " + tel.getIdPoblacionCofetel() + " " + tel.getPoblacion() + " "
                    + tel.getEstado() + " " + tel.getIdEstadoCofetel() + " " + tel.getTipoRed() + " " + tel.getModalidad() + " " + tel.getStatus() + " "
                    + tel.getRequiereAdicional() + " " + tel.getEtiquetaAdicional() + " " + tel.getVisibleEn());
        }
        // For 72002, extension, provider and town read 0 or null, while requiere_adicional N still
        // comes from its T72C type.
        assertEquals("{72001=T72O OFICINA 72 33 12345678 105 72090 TELEFONOS 72 SA 72091 GUADALAJARA 72 JAL JAL FIJO CPP ACTIVO S EXTENSION TODOS,"
                + " 72002=T72C CASA 72 55 87654321 null 0 null 0 null null null null null null N null null}", porId.toString());
        assertTrue(medios.obtenTelefonos(72099).isEmpty());
    }
}
