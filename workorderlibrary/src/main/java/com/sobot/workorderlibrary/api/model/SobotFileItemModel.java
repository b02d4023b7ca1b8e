package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;

/**
 * A file of a ticket or a reply; localPath is the file on this device it was sent from.
 */
public class SobotFileItemModel implements Serializable {

    private String fileName;
    private String fileUrl;
    private String localPath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
