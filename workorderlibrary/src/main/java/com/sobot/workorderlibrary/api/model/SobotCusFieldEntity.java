/*
 * Holds one custom field's definition as the server sends it. Other models point at a field
 * through a matching fieldId, and businessType selects which fields getCusFieldInfoList returns.
 */
package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;

/**
 * A custom field: its id, name, type, and whom it describes (businessType 0 for
 * customers, 1 for agents).
 */
public class SobotCusFieldEntity implements Serializable {

    private String fieldId;
    private String fieldName;
    /**
     * A numeric code from the server; this class gives it no meaning.
     */
    private int fieldType;
    private int businessType;

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public int getFieldType() {
        return fieldType;
    }

    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }
}
