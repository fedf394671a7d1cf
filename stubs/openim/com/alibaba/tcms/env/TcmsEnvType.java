/* Stand-in for the Alibaba TCMS channel of the OpenIM SDK (com.alibaba.tcms), which no registry serves: only the members this app calls. */
package com.alibaba.tcms.env;

/** Server environment of the IM channel. */
public enum TcmsEnvType {
    ONLINE,
    PRE,
    TEST
}
