/*
 * Shows the "all orders" screen: five mall-order status shortcuts with count badges, and a
 * three-column grid of other order categories. Tapping a grid item routes by router URI either to
 * a native page or to the in-app browser with a URL. Badge counts come from OrderStatisticsApi,
 * fetched on every onResume and again when a MALL_ORDER CommonEvent arrives through EventManager;
 * the subscription lasts from onCreate to onDestroy. initView also fetches the medical order base
 * URL into the static Html5Url.THREE_MEDICAL, which the medical grid entry later reads.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.bean.OrderStatisticsBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IMedicalUserInfoService;
import com.garbezo.xiaoba.life.component.util.BrowserServiceUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.BaseUrlType;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.constant.Constants;
import com.garbezo.xiaoba.life.http.api.OrderStatisticsApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.OtherOrderAdapter;
import com.garbezo.xiaoba.life.mine.api.LogisticsInfoApi;
import com.garbezo.xiaoba.life.mine.api.MedicalOrderUrlApi;
import com.garbezo.xiaoba.life.mine.bean.OrderTypeBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 描述：  我的全部订单页
 */
public class AllOrderActivity extends AbstractTitleBarActivity implements EventListener<CommonEvent> {
    private TextView tv_wait_pay_number;//待付款
    private TextView tv_wait_delivery_number;//待发货
    private TextView tv_wait_received_number;//待收货
    private TextView tv_wait_evaluate_number;//待评价
    private TextView tv_after_sale_number;//售后
    private RecyclerView my_other_order_recyclerview;
    /**
     * Grid titles, in display order. initData indexes mOrderIdList and mOrderIcon by the same
     * position, so all three arrays must keep the same length (16 now) and order, or the loop
     * throws ArrayIndexOutOfBoundsException or pairs a title with the wrong route.
     */
    private String[] mOrderNameList = {"充值订单", "机票订单", "酒店订单", "汽车订单"
            , "油卡订单", "线下订单", "众筹订单", "打车订单","全网嗨购订单","本地生活订单"
            ,"生活缴费订单","美团优选订单","火车票订单","景点门票订单","医美订单","销巴药房订单"
    };//标题
    /**
     * The id is what onItemClick switches on, not the grid position. For example, position 12
     * (火车票订单) carries id 15 and opens the train page, while position 13 (景点门票订单) carries id 17.
     * Ids are not in order, so reordering titles requires moving the matching id and icon too.
     */
    private int[] mOrderIdList = {0, 3, 4, 5, 6, 7, 8, 9,11,12,13,14,15,17,16,18
    };//订单类型id
    private int[] mOrderIcon = {R.mipmap.mine_recharge_icon, R.mipmap.mine_airplane_icon, R.mipmap.mine_hotel_icon, R.mipmap.mine_car_icon
            , R.mipmap.mine_oilcard_icon, R.mipmap.mine_offline_shop_icon, R.mipmap.mine_invest_icon, R.mipmap.mine_take_taxi,
            R.mipmap.mine_three_mall_icon,R.mipmap.mine_local_life_icon,R.mipmap.mine_livingpayment_icon,
            R.mipmap.mine_meituan_optimization,R.mipmap.mine_train_ticket_icon,R.mipmap.mine_attractions_tickets_icon,
            R.mipmap.mine_medical_beauty_icon,R.mipmap.mine_medicine_icon};//icon
    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_all_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes to CommonEvent so onEvent can refresh the badges. The matching unsubscribe in
        // onDestroy keeps EventManager from holding this activity after it is gone.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("全部订单");
        my_other_order_recyclerview = (RecyclerView) findViewById(R.id.my_other_order_recyclerview);
        // Sets a 3-column grid layout; the adapter itself is attached later in initData, which
        // relies on this field already being found here.
        RecyclerViewHelper.getInstance().initGridLayout(this,my_other_order_recyclerview,3);

