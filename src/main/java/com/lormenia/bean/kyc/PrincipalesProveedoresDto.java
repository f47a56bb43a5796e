package com.lormenia.bean.kyc;

import java.io.Serializable;

public class PrincipalesProveedoresDto implements Serializable {
}
