package com.pelrirex.rule.client.core.interfaces;

import com.pelrirex.rule.client.model.RuleConfigDto;

import java.util.List;

/**
 * Supplies the enabled rules of an app, by tag or by rule codes.
 */
public interface RuleConfigService {
    List<RuleConfigDto> query(String appId, String tagCode);

    /**
     * Raw List, so its elements are matched against ruleCode with contains.
     */
    List<RuleConfigDto> query(String appId, List ruleCodeList);
}
