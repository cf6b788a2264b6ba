package com.calnelor.xplat.rule.server.util;

public class BeanUtils {
    /**
     * Copies the properties of the same name from source to target.
     */
    public static void copyProperties(Object source, Object target) {
        // Spring's copy: matching readable and writable properties, nulls included, copied
        // shallowly.
        org.springframework.beans.BeanUtils.copyProperties(source, target);
    }
}
