/*
 * Looks up one function and its params by app and name from the server's function list. The server
 * does the filtering, and an empty list is an error here.
 */
package com.pelrirex.rule.client.core.impl;

import com.pelrirex.rule.client.core.interfaces.FunctionConfigService;
import com.pelrirex.rule.client.exception.RuleConfigExcepiton;
import com.pelrirex.rule.client.model.FunctionWithParamWrapper;

import java.util.List;

/**
 * Reads a function from the rule server's /xplat/function/list.
 */
public class HttpFunctionConfigService extends AbstractHttpConfigService implements FunctionConfigService {

    public HttpFunctionConfigService(String serverUrl) {
        super(serverUrl);
    }

    @Override
    public FunctionWithParamWrapper query(String appId, String functionName) {
        List<FunctionWithParamWrapper> functions = queryRecords(FunctionWithParamWrapper.class, "/xplat/function/list",
                "appId", appId, "functionName", functionName);
        // An empty list is turned into an exception, so query never returns null.
        if (functions.isEmpty()) {
            throw new RuleConfigExcepiton(String.format("Can not find function %s of app %s", functionName, appId));
        }
        // If several records match, only the first is used.
        return functions.get(0);
    }
}
