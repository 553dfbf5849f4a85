/*
 * One picture of a batch upload: its Emr_Picture id (-1 for a new one) and its category (selectVal).
 */
package com.jalvitro.entity;

public class File_Vo {
    private String id;
    private String selectVal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    public String getSelectVal() {
        return selectVal;
    }

    public void setSelectVal(String selectVal) {
        this.selectVal = selectVal == null ? null : selectVal.trim();
    }
}
