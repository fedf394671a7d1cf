/*
 * Shared base for the live-room goods list. The constructor sets up the RecyclerView with a
 * vertical layout manager, the adapter supplied by the subclass, an empty view and click
 * listeners. It then starts paging through SmartRefreshMoreController, which fetches page 1 at
 * once. Each page request goes to LiveRoomShopApiController with this object as the callback.
 * Results are parsed and fed back to the paging controller, and both success and failure are also
 * forwarded to an optional outer listener. Subclasses decide which adapter is used and what item
 * clicks do.
 */
package com.garbezo.xiaoba.life.livestream.mvp.controller.shop;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.livestream.R;
import com.garbezo.xiaoba.life.livestream.adapter.shop.BaseChatRoomShopAdapter;
import com.garbezo.xiaoba.life.livestream.mvp.controller.SmartRefreshMoreController;
import com.garbezo.xiaoba.life.livestream.mvp.impl.LiveRoomGoodsListener;
import com.garbezo.xiaoba.life.livestream.mvp.impl.RefreshMoreImpl;
import com.garbezo.xiaoba.life.livestream.mvp.mode.LiveRoomShopItemMode;
import com.garbezo.xiaoba.life.livestream.mvp.mode.LiveRoomShopMode;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

public abstract class BaseLiveRoomShopController implements LiveRoomGoodsListener, RefreshMoreImpl, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    protected BaseActivity activity;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    protected LiveRoomShopApiController liveRoomShopApiController;
    private SmartRefreshMoreController<LiveRoomShopItemMode, BaseViewHolder> smartRefreshMoreController;

    /**
     * These defaults are overwritten by the constructor.
     */
    protected String liveRoomId ="";

    protected String clientType ="";
    private LinearLayoutManager linearLayoutManager;
    private BaseChatRoomShopAdapter baseChatRoomShopAdapter;
    /**
     * Optional outer listener; each call to it is null-checked.
     */
    private LiveRoomGoodsListener liveRoomGoodsListener;

    /**
     * Called once from the constructor before subclass fields are initialized, so an
     * implementation can rely only on base fields such as activity, which is already set.
     */
    abstract BaseChatRoomShopAdapter getAdapter();

    public BaseLiveRoomShopController(BaseActivity activity, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView, String liveRoomId,String clientType,LiveRoomGoodsListener liveRoomGoodsListener) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.liveRoomId = liveRoomId;
        this.clientType = clientType;
        this.liveRoomGoodsListener = liveRoomGoodsListener;
        linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        baseChatRoomShopAdapter = getAdapter();

        // Shown by the adapter while it holds no items.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.live_stream_shop_empty, null);
        baseChatRoomShopAdapter.setEmptyView(inflate);
        this.recyclerView.setAdapter(baseChatRoomShopAdapter);
        baseChatRoomShopAdapter.setOnItemChildClickListener(this);
        baseChatRoomShopAdapter.setOnItemClickListener(this);
        // Must exist before initPage below, because the first getData call uses it.
        liveRoomShopApiController = new LiveRoomShopApiController(activity);
        smartRefreshMoreController = new SmartRefreshMoreController<>(smartRefreshLayout, recyclerView, baseChatRoomShopAdapter, BaseLiveRoomShopController.this);
        // Sends the first network request from inside the constructor.
        initPage();

    }
    /**
     * Always restarts at page 1 with 20 items per page.
     */
    public void initPage(){
        smartRefreshMoreController.initPage(1,20);
    }

    @Override
    public void getData(int page, int pageSize) {
        // This object receives the result through getLiveRoomGoodSuc or getLiveRoomGoodFial.
        liveRoomShopApiController.getLiveRoomGoods(liveRoomId,clientType,page,pageSize,this);
    }

    @Override
    public void getLiveRoomGoodSuc(CommonBean bean) {
        // If the data cannot be parsed into a LiveRoomShopMode, setDate is skipped, so the refresh
        // and load-more indicators are not finished on this path.
        LiveRoomShopMode liveRoomShopMode = JsonUtils.fromJson(bean.getData(), LiveRoomShopMode.class);
        if (liveRoomShopMode != null) {
            smartRefreshMoreController.setDate(liveRoomShopMode.getList());
        }
        // Forwarded after the list update, so the outer listener sees the adapter already holding
        // the new page.
        if (liveRoomGoodsListener !=null){
            liveRoomGoodsListener.getLiveRoomGoodSuc(bean);
        }

    }

    @Override
    public void getLiveRoomGoodFial(ApiException apiException) {
        // Passing false marks the gestures as failed. page is not touched, so the next load-more
        // asks for the same page again.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        if (liveRoomGoodsListener !=null){
            liveRoomGoodsListener.getLiveRoomGoodFial(apiException);
        }
    }

    /**
     * Does nothing here; subclasses call it first and then add their own handling.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }


}
