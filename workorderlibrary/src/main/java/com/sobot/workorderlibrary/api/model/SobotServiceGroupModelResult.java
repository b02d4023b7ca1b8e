/*
 * Holds an agent group's id and display name, as queryAppServiceGroupList returns them.
 */
package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;

/**
 * An agent group.
 */
public class SobotServiceGroupModelResult implements Serializable {

    /**
     * Matches SobotServiceModelResult.groupId, which is how an agent names its group.
     */
    private String groupId;
    private String groupName;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
