package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;

/**
 * An agent who follows a ticket.
 */
public class SobotTicketConcernUserModel implements Serializable {

    private String serviceId;
    private String serviceName;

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
}
