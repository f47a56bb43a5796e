package com.lormenia.bean.kyc;

import java.io.Serializable;

public class SociedadesAsociacionesDto implements Serializable {
}
