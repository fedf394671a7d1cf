/*
 * Shows a paged list of group-buying campaigns for one shop, with a list header that holds an ad
 * banner, a participant count and a row of avatars. onViewCreated builds the views, wires the
 * refresh and load-more listeners, then starts the ad request and the first list request. The list
 * request reads the shared fields status, shopId and mCurrentPage, and its callback fills the
 * adapter, the header and mPinTuanBean. The two title tabs switch status and reload from page one.
 * Scrolling tints the title bar, and a Handler loop rotates the avatars until the fragment is
 * destroyed.
 */
package com.garbezo.xiaoba.life.pintuan.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.AdSpaceBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.api.AdvertisementSpaceNewApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.image.BannerImageLoader;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.adapter.PinTuanHuoDongListAdapter;
import com.garbezo.xiaoba.life.pintuan.api.BuyingListApi;
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanHuoDongListBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;
import com.garbezo.xiaoba.life.widget.avatarview.DiscussionAvatarView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.CommonBanner;
import com.youth.banner.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host must be a BaseActivity, because both requests cast activity to it before calling
 * HttpUtils.doHttp.
 */
public class PinTuanMainFragment extends BaseFragment {
    private boolean isHidden = false;
    //title
    private TextView tv_title1, tv_title2;
    private RelativeLayout rl_title;
    //rv
    private SmartRefreshLayout mSmartRefreshLayout;
    private PinTuanHuoDongListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Kept beside the adapter's data so the scroll listener can tell whether the list is empty;
     * every load, append and tab switch updates both.
     */
    private List<PinTuanHuoDongListBean.ActivitiesBean.DataBean> PinTuanList = new ArrayList<>();
    /**
     * Running sum of vertical scroll deltas since the list was last empty, used to decide when the
     * title bar gets its background.
     */
    private int toal = 0;
    /**
     * One-based page number sent with each list request; load-more raises it before the request
     * and a failed request lowers it again.
     */
    private int mCurrentPage = 1;
    //status=2表示：活动,status=1表示：预热
    private int status = 2;
    private PinTuanHuoDongListBean mPinTuanBean;
    private ImageView iv_rule_tip;
    private TextView tv_count;
    private UserInfoBean mUserInfoBean;
    /**
     * Sent as self_id and passed on to the previous-period page; stays "0" when the no-argument
     * constructor is used.
     */
    private String shopId = "0";
    private MultipleStateLayout multiple_state;
    private DiscussionAvatarView daview;
    //下一个轮换显示的头像位置
    private int addPosition = 2;
    private CommonBanner commonBanner;
    /**
     * Runs the avatar rotation on the thread that creates the fragment; onDestroy clears it so no
     * callback runs afterwards.
     */
    private Handler mHandler = new Handler();

    public PinTuanMainFragment() {
    }

    /**
     * Only this constructor sets a shop; a fragment recreated through the no-argument constructor
     * falls back to "0".
     */
    public PinTuanMainFragment(String shopId) {
        this.shopId = shopId;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must exist before listeners are attached and before any response arrives, so this
        // order matters.
        initView(view);
        initListener();
        initData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.pintuan_fragment_main;
    }

