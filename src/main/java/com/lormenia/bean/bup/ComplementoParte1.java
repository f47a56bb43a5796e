/*
 * Declares a serializable type with no fields, methods or constructors of its own.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class ComplementoParte1 implements Serializable {
}
