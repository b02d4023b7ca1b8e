package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;

/**
 * An entry of a ticket's resultList. Nothing reads one yet, and the server sends none.
 */
public class SobotTicketResultListModel implements Serializable {
}
