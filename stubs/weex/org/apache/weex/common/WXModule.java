/* Stand-in for Apache Weex (org.apache.weex), which no registry serves: only the members this app calls. */
package org.apache.weex.common;

import org.apache.weex.WXSDKInstance;

/** Base of a native module exposed to Weex pages; the engine sets the instance it serves. */
public abstract class WXModule {

    public WXSDKInstance mWXSDKInstance;
}
