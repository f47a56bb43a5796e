/*
 * Deploys the server and creates one remote relation-registration bean and one remote
 * relations-query bean through their JNDI homes, then seeds relation types, their attributes and
 * three persons with SQL. Each test builds RelacionPersonas values with relacion() and sends them
 * to the registration bean with the shared user REL13. It checks the result two ways: through the
 * query bean, flattened to text by relaciones(), and through direct SQL on bup_instancia_relacion.
 * Both tests share the static fields and the seeded rows, but they use different persons as the
 * first party (132001 and 132002).
 */
package com.lormenia.contratacion.bup;

import static com.lormenia.Datos.query;
import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.AtributoRelacion;
import com.lormenia.bean.bup.RelacionPersonas;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesPersonaSessionHome;

import java.util.ArrayList;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** Relating two persons, as a client reaches it: the start, JNDI, create(), the calls; read back through the relations query. */
class RegistroRelacionPersonaSessionTest {

    /**
     * Its id is set in deploy(). Every registration call passes it, and the SQL check expects
     * REL13 as usuario_ult_mod.
     */
    private static final Usuario USUARIO = new Usuario();
    /**
     * Kept as Object so the test can assert the concrete class the JNDI lookup returned.
     */
    private static Object home;
    private static RegistroRelacionPersonaSession registro;
    private static ConsultaRelacionesPersonaSession consulta;

    @BeforeAll
    static void deploy() throws Exception {
        // Runs first, so the names looked up below are bound before the lookups.
        Server.deploy();
        InitialContext context = new InitialContext();
        home = context.lookup("ejb.RegistroRelacionPersonaSessionRemoteHome");
        // create() on the looked-up home gives the remote reference that every test calls.
        registro = ((RegistroRelacionPersonaSessionHome) home).create();
        consulta = ((ConsultaRelacionesPersonaSessionHome) context.lookup("ejb.ConsultaRelacionesPersonaSessionRemoteHome")).create();
        USUARIO.setIdUsuario("REL13");
        // Type 132901 (Conyuge) owns attribute 132801 (Regimen), and type 132902 (Accionista) owns
        // attribute 132802 (Porcentaje). 132001 and 132002 are physical persons, shown as "nombre
        // paterno materno", and 132003 is a moral person, shown by razon_social.
        sql("insert into bup_tipo_relacion (id_tipo_relacion, descripcion, rol_persona_1) values (132901, 'Conyuge', 'Esposo')",
                "insert into bup_tipo_relacion (id_tipo_relacion, descripcion, rol_persona_1) values (132902, 'Accionista', 'Socio')",
                "insert into bup_atributo_relacion (id_atributo, id_tipo_relacion, descripcion) values (132801, 132901, 'Regimen')",
                "insert into bup_atributo_relacion (id_atributo, id_tipo_relacion, descripcion) values (132802, 132902, 'Porcentaje')",
                "insert into bup_persona_fisica (id_persona, nombre, paterno, materno) values (132001, 'Juan', 'Perez', 'Diaz')",
                "insert into bup_persona_fisica (id_persona, nombre, paterno, materno) values (132002, 'Ana', 'Lopez', 'Ruiz')",
                "insert into bup_persona_moral (id_persona, razon_social) values (132003, 'Fabrica SA')");
    }

    /**
     * The varargs are flat pairs: an Integer attribute id followed by its String value. For
     * example, (new Integer(132801), "Bienes separados") yields one AtributoRelacion. With no
     * varargs the relation still gets an empty attribute list.
     */
    private static RelacionPersonas relacion(int tipo, int persona1, int persona2, Object... atributos) {
        RelacionPersonas relacion = new RelacionPersonas();
        // The type id goes in as a String although the seeds use numbers.
        relacion.setIdTipoRelacion(String.valueOf(tipo));
        relacion.setIdPersona1(persona1);
        relacion.setIdPersona2(persona2);
        ArrayList lista = new ArrayList();
        for (int i = 0; i < atributos.length; i += 2) {
            AtributoRelacion atributo = new AtributoRelacion();
            // The cast needs an Integer here, which is why callers box the ids with new Integer.
            atributo.setIdAtributo(((Integer) atributos[i]).intValue());
            atributo.setValorAtributo((String) atributos[i + 1]);
            lista.add(atributo);
        }
        relacion.setAtributos(lista);
        return relacion;
    }

