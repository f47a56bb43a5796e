-- The tables, columns and sequences that the beans' SQL names, in their plainest form.

create table fan_inventario (
  id_folio varchar2(10) primary key,
  status varchar2(20),
  id_persona number(10),
  id_usuario number(10),
  fecha_ult_mod date
);

create table fan_historico (
  id_folio varchar2(10),
  status varchar2(20),
  id_usuario number(10),
  fecha_ult_mod date
);

create table bup_persona (
  id_persona number(10) primary key,
  nip varchar2(20),
  rfc varchar2(13),
  tipo_persona varchar2(2),
  nombre_comercial varchar2(100),
  nombre_corto varchar2(100),
  id_pais number(10),
  id_sector number(10),
  id_actividad varchar2(10),
  fecha_alta date,
  manejo_impuestos varchar2(10),
  verifica_fe number(1),
  id_tipo_inversionista varchar2(10),
  actividad_giro varchar2(100),
  usuario_ult_mod varchar2(20),
  fecha_ult_mod date
);

create table bup_persona_fisica (
  id_persona number(10) primary key,
  titulo varchar2(20),
  nombre varchar2(100),
  paterno varchar2(100),
  materno varchar2(100),
  fecha_nacimiento date,
  sexo varchar2(1),
  curp varchar2(18),
  nss varchar2(11),
  es_vip varchar2(1),
  id_estado_civil varchar2(10),
  id_regimen_conyugal varchar2(10),
  id_tipo_forma_migra varchar2(10),
  no_forma_migra varchar2(20),
  id_tipo_identifica varchar2(10),
  no_identificacion varchar2(30),
  fecha_expide_ident date,
  lugar_nacimiento varchar2(60),
  en_mexico_desde number(4),
  clave_fea varchar2(30)
);

create table bup_persona_moral (
  id_persona number(10) primary key,
  razon_social varchar2(200),
  fecha_constitucion date,
  reg_pub_propiedad varchar2(60),
  no_acta_constitutiva varchar2(30),
  nombre_notario varchar2(100),
  no_notaria varchar2(10),
  plaza_notaria varchar2(60),
  id_grupo_empresarial number(10),
  es_grupo varchar2(1),
  opera_en_ixe varchar2(1)
);

create table bup_pais (
  id_pais number(10) primary key,
  descripcion varchar2(100),
  nacionalidad varchar2(100),
  id_nacionalidad varchar2(10),
  disponible_contratacion varchar2(1)
);

create table bup_sector_economico (
  id_sector number(10) primary key,
  descripcion varchar2(100),
  tipo_persona varchar2(2),
  sector_banxico varchar2(10),
  sector_cnbv varchar2(10)
);

create table bup_actividad_economica (
  id_actividad varchar2(10) primary key,
  descripcion varchar2(200),
  id_original varchar2(20)
);

create table bup_entidad_federativa (
  id_entidad_federativa number(10) primary key,
  abre_entidad_federativa varchar2(10),
  nombre_ent_federativa varchar2(60)
);

create table bup_estado_civil (
  id_estado_civil varchar2(10) primary key,
  descripcion varchar2(100)
);

create table bup_tipo_forma_migra (
  id_tipo_forma_migra varchar2(10) primary key,
  descripcion varchar2(100),
  disponible_contratacion varchar2(1)
);

create table bup_documento_tmp (
  id_tipo_documento varchar2(10),
  id_documento varchar2(10),
  descripcion varchar2(100),
  primary key (id_tipo_documento, id_documento),
  vigencia_unidad varchar2(10),
  vigencia_valor number(5),
  disponible_contratacion varchar2(1),
  requiere_imagen varchar2(1)
);

create table bup_persona_documento_tmp (
  id_persona number(10),
  id_tipo_documento varchar2(10),
  id_documento varchar2(10),
  numero_documento varchar2(30),
  fecha_expedicion_doc date,
  fecha_expiracion_doc date,
  fecha_ult_mod date,
  usuario_ult_mod varchar2(20)
);

