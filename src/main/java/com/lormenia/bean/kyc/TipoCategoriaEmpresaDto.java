package com.lormenia.bean.kyc;

import java.io.Serializable;

public class TipoCategoriaEmpresaDto implements Serializable {
}
