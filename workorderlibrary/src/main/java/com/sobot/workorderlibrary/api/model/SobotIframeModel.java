/*
 * Holds the id, display name and address of one configured iframe page, as getIframe returns them
 * in a list.
 */
package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;

/**
 * An iframe that the company configured for the console.
 */
public class SobotIframeModel implements Serializable {

    private String iframeId;
    private String iframeName;
    /**
     * The page address exactly as the server sent it.
     */
    private String iframeUrl;

    public String getIframeId() {
        return iframeId;
    }

    public void setIframeId(String iframeId) {
        this.iframeId = iframeId;
    }

    public String getIframeName() {
        return iframeName;
    }

    public void setIframeName(String iframeName) {
        this.iframeName = iframeName;
    }

    public String getIframeUrl() {
        return iframeUrl;
    }

    public void setIframeUrl(String iframeUrl) {
        this.iframeUrl = iframeUrl;
    }
}
