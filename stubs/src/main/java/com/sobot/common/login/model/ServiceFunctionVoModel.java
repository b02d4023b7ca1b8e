package com.sobot.common.login.model;

import java.io.Serializable;

/**
 * Stand-in for the maker's common library (com.sobot.common): one menu entry of the agent's
 * console, as the server sends it.
 */
public class ServiceFunctionVoModel implements Serializable {

    private String id;
    private String name;
    private String code;
    private String parentId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
