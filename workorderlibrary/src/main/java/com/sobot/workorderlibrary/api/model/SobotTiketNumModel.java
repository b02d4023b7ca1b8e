/*
 * Pairs a saved filter's id with the number of tickets it currently finds.
 */
package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;

/**
 * How many tickets a saved filter finds.
 */
public class SobotTiketNumModel implements Serializable {

    private String filterId;
    private int ticketNum;

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public int getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(int ticketNum) {
        this.ticketNum = ticketNum;
    }
}
