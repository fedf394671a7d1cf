/*
 * Fills a home-page block of group-buy, panic-buy and farmer-help goods from three network
 * requests that run one after another. setDLZDisplayConfig stores the display config and starts
 * getFarmerData; on success or on error that request calls getTuanQiangGouGoodsData. That call
 * picks one of three layouts from whether farmer data arrived and from the config's display flag,
 * and both display-1 layouts go through setPintuanData, which loads the goods list and starts the
 * portrait timer. The reply handlers keep the parsed beans in fields, and the click listener reads
 * those fields to open detail pages, so what a tap opens depends on which replies have arrived.
 * The host must be a BaseActivity and should forward onResume, onPause and onDestroy so the
 * Handler timer starts and stops.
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
import com.garbezo.xiaoba.life.component.api.GetGoodsListApi;
import com.garbezo.xiaoba.life.component.api.PanicGoodsApi;
import com.garbezo.xiaoba.life.component.bean.GoodsListBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.HomeActivityPinTuanAdapter;
import com.garbezo.xiaoba.life.home.bean.DLZDisplayConfig;
import com.garbezo.xiaoba.life.home.bean.FarmerHelpBean;
import com.garbezo.xiaoba.life.home.bean.PanicGoodsBean;
import com.garbezo.xiaoba.life.home.bean.TuanGoodsPortraitBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A LinearLayout whose children come from home_include_dlz_goods; the reply handlers switch
 * section visibility in code, so the XML sets only the state before the first reply.
 */
public class DLZGoodsView extends LinearLayout {
    private View view;
    private Context mContext;
    private TextView tv_pintuan_subtitle;
    private TextView tv_panic_subtitle;
    private TextView tv_panic_subtitle1;
    private ImageView iv_pintuan_advertis;
    private LinearLayout ll_pintuan_chart, ll_pintuan_chart1;
    private ImageView iv_pintuan_image1, iv_pintuan_image2, iv_pintuan_image3, iv_pintuan_image4,iv_pintuan_image5;
    /**
     * The image, original-price and price lists are filled in slot order 1 to 3, so index i of
     * each list belongs to the same goods entry; getDLZGoodsData fills at most the first two
     * indexes.
     */
    private List<ImageView> mImageGoodList = new ArrayList<ImageView>();
    private TextView tv_pintuan_origin_price1, tv_pintuan_origin_price2, tv_pintuan_origin_price3;
    private List<TextView> mTextViewGoodList1 = new ArrayList<TextView>();
    private TextView tv_pintuan_price1, tv_pintuan_price2, tv_pintuan_price3;
    private ImageView iv_panic1, iv_panic2;
    private List<TextView> mTextViewGoodList2 = new ArrayList<TextView>();
    private LinearLayout ll_pintuan_goods1, ll_pintuan_goods2, ll_pintuan_goods3,ll_pintuan_goods4,ll_pintuan_goods5,
            ll_pintuan_goods6,ll_pintuan_goods7;
    private List<LinearLayout> mLinearLayoutGoodList = new ArrayList<LinearLayout>();

    private TextView tv_before_points_money1, tv_after_points_money1,tv_before_points_money2, tv_after_points_money2,tv_before_points_money3, tv_after_points_money3,
    tv_before_points_money4, tv_after_points_money4;
    OnItemClickListener mOnItemClickListener;
    private DLZDisplayConfig mDLZDisplayConfig;
    private GoodsListBean mTuanGoodsBean;
    private RecyclerView mRecyclerView;
    private LinearLayout ll_pin_tuan_and_panic,ll_panic_goods1,ll_panic_goods2;
    private ImageView tv_tuan_qianggou,tv_tuan_qianggou1;
    private HomeActivityPinTuanAdapter mAdapter;
    /**
     * Backing list given to the grid adapter in initialize; later panic goods reach the grid
     * through mAdapter.setNewData.
     */
    private List<PanicGoodsBean.DataBean.GoodsBean> listTuanQiangGouGoods = new ArrayList<PanicGoodsBean.DataBean.GoodsBean>();
    private PanicGoodsBean mPanicGoodsBean;
    private TuanGoodsPortraitBean mTuanGoodsPortraitBean;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the view, normally the
     * UI thread, so the posted runnable runs there; removeCallbacksAndMessages(null) clears every
     * pending post on it.
     */
    private Handler mHandler = new Handler();
    /**
     * Portrait index moved by runnable: it starts at 2 and goes back to 0 when it reaches the size
     * of the portrait list.
     */
    private int addPosition = 2;
    /**
     * Stays null until getFarmerData parses a non-null reply; getTuanQiangGouGoodsData tests it to
     * choose the layout.
     */
    private FarmerHelpBean farmerHelpBean;

