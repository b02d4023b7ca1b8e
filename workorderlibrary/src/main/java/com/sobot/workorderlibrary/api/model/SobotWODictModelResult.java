/*
 * Holds one dictionary entry's display name and value; queryDictDataList returns the entries of
 * dictionary 1007 in order.
 */
package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;

/**
 * One entry of a dictionary.
 */
public class SobotWODictModelResult implements Serializable {

    private String dictName;
    private String dictValue;

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }
}
