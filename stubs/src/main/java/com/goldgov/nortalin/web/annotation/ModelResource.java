// Stand-in for the maker's framework (com.goldgov.nortalin), which cannot be had: a plain marker.
package com.goldgov.nortalin.web.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a controller whose operations are registered as model resources.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ModelResource {
}
