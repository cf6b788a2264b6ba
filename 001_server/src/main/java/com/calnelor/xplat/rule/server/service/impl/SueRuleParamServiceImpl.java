/*
 * Spring service giving SueRuleParam generic CRUD through its mapper, with no logic of its own.
 */
package com.calnelor.xplat.rule.server.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.xplat.rule.server.entity.SueRuleParam;
import com.calnelor.xplat.rule.server.mapper.SueRuleParamMapper;
import com.calnelor.xplat.rule.server.service.ISueRuleParamService;

import org.springframework.stereotype.Service;

@Service
public class SueRuleParamServiceImpl extends ServiceImpl<SueRuleParamMapper, SueRuleParam> implements ISueRuleParamService {

}
