package com.lormenia.util;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Utilerias de fechas, cadenas, RFC y formato que comparten los beans de contratacion.
 * Las fechas en texto son dd/mm/aaaa; el separador puede ser '/' o '-'.
 */
public class Utilerias {

	/** Tipo de fecha que regresa convierteCadenaAFecha: java.util.Date. */
	private static final int FECHA_UTIL = 0;
	/** Tipo de fecha que regresa convierteCadenaAFecha: java.sql.Date. */
	private static final int FECHA_SQL = 1;
	/** Tipo de fecha que regresa convierteCadenaAFecha: java.sql.Timestamp. */
	private static final int FECHA_TIMESTAMP = 2;

	/** Tipo que esNulo cambia por la cadena vacia. */
	private static final byte TIPO_CADENA = 4;

	/**
	 * Completa la cadena con el caracter dado hasta la longitud dada: por la izquierda cuando lado
	 * es 1, por la derecha en otro caso.
	 */
	public static String completaCadena(String cadena, int longitud, char caracter, int lado) {
		return IxeUtilerias.completaCadena(cadena, longitud, caracter, lado);
	}

	/**
	 * Convierte la fecha a texto dd{separador}mm{separador}aaaa; una fecha nula da null.
	 */
	public static String convierteFechaACadena(Date fecha, String separador) {
		if (fecha == null) {
			return null;
		}
		// A new SimpleDateFormat is built on each call because instances must not be shared
		// between threads. With "-" as separator, 5 March 2024 gives "05-03-2024".
		return new SimpleDateFormat("dd" + separador + "MM" + separador + "yyyy").format(fecha);
	}

	/**
	 * Convierte el texto dd/mm/aaaa (o dd-mm-aaaa) a fecha: java.util.Date con tipo 0,
	 * java.sql.Date con tipo 1 y java.sql.Timestamp con tipo 2.
	 */
	public static Date convierteCadenaAFecha(String fecha, int tipo) throws FormatoInvalidoException {
		// The date is parsed before the type is checked, so a bad date is reported even when tipo
		// is also unknown.
		Date resultado = parseaFecha(fecha);
		switch (tipo) {
			case FECHA_UTIL:
				return resultado;
			case FECHA_SQL:
				return new java.sql.Date(resultado.getTime());
			case FECHA_TIMESTAMP:
				return new Timestamp(resultado.getTime());
			default:
				throw new FormatoInvalidoException("Tipo de fecha desconocido: " + tipo);
		}
	}

	/**
	 * Regresa la cadena vacia si la fecha dd/mm/aaaa es correcta, o el motivo por el que no lo es.
	 */
	public static String validaFechaCorrecta(String fecha) {
		try {
			parseaFecha(fecha);
			return "";
		} catch (FormatoInvalidoException e) {
			return e.getMessage();
		}
	}

	/**
	 * Indica si un documento expedido en la fecha dada sigue vigente hoy: su vigencia es valor
	 * dias ('D'), meses ('M') o anios ('A'). Sin valor de vigencia (nulo o 0) no vence.
	 */
	public static boolean esVigente(String fechaExpedicion, Integer valor, String unidad)
			throws FormatoInvalidoException {
		// The date is parsed before the validity check, so a malformed expedition date throws even
		// when there is no validity term.
		Date expedicion = parseaFecha(fechaExpedicion);
		if (valor == null || valor.intValue() == 0) {
			return true;
		}
		// Calendar.add clamps to the end of the month: 31/01 plus 1 'M' lands on the last day of
		// February.
		Calendar vence = Calendar.getInstance();
		vence.setTime(expedicion);
		if ("D".equals(unidad)) {
			vence.add(Calendar.DAY_OF_MONTH, valor.intValue());
		} else if ("M".equals(unidad)) {
			vence.add(Calendar.MONTH, valor.intValue());
		} else if ("A".equals(unidad)) {
			vence.add(Calendar.YEAR, valor.intValue());
		} else {
			throw new FormatoInvalidoException("Unidad de vigencia desconocida: " + unidad);
		}
		// Today's midnight is compared with the expiry date at the parsed date's midnight. The
		// document is therefore still valid on the expiry day itself and lapses the day after.
		// Issued 15/01/2020 with 10 'A', it is valid through 15/01/2030.
		return !resetHoraFecha(new Date(), 0).after(vence.getTime());
	}

