/*
 * Gson under the obfuscated names the app uses (com.c.a.*): the Expose annotation. Fields marked
 * with it are the only ones read and written by a Gson built with r.a().
 */
package com.c.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a_2 {
}