create table bup_direccion (
  id_direccion number(10) primary key,
  id_persona number(10),
  id_tipo_direccion varchar2(10),
  calle_y_numero varchar2(100),
  numero_ext varchar2(10),
  numero_int varchar2(10),
  colonia varchar2(60),
  ciudad varchar2(60),
  delegacion_municipio varchar2(60),
  entidad_federativa varchar2(10),
  codigo_postal varchar2(5),
  entre_calles varchar2(100),
  id_pais number(10),
  es_fiscal varchar2(1),
  verificado_fe number(1),
  id_tipo_comprobante varchar2(10),
  fecha_expide_comp date,
  status varchar2(10),
  no_comprobante varchar2(30),
  fecha_status date,
  usuario_ult_mod varchar2(20),
  fecha_ult_mod date,
  id_tipo_documento varchar2(10),
  id_documento varchar2(10),
  coord_x number,
  coord_y number,
  rumbo varchar2(20)
);

create sequence bup_direccion_seq;

create table bup_tipo_comprobante (
  id_tipo_comprobante varchar2(10) primary key,
  descripcion varchar2(100),
  vigencia_unidad varchar2(10),
  vigencia_valor number(5)
);

create table bup_direccion_origen (
  id_direccion_origen number(10) primary key,
  id_direccion number(10),
  llave_origen varchar2(20),
  id_original varchar2(20),
  sistema_origen varchar2(10),
  status_origen varchar2(20),
  fecha_carga date,
  fuente varchar2(10)
);

create sequence bup_direccion_origen_seq;

create table bup_codigo_postal (
  codigo_postal varchar2(5),
  nombre_colonia varchar2(60),
  id_entidad_federativa number(10),
  id_municipio number(10)
);

create table bup_municipio (
  id_municipio number(10),
  id_entidad_federativa number(10),
  nombre_municipio varchar2(60)
);

create table bup_tipo_medio_contacto (
  id_tipo_medcon varchar2(10) primary key,
  descripcion varchar2(100),
  disponible_contratacion varchar2(1)
);

create table bup_medio_contacto (
  id_medio number(10) primary key,
  id_persona number(10),
  id_tipo_medcon varchar2(10),
  valor varchar2(100),
  medcon_fe varchar2(10),
  usuario_ult_mod varchar2(20),
  fecha_ult_mod date
);

create sequence bup_medio_contacto_seq;

create table bup_tipo_telefono (
  id_tipo_telefono varchar2(10) primary key,
  descripcion varchar2(100),
  requiere_adicional varchar2(1),
  etiqueta_adicional varchar2(60),
  disponible_contratacion varchar2(1)
);

create table bup_poblacion_cofetel (
  id_poblacion_cofetel number(10) primary key,
  descripcion varchar2(100)
);

create table bup_serie_cofetel (
  nir_serie varchar2(6),
  nir varchar2(5),
  serie varchar2(5),
  no_ini varchar2(4),
  no_fin varchar2(4),
  tipo_red varchar2(10),
  modalidad varchar2(10),
  razon_social varchar2(100),
  id_proveedor number(10),
  id_poblacion_cofetel number(10),
  id_estado_cofetel varchar2(10)
);

create table bup_telefono (
  id_telefono number(10) primary key,
  id_persona number(10),
  id_tipo_telefono varchar2(10),
  nir varchar2(5),
  numero_local varchar2(10),
  extension varchar2(10),
  id_proveedor number(10),
  id_poblacion_cofetel number(10),
  id_estado_cofetel varchar2(10),
  tipo_red varchar2(10),
  modalidad varchar2(10),
  status varchar2(10),
  fecha_status date,
  visible_en varchar2(10),
  usuario_ult_mod varchar2(20),
  fecha_ult_mod date
);

create sequence bup_telefono_seq;

create table bup_persona_rim (
  id_persona number(10),
  rim_no number(10),
  status varchar2(10),
  id_tipo_envio_edocta varchar2(10),
  id_direccion_edocta number(10)
);

