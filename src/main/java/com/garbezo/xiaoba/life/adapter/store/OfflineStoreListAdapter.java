/*
 * Lists offline stores using StoreRecommendAdapter's rows and binding unchanged.
 */
package com.garbezo.xiaoba.life.adapter.store;

import com.garbezo.xiaoba.life.adapter.home.StoreRecommendAdapter;
import com.garbezo.xiaoba.life.response.home.HomeRecommendStore;

import java.util.List;

public class OfflineStoreListAdapter extends StoreRecommendAdapter {
    public OfflineStoreListAdapter(List<HomeRecommendStore.DataBean> data) {
        super(data);
    }
}
