/*
 * Adds sort and status filters for a ticket search to the paging and keyword fields of
 * SobotWOUserList. All six fields it adds are strings, sent as they are set.
 */
package com.sobot.workorderlibrary.api.model;

/**
 * A ticket search. With a taskId it searches that task's tickets.
 */
public class SobotWOSearchParamModel extends SobotWOUserList {

    /**
     * sortCol and sortSeq are passed as plain text; nothing here checks their values.
     */
    private String sortCol;
    private String sortSeq;
    private String queryType;
    private String taskId;
    /**
     * taskStatus and ticketStatus are strings here, while SobotWOSecondItemModel holds
     * ticketStatus as an int.
     */
    private String taskStatus;
    private String ticketStatus;

    public String getSortCol() {
        return sortCol;
    }

    public void setSortCol(String sortCol) {
        this.sortCol = sortCol;
    }

    public String getSortSeq() {
        return sortSeq;
    }

    public void setSortSeq(String sortSeq) {
        this.sortSeq = sortSeq;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }
}
