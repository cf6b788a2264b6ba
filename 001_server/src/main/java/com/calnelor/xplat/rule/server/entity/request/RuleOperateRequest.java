/*
 * Names a rule by code and asks for it to be enabled or disabled.
 */
package com.calnelor.xplat.rule.server.entity.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 功能摘要:用于存储Rule启用或停用操作的结构体
 */
@ApiModel(value = "RuleOperateRequest",description = "Rule启用停用操作请求结构体")
@Data
public class RuleOperateRequest {
    @ApiModelProperty(value = "规则代码",required = true)
    private String ruleCode;

    /**
     * Documented values are 1 to enable and 0 to disable.
     */
    @ApiModelProperty(value = "操作选项 1:启用 0:禁用",required = true)
    private Integer operateOption;
}
