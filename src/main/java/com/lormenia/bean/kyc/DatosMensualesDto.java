package com.lormenia.bean.kyc;

import java.io.Serializable;

public class DatosMensualesDto implements Serializable {
}
