/*
 * A fault type (缺陷类型), keyed by an Integer id.
 */
package com.jalvitro.entity;

/**
 * Holds a fault type's id, name and effective value. setTypeName trims and keeps null, and the two
 * Integer fields are stored as given and may be null.
 */
public class Emr_Fault_Type {
    private Integer id;
    private String typeName;
    private Integer effective;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName == null ? null : typeName.trim();
    }

    public Integer getEffective() {
        return effective;
    }

    public void setEffective(Integer effective) {
        this.effective = effective;
    }
}
