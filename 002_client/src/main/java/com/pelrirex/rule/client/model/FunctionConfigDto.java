package com.pelrirex.rule.client.model;

import lombok.Data;

/**
 * A function as the server's function list sends it.
 */
@Data
public class FunctionConfigDto {
    /**
     * Field names must match the server's JSON keys for Jackson mapping.
     */
    private String functionName;
    private String functionContent;
}
