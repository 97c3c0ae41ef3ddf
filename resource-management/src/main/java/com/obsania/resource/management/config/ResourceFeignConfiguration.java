/*
 * Registers one Feign Request.Options bean, which the resource-management client names as its
 * configuration, so its calls use these timeouts.
 */
package com.obsania.resource.management.config;

import feign.Request;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ResourceFeignConfiguration {
    @Bean
    public Request.Options options() {
        // Connection timeout and read timeout: 30 seconds each
        return new Request.Options(30000, 30000);
    }
}
