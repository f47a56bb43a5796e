package com.lormenia.bean.contratacion;

import java.io.Serializable;

public class RegisterProductoDto implements Serializable {
}
