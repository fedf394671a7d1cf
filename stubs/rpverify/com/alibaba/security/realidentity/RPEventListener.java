/* Stand-in for the Alibaba real-person identity SDK (com.alibaba.security.realidentity), which no registry serves: only the members this app calls. */
package com.alibaba.security.realidentity;

/** Receives the end of a verification. */
public abstract class RPEventListener {

    public abstract void onFinish(RPResult result, String code, String reason);
}
