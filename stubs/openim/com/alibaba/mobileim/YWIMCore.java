/* Stand-in for the Alibaba OpenIM (YW) SDK (com.alibaba.mobileim), which no registry serves: only the members this app calls. */
package com.alibaba.mobileim;

import com.alibaba.mobileim.login.YWLoginState;

/** Login state of one IM account. */
public class YWIMCore {

    private final String loginUserId;
    YWLoginState loginState = YWLoginState.idle;

    YWIMCore(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public YWLoginState getLoginState() {
        return loginState;
    }
}
