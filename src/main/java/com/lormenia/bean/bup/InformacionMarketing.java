package com.lormenia.bean.bup;

import java.io.Serializable;

public class InformacionMarketing implements Serializable {
}
