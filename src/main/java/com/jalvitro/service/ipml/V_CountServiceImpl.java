/*
 * Spring service for count views that delegates to V_CountMapper. selectPageByClo runs the same
 * selectByCol statement as the unpaged method but sets PageHelper first and wraps the Page.
 * selByDept and selByCharge return V_Count2 rows unpaged.
 */
package com.jalvitro.service.ipml;

import com.jalvitro.dao.V_CountMapper;
import com.jalvitro.entity.OffsetLimitPage;
import com.jalvitro.entity.V_Count;
import com.jalvitro.entity.V_Count2;
import com.jalvitro.service.V_CountService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class V_CountServiceImpl implements V_CountService {

    @Autowired
    private V_CountMapper vCountMapper;
    
    @Override
    public List<V_Count> selectByCol(V_Count record) {
        return vCountMapper.selectByCol(record);
    }

	@Override
	public OffsetLimitPage selectPageByClo(V_Count record, Integer offset, Integer limit) {
		// offsetPage must come right before the mapper call, because it pages only the next query
		// on this thread.
		PageHelper.offsetPage(offset, limit);
		List<V_Count> list = vCountMapper.selectByCol(record);
		return new OffsetLimitPage((Page) list);
	}

	@Override
	public List<V_Count2> selByDept(V_Count2 record) {
		return vCountMapper.selByDept(record);
	}

	@Override
	public List<V_Count2> selByCharge(V_Count2 record) {
		return vCountMapper.selByCharge(record);
	}

}
