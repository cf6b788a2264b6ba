/*
 * Query of the app list endpoint, bound from request parameters. In the tests an appName matches
 * by prefix, so Shop finds Shop and Shopping, an empty appId filters nothing, and leaving out page
 * and size gives page 1 of 10 records.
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
@ApiModel(value = "AppGetRequest", description = "获取应用请求结构")
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class AppGetRequest {

    @ApiModelProperty(value = "应用ID", required = true)
    private String appId;

    @ApiModelProperty(value = "应用名称", required = false)
    private String appName;

    @ApiModelProperty(value = "第几页", required = true)
    private Integer page;

    @ApiModelProperty(value = "每页记录数", required = true)
    private Integer size;
}
