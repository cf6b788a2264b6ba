/*
 * MyBatis-Plus mapper for SueFunction rows that adds one paged query, which joins each function to
 * its tag name and returns FunctionTagVo rows.
 */
package com.calnelor.xplat.rule.server.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnelor.xplat.rule.server.entity.FunctionTagVo;
import com.calnelor.xplat.rule.server.entity.SueFunction;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface SueFunctionMapper extends BaseMapper<SueFunction> {
    /**
     * The left join keeps functions with no matching sue_tag row, giving them a null tag_name.
     * ${ew.customSqlSegment} pastes the wrapper's conditions in as raw SQL text, so a column
     * present in both tables, such as tag_code, needs a t1 or t2 prefix.
     */
    @Select("select t1.*,t2.tag_name from sue_function t1 left join sue_tag t2 on t1.tag_code = t2.tag_code ${ew.customSqlSegment}")
    List<FunctionTagVo> pageQuery(IPage<FunctionTagVo> page, @Param("ew") QueryWrapper<FunctionTagVo> queryWrapper);
}
