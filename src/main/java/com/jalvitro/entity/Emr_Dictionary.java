/*
 * A dictionary entry: typecode names the dictionary (dept_code for departments), code and name the entry.
 */
package com.jalvitro.entity;

/**
 * Holds one dictionary entry as plain properties, with the audit columns creater, createTime,
 * updater and updateTime beside code and name. String setters trim and let null through, and the
 * Integer fields are stored as given.
 */
public class Emr_Dictionary {
    private Integer id;
    private String code;
    private String name;
    /**
     * Nothing here ties code to typecode. Two entries under different typecodes can hold the same
     * code, so code alone does not pick one entry.
     */
    private String typecode;
    /**
     * parentId is a String although id is an Integer, so matching a child to its parent needs a
     * conversion of one to the other.
     */
    private String parentId;
    /**
     * effective is an Integer and may be null; unboxing it to int without a check throws
     * NullPointerException.
     */
    private Integer effective;
    private String creater;
    /**
     * createTime and updateTime are stored as trimmed text, not as dates.
     */
    private String createTime;
    private String updater;
    private String updateTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code == null ? null : code.trim();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    public String getTypecode() {
        return typecode;
    }

    public void setTypecode(String typecode) {
        this.typecode = typecode == null ? null : typecode.trim();
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId == null ? null : parentId.trim();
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
