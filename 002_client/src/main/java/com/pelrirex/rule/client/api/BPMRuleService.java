package com.pelrirex.rule.client.api;

import com.pelrirex.rule.client.constant.RuleRel;
import com.pelrirex.rule.client.model.ExecuteResult;
import com.pelrirex.rule.client.model.Params;

import java.util.List;

/**
 * Runs the functions and rules that the rule server keeps, on the caller's params.
 */
public interface BPMRuleService {
    /**
     * 执行函数, 返回函数的结果
     */
    Object execute(String appId, String functionName, Params params);

    /**
     * 执行tag下启用的规则
     */
    List<ExecuteResult> executeWithTag(String appId, String tagCode, Params params);

    /**
     * 按规则编码执行启用的规则
     */
    List<ExecuteResult> execute(String appId, List ruleCodeList, Params params);

    /**
     * 按规则编码执行规则, 结果按 rel 合并
     */
    boolean execute(String appId, List ruleCodeList, Params params, RuleRel rel);
}
