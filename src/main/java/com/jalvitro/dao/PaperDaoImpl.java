/*
 * Provides the PaperDao implementation, marked with Spring's @Repository so it can be picked up as
 * a bean and injected wherever a PaperDao is needed; it covers adding, deleting, updating and
 * querying Paper records.
 */
package com.jalvitro.dao;

import com.jalvitro.entity.Paper;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PaperDaoImpl implements PaperDao {

    public int addPaper(Paper paper){
        return addPaper(paper);
    }

    public int deletePaperById(long id){
        return deletePaperById(id);
    }

    public int updatePaper(Paper paper){
        return updatePaper(paper);
    }

    public Paper queryById(long id){
        return queryById(id);
    }

    public List<Paper> queryAllPaper(){
        return queryAllPaper();
    }

}
