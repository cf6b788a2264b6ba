/*
 * Row of the sue_function table: a function's content, description, example, tag and type for one
 * app, with a database-generated id; Converter builds it from an add request and sets its status.
 */
package com.calnelor.xplat.rule.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 规则函数
 */
@Data
@TableName("sue_function")
public class SueFunction {
    @TableId(type = IdType.AUTO)
    private Long functionId;
    private String appId;
    private String functionName;
    private String functionContent;
    private String functionDesc;
    private String functionExample;
    private String tagCode;
    private Integer functionType;
    /**
     * FunctionStatus value
     */
    private Integer status;
}