        tv_wait_pay_number = (TextView) findViewById(R.id.tv_wait_pay_number);
        tv_wait_delivery_number = (TextView) findViewById(R.id.tv_wait_delivery_number);
        tv_wait_received_number = (TextView) findViewById(R.id.tv_wait_received_number);
        tv_wait_evaluate_number = (TextView) findViewById(R.id.tv_wait_evaluate_number);
        tv_after_sale_number = (TextView) findViewById(R.id.tv_after_sale_number);
        // Fetched early so that Html5Url.THREE_MEDICAL is populated before the user can tap the
        // medical order entry. That entry builds its URL from this static value.
        getMedicalOrderUrl();
    }

    /**
     * Queries logistics for a fixed carrier code and tracking number, identifying the user by the
     * last four characters of the logged-in username.
     */
    void initWuLiuData(){
        String username = UserServiceUtils.obtainUserInfo().getUsername();
        Map<String, String> map = new HashMap<>();
        map.put("com", StringUtils.notNullStr("yuantong"));            //    快递公司
        map.put("nu", StringUtils.notNullStr("YT7454507814543"));   //   单号
        // 手机号后四位
        map.put("phone", username.substring(username.length() - 4, username.length()));

        final LogisticsInfoApi logisticsInfodApi = new LogisticsInfoApi(map);
        HttpUtils.doHttp(activity, logisticsInfodApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
    /**
     * 请求我的订单
     */
    private void httpData(boolean isShowProgress) {
        OrderStatisticsApi api = new OrderStatisticsApi();
        // Called with false from both onResume and onEvent, so these background refreshes show no
        // progress dialog.
        api.setShowProgress(isShowProgress);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Each getter feeds one badge: pending payment → 待付款, paid → 待发货, shipped → 待收货,
                // confirmed receipts → 待评价, refund applications → 售后.
                OrderStatisticsBean.DataBean data = bean.getDataAsBean(OrderStatisticsBean.DataBean.class);
                if (data != null) {
                    StringUtils.setBadgeNumber(activity, tv_wait_pay_number, data.getPending_payment());
                    StringUtils.setBadgeNumber(activity, tv_wait_delivery_number, data.getPaid());
                    StringUtils.setBadgeNumber(activity, tv_wait_received_number, data.getShipped());
                    StringUtils.setBadgeNumber(activity, tv_wait_evaluate_number, data.getConfirmed_receipts());
                    StringUtils.setBadgeNumber(activity, tv_after_sale_number, data.getRefund_apply_count());
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Requests the medical order base URL and stores it in the shared static
     * Html5Url.THREE_MEDICAL. Any later reader of that field, such as case 10 below, sees the
     * value from the most recent successful response.
     */
    private void getMedicalOrderUrl() { //医药订单链接
        MedicalOrderUrlApi orderUrlApi = new MedicalOrderUrlApi();
        // Enables response caching for this request, with 600 passed to setCookieNetWorkTime; both
        // settings are handled inside MedicalOrderUrlApi and HttpUtils.
        orderUrlApi.setCache(true);
        orderUrlApi.setCookieNetWorkTime(600);
        HttpUtils.doHttp(this, orderUrlApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                OrderStatisticsBean.DataBean data = bean.getDataAsBean(OrderStatisticsBean.DataBean.class);
                // Reads the "url" field from the response data JSON; on error the static field
                // keeps whatever value it already held.
                Html5Url.THREE_MEDICAL = JsonUtils.getJsonObject(bean.getData(),"url");
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the page becomes visible, so the badges update after returning from an
        // order sub-page.
        httpData(false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Registers the five status shortcuts plus the "all" link; clicks on them arrive in
        // onClick below.
        addClickListener(R.id.tv_mine_order_all,
                R.id.rl_wait_pay,
                R.id.rl_wait_send,
                R.id.rl_wait_received,
                R.id.rl_wait_evaluate,
                R.id.rl_after_sale);
    }

    @Override
    protected void initData() {
        // Declared final because the item click listener closes over it and looks up the clicked
        // position's id.
        final List<OrderTypeBean> mData = new ArrayList<OrderTypeBean>();
        for(int i = 0 ;i < mOrderNameList.length  ; i++){
            OrderTypeBean bean = new OrderTypeBean();
            bean.setId(mOrderIdList[i]);
            bean.setName(mOrderNameList[i]);
            bean.setOrder_res(mOrderIcon[i]);
            mData.add(bean);
        }

        OtherOrderAdapter adapter = new OtherOrderAdapter(this,mData);
        my_other_order_recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Dispatches on the order type id stored in the bean, not on the position i.
                switch (mData.get(i).getId()) {
                    case 0: //充值订单列表
                        Bundle bundle = new Bundle();
                        // Fills the {from} placeholder of the recharge order URL template with "1"
                        // before it is handed to the browser page.
                        String url = Html5Url.THREE_RECHARGE_ORDER_LIST.replace("{from}", "1");
                        bundle.putString("url", url);
                        bundle.putBoolean("show_title", false);
                        bundle.putBoolean("change_title", true);
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                        break;
                    case 1: //淘宝订单列表
                        UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://ol/taobao/order/list");
                        break;
                    case 2: //京东订单列表
                        UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://ol/jingdong/order/list");
                        break;
                    case 3: //机票订单列表
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("url", Html5Url.THREE_AIR_TICKET_LIST);
                        bundle1.putBoolean("show_title", false);
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle1);
                        break;
                    case 4: //酒店订单
                        Bundle bundleHotel = new Bundle();
                        bundleHotel.putString("url", BaseUrlType.getShareHotelUrl() + "hotel/myOrder");
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index",bundleHotel);
                        break;
                    case 5: //汽车订单
                        Bundle bundleCar = new Bundle();
                        bundleCar.putString("url", BaseUrlType.getCarUrl() + "key=1");
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index",bundleCar);
                        break;
                    case 6: //油卡订单
                        UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://recharge_center/oil/order/list");
                        break;
                    case 7: //线下订单
                        Bundle bundleO2o = new Bundle();
                        bundleO2o.putString("url", BaseUrlType.getO2OUrl() + "o2o/order");
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index",bundleO2o);
                        break;
                    case 8: //众筹订单
                        Bundle bundleZc = new Bundle();
                        bundleZc.putString("url", Html5Url.THREE_INVEST_ORDER);
                        bundleZc.putBoolean("show_title", false);
                        bundleZc.putBoolean("change_title", true);
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/invest/order/list", bundleZc);
                        break;
                    case 9: //打车订单
                        // Sets the global Constants.ISHOME flag before opening the taxi browser
                        // page. onDestroy resets it to false when this activity is destroyed.
                        Constants.ISHOME = true;
                        Bundle bundleTakingCar = new Bundle();
                        bundleTakingCar.putBoolean("change_title", false);
                        bundleTakingCar.putBoolean("show_title", false);
                        bundleTakingCar.putString("url", Html5Url.TAKINGCAR_ORDERLIST);
                        bundleTakingCar.putString("title_text", "个人订单");
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/taxi",bundleTakingCar);
                        break;
                    case 10://医药订单
                        // Fetches the medical user info first; the browser is opened only in the
                        // success callback, appending that info as the userinfo query parameter to
                        // the base URL stored by getMedicalOrderUrl.
                        BrowserServiceUtils.medicalUserInfo(activity, new IMedicalUserInfoService() {
                            @Override
                            public void onGetUserInfoSuccess(String info) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("show_title", true);
                                bundle.putString("title_text", "医药订单");
                                bundle.putBoolean("change_title", true);
                                bundle.putString("url", Html5Url.THREE_MEDICAL + "order/list?userinfo=" + info);
                                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                            }
                        });
                        break;
                    case 11://全网嗨购
                        Bundle ThreeMallbundle = new Bundle();
                        // Opens the mall order list at tab index 0 with hideDetail set.
                        ThreeMallbundle.putInt("index", 0);
                        ThreeMallbundle.putBoolean("hideDetail", true);
                        UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/order/list", ThreeMallbundle);
                    break;
                    case 12:
                        UIRouterUtils.openRouterUri(activity, "xblife://takeout/take_out/order/list");
                        break;
                    case 13:
                        Bundle lifePaybundle = new Bundle();
                        UIRouterUtils.openRouterUri(activity, "xblife://livingpayment/living/pay/order",lifePaybundle);
                        break;
                    case 14:
                        UIRouterUtils.openRouterUri(activity, "xblife://takeout/buy_vegetables/order/list");
                        break;
                    case 15:
                        Bundle trainbundle = new Bundle();
                        trainbundle.putString("from_where","all_order_page");
                        UIRouterUtils.openRouterUri(activity, "xblife://train/main",trainbundle);
                        break;
                    case 16:
                        Bundle medicalBeautybundle = new Bundle();
                        medicalBeautybundle.putString("url", BaseUrlType.getO2OUrl() + "medicalBeauty/orderList");
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index",medicalBeautybundle);
                        break;
                    case 17:
                        UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/order");
                        break;
                    case 18:
                        Bundle orderbundle = new Bundle();
                        orderbundle.putString("url", BaseUrlType.getO2OUrl() + "medicine/order");
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index",orderbundle);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle = null;
        int id = v.getId();
        // Each status shortcut opens the same mall order list with a different order_status_flag
        // string ("0" all through "4" 待评价), and these routes require login.
        if (id == R.id.tv_mine_order_all) { //全部订单
            bundle = new Bundle();
            bundle.putString("order_status_flag", "0");
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/mall/orderlist", bundle);
        } else if (id == R.id.rl_wait_pay) { //待付款
            bundle = new Bundle();
            bundle.putString("order_status_flag", "1");
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/mall/orderlist", bundle);
        } else if (id == R.id.rl_wait_send) { //待发货
            bundle = new Bundle();
            bundle.putString("order_status_flag", "2");
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/mall/orderlist", bundle);
        } else if (id == R.id.rl_wait_received) { //待收货
            bundle = new Bundle();
            bundle.putString("order_status_flag", "3");
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/mall/orderlist", bundle);
        } else if (id == R.id.rl_wait_evaluate) { //待评价
            bundle = new Bundle();
            bundle.putString("order_status_flag", "4");
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/mall/orderlist", bundle);
        } else if (id == R.id.rl_after_sale) { //售后
            // The after-sale list is opened without a bundle and through openRouterUri rather than
            // openRouterUriRequireLogin.
            UIRouterUtils.openRouterUri(activity, "xblife://mine/mall/aftersale_list");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the flag that the taxi order entry sets, then drops the EventManager subscription
        // made in onCreate.
        Constants.ISHOME = false;
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(CommonEvent event) {
        // 收到刷新事件时重新拉取订单统计
        if (event.getType() == EventType.MALL_ORDER) {
            httpData(false);
        }
    }

}
