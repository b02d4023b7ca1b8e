/*
 * Holds one ticket's data: identity and text, handling group and user, status and level, copy
 * users, attachments, concern state, template, contact details and source, most of it read and
 * written through plain accessors. Logic lives in two places. getTicketFromStr turns the int
 * ticketFrom into a display label on every call, and the two setIsConcerned overloads and
 * getConcerned convert between the stored int and a boolean. The class extends SobotWOBaseCode
 * parameterised with itself, and toString dumps every field declared here.
 */
package com.sobot.workorderlibrary.api.model;

import com.sobot.workorderlibrary.api.apiutils.SobotWOBaseCode;

import java.io.Serializable;
import java.util.List;

public class SobotTicketModel extends SobotWOBaseCode<SobotTicketModel> implements Serializable {
    private String ticketCode;
    private String ticketId;
    private String ticketTitle;
    private String ticketContent;
    private String dealGroupId;
    private String dealGroupName;
    private String dealUserId;
    private String dealUserName;
    /**
     * ticketStatus and ticketLevel are raw ints with no mapping in this class, while ticketType is
     * a String and its display name is kept separately in ticketTypeName.
     */
    private int ticketStatus;
    private String ticketType;
    private int ticketLevel;
    private String copyUser;
    private String copyUserName;
    /**
     * Attachments appear in several forms: fileStr, fileIds and replyFileStr are plain strings,
     * and fileList holds SobotFileItemModel objects; nothing here keeps them in step, so changing
     * one does not update the others.
     */
    private String fileStr;
    private String fileIds;
    private String replyFileStr;
    /**
     * Times on this model are ints (createTime, getTicketTime, updateTime), unlike the long times
     * in SobotTicketTemplateModel; all read 0 until set.
     */
    private int createTime;
    private int getTicketTime;
    private String startName;
    private String userName;

    private int isConcerned;//是否关注工单(0:否，1:是  默认：0)
    private List<SobotTicketConcernUserModel> concernUsers;
    private String concernServiceName;
    private int updateTime;
    /**
     * extendFields is kept as one String; nothing in this class parses or splits it.
     */
    private String extendFields;
    private List<SobotTicketResultListModel> resultList;
    private List<SobotFileItemModel> fileList;
    private String ticketTypeName;
    private String customerId;
    private String replyContent;
    private String voiceUrl;
    /**
     * templateFieldList and defaultFieldList hold field settings of two different element types,
     * and both are null until set.
     */
    private List<SobotCusFieldConfig> templateFieldList;
    private List<SobotCombinFormFieldModel> defaultFieldList;
    private String tel;
    private String email;
    /**
     * startType is stored as a raw int with no mapping here, unlike ticketFrom below.
     */
    private int startType;

    //工单来源   0：工单中心，1：PC普通用户留言提交，2：H5普通用户留言提交
    //3：普通用户微信提交，4：普通用户APP提交，5：普通用户微博提交，6：在线工作台-PC客服提交
    //7：客户中心，8：呼叫中心，9：在线工作台-微信客服提交，10：在线工作台-H5客服提交
    //11：在线工作台-App客服提交，12：邮件，13：语音留言
    private int ticketFrom;
    /**
     * Starts as an empty string rather than null, so toString shows ticketFromStr='' until
     * setTicketFromStr is called.
     */
    private String ticketFromStr = "";

    /**
     * Explicitly 0 at construction; it changes only through setIsShowReceipt.
     */
    private int isShowReceipt = 0;
    private String templateId;
    private String templateName;

    public List<SobotCusFieldConfig> getTemplateFieldList() {
        return templateFieldList;
    }

