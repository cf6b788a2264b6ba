/*
 * Fetches JSON lists from the rule server and maps each record to a caller-chosen type. Subclasses
 * give the path and the query pairs. The base URL, HTTP client and JSON mapper are held once and
 * shared by every call. Any I/O or parse failure comes back as the unchecked RuleConfigExcepiton.
 */
package com.pelrirex.rule.client.core.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelrirex.rule.client.exception.RuleConfigExcepiton;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the records of the rule server's list endpoints over HTTP.
 */
public abstract class AbstractHttpConfigService {
    private final String m_serverUrl;
    private final HttpClient m_httpClient = HttpClient.newHttpClient();
    /**
     * Fields in a record that the target type lacks are ignored rather than failing the read.
     */
    private final ObjectMapper m_objectMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    protected AbstractHttpConfigService(String serverUrl) {
        m_serverUrl = serverUrl;
    }

    /**
     * GETs the path with the given query pairs and reads data.records of the reply as items of
     * the type; a reply without records gives an empty list.
     */
    protected <T> List<T> queryRecords(Class<T> type, String path, String... queryPairs) {
        // queryPairs alternate name and value, so an odd count throws at queryPairs[i + 1]. For
        // example, path "/xplat/rule/list" with ("appId", "a b") gives
        // "<server>/xplat/rule/list?appId=a+b&". Only values are URL-encoded, a trailing '&' is
        // left, and a null value throws before any request.
        StringBuilder url = new StringBuilder(m_serverUrl).append(path).append('?');
        for (int i = 0; i < queryPairs.length; i += 2) {
            url.append(queryPairs[i]).append('=')
                    .append(URLEncoder.encode(queryPairs[i + 1], StandardCharsets.UTF_8)).append('&');
        }
        try {
            HttpResponse<String> response = m_httpClient.send(HttpRequest.newBuilder(URI.create(url.toString())).build(),
                    HttpResponse.BodyHandlers.ofString());
            // path() yields a missing node instead of null, and iterating it gives nothing, so a
            // body without data.records returns an empty list.
            JsonNode records = m_objectMapper.readTree(response.body()).path("data").path("records");
            List<T> result = new ArrayList<>();
            for (JsonNode record : records) {
                result.add(m_objectMapper.treeToValue(record, type));
            }
            return result;
        } catch (IOException | InterruptedException e) {
            // Checked failures are wrapped so that callers see one unchecked exception carrying
            // the URL.
            throw new RuleConfigExcepiton(String.format("Can not read %s : %s", url, e));
        }
    }
}
