/*
 * Holds an agent's id and name plus the id of its group; queryAppServiceList returns a list of
 * these for one group, or the deal services when asked for dealing.
 */
package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;

/**
 * An agent, or a deal service, with the group it belongs to.
 */
public class SobotServiceModelResult implements Serializable {

    private String serviceId;
    private String serviceName;
    /**
     * Same ids as SobotServiceGroupModelResult.groupId.
     */
    private String groupId;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
