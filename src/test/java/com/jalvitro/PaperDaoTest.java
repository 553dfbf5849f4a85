/*
 * Runs one Paper through the PaperDao bean's whole cycle against the paper table: add, read by id,
 * update, list and delete. Each write must report exactly one affected row.
 */
package com.jalvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalvitro.dao.PaperDao;
import com.jalvitro.dao.PaperDaoImpl;
import com.jalvitro.entity.Paper;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class PaperDaoTest extends WebTestBase {
    @Autowired
    private PaperDao dao;

    @Test
    public void papersAreAddedReadUpdatedListedAndDeleted() {
        assertTrue(dao instanceof PaperDaoImpl);
        Paper paper = new Paper();
        paper.setPaperName(newId());
        paper.setPaperNum(3);
        paper.setPaperDetail("初稿");
        assertEquals(1, dao.addPaper(paper));
        // addPaper puts the generated key back on the paper object; the select by the random name
        // confirms it is the stored row's key.
        long id = paper.getPaperId();
        assertEquals(id, (long) jdbc.queryForObject("SELECT paper_id FROM paper WHERE paper_name = ?", Long.class, paper.getPaperName()));
        Paper read = dao.queryById(id);
        assertEquals(paper.getPaperName() + ":3:初稿", read.getPaperName() + ":" + read.getPaperNum() + ":" + read.getPaperDetail());

        paper.setPaperNum(5);
        paper.setPaperDetail("定稿");
        assertEquals(1, dao.updatePaper(paper));
        assertEquals("定稿", dao.queryById(id).getPaperDetail());
        // The listing has to show the updated count 5 for this id, not only the detail read back
        // above.
        assertTrue(dao.queryAllPaper().stream().anyMatch(p -> p.getPaperId() == id && p.getPaperNum() == 5));

        assertEquals(1, dao.deletePaperById(id));
        // After deletion queryById answers null rather than throwing.
        assertNull(dao.queryById(id));
    }
}
