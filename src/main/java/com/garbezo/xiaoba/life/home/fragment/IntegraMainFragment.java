/*
 * Drives a points-mall screen: once the view exists it wires views and fires four independent
 * requests (category titles, exchange stats with avatars, a top ad banner, a background image)
 * whose callbacks fill the UI as they arrive. Titles feed an IntegralMallTabAdapter, which calls
 * back into getFragment for each goods page, and two tab strips share one ViewPager. The exchange
 * result is kept in a field and read by a Handler-driven runnable that adds one avatar every three
 * seconds, started on resume and cleared on pause and destroy. Sharing fetches a config first and
 * only then opens a dialog built from it.
 */
package com.garbezo.xiaoba.life.home.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.AdSpaceBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.IntegralMallTabAdapter;
import com.garbezo.xiaoba.life.home.api.CommonConfigsDetailApi;
import com.garbezo.xiaoba.life.home.api.IntegralMallExchangeApi;
import com.garbezo.xiaoba.life.home.api.IntegralTitleApi;
import com.garbezo.xiaoba.life.home.bean.BackgroundImageBean;
import com.garbezo.xiaoba.life.home.bean.CreditsShopShareConfigBean;
import com.garbezo.xiaoba.life.home.bean.ExchangeBean;
import com.garbezo.xiaoba.life.home.bean.IntegralMallTitleBean;
import com.garbezo.xiaoba.life.home.widget.HomeSlidingTabLayout;
import com.garbezo.xiaoba.life.http.api.AdvertisementSpaceNewApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.image.BannerImageLoader;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.avatarview.DiscussionAvatarView;
import com.youth.banner.CommonBanner;
import com.youth.banner.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the tab adapter's page factory and as the goods pages' channel for asking the pager to
 * switch tabs.
 */
