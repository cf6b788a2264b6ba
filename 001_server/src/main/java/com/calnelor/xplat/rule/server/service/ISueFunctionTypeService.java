/*
 * Service contract for SueFunctionType with generic MyBatis-Plus operations.
 */
package com.calnelor.xplat.rule.server.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.xplat.rule.server.entity.SueFunctionType;

public interface ISueFunctionTypeService extends IService<SueFunctionType> {

}
