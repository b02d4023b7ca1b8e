/*
 * Serializable holder of an agent id, name and menu entries, with plain accessors.
 */
package com.sobot.common.login.model;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the maker's common library (com.sobot.common): the signed-in agent and the menu
 * entries of its console.
 */
public class SobotServiceInfoModel implements Serializable {

    private String serviceId;
    private String serviceName;
    private List<ServiceFunctionVoModel> functionStr;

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

    public List<ServiceFunctionVoModel> getFunctionStr() {
        return functionStr;
    }

    public void setFunctionStr(List<ServiceFunctionVoModel> functionStr) {
        this.functionStr = functionStr;
    }
}
