/*
 * Shows a server-fetched list of navigation entries, a horizontal strip of the entries the user
 * follows, and an ad banner above them. initData starts the banner and list requests, and a
 * successful list load rebuilds the strip from the entries whose is_favorite flag is 1. Follow and
 * unfollow requests change that flag on the shared list item, refresh the list, and post a
 * NavigationAttentionEvent. The activity's own listener uses that event to add or remove the entry
 * in the strip. Clicks on taxi or hotel entries first check an on/off switch from the server
 * before routing, and a login-success event reloads the whole screen.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.bean.AdSpaceBean;
import com.garbezo.xiaoba.life.bean.IndexNavBean;
import com.garbezo.xiaoba.life.component.api.TakeTaxiApi;
import com.garbezo.xiaoba.life.component.bean.OnOffBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.event.NavigationAttentionEvent;
import com.garbezo.xiaoba.life.component.service.CallBackHelper;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.SpecialTipsDialog;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.HomeNavigationListAdapter;
import com.garbezo.xiaoba.life.home.adapter.HomeNavigationMyInterestAdapter;
import com.garbezo.xiaoba.life.home.api.HotelOffApi;
import com.garbezo.xiaoba.life.home.api.MoreNavListApi;
import com.garbezo.xiaoba.life.home.api.NavAttentionAddApi;
import com.garbezo.xiaoba.life.home.api.NavAttentionCancelApi;
import com.garbezo.xiaoba.life.home.util.HomeNavClickJumpUtil;
import com.garbezo.xiaoba.life.http.api.AdvertisementSpaceNewApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.image.BannerImageLoader;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;
import com.youth.banner.CommonBannerOutIndicator;
import com.youth.banner.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * Implements EventListener for CommonEvent so the activity itself receives login events; follow
 * changes go to the separate listener field mNavigationAttentionEvent.
 */
public class HomeMoreNavActivity extends AbstractTitleBarActivity implements EventListener<CommonEvent> {

    private MultipleStateLayout multipleStateLayout;
    /**
     * Kept so that a banner click at position n reads the href of entry n, which matches the image
     * order built in setMiddleBanner.
     */
    private List<AdSpaceBean.AdSpaceInfo> mAdList;

    private RecyclerView recyclerView_my_interest, recyclerView_navigation;

