/* Stand-in for the JIMU message bus (org.github.jimu.msg), which no registry serves: only the members this app
 * calls, as an in-process bus. */
package org.github.jimu.msg.bean;

/**
 * Marker of the events carried by the EventManager.
 */
public interface EventBean {
}
