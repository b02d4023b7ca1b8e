/*
 * Carries two int reply settings, replyAuthflag and ticketReplyType, both 0 until set, with plain
 * accessors.
 */
package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;

public class SobotReplyPremission implements Serializable {
    private int replyAuthflag;
    private int ticketReplyType;

    public int getReplyAuthflag() {
        return replyAuthflag;
    }

    public void setReplyAuthflag(int replyAuthflag) {
        this.replyAuthflag = replyAuthflag;
    }

    public int getTicketReplyType() {
        return ticketReplyType;
    }

    public void setTicketReplyType(int ticketReplyType) {
        this.ticketReplyType = ticketReplyType;
    }

    /**
     * Prints both ints under the label ReplyPremission rather than the class name, for example
     * ReplyPremission{replyAuthflag=1, ticketReplyType=0}.
     */
    @Override
    public String toString() {
        return "ReplyPremission{" +
                "replyAuthflag=" + replyAuthflag +
                ", ticketReplyType=" + ticketReplyType +
                '}';
    }
}
