/*
 * Boots the training-management service as a Spring application. It scans its own package and the
 * shared com.obsania.common package for components, JPA entities and repositories, turns on scheduled
 * tasks, and sets up Feign clients for the log, data-ingestion, user and resource interface
 * packages.
 */
package com.obsania.training.management;

import com.obsania.common.service.TokenAuthenticationService;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * Scanning com.obsania.common as well lets shared services, entities and repositories resolve
 * alongside this module's own.
 */
@SpringBootApplication
@EnableScheduling
@EnableFeignClients(basePackages = {"com.obsania.log.management.interfaces", "com.obsania.data.ingestion.interfaces",
		"com.obsania.user.management.interfaces", "com.obsania.resource.management.interfaces"})
@ComponentScan(basePackages = { "com.obsania.training.management", "com.obsania.common" })
@EntityScan(basePackages = { "com.obsania.training.management", "com.obsania.common" })
@EnableJpaRepositories(basePackages = { "com.obsania.training.management", "com.obsania.common" })
public class TrainingManagementApplication {

	// Registers one token authentication service instance for injection into other beans.
	@Bean
	public TokenAuthenticationService tokenAuthService() {
		return new TokenAuthenticationService();
	}

	public static void main(String[] args) {
		SpringApplication.run(TrainingManagementApplication.class, args);
	}

}
