/*
 * Declares adding, deleting, updating and querying Paper records; PaperDaoImpl runs the Paper
 * statements of the mapper XML of this name.
 */
package com.jalvitro.dao;

import com.jalvitro.entity.Paper;

import java.util.List;

public interface PaperDao {
    int addPaper(Paper paper);

    int deletePaperById(long id);

    int updatePaper(Paper paper);

    Paper queryById(long id);

    List<Paper> queryAllPaper();
}
