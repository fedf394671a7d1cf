/* Stand-in for Apache Weex (org.apache.weex), which no registry serves: only the members this app calls. */
package org.apache.weex.bridge;

/** A JavaScript callback handed to a module method. */
public interface JSCallback {

    /** Calls back once; the callback is then released. */
    void invoke(Object data);
}
