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
  nip varchar2(20)
);
