package com.lormenia.mw.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Producto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Contiene la lógica para la consulta de informacion de contratos de Bancos
 */

public class ConsultasContratacionBancoSessionBean extends GenericSessionBean implements SessionBean, ConsultasContratacionBancoSessionBean_jg0yi8_Intf {
	/**
	 * No state is prepared at creation, so each business method does its own JNDI lookup and
	 * create() on every call.
	 */
	public void ejbCreate() {
	}
	/**
	 * One static logger under the "moc" category, shared by all instances.
	 */
	protected static Log log = LogFactory.getLog("moc");
	
	
	/**
	 * Metodo para obtener las cuental de paquete relacionadas a un cliente previamente asignadas
	 * a operaciones de paquete. 
	 * @return List, lista con las cuentas que se encuentran asignadas a un cliente
	 * @param cproducto producto que trae informacion de la cuenta de PHX.
	 * @param usuario usuario que trae la informacion de PHX. 
	 */
	public List obtenCuentasPaquete(Producto cproducto, Usuario usuario) throws ContratacionException {
		List alCuentas = null; 
		
		try {
			InitialContext initial = new InitialContext();
			// The JNDI name must match the deployed Phoenix home. If it is absent, NamingException
			// is raised and becomes a ContratacionException.
			PHXConsultasSessionHome phxConsultasHome = (PHXConsultasSessionHome)initial.lookup("ejb.PHXConsultasSessionRemoteHome");
			PHXConsultasSession phxConBean = phxConsultasHome.create();
			// Both ids are boxed as Integer. The branch id is taken from usuario for the "PHO"
			// origin, so usuario and cproducto must not be null.
			alCuentas = phxConBean.obtieneCuentasDisponibles(
				cproducto.getIdTipoOrigen(),
				new Integer(cproducto.getIdSubTipoOrigen()),
				new Integer(usuario.getIdSucursalOrig("PHO"))
			);
			return alCuentas;
		}
		catch (NamingException ne) {
			// All four failure types become ContratacionException with only the message text. The
			// original exception is not attached as a cause.
			throw new ContratacionException("No se pudo obtener la lista de cuentas de paquete [" + ne.getMessage()+"]");
		}
		catch (RemoteException re) {
			throw new ContratacionException("No se pudo obtener la lista de cuentas de paquete [" + re.getMessage()+"]");
		}
		catch (CreateException ce) {
			throw new ContratacionException("No se pudo obtener la lista de cuentas de paquete [" + ce.getMessage()+"]");
		}
		catch(PHXConsultasExcepcion ce) {
			throw new ContratacionException("No se pudo obtener la lista de cuentas de paquete [" + ce.getMessage()+"]");
		}
	}
	
	/**
	 * Metodo para verificar si una cuenta de phoenix se encuentra indicado como cuenta Premium
	 * 
	 * @return Boolean, TRUE si existe FALSE si no existe
	 * @param cuentaC cuenta a verificar
	 */
	public Boolean existeCuentaPremiumPhx(CuentaContrato cuentaC) throws  ContratacionException {	
		
		try {
			InitialContext initial = new InitialContext();
			PHXConsultasSessionHome phxConsultasHome = (PHXConsultasSessionHome)initial.lookup("ejb.PHXConsultasSessionRemoteHome");
			PHXConsultasSession phxConBean = phxConsultasHome.create();
			// cuentaC must not be null; only its getEje() value is sent to Phoenix.
			Boolean existeCuenta = phxConBean.consultaIxeCuentaPremium(cuentaC.getEje());
			return existeCuenta;
		}
		catch (NamingException ne) {
			// The debug line names only the exception type; the detail goes into the thrown
			// ContratacionException.
			log.debug("NamingException existeCuentaPremium ");
			throw new ContratacionException("No se pudo consultar la cuenta  [" + ne.getMessage()+"]");	
		}
		catch (RemoteException re) {
			log.debug("RemoteException existeCuentaPremium ");
			throw new ContratacionException("No se pudo consultar la cuenta  [" + re.getMessage()+"]");
		}
		catch (CreateException ce) {
			log.debug("CreateException existeCuentaPremium ");
			throw new ContratacionException("No se pudo consultar la cuenta [" + ce.getMessage()+"]");
		}
		catch(PHXConsultasExcepcion ce) {
			log.debug("PHXConsultasExcepcion existeCuentaPremium ");
			throw new ContratacionException("No se pudo consultar la cuenta  [" + ce.getMessage()+"]");
		}
	}
}
