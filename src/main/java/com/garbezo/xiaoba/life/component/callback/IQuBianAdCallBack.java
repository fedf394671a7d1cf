/*
 * Callback with three no-argument hooks: success, onLoadingClose and startToNextActivity.
 */
package com.garbezo.xiaoba.life.component.callback;

public interface IQuBianAdCallBack {

    void success();

    void onLoadingClose();

    void startToNextActivity();
}
