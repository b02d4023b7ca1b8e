package com.sobot.workorderlibrary.api.model;

import java.util.Map;

/**
 * A customer, with every field the server sent for it in cusList.
 */
public class SobotCustomerModel extends SobotWOUser {

    private Map<String, Object> cusList;

    public Map<String, Object> getCusList() {
        return cusList;
    }

    public void setCusList(Map<String, Object> cusList) {
        this.cusList = cusList;
    }
}
