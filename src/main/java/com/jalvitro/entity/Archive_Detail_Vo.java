/*
 * An Archive_Detail row with the name of its catalogue category (Zd_Assort).
 */
package com.jalvitro.entity;

public class Archive_Detail_Vo extends Archive_Detail {
    private String assortName;

    public String getAssortName() {
        return assortName;
    }

    public void setAssortName(String assortName) {
        this.assortName = assortName == null ? null : assortName.trim();
    }
}
