/*
 * Share-to-earn-points screen. It starts three independent requests: the shareable task goods, the
 * share description text, and up to four points goods, and binds the results to two RecyclerViews.
 * Tapping share on a task item builds a share link from the user's share code, the goods id and
 * the formatted username, then opens a share dialog. When a "goods_share_success_notice" broadcast
 * arrives, the screen reports the share to the server. goodsId is the shared state here: the tap
 * handlers set it and doShareSuccessCallBack sends it. shareContent is only filled once its own
 * request returns.
 */
package com.garbezo.xiaoba.life.earning.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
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
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.earning.adapter.ShareGoodsListAdapter;
import com.garbezo.xiaoba.life.earning.adapter.ShareListAdapter;
import com.garbezo.xiaoba.life.earning.api.ShareListInfoApi;
import com.garbezo.xiaoba.life.earning.api.ShareTaskInfoApi;
import com.garbezo.xiaoba.life.earning.bean.ShareGoodsBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>积分赚取-分享赚积分</p>
 *
 */
public class EarningShareActivity extends BaseActivity {

    private ShareListAdapter mShareListAdapter;
    private ShareGoodsListAdapter mGoodsListAdapter;
    private UserInfoBean userInfoBean;
    private RecyclerView share_recyclerView;
    private RecyclerView goods_recyclerView;
    private ShareSuccessReceiver mReceiver;
    /**
     * Kept from the last successful share-goods response; the list items are read from the
     * filtered task list, not from this field.
     */
    private ShareGoodsBean goodsBean;
    /**
     * Set by both the detail tap and the share tap, so a report sends the goods id of whichever
     * tap came last, or null if there was none.
     */
    private String goodsId;
    /**
     * Stays null until getShareContent succeeds with a description, and is passed to the share
     * dialog as it stands at tap time.
     */
    private String shareContent;

    @Override
    protected int getLayoutRes() {
        return R.layout.earning_activity_share_goods;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because the receiver is registered there and the request
        // callbacks set adapters on the RecyclerViews it looks up.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mReceiver = new ShareSuccessReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("goods_share_success_notice");
        // Registered as not exported, so broadcasts from other apps are not delivered to it.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        share_recyclerView = findViewById(R.id.share_recyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, share_recyclerView);
        share_recyclerView.setNestedScrollingEnabled(false);

        goods_recyclerView = findViewById(R.id.goods_recyclerView);
        // Goods are laid out in a grid of two columns.
        RecyclerViewHelper.getInstance().initGridLayout(this, goods_recyclerView, 2);
        goods_recyclerView.setNestedScrollingEnabled(false);

    }

    private void initListener() {
        addClickListener(R.id.iv_back, R.id.tv_goods_more_bottom);
    }

    private void initData() {
        userInfoBean = UserServiceUtils.obtainUserInfo();
        // The three requests run without waiting for each other, so their callbacks can arrive in
        // any order.
        getShareGoods();
        getShareContent();
        getGoodsList();
    }