	/**
	 * Regresa la misma fecha a la hora dada, con minutos, segundos y milisegundos en cero.
	 */
	public static Date resetHoraFecha(Date fecha, int hora) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(fecha);
		// Calendar.getInstance is lenient, so an hour outside 0-23 rolls into another day; 24
		// gives the next day's midnight.
		cal.set(Calendar.HOUR_OF_DAY, hora);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}

	/**
	 * Edad en anios cumplidos a hoy de una fecha dd/mm/aaaa; una fecha nula o incorrecta da 0.
	 */
	public static int calculaEdad(String fecha) {
		Date nacimiento;
		try {
			nacimiento = parseaFecha(fecha);
		} catch (FormatoInvalidoException e) {
			// A bad date and an age under one year both give 0, and the caller cannot tell them
			// apart.
			return 0;
		}
		Calendar nac = Calendar.getInstance();
		nac.setTime(nacimiento);
		Calendar hoy = Calendar.getInstance();
		int edad = hoy.get(Calendar.YEAR) - nac.get(Calendar.YEAR);
		// One year is taken off until this year's birthday month and day are reached. For someone
		// born 10/05/1990, the age is 33 on 09/05/2024 and 34 on 10/05/2024.
		if (hoy.get(Calendar.MONTH) < nac.get(Calendar.MONTH)
				|| hoy.get(Calendar.MONTH) == nac.get(Calendar.MONTH)
				&& hoy.get(Calendar.DAY_OF_MONTH) < nac.get(Calendar.DAY_OF_MONTH)) {
			edad--;
		}
		return edad;
	}

	/**
	 * Regresa la cadena vacia si el RFC es correcto para el tipo de persona ("PF" o "PM"), o el
	 * motivo por el que no lo es. Persona fisica: 4 letras, aammdd y homoclave opcional; persona
	 * moral: 3 letras, aammdd y homoclave opcional.
	 */
	public static String validaRFC(String rfc, String tipoPersona) {
		// Any tipoPersona other than "PM", null included, is checked as a natural person with 4
		// letters.
		int letras = "PM".equals(tipoPersona) ? 3 : 4;
		// The pattern is checked first so obtieneCampoDeRFC always finds its six date digits.
		// Lowercase and surrounding spaces are accepted.
		if (rfc == null || !rfc.trim().toUpperCase().matches("[A-Z\u00d1&]{" + letras + "}[0-9]{6}([A-Z0-9]{3})?")) {
			return "el rfc debe tener " + letras + " letras, la fecha aammdd y la homoclave";
		}
		// The date is rebuilt as dd/mm/aaaa from the six digits, so "800101" is checked as
		// "01/01/1980".
		String mensaje = validaFechaCorrecta(obtieneCampoDeRFC(rfc, 0, tipoPersona) + "/"
				+ obtieneCampoDeRFC(rfc, 1, tipoPersona) + "/" + obtieneCampoDeRFC(rfc, 2, tipoPersona));
		return mensaje.length() > 0 ? "la fecha del rfc es incorrecta" : "";
	}

	/**
	 * Campo de la fecha del RFC: 0 el dia, 1 el mes, 2 el anio en cuatro digitos (un anio mayor
	 * que el actual se toma del siglo pasado).
	 */
	public static String obtieneCampoDeRFC(String rfc, int campo, String tipoPersona) {
		int inicio = "PM".equals(tipoPersona) ? 3 : 4;
		// This needs at least inicio+6 characters after trimming; shorter text throws
		// StringIndexOutOfBoundsException.
		String fecha = rfc.trim().substring(inicio, inicio + 6);
		switch (campo) {
			case 0:
				return fecha.substring(4, 6);
			case 1:
				return fecha.substring(2, 4);
			default:
				int anio = Integer.parseInt(fecha.substring(0, 2));
				int actual = Calendar.getInstance().get(Calendar.YEAR);
				// The two-digit year pivots on the current year: a year up to the current two
				// digits is 20xx, anything above is 19xx. With the current year 2025, "25" gives
				// 2025 and "26" gives 1926.
				return String.valueOf(anio > actual % 100 ? 1900 + anio : 2000 + anio);
		}
	}

	/**
	 * Regresa el valor, o la cadena vacia si es nulo y el tipo es cadena (4).
	 */
	public static String esNulo(String valor, byte tipo) {
		// Only tipo 4 turns null into the empty string; every other type passes null through.
		if (valor == null && tipo == TIPO_CADENA) {
			return "";
		}
		return valor;
	}

	/**
	 * Regresa la cadena vacia en lugar de null.
	 */
	public static String nuloAStr(String valor) {
		return valor == null ? "" : valor;
	}

	/**
	 * Da formato de importe al numero: separador de miles y dos decimales (1,234.50).
	 */
	public static String formateaDoubleCadena(double numero) {
		// US symbols keep ',' for thousands and '.' for decimals whatever the server locale.
		// DecimalFormat rounds HALF_EVEN, so 0.125 gives "0.12".
		return new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.US)).format(numero);
	}

	/**
	 * Escribe el mensaje en la consola del servidor.
	 */
	public static void despliegaMensajeConsola(String mensaje) {
		System.out.println(mensaje);
	}

	private static Date parseaFecha(String fecha) throws FormatoInvalidoException {
		if (fecha == null || fecha.trim().length() == 0) {
			throw new FormatoInvalidoException("la fecha esta vacia");
		}
		// The pattern follows any '-' in the text; otherwise '/' is expected.
		SimpleDateFormat formato = new SimpleDateFormat(fecha.indexOf('-') >= 0 ? "dd-MM-yyyy" : "dd/MM/yyyy");
		// Non-lenient parsing rejects impossible dates such as 31/02/2024 instead of rolling them
		// over.
		formato.setLenient(false);
		try {
			String texto = fecha.trim();
			Date resultado = formato.parse(texto);
			// This check runs after parsing because parse accepts trailing text and short years.
			// The pattern demands the whole trimmed text and a four-digit year, so "01/01/24" is
			// refused. Day and month may have one digit.
			if (!texto.matches("[0-9]{1,2}[/-][0-9]{1,2}[/-][0-9]{4}")) {
				throw new ParseException(texto, 0);
			}
			return resultado;
		} catch (ParseException e) {
			// The message shows the text as given, untrimmed.
			throw new FormatoInvalidoException("el formato de la fecha debe ser dd/mm/aaaa: " + fecha);
		}
	}
}
