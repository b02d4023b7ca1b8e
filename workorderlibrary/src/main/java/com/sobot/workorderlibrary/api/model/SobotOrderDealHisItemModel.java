/*
 * Holds one entry of a ticket's handling history: an avatar image, the text of the change, the
 * name of who made it and an int time. Each value is stored and read through plain accessors with
 * no checks, and the int time reads 0 until it is set.
 */
package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;

public class SobotOrderDealHisItemModel implements Serializable {

    private String faceImg;
    private String updateContent;
    private String updateServiceName;
    private int updateTime;

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getUpdateServiceName() {
        return updateServiceName;
    }

    public void setUpdateServiceName(String updateServiceName) {
        this.updateServiceName = updateServiceName;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }
}
