package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;

/**
 * A task or a saved filter of the ticket center, with how many tickets it holds. filter is
 * true for a saved filter.
 */
public class SobotWOCenterItemModel implements Serializable {

    private String taskId;
    private String taskName;
    private int ticketNum;
    private String companyId;
    private boolean filter;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(int ticketNum) {
        this.ticketNum = ticketNum;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public boolean isFilter() {
        return filter;
    }

    public void setFilter(boolean filter) {
        this.filter = filter;
    }
}
