/*
 * MyBatis-Plus mapper giving SueRuleParam rows generic CRUD, with nothing added.
 */
package com.calnelor.xplat.rule.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calnelor.xplat.rule.server.entity.SueRuleParam;

public interface SueRuleParamMapper extends BaseMapper<SueRuleParam> {

}
