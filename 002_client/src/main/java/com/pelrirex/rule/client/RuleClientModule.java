package com.pelrirex.rule.client;

import com.google.inject.AbstractModule;
import com.pelrirex.rule.client.api.BPMRuleService;
import com.pelrirex.rule.client.core.impl.BPMRuleServiceImpl;
import com.pelrirex.rule.client.core.impl.HttpFunctionConfigService;
import com.pelrirex.rule.client.core.impl.HttpRuleConfigService;
import com.pelrirex.rule.client.core.interfaces.FunctionConfigService;
import com.pelrirex.rule.client.core.interfaces.RuleConfigService;

/**
 * The library's start: binds BPMRuleService to the functions and rules of the rule server at the
 * given base URL, such as http://localhost:8080.
 */
public class RuleClientModule extends AbstractModule {
    /**
     * Base URL of the rule server that both config services call.
     */
    private final String m_serverUrl;

    public RuleClientModule(String serverUrl) {
        m_serverUrl = serverUrl;
    }

    @Override
    protected void configure() {
        // Bound to instances built here with the server URL, so every injection shares the same
        // two services.
        bind(FunctionConfigService.class).toInstance(new HttpFunctionConfigService(m_serverUrl));
        bind(RuleConfigService.class).toInstance(new HttpRuleConfigService(m_serverUrl));
        bind(BPMRuleService.class).to(BPMRuleServiceImpl.class);
    }
}
