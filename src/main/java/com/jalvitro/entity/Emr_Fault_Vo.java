/*
 * A fault row joined with its record, as the fault and recall lists show it; also the filter of those
 * lists (with a create date range startDate, endDate). backContent carries the amounts of a save.
 */
package com.jalvitro.entity;

/**
 * Flattens a fault row and its record's columns into one bean. A single object serves as a list
 * row and, through startDate and endDate, as the query filter. It extends neither Emr_Fault_Detail
 * nor Archive_Master, so fields match by name only, and a column added there must be added here
 * too. Each String setter trims and keeps null; id is the one Integer.
 */
public class Emr_Fault_Vo {
    /**
     * id is the fault row's Integer id, and archiveDetailId is the record's String id, as in
     * Emr_Fault_Detail.
     */
    private Integer id;
    private String archiveDetailId;
    /**
     * inpNo through archivestate mirror Archive_Master's fields of the same names, as trimmed
     * text.
     */
    private String inpNo;
    private String visitId;
    private String name;
    private String sex;
    private String idNo;
    private String deptAdmissionTo;
    private String admissionDateTime;
    private String deptName;
    private String dischargeDateTime;
    private String archivestate;
    /**
     * state, backFlag, assortId, content, dealFlag and recallReason match Emr_Fault_Detail's
     * fields of the same names.
     */
    private String state;
    /**
     * score is a String, unlike Emr_Fault_Detail's BigDecimal price, so arithmetic needs parsing
     * first. new BigDecimal("2.5") works, but a non-numeric value throws NumberFormatException
     * there.
     */
    private String score;
    /**
     * backContent holds a save's amounts as one trimmed string; this class neither splits nor
     * parses it.
     */
    private String backContent;
    private String backFlag;
    private String assortId;
    private String content;
    private String dealFlag;
    private String recallReason;
    /**
     * createTime is trimmed text; it is the column the startDate and endDate filter applies to.
     */
    private String createTime;
    /**
     * startDate and endDate are filter inputs, not row columns. This class checks neither that
     * they parse nor that startDate comes before endDate.
     */
    private String startDate;
    private String endDate;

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

    public String getInpNo() {
        return inpNo;
    }

    public void setInpNo(String inpNo) {
        this.inpNo = inpNo == null ? null : inpNo.trim();
    }

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId == null ? null : visitId.trim();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex == null ? null : sex.trim();
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo == null ? null : idNo.trim();
    }

    public String getDeptAdmissionTo() {
        return deptAdmissionTo;
    }

    public void setDeptAdmissionTo(String deptAdmissionTo) {
        this.deptAdmissionTo = deptAdmissionTo == null ? null : deptAdmissionTo.trim();
    }

    public String getAdmissionDateTime() {
        return admissionDateTime;
    }

    public void setAdmissionDateTime(String admissionDateTime) {
        this.admissionDateTime = admissionDateTime == null ? null : admissionDateTime.trim();
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName == null ? null : deptName.trim();
    }

    public String getDischargeDateTime() {
        return dischargeDateTime;
    }

    public void setDischargeDateTime(String dischargeDateTime) {
        this.dischargeDateTime = dischargeDateTime == null ? null : dischargeDateTime.trim();
    }

    public String getArchivestate() {
        return archivestate;
    }

    public void setArchivestate(String archivestate) {
        this.archivestate = archivestate == null ? null : archivestate.trim();
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state == null ? null : state.trim();
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score == null ? null : score.trim();
    }

    public String getBackContent() {
        return backContent;
    }

    public void setBackContent(String backContent) {
        this.backContent = backContent == null ? null : backContent.trim();
    }

    public String getBackFlag() {
        return backFlag;
    }

    public void setBackFlag(String backFlag) {
        this.backFlag = backFlag == null ? null : backFlag.trim();
    }

    public String getAssortId() {
        return assortId;
    }

    public void setAssortId(String assortId) {
        this.assortId = assortId == null ? null : assortId.trim();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content == null ? null : content.trim();
    }

    public String getDealFlag() {
        return dealFlag;
    }

    public void setDealFlag(String dealFlag) {
        this.dealFlag = dealFlag == null ? null : dealFlag.trim();
    }

    public String getRecallReason() {
        return recallReason;
    }

    public void setRecallReason(String recallReason) {
        this.recallReason = recallReason == null ? null : recallReason.trim();
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? null : createTime.trim();
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        // A blank-only value trims to an empty string rather than null, so a caller that tests
        // only for null would treat "  " as a set bound.
        this.startDate = startDate == null ? null : startDate.trim();
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate == null ? null : endDate.trim();
    }
}
