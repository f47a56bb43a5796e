/*
 * Deploys the KYC bean, creates a remote session through its home, and seeds relation types,
 * public-office types and offices that later calls resolve to descriptions. Each test seeds its
 * own persons and catalogue rows with Datos.row, using ids that no other test uses. It then writes
 * through the session and reads the data back both through the session and with Datos.query. Rule
 * breaks are checked through rechaza, which expects a ContratacionException with an exact message
 * at level 1. The shared USUARIO is passed to every write, and its id shows up as the audit user.
 */
package com.lormenia.contratacion.kyc;

import static com.lormenia.Datos.query;
import static com.lormenia.Datos.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Catalogo;
import com.lormenia.bean.bup.MedioContacto;
import com.lormenia.bean.bup.RelacionPersonas;
import com.lormenia.bean.kyc.CargoPublicoDto;
import com.lormenia.bean.kyc.ComplementoCuentaClienteDto;
import com.lormenia.bean.kyc.ComplementoCuentaDto;
import com.lormenia.bean.kyc.DatosEmpresaDto;
import com.lormenia.bean.kyc.DatosMensualesDto;
import com.lormenia.bean.kyc.KycInfoDto;
import com.lormenia.bean.kyc.PrincipalesProveedoresDto;
import com.lormenia.bean.kyc.Referencia;
import com.lormenia.bean.kyc.SociedadesAsociacionesDto;
import com.lormenia.bean.kyc.TipoCategoriaEmpresaDto;
import com.lormenia.bean.kyc.VariablesCgoAdmonFamDto;
import com.lormenia.contratacion.ContratacionException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import weblogic.Server;

/** The KYC jobs, as a client reaches them: the start, a JNDI lookup, the home's create(), the calls. Ids 184xxx. */
class ServiciosKycTest {

