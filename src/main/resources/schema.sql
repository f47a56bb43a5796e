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
  rfc varchar2(13)
);

create table bup_persona_fisica (
  id_persona number(10) primary key,
  nombre varchar2(60),
  paterno varchar2(60),
  materno varchar2(60),
  curp varchar2(18),
  nss varchar2(11)
);

create table bup_empleado_ixe (
  id_persona number(10) primary key,
  id_empresa number(10),
  status varchar2(10),
  id_original varchar2(20),
  clave_usuario varchar2(20),
  usuario_ult_mod varchar2(20),
  fecha_ult_mod date
);

create table bup_documento_tmp (
  id_documento varchar2(10),
  vigencia_unidad varchar2(1),
  vigencia_valor number(5)
);

create table bup_direccion (
  id_persona number(10),
  status varchar2(10),
  calle_y_numero varchar2(100),
  colonia varchar2(60),
  codigo_postal varchar2(5),
  delegacion_municipio varchar2(60),
  entidad_federativa varchar2(10)
);

create table bup_instancia_relacion (
  id_persona_1 number(10),
  id_tipo_relacion number(10),
  status varchar2(3)
);
