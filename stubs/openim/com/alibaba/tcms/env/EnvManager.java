/* Stand-in for the Alibaba TCMS channel of the OpenIM SDK (com.alibaba.tcms), which no registry serves: only the members this app calls. */
package com.alibaba.tcms.env;

import android.content.Context;

/** Which server environment the IM channel uses; the stand-in always reports ONLINE. */
public final class EnvManager {

    private static final EnvManager INSTANCE = new EnvManager();

    private EnvManager() {
    }

    public static EnvManager getInstance() {
        return INSTANCE;
    }

    public TcmsEnvType getCurrentEnvType(Context context) {
        return TcmsEnvType.ONLINE;
    }
}