    /**
     * Created once in deploy and shared by all tests.
     */
    private static ServiciosKycRemote kyc;
    /**
     * Its id, U184, is what the audit columns hold (437, 604).
     */
    private static final Usuario USUARIO = new Usuario();

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        kyc = ((ServiciosKycHome) new InitialContext().lookup("ejb.ServiciosKycRemoteHome")).create();
        USUARIO.setIdUsuario("U184");
        // The group decides use: group 1 types are taken as relatives, the group 2 type is refused
        // as a relative (520), and the group 4 type marks the references read at 687.
        row("bup_tipo_relacion", "id_tipo_relacion, descripcion, id_grupo_relacion", 18401, "HERMANO", 1);
        row("bup_tipo_relacion", "id_tipo_relacion, descripcion, id_grupo_relacion", 18402, "PADRE", 1);
        row("bup_tipo_relacion", "id_tipo_relacion, descripcion, id_grupo_relacion", 18403, "JEFE", 2);
        row("bup_tipo_relacion", "id_tipo_relacion, descripcion, id_grupo_relacion", 18404, "REF. BANCARIA", 4);
        // Office types carry a level (read at 636), and each office belongs to a type, so reading
        // an office also gives its type (424).
        row("kyc_tipo_cargo", "id_tipo_cargo, id_nivel, id_cuestionario, descripcion", 18411, 1, 1841, "FEDERAL EJECUTIVO");
        row("kyc_tipo_cargo", "id_tipo_cargo, id_nivel, id_cuestionario, descripcion", 18412, 2, 1841, "ESTATAL");
        row("kyc_cargo", "id_cargo, id_tipo_cargo, id_cuestionario, descripcion", 18421, 18411, 1841, "SECRETARIO");
        row("kyc_cargo", "id_cargo, id_tipo_cargo, id_cuestionario, descripcion", 18422, 18411, 1841, "SUBSECRETARIO");
        row("kyc_cargo", "id_cargo, id_tipo_cargo, id_cuestionario, descripcion", 18423, 18412, 1841, "GOBERNADOR");
    }

    /**
     * The short name "name surname" matches the name that relative lists and maps show.
     */
    private static void personaFisica(int id, String nombre, String paterno) throws Exception {
        row("bup_persona", "id_persona, tipo_persona, nombre_corto", id, "PF", nombre + " " + paterno);
        row("bup_persona_fisica", "id_persona, nombre, paterno", id, nombre, paterno);
    }

    /**
     * A legal person is only a bup_persona row; its short name and RFC are what company lists show
     * as the company name and RFC.
     */
    private static void empresa(int id, String nombre, String rfc) throws Exception {
        row("bup_persona", "id_persona, tipo_persona, nombre_corto, rfc", id, "PM", nombre, rfc);
    }

    /**
     * Office and dependency may be null, and null is kept as it is.
     */
    private static VariablesCgoAdmonFamDto familiar(int idFamiliar, int tipo, Integer cargo, String dependencia) {
        VariablesCgoAdmonFamDto familiar = new VariablesCgoAdmonFamDto();
        familiar.setIdPersonaFamiliar(idFamiliar);
        familiar.setIdTipoRelacion(tipo);
        familiar.setIdCargo(cargo);
        familiar.setDependencia(dependencia);
        return familiar;
    }

    /**
     * A null percentage stays null, and the BigDecimal keeps its written scale, so "35.5" prints
     * as 35.5.
     */
    private static SociedadesAsociacionesDto sociedad(int idSociedad, String porcentaje) {
        SociedadesAsociacionesDto sociedad = new SociedadesAsociacionesDto();
        sociedad.setIdPersonaSociedad(idSociedad);
        sociedad.setPorcentajeParticipacion(porcentaje == null ? null : new BigDecimal(porcentaje));
        return sociedad;
    }

    /**
     * Every supplier built here gets country "48".
     */
    private static PrincipalesProveedoresDto proveedor(String nombre, String porcentaje) {
        PrincipalesProveedoresDto proveedor = new PrincipalesProveedoresDto();
        proveedor.setNombre(nombre);
        proveedor.setIdPais("48");
        proveedor.setPorcentajeCompras(porcentaje == null ? null : new BigDecimal(porcentaje));
        return proveedor;
    }

    /**
     * Renders each relative as id, name, relation, office, dependency; a null field prints "null".
     */
    private static String familiares(List lista) {
        StringBuffer texto = new StringBuffer();
        for (Object o : lista) {
            VariablesCgoAdmonFamDto f = (VariablesCgoAdmonFamDto) o;
            texto.append(f.getIdPersonaFamiliar()).append(',').append(f.getNombreFamiliar()).append(',').append(f.getDescRelacion())
                    .append(',').append(f.getDescCargo()).append(',').append(f.getDependencia()).append(';');
        }
        return texto.toString();
    }

    private static String sociedades(List lista) {
        StringBuffer texto = new StringBuffer();
        for (Object o : lista) {
            SociedadesAsociacionesDto s = (SociedadesAsociacionesDto) o;
            texto.append(s.getIdPersonaSociedad()).append(',').append(s.getRazonSocial()).append(',').append(s.getRfc())
                    .append(',').append(s.getPorcentajeParticipacion()).append(';');
        }
        return texto.toString();
    }

    private static String proveedores(List lista) {
        StringBuffer texto = new StringBuffer();
        for (Object o : lista) {
            PrincipalesProveedoresDto p = (PrincipalesProveedoresDto) o;
            texto.append(p.getNombre()).append(',').append(p.getIdPais()).append(',').append(p.getPorcentajeCompras()).append(';');
        }
        return texto.toString();
    }

    private static String catalogo(List lista) {
        StringBuffer texto = new StringBuffer();
        for (Object o : lista) {
            Catalogo c = (Catalogo) o;
            texto.append(c.getId()).append('=').append(c.getDescripcion()).append(';');
        }
        return texto.toString();
    }

    /**
     * The message must match exactly and the level must be 1.
     */
    private static void rechaza(String mensaje, Executable llamada) {
        ContratacionException e = assertThrows(ContratacionException.class, llamada);
        assertEquals(mensaje, e.getMessage());
        assertEquals(1, e.getLevelError());
    }

    @Test
    void aPersonsKycWrittenThroughTheStartComesBack() throws Exception {
        personaFisica(184001, "Rosa", "Vera");
        personaFisica(184002, "Hugo", "Vera");
        personaFisica(184003, "Jose", "Vera");
        empresa(184004, "Aceros Vera SA", "AVE010101AAA");
        empresa(184005, "Club Vera AC", "CVE020202BBB");
        KycInfoDto info = new KycInfoDto();
        info.setIdPersona(184001);
        CargoPublicoDto cargo = new CargoPublicoDto();
        cargo.setPpe("S");
        cargo.setIdCargo(18422);
        cargo.setDependencia("HACIENDA");
        info.setCargoPublico(cargo);
        // One relative has a state office; the other has no office and no dependency.
        info.getFamiliares().addAll(Arrays.asList(familiar(184002, 18401, 18423, "JALISCO"), familiar(184003, 18402, null, null)));
        info.getSociedades().addAll(Arrays.asList(sociedad(184004, "35.5"), sociedad(184005, null)));
        info.getProveedores().addAll(Arrays.asList(proveedor("Fierros del Norte", "60"), proveedor("Gas Sur", null)));

        // One call writes the office, relatives, companies and suppliers.
        kyc.insertaKyc(info, USUARIO);

        CargoPublicoDto leido = kyc.obtenCargoPublico(184001);
        // The type 18411 and its description are not stored on the DTO given at 414; they are
        // derived from office 18422.
        assertEquals("S,18411,FEDERAL EJECUTIVO,SUBSECRETARIO,HACIENDA", leido.getPpe() + "," + leido.getIdTipoCargo() + ","
                + leido.getDescTipoCargo() + "," + leido.getDescCargo() + "," + leido.getDependencia());
        assertEquals("184002,Hugo Vera,HERMANO,GOBERNADOR,JALISCO;184003,Jose Vera,PADRE,null,null;", familiares(kyc.obtenFamiliaresEnKyc(184001)));
        assertEquals("184004,Aceros Vera SA,AVE010101AAA,35.5;184005,Club Vera AC,CVE020202BBB,null;", sociedades(kyc.obtenSociedadesEnKyc(184001)));
        assertEquals("Fierros del Norte,48,60;Gas Sur,48,null;", proveedores(kyc.obtenProveedoresEnKyc(184001)));
        // Returns a map from relative id to name.
        assertEquals("{184002=Hugo Vera, 184003=Jose Vera}", kyc.obtenFamiliares(184001).toString());
        RelacionPersonas relacion = new RelacionPersonas();
        relacion.setIdPersona1(184001);
        relacion.setIdPersona2(184003);
        // Returns 1 because person 184003 is a relative in this KYC.
        assertEquals(1, kyc.existeFamiliarEnKYC(relacion));
        // Relatives and companies are the person's relations, which the KYC reports read.
        assertEquals("18401,184002,VIG;18402,184003,VIG;17,184004,VIG;17,184005,VIG;",
                query("select id_tipo_relacion, id_persona_2, status from bup_instancia_relacion where id_persona_1 = 184001 order by id_instancia_relacion"));
        // The KYC row records the id of the user who made the call.
        assertEquals("U184;", query("select usuario_ult_mod from kyc_info where id_persona = 184001"));
    }

    @Test
    void relativesAreChangedAndDeleted() throws Exception {
        personaFisica(184011, "Ana", "Sol");
        personaFisica(184012, "Eva", "Sol");
        personaFisica(184013, "Ivan", "Sol");
        personaFisica(184014, "Olga", "Sol");
        personaFisica(184015, "Uriel", "Sol");
        // A relation registered before the KYC is taken over, not doubled.
        row("bup_instancia_relacion", "id_instancia_relacion, id_tipo_relacion, id_persona_1, id_persona_2, status", 184101, 18401, 184011, 184012, "VIG");
        // The returned DTO carries the relation instance id, which later calls to change or delete
        // that relative need.
        VariablesCgoAdmonFamDto eva = kyc.insertaKYCFamiliares(familiar(184012, 18401, null, null), 184011, USUARIO);
        assertEquals(184101, eva.getIdInstanciaRelacion());
        // No relation exists for this pair yet, so a new instance is created.
        VariablesCgoAdmonFamDto ivan = kyc.insertaKYCFamiliares(familiar(184013, 18401, null, null), 184011, USUARIO);

        ivan.setIdTipoRelacion(18402);
        ivan.setIdCargo(18421);
        ivan.setDependencia("SALUD");
        // The type, office and dependency change together, and the result comes back with its
        // descriptions resolved.
        VariablesCgoAdmonFamDto cambiado = kyc.modificaKYCFamiliares(ivan, USUARIO);
        assertEquals("184013,Ivan Sol,PADRE,SECRETARIO,SALUD;", familiares(List.of(cambiado)));
        // Deleting a relative also deletes its relation row (460).
        kyc.eliminaKYCFamiliares(eva);
        assertEquals("184013,Ivan Sol,PADRE,SECRETARIO,SALUD;", familiares(kyc.obtenFamiliaresEnKyc(184011)));
        assertEquals("", query("select id_instancia_relacion from bup_instancia_relacion where id_instancia_relacion = 184101"));
        // Removes every KYC relative and their relation rows, leaving none for the person.
        kyc.eliminaTodosKYCFamiliares(184011);
        assertEquals("", familiares(kyc.obtenFamiliaresEnKyc(184011)) + query("select id_persona_2 from bup_instancia_relacion where id_persona_1 = 184011"));

        // Spouse (12) and dependents (21) go; the other relatives stay.
        kyc.insertaKYCFamiliares(familiar(184012, 18401, null, null), 184011, USUARIO);
        // These relations are inserted directly. Only the spouse gets a kyc_familiar row, so the
        // dependent is a relation with no KYC entry.
        row("bup_instancia_relacion", "id_instancia_relacion, id_tipo_relacion, id_persona_1, id_persona_2, status", 184102, 12, 184011, 184014, "VIG");
        row("bup_instancia_relacion", "id_instancia_relacion, id_tipo_relacion, id_persona_1, id_persona_2, status", 184103, 21, 184011, 184015, "VIG");
        row("kyc_familiar", "id_instancia_relacion, id_persona", 184102, 184011);
        // Both relations go, including the one with no KYC row, while the sibling added at 465
        // stays.
        kyc.eliminaConyugeDependientes(184011);
        assertEquals("184012;", query("select id_persona_2 from bup_instancia_relacion where id_persona_1 = 184011"));
        assertEquals("184012,Eva Sol,HERMANO,null,null;", familiares(kyc.obtenFamiliaresEnKyc(184011)));
    }

    @Test
    void companiesSuppliersAndPublicOfficeAreChangedAndDeleted() throws Exception {
        personaFisica(184021, "Luz", "Mar");
        empresa(184022, "Mar Pesca SA", "MPE030303CCC");
        empresa(184023, "Mar Hielo SA", "MHI040404DDD");
        // Each insert returns the DTO the later change or delete is made on.
        SociedadesAsociacionesDto pesca = kyc.insertaKYCSociedades(sociedad(184022, "10"), 184021, USUARIO);
        SociedadesAsociacionesDto hielo = kyc.insertaKYCSociedades(sociedad(184023, "20"), 184021, USUARIO);
        pesca.setPorcentajeParticipacion(new BigDecimal("15.25"));
        // The new percentage keeps its two decimals when read back.
        assertEquals("184022,Mar Pesca SA,MPE030303CCC,15.25;", sociedades(List.of(kyc.modificaKYCSociedades(pesca, USUARIO))));
        kyc.eliminaKYCSociedades(hielo);
        assertEquals("184022,Mar Pesca SA,MPE030303CCC,15.25;", sociedades(kyc.obtenSociedadesEnKyc(184021)));

        PrincipalesProveedoresDto uno = kyc.insertaKYCProveedores(proveedor("Redes SA", "30"), 184021, USUARIO);
        PrincipalesProveedoresDto dos = kyc.insertaKYCProveedores(proveedor("Anzuelos SA", "40"), 184021, USUARIO);
        // The name and the country change together in one call.
        dos.setNombre("Anzuelos y Redes SA");
        dos.setIdPais("12");
        assertEquals("Anzuelos y Redes SA,12,40;", proveedores(List.of(kyc.modificaKYCProveedores(dos, USUARIO))));
        kyc.eliminaKYCProveedores(uno);
        assertEquals("Anzuelos y Redes SA,12,40;", proveedores(kyc.obtenProveedoresEnKyc(184021)));

        // Marking as PPE registers a KYC when there is none; the public office is changed on it later.
        assertNull(kyc.obtenCargoPublico(184021));
        // Only the PPE flag is set; the office stays null until modificaKyc.
        kyc.marcaComoPPE(184021);
        assertEquals("S,null", kyc.obtenCargoPublico(184021).getPpe() + "," + kyc.obtenCargoPublico(184021).getIdCargo());
        KycInfoDto info = new KycInfoDto();
        info.setIdPersona(184021);
        CargoPublicoDto cargo = new CargoPublicoDto();
        cargo.setIdCargo(18423);
        cargo.setDependencia("GOBIERNO DE SONORA");
        info.setCargoPublico(cargo);
        // The PPE flag is not set on this DTO, yet it is still "S" afterwards (506), so the change
        // keeps the flag.
        kyc.modificaKyc(info, USUARIO);
        CargoPublicoDto leido = kyc.obtenCargoPublico(184021);
        assertEquals("S,ESTATAL,GOBERNADOR,GOBIERNO DE SONORA", leido.getPpe() + "," + leido.getDescTipoCargo() + ","
                + leido.getDescCargo() + "," + leido.getDependencia());
    }

    @Test
    void theBeanRefusesWhatBreaksTheKycRules() throws Exception {
        personaFisica(184031, "Pia", "Paz");
        personaFisica(184032, "Leo", "Paz");
        empresa(184033, "Paz Textil SA", "PTE050505EEE");
        // These rows make the repeated relative and the repeated company refused below.
        kyc.insertaKYCFamiliares(familiar(184032, 18401, null, null), 184031, USUARIO);
        kyc.insertaKYCSociedades(sociedad(184033, "50"), 184031, USUARIO);

        // The relative is refused because the person is already present, even though the relation
        // type differs.
        rechaza("El familiar [184032] ya está registrado en el KYC de la persona [184031]",
                () -> kyc.insertaKYCFamiliares(familiar(184032, 18402, null, null), 184031, USUARIO));
        // 18403 is a group 2 type.
        rechaza("El tipo de relación [18403] no es de parentesco", () -> kyc.insertaKYCFamiliares(familiar(184032, 18403, null, null), 184033, USUARIO));
        rechaza("La sociedad [184033] ya está registrada en el KYC de la persona [184031]",
                () -> kyc.insertaKYCSociedades(sociedad(184033, "5"), 184031, USUARIO));
        rechaza("No existe la sociedad [184039]", () -> kyc.insertaKYCSociedades(sociedad(184039, "5"), 184031, USUARIO));
        // 100.01 is refused here and -1 at 526, showing percentages are held to the range 0 to
        // 100.
        rechaza("El porcentaje de participación [100.01] debe estar entre 0 y 100",
                () -> kyc.insertaKYCSociedades(sociedad(184033, "100.01"), 184032, USUARIO));
        rechaza("El porcentaje de compras [-1] debe estar entre 0 y 100", () -> kyc.insertaKYCProveedores(proveedor("Hilos SA", "-1"), 184031, USUARIO));
        // A name of only a blank counts as missing.
        rechaza("El nombre del proveedor es requerido", () -> kyc.insertaKYCProveedores(proveedor(" ", "1"), 184031, USUARIO));
        KycInfoDto sinKyc = new KycInfoDto();
        sinKyc.setIdPersona(184032);
        rechaza("No existe KYC para la persona [184032]", () -> kyc.modificaKyc(sinKyc, USUARIO));
        // The person id is the second argument; 184033 is a legal person.
        rechaza("La persona [184033] no es persona física", () -> kyc.insertaKycClientePF(new KycInfoDto(), 184033));
        VariablesCgoAdmonFamDto ajeno = familiar(184032, 18401, null, null);
        // An instance id that was never created.
        ajeno.setIdInstanciaRelacion(184199);
        rechaza("No existe el familiar [184199] en el KYC", () -> kyc.eliminaKYCFamiliares(ajeno));
        rechaza("No existe el familiar [184199] en el KYC", () -> kyc.modificaKYCFamiliares(ajeno, USUARIO));
        PrincipalesProveedoresDto sinRegistro = proveedor("Hilos SA", null);
        sinRegistro.setIdProveedor(184199);
        rechaza("No existe el proveedor [184199] en el KYC", () -> kyc.eliminaKYCProveedores(sinRegistro));

        // A PF client's KYC is taken once; its relatives are checked on the way in.
        KycInfoDto info = new KycInfoDto();
        // The person id is passed as an argument, not set on the DTO.
        info.getFamiliares().add(familiar(184031, 18402, null, null));
        kyc.insertaKycClientePF(info, 184032);
        assertEquals("184031,Pia Paz,PADRE,null,null;", familiares(kyc.obtenFamiliaresEnKyc(184032)));
        // A second KYC for the same client is refused.
        rechaza("La persona [184032] ya tiene KYC registrado", () -> kyc.insertaKycClientePF(new KycInfoDto(), 184032));
    }

    @Test
    void aRefusedKycLeavesNothingAndTheCorrectedOneIsTaken() throws Exception {
        personaFisica(220301, "Noe", "Rio");
        personaFisica(220302, "Ada", "Rio");
        personaFisica(220303, "Eli", "Rio");
        KycInfoDto info = new KycInfoDto();
        info.setIdPersona(220301);
        info.getFamiliares().addAll(Arrays.asList(familiar(220302, 18401, null, null), familiar(220303, 18403, null, null)));
        // The second relative has a non-kinship type, so the whole insert is refused.
        rechaza("El tipo de relación [18403] no es de parentesco", () -> kyc.insertaKyc(info, USUARIO));
        // The refusal left neither the KYC row nor the first relative's relation, so the insert is
        // all or nothing.
        assertEquals("", query("select id_persona from kyc_info where id_persona = 220301")
                + query("select id_persona_2 from bup_instancia_relacion where id_persona_1 = 220301"));
        ((VariablesCgoAdmonFamDto) info.getFamiliares().get(1)).setIdTipoRelacion(18402);
        // Once the type is corrected, the same DTO is accepted.
        kyc.insertaKyc(info, USUARIO);
        assertEquals("220302,Ada Rio,HERMANO,null,null;220303,Eli Rio,PADRE,null,null;", familiares(kyc.obtenFamiliaresEnKyc(220301)));
    }

    @Test
    void anAccountsQuestionnaireIsFilledAndReadBack() throws Exception {
        row("kyc_tipo_monto", "id_tipo_monto, id_monto, id_cuestionario, descripcion", 18441, 1, 1841, "HASTA 50,000");
        row("kyc_tipo_monto", "id_tipo_monto, id_monto, id_cuestionario, descripcion", 18442, 2, 1841, "HASTA 10,000");
        row("kyc_tipo_categoria_empresa", "id_categoria, id_cuestionario, descripcion", 18451, 1841, "MEDIANA");
        row("kyc_tipo_uso_cuenta", "id_tipo_uso_cuenta, id_cuestionario, descripcion", 18461, 1841, "NOMINA");
        row("kyc_tipo_uso_cuenta", "id_tipo_uso_cuenta, id_cuestionario, descripcion", 18462, 1841, "AHORRO");
        row("kyc_tipo_procedencia", "id_tipo_procedencia, id_cuestionario, descripcion", 18471, 1841, "SUELDO");
        row("kyc_tipo_otro_servicio", "id_tipo_otro_servicio, id_cuestionario, descripcion", 18481, 1841, "BANCA EN LINEA");
        ComplementoCuentaDto complemento = new ComplementoCuentaDto();
        // Uses are given out of order and read back sorted at 594.
        complemento.getUsosCuenta().addAll(List.of(18462, 18461));
        complemento.getProcedenciasRecursos().add(18471);
        complemento.getOtrosServicios().add(18481);
        DatosMensualesDto mensuales = new DatosMensualesDto();
        mensuales.setIdTipoMontoDepositos(18441);
        mensuales.setNoDepositos(4);
        mensuales.setIdTipoMontoRetiros(18442);
        mensuales.setNoRetiros(10);
        complemento.setDatosMensuales(mensuales);
        DatosEmpresaDto empresa = new DatosEmpresaDto();
        empresa.setNombreEmpresa("Taller Gil");
        empresa.setIdCategoriaEmpresa(18451);
        empresa.setNoEmpleados(12);
        complemento.setDatosEmpresa(empresa);

        // Returns the new questionnaire id for the account. Person 184041 is the one given here,
        // and 590 links a second person to the same id.
        Integer id = kyc.insertaSeqIdComplemento(complemento, 184041, "K184041", USUARIO);
        kyc.insertaKYCComplementoCliente(184042, id, USUARIO);

        // Returns the account's questionnaire id.
        assertEquals(id, kyc.tieneCuentaCuestionario("K184041"));
        ComplementoCuentaDto leido = kyc.obtenComplementoCuenta("K184041");
        assertEquals("[18461, 18462][18471][18481]", "" + leido.getUsosCuenta() + leido.getProcedenciasRecursos() + leido.getOtrosServicios());
        assertEquals("18461=NOMINA;18462=AHORRO;", catalogo(kyc.obtenUsoCuenta("K184041")));
        assertEquals("18471=SUELDO;", catalogo(kyc.obtenProcedenciaRecursos("K184041")));
        assertEquals("18481=BANCA EN LINEA;", catalogo(kyc.obtenOtrosServicios("K184041")));
        // Monthly data is found through the linked person; 184043 has no link, so 602 gets null.
        DatosMensualesDto m = kyc.obtenDatosMensuales(184042, "K184041");
        assertEquals("HASTA 50,000,4,HASTA 10,000,10", m.getDescMontoDepositos() + "," + m.getNoDepositos() + "," + m.getDescMontoRetiros() + "," + m.getNoRetiros());
        DatosEmpresaDto e = kyc.obtenDatosEmpresa(Integer.valueOf(184041), "K184041");
        assertEquals("Taller Gil,MEDIANA,12", e.getNombreEmpresa() + "," + e.getDescCategoriaEmpresa() + "," + e.getNoEmpleados());
        assertNull(kyc.obtenDatosMensuales(184043, "K184041"));
        // With only a person, this returns that person's questionnaire id.
        assertEquals(id, kyc.obtenComplementoCliente(Integer.valueOf(184042)));
        // The three-argument overload finds the link by account or by id; a null argument leaves
        // that field out of the search.
        assertEquals("K184041,U184", kyc.obtenComplementoCliente(184042, null, "K184041").getNoCuenta() + "," + kyc.obtenComplementoCliente(184042, id, null).getUsuarioAlta());
        ComplementoCuentaClienteDto cc = kyc.obtenComplementoCuentaCliente(184041);
        assertEquals(id + ",K184041", cc.getComplementoCliente().getIdComplemento() + "," + cc.getComplementoCuenta().getNoCuenta());

        // One questionnaire an account; the complement to join must exist.
        rechaza("La cuenta [K184041] ya tiene el cuestionario KYC [" + id + "]", () -> kyc.insertaSeqIdComplemento(184043, "K184041", USUARIO));
        rechaza("No existe el cuestionario KYC [-1]", () -> kyc.insertaKYCComplementoCliente(184043, -1, USUARIO));
        // Overloads take no person (611) or no DTO (612).
        Integer sinPersona = kyc.insertaSeqIdComplemento(new ComplementoCuentaDto(), "K184042", USUARIO);
        Integer vacio = kyc.insertaSeqIdComplemento(184043, "K184043", USUARIO);
        // 184043 has no link to the questionnaire made without a person, so null.
        assertNull(kyc.obtenComplementoCliente(184043, sinPersona, null));
        // The overload with no DTO links person 184043 to its empty questionnaire.
        assertEquals(vacio, kyc.obtenComplementoCuentaCliente(Integer.valueOf(184043)).getComplementoCuenta().getIdComplemento());
    }

    @Test
    void theQuestionnairesCataloguesComeByQuestionnaire() throws Exception {
        row("kyc_monto", "id_monto, id_cuestionario, descripcion", 18431, 1842, "DEPOSITOS");
        row("kyc_monto", "id_monto, id_cuestionario, descripcion", 18432, 1842, "RETIROS");
        row("kyc_monto", "id_monto, id_cuestionario, descripcion", 18433, 1843, "OTRO");
        row("kyc_tipo_monto", "id_tipo_monto, id_monto, id_cuestionario, descripcion", 18443, 18431, 1842, "HASTA 1,000");
        row("kyc_tipo_monto", "id_tipo_monto, id_monto, id_cuestionario, descripcion", 18444, 18431, 1842, "MAS DE 1,000");
        row("kyc_tipo_monto", "id_tipo_monto, id_monto, id_cuestionario, descripcion", 18445, 18432, 1842, "HASTA 500");
        row("kyc_tipo_categoria_empresa", "id_categoria, id_cuestionario, descripcion", 18452, 1842, "MICRO");
        row("kyc_tipo_categoria_empresa", "id_categoria, id_cuestionario, descripcion", 18453, 1842, "GRANDE");
        row("kyc_tipo_uso_cuenta", "id_tipo_uso_cuenta, id_cuestionario, descripcion", 18463, 1842, "PAGOS");
        row("kyc_tipo_procedencia", "id_tipo_procedencia, id_cuestionario, descripcion", 18472, 1842, "VENTAS");
        row("kyc_tipo_procedencia", "id_tipo_procedencia, id_cuestionario, descripcion", 18473, 1842, "HERENCIA");
        row("kyc_tipo_otro_servicio", "id_tipo_otro_servicio, id_cuestionario, descripcion", 18482, 1842, "CHEQUERA");
        row("kyc_producto_servicio", "id_producto_servicio, id_cuestionario, descripcion", 18491, 1842, "CREDITO");
        row("kyc_producto_servicio", "id_producto_servicio, id_cuestionario, descripcion", 18492, 1843, "SEGURO");

        // Only rows of questionnaire 1842 come back; the 1843 rows stay out.
        assertEquals("18431=DEPOSITOS;18432=RETIROS;", catalogo(kyc.obtenMontos(1842)));
        // Amount types are also filtered by the amount they belong to, so the 18432 type is left
        // out.
        assertEquals("18443=HASTA 1,000;18444=MAS DE 1,000;", catalogo(kyc.obtenTipoMontos(1842, 18431)));
        // Only level 1 types come back, so the state-level type is left out.
        assertEquals("18411=FEDERAL EJECUTIVO;", catalogo(kyc.obtenTipoCargo(1841, 1)));
        assertEquals("18421=SECRETARIO;18422=SUBSECRETARIO;", catalogo(kyc.obtenCargo(1841, 18411)));
        assertEquals("18463=PAGOS;", catalogo(kyc.obtenTipoUsoCuenta(1842)));
        assertEquals("18472=VENTAS;18473=HERENCIA;", catalogo(kyc.obtenTipoProcedenciaRecursos(1842)));
        assertEquals("18482=CHEQUERA;", catalogo(kyc.obtenTiposOtrosServicios(1842)));
        assertEquals("18491=CREDITO;", catalogo(kyc.obtenProductosServicios(1842)));
        List<String> categorias = new ArrayList<String>();
        for (Object o : kyc.obtenTipoCategoriaEmpresa(1842)) {
            categorias.add(((TipoCategoriaEmpresaDto) o).getIdCategoria() + "=" + ((TipoCategoriaEmpresaDto) o).getDescripcion());
        }
        assertEquals("[18452=MICRO, 18453=GRANDE]", categorias.toString());
        assertEquals("GRANDE", kyc.obtenCategoriaEmpresa(18453).getDescripcion());
        // An unknown category gives null, not an exception.
        assertNull(kyc.obtenCategoriaEmpresa(18459));
        // Only kinship types: the work relation (group 2) and the reference (group 4) stay out.
        assertEquals("HERMANO,PADRE,null,null", kyc.obtenTipoRelaciones().get(18401) + "," + kyc.obtenTipoRelaciones().get(18402) + ","
                + kyc.obtenTipoRelaciones().get(18403) + "," + kyc.obtenTipoRelaciones().get(18404));
    }

    @Test
    void thePersonsAndAccountsDataTheQuestionnaireShows() throws Exception {
        personaFisica(184051, "Raul", "Rios");
        personaFisica(184052, "Sara", "Rios");
        empresa(184053, "Banco Rio", "BRI060606FFF");
        // Contact types 3 and 4 are read back as emails (677); type 1 is not.
        row("bup_medio_contacto", "id_medio, id_persona, id_tipo_medcon, valor", 184051, 184051, "3", "raul@rios.mx");
        row("bup_medio_contacto", "id_medio, id_persona, id_tipo_medcon, valor", 184052, 184051, "1", "5555");
        row("bup_medio_contacto", "id_medio, id_persona, id_tipo_medcon, valor", 184053, 184051, "4", "rr@trabajo.mx");
        row("bup_telefono", "id_telefono, id_persona, id_tipo_telefono, nir, numero_local", 184051, 184051, "12", "55", "11112222");
        row("bup_direccion", "id_direccion, id_persona, es_fiscal, status, calle_y_numero, codigo_postal", 184051, 184051, "S", "ACTIVO", "Rio Lerma 5", "06500");
        row("bup_persona_fisica_inf_mkt", "id_persona, datos_mercadeo, recibir_publicidad", 184051, "S", "N");
        row("bup_sucursal", "id_sucursal, id_original, nombre", 184051, "S184", "Centro Rios");
        // Both COT and TIT count as holders (685). BENF is read as a final beneficiary (686).
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status", "K184051", 184052, "COT", "VIG");
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status", "K184051", 184051, "TIT", "VIG");
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status", "K184051", 184053, "BENF", "VIG");
        // The group 4 relation is a reference; attribute 21 is read back as its account number and
        // 22 as its branch name (688).
        row("bup_instancia_relacion", "id_instancia_relacion, id_tipo_relacion, id_persona_1, id_persona_2, status", 184151, 18404, 184051, 184053, "VIG");
        row("bup_instancia_atributo_rel", "id_instancia_relacion, id_atributo, valor", 184151, 21, "00184151");
        row("bup_instancia_atributo_rel", "id_instancia_relacion, id_atributo, valor", 184151, 22, "Reforma");

        List<String> correos = new ArrayList<String>();
        for (Object o : kyc.obtenerCorreosElectronicos(184051)) {
            correos.add(((MedioContacto) o).getValor());
        }
        assertEquals("[raul@rios.mx, rr@trabajo.mx]", correos.toString());
        assertEquals("11112222", kyc.obtenTelefono(184051, "12").getNumeroLocal());
        // A phone type the person lacks gives null.
        assertNull(kyc.obtenTelefono(184051, "14"));
        assertEquals("Rio Lerma 5,06500", kyc.obtenerDireccionContrato(184051).getCalleYNumero() + "," + kyc.obtenerDireccionContrato(184051).getCodigoPostal());
        // A person with no fiscal address is refused instead of getting null.
        rechaza("La persona [184052] no tiene dirección fiscal", () -> kyc.obtenerDireccionContrato(184052));
        assertEquals("S,N", kyc.obtenerInformacionMarketing(184051).getDatosMercadeo() + "," + kyc.obtenerInformacionMarketing(184051).getRecibirPublicidad());
        // With no marketing row, the result is null.
        assertNull(kyc.obtenerInformacionMarketing(184052));
        // The call gets the person id, and the seeded branch row has that same id.
        assertEquals("S184,Centro Rios", kyc.obtenSucursalOriginal(184051).getIdOriginal() + "," + kyc.obtenSucursalOriginal(184051).getNombre());
        assertEquals("{184051=Raul Rios, 184052=Sara Rios}", kyc.obtenTitularesDeCuenta("K184051").toString());
        assertEquals("{184053=Banco Rio}", kyc.obtenBeneficiariosFinales("K184051").toString());
        // The reference name comes from the related legal person.
        Referencia referencia = (Referencia) kyc.obtenReferenciasGrupo4(184051).get(0);
        assertEquals("Banco Rio,00184151,Reforma", referencia.getNombre() + "," + referencia.getNoCuenta() + "," + referencia.getNomSuc());
    }
}
