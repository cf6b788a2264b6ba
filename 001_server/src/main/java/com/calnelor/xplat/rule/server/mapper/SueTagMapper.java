/*
 * MyBatis-Plus mapper giving SueTag rows generic CRUD, no custom queries.
 */
package com.calnelor.xplat.rule.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calnelor.xplat.rule.server.entity.SueTag;

public interface SueTagMapper extends BaseMapper<SueTag> {

}
