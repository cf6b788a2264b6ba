/*
 * Service contract for SueTag with generic MyBatis-Plus operations.
 */
package com.calnelor.xplat.rule.server.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.xplat.rule.server.entity.SueTag;

public interface ISueTagService extends IService<SueTag> {

}