create table bup_cuenta_contrato (
  no_cuenta varchar2(20) primary key,
  status varchar2(20),
  rim_no number(10),
  id_tipo_cuenta varchar2(10),
  cuenta_eje varchar2(20),
  id_sucursal number(10),
  fecha_apertura date,
  id_direccion_edocta number(10),
  status_doc varchar2(20),
  medio_informacion varchar2(20),
  regimen varchar2(20),
  disponible_internet varchar2(1),
  id_tipo_envio_edocta varchar2(10),
  status_origen varchar2(10),
  usuario_ult_mod varchar2(20),
  fecha_ult_mod date,
  fecha_cierre date,
  fecha_status date,
  edocta_fiscal varchar2(1)
);
-- An account's cards are reached by cuenta_eje and id_tipo_cuenta ('TDD10'), so the text
-- status_origen ('Active' on an opened account or a Credinet line on it) is compared with numbers
-- only on the card rows, as Oracle does through its index.
create index bup_cuenta_contrato_eje on bup_cuenta_contrato (cuenta_eje, id_tipo_cuenta);

create table bup_tipo_cuenta_contrato (
  id_tipo_cuenta varchar2(10) primary key,
  id_empresa number(10),
  id_tipo_origen varchar2(10),
  id_subtipo_origen varchar2(10),
  descripcion varchar2(100),
  es_eje varchar2(1),
  apertura_paquete varchar2(1),
  id_moneda number(5),
  tipo_persona_aplica varchar2(2),
  disponible_contratacion varchar2(1),
  maneja_tdd varchar2(1),
  maneja_chequera varchar2(1)
);

create table bup_rol (
  id_rol varchar2(10) primary key,
  descripcion varchar2(100),
  tipo_persona_aplica varchar2(2)
);

create table bup_persona_cuenta_rol (
  no_cuenta varchar2(20),
  id_persona number(10),
  id_rol varchar2(5),
  status varchar2(5),
  participacion number(3),
  tipo_firma varchar2(10),
  fecha_status date,
  usuario_ult_mod varchar2(20),
  fecha_ult_mod date
);

create table bup_persona_origen (
  id_persona number(10),
  llave_origen varchar2(20),
  rol_origen varchar2(10),
  sistema_origen varchar2(10),
  relacion_titular varchar2(20),
  id_persona_original number(10),
  status_origen varchar2(10),
  fecha_carga date,
  fuente varchar2(20)
);

create table bup_tarjeta (
  no_tarjeta varchar2(20) primary key,
  embozo varchar2(30),
  titular_adicional varchar2(1),
  formato varchar2(1),
  limite_disposicion number(10),
  id_tipo_tarjeta varchar2(6),
  fecha_expira date,
  fecha_activacion date,
  dia_corte number(2)
);

create table bup_tipo_relacion (
  id_tipo_relacion number(10) primary key,
  descripcion varchar2(100),
  rol_persona_1 varchar2(30),
  id_grupo_relacion number(10)
);

create table bup_instancia_relacion (
  id_instancia_relacion number(10) primary key,
  id_tipo_relacion number(10),
  id_persona_1 number(10),
  id_persona_2 number(10),
  status varchar2(5),
  usuario_ult_mod varchar2(20),
  fecha_ult_mod date
);

create table bup_instancia_atributo_rel (
  id_instancia_relacion number(10),
  id_atributo number(10),
  valor varchar2(100)
);

create table bup_persona_fisica_inf_mkt (
  id_persona number(10) primary key,
  datos_mercadeo varchar2(1),
  recibir_publicidad varchar2(1),
  fecha_ult_mod date,
  usuario_ult_mod varchar2(20)
);

create table bup_instrucciones_notif (
  id_notificacion varchar2(10) primary key,
  descripcion varchar2(100)
);

create table bup_persona_inst_notif (
  id_persona number(10),
  id_notificacion varchar2(10),
  fecha_ult_mod date,
  usuario_ult_mod varchar2(20)
);

create table bup_lista_negra (
  nombre varchar2(100),
  paterno varchar2(60),
  materno varchar2(60),
  id_layout varchar2(10)
);

create table bup_act_datos_nacimiento (
  id_datos_nacimiento number(10) primary key,
  id_persona number(10),
  estatus varchar2(20),
  fecha_nacimiento date,
  id_pais number(10),
  lugar_nacimiento varchar2(60)
);

create table bup_sucursal (
  id_sucursal number(10) primary key,
  id_original varchar2(10),
  nombre varchar2(100),
  id_empresa number(10),
  id_plaza number(10)
);

