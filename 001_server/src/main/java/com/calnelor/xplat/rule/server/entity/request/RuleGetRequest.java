/*
 * Query of the rule list endpoint, where every field but appId is an optional filter. The tests
 * show a blank appId refused, ruleName matched by prefix so big finds big order and bigger order,
 * tagCode and ruleCode combining to narrow to one row, and status picking enabled (1) or disabled
 * (0) rows.
 */
package com.calnelor.xplat.rule.server.entity.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@ApiModel(value = "RuleGetRequest", description = "获取规则请求结构")
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class RuleGetRequest {

    @ApiModelProperty(value = "应用ID", required = true)
    private String appId;

    @ApiModelProperty(value = "tag编码", required = false)
    private String tagCode;

    @ApiModelProperty(value = "规则编码", required = false)
    private String ruleCode;

    @ApiModelProperty(value = "规则名称", required = false)
    private String ruleName;

    @ApiModelProperty(value = "元数据对象标识", required = false)
    private String objectCode;

    @ApiModelProperty(value = "是否启用", required = false)
    private Integer status;

    @ApiModelProperty(value = "第几页", required = true)
    private Integer page;

    @ApiModelProperty(value = "每页记录数", required = true)
    private Integer size;
}
