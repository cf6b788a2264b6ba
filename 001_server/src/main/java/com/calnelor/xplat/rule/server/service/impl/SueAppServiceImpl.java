/*
 * Spring service giving SueApp generic CRUD through SueAppMapper, with no logic of its own.
 */
package com.calnelor.xplat.rule.server.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calnelor.xplat.rule.server.entity.SueApp;
import com.calnelor.xplat.rule.server.mapper.SueAppMapper;
import com.calnelor.xplat.rule.server.service.ISueAppService;

import org.springframework.stereotype.Service;

@Service
public class SueAppServiceImpl extends ServiceImpl<SueAppMapper, SueApp> implements ISueAppService {

}
