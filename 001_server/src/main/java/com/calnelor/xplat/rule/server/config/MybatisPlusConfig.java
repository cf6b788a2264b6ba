/*
 * Turns on Spring transactions, used by FunctionController's @Transactional save, and registers
 * MyBatis-Plus pagination for the controllers' Page queries.
 */
package com.calnelor.xplat.rule.server.config;

import com.baomidou.mybatisplus.extension.plugins.PaginationInterceptor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * 配置mybatis plus
 *
 */
@EnableTransactionManagement
@Configuration
public class MybatisPlusConfig {
    /**
     * Registered as a bean so MyBatis-Plus applies paging to page queries.
     */
    @Bean
    public PaginationInterceptor paginationInterceptor() {
        return new PaginationInterceptor();
    }
}
