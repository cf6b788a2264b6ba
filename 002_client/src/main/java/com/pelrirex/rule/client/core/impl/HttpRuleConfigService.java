/*
 * Loads the app's rules whose status is "1", with size -1, either by tag on the server or by rule
 * codes on the client. Both forms share the URL-building and parsing of the base class.
 */
package com.pelrirex.rule.client.core.impl;

import com.pelrirex.rule.client.core.interfaces.RuleConfigService;
import com.pelrirex.rule.client.model.RuleConfigDto;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Reads the enabled rules of an app from the rule server's /xplat/rule/list, all at once
 * (size -1 turns paging off).
 */
public class HttpRuleConfigService extends AbstractHttpConfigService implements RuleConfigService {

    public HttpRuleConfigService(String serverUrl) {
        super(serverUrl);
    }

    @Override
    public List<RuleConfigDto> query(String appId, String tagCode) {
        return queryRecords(RuleConfigDto.class, "/xplat/rule/list",
                "appId", appId, "status", "1", "size", "-1", "tagCode", tagCode);
    }

    @Override
    public List<RuleConfigDto> query(String appId, List ruleCodeList) {
        // This form fetches all status-1 rules of the app and keeps those whose ruleCode is in the
        // list, in server order. An empty list still sends a request and returns nothing.
        return queryRecords(RuleConfigDto.class, "/xplat/rule/list", "appId", appId, "status", "1", "size", "-1")
                .stream().filter(rule -> ruleCodeList.contains(rule.getRuleCode())).collect(Collectors.toList());
    }
}
