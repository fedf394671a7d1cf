/* Stand-in for Apache Weex (org.apache.weex), which no registry serves: only the members this app calls. */
package org.apache.weex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a module method callable from JavaScript, and whether it runs on the UI thread. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {

    boolean uiThread() default true;
}
