/*
 * Adds no fields or methods; it gives ClienteBanco a distinct PM type that callers can test with
 * instanceof.
 */
package com.lormenia.bean.banco;

import java.io.Serializable;

public class ClienteBancoPM extends ClienteBanco {

}
