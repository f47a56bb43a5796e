package com.lormenia.bean.bup;

import java.io.Serializable;

public class OrigenCliente implements Serializable {
}
