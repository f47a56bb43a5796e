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
  nombre_corto varchar2(100)
);

create table bup_rol (
  id_rol varchar2(10),
  descripcion varchar2(100),
  tipo_persona_aplica varchar2(2)
);

create table bup_tipo_relacion (
  id_tipo_relacion number(10),
  descripcion varchar2(100)
);

create table bup_atributo_relacion (
  id_atributo number(10),
  id_tipo_relacion number(10),
  descripcion varchar2(100)
);

create table bup_pais (
  id_pais number(10),
  idpais number(10),
  id_nacionalidad varchar2(10),
  descripcion varchar2(100),
  nacionalidad varchar2(100),
  disponible_contratacion varchar2(1)
);

create table bup_estado_civil (
  id_estado_civil varchar2(10),
  descripcion varchar2(100)
);

create table bup_sector_economico (
  id_sector number(10),
  descripcion varchar2(100),
  tipo_persona varchar2(2),
  sector_banxico varchar2(10),
  sector_cnbv varchar2(10)
);

create table bup_actividad_economica (
  id_actividad varchar2(10),
  id_original varchar2(20),
  descripcion varchar2(200)
);

create table bup_documento_tmp (
  id_documento varchar2(10),
  id_tipo_documento varchar2(10),
  descripcion varchar2(100),
  vigencia_unidad varchar2(10),
  vigencia_valor number(5),
  disponible_contratacion varchar2(1)
);

create table bup_tipo_forma_migra (
  id_tipo_forma_migra varchar2(10),
  descripcion varchar2(100),
  disponible_contratacion varchar2(1)
);

create table bup_tipo_direccion (
  id_tipo_direccion varchar2(10),
  descripcion varchar2(100),
  disponible_contratacion varchar2(1)
);

create table bup_instrucciones_notif (
  id_notificacion varchar2(10),
  descripcion varchar2(100)
);

create table bup_persona_moral (
  id_persona number(10),
  razon_social varchar2(200),
  es_grupo varchar2(1)
);

create table bup_persona_fisica (
  id_persona number(10),
  nombre varchar2(100),
  paterno varchar2(100),
  materno varchar2(100)
);

create table bup_empleado_ixe (
  id_persona number(10),
  id_empresa number(10),
  status varchar2(20)
);

create table bup_origen_cuenta (
  id_origen_cuenta number(10),
  id_empresa number(10),
  id_original varchar2(10),
  descripcion varchar2(100)
);

create table bup_cuenta_contrato (
  no_cuenta varchar2(20),
  id_tipo_cuenta varchar2(10),
  status varchar2(20),
  id_sucursal number(10),
  fecha_apertura date
);

create table bup_cuenta_ejecutivo (
  no_cuenta varchar2(20),
  id_tipo_ejecutivo varchar2(10),
  id_original varchar2(20),
  status varchar2(20)
);

create table bup_ejecutivo_origen (
  id_persona number(10),
  id_original varchar2(20),
  sistema_origen varchar2(10),
  id_plaza number(10),
  id_sucursal number(10),
  status varchar2(20)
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

create table bup_sucursal (
  id_sucursal number(10),
  id_empresa number(10),
  id_original varchar2(10),
  nombre varchar2(100),
  id_plaza number(10)
);

create table bup_tipo_cuenta_contrato (
  id_tipo_cuenta varchar2(10),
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
