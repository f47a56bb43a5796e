/*
 * Tests the person-search session on a deployed server. Each test writes its own fixture rows in
 * its own id range, reads persons, relations, accounts, references, blacklist hits, employee data
 * and activity back through the remote interface, and compares flattened strings. The home and the
 * session are looked up once in deploy and shared by every test. Account roles are merged rather
 * than inserted, because several tests add the same ones. One test also reads the audit-log
 * session's recorded operations to see which calls are logged.
 */
package com.lormenia.mw.contratacion.bup;

import static com.lormenia.Datos.row;
import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.ClienteBancoPF;
import com.lormenia.bean.bup.CriterioBusqueda;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.PrincipalesFuncionarios;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.bean.bup.TarjetaRegistroFirmasDto;
import com.lormenia.bean.cat.operadora.Actividad;
import com.lormenia.bean.kyc.Referencia;
import com.lormenia.bitacora.dto.ParametrosBitacoraDto;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionHome;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionStandIn;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.ods.bup.model.actualizacion.DatosNacimiento;
import com.lormenia.sql.OracleConnection;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** The person-search jobs, as a client reaches them: the start, a JNDI lookup, the home's create(), the calls. */
class BusquedaPersonaSessionTest {

    /**
     * Kept as Object so the exact class that JNDI returned can be asserted before it is cast to
     * the home type.
     */
    private static Object home;
    private static BusquedaPersonaSession busqueda;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        InitialContext context = new InitialContext();
        home = context.lookup("ejb.BusquedaPersonaSessionRemoteHome");
        busqueda = ((BusquedaPersonaSessionHome) home).create();
    }

    /** Account roles are a catalogue that several tests need: added once. */
    private static void roles(String... roles) throws Exception {
        // The connection is closed in finally, so it is released even when a merge fails.
        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            for (String rol : roles) {
                // merge keyed on id_rol leaves a role that already exists untouched, so tests that
                // both ask for TIT or COT do not collide on the key.
                conn.createStatement().execute("merge into bup_rol (id_rol) key (id_rol) values ('" + rol + "')");
            }
        } finally {
            conn.close();
        }
    }

    /**
     * One relation row from persona1 to persona2 with a type and a status. Its id is also the key
     * that atributo hangs values on.
     */
    private static void relacion(int id, int tipo, int persona1, int persona2, String status) throws Exception {
        row("bup_instancia_relacion", "id_instancia_relacion, id_tipo_relacion, id_persona_1, id_persona_2, status", id, tipo, persona1, persona2, status);
    }

    /**
     * Attributes belong to a relation id, not to a person.
     */
    private static void atributo(int relacion, int atributo, String valor) throws Exception {
        row("bup_instancia_atributo_rel", "id_instancia_relacion, id_atributo, valor", relacion, atributo, valor);
    }

    /**
     * Appends each id followed by ';', so the order of the list matters and an empty result gives
     * "".
     */
    private static String ids(ArrayList personas) {
        StringBuffer ids = new StringBuffer();
        for (Object persona : personas) {
            ids.append(((Persona) persona).getIdPersona()).append(';');
        }
        return ids.toString();
    }

    /**
     * Only the three name parts are set, which is all the blacklist check reads from a natural
     * person.
     */
    private static PersonaFisica fisica(String nombre, String paterno, String materno) {
        PersonaFisica persona = new PersonaFisica();
        persona.setNombre(nombre);
        persona.setPaterno(paterno);
        persona.setMaterno(materno);
        return persona;
    }

    @Test
    void aSearchGivesTheNaturalAndTheLegalPersonWithTheirDetails() throws Exception {
        // The country, sector and activity rows share id 9100 so the person rows can point at
        // them. The RFC criterion "BUS" must match both BUSQ800101AB1 and BUS900101XY2, whatever
        // the person type.
        row("bup_pais", "id_pais, nacionalidad", 9100, "MEXICANA");
        row("bup_sector_economico", "id_sector, descripcion", 9100, "SERVICIOS");
        row("bup_actividad_economica", "id_actividad, descripcion", "A9100", "CONSULTORIA");
        row("bup_persona", "id_persona, rfc, tipo_persona, id_pais", 9101, "BUSQ800101AB1", "PF", 9100);
        row("bup_persona_fisica", "id_persona, nombre, paterno, materno", 9101, "JUAN", "PEREZ", "LOPEZ");
        row("bup_direccion", "id_direccion, id_persona, calle_y_numero, numero_ext, numero_int, es_fiscal, verificado_fe", 9101, 9101, "REFORMA", "10", "3", "S", 1);
        row("bup_persona", "id_persona, rfc, tipo_persona, id_pais, id_sector, id_actividad", 9102, "BUS900101XY2", "PM", 9100, 9100, "A9100");
        row("bup_persona_moral", "id_persona, razon_social", 9102, "ACME BUSQUEDA SA");
        row("bup_direccion", "id_direccion, id_persona, calle_y_numero, numero_ext, colonia, es_fiscal, verificado_fe", 9102, 9102, "INSURGENTES 5", "5", "ROMA", "S", 0);

        CriterioBusqueda rfc = new CriterioBusqueda();
        rfc.setRfc("BUS");
        ArrayList personas = busqueda.buscaPersona(rfc);

        // The home is the remote stub class, so the search above went through the remote path.
        assertEquals(BusquedaPersonaSession_1th880_HomeImpl_815_WLStub.class, home.getClass());
        // The list mixes both subclasses, with the natural person first, so each entry is cast by
        // its position.
        assertEquals(2, personas.size());
        PersonaFisica fisica = (PersonaFisica) personas.get(0);
        assertEquals("9101 JUAN PEREZ LOPEZ MEXICANA", fisica.getIdPersona() + " " + fisica.getNombre() + " " + fisica.getPaterno() + " " + fisica.getMaterno() + " " + fisica.getNacionalidad());
        // An address verified for FE gets its exterior and interior numbers; any other keeps the street as stored.
        assertEquals("REFORMA 10 3", fisica.getDireccion().getCalleYNumero());
        PersonaMoral moral = (PersonaMoral) personas.get(1);
        assertEquals("9102 ACME BUSQUEDA SA SERVICIOS CONSULTORIA", moral.getIdPersona() + " " + moral.getRazonSocial() + " " + moral.getDescSector() + " " + moral.getDescActividad());
        // The 9102 address has verificado_fe 0, so its numero_ext 5 is not appended and the street
        // stays INSURGENTES 5. The colonia is read in its own field.
        assertEquals("INSURGENTES 5 ROMA", moral.getDireccion().getCalleYNumero() + " " + moral.getDireccion().getColonia());
    }

    @Test
    void aPersonReadByIdCarriesItsCataloguesAddressAndDocuments() throws Exception {
        row("bup_pais", "id_pais, descripcion, nacionalidad", 9200, "ESPANA", "ESPANOLA");
        row("bup_sector_economico", "id_sector, descripcion", 9200, "COMERCIO");
        row("bup_entidad_federativa", "id_entidad_federativa, abre_entidad_federativa", 9200, "JAL");
        row("bup_estado_civil", "id_estado_civil, descripcion", "C92", "CASADO");
        row("bup_documento_tmp", "id_tipo_documento, id_documento, descripcion", "IDE", "IFE92", "CREDENCIAL");
        row("bup_documento_tmp", "id_tipo_documento, id_documento, descripcion", "DOM", "LUZ92", "RECIBO DE LUZ");
        row("bup_documento_tmp", "id_tipo_documento, id_documento, descripcion", "RFC", "CED92", "CEDULA FISCAL");
        // No fecha_nacimiento is stored for 9201, so the birth date comes from the 750315 in its
        // RFC, which becomes 15/03/1975.
        row("bup_persona", "id_persona, rfc, tipo_persona, id_pais, id_sector, nip", 9201, "ROSA750315AB1", "AE", 9200, 9200, "4321");
        // id_tipo_identifica points at document IFE92, whose description becomes
        // descTipoIdentifica.
        row("bup_persona_fisica", "id_persona, nombre, paterno, id_estado_civil, id_tipo_identifica", 9201, "ROSA", "DIAZ", "C92", "IFE92");
        row("bup_persona_rim", "id_persona, rim_no, status", 9201, 920100, "ACTIVO");
        // The state is stored as the abbreviation JAL, and the read gives back 9200, the id of the
        // entidad_federativa row carrying that abbreviation.
        row("bup_direccion", "id_direccion, id_persona, calle_y_numero, ciudad, entidad_federativa, id_pais, es_fiscal, id_tipo_comprobante", 9201, 9201, "JUAREZ 1", "GUADALAJARA", "JAL", 9200, "S", "LUZ92");
        row("bup_persona_documento_tmp", "id_persona, id_tipo_documento, id_documento", 9201, "RFC", "CED92");
        row("bup_persona", "id_persona, tipo_persona", 9202, "PM");
        row("bup_persona_moral", "id_persona, razon_social", 9202, "GRUPO NOVENTA SA");
        row("bup_persona", "id_persona, rfc, tipo_persona, id_sector", 9203, "FIL010203AA1", "PM", 9200);
        // 9203 points at group 9202, whose razon_social becomes descGrupo.
        row("bup_persona_moral", "id_persona, razon_social, fecha_constitucion, id_grupo_empresarial", 9203, "FILIAL SA", Date.valueOf("2001-02-03"), 9202);
        row("bup_direccion", "id_direccion, id_persona, entidad_federativa, es_fiscal", 9203, 9203, "JAL", "S");

        PersonaFisica fisica = (PersonaFisica) busqueda.buscaPersonaPorId(9201);
        assertEquals("ROSA DIAZ ESPANOLA COMERCIO CASADO CREDENCIAL 920100 4321", fisica.getNombre() + " " + fisica.getPaterno() + " " + fisica.getNacionalidad()
                + " " + fisica.getDescSector() + " " + fisica.getDescEstadoCivil() + " " + fisica.getDescTipoIdentifica() + " " + fisica.getRimNo() + " " + fisica.getNip());
        // With no stored birth date it is taken from the RFC; type AE is a business activity.
        assertEquals("15/03/1975 S", fisica.getFechaNacimiento() + " " + fisica.getActividadEmpresarial());
        assertEquals("ESPANA 9200 RECIBO DE LUZ", fisica.getDireccion().getDescPais() + " " + fisica.getDireccion().getIdEntidadFederativa()
                + " " + fisica.getDireccion().getTipoComprobante().getDescripcion());
        assertEquals("CEDULA FISCAL", fisica.getIdTipoComprRfcDesc());
        // Each call returns one description. The RFC document comes from
        // bup_persona_documento_tmp, the address proof from the address's id_tipo_comprobante, and
        // the identification from id_tipo_identifica.
        assertEquals("CEDULA FISCAL|RECIBO DE LUZ|CREDENCIAL", busqueda.obtenerDocumentoAcreditaRFC(new Integer(9201)) + "|"
                + busqueda.obtenerComprovanteDomicilio(new Integer(9201)) + "|" + busqueda.obtenerAcreditaIdentificacion(new Integer(9201)));

        PersonaMoral moral = (PersonaMoral) busqueda.buscaPersonaPorId(9203);
        // The stored 2001-02-03 comes back as dd/MM/yyyy, that is 03/02/2001.
        assertEquals("FILIAL SA GRUPO NOVENTA SA COMERCIO 03/02/2001 9200", moral.getRazonSocial() + " " + moral.getDescGrupo() + " " + moral.getDescSector()
                + " " + moral.getFechaConstitucion() + " " + moral.getDireccion().getIdEntidadFederativa());
        // An id with no person gives null rather than an exception.
        assertNull(busqueda.buscaPersonaPorId(9299));
    }

    @Test
    void searchCriteriaCombineAsTheQueryIsBuilt() throws Exception {
        row("bup_persona", "id_persona, rfc, tipo_persona", 9301, "GOMM700101AA1", "PF");
        row("bup_persona_fisica", "id_persona, nombre, paterno", 9301, "MARIO", "GOMEZ");
        row("bup_persona", "id_persona, rfc, tipo_persona", 9302, "OBRP700101AA1", "PF");
        row("bup_persona_fisica", "id_persona, nombre, paterno", 9302, "PAT", "O'BRIEN");
        row("bup_persona", "id_persona, tipo_persona", 9303, "PM");
        row("bup_persona_moral", "id_persona, razon_social", 9303, "TRESCIENTOS SA");
        roles("TIT", "COT");
        // C9301 is ACTIVA, with 9303 as its holder and 9301 as its cotitular. C9302 has the status
        // Cerrada, with 9302 as its only holder.
        row("bup_cuenta_contrato", "no_cuenta, status", "C9301", "ACTIVA");
        row("bup_cuenta_contrato", "no_cuenta, status", "C9302", "Cerrada");
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol", "C9301", 9303, "TIT");
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol", "C9301", 9301, "COT");
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol", "C9302", 9302, "TIT");

        // Name parts must all match; RFC, commercial name and id are alternatives to them.
        CriterioBusqueda nombre = new CriterioBusqueda();
        nombre.setNombre("MARIO");
        nombre.setApellidoPaterno("OTRO");
        assertEquals("", ids(busqueda.buscaPersona(nombre)));
        nombre.setApellidoPaterno("GOM");
        assertEquals("9301;", ids(busqueda.buscaPersona(nombre)));
        nombre.setApellidoPaterno("OTRO");
        // The surname OTRO still fails, yet the RFC prefix OBRP alone finds 9302, so RFC is an
        // alternative to the name parts.
        nombre.setRfc("OBRP");
        assertEquals("9302;", ids(busqueda.buscaPersona(nombre)));
        CriterioBusqueda apostrofo = new CriterioBusqueda();
        apostrofo.setApellidoPaterno("O'BRI");
        // A surname containing an apostrophe still matches, so the quote does not break the built
        // query.
        assertEquals("9302;", ids(busqueda.buscaPersona(apostrofo)));
        CriterioBusqueda id = new CriterioBusqueda();
        id.setIdPersona(9303);
        assertEquals("9303;", ids(busqueda.buscaPersona(id)));
        CriterioBusqueda razonSocial = new CriterioBusqueda();
        razonSocial.setRazonSocial("TRESC");
        assertEquals("9303;", ids(busqueda.buscaPersona(razonSocial)));

        // An account gives its holder; module MAC adds cotitulares and signers; a closed account gives no one.
        CriterioBusqueda cuenta = new CriterioBusqueda();
        cuenta.setNumCuenta("C9301");
        // Without a module, only the holder 9303 comes back, even though 9301 is also on the
        // account.
        assertEquals("9303;", ids(busqueda.buscaPersona(cuenta)));
        cuenta.setModulo("MAC");
        // Module MAC adds the cotitular 9301, and the result lists 9301 before 9303.
        assertEquals("9301;9303;", ids(busqueda.buscaPersona(cuenta)));
        cuenta.setNumCuenta("C9302");
        // C9302 has the status Cerrada, so even its holder is left out.
        assertEquals("", ids(busqueda.buscaPersona(cuenta)));

        // No criterion builds no select: the failing statement is swallowed and the list is empty.
        assertTrue(busqueda.buscaPersona(new CriterioBusqueda()).isEmpty());

        // Only a search with a user is written to the audit log.
        OperacionBitacoraSessionStandIn bitacora = (OperacionBitacoraSessionStandIn)
                ((OperacionBitacoraSessionHome) new InitialContext().lookup("ejb.OperacionBitacoraSessionRemoteHome")).create();
        // The count is taken first because the audit-log session is shared and earlier calls may
        // already have logged operations.
        int registradas = bitacora.obtenOperaciones().size();
        // buscaPersona and buscaPersonaPorId with a user each add one entry, and the id-only call
        // adds none, which gives registradas + 2.
        busqueda.buscaPersona(new Usuario(), id);
        busqueda.buscaPersonaPorId(new Usuario(), 9303);
        busqueda.buscaPersonaPorId(9303);
        List operaciones = bitacora.obtenOperaciones();
        assertEquals(registradas + 2, operaciones.size());
        ParametrosBitacoraDto busquedaRegistrada = (ParametrosBitacoraDto) operaciones.get(registradas);
        ParametrosBitacoraDto lecturaRegistrada = (ParametrosBitacoraDto) operaciones.get(registradas + 1);
        // The entries come in call order: the search as BUSQPERSONA with type 6, then the read by
        // id as BUSQPERSOID with type 5 and person 9303.
        assertEquals("BUSQPERSONA 6 BUSQPERSOID 5 9303", busquedaRegistrada.getObjetoOperacion() + " " + busquedaRegistrada.getTipoOperacion()
                + " " + lecturaRegistrada.getObjetoOperacion() + " " + lecturaRegistrada.getTipoOperacion() + " " + lecturaRegistrada.getIdPersona());
    }

    @Test
    void namesTypedInLowerOrMixedCaseFindTheStoredPerson() throws Exception {
        row("bup_persona", "id_persona, rfc, tipo_persona", 263101, "ZARO700101AA1", "PF");
        row("bup_persona_fisica", "id_persona, nombre, paterno", 263101, "ODILIA", "ZARATE");

        CriterioBusqueda nombre = new CriterioBusqueda();
        nombre.setNombre("odilia");
        nombre.setApellidoPaterno("Zarate");
        // The lower-case odilia and mixed-case Zarate find the stored ODILIA ZARATE, so name
        // comparison ignores case.
        assertEquals("263101;", ids(busqueda.buscaPersona(nombre)));
    }

    @Test
    void aLegalPersonGivesItsShareholdersBoardOfficersAndAttorney() throws Exception {
        row("bup_persona", "id_persona, tipo_persona", 9401, "PM");
        row("bup_persona_moral", "id_persona, razon_social", 9401, "EMPRESA NOVENTA SA");
        row("bup_direccion", "id_direccion, id_persona, ciudad, es_fiscal", 9401, 9401, "MONTERREY", "S");
        row("bup_persona", "id_persona, tipo_persona", 9402, "PF");
        row("bup_persona_fisica", "id_persona, nombre, paterno, materno", 9402, "ANA", "RUIZ", "SOTO");
        row("bup_persona", "id_persona, tipo_persona", 9403, "PM");
        row("bup_persona_moral", "id_persona, razon_social", 9403, "INVERSORA SA");
        row("bup_persona", "id_persona, tipo_persona", 9404, "PF");
        row("bup_persona_fisica", "id_persona, nombre, paterno, materno, fecha_nacimiento", 9404, "LUIS", "MORA", "PAZ", Date.valueOf("1970-01-01"));
        // Shareholders come from the two type-9 rows (9402, 9403), the board from the type-10 row,
        // and officers from the type-16 rows. Of these, 9405 has the status BAJ, so only one
        // officer is returned.
        relacion(9401, 9, 9401, 9402, "VIG");
        relacion(9402, 9, 9401, 9403, "VIG");
        relacion(9403, 10, 9401, 9402, "VIG");
        relacion(9404, 16, 9401, 9404, "VIG");
        // On an officer relation, attribute 19 becomes the cargo and 20 becomes the years of
        // experience.
        atributo(9404, 19, "DIRECTOR");
        atributo(9404, 20, "15");
        relacion(9405, 16, 9401, 9403, "BAJ");
        relacion(9406, 6, 9401, 9402, "VIG");

        assertEquals("[ANA RUIZ SOTO, INVERSORA SA]", busqueda.getAccionista(new Integer(9401)).toString());
        assertEquals("[ANA RUIZ SOTO]", busqueda.getMiembroConsejo(new Integer(9401)).toString());
        // The age is computed at run time from the 1970-01-01 birth date, so the assertion stays
        // right in later years.
        String edad = String.valueOf(Period.between(LocalDate.of(1970, 1, 1), LocalDate.now()).getYears());
        ArrayList funcionarios = busqueda.getPrincipalesFuncionarios(new Integer(9401));
        assertEquals(1, funcionarios.size());
        PrincipalesFuncionarios funcionario = (PrincipalesFuncionarios) funcionarios.get(0);
        assertEquals("LUIS MORA PAZ DIRECTOR 15 " + edad, funcionario.getNombreCompleto() + " " + funcionario.getCargo() + " " + funcionario.getAniosExperiencia() + " " + funcionario.getEdad());
        // Both calls return lists, whose toString wraps the single officer's value in brackets.
        assertEquals("[" + edad + "] [15]", busqueda.getPrincipalesFuncionariosEdad(new Integer(9401)) + " " + busqueda.getPrincipalesFuncionariosExperiencia(new Integer(9401)));
        assertEquals("MONTERREY", busqueda.getPrincipalCiudad(new Integer(9401)));
        assertEquals("ANA RUIZ SOTO", busqueda.obtenerPrimerApoderado(new Integer(9401)));
        assertEquals("SOTO", busqueda.buscaApoderado(new Integer(9401)).getMaterno());

        // With no attorney the first relation is read from an empty list: a system failure.
        RemoteException sinApoderado = assertThrows(RemoteException.class, () -> busqueda.buscaApoderado(new Integer(9402)));
        // The failure reaches the client as a RemoteException whose cause is the
        // IndexOutOfBoundsException.
        assertTrue(sinApoderado.getCause() instanceof IndexOutOfBoundsException);
        assertEquals("INVERSORA SA", busqueda.buscaPersonaMoral(new Integer(9403)).getRazonSocial());
        assertEquals("ANA", busqueda.buscaPersonaFisica(new Integer(9402)).getNombre());
        // A person of the other kind is a warning (level 1), which reaches the client as it is.
        ContratacionException noEsMoral = assertThrows(ContratacionException.class, () -> busqueda.buscaPersonaMoral(new Integer(9402)));
        assertEquals(1, noEsMoral.getLevelError());
    }

    @Test
    void referencesNameTheRelatedPersonsWithTheirAddressAndAccountData() throws Exception {
        row("bup_pais", "id_pais, descripcion", 9500, "CHILE");
        row("bup_persona", "id_persona, tipo_persona", 9502, "PF");
        row("bup_persona_fisica", "id_persona, nombre, paterno, materno", 9502, "EVA", "LUNA", "MAR");
        row("bup_direccion", "id_direccion, id_persona, calle_y_numero, colonia, ciudad, es_fiscal", 9502, 9502, "ROBLE 7", "DEL VALLE", "MEXICO", "S");
        row("bup_persona", "id_persona, tipo_persona", 9503, "PM");
        row("bup_persona_moral", "id_persona, razon_social", 9503, "PROVEEDOR SA");
        row("bup_direccion", "id_direccion, id_persona, calle_y_numero, delegacion_municipio, id_pais, es_fiscal", 9503, 9503, "ANDES 9", "PROVIDENCIA", 9500, "S");
        row("bup_persona", "id_persona, tipo_persona", 9504, "PM");
        row("bup_persona_moral", "id_persona, razon_social", 9504, "BANCO NOVENTA");
        // 9501 is linked to a personal reference (type 4, 9502), a commercial one (type 14, 9503),
        // and two bank ones (type 8): 9504, which has account attributes, and 9502.
        relacion(9501, 4, 9501, 9502, "VIG");
        relacion(9502, 14, 9501, 9503, "VIG");
        relacion(9503, 8, 9501, 9504, "VIG");
        atributo(9503, 13, "CHEQUES");
        atributo(9503, 21, "0099");
        atributo(9503, 22, "CENTRO");
        relacion(9504, 8, 9501, 9502, "VIG");

        Referencia personal = (Referencia) busqueda.getReferenciasPersonales(new Integer(9501)).get(0);
        // The personal reference address is street, colonia and city, each followed by a space, so
        // it ends in a trailing space.
        assertEquals("EVA LUNA MAR|ROBLE 7 DEL VALLE MEXICO ", personal.getNombre() + "|" + personal.getDireccion());
        ArrayList comerciales = busqueda.getReferenciasComerciales(new Integer(9501));
        assertEquals(1, comerciales.size());
        // The commercial address is street, municipality and the country's description, with no
        // trailing space.
        assertEquals("PROVEEDOR SA|ANDES 9 PROVIDENCIA CHILE", ((Referencia) comerciales.get(0)).getNombre() + "|" + ((Referencia) comerciales.get(0)).getDireccion());
        ArrayList bancarias = busqueda.getReferenciasBancarias(new Integer(9501));
        assertEquals(2, bancarias.size());
        Referencia banco = (Referencia) bancarias.get(0);
        // Attributes 13, 21 and 22 on the bank relation fill in the account type, the account
        // number and the branch name.
        assertEquals("BANCO NOVENTA CHEQUES 0099 CENTRO", banco.getNombreBanco() + " " + banco.getTipoCuenta() + " " + banco.getNoCuenta() + " " + banco.getNomSuc());
        // A related person that is no legal person leaves the bank name empty; the reference stays.
        assertNull(((Referencia) bancarias.get(1)).getNombreBanco());
    }

    @Test
    void aReferenceCarriesItsPhoneWithItsNir() throws Exception {
        // The phone-type row is merged, so a 16 that already exists is left as is.
        sql("merge into bup_tipo_telefono (id_tipo_telefono, descripcion) key (id_tipo_telefono) values ('16', 'REFERENCIA')");
        row("bup_persona", "id_persona, tipo_persona", 220202, "PF");
        row("bup_persona_fisica", "id_persona, nombre, paterno, materno", 220202, "RAUL", "PINO", "ALTO");
        row("bup_direccion", "id_direccion, id_persona, calle_y_numero, es_fiscal", 220202, 220202, "OLMO 22", "S");
        // The phone is written as "(nir) number extension", which gives (55) 22022022 7.
        row("bup_telefono", "id_telefono, id_persona, id_tipo_telefono, nir, numero_local, extension", 220202, 220202, "16", "55", "22022022", "7");
        relacion(220201, 4, 220201, 220202, "VIG");
        // The same person, 220202, is both the personal and the commercial reference, so both
        // reads give the same phone.
        relacion(220202, 14, 220201, 220202, "VIG");
        assertEquals("(55) 22022022 7", ((Referencia) busqueda.getReferenciasPersonales(new Integer(220201)).get(0)).getTel());
        assertEquals("(55) 22022022 7", ((Referencia) busqueda.getReferenciasComerciales(new Integer(220201)).get(0)).getTel());
    }

    @Test
    void theBlacklistMatchesNamesOfTheNogratLayoutOnly() throws Exception {
        // Only NOGRAT rows take part. The OTRO row does not match even when all three name parts
        // are the same.
        row("bup_lista_negra", "nombre, paterno, materno, id_layout", "PEDRO", "NEGRO", "GRIS", "NOGRAT");
        row("bup_lista_negra", "nombre, paterno, materno, id_layout", "OTRA", "LISTA", "X", "OTRO");
        row("bup_lista_negra", "nombre, id_layout", "EMPRESA NEGRA SA", "NOGRAT");

        assertTrue(busqueda.busquedaPersonaEnListaNegra(fisica("PEDRO", "NEGRO", "GRIS")));
        // A different maternal surname fails, so every name part that is given must match.
        assertFalse(busqueda.busquedaPersonaEnListaNegra(fisica("PEDRO", "NEGRO", "BLANCO")));
        // A missing surname drops its filter.
        assertTrue(busqueda.busquedaPersonaEnListaNegra(fisica("PEDRO", "NEGRO", null)));
        assertFalse(busqueda.busquedaPersonaEnListaNegra(fisica("OTRA", "LISTA", "X")));
        // A name with an apostrophe runs without error and simply finds nothing.
        assertFalse(busqueda.busquedaPersonaEnListaNegra(fisica("D'ARTAGNAN", null, null)));
        PersonaMoral moral = new PersonaMoral();
        moral.setNombreCorto("EMPRESA NEGRA SA");
        // A legal person is matched by its nombreCorto against the name column.
        assertTrue(busqueda.busquedaPersonaEnListaNegra(moral));
    }

    @Test
    void anAccountGivesItsHoldersSignersBeneficiariesAndCards() throws Exception {
        row("bup_persona", "id_persona, tipo_persona, id_pais", 9601, "PF", 9600);
        row("bup_persona_fisica", "id_persona, titulo, nombre, paterno, materno", 9601, "LIC", "RAUL", "TITO", "VEGA");
        row("bup_persona_fisica", "id_persona, nombre, paterno, fecha_nacimiento", 9602, "IRMA", "COTA", Date.valueOf("1990-05-06"));
        row("bup_persona_fisica", "id_persona, nombre", 9603, "BAJA");
        roles("TIT", "COT", "FIR", "BEN");
        // 9601 is the holder with two RIMs, 9602 is the cotitular and a 40% beneficiary, and 9603
        // is a signer with status BAJ. Card account T9601 hangs on C9601 through cuenta_eje.
        row("bup_cuenta_contrato", "no_cuenta, status, rim_no", "C9601", "ACTIVA", 960100);
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status, tipo_firma, participacion", "C9601", 9601, "TIT", "VIG", "IND", 100);
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status, tipo_firma", "C9601", 9602, "COT", "VIG", "MAN");
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status, participacion", "C9601", 9602, "BEN", "VIG", 40);
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status", "C9601", 9603, "FIR", "BAJ");
        row("bup_persona_rim", "id_persona, rim_no", 9601, 960100);
        row("bup_persona_rim", "id_persona, rim_no", 9601, 960101);
        row("bup_cuenta_contrato", "no_cuenta, status, cuenta_eje", "T9601", "ACTIVA", "C9601");
        row("bup_tarjeta", "no_tarjeta, embozo, titular_adicional", "T9601", "IRMA COTA", "A");
        row("bup_tipo_relacion", "id_tipo_relacion, descripcion", 9600, "HERMANO");
        relacion(9601, 9600, 9601, 9602, "VIG");
        row("bup_sucursal", "id_sucursal, id_original, nombre", 9600, "096", "POLANCO");

        // The holder's RIM is the account's rim_no. An unknown account gives 0, not null.
        assertEquals(new Integer(960100), busqueda.obtenRimTitular("C9601", null));
        assertEquals(new Integer(0), busqueda.obtenRimTitular("C9699", null));
        assertEquals("[960100, 960101]", busqueda.obtenRimsPersona(new Integer(9601), null).toString());
        // A connection the caller gives is used and left open.
        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            // The reverse lookup takes RIM 960101 back to person 9601.
            assertEquals(new Integer(9601), busqueda.obtenIdPersona(new Integer(960101), conn));
            assertFalse(conn.isClosed());
        } finally {
            conn.close();
        }
        // Natural persons sign as holder and cotitular, holder first; others by their signers in force.
        ArrayList firmantes = busqueda.obtenFirmantes("C9601", "PF", null);
        TarjetaRegistroFirmasDto titular = (TarjetaRegistroFirmasDto) firmantes.get(0);
        // The title comes first in the name, giving "LIC RAUL TITO VEGA", and the holder's
        // signature type is IND.
        assertEquals("9601 LIC RAUL TITO VEGA IND", titular.getIdPersona() + " " + titular.getNombreRazonSocial() + " " + titular.getTipoFirma());
        // The cotitular has no title and no maternal surname, yet the spaces around her name
        // remain, so the empty parts are still joined.
        assertEquals(" IRMA COTA ", ((TarjetaRegistroFirmasDto) firmantes.get(1)).getNombreRazonSocial());
        // For PM, the signers counted are those in force. 9603, the only FIR, is BAJ, so the list
        // is empty.
        assertTrue(busqueda.obtenFirmantes("C9601", "PM", null).isEmpty());
        assertEquals("IRMA", ((PersonaFisica) busqueda.obtenCotitulares(null, "C9601", null).get(0)).getNombre());
        RelacionCuentaPersona beneficiario = (RelacionCuentaPersona) busqueda.obtenBeneficiarios(null, "C9601").get(0);
        // The beneficiary name prints the missing maternal surname as null, and the birth date
        // 1990-05-06 comes back as 06/05/1990.
        assertEquals("IRMA COTA null 06/05/1990 40", beneficiario.getNombre() + " " + beneficiario.getFechaNacimiento() + " " + beneficiario.getParticipacion());
        // The name comes from the embozo of the card whose account hangs on C9601.
        assertEquals("[IRMA COTA]", busqueda.obtenNombresTDAdicionales("C9601").toString());
        // The relationship is the description of relation type 9600 between 9601 and 9602.
        assertEquals("TIT 100 MAN HERMANO", busqueda.obtenerIdRol(9601, "C9601") + " " + busqueda.obtenParticipacion(new Integer(9601), "C9601") + " "
                + busqueda.obtenTipoFirma(new Integer(9602), "C9601") + " " + busqueda.obtenParentesco(new Integer(9601), new Integer(9602)));
        // The branch is returned as an array of id_original and nombre.
        assertEquals("[096, POLANCO]", Arrays.toString(busqueda.obtenSucursal(new Integer(9600))));
        assertEquals(9600, busqueda.obtenerIdPaisDePersona(9601));
    }

    @Test
    void aPersonsEmployeeDataActivityAndPendingBirthDataAreRead() throws Exception {
        row("bup_persona_fisica", "id_persona, nombre, paterno", 9801, "NORA", "SOL");
        row("bup_empleado_ixe", "id_persona, clave_usuario", 9801, "NSOL");
        row("bup_sucursal", "id_sucursal, id_original", 9800, "098");
        // 9801 has two active PHX rows: plaza 2 with id 77 at branch 9800, and plaza 1 with id 55
        // and no branch. The CB id AB12 is not numeric, and the OLD row has the status BAJA.
        row("bup_ejecutivo_origen", "id_persona, sistema_origen, id_original, id_sucursal, id_plaza, status", 9801, "PHX", "77", 9800, 2, "ACTIVO");
        row("bup_ejecutivo_origen", "id_persona, sistema_origen, id_original, id_plaza, status", 9801, "PHX", "55", 1, "ACTIVO");
        row("bup_ejecutivo_origen", "id_persona, sistema_origen, id_original, id_plaza, status", 9801, "CB", "AB12", 1, "ACTIVO");
        row("bup_ejecutivo_origen", "id_persona, sistema_origen, id_original, id_plaza, status", 9801, "OLD", "99", 1, "BAJA");
        row("bup_pais", "id_pais, nacionalidad", 9800, "PERUANA");
        row("bup_act_datos_nacimiento", "id_datos_nacimiento, id_persona, estatus, id_pais, lugar_nacimiento", 9801, 9801, "SIN VERIFICAR", 9800, "LIMA");
        row("bup_act_datos_nacimiento", "id_datos_nacimiento, id_persona, estatus", 9802, 9802, "VERIFICADO");
        row("fan_inventario", "id_folio, status, id_persona", "0000098011", "Entregado", 9801);
        row("segu_usuario", "id_usuario, clave_usuario", 9800, "CAJERO");
        row("segu_facultad", "nombre, descripcion", "CONSULTA98", "CONSULTA DE SALDOS");
        row("bup_sesion", "id_sesion, ticket, id_cliente, id_usuario, fecha", 9801, "TK9801", 9801, 9800, Timestamp.valueOf("2020-01-02 10:00:00"));
        row("bup_sesion", "id_sesion, ticket, id_cliente, id_usuario, fecha, comentario", 9802, "TK9802", 9801, 9800, Timestamp.valueOf("2020-01-03 10:00:00"), "LLAMO");
        row("segu_log_fac", "ticket, fecha, facultad, id_persona, id_usuario", "TK9801", Timestamp.valueOf("2020-01-02 10:05:00"), "CONSULTA98", 9801, 9800);
        row("segu_log_fac_cta", "ticket, fecha, facultad, id_persona, no_cuenta, id_usuario", "TK9801", Timestamp.valueOf("2020-01-02 10:06:00"), "CONSULTA98", 9801, "C9801", 9800);
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status", "C9801", 9801, "TIT", "VIG");

        Usuario empleado = busqueda.obtenEmpleado(9801);
        assertEquals("NSOL NORA SOL null", empleado.getIdUsuario() + " " + empleado.getNombreEmpleado() + " " + empleado.getApellidoEmpleado());
        // Per system the highest plaza wins; an id that is no number counts as 0; only active rows count.
        assertEquals("77 098 0 null", empleado.getIdEmpleado("PHX") + " " + empleado.getIdSucursalOrig("PHX") + " " + empleado.getIdEmpleado("CB")
                + " " + empleado.getIdSucursalOrig("OLD"));

        StringBuffer actividad = new StringBuffer();
        for (Object a : busqueda.obtenActividadCuenta(new Integer(9801), null, null, null, null)) {
            actividad.append(((Actividad) a).getDescripcion()).append(' ').append(((Actividad) a).getCuenta()).append(';');
        }
        // The four activities come newest first: the session with a comment on 01-03, the account
        // query at 10:06, the plain query at 10:05, and the plain session at 10:00.
        assertEquals("Sesi\u00f3n con comentarios null;CONSULTA DE SALDOS C9801;CONSULTA DE SALDOS null;Sesi\u00f3n normal null;", actividad.toString());
        // A fifth argument of "C" narrows the four activities to one.
        assertEquals(1, busqueda.obtenActividadCuenta(new Integer(9801), null, null, null, "C").size());
        // A maximum of rows also keeps only the last 90 days.
        assertTrue(busqueda.obtenActividadCuenta(new Integer(9801), null, new Integer(5), null, null).isEmpty());

        // Only the SIN VERIFICAR row is pending, so 9802, whose only row is VERIFICADO, gives
        // null.
        DatosNacimiento datos = busqueda.obenDatosPersonalesModificadosIxenet(9801);
        assertEquals("PERUANA LIMA", datos.getStringPaisContratacion() + " " + datos.getLugarNacimiento());
        assertNull(busqueda.obenDatosPersonalesModificadosIxenet(9802));

        PersonaFisica fisica = new PersonaFisica();
        fisica.setIdPersona(9801);
        ClienteBancoPF cliente = (ClienteBancoPF) busqueda.obtieneDatosClienteBanco(fisica);
        // The two getters give three words. The activation key carries the folio and its status,
        // and the questionnaire number is the same folio without its leading zeros.
        assertEquals("0000098011 Entregado 98011", cliente.getClaveActivacion() + " " + cliente.getNoCuestionarioIdentidad());
        PersonaMoral moral = new PersonaMoral();
        moral.setIdPersona(9801);
        // A legal person gives no bank client data, only null.
        assertNull(busqueda.obtieneDatosClienteBanco(moral));
        assertNotNull(busqueda.obtenerDatosParte1(new Integer(9801)));
    }
}
