package com.pelrirex.rule.client.model;

import lombok.Builder;
import lombok.Data;

/**
 * The result of one rule.
 */
@Data
@Builder
public class ExecuteResult {
    private String ruleCode;
    /**
     * Primitive boolean: it stays false when the builder never sets it.
     */
    private boolean approved;
}