    private void initView(View view) {
        //srl
        mSmartRefreshLayout = (SmartRefreshLayout) this.findViewById(R.id.mSmartRefreshLayout);
        multiple_state = (MultipleStateLayout) this.findViewById(R.id.multiple_state);
        //上拉加载下拉刷新
        mSmartRefreshLayout.setEnableLoadMore(true);
        //下拉是否可以刷新
        mSmartRefreshLayout.setEnableRefresh(true);
        // With auto load-more on, reaching the list bottom fires onLoadMore without a pull.
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        //recyclerView
        mRecyclerView = (RecyclerView) this.findViewById(R.id.mRecyclerView);
        tv_title1 = (TextView) this.findViewById(R.id.tv_title1);
        tv_title2 = (TextView) this.findViewById(R.id.tv_title2);
        rl_title = (RelativeLayout) this.findViewById(R.id.rl_title);
        iv_rule_tip = (ImageView) this.findViewById(R.id.iv_rule_tip);

        //初始化布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new PinTuanHuoDongListAdapter(PinTuanList, activity);
        // Inflated with no parent and added as the adapter header, so the count, banner and
        // avatars scroll with the list.
        View headView = LayoutInflater.from(activity).inflate(R.layout.pintuan_main_headview, null);
        tv_count = headView.findViewById(R.id.tv_count);
        commonBanner = headView.findViewById(R.id.commonBanner);
        daview = headView.findViewById(R.id.daview);

        mAdapter.addHeaderView(headView);

        mRecyclerView.setAdapter(mAdapter);
        addClickListener(R.id.iv_back, R.id.tv_title1, R.id.tv_title2, R.id.iv_rule_tip);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: three scrolls of 60, 60 and 20 px give 140 px; at a density of 1 this
                // passes the 128 dp threshold and the bar turns solid.
                toal += dy;
                LogUtils.e("toal:" + toal + "====dy:" + dy);
                // An empty list resets the sum, so the bar tint starts from zero when items come
                // back.
                if (PinTuanList.size() == 0) {
                    toal = 0;
                    return;
                }
                if (toal >= AppUiUtils.dip2Px(activity, 128)) {
                    rl_title.setBackgroundResource(R.color.bg_ff3800);
                } else {
                    rl_title.setBackgroundResource(0);
                }
            }
        });

    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onError undoes this if the request fails.
                mCurrentPage++;
                getListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    /**
     * Used by pull-to-refresh and by both tabs. It clears the no-more-data flag so load-more works
     * again after the last page of the previous list.
     */
    private void refreshData() {
        mCurrentPage = 1;
        mSmartRefreshLayout.resetNoMoreData();
        getListData();
    }

    /**
     * The ad request and the list request are independent; neither callback depends on the other.
     */
    private void initData() {
        getAdSpaceData();
        getListData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
    }

    /**
     * Always asks for 10 items of type 1 for the current status, shop and page, and sends the
     * logged-in member id, or an empty value when no user is stored.
     */
    public void getListData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("status", String.valueOf(status));
        map.put("self_id", shopId);
        map.put("size", "10");
        map.put("page", String.valueOf(mCurrentPage));
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        if (mUserInfoBean != null) {
            map.put("member_id", String.valueOf(mUserInfoBean.getInfos().getMember_id()));
        } else {
            map.put("member_id", "");
        }
        BuyingListApi buyingListApi = new BuyingListApi(map);
        buyingListApi.setShowProgress(true);
        buyingListApi.setUseProgressWrapStyle(true);

        HttpUtils.doHttp((BaseActivity) activity, buyingListApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Both are finished because the same callback serves refresh and load-more, and it
                // does not know which one started the request.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                mPinTuanBean = bean.getDataAsBean(PinTuanHuoDongListBean.class);
                if (mPinTuanBean != null) {
                    multiple_state.setVisibility(View.GONE);
                    PinTuanHuoDongListBean.ActivitiesBean activities = mPinTuanBean.getActivities();
                    //圆形头像的 显示
                    daview.initDatas((ArrayList<String>) mPinTuanBean.getImages());
                    // Every list response reaches here, including refresh and load-more.
                    // Clearing first keeps only one rotation loop running and stops it for short
                    // lists. This also drops anything else posted on mHandler.
                    mHandler.removeCallbacksAndMessages(null);
                    // Rotation starts only with more than three images, and the delay restarts on
                    // every response.
                    if (mPinTuanBean.getImages().size() > 3) {
                        mHandler.postDelayed(runnable, 3000);
                    }

                    if (activities.getData().size() > 0) {
                        // Example: page 1 replaces both lists with its items; page 2 appends its
                        // items to both.
                        if (mCurrentPage == 1) {
                            PinTuanList.clear();
                            PinTuanList.addAll(activities.getData());
                            mAdapter.setNewData(activities.getData());
                        } else {
                            PinTuanList.addAll(activities.getData());
                            mAdapter.addData(activities.getData());
                        }
                    } else {
                        // An empty first page shows the empty state; an empty later page marks the
                        // end so auto load-more stops.
                        if (mCurrentPage == 1) {
                            multiple_state.setVisibility(View.VISIBLE);
                            multiple_state.showFailure(R.mipmap.pintuan_placeholder_empty_default, "您还没有相关数据");
                        } else {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // The rule icon, which opens the previous-period page, is shown only when the
                    // response reports history.
                    if (mPinTuanBean.isHas_history()) {
                        iv_rule_tip.setVisibility(View.VISIBLE);
                    } else {
                        iv_rule_tip.setVisibility(View.GONE);
                    }
                    // The count is rewritten on every successful response, including load-more
                    // pages.
                    tv_count.setText("已有" + mPinTuanBean.getCount() + "人正在参与销巴拼团");
                } else {
                    // A response that cannot be read as PinTuanHuoDongListBean replaces the view
                    // with a format-error state.
                    multiple_state.setVisibility(View.VISIBLE);
                    multiple_state.showFailure(R.mipmap.pintuan_placeholder_empty_default, "数据格式错误");
                }
            }

            @Override
            public void onError(ApiException error) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // Only pages above 1 are rolled back; for example, a failed page 3 returns to 2,
                // so the next load-more asks for page 3 again.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
            }
        });
    }

    /**
     * 广告轮播图
     */
    public void getAdSpaceData() {
        // Asks for one ad label; the response data is a JSON object whose member under that same
        // label holds the banner items.
        Map<String, String> map = new HashMap<>();
        map.put("labels[0]", "garbeZo_group_buying_index_top");
        AdvertisementSpaceNewApi advertisementSpaceNewApi = new AdvertisementSpaceNewApi(map);
        HttpUtils.doHttp((BaseActivity) activity, advertisementSpaceNewApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                List<AdSpaceBean.AdSpaceInfo> finalTopBean = null;
                String str = bean.getData();
                String topBeans = JsonUtils.getJsonObject(str, "garbeZo_group_buying_index_top");
                // A missing or empty label leaves the list null, which yields an empty image list
                // and a banner with nothing to show.
                if (!TextUtils.isEmpty(topBeans)) {
                    finalTopBean = JsonUtils.fromJsons(topBeans, AdSpaceBean.AdSpaceInfo.class);
                }
                List<String> imageUrls = new ArrayList<>();
                // Image URLs keep the order of the ad items, so a banner click position indexes
                // the matching item's link.
                for (int i = 0; finalTopBean != null && i < finalTopBean.size(); i++) {
                    imageUrls.add(finalTopBean.get(i).getImg_url());
                }
                commonBanner.setGoodsType(5);
                commonBanner.setIndicatorGravity(7);
                commonBanner.setIndicatorMarginBpttom(ConvertUtils.dp2px(13));
                commonBanner.setCornerSize(0);
                // Copied into a local that is never reassigned, so the anonymous listener can
                // capture it.
                List<AdSpaceBean.AdSpaceInfo> finalTopBean1 = finalTopBean;
                commonBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Repeated taps in a short time are ignored so one tap opens only one page
                        // and logs only one event.
                        if (MyCommonUtils.isFastDoubleClick()) {
                            return;
                        }
                        UIRouterUtils.routerJump(activity, finalTopBean1.get(position).getHref(), "", false, true);
                        Map<String, Object> map = new HashMap<>();
                        map.put("Activity_banner", "PinTuanMainFragment");
                        MobclickAgent.onEventObject(activity, "Activity_banner", map);

                    }
                });
                // Auto-play is turned on only when there are at least two images.
                commonBanner.setImages(imageUrls).setImageLoader(new BannerImageLoader()).isAutoPlay(imageUrls.size() > 1).start();
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Runs after the base class has handled the click, so that handling is not throttled.
        if (MyCommonUtils.isFastDoubleClick(v)) return;

        int id = v.getId();
        if (id == R.id.iv_back) {
            activity.finish();
        } else if (id == R.id.tv_title1) {
            // Both tabs clear the list and title tint at once, so old rows from the other status
            // do not show while the new page loads.
            PinTuanList.clear();
            mAdapter.setNewData(PinTuanList);
            rl_title.setBackgroundResource(0);
            tv_title1.setBackgroundResource(R.drawable.pintuanr_main_fragment_title_radiu_item1);
            tv_title1.setTextColor(Color.parseColor("#FF3800"));
            tv_title2.setBackgroundResource(0);
            tv_title2.setTextColor(Color.parseColor("#FFFFFFFF"));
            // Status 2 is the default, so this tab restores the list shown on first load.
            status = 2;
            PinTuanList.clear();
            mAdapter.setNewData(PinTuanList);
            refreshData();
        } else if (id == R.id.tv_title2) {
            PinTuanList.clear();
            mAdapter.setNewData(PinTuanList);
            rl_title.setBackgroundResource(0);
            tv_title2.setBackgroundResource(R.drawable.pintuanr_main_fragment_title_radiu_item1);
            tv_title2.setTextColor(Color.parseColor("#FF3800"));
            tv_title1.setBackgroundResource(0);
            tv_title1.setTextColor(Color.parseColor("#FFFFFFFF"));
            // Unlike the other tab, this one also sends an analytics event.
            status = 1;
            refreshData();
            Map<String, Object> map = new HashMap<>();
            map.put("Activity_preheat", "Activity_preheat");
            MobclickAgent.onEventObject(activity, "Activity_preheat", map);
        } else if (id == R.id.iv_rule_tip) {
            // The shop id goes with the router call so the previous-period page can show the same
            // shop.
            Bundle bundle = new Bundle();
            bundle.putString("shopId", shopId);
            UIRouterUtils.openRouterUri(activity, "xblife://pintuan/previous/period", bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so the banner only auto-plays while the fragment is resumed.
        commonBanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        commonBanner.stopAutoPlay();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Adapter timers, the banner and pending avatar callbacks are all stopped here, after
        // which none of them should touch views.
        mAdapter.cancelAllTimers();
        commonBanner.releaseBanner();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Moves addPosition one step forward through the image list, wraps to 0 at the end, adds that
     * image to the avatar row and posts itself again every 3 seconds.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mPinTuanBean == null || daview == null) return;
            addPosition += 1;
            // Example with 5 images: steps give 3, 4, then 5 wraps to 0, then 1, 2, 3 and so on.
            if (addPosition >= mPinTuanBean.getImages().size()) {
                addPosition = 0;
            }
            daview.addData(mPinTuanBean.getImages().get(addPosition));
            mHandler.postDelayed(this, 3000);
        }
    };
}
