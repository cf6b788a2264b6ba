/*
 * MyBatis-Plus mapper giving SueApp rows generic CRUD only, no custom queries.
 */
package com.calnelor.xplat.rule.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calnelor.xplat.rule.server.entity.SueApp;

public interface SueAppMapper extends BaseMapper<SueApp> {

}
