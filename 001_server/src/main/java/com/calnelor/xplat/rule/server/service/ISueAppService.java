/*
 * Service contract for SueApp with generic MyBatis-Plus operations only.
 */
package com.calnelor.xplat.rule.server.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.xplat.rule.server.entity.SueApp;

public interface ISueAppService extends IService<SueApp> {

}