    private UserInfoBean mUserInfoBean;
    /**
     * Holds the list from the last successful load; the list adapter and its click callbacks index
     * into this same list, so follow requests change these item objects in place.
     */
    private List<IndexNavBean.IndexNavInfo> list;
    private HomeNavigationListAdapter mHomeNavigationListAdapter;
    /**
     * Created once and only cleared, never replaced, so the strip adapter, strip clicks and the
     * follow-event listener all work on one instance across reloads.
     */
    private List<IndexNavBean.IndexNavInfo> mMyInterestList = new ArrayList<>();
    private HomeNavigationMyInterestAdapter mHomeNavigationMyInterestAdapter;
    private CommonBannerOutIndicator commonBanner;
    private ImageView iv_add;
    /**
     * Pixel height derived in setMiddleBanner from the banner height plus fixed dp spacings.
     */
    private int mNavListHeight;


    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_navigation_more;
    }

    @Override
    protected void initView() {
        // Both subscriptions made here are released in onDestroy; adding another subscription
        // needs a matching unsubscribe there.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        EventManager.getInstance().subscribe(NavigationAttentionEvent.class, mNavigationAttentionEvent);
        //设置标题内容
        changeTitleText("更多导航");
        showLeftIcon(R.mipmap.common_arrow_black_left);
        showBottomCutLine(true);
        multipleStateLayout = findViewById(R.id.multipleStateLayout);
        recyclerView_my_interest = findViewById(R.id.recyclerView_my_interest);
        recyclerView_navigation = findViewById(R.id.recyclerView_navigation);
        commonBanner = findViewById(R.id.commonBanner);
        iv_add = findViewById(R.id.iv_add);

        //设置滚动方向
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.HORIZONTAL, recyclerView_my_interest);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, recyclerView_navigation);

        commonBanner.setIndicatorGravity(6);
    }

    @Override
    protected void initEvent() {
        //添加+
        addClickListener(R.id.iv_add);
    }

    @Override
    protected void initData() {

        // The loading state lasts until the navigation list request answers; the banner request
        // never changes this layout's state.
        multipleStateLayout.showLoading();
        getMiddleBannerData();
        //获取个人信息
        if (UserServiceUtils.isLogin()) {
            mUserInfoBean = UserServiceUtils.obtainUserInfo();
        }
        getMyInterestData();
    }

    public void getMyInterestData() {
        Map<String, String> map = new HashMap<>();
        // member_id is sent only when both the user info and its Infos exist; otherwise the
        // request carries an empty map.
        if (mUserInfoBean != null) {
            UserInfoBean.Infos infos = mUserInfoBean.getInfos();
            if (infos != null) {
                map.put("member_id", String.valueOf(infos.getMember_id()));
            }
        }
        MoreNavListApi api = new MoreNavListApi(map);

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                // Success is shown as soon as the request returns, even when the body has no list;
                // in that case both recyclers keep whatever adapters they already had.
                multipleStateLayout.showSuccess();
                IndexNavBean navBean = data.getDataAsBean(IndexNavBean.class);
                if (navBean != null) {
                    list = navBean.getList();
                    if (list != null && list.size() > 0) {
                        //解析数据，数据是否是我的添加
                        analysisMyInterestData(list);
                        mHomeNavigationListAdapter = new HomeNavigationListAdapter(activity, list);
                        recyclerView_navigation.setAdapter(mHomeNavigationListAdapter);
                        // With more than 15 entries the list scrolls so that position 14 is
                        // reached. For example, 20 entries start scrolled to the fifteenth item,
                        // while exactly 15 entries stay at the top.
                        if (list.size() > 15) {
                            recyclerView_navigation.scrollToPosition(14);
                        }
                        mHomeNavigationListAdapter.setOnClickListener(new HomeNavigationListAdapter.OnClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Click handling is passed to the helper together with two
                                // callbacks that lead to getTakeTaxiOrder and getHotelOrder, so
                                // the on/off switch checks stay in this activity.
                                HomeNavClickJumpUtil.navGridViewClick(activity, list, position, new HomeNavClickJumpUtil.OnNavigationClickListener() {
                                    @Override
                                    public void checkTakeTaxiOrder() {
                                        getTakeTaxiOrder();
                                    }
                                }, new HomeNavClickJumpUtil.OnHotelClickListener() {
                                    @Override
                                    public void checkHotelOrder(String url) {
                                        getHotelOrder(url);
                                    }
                                });
                            }

                            @Override
                            public void addAttention(int position) {
                                // The position indexes into list, the same object given to the
                                // adapter, so the item sent is the one the adapter shows.
                                addAttentionHttp(list.get(position));
                            }

                            @Override
                            public void cancelAttention(int position) {
                                cancelAttentionHttp(list.get(position));
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "数据加载失败", "可以尝试重新加载数据", "重新加载", new MultipleStateLayout.OnRouterClickListener() {
                    @Override
                    public void onRouterClick() {
                        // Retry reruns all of initData, so the banner request and the user info
                        // read are repeated as well.
                        initData();
                    }
                });
            }
        });
    }


    /**
     * On success, sets is_favorite to 1 on the object held in list, refreshes the list, and posts
     * the event that puts the entry into the strip. On failure it only shows a toast and leaves
     * the flag unchanged.
     */
    public void addAttentionHttp(IndexNavBean.IndexNavInfo indexNavInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("nav_id", String.valueOf(indexNavInfo.getId()));
        NavAttentionAddApi api = new NavAttentionAddApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                indexNavInfo.setIs_favorite(1);
                // This adapter exists at this point, because the method is only reached through
                // the adapter's own addAttention callback.
                mHomeNavigationListAdapter.notifyDataSetChanged();
                EventManager.getInstance().postEvent(new NavigationAttentionEvent(indexNavInfo));
            }

            @Override
            public void onError(ApiException error) {
                showToast("关注失败");
            }
        });
    }

    /**
     * Mirrors addAttentionHttp but sets the flag to 0; the same event type is posted, and the
     * listener removes the entry because it finds it by id.
     */
    public void cancelAttentionHttp(IndexNavBean.IndexNavInfo indexNavInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("nav_id", String.valueOf(indexNavInfo.getId()));
        NavAttentionCancelApi api = new NavAttentionCancelApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                indexNavInfo.setIs_favorite(0);
                mHomeNavigationListAdapter.notifyDataSetChanged();
                EventManager.getInstance().postEvent(new NavigationAttentionEvent(indexNavInfo));
            }

            @Override
            public void onError(ApiException error) {
                showToast("取消关注失败");
            }
        });
    }

    /**
     * The listener never reads is_favorite; it toggles by id. If the strip holds ids 3 and 7, an
     * event for 7 removes it, leaving [3]. An event for 5 reaches the last index without a match
     * and is appended, giving [3, 5].
     */
    private EventListener<NavigationAttentionEvent> mNavigationAttentionEvent = new EventListener<NavigationAttentionEvent>() {
        @Override
        public void onEvent(NavigationAttentionEvent event) {
            if (event != null) {
                IndexNavBean.IndexNavInfo indexNavInfo = event.getIndexNavInfo();
                // An empty strip needs its own branch, because the loop body would never run and
                // nothing would be added.
                if (mMyInterestList.size() != 0) {
                    for (int j = 0; j < mMyInterestList.size(); j++) {
                        IndexNavBean.IndexNavInfo data = mMyInterestList.get(j);
                        if (data.getId() == indexNavInfo.getId()) {
                            mMyInterestList.remove(data);
                            break;
                        } else if (j == mMyInterestList.size() - 1) {
                            mMyInterestList.add(indexNavInfo);
                            break;
                        }
                    }
                    // The add icon replaces the strip only when the toggle has emptied it.
                    if (mMyInterestList.size() == 0) {
                        showAddIcon(true);
                    } else {
                        showAddIcon(false);
                    }
                } else {
                    mMyInterestList.add(indexNavInfo);
                    showAddIcon(false);
                }
                // Requires that a list load has already built the strip adapter; a
                // NavigationAttentionEvent arriving before the first successful load would find it
                // null.
                mHomeNavigationMyInterestAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 解析数据，数据是否是我的添加
     */
    private void analysisMyInterestData(List<IndexNavBean.IndexNavInfo> list) {
        mMyInterestList.clear();
        for (int i = 0; i < list.size(); i++) {
            IndexNavBean.IndexNavInfo indexNavInfo = list.get(i);
            if (indexNavInfo.getIs_favorite() == 1) {
                mMyInterestList.add(indexNavInfo);
            }
        }
        // A new strip adapter is built on every load, even though the list object it wraps is
        // reused.
        mHomeNavigationMyInterestAdapter = new HomeNavigationMyInterestAdapter(activity, mMyInterestList);
        recyclerView_my_interest.setAdapter(mHomeNavigationMyInterestAdapter);
        mHomeNavigationMyInterestAdapter.setOnClickListener(new HomeNavigationMyInterestAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // Strip clicks index into mMyInterestList. It holds the favorites in list order,
                // followed by any entries appended through events.
                HomeNavClickJumpUtil.navGridViewClick(activity, mMyInterestList, position, new HomeNavClickJumpUtil.OnNavigationClickListener() {
                    @Override
                    public void checkTakeTaxiOrder() {
                        getTakeTaxiOrder();
                    }
                }, new HomeNavClickJumpUtil.OnHotelClickListener() {
                    @Override
                    public void checkHotelOrder(String url) {
                        getHotelOrder(url);
                    }
                });
            }
        });
        // The add icon and the strip are shown one at a time, depending on whether any entry is
        // followed.
        if (mMyInterestList.size() > 0) {
            showAddIcon(false);
        } else {
            showAddIcon(true);
        }
    }

    /**
     * If location services are off, the user is only shown the settings dialog. Otherwise fine
     * location permission is required, and then the taxi switch is fetched. A -1 result shows the
     * reason as a toast, and any other value goes through toGetStatues and opens the taxi home
     * route on success. Request errors and a cancelled permission end without feedback.
     */
    public void getTakeTaxiOrder() {
        if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
            turnOnPositioning(activity);
        } else {
            //请求定位权限
            CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
                @Override
                public void onHadPermission() {
                    TakeTaxiApi api = new TakeTaxiApi();
                    HttpUtils.doHttp(activity, api, false, new HttpUtils.Callback() {
                        @Override
                        public void onSuccess(CommonBean data) {
                            OnOffBean onOffBean = JsonUtils.fromJson(data.getData(), OnOffBean.class);
                            int is_vindicate = onOffBean.getIs_vindicate();
                            // Only -1 blocks; every other value, including 0, lets the flow
                            // continue.
                            if (is_vindicate == -1) {
                                ToastUtils.showToast(onOffBean.getVindicate_reason());
                            } else {

                                TakeTaxiServiceUtils.toGetStatues(activity, new CallBackHelper() {
                                    @Override
                                    public void success() {
                                        UIRouterUtils.openRouterUri(activity, "xblife://taketaxi/home");
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(ApiException error) {

                        }
                    });
                }

                @Override
                public void onCancelSet() {

                }

                @Override
                public void onSetPermissionBack() {

                }
            }, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Same switch check as the taxi flow but uses HotelOffApi; when the result is not -1, the
     * given url is passed in a Bundle under "url" to the browser route.
     */
    public void getHotelOrder(String url) {
        HotelOffApi api = new HotelOffApi();
        HttpUtils.doHttp(activity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                OnOffBean onOffBean = JsonUtils.fromJson(data.getData(), OnOffBean.class);
                int is_vindicate = onOffBean.getIs_vindicate();
                if (is_vindicate == -1) {
                    ToastUtils.showToast(onOffBean.getVindicate_reason());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Confirm opens the system location source settings and dismisses the dialog; cancel only
     * dismisses it. Nothing reruns getTakeTaxiOrder on return, so the user has to tap the entry
     * again.
     */
    private void turnOnPositioning(FragmentActivity activity) {
        SpecialTipsDialog tipsDialog;
        tipsDialog = new SpecialTipsDialog(activity, "取消", "立即开启", "需要开启GPS或网络定位，才能在线下店铺、酒店预订等方面给您更好的服务！");
        tipsDialog.setIDialogClickListener(new SpecialTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                if (tipsDialog != null) {
                    Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    locationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(locationIntent);
                    tipsDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                if (tipsDialog != null)
                    tipsDialog.dismiss();
            }
        });
        tipsDialog.show();
    }

    private void showAddIcon(boolean is) {
        if (is) {
            iv_add.setVisibility(View.VISIBLE);
            recyclerView_my_interest.setVisibility(View.GONE);
        } else {
            iv_add.setVisibility(View.GONE);
            recyclerView_my_interest.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 广告空间调用     广告标识：garbeZo_more
     */
    public void getMiddleBannerData() {
        Map<String, String> map = new HashMap<>();
        // The same label is used as the key that pulls the ad array out of the response data.
        map.put("labels[0]", "garbeZo_more");
        AdvertisementSpaceNewApi api = new AdvertisementSpaceNewApi(map);
        HttpUtils.doHttp(activity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                String jsonObject = JsonUtils.getJsonObject(data.getData(), "garbeZo_more");
                // A missing or empty value hides the banner, as a request error does.
                if (!TextUtils.isEmpty(jsonObject)) {
                    List<AdSpaceBean.AdSpaceInfo> banner = JsonUtils.fromJsons(jsonObject, AdSpaceBean.AdSpaceInfo.class);
                    setMiddleBanner(banner);
                } else {
                    setMiddleBanner(null);
                }
            }

            @Override
            public void onError(ApiException error) {
                setMiddleBanner(null);
            }
        });
    }

    /**
     * A null or empty list hides the banner and uses the shorter height.
     */
    private void setMiddleBanner(List<AdSpaceBean.AdSpaceInfo> list) {
        mAdList = list;
        if (mAdList != null && mAdList.size() > 0) {
            List<String> imageUrls = new ArrayList<>();
            commonBanner.setVisibility(View.VISIBLE);
            for (int i = 0; i < mAdList.size(); i++) {
                imageUrls.add(mAdList.get(i).getImg_url());
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // More than one image gives a 100dp banner, so mNavListHeight = 100 + 12 + 56 + 13 =
            // 181dp. A single image gives 84dp, so 84 + 81 = 165dp.
            if (imageUrls.size() > 1) {
                layoutParams.height = ConvertUtils.dp2px(100);
            } else {
                layoutParams.height = ConvertUtils.dp2px(84);
            }
            mNavListHeight = layoutParams.height + ConvertUtils.dp2px(12) + ConvertUtils.dp2px(56) + ConvertUtils.dp2px(13);
            layoutParams.topMargin = ConvertUtils.dp2px(12);
            commonBanner.setLayoutParams(layoutParams);
            commonBanner.setIndicatorMargin(ConvertUtils.dp2px(12));
            commonBanner.setCornerSize(8);
            commonBanner.setImages(imageUrls)
                    .setImageLoader(new BannerImageLoader())
                    .isAutoPlay(true)
                    .start();
            commonBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The click position indexes mAdList, whose order matches the imageUrls handed
                    // to the banner.
                    String href = mAdList.get(position).getHref();
                    UIRouterUtils.routerJump(activity, href, "", false, true);
                }
            });
        } else {
            commonBanner.setVisibility(View.GONE);
            // Without a banner only the fixed spacings remain: 56 + 13 = 69dp.
            mNavListHeight = ConvertUtils.dp2px(56) + ConvertUtils.dp2px(13);
        }
    }


    //点击监听
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base class still handles every click; only the code after this check is skipped for
        // rapid repeat clicks.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        v.getId();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play runs only while the activity is in the foreground; onPause stops it again.
        if (commonBanner != null)
            commonBanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (commonBanner != null)
            commonBanner.stopAutoPlay();
    }

    //监听的值
    @Override
    public void onEvent(CommonEvent event) {
        // Login success reloads everything, so the list request now carries member_id and the
        // strip is rebuilt from the returned flags.
        if (EventType.DO_LOGIN_SUCCESS == event.getType()) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner and both subscriptions so the event manager no longer holds this
        // activity or its listener field.
        super.onDestroy();
        if (commonBanner != null)
            commonBanner.releaseBanner();
        EventManager.getInstance().unsubscribe(this);
        EventManager.getInstance().unsubscribe(mNavigationAttentionEvent);
    }

}
