package com.sobot.workorderlibrary.api.model;

/**
 * A custom field as a ticket type or template uses it: fillFlag 1 where it must be filled.
 */
public class SobotCusFieldConfig extends SobotCusFieldEntity {

    private int fillFlag;

    public int getFillFlag() {
        return fillFlag;
    }

    public void setFillFlag(int fillFlag) {
        this.fillFlag = fillFlag;
    }
}
