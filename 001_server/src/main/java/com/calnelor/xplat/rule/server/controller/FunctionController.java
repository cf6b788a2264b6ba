/*
 * Handles the rule-function endpoints under /xplat: listing function types, saving a function with
 * its parameters, paging through functions with their parameters attached, and deleting a
 * function. Functions and parameters sit in separate services linked by function id. Save writes
 * the function before its parameters, and delete removes the parameters before the function.
 * Listing runs a paged function query, loads the parameters of only the functions on that page in
 * one query, and hands both to Converter.
 */
package com.calnelor.xplat.rule.server.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.google.common.collect.Lists;
import com.calnelor.xplat.rule.server.entity.FunctionTagVo;
import com.calnelor.xplat.rule.server.entity.FunctionWithParamWrapper;
import com.calnelor.xplat.rule.server.entity.SueFunction;
import com.calnelor.xplat.rule.server.entity.SueFunctionParam;
import com.calnelor.xplat.rule.server.entity.SueFunctionType;
import com.calnelor.xplat.rule.server.entity.request.FunctionAddRequest;
import com.calnelor.xplat.rule.server.entity.request.FunctionGetRequest;
import com.calnelor.xplat.rule.server.service.ISueFunctionParamService;
import com.calnelor.xplat.rule.server.service.ISueFunctionService;
import com.calnelor.xplat.rule.server.service.ISueFunctionTypeService;
import com.calnelor.xplat.rule.server.util.Converter;

import common.HttpResponse;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import static com.calnelor.xplat.rule.server.constant.Constants.DEFAULT_PAGE;
import static com.calnelor.xplat.rule.server.constant.Constants.DEFAULT_PAGE_SIZE;
import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;

/**
 * <p>
 * 规则函数接口
 * </p>
 *
 */
@RestController
@RequestMapping("/xplat")
public class FunctionController {

    private static final Logger logger = LoggerFactory.getLogger(FunctionController.class);

    private ISueFunctionService functionService;
    private ISueFunctionParamService functionParamService;
    private ISueFunctionTypeService functionTypeService;

    @Autowired
    public FunctionController(ISueFunctionService functionService,
                              ISueFunctionParamService paramService,
                              ISueFunctionTypeService functionTypeService){
        this.functionService = functionService;
        this.functionParamService = paramService;
        this.functionTypeService = functionTypeService;
    }



    /**
     * Get function types list
     * @return
     */
    @ApiOperation(value = "查询函数分类", notes="查询函数分类",
            httpMethod = "GET", response = String.class, tags = "functionController")
    @ApiResponses(value = { @ApiResponse(code =200, message = "", response = HttpResponse.class) })
    @RequestMapping(value = "/function/type/list",
            produces = { APPLICATION_JSON_VALUE },
            method = RequestMethod.GET)
    public HttpResponse getFunctionType(){

        // Returns every type row unfiltered; an empty list is still a success and is only logged.
        List<SueFunctionType> result = functionTypeService.list();

        if(result.isEmpty()){
            logger.info("Function type is empty!");
        }

        return HttpResponse.ok("success!", result);
    }

