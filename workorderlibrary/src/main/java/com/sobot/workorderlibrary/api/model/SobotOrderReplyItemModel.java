/*
 * Holds one reply on a ticket: a log id, the handler's name, an avatar image, the reply text, an
 * int reply time and an int reply type, plus a list of attached file items. Every accessor stores
 * or returns its field as is, without checks or conversion.
 */
package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;
import java.util.List;

public class SobotOrderReplyItemModel implements Serializable {

    private String dealLogId;
    private String dealUserName;
    private String faceImg;
    private String replyContent;
    private int replyTime;
    private int replyType;
    private List<SobotFileItemModel> fileList;

    public String getDealLogId() {
        return dealLogId;
    }

    public void setDealLogId(String dealLogId) {
        this.dealLogId = dealLogId;
    }

    public String getDealUserName() {
        return dealUserName;
    }

    public void setDealUserName(String dealUserName) {
        this.dealUserName = dealUserName;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public int getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(int replyTime) {
        this.replyTime = replyTime;
    }

    public int getReplyType() {
        return replyType;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public List<SobotFileItemModel> getFileList() {
        return fileList;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list show through
     * getFileList; getFileList returns null until this is called.
     */
    public void setFileList(List<SobotFileItemModel> fileList) {
        this.fileList = fileList;
    }

}
