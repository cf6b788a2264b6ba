/*
 * Service contract for SueFunctionParam with only the generic MyBatis-Plus service operations.
 */
package com.calnelor.xplat.rule.server.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calnelor.xplat.rule.server.entity.SueFunctionParam;

public interface ISueFunctionParamService extends IService<SueFunctionParam> {

}
