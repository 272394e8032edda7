package cn.nortalin.organizationuser;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Starts the module; scanning this package joins its controllers and services.
 */
@SpringBootApplication
public class OrganizationUserApplication {

    public static void main(String[] args) {
        SpringApplication.run(OrganizationUserApplication.class, args);
    }
}
