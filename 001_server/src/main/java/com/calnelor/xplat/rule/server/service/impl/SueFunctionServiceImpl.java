/*
 * Spring service for SueFunction whose one added method passes a page and a query wrapper to the
 * mapper's joined tag query.
 */
package com.calnelor.xplat.rule.server.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.xplat.rule.server.entity.FunctionTagVo;
import com.calnelor.xplat.rule.server.entity.SueFunction;
import com.calnelor.xplat.rule.server.mapper.SueFunctionMapper;
import com.calnelor.xplat.rule.server.service.ISueFunctionService;

import org.springframework.stereotype.Service;

@Service
public class SueFunctionServiceImpl extends ServiceImpl<SueFunctionMapper, SueFunction> implements ISueFunctionService {
    @Override
    public IPage<FunctionTagVo> pageQuery(IPage<FunctionTagVo> page, QueryWrapper<FunctionTagVo> queryWrapper){
        // The mapper receives the same page object that is returned. setRecords stores the fetched
        // rows on that page and returns it, so the caller's page and the result are one object.
        return page.setRecords(baseMapper.pageQuery(page,queryWrapper));
    }

}
