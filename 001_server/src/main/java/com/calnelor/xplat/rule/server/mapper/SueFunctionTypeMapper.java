/*
 * MyBatis-Plus mapper giving SueFunctionType rows generic CRUD, with nothing added.
 */
package com.calnelor.xplat.rule.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calnelor.xplat.rule.server.entity.SueFunctionType;

public interface SueFunctionTypeMapper extends BaseMapper<SueFunctionType> {

}
