/*
 * Starts the rule server as a Spring Boot application and registers the MyBatis mappers of the
 * mapper package.
 */
package com.calnelor.xplat.rule.server;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@MapperScan("com.calnelor.xplat.rule.server.mapper")
public class RuleServerApplication {
    public static void main(String[] args) {
        SpringApplication.run(RuleServerApplication.class, args);
    }
}
