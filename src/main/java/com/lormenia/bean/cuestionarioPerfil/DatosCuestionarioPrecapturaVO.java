package com.lormenia.bean.cuestionarioPerfil;

import java.io.Serializable;

public class DatosCuestionarioPrecapturaVO implements Serializable {
}
