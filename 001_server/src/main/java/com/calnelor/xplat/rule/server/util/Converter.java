/*
 * Turns function add requests into sue_function and sue_function_param rows, and pairs a page of
 * listed functions with their params for the list reply. Param rows take the function id as an
 * argument, which for a new function exists only once the row from convertToSueFunction is
 * inserted, since that id is database-generated.
 */
package com.calnelor.xplat.rule.server.util;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.google.common.collect.Lists;
import com.calnelor.xplat.rule.server.entity.FunctionStatus;
import com.calnelor.xplat.rule.server.entity.FunctionTagVo;
import com.calnelor.xplat.rule.server.entity.FunctionWithParamWrapper;
import com.calnelor.xplat.rule.server.entity.SueFunction;
import com.calnelor.xplat.rule.server.entity.SueFunctionParam;
import com.calnelor.xplat.rule.server.entity.request.FunctionAddRequest;
import com.calnelor.xplat.rule.server.entity.request.FunctionParam;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class Converter {

    /**
     * Copies same-named fields, then sets status to FunctionStatus.NORMAL whatever the request
     * held; the API test expects a saved function to report status 1.
     */
    public static SueFunction convertToSueFunction(FunctionAddRequest request) {
        SueFunction function = new SueFunction();
        BeanUtils.copyProperties(request, function);
        function.setStatus(FunctionStatus.NORMAL.value());
        return function;
    }

    /**
     * One row per request param, in the same order, with functionId and appId overwritten by the
     * arguments; a null list gives an empty list, never null.
     */
    public static List<SueFunctionParam> convertToSueFunctionList(List<FunctionParam> paramList, Long functionId, String appId) {
        if (paramList == null) {
            return Lists.newArrayList();
        }
        return paramList.stream().map(item -> {
            SueFunctionParam param = new SueFunctionParam();
            BeanUtils.copyProperties(item, param);
            param.setFunctionId(functionId);
            param.setAppId(appId);
            return param;
        }).collect(Collectors.toList());
    }

    /**
     * Pairs each function of the page with its own params, keeping the order of both.
     */
    public static IPage<FunctionWithParamWrapper> convertToFunctionWrapper(IPage<FunctionTagVo> page, List<SueFunctionParam> params) {
        // groupingBy keeps each group in input order and refuses a null key, so every param needs
        // a functionId; params (7,a), (9,b), (7,c) give 7 to [a, c] and 9 to [b].
        Map<Long, List<SueFunctionParam>> paramsByFunction = params.stream()
                .collect(Collectors.groupingBy(SueFunctionParam::getFunctionId));
        IPage<FunctionWithParamWrapper> result = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        return result.setRecords(page.getRecords().stream().map(function -> {
            FunctionWithParamWrapper wrapper = new FunctionWithParamWrapper();
            wrapper.setFunction(function);
            // A function without params gets an empty list, so params is never null.
            wrapper.setParams(paramsByFunction.getOrDefault(function.getFunctionId(), Lists.newArrayList()));
            return wrapper;
        }).collect(Collectors.toList()));
    }
}
