/*
 * Lists what the security bean class implements: the five container callbacks and the twelve
 * business methods of ServiciosSeguridadSession, with the same parameter types and without
 * RemoteException. Parameters are matched by position with the remote interface, which gives the
 * meaningful names. For example, str, str2 and str3 in agregaRolCredinet are cuenta, cuentaEje and
 * idUsuario there.
 */
package com.lormenia.contratacion.seguridad;

import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.contratacion.ContratacionException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the container lifecycle callbacks plus the twelve business methods of the
 * remote interface, with the bean's own exceptions.
 */
public interface ServiciosSeguridadSession_whb45s_Intf extends WLEnterpriseBean {
    /**
     * Must stay public and parameterless: the home's static block finds it by reflection and
     * throws AssertionError otherwise.
     */
    void ejbCreate() throws CreateException;

    void ejbActivate();

    void ejbPassivate();

    void ejbRemove();

    void setSessionContext(SessionContext sessionContext);

    void agregaRolCredinet(Persona persona, ArrayList arrayList, String str, String str2, String str3, Connection connection) throws ContratacionException;

    /**
     * In the remote form, str is the account and num is idUsuario; idUsuario is an Integer here
     * but a String in agregaRolCredinet.
     */
    Integer agregaFacultadesCredinet(HashMap hashMap, String str, Integer num, Connection connection) throws ContratacionException;

    Integer agregaRolPerfil(Integer num, Integer num2, Connection connection) throws ContratacionException;

    void eliminaRelacionEnListaNegra(RelacionCuentaPersona relacionCuentaPersona, Connection connection) throws ContratacionException;

    /**
     * z is the remote interface's marcoDisponible.
     */
    void marcaDisponibleIxeNetExistentes(boolean z, CuentaContrato cuentaContrato) throws ContratacionException;

    void marcaDisponibleIxeNetNuevas(boolean z, CuentaContrato cuentaContrato) throws ContratacionException;

    void marcaRelacionesEnListaNegra(RelacionCuentaPersona relacionCuentaPersona, Connection connection) throws ContratacionException;

    void marcaRelacionesEnListaNegra(ArrayList arrayList) throws ContratacionException;

    ArrayList obtenPerfilesCuentaPersona(Persona persona, String str, String str2, Connection connection) throws ContratacionException;

    ArrayList verificaFacultadesCuentasPropiasSistema(Persona persona, String str, String str2, Connection connection) throws ContratacionException;

    ArrayList verificaFacultadesUsuarios(Persona persona, String str, String str2, String str3, Connection connection) throws ContratacionException;

    boolean verificaUsuarioIxenet(Persona persona, String str) throws ContratacionException;
}
