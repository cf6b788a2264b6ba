/*
 * Base of the server tests: starts the whole application on a random port against a MariaDB test
 * database created on demand, empties every rule table before each test, and gives subclasses get,
 * post and delete helpers that return the JSON reply as a tree.
 */
package com.calnelor.xplat.rule.server;

import com.calnelor.xplat.rule.server.mapper.TestInitMapper;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.http.HttpMethod;

/**
 * Starts the rule server on a random port over the xplat_rule_test database, emptied before each
 * test.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/xplat_rule_test?createDatabaseIfNotExist=true")
public abstract class RuleServerTestBase {
    @Autowired
    protected TestRestTemplate rest;
    @Autowired
    private TestInitMapper testInitMapper;
    @LocalServerPort
    protected int port;

    @BeforeEach
    void emptyTables() {
        for (String table : new String[]{"sue_app", "sue_tag", "sue_function_type", "sue_function",
                "sue_function_param", "sue_rule", "sue_rule_param"}) {
            testInitMapper.execute("truncate table " + table);
        }
    }

    protected JsonNode get(String url) {
        return rest.getForObject(url, JsonNode.class);
    }

    protected JsonNode post(String url, Object body) {
        return rest.postForObject(url, body, JsonNode.class);
    }

    /**
     * TestRestTemplate.delete returns nothing, so exchange is used to read the reply body.
     */
    protected JsonNode delete(String url) {
        return rest.exchange(url, HttpMethod.DELETE, null, JsonNode.class).getBody();
    }
}