create table bup_empleado_ixe (
  id_persona number(10) primary key,
  puesto varchar2(60),
  id_original varchar2(20),
  clave_usuario varchar2(20),
  id_empresa number(10),
  status varchar2(20),
  usuario_ult_mod varchar2(20),
  fecha_ult_mod date
);

create table bup_ejecutivo_origen (
  id_persona number(10),
  sistema_origen varchar2(20),
  id_original varchar2(20),
  id_sucursal number(10),
  id_plaza number(10),
  status varchar2(20)
);

create table bup_sesion (
  id_sesion number(10) primary key,
  ticket varchar2(40),
  id_cliente number(10),
  id_usuario number(10),
  fecha date,
  comentario varchar2(500)
);

create table segu_usuario (
  id_usuario number(10) primary key,
  clave_usuario varchar2(20),
  id_persona number(10),
  tipo_usuario number(2)
);

create table segu_facultad (
  nombre varchar2(60) primary key,
  descripcion varchar2(100)
);

create table segu_log_fac (
  ticket varchar2(40),
  fecha date,
  facultad varchar2(60),
  id_persona number(10),
  id_usuario number(10)
);

create table segu_log_fac_cta (
  ticket varchar2(40),
  fecha date,
  facultad varchar2(60),
  id_persona number(10),
  no_cuenta varchar2(20),
  referencia varchar2(40),
  referencia2 varchar2(40),
  id_usuario number(10)
);

create table segu_usuario_ext_ad (
  id_usuario_ad number(10),
  id_usuario_padre number(10),
  sistema varchar2(20)
);

create table segu_perfil (
  id_perfil number(10) primary key,
  id_usuario number(10),
  sistema varchar2(20)
);

create table segu_rol (
  id_rol number(10) primary key,
  sistema varchar2(20),
  nombre varchar2(60)
);

create table segu_perfil_rol (
  id_perfil number(10),
  id_rol number(10),
  secuencia number(10)
);

create table segu_perfil_cuenta (
  id_perfil_cuenta number(10),
  id_perfil number(10),
  no_cuenta varchar2(20)
);

create table segu_coleccion_facultad (
  id_col number(10) primary key,
  fecha_alta date,
  id_usuario_alta number(10)
);

create sequence segu_coleccion_facultad_seq;

create table segu_asociacion_facultad (
  id_asociacion_facultad number(10) primary key,
  facultad varchar2(60),
  id_col number(10),
  opera_dias_inhabiles varchar2(1),
  tiene_restriccion_horario varchar2(1),
  fecha_alta date,
  id_usuario_alta number(10)
);

create sequence segu_asociacion_facultad_seq;

create table segu_asociac_facul_cuenta (
  id_asociacion_facultad number(10),
  tiene_limite_monto varchar2(1),
  limite_monto number(16,2),
  tipo_limite_monto number(5),
  num_dias number(5),
  id_aut_mancomunada number(10)
);

create table segu_lista_negra_cuenta (
  id_perfil number(10),
  no_cuenta varchar2(20)
);

create table bup_atributo_relacion (
  id_atributo number(10),
  id_tipo_relacion number(10),
  descripcion varchar2(100)
);

create table bup_tipo_direccion (
  id_tipo_direccion varchar2(10),
  descripcion varchar2(100),
  disponible_contratacion varchar2(1)
);

create table bup_origen_cuenta (
  id_origen_cuenta number(10),
  id_empresa number(10),
  id_original varchar2(10),
  descripcion varchar2(100)
);

create table bup_cuenta_ejecutivo (
  id_persona number(10),
  no_cuenta varchar2(20),
  id_tipo_ejecutivo varchar2(10),
  id_original varchar2(20),
  status varchar2(20),
  fecha_status date,
  usuario_ult_mod varchar2(20),
  fecha_ult_mod date
);

create table bup_plaza (
  id_plaza number(10),
  id_empresa number(10),
  id_original varchar2(10),
  nombre varchar2(100),
  gerente varchar2(100),
  id_sucursal_banco number(10)
);

create table bup_plaza_abm (
  id_plaza_abm varchar2(10)
);

create table bup_tipo_cta_cto_inf_comp (
  id_tipo_cuenta varchar2(10),
  id_campo varchar2(30),
  valor_inicial varchar2(100)
);

