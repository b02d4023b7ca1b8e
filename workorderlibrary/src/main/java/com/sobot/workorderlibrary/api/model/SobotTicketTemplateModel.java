/*
 * Describes one ticket template: company and template ids, name and description, an int status, an
 * int isDefaultTemplate value, and who created and last updated it, with long times. The accessors
 * only store and return fields, and toString prints all twelve of them.
 */
package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;

public class SobotTicketTemplateModel implements Serializable {

    private String companyId;

    private String createServiceId;

    private String createServiceName;

    /**
     * Create and update times are longs here, while SobotTicketModel keeps its times as ints; both
     * read 0 until set.
     */
    private long createServiceTime;

    /**
     * Kept as a raw int; this class gives its values no meaning and offers no boolean view, unlike
     * getConcerned on SobotTicketModel.
     */
    private int isDefaultTemplate;

    /**
     * status is an unchecked int with no mapping in this class.
     */
    private int status;

    private String templateDesc;

    /**
     * templateId is a plain String with no check; SobotTicketModel carries templateId and
     * templateName fields of the same types, and nothing here links the two.
     */
    private String templateId;

    private String templateName;

    private String updateServiceId;

    private String updateServiceName;

    private long updateServiceTime;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCreateServiceId() {
        return createServiceId;
    }

    public void setCreateServiceId(String createServiceId) {
        this.createServiceId = createServiceId;
    }

    public String getCreateServiceName() {
        return createServiceName;
    }

    public void setCreateServiceName(String createServiceName) {
        this.createServiceName = createServiceName;
    }

    public long getCreateServiceTime() {
        return createServiceTime;
    }

    public void setCreateServiceTime(long createServiceTime) {
        this.createServiceTime = createServiceTime;
    }

    public int getIsDefaultTemplate() {
        return isDefaultTemplate;
    }

    public void setIsDefaultTemplate(int isDefaultTemplate) {
        this.isDefaultTemplate = isDefaultTemplate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTemplateDesc() {
        return templateDesc;
    }

    public void setTemplateDesc(String templateDesc) {
        this.templateDesc = templateDesc;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getUpdateServiceId() {
        return updateServiceId;
    }

    public void setUpdateServiceId(String updateServiceId) {
        this.updateServiceId = updateServiceId;
    }

    public String getUpdateServiceName() {
        return updateServiceName;
    }

    public void setUpdateServiceName(String updateServiceName) {
        this.updateServiceName = updateServiceName;
    }

    public long getUpdateServiceTime() {
        return updateServiceTime;
    }

    public void setUpdateServiceTime(long updateServiceTime) {
        this.updateServiceTime = updateServiceTime;
    }

    /**
     * Quotes the String fields and prints the longs and ints bare, so a null name appears as
     * templateName='null' and an unset time as 0.
     */
    @Override
    public String toString() {
        return "SobotTicketTemplateModel{" +
                "companyId='" + companyId + '\'' +
                ", createServiceId='" + createServiceId + '\'' +
                ", createServiceName='" + createServiceName + '\'' +
                ", createServiceTime=" + createServiceTime +
                ", isDefaultTemplate=" + isDefaultTemplate +
                ", status=" + status +
                ", templateDesc='" + templateDesc + '\'' +
                ", templateId='" + templateId + '\'' +
                ", templateName='" + templateName + '\'' +
                ", updateServiceId='" + updateServiceId + '\'' +
                ", updateServiceName='" + updateServiceName + '\'' +
                ", updateServiceTime=" + updateServiceTime +
                '}';
    }
}
