/*
 * Callback pair: success hands over a list of classify beans, and failure carries no detail.
 */
package com.garbezo.xiaoba.life.threemall.callback;

import com.garbezo.xiaoba.life.threemall.beans.DouYinClassifyBean;

import java.util.List;

public interface OnGetDouYinClassifyListener {

    void onGetDataSuccess(List<DouYinClassifyBean> list);

    void onGetDataFailed();
}
