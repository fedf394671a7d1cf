/* Stand-in for the Alibaba OpenIM (YW) SDK (com.alibaba.mobileim), which no registry serves: only the members this app calls. */
package com.alibaba.mobileim.login;

public enum YWLoginState {
    idle,
    logining,
    success,
    fail,
    disconnect
}
