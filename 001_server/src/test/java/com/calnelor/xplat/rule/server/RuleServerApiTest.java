/*
 * Tests the server's HTTP endpoints for apps, tags, function types, functions and rules: each test
 * stores rows through the endpoints or, for apps and function types, through the services, then
 * checks the JSON replies, whose data for list endpoints is a page with total, current, size and
 * records. Refused requests come back with code 500 and a message, and leave no rows behind.
 */
package com.calnelor.xplat.rule.server;

import com.calnelor.xplat.rule.server.entity.SueApp;
import com.calnelor.xplat.rule.server.entity.SueFunctionType;
import com.calnelor.xplat.rule.server.service.ISueAppService;
import com.calnelor.xplat.rule.server.service.ISueFunctionParamService;
import com.calnelor.xplat.rule.server.service.ISueFunctionTypeService;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The server's jobs, through its HTTP endpoints.
 */
class RuleServerApiTest extends RuleServerTestBase {
    /**
     * The services write apps and function types straight to the database and count param rows,
     * beside the endpoints.
     */
    @Autowired
    private ISueAppService appService;
    @Autowired
    private ISueFunctionTypeService functionTypeService;
    @Autowired
    private ISueFunctionParamService functionParamService;

    private void saveApp(String appId, String appName) {
        SueApp app = new SueApp();
        app.setAppId(appId);
        app.setAppName(appName);
        appService.save(app);
    }

    /**
     * Saves function double of app shop under tag T1 with the given params; a null functionId adds
     * a new function and a given one updates it. A HashMap is used because Map.of is immutable and
     * cannot take the optional key.
     */
    private JsonNode saveFunction(Object functionId, List<Map<String, Object>> params) {
        Map<String, Object> request = new HashMap<>(Map.of("appId", "shop", "functionName", "double",
                "functionContent", "amount * 2", "functionType", 1, "tagCode", "T1", "paramList", params));
        if (functionId != null) {
            request.put("functionId", functionId);
        }
        return post("/xplat/function/add", request).path("data");
    }

    /**
     * Every rule saved here has content amount > 100 and no enabled field.
     */
    private JsonNode saveRule(String ruleCode, String ruleName, String tagCode) {
        return post("/xplat/rule/add", Map.of("appId", "shop", "ruleCode", ruleCode, "ruleName", ruleName,
                "ruleContent", "amount > 100", "tagCode", tagCode)).path("data");
    }

    @Test
    void listsAppsByIdAndNamePrefixWithDefaultPaging() {
        saveApp("shop", "Shop");
        saveApp("shop2", "Shopping");
        saveApp("bank", "Bank");

        // An empty appId filters nothing and appName matches by prefix, so Shop finds Shop and
        // Shopping but not Bank; without page and size the reply shows page 1 of size 10.
        JsonNode byName = get("/xplat/app/list?appId=&appName=Shop").path("data");
        assertThat(byName.path("total").asInt()).isEqualTo(2);
        assertThat(byName.path("current").asInt()).isEqualTo(1);
        assertThat(byName.path("size").asInt()).isEqualTo(10);
        assertThat(get("/xplat/app/list?appId=bank").at("/data/records/0/appName").asText()).isEqualTo("Bank");
        // Three apps in pages of two leave one record on page 2.
        assertThat(get("/xplat/app/list?appId=&page=2&size=2").at("/data/records").size()).isEqualTo(1);
    }

    @Test
    void deletesApp() {
        saveApp("shop", "Shop");
        // An app is deleted by its appId in the path.
        assertThat(delete("/xplat/app/shop").path("code").asInt()).isEqualTo(200);
        assertThat(get("/xplat/app/list?appId=shop").at("/data/total").asInt()).isZero();
    }

    @Test
    void addsTagWithGeneratedCodeAndUpdatesIt() {
        // No tagCode is sent, so the server generates one.
        JsonNode tag = post("/xplat/tag/add", Map.of("appId", "shop", "tagName", "orders")).path("data");
        assertThat(tag.path("tagCode").asText()).isNotBlank();

        // Sending the id with a new name updates the same row rather than adding one.
        post("/xplat/tag/add", Map.of("id", tag.path("id").asLong(), "appId", "shop",
                "tagCode", tag.path("tagCode").asText(), "tagName", "invoices"));
        JsonNode records = get("/xplat/tag/list?appId=shop").at("/data/records");
        assertThat(records.size()).isEqualTo(1);
        assertThat(records.at("/0/tagName").asText()).isEqualTo("invoices");
    }

    @Test
    void listsTagsByNamePrefixAndCode() {
        post("/xplat/tag/add", Map.of("appId", "shop", "tagCode", "T1", "tagName", "orders"));
        post("/xplat/tag/add", Map.of("appId", "shop", "tagCode", "T2", "tagName", "order lines"));
        post("/xplat/tag/add", Map.of("appId", "bank", "tagCode", "T3", "tagName", "orders"));

        // Prefix order matches orders and order lines of shop; the bank tag of the same name falls
        // outside the appId filter.
        assertThat(get("/xplat/tag/list?appId=shop&tagName=order").at("/data/total").asInt()).isEqualTo(2);
        JsonNode byCode = get("/xplat/tag/list?appId=shop&tagCode=T2").at("/data/records");
        assertThat(byCode.size()).isEqualTo(1);
        assertThat(byCode.at("/0/tagName").asText()).isEqualTo("order lines");
    }

