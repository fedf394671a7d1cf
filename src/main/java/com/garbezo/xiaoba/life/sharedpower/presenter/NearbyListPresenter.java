/*
 * Fetches a paged list of nearby stores for a position and a member, then passes the parsed list
 * or a failure message to the view. The type argument is sent to the server as the status field.
 * isShowProgress goes to NearbyStoreApi together with the parameter map.
 */
package com.garbezo.xiaoba.life.sharedpower.presenter;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvp.BasePresenterImpl;
import com.garbezo.xiaoba.life.sharedpower.api.NearbyStoreApi;
import com.garbezo.xiaoba.life.sharedpower.bean.NearbyStoreListBean;
import com.garbezo.xiaoba.life.sharedpower.contract.NearbyListContract;

import java.util.HashMap;
import java.util.Map;

public class NearbyListPresenter extends BasePresenterImpl<NearbyListContract.View> implements NearbyListContract.Presenter {
    @Override
    public void getNearbyList(String latitude, String longitude, int type,int page,int size,String member_id,boolean isShowProgress) {
        Map<String, Object> params = new HashMap<>();
        // A HashMap keeps no insertion order, so putting longitude before latitude has no effect
        // on the request.
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("status", type);
        params.put("page", page);
        params.put("size", size);
        params.put("member_id", member_id);
        NearbyStoreApi api = new NearbyStoreApi(params,isShowProgress);
        // The view's context must be a BaseActivity, or this cast throws ClassCastException.
        HttpUtils.doHttp((BaseActivity) mView.getContext(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                NearbyStoreListBean data = bean.getDataAsBean(NearbyStoreListBean.class);
                // If the data does not parse, the view is told the request failed.
                if (data != null) {
                    mView.onNearbyListSuccess(data);
                } else {
                    mView.onNearbyListFail("暂无数据");
                }
            }

            @Override
            public void onError(ApiException error) {
                // Network and server errors reach the same onNearbyListFail as an empty result,
                // with the exception's display message instead of the fixed text.
                mView.onNearbyListFail(error.getDisplayMessage());
            }
        });
    }
}
