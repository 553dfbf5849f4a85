/*
 * Spring service bean for Emr_Archive_DetailService that holds an injected
 * Emr_Archive_DetailMapper and declares no operations of its own.
 */
package com.jalvitro.service.ipml;

import com.jalvitro.dao.Emr_Archive_DetailMapper;
import com.jalvitro.service.Emr_Archive_DetailService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class Emr_Archive_DetailServiceImpl implements Emr_Archive_DetailService {

    @Autowired
    private Emr_Archive_DetailMapper emrArchiveDetailMapper;
}
