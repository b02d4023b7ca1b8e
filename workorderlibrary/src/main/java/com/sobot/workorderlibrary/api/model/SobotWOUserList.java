/*
 * Carries a page request: a page number, a page size and optional search text.
 * SobotWOSearchParamModel extends it with ticket filters.
 */
package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;

/**
 * What a paged list or search asks for: pageNo counts from 1.
 */
public class SobotWOUserList implements Serializable {

    /**
     * With pageNo counting from 1, page n of size s covers matches (n-1)*s+1 to n*s.
     */
    private int pageNo;
    private int pageSize;
    /**
     * The search text is matched against customer fields such as tel.
     */
    private String queryContent;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getQueryContent() {
        return queryContent;
    }

    public void setQueryContent(String queryContent) {
        this.queryContent = queryContent;
    }
}
