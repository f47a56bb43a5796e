package com.lormenia.bean.cuestionarioPerfil;

import java.io.Serializable;

public class PerfilClienteDTO implements Serializable {
}
