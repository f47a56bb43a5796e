/*
 * Declares the remote view of a stateless session bean that searches for people and looks up the
 * data tied to them and their contracts: searches by criteria or id, blacklist checks, company
 * officers and references, beneficiaries, co-holders, signers and id conversions. Clients get an
 * instance from BusquedaPersonaSessionHome.create() and call these methods through a container
 * stub, so every method declares RemoteException as the EJB remote contract requires. Most
 * collection results are raw ArrayList or List, so callers must cast each element to the type they
 * expect.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.ClienteBanco;
import com.lormenia.bean.bup.ComplementoParte1;
import com.lormenia.bean.bup.CriterioBusqueda;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.ods.bup.model.actualizacion.DatosNacimiento;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBObject;

public interface BusquedaPersonaSession extends EJBObject
{
    public PersonaFisica buscaApoderado(Integer idContrato) throws RemoteException,
            ContratacionException;

    /**
     * The two buscaPersona overloads differ only in whether the calling Usuario is passed; both
     * return an untyped ArrayList whose element type this signature does not fix.
     */
    public ArrayList buscaPersona(CriterioBusqueda busqueda) throws RemoteException,
            ContratacionException;

    public ArrayList buscaPersona(Usuario usuario, CriterioBusqueda busqueda)
        throws RemoteException, ContratacionException;

    public PersonaFisica buscaPersonaFisica(Integer idContrato) throws RemoteException,
            ContratacionException;

    public PersonaMoral buscaPersonaMoral(Integer idContrato) throws RemoteException,
            ContratacionException;

    /**
     * Both buscaPersonaPorId overloads take a primitive int, so a caller holding an Integer must
     * unbox it and cannot pass null; the first names its argument idContrato, the second
     * idPersona.
     */
    public Persona buscaPersonaPorId(int idContrato) throws RemoteException, ContratacionException;
    public Persona buscaPersonaPorId(Usuario usuario, int idPersona)
        throws RemoteException, ContratacionException;

    /**
     * Returns a primitive boolean, so a failed check can surface only as an exception, never as a
     * null result.
     */
    public boolean busquedaPersonaEnListaNegra(Persona persona) throws RemoteException,
            ContratacionException;

    public ArrayList getAccionista(Integer idPersona) throws RemoteException, ContratacionException;

    public ArrayList getMiembroConsejo(Integer idPersona) throws RemoteException, ContratacionException;

    public String getPrincipalCiudad(Integer idPersona) throws RemoteException, ContratacionException;

    public ArrayList getPrincipalesFuncionarios(Integer idPersona) throws RemoteException, ContratacionException;

    public ArrayList getPrincipalesFuncionariosEdad(Integer idPersona) throws RemoteException, ContratacionException;

    public ArrayList getPrincipalesFuncionariosExperiencia(Integer idPersona) throws RemoteException, ContratacionException;

    public ArrayList getReferenciasBancarias(Integer idPersona) throws RemoteException, ContratacionException;

    public ArrayList getReferenciasComerciales(Integer idPersona) throws RemoteException, ContratacionException;

    public ArrayList getReferenciasPersonales(Integer idPersona) throws RemoteException, ContratacionException;

    public DatosNacimiento obenDatosPersonalesModificadosIxenet(int idPersona) throws RemoteException,
            ContratacionException;

    /**
     * The date range arrives as two Strings, so their format is an agreement between caller and
     * implementation rather than something the types enforce.
     */
    public ArrayList obtenActividadCuenta(Integer idPersona, Connection conexionXfer, Integer sucursal, String fechaInicial, String fechaFinal) throws RemoteException, ContratacionException;

    public ArrayList obtenBeneficiarios(Usuario usuario, String folioContrato)
        throws RemoteException, ContratacionException;

    public ArrayList obtenCotitulares(Usuario usuario, String contrato, Connection conexionXfer)
        throws RemoteException, ContratacionException;

    public Usuario obtenEmpleado(int idCajero) throws RemoteException, ContratacionException;

    public ArrayList obtenFirmantes(String contrato, String idFirma, Connection conexionXfer)
        throws RemoteException, ContratacionException;

    public Integer obtenIdPersona(Integer rim, Connection conexionXfer)
        throws RemoteException, ContratacionException;

    /**
     * Declares the broad Exception instead of ContratacionException, as do obtenSucursal and
     * obtenTipoFirma, so callers of these three methods must catch Exception.
     */
    public List obtenNombresTDAdicionales(String folioContrato)
        throws RemoteException, Exception;

    public String obtenParentesco(Integer idPersona, Integer idContrato) throws RemoteException, ContratacionException;

    public String obtenParticipacion(Integer idPersona, String folioContrato)
        throws RemoteException, ContratacionException;

    public Integer obtenRimTitular(String folioContrato, Connection conexionXfer)
        throws RemoteException, ContratacionException;

    public List obtenRimsPersona(Integer idPersona, Connection conexionXfer)
        throws RemoteException, ContratacionException;

    /**
     * Returns an untyped Object array; the interface gives no meaning to each position, so callers
     * must index it as the implementation fills it.
     */
    public Object[] obtenSucursal(Integer rimTitular) throws RemoteException, Exception;

    public String obtenTipoFirma(Integer idPersona, String sectionId) throws RemoteException, Exception;

    public String obtenerAcreditaIdentificacion(Integer idPersona)
            throws RemoteException, ContratacionException;

    public String obtenerComprovanteDomicilio(Integer idPersona)
            throws RemoteException, ContratacionException;

    public ComplementoParte1 obtenerDatosParte1(Integer idPersona)
            throws RemoteException, ContratacionException;


    public String obtenerDocumentoAcreditaRFC(Integer idPersona)
            throws RemoteException, ContratacionException;

    /**
     * Returns a primitive int, so the result can never be null.
     */
    public int obtenerIdPaisDePersona(int idPersona)throws RemoteException, ContratacionException;

    public String obtenerIdRol(int cuenta, String contrato)
            throws RemoteException, ContratacionException;

    public String obtenerPrimerApoderado(Integer rim) throws RemoteException,
            ContratacionException;

    public ClienteBanco obtieneDatosClienteBanco(Persona persona) throws RemoteException,
            ContratacionException;
}
