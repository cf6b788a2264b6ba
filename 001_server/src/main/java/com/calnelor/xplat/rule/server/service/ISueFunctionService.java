/*
 * Service contract for SueFunction that adds a paged query whose rows carry each function's tag
 * name.
 */
package com.calnelor.xplat.rule.server.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.xplat.rule.server.entity.FunctionTagVo;
import com.calnelor.xplat.rule.server.entity.SueFunction;

public interface ISueFunctionService extends IService<SueFunction> {
    /**
     * Fills the given page with FunctionTagVo rows that match the wrapper and returns that page.
     */
    IPage<FunctionTagVo> pageQuery(IPage<FunctionTagVo> page, QueryWrapper<FunctionTagVo> queryWrapper);
}
