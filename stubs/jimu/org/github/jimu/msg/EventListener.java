/* Stand-in for the JIMU message bus (org.github.jimu.msg), which no registry serves: only the members this app
 * calls, as an in-process bus. */
package org.github.jimu.msg;

import org.github.jimu.msg.bean.EventBean;

/**
 * Receives the events of the class it was subscribed for, on the main thread.
 */
public interface EventListener<T extends EventBean> {

    void onEvent(T event);
}
