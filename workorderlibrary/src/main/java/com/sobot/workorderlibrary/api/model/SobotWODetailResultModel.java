/*
 * Bundles one ticket with its list of replies, as getOrderDetail returns them.
 */
package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * A ticket's detail: the ticket and its replies.
 */
public class SobotWODetailResultModel implements Serializable {

    /**
     * After relationUser links a customer, this ticket's customerId and userName name that
     * customer.
     */
    private SobotTicketModel ticket;
    private List<SobotOrderReplyItemModel> replyList;

    public SobotTicketModel getTicket() {
        return ticket;
    }

    public void setTicket(SobotTicketModel ticket) {
        this.ticket = ticket;
    }

    public List<SobotOrderReplyItemModel> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<SobotOrderReplyItemModel> replyList) {
        this.replyList = replyList;
    }
}
