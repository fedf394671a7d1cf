/* Stand-in for the RongCloud IM SDK (io.rong), which no registry serves: only the members this app calls. */
package io.rong.eventbus;

/**
 * The SDK's private event bus. It is separate from any bus of the app, and the stand-in kit posts
 * no events and takes no subscribers, so a posted event reaches nobody.
 */
public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        // No subscriber can register with the stand-in, so there is nobody to deliver to.
    }
}
