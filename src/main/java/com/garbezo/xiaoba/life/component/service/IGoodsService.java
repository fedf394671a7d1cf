/*
 * Goods contract: attaches a shop recommendation page to a container tied to a lifecycle owner, or
 * gives a shop goods Fragment built from a list of strings.
 */
package com.garbezo.xiaoba.life.component.service;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public interface IGoodsService {
    //店铺推荐
    void attachGoodsRecommendPage(LifecycleOwner owner, ViewGroup goodsContainer);

    //店铺商品详情列表
    Fragment getShopGoodsFragment(List<String> ffix);
}
