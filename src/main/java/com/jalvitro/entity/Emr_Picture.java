/*
 * A scanned picture of a record: relationId is the Archive_Master id, assortId the catalogue category,
 * maxPicture the stored file, typeFlag the picture type that an upload replaces.
 */
package com.jalvitro.entity;

/**
 * Holds one picture row: its link to a record, its category, its stored file and audit columns. id
 * is a String key here, unlike the Integer ids of the other Emr_ classes, and each String setter
 * trims and keeps null.
 */
public class Emr_Picture {
    /**
     * id is a String, matching File_Vo.id, where -1 marks a picture not yet stored.
     */
    private String id;
    private String relationId;
    private String assortId;
    /**
     * maxPicture holds the stored file reference as trimmed text; this class does not check that
     * the file exists.
     */
    private String maxPicture;
    /**
     * typeFlag is text. The replacement that an upload makes keys on it, and nothing here stops
     * two rows of one record from sharing a typeFlag.
     */
    private String typeFlag;
    /**
     * effective is an Integer, stored without checks, and may be null.
     */
    private Integer effective;
    private String creater;
    private String createTime;
    private String updater;
    private String updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId == null ? null : relationId.trim();
    }

    public String getAssortId() {
        return assortId;
    }

    public void setAssortId(String assortId) {
        this.assortId = assortId == null ? null : assortId.trim();
    }

    public String getMaxPicture() {
        return maxPicture;
    }

    public void setMaxPicture(String maxPicture) {
        this.maxPicture = maxPicture == null ? null : maxPicture.trim();
    }

    public String getTypeFlag() {
        return typeFlag;
    }

    public void setTypeFlag(String typeFlag) {
        this.typeFlag = typeFlag == null ? null : typeFlag.trim();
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
