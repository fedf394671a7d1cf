/* Stand-in for the RongCloud IM SDK (io.rong), which no registry serves: only the members this app calls. */
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

/** Ties a message item provider to the MessageContent class it draws. */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {

    Class<? extends MessageContent> messageContent();

    /** Whether the item shows if the other side has read it. */
    boolean showReadState() default false;
}
