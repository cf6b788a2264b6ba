/*
 * Row of the sue_rule_param table, linking a generated id to a rule through its ruleId.
 */
package com.calnelor.xplat.rule.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 规则参数
 */
@Data
@TableName("sue_rule_param")
public class SueRuleParam {
    @TableId(type = IdType.AUTO)
    private Long id;
    private Long ruleId;
}
