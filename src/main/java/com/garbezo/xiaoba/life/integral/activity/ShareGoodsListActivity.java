/*
 * Shows a share-goods task page with three independent requests, whose callbacks may arrive in any
 * order. The first loads the task's goods (task_type 2) into a clickable share list. The second
 * loads the share description into shareContent. The third loads up to four point goods into a
 * two-column grid. Tapping a goods' share sets goodsId, builds a web URL and a mini-program path,
 * and opens the share dialog. A "goods_share_success_notice" broadcast then triggers
 * doShareSuccessCallBack, which reports that goodsId. The receiver is registered in initView and
 * unregistered in onDestroy.
 */
package com.garbezo.xiaoba.life.integral.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.ShareCircleBean;
import com.garbezo.xiaoba.life.component.adapter.GoodsListAdapter;
import com.garbezo.xiaoba.life.component.api.GetGoodsListApi;
import com.garbezo.xiaoba.life.component.api.ShareContentApi;
import com.garbezo.xiaoba.life.component.bean.GoodsListBean;
import com.garbezo.xiaoba.life.component.bean.ShareContentBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.integral.R;
import com.garbezo.xiaoba.life.integral.adapter.ShareListAdapter;
import com.garbezo.xiaoba.life.integral.api.ShareListInfoApi;
import com.garbezo.xiaoba.life.integral.api.ShareTaskInfoApi;
import com.garbezo.xiaoba.life.integral.bean.ShareGoodsBean;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：分享商品列表
 */
public class ShareGoodsListActivity extends BaseActivity {

    private RecyclerView share_recyclerView, goods_recyclerView;

    private View have_data_layout, no_list_data_layout;
    private TextView tv_subtitle;
    /**
     * Parsed response of the share-task request; it is null until getShareGoods succeeds.
     */
    private ShareGoodsBean goodsBean;
    /**
     * Share description text; it stays null if getShareContent has not returned yet or found no
     * share_goods entry, and it is passed to the share dialog as it stands.
     */
    private String shareContent;
    /**
     * Read once in initData, so a change to the user info after that is not seen by the share
     * click.
     */
    private UserInfoBean userInfoBean;

    private ShareListAdapter mShareListAdapter;
    private GoodsListAdapter mGoodsListAdapter;
    private ShareSuccessReceiver mReceiver;
    /**
     * Written by both the detail click and the share click, and read when a share-success
     * broadcast arrives, so the last click before the broadcast decides which goods is reported.
     */
    private String goodsId;//最新点击的商品ID

    @Override
    protected int getLayoutRes() {
        return R.layout.integral_activity_share_goods_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SmartRefreshHelper.initInApplication375();

        // initView must run before initData: the request callbacks use the views and adapters'
        // RecyclerViews that initView looks up.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mReceiver = new ShareSuccessReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("goods_share_success_notice");
        // Not exported, so only broadcasts sent from inside this app reach the receiver; the
        // matching unregisterReceiver is in onDestroy.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        share_recyclerView = (RecyclerView) findViewById(R.id.share_recyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, share_recyclerView);
        // The list's own nested scrolling is turned off, so its scroll gestures are not passed up
        // to a scrolling parent; the grid below gets the same setting.
        share_recyclerView.setNestedScrollingEnabled(false);

        goods_recyclerView = (RecyclerView) findViewById(R.id.goods_recyclerView);

        have_data_layout = findViewById(R.id.have_data_layout);
        no_list_data_layout = findViewById(R.id.no_list_data_layout);
        tv_subtitle = (TextView) findViewById(R.id.tv_subtitle);

        RecyclerViewHelper.getInstance().initGridLayout(this, goods_recyclerView, 2);
        goods_recyclerView.setNestedScrollingEnabled(false);
    }

    private void initListener() {
        // Both ids are dispatched to onClick below.
        addClickListener(R.id.iv_back, R.id.tv_goods_more_bottom);
    }

    private void initData() {
        userInfoBean = UserServiceUtils.obtainUserInfo();

        getShareGoods();
        getShareContent();
        getGoodsList();//分享商品列表下的商品列表
    }

