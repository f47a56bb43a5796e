-- The card system's (IST) database: the debit cards it keeps, and its stored procedures, which
-- are aliases to the Java methods of its stand-in (com.lormenia.ods.conector.phoenix.ISTProcedimientos).

create table tarjeta_debito (
  pan varchar(19) primary key,
  acct_no varchar(20),
  acct_type varchar(5),
  rim_no int,
  bin varchar(6),
  regimen varchar(20),
  nombre_tarjeta varchar(40),
  apellido_tarjeta varchar(40),
  nombre_cliente varchar(80),
  nombre_empleado varchar(80),
  direccion1 varchar(60),
  direccion2 varchar(60),
  direccion3 varchar(60),
  ciudad varchar(60),
  codigo_postal varchar(10),
  pais varchar(5),
  telefono1 varchar(20),
  telefono2 varchar(20),
  status varchar(10),
  fecha_alta timestamp,
  fecha_ult_mod timestamp
);

create alias isp_iap_alta_TD2 for "com.lormenia.ods.conector.phoenix.ISTProcedimientos.altaTarjeta";
create alias isp_actual_nombre_TDD for "com.lormenia.ods.conector.phoenix.ISTProcedimientos.actualizaNombreTarjeta";
create alias isp_gb_cambia_producto2 for "com.lormenia.ods.conector.phoenix.ISTProcedimientos.cambiaProducto";

-- The service providers' accounts, one row a commission month ("YYYY/MM").
create table dm_inst_mensuales_cuenta (
  acct_no varchar(20),
  commission_dt varchar(7),
  amt numeric(15,2),
  status varchar(10),
  charged_flag char(1),
  retry_cnt char(1),
  create_dt datetime,
  last_updt_dt datetime
);
