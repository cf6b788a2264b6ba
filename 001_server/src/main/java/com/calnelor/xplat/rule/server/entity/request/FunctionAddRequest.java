/*
 * Request body for adding a function; Lombok @Data generates accessors, equals, hashCode and
 * toString. The Swagger required flags only document the API schema, and nothing in this class
 * checks them.
 */
package com.calnelor.xplat.rule.server.entity.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

@Data
@ApiModel(value = "FunctionAddRequest", description = "函数添加请求实结构体")
public class FunctionAddRequest {
    /**
     * Marked optional, unlike appId, name, content, type and paramList, which the schema documents
     * as required.
     */
    @ApiModelProperty(value = "functionId", required = false)
    private Long functionId;

    @ApiModelProperty(value = "应用Id", required = true)
    private String appId;


    @ApiModelProperty(value = "函数名称", required = true)
    private String functionName;

    @ApiModelProperty(value = "函数内容", required = true)
    private String functionContent;

    @ApiModelProperty(value = "函数功能说明", required = false)
    private String functionDesc;

    @ApiModelProperty(value = "函数举例", required = false)
    private String functionExample;

    @ApiModelProperty(value = "函数tag编码", required = false)
    private String tagCode;

    @ApiModelProperty(value = "函数类型", required = true)
    private Integer functionType;

    @ApiModelProperty(value = "函数参数列表", required = true)
    private List<FunctionParam> paramList;

}
