/*
 * Row of the sue_rule table: a rule's content, message and status for an app and tag, with a
 * generated ruleId; ruleCode is not unique, so several rows can share one code and are switched
 * together.
 */
package com.calnelor.xplat.rule.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 规则信息
 */
@Data
@TableName("sue_rule")
public class SueRule {
    @TableId(type = IdType.AUTO)
    private Long ruleId;
    private String ruleCode;
    private String ruleName;
    private String ruleContent;
    private String ruleDesc;
    private String ruleMsg;
    /**
     * 1 : enabled, 0 : disabled
     */
    private Integer status;
    private String appId;
    private String tagCode;
    private String paramObjectCode;
}
