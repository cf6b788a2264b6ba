/*
 * Row of the sue_function_type table, a named category with a generated id; the type list endpoint
 * returns these rows as a plain array.
 */
package com.calnelor.xplat.rule.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 函数分类
 */
@Data
@TableName("sue_function_type")
public class SueFunctionType {
    @TableId(type = IdType.AUTO)
    private Long id;
    private String typeName;
}
