/*
 * After a ticket payment, shows the amount paid and, when a scenic spot detail JSON saved in
 * SPUtils is present, a list of spots near it fetched from the search API. An empty, null or
 * failed result hides both the list and its header. The back key, the back arrow and the two
 * buttons post bus events chosen by the "from_where_flag" value in SPUtils, so the screens that
 * led here close or refresh. Then this screen finishes, and the check-order button also opens
 * order details for order_sn. The money and order_sn fields are injected from intent extras in
 * onCreateViewBefore.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SPUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsTicketsNearbyScenicSpotsAdapter;
import com.garbezo.xiaoba.life.attractionstickets.api.SearchForScenicSpotsInASpecificCityApi;
import com.garbezo.xiaoba.life.attractionstickets.beans.ScenicDetailBean;
import com.garbezo.xiaoba.life.attractionstickets.beans.SearchForScenicSpotsInASpecificCityBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsPaymentSucceededActivityBinding;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class AttractionsTicketsPaymentSucceededActivity extends BaseActivity {
    private AttractionsticketsPaymentSucceededActivityBinding mAttractionsticketsPaymentSucceededActivityBinding;
    private List<SearchForScenicSpotsInASpecificCityBean.DataBean> mData = new ArrayList<>();
    /**
     * Set by the generated injector from the "money" extra, which is why it is package-visible. It
     * is shown after the currency sign in initView.
     */
    String money;
    /**
     * Set from the "order_sn" extra and passed on when the check-order button opens order details.
     */
    String order_sn;
    /**
     * Raw JSON of the origin scenic spot, read from SPUtils. When it is empty, no nearby search
     * runs and the header is hidden.
     */
    private String scenicDetailBean;
    /**
     * Compared with three literal origin names to choose which events to post. Any other value,
     * including an empty one, posts none of the per-origin events.
     */
    private String fromWhere;
    private ScenicDetailBean mScenicDetailBean;

    @Override
    protected void onCreateViewBefore() {
        // Runs before the content view is built, so money and order_sn are filled before initView
        // reads them.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.attractionstickets_payment_succeeded_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        mAttractionsticketsPaymentSucceededActivityBinding = DataBindingUtil.setContentView(this, R.layout.attractionstickets_payment_succeeded_activity);
        // Both preferences are read before initView, which depends on them. TextUtils.isEmpty
        // there covers a missing key as well as an empty string.
        scenicDetailBean = SPUtils.getInstance().getString("scenicDetailBean");
        fromWhere = SPUtils.getInstance().getString("from_where_flag");
        initView();
        initListener();
    }

    private void initView() {
        mAttractionsticketsPaymentSucceededActivityBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mAttractionsticketsPaymentSucceededActivityBinding.titleBarLayout.tvTitle.setText("支付结果");
        mAttractionsticketsPaymentSucceededActivityBinding.tvActualPayment.setText("实付款：¥" + money);
        // Gives the recycler a vertical linear layout up front. The adapter is attached only once
        // the search returns results.
        RecyclerViewHelper.getInstance()
                .initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mAttractionsticketsPaymentSucceededActivityBinding.rcNearbyScenicSpots);
        if (!TextUtils.isEmpty(scenicDetailBean)) {
            // findNearbyScenicSpots reads the origin spot's coordinates and id through getData()
            // on this parsed bean.
            mScenicDetailBean = JsonUtils.fromJson(scenicDetailBean, ScenicDetailBean.class);
            findNearbyScenicSpots(mScenicDetailBean);
        } else {
            // With no origin spot, the header is hidden. The recycler stays empty because no
            // adapter is ever set.
            mAttractionsticketsPaymentSucceededActivityBinding.tvTitle.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        mAttractionsticketsPaymentSucceededActivityBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mAttractionsticketsPaymentSucceededActivityBinding.tvBackToHomePage.setOnClickListener(this);
        mAttractionsticketsPaymentSucceededActivityBinding.tvToCheckOrder.setOnClickListener(this);
    }

    /**
     * Builds the query from the origin spot: its longitude and latitude as strings, a fixed
     * distance of "10", and its id under the array-style key "scenic_ids[0]".
     */
    private void findNearbyScenicSpots(ScenicDetailBean scenicDetailBean) {
        Map<String, String> map = new HashMap<>();
        map.put("longitude", scenicDetailBean.getData().getLongitude() + "");
        map.put("latitude", scenicDetailBean.getData().getLatitude() + "");
        map.put("distance", "10");
        map.put("scenic_ids[0]", scenicDetailBean.getData().getScenic_id());
        SearchForScenicSpotsInASpecificCityApi api = new SearchForScenicSpotsInASpecificCityApi(map);
        // Shows a progress indicator, in the wrapped style, while the request runs.
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                SearchForScenicSpotsInASpecificCityBean mSearchForScenicSpotsInASpecificCityBean = JsonUtils
                        .fromJson(bean.getJson(), SearchForScenicSpotsInASpecificCityBean.class);
                // A reply that cannot be parsed or has no data list is treated like an empty
                // result: header and list are hidden.
                if (mSearchForScenicSpotsInASpecificCityBean == null || mSearchForScenicSpotsInASpecificCityBean.getData() == null) {
                    mAttractionsticketsPaymentSucceededActivityBinding.tvTitle.setVisibility(View.GONE);
                    mAttractionsticketsPaymentSucceededActivityBinding.rcNearbyScenicSpots.setVisibility(View.GONE);
                    return;
                }

                if (mSearchForScenicSpotsInASpecificCityBean.getData().size() > 0) {
                    // Results are appended to mData, the same list the adapter shows and the click
                    // listener indexes, so positions match the rows on screen.
                    mData.addAll(mSearchForScenicSpotsInASpecificCityBean.getData());
                    AttractionsTicketsNearbyScenicSpotsAdapter mAdapter = new AttractionsTicketsNearbyScenicSpotsAdapter(activity,
                            mData);
                    // The adapter gets the origin coordinates in the same string form used in the
                    // query, so it has the point the results are measured from.
                    mAdapter.setLongitudeAndLatitude(scenicDetailBean.getData().getLongitude() + "", scenicDetailBean.getData()
                            .getLatitude() + "");
                    mAdapter.setListener(new AttractionsTicketsNearbyScenicSpotsAdapter.onItemClickListener() {
                        @Override
                        public void onItemClick(int postion) {
                            // Caches the tapped spot's image in SPUtils, keyed by its scenic id,
                            // before opening the spot details route with that id in the bundle.
                            SPUtils.getInstance().put(mData.get(postion).getScenic_id(), mData.get(postion)
                                    .getImg());
                            Bundle bundle = new Bundle();
                            bundle.putString("scenic_id", mData.get(postion).getScenic_id());
                            UIRouterUtils.openRouterUri(activity,
                                    "xblife://attractionstickets/scenic/spot/details", bundle);
                        }
                    });
                    mAttractionsticketsPaymentSucceededActivityBinding.rcNearbyScenicSpots.setAdapter(mAdapter);
                } else {
                    // An empty result list hides the header and the recycler rather than showing
                    // an empty section.
                    mAttractionsticketsPaymentSucceededActivityBinding.tvTitle.setVisibility(View.GONE);
                    mAttractionsticketsPaymentSucceededActivityBinding.rcNearbyScenicSpots.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException error) {
                // A failed request is handled the same way as an empty result.
                mAttractionsticketsPaymentSucceededActivityBinding.tvTitle.setVisibility(View.GONE);
                mAttractionsticketsPaymentSucceededActivityBinding.rcNearbyScenicSpots.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Events are posted only on the first back press, not on key-repeat events from a held
        // key. The super call then handles back as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // Coming from the ticket details screen, that screen is told to close. Coming from
            // order details, it is told to refresh. Coming from the order list, nothing is posted.
            if (TextUtils.equals("Attractions_Tickets_Details_Activity", fromWhere)) {
                EventManager.getInstance()
                        .postEvent(new CommonEvent(EventType.ATTRACTIONS_TICKETS_CLOSE_TICKETS_DETAILS_ACTIVITY));
            } else if (TextUtils.equals("Attractions_Tickets_Order_List", fromWhere)) {
            } else if (TextUtils.equals("Attractions_Tickets_Order_Details_Activity", fromWhere)) {
                EventManager.getInstance()
                        .postEvent(new CommonEvent(EventType.ATTRACTIONS_TICKETS_REFRESH_ORDER_DETAILS_ACTIVITY));
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int i = v.getId();
        // Posts the same origin events as the back key, then finishes explicitly, since a click
        // does not pass through onKeyDown.
        if (i == R.id.iv_back) { //返回
            if (TextUtils.equals("Attractions_Tickets_Details_Activity", fromWhere)) {
                EventManager.getInstance()
                        .postEvent(new CommonEvent(EventType.ATTRACTIONS_TICKETS_CLOSE_TICKETS_DETAILS_ACTIVITY));
            } else if (TextUtils.equals("Attractions_Tickets_Order_List", fromWhere)) {
            } else if (TextUtils.equals("Attractions_Tickets_Order_Details_Activity", fromWhere)) {
                EventManager.getInstance()
                        .postEvent(new CommonEvent(EventType.ATTRACTIONS_TICKETS_REFRESH_ORDER_DETAILS_ACTIVITY));
            }
            finish();
        } else if (i == R.id.tv_back_to_home_page) { //返回首页
            if (TextUtils.equals("Attractions_Tickets_Details_Activity", fromWhere)) {
                EventManager.getInstance()
                        .postEvent(new CommonEvent(EventType.ATTRACTIONS_TICKETS_CLOSE_TICKETS_AND_SCENICSPOT_DETAILS_ACTIVITY));
            } else if (TextUtils.equals("Attractions_Tickets_Order_List", fromWhere)) {
                EventManager.getInstance()
                        .postEvent(new CommonEvent(EventType.ATTRACTIONS_TICKETS_CLOSE_TICKETS_ORDER_ACTIVITY));//关闭订单列表
            } else if (TextUtils.equals("Attractions_Tickets_Order_Details_Activity", fromWhere)) {
                EventManager.getInstance()
                        .postEvent(new CommonEvent(EventType.ATTRACTIONS_TICKETS_CLOSE_ORDER_DETAILS_ACTIVITY));
            }
            EventManager.getInstance()
                    .postEvent(new CommonEvent(EventType.ATTRACTIONS_TICKETS_CHECK_TAB_HOME));
            finish();
        } else if (i == R.id.tv_to_check_order) { //查看订单
            if (TextUtils.equals("Attractions_Tickets_Details_Activity", fromWhere)) {
                EventManager.getInstance()
                        .postEvent(new CommonEvent(EventType.ATTRACTIONS_TICKETS_CLOSE_TICKETS_AND_SCENICSPOT_DETAILS_ACTIVITY));
            } else if (TextUtils.equals("Attractions_Tickets_Order_List", fromWhere)) {
            } else if (TextUtils.equals("Attractions_Tickets_Order_Details_Activity", fromWhere)) {
                EventManager.getInstance()
                        .postEvent(new CommonEvent(EventType.ATTRACTIONS_TICKETS_CLOSE_ORDER_DETAILS_ACTIVITY));
            }
            // Finishes first, then opens order details with order_sn. If the extra was absent, the
            // bundle carries null for it.
            finish();
            Bundle mBundle = new Bundle();
            mBundle.putString("order_sn", order_sn);
            UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/order/details",
                    mBundle);
        }

    }
}