create table bup_tipo_envio_edocta (
  id_tipo_envio_edocta varchar2(10),
  descripcion varchar2(100),
  id_original varchar2(10),
  sistema_origen varchar2(10)
);

create table bup_tipo_retiro_tercero (
  id_tipo_retiro_tercero varchar2(10),
  descripcion varchar2(100)
);

create table bup_banco (
  id_banco number(10),
  nombre_corto varchar2(50),
  clave_banxico number(10),
  id_banco_as400 number(10)
);

create table bup_catalogo_origen (
  nombre_tabla varchar2(50),
  sistema_origen varchar2(10),
  id_equivalente varchar2(20),
  id_original varchar2(20)
);

create table bup_valor_equivalente (
  nombre_tabla varchar2(50),
  sistema_origen varchar2(10),
  valor_original varchar2(50),
  valor_equivalente varchar2(50)
);

create table bup_catalogo (
  id_catalogo number(10),
  id_cat_grupo number(10),
  id_cat_padre number(10),
  descripcion varchar2(100),
  estado varchar2(10)
);

create table bup_expediente_cuenta_contrato (
  no_cuenta varchar2(20),
  id_documento varchar2(10),
  status varchar2(20),
  id_tipo_documento varchar2(10),
  fecha_ult_mod date,
  usuario_ult_mod varchar2(20)
);

create table bup_param_contratacion (
  id_tipo_parametro number(10),
  status varchar2(20),
  aviso varchar2(1),
  aclaracion varchar2(1),
  vigencia_pre number(5),
  vigencia_post number(5)
);

create table bup_aviso (
  id_aviso number(10) primary key,
  id_persona number(10),
  id_tipo_aviso number(10),
  fecha_alta date,
  fecha_evento date,
  descripcion varchar2(200),
  status varchar2(20),
  fecha_status date
);

create table bup_aclaracion (
  id_aclaracion number(10) primary key,
  id_persona number(10),
  id_tipo_aclaracion number(10),
  fecha_alta date,
  fecha_evento date,
  descripcion varchar2(200),
  status varchar2(20),
  fecha_status date
);

create table bup_origen_contrato (
  id_persona number(10),
  id_sucursal number(10),
  no_cuenta varchar2(20),
  fecha_ult_mod date,
  usuario_ult_mod varchar2(20)
);

create table bup_cuenta_eje (
  no_cuenta varchar2(20),
  clabe varchar2(18),
  maneja_chequera_protegida varchar2(1),
  instruccion_firmas varchar2(500)
);

create table bup_registro_firma (
  no_cuenta varchar2(20),
  no_tarjeta_firma number(5),
  firmante1 varchar2(200),
  tipo_firma1 varchar2(10),
  firmante2 varchar2(200),
  tipo_firma2 varchar2(10),
  firmante3 varchar2(200),
  tipo_firma3 varchar2(10),
  firmante4 varchar2(200),
  tipo_firma4 varchar2(10),
  firmante5 varchar2(200),
  tipo_firma5 varchar2(10),
  firmante6 varchar2(200),
  tipo_firma6 varchar2(10)
);

create table bup_check_list (
  id_empresa number(10),
  id_rol varchar2(5),
  id_institucion varchar2(20),
  opcional_obligatorio varchar2(10),
  tipo_persona varchar2(3),
  id_tipo_documento varchar2(10),
  id_producto varchar2(10),
  expediente_aplica varchar2(2),
  status varchar2(10)
);

create table bup_tipo_documento (
  id_tipo_documento varchar2(10),
  descripcion varchar2(100)
);

create table bup_expediente_persona (
  id_rol varchar2(5),
  id_persona number(10),
  no_cuenta varchar2(20),
  id_tipo_documento varchar2(10),
  id_documento varchar2(10),
  status varchar2(10),
  fecha_ult_mod date,
  usuario_ult_mod varchar2(20)
);

create table bup_expediente_persona_dir (
  no_cuenta varchar2(20),
  id_direccion number(10),
  status varchar2(10),
  fecha_ult_mod date,
  usuario_ult_mod varchar2(20)
);

create table bup_cta_cto_inf_comp (
  no_cuenta varchar2(20),
  id_tipo_retiro_tercero varchar2(10),
  is_deposito_referenciado number(1),
  is_digito_verificador number(1),
  is_chequera_protegida number(1),
  tasa_referencia number(10,4),
  terminos_retiro varchar2(200),
  fecha_ult_mod date,
  usuario_ult_mod varchar2(20)
);

