/*
 * Tests the client built by RuleClientModule against the running server: before each test one
 * function and four rules of app shop are stored over HTTP, then BPMRuleService runs them and each
 * test checks which rules run, which approve, and how bad config or params fail.
 */
package com.calnelor.xplat.rule.server;

import com.google.common.collect.ImmutableMap;
import com.google.inject.Guice;
import com.pelrirex.rule.client.RuleClientModule;
import com.pelrirex.rule.client.api.BPMRuleService;
import com.pelrirex.rule.client.constant.RuleRel;
import com.pelrirex.rule.client.exception.RuleConfigExcepiton;
import com.pelrirex.rule.client.model.ExecuteResult;
import com.pelrirex.rule.client.model.Params;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The client's jobs, through its Guice module against the started server.
 */
class RuleClientTest extends RuleServerTestBase {
    /**
     * Amount 150: BIG (amount > 100) and HAS_AMOUNT approve it, SMALL (amount < 10) rejects it,
     * and double gives 300.
     */
    private static final Params BIG_ORDER = new Params(ImmutableMap.of("amount", 150));

    private BPMRuleService ruleService;

    @BeforeEach
    void saveFunctionAndRules() {
        post("/xplat/function/add", Map.of("appId", "shop", "functionName", "double",
                "functionContent", " amount * 2 ", "functionType", 1));
        saveRule("BIG", "amount > 100", "T1", 1);
        saveRule("HAS_AMOUNT", "exists('amount')", "T1", 1);
        saveRule("SMALL", "amount < 10", "T2", 1);
        saveRule("OFF", "true", "T1", 0);
        // Built after the rows are stored, pointing at this test's random server port.
        ruleService = Guice.createInjector(new RuleClientModule("http://localhost:" + port)).getInstance(BPMRuleService.class);
    }

    /**
     * enabled is 1 or 0 and becomes the rule's stored status.
     */
    private void saveRule(String ruleCode, String ruleContent, String tagCode, int enabled) {
        post("/xplat/rule/add", Map.of("appId", "shop", "ruleCode", ruleCode, "ruleName", ruleCode,
                "ruleContent", ruleContent, "tagCode", tagCode, "enabled", enabled));
    }

    private static List<String> approvedCodes(List<ExecuteResult> results) {
        return results.stream().filter(ExecuteResult::isApproved).map(ExecuteResult::getRuleCode).collect(Collectors.toList());
    }

    @Test
    void runsFunction() {
        // The content is stored with spaces around it and still yields 150 * 2 = 300 as a Long.
        assertThat(ruleService.execute("shop", "double", BIG_ORDER)).isEqualTo(300L);
        post("/xplat/function/add", Map.of("appId", "bank", "functionName", "double",
                "functionContent", "amount * 3", "functionType", 1));
        // Each app keeps its own double, so bank's tripling gives 450 without changing shop's.
        assertThat(ruleService.execute("bank", "double", BIG_ORDER)).isEqualTo(450L);
    }

    @Test
    void runsEnabledRulesByCode() {
        // OFF is stored disabled, so only BIG and SMALL come back, and only BIG approves amount
        // 150.
        List<ExecuteResult> results = ruleService.execute("shop", List.of("BIG", "SMALL", "OFF"), BIG_ORDER);
        assertThat(results).extracting(ExecuteResult::getRuleCode).containsExactlyInAnyOrder("BIG", "SMALL");
        assertThat(approvedCodes(results)).containsExactly("BIG");
    }

    @Test
    void runsEnabledRulesOfTag() {
        List<ExecuteResult> results = ruleService.executeWithTag("shop", "T1", BIG_ORDER);
        assertThat(results).extracting(ExecuteResult::getRuleCode).containsExactlyInAnyOrder("BIG", "HAS_AMOUNT");
        assertThat(results).allMatch(ExecuteResult::isApproved);
    }

    @Test
    void combinesRulesWithAndOr() {
        // BIG is true and SMALL false for amount 150, so AND gives false and OR true; BIG and
        // HAS_AMOUNT are both true, so AND gives true.
        assertThat(ruleService.execute("shop", List.of("BIG", "SMALL"), BIG_ORDER, RuleRel.AND)).isFalse();
        assertThat(ruleService.execute("shop", List.of("BIG", "SMALL"), BIG_ORDER, RuleRel.OR)).isTrue();
        assertThat(ruleService.execute("shop", List.of("BIG", "HAS_AMOUNT"), BIG_ORDER, RuleRel.AND)).isTrue();
    }

    @Test
    void existsTellsWhetherParamsHoldTheKey() {
        assertThat(approvedCodes(ruleService.execute("shop", List.of("HAS_AMOUNT"), BIG_ORDER))).containsExactly("HAS_AMOUNT");
        // Params holding only total lack amount, so exists('amount') is false and nothing
        // approves.
        assertThat(approvedCodes(ruleService.execute("shop", List.of("HAS_AMOUNT"), new Params(ImmutableMap.of("total", 1))))).isEmpty();
    }

    @Test
    void refusesBadRuleConfigAndParams() {
        saveRule("NOT_BOOLEAN", "amount + 1", "T3", 1);
        // amount + 1 yields a number, not a boolean, so the rule config is refused.
        assertThatThrownBy(() -> ruleService.execute("shop", List.of("NOT_BOOLEAN"), BIG_ORDER))
                .isInstanceOf(RuleConfigExcepiton.class);
        // Params holding total beside amount are refused with IllegalArgumentException.
        assertThatThrownBy(() -> ruleService.execute("shop", List.of("BIG"), new Params(ImmutableMap.of("amount", 1, "total", 2))))
                .isInstanceOf(IllegalArgumentException.class);
        assertThatThrownBy(() -> ruleService.execute("shop", "missing", BIG_ORDER))
                .isInstanceOf(RuleConfigExcepiton.class);
    }

    @Test
    void skipsRuleDisabledThroughOperate() {
        // operateOption 0 disables every row with code BIG, so the next run skips it.
        post("/xplat/rule/operate", Map.of("ruleCode", "BIG", "operateOption", 0));
        assertThat(ruleService.execute("shop", List.of("BIG", "SMALL"), BIG_ORDER))
                .extracting(ExecuteResult::getRuleCode).containsExactly("SMALL");
    }
}
