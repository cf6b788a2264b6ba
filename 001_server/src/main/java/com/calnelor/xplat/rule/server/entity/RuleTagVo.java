package com.calnelor.xplat.rule.server.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A rule with the name of its tag.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RuleTagVo extends SueRule {
    /**
     * The name of the tag whose code matches tagCode, as the rule list returns it.
     */
    private String tagName;
}
