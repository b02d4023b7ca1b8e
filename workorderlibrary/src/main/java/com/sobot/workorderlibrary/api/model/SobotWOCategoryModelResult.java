/*
 * Holds one node of the ticket type tree; queryTicketTypeInfoListByPid returns the nodes whose
 * parent is the id passed in.
 */
package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;

/**
 * A ticket type; types form a tree through parentId.
 */
public class SobotWOCategoryModelResult implements Serializable {

    private String typeId;
    private String typeName;
    /**
     * For example, the children of t1 are the types whose parentId is t1.
     */
    private String parentId;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
