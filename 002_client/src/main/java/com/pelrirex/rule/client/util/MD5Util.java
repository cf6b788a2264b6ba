/*
 * Gives the lowercase hex MD5 of a string's UTF-8 bytes, computed with Guava.
 */
package com.pelrirex.rule.client.util;

import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;

public class MD5Util {
    /**
     * Hex MD5 of the text.
     */
    public static String crypt(String text) {
        return Hashing.md5().hashString(text, StandardCharsets.UTF_8).toString();
    }
}