    /**
     * 获取分享商品列表
     */
    protected void getShareGoods() {
        Map<String, String> map = new HashMap<>();
        map.put("task_type", "2");
        ShareListInfoApi api = new ShareListInfoApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onError(ApiException error) {
            }

            @Override
            public void onSuccess(CommonBean response) {
                // If the data cannot be parsed into a ShareGoodsBean, nothing is shown and no
                // adapter is set.
                goodsBean = response.getDataAsBean(ShareGoodsBean.class);
                if (goodsBean != null) {
                    // reOrganizedData removes items that have no goods from this same list, so the
                    // adapter positions line up with indexes into taskGoodsBeans.
                    List<ShareGoodsBean.TaskGoodsBean> taskGoodsBeans = reOrganizedData(goodsBean.getTask_goods());
                    if (taskGoodsBeans.size() > 0) {
                        mShareListAdapter = new ShareListAdapter(EarningShareActivity.this, taskGoodsBeans);
                        share_recyclerView.setAdapter(mShareListAdapter);
                        mShareListAdapter.setItemClickListener(new ShareListAdapter.ItemClickListener() {
                            @Override
                            public void onGoodsDetailClick(int position) {
                                // position is used directly as an index, because the adapter was
                                // built from this same list.
                                ShareGoodsBean.TaskGoodsBean.GoodsBean bean = taskGoodsBeans.get(position).getGoods();
                                if (bean != null) {
                                    goodsId = bean.getId();
                                    // Only the exact string "1" counts as a points-only item; null
                                    // or any other value becomes "0".
                                    String isOnlyPoint = "1".equals(bean.getIs_point_goods()) ? "1" : "0";
                                    MyRouterUtils.openGoodsDetail(activity, isOnlyPoint, bean.getId());
                                }
                            }

                            @Override
                            public void onGoodsShareClick(int position) {
                                // If there is no user info, the tap does nothing and shows no
                                // message.
                                if (userInfoBean != null && userInfoBean.getInfos() != null) {
                                    if (TextUtils.isEmpty(userInfoBean.getInfos().getShare_code())) {
                                        // The toast means "your invite code is empty, contact
                                        // support".
                                        showToast("您的邀请码为空，请联系客服");
                                        return;
                                    }
                                    if (taskGoodsBeans == null || taskGoodsBeans.size() == 0) {
                                        showToast("分享商品存在问题，请联系客服");
                                        return;
                                    }

                                    ShareGoodsBean.TaskGoodsBean taskGoodsBean = taskGoodsBeans.get(position);
                                    ShareGoodsBean.TaskGoodsBean.GoodsBean bean = taskGoodsBean.getGoods();
                                    if (bean == null) {
                                        showToast("分享商品存在问题，请联系客服");
                                        return;
                                    }
                                    // The id comes from the task entry rather than from the nested
                                    // goods, and this is the value later reported by
                                    // doShareSuccessCallBack.
                                    goodsId = taskGoodsBean.getGoods_id();
                                    String title = bean.getName();
                                    // The format arguments fill GOODS_SHARE_URL in order: share
                                    // code, goods id, then the username formatted by
                                    // formatPhoneNumber.
                                    String targetUrl = String.format(Html5Url.GOODS_SHARE_URL, userInfoBean.getInfos().getShare_code(), taskGoodsBean.getGoods_id(), StringUtils.formatPhoneNumber(userInfoBean.getUsername()));
                                    String imageUrl = bean.getThumb();
                                    // Points-only goods use the shorter dialog. Other goods also
                                    // pass a programUrl, for example goods id "42" with share code
                                    // "AB12" gives
                                    // "pages/goods/detail/index?id=42&shareCode=AB12".
                                    if ("1".equals(bean.getIs_point_goods())) {
                                        ShareStatisticsUtils.showShareDialog(activity,title, shareContent, targetUrl, imageUrl, false,null,null);
                                    } else {
                                        String programUrl = String.format("pages/goods/detail/index?id=%s&shareCode=%s", goodsId, userInfoBean.getInfos().getShare_code());
                                        ShareStatisticsUtils.showShareDialog(activity,title, shareContent, targetUrl, programUrl, imageUrl, false, null, null, true);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /*重组数据，去掉没有商品信息的项*/
    private List<ShareGoodsBean.TaskGoodsBean> reOrganizedData(List<ShareGoodsBean.TaskGoodsBean> list) {
        // Example: [A, B(no goods), C(no goods), D] becomes [A, D]. A null entry itself is kept,
        // because only non-null entries are checked for goods. A null or empty list is returned
        // unchanged.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ShareGoodsBean.TaskGoodsBean taskGoodsBean = list.get(i);
                if (taskGoodsBean != null) {
                    ShareGoodsBean.TaskGoodsBean.GoodsBean bean = taskGoodsBean.getGoods();
                    if (bean == null) {
                        list.remove(i);
                        // Steps back one place, so the item that moved into slot i after the
                        // removal is checked on the next pass.
                        i--;
                    }
                }
            }
        }
        return list;
    }

    /**
     * 获取分享商品文案
     */
    private void getShareContent() {
        HttpUtils.doHttp(this, new ShareContentApi(), new HttpUtils.Callback() {
            @Override
            public void onError(ApiException error) {
            }

            @Override
            public void onSuccess(CommonBean response) {
                // Empty data leaves shareContent unchanged.
                if (TextUtils.isEmpty(response.getData())) return;
                ShareContentBean contentBean = response.getDataAsBean(ShareContentBean.class);
                // shareContent is set only when both the value and share_goods are present.
                if (contentBean.getValue() != null && contentBean.getValue().getShare_goods() != null) {
                    shareContent = contentBean.getValue().getShare_goods().getDescription();
                }
            }
        });
    }


    /*获取积分商品列表，最多显示前4个*/
    private void getGoodsList() {
        Map<String, String> map = new HashMap<>();
        map.put("is_point_goods", "1");
        GetGoodsListApi api = new GetGoodsListApi(map);
        // Shows a progress indicator in the wrap style and allows the response to be cached, with
        // the cookie network time set to 600.
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        api.setCache(true);
        api.setCookieNetWorkTime(600);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onError(ApiException error) {
            }

            @Override
            public void onSuccess(CommonBean response) {
                GoodsListBean.DataBean dataBean = response.getDataAsBean(GoodsListBean.DataBean.class);
                // A null data bean leaves the grid without an adapter.
                if (dataBean != null) {
                    List<GoodsListBean.DataBean.ListBean> list = dataBean.getList();
                    if (list != null && list.size() > 0) {
                        // Example: seven goods are cut to a subList view of indexes 0 to 3.
                        if (list.size() > 4) {
                            list = list.subList(0, 4);
                        }
                    } else {
                        // An empty list still gives the grid an adapter, with zero items.
                        list = new ArrayList<>();
                    }

                    mGoodsListAdapter = new ShareGoodsListAdapter(EarningShareActivity.this, list);
                    goods_recyclerView.setAdapter(mGoodsListAdapter);
                }

            }
        });
    }

    @Override
    public float getSizeInDp() {
        // Reports a design size of 375 dp, measured along the width because isBaseOnWidth returns
        // true.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_goods_more_bottom) {
            // Opens the points shop through its router URI.
            UIRouterUtils.openRouterUri(activity, "xblife://home/integral/integral_shop");
        }
    }


    //分享成功广播
    private class ShareSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Checks the action again, and also guards against a null action.
            if (action != null && action.equals("goods_share_success_notice")) {
                // onReceive runs on the main thread, where the report must start (its request binds
                // to this activity's lifecycle).
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        doShareSuccessCallBack();
                    }
                });
            }
        }
    }

    //分享任务成功后回调
    private void doShareSuccessCallBack() {
        // goodsId goes into the "task_context[goods_id]" form key. On success nothing is done, and
        // on failure the server's display message is shown as a toast.
        Map<String, Object> map = new HashMap<>();
        map.put("task_context[goods_id]", goodsId);
        HttpUtils.doHttp(this, new ShareTaskInfoApi(map), new HttpUtils.Callback() {
            @Override
            public void onError(ApiException error) {
                showToast(error.getDisplayMessage());
            }

            @Override
            public void onSuccess(CommonBean response) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to ShareStatisticsUtils after the base class has handled it.
        ShareStatisticsUtils.onActivityResult(activity, requestCode, resultCode, data);
    }
}
