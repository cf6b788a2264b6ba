/*
 * Row of the sue_tag table; functions and rules name a tag by its tagCode within an app, and their
 * list replies carry its tagName.
 */
package com.calnelor.xplat.rule.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 标签
 */
@Data
@TableName("sue_tag")
public class SueTag {
    @TableId(type = IdType.AUTO)
    private Long id;
    private String appId;
    private String tagCode;
    private String tagName;
}
