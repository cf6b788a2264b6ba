package com.pelrirex.rule.client.model;

import lombok.AllArgsConstructor;
import lombok.Data;

import java.util.Map;

/**
 * The env that functions and rules run on.
 */
@Data
@AllArgsConstructor
public class Params {
    private Map<String, Object> params;
}
