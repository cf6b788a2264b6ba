/*
 * Spring service for SueRule that checks rule text by compiling it with Aviator, changes status by
 * rule code, and runs the tag-joined page query. Each method makes one mapper or evaluator call.
 */
package com.calnelor.xplat.rule.server.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.googlecode.aviator.AviatorEvaluator;
import com.calnelor.xplat.rule.server.entity.RuleTagVo;
import com.calnelor.xplat.rule.server.entity.SueRule;
import com.calnelor.xplat.rule.server.mapper.SueRuleMapper;
import com.calnelor.xplat.rule.server.service.ISueRuleService;
import com.pelrirex.rule.client.util.AviatorUtil;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SueRuleServiceImpl extends ServiceImpl<SueRuleMapper, SueRule> implements ISueRuleService {
    /**
     * Static logger shared by all instances; it records the full stack trace when a check fails.
     */
    private static Logger logger = LoggerFactory.getLogger(SueRuleServiceImpl.class);

    @Override
    public Pair<Boolean, String> checkRule(String ruleContent) {
        // Starts as failure, and only a compile that completes without throwing turns it to true.
        boolean checkResult = false;
        String checkMsg = "";
        try {
            // compiling is enough to validate the rule syntax
            AviatorEvaluator.compile(AviatorUtil.parseRule(ruleContent));

            checkResult = true;
            checkMsg = "Check success!";

        } catch (Throwable e) {
            // Catching Throwable turns any failure, including errors, into a false result instead
            // of propagating it. The message can be null if the throwable carries none.
            checkMsg = e.getMessage();
            logger.error("", e);
        }
        // Always returns a pair: (true, "Check success!") or (false, the failure message).
        return Pair.of(checkResult, checkMsg);
    }

    @Override
    public int setRuleStatus(Integer status, String ruleCode) {
        // The interface takes status first, but the mapper takes ruleCode first, so the arguments
        // are swapped here.
        return baseMapper.updateStatusByRuleCode(ruleCode, status);
    }

    @Override
    public IPage<RuleTagVo> pageQuery(IPage<RuleTagVo> page, QueryWrapper<RuleTagVo> queryWrapper){
        // Runs the joined rule query into the caller's page and returns that same page with its
        // records set.
        return page.setRecords(baseMapper.pageQuery(page,queryWrapper));
    }
}