    /**
     * Stores the caller's list reference as is, so later edits to that list show through
     * getTemplateFieldList.
     */
    public void setTemplateFieldList(List<SobotCusFieldConfig> templateFieldList) {
        this.templateFieldList = templateFieldList;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public int getTicketFrom() {
        return ticketFrom;
    }

    /**
     * Any int is accepted; values outside 0 to 13 are stored but make getTicketFromStr return an
     * empty string.
     */
    public void setTicketFrom(int ticketFrom) {
        this.ticketFrom = ticketFrom;
    }

    /**
     * Builds the label from ticketFrom on each call, starting from an empty string so that a value
     * with no case, such as 14 or -1, yields "" rather than null. For example, ticketFrom 12
     * matches case 12 and returns "邮件", and ticketFrom 0 returns "工单中心".
     */
    public String getTicketFromStr() {
        String showStr = "";
        // Each case ends in break, so exactly one label is assigned; without the breaks a match
        // would fall through and case 13 would overwrite it with "语音留言".
        switch (ticketFrom) {
            case 0:
                showStr = "工单中心";
                break;
            case 1:
                showStr = "PC普通用户留言提交";
                break;
            case 2:
                showStr = "H5普通用户留言提交";
                break;
            case 3:
                showStr = "普通用户微信提交";
                break;
            case 4:
                showStr = "普通用户APP提交";
                break;
            case 5:
                showStr = "普通用户微博提交";
                break;
            case 6:
                showStr = "在线工作台-PC客服提交";
                break;
            case 7:
                showStr = "客户中心";
                break;
            case 8:
                showStr = "呼叫中心";
                break;
            case 9:
                showStr = "在线工作台-微信客服提交";
                break;
            case 10:
                showStr = "在线工作台-H5客服提交";
                break;
            case 11:
                showStr = "在线工作台-App客服提交";
                break;
            case 12:
                showStr = "邮件";
                break;

            case 13:
                showStr = "语音留言";
                break;
        }
        return showStr;
    }

    /**
     * Only the stored field changes; getTicketFromStr still derives its label from ticketFrom, so
     * to change the source it reports, call setTicketFromStr's counterpart setTicketFrom.
     */
    public void setTicketFromStr(String ticketFromStr) {
        this.ticketFromStr = ticketFromStr;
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

    /**
     * Lists every field declared in this class, quoting Strings and printing ints and lists bare,
     * so a null title prints as ticketTitle='null'. It prints the stored ticketFromStr, not the
     * label from getTicketFromStr, so a new ticket with ticketFrom 12 still shows
     * ticketFromStr=''.
     */
    @Override
    public String toString() {
        return "SobotTicketModel{" +
                "ticketCode='" + ticketCode + '\'' +
                ", ticketId='" + ticketId + '\'' +
                ", ticketTitle='" + ticketTitle + '\'' +
                ", ticketContent='" + ticketContent + '\'' +
                ", dealGroupId='" + dealGroupId + '\'' +
                ", dealGroupName='" + dealGroupName + '\'' +
                ", dealUserId='" + dealUserId + '\'' +
                ", dealUserName='" + dealUserName + '\'' +
                ", ticketStatus=" + ticketStatus +
                ", ticketType='" + ticketType + '\'' +
                ", ticketLevel=" + ticketLevel +
                ", copyUser='" + copyUser + '\'' +
                ", copyUserName='" + copyUserName + '\'' +
                ", fileStr='" + fileStr + '\'' +
                ", fileIds='" + fileIds + '\'' +
                ", replyFileStr='" + replyFileStr + '\'' +
                ", createTime=" + createTime +
                ", getTicketTime=" + getTicketTime +
                ", startName='" + startName + '\'' +
                ", userName='" + userName + '\'' +
                ", isConcerned=" + isConcerned +
                ", concernUsers=" + concernUsers +
                ", concernServiceName='" + concernServiceName + '\'' +
                ", updateTime=" + updateTime +
                ", extendFields='" + extendFields + '\'' +
                ", resultList=" + resultList +
                ", fileList=" + fileList +
                ", ticketTypeName='" + ticketTypeName + '\'' +
                ", customerId='" + customerId + '\'' +
                ", replyContent='" + replyContent + '\'' +
                ", voiceUrl='" + voiceUrl + '\'' +
                ", templateFieldList=" + templateFieldList +
                ", defaultFieldList=" + defaultFieldList +
                ", tel='" + tel + '\'' +
                ", email='" + email + '\'' +
                ", startType=" + startType +
                ", ticketFrom=" + ticketFrom +
                ", ticketFromStr='" + ticketFromStr + '\'' +
                ", isShowReceipt=" + isShowReceipt +
                ", templateId='" + templateId + '\'' +
                ", templateName='" + templateName + '\'' +
                '}';
    }

    public String getFileIds() {
        return fileIds;
    }

    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }

    public String getReplyFileStr() {
        return replyFileStr;
    }

    public void setReplyFileStr(String replyFileStr) {
        this.replyFileStr = replyFileStr;
    }

    public String getCopyUserName() {
        return copyUserName;
    }

    public void setCopyUserName(String copyUserName) {
        this.copyUserName = copyUserName;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getTicketTitle() {
        return ticketTitle;
    }

    public void setTicketTitle(String ticketTitle) {
        this.ticketTitle = ticketTitle;
    }

    public String getTicketContent() {
        return ticketContent;
    }

    public void setTicketContent(String ticketContent) {
        this.ticketContent = ticketContent;
    }

    public String getDealGroupId() {
        return dealGroupId;
    }

    public void setDealGroupId(String dealGroupId) {
        this.dealGroupId = dealGroupId;
    }

    public String getDealGroupName() {
        return dealGroupName;
    }

    public void setDealGroupName(String dealGroupName) {
        this.dealGroupName = dealGroupName;
    }

    public String getDealUserId() {
        return dealUserId;
    }

    public void setDealUserId(String dealUserId) {
        this.dealUserId = dealUserId;
    }

    public String getDealUserName() {
        return dealUserName;
    }

    public void setDealUserName(String dealUserName) {
        this.dealUserName = dealUserName;
    }

    public int getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(int ticketStatus) {
        this.ticketStatus = ticketStatus;
    }


    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public int getTicketLevel() {
        return ticketLevel;
    }

    public void setTicketLevel(int ticketLevel) {
        this.ticketLevel = ticketLevel;
    }

    public String getCopyUser() {
        return copyUser;
    }

    public void setCopyUser(String copyUser) {
        this.copyUser = copyUser;
    }

    public String getFileStr() {
        return fileStr;
    }

    public void setFileStr(String fileStr) {
        this.fileStr = fileStr;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    /**
     * The getter name carries a doubled get prefix because the field itself is named
     * getTicketTime.
     */
    public int getGetTicketTime() {
        return getTicketTime;
    }

    public void setGetTicketTime(int getTicketTime) {
        this.getTicketTime = getTicketTime;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public String getExtendFields() {
        return extendFields;
    }

    public void setExtendFields(String extendFields) {
        this.extendFields = extendFields;
    }

    public List<SobotTicketResultListModel> getResultList() {
        return resultList;
    }

    public void setResultList(List<SobotTicketResultListModel> resultList) {
        this.resultList = resultList;
    }

    public List<SobotFileItemModel> getFileList() {
        return fileList;
    }

    /**
     * Stores the reference given; fileStr and fileIds are not rebuilt from this list.
     */
    public void setFileList(List<SobotFileItemModel> fileList) {
        this.fileList = fileList;
    }

    public String getTicketTypeName() {
        return ticketTypeName;
    }

    public void setTicketTypeName(String ticketTypeName) {
        this.ticketTypeName = ticketTypeName;
    }


    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }


    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public List<SobotTicketConcernUserModel> getConcernUsers() {
        return concernUsers;
    }

    /**
     * Keeps the caller's list as is; isConcerned and concernServiceName are separate fields and
     * are not updated when this list changes.
     */
    public void setConcernUsers(List<SobotTicketConcernUserModel> concernUsers) {
        this.concernUsers = concernUsers;
    }

    /**
     * Returns the raw int, which can hold values other than 0 or 1 if the int overload of
     * setIsConcerned was given them.
     */
    public int getIsConcerned() {
        return isConcerned;
    }

    /**
     * True only when isConcerned is exactly 1; 0, 2 and -1 all read as false, so a 2 stored
     * through the int setter shows as not concerned.
     */
    public boolean getConcerned() {
        return isConcerned == 1;
    }


    /**
     * Stores the int unchecked; only 1 will later read as true in getConcerned.
     */
    public void setIsConcerned(int isConcerned) {
        this.isConcerned = isConcerned;
    }

    /**
     * Maps true to 1 and false to 0, so a value set here comes back unchanged from getConcerned.
     */
    public void setIsConcerned(boolean isConcerned) {
        this.isConcerned = isConcerned ? 1 : 0;
    }


    public String getConcernServiceName() {
        return concernServiceName;
    }

    public void setConcernServiceName(String concernServiceName) {
        this.concernServiceName = concernServiceName;
    }

    public List<SobotCombinFormFieldModel> getDefaultFieldList() {
        return defaultFieldList;
    }

    public void setDefaultFieldList(List<SobotCombinFormFieldModel> defaultFieldList) {
        this.defaultFieldList = defaultFieldList;
    }

    /**
     * Returns 0 unless setIsShowReceipt stored another value; this class gives the values no
     * meaning.
     */
    public int getIsShowReceipt() {
        return isShowReceipt;
    }

    public void setIsShowReceipt(int isShowReceipt) {
        this.isShowReceipt = isShowReceipt;
    }
}
