/*
 * Stand-in for the Serialized annotation of an outside JSON mapping library (com.json.core, which
 * no registry serves): marks the fields that take part in JSON mapping.
 */
package com.json.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Serialized {
}
