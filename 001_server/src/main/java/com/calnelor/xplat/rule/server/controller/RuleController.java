/*
 * Exposes rule endpoints under /xplat: save, delete, paged list, script syntax check, enable or
 * disable by rule code, and an operator list. Saving first runs validateAddRequest, which both
 * rejects incomplete requests and fills defaults on the request object, so it must run before the
 * request is copied into a SueRule. The list builds a conditional query for the rule service's
 * paged query. The other handlers pass their input to ISueRuleService or IOperatorService and wrap
 * the result in an HttpResponse.
 */
package com.calnelor.xplat.rule.server.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnelor.xplat.rule.server.entity.RuleTagVo;
import com.calnelor.xplat.rule.server.entity.SueRule;
import com.calnelor.xplat.rule.server.entity.request.RuleAddRequest;
import com.calnelor.xplat.rule.server.entity.request.RuleGetRequest;
import com.calnelor.xplat.rule.server.entity.request.RuleOperateRequest;
import com.calnelor.xplat.rule.server.service.IOperatorService;
import com.calnelor.xplat.rule.server.service.ISueRuleService;
import com.calnelor.xplat.rule.server.util.BeanUtils;
import com.calnelor.xplat.rule.server.util.RuleCodeGenerator;

import common.HttpResponse;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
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
 * 规则信息表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/xplat")
public class RuleController {

    private ISueRuleService ruleService;
    private IOperatorService operatorService;

    private static final Logger logger = LoggerFactory.getLogger(RuleController.class);

    @Autowired
    public RuleController(ISueRuleService sueRuleService, IOperatorService operatorService){
        this.ruleService = sueRuleService;
        this.operatorService = operatorService;
    }

    /**
     * add rule
     * @param request
     * @return
     */
    @ApiOperation(value = "新增规则", notes="新增规则",
            httpMethod = "POST", response = String.class, tags = "ruleController")
    @ApiResponses(value = { @ApiResponse(code =200, message = "新", response = HttpResponse.class) })
    @RequestMapping(value = "/rule/add",
            produces = { APPLICATION_JSON_VALUE },
            method = RequestMethod.POST)
    public HttpResponse saveRule( @RequestBody RuleAddRequest request){
        // Besides validating, this call may set ruleCode and enabled on the request, and the copy
        // below picks them up.
        HttpResponse response = validateAddRequest(request);
        if(response.getCode().equals(HttpResponse.Fail)){
            return response;
        }
        SueRule rule = new SueRule();
        // Fields are copied from the request into a fresh entity; status is then set from enabled,
        // so an omitted flag becomes status 1.
        BeanUtils.copyProperties(request,rule);
        rule.setStatus(request.getEnabled());
        // Whether this inserts or updates depends on the id carried over from the request.
        ruleService.saveOrUpdate(rule);
        // The saved entity, including any generated rule code, is returned.
        return HttpResponse.from(HttpResponse.OK, "save rule success!", rule) ;

    }

    /**
     * delete rule
     * @param ruleId
     * @return
     */
    @ApiOperation(value = "删除规则", notes="删除规则",
            httpMethod = "DELETE", response = String.class, tags = "ruleController")
    @RequestMapping(value = "rule/{ruleId}", method = RequestMethod.DELETE)
    public HttpResponse deleteRule(@PathVariable Long ruleId){

        // Removes by primary key only; success is reported even when no row matched.
        ruleService.removeById(ruleId);
        return HttpResponse.ok("Delete rule success!");
    }


    /**
     * get rule from database list
     * @param appId 应用id，必填
     * @param ruleCode 规则编号， 可为空字符串
     * @param tagCode 分类代码，可为空字符串
     * @param objectCode 应用对象，可为空字符串
     * @param status 是否启用
     * @param ruleName 规则名称， 可为空字符串
     * @param page
     * @param size
     * @return
     */
    @ApiOperation(value = "新增规则", notes="新增规则",
            httpMethod = "GET", response = String.class, tags = "ruleController")
    @ApiResponses(value = { @ApiResponse(code =200, message = "新", response = HttpResponse.class) })
    @RequestMapping(value = "/rule/list",
            produces = { APPLICATION_JSON_VALUE },
            method = RequestMethod.GET)
    public HttpResponse getRule(@RequestParam(required = true)String appId,
                                @RequestParam(required = false)String ruleCode,
                                @RequestParam(required = false)String ruleName,
                                @RequestParam(required = false)Integer status,
                                @RequestParam(required = false)String tagCode,
                                @RequestParam(required = false)String objectCode,
                                @RequestParam(required = false)Integer page,
                                @RequestParam(required = false)Integer size){

        // The helper's positional order, with tagCode before ruleCode and objectCode after status,
        // differs from this method's, so arguments must follow the helper's order.
        RuleGetRequest request = buildRuleGetRequest(appId,tagCode,ruleCode,ruleName,status,objectCode,page,size);

        // A blank appId is rejected here, since required=true only guards against a missing
        // parameter.
        if(StringUtils.isBlank(request.getAppId())){
            return HttpResponse.failed("appId must not be empty!");
        }
        if(request.getPage() == null){
            request.setPage(DEFAULT_PAGE);
        }
        if(request.getSize() == null){
            request.setSize(DEFAULT_PAGE_SIZE);
        }

        // Each condition is added only when its flag is true; e.g. appId=a1 and ruleName=pay gives
        // app_id = 'a1' and rule_name LIKE 'pay%'.
        QueryWrapper<RuleTagVo> queryWrapper = new QueryWrapper<>();

        queryWrapper.eq(!StringUtils.isBlank(request.getAppId()), "t1.app_id", request.getAppId() );
        queryWrapper.eq(!StringUtils.isBlank(request.getRuleCode()), "t1.rule_code", request.getRuleCode());
        queryWrapper.eq(!StringUtils.isBlank(request.getTagCode()), "t1.tag_code", request.getTagCode());
        // The objectCode filter maps onto the param_object_code column.
        queryWrapper.eq(!StringUtils.isBlank(request.getObjectCode()), "t1.param_object_code", request.getObjectCode() );
        queryWrapper.likeRight(!StringUtils.isBlank(request.getRuleName()), "t1.rule_name", request.getRuleName());
        queryWrapper.eq(request.getStatus() != null, "t1.status", request.getStatus());

        // Page 2 with size 10 covers rules 11 to 20.
        IPage<RuleTagVo> pageRule = new Page<>(request.getPage(), request.getSize());
        IPage<RuleTagVo> rules = ruleService.pageQuery(pageRule, queryWrapper);

        // An empty page is logged and still returned as a success.
        if(rules.getRecords().isEmpty()){
            logger.info("Can not find any rules by appid : {}, ruleCode : {}", request.getAppId(), request.getRuleCode());
        }

        return HttpResponse.ok("success!", rules);
    }

