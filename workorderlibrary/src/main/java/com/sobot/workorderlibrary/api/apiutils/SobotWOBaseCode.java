package com.sobot.workorderlibrary.api.apiutils;

import java.io.Serializable;

/**
 * A reply in either envelope: retCode and retMsg, or code and msg with the payload under data.
 * T is what data holds.
 */
public class SobotWOBaseCode<T> implements Serializable {

    private String retCode;
    private String retMsg;
    private String code;
    private String msg;
    private T data;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }
}
