/*
 * Names the two relations, AND and OR, for merging rule results.
 */
package com.pelrirex.rule.client.constant;

/**
 * 规则结果的合并关系
 */
public enum RuleRel {
    AND,
    OR
}