    @Test
    void deletesTag() {
        JsonNode tag = post("/xplat/tag/add", Map.of("appId", "shop", "tagName", "orders")).path("data");
        // A tag is deleted by its numeric id, not by its code.
        delete("/xplat/tag/" + tag.path("id").asLong());
        assertThat(get("/xplat/tag/list?appId=shop").at("/data/total").asInt()).isZero();
    }

    @Test
    void listsFunctionTypes() {
        SueFunctionType type = new SueFunctionType();
        type.setTypeName("math");
        functionTypeService.save(type);
        // The function type list returns a plain array in data, not a page.
        assertThat(get("/xplat/function/type/list").at("/data/0/typeName").asText()).isEqualTo("math");
    }

    @Test
    void savesFunctionWithStatusOneAndReplacesItsParams() {
        JsonNode function = saveFunction(null, List.of(Map.of("paramName", "amount", "paramSort", 1),
                Map.of("paramName", "rate", "paramSort", 2)));
        // The request carries no status, yet the saved function reports 1.
        assertThat(function.path("status").asInt()).isEqualTo(1);

        // Updating with one param replaces the two stored before instead of adding to them.
        saveFunction(function.path("functionId").asLong(), List.of(Map.of("paramName", "total", "paramSort", 1)));
        // A param name too long for its column fails the save, which keeps the params stored before it.
        saveFunction(function.path("functionId").asLong(), List.of(Map.of("paramName", "p".repeat(200), "paramSort", 1)));
        JsonNode records = get("/xplat/function/list?appId=shop").at("/data/records");
        // One function remains after three saves, and its only param is the one from the second
        // save.
        assertThat(records.size()).isEqualTo(1);
        assertThat(records.at("/0/params").size()).isEqualTo(1);
        assertThat(records.at("/0/params/0/paramName").asText()).isEqualTo("total");
    }

    @Test
    void listsFunctionsWithTagNameAndParamsInSortOrder() {
        post("/xplat/tag/add", Map.of("appId", "shop", "tagCode", "T1", "tagName", "orders"));
        // Params are sent out of order to show the list sorts them by paramSort.
        saveFunction(null, List.of(Map.of("paramName", "second", "paramSort", 2),
                Map.of("paramName", "first", "paramSort", 1)));

        // Each record pairs the function, carrying the name of tag T1, with its params.
        JsonNode record = get("/xplat/function/list?appId=shop&functionName=double&tagCode=T1&status=1").at("/data/records/0");
        assertThat(record.at("/function/tagName").asText()).isEqualTo("orders");
        assertThat(record.at("/params/0/paramName").asText()).isEqualTo("first");
        assertThat(record.at("/params/1/paramName").asText()).isEqualTo("second");
    }

    @Test
    void deletesFunctionWithItsParams() {
        JsonNode function = saveFunction(null, List.of(Map.of("paramName", "amount", "paramSort", 1)));
        get("/xplat/function/" + function.path("functionId").asLong());
        assertThat(get("/xplat/function/list?appId=shop").at("/data/total").asInt()).isEqualTo(1);
        // Deleting the function also removes its param rows, which the param count confirms.
        delete("/xplat/function/" + function.path("functionId").asLong());
        assertThat(get("/xplat/function/list?appId=shop").at("/data/total").asInt()).isZero();
        assertThat(functionParamService.count()).isZero();
    }

    @Test
    void savesRuleWithGeneratedCodeAndEnabledAsStatus() {
        // Without ruleCode and enabled the server generates a code and stores status 1.
        JsonNode rule = post("/xplat/rule/add", Map.of("appId", "shop", "ruleName", "big",
                "ruleContent", "amount > 100")).path("data");
        assertThat(rule.path("ruleCode").asText()).isNotBlank();
        assertThat(rule.path("status").asInt()).isEqualTo(1);

        // enabled 0 stores status 0, so the rule shows up under status=0.
        post("/xplat/rule/add", Map.of("appId", "shop", "ruleCode", "OFF", "ruleName", "off",
                "ruleContent", "true", "enabled", 0));
        assertThat(get("/xplat/rule/list?appId=shop&status=0").at("/data/records/0/ruleCode").asText()).isEqualTo("OFF");
    }

