/*
 * Holds the three fields an agent fills in to create a customer. addAppUserInfo sends it, and
 * SobotWOUser adds the id the server gives back.
 */
package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;

/**
 * A customer as the agent enters one.
 */
public class SobotWOUserModel implements Serializable {

    private String nick;
    private String email;
    private String tel;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