    /**
     * add function
     * @param request
     * @return
     */
    @ApiOperation(value = "新增函数", notes="新增函数",
            httpMethod = "POST", response = String.class, tags = "functionController")
    @ApiResponses(value = { @ApiResponse(code =200, message = "新", response = HttpResponse.class) })
    @RequestMapping(value = "/function/add",
            produces = { APPLICATION_JSON_VALUE },
            method = RequestMethod.POST)
    @Transactional
    public HttpResponse saveFunction( @RequestBody FunctionAddRequest request){
        // Validation stops at the first missing field; a rejected request is returned as is,
        // before anything is written.
        HttpResponse response = validateAddRequest(request);
        if(response.getCode().equals(HttpResponse.Fail)){
            return response;
        }

        SueFunction function = Converter.convertToSueFunction(request);

        // The function is written first because its id is read right after and stamped onto every
        // parameter row; saveOrUpdate inserts when no row matches the entity's id and updates
        // otherwise.
        functionService.saveOrUpdate(function);

        // Existing parameters of this function are looked up so they can be deleted: the new list
        // replaces them rather than merging, so a parameter left out of the request disappears.
        QueryWrapper<SueFunctionParam> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(SueFunctionParam::getFunctionId, function.getFunctionId());
        List<Long> paramIds = functionParamService.list(queryWrapper).stream().
                map(SueFunctionParam::getId).collect(Collectors.toList());

        // Skipped when the function had no parameters yet, e.g. on a first save.
        if(!paramIds.isEmpty()){
            functionParamService.removeByIds(paramIds);
        }

        // Each new parameter row gets the saved function id and the request's appId.
        List<SueFunctionParam> paramList = Converter.convertToSueFunctionList(request.getParamList(), function.getFunctionId(), request.getAppId());

        // Because the method is transactional, a runtime failure here also rolls back the deletion
        // above, so the old parameters are kept.
        functionParamService.saveOrUpdateBatch(paramList);

        // The saved function, carrying its id, is returned to the caller.
        return HttpResponse.from(HttpResponse.OK, "save rule success!", function) ;

    }

    /**
     * get functions from database  list
     * @param appId 应用id，必填，表示查询哪个应用id下的函数
     * @param functionType 函数类型
     * @param functionName 函数名称
     * @param tagCode 函数分类
     * @param status 状态
     * @param page 页码
     * @param size 页大小
     * @return
     */
    @ApiOperation(value = "查询函数", notes="查询函数",
            httpMethod = "GET", response = String.class, tags = "functionController")
    @ApiResponses(value = { @ApiResponse(code =200, message = "新", response = HttpResponse.class) })
    @RequestMapping(value = "/function/list",
            produces = { APPLICATION_JSON_VALUE },
            method = RequestMethod.GET)
    public HttpResponse getFunction(@RequestParam(required = true) String appId,
                                    @RequestParam(required = false)String functionName,
                                    @RequestParam(required = false)Integer functionType,
                                    @RequestParam(required = false)String tagCode,
                                    @RequestParam(required = false)Integer status,
                                    @RequestParam(required = false)Integer page,
                                    @RequestParam(required = false)Integer size){

        // Arguments are positional, and buildFunctionRequest takes tagCode before functionName,
        // unlike this method's parameter order.
        FunctionGetRequest request = buildFunctionRequest(appId,tagCode,functionName,functionType,status,page,size);

        // Spring rejects a missing appId, but an empty or whitespace value gets through, so it is
        // checked here.
        if(StringUtils.isBlank(request.getAppId())){
            return HttpResponse.failed("appId must not be empty!");
        }
        if(request.getPage() == null){
            request.setPage(DEFAULT_PAGE);
        }
        if(request.getSize() == null){
            request.setSize(DEFAULT_PAGE_SIZE);
        }

        // Each eq adds its condition only when its leading flag is true, so null or blank filters
        // drop out; e.g. with only appId and status=1 the filter is app_id and status. Columns are
        // given as raw strings with a t1 prefix rather than through lambdas.
        QueryWrapper<FunctionTagVo> queryWrapper = new QueryWrapper<>();

        queryWrapper.eq(!StringUtils.isBlank(request.getAppId()), "t1.app_id", request.getAppId() );
        // functionName is an exact match here, not a prefix match.
        queryWrapper.eq(!StringUtils.isBlank(request.getFunctionName()), "t1.function_name", request.getFunctionName());
        queryWrapper.eq(request.getFunctionType() != null, "t1.function_type", request.getFunctionType());
        queryWrapper.eq(!StringUtils.isBlank(request.getTagCode()), "t1.tag_code", request.getTagCode());
        queryWrapper.eq(request.getStatus() != null, "t1.status", request.getStatus());

        // For example page=3, size=10 selects functions 21 to 30.
        IPage<FunctionTagVo> pageObj = new Page<>(request.getPage(), request.getSize());
        IPage<FunctionTagVo> functions = functionService.pageQuery(pageObj, queryWrapper);

        // Only ids from the current page are collected, so parameters are loaded for at most size
        // functions.
        List<Long> fnIds = functions.getRecords().stream().map(fn -> fn.getFunctionId()).collect(Collectors.toList());

        List<SueFunctionParam> functionParams = Lists.newArrayList();

        // With an empty page the parameter query is skipped and an empty list is passed on.
        if(!fnIds.isEmpty()){
            QueryWrapper<SueFunctionParam> functionParamQueryWrapper = new QueryWrapper<>();
            functionParamQueryWrapper.lambda().in(SueFunctionParam::getFunctionId,fnIds);
            // Sorting by paramSort ascending hands Converter the parameters in paramSort order.
            functionParamQueryWrapper.lambda().orderByAsc(SueFunctionParam::getParamSort);
            functionParams = functionParamService.list(functionParamQueryWrapper);
        }

        // An empty result is only logged; the response is still a success.
        if(functions.getRecords().isEmpty()){
            logger.info("Can not find any functions by FunctionGetRequest : {}", request.toString());
        }

        // Converter combines the function page with the parameter list into a page of
        // FunctionWithParamWrapper.
        IPage<FunctionWithParamWrapper> functionWithParamWrappers = Converter.convertToFunctionWrapper(functions, functionParams);

        return HttpResponse.ok("success!", functionWithParamWrappers);
    }

