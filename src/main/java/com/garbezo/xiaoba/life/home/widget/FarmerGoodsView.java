/*
 * A LinearLayout widget that inflates a farmer-help section and fills three parts of it from three
 * separate requests: three fixed product slots from a display config, a four-column grid of
 * panic-buy goods, and an avatar strip that adds one portrait at a time on a timer. Each fetcher
 * casts the view's context to BaseActivity for HttpUtils.doHttp, so the view must be built with a
 * BaseActivity context. Parsed responses are kept in fields that later code reads: the config bean
 * by the slot click handler, and the portrait bean by the timed runnable. The host must forward
 * onResume, onPause and onDestroy so the shared Handler starts and stops the avatar cycle.
 */
package com.garbezo.xiaoba.life.home.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import com.garbezo.xiaoba.life.component.api.TuanGoodsPortraitApi;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.HomeActivityPinTuanAdapter;
import com.garbezo.xiaoba.life.home.bean.FarmerHelpBean;
import com.garbezo.xiaoba.life.home.bean.PanicGoodsBean;
import com.garbezo.xiaoba.life.home.bean.TuanGoodsPortraitBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.avatarview.DiscussionAvatarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FarmerGoodsView extends LinearLayout {
    /**
     * Built over listTuanQiangGouGoods in initialize; getTuanQiangGouGoodsData later swaps its
     * contents through setNewData.
     */
    private HomeActivityPinTuanAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private LinearLayout ll_pintuan_goods4;
    private LinearLayout ll_pintuan_chart, ll_pintuan_goods1, ll_pintuan_goods2, ll_pintuan_goods3;
    private ImageView iv_pintuan_image1, iv_pintuan_image2, iv_pintuan_image3;

    private DiscussionAvatarView daview;
    private View view;
    /**
     * These four lists are parallel: index 0, 1 and 2 hold the views of slots 1, 2 and 3, in the
     * order initialize adds them.
     */
    private List<ImageView> mImageGoodList = new ArrayList<>();
    private List<TextView> mTextViewGoodList1 = new ArrayList<>();
    private List<TextView> mTextViewGoodList2 = new ArrayList<>();
    private List<LinearLayout> mLinearLayoutGoodList = new ArrayList<>();
    private TextView tv_pintuan_origin_price1, tv_pintuan_origin_price2, tv_pintuan_origin_price3, tv_pintuan_price1, tv_pintuan_price2, tv_pintuan_price3;
    private TextView tv_panic_subtitle;
    private List<PanicGoodsBean.DataBean.GoodsBean> listTuanQiangGouGoods = new ArrayList<>();

    /**
     * Created with the constructing thread's looper. The avatar runnable and all three lifecycle
     * methods share it, so removeCallbacksAndMessages(null) stops everything queued on it.
     */
    private Handler mHandler = new Handler();
    private Context mContext;
    /**
     * Index of the last portrait the runnable added. Because it starts at 2, the first tick
     * increments it and adds index 3.
     */
    private int addPosition = 2;

    OnItemClickListener mOnItemClickListener;
    private TuanGoodsPortraitBean mTuanGoodsPortraitBean;
    /**
     * Stored by setFarmerDisplayConfig. The slot click handler reads entries 0 to 2 from it, so it
     * must be set before a slot is tapped.
     */
    private FarmerHelpBean mFarmerDisplayConfig;
    private PanicGoodsBean mPanicGoodsBean;

    public interface OnItemClickListener {
        void onItemClick();
    }


    public FarmerGoodsView(Context context) {
        this(context, null);
    }

    public FarmerGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * mContext is assigned before initialize because initialize uses it for the layout manager and
     * the adapter.
     */
    public FarmerGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initialize(context);
    }

    private void initialize(Context context) {
        // Passing this as the root attaches the inflated layout directly inside this LinearLayout,
        // so findViewById on the result finds the child views.
        view = View.inflate(context, R.layout.home_include_farmer_qianggou, this);
        tv_panic_subtitle = view.findViewById(R.id.tv_panic_subtitle);
        daview = view.findViewById(R.id.daview);

        ll_pintuan_chart = view.findViewById(R.id.ll_pintuan_chart);
        ll_pintuan_goods4 = view.findViewById(R.id.ll_pintuan_goods4);

        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(6, 0));
        mAdapter = new HomeActivityPinTuanAdapter(listTuanQiangGouGoods, mContext);
        mRecyclerView.setAdapter(mAdapter);

        ll_pintuan_goods1 = view.findViewById(R.id.ll_pintuan_goods1);
        ll_pintuan_goods2 = view.findViewById(R.id.ll_pintuan_goods2);
        ll_pintuan_goods3 = view.findViewById(R.id.ll_pintuan_goods3);

        // A single listener class handles all five views and branches on the clicked view's id.
        ll_pintuan_chart.setOnClickListener(new myClickListener());
        ll_pintuan_goods4.setOnClickListener(new myClickListener());
        ll_pintuan_goods1.setOnClickListener(new myClickListener());
        ll_pintuan_goods2.setOnClickListener(new myClickListener());
        ll_pintuan_goods3.setOnClickListener(new myClickListener());

        mLinearLayoutGoodList.add(ll_pintuan_goods1);
        mLinearLayoutGoodList.add(ll_pintuan_goods2);
        mLinearLayoutGoodList.add(ll_pintuan_goods3);

        iv_pintuan_image1 = view.findViewById(R.id.iv_pintuan_image1);
        iv_pintuan_image2 = view.findViewById(R.id.iv_pintuan_image2);
        iv_pintuan_image3 = view.findViewById(R.id.iv_pintuan_image3);

        mImageGoodList.add(iv_pintuan_image1);
        mImageGoodList.add(iv_pintuan_image2);
        mImageGoodList.add(iv_pintuan_image3);

        tv_pintuan_origin_price1 = view.findViewById(R.id.tv_pintuan_origin_price1);
        tv_pintuan_origin_price2 = view.findViewById(R.id.tv_pintuan_origin_price2);
        tv_pintuan_origin_price3 = view.findViewById(R.id.tv_pintuan_origin_price3);

        mTextViewGoodList1.add(tv_pintuan_origin_price1);
        mTextViewGoodList1.add(tv_pintuan_origin_price2);
        mTextViewGoodList1.add(tv_pintuan_origin_price3);

        tv_pintuan_price1 = view.findViewById(R.id.tv_pintuan_price1);
        tv_pintuan_price2 = view.findViewById(R.id.tv_pintuan_price2);
        tv_pintuan_price3 = view.findViewById(R.id.tv_pintuan_price3);

        mTextViewGoodList2.add(tv_pintuan_price1);
        mTextViewGoodList2.add(tv_pintuan_price2);
        mTextViewGoodList2.add(tv_pintuan_price3);
    }

    /**
     * Walks the config list but handles only indices 0 to 2. Each handled entry makes its slot
     * visible, loads its thumb with a radius of 4 and writes its activity minimum price into
     * mTextViewGoodList2 at the same index. For example, a list of two entries fills slots 1 and 2
     * and leaves slot 3's visibility as it was. Entries past index 2 are ignored.
     */
    public void setFarmerDisplayConfig(FarmerHelpBean mFarmerDisplayConfig) {
        this.mFarmerDisplayConfig = mFarmerDisplayConfig;
        for (int i = 0; i < mFarmerDisplayConfig.getList().size(); i++) {
            if (i == 0) {
                ll_pintuan_goods1.setVisibility(VISIBLE);
                GlideImageUtils.getInstance().showRadiusImage(mContext, iv_pintuan_image1, mFarmerDisplayConfig.getList().get(i).getThumb(), 4);
                mTextViewGoodList2.get(i).setText(mFarmerDisplayConfig.getList().get(i).getActivity_min_price());
            } else if (i == 1) {
                ll_pintuan_goods2.setVisibility(VISIBLE);
                GlideImageUtils.getInstance().showRadiusImage(mContext, iv_pintuan_image2, mFarmerDisplayConfig.getList().get(i).getThumb(), 4);
                mTextViewGoodList2.get(i).setText(mFarmerDisplayConfig.getList().get(i).getActivity_min_price());
            } else if (i == 2) {
                ll_pintuan_goods3.setVisibility(VISIBLE);
                GlideImageUtils.getInstance().showRadiusImage(mContext, iv_pintuan_image3, mFarmerDisplayConfig.getList().get(i).getThumb(), 4);
                mTextViewGoodList2.get(i).setText(mFarmerDisplayConfig.getList().get(i).getActivity_min_price());
            }
        }

    }


    /**
     * The response is passed to setFarmerDisplayConfig, which fills the slots and stores it for
     * the slot clicks.
     */
    public void getfarmerDisplayConfig() {
        HashMap<String, Object> map = new HashMap<>();
        FarmerConfigDisplayApi api = new FarmerConfigDisplayApi(map);
        api.setCache(true);
        // The cast throws if mContext is not a BaseActivity.
        HttpUtils.doHttp((BaseActivity) mContext, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Only the data part of the response is parsed here. The other two fetchers parse
                // the whole JSON and reach into it with getData().
                FarmerHelpBean farmerHelpBean = JsonUtils.fromJson(commonBean.getData(), FarmerHelpBean.class);
                setFarmerDisplayConfig(farmerHelpBean);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Loads the panic-buy goods. Both branches hide ll_pintuan_chart; the status only decides
     * whether the grid and the subtitle are updated, with a status of 1 updating both.
     */
    public void getTuanQiangGouGoodsData() {
        HashMap<String, Object> map = new HashMap<>();
        PanicGoodsApi api = new PanicGoodsApi(map);
        HttpUtils.doHttp((BaseActivity) mContext, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                mPanicGoodsBean = JsonUtils.fromJson(commonBean.getJson(), PanicGoodsBean.class);
                if (mPanicGoodsBean.getData().getStatus() == 1) {
                    ll_pintuan_chart.setVisibility(GONE);
                    mAdapter.setNewData(mPanicGoodsBean.getData().getGoods());
                    tv_panic_subtitle.setText(mPanicGoodsBean.getData().getSubtitle());
                } else {
                    ll_pintuan_chart.setVisibility(GONE);
                }

            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * daview is first assigned in initialize, so getPortraitGoodsData can dereference it on
     * success.
     */
    private void display_pintuan_all() {
        daview = view.findViewById(R.id.daview);
        // This is the only code that makes the chart row visible again after
        // getTuanQiangGouGoodsData hides it.
        ll_pintuan_chart.setVisibility(VISIBLE);
        setPintuanData();
    }

    public void getPortraitGoodsData() {
        HashMap<String, Object> map = new HashMap<>();
        TuanGoodsPortraitApi api = new TuanGoodsPortraitApi(map);
        HttpUtils.doHttp((BaseActivity) mContext, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                mTuanGoodsPortraitBean = JsonUtils.fromJson(commonBean.getJson(), TuanGoodsPortraitBean.class);
                // The cast works only if the parsed list is an ArrayList at runtime.
                daview.initDatas((ArrayList<String>) mTuanGoodsPortraitBean.getData());
                // Cycling starts only when there are more than three portraits. Pending callbacks
                // are cleared first so a repeated fetch does not leave two timer chains running.
                // With 4 portraits the ticks add indices 3, 0, 1, 2, 3 and so on.
                if (mTuanGoodsPortraitBean.getData().size() > 3) {
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.postDelayed(runnable, 3000);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    private void setPintuanData() {
    }

    // Cycles through the portrait list, adding one avatar every 3 seconds
    Runnable runnable = new Runnable() {
        public void run() {
            // onResume can post this before any portrait data has arrived. Returning without
            // reposting ends the chain until it is posted again.
            if (mTuanGoodsPortraitBean == null || daview == null) return;
            addPosition++;
            // The index is wrapped after the increment. With 5 portraits, addPosition goes 3, 4,
            // then 5 equals the size and resets to 0, so indices 3, 4, 0 are added.
            if (mTuanGoodsPortraitBean.getData().size() == addPosition) {
                addPosition = 0;
            }
            daview.addData(mTuanGoodsPortraitBean.getData().get(addPosition));
            // The runnable reposts itself every 3 seconds, so the chain keeps running until
            // removeCallbacksAndMessages clears the handler.
            mHandler.postDelayed(this, 3000);
        }
    };

    private class myClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Clicks that MyCommonUtils.isFastDoubleClick reports are dropped before any
            // navigation.
            if (MyCommonUtils.isFastDoubleClick(v)) return;
            int i = v.getId();
            // The chart row and the fourth goods view behave the same way. A logged-in user gets
            // the HELP_FARMER page in the router's browser with its own title text; anyone else is
            // sent to login.
            if (i == R.id.ll_pintuan_chart) {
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
            } else if (i == R.id.ll_pintuan_goods1) {
                // The slots map to fixed list indices 0, 1 and 2 of the stored config, passed as
                // ids to the goods detail route.
                MyRouterUtils.openGoodsDetail(mContext, "5", mFarmerDisplayConfig.getList().get(0).getId().toString());
            } else if (i == R.id.ll_pintuan_goods2) {
                MyRouterUtils.openGoodsDetail(mContext, "5", mFarmerDisplayConfig.getList().get(1).getId().toString());
            } else if (i == R.id.ll_pintuan_goods3) {
                MyRouterUtils.openGoodsDetail(mContext, "5", mFarmerDisplayConfig.getList().get(2).getId().toString());
            } else if (i == R.id.ll_pintuan_goods4) {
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

    public void onResume() {
        // Restarts the avatar cycle after onPause has cleared it. If no portraits are loaded yet,
        // the runnable's guard ends the chain at once.
        mHandler.postDelayed(runnable, 3000);
    }

    public void onPause() {
        // Clears every callback and message on the shared handler, which stops the avatar cycle.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void setOnDeleteItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }



}
