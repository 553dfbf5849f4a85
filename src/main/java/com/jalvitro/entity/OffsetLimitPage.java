/*
 * One page of a paged query as the list handlers answer it: the total count of matching rows and
 * the rows of the page, taken from the PageHelper Page that the query returned.
 */
package com.jalvitro.entity;

import com.github.pagehelper.Page;

import java.util.List;

public class OffsetLimitPage {
    private long total;
    private List<?> rows;

    public OffsetLimitPage(Page<?> page) {
        this.total = page.getTotal();
        this.rows = page.getResult();
    }

    public long getTotal() {
        return total;
    }

    public List<?> getRows() {
        return rows;
    }
}
