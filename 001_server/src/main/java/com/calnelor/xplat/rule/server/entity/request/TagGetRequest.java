/*
 * Query of the tag list endpoint, filtered within one appId and answered as a page. The tests show
 * tagName matched by prefix, so order finds orders and order lines but not another app's tags, and
 * tagCode picking a single tag.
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
@ApiModel(value = "TagGetRequest", description = "获取tag请求结构")
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class TagGetRequest {

    @ApiModelProperty(value = "应用ID", required = true)
    private String appId;

    @ApiModelProperty(value = "tag名称", required = false)
    private String tagName;

    @ApiModelProperty(value = "tag编码", required = false)
    private String tagCode;

    @ApiModelProperty(value = "第几页", required = true)
    private Integer page;

    @ApiModelProperty(value = "每页记录数", required = true)
    private Integer size;
}
