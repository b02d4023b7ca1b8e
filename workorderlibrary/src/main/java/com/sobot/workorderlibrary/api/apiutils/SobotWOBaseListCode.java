package com.sobot.workorderlibrary.api.apiutils;

/**
 * A reply in the retCode envelope with a list of items and a message.
 */
public class SobotWOBaseListCode<T> extends SobotWOBaseListThirdCode<T> {

    private String retMsg;

    public String getRetMsg() {
        return retMsg;
    }
}
