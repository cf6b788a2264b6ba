/*
 * Holds the body of the rule-creation request: code, name, content, message, enabled flag, app and
 * tag. Lombok @Data supplies its accessors, and Swagger annotations document which fields the API
 * marks as required.
 */
package com.calnelor.xplat.rule.server.entity.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 功能摘要:用于存储规则新增接口的结构体
 */
@ApiModel(value = "RuleAddRequest",description = "新增规则结构体")
@Data
public class RuleAddRequest {

    @ApiModelProperty(value = "规则编码",required = true)
    private String ruleCode;

    @ApiModelProperty(value = "规则名称",required = true)
    private String ruleName;

    @ApiModelProperty(value = "规则内容",required = true)
    private String ruleContent;

    @ApiModelProperty(value = "规则描述",required = false)
    private String ruleDesc;

    @ApiModelProperty(value = "规则警示消息内容",required = false)
    private String ruleMsg;

    @ApiModelProperty(value = "是否启用",required = false)
    private Integer enabled;

    @ApiModelProperty(value = "应用ID", required = true)
    private String appId;

    /**
     * Stays null for a plain add; its description says it is sent when the same body is used for
     * an update.
     */
    @ApiModelProperty(value = "ruleId主键,更新时需传入",required = false)
    private Long ruleId;

    @ApiModelProperty(value = "tag编码",required = false)
    private String tagCode;

    /**
     * The documented format puts a code and a version together, split by a colon.
     */
    @ApiModelProperty(value = "元数据对象标识，如：code:version ", required = true)
    private String paramObjectCode;
}
