/*
 * Declares, with no implementation, the remote EJB interface of the Phoenix query session, which
 * callers reach through an EJBObject. Every method declares PHXConsultasExcepcion besides the
 * RemoteException of a remote call. Several methods answer raw List, ArrayList or LinkedHashMap,
 * so callers must cast what they read from them. PHX_asignaCuenta, PHX_asignaTipoChequera and
 * PHX_altaCuentaTd also take a java.sql.Connection argument.
 */
package com.lormenia.ods.conector.phoenix;

import com.lormenia.bean.contratacion.AccountDto;
import com.lormenia.bean.contratacion.ActualizaDireccionOasisDto;
import com.lormenia.bean.contratacion.AltaCuentaTdDto;
import com.lormenia.bean.contratacion.AsignaCuentaDto;
import com.lormenia.bean.contratacion.CambiaProductoDto;
import com.lormenia.bean.contratacion.DireccionDto;
import com.lormenia.bean.contratacion.FondoBitacoraDto;
import com.lormenia.bean.contratacion.InformacionBancoCuenta;
import com.lormenia.bean.contratacion.NombreTarjetaOasisDto;
import com.lormenia.bean.contratacion.ObtainPostingDefDto;
import com.lormenia.bean.contratacion.RegisterCustomerDto;
import com.lormenia.bean.credinet.BKCDetalleLineaCreditoPCDto;
import com.lormenia.bean.credinet.BKCReduceLineaCredinetDto;
import com.lormenia.bean.credinet.BKCRegistraLineaCreditoPCDto;
import com.lormenia.bean.credinet.BKCRenuevaCredinetDto;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import javax.ejb.EJBObject;

/** Stands in for the remote interface of Phoenix's query session (Phoenix is the core banking system, not part of this project). */
public interface PHXConsultasSession extends EJBObject {

	Double obtenInteresesAcumCuenta(AccountDto cuenta) throws PHXConsultasExcepcion, RemoteException;

	ObtainPostingDefDto obtienePostingDef(ObtainPostingDefDto definicion) throws PHXConsultasExcepcion, RemoteException;

	List obtenMovimientosProgramados(FondoBitacoraDto filtro) throws PHXConsultasExcepcion, RemoteException;

	InformacionBancoCuenta obtieneInformacionBancoCuenta(String noCuenta) throws PHXConsultasExcepcion, RemoteException;

	List obtieneCuentasDisponibles(String acctType, Integer classCode, Integer branchNo)
			throws PHXConsultasExcepcion, RemoteException;

	Boolean consultaIxeCuentaPremium(String noCuenta) throws PHXConsultasExcepcion, RemoteException;

	void depuraIxeCuentaPremium(String noCuenta) throws PHXConsultasExcepcion, RemoteException;

	String obtieneSbin(Integer classCode, String acctType) throws PHXConsultasExcepcion, RemoteException;

	Date IST_obtieneExpiryDate(String pan) throws PHXConsultasExcepcion, RemoteException;

	NombreTarjetaOasisDto IST_obtieneNombreTarjetaOasis(String pan) throws PHXConsultasExcepcion, RemoteException;

	AsignaCuentaDto PHX_asignaCuenta(AsignaCuentaDto asignacion, Connection conexion)
			throws PHXConsultasExcepcion, RemoteException;

	void PHX_asignaTipoChequera(AsignaCuentaDto asignacion, Connection conexion)
			throws PHXConsultasExcepcion, RemoteException;

	AltaCuentaTdDto PHX_altaCuentaTd(AltaCuentaTdDto alta, Connection conexion)
			throws PHXConsultasExcepcion, RemoteException;

	CambiaProductoDto PHX_cambiaProducto(CambiaProductoDto cambio) throws PHXConsultasExcepcion, RemoteException;

	CambiaProductoDto PHX_reclasificaCuentaPuenteSC(CambiaProductoDto cambio, String tieneTarjeta)
			throws PHXConsultasExcepcion, RemoteException;

	DireccionDto PHX_obtieneDireccionPermanente(Integer rimNo) throws PHXConsultasExcepcion, RemoteException;

	String PHX_obtieneNombreCliente(Integer rimNo) throws PHXConsultasExcepcion, RemoteException;

	String PHX_obtieneNombreUsuario(Integer emplId) throws PHXConsultasExcepcion, RemoteException;

	int PHX_obtieneMaxAddrId(Integer rimNo) throws PHXConsultasExcepcion, RemoteException;

	ArrayList PHX_obtieneEdoctasPorCuenta(String noCuenta) throws PHXConsultasExcepcion, RemoteException;

	boolean PHX_sePuedeBorrarDireccion(String rimNo, String addrId) throws PHXConsultasExcepcion, RemoteException;

	int actualizaDireccionOasis(ActualizaDireccionOasisDto direccion) throws PHXConsultasExcepcion, RemoteException;

	Integer PHX_evaluaCrediNet(String noCuenta) throws PHXConsultasExcepcion, RemoteException;

	RegisterCustomerDto PHX_obtieneFolioCuestionarioIdentidad(Integer rimNo) throws PHXConsultasExcepcion, RemoteException;

	LinkedHashMap PHX_obtieneCatTipoTasa(Integer idMoneda) throws PHXConsultasExcepcion, RemoteException;

	ArrayList BKC_obtieneCuentasCont(Integer nivel, Integer cuentaSup) throws PHXConsultasExcepcion, RemoteException;

	LinkedHashMap BKCObtienePlazosReduccionCN() throws PHXConsultasExcepcion, RemoteException;

	BKCRegistraLineaCreditoPCDto BKCRegistraLineaCredito(BKCRegistraLineaCreditoPCDto linea)
			throws PHXConsultasExcepcion, RemoteException;

	BKCDetalleLineaCreditoPCDto BKCConsultaDetalleLC(Integer idLinea, Date fecha)
			throws PHXConsultasExcepcion, RemoteException;

	BKCReduceLineaCredinetDto BKCConsultaReduccionCredinet(Integer idLinea) throws PHXConsultasExcepcion, RemoteException;

	BKCRenuevaCredinetDto BKCConsultaEstatusRenovacionCN(Integer idLinea, String status)
			throws PHXConsultasExcepcion, RemoteException;

	BKCRenuevaCredinetDto BKCConsultaDetalleRenovacionCN(Integer idLinea, String status)
			throws PHXConsultasExcepcion, RemoteException;

	BKCRenuevaCredinetDto BKCConsultaInicialRenovacionCN(Integer idLinea) throws PHXConsultasExcepcion, RemoteException;

	BKCRenuevaCredinetDto BKCInsertaRenovacionCN(BKCRenuevaCredinetDto renovacion)
			throws PHXConsultasExcepcion, RemoteException;

	BKCRenuevaCredinetDto BKCModificaRenovacionCN(BKCRenuevaCredinetDto renovacion)
			throws PHXConsultasExcepcion, RemoteException;

	BKCRenuevaCredinetDto BKCEliminaRenovacionCN(BKCRenuevaCredinetDto renovacion)
			throws PHXConsultasExcepcion, RemoteException;
}
