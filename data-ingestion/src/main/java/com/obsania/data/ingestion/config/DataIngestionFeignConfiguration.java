/*
 * Sets Feign connect and read timeouts to 30000 ms each, or 30 seconds, for clients that use this
 * configuration.
 */
package com.obsania.data.ingestion.config;

import feign.Request;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DataIngestionFeignConfiguration {
    @Bean
    public Request.Options options() {
        return new Request.Options(30000, 30000);
    }
}
