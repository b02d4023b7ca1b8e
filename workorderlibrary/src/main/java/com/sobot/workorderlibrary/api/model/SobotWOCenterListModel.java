/*
 * Gathers ticket-center entries under one display name; each entry is a task or a saved filter
 * with its ticket count.
 */
package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * A group of tasks of the ticket center.
 */
public class SobotWOCenterListModel implements Serializable {

    private String groupName;
    /**
     * Entries keep the order the server sends.
     */
    private List<SobotWOCenterItemModel> taskList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<SobotWOCenterItemModel> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<SobotWOCenterItemModel> taskList) {
        this.taskList = taskList;
    }
}
