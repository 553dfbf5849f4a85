/*
 * A patient's hospital record (病案), keyed by a String id. The hospital's system fills these rows;
 * the report queries also carry their counts and day figures in these properties, as the exports name them.
 */
package com.jalvitro.entity;

/**
 * Carries a record's columns as plain properties, most of them text. Each String setter trims its
 * value and lets null through, while the two Integer fields are stored as given. Archive_Master_Vo
 * extends this class, so any field added here also becomes a property of that filter.
 */
public class Archive_Master {
    /**
     * id is the String key that Archive_Detail.masterid, Emr_Picture.relationId and
     * Emr_Fault_Detail.archiveDetailId refer to. Trimming on set turns " 1001 " into "1001", so
     * those references match the stored key.
     */
    private String id;
    private String patientId;
    private String inpNo;
    private String visitId;
    private String name;
    private String sex;
    private String idNo;
    private String deptAdmissionTo;
    /**
     * The admission and discharge date-times are stored as trimmed text with no parsing.
     * Archive_Master_Vo's startDate and endDate give the discharge range in yyyy-MM-dd.
     */
    private String admissionDateTime;
    private String deptName;
    private String dischargeDateTime;
    private String doctorInCharge;
    /**
     * archivestate is free text; this class holds no list of allowed values and checks none.
     */
    private String archivestate;
    /**
     * cmtDoctor and cmtNurse are Integers, so they are not trimmed and null stays null. A reader
     * that unboxes them to int must test for null first, or a NullPointerException follows.
     */
    private Integer cmtDoctor;
    private String doctorName;
    /**
     * cmtDoctorDate and cmtNurseDate are text set apart from the Integer fields beside them;
     * nothing here keeps each pair consistent.
     */
    private String cmtDoctorDate;
    private Integer cmtNurse;
    private String nurseName;
    private String cmtNurseDate;
    /**
     * emrDoctorCmt and emrNureCmt are trimmed text, separate from the Integer cmtDoctor and
     * cmtNurse.
     */
    private String emrDoctorCmt;
    private String emrNureCmt;
    /**
     * deathFlag, lockinfo and isscaned are text flags, trimmed like every other String here, so "
     * 1" is stored as "1".
     */
    private String deathFlag;
    private String lockinfo;
    private String firstInstance;
    private String isscaned;
    /**
     * checkDoctor, like doctorInCharge, is trimmed text; this class does not link the two.
     */
    private String checkDoctor;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId == null ? null : patientId.trim();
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

    public String getDoctorInCharge() {
        return doctorInCharge;
    }

    public void setDoctorInCharge(String doctorInCharge) {
        this.doctorInCharge = doctorInCharge == null ? null : doctorInCharge.trim();
    }

    public String getArchivestate() {
        return archivestate;
    }

    public void setArchivestate(String archivestate) {
        this.archivestate = archivestate == null ? null : archivestate.trim();
    }

    public Integer getCmtDoctor() {
        return cmtDoctor;
    }

    /**
     * Stored without a trim or null check, since an Integer has no blanks to remove; a null passed
     * in stays null.
     */
    public void setCmtDoctor(Integer cmtDoctor) {
        this.cmtDoctor = cmtDoctor;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName == null ? null : doctorName.trim();
    }

    public String getCmtDoctorDate() {
        return cmtDoctorDate;
    }

    public void setCmtDoctorDate(String cmtDoctorDate) {
        this.cmtDoctorDate = cmtDoctorDate == null ? null : cmtDoctorDate.trim();
    }

    public Integer getCmtNurse() {
        return cmtNurse;
    }

    public void setCmtNurse(Integer cmtNurse) {
        // Same rule as setCmtDoctor: the value is kept as given, including null.
        this.cmtNurse = cmtNurse;
    }

    public String getNurseName() {
        return nurseName;
    }

    public void setNurseName(String nurseName) {
        this.nurseName = nurseName == null ? null : nurseName.trim();
    }

    public String getCmtNurseDate() {
        return cmtNurseDate;
    }

    public void setCmtNurseDate(String cmtNurseDate) {
        this.cmtNurseDate = cmtNurseDate == null ? null : cmtNurseDate.trim();
    }

    public String getEmrDoctorCmt() {
        return emrDoctorCmt;
    }

    public void setEmrDoctorCmt(String emrDoctorCmt) {
        this.emrDoctorCmt = emrDoctorCmt == null ? null : emrDoctorCmt.trim();
    }

    public String getEmrNureCmt() {
        return emrNureCmt;
    }

    public void setEmrNureCmt(String emrNureCmt) {
        this.emrNureCmt = emrNureCmt == null ? null : emrNureCmt.trim();
    }

    public String getDeathFlag() {
        return deathFlag;
    }

    public void setDeathFlag(String deathFlag) {
        this.deathFlag = deathFlag == null ? null : deathFlag.trim();
    }

    public String getLockinfo() {
        return lockinfo;
    }

    public void setLockinfo(String lockinfo) {
        this.lockinfo = lockinfo == null ? null : lockinfo.trim();
    }

    public String getFirstInstance() {
        return firstInstance;
    }

    public void setFirstInstance(String firstInstance) {
        this.firstInstance = firstInstance == null ? null : firstInstance.trim();
    }

    public String getIsscaned() {
        return isscaned;
    }

    public void setIsscaned(String isscaned) {
        this.isscaned = isscaned == null ? null : isscaned.trim();
    }

    public String getCheckDoctor() {
        return checkDoctor;
    }

    public void setCheckDoctor(String checkDoctor) {
        this.checkDoctor = checkDoctor == null ? null : checkDoctor.trim();
    }
}
