/* Stand-in for the JIMU/DDComponent router annotations (com.luojilab.router.facade.annotation), which no registry
 * serves: only the members this app uses. */
package com.luojilab.router.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field filled from the launching intent by the generated "$$Router$$Autowired" helper.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface Autowired {

    /** Name of the parameter in the uri / intent extras; empty means the field's own name. */
    String name() default "";
}
