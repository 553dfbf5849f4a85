/*
 * An operation log row.
 */
package com.jalvitro.entity;

/**
 * Holds one log row. OptionalLogAspect fills logTitle, creater, createDate, sysFlag and ip, and
 * leaves id and logContent unset. The String setters trim and keep null.
 */
public class Emr_Log {
    private Integer id;
    private String logTitle;
    private String logContent;
    private String sysFlag;
    /**
     * ip is the request's remote address as the aspect reads it; behind a proxy, that is the
     * proxy's address.
     */
    private String ip;
    /**
     * creater is cast from the session attribute; when that attribute is absent it is null, and
     * the setter keeps null.
     */
    private String creater;
    /**
     * createDate is text. When it is written in the aspect's zero-padded yyyy-MM-dd HH:mm:ss
     * pattern, comparing the strings orders rows by time.
     */
    private String createDate;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLogTitle() {
        return logTitle;
    }

    public void setLogTitle(String logTitle) {
        this.logTitle = logTitle == null ? null : logTitle.trim();
    }

    public String getLogContent() {
        return logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent == null ? null : logContent.trim();
    }

    public String getSysFlag() {
        return sysFlag;
    }

    public void setSysFlag(String sysFlag) {
        this.sysFlag = sysFlag == null ? null : sysFlag.trim();
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip == null ? null : ip.trim();
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater == null ? null : creater.trim();
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate == null ? null : createDate.trim();
    }
}
