/*
 * Declares the methods a container-managed implementation of the report-query bean must offer: the
 * session lifecycle callbacks and four queries keyed by branch or promoter id, each of which can
 * fail with ContratacionException.
 */
package com.lormenia.mw.contratacion.banco;

import com.lormenia.contratacion.ContratacionException;

import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface ConsultaReportesBancoSessionBean_hnbj78_Intf
	extends
		WLEnterpriseBean
{

	void setSessionContext(SessionContext ctx);

	void ejbCreate() throws CreateException;

	void ejbRemove();

	void ejbActivate() throws EJBException;

	void ejbPassivate();

	List obtenerInformacionContratosPorSucursal(int idSucursal)
			throws ContratacionException;

	List datosPromotor(int idPromotor) throws ContratacionException;

	boolean estatusDocumentacion(int idSucursal,String tipoDocumento,String estatus) throws ContratacionException;
	
	String descripcionSucursal(int idSucursal) throws ContratacionException;
	
}
