/* Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry serves: only the members this app calls. */
package com.alibaba.baichuan.trade.biz.login;

/**
 * Result of a Taobao login or logout. SDK releases differ in the success signature, so both
 * forms exist: the SDK calls the three-argument form, which by default hands on to the one-argument
 * form; a caller overrides whichever it uses.
 */
public interface AlibcLoginCallback {

    default void onSuccess(int code) {
    }

    default void onSuccess(int code, String msg, String userId) {
        onSuccess(code);
    }

    void onFailure(int code, String msg);
}
