/*
 * MyBatis-Plus mapper giving SueFunctionParam rows generic CRUD, with nothing added.
 */
package com.calnelor.xplat.rule.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calnelor.xplat.rule.server.entity.SueFunctionParam;

public interface SueFunctionParamMapper extends BaseMapper<SueFunctionParam> {

}