public class IntegraMainFragment extends BaseFragment implements
        IntegralMallTabAdapter.TabPagerListener,
        IntegralMallGoodsFragment.SendMessageCommunitor {
    private HomeSlidingTabLayout mTabLayout;
    /**
     * Second tab strip over the same pager, styled with white text and shown only while the app
     * bar is collapsed past the threshold in initView.
     */
    private HomeSlidingTabLayout mTabLayout1;
    private ViewPager mViewPager;
    private LinearLayout llEmptyPage;
    private AppBarLayout app_bar;
    private LinearLayout rl_title;
    private TextView member_total;
    private DiscussionAvatarView daview;
    /**
     * Index of the last avatar pushed; starts at 2, so the first run of the runnable shows index
     * 3, after the three avatars initDatas is given first.
     */
    private int addPosition = 2;
    /**
     * Latest exchange stats; null until httpeXchange succeeds, and while null the runnable does
     * nothing and does not reschedule itself.
     */
    private ExchangeBean.DataBean data;
    /**
     * Category list shared by getTitles, which sets it, and getFragment, which indexes it by pager
     * position.
     */
    private List<IntegralMallTitleBean.DataBean.ListBean> titleData;
    /**
     * Created with the fragment, so it posts to the main thread, where the avatar view may be
     * touched.
     */
    private Handler mHandler = new Handler();
    private ImageView iv_integra_top_bg;
    private CommonBanner commonBanner_top;
    /**
     * Share settings from getShareConfig; showPinTuanDialog1 reads it without a null check, which
     * holds because it is only called after a non-null result.
     */
    private CreditsShopShareConfigBean.DataBean mShareConfigBean;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_integral_mall;
    }


    /**
     * Rotating avatar step: advance the index, wrap to 0 when it reaches the list size, push that
     * avatar, and repost itself after 3000 ms. With five avatars the indices shown are 3, 4, 0, 1,
     * 2, 3 and so on.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (data != null && daview != null) {
                addPosition++;
                // The wrap is checked after the increment, so the index never equals the size when
                // get is called.
                if (data.getMember_head_pics().size() == addPosition) {
                    addPosition = 0;
                }
                daview.addData(data.getMember_head_pics().get(addPosition));
                mHandler.postDelayed(this, 3000);
            }
        }
    };

    /**
     * Views must be looked up before any request starts, because the callbacks write to these
     * fields.
     */
    private void initView(View view) {
        mTabLayout = (HomeSlidingTabLayout) findViewById(R.id.mTabLayout);
        mTabLayout1 = (HomeSlidingTabLayout) findViewById(R.id.mTabLayout1);
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        llEmptyPage = (LinearLayout) findViewById(R.id.integral_mall_empty_page);
        app_bar = (AppBarLayout) findViewById(R.id.app_bar);
        rl_title = (LinearLayout) findViewById(R.id.rl_title);
        member_total = (TextView) findViewById(R.id.member_total);
        iv_integra_top_bg = (ImageView) findViewById(R.id.iv_integra_top_bg);
        daview = (DiscussionAvatarView) findViewById(R.id.daview);
        commonBanner_top = (CommonBanner) findViewById(R.id.commonBanner_top);
        commonBanner_top.setIndicatorGravity(6);
        commonBanner_top.setIndicatorMargin(ConvertUtils.dp2px(12));
        commonBanner_top.setIndicatorMarginBpttom(ConvertUtils.dp2px(17));
        commonBanner_top.setCornerSize(8);
        setSlideTabLayout();
        getTitles();
        // Registers this fragment's onClick for the back, search, share and rules views.
        addClickListener(R.id.iv_back, R.id.ll_seatch, R.id.iv_title_bar_right_icon, R.id.iv_exchange_rules);
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and grows negative as the bar collapses;
                // at or beyond 325 - 148 = 177 dp of collapse (for example -200 dp) the title gets
                // a solid color and the pinned tab strip appears, otherwise the title background
                // is removed and the strip hidden.
                if (verticalOffset <= -ConvertUtils.dp2px(325 - 148)) {
                    rl_title.setBackgroundResource(R.color.bg_ff6043);
                    mTabLayout1.setVisibility(View.VISIBLE);
                } else {
                    // Resource id 0 clears the background rather than loading a resource.
                    rl_title.setBackgroundResource(0x00000000);
                    mTabLayout1.setVisibility(View.GONE);
                }
                Log.d("appBarLayout", "" + verticalOffset);
            }
        });
        // These three requests do not depend on each other or on getTitles, so their callbacks may
        // complete in any order.
        httpeXchange();
        getAdSpaceData();
        getBackgroundIdmage();
    }

    /**
     * Both strips get the same custom tab layout and sizes (14 sp normal, 16 sp selected) with
     * transparent indicator and dividers; only the text color differs.
     */
    private void setSlideTabLayout() {
        mTabLayout.setCustomTabView(R.layout.home_integral_mall_title, R.id.tv_category_title);
        mTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.transparent));
        mTabLayout.setTabTitleTextSize(14);
        mTabLayout.setchecked_tabTitleTextSize(16);
        mTabLayout.setDividerColors(getResources().getColor(R.color.transparent));
        mTabLayout.setTitleTextColor(getResources().getColor(R.color.text_333333), Color.parseColor("#333333"));
        mTabLayout.setDistributeEvenly(false);

        mTabLayout1.setCustomTabView(R.layout.home_integral_mall_title, R.id.tv_category_title);
        mTabLayout1.setSelectedIndicatorColors(getResources().getColor(R.color.transparent));
        mTabLayout1.setTabTitleTextSize(14);
        mTabLayout1.setchecked_tabTitleTextSize(16);
        mTabLayout1.setDividerColors(getResources().getColor(R.color.transparent));
        mTabLayout1.setTitleTextColor(getResources().getColor(R.color.text_FFFFFFFF), Color.parseColor("#FFFFFFFF"));
        mTabLayout1.setDistributeEvenly(false);
    }

    /**
     * 获取积分商城分类标题
     */
    private void getTitles() {
        IntegralTitleApi api = new IntegralTitleApi();
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // A null parse changes nothing; a list that is null or empty swaps the pager for
                // the empty-page view.
                IntegralMallTitleBean.DataBean dataAsBean = bean.getDataAsBean(IntegralMallTitleBean.DataBean.class);
                if (dataAsBean != null) {
                    titleData = dataAsBean.getList();
                    if (titleData != null && titleData.size() > 0) {
                        mViewPager.setVisibility(View.VISIBLE);
                        llEmptyPage.setVisibility(View.GONE);
                        IntegralMallTabAdapter adapter = new IntegralMallTabAdapter(getLifecycleActivity().getSupportFragmentManager(), titleData.size(), titleData, activity);
                        adapter.setListener(IntegraMainFragment.this);
                        if (mViewPager != null && mTabLayout != null) {
                            // Keeping as many offscreen pages as there are categories keeps every
                            // goods page alive once created, so switching tabs does not rebuild
                            // them.
                            mViewPager.setOffscreenPageLimit(titleData.size());
                            mViewPager.setAdapter(adapter);
                            // Binding both strips to the same pager keeps their selection in step
                            // with each other and with swipes.
                            mTabLayout.setViewPager(mViewPager);
                            mTabLayout1.setViewPager(mViewPager);
                        }
                    } else {
                        mViewPager.setVisibility(View.GONE);
                        llEmptyPage.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });

    }


    /**
     * Opens search with search_type set to integral, routed by URI rather than by class.
     */
    @SuppressLint({"RestrictedApi", "NonConstantResourceId"})
    public void onMorePressed() {
        Bundle bundle = new Bundle();
        bundle.putString("search_type", "integral");
        UIRouterUtils.openRouterUri(activity, "xblife://home/search/integra", bundle);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            getLifecycleActivity().finish();
        } else if (id == R.id.ll_seatch) {
            onMorePressed();
        } else if (id == R.id.iv_title_bar_right_icon) {
            // Sharing needs a logged-in user; otherwise a toast is shown and the login route is
            // opened with an empty bundle.
            if (UserServiceUtils.isLogin()) {
                getShareConfig();
            } else {
                showToast("抱歉,登录之后才能进行分享");
                MyRouterUtils.goToLogin(activity, new Bundle());
            }

        } else if (id == R.id.tv_jifeng_wanzhuan) {
            Bundle bundle = new Bundle();
            bundle.putInt("select_index", 4);
            UIRouterUtils.openRouterUri(activity, "xblife://app/index", bundle);

        } else if (id == R.id.iv_exchange_rules) {
            Bundle bundle = new Bundle();
            //积分兑换规则
            UIRouterUtils.openRouterUri(activity, "xblife://home/integra/rule", bundle);
        }
    }

    @Override
    public Fragment getFragment(int position) {
        if (titleData != null && titleData.size() > 0) {
            IntegralMallGoodsFragment integralMallGoodsFragment = IntegralMallGoodsFragment.newInstance(titleData.size(), position, titleData.get(position).getId());
            integralMallGoodsFragment.setSendMessageCommunitor(this);
            return integralMallGoodsFragment;
        } else {
            // Fallback when titles are absent, built from the position and an empty string only.
            IntegralMallGoodsFragment integralMallGoodsFragment = IntegralMallGoodsFragment.newInstance(position, "");
            integralMallGoodsFragment.setSendMessageCommunitor(this);
            return integralMallGoodsFragment;
        }
    }

    /**
     * 兑换人数及兑换用户头像
     */
    private void httpeXchange() {
        // The request carries an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        IntegralMallExchangeApi api = new IntegralMallExchangeApi(map);
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Overwrites the field the runnable reads, so a second success makes the rotation
                // use the new list.
                data = bean.getDataAsBean(ExchangeBean.DataBean.class);
                if (data == null) {
                    return;
                }
                // The cast only succeeds if the parsed list really is an ArrayList.
                daview.initDatas((ArrayList<String>) data.getMember_head_pics());
                // Rotation runs only with more than three avatars; any pending post, including one
                // from onResume, is removed first so only one rotation chain runs.
                if (data.getMember_head_pics().size() > 3) {
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.postDelayed(runnable, 3000);
                }
                member_total.setText(data.getMember_total() + "人已兑换了积分商品");
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    //广告
    public void getAdSpaceData() {
        // The same label is the request parameter and the key used to pull this slot's JSON out of
        // the response data.
        Map<String, String> map = new HashMap<>();
        map.put("labels[0]", "garbezo_typ_integral_top");
        AdvertisementSpaceNewApi api = new AdvertisementSpaceNewApi(map);
        HttpUtils.doHttp((BaseActivity) activity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                List<AdSpaceBean.AdSpaceInfo> finalTopBannerData;
                String topBannerJson = JsonUtils.getJsonObject(bean.getData(), "garbezo_typ_integral_top");
                // An empty slot string leaves the banner's visibility untouched; only a parsed but
                // empty list hides it.
                if (!TextUtils.isEmpty(topBannerJson)) {
                    finalTopBannerData = JsonUtils.fromJsons(topBannerJson, AdSpaceBean.AdSpaceInfo.class);
                    if (finalTopBannerData != null && finalTopBannerData.size() > 0) {
                        commonBanner_top.setVisibility(View.VISIBLE);
                        //初始化广告
                        List<String> resultList = new ArrayList<>();
                        // Image URLs are collected in list order, so a banner position indexes the
                        // same entry in finalTopBannerData for its href.
                        for (int i = 0; i < finalTopBannerData.size(); i++) {
                            AdSpaceBean.AdSpaceInfo info = finalTopBannerData.get(i);
                            resultList.add(info.getImg_url());
                        }
                        commonBanner_top.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // Rapid repeat taps are dropped before routing.
                                if (MyCommonUtils.isFastDoubleClick()) {
                                    return;
                                }
                                UIRouterUtils.routerJump(activity, finalTopBannerData.get(position).getHref(), "", false, true);
                            }

                        });
                        commonBanner_top.setImages(resultList)
                                .setImageLoader(new BannerImageLoader())
                                .isAutoPlay(finalTopBannerData.size() > 1 ? true : false)
                                .start();
                    } else {
                        commonBanner_top.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }


    /**
     * Fetches the share config on each share tap; the dialog opens only after a non-null parse,
     * and errors show nothing.
     */
    private void getShareConfig() {
        Map<String, String> map = new HashMap<>();
        map.put("key", "credits_shop_share_config");
        CommonConfigsDetailApi api = new CommonConfigsDetailApi(map);
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                mShareConfigBean = bean.getDataAsBean(CreditsShopShareConfigBean.DataBean.class);
                if (mShareConfigBean == null) {
                    return;
                }
                showPinTuanDialog1();
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * A null parse passes a null model to Glide, so the bundled home_jifeng_bg error image is
     * shown; it is also shown if the remote load fails.
     */
    private void getBackgroundIdmage() {
        Map<String, String> map = new HashMap<>();
        map.put("key", "background_image");
        CommonConfigsDetailApi api = new CommonConfigsDetailApi(map);
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                BackgroundImageBean.DataBean dataAsBean = bean.getDataAsBean(BackgroundImageBean.DataBean.class);
                Glide.with(activity).load(dataAsBean != null ? dataAsBean.getResult() : null).error(R.mipmap.home_jifeng_bg).into(iv_integra_top_bg);
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }


    /**
     * Builds the share sheet from the fetched title, subtitle and image; both share buttons use
     * the same H5 share link, and tapping the top area closes the dialog through the shared
     * DialogFactory instance.
     */
    private void showPinTuanDialog1() {
        Window window = DialogFactory.getInstance().createDialog(R.layout.pintuan_shanpin_list_dialog, activity, true, true);
        window.getDecorView().setPadding(0, 0, 0, 0);
        TextView weixinView = (TextView) window.findViewById(R.id.tv_weixin);
        TextView weixinQuanView = (TextView) window.findViewById(R.id.tv_weixin_quan);
        LinearLayout topView = (LinearLayout) window.findViewById(R.id.ll_top_view);
        String title = mShareConfigBean.getTitle();
        String sub_title = mShareConfigBean.getSubtitle();
        String icon = mShareConfigBean.getShare_image();
        String shareUrl = String.format(Html5Url.INTEGRA_PLAYCOIN_SHARE);
        weixinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareStatisticsUtils.shareToWeiXinFriend(activity, title, sub_title, shareUrl, shareUrl, icon, false, null, false);
            }
        });
        weixinQuanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareStatisticsUtils.shareToWeiXinCircle(activity, title, sub_title, shareUrl, "", icon, false, null, false);
            }
        });
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void sendMessage(int msg) {
        // Goods pages call this to switch the pager to the given tab index; the index must be
        // within the adapter's page count.
        mViewPager.setCurrentItem(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 头像轮播只在头像多于3个时进行
        if (data == null || (data.getMember_head_pics() != null && data.getMember_head_pics().size() > 3)) {
            mHandler.postDelayed(runnable, 3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the avatar rotation while the fragment is not visible by dropping every pending
        // post on this Handler.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any pending post again so the runnable cannot run after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
