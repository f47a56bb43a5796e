package com.lormenia.bean.kyc;

import java.io.Serializable;

public class KycInfoDto implements Serializable {
}
