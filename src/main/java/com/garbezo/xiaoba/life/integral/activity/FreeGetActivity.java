/*
 * Shows a list of giveaway goods the user can open or share, a two-column grid of up to four
 * points goods, and an empty-state view when the giveaway list has nothing. onCreate subscribes to
 * CommonEvent, builds the views, wires the click listeners, then starts three independent
 * requests: the giveaway page, the share description text and the points goods list. Share clicks
 * read userInfoBean, which is filled in initData, and shareContent, which stays null until the
 * share-text request succeeds. The subscription made in onCreate is removed in onDestroy.
 */
package com.garbezo.xiaoba.life.integral.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.FreeGetBean;
import com.garbezo.xiaoba.life.bean.ShareCircleBean;
import com.garbezo.xiaoba.life.component.adapter.GoodsListAdapter;
import com.garbezo.xiaoba.life.component.api.CommonShareGoodsSuccessApi;
import com.garbezo.xiaoba.life.component.api.FreeGetListApi;
import com.garbezo.xiaoba.life.component.api.GetGoodsListApi;
import com.garbezo.xiaoba.life.component.api.GoodsDetailApi;
import com.garbezo.xiaoba.life.component.api.ShareContentApi;
import com.garbezo.xiaoba.life.component.bean.GoodsListBean;
import com.garbezo.xiaoba.life.component.bean.ShareContentBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.integral.R;
import com.garbezo.xiaoba.life.integral.adapter.FreeGetAdapter;
import com.garbezo.xiaoba.life.integral.bean.ShareGoodsBean;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class FreeGetActivity extends BaseActivity implements EventListener<CommonEvent> {
    private RecyclerView share_recyclerView, goods_recyclerView;
    private FreeGetAdapter mFreeGetAdapter;
    private UserInfoBean userInfoBean;
    private String shareContent;
    /**
     * Page size sent as pageSize, so each request asks for 20 items.
     */
    private final int PAGE_NUM = 20;
    /**
     * The same list object is handed to FreeGetAdapter, and getFreeGoodsList appends to it and
     * then calls notifyDataSetChanged.
     */
    private List<FreeGetBean.freeGetInfo> mList = new ArrayList<>();
    private ShareGoodsBean goodsBean;
    /**
     * Sent as pageNum; nothing in this class changes it, so only page 1 is ever requested.
     */
    private int mCurrentPage = 1;

    private View have_data_layout, no_list_data_layout;
    /**
     * Id of the goods most recently shared, set just before the share is reported.
     */
    private int mShareGoodId;

    private GoodsListAdapter mGoodsListAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.integral_activity_free_get;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unsubscribe in onDestroy; onEvent currently handles no event type.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        // The order matters: initListener uses the adapter created in initView, and initData's
        // callbacks write to the views found there.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        share_recyclerView = findViewById(R.id.share_recyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(FreeGetActivity.this, RecyclerViewHelper.VERTICAL, share_recyclerView);
        // Built over mList while it is still empty; rows appear once the giveaway request appends
        // to it.
        mFreeGetAdapter = new FreeGetAdapter(activity, mList);
        share_recyclerView.setAdapter(mFreeGetAdapter);
        goods_recyclerView = findViewById(R.id.goods_recyclerView);
        have_data_layout = findViewById(R.id.have_data_layout);
        no_list_data_layout = findViewById(R.id.no_list_data_layout);
        // Two columns for the points goods; its adapter is set only when getGoodsList succeeds.
        RecyclerViewHelper.getInstance().initGridLayout(FreeGetActivity.this, goods_recyclerView, 2);
    }

    private void initListener() {
        // Both ids are routed to onClick below.
        addClickListener(R.id.iv_back, R.id.tv_goods_more_bottom);
        mFreeGetAdapter.setFreeGetListener(new FreeGetAdapter.FreeGetListener() {
            @Override
            public void onGoodsDetailClick(String goodsId) {
                httpGoodsData(goodsId);
            }

            @Override
            public void onGoodsShareClick(FreeGetBean.freeGetInfo goods) {
                // Without user info there is no share code to build links from, so the click is
                // silently ignored.
                if (userInfoBean != null) {
                    String title = goods.getGoods_name();
                    //商品分享
                    String url = String.format(Html5Url.GOODS_SHARE_URL, userInfoBean.getInfos().getShare_code(),
                            goods.getGoods_id(), StringUtils.formatPhoneNumber(userInfoBean.getUsername()));
                    // For example, goods id 42 and share code abc give
                    // pages/goods/detail/index?id=42&shareCode=abc; %s formats the int goods id as
                    // text.
                    String miniUrl = String.format("pages/goods/detail/index?id=%s&shareCode=%s", goods.getGoods_id(), userInfoBean.getInfos().getShare_code());
                    String thumb = goods.getGoods_thumb();
                    ShareCircleBean shareCircleBean = new ShareCircleBean();
                    shareCircleBean.setImageUrl(goods.getGoods_thumb());
                    shareCircleBean.setGoodsName(goods.getGoods_name());
                    shareCircleBean.setPrice(goods.getGoods_price());
                    shareCircleBean.setGoodId(String.valueOf(goods.getGoods_id()));
                    // shareContent may still be null here if the share-text request has not
                    // returned or found no description.
                    ShareStatisticsUtils.showShareDialog(FreeGetActivity.this, title, shareContent, url, miniUrl, thumb, false, null, shareCircleBean, true);
                    mShareGoodId = goods.getGoods_id();
                    // Reported right after the dialog is opened, without waiting for any result
                    // from it.
                    shareSuccess(String.valueOf(mShareGoodId));
                }
            }
        });
    }

    private void initData() {
        userInfoBean = UserServiceUtils.obtainUserInfo();
        getFreeGoodsList();
        getShareContent();
        getGoodsList();
    }

    private void getGoodsList() {
        Map<String, String> map = new HashMap<>();
        map.put("is_point_goods","1");
        GetGoodsListApi superCateApi = new GetGoodsListApi(map);
        superCateApi.setShowProgress(true);
        superCateApi.setUseProgressWrapStyle(true);
        superCateApi.setCache(true);
        // Passes 10 * 60 = 600 to the cache setting, alongside setCache(true).
        superCateApi.setCookieNetWorkTime(10 * 60);
        HttpUtils.doHttp(this, superCateApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                GoodsListBean.DataBean dataBean = bean.getDataAsBean(GoodsListBean.DataBean.class);
                if (dataBean != null) {
                    List<GoodsListBean.DataBean.ListBean> list = dataBean.getList();
                    // Starts empty, so the adapter gets an empty list rather than null when the
                    // server sends no goods.
                    List<GoodsListBean.DataBean.ListBean> templeList = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        // Keeps at most four items; for example, seven goods leave items 0 to 3.
                        // subList is a view backed by the server list.
                        if (list.size() > 4){
                            list = list.subList(0,4);
                        }
                        templeList = list;
                    }
                    // A new adapter is created on each success, replacing any earlier one.
                    mGoodsListAdapter = new GoodsListAdapter(FreeGetActivity.this, templeList);
                    goods_recyclerView.setAdapter(mGoodsListAdapter);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void getFreeGoodsList() {
        Map<String, String> map = new HashMap<>();
        // Page numbers start at 1 here, matching the initial mCurrentPage.
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(PAGE_NUM));
        FreeGetListApi api = new FreeGetListApi(map);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(FreeGetActivity.this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                FreeGetBean integralTaskBean = bean.getDataAsBean(FreeGetBean.class);
                if (integralTaskBean != null) {
                    List<FreeGetBean.freeGetInfo> list = integralTaskBean.getList();
                    // A non-empty page is appended and the list shown; an empty list, or a null
                    // bean in the outer else, shows the empty-state view instead.
                    if (list != null && list.size() > 0) {
                        mList.addAll(list);
                        mFreeGetAdapter.notifyDataSetChanged();
                        have_data_layout.setVisibility(View.VISIBLE);
                        no_list_data_layout.setVisibility(View.GONE);
                    } else {
                        have_data_layout.setVisibility(View.GONE);
                        no_list_data_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    have_data_layout.setVisibility(View.GONE);
                    no_list_data_layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void getShareContent() {
        HttpUtils.doHttp(FreeGetActivity.this, new ShareContentApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Empty data leaves shareContent unchanged (null on first load).
                if (TextUtils.isEmpty(bean.getData())) {
                    return;
                }
                ShareContentBean shareContentBean = bean.getDataAsBean(ShareContentBean.class);
                // Each level is checked so shareContent is only set when the share_goods
                // description path exists.
                if (shareContentBean.getValue() != null) {
                    if (shareContentBean.getValue().getShare_goods() != null) {
                        shareContent = shareContentBean.getValue().getShare_goods().getDescription();
                    }
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void shareSuccess(String goodsId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("goods_id", goodsId);
        // Fire-and-forget: both the response and any error are ignored.
        HttpUtils.doHttp(FreeGetActivity.this, new CommonShareGoodsSuccessApi(maps), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * goodsId is final so the anonymous callback can capture it.
     */
    private void httpGoodsData(final String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", goodsId);
        // view_count is sent as 1 with the detail request.
        map.put("view_count","1");
        GoodsDetailApi goodsDetailApi = new GoodsDetailApi(map);
        HttpUtils.doHttp(FreeGetActivity.this, goodsDetailApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The detail page opens only after the request succeeds; the response body itself
                // is not read.
                MyRouterUtils.openGoodsDetail(FreeGetActivity.this, "0", goodsId);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void onEvent(CommonEvent event) {
        // Only a default branch exists, so every event type is ignored.
        switch (event.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Runs after super.onClick, so only this class's own handling is skipped for a rapid
        // second tap.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_goods_more_bottom) {
            // Opens the points shop through the app's router URI scheme.
            UIRouterUtils.openRouterUri(activity, "xblife://home/integral/integral_shop");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share helper so a share flow that returns through an activity
        // result can finish.
        ShareStatisticsUtils.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops CommonEvent delivery to this activity once it is destroyed.
        EventManager.getInstance().unsubscribe(this);
    }
}
