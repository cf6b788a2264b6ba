/*
 * Adds an Aviator function named exists that evaluates its single argument against the env and
 * answers whether the env map holds that value as a key.
 */
package com.pelrirex.rule.client.function;

import com.googlecode.aviator.runtime.function.AbstractFunction;
import com.googlecode.aviator.runtime.function.FunctionUtils;
import com.googlecode.aviator.runtime.type.AviatorObject;

import java.util.Map;

/**
 * Aviator function exists(key): whether the env contains the given key.
 */
public class EnvKeyExistFunction extends AbstractFunction {
    @Override
    public String getName() {
        return "exists";
    }

    @Override
    public AviatorObject call(Map<String, Object> env, AviatorObject key) {
        Object keyName = key.getValue(env);
        // A key whose stored value is null still counts as present.
        return FunctionUtils.wrapReturn(env.containsKey(keyName));
    }
}
