/*
 * Shows the "my orders" hub: a count badge for each of five order groups, rows that open order
 * lists, and rows that open the shopping, car, flight, hotel and investment modules after a
 * feature switch check. onCreate binds the views, registers a local broadcast receiver, sets the
 * header text and requests member/index. The response fills the badges, and each
 * "action.UPDATE_ORDER_NUMBER" broadcast repeats that request. The flight row first asks the
 * server which flight platform is active, stores the answer in airModulePlatform and then opens
 * the matching screen. onDestroy unbinds the views and unregisters the receiver.
 */
package com.garbezo.xiaoba.life.activity.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.order.OrderListActivity;
import com.garbezo.xiaoba.life.activity.refund.AftermarketListActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.carmodule.carhome.activity.CarMainActivity;
import com.garbezo.xiaoba.life.common.ServerConfig;
import com.garbezo.xiaoba.life.fragment.MyOrderFragment;
import com.garbezo.xiaoba.life.module.airfare.qianmi.JPMainActivity;
import com.garbezo.xiaoba.life.module.chongzhi.activity.OilCardOrderListActivity;
import com.garbezo.xiaoba.life.module.hotel.HotelMainActivity;
import com.garbezo.xiaoba.life.module.invest.activity.InvestMainActivity;
import com.garbezo.xiaoba.life.module.trade.activity.TradeMainActivity;
import com.garbezo.xiaoba.life.response.UserIndexResponse;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单分类
 */
public class MyAllOrderActivity extends BaseActivity {

