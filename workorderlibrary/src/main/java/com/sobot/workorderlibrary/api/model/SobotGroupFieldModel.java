/*
 * Holds one data entry of a custom field and links it back to its field.
 * getCusFieldDataInfoByDataId returns a single entry looked up by its dataId.
 */
package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;

/**
 * One entry of a custom field's data, such as an option of a drop-down field.
 */
public class SobotGroupFieldModel implements Serializable {

    private String dataId;
    private String dataName;
    private String dataValue;
    /**
     * Matches SobotCusFieldEntity.fieldId; for example entry cd2 points back to field cf2.
     */
    private String fieldId;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public String getDataValue() {
        return dataValue;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }
}
