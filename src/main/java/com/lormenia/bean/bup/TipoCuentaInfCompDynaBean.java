package com.lormenia.bean.bup;

import org.apache.commons.beanutils.WrapDynaBean;

/**
 * Acceso por nombre de propiedad a la informacion complementaria de un tipo de cuenta.
 */
public class TipoCuentaInfCompDynaBean extends WrapDynaBean {

	public TipoCuentaInfCompDynaBean(TipoCuentaInfComp cuentaInfComp) {
		super(cuentaInfComp);
	}

	/**
	 * Returns the wrapped object, not a copy; changes through either view hit the same instance.
	 */
	public TipoCuentaInfComp getInstance() {
		return (TipoCuentaInfComp) super.getInstance();
	}
}
