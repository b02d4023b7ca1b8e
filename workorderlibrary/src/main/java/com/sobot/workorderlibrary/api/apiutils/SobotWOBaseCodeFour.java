package com.sobot.workorderlibrary.api.apiutils;

import java.io.Serializable;
import java.util.List;

/**
 * A reply in the code envelope whose data holds a list under items.
 */
public class SobotWOBaseCodeFour<T> implements Serializable {

    private String code;
    private String msg;
    private Data<T> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data<T> getData() {
        return data;
    }

    public static class Data<T> implements Serializable {

        private List<T> items;

        public List<T> getItems() {
            return items;
        }
    }
}