    /**
     * 获取分享商品列表
     */
    protected void getShareGoods() {
        Map<String, String> params = new HashMap<>();
        params.put("task_type", "2");//分享商品的任务

        ShareListInfoApi api = new ShareListInfoApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // On a null result it returns before touching either layout, so the page keeps
                // whatever visibility the layout file gives it.
                goodsBean = commonBean.getDataAsBean(ShareGoodsBean.class);
                if (goodsBean == null) {
                    return;
                }

                tv_subtitle.setText(String.format("分享下方任意一款商品立即奖励%s积分", goodsBean.getReward_credits()));

                // reOrganizedData filters the server list in place and returns the same list, or
                // null.
                final List<ShareGoodsBean.TaskGoodsBean> taskGoodsBeans = reOrganizedData(goodsBean.getTask_goods());

                // Null or empty after filtering shows the empty-state layout instead of the list.
                if (taskGoodsBeans == null || taskGoodsBeans.size() <= 0) {
                    have_data_layout.setVisibility(View.GONE);
                    no_list_data_layout.setVisibility(View.VISIBLE);
                    return;
                }

                have_data_layout.setVisibility(View.VISIBLE);
                no_list_data_layout.setVisibility(View.GONE);

                // A new adapter is created on each success; the listener below captures this
                // filtered list, so each position is an index into it, not into the raw server
                // list.
                mShareListAdapter = new ShareListAdapter(ShareGoodsListActivity.this, taskGoodsBeans);
                share_recyclerView.setAdapter(mShareListAdapter);
                mShareListAdapter.setItemClickListener(new ShareListAdapter.ItemClickListener() {
                    @Override
                    public void onGoodsDetailClick(int position) {
                        ShareGoodsBean.TaskGoodsBean.GoodsBean goodsBean = taskGoodsBeans.get(position).getGoods();
                        if (goodsBean == null) {
                            return;
                        }
                        goodsId = goodsBean.getId();

                        // Only the exact string "1" maps to "1"; null or any other value maps to
                        // "0".
                        String goodsType = "1".equals(goodsBean.getIs_point_goods()) ? "1" : "0";//是否是积分商品
                        MyRouterUtils.openGoodsDetail(activity, goodsType, goodsBean.getId());
                    }

                    @Override
                    public void onGoodsShareClick(int position) {
                        // Returns silently without a toast when the user info, or its infos, is
                        // missing.
                        if (userInfoBean == null || userInfoBean.getInfos() == null) {
                            return;
                        }

                        if (TextUtils.isEmpty(userInfoBean.getInfos().getShare_code())) {
                            showToast("您的邀请码为空，请联系客服");
                            return;
                        }

                        if (taskGoodsBeans == null || taskGoodsBeans.size() == 0) {
                            showToast("分享商品存在问题，请联系客服");
                            return;
                        }

                        final ShareGoodsBean.TaskGoodsBean taskGoodsBean = taskGoodsBeans.get(position);
                        ShareGoodsBean.TaskGoodsBean.GoodsBean goodsBean = taskGoodsBean.getGoods();
                        if (goodsBean == null) {
                            showToast("分享商品存在问题，请联系客服");
                            return;
                        }

                        // Must be set before the share dialog: the share-success broadcast reports
                        // goodsId through doShareSuccessCallBack.
                        goodsId = taskGoodsBean.getGoods_id();

                        String goodName = goodsBean.getName();
                        // The three arguments fill the URL format in this order: share code, task
                        // goods_id, formatted phone number.
                        String shareUrl = String.format(Html5Url.GOODS_SHARE_URL,
                                userInfoBean.getInfos().getShare_code(), taskGoodsBean.getGoods_id(), StringUtils.formatPhoneNumber(userInfoBean.getUsername()));
                        String imageUrl = goodsBean.getThumb();
                        String goodsType = "1".equals(goodsBean.getIs_point_goods()) ? "1" : "0";//是否是积分商品

                        // Carries the goods' image, name, type, minimum price and id for the
                        // circle share, separate from the link share fields.
                        final ShareCircleBean shareCircleBean = new ShareCircleBean();
                        shareCircleBean.setImageUrl(imageUrl);
                        shareCircleBean.setGoodsName(goodName);
                        shareCircleBean.setGoods_type(goodsType);
                        shareCircleBean.setPrice(taskGoodsBean.getGoods().getMin_price());
                        shareCircleBean.setGoodId(String.valueOf(taskGoodsBean.getGoods().getId()));

                        // The mini-program path uses goodsId, which at this point holds the task's
                        // goods_id just assigned above.
                        String parmsString = String.format("pages/goods/detail/index?id=%s&shareCode=%s", goodsId, userInfoBean.getInfos().getShare_code());
                        ShareStatisticsUtils.showShareDialog(activity, goodName,
                                shareContent, shareUrl, parmsString,
                                imageUrl, false, null, shareCircleBean, true);
                    }
                });
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 将有些返回为null的脏数据清除
     */
    private List<ShareGoodsBean.TaskGoodsBean> reOrganizedData(List<ShareGoodsBean.TaskGoodsBean> list){
        // Each entry whose goods is null is dropped, while entries that are themselves null are
        // kept. Example: [A, B(null goods), C(null goods), D]. At i=1, B is removed and i goes
        // back to 0, then forward to 1. C has moved to index 1, so it is removed the same way. D
        // is then checked and kept, leaving [A, D].
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ShareGoodsBean.TaskGoodsBean taskGoodsBean = list.get(i);
                if ((taskGoodsBean != null) && (taskGoodsBean.getGoods() == null)) {
                    list.remove(i);//有时系统接口会返回null的数据，所以这里需要清除掉
                    i--;
                }
            }
        }
        return list;
    }

    /**
     * 获取分享内容
     */
    private void getShareContent() {
        HttpUtils.doHttp(this, new ShareContentApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Empty data returns early, so it is never parsed; shareContent keeps its earlier
                // value.
                if (TextUtils.isEmpty(commonBean.getData())) {
                    return;
                }

                ShareContentBean contentBean = commonBean.getDataAsBean(ShareContentBean.class);
                // Both the value object and its share_goods entry must be present, or shareContent
                // is left unchanged.
                if (contentBean.getValue() == null || contentBean.getValue().getShare_goods() == null) {
                    return;
                }
                shareContent = contentBean.getValue().getShare_goods().getDescription();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 获取商品列表
     */
    private void getGoodsList() {
        Map<String, String> params = new HashMap<>();
        params.put("is_point_goods", "1");

        GetGoodsListApi api = new GetGoodsListApi(params);
        // Shows a wrapped progress indicator while loading; the response may be served from cache,
        // as set below.
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);

        api.setCache(true);//设置缓存
        api.setCookieNetWorkTime(10 * 60);//缓存有效期

        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {

                GoodsListBean.DataBean dataBean = commonBean.getDataAsBean(GoodsListBean.DataBean.class);
                if (dataBean == null) {
                    return;
                }
                List list = dataBean.getList();
                // Starts as an empty list so the adapter gets an empty list rather than null when
                // the server returns none.
                List mList = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    // Example: 7 items give subList(0, 4), a view of the first four; 3 items are
                    // used as they are.
                    if (list.size() > 4) {
                        mList = list.subList(0, 4);//只取4个商品
                    } else {
                        mList = list;
                    }
                }
                mGoodsListAdapter = new GoodsListAdapter(ShareGoodsListActivity.this, mList);
                goods_recyclerView.setAdapter(mGoodsListAdapter);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * 完成分享回调
     */
    private void doShareSuccessCallBack(){
        Map<String, Object> params = new HashMap<>();
        // The key uses bracket form so the goods id is sent nested under task_context. goodsId is
        // null if no goods was clicked before the broadcast.
        params.put("task_context[goods_id]", goodsId);

        HttpUtils.doHttp(this, new ShareTaskInfoApi(params), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
            }

            @Override
            public void onError(ApiException e) {
                // Only failures are shown to the user; a successful report gives no feedback here.
                showToast(e.getDisplayMessage());
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The fast-double-click check comes after super.onClick, so the base class still sees
        // every click and only this class's handling is skipped.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {//返回
            finish();
        } else if (viewId == R.id.tv_goods_more_bottom) {//跳转到积分商城列表
            // Opens the point-shop list through the app's router scheme.
            UIRouterUtils.openRouterUri(activity, "xblife://home/integral/integral_shop");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the share helper, so results from the share flow reach
        // it.
        ShareStatisticsUtils.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases share resources before the receiver is unregistered.
        ShareStatisticsUtils.release(this);
        // mReceiver is assigned in initView, so this check only matters if onCreate did not get
        // that far.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * With isBaseOnWidth returning true, this gives 375 as the size in dp along the width for the
     * base class's screen adaptation.
     */
    @Override
    public float getSizeInDp() {
        return 375.0F;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Inner class, so it can call doShareSuccessCallBack and read this activity's goodsId
     * directly.
     */
    private class ShareSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is compared null-safely; any other action is ignored.
            if (action != null && action.equals("goods_share_success_notice")) {
                doShareSuccessCallBack();
            }
        }

    }
}
