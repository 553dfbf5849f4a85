/*
 * Faults per department (deptCode, deptName, num, total) or records per doctor in charge
 * (doctorInCharge, num); the filter takes a date range.
 */
package com.jalvitro.entity;

import java.math.BigDecimal;

/**
 * Every String setter trims its value and passes null through; num and total are stored exactly as
 * given.
 */
public class V_Count2 {
    private String deptCode;
    private String deptName;
    /**
     * doctorInCharge is trimmed like the department fields, so names that differ only by
     * surrounding spaces become equal once set.
     */
    private String doctorInCharge;
    /**
     * num is a boxed Integer and total a BigDecimal, so both read as null until set; the class
     * does not compute total from num.
     */
    private Integer num;
    private BigDecimal total;
    /**
     * The range bounds are plain Strings; no date format or order check is made here.
     */
    private String startDate;
    private String endDate;

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode == null ? null : deptCode.trim();
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName == null ? null : deptName.trim();
    }

    public String getDoctorInCharge() {
        return doctorInCharge;
    }

    public void setDoctorInCharge(String doctorInCharge) {
        this.doctorInCharge = doctorInCharge == null ? null : doctorInCharge.trim();
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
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
