/*
 * Summarises one customer's tickets for getUserCorrespondTicketInfo, giving a count together with
 * the id and time of the most recent ticket.
 */
package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;

/**
 * A customer's tickets in short: how many there are, and the latest one.
 */
public class SobotTicketTimeModel implements Serializable {

    /**
     * Counts only that customer's tickets: a customer with two tickets gets 2, even when other
     * tickets exist.
     */
    private int ticketNum;
    private String lastTicketId;
    /**
     * Held as an int, unlike the id beside it.
     */
    private int lastTicketTime;

    public int getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(int ticketNum) {
        this.ticketNum = ticketNum;
    }

    public String getLastTicketId() {
        return lastTicketId;
    }

    public void setLastTicketId(String lastTicketId) {
        this.lastTicketId = lastTicketId;
    }

    public int getLastTicketTime() {
        return lastTicketTime;
    }

    public void setLastTicketTime(int lastTicketTime) {
        this.lastTicketTime = lastTicketTime;
    }
}
