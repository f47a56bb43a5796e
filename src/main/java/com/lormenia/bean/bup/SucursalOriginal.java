package com.lormenia.bean.bup;

import java.io.Serializable;

public class SucursalOriginal implements Serializable {
}
