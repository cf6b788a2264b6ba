/*
 * Row of the sue_app table; the caller supplies the appId key on insert, as IdType.INPUT means,
 * beside the name.
 */
package com.calnelor.xplat.rule.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 应用
 */
@Data
@TableName("sue_app")
public class SueApp {
    @TableId(type = IdType.INPUT)
    private String appId;
    private String appName;
}
