package com.calnelor.xplat.rule.server.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A function with the name of its tag.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FunctionTagVo extends SueFunction {
    /**
     * The name of the tag whose code matches tagCode, as the function list returns it.
     */
    private String tagName;
}
