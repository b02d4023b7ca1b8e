package com.sobot.workorderlibrary.api.apiutils;

import java.io.Serializable;
import java.util.List;

/**
 * A reply in the retCode envelope with a list of items and no message.
 */
public class SobotWOBaseListThirdCode<T> implements Serializable {

    private String retCode;
    private List<T> items;

    public String getRetCode() {
        return retCode;
    }

    public List<T> getItems() {
        return items;
    }
}
