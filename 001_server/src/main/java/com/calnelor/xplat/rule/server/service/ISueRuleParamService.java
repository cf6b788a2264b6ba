/*
 * Service contract for SueRuleParam with generic MyBatis-Plus operations.
 */
package com.calnelor.xplat.rule.server.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.xplat.rule.server.entity.SueRuleParam;

public interface ISueRuleParamService extends IService<SueRuleParam> {

}
