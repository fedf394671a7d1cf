/* Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: only the members this app calls. */
package com.umeng.socialize;

/** Share behaviour settings. */
public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    /** Whether fetching a user's info logs in first. */
    public void isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
    }
}
