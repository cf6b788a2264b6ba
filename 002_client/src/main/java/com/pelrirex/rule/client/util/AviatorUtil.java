package com.pelrirex.rule.client.util;

import com.googlecode.aviator.AviatorEvaluator;
import com.pelrirex.rule.client.function.EnvKeyExistFunction;

/**
 * exists() is registered only once this class is loaded, for example by a parseRule call.
 */
public class AviatorUtil {
    static {
        // Every expression passes through parseRule before it is compiled, so exists() is known
        // wherever one is.
        AviatorEvaluator.addFunction(new EnvKeyExistFunction());
    }

    /**
     * The stored rule or function text in the form Aviator compiles.
     */
    public static String parseRule(String rule) {
        return rule.trim();
    }
}
