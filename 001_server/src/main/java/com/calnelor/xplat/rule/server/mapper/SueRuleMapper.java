/*
 * MyBatis-Plus mapper for SueRule rows that adds a status update keyed by rule code and a paged
 * query joining each rule to its tag name.
 */
package com.calnelor.xplat.rule.server.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnelor.xplat.rule.server.entity.RuleTagVo;
import com.calnelor.xplat.rule.server.entity.SueRule;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface SueRuleMapper extends BaseMapper<SueRule> {
    /**
     * Updates every row with the given rule_code and returns the affected-row count, which is 0
     * when none match; both values bind as #{} parameters, not raw text.
     */
    @Update("update sue_rule set status = #{status} where rule_code = #{ruleCode}")
    int updateStatusByRuleCode(@Param("ruleCode") String ruleCode, @Param("status") Integer status);

    /**
     * Same join shape as the function page query: untagged rules get a null tag_name, and the
     * wrapper's conditions are inserted raw.
     */
    @Select("select t1.*,t2.tag_name from sue_rule t1 left join sue_tag t2 on t1.tag_code = t2.tag_code ${ew.customSqlSegment}")
    List<RuleTagVo> pageQuery(IPage<RuleTagVo> page, @Param("ew") QueryWrapper<RuleTagVo> queryWrapper);
}
