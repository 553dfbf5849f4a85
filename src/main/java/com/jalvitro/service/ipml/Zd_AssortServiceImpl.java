/*
 * Spring service that passes a Zd_Assort filter to Zd_AssortMapper.selectByColm and returns the
 * matching rows unchanged, with no paging or other processing.
 */
package com.jalvitro.service.ipml;

import com.jalvitro.dao.Zd_AssortMapper;
import com.jalvitro.entity.Zd_Assort;
import com.jalvitro.service.Zd_AssortService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class Zd_AssortServiceImpl implements Zd_AssortService {

	@Autowired
	private Zd_AssortMapper  zdAssortMapper;

	@Override
	public List<Zd_Assort> selectByColm(Zd_Assort assort) {
		return zdAssortMapper.selectByColm(assort);
	}
}
