/*
 * Service contract that returns the list of SueOperator entries.
 */
package com.calnelor.xplat.rule.server.service;

import com.calnelor.xplat.rule.server.entity.SueOperator;

import java.util.List;

public interface IOperatorService {
    /**
     * 获取操作符
     * @return
     */
    List<SueOperator> getOperator();
}
