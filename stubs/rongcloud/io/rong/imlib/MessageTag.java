/* Stand-in for the RongCloud IM SDK (io.rong), which no registry serves: only the members this app calls. */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a MessageContent class with its type name (the "objectName" sent with every message) and
 * its storage flags.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {

    /** Neither stored nor counted. */
    int NONE = 0;
    /** Stored locally. */
    int ISPERSISTED = 1;
    /** Stored locally and counted as unread. */
    int ISCOUNTED = 3;

    String value();

    int flag() default NONE;
}