    @Bind(R.id.top_bar_back_hint)
    TextView topBarBackHint;
    @Bind(R.id.top_bar_title)
    TextView topBarTitle;
    // 我的订单
    @Bind(R.id.rl_my_order)
    RelativeLayout rlMyOrder;
    /**
     * Badges 1 to 5 show, in order, the all0, all1, all2, all3 and refund counts from handleJson;
     * each is hidden when its count is not above zero.
     */
    @Bind(R.id.text_number_1)
    TextView textNumber1;
    @Bind(R.id.text_number_2)
    TextView textNumber2;
    @Bind(R.id.text_number_3)
    TextView textNumber3;
    @Bind(R.id.text_number_4)
    TextView textNumber4;
    @Bind(R.id.text_number_5)
    TextView textNumber5;
    @Bind(R.id.rl_order_oilcard)
    RelativeLayout rlOrderOilcard;
    @Bind(R.id.rl_order_taobao)
    RelativeLayout rlOrderTaobao;
    @Bind(R.id.rl_order_jd)
    RelativeLayout rlOrderJd;
    @Bind(R.id.rl_order_car)
    RelativeLayout rlOrderCar;
    @Bind(R.id.rl_order_airfare)
    RelativeLayout rlOrderAirfare;
    @Bind(R.id.rl_order_hotel)
    RelativeLayout rlOrderHotel;
    @Bind(R.id.rl_order_invest)
    RelativeLayout rlOrderInvest;
    @Bind(R.id.rl_wait_pay)
    RelativeLayout rlWaitPay;
    @Bind(R.id.rl_wait_send)
    RelativeLayout rlWaitSend;
    @Bind(R.id.rl_wait_receive)
    RelativeLayout rlWaitReceive;
    @Bind(R.id.rl_wait_comment)
    RelativeLayout rlWaitComment;
    @Bind(R.id.rl_service)
    RelativeLayout rlService;

    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered.
     */
    private OrderNumberUpdateReceiver mReceiver;
    // 机票平台: 1 qianmi, 2 dyfoo, 3 greenxin
    private int airModulePlatform = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_all_order);
        // Order matters here: setContentView must come before ButterKnife.bind so the ids resolve,
        // and bind must come before setActivityTitle and httpData because both write to bound
        // views.
        ButterKnife.bind(this);

        mReceiver = new OrderNumberUpdateReceiver(this);
        //注册广播接收者
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("action.UPDATE_ORDER_NUMBER");
        // Registered with the app-local LocalBroadcastManager, so only broadcasts sent through
        // that manager with exactly this action string reach the receiver.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mReceiver, mFilter);

        setActivityTitle();
        httpData();
    }

    /**
     * Posts to member/index with a loading indicator. Only the success path is handled here, so
     * the badges change only when a response succeeds. The same call runs again on every update
     * broadcast.
     */
    private void httpData(){
        VolleyUtils.with(activity).postShowLoading("member/index",
                new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        handleJson(jsonObject.toString());
                    }
                });
    }

    /**
     * Turns the JSON object back into text so Gson can map it onto UserIndexResponse, then reads
     * data.order. Each count is parsed with StringUtils.strToInt and compared with zero, but the
     * badge shows the original string. Example: all0 = "3" makes textNumber1 visible with "3",
     * while "0" sets it to GONE so it takes no space.
     */
    private void handleJson(String jsonData){
        Gson gson = new Gson();
        UserIndexResponse userIndexResponse = gson.fromJson(jsonData, UserIndexResponse.class);
        UserIndexResponse.DataBean.OrderBean order = userIndexResponse.getData().getOrder();
        // A missing order block changes nothing, so all five badges keep their previous state
        // rather than being hidden.
        if(order!=null){
            if(StringUtils.strToInt(order.getAll0()) >0){
                textNumber1.setVisibility(View.VISIBLE);
                textNumber1.setText(order.getAll0());
            }else {
                textNumber1.setVisibility(View.GONE);
            }

            if(StringUtils.strToInt(order.getAll1())> 0){
                textNumber2.setVisibility(View.VISIBLE);
                textNumber2.setText(order.getAll1());
            }else {
                textNumber2.setVisibility(View.GONE);
            }

            if(StringUtils.strToInt(order.getAll2())>0 ){
                textNumber3.setVisibility(View.VISIBLE);
                textNumber3.setText(order.getAll2());
            }else {
                textNumber3.setVisibility(View.GONE);
            }

            if(StringUtils.strToInt(order.getAll3())>0 ){
                textNumber4.setVisibility(View.VISIBLE);
                textNumber4.setText(order.getAll3());
            }else {
                textNumber4.setVisibility(View.GONE);
            }

            // The fifth badge reads the refund count, not one of the allN fields.
            if(StringUtils.strToInt(order.getRefund()) >0 ){
                textNumber5.setVisibility(View.VISIBLE);
                textNumber5.setText(order.getRefund());
            }else {
                textNumber5.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Both strings are fixed and set once, right after binding.
     */
    private void setActivityTitle(){
        topBarBackHint.setText("我的");
        topBarTitle.setText("我的订单");
    }

    /**
     * Each of the thirteen ids listed is wired to this one method, which dispatches on the clicked
     * view's id. Order list entries start at once. The taobao, JD, car, hotel and invest entries
     * start only inside onSwitchOn of a ServerConfig switch check, so this method opens nothing
     * for them when the switch is off.
     */
    @OnClick({R.id.rl_my_order, R.id.rl_wait_pay, R.id.rl_wait_send
            , R.id.rl_wait_receive, R.id.rl_wait_comment, R.id.rl_service
            , R.id.rl_order_oilcard, R.id.rl_order_taobao, R.id.rl_order_jd
            , R.id.rl_order_car, R.id.rl_order_airfare, R.id.rl_order_hotel
            , R.id.rl_order_invest})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 我的订单
            case R.id.rl_my_order:
                // Unlike the status rows, this builds the Intent directly with only the orderType
                // extra and no status number, instead of going through launch.
                Intent mIntent = new Intent(activity, OrderListActivity.class);
                mIntent.putExtra("orderType", MyOrderFragment.ORDER_PERSON);
                activity.startActivity(mIntent);
                break;

            // 待付款
            case R.id.rl_wait_pay:
                // The second argument selects the status: 1 to pay, 2 to ship, 3 to receive, 4 to
                // review, one per status row. The empty last string is passed to launch unchanged.
                OrderListActivity.launch(activity, 1, MyOrderFragment.ORDER_PERSON,"");
                break;

            // 待发货
            case R.id.rl_wait_send:
                OrderListActivity.launch(activity, 2, MyOrderFragment.ORDER_PERSON,"");
                break;

            // 待收货
            case R.id.rl_wait_receive:
                OrderListActivity.launch(activity, 3, MyOrderFragment.ORDER_PERSON,"");
                break;

            // 待评价
            case R.id.rl_wait_comment:
                OrderListActivity.launch(activity, 4, MyOrderFragment.ORDER_PERSON,"");
                break;

            // 售后
            case R.id.rl_service:
                startActivity(new Intent(activity, AftermarketListActivity.class));
                break;

            // 加油卡
            case R.id.rl_order_oilcard:
                startActivity(new Intent(this, OilCardOrderListActivity.class));
                break;

            // 淘宝
            case R.id.rl_order_taobao:


                //  功能开关检测
                ServerConfig.checkTaobaoSwitchState(activity, new ServerConfig.SwitchSateCallback() {
                    // Only onSwitchOn is overridden. This launch differs from the JD one below
                    // only in the "type" extra, so TradeMainActivity gets the same "from" value
                    // for both.
                    @Override
                    public void onSwitchOn(Context context) {
                        Intent mIntent_taobao = new Intent(activity, TradeMainActivity.class);
                        mIntent_taobao.putExtra("from","allorder");
                        mIntent_taobao.putExtra("type","taobao");
                        startActivity(mIntent_taobao);
                    }
                });
                break;

            // 京东
            case R.id.rl_order_jd:
                //  功能开关检测
                ServerConfig.checkJDSwitchState(activity, new ServerConfig.SwitchSateCallback() {
                    @Override
                    public void onSwitchOn(Context context) {
                        Intent mIntent_jd = new Intent(activity, TradeMainActivity.class);
                        mIntent_jd.putExtra("from","allorder");
                        mIntent_jd.putExtra("type","jindong");
                        startActivity(mIntent_jd);
                    }
                });
                break;

            case R.id.rl_order_car:

                //  功能开关检测
                ServerConfig.checkCarSwitchState(activity, new ServerConfig.SwitchSateCallback() {
                    @Override
                    public void onSwitchOn(Context context) {
                        // The car screen opens only when the switch reports on, with the tagCar
                        // extra set to car_garage.
                        Intent mIntent_car = new Intent(activity, CarMainActivity.class);
                        mIntent_car.putExtra("tagCar","car_garage");
                        startActivity(mIntent_car);
                    }
                });
                break;

            case R.id.rl_order_airfare:
                // 机票
                checkAirfarePlatform();
                break;

            case R.id.rl_order_hotel:
                // 酒店
                //  功能开关检测
                ServerConfig.checkHotelSwitchState(activity, new ServerConfig.SwitchSateCallback() {
                    @Override
                    public void onSwitchOn(Context context) {
                        Intent mIntent_hotel = new Intent(activity, HotelMainActivity.class);
                        mIntent_hotel.putExtra("index",2);
                        startActivity(mIntent_hotel);
                    }

                    // Overrides onSwitchOff only to call the base behaviour, so an off switch is
                    // handled the same way as in the other entries.
                    @Override
                    public void onSwitchOff(Context context) {
                        super.onSwitchOff(context);
                    }
                });
                break;


            case R.id.rl_order_invest:
                //  功能开关检测
                ServerConfig.checkInvestmentSwitchState(activity, new ServerConfig.SwitchSateCallback() {
                    @Override
                    public void onSwitchOn(Context context) {
                        // Builds the Intent from the callback's context and adds
                        // FLAG_ACTIVITY_NEW_TASK, the same pattern goToAirfare uses; the other
                        // module entries build theirs from the activity without that flag.
                        Intent intent = new Intent(context, InvestMainActivity.class);
                        intent.putExtra("index", 1);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                break;

        }
    }

    /**
     * Asks the server for the active flight platform on every airfare tap instead of caching it,
     * so a server-side change takes effect on the next tap.
     */
    private void checkAirfarePlatform() {
        // 查询当前使用的机票平台
        VolleyUtils.with(activity).postShowLoading("new_air/index/text-inquiry",
                new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        // Maps the server code to the local platform number: data 0 gives 1 and
                        // data 1 gives 2. optInt reads a missing data field as 0, so that also
                        // gives 1. Any other value, such as 5, leaves airModulePlatform unchanged:
                        // 2 at first, or the previous answer.
                        int  platform = jsonObject.optInt("data");

                        if(platform == 0) {
                            airModulePlatform = 1;
                        }else if(platform == 1){
                            airModulePlatform = 2;
                        }
                        goToAirfare();
                    }

                    @Override
                    public void onFailure(JSONObject jsonObject) {
                        // Code 1005 sends the user to log in, and every other failure shows the
                        // maintenance dialog; neither path opens a flight screen.
                        if(jsonObject.optInt("code") == 1005) {
                            UIUtils.goToLogin(0);
                        }else{
                            ServerConfig.showMaintenanceDialog(activity);
                        }
                    }
                    @Override
                    public void onJsonError(Throwable throwable) {
                        // When the response cannot be parsed, the screen still opens, using
                        // whatever airModulePlatform already holds.
                        goToAirfare();
                    }

                });
    }

    /**
     * Picks one of three JPMainActivity classes from separate packages by airModulePlatform 1, 2
     * or 3. Each Intent carries index 2 and FLAG_ACTIVITY_NEW_TASK. Any other value matches no
     * case, and nothing opens.
     */
    private void goToAirfare() {
        switch (airModulePlatform) {
            case 1:
                Intent intent = new Intent(context, JPMainActivity.class);
                intent.putExtra("index", 2);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case 2:
                Intent intent2 = new Intent(context, com.garbezo.xiaoba.life.module.airfare.dyfoo.JPMainActivity.class);
                intent2.putExtra("index", 2);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(context, com.garbezo.xiaoba.life.module.airfare.greenxin.JPMainActivity.class);
                intent3.putExtra("index", 2);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent3);
                break;
        }

    }

    /**
     * Unregistering here pairs with the registration in onCreate. The null check skips it if
     * mReceiver was never assigned.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
    }

    /**
     * An inner, non-static class, so onReceive can call the activity's httpData directly. It
     * re-fetches all five counts instead of reading any change from the broadcast.
     */
    private class OrderNumberUpdateReceiver extends BroadcastReceiver {
        private Context mContext;

        private OrderNumberUpdateReceiver(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Checks the action again even though the filter admits only this one; a null action
            // is rejected before equals is called.
            if (null != action && action.equals("action.UPDATE_ORDER_NUMBER")) {
                httpData();
            }
        }
    }
}
