/*
 * Carries a masterID together with a list of File_Vo items.
 */
package com.jalvitro.entity;

import java.util.List;

public class Upload_File_Vo {
    private String masterID;
    private List<File_Vo> list;

    public String getMasterID() {
        return masterID;
    }

    public void setMasterID(String masterID) {
        // Trims surrounding whitespace, so " A12 " is stored as "A12", and a null value stays null
        // instead of throwing.
        this.masterID = masterID == null ? null : masterID.trim();
    }

    public List<File_Vo> getList() {
        return list;
    }

    public void setList(List<File_Vo> list) {
        // Keeps the caller's list reference without copying it, so later changes to that list show
        // through getList.
        this.list = list;
    }
}