    /**
     * Delegates through the two-argument constructor to the three-argument one with a null
     * attribute set and style 0.
     */
    public DLZGoodsView(Context context) {
        this(context, null);
    }

    public DLZGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The Context is kept because the request and click code cast it to BaseActivity or Activity.
     */
    public DLZGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initialize(context);
    }

    private void initialize(Context context) {
        // Inflating with this as the root attaches the layout's views as children, so findViewById
        // on the returned view searches them.
        view = View.inflate(context, R.layout.home_include_dlz_goods, this);
        tv_pintuan_subtitle = (TextView) view.findViewById(R.id.tv_pintuan_subtitle);
        tv_panic_subtitle = (TextView) view.findViewById(R.id.tv_panic_subtitle);
        tv_panic_subtitle1 = (TextView) view.findViewById(R.id.tv_panic_subtitle1);
        ll_pin_tuan_and_panic = (LinearLayout) view.findViewById(R.id.ll_pin_tuan_and_panic);
        tv_before_points_money1 = (TextView) view.findViewById(R.id.tv_before_points_money1);
        tv_after_points_money1 = (TextView) view.findViewById(R.id.tv_after_points_money1);
        tv_before_points_money2 = (TextView) view.findViewById(R.id.tv_before_points_money2);
        tv_after_points_money2 = (TextView) view.findViewById(R.id.tv_after_points_money2);
        tv_before_points_money3 = (TextView) view.findViewById(R.id.tv_before_points_money3);
        tv_after_points_money3 = (TextView) view.findViewById(R.id.tv_after_points_money3);
        tv_before_points_money4 = (TextView) view.findViewById(R.id.tv_before_points_money4);
        tv_after_points_money4 = (TextView) view.findViewById(R.id.tv_after_points_money4);
        ll_panic_goods1 = (LinearLayout) view.findViewById(R.id.ll_panic_goods1);
        ll_pintuan_chart = (LinearLayout) view.findViewById(R.id.ll_pintuan_chart);
        ll_pintuan_chart1 = (LinearLayout) view.findViewById(R.id.ll_pintuan_chart1);
        iv_panic1 = (ImageView) view.findViewById(R.id.iv_panic1);
        iv_panic2 = (ImageView) view.findViewById(R.id.iv_panic2);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        tv_tuan_qianggou = (ImageView) view.findViewById(R.id.tv_tuan_qianggou);
        tv_tuan_qianggou1 = (ImageView) view.findViewById(R.id.tv_tuan_qianggou1);
        // A four-column grid that only the branch for a display value other than 1 in
        // getTuanQiangGouGoodsData fills.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(6,0));
        mAdapter = new HomeActivityPinTuanAdapter(listTuanQiangGouGoods, mContext);
        mRecyclerView.setAdapter(mAdapter);
        ll_pintuan_goods1 = (LinearLayout) view.findViewById(R.id.ll_pintuan_goods1);
        ll_pintuan_goods2 = (LinearLayout) view.findViewById(R.id.ll_pintuan_goods2);
        ll_pintuan_goods3 = (LinearLayout) view.findViewById(R.id.ll_pintuan_goods3);
        ll_pintuan_goods4 = (LinearLayout) view.findViewById(R.id.ll_pintuan_goods4);
        ll_pintuan_goods5 = (LinearLayout) view.findViewById(R.id.ll_pintuan_goods5);
        ll_pintuan_goods6 = (LinearLayout) view.findViewById(R.id.ll_pintuan_goods6);
        ll_pintuan_goods7 = (LinearLayout) view.findViewById(R.id.ll_pintuan_goods7);
        ll_panic_goods2 = (LinearLayout) view.findViewById(R.id.ll_panic_goods2);
        // Each clickable slot gets its own listener instance, but every instance dispatches on the
        // view id in onClick, so a new slot needs a registration here and a branch there.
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
        // Only slots 1 to 3 go into the lists that getDLZGoodsData loops over; it handles slots 4
        // and 5 by name.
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
     * Entry point of the request chain. The reply handlers read the config without a null check,
     * so it is stored before getFarmerData starts any request.
     */
    public void setDLZDisplayConfig(DLZDisplayConfig mDLZDisplayConfig){
        this.mDLZDisplayConfig = mDLZDisplayConfig;
        getFarmerData();
    }
    /**
     * Loads the group-buy goods list with storeisshow set to 1 and shows up to two entries in two
     * places: slots 1 to 3 through the index-matched lists, and slots 4 and 5 by name.
     */
    public void getDLZGoodsData(){
        Map<String, String> map = new HashMap<>();
        map.put("storeisshow", "1");
        GetGoodsListApi api = new GetGoodsListApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        api.setCookieNetWorkTime(600);
        api.setCache(true);
        // The cast means the view must sit in a BaseActivity; with any other Context it throws
        // ClassCastException before the request is sent.
        HttpUtils.doHttp((BaseActivity) mContext, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Kept in a field because the slot 1, 2, 4 and 5 click branches read entry ids
                // from it later.
                mTuanGoodsBean = JsonUtils.fromJson(bean.getJson(), GoodsListBean.class);
                // Hides all three list slots first, so a slot filled by an earlier and longer
                // reply does not stay visible.
                for (int i = 0; i < mLinearLayoutGoodList.size(); i++) {
                    mLinearLayoutGoodList.get(i).setVisibility(View.INVISIBLE);
                }
                // Limits the loop to two entries: a list of 5 gives size 2, a list of 1 gives size
                // 1, and an empty list gives 0, so the loop is skipped and every slot stays
                // hidden.
                int size = mTuanGoodsBean.getData().getList().size();
                if (mTuanGoodsBean.getData().getList().size() >= 2) {
                    size = 2;
                } else {
                    size = mTuanGoodsBean.getData().getList().size();
                }
                for (int i = 0; i < size; i++) {
                    // Slot i takes entry i's thumbnail as a rounded image, with the default
                    // placeholder shown until it loads.
                    NetImageUtils.loadRoundImage(mImageGoodList.get(i), mTuanGoodsBean.getData().getList().get(i).getThumb(), 4, R.mipmap.common_placeholder_default);
                    // Both price views show the same activity_min_price, and only the first one
                    // gets the ¥ prefix.
                    mTextViewGoodList1.get(i).setText("¥"+mTuanGoodsBean.getData().getList().get(i).getActivity_min_price());
                    mTextViewGoodList2.get(i).setText(mTuanGoodsBean.getData().getList().get(i).getActivity_min_price());
                    StringUtils.setTextLine(mTextViewGoodList1.get(i));
                    if (mTuanGoodsBean.getData().getList().get(i) == null) {
                        continue;
                    } else {
                        mLinearLayoutGoodList.get(i).setVisibility(View.VISIBLE);
                    }
                }

                // Slots 4 and 5 are reset to hidden and then shown only for the entries this reply
                // contains.
                ll_pintuan_goods4.setVisibility(View.INVISIBLE);
                ll_pintuan_goods5.setVisibility(View.INVISIBLE);

                // Slot 4 mirrors entry 0: its price goes to the first before/after text pair, and
                // its thumbnail is loaded with radius 4.
                if (mTuanGoodsBean.getData().getList().size() >= 1){
                    StringUtils.setDoubleValue(mTuanGoodsBean.getData().getList().get(0).getActivity_min_price(),tv_before_points_money1,tv_after_points_money1,false);
                    if (mTuanGoodsBean.getData().getList().get(0) != null){
                        ll_pintuan_goods4.setVisibility(View.VISIBLE);
                    }
                    GlideImageUtils.getInstance().showRadiusImage(mContext, iv_pintuan_image4,mTuanGoodsBean.getData().getList().get(0).getThumb(),4);
                }

                // Slot 5 mirrors entry 1 in the same way, using the second text pair and the fifth
                // image.
                if (mTuanGoodsBean.getData().getList().size() >= 2){
                    StringUtils.setDoubleValue(mTuanGoodsBean.getData().getList().get(1).getActivity_min_price(),tv_before_points_money2,tv_after_points_money2,false);
                    ll_pintuan_goods5.setVisibility(View.VISIBLE);
                    if (mTuanGoodsBean.getData().getList().get(0) != null){
                        ll_pintuan_goods5.setVisibility(View.VISIBLE);
                    }
                    GlideImageUtils.getInstance().showRadiusImage(mContext, iv_pintuan_image5,mTuanGoodsBean.getData().getList().get(1).getThumb(),4);
                }

            }

            // A failed request changes nothing, so the slots keep whatever the last successful
            // reply or the layout set.
            @Override
            public void onError(ApiException error) {

            }
        });
    }
    /**
     * First step of the chain. It parses getData(), not getJson(), into farmerHelpBean, fills
     * slots 6 and 7, and then calls getTuanQiangGouGoodsData after success and after error alike,
     * so the layout choice always runs.
     */
    public void getFarmerData(){
        HashMap<String ,Object> map = new HashMap<>();
        FarmerConfigDisplayApi api = new FarmerConfigDisplayApi(map);
        api.setCache(true);
        HttpUtils.doHttp((BaseActivity)mContext, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // If parsing yields null, slots 6 and 7 stay hidden and the next request takes the
                // branch for missing farmer data.
                farmerHelpBean = JsonUtils.fromJson(bean.getData(), FarmerHelpBean.class);
                // Both farmer slots are hidden before the loop, so a reply with one entry shows
                // only slot 6.
                ll_pintuan_goods6.setVisibility(View.INVISIBLE);
                ll_pintuan_goods7.setVisibility(View.INVISIBLE);
                if (farmerHelpBean != null){
                    // Only entries 0 and 1 are shown, in slots 6 and 7; any further entries are
                    // ignored. These slots are hidden first and made visible here per entry.
                    for (int i = 0; i < farmerHelpBean.getList().size(); i++) {
                        if (i == 0){
                            ll_pintuan_goods6.setVisibility(View.VISIBLE);
                            GlideImageUtils.getInstance().showRadiusImage(mContext, iv_panic1, farmerHelpBean.getList().get(i).getThumb(), 4);
                            StringUtils.setDoubleValue(farmerHelpBean.getList().get(i).getActivity_min_price(),tv_before_points_money3,tv_after_points_money3,false);
                        }else if (i == 1){
                            ll_pintuan_goods7.setVisibility(View.VISIBLE);
                            GlideImageUtils.getInstance().showRadiusImage(mContext, iv_panic2, farmerHelpBean.getList().get(i).getThumb(), 4);
                            StringUtils.setDoubleValue(farmerHelpBean.getList().get(i).getActivity_min_price(),tv_before_points_money4,tv_after_points_money4,false);
                        }
                    }
                }
                // Called after slots 6 and 7 are filled, so the panic-buy branch can overwrite
                // their prices and images.
                getTuanQiangGouGoodsData();
            }

            @Override
            public void onError(ApiException error) {
                // farmerHelpBean keeps any value from an earlier call here; on the first load it
                // is still null, which leads to the pin-tuan-only layout when the display flag is
                // 1.
                getTuanQiangGouGoodsData();
            }
        });
    }
    /**
     * Chooses among three layouts. When the display flag is 1, the combined section is shown if
     * farmer data exists, and only the pin-tuan chart is shown if it does not. For any other flag
     * value, the panic-buy grid is shown when status is 1, and every section is hidden otherwise.
     */
    public void getTuanQiangGouGoodsData() {
        HashMap<String, Object> map = new HashMap<>();
        PanicGoodsApi api = new PanicGoodsApi(map);
        api.setCache(true);
        HttpUtils.doHttp((BaseActivity) mContext, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                mPanicGoodsBean = JsonUtils.fromJson(bean.getJson(), PanicGoodsBean.class);
                // Example: farmer data parsed and a display value of 1 show the combined section
                // and hide the separate panic grid and pin-tuan chart.
                if (farmerHelpBean != null && mDLZDisplayConfig.getData().getDisplay() == 1){
                    ll_pin_tuan_and_panic.setVisibility(View.VISIBLE);
                    ll_panic_goods1.setVisibility(View.GONE);
                    ll_pintuan_chart.setVisibility(View.GONE);
                    // Panic goods 0 and 1 replace the farmer price and image in slots 6 and 7;
                    // with fewer panic goods, the remaining slot keeps its farmer values.
                    if (mPanicGoodsBean.getData().getGoods().size() >= 1){
                        StringUtils.setDoubleValue(mPanicGoodsBean.getData().getGoods().get(0).getPrice(),tv_before_points_money3,tv_after_points_money3,false);
                        GlideImageUtils.getInstance().showRadiusImage(mContext, iv_panic1, mPanicGoodsBean.getData().getGoods().get(0).getImage(), 4);
                    }
                    if (mPanicGoodsBean.getData().getGoods().size() >= 2){
                        StringUtils.setDoubleValue(mPanicGoodsBean.getData().getGoods().get(1).getPrice(),tv_before_points_money4,tv_after_points_money4,false);
                        GlideImageUtils.getInstance().showRadiusImage(mContext, iv_panic2, mPanicGoodsBean.getData().getGoods().get(1).getImage(), 4);
                    }
                    // Fills the pin-tuan header and starts the goods and portrait loads that fill
                    // slots 4 and 5 inside this combined section.
                    setPintuanData();
                    tv_panic_subtitle1.setText(mPanicGoodsBean.getData().getSubtitle());
                    tv_panic_subtitle.setText(mPanicGoodsBean.getData().getSubtitle());
                    // The title is treated as an image URL for the heading ImageView; an empty
                    // title leaves the heading as the layout set it.
                    if (!TextUtils.isEmpty(mPanicGoodsBean.getData().getTitle())){
                        GlideImageUtils.getInstance().showImage(mContext, tv_tuan_qianggou, mPanicGoodsBean.getData().getTitle());
                    }
                }else if (farmerHelpBean == null &&  mDLZDisplayConfig.getData().getDisplay() == 1){
                    display_pintuan_all();
                }else {
                    // Reached when the display flag is not 1; the farmer data does not matter
                    // here.
                    if (mPanicGoodsBean.getData().getStatus() == 1){
                        ll_pin_tuan_and_panic.setVisibility(View.GONE);
                        ll_panic_goods1.setVisibility(View.VISIBLE);
                        ll_pintuan_chart.setVisibility(View.GONE);
                        // The panic goods list goes straight to the grid adapter, which draws as
                        // many cells as the reply holds.
                        mAdapter.setNewData(mPanicGoodsBean.getData().getGoods());
                        tv_panic_subtitle.setText(mPanicGoodsBean.getData().getSubtitle());
                        if (!TextUtils.isEmpty(mPanicGoodsBean.getData().getTitle())){
                            GlideImageUtils.getInstance().showImage(mContext, tv_tuan_qianggou1, mPanicGoodsBean.getData().getTitle());
                        }
                    }else {
                        ll_pin_tuan_and_panic.setVisibility(View.GONE);
                        ll_panic_goods1.setVisibility(View.GONE);
                        ll_pintuan_chart.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                // Without panic data, the display-1 case with no farmer data still shows the
                // pin-tuan chart; every other case only hides the chart and leaves the other
                // sections unchanged.
                if(farmerHelpBean == null && mDLZDisplayConfig.getData().getDisplay() == 1){
                    display_pintuan_all();
                }else {
                    ll_pintuan_chart.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The pin-tuan-only layout: both other sections are hidden before the chart is filled.
     */
    private void display_pintuan_all() {
        ll_pin_tuan_and_panic.setVisibility(View.GONE);
        ll_panic_goods1.setVisibility(View.GONE);
        ll_pintuan_chart.setVisibility(View.VISIBLE);
        setPintuanData();
    }

    /**
     * Fills the pin-tuan header text and banner image from the config, then starts the goods
     * request and the portrait timer; both display-1 branches reach it.
     */
    private void setPintuanData() {
        tv_pintuan_subtitle.setText(mDLZDisplayConfig.getData().getSubtitle());
        NetImageUtils.loadRoundImage(iv_pintuan_advertis, mDLZDisplayConfig.getData().getAdvertis(), 4, R.mipmap.common_placeholder_default);
        getDLZGoodsData();
        getPortraitGoodsData();
    }

    /**
     * Builds a fixed list of 24 portrait image URLs and starts the 3-second timer only when the
     * list holds more than three.
     */
    public void getPortraitGoodsData() {
        // A new bean on each call replaces the one the runnable reads, so a timer that is already
        // running uses the new list.
        mTuanGoodsPortraitBean = new TuanGoodsPortraitBean();
        String pt1 = "https://images.store.example/pt%20%28101%29.jpeg";
        String pt2 = "https://images.store.example/pt%20%2812%29.jpeg";
        String pt3 = "https://images.store.example/pt%20%2869%29.jpeg";
        String pt4 = "https://images.store.example/pt%20%2897%29.jpeg";
        String pt5 = "https://images.store.example/pt%20%2898%29.jpeg";
        String pt6 = "https://images.store.example/pt%20%2867%29.jpeg";
        String pt7 = "https://images.store.example/pt%20%2818%29.jpeg";
        String pt8 = "https://images.store.example/pt%20%283%29.jpeg";
        String pt9 = "https://images.store.example/pt%20%28107%29.jpeg";
        String pt10 = "https://images.store.example/pt%20%2864%29.jpeg";
        String pt11 = "https://images.store.example/pt%20%2899%29.jpeg";
        String pt12 = "https://images.store.example/pt%20%28103%29.jpeg";
        String pt13 = "https://images.store.example/pt%20%2838%29.jpeg";
        String pt14 = "https://images.store.example/pt%20%286%29.jpeg";
        String pt15 = "https://images.store.example/pt%20%2813%29.jpeg";
        String pt16 = "https://images.store.example/pt%20%2827%29.jpeg";
        String pt17 = "https://images.store.example/pt%20%2876%29.jpeg";
        String pt18 = "https://images.store.example/pt%20%28102%29.jpeg";
        String pt19 = "https://images.store.example/pt%20%2829%29.jpeg";
        String pt20 = "https://images.store.example/pt%20%2836%29.jpeg";
        String pt21 = "https://images.store.example/pt%20%2810%29.jpeg";
        String pt22 = "https://images.store.example/pt%20%2883%29.jpeg";
        String pt23 = "https://images.store.example/pt%20%2893%29.jpeg";
        String pt24 = "https://images.store.example/pt%20%2837%29.jpeg";
        mTuanGoodsPortraitBean.setData(Arrays.asList(pt1, pt2, pt3, pt4, pt5, pt6, pt7, pt8, pt9, pt10, pt11, pt12,
                pt13, pt14, pt15, pt16, pt17, pt18, pt19, pt20, pt21, pt22, pt23, pt24));
        List<String> portrait = new ArrayList<>();
        portrait.addAll(mTuanGoodsPortraitBean.getData());
        if (mTuanGoodsPortraitBean.getData().size() > 3) {
            // Clearing pending posts first keeps repeated calls from running several timers at
            // once.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(runnable, 3000);
        }
    }

    // Advances the portrait index every 3 seconds, wrapping back to the start
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mTuanGoodsPortraitBean != null) {
                addPosition++;
                // Trace with 24 entries: the index starts at 2, ticks through 3 up to 23, then the
                // tick that makes it 24 resets it to 0, so it stays between 0 and 23.
                if (mTuanGoodsPortraitBean.getData().size() == addPosition) {
                    addPosition = 0;
                }
                // The runnable reposts itself, so the cycle keeps going until the host's onPause
                // or onDestroy removes the callbacks.
                mHandler.postDelayed(this, 3000);
            }
        }
    };

    /**
     * Restarts the cycle that onPause stopped; the host calls it.
     */
    public void onResume() {
        mHandler.postDelayed(runnable, 3000);
    }

    /**
     * Removing every callback stops the timer, because the runnable reschedules itself only while
     * it keeps running.
     */
    public void onPause() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Stores the listener in mOnItemClickListener.
     */
    public void setOnDeleteItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
    /**
     * Handles every registered slot by dispatching on the view id, and ignores a second tap that
     * comes too quickly.
     */
    private class myClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (MyCommonUtils.isFastDoubleClick(v)) {
                return;
            }
            int id = v.getId();
            // The two pin-tuan chart containers share the route to the group-buy list page, which
            // requires login.
            if (id == R.id.ll_pintuan_chart || id == R.id.ll_pintuan_chart1) {
                if (UserServiceUtils.isLogin()) {
                    UserInfoBean bean = UserServiceUtils.obtainUserInfo();
                    // Passes when the phone is bound, or when the username is non-empty and
                    // numeric. For example, an unbound user named abc fails and goes to the rebind
                    // flow, while an empty username fails the same way.
                    if (UserServiceUtils.getBindPhone() ||
                            (!(TextUtils.isEmpty(bean.getUsername())
                                    || !StringUtils.isNumber(bean.getUsername())))) {
                        Bundle bundle = new Bundle();
                        // Opens the list route with an empty bundle and logs an analytics event
                        // keyed Home_Collage.
                        UIRouterUtils.openRouterUri((Activity) mContext, "xblife://pintuan/goods/list", bundle);
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("Home_Collage", "TuanGoodsView");
                        MobclickAgent.onEventObject(getContext(), "Home_Collage", map);
                    } else {
                        // A logged-in user without a bound phone or numeric username is sent to
                        // the rebind flow with the current user info.
                        MyRouterUtils.againBindPhone((Activity) mContext, bean);
                    }
                } else {
                    MyRouterUtils.goToLogin(mContext, "");
                }
            } else if (id == R.id.ll_pintuan_goods1 || id == R.id.ll_pintuan_goods4) {
                // Slots 1 and 4 both display list entry 0, so both open its detail page; slots 2
                // and 5 do the same for entry 1.
                MyRouterUtils.openGoodsDetail(mContext, "5", mTuanGoodsBean.getData().getList().get(0).getId().toString());
            } else if (id == R.id.ll_pintuan_goods2 || id == R.id.ll_pintuan_goods5) {
                MyRouterUtils.openGoodsDetail(mContext, "5", mTuanGoodsBean.getData().getList().get(1).getId().toString());
            } else if (id == R.id.ll_pintuan_goods3) {
                MyRouterUtils.openGoodsDetail(mContext, "5", mTuanGoodsBean.getData().getList().get(2).getId().toString());
            } else if ((id == R.id.ll_pintuan_goods6 || id == R.id.ll_pintuan_goods7) && mPanicGoodsBean != null
                    && mPanicGoodsBean.getData().getGoods().size() > (id == R.id.ll_pintuan_goods6 ? 0 : 1)) {
                // The slot shows the panic-buy goods that getTuanQiangGouGoodsData wrote over the
                // farmer one: as in the panic grid, the tap opens the panic-buy page.
                Bundle bundle = new Bundle();
                // Opens the panic-buy web page in the browser route with its title hidden and
                // unchanged, the same target as the panic-buy grid.
                bundle.putString("url", Html5Url.TUANQIANGGOU);
                bundle.putBoolean("show_title", false);
                bundle.putBoolean("change_title", false);
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://browser/index", bundle);
            } else if (id == R.id.ll_pintuan_goods6) {
                // Otherwise slots 6 and 7 map to farmer-help entries 0 and 1, matching the order in
                // which getFarmerData filled them.
                MyRouterUtils.openGoodsDetail(mContext, "5", farmerHelpBean.getList().get(0).getId().toString());
            } else if (id == R.id.ll_pintuan_goods7) {
                MyRouterUtils.openGoodsDetail(mContext, "5", farmerHelpBean.getList().get(1).getId().toString());
            } else if (id == R.id.ll_panic_goods2) {
                // The help-farmer web page requires login; it opens with the title bar hidden and
                // a fixed title text passed in the bundle.
                if (UserServiceUtils.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", Html5Url.HELP_FARMER);
                    bundle.putBoolean("change_title", true);
                    bundle.putBoolean("show_title", false);
                    bundle.putString("title_text", "助农");
                    UIRouterUtils.openRouterUri((BaseActivity) mContext, "xblife://browser/index", bundle);
                } else {
                    MyRouterUtils.goToLogin(mContext, "");
                }
            }
        }
    }
}
