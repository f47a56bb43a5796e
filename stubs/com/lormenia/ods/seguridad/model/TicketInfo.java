package com.lormenia.ods.seguridad.model;

import java.io.Serializable;

/**
 * Stand-in for the session ticket of ODS security, a system outside this project: the beans only
 * carry it from the user to the audit log.
 */
public class TicketInfo implements Serializable {
}
