/*
 * Carries one parameter of a function: its name, type, direction, position, category, optional
 * metadata object code, id and required flag. Lombok @Data generates its accessors, equals,
 * hashCode and toString, and the Swagger annotations only describe the fields in the API docs.
 */
package com.calnelor.xplat.rule.server.entity.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 功能摘要:函数参数结构体
 */
@ApiModel(value = "FunctionParam",description = "函数参数结构体")
@Data
public class FunctionParam {

    @ApiModelProperty(value = "参数名称",required = true)
    private String paramName;

    @ApiModelProperty(value = "参数类型",required = true)
    private String paramType;

    /**
     * This is a boxed Integer, so an omitted direction stays null instead of defaulting to 0,
     * which means input.
     */
    @ApiModelProperty(value = "参数方向 1 :出参 0:入参数",required = false)
    private Integer paramDirect;

    @ApiModelProperty(value = "参数顺序",required = true)
    private Integer paramSort;

    @ApiModelProperty(value = "参数分类 0：基础类型 1：元数据对象 2：枚举对象 3：基础类型集合 4：元数据集合")
    private Integer paramClassification;

    @ApiModelProperty(value = "元数据对象标识")
    private String paramObjCode;

    @ApiModelProperty(value = "参数ID",required = false)
    private Long id;

    @ApiModelProperty(value = "是否必填", required = false)
    private Integer required;

}
