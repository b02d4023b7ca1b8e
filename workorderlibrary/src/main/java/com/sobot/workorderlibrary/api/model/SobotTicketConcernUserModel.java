package com.sobot.workorderlibrary.api.model;

/**
 * An agent who follows a ticket.
 */
public class SobotTicketConcernUserModel extends SobotServiceModelResult {
}