    @Test
    void listsRulesByNamePrefixWithTagName() {
        post("/xplat/tag/add", Map.of("appId", "shop", "tagCode", "T1", "tagName", "orders"));
        saveRule("BIG", "big order", "T1");
        saveRule("BIGGER", "bigger order", "T2");
        saveRule("SMALL", "small order", "T1");

        // ruleName big matches big order and bigger order by prefix, not small order.
        assertThat(get("/xplat/rule/list?appId=shop&ruleName=big").at("/data/total").asInt()).isEqualTo(2);
        // Filters combine: T1 holds BIG and SMALL, ruleCode narrows it to SMALL, and its tagName
        // comes from tag T1.
        JsonNode records = get("/xplat/rule/list?appId=shop&tagCode=T1&ruleCode=SMALL").at("/data/records");
        assertThat(records.size()).isEqualTo(1);
        assertThat(records.at("/0/tagName").asText()).isEqualTo("orders");
    }

    @Test
    void deletesRule() {
        JsonNode rule = saveRule("BIG", "big", "T1");
        get("/xplat/rule/" + rule.path("ruleId").asLong());
        assertThat(get("/xplat/rule/list?appId=shop").at("/data/total").asInt()).isEqualTo(1);
        // A rule is deleted by its ruleId.
        delete("/xplat/rule/" + rule.path("ruleId").asLong());
        assertThat(get("/xplat/rule/list?appId=shop").at("/data/total").asInt()).isZero();
    }

    @Test
    void checksRuleSyntax() {
        // The body is the bare expression; data maps true to a success message, or false to the
        // error for a bad expression.
        JsonNode ok = post("/xplat/rule/check", "exists('amount') && amount > 100").path("data");
        assertThat(ok.path("true").asText()).isEqualTo("Check success!");

        JsonNode failed = post("/xplat/rule/check", "amount > ").path("data");
        assertThat(failed.has("false")).isTrue();
    }

    @Test
    void enablesAndDisablesEveryRowOfARuleCode() {
        saveRule("BIG", "big", "T1");
        // Two rows share code BIG under different tags.
        saveRule("BIG", "big again", "T2");

        JsonNode disabled = post("/xplat/rule/operate", Map.of("ruleCode", "BIG", "operateOption", 0));
        // Disabling by code changes both rows, and data holds that count, 2.
        assertThat(disabled.path("data").asInt()).isEqualTo(2);
        assertThat(get("/xplat/rule/list?appId=shop&status=1").at("/data/total").asInt()).isZero();

        post("/xplat/rule/operate", Map.of("ruleCode", "BIG", "operateOption", 1));
        assertThat(get("/xplat/rule/list?appId=shop&status=1").at("/data/total").asInt()).isEqualTo(2);
    }

    @Test
    void listsTheTenOperators() {
        JsonNode operators = get("/xplat/rule/operator").path("data");
        assertThat(operators.size()).isEqualTo(10);
        // The operator list has ten entries, the last being the ternary ?:.
        assertThat(operators.at("/9/operatorName").asText()).isEqualTo("?:");
    }

    @Test
    void rejectsInvalidRequests() {
        // Messages are compared verbatim, so their spacing, such as double and trailing spaces,
        // must stay as it is.
        assertFailed(post("/xplat/tag/add", Map.of("appId", "shop", "tagName", " ")), "Tag name  can not be empty");
        assertFailed(post("/xplat/function/add", Map.of("functionName", "f", "functionContent", "1", "functionType", 1)),
                "App id can not be empty!");
        assertFailed(post("/xplat/function/add", Map.of("appId", "shop", "functionName", "f", "functionType", 1)),
                "Function content can not be empty!");
        assertFailed(post("/xplat/function/add", Map.of("appId", "shop", "functionContent", "1", "functionType", 1)),
                "Function name can not be empty! ");
        assertFailed(post("/xplat/function/add", Map.of("appId", "shop", "functionName", "f", "functionContent", "1")),
                "Function type can not be null!");
        // A blank appId is refused here, unlike the empty appId the app list accepts above.
        assertFailed(get("/xplat/function/list?appId= "), "appId must not be empty!");
        assertFailed(post("/xplat/rule/add", Map.of("appId", "shop", "ruleName", "r")), "Rule content  can not be empty");
        assertFailed(post("/xplat/rule/add", Map.of("appId", "shop", "ruleContent", "true")), "Rule name  can not be empty");
        assertFailed(get("/xplat/rule/list?appId= "), "appId must not be empty!");
        // Operating on a code with no rows fails with a message naming the code.
        assertFailed(post("/xplat/rule/operate", Map.of("ruleCode", "NONE", "operateOption", 1)),
                "Can not find rule by ruleCode NONE");
        assertFailed(post("/xplat/rule/check", "  "), "Check content must not be empty");

        // None of the refused requests stored a row.
        assertThat(get("/xplat/function/list?appId=shop").at("/data/total").asInt()).isZero();
        assertThat(get("/xplat/rule/list?appId=shop").at("/data/total").asInt()).isZero();
        assertThat(get("/xplat/tag/list?appId=shop").at("/data/total").asInt()).isZero();
    }

    /**
     * Refusals come back as HttpResponse.Fail, code 500, with the reason in msg.
     */
    private static void assertFailed(JsonNode response, String msg) {
        assertThat(response.path("code").asInt()).isEqualTo(500);
        assertThat(response.path("msg").asText()).isEqualTo(msg);
    }
}
