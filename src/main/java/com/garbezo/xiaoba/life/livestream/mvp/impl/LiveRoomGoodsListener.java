/*
 * Receives getLiveRoomGoods results as forwarded by LiveRoomShopApiController: the raw CommonBean
 * on success and the ApiException on failure.
 */
package com.garbezo.xiaoba.life.livestream.mvp.impl;

import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;

public interface LiveRoomGoodsListener {
    void getLiveRoomGoodSuc(CommonBean commonBean);
    void getLiveRoomGoodFial(ApiException exception);
}
