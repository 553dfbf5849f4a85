/*
 * A row of emr_archive_detail, keyed by an Integer id.
 */
package com.jalvitro.entity;

/**
 * Holds one emr_archive_detail row. The String setters trim and pass null through, while the
 * Integer id is stored as given, so it stays null until something sets it.
 */
public class Emr_Archive_Detail {
    private Integer id;
    /**
     * masterId is a String, the same form as Archive_Master's id.
     */
    private String masterId;
    private String assortId;
    private String pdfPath;
    /**
     * createTime is kept as trimmed text; no date format is checked.
     */
    private String createTime;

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

    public String getAssortId() {
        return assortId;
    }

    public void setAssortId(String assortId) {
        this.assortId = assortId == null ? null : assortId.trim();
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath == null ? null : pdfPath.trim();
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? null : createTime.trim();
    }
}
