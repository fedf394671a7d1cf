/*
 * Renders the home screen's group-buy ("pintuan") and flash-sale block and chooses which of its
 * three layouts to show. Setting the display config starts a chain of requests: the farmer-help
 * config is fetched first, and then, whether it succeeds or fails, the flash-sale goods are
 * fetched. That result, together with the config's display flag, picks the combined layout, the
 * group-buy-only layout, the flash-sale grid, or nothing. The group-buy layouts then load their
 * goods and a fixed avatar list, and a Handler rotates the avatars every three seconds while the
 * host forwards onResume and onPause. All network callbacks cast the context to BaseActivity, so
 * the view must be created with one.
 */
package com.garbezo.xiaoba.life.home.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.api.FarmerConfigDisplayApi;
import com.garbezo.xiaoba.life.component.api.PanicGoodsApi;
import com.garbezo.xiaoba.life.component.api.TuanGoodsApi;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.HomeActivityPinTuanAdapter;
import com.garbezo.xiaoba.life.home.bean.FarmerHelpBean;
import com.garbezo.xiaoba.life.home.bean.PanicGoodsBean;
import com.garbezo.xiaoba.life.home.bean.TuanDisplayConfig;
import com.garbezo.xiaoba.life.home.bean.TuanGoodsBean;
import com.garbezo.xiaoba.life.home.bean.TuanGoodsPortraitBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.avatarview.DiscussionAvatarView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every child view comes from home_include_pintuan_qianggou, which is inflated into this
 * LinearLayout. Each callback below shows or hides one of three containers: ll_pin_tuan_and_panic
 * for the combined layout, ll_pintuan_chart for group-buy only, and ll_panic_goods1 for the
 * flash-sale grid.
 */
public class TuanGoodsView extends LinearLayout {

    private Context mContext;

    private TextView tv_pintuan_subtitle;
    private TextView tv_panic_subtitle;
    private TextView tv_panic_subtitle1;
    private TextView tv_before_points_money1;
    private TextView tv_after_points_money1;

    private TextView tv_before_points_money2;
    private TextView tv_after_points_money2;
    private TextView tv_before_points_money3;
    private TextView tv_after_points_money3;
    private TextView tv_before_points_money4;
    private TextView tv_after_points_money4;
    private LinearLayout ll_panic_goods1;
    private LinearLayout ll_pin_tuan_and_panic;

    private LinearLayout ll_pintuan_goods4;
    private LinearLayout ll_pintuan_goods5;
    private LinearLayout ll_pintuan_goods6;
    private LinearLayout ll_pintuan_goods7;
    private LinearLayout ll_panic_goods2;

    private LinearLayout ll_pintuan_goods1;
    private LinearLayout ll_pintuan_goods2;
    private LinearLayout ll_pintuan_goods3;
    private ImageView iv_pintuan_advertis;
    private TextView tv_pintuan_origin_price1;
    private TextView tv_pintuan_origin_price2;
    private TextView tv_pintuan_origin_price3;
    private TextView tv_pintuan_price1;
    private TextView tv_pintuan_price2;
    private TextView tv_pintuan_price3;
    private ImageView iv_pintuan_image1;
    private ImageView iv_pintuan_image2;
    private ImageView iv_pintuan_image3;
    private ImageView iv_pintuan_image4;
    private ImageView iv_pintuan_image5;

    private ImageView iv_panic1;
    private ImageView iv_panic2;

    private LinearLayout ll_pintuan_chart;
    private LinearLayout ll_pintuan_chart1;

