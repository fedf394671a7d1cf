/*
 * Drives the home screen: it finds views in the host activity, fills them from locally cached
 * JSON, then asks the server for fresh data and rewrites the cache when it arrives. Each section
 * (banner and ad slots, ten-icon grid, notice ticker, timed-sale block, recommended and hot goods,
 * recommended stores, paged new goods) has a public load method with an isRefresh flag; with a
 * cache hit and no refresh the network call is skipped. The ad-slot image fields are filled only
 * after getRecommendAndHotGoods or getRecommendStore has looked them up, so banner data reaches
 * those slots only when it is handled after those lookups. Clicks on banners, icons, notices and
 * "more" links end in handleAdvLink or an activity start, and onResume, onPause and onDestroy
 * start, stop and tear down the auto-scrolling views.
 */
package com.garbezo.xiaoba.life.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsListActivity;
import com.garbezo.xiaoba.life.activity.special.BeautyFairActivity;
import com.garbezo.xiaoba.life.activity.special.CarSpecialActivity;
import com.garbezo.xiaoba.life.activity.special.DoubleElevenActivity;
import com.garbezo.xiaoba.life.activity.special.GoldenAutumnActivity;
import com.garbezo.xiaoba.life.activity.special.H5SpecialActivity;
import com.garbezo.xiaoba.life.activity.special.MagpieActivity;
import com.garbezo.xiaoba.life.activity.special.ShuangDanActivity;
import com.garbezo.xiaoba.life.activity.store.OfflineStoreListActivity;
import com.garbezo.xiaoba.life.activity.supermarket.SuperMarketHomeActivity;
import com.garbezo.xiaoba.life.activity.team.NewRecommondWeekRankActivity;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.carmodule.carhome.activity.CarMainActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.CarDoubleEvlevenActivity;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.common.ServerConfig;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.config.CategoryId;
import com.garbezo.xiaoba.life.module.airfare.qianmi.JPMainActivity;
import com.garbezo.xiaoba.life.module.buylimit.BuyLimitGoodsActivity;
import com.garbezo.xiaoba.life.module.buylimit.adapter.BuyLimitGoodsGridAdapter;
import com.garbezo.xiaoba.life.module.buylimit.bean.BuyLimitGoodsBean;
import com.garbezo.xiaoba.life.module.buylimit.bean.BuyLimitTimeBean;
import com.garbezo.xiaoba.life.module.buylimit.widget.CountdownTimerView;
import com.garbezo.xiaoba.life.module.chongzhi.activity.ChongzhiCenterActivity;
import com.garbezo.xiaoba.life.module.hotel.HotelMainActivity;
import com.garbezo.xiaoba.life.module.message.activity.NoticeDetailActivity;
import com.garbezo.xiaoba.life.module.message.activity.NoticeListActivity;
import com.garbezo.xiaoba.life.module.trade.activity.TradeMainActivity;
import com.garbezo.xiaoba.life.response.home.HomeHeadResponse;
import com.garbezo.xiaoba.life.response.home.HomeIsTimeAndRecommendShops;
import com.garbezo.xiaoba.life.response.home.HomeNewShops;
import com.garbezo.xiaoba.life.response.home.HomeRecommendStore;
import com.garbezo.xiaoba.life.response.home.HomeTenIconResponse;
import com.garbezo.xiaoba.life.utils.AnalyticsUtils;
import com.garbezo.xiaoba.life.utils.CacheUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.GifUtil;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.AutoScrollRecyclerView;
import com.garbezo.xiaoba.life.widget.FlyBanner;
import com.garbezo.xiaoba.life.widget.ImageBanner;
import com.garbezo.xiaoba.life.widget.NoticeSwitcherView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Description : 首页数据加载器
 */
public class HomeDataLoader implements View.OnClickListener, NoticeSwitcherView.OnItemClickListener, OnItemClickListener {

    // 是否由服务端接口控制机票平台类型
    public static final boolean USE_API_CONTROL_AIR_MODULE = true;

    /**
     * Host screen whose view tree every findViewById here searches and which starts every Intent;
     * the loader keeps it for its whole life, including from network callbacks.
     */
    private Activity activity;
    /**
     * Chooses which of the three airfare entry activities goToAirfare opens; checkAirfarePlatform
     * sets it to 1 or 2 from the server reply, and otherwise it keeps its last value, starting at
     * 2.
     */
    private int airModulePlatform = 2;// 机票模块平台类型，默认使用动耶平台
    /**
     * Created in initTenIcon and read by both the network update and onItemClick, so initTenIcon
     * must run before either of them.
     */
    private HomeTenIconAdapter homeTenIconAdapter;
    /**
     * Looked up and configured once on the first getSystemNotice call; while it is null the
     * lifecycle methods skip it.
     */
    private NoticeSwitcherView noticeSwitcherView;
    /**
     * One-based page of the new-goods list that was last asked for: reset to 1 for a first-page
     * load, raised by one per load-more, and lowered again when that load-more fails.
     */
    private int page = 1;//最新商品的page
    /**
     * Holds the full notice objects in the same order as the titles given to the switcher, so a
     * clicked position maps straight to its id and title.
     */
    private ArrayList<JSONObject> noticeList = new ArrayList<>();
    /**
     * Set by getRecommendAndHotGoods; once set, onResume uses it both to restart scrolling and as
     * the sign that the goods section exists and should reload.
     */
    private AutoScrollRecyclerView goodsRecommendRecyclerView;
    /**
     * Survives between calls so that load-more pages are appended to the same adapter; a
     * first-page load replaces it.
     */
    private GoodsNewAdapter goodsNewAdapter;
    /**
     * Shown only when the timed-sale data holds goods and a usable time block with a running
     * status, and hidden on every failure.
     */
    private View vBuyLimitContainer;
    /**
     * Counts down toward the sale start or end; when it finishes it may trigger a fresh
     * refreshBuyLimitGoods.
     */
    private CountdownTimerView vCountdownTimer;
    /**
     * Found in getRecommendAndHotGoods; handleBannerAndAdv fills it with the first adv1 entry only
     * if it is non-null by then.
     */
    private GifImageView imageAdvBelowHotGoods;
    /**
     * Found in getRecommendStore; handleBannerAndAdv fills it with the first adv2 entry only if it
     * is non-null by then.
     */
    private GifImageView imageAdvBelowRecommendStore;

