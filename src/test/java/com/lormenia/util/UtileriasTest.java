/*
 * Checks the static helpers of Utilerias directly, without a server: padding, conversion of dates
 * to and from text, RFC checks, document validity and age. Tests that depend on the current date
 * build their inputs relative to today with Calendar, so the outcome does not depend on the day
 * they run.
 */
package com.lormenia.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.jupiter.api.Test;

/** The rules of Utilerias that the beans rest on: padding, dates as text, RFC, validity, age. */
class UtileriasTest {

    /**
     * Today minus the given number of days, as dd/MM/yyyy text, which is the format esVigente
     * reads.
     */
    private static String haceDias(int dias) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -dias);
        return new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime());
    }

    @Test
    void padsOnTheSideAsked() {
        // The last argument picks the side: 1 pads on the left and 0 on the right, up to the given
        // length.
        assertEquals("00042", Utilerias.completaCadena("42", 5, '0', 1));
        assertEquals("AB   ", Utilerias.completaCadena("AB", 5, ' ', 0));
    }

    @Test
    void datesGoToTextAndBack() throws Exception {
        Date fecha = new SimpleDateFormat("dd/MM/yyyy").parse("07/03/1985");
        assertEquals("07/03/1985", Utilerias.convierteFechaACadena(fecha, "/"));
        assertEquals("07-03-1985", Utilerias.convierteFechaACadena(fecha, "-"));
        // Mode 0 returns a java.util.Date equal to the parsed one, mode 1 a java.sql.Date and mode
        // 2 a Timestamp; mode 1 also accepts "-" as the separator.
        assertEquals(fecha, Utilerias.convierteCadenaAFecha("07/03/1985", 0));
        assertTrue(Utilerias.convierteCadenaAFecha("07-03-1985", 1) instanceof java.sql.Date);
        assertTrue(Utilerias.convierteCadenaAFecha("07/03/1985", 2) instanceof Timestamp);
        // An impossible day is rejected rather than rolled over into the next month.
        assertThrows(FormatoInvalidoException.class, () -> Utilerias.convierteCadenaAFecha("31/02/1985", 0));
        // validaFechaCorrecta returns an empty string for a valid date, leap days included, and a
        // non-empty message for any other form.
        assertEquals("", Utilerias.validaFechaCorrecta("29/02/2024"));
        assertNotEquals("", Utilerias.validaFechaCorrecta("1985-03-07"));
    }

    @Test
    void rfcIsCheckedForEachKindOfPerson() {
        assertEquals("", Utilerias.validaRFC("GOMA850307AB1", "PF"));
        assertEquals("", Utilerias.validaRFC("ABC010203XY9", "PM"));
        // A 12-character RFC passes for PM but not for PF, and an RFC with month 13 is rejected.
        assertNotEquals("", Utilerias.validaRFC("ABC010203XY9", "PF"));
        assertNotEquals("", Utilerias.validaRFC("GOMA851332AB1", "PF"));
        // Fields 0, 1 and 2 return the day, the month and the four-digit year from the RFC's date
        // digits, joined here as dd/MM/yyyy.
        assertEquals("07/03/1985", Utilerias.obtieneCampoDeRFC("GOMA850307AB1", 0, "PF") + "/"
                + Utilerias.obtieneCampoDeRFC("GOMA850307AB1", 1, "PF") + "/"
                + Utilerias.obtieneCampoDeRFC("GOMA850307AB1", 2, "PF"));
    }

    @Test
    void aDocumentIsValidUntilItsTermEnds() throws Exception {
        // A term of 3 in unit M covers an issue date 80 days back but not one 100 days back; a
        // term of 5 in unit D does not cover 10 days.
        assertTrue(Utilerias.esVigente(haceDias(80), new Integer(3), "M"));
        assertFalse(Utilerias.esVigente(haceDias(100), new Integer(3), "M"));
        assertFalse(Utilerias.esVigente(haceDias(10), new Integer(5), "D"));
        // A zero term in unit A still holds 4000 days later, and an unknown unit throws.
        assertTrue(Utilerias.esVigente(haceDias(4000), new Integer(0), "A"));
        assertThrows(FormatoInvalidoException.class, () -> Utilerias.esVigente(haceDias(1), new Integer(1), "X"));
    }

    @Test
    void ageCountsOnlyBirthdaysAlreadyReached() {
        // A birth date 30 years ago plus one day puts the birthday tomorrow, so the age is 29;
        // moving two days earlier puts it yesterday, which gives 30.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, -30);
        cal.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(29, Utilerias.calculaEdad(new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime())));
        cal.add(Calendar.DAY_OF_MONTH, -2);
        assertEquals(30, Utilerias.calculaEdad(new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime())));
    }
}
