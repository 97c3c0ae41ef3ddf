/*
 * Supplies Feign request options giving the log client 30-second connect and read timeouts.
 */
package com.obsania.log.management.config;

import feign.Request;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class LogFeignConfiguration {
    /**
     * Feign clients that list this class as their configuration use these options.
     */
    @Bean
    public Request.Options options() {
        return new Request.Options(30000, 30000); // 30 giây cho kết nối và đọc
    }
}
