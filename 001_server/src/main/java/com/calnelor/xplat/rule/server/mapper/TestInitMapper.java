/*
 * Mapper typed on SueFunction that adds one method taking a complete SQL string, bound as
 * parameter "sql".
 */
package com.calnelor.xplat.rule.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calnelor.xplat.rule.server.entity.SueFunction;

import org.apache.ibatis.annotations.Param;

public interface TestInitMapper extends BaseMapper<SueFunction> {
    void execute(@Param("sql") String sql);
}
