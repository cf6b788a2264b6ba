package com.pelrirex.rule.client.core.interfaces;

import com.pelrirex.rule.client.model.FunctionWithParamWrapper;

/**
 * Supplies a stored function with its params.
 */
public interface FunctionConfigService {
    /**
     * The HTTP implementation throws RuleConfigExcepiton when nothing matches.
     */
    FunctionWithParamWrapper query(String appId, String functionName);
}
