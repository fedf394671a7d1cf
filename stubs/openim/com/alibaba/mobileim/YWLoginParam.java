/* Stand-in for the Alibaba OpenIM (YW) SDK (com.alibaba.mobileim), which no registry serves: only the members this app calls. */
package com.alibaba.mobileim;

/** User id and password of an IM login. */
public class YWLoginParam {

    private final String userId;
    private final String password;

    private YWLoginParam(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }

    public static YWLoginParam createLoginParam(String userId, String password) {
        return new YWLoginParam(userId, password);
    }
}
