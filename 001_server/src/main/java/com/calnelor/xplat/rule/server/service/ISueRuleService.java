/*
 * Service contract for SueRule that adds syntax checking, status updates by rule code and a paged
 * tag-joined query.
 */
package com.calnelor.xplat.rule.server.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.xplat.rule.server.entity.RuleTagVo;
import com.calnelor.xplat.rule.server.entity.SueRule;

import org.apache.commons.lang3.tuple.Pair;

public interface ISueRuleService extends IService<SueRule> {
    /**
     * Returns whether the rule text compiled, paired with a message.
     */
    Pair<Boolean, String> checkRule(String ruleContent);
    /**
     * Returns the number of rules updated.
     */
    int setRuleStatus(Integer status, String ruleCode);
    IPage<RuleTagVo> pageQuery(IPage<RuleTagVo> page, QueryWrapper<RuleTagVo> queryWrapper);
}
