/*
 * One document (a PDF) of a record's archive catalogue: masterid is the Archive_Master id, assortid the
 * catalogue category, flag 0 valid and 1 void.
 */
package com.jalvitro.entity;

/**
 * Holds one catalogue document row as plain properties. Every setter trims its String and passes
 * null through unchanged, so a value read back never has leading or trailing blanks.
 * Archive_Detail_Vo extends it with a category name, and toString prints each field for logs.
 */
public class Archive_Detail {
    /**
     * id and masterid are both text. setMasterid(" A1 ") stores "A1", so a lookup by the trimmed
     * key still matches.
     */
    private String id;
    private String masterid;
    private String assortid;
    private String title;
    private String pdfPath;
    /**
     * flag is text, not a number: setFlag(" 1 ") stores "1". A blank-only value trims to an empty
     * string, not to null.
     */
    private String flag;
    private String source;
    private String sys;
    /**
     * uploaddatetime is kept as the trimmed text it was given; nothing here parses it or checks
     * its format.
     */
    private String uploaddatetime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    public String getMasterid() {
        return masterid;
    }

    public void setMasterid(String masterid) {
        this.masterid = masterid == null ? null : masterid.trim();
    }

    public String getAssortid() {
        return assortid;
    }

    public void setAssortid(String assortid) {
        this.assortid = assortid == null ? null : assortid.trim();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? null : title.trim();
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath == null ? null : pdfPath.trim();
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag == null ? null : flag.trim();
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source == null ? null : source.trim();
    }

    public String getSys() {
        return sys;
    }

    public void setSys(String sys) {
        this.sys = sys == null ? null : sys.trim();
    }

    public String getUploaddatetime() {
        return uploaddatetime;
    }

    public void setUploaddatetime(String uploaddatetime) {
        this.uploaddatetime = uploaddatetime == null ? null : uploaddatetime.trim();
    }

    @Override
    public String toString() {
        // Reads the fields directly and starts with the runtime class's simple name. An
        // Archive_Detail_Vo therefore prints as "Archive_Detail_Vo [id=...]", but its assortName
        // is left out.
        return getClass().getSimpleName() + " [id=" + id + ", masterid=" + masterid + ", assortid=" + assortid
                + ", title=" + title + ", pdfPath=" + pdfPath + ", flag=" + flag + ", source=" + source + ", sys=" + sys
                + ", uploaddatetime=" + uploaddatetime + "]";
    }
}
