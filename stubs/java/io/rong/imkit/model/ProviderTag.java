// Stand-in for RongCloud IMKit's io.rong.imkit.model.ProviderTag (pre-5.0 API): binds a message item provider
// to its MessageContent type and says how the conversation screen lays its cells out.
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showProgress() default true;

    boolean showPortrait() default true;

    boolean centerInHorizontal() default false;

    /** The conversation list prefixes the summary with the sender's name (group chats). */
    boolean showSummaryWithName() default true;
}
