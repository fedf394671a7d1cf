/* Stand-in for Apache Weex (org.apache.weex), which no registry serves: only the members this app calls. */
package org.apache.weex.common;

/** How a page is rendered. */
public enum WXRenderStrategy {
    APPEND_ASYNC
}