create table bup_expediente (
  no_cuenta varchar2(20),
  fecha_captura date,
  fecha_vencimiento date,
  status varchar2(20)
);

create table bup_producto (
  id_producto varchar2(10)
);

create table bup_tipo_cuenta_producto (
  id_producto varchar2(10),
  id_tipo_cuenta varchar2(10)
);

create table bup_actividad_institucion (
  id_actividad varchar2(10),
  id_institucion varchar2(20)
);

create sequence bup_persona_seq;


create table bup_persona_referencia (
  id_persona number(10) primary key,
  id_persona_ant number(10),
  clave_referencia varchar2(20),
  status varchar2(10),
  usuario_ult_mod varchar2(20),
  fecha_ult_mod date
);

create table bup_cuenta_abono (
  cuenta_abono varchar2(20),
  titular_abono varchar2(200),
  cuenta_retiro varchar2(20),
  id_banco number(10),
  sucursal_cta_abono varchar2(20),
  tipo_cuenta_abono varchar2(10),
  folio_phoenix number(10),
  fecha_registro date
);

create sequence bup_instancia_relacion_seq;


create table kyc_info (
  id_persona number(10) primary key,
  es_ppe varchar2(1),
  id_cargo number(10),
  dependencia varchar2(100),
  fecha_inicio_cargo date,
  fecha_fin_cargo date,
  usuario_ult_mod varchar2(20),
  fecha_ult_mod date
);

create table kyc_familiar (
  id_instancia_relacion number(10) primary key,
  id_persona number(10),
  id_cargo number(10),
  dependencia varchar2(100),
  fecha_inicio_cargo date,
  fecha_fin_cargo date,
  usuario_ult_mod varchar2(20),
  fecha_ult_mod date
);

create table kyc_sociedad (
  id_instancia_relacion number(10) primary key,
  id_persona number(10),
  porcentaje_participacion number(5,2),
  usuario_ult_mod varchar2(20),
  fecha_ult_mod date
);

create sequence kyc_proveedor_seq;


create table kyc_proveedor (
  id_proveedor number(10) primary key,
  id_persona number(10),
  nombre varchar2(100),
  id_pais number(10),
  porcentaje_compras number(5,2),
  usuario_ult_mod varchar2(20),
  fecha_ult_mod date
);

create sequence kyc_complemento_seq;


create table kyc_complemento (
  id_complemento number(10) primary key,
  no_cuenta varchar2(20),
  id_tipo_monto_depositos number(10),
  no_depositos number(5),
  id_tipo_monto_retiros number(10),
  no_retiros number(5),
  nombre_empresa varchar2(100),
  giro varchar2(100),
  id_categoria_empresa number(10),
  no_empleados number(10),
  usuario_alta varchar2(20),
  fecha_alta date
);

create table kyc_complemento_cliente (
  id_persona number(10),
  id_complemento number(10),
  usuario_alta varchar2(20),
  fecha_alta date
);

create table kyc_complemento_uso (
  id_complemento number(10),
  id_tipo_uso_cuenta number(10)
);

create table kyc_complemento_procedencia (
  id_complemento number(10),
  id_tipo_procedencia number(10)
);

create table kyc_complemento_servicio (
  id_complemento number(10),
  id_tipo_otro_servicio number(10)
);

create table kyc_tipo_uso_cuenta (
  id_tipo_uso_cuenta number(10) primary key,
  id_cuestionario number(5),
  descripcion varchar2(100)
);

create table kyc_tipo_procedencia (
  id_tipo_procedencia number(10) primary key,
  id_cuestionario number(5),
  descripcion varchar2(100)
);

create table kyc_tipo_otro_servicio (
  id_tipo_otro_servicio number(10) primary key,
  id_cuestionario number(5),
  descripcion varchar2(100)
);

create table kyc_producto_servicio (
  id_producto_servicio number(10) primary key,
  id_cuestionario number(5),
  descripcion varchar2(100)
);

create table kyc_monto (
  id_monto number(10) primary key,
  id_cuestionario number(5),
  descripcion varchar2(100)
);

