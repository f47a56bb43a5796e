/*
 * Exercises the payroll-employee session through its remote home. deploy inserts six employees
 * spread over companies 57, 58 and 59 directly into the employee tables, and each test then lists,
 * searches or activates them by company and status. All tests share these rows. The activation
 * test moves employee 58005 from INACTIVO to ACTIVO, and the other tests only read rows that this
 * change does not affect.
 */
package com.lormenia.mw.contratacion.bup;

import static com.lormenia.Datos.query;
import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CriterioBusqueda;
import com.lormenia.contratacion.ContratacionException;

import java.util.ArrayList;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** The payroll employees of a company, as a client reaches them: the start, JNDI, create(), the calls. */
class BusquedaEmpleadoSessionTest {

    private static BusquedaEmpleadoSession busqueda;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        // The remote home is looked up and created before the rows are inserted, so the server is
        // up when the SQL helper writes.
        busqueda = ((BusquedaEmpleadoSessionHome) new InitialContext().lookup("ejb.BusquedaEmpleadoSessionRemoteHome")).create();
        empleado(58001, 58, "INACTIVO", "RUIZ", "MARIA", "12345678901", "RUMM800101AA1");
        empleado(58002, 58, "INACTIVO", "ALVAREZ", "JOSE", "22345678901", "AAJJ800101AA1");
        empleado(58003, 58, "ACTIVO", "RUBIO", "LUIS", "32345678901", "RULL800101AA1");
        empleado(58004, 59, "INACTIVO", "RUIZ", "PEDRO", "42345678901", "RUPP800101AA1");
        empleado(58005, 57, "INACTIVO", "ORTIZ", "ELENA", "52345678901", "OIEE800101AA1");
        empleado(58006, 57, "INACTIVO", "DIAZ", "RAUL", "62345678901", "DIRR800101AA1");
    }

    /**
     * Each employee gets one row in each of three tables, joined by id_persona. The maternal
     * surname is always GIL, and id_original and clave_usuario start out null until activation
     * fills them.
     */
    private static void empleado(int id, int empresa, String status, String paterno, String nombre, String nss, String rfc) throws Exception {
        sql("insert into bup_persona (id_persona, rfc) values (" + id + ", '" + rfc + "')");
        sql("insert into bup_persona_fisica (id_persona, nombre, paterno, materno, nss) values (" + id + ", '" + nombre + "', '" + paterno + "', 'GIL', '" + nss + "')");
        sql("insert into bup_empleado_ixe (id_persona, id_empresa, status) values (" + id + ", " + empresa + ", '" + status + "')");
    }

    /**
     * Renders each Usuario as "id name surname user;" so that a whole result compares as one
     * string. An empty list gives "", and a missing user id prints as null.
     */
    private static String nombres(ArrayList empleados) {
        StringBuffer nombres = new StringBuffer();
        for (int i = 0; i < empleados.size(); i++) {
            Usuario empleado = (Usuario) empleados.get(i);
            nombres.append(empleado.getIdPersona()).append(' ').append(empleado.getNombreEmpleado()).append(' ')
                    .append(empleado.getApellidoEmpleado()).append(' ').append(empleado.getIdUsuario()).append(';');
        }
        return nombres.toString();
    }

    private static Usuario usuario() {
        Usuario usuario = new Usuario();
        // The acting user, whose id activation writes into usuario_ult_mod, as the query at the
        // end of the first test shows.
        usuario.setIdUsuario("ADMIN58");
        return usuario;
    }

    @Test
    void aPayrollEmployeeIsListedAndActivated() throws Exception {
        // The session object the client holds is the remote stub class, so the calls below cross
        // the remote interface.
        assertEquals(BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.class, busqueda.getClass());
        // Company 57 has two inactive employees. The expected order puts DIAZ before ORTIZ, that
        // is 58006 before 58005.
        assertEquals("58006 RAUL DIAZ GIL null;58005 ELENA ORTIZ GIL null;", nombres(busqueda.obtenEmpleados(usuario(), 57, "INACTIVO")));

        // Activation takes the employee id, the id_original and the clave_usuario. The three
        // asserts that follow check the new ACTIVO list, the shrunken INACTIVO list, and the
        // stored row.
        busqueda.activaCuentaEmpleadoNomina(usuario(), 58005, "N-58005", "EORTIZ");

        assertEquals("58005 ELENA ORTIZ GIL EORTIZ;", nombres(busqueda.obtenEmpleados(usuario(), 57, "ACTIVO")));
        assertEquals("58006 RAUL DIAZ GIL null;", nombres(busqueda.obtenEmpleados(usuario(), 57, "INACTIVO")));
        // query joins the columns of a row with commas and ends each row with ';'.
        assertEquals("ACTIVO,N-58005,EORTIZ,ADMIN58;", query("select status, id_original, clave_usuario, usuario_ult_mod from bup_empleado_ixe where id_persona = 58005"));
    }

    @Test
    void theSearchNarrowsTheCompanysEmployeesByTheCriteria() throws Exception {
        CriterioBusqueda criterio = new CriterioBusqueda();
        // Lower-case "ru" still matches the upper-case RUIZ and RUBIO, and the status then keeps
        // RUIZ for INACTIVO and RUBIO for ACTIVO.
        criterio.setApellidoPaterno("ru");
        assertEquals("58001 MARIA RUIZ GIL null;", nombres(busqueda.buscaEmpleadosNomina(usuario(), 58, "INACTIVO", criterio)));
        assertEquals("58003 LUIS RUBIO GIL null;", nombres(busqueda.buscaEmpleadosNomina(usuario(), 58, "ACTIVO", criterio)));
        // Once set, every criterion must hold at the same time. Name, NSS and RFC all match 58003
        // here, and changing only the NSS to 1234 empties the result.
        criterio.setNombre("LU");
        criterio.setNss("3234");
        criterio.setRfc("RULL");
        assertEquals("58003 LUIS RUBIO GIL null;", nombres(busqueda.buscaEmpleadosNomina(usuario(), 58, "ACTIVO", criterio)));
        criterio.setNss("1234");
        assertEquals("", nombres(busqueda.buscaEmpleadosNomina(usuario(), 58, "ACTIVO", criterio)));

        criterio = new CriterioBusqueda();
        // An id criterion is still bound by the company. Employee 58004 belongs to 59, so
        // searching company 58 finds nothing.
        criterio.setIdPersona(58004);
        assertEquals("", nombres(busqueda.buscaEmpleadosNomina(usuario(), 58, "INACTIVO", criterio)));
        assertEquals("58004 PEDRO RUIZ GIL null;", nombres(busqueda.buscaEmpleadosNomina(usuario(), 59, "INACTIVO", criterio)));
    }

    @Test
    void onlyARegisteredInactiveEmployeeCanBeActivated() throws Exception {
        // An id with no payroll row is refused with a warning rather than being created.
        ContratacionException desconocido = assertThrows(ContratacionException.class,
                () -> busqueda.activaCuentaEmpleadoNomina(usuario(), 58999, "N-58999", "NADIE"));
        assertEquals("El empleado [58999] no est\u00e1 registrado en la n\u00f3mina", desconocido.getMessage());
        ContratacionException activo = assertThrows(ContratacionException.class,
                () -> busqueda.activaCuentaEmpleadoNomina(usuario(), 58003, "N-58003", "LRUBIO"));
        assertEquals("La cuenta del empleado [58003] ya est\u00e1 activa", activo.getMessage());
        assertEquals("ACTIVO,null,null;", query("select status, id_original, clave_usuario from bup_empleado_ixe where id_persona = 58003"));
    }
}
