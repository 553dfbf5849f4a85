/*
 * Filter for the Archive_Master queries: the record's own columns, the remark that a submit carries
 * (content) and a discharge date range (startDate, endDate, yyyy-MM-dd).
 */
package com.jalvitro.entity;

public class Archive_Master_Vo extends Archive_Master {
    private String content;
    private String startDate;
    private String endDate;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content == null ? null : content.trim();
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate == null ? null : startDate.trim();
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate == null ? null : endDate.trim();
    }
}