    /**
     * delete function by function id
     * @param funId
     * @return
     */
    @ApiOperation(value = "删除函数", notes="删除函数",
            httpMethod = "DELETE", response = String.class, tags = "functionController")
    @RequestMapping(value = "function/{funId}", method = RequestMethod.DELETE)
    public HttpResponse deleteFunction(@PathVariable Long funId){

        // Parameter rows are found by function id and deleted before the function itself, so no
        // parameter row is left pointing at a removed function.
        QueryWrapper<SueFunctionParam> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(SueFunctionParam::getFunctionId, funId);
        List<Long> idList = functionParamService.list(queryWrapper).stream()
                .map(SueFunctionParam::getId).collect(Collectors.toList());
        // removeByIds is skipped for an empty id list.
        if(!idList.isEmpty()){
            this.functionParamService.removeByIds(idList);
        }
        // Success is reported whatever the removal returns.
        functionService.removeById(funId);
        return HttpResponse.ok("Delete function success!");
    }

    /**
     * Packs the list filters into a FunctionGetRequest; page and size may still be null here and
     * are defaulted by the caller.
     */
    private FunctionGetRequest buildFunctionRequest(String appId,String tagCode, String functionName, Integer functionType,
                                                    Integer status, Integer page, Integer size){
        return FunctionGetRequest.builder().appId(appId).functionName(functionName).tagCode(tagCode)
                .functionType(functionType).status(status).page(page).size(size).build();
    }

    /**
     * Checks run in the order appId, content, name, type, and the first failure wins; a passing
     * request gets an ok response, whose code the caller compares with HttpResponse.Fail. The
     * parameter list is not checked here.
     */
    private HttpResponse validateAddRequest(FunctionAddRequest request){
        if(StringUtils.isBlank(request.getAppId())){
            return HttpResponse.failed("App id can not be empty!");
        }
        if(StringUtils.isBlank(request.getFunctionContent())){
            return HttpResponse.failed("Function content can not be empty!");
        }
        if(StringUtils.isBlank(request.getFunctionName())){
            return HttpResponse.failed("Function name can not be empty! ");
        }
        if(request.getFunctionType() == null){
            return HttpResponse.failed("Function type can not be null!");
        }

        return HttpResponse.ok("ok");
    }


}
