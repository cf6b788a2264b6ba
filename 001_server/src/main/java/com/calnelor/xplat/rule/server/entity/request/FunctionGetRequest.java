/*
 * Query criteria for listing functions. Lombok generates accessors and a builder. The no-arg
 * constructor is private and the all-args one is package-private, so code outside this package
 * builds instances through builder().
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
@ApiModel(value = "FunctionGetRequest", description = "获取函数请求结构")
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class FunctionGetRequest {

    @ApiModelProperty(value = "应用ID", required = true)
    private String appId;

    @ApiModelProperty(value = "函数名称", required = false)
    private String functionName;

    @ApiModelProperty(value = "函数类型", required = false)
    private Integer functionType;

    /**
     * Page and size are boxed Integers, so an unset value stays null rather than zero even though
     * the schema marks both as required.
     */
    @ApiModelProperty(value = "第几页", required = true)
    private Integer page;

    @ApiModelProperty(value = "每页记录数", required = true)
    private Integer size;

    @ApiModelProperty(value = "状态")
    private Integer status;

    @ApiModelProperty(value = "函数tag编码" )
    private String tagCode ;
}