create table kyc_tipo_monto (
  id_tipo_monto number(10) primary key,
  id_monto number(10),
  id_cuestionario number(5),
  descripcion varchar2(100)
);

create table kyc_tipo_cargo (
  id_tipo_cargo number(10) primary key,
  id_nivel number(5),
  id_cuestionario number(5),
  descripcion varchar2(100)
);

create table kyc_cargo (
  id_cargo number(10) primary key,
  id_tipo_cargo number(10),
  id_cuestionario number(5),
  descripcion varchar2(100)
);

create table kyc_tipo_categoria_empresa (
  id_categoria number(10) primary key,
  id_cuestionario number(5),
  descripcion varchar2(100)
);

create table cuestionario_cat_respuesta (
  id_respuesta number(10) primary key,
  id_empresa number(10),
  id_pregunta number(10),
  descripcion varchar2(200),
  puntos number(5)
);

create table cuestionario_cat_perfil (
  id_perfil number(10) primary key,
  id_empresa number(10),
  descripcion varchar2(100),
  puntos_minimo number(5),
  puntos_maximo number(5)
);

create table cuestionario (
  id_cuestionario number(12) primary key,
  id_empresa number(10),
  id_cliente varchar2(20),
  tipo_cliente varchar2(2),
  precaptura varchar2(1),
  id_contrato number(12),
  fecha date
);

create table cuestionario_respuesta (
  id_cuestionario number(12),
  id_respuesta number(10)
);

create sequence cuestionario_seq;

create table bup_cuenta_saldo_cero (
  no_cuenta_cheques varchar2(20),
  no_contrato_ope varchar2(20)
);

create table bup_contrato_operadora (
  no_cuenta varchar2(20),
  id_discrecion varchar2(10),
  usuario_crea varchar2(20),
  fecha_creacion date
);

create table bup_contrato_sica (
  no_cuenta varchar2(20),
  monto_operaciones_mes number(15,2),
  numero_operaciones_mes number(10),
  recurrente varchar2(1),
  saldo_deudor number(15,2),
  numero_excepciones_doc number(10),
  porcentaje_comision number(5,2)
);

create table bup_dep_ref_charge_code (
  id_charge_code number(10),
  descripcion varchar2(100),
  monto_comision number(12,2)
);

create table bup_dep_ref_producto (
  id_producto number(10),
  descripcion varchar2(100),
  id_charge_code number(10)
);

create sequence bup_dep_ref_producto_seq;


create table bup_dep_ref_proveedor (
  id_proveedor number(10),
  nombre varchar2(100)
);

create table bup_deposito_referenciado (
  id_deposito_ref number(10),
  no_cuenta varchar2(20),
  referencia varchar2(40),
  id_producto number(10),
  id_proveedor number(10),
  fecha_alta date
);

create sequence bup_deposito_referenciado_seq;


create table bup_dep_ref_prerregistro (
  id_prerregistro number(10),
  id_persona number(10),
  referencia varchar2(40),
  id_producto number(10),
  id_proveedor number(10),
  fecha_alta date
);

create sequence bup_dep_ref_prerregistro_seq;

create table bup_renovacion_credinet (
  id_linea varchar2(20),
  id_persona number(10),
  id_tipo_cuenta varchar2(10),
  fecha_renovacion date,
  status varchar2(1),
  id_linea_nueva varchar2(20),
  fecha_status date,
  usuario_ult_mod varchar2(20),
  fecha_ult_mod date
);

create table dm_proveedor_servicios (
  id_proveedor number(12) primary key,
  id_persona number(10),
  no_cuenta varchar2(20),
  id_rol varchar2(5),
  status varchar2(10),
  buzon varchar2(20),
  fecha_alta date,
  usuario_alta number(10),
  fecha_ult_mod date,
  usuario_ult_mod number(10)
);

create sequence seq_id_proveedor;


create table dm_cat_parametros_operacion (
  tipo_parametro varchar2(10),
  id_parametro varchar2(30),
  valor varchar2(200)
);

create table bup_contrato_operadora_disp (
  no_cuenta varchar2(20),
  status varchar2(10)
);

create table bup_contrato_cb (
  no_cuenta varchar2(20),
  id_discrecion varchar2(10)
);
