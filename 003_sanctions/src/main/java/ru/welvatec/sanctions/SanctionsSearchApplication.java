/*
 * Starts Spring Boot, which scans this package and picks up the controller and configuration
 * beans.
 */
package ru.welvatec.sanctions;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class SanctionsSearchApplication {

    public static void main(String[] args) {
        SpringApplication.run(SanctionsSearchApplication.class, args);
    }

}
