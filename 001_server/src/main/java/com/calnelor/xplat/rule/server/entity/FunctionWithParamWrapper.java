/*
 * Carries one function's FunctionTagVo together with its list of SueFunctionParam entries as a
 * single object, using plain getters and setters that store and return the given references.
 */
package com.calnelor.xplat.rule.server.entity;

import java.util.List;

public class FunctionWithParamWrapper {
    private FunctionTagVo function;
    private List<SueFunctionParam> params;

    public FunctionTagVo getFunction() {
        return function;
    }

    public List<SueFunctionParam> getParams() {
        return params;
    }

    public void setFunction(final FunctionTagVo function) {
        this.function = function;
    }

    public void setParams(final List<SueFunctionParam> params) {
        this.params = params;
    }

}
