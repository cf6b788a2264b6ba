/*
 * Operator record with id, name and description; Lombok generates a builder, getters and setters.
 */
package com.calnelor.xplat.rule.server.entity;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@Getter
@Setter
public class SueOperator {
    private Long id;
    private String operatorName;
    private String operatorDesc;
}
