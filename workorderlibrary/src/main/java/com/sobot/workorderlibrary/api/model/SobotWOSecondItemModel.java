/*
 * Holds only what a ticket list row needs: two ids, the title, and a numeric status and level.
 */
package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;

/**
 * A ticket as a list shows it.
 */
public class SobotWOSecondItemModel implements Serializable {

    /**
     * ticketId is the value later calls such as getOrderDetail and relationUser take; ticketCode
     * is a separate field.
     */
    private String ticketId;
    private String ticketCode;
    private String ticketTitle;
    /**
     * Status and level are numeric codes from the server; the search model carries the status as a
     * string instead.
     */
    private int ticketStatus;
    private int ticketLevel;

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public String getTicketTitle() {
        return ticketTitle;
    }

    public void setTicketTitle(String ticketTitle) {
        this.ticketTitle = ticketTitle;
    }

    public int getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(int ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public int getTicketLevel() {
        return ticketLevel;
    }

    public void setTicketLevel(int ticketLevel) {
        this.ticketLevel = ticketLevel;
    }
}
