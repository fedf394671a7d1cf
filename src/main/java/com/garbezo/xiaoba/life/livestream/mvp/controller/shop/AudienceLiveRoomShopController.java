/*
 * For viewers, a tap on a goods row or on its buy button sends a goods report for this live room
 * and then opens the goods detail page. The detail page opens whether the report succeeds or
 * fails, so the report never blocks navigation. The list, paging and empty view come from the base
 * controller; this class supplies only its adapter and the click handling.
 */
package com.garbezo.xiaoba.life.livestream.mvp.controller.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.livestream.R;
import com.garbezo.xiaoba.life.livestream.adapter.shop.AudienceShopAdapter;
import com.garbezo.xiaoba.life.livestream.adapter.shop.BaseChatRoomShopAdapter;
import com.garbezo.xiaoba.life.livestream.api.GoodsReportApi;
import com.garbezo.xiaoba.life.livestream.mvp.impl.LiveRoomGoodsListener;
import com.garbezo.xiaoba.life.livestream.mvp.mode.LiveRoomShopItemMode;

import java.util.HashMap;
import java.util.Map;

public class AudienceLiveRoomShopController extends BaseLiveRoomShopController {
    private LiveRoomShopItemMode liveRoomShopItemMode;

    private AudienceShopAdapter adapter;

    public AudienceLiveRoomShopController(BaseActivity activity, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView, String liveRoomId, String clientType, LiveRoomGoodsListener liveRoomGoodsListener) {
        super(activity, smartRefreshLayout, recyclerView, liveRoomId, clientType, liveRoomGoodsListener);
    }

    /**
     * Called from the base constructor before this class's constructor body runs; the field keeps
     * the value only because it has no initializer of its own.
     */
    @Override
    BaseChatRoomShopAdapter getAdapter() {
        adapter = new AudienceShopAdapter(activity);
        return adapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Only the buy button navigates; other child views fall through to the base handler, which
        // does nothing.
        if (view.getId() == R.id.tvShopOrBuy) {
            jumpToGoodsDetail(adapter, position);
        }
    }

    private void jumpToGoodsDetail(BaseQuickAdapter adapter, int position) {
        Object obj = adapter.getItem(position);
        // Rows whose item is not a LiveRoomShopItemMode are ignored.
        if( obj instanceof LiveRoomShopItemMode) {
            liveRoomShopItemMode = (LiveRoomShopItemMode) obj;
            final String goodsId = liveRoomShopItemMode.getId() + "";
            final String type = liveRoomShopItemMode.getGoods_type() + "";
            // The flag is "1" only when the value's text is exactly "1"; anything else, null
            // included, gives "0". This flag is what goodsReport receives as type and passes on to
            // openGoodsDetail.
            final String isPointGoods = (liveRoomShopItemMode.getIs_point_goods() + "").equals("1") ? "1" : "0";
            goodsReport(liveRoomId, goodsId, isPointGoods);
        }

    }

    /**
     * The report carries the channel "live", the room id as channel_id, and the goods_id.
     */
    public void goodsReport(String liveRoomId, final String goodsId, final String type) {
        Map<String ,Object> map = new HashMap<>();
        map.put("channel", "live");
        map.put("channel_id", liveRoomId);
        map.put("goods_id",goodsId);
        GoodsReportApi goodsReportApi = new GoodsReportApi(map);
        // Both callbacks open the same page, so a network failure still lets the viewer reach the
        // goods.
        HttpUtils.doHttp(activity, goodsReportApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                MyRouterUtils.openGoodsDetail(activity, type, goodsId);
            }
            @Override
            public void onError(ApiException e) {
                MyRouterUtils.openGoodsDetail(activity, type, goodsId);
            }
        });
    }


    /**
     * A tap anywhere on the row takes the same path as the buy button.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        jumpToGoodsDetail(adapter, position);
    }
}
