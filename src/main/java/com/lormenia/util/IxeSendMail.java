package com.lormenia.util;

import com.lormenia.exception.IxeMailException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Correo de texto enviado por SMTP al servidor que indica correo.properties (mail.smtp.host,
 * mail.smtp.port).
 */
public class IxeSendMail {

	private String from;

	private String to;

	public void setFrom(String from) {
		this.from = from;
	}

	public void setTo(String to) {
		this.to = to;
	}

	/**
	 * Envia el correo del remitente al destinatario con el asunto y el texto dados.
	 * @throws IxeMailException si no se pudo leer la configuracion o enviar el correo
	 */
	public void send(String subject, String text) throws IxeMailException {
		// The configuration is read anew on every send; nothing is cached between messages.
		Properties conf = new Properties();
		try {
			InputStream in = IxeSendMail.class.getResourceAsStream("/correo.properties");
			conf.load(in);
			in.close();
		} catch (IOException e) {
			throw new IxeMailException("No se pudo leer correo.properties: " + e.getMessage());
		}
		try {
			MimeMessage mensaje = new MimeMessage(Session.getInstance(conf));
			mensaje.setFrom(new InternetAddress(from));
			// With to unset the message gets no TO recipients; parse accepts a comma-separated
			// list of addresses.
			if (to != null) {
				mensaje.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
			}
			// Subject and body are encoded as UTF-8, so accented text is kept.
			mensaje.setSubject(subject, "UTF-8");
			mensaje.setText(text, "UTF-8");
			Transport.send(mensaje);
		} catch (MessagingException e) {
			throw new IxeMailException("No se pudo enviar el correo: " + e.getMessage());
		}
	}
}
