/*
 * Runs per-app functions and rules by compiling their stored text as Aviator expressions and
 * executing them against the caller's params. A function comes from FunctionConfigService and its
 * raw result is returned. Rules come from RuleConfigService and each goes through
 * executeByExpression, which demands a Boolean result. The list overload pairs each rule code with
 * its approval, the tag overload feeds it rule codes, and the RuleRel overload folds its approvals
 * with AND or OR.
 */
package com.pelrirex.rule.client.core.impl;

import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.googlecode.aviator.AviatorEvaluator;
import com.googlecode.aviator.Expression;
import com.pelrirex.rule.client.api.BPMRuleService;
import com.pelrirex.rule.client.constant.RuleRel;
import com.pelrirex.rule.client.core.interfaces.FunctionConfigService;
import com.pelrirex.rule.client.core.interfaces.RuleConfigService;
import com.pelrirex.rule.client.exception.RuleConfigExcepiton;
import com.pelrirex.rule.client.model.ExecuteResult;
import com.pelrirex.rule.client.model.FunctionWithParamWrapper;
import com.pelrirex.rule.client.model.Params;
import com.pelrirex.rule.client.model.RuleConfigDto;
import com.pelrirex.rule.client.util.AviatorUtil;
import com.pelrirex.rule.client.util.MD5Util;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class BPMRuleServiceImpl implements BPMRuleService {
    private FunctionConfigService m_functionConfigService;
    private RuleConfigService m_ruleConfigService;

    @Inject
    public BPMRuleServiceImpl(FunctionConfigService configService
            , RuleConfigService ruleConfigService) {
        m_functionConfigService = configService;
        m_ruleConfigService = ruleConfigService;
    }

    @Override
    public Object execute(String appId, String functionName, Params params) {
        FunctionWithParamWrapper function = m_functionConfigService.query(appId, functionName);
        // The stored content passes through AviatorUtil.parseRule first, and both the cache key
        // and the compiled text use that parsed form.
        String functionBody  = AviatorUtil.parseRule(function.getFunction().getFunctionContent());
        // Cached under the MD5 of the function body, so another app's function of the same name or a
        // changed function content compiles anew.
        Expression compiledExpression = AviatorEvaluator.getInstance().compile(MD5Util.crypt(functionBody), functionBody, true);
        // Unlike rules, a function's result is returned as-is, with no check on its type.
        return compiledExpression.execute(params.getParams());
    }

    @Override
    public List<ExecuteResult> executeWithTag(String appId, String tagCode, Params params) {
        List<RuleConfigDto> rules = m_ruleConfigService.query(appId, tagCode);
        // Runs the tag's rules by their codes, so the rules are queried a second time.
        return execute(appId, rules.stream().map(RuleConfigDto::getRuleCode).collect(Collectors.toList()), params);
    }

    @Override
    public List<ExecuteResult> execute(String appId, List ruleCodeList, Params params) {
        // Results follow the order of the rules this query returns, one ExecuteResult per returned
        // rule.
        List<RuleConfigDto> rules = m_ruleConfigService.query(appId, ruleCodeList);
        return rules.stream().map(rule -> {
            // A rule whose result is not Boolean throws from executeByExpression, so the whole
            // list fails rather than that one entry.
            boolean approved = executeByExpression(AviatorUtil.parseRule(rule.getRuleContent()), params);
            return ExecuteResult.builder().approved(approved).ruleCode(rule.getRuleCode()).build();
        }).collect(Collectors.toList());
    }

    @Override
    public boolean execute(String appId, List ruleCodeList, Params params, RuleRel rel) {
        List<ExecuteResult> results = execute(appId, ruleCodeList, params);
        boolean result = false;
        List<Boolean> ruleResult = results.stream().map(item -> item.isApproved()).collect(Collectors.toList());
        switch (rel) {
            case AND:
                // Gives false when no rule matched; one rule returns its own result.
                result = ruleResult.stream().reduce((first, second) -> first && second).orElse(false);
                break;
            case OR:
                // With approvals [true, false], OR gives true where AND gives false; an empty list
                // gives false here too.
                result = ruleResult.stream().reduce((first, second) -> first || second).orElse(false);
                break;
            default:
                // Only reached for a RuleRel other than AND or OR; a null rel throws
                // NullPointerException at the switch instead.
                throw new IllegalStateException("Unexpected value: " + rel);
        }
        return result;
    }


    /**
     * 执行规则 : 执行aviator表达式, 结果必须为 Boolean
     */
    public static boolean executeByExpression(String expression, Params params) {
        Object result = null;
        Preconditions.checkArgument(!(params instanceof Collection), "params must not be Collection Object!");
        // The env handed to the expression must hold exactly one entry; a params map with two
        // entries fails with Guava's IllegalArgumentException before any compiling.
        Preconditions.checkArgument(params.getParams().size() == 1, "params entry size must be 1 !");

        // Identical rule text yields the same key, so rules sharing an expression share one
        // compiled Expression in the evaluator's cache.
        String cacheKey = MD5Util.crypt(expression);
        Expression compiledExpression = AviatorEvaluator.getInstance().compile(cacheKey, expression, true);
        result = compiledExpression.execute(params.getParams());
        // A null result fails this check as well, so a rule evaluating to nothing is reported as a
        // config error.
        if (!(result instanceof Boolean)) {
            throw new RuleConfigExcepiton(String.format("Rule result does not return Boolean! please check rule config : %s", expression));
        }

        return (Boolean) result;
    }
}
