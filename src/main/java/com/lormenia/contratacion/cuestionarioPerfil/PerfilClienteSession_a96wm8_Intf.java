/*
 * Declares what the container calls on a PerfilClienteSession bean instance: the EJB lifecycle
 * callbacks and the business operations. PerfilClienteSession_a96wm8_HomeImpl looks up ejbCreate
 * on this interface by reflection when it loads.
 */
package com.lormenia.contratacion.cuestionarioPerfil;

import com.lormenia.bean.cuestionarioPerfil.DatosCuestionarioPrecapturaVO;
import com.lormenia.bean.cuestionarioPerfil.PerfilClienteDTO;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the container lifecycle callbacks plus the twelve business methods of the
 * remote interface.
 */
public interface PerfilClienteSession_a96wm8_Intf extends WLEnterpriseBean {
    /**
     * Must keep this exact name and no parameters. The home's static initializer looks it up that
     * way and fails with an AssertionError if the signature changes.
     */
    void ejbCreate();

    void ejbActivate();

    void ejbPassivate();

    void ejbRemove();

    void setSessionContext(SessionContext sessionContext);

    /**
     * Every business method declares throws Exception, so an implementation may raise any checked
     * exception from these calls.
     */
    long obtenerSigNumSecuencia() throws Exception;

    DatosCuestionarioPrecapturaVO obtenerDatosCuestionario(long l) throws Exception;

    boolean existeCuenta(int i, String s) throws Exception;

    List obtenerCuestionarios(int i) throws Exception;

    PerfilClienteDTO obtenerPerfil(String s, String s1) throws Exception;

    boolean contratoVinculado(long l) throws Exception;

    void insertarRespuestasPrecaptura(long l, List list, DatosCuestionarioPrecapturaVO datos) throws Exception;

    int obtenerIdEmpresa(int i) throws Exception;

    void insertarRespuestas(long l, List list, DatosCuestionarioPrecapturaVO datos) throws Exception;

    boolean perteneceCuenta(int i, int j, String s, String s1) throws Exception;

    ArrayList obtenerRespuestasCuestionario(long l) throws Exception;

    void vincularContrato(long l, long l1, List list, DatosCuestionarioPrecapturaVO datos) throws Exception;
}
