package com.lormenia.bean.operadora;

import java.io.Serializable;

public class ReporteGeneral implements Serializable {
}
