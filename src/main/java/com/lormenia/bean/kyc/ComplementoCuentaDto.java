package com.lormenia.bean.kyc;

import java.io.Serializable;

public class ComplementoCuentaDto implements Serializable {
}
