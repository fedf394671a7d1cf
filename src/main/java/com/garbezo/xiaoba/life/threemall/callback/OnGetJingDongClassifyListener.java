/*
 * Callback pair: success hands over a list of classify beans, and failure carries no detail.
 */
package com.garbezo.xiaoba.life.threemall.callback;

import com.garbezo.xiaoba.life.threemall.beans.JingDongClassifyBean;

import java.util.List;

public interface OnGetJingDongClassifyListener {

    void onGetDataSuccess(List<JingDongClassifyBean> list);

    void onGetDataFailed();
}
