/* Stand-in for Apache Weex (org.apache.weex), which no registry serves: only the members this app calls. */
package org.apache.weex.dom;

/** Requested image quality. */
public enum WXImageQuality {
    NORMAL
}
