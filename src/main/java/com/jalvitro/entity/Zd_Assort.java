/*
 * A catalogue category (分类) of the archive.
 */
package com.jalvitro.entity;

public class Zd_Assort {
    /**
     * id is a trimmed String rather than a number, so ids compare and sort as text.
     */
    private String id;
    private String name;
    /**
     * sort and effective are boxed Integers and read as null until set; their setters store them
     * unchanged, with no range check.
     */
    private Integer sort;
    private Integer effective;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getEffective() {
        return effective;
    }

    public void setEffective(Integer effective) {
        this.effective = effective;
    }
}
