/*
 * Serves the app list and delete endpoints under /xplat and hands the work to the injected app
 * service. The list call fills in missing paging with the shared defaults. It then builds a
 * MyBatis-Plus query whose conditions appear only for non-blank filters, and returns the resulting
 * page in an ok response. Deletion removes by the path id and reports success without checking
 * that a row existed.
 */
package com.calnelor.xplat.rule.server.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnelor.xplat.rule.server.entity.SueApp;
import com.calnelor.xplat.rule.server.entity.request.AppGetRequest;
import com.calnelor.xplat.rule.server.service.ISueAppService;

import common.HttpResponse;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import static com.calnelor.xplat.rule.server.constant.Constants.DEFAULT_PAGE;
import static com.calnelor.xplat.rule.server.constant.Constants.DEFAULT_PAGE_SIZE;
import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;

/**
 * <p>
 * 应用 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/xplat")
public class AppController {

    private static final Logger logger = LoggerFactory.getLogger(FunctionController.class);

    /**
     * Set once by constructor injection; every handler goes through it.
     */
    private ISueAppService appService;

    @Autowired
    public AppController(ISueAppService iSueAppService){
        this.appService = iSueAppService;
    }

    /**
     * Get app list with appId,, appName, page, size
     * @param appId
     * @param page
     * @param size
     * @param appName
     * @return
     */
    @ApiOperation(value = "查询应用", notes="查询应用",
            httpMethod = "GET", response = String.class, tags = "AppController")
    @ApiResponses(value = { @ApiResponse(code =200, message = "新", response = HttpResponse.class) })
    @RequestMapping(value = "/app/list",
            produces = { APPLICATION_JSON_VALUE },
            method = RequestMethod.GET)
    public HttpResponse getApp(@RequestParam(required = true)String appId,
                               @RequestParam(required = false)String appName,
                               @RequestParam(required = false)Integer page,
                               @RequestParam(required = false)Integer size){

        // Gathers the raw parameters into a request object so the defaulting below can edit them
        // in one place.
        AppGetRequest request = AppGetRequest.builder().appId(appId).page(page).size(size).appName(appName).build();

        // A null page or size falls back to page 1 with 10 rows.
        if(request.getPage() == null){
            request.setPage(DEFAULT_PAGE);
        }
        if(request.getSize() == null){
            request.setSize(DEFAULT_PAGE_SIZE);
        }
        QueryWrapper<SueApp> queryWrapper = new QueryWrapper<>();

        // Spring requires appId, but an empty value still arrives, so the filter is added only
        // when it is non-blank.
        if(!StringUtils.isBlank(request.getAppId()))
            queryWrapper.lambda().eq(SueApp::getAppId, request.getAppId());
        // likeRight matches names that start with the given text, e.g. "pay" finds "payment".
        if(!StringUtils.isBlank(request.getAppName()))
            queryWrapper.lambda().likeRight(SueApp::getAppName, request.getAppName());
        // Page numbers start at 1: page 2 with size 10 asks for rows 11 to 20.
        IPage<SueApp> pageObj = new Page<>(request.getPage(), request.getSize());

        IPage<SueApp> apps = this.appService.page(pageObj, queryWrapper);
        return HttpResponse.ok("success!", apps);
    }

    /**
     * 删除应用
     * @param appId
     * @return
     */
    @ApiOperation(value = "删除应用", notes="删除应用",
            httpMethod = "DELETE", response = String.class, tags = "AppController")
    @RequestMapping(value = "/app/{appId}",
            method = RequestMethod.DELETE)
    public HttpResponse deleteAppByAppId(@PathVariable String appId){

        // The path value is used as the primary key as given; the reply is the same whether or not
        // anything was removed.
        this.appService.removeById(appId);
        return HttpResponse.ok("Delete app success!");
    }



}
