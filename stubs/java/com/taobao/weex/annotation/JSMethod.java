/*
 * Stand-in for Weex's JSMethod annotation (com.taobao.weex.annotation, Weex SDK 0.2x, not served
 * from Maven Central): marks a module method that a page may call, and whether it runs on the UI
 * thread.
 */
package com.taobao.weex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {
    boolean uiThread() default true;
}
