/*
 * Provides the PaperDao implementation, marked with Spring's @Repository so it can be picked up as
 * a bean and injected wherever a PaperDao is needed; it covers adding, deleting, updating and
 * querying Paper records.
 */
package com.jalvitro.dao;

import com.jalvitro.entity.Paper;

import java.util.List;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class PaperDaoImpl implements PaperDao {
    private static final String NS = "com.jalvitro.dao.PaperDao.";

    @Autowired
    private SqlSessionTemplate sqlSession;

    public int addPaper(Paper paper){
        return sqlSession.insert(NS + "addPaper", paper);
    }

    public int deletePaperById(long id){
        return sqlSession.delete(NS + "deletePaperById", id);
    }

    public int updatePaper(Paper paper){
        return sqlSession.update(NS + "updatePaper", paper);
    }

    public Paper queryById(long id){
        return sqlSession.selectOne(NS + "queryById", id);
    }

    public List<Paper> queryAllPaper(){
        return sqlSession.selectList(NS + "queryAllPaper");
    }

}
