/*
 * View contract for the goods-list request: it receives the parsed list on success, or a failure
 * callback with no details.
 */
package com.garbezo.xiaoba.life.earning.view;

import com.garbezo.xiaoba.life.component.bean.GoodsListBean;

import java.util.List;

public interface NewEarningView {
    void onGetGoodListSuccess(List<GoodsListBean.DataBean.ListBean> list);
    void onGetGoodListFailed();
}
