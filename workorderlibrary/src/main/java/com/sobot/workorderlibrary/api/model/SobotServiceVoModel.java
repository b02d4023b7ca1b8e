/*
 * Describes an agent with its id and name, a role id and name, an int newBossSwitch value and a
 * list of SobotCusFunctionVoModel entries held in functionStr. The accessors only store and return
 * fields; no value is checked or derived here.
 */
package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;
import java.util.List;

public class SobotServiceVoModel implements Serializable {
    private String serviceId;
    private String serviceName;
    private String cusRoleId;
    private String cusRoleName;
    private int newBossSwitch;
    private List<SobotCusFunctionVoModel> functionStr;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getCusRoleId() {
        return cusRoleId;
    }

    public void setCusRoleId(String cusRoleId) {
        this.cusRoleId = cusRoleId;
    }

    public String getCusRoleName() {
        return cusRoleName;
    }

    public void setCusRoleName(String cusRoleName) {
        this.cusRoleName = cusRoleName;
    }

    public List<SobotCusFunctionVoModel> getFunctionStr() {
        return functionStr;
    }

    /**
     * functionStr holds a List, not a String; this setter keeps the caller's reference rather than
     * a copy, and getFunctionStr returns null until it is set.
     */
    public void setFunctionStr(List<SobotCusFunctionVoModel> functionStr) {
        this.functionStr = functionStr;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getNewBossSwitch() {
        return newBossSwitch;
    }

    public void setNewBossSwitch(int newBossSwitch) {
        this.newBossSwitch = newBossSwitch;
    }
}