    private DiscussionAvatarView daview;
    /**
     * The three lists are built in the same order, so index i in each one refers to group-buy slot
     * i+1. Filling the slots works by index over these lists.
     */
    private List<ImageView> mImageGoodList = new ArrayList<>();
    private List<TextView> mTextViewGoodList1 = new ArrayList<>();
    private List<TextView> mTextViewGoodList2 = new ArrayList<>();
    private List<LinearLayout> mLinearLayoutGoodList = new ArrayList<>();
    private View view;
    /**
     * Written by getTuanGoodsData and read by the click handler when goods slots 1 to 5 are
     * tapped. It stays null until that request succeeds.
     */
    private TuanGoodsBean mTuanGoodsBean;
    /**
     * Set from the farmer-help response, and null when parsing yields nothing. Whether it is null
     * decides between the combined and the group-buy-only layout, and it supplies the goods ids
     * for taps on slots 6 and 7.
     */
    private FarmerHelpBean farmerHelpBean;
    private TuanGoodsPortraitBean mTuanGoodsPortraitBean;

    private ImageView tv_tuan_qianggou;
    private ImageView tv_tuan_qianggou1;
    /**
     * Holds the last flash-sale response. The click handler checks how many goods it has to decide
     * whether a tap on slot 6 or 7 opens the flash-sale page.
     */
    private PanicGoodsBean mPanicGoodsBean;
    private RecyclerView mRecyclerView;
    private HomeActivityPinTuanAdapter mAdapter;

    /**
     * The adapter is handed this list as its backing data. Later updates go through
     * mAdapter.setNewData, not through changes to this list.
     */
    private List<PanicGoodsBean.DataBean.GoodsBean> listTuanQiangGouGoods = new ArrayList<>();

    public TuanGoodsView(Context context) {
        this(context, null);
    }

