// Stand-in for the maker's framework (com.goldgov.nortalin), which cannot be had: a plain annotation.
package com.goldgov.nortalin.web.swagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Documents one request parameter. It only documents: nothing binds or checks it.
 */
@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiField {

    String name();

    String value();

    String paramType();

    boolean required() default false;

    String defaultValue() default "";
}
