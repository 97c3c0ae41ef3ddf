/*
 * Declares a Feign HTTP client for the log management service that fetches one log by id and saves
 * a new log, each returning the result wrapped in an ApiResponse.
 */
package com.obsania.log.management.interfaces;

import com.obsania.common.models.ApiResponse;
import com.obsania.log.management.config.LogFeignConfiguration;
import com.obsania.log.management.dto.CreateLogDto;
import com.obsania.log.management.dto.LogDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The name identifies the target service, and the configuration class applies its connect and read
 * timeouts to every call.
 */
@FeignClient(name = "log-management", configuration = LogFeignConfiguration.class)
public interface LogClient {

    /**
     * The id fills the path template, so id 5 requests /log/5.
     */
    @GetMapping(value = "/log/{id}", consumes = MediaType.APPLICATION_JSON_VALUE)
    ApiResponse<LogDto> getLogById(@PathVariable(name = "id") Long id);

    /**
     * The CreateLogDto is encoded as the request body and posted to /log.
     */
    @PostMapping(value = "/log", produces = MediaType.APPLICATION_JSON_VALUE)
    ApiResponse<LogDto> saveLog(@RequestBody CreateLogDto log);
}
