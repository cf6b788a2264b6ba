package com.pelrirex.rule.client.model;

import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * One function with its params, as the server's function list sends it.
 */
@Data
public class FunctionWithParamWrapper {
    private FunctionConfigDto function;
    /**
     * Each param is one JSON object read by Jackson as an untyped map.
     */
    private List<Map<String, Object>> params;
}
