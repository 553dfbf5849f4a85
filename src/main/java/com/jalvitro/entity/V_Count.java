/*
 * Filing statistics of one department; the filter takes a discharge date range.
 */
package com.jalvitro.entity;

import java.math.BigDecimal;

public class V_Count {
    private String deptCode;
    private String deptName;
    /**
     * The counts are boxed Integers, so a count that was never set reads as null rather than 0;
     * callers that add or compare them must allow for that.
     */
    private Integer outNum;
    private Integer fileNum;
    private Integer unfileNum;
    private Integer deathNum;
    /**
     * The rates are BigDecimal, kept at whatever scale the setter receives; the class does no
     * rounding and does not derive them from the counts.
     */
    private BigDecimal fileRate;
    private BigDecimal day2Rate;
    private BigDecimal day3Rate;
    private BigDecimal day7Rate;
    /**
     * startDate and endDate are plain Strings rather than date types, so no format or order is
     * checked here; their setters only remove surrounding spaces.
     */
    private String startDate;
    private String endDate;

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        // Each String setter trims its value and passes null through, so " A01 " is stored as
        // "A01" while a missing code stays null instead of becoming empty.
        this.deptCode = deptCode == null ? null : deptCode.trim();
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName == null ? null : deptName.trim();
    }

    public Integer getOutNum() {
        return outNum;
    }

    public void setOutNum(Integer outNum) {
        this.outNum = outNum;
    }

    public Integer getFileNum() {
        return fileNum;
    }

    public void setFileNum(Integer fileNum) {
        this.fileNum = fileNum;
    }

    public Integer getUnfileNum() {
        return unfileNum;
    }

    public void setUnfileNum(Integer unfileNum) {
        this.unfileNum = unfileNum;
    }

    public Integer getDeathNum() {
        return deathNum;
    }

    public void setDeathNum(Integer deathNum) {
        this.deathNum = deathNum;
    }

    public BigDecimal getFileRate() {
        return fileRate;
    }

    public void setFileRate(BigDecimal fileRate) {
        this.fileRate = fileRate;
    }

    public BigDecimal getDay2Rate() {
        return day2Rate;
    }

    public void setDay2Rate(BigDecimal day2Rate) {
        this.day2Rate = day2Rate;
    }

    public BigDecimal getDay3Rate() {
        return day3Rate;
    }

    public void setDay3Rate(BigDecimal day3Rate) {
        this.day3Rate = day3Rate;
    }

    public BigDecimal getDay7Rate() {
        return day7Rate;
    }

    public void setDay7Rate(BigDecimal day7Rate) {
        this.day7Rate = day7Rate;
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
