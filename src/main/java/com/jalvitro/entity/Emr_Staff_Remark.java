/*
 * A doctor's (typeFlag 0) or nurse's (typeFlag 1) remark on a record's submit.
 */
package com.jalvitro.entity;

/**
 * Holds one remark row on a record, with typeFlag telling doctor from nurse, plus the audit
 * columns. The String setters trim and keep null, and the Integer fields are stored as given.
 */
public class Emr_Staff_Remark {
    private Integer id;
    /**
     * masterId is a String, the form that Archive_Master uses for its record key.
     */
    private String masterId;
    private String content;
    /**
     * typeFlag is an Integer. A test like typeFlag == 0 unboxes it and throws NullPointerException
     * when it is null, so test for null first or use equals.
     */
    private Integer typeFlag;
    /**
     * effective is stored as given and may be null, like typeFlag.
     */
    private Integer effective;
    private String creater;
    private String createTime;
    /**
     * updater and updateTime stay null until an update sets them; the setters trim text only.
     */
    private String updater;
    private String updateTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId == null ? null : masterId.trim();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content == null ? null : content.trim();
    }

    public Integer getTypeFlag() {
        return typeFlag;
    }

    public void setTypeFlag(Integer typeFlag) {
        this.typeFlag = typeFlag;
    }

    public Integer getEffective() {
        return effective;
    }

    public void setEffective(Integer effective) {
        this.effective = effective;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater == null ? null : creater.trim();
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? null : createTime.trim();
    }

    public String getUpdater() {
        return updater;
    }

    public void setUpdater(String updater) {
        this.updater = updater == null ? null : updater.trim();
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? null : updateTime.trim();
    }
}
