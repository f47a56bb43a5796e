/*
 * Exercises the person-relation session bean as a remote client does: the server starts, the home
 * is looked up by JNDI name and its create() gives the bean. Relation types, attributes, persons
 * and relation instances are written as rows, and the bean's obtenRelaciones is read back in each
 * of its result forms. Form 0 returns an ArrayList, form 1 a HashMap keyed by instance id, and any
 * other form a bare Object. The home is kept in a static field so the first test can check its
 * class as well as the stub's.
 */
package com.lormenia.mw.contratacion.bup;

import static com.lormenia.Datos.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.bup.AtributoRelacion;
import com.lormenia.bean.bup.RelacionPersonas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** The person-relation job, as a client reaches it: the start, a JNDI lookup, the home's create(), the calls. */
class ConsultaRelacionesPersonaSessionTest {

    /**
     * Kept as Object so the test can check the class of what the lookup returned, not only use it.
     */
    private static Object home;
    private static ConsultaRelacionesPersonaSession relaciones;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        home = new InitialContext().lookup("ejb.ConsultaRelacionesPersonaSessionRemoteHome");
        relaciones = ((ConsultaRelacionesPersonaSessionHome) home).create();
    }

    private static void relacion(int id, int tipo, int persona1, int persona2, String status) throws Exception {
        row("bup_instancia_relacion", "id_instancia_relacion, id_tipo_relacion, id_persona_1, id_persona_2, status", id, tipo, persona1, persona2, status);
    }

    /** A relation as one line: instance, type, role, other person's name, persons, then its attributes sorted. */
    private static String texto(RelacionPersonas r) {
        // The attributes are copied as "id=description:value" and sorted, so the comparison does
        // not depend on the order the bean returns them in.
        List<String> atributos = new ArrayList<String>();
        for (Object o : r.getAtributos()) {
            AtributoRelacion a = (AtributoRelacion) o;
            atributos.add(a.getIdAtributo() + "=" + a.getDescAtributo() + ":" + a.getValorAtributo());
        }
        atributos.sort(null);
        // The other person's name is taken from persona 2, and the attribute list is appended in
        // List's bracketed form, e.g. "[62803=Porcentaje:40]".
        return r.getIdInstanciaRelacion() + "," + r.getIdTipoRelacion() + "," + r.getDescRelacion() + "," + r.getRolPersona1()
                + "," + r.getNombrePersona2() + "," + r.getStatus() + "," + r.getIdPersona1() + "," + r.getIdPersona2() + atributos;
    }

    @Test
    void relationsOfTwoPersonsComeFromTheStart() throws Exception {
        row("bup_tipo_relacion", "id_tipo_relacion, descripcion, rol_persona_1", 62901, "Conyuge", "Esposo");
        row("bup_tipo_relacion", "id_tipo_relacion, descripcion, rol_persona_1", 62902, "Accionista", "Socio");
        row("bup_atributo_relacion", "id_atributo, id_tipo_relacion, descripcion", 62801, 62901, "Regimen");
        row("bup_atributo_relacion", "id_atributo, id_tipo_relacion, descripcion", 62802, 62901, "Desde");
        row("bup_atributo_relacion", "id_atributo, id_tipo_relacion, descripcion", 62803, 62902, "Porcentaje");
        row("bup_persona_fisica", "id_persona, nombre, paterno, materno", 62002, "Ana", "Lopez", "Diaz");
        row("bup_persona_fisica", "id_persona, nombre, paterno, materno", 62004, "Luis", "Ruiz", "Mora");
        row("bup_persona_fisica", "id_persona, nombre, paterno", 62001, "Juan", "Perez");
        row("bup_persona_moral", "id_persona, razon_social", 62003, "Fabrica SA");
        relacion(62101, 62901, 62001, 62002, "VIG");
        relacion(62102, 62902, 62001, 62003, "VIG");
        relacion(62103, 62902, 62001, 62004, "VIG");
        // A cancelled relation of 62001 whose attribute value 60 must not appear.
        relacion(62104, 62901, 62001, 62004, "CAN");
        // The same spouse type from the other side: it is listed for 62002, not for 62001.
        relacion(62105, 62901, 62002, 62001, "VIG");
        row("bup_instancia_atributo_rel", "id_instancia_relacion, id_atributo, valor", 62101, 62801, "Bienes separados");
        row("bup_instancia_atributo_rel", "id_instancia_relacion, id_atributo, valor", 62101, 62802, "2001");
        row("bup_instancia_atributo_rel", "id_instancia_relacion, id_atributo, valor", 62103, 62803, "40");
        row("bup_instancia_atributo_rel", "id_instancia_relacion, id_atributo, valor", 62104, 62803, "60");

        // Checks the exact home class the lookup returned and the class of the object create()
        // returned.
        assertTrue(home instanceof ConsultaRelacionesPersonaSessionBean_1ffemc_HomeImpl);
        assertEquals(ConsultaRelacionesPersonaSessionBean_1ffemc_EOImpl_815_WLStub.class, relaciones.getClass());
        // Ordered by instance across the natural and the legal persons, each with its own attributes.
        List<String> lista = new ArrayList<String>();
        // Form 0 gives an ArrayList in instance order, mixing natural and legal persons; 62102 has
        // no attributes and gives "[]".
        for (Object r : (ArrayList) relaciones.obtenRelaciones(62001, 0)) {
            lista.add(texto((RelacionPersonas) r));
        }
        assertEquals(List.of(
                "62101,62901,Conyuge,Esposo,Ana Lopez Diaz,VIG,62001,62002[62801=Regimen:Bienes separados, 62802=Desde:2001]",
                "62102,62902,Accionista,Socio,Fabrica SA,VIG,62001,62003[]",
                "62103,62902,Accionista,Socio,Luis Ruiz Mora,VIG,62001,62004[62803=Porcentaje:40]"), lista);
        // Form 1 keys the relation by its instance id as a String; 62002 is persona 1 only in
        // 62105, so the map holds one entry.
        HashMap porInstancia = (HashMap) relaciones.obtenRelaciones(62002, 1);
        assertEquals(1, porInstancia.size());
        // 62001 has no materno, so the joined name ends in a trailing space.
        assertEquals("62105,62901,Conyuge,Esposo,Juan Perez ,VIG,62002,62001[]", texto((RelacionPersonas) porInstancia.get("62105")));
    }

    @Test
    void resultFormsForAPersonWithNothingAndAnUnknownForm() throws Exception {
        row("bup_tipo_relacion", "id_tipo_relacion, descripcion, rol_persona_1", 62911, "Apoderado", "Apoderado");
        row("bup_persona_moral", "id_persona, razon_social", 62012, "Comercial SC");
        // 62011 has no person row, yet its relations are still returned.
        relacion(62111, 62911, 62011, 62012, "VIG");
        relacion(62112, 62911, 62011, 62012, "VIG");

        HashMap porInstancia = (HashMap) relaciones.obtenRelaciones(62011, 1);
        // Two relations between the same pair stay separate entries, one per instance id.
        assertEquals(List.of("62111", "62112"), porInstancia.keySet().stream().sorted().toList());
        // A form other than 0 or 1 gives a plain Object.
        assertEquals(Object.class, relaciones.obtenRelaciones(62011, 2).getClass());
        // A person with no relations gets an empty collection in both forms, never null.
        assertTrue(((ArrayList) relaciones.obtenRelaciones(62019, 0)).isEmpty());
        assertTrue(((HashMap) relaciones.obtenRelaciones(62019, 1)).isEmpty());
    }
}
