/*
 * Spring service giving SueFunctionType generic CRUD through its mapper, with no logic of its own.
 */
package com.calnelor.xplat.rule.server.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.xplat.rule.server.entity.SueFunctionType;
import com.calnelor.xplat.rule.server.mapper.SueFunctionTypeMapper;
import com.calnelor.xplat.rule.server.service.ISueFunctionTypeService;

import org.springframework.stereotype.Service;

@Service
public class SueFunctionTypeServiceImpl extends ServiceImpl<SueFunctionTypeMapper, SueFunctionType> implements ISueFunctionTypeService {

}
