/*
 * Paging defaults used when list requests omit page or size.
 */
package com.calnelor.xplat.rule.server.constant;

public class Constants {

    public static final int DEFAULT_PAGE_SIZE = 10;

    public static final int DEFAULT_PAGE = 1;
}