    public TuanGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so every inflation path stores the context and binds the
     * views exactly once.
     */
    public TuanGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initialize(context);
    }

    /**
     * Binds every view, gives the eleven clickable containers their own myClickListener instances,
     * and builds the three parallel slot lists. Only slots 1 to 3 go into those lists, because
     * slots 4 to 7 are filled through their own fields.
     */
    private void initialize(Context context) {
        view = inflate(context, R.layout.home_include_pintuan_qianggou, this);
        tv_pintuan_subtitle = (TextView) view.findViewById(R.id.tv_pintuan_subtitle);
        tv_panic_subtitle = (TextView) view.findViewById(R.id.tv_panic_subtitle);
        tv_panic_subtitle1 = (TextView) view.findViewById(R.id.tv_panic_subtitle1);
        ll_pin_tuan_and_panic = view.findViewById(R.id.ll_pin_tuan_and_panic);

        tv_before_points_money1 = view.findViewById(R.id.tv_before_points_money1);
        tv_after_points_money1 = view.findViewById(R.id.tv_after_points_money1);

        tv_before_points_money2 = view.findViewById(R.id.tv_before_points_money2);
        tv_after_points_money2 = view.findViewById(R.id.tv_after_points_money2);

        tv_before_points_money3 = view.findViewById(R.id.tv_before_points_money3);
        tv_after_points_money3 = view.findViewById(R.id.tv_after_points_money3);
        tv_before_points_money4 = view.findViewById(R.id.tv_before_points_money4);
        tv_after_points_money4 = view.findViewById(R.id.tv_after_points_money4);
        ll_panic_goods1 = view.findViewById(R.id.ll_panic_goods1);

        ll_pintuan_chart = (LinearLayout) view.findViewById(R.id.ll_pintuan_chart);
        ll_pintuan_chart1 = (LinearLayout) view.findViewById(R.id.ll_pintuan_chart1);
        iv_panic1 = view.findViewById(R.id.iv_panic1);
        iv_panic2 = view.findViewById(R.id.iv_panic2);

        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        tv_tuan_qianggou = view.findViewById(R.id.tv_tuan_qianggou);
        tv_tuan_qianggou1 = view.findViewById(R.id.tv_tuan_qianggou1);
        // The flash-sale grid lays out four goods per row, with spacing from
        // SpaceItemDecoration(6, 0).
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(6, 0));
        mAdapter = new HomeActivityPinTuanAdapter(listTuanQiangGouGoods, mContext);
        mRecyclerView.setAdapter(mAdapter);

        ll_pintuan_goods1 = (LinearLayout) view.findViewById(R.id.ll_pintuan_goods1);
        ll_pintuan_goods2 = (LinearLayout) view.findViewById(R.id.ll_pintuan_goods2);
        ll_pintuan_goods3 = (LinearLayout) view.findViewById(R.id.ll_pintuan_goods3);
        ll_pintuan_goods4 = (LinearLayout) view.findViewById(R.id.ll_pintuan_goods4);
        ll_pintuan_goods5 = (LinearLayout) view.findViewById(R.id.ll_pintuan_goods5);
        ll_pintuan_goods6 = view.findViewById(R.id.ll_pintuan_goods6);
        ll_pintuan_goods7 = view.findViewById(R.id.ll_pintuan_goods7);
        ll_panic_goods2 = view.findViewById(R.id.ll_panic_goods2);
        ll_pintuan_chart.setOnClickListener(new myClickListener());
        ll_pintuan_chart1.setOnClickListener(new myClickListener());
        ll_panic_goods1.setOnClickListener(new myClickListener());
        ll_panic_goods2.setOnClickListener(new myClickListener());
        ll_pintuan_goods1.setOnClickListener(new myClickListener());
        ll_pintuan_goods2.setOnClickListener(new myClickListener());
        ll_pintuan_goods3.setOnClickListener(new myClickListener());
        ll_pintuan_goods4.setOnClickListener(new myClickListener());
        ll_pintuan_goods5.setOnClickListener(new myClickListener());
        ll_pintuan_goods6.setOnClickListener(new myClickListener());
        ll_pintuan_goods7.setOnClickListener(new myClickListener());

        // The order of these adds fixes the slot-to-index mapping: item 0 goes to
        // ll_pintuan_goods1, item 1 to goods2, and item 2 to goods3.
        mLinearLayoutGoodList.add(ll_pintuan_goods1);
        mLinearLayoutGoodList.add(ll_pintuan_goods2);
        mLinearLayoutGoodList.add(ll_pintuan_goods3);

        iv_pintuan_advertis = (ImageView) view.findViewById(R.id.iv_pintuan_advertis);
        iv_pintuan_image1 = (ImageView) view.findViewById(R.id.iv_pintuan_image1);
        iv_pintuan_image2 = (ImageView) view.findViewById(R.id.iv_pintuan_image2);
        iv_pintuan_image3 = (ImageView) view.findViewById(R.id.iv_pintuan_image3);
        iv_pintuan_image4 = (ImageView) view.findViewById(R.id.iv_pintuan_image4);
        iv_pintuan_image5 = (ImageView) view.findViewById(R.id.iv_pintuan_image5);

        mImageGoodList.add(iv_pintuan_image1);
        mImageGoodList.add(iv_pintuan_image2);
        mImageGoodList.add(iv_pintuan_image3);

        tv_pintuan_origin_price1 = (TextView) view.findViewById(R.id.tv_pintuan_origin_price1);
        tv_pintuan_origin_price2 = (TextView) view.findViewById(R.id.tv_pintuan_origin_price2);
        tv_pintuan_origin_price3 = (TextView) view.findViewById(R.id.tv_pintuan_origin_price3);
        mTextViewGoodList1.add(tv_pintuan_origin_price1);
        mTextViewGoodList1.add(tv_pintuan_origin_price2);
        mTextViewGoodList1.add(tv_pintuan_origin_price3);

        tv_pintuan_price1 = (TextView) view.findViewById(R.id.tv_pintuan_price1);
        tv_pintuan_price2 = (TextView) view.findViewById(R.id.tv_pintuan_price2);
        tv_pintuan_price3 = (TextView) view.findViewById(R.id.tv_pintuan_price3);

        mTextViewGoodList2.add(tv_pintuan_price1);
        mTextViewGoodList2.add(tv_pintuan_price2);
        mTextViewGoodList2.add(tv_pintuan_price3);
    }

    /**
     * Must be set before any request chain runs, because both flash-sale callbacks and
     * setPintuanData call getData() on it without a null check.
     */
    private TuanDisplayConfig mTuanDisplayConfig;

    /**
     * Entry point for the whole block. It stores the config first and then starts the farmer
     * request, and that request in turn triggers the flash-sale request, so the config is in place
     * by the time the branch logic reads it.
     */
    public void setTuanDisplayConfig(TuanDisplayConfig tuanDisplayConfig) {
        mTuanDisplayConfig = tuanDisplayConfig;
        getFarmerData();
    }

    /**
     * Requests the group-buy goods with key collage_entrance_display and writes the same list into
     * both layouts. Slots 1 to 3 each receive an image, a ¥-prefixed original price and a price,
     * and slots 4 and 5 receive the first two items through the split-price views.
     */
    public void getTuanGoodsData() {
        Map<String, Object> params = new HashMap<>();
        params.put("key", "collage_entrance_display");
        TuanGoodsApi api = new TuanGoodsApi(params);
        HttpUtils.doHttp(((BaseActivity) mContext), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                mTuanGoodsBean = JsonUtils.fromJson(commonBean.getJson(), TuanGoodsBean.class);
                // All three slots start hidden, so a slot with no matching item stays invisible.
                // For example, a two-item list leaves ll_pintuan_goods3 hidden.
                for (int i = 0; i < mLinearLayoutGoodList.size(); i++) {
                    mLinearLayoutGoodList.get(i).setVisibility(View.INVISIBLE);
                }
                // Walks the list by index into the three parallel slot lists, so item i fills
                // image, original price and price i. The original-price text also goes through
                // StringUtils.setTextLine.
                for (int i = 0; i < mTuanGoodsBean.getData().getList().size(); i++) {
                    NetImageUtils.loadRoundImage(mImageGoodList.get(i), mTuanGoodsBean
                            .getData().getList().get(i).getImage(), 4, R.mipmap.common_placeholder_default);
                    mTextViewGoodList1.get(i).setText("¥" + mTuanGoodsBean.getData().getList().get(i).getOrigin_price());
                    mTextViewGoodList2.get(i).setText(mTuanGoodsBean.getData().getList().get(i).getPrice());
                    StringUtils.setTextLine(mTextViewGoodList1.get(i));

                    if (mTuanGoodsBean.getData().getList().get(i) != null) {
                        mLinearLayoutGoodList.get(i).setVisibility(View.VISIBLE);
                    }
                }

                // Slots 4 and 5 are reset to invisible on every response, and only the size checks
                // below make them visible again.
                ll_pintuan_goods4.setVisibility(View.INVISIBLE);
                ll_pintuan_goods5.setVisibility(View.INVISIBLE);

                // With one item, only slot 4 is shown. With two or more, slot 5 gets item 1 as
                // well, and any further items are not shown in this layout.
                if (mTuanGoodsBean.getData().getList().size() >= 1) {
                    StringUtils.setDoubleValue(mTuanGoodsBean.getData().getList().get(0).getPrice(),
                            tv_before_points_money1, tv_after_points_money1, false);
                    if (mTuanGoodsBean.getData().getList().get(0) != null) {
                        ll_pintuan_goods4.setVisibility(View.VISIBLE);
                    }
                    GlideImageUtils.getInstance().showRadiusImage(mContext, iv_pintuan_image4,
                            mTuanGoodsBean.getData().getList().get(0).getImage(), 4);
                }

                if (mTuanGoodsBean.getData().getList().size() >= 2) {
                    StringUtils.setDoubleValue(mTuanGoodsBean.getData().getList().get(1).getPrice(),
                            tv_before_points_money2, tv_after_points_money2, false);
                    ll_pintuan_goods5.setVisibility(View.VISIBLE);
                    if (mTuanGoodsBean.getData().getList().get(0) != null) {
                        ll_pintuan_goods5.setVisibility(View.VISIBLE);
                    }
                    GlideImageUtils.getInstance().showRadiusImage(mContext, iv_pintuan_image5,
                            mTuanGoodsBean.getData().getList().get(1).getImage(), 4);
                }
            }

            // On failure nothing is changed, so the slots keep whatever a previous response
            // showed.
            @Override
            public void onError(ApiException e) {

            }
        });
    }


    // 获取助农配置，完成后（成功或失败）再加载抢购商品
    public void getFarmerData() {
        // The request is sent with an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();
        FarmerConfigDisplayApi farmerConfigDisplayApi = new FarmerConfigDisplayApi(map);
        farmerConfigDisplayApi.setCache(true);
        HttpUtils.doHttp(((BaseActivity) mContext), farmerConfigDisplayApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The response is parsed from getData(), while the other two requests parse
                // getJson(). The field is overwritten even when the result is null, which later
                // selects the group-buy-only layout.
                farmerHelpBean = JsonUtils.fromJson(commonBean.getData(), FarmerHelpBean.class);
                if (farmerHelpBean != null) {
                    // Only indices 0 and 1 are used: the first item fills slot 6 with iv_panic1
                    // and the money3 views, and the second fills slot 7 with iv_panic2 and the
                    // money4 views. Any further items are ignored.
                    for (int i = 0; i < farmerHelpBean.getList().size(); i++) {
                        if (i == 0) {
                            ll_pintuan_goods6.setVisibility(View.VISIBLE);
                            GlideImageUtils.getInstance().showRadiusImage(mContext, iv_panic1,
                                    farmerHelpBean.getList().get(i).getThumb(), 4);
                            StringUtils.setDoubleValue(farmerHelpBean.getList().get(i).getActivity_min_price(),
                                    tv_before_points_money3, tv_after_points_money3, false);


                        } else if (i == 1) {
                            ll_pintuan_goods7.setVisibility(View.VISIBLE);
                            GlideImageUtils.getInstance().showRadiusImage(mContext, iv_panic2,
                                    farmerHelpBean.getList().get(i).getThumb(), 4);
                            StringUtils.setDoubleValue(farmerHelpBean.getList().get(i).getActivity_min_price(),
                                    tv_before_points_money4, tv_after_points_money4, false);
                        }
                    }
                }
                getTuanQiangGouGoodsData();
            }

            @Override
            public void onError(ApiException e) {
                getTuanQiangGouGoodsData();
            }
        });
    }

    //获取助农抢购推荐商品接口
    public void getTuanQiangGouGoodsData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        PanicGoodsApi panicGoodsApi = new PanicGoodsApi(hashMap);
        panicGoodsApi.setCache(true);
        HttpUtils.doHttp(((BaseActivity) mContext), panicGoodsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The branches below are checked in order. With farmer data and display 1, the
                // combined layout is used. Without farmer data and with display 1, it is group-buy
                // only. Otherwise the flash-sale status alone decides: 1 shows the grid, and any
                // other value hides all three containers.
                mPanicGoodsBean = JsonUtils.fromJson(commonBean.getJson(), PanicGoodsBean.class);
                if (farmerHelpBean != null && mTuanDisplayConfig.getData().getDisplay() == 1) {
                    // The combined layout uses its own avatar view, daview1. It has to be assigned
                    // before setPintuanData, because getPortraitGoodsData calls initDatas on
                    // daview.
                    daview = (DiscussionAvatarView) view.findViewById(R.id.daview1);
                    ll_pin_tuan_and_panic.setVisibility(VISIBLE);
                    ll_panic_goods1.setVisibility(GONE);
                    ll_pintuan_chart.setVisibility(GONE);
                    if (mPanicGoodsBean.getData().getGoods().size() >= 1) {
                        // These are the same views the farmer step filled for slots 6 and 7. In
                        // this branch, flash-sale goods 1 and 2 replace the farmer thumbnails and
                        // prices there, and a click on such a slot opens the flash-sale page.
                        StringUtils.setDoubleValue(mPanicGoodsBean.getData().getGoods().get(0).getPrice(),
                                tv_before_points_money3, tv_after_points_money3, false);
                        GlideImageUtils.getInstance().showRadiusImage(mContext, iv_panic1,
                                mPanicGoodsBean.getData().getGoods().get(0).getImage(), 4);
                    }
                    if (mPanicGoodsBean.getData().getGoods().size() >= 2) {
                        StringUtils.setDoubleValue(mPanicGoodsBean.getData().getGoods().get(1).getPrice(),
                                tv_before_points_money4, tv_after_points_money4, false);
                        GlideImageUtils.getInstance().showRadiusImage(mContext, iv_panic2,
                                mPanicGoodsBean.getData().getGoods().get(1).getImage(), 4);
                    }

                    // Loads the group-buy subtitle, banner, goods and avatars into the combined
                    // layout after the flash-sale goods have been placed.
                    setPintuanData();
                    tv_panic_subtitle1.setText(mPanicGoodsBean.getData().getSubtitle());
                    tv_panic_subtitle.setText(mPanicGoodsBean.getData().getSubtitle());
                    if (!TextUtils.isEmpty(mPanicGoodsBean.getData().getTitle())) {
                        GlideImageUtils.getInstance().showImage(mContext, tv_tuan_qianggou, mPanicGoodsBean.getData().getTitle());
                    }
                } else if (farmerHelpBean == null && mTuanDisplayConfig.getData().getDisplay() == 1) {
                    // The flash-sale response is ignored here: with no farmer data, the display
                    // flag alone switches to the group-buy-only layout.
                    display_pintuan_all();
                } else if (mPanicGoodsBean.getData().getStatus() == 1) {
                    ll_pin_tuan_and_panic.setVisibility(GONE);
                    ll_panic_goods1.setVisibility(VISIBLE);
                    ll_pintuan_chart.setVisibility(GONE);
                    // Only this branch fills the four-column grid. setNewData receives the full
                    // goods list, so the grid shows every flash-sale item and not just two.
                    mAdapter.setNewData(mPanicGoodsBean.getData().getGoods());
                    tv_panic_subtitle.setText(mPanicGoodsBean.getData().getSubtitle());
                    if (!TextUtils.isEmpty(mPanicGoodsBean.getData().getTitle())) {
                        GlideImageUtils.getInstance().showImage(mContext, tv_tuan_qianggou1, mPanicGoodsBean.getData().getTitle());
                    }
                } else {
                    // With display not 1 and status not 1, the whole block is hidden.
                    ll_pin_tuan_and_panic.setVisibility(GONE);
                    ll_panic_goods1.setVisibility(GONE);
                    ll_pintuan_chart.setVisibility(GONE);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Handles a failed flash-sale request. It falls back to group-buy only when there
                // is no farmer data and display is 1. Otherwise it hides only ll_pintuan_chart,
                // and the other two containers keep their current visibility.
                if (farmerHelpBean == null && mTuanDisplayConfig.getData().getDisplay() == 1) {
                    display_pintuan_all();
                } else {
                    ll_pintuan_chart.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * Switches to the group-buy-only layout and then loads its content.
     */
    private void display_pintuan_all() {
        // This layout's avatar view is daview, not daview1. Assigning it first ensures the avatar
        // rotation targets the visible layout.
        daview = (DiscussionAvatarView) view.findViewById(R.id.daview);
        ll_pin_tuan_and_panic.setVisibility(GONE);
        ll_panic_goods1.setVisibility(GONE);
        ll_pintuan_chart.setVisibility(VISIBLE);
        setPintuanData();
    }

    /**
     * Shared by both group-buy layouts. It sets the subtitle and banner from the display config,
     * then starts the goods request and the avatar setup.
     */
    private void setPintuanData() {
        tv_pintuan_subtitle.setText(mTuanDisplayConfig.getData().getSubtitle());
        NetImageUtils.loadRoundImage(iv_pintuan_advertis, mTuanDisplayConfig.getData().getAdvertis(), 4, R.mipmap.common_placeholder_default);
        getTuanGoodsData();
        getPortraitGoodsData();
    }

    /**
     * The avatar list is built locally and is not requested. A copy goes to daview.initDatas,
     * while the bean keeps the list that the rotation Runnable indexes into. daview must already
     * be assigned by one of the layout branches.
     */
    public void getPortraitGoodsData() {
        mTuanGoodsPortraitBean = new TuanGoodsPortraitBean();
        mTuanGoodsPortraitBean.setData(Arrays.asList("https://images.example/pt%20%28101%29.jpeg", "https://images.example/pt%20%2812%29.jpeg", "https://images.example/pt%20%2869%29.jpeg", "https://images.example/pt%20%2897%29.jpeg", "https://images.example/pt%20%2898%29.jpeg", "https://images.example/pt%20%2867%29.jpeg", "https://images.example/pt%20%2818%29.jpeg", "https://images.example/pt%20%283%29.jpeg", "https://images.example/pt%20%28107%29.jpeg", "https://images.example/pt%20%2864%29.jpeg", "https://images.example/pt%20%2899%29.jpeg", "https://images.example/pt%20%28103%29.jpeg", "https://images.example/pt%20%2838%29.jpeg", "https://images.example/pt%20%286%29.jpeg", "https://images.example/pt%20%2813%29.jpeg", "https://images.example/pt%20%2827%29.jpeg", "https://images.example/pt%20%2876%29.jpeg", "https://images.example/pt%20%28102%29.jpeg", "https://images.example/pt%20%2829%29.jpeg", "https://images.example/pt%20%2836%29.jpeg", "https://images.example/pt%20%2810%29.jpeg", "https://images.example/pt%20%2883%29.jpeg", "https://images.example/pt%20%2893%29.jpeg", "https://images.example/pt%20%2837%29.jpeg"));
        ArrayList<String> strings = new ArrayList<>();
        strings.addAll(mTuanGoodsPortraitBean.getData());
        daview.initDatas(strings);

        // The fixed list has 24 entries, so this always schedules the first rotation, three
        // seconds out. Pending callbacks are cleared first, so repeated loads keep a single
        // rotation chain.
        if (mTuanGoodsPortraitBean.getData().size() > 3) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(runnable, 3000);
        }
    }


    /**
     * Restarts the rotation when the host resumes, after onPause removed it. If no avatar data or
     * view exists yet, the Runnable does nothing and does not reschedule.
     */
    public void onResume() {
        mHandler.postDelayed(runnable, 3000);
    }

    /**
     * Index of the last avatar handed to daview. It is not reset when the avatars reload, so a new
     * chain continues from where the previous one stopped.
     */
    private int addPosition = 2;
    /**
     * Created on the thread that builds the view, which for an inflated view is the main thread,
     * so the avatar updates run there.
     */
    private Handler mHandler = new Handler();
    // 每 3 秒轮播下一个头像
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Only reschedules while both the avatar data and daview exist, so the chain stops by
            // itself when either one is missing.
            if (mTuanGoodsPortraitBean != null && daview != null) {
                // The index is advanced before the read. The first run moves from 2 to 3 and shows
                // entry 3.
                addPosition += 1;
                // Wraps to the start when the index reaches the list size. With 24 entries, the
                // sequence runs 3, 4, …, 23 and then 0, 1, 2, 3, and so on.
                if (mTuanGoodsPortraitBean.getData().size() == addPosition) {
                    addPosition = 0;
                }
                daview.addData(mTuanGoodsPortraitBean.getData().get(addPosition));
                mHandler.postDelayed(this, 3000);
            }
        }
    };


    /**
     * Removes every pending callback on this Handler, which stops the rotation until onResume
     * posts it again.
     */
    public void onPause() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Clears pending posts so that no Runnable fires after the host is gone.
     */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }


    OnItemClickListener mOnItemClickListener;

    public void setOnDeleteItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    /**
     * Dispatches taps by view id. Group-buy slots open goods detail pages, and the banner and
     * farmer entry open routes that require a login. Slots 6 and 7 open the flash-sale page only
     * when flash-sale goods were written into them.
     */
    private class myClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Repeated fast taps are dropped here before any navigation starts.
            if (MyCommonUtils.isFastDoubleClick(v)) return;
            int id = v.getId();
            // The farmer-help entry opens the in-app browser at Html5Url.HELP_FARMER with the
            // title text 助农, and logged-out users are sent to login instead.
            if (id == R.id.ll_panic_goods2) {
                if (UserServiceUtils.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", Html5Url.HELP_FARMER);
                    bundle.putBoolean("change_title", true);
                    bundle.putBoolean("show_title", false);
                    bundle.putString("title_text", "助农");
                    UIRouterUtils.openRouterUri(((BaseActivity) mContext), "xblife://browser/index", bundle);
                } else {
                    MyRouterUtils.goToLogin(mContext, "");
                }
            } else if (id == R.id.ll_pintuan_chart || id == R.id.ll_pintuan_chart1) {
                if (UserServiceUtils.isLogin()) {
                    UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
                    // A logged-in user with no bound phone is sent to phone binding instead of the
                    // list when the username is empty or not numeric. Return stops the list from
                    // opening and the analytics event from being logged.
                    if (!UserServiceUtils.getBindPhone() && (TextUtils.isEmpty(userInfoBean.getUsername()) || !StringUtils.isNumber(userInfoBean.getUsername()))) {
                        MyRouterUtils.againBindPhone(((Activity) mContext), userInfoBean);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    UIRouterUtils.openRouterUri(((Activity) mContext), "xblife://pintuan/goods/list", bundle);
                    // 统计拼团广告位点击量
                    Map<String, Object> map = new HashMap<>();
                    map.put("Home_Collage", "TuanGoodsView");
                    MobclickAgent.onEventObject(getContext(), "Home_Collage", map);
                } else {
                    MyRouterUtils.goToLogin(mContext, "");
                }
            } else if (id == R.id.ll_pintuan_goods1 || id == R.id.ll_pintuan_goods4) {
                // Slots 1 and 4 both show item 0 of the group-buy list, so either one opens that
                // item's detail with type "5". The same pairing holds for slots 2 and 5.
                MyRouterUtils.openGoodsDetail(mContext, "5", mTuanGoodsBean.getData().getList().get(0).getGoods_id().toString());
            } else if (id == R.id.ll_pintuan_goods2 || id == R.id.ll_pintuan_goods5) {
                MyRouterUtils.openGoodsDetail(mContext, "5", mTuanGoodsBean.getData().getList().get(1).getGoods_id().toString());
            } else if (id == R.id.ll_pintuan_goods3) {
                MyRouterUtils.openGoodsDetail(mContext, "5", mTuanGoodsBean.getData().getList().get(2).getGoods_id().toString());
            } else if ((id == R.id.ll_pintuan_goods6 || id == R.id.ll_pintuan_goods7) && mPanicGoodsBean != null
                    && mPanicGoodsBean.getData().getGoods().size() > (id == R.id.ll_pintuan_goods6 ? 0 : 1)) {
                // The slot shows the flash-sale goods written over the farmer one: as in the
                // flash-sale grid, the tap opens the flash-sale page.
                Bundle bundle = new Bundle();
                // Opens the in-app browser at Html5Url.TUANQIANGGOU with the title bar hidden.
                bundle.putString("url", Html5Url.TUANQIANGGOU);
                bundle.putBoolean("show_title", false);
                bundle.putBoolean("change_title", false);
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://browser/index", bundle);
            } else if (id == R.id.ll_pintuan_goods6) {
                // Reached when no flash-sale goods were written into this slot, so the farmer item
                // shown there is opened. For example, with one flash-sale good, slot 6 opens the
                // flash-sale page, while slot 7 falls through here and opens farmer item 1.
                MyRouterUtils.openGoodsDetail(mContext, "5", farmerHelpBean.getList().get(0).getId().toString());
            } else if (id == R.id.ll_pintuan_goods7) {
                MyRouterUtils.openGoodsDetail(mContext, "5", farmerHelpBean.getList().get(1).getId().toString());
            }
        }
    }
}
