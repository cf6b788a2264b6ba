/*
 * Body of the tag add endpoint: without id it adds a tag and with id it updates that row; when
 * tagCode is left out the server generates one, and a blank tagName is refused.
 */
package com.calnelor.xplat.rule.server.entity.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 功能摘要:用于存储tag新增或修改接口的结构体
 */
@ApiModel(value = "TagAddRequest",description = "新增或修改tag结构体")
@Data
public class TagAddRequest {

    @ApiModelProperty(value = "id主键,更新时需传入",required = false)
    private Long id;

    @ApiModelProperty(value = "应用ID", required = true)
    private String appId;

    @ApiModelProperty(value = "tag编码",required = false)
    private String tagCode;

    @ApiModelProperty(value = "tag名称",required = true)
    private String tagName;
}
