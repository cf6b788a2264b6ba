package com.pelrirex.rule.client.model;

import lombok.Data;

/**
 * A rule as the server's rule list sends it.
 */
@Data
public class RuleConfigDto {
    /**
     * This is matched with equals against the requested codes when querying by list.
     */
    private String ruleCode;
    private String ruleContent;
}
