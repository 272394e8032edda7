// Stand-in for the maker's framework (com.goldgov.nortalin), which cannot be had: a plain marker.
package com.goldgov.nortalin.web.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names one operation of a model resource.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ModelOperate {

    String name();
}
