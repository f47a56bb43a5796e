/*
 * Declares a serializable type with no fields and no methods, so its instances carry no data.
 */
package com.lormenia.bean.credinet;

import java.io.Serializable;

public class BKCVenceAntesLineaCreditoDto implements Serializable {
}
