package com.sobot.workorderlibrary.api.apiutils;

import java.io.Serializable;

/**
 * A reply in the retCode envelope with one item.
 */
public class SobotWOBaseCodeThird<T> implements Serializable {

    private String retCode;
    private String retMsg;
    private T item;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public T getItem() {
        return item;
    }
}
