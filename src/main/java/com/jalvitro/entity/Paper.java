/*
 * A paper record, keyed by a long id, that PaperDao adds, deletes, updates and queries.
 */
package com.jalvitro.entity;

/**
 * Unlike the other entities, its setters store values exactly as given, with no trimming and no
 * null handling.
 */
public class Paper {
    /**
     * A primitive long, so a Paper built without setPaperId holds 0 rather than null.
     */
    private long paperId;
    private String paperName;
    /**
     * Also primitive: an unset count reads as 0, not null.
     */
    private int paperNum;
    private String paperDetail;

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public int getPaperNum() {
        return paperNum;
    }

    public void setPaperNum(int paperNum) {
        this.paperNum = paperNum;
    }

    public String getPaperDetail() {
        return paperDetail;
    }

    public void setPaperDetail(String paperDetail) {
        this.paperDetail = paperDetail;
    }
}
