/*
 * Enumerates function states, each pairing a description with the integer code returned by
 * value(): NORMAL is 1 and DELETED is 9.
 */
package com.calnelor.xplat.rule.server.entity;

/**
 * 函数状态
 */
public enum FunctionStatus {
    NORMAL("正常",1),
    DELETED("删除",9);

    private Integer value;
    private String desc;

    FunctionStatus(String desc, Integer value)  {
        this.value = value;
        this.desc = desc;
    }

    public Integer value() {
        return this.value;
    }
}
