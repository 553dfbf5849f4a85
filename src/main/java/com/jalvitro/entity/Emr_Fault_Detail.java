/*
 * A fault (缺陷) or recall row of a record: archiveDetailId is the Archive_Master id. selectByDept answers
 * the department's (deptName) total of fault amounts in price.
 */
package com.jalvitro.entity;

import java.math.BigDecimal;

/**
 * Holds a fault or recall row as plain properties. The String setters trim and keep null, and id
 * and price are stored unchanged. The same class carries both a single row and the department
 * total, so price is either one fault's amount or a sum, depending on the query that filled it.
 */
public class Emr_Fault_Detail {
    private Integer id;
    private String archiveDetailId;
    private String assortId;
    private String backFlag;
    private String content;
    /**
     * price is a BigDecimal, so sums keep exact decimals: 0.1 plus 0.2 gives 0.3, where double
     * would give 0.30000000000000004. It is not checked, so null or negative amounts pass through.
     */
    private BigDecimal price;
    /**
     * state, archiveState, backFlag and dealFlag are trimmed text flags; this class checks none of
     * their values.
     */
    private String state;
    private String archiveState;
    /**
     * recallReason and firstTrial are free text, trimmed on set; a blank-only reason becomes an
     * empty string, not null.
     */
    private String recallReason;
    private String firstTrial;
    private String dealFlag;
    /**
     * dealPerson and dealTime record the handling as text; dealTime is not parsed or checked.
     */
    private String dealPerson;
    private String dealTime;
    private String creater;
    private String createTime;
    private String updater;
    private String updateTime;
    /**
     * deptName is filled by the department query; reads of a single row may leave it null.
     */
    private String deptName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getArchiveDetailId() {
        return archiveDetailId;
    }

    public void setArchiveDetailId(String archiveDetailId) {
        this.archiveDetailId = archiveDetailId == null ? null : archiveDetailId.trim();
    }

    public String getAssortId() {
        return assortId;
    }

    public void setAssortId(String assortId) {
        this.assortId = assortId == null ? null : assortId.trim();
    }

    public String getBackFlag() {
        return backFlag;
    }

    public void setBackFlag(String backFlag) {
        this.backFlag = backFlag == null ? null : backFlag.trim();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content == null ? null : content.trim();
    }

    public BigDecimal getPrice() {
        return price;
    }

    /**
     * Kept as given, scale included. A price of 5 and one of 5.00 are therefore unequal by equals
     * but equal by compareTo, so comparisons should use compareTo.
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state == null ? null : state.trim();
    }

    public String getArchiveState() {
        return archiveState;
    }

    public void setArchiveState(String archiveState) {
        this.archiveState = archiveState == null ? null : archiveState.trim();
    }

    public String getRecallReason() {
        return recallReason;
    }

    public void setRecallReason(String recallReason) {
        this.recallReason = recallReason == null ? null : recallReason.trim();
    }

    public String getFirstTrial() {
        return firstTrial;
    }

    public void setFirstTrial(String firstTrial) {
        this.firstTrial = firstTrial == null ? null : firstTrial.trim();
    }

    public String getDealFlag() {
        return dealFlag;
    }

    public void setDealFlag(String dealFlag) {
        this.dealFlag = dealFlag == null ? null : dealFlag.trim();
    }

    public String getDealPerson() {
        return dealPerson;
    }

    public void setDealPerson(String dealPerson) {
        this.dealPerson = dealPerson == null ? null : dealPerson.trim();
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime == null ? null : dealTime.trim();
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

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName == null ? null : deptName.trim();
    }
}