    /** The person's current relations as the query gives them: type, other person, attributes. */
    private static String relaciones(int idPersona) throws Exception {
        StringBuffer texto = new StringBuffer();
        // Each relation becomes "description,name of second person", then ",attribute=value" for
        // each attribute, then ';'. For example: "Conyuge,Ana Lopez Ruiz,Regimen=Bienes
        // separados;".
        for (Object o : (ArrayList) consulta.obtenRelaciones(idPersona, 0)) {
            RelacionPersonas r = (RelacionPersonas) o;
            texto.append(r.getDescRelacion()).append(',').append(r.getNombrePersona2());
            for (Object a : r.getAtributos()) {
                texto.append(',').append(((AtributoRelacion) a).getDescAtributo()).append('=').append(((AtributoRelacion) a).getValorAtributo());
            }
            texto.append(';');
        }
        return texto.toString();
    }

    @Test
    void relationsAreRegisteredChangedAndRemoved() throws Exception {
        RelacionPersonas conyuge = relacion(132901, 132001, 132002, new Integer(132801), "Bienes separados");
        RelacionPersonas socio = relacion(132902, 132001, 132003, new Integer(132802), "40");
        // Later steps read getIdInstanciaRelacion() from conyuge and socio, so they depend on
        // these objects carrying their instance ids after registration.
        registro.registraRelacion(conyuge, USUARIO);
        registro.registraRelacion(socio, USUARIO);

        // The home must be the container's HomeImpl class and the reference the WLStub class,
        // which shows that the calls pass through the remote client path.
        assertEquals(RegistroRelacionPersonaSessionBean_axdfvg_HomeImpl.class, home.getClass());
        assertEquals(RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.class, registro.getClass());
        // The expected text also fixes the order in which the query returns the relations: the
        // spouse relation, then the shareholder one.
        assertEquals("Conyuge,Ana Lopez Ruiz,Regimen=Bienes separados;Accionista,Fabrica SA,Porcentaje=40;", relaciones(132001));
        // Both registered rows are VIG and were last modified by REL13.
        assertEquals("VIG,REL13;VIG,REL13;", query("select status, usuario_ult_mod from bup_instancia_relacion where id_persona_1 = 132001"));

        // The change replaces type, persons and attributes; the removal cancels the relation.
        RelacionPersonas cambio = relacion(132902, 132001, 132002, new Integer(132802), "10");
        // The change targets conyuge's instance, while the type, the second person and the
        // attribute value all differ from conyuge's.
        cambio.setIdInstanciaRelacion(conyuge.getIdInstanciaRelacion());
        registro.modificaRelacion(cambio, USUARIO);
        registro.borraRelacion(socio, USUARIO);

        // Only the changed relation remains listed. The removed one drops out of the query even
        // though its row stays in the table.
        assertEquals("Accionista,Ana Lopez Ruiz,Porcentaje=10;", relaciones(132001));
        // Removal keeps the row and sets its status to CAN.
        assertEquals("CAN;", query("select status from bup_instancia_relacion where id_instancia_relacion = " + socio.getIdInstanciaRelacion()));
        // Once a relation is cancelled, both modifying it and removing it again are refused; the
        // message names the instance id.
        ContratacionException cancelada = assertThrows(ContratacionException.class, () -> registro.modificaRelacion(socio, USUARIO));
        assertEquals("No existe la relaci\u00f3n vigente [" + socio.getIdInstanciaRelacion() + "]", cancelada.getMessage());
        assertThrows(ContratacionException.class, () -> registro.borraRelacion(socio, USUARIO));
    }

    @Test
    void anUnknownTypeAndARepeatedRelationAreRefused() throws Exception {
        // An unknown type 132999 is refused. No attributes are passed, so the refusal comes from
        // the type alone.
        ContratacionException tipo = assertThrows(ContratacionException.class, () -> registro.registraRelacion(relacion(132999, 132002, 132003), USUARIO));
        assertEquals("No existe el tipo de relaci\u00f3n [132999]", tipo.getMessage());
        registro.registraRelacion(relacion(132902, 132002, 132003), USUARIO);
        // The same type between the same two persons is refused while the first relation is
        // current. The message names the first person, the type and the second person, in that
        // order.
        ContratacionException repetida = assertThrows(ContratacionException.class, () -> registro.registraRelacion(relacion(132902, 132002, 132003), USUARIO));
        assertEquals("La persona [132002] ya tiene una relaci\u00f3n vigente de tipo [132902] con la persona [132003]", repetida.getMessage());
        // Only the first registration was stored for 132002.
        assertEquals("Accionista,Fabrica SA;", relaciones(132002));
    }
}
