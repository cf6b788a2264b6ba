/*
 * Row of the sue_function_param table: one param of a function, tied to it by functionId and
 * appId, which Converter takes from its arguments rather than the request; paramSort orders a
 * function's params when listed.
 */
package com.calnelor.xplat.rule.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 函数参数, the fields of FunctionParam tied to a function
 */
@Data
@TableName("sue_function_param")
public class SueFunctionParam {
    @TableId(type = IdType.AUTO)
    private Long id;
    private Long functionId;
    private String appId;
    private String paramName;
    private String paramType;
    private Integer paramDirect;
    private Integer paramSort;
    private Integer paramClassification;
    private String paramObjCode;
    private Integer required;
}
