/*
 * Spring service giving SueFunctionParam generic CRUD through SueFunctionParamMapper, with no
 * logic of its own.
 */
package com.calnelor.xplat.rule.server.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.xplat.rule.server.entity.SueFunctionParam;
import com.calnelor.xplat.rule.server.mapper.SueFunctionParamMapper;
import com.calnelor.xplat.rule.server.service.ISueFunctionParamService;

import org.springframework.stereotype.Service;

@Service
public class SueFunctionParamServiceImpl extends ServiceImpl<SueFunctionParamMapper, SueFunctionParam> implements ISueFunctionParamService {

}
