/*
 * Wraps two live-room shop HTTP requests. Each method packs its arguments into a parameter map,
 * builds an API object from that map and passes it to HttpUtils.doHttp together with the activity
 * given at construction. On success it forwards the raw CommonBean to the caller's listener, and
 * on failure it forwards the ApiException. The activity is the only state kept, so the two calls
 * need no particular order.
 */
package com.garbezo.xiaoba.life.livestream.mvp.controller.shop;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.livestream.api.HostTeachGoodsApi;
import com.garbezo.xiaoba.life.livestream.api.LiveRoomGoogdsApi;
import com.garbezo.xiaoba.life.livestream.mvp.impl.HostTeachListener;
import com.garbezo.xiaoba.life.livestream.mvp.impl.LiveRoomGoodsListener;

import java.util.HashMap;
import java.util.Map;

public class LiveRoomShopApiController {
    //请求直播间商品list
    //上品/下品

    private BaseActivity activity;
    public LiveRoomShopApiController(BaseActivity activity){
        this.activity=activity;
    }

    /**
     * liveRoomId is sent under the key stream_key, and page and pageSize are sent unchanged, so
     * any paging rules are applied by the server rather than here.
     */
    public void getLiveRoomGoods(String liveRoomId,String client_type,int page,int pageSize,final LiveRoomGoodsListener liveRoomGoodsListener){
        Map<String,Object> map=new HashMap<>();
        map.put("stream_key",liveRoomId);
        map.put("page",page);
        map.put("page_size",pageSize);
        map.put("client_type",client_type);
        LiveRoomGoogdsApi liveRoomGoogdsApi=new LiveRoomGoogdsApi(map);
        HttpUtils.doHttp(activity, liveRoomGoogdsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                liveRoomGoodsListener.getLiveRoomGoodSuc(bean);
            }

            @Override
            public void onError(ApiException exception) {
                liveRoomGoodsListener.getLiveRoomGoodFial(exception);
            }
        });
    }

    /**
     * goods_id and status are sent as given, and no status value is checked here; the result goes
     * to hostSetTeachIingSuc or hostSetTeachIngFial.
     */
    public void  setHostTeach(int goods_id,int status,final HostTeachListener hostTeachListener ){
        Map<String,Object> params=new HashMap<>();
        params.put("goods_id",goods_id);
        params.put("status",status);
        HostTeachGoodsApi hostTeachGoodsApi=new HostTeachGoodsApi(params);
        HttpUtils.doHttp(activity, hostTeachGoodsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                hostTeachListener.hostSetTeachIingSuc(bean);
            }

            @Override
            public void onError(ApiException exception) {
                hostTeachListener.hostSetTeachIngFial(exception);
            }
        });
    }
}
