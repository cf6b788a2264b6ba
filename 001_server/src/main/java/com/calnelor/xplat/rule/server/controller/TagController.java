/*
 * Exposes tag endpoints under /xplat for a paged, filtered listing, deletion by id, and
 * save-or-update. The list endpoint fills in a default page and size when they are missing. It
 * then builds a MyBatis-Plus QueryWrapper from whichever filters are non-blank and passes it, with
 * a Page, to the tag service. The save endpoint runs validateAddRequest first, which may write a
 * generated tag code into the request. Only then does it copy the request onto a new SueTag and
 * persist it.
 */
package com.calnelor.xplat.rule.server.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnelor.xplat.rule.server.entity.SueTag;
import com.calnelor.xplat.rule.server.entity.request.TagAddRequest;
import com.calnelor.xplat.rule.server.entity.request.TagGetRequest;
import com.calnelor.xplat.rule.server.service.ISueTagService;
import com.calnelor.xplat.rule.server.util.BeanUtils;
import com.calnelor.xplat.rule.server.util.RuleCodeGenerator;

import common.HttpResponse;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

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

@RestController
@RequestMapping(value = "/xplat")
public class TagController {
    private static final Logger logger = LoggerFactory.getLogger( FunctionController.class);

    /**
     * Set once by constructor injection; every endpoint hands its persistence work to this
     * service.
     */
    private ISueTagService tagService;

    @Autowired
    public TagController( final ISueTagService iSueTagService ){
        this.tagService = iSueTagService;
    }

    @ApiOperation(value = "查询tag", notes = "查询tag", httpMethod = "GET", response = String.class, tags = {"TagController"})
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "查询tag成功", response = HttpResponse.class)
    })
    @RequestMapping(value = "/tag/list", produces = {"application/json"}, method = RequestMethod.GET)
    public HttpResponse getTag(@RequestParam(required = true) String appId,
                               @RequestParam(required = false) String tagName,
                               @RequestParam(required = false) String tagCode,
                               @RequestParam(required = false) Integer page,
                               @RequestParam(required = false) Integer size) {

        // The query parameters are gathered into one request object, so defaulting and filtering
        // below both read from it.
        TagGetRequest request = TagGetRequest.builder()
                .appId(appId)
                .page(page)
                .size(size)
                .tagName(tagName)
                .tagCode(tagCode)
                .build();

        // Paging is optional for callers: a request with only appId is served as
        // Page(DEFAULT_PAGE, DEFAULT_PAGE_SIZE).
        if (request.getPage() == null ) {
            request.setPage(DEFAULT_PAGE);
        }
        if (request.getSize() == null ) {
            request.setSize(DEFAULT_PAGE_SIZE);
        }

        // Each non-blank filter adds an AND condition, and blank or absent filters are skipped so
        // they do not narrow the result.
        QueryWrapper<SueTag> queryWrapper = new QueryWrapper<>();
        if (!StringUtils.isBlank(request.getAppId())) {
            queryWrapper.lambda().eq(SueTag::getAppId, request.getAppId());
        }

        if (!StringUtils.isBlank(request.getTagName())) {
            // likeRight is a prefix match, so tagName "pay" matches "payment" but not "prepay".
            queryWrapper.lambda().likeRight(SueTag::getTagName,request.getTagName());
        }

        if (!StringUtils.isBlank(request.getTagCode())) {
            queryWrapper.lambda().eq(SueTag::getTagCode, request.getTagCode());
        }

        IPage<SueTag> pageObj = new Page<>(request.getPage(), request.getSize());
        // The service fills the page with the matching records and the paging totals, and the
        // returned page replaces the local one.
        pageObj = this.tagService.page(pageObj, queryWrapper);

        return HttpResponse.ok("success!", pageObj);
    }

    @ApiOperation(value = "删除tag", notes = "删除tag", httpMethod = "DELETE", response = String.class, tags = {"TagController"})
    @RequestMapping(value = "/tag/{id}", method = RequestMethod.DELETE)
    public HttpResponse deleteTag(@PathVariable String id) {
        // Deletes by primary key taken straight from the path.
        this.tagService.removeById(id);
        return HttpResponse.ok("Delete tag success!");
    }

    @ApiOperation(value = "新增或修改标签", notes = "新增或修改标签", httpMethod = "POST", response = String.class, tags = {"TagController"})
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "新增或修改标签", response = HttpResponse.class)
    })
    @RequestMapping(value = "/tag/add", produces = {"application/json"}, method = RequestMethod.POST)
    public HttpResponse saveTag(@RequestBody TagAddRequest request) {
        // Validation can change the request by setting tagCode, so it must run before the copy
        // below or the generated code would not reach the entity.
        HttpResponse response = validateAddRequest(request);
        // The caller returns early only when the validation response carries the Fail code; any
        // other code continues to the save.
        if (response.getCode().equals(HttpResponse.Fail)) {
            return response;
        }

        SueTag tag = new SueTag();
        BeanUtils.copyProperties(request, tag);

        // MyBatis-Plus inserts or updates depending on whether the entity carries an existing
        // primary key.
        this.tagService.saveOrUpdate(tag);

        // The saved entity is echoed back in the response.
        return HttpResponse.from(HttpResponse.OK, "save rule success!", tag);

    }

    /**
     * Returns a failed response naming the first blank required field, otherwise an ok response. A
     * blank tagCode is first replaced with RuleCodeGenerator.generateCode(), so a blank tag name
     * is what callers normally see rejected.
     */
    private HttpResponse validateAddRequest(TagAddRequest request) {

        if (StringUtils.isBlank(request.getTagCode())) {
            request.setTagCode(RuleCodeGenerator.generateCode());
        }

        if (StringUtils.isBlank(request.getTagName())) {
            return HttpResponse.failed("Tag name  can not be empty");
        }

        if (StringUtils.isBlank(request.getTagCode())) {
            return HttpResponse.failed("Tag code  can not be empty");
        }

        return HttpResponse.ok("ok");
    }

}
