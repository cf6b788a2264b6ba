package com.calnelor.xplat.rule.server.util;

import java.util.UUID;

public class RuleCodeGenerator {
    /**
     * A new unique code at each call.
     */
    public static String generateCode() {
        // 32 hex characters: the 36 of a UUID with its four hyphens removed.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
