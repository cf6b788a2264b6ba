/*
 * Serves a fixed list of ten operators, built in a static block, with no database access. Each
 * getOperator call returns that same list.
 */
package com.calnelor.xplat.rule.server.service.impl;

import com.calnelor.xplat.rule.server.entity.SueOperator;
import com.calnelor.xplat.rule.server.service.IOperatorService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class OperatorServiceImpl implements IOperatorService {
    /**
     * Built once when the class loads and shared by every instance and caller.
     */
    private static List<SueOperator> list = null;
    static {
        // Double-brace initialisation creates an anonymous ArrayList subclass. Ids 1 to 10 follow
        // insertion order, which is also the order callers receive.
        list = new ArrayList<SueOperator>() {{
            add(SueOperator.builder().id(1L).operatorName(">").operatorDesc("大于").build());
            add(SueOperator.builder().id(2L).operatorName(">=").operatorDesc("大于等于").build());
            add(SueOperator.builder().id(3L).operatorName("<").operatorDesc("小于").build());
            add(SueOperator.builder().id(4L).operatorName("<=").operatorDesc("小于等于").build());
            add(SueOperator.builder().id(5L).operatorName("==").operatorDesc("等于").build());
            add(SueOperator.builder().id(6L).operatorName("!=").operatorDesc("不等于").build());
            add(SueOperator.builder().id(7L).operatorName("&&").operatorDesc("并且").build());
            add(SueOperator.builder().id(8L).operatorName("||").operatorDesc("或").build());
            add(SueOperator.builder().id(9L).operatorName("!").operatorDesc("否定").build());
            add(SueOperator.builder().id(10L).operatorName("?:").operatorDesc("三元运算").build());
        }};
    }

    @Override
    public List<SueOperator> getOperator() {
        // Returns the shared list itself, not a copy, so any change a caller makes shows up in
        // every later call.
        return list;
    }
}
