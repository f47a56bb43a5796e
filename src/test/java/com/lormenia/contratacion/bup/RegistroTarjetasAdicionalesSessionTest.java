/*
 * Deploys the server and creates three remote beans through JNDI: one that registers additional
 * cards, one that queries a person's products, and one that connects to Phoenix. Each test first
 * opens a checking account in Phoenix with cuentaPhoenix() and uses that number as its own
 * account. It then registers cards by pairing a TarjetaAdicionalDto (account, embossed names, card
 * type) with a TarjetaAdicional (holder, coholder, chip flag, limits). Results are read back
 * through the card queries, tieneTarjetaAdicional and SQL joining bup_tarjeta with
 * bup_cuenta_contrato. Persons 133001 to 133003 are seeded once, and 133001 is the holder in every
 * test.
 */
package com.lormenia.contratacion.bup;

import static com.lormenia.Datos.query;
import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.atm.TarjetaAdicionalDto;
import com.lormenia.bean.bup.TarjetaAdicional;
import com.lormenia.bean.contratacion.AltaCuentaTdDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionHome;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;

import java.util.ArrayList;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** Additional debit cards, as a client reaches them: the start, JNDI, create(), the calls; read back through the card queries. */
class RegistroTarjetasAdicionalesSessionTest {

    /**
     * Kept as Object so the test can assert the concrete class the lookup returned.
     */
    private static Object home;
    private static RegistroTarjetasAdicionalesSession registro;
    private static ConsultaProductosPersonaSession productos;
    private static PHXConsultasSession phoenix;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        InitialContext context = new InitialContext();
        home = context.lookup("ejb.RegistroTarjetasAdicionalesSessionRemoteHome");
        registro = ((RegistroTarjetasAdicionalesSessionHome) home).create();
        productos = ((ConsultaProductosPersonaSessionHome) context.lookup("ejb.ConsultaProductosPersonaSessionRemoteHome")).create();
        phoenix = ((PHXConsultasSessionHome) context.lookup("ejb.PHXConsultasSessionRemoteHome")).create();
        // These three persons serve as the holder (133001) and the coholders (133002 and 133003).
        // Their first names come back as getNombreCotitular.
        sql("insert into bup_persona_fisica (id_persona, nombre, paterno, materno) values (133001, 'JUAN', 'PEREZ', 'DIAZ')",
                "insert into bup_persona_fisica (id_persona, nombre, paterno, materno) values (133002, 'ANA', 'LOPEZ', 'RUIZ')",
                "insert into bup_persona_fisica (id_persona, nombre, paterno, materno) values (133003, 'LUIS', 'SOTO', 'MORA')");
    }

    /** Opens the holder's checking account in Phoenix and answers its number. */
    private static String cuentaPhoenix() throws Exception {
        // Class code 1331 and RIM 133101 are fixed for every account. The tests expect each call
        // to give a separate account, because their card counts assume nothing else is on it.
        AltaCuentaTdDto alta = new AltaCuentaTdDto();
        alta.setAcctType("CHQ");
        alta.setClassCode(1331);
        alta.setRimNo(133101);
        alta.setActivar("S");
        return phoenix.PHX_altaCuentaTd(alta, null).getAcctNo();
    }

    /** The card as ContratacionProductoBancoSession sends it: the account, the names to emboss, the card type. */
    private static TarjetaAdicionalDto dto(String noCuenta, String nombre, String apellido, String tipoTarjeta) {
        TarjetaAdicionalDto dto = new TarjetaAdicionalDto();
        dto.setAcctNo(noCuenta);
        dto.setAcctType("CHQ");
        // The RIM matches the one the account was opened with and reappears as c.rim_no in the SQL
        // check.
        dto.setRimNo(new Integer(133101));
        // Becomes usuario_ult_mod on the contract row, as the SQL check expects.
        dto.setNameUser("TAR13");
        // For ("ANA", "LOPEZ") this gives "LOPEZ/ANA", and the next line gives "ANA LOPEZ", which
        // is stored as embozo.
        dto.setNombreConDiagonal(apellido + "/" + nombre);
        dto.setNombreTarjeta(nombre + " " + apellido);
        // "A" is used for coholder cards and the holder's mini, and "T" for the package chip. The
        // value comes back as titular_adicional.
        dto.setTipoTarjeta(tipoTarjeta);
        return dto;
    }

    /**
     * Pass 0 as the coholder for the holder's own cards. The limits are always 3000 for chip and
     * 500 for mini, and the SQL expects the one that matches the stored format.
     */
    private static TarjetaAdicional tarjeta(int titular, int cotitular, boolean chip) {
        TarjetaAdicional tarjeta = new TarjetaAdicional();
        tarjeta.setIdPersonaTitular(titular);
        tarjeta.setIdPersonaCotitular(cotitular);
        tarjeta.setRequiereChip(chip);
        tarjeta.setLimiteDisposicionChip(3000);
        tarjeta.setLimiteDisposicionMini(500);
        return tarjeta;
    }

    /**
     * Each card becomes "number,coholder id,coholder first name," then the chip or mini embossed
     * name with " chip" or " mini", then ';'. For example: "…,133002,ANA,ANA LOPEZ mini;".
     */
    private static String tarjetas(ArrayList lista) {
        StringBuffer texto = new StringBuffer();
        for (Object o : lista) {
            TarjetaAdicional t = (TarjetaAdicional) o;
            texto.append(t.getNumeroTarjeta()).append(',').append(t.getIdPersonaCotitular()).append(',').append(t.getNombreCotitular())
                    .append(',').append(t.getEsChip() ? t.getNombreTarjetaChip() + " " + t.getApellidoTarjetaChip() + " chip"
                            : t.getNombreTarjetaMini() + " " + t.getApellidoTarjetaMini() + " mini").append(';');
        }
        return texto.toString();
    }

    private static Usuario usuario() {
        Usuario usuario = new Usuario();
        usuario.setIdUsuario("TAR13");
        return usuario;
    }

    @Test
    void additionalCardsOfTheCoholdersComeBackThroughTheCardQuery() throws Exception {
        String eje = cuentaPhoenix();
        // With the chip flag false, the card is stored as a mini (format M, limit 500). The call
        // returns the new card number.
        String mini = registro.registraTarjetaAdicional(dto(eje, "ANA", "LOPEZ", "A"), tarjeta(133001, 133002, false));
        String chip = registro.registraTarjetaAdicional(dto(eje, "LUIS", "SOTO", "A"), tarjeta(133001, 133003, true));

        assertEquals(RegistroTarjetasAdicionalesSessionBean_f2zwii_HomeImpl.class, home.getClass());
        // Both coholder cards come back on the account, and the chip flag decides which name pair
        // is printed.
        assertEquals(mini + ",133002,ANA,ANA LOPEZ mini;" + chip + ",133003,LUIS,LUIS SOTO chip;",
                tarjetas(productos.obtenTarjetasAdicionales(eje, usuario())));
        // Ordering by embozo puts ANA before LUIS. Format and limit follow the chip flag, and each
        // new contract is INACTIVA.
        assertEquals("ANA LOPEZ,A,M,500,INACTIVA,133101,TAR13;LUIS SOTO,A,C,3000,INACTIVA,133101,TAR13;",
                query("select t.embozo, t.titular_adicional, t.formato, t.limite_disposicion, c.status, c.rim_no, c.usuario_ult_mod"
                        + " from bup_tarjeta t, bup_cuenta_contrato c where t.no_tarjeta = c.no_cuenta and c.cuenta_eje = '" + eje + "' order by t.embozo"));
        // True for a coholder who has a card on the account. False for the holder, who has none
        // there as an additional.
        assertTrue(registro.tieneTarjetaAdicional(133002, eje));
        assertFalse(registro.tieneTarjetaAdicional(133001, eje));
        // Coholder cards are not listed among the holder's own cards.
        assertTrue(productos.obtenTarjetasTitular(eje, usuario()).isEmpty());
    }

    @Test
    void thePackageChipAndTheMiniAreTheHoldersOwnCards() throws Exception {
        String eje = cuentaPhoenix();
        TarjetaAdicionalDto paquete = dto(eje, "JUAN", "PEREZ", "T");
        // The BIN is set only for the package call.
        paquete.setBin("43345402");
        // Although the chip flag is false, the package card is stored as format C with the 3000
        // limit and listed as a chip.
        String chip = registro.registraTarjetaAdicionalPaquete(paquete, tarjeta(133001, 0, false));
        // The embossed name (JUANITO) may differ from the holder's registered first name (JUAN),
        // and the listing shows both.
        String mini = registro.registraTarjetaAdicionalMiniTitular(dto(eje, "JUANITO", "PEREZ", "A"), tarjeta(133001, 0, false));

        // The holder's own cards list the holder as coholder, with the chip card first.
        assertEquals(chip + ",133001,JUAN,JUAN PEREZ chip;" + mini + ",133001,JUAN,JUANITO PEREZ mini;",
                tarjetas(productos.obtenTarjetasTitular(eje, usuario())));
        // Ordering by formato puts C (the chip) before M (the mini).
        assertEquals("T,C,3000;A,M,500;", query("select titular_adicional, formato, limite_disposicion from bup_tarjeta where no_tarjeta in ('"
                + chip + "', '" + mini + "') order by formato"));
        // The holder's own cards do not count as additional cards, neither in the query nor in
        // tieneTarjetaAdicional.
        assertTrue(productos.obtenTarjetasAdicionales(eje, usuario()).isEmpty());
        assertFalse(registro.tieneTarjetaAdicional(133001, eje));
    }

    @Test
    void aSecondCardOfTheCoholderAndAnAccountPhoenixDoesNotHoldAreRefused() throws Exception {
        String eje = cuentaPhoenix();
        registro.registraTarjetaAdicional(dto(eje, "ANA", "LOPEZ", "A"), tarjeta(133001, 133002, false));

        // A coholder may have only one additional card per account, even if the chip flag differs
        // on the second request.
        ContratacionException otra = assertThrows(ContratacionException.class,
                () -> registro.registraTarjetaAdicional(dto(eje, "ANA", "LOPEZ", "A"), tarjeta(133001, 133002, true)));
        assertEquals("La persona [133002] ya tiene una tarjeta adicional en la cuenta [" + eje + "]", otra.getMessage());
        // Account 1339999 was never opened in Phoenix. The refusal wraps Phoenix's own message in
        // brackets.
        ContratacionException desconocida = assertThrows(ContratacionException.class,
                () -> registro.registraTarjetaAdicionalPaquete(dto("1339999", "ANA", "LOPEZ", "T"), tarjeta(133001, 0, true)));
        assertEquals("NO SE PUDO DAR DE ALTA LA TARJETA ADICIONAL DE LA CUENTA 1339999 [La cuenta 1339999 no existe en Phoenix]",
                desconocida.getMessage());
        // UNION ALL gives two counts in order: 1 contract for the account, so the refused card
        // added no row, and 0 for the unknown account.
        assertEquals("1;0;", query("select count(*) from bup_cuenta_contrato where cuenta_eje = '" + eje + "' union all"
                + " select count(*) from bup_cuenta_contrato where cuenta_eje = '1339999'"));
    }
}
