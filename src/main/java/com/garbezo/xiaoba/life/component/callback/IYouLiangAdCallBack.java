/*
 * Two no-argument hooks; same shape as IQuBianAdCallBack without startToNextActivity.
 */
package com.garbezo.xiaoba.life.component.callback;

public interface IYouLiangAdCallBack {

    void success();

    void onLoadingClose();
}
