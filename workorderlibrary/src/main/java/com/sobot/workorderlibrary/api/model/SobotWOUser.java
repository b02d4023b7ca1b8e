/*
 * Adds the server-assigned id to the customer fields nick, email and tel.
 */
package com.sobot.workorderlibrary.api.model;

/**
 * A customer.
 */
public class SobotWOUser extends SobotWOUserModel {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