    /**
     * Builds the request from the raw parameters; null page and size are filled in by the caller.
     */
    private RuleGetRequest buildRuleGetRequest(String appId,String tagCode, String ruleCode, String ruleName,
                                               Integer status, String objectCode, Integer page, Integer size){

        return RuleGetRequest.builder().appId(appId).tagCode(tagCode).ruleCode(ruleCode).ruleName(ruleName)
                .objectCode(objectCode).status(status).page(page).size(size).build();
    }

    /**
     * 检查上传的脚本是否存在语法错误
     * @param request
     * @return
     */
    @ApiOperation(value = "检查规则", notes="检查规则语法",
            httpMethod = "POST", response = String.class, tags = "ruleController")
    @ApiResponses(value = { @ApiResponse(code =200, message = "新", response = HttpResponse.class) })
    @RequestMapping(value = "/rule/check",
            produces = { APPLICATION_JSON_VALUE },
            method = RequestMethod.POST)
    public HttpResponse checkRule(@RequestBody String request){

        // The whole request body is taken as the script text; a blank body is rejected before the
        // service is called.
        if(StringUtils.isBlank(request)){
            return HttpResponse.failed("Check content must not be empty");
        }
        // The pair is returned as the data of an ok response, so callers read the check's outcome
        // from the pair, not from the response code.
        Pair<Boolean, String> checkResult = ruleService.checkRule(request);


        return HttpResponse.ok("Check finished", checkResult);
    }


    @ApiOperation(value = "停用启用", notes="检查规则语法",
            httpMethod = "POST", response = String.class, tags = "ruleController")
    @ApiResponses(value = { @ApiResponse(code =200, message = "新", response = HttpResponse.class) })
    @RequestMapping(value = "/rule/operate",
            produces = { APPLICATION_JSON_VALUE },
            method = RequestMethod.POST)
    public HttpResponse setRule(@RequestBody RuleOperateRequest request){

        // Both rule code and option are required; a rule code matching no rule is refused before
        // any status change.
        if(StringUtils.isBlank(request.getRuleCode())){
            return HttpResponse.failed("Rule code must not be empty");
        }
        if(request.getOperateOption() == null){
            return HttpResponse.failed("Operation option must not be empty");
        }
        QueryWrapper<SueRule> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(SueRule::getRuleCode, request.getRuleCode());
        // Existence is checked by listing rules with this code; more than one match is not treated
        // as an error.
        List<SueRule> rules = this.ruleService.list(queryWrapper);
        if(rules.isEmpty()){
            return HttpResponse.failed(String.format("Can not find rule by ruleCode %s", request.getRuleCode()));
        }

        // The service's int result is returned as the response data.
        int result = ruleService.setRuleStatus(request.getOperateOption(), request.getRuleCode());

        // Option 1 gives the enable message, and any other value, e.g. 0, gives the disable
        // message.
        return HttpResponse.ok(request.getOperateOption() == 1? "Enable rule success!" :"Disable rule sucess!", result);
    }

    @ApiOperation(value = "查询运算符", notes="查询运算符",
            httpMethod = "GET", response = String.class, tags = "ruleController")
    @ApiResponses(value = { @ApiResponse(code =200, message = "新", response = HttpResponse.class) })
    @RequestMapping(value = "/rule/operator",
            produces = { APPLICATION_JSON_VALUE },
            method = RequestMethod.GET)
    public HttpResponse getOperator(){

        // The operator list from the service is returned as is.
        return HttpResponse.ok("Check finished", operatorService.getOperator());
    }

    /**
     * Changes the request as well as validating it: a blank rule code is replaced by a generated
     * one before the other checks, so even a rejected request has been given a code.
     */
    private HttpResponse validateAddRequest(RuleAddRequest request){

        if(StringUtils.isBlank(request.getRuleCode())){
            // generate a rule code when none is given
            request.setRuleCode(RuleCodeGenerator.generateCode());
        }
        // Content and name are required, checked in that order; the first blank one is reported.
        if(StringUtils.isBlank(request.getRuleContent())){
            return HttpResponse.failed("Rule content  can not be empty");
        }
        if(StringUtils.isBlank(request.getRuleName())){
            return HttpResponse.failed("Rule name  can not be empty");
        }
        // A missing enabled flag defaults to 1, which saveRule copies into status.
        if(request.getEnabled() == null){
            request.setEnabled(1);
        }

        return HttpResponse.ok("ok");
    }

}
