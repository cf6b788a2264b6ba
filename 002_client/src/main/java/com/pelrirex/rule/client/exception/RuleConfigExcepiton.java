/*
 * Unchecked, so config-lookup failures need no throws clauses.
 */
package com.pelrirex.rule.client.exception;

/**
 * 规则或函数配置有误
 */
public class RuleConfigExcepiton extends RuntimeException {
    public RuleConfigExcepiton(String message) {
        super(message);
    }
}