    /**
     * The loader takes no other input; each section is wired up later by its own load call from
     * the activity.
     */
    public HomeDataLoader(Activity activity) {
        this.activity = activity;
    }


    //加载首页轮播图和广告位
    public void getBannerAndAdv(final boolean isRefresh) {
        // A cached reply is drawn at once so the banner shows without waiting; only an explicit
        // refresh goes on to the server after a cache hit.
        String cache = CacheUtils.getCache(UIUtils.getContext(), CacheKey.BANNER_HOME);
        if (!TextUtils.isEmpty(cache)) {
            handleBannerAndAdv(cache);
            if (!isRefresh) {
                LogUtils.d("主页轮播图/广告位数据缓存未过期，不从网络获取");
                return;
            }
        }

        // The raw reply is cached before parsing, so a reply that fails to parse stays cached and
        // is parsed again on the next cache read.
        VolleyUtils.post("shop/index", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String response = jsonObject.toString();
                CacheUtils.setCache(UIUtils.getContext(), CacheKey.BANNER_HOME, response);
                handleBannerAndAdv(response);
            }
        });
    }

    /**
     * Parses the shop/index reply with Gson and fills the banner, the activity ad and the two ad
     * slots; any exception thrown while doing so, including from a missing data block, is only
     * logged, and whatever was drawn before it stays on screen.
     */
    private void handleBannerAndAdv(String response) {
        try {
            // The whole method does nothing when the layout has no home_banner view, including the
            // ad slots below it.
            final ImageBanner imageBanner = activity.findViewById(R.id.home_banner);
            if (imageBanner != null) {
                Gson gson = new Gson();
                final HomeHeadResponse mMHomeHeadResponse = gson.fromJson(response, HomeHeadResponse.class);

                //设置banner指示点的底部间距
                imageBanner.setPointsBottomMargin(UIUtils.dip2Px(5));

                // Three parallel lists fed by one loop, so index i of each describes the same
                // banner page and the click handler can look up link and name by the page
                // position.
                final List<String> mImages = new ArrayList<>();
                final List<String> mLinks = new ArrayList<>();
                final List<String> mNames = new ArrayList<>();
                List<HomeHeadResponse.DataBean.AdvsBean> advs = mMHomeHeadResponse.getData().getAdvs();
                for (int i = 0; i < advs.size(); i++) {
                    HomeHeadResponse.DataBean.AdvsBean advsBean = advs.get(i);
                    mImages.add(advsBean.getThumb());
                    mLinks.add(advsBean.getLink());
                    mNames.add(advsBean.getAdvname());
                }

                imageBanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        String link = mLinks.get(position);
                        String name = mNames.get(position);
                        LogUtils.d("clicked position=" + position + ",name=" + name + ",link=" + link);
                        // Only links starting with "http" are followed; an empty link or any other
                        // scheme makes the click do nothing.
                        if (!TextUtils.isEmpty(link) && link.startsWith("http")) {
                            handleAdvLink(activity, name, link, "home_banner");
                        }
                    }
                });

                imageBanner.setImagesUrl(mImages);

                //活动广告位
                final GifImageView recommendImageView = activity.findViewById(R.id.home_goods_recommend_image);
                if (recommendImageView != null) {
                    // activity_adv arrives as a loose object, so it is written back to JSON with
                    // fastjson and read again as ActivityAdvBean before its fields are used.
                    Object activity_adv = mMHomeHeadResponse.getData().getActivity_adv();
                    if (StringUtils.objectIsEmpty(activity_adv)) {
                        recommendImageView.setVisibility(View.GONE);
                    } else {
                        //活动广告位默认隐藏
                        recommendImageView.setVisibility(View.GONE);

                        String json = JSON.toJSONString(activity_adv);
                        LogUtils.d(json);
                        final HomeHeadResponse.DataBean.ActivityAdvBean activityAdv = JSON.parseObject(json,
                                HomeHeadResponse.DataBean.ActivityAdvBean.class);
                        if (activityAdv != null && "0".equals(activityAdv.getDisabled())) {
                            recommendImageView.setVisibility(View.VISIBLE);
                            GifUtil.loadImage(recommendImageView,activityAdv.getThumb());
                            recommendImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String link = activityAdv.getLink();
                                    String name = activityAdv.getBd_name();
                                    LogUtils.d("clicked activityAdv: " + activityAdv.toJsonString());
                                    if (!TextUtils.isEmpty(link) && link.startsWith("http")) {
                                        handleAdvLink(activity, name, link, "home_activity_adv");
                                    }
                                }
                            });
                        }
                    }
                }

                //第1个广告位，热销商品处
                if (imageAdvBelowHotGoods != null) {
                    List<HomeHeadResponse.DataBean.Adv1Bean> adv1 = mMHomeHeadResponse.getData().getAdv1();
                    // Only the first adv1 entry is used; with a null or empty list the slot keeps
                    // whatever image and click handler it had before.
                    if (adv1 != null && adv1.size() > 0) {
                        final HomeHeadResponse.DataBean.Adv1Bean adv1Bean = adv1.get(0);
                        GifUtil.loadImage(imageAdvBelowHotGoods, adv1Bean.getThumb());
                        imageAdvBelowHotGoods.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String link = adv1Bean.getLink();
                                String name = adv1Bean.getAdvname();
                                LogUtils.d("clicked adv1: " + adv1Bean.toJsonString());
                                if (!TextUtils.isEmpty(link) && link.startsWith("http")) {
                                    handleAdvLink(activity, name, link, "home_adv1");
                                }
                            }
                        });
                    }
                }

                //第2个广告位，推荐门店处
                //根据API接口返回信息确定是否显示
                if (imageAdvBelowRecommendStore != null) {
                    // Same rule as the first slot: only the first adv2 entry is shown, and an
                    // empty list leaves the view untouched.
                    List<HomeHeadResponse.DataBean.Adv2Bean> adv2 = mMHomeHeadResponse.getData().getAdv2();
                    if (adv2 != null && adv2.size() > 0) {
                        final HomeHeadResponse.DataBean.Adv2Bean adv2Bean = adv2.get(0);
                        GifUtil.loadImage(imageAdvBelowRecommendStore, adv2Bean.getThumb());
                        imageAdvBelowRecommendStore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String link = adv2Bean.getLink();
                                String name = adv2Bean.getAdvname();
                                LogUtils.d("clicked adv2: " + adv2Bean.toJsonString());
                                if (!TextUtils.isEmpty(link) && link.startsWith("http")) {
                                    handleAdvLink(activity, name, link, "home_adv2");
                                }
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            LogUtils.d(e.toString());
        }
    }

    /**
     * Chooses a native activity by looking for keywords in the ad name and lower-cased link, and
     * falls back to a web page activity with the title and URL; link and name must be non-null
     * because both are trimmed. The checks run top to bottom and the first match wins, so the car
     * double-11 branch must stay before the plain double-11 branch: a name like "汽车双11特惠" also
     * contains "双11" and would otherwise open DoubleElevenActivity. The "from" extra carries
     * advPos so the target can tell which slot the user came from.
     */
    public static void handleAdvLink(Activity activity, String name, String link, String advPos) {
        LogUtils.d("handleAdvLink:" + link);
        String nativeLink = link.trim();
        String nativeLinkLC = nativeLink.toLowerCase();
        String nativeName = name.trim();

        //根据广告名称和链接跳转到对应的专题页面，其余的用H5页面打开
        if (nativeName.contains("购车") || nativeLinkLC.contains("/bannerdetail/shallbuycar")
                || nativeLinkLC.contains("/bannerdetail/garbezo_car")
                || nativeLinkLC.contains("/bannerdetail/carcrossyearcarnival")) {
            Intent intent = new Intent(activity, CarSpecialActivity.class);
            intent.putExtra("from", advPos);
            intent.putExtra("url", nativeLink);
            activity.startActivity(intent);
        } else if (nativeName.contains("美博会") || nativeName.contains("洗护节")
                || nativeLinkLC.contains("/beautyfair/")) {
            Intent intent = new Intent(activity, BeautyFairActivity.class);
            intent.putExtra("from", advPos);
            activity.startActivity(intent);
        } else if (nativeName.contains("七夕") || nativeName.contains("情人节")
                || nativeLinkLC.contains("/magpiefestival/")) {
            Intent intent = new Intent(activity, MagpieActivity.class);
            intent.putExtra("from", advPos);
            activity.startActivity(intent);
        } else if (nativeName.contains("金秋") || nativeName.contains("中秋")
                || nativeLinkLC.contains("/goldenautumn/")) {
            Intent intent = new Intent(activity, GoldenAutumnActivity.class);
            intent.putExtra("from", advPos);
            activity.startActivity(intent);
        } else if (nativeName.contains("汽车双11") || nativeLinkLC.contains("/bannerdetail/double11car")) {
            Intent intent = new Intent(activity, CarDoubleEvlevenActivity.class);
            intent.putExtra("car_eleven_url", nativeLink);
            activity.startActivity(intent);
        } else if (nativeName.contains("双11") || nativeLinkLC.contains("/double_11/")) {
            Intent intent = new Intent(activity, DoubleElevenActivity.class);
            intent.putExtra("from", advPos);
            intent.putExtra("double11Url", nativeLink);
            activity.startActivity(intent);
        } else if (nativeName.contains("双旦") || nativeName.contains("元旦")
                || nativeName.contains("圣诞") || nativeLinkLC.contains("/shuangdan/")) {
            Intent intent = new Intent(activity, ShuangDanActivity.class);
            intent.putExtra("from", advPos);
            activity.startActivity(intent);
        } else if (nativeLink.contains("recommendRank")) {
            Intent mIntent = new Intent(activity, NewRecommondWeekRankActivity.class);
            activity.startActivity(mIntent);
        } else {
            Intent intent = new Intent(activity, H5SpecialActivity.class);
            intent.putExtra("from", advPos);
            intent.putExtra("show_title", true);
            intent.putExtra("title", nativeName);
            intent.putExtra("url", nativeLink);
            activity.startActivity(intent);
        }
    }

    //首页10个图标
    public void initTenIcon() {
        RecyclerView homeTenIcon = activity.findViewById(R.id.home_ten_icon);
        // Five columns, so the ten built-in icons fill two rows.
        homeTenIcon.setLayoutManager(new GridLayoutManager(activity, 5));
        homeTenIcon.setNestedScrollingEnabled(false);
        homeTenIcon.setFocusable(false);

        List<HomeTenIconResponse> homeTenIconResponseList = new ArrayList<>();
        //尝试从SP缓存中取上次的历史数据
        String cacheIcons = PrefUtils.getString("pref_key_home_ten_icon", "");
        LogUtils.d("首页十大图标缓存数据：" + cacheIcons);
        if (!TextUtils.isEmpty(cacheIcons)) {
            Gson mGson = new Gson();
            homeTenIconResponseList = mGson.fromJson(cacheIcons, new TypeToken<List<HomeTenIconResponse>>() {
            }.getType());
            //解析结果为空
            if (null == homeTenIconResponseList) {
                homeTenIconResponseList = new ArrayList<>();
            }
        }

        //若从SP中获取为空,把本地静态数据取出来
        if (homeTenIconResponseList.size() == 0) {
            homeTenIconResponseList.add(new HomeTenIconResponse(3, R.drawable.xb_ten_icon_recharge, "充值中心"));
            homeTenIconResponseList.add(new HomeTenIconResponse(4, R.drawable.xb_ten_icon_car, "销巴汽车"));
            homeTenIconResponseList.add(new HomeTenIconResponse(5, R.drawable.xb_ten_icon_taobao, "淘宝天猫"));
            homeTenIconResponseList.add(new HomeTenIconResponse(7, R.drawable.xb_ten_icon_hotel, "酒店住宿"));
            homeTenIconResponseList.add(new HomeTenIconResponse(8, R.drawable.xb_ten_icon_plane, "销巴机票"));
            homeTenIconResponseList.add(new HomeTenIconResponse(2, R.drawable.xb_ten_icon_appliance, "销巴电器", 1354));
            homeTenIconResponseList.add(new HomeTenIconResponse(9, R.drawable.xb_ten_icon_integral, "积分商城"));
            homeTenIconResponseList.add(new HomeTenIconResponse(6, R.drawable.xb_ten_icon_jingdong, "京东商城"));
            homeTenIconResponseList.add(new HomeTenIconResponse(2, R.drawable.xb_ten_icon_haiwai, "海外专区", CategoryId.HaiWaiZhuanQv));
            homeTenIconResponseList.add(new HomeTenIconResponse(2, R.drawable.xb_ten_icon_phone, "手机数码", 326));
        }

        homeTenIconAdapter = new HomeTenIconAdapter(homeTenIconResponseList, this);
        homeTenIcon.setAdapter(homeTenIconAdapter);

        //从网络接口更新图标
        fetchHomeTenIcon(false);
    }

    //从网络接口更新图标
    public void fetchHomeTenIcon(boolean isRefresh) {
        // Clearing the cache first means that if this refresh fails or returns nothing, the next
        // initTenIcon falls back to the built-in icons.
        if (isRefresh) {
            PrefUtils.putString("pref_key_home_ten_icon", "");
        }
        VolleyUtils.post("shop/index/nav", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String json = jsonObject.optJSONArray("data").toString();
                Gson mGson = new Gson();
                List<HomeTenIconResponse> homeTenIconResponseList = mGson.fromJson(json,
                        new TypeToken<List<HomeTenIconResponse>>() {
                        }.getType());
                // An empty or unparseable list leaves both the cache and the shown icons as they
                // were; the empty failure and error handlers below add nothing more.
                if (homeTenIconResponseList != null && homeTenIconResponseList.size() != 0) {
                    PrefUtils.putString("pref_key_home_ten_icon", json);
                    homeTenIconAdapter.setData(homeTenIconResponseList);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    //首页最上面的公告栏
    public void getSystemNotice(boolean refresh) {
        if (!MyApplication.isLogin()) {
            LogUtils.d("2018/4/17，系统公告接口干嘛限制需要登录，去掉了吗？");
        }

        // The container is hidden on every call and shown again only when cached or fetched data
        // holds at least one notice.
        final View noticeContainerView = activity.findViewById(R.id.home_notice_container);
        noticeContainerView.setVisibility(View.GONE);
        // Setup runs once: text size and colour, a 6000 ms hold per line, a 100 ms change
        // animation, item clicks routed to this loader, and a tap on the container opening the
        // full notice list.
        if (noticeSwitcherView == null) {
            noticeSwitcherView = activity.findViewById(R.id.home_notice_switcher);
            noticeSwitcherView.setText(12f, 0, UIUtils.getColor(R.color.TextColorBlack));
            noticeSwitcherView.setTextStillTime(6000);
            noticeSwitcherView.setAnimTime(100);
            noticeSwitcherView.setOnItemClickListener(this);
            noticeContainerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, NoticeListActivity.class));
                }
            });
        }

        String jsonStr = CacheUtils.getCache(activity, CacheKey.SYSTEM_NOTICE_LIST);
        // A cache that fails to parse is only logged, and control then falls through to the
        // network request.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONArray jsonArray = new JSONArray(jsonStr);
                if (jsonArray.length() > 0) {
                    noticeContainerView.setVisibility(View.VISIBLE);
                }
                showNotice(jsonArray);
                if (!refresh) {
                    LogUtils.d("系统公告缓存数据未过期，不从网络请求");
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        HashMap<String, String> params = new HashMap<>();
        // Only the first page of three notices is requested, so the ticker never shows more than
        // three.
        params.put("page", "1");
        params.put("pagesize", "3");
        VolleyUtils.post("v1/message/index/list-msg", params, new VolleyUtils.Callback() {

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("dataList");
                if (jsonArray.length() > 0) {
                    noticeContainerView.setVisibility(View.VISIBLE);
                }
                // Unlike the other setCache calls in this class, this one passes an extra argument
                // of 60.
                CacheUtils.setCache(activity, CacheKey.SYSTEM_NOTICE_LIST, jsonArray.toString(), 60);
                showNotice(jsonArray);
            }

            @Override
            public void onUnlogin(boolean isTokenExpire) {
                LogUtils.d("此接口未登录不做处理: isTokenExpire=" + isTokenExpire);
            }
        });
    }

    /**
     * Rebuilds both lists from scratch; a notice without a title shows an empty string but still
     * keeps its position.
     */
    private void showNotice(JSONArray jsonArray) throws JSONException {
        ArrayList<String> titleList = new ArrayList<>();
        noticeList.clear();
        for (int i = 0, len = jsonArray.length(); i < len; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            titleList.add(jsonObject.optString("title"));
            noticeList.add(jsonObject);
        }
        noticeSwitcherView.setTextList(titleList);
    }

    @Override
    public void onItemClick(int position, String item) {
        // The position indexes noticeList, which showNotice filled in the same order as the
        // switcher's titles.
        JSONObject jsonObject = noticeList.get(position);
        Intent intent = new Intent(activity, NoticeDetailActivity.class);
        intent.putExtra("id", jsonObject.optString("id"));
        intent.putExtra("title", jsonObject.optString("title"));
        activity.startActivity(intent);
    }

    /**
     * Besides restarting the ticker and carousel, every resume after the goods section has been
     * set up reloads it with isRefresh true, so it goes to the server each time.
     */
    public void onResume() {
        if (noticeSwitcherView != null) {
            noticeSwitcherView.startAutoScroll();
        }
        if (goodsRecommendRecyclerView != null) {
            goodsRecommendRecyclerView.startAutoScroll();
            //刷新推荐商品和热销商品
            getRecommendAndHotGoods(true);
        }
    }

    public void onPause() {
        if (noticeSwitcherView != null) {
            noticeSwitcherView.stopAutoScroll();
        }
        if (goodsRecommendRecyclerView != null) {
            goodsRecommendRecyclerView.stopAutoScroll();
        }
    }

    /**
     * Only the notice switcher is torn down here; the carousel is only ever stopped in onPause.
     */
    public void onDestroy() {
        if (noticeSwitcherView != null) {
            noticeSwitcherView.destroyAutoScroll();
        }
    }

    /**
     * Looks up the views and builds a new empty adapter on every call, so a refresh fired by the
     * countdown starts from a clean list before the reply arrives. Nothing is cached for this
     * section; it always asks the server.
     */
    public void refreshBuyLimitGoods() {
        vBuyLimitContainer = activity.findViewById(R.id.home_buy_limit_container);
        vCountdownTimer = activity.findViewById(R.id.home_buy_limit_time);
        activity.findViewById(R.id.home_buy_limit_more).setOnClickListener(this);
        RecyclerView goodsBuyLimitView = activity.findViewById(R.id.home_buy_limit_list);
        goodsBuyLimitView.setLayoutManager(new GridLayoutManager(activity, 3));
        goodsBuyLimitView.setNestedScrollingEnabled(false);
        goodsBuyLimitView.setFocusable(false);
        final BuyLimitGoodsGridAdapter buyLimitAdapter = new BuyLimitGoodsGridAdapter(new ArrayList<BuyLimitGoodsBean>());
        goodsBuyLimitView.setAdapter(buyLimitAdapter);

        VolleyUtils.post("shop/time-limit", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                JSONObject dataObject = jsonObject.optJSONObject("data");
                handleBuyLimitGoods(dataObject, buyLimitAdapter);
            }

            @Override
            public void onFailure(JSONObject jsonObject) {
                LogUtils.w(jsonObject.toString());
                vBuyLimitContainer.setVisibility(View.GONE);
            }

            @Override
            public void onError(VolleyError error) {
                LogUtils.w(error);
                vBuyLimitContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the goods only when there is at least one item and the limit object maps to a time
     * bean; status "-1" or "-2" hides the block. Status "0" or "1" labels the items not yet
     * grabbable and counts down to start_time; "2" or "3" marks them grabbable and counts to
     * end_time. Any other status leaves the hint text and item flags as they are and still counts
     * to end_time.
     */
    private void handleBuyLimitGoods(JSONObject dataObject, BuyLimitGoodsGridAdapter buyLimitAdapter) {
        JSONArray goodsArray = dataObject.optJSONArray("goods");
        ArrayList<BuyLimitGoodsBean> goodsBeans = new ArrayList<>();
        if (goodsArray != null && goodsArray.length() > 0) {
            Gson mGson = new Gson();
            goodsBeans = mGson.fromJson(goodsArray.toString(),
                    new TypeToken<List<BuyLimitGoodsBean>>() {
                    }.getType());
        }

        if (goodsBeans.size() == 0) {
            vBuyLimitContainer.setVisibility(View.GONE);
        } else {
            JSONObject limitObject = dataObject.optJSONObject("limit");
            BuyLimitTimeBean timeBean = StringUtils.objectToJavaBean(limitObject, BuyLimitTimeBean.class);
            if (timeBean != null) {
                vBuyLimitContainer.setVisibility(View.VISIBLE);

                TextView tvHint = activity.findViewById(R.id.home_buy_limit_time_hint);
                String status = timeBean.getStatus();
                if ("-2".equals(status) || "-1".equals(status)) {
                    //没有倒计时(已结束)
                    vBuyLimitContainer.setVisibility(View.GONE);
                } else {
                    long countdownTime;
                    if ("0".equals(status) || "1".equals(status)) {
                        //距开抢
                        tvHint.setText("距开抢");
                        for (BuyLimitGoodsBean goodsBean : goodsBeans) {
                            goodsBean.setGrab(false);
                        }
                    }
                    if ("2".equals(status) || "3".equals(status)) {
                        //倒计时
                        tvHint.setText("倒计时");
                        for (BuyLimitGoodsBean goodsBean : goodsBeans) {
                            goodsBean.setGrab(true);
                        }
                    }

                    if ("0".equals(status) || "1".equals(status)) {
                        //-距开始时间,自动倒计时
                        countdownTime = StringUtils.strToLong(timeBean.getStart_time());
                    } else {
                        //-距结束时间,自动倒计时
                        countdownTime = StringUtils.strToLong(timeBean.getEnd_time());
                    }
                    long currentTime = StringUtils.strToLong(timeBean.getCurrent_time());
                    // The remaining time is the target minus the server's current_time, so the
                    // device clock plays no part; for example start_time 1000 and current_time 400
                    // give 600, in the server's units.
                    long diffTime = countdownTime - currentTime;
                    vCountdownTimer.setTotalTime(diffTime, new CountdownTimerView.Callback() {
                        @Override
                        public void onFinish() {
                            View view = activity.findViewById(R.id.home_buy_limit_more);
                            if (view != null && view.isShown()) {
                                String timeString = vCountdownTimer.getTimeString();
                                if ("00:00:00".equals(timeString)) {
                                    LogUtils.d("倒计时为00:00:00");
                                } else {
                                    //重新拉取秒抢数据
                                    refreshBuyLimitGoods();
                                }
                            } else {
                                LogUtils.d("倒计时结束，界面可能已被销毁，不拉取最新计时数据");
                            }
                        }
                    });
                    // The goods list is handed to the adapter only on the running-status path; a
                    // hidden block keeps its old adapter data.
                    buyLimitAdapter.setData(goodsBeans);
                }
            } else {
                vBuyLimitContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载本周强烈推荐和热销商品
     */
    public void getRecommendAndHotGoods(boolean isRefresh) {
        //本周强烈推荐
        goodsRecommendRecyclerView = activity.findViewById(R.id.home_goods_recommend_list);
        //启动自动滚
        goodsRecommendRecyclerView.startAutoScroll();
        goodsRecommendRecyclerView.setSlideOnFling(true);
        goodsRecommendRecyclerView.setItemTransitionTimeMillis(200);
        // Neighbouring items shrink to 92% of full size while the centred item keeps its full
        // size.
        goodsRecommendRecyclerView.setItemTransformer(
                new ScaleTransformer.Builder()
                        .setMinScale(0.92f)
                        .setMaxScale(1.0f)
                        .build());

        //热销商品
        RecyclerView goodsHotRecyclerView = activity.findViewById(R.id.home_goods_hot_list);
        goodsHotRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        goodsHotRecyclerView.setNestedScrollingEnabled(false);
        goodsHotRecyclerView.setFocusable(false);
        // A new adapter is built on every call, including the refresh from onResume, so the grid
        // starts empty until cache or network data arrives.
        final GoodsHotAdapter goodsHotAdapter = new GoodsHotAdapter(new ArrayList<>());
        goodsHotRecyclerView.setAdapter(goodsHotAdapter);

        //查看更多
        View vMore = activity.findViewById(R.id.home_goods_hot_load_more);
        vMore.setOnClickListener(this);

        //热销商品处的广告位GifImageView
        imageAdvBelowHotGoods = activity.findViewById(R.id.home_goods_hot_image);

        //获取轮播图和广告位
        getBannerAndAdv(isRefresh);

        //加载数据
        String cache = CacheUtils.getCache(UIUtils.getContext(), CacheKey.RECOMMEND_GOODS_DATA);
        if (!TextUtils.isEmpty(cache)) {
            // Only a Gson syntax error is caught: a broken cache is logged and the network request
            // then runs as if nothing were cached.
            try {
                //数据不为空，反序列化生成类对象
                HomeIsTimeAndRecommendShops mMHomeIsTimeAndRecommendShops = new Gson().fromJson(cache, HomeIsTimeAndRecommendShops.class);
                goodsRecommendRecyclerView.setAdapter(new GoodsRecommendAdapter(mMHomeIsTimeAndRecommendShops.getData().getIsrecommand()));
                goodsHotAdapter.setData(mMHomeIsTimeAndRecommendShops.getData().getIstime());
                if (!isRefresh) {
                    LogUtils.d("主页推荐商品/热销商品数据缓存未过期，不从网络获取");
                    return;
                }
            } catch (JsonSyntaxException e) {
                LogUtils.w(e);
            }
        }

        VolleyUtils.Callback callback = new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String s = jsonObject.toString();
                CacheUtils.setCache(UIUtils.getContext(), CacheKey.RECOMMEND_GOODS_DATA, s);
                //数据不为空，反序列化生成类对象
                HomeIsTimeAndRecommendShops mMHomeIsTimeAndRecommendShops = new Gson().fromJson(s, HomeIsTimeAndRecommendShops.class);
                goodsRecommendRecyclerView.setAdapter(new GoodsRecommendAdapter(mMHomeIsTimeAndRecommendShops.getData().getIsrecommand()));
                goodsHotAdapter.setData(mMHomeIsTimeAndRecommendShops.getData().getIstime());
            }
        };
        // A refresh posts quietly; a first load uses the postShowLoading variant bound to the
        // activity.
        if (isRefresh) {
            VolleyUtils.post("shop/index/istime", callback);
        } else {
            VolleyUtils.with(activity).postShowLoading("shop/index/istime", callback);
        }
    }

    /**
     * 加载推荐店铺列表
     */
    public void getRecommendStore(boolean isRefresh) {
        //查看更多
        View vMore = activity.findViewById(R.id.home_goods_store_load_more);
        vMore.setOnClickListener(this);

        //推荐店铺处的广告位GifImageView
        imageAdvBelowRecommendStore = activity.findViewById(R.id.home_goods_store_image);
        //第2个广告位
        getBannerAndAdv(false);

        RecyclerView goodsStore = activity.findViewById(R.id.home_goods_store_list);
        goodsStore.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        goodsStore.setNestedScrollingEnabled(false);
        goodsStore.setFocusable(false);
        final StoreRecommendAdapter adapter = new StoreRecommendAdapter(new ArrayList<>());
        goodsStore.setAdapter(adapter);

        //加载数据
        String cache = CacheUtils.getCache(UIUtils.getContext(), CacheKey.RECOMMEND_STORE_DATA);
        // Unlike the goods section, a cache that fails to parse is not caught here.
        if (!TextUtils.isEmpty(cache)) {
            //数据不为空，反序列化生成类对象
            HomeRecommendStore mMHomeRecommendStore = new Gson().fromJson(cache, HomeRecommendStore.class);
            adapter.setData(mMHomeRecommendStore.getData());
            if (!isRefresh) {
                LogUtils.d("主页推荐店铺数据缓存未过期，不从网络获取");
                return;
            }
        }

        VolleyUtils.post("shop/recom-store", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String s = jsonObject.toString();
                CacheUtils.setCache(UIUtils.getContext(), CacheKey.RECOMMEND_STORE_DATA, s);
                HomeRecommendStore mMHomeRecommendStore = new Gson().fromJson(s, HomeRecommendStore.class);
                adapter.setData(mMHomeRecommendStore.getData());
            }
        });
    }

    /**
     * 加载最新商品第一页，下拉刷新时只刷新第一页的数据
     */
    public void getNewGoodsFirstPage(boolean isRefresh) {
        getNewGoods(null, false, isRefresh);
    }

    /**
     * Appends the next page; the swipe layout is passed so the request is tied to its load-more
     * indicator.
     */
    public void getNewGoodsMore(SwipeToLoadLayout swipeToLoadLayout) {
        getNewGoods(swipeToLoadLayout, true, false);
    }

    /**
     * Shared by the first-page and load-more paths: a first-page load rebuilds the grid adapter,
     * shows cached data, and may stop there; load-more skips the cache and asks for page + 1. A
     * load-more with no adapter yet builds one first, so its page still appends to a fresh list.
     */
    private void getNewGoods(SwipeToLoadLayout swipeToLoadLayout, boolean isLoadMore, boolean isRefresh) {
        //最新商品列表
        RecyclerView goodsNew = activity.findViewById(R.id.home_goods_new_list);

        if (!isLoadMore || goodsNewAdapter == null) {
            goodsNewAdapter = new GoodsNewAdapter(new ArrayList<HomeNewShops.DataBean.DataListBean>());
            goodsNew.setLayoutManager(new GridLayoutManager(activity, 2));
            goodsNew.setNestedScrollingEnabled(false);
            goodsNew.setFocusable(false);
            goodsNew.setAdapter(goodsNewAdapter);
        }

        //非加载更多时先读取缓存
        if (!isLoadMore) {
            String cache = CacheUtils.getCache(UIUtils.getContext(), CacheKey.NEW_GOODS_DATA);
            if (!TextUtils.isEmpty(cache)) {
                //数据不为空，反序列化生成类对象
                HomeNewShops mMHomeNewShops = new Gson().fromJson(cache, HomeNewShops.class);
                goodsNewAdapter.setData(mMHomeNewShops.getData().getDataList());
                if (!isRefresh) {
                    LogUtils.d("主页最新商品数据缓存未过期，不从网络获取");
                    return;
                }
            }
        }

        HashMap<String, String> mMap = new HashMap<>();
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        mMap.put("pageSize", "10");
        mMap.put("page", String.valueOf(page));
        // The page is captured so the error handler can tell whether a later load-more has already
        // moved the counter on.
        final int requestedPage = page;
        FetchNewGoodsCallback callback = new FetchNewGoodsCallback(activity, goodsNewAdapter, isLoadMore, isRefresh) {
            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                // A failed load-more gives its page back so the next load-more asks for it again.
                if (this.isLoadMore && page == requestedPage) {
                    page--;
                }
            }
        };

        if (swipeToLoadLayout == null) {
            VolleyUtils.post("shop/index/goods", mMap, callback);
        } else {
            VolleyUtils.with(swipeToLoadLayout)
                    .postShowLoading("shop/index/goods", mMap, callback);
        }
    }

    /**
     * Handles the new-goods reply; as a static nested class it keeps only the references passed to
     * its constructor.
     */
    private static class FetchNewGoodsCallback extends VolleyUtils.Callback {
        Context context;
        GoodsNewAdapter adapter;
        boolean isLoadMore;
        boolean isRefresh;

        FetchNewGoodsCallback(Context context, GoodsNewAdapter adapter, boolean isLoadMore, boolean isRefresh) {
            this.context = context;
            this.adapter = adapter;
            this.isLoadMore = isLoadMore;
            this.isRefresh = isRefresh;
        }

        @Override
        public void onSuccess(JSONObject jsonObject) throws JSONException {
            LogUtils.d("isRefresh=" + isRefresh + ",isLoadMore=" + isLoadMore);
            String s = jsonObject.toString();
            // Only a refresh rewrites the cache, so a first load that had no cache does not store
            // its reply, and load-more pages are never cached.
            if (isRefresh) {
                CacheUtils.setCache(context, CacheKey.NEW_GOODS_DATA, s);
            }
            HomeNewShops mMHomeNewShops = new Gson().fromJson(s, HomeNewShops.class);
            List<HomeNewShops.DataBean.DataListBean> dataList = mMHomeNewShops.getData().getDataList();

            // An empty page changes nothing on screen; only a load-more tells the user there is
            // nothing more.
            if (dataList == null || dataList.isEmpty()) {
                if (isLoadMore) {
                    ToastUtils.showToastAtBottom(context.getString(R.string.tips_pull_to_load_no_more));
                }
                return;
            }

            // Load-more appends to the existing rows, and a first page replaces them.
            if (isLoadMore) {
                adapter.addData(dataList);
            } else {
                adapter.setData(dataList);
            }
        }
    }

    /**
     * 根据Activity中View的id值执行操作
     */
    @Override
    public void onClick(View v) {
        // Receives clicks from the three "more" links that the section loaders registered with
        // this loader as listener.
        switch (v.getId()) {
            case R.id.home_buy_limit_more:
                goToBuyLimitGoodsList();
                break;
            case R.id.home_goods_hot_load_more:
                //热销商品-查看更多
                goToHotGoodsList();
                break;
            case R.id.home_goods_store_load_more:
                //推荐大牌门店-查看更多
                goToOfflineStoreList();
                break;
        }
    }

    /**
     * 处理RecyclerView展示商品类型
     * type=1,广告位模式
     * type=2,类目跳转模式
     * type=3,充值中心模式
     * type=4,销巴汽车模式
     * type=5,淘宝天猫模式
     * type=6,京东商城模式
     */
    @Override
    public void onItemClick(View view, int position) {
        // Type values are those set on each icon by the server or the built-in list; each case
        // starts its screen itself, and unknown types do nothing.
        HomeTenIconResponse response = homeTenIconAdapter.getItem(position);
        switch (response.getType()) {
            case 1:
                handleAdvLink(activity, response.getTitle(), response.getUrl(), "home_ten_icon");
                break;
            case 2:
                Bundle bundle = new Bundle();
                // cat_id arrives as a string and is parsed to int before being passed to tab index
                // 1.
                bundle.putInt("category_id", StringUtils.strToInt(response.getCat_id()));
                //切换到底部Fragment
                UIUtils.switchTabPager(activity, 1, bundle);
                break;
            case 3:
                // Recharge first asks for the server switch states: recharge "0" shows a
                // maintenance dialog, no login sends the user to log in, and otherwise the
                // recharge centre opens with fuel recharge disabled only when the oil switch is
                // "0".
                ServerConfig.checkSwitchState(activity, new ServerConfig.SwitchCallback() {
                    @Override
                    public void onSwitchReceived(ServerConfig.SwitchBean switchBean) {
                        if ("0".equals(switchBean.getRecharge())) {
                            ServerConfig.showMaintenanceDialog(activity);
                        } else if (!MyApplication.isLogin()) {
                            UIUtils.goToLogin(0);
                        } else {
                            //跳转充值中心
                            Intent intent = new Intent(activity, ChongzhiCenterActivity.class);
                            intent.putExtra("index", 0);
                            intent.putExtra("fuelRechargeEnable", !"0".equals(switchBean.getOil()));
                            intent.putExtra("fuelRechargeShowExplain", true);
                            activity.startActivity(intent);
                        }
                    }
                });
                break;
            case 4:
                // Only the switch-on path is handled here; what happens when the car switch is off
                // is left to the callback's default.
                ServerConfig.checkCarSwitchState(activity, new ServerConfig.SwitchSateCallback() {
                    @Override
                    public void onSwitchOn(Context context) {
                        goToCar();
                    }
                });
                break;
            case 5:
                //淘宝天猫开关
                ServerConfig.checkTaobaoSwitchState(activity, new ServerConfig.SwitchSateCallback() {
                    @Override
                    public void onSwitchOn(Context context) {
                        goToTaobao();
                    }

                    @Override
                    public void onSwitchOff(Context context) {
                        DialogUtils.showAlert(context, "维护通知", context.getString(R.string.tips_disable_taobao))
                                .bellIcon()
                                .hideCancel(true);
                    }
                });
                break;
            case 6:
                //京东商城开关
                ServerConfig.checkJDSwitchState(activity, new ServerConfig.SwitchSateCallback() {
                    @Override
                    public void onSwitchOn(Context context) {
                        //跳转京东
                        goToJingDong();
                    }

                    @Override
                    public void onSwitchOff(Context context) {
                        DialogUtils.showAlert(context, "维护通知", context.getString(R.string.tips_disable_jingdong))
                                .bellIcon()
                                .hideCancel(true);
                    }
                });
                break;
            case 7:
                ServerConfig.checkHotelSwitchState(activity, new ServerConfig.SwitchSateCallback() {
                    @Override
                    public void onSwitchOn(Context context) {
                        //跳转酒店
                        activity.startActivity(new Intent(activity, HotelMainActivity.class));
                    }

                    // This override only calls the default, so the hotel switch-off behaves as if
                    // it were not overridden.
                    @Override
                    public void onSwitchOff(Context context) {
                        super.onSwitchOff(context);
                    }
                });
                break;
            case 8:
                // The airfare entry is decided by the server reply each time the icon is tapped,
                // not by a stored setting.
                checkAirfarePlatform();
                break;
            case 9: {//积分商城
                // 积分商城,跳转到商品列表
                Intent intent = new Intent(activity, GoodsListActivity.class);
                intent.putExtra("from", "jifen");
                // The empty id and "jifen" from value are the only keys this points-mall list
                // receives here, plus its origin.
                intent.putExtra("id", "");
                intent.putExtra("origin", "home");
                activity.startActivity(intent);
                AnalyticsUtils.onEvent(activity, "points_mall");
                break;
            }
            case 10: {//进入超市模块
                Intent mIntent = new Intent(activity, SuperMarketHomeActivity.class);
                activity.startActivity(mIntent);
                break;
            }
            default:
                break;
        }
    }

    //进入汽车模块
    private void goToCar() {
        Intent intent = new Intent(activity, CarMainActivity.class);
        // Sets the "isShow" preference to true before the car module starts.
        PrefUtils.putBoolean(activity, "isShow", true);
        activity.startActivity(intent);
    }

    /**
     * 跳转淘宝天猫界面
     */
    private void goToTaobao() {
        // The same TradeMainActivity serves both trade entries; only the "type" extra tells it
        // which one to show.
        Intent intent = new Intent(activity, TradeMainActivity.class);
        intent.putExtra("type", "taobao");
        activity.startActivity(intent);
    }

    /**
     * 跳转京东界面
     */
    private void goToJingDong() {
        Intent intent = new Intent(activity, TradeMainActivity.class);
        intent.putExtra("type", "jindong");
        activity.startActivity(intent);
    }

    /**
     * 去机票模块
     */
    private void goToAirfare() {
        // Each value opens a JPMainActivity from a different package; values outside 1 to 3 start
        // nothing.
        switch (airModulePlatform) {
            case 1:
                activity.startActivity(new Intent(activity, JPMainActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, com.garbezo.xiaoba.life.module.airfare.dyfoo.JPMainActivity.class));
                break;
            case 3:
                activity.startActivity(new Intent(activity, com.garbezo.xiaoba.life.module.airfare.greenxin.JPMainActivity.class));
                break;
        }
    }

    /**
     * 检测机票平台开关
     */
    private void checkAirfarePlatform() {
        VolleyUtils.with(activity).postShowLoading("new_air/index/text-inquiry", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // A data value of 0 selects platform 1 and 1 selects platform 2; any other value
                // keeps the previous choice before the airfare screen opens.
                int platform = jsonObject.optInt("data");
                if (platform == 0) {
                    airModulePlatform = 1;
                } else if (platform == 1) {
                    airModulePlatform = 2;
                }
                goToAirfare();
            }

            @Override
            public void onFailure(JSONObject jsonObject) {
                // Code 1005 sends the user to log in; any other failure shows the maintenance
                // dialog and does not open airfare.
                if (jsonObject.optInt("code") == 1005) {
                    UIUtils.goToLogin(0);
                } else {
                    ServerConfig.showMaintenanceDialog(activity);
                }
            }

            @Override
            public void onJsonError(Throwable throwable) {
                goToAirfare();
            }
        });
    }

    /**
     * 秒抢商品列表
     */
    private void goToBuyLimitGoodsList() {
        Intent intent = new Intent(activity, BuyLimitGoodsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 热销商品列表
     */
    private void goToHotGoodsList() {
        Intent intent = new Intent(activity, GoodsListActivity.class);
        // The hot-goods list is a general goods list opened with a fixed keyword and an empty from
        // value.
        intent.putExtra("keyword", "xb-hot-goods");
        intent.putExtra("from", "");
        intent.putExtra("origin", "home");
        activity.startActivity(intent);
    }

    //线下门店列表
    private void goToOfflineStoreList() {
        Intent intent = new Intent(activity, OfflineStoreListActivity.class);
        // The flag is set to true on every launch from this loader.
        intent.putExtra("is_more_store", true);
        activity.startActivity(intent);
    }

}
