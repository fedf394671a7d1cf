/* Stand-in for the ChinaUMS face recognition SDK (com.chinaums.face.sdk), which no registry serves: only the members this app calls. */
package com.chinaums.face.sdk.config;

/** SDK constants. */
public final class Common {

    private Common() {
    }

    /** Strictness of the liveness check. */
    public enum Level {
        NORMAL
    }
}
