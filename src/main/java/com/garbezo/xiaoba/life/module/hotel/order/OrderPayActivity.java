/*
 * Payment confirmation screen for one hotel order. confirmOrder is the entry point: it fetches the
 * order info, then either refreshes an open pay screen or starts a new one that carries the order,
 * its id and a "from" tag. The screen shows the order summary, and each pay row asks for
 * confirmation before handing the id and a channel code to PayUtils. PayUtils is bound on every
 * resume and receives the activity results. When it reports back through onPayBack, the screen
 * opens HotelMainActivity and finishes. Pressing back after arriving from OrderAddActivity takes
 * the same path with a failed result.
 */
package com.garbezo.xiaoba.life.module.hotel.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.ApiRequestHelper;
import com.garbezo.xiaoba.life.module.hotel.HotelMainActivity;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.PayUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayActivity extends BaseActivity implements View.OnClickListener, PayUtils.OnBackListener {

    /**
     * The order this screen pays for, from the "id" extra, or set by confirmOrder when it is called
     * from this screen. The detail link and pay buttons read it.
     */
    private String payOrderId;

    /**
     * Order shown on screen. It is taken from the "data" extra in onCreate and replaced by
     * updateData. showInfo dereferences it, so it must be set before showInfo runs.
     */
    private OrderInfoBean data;
    private String from;//来源 add=新增

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_order_pay);
        // Views and listeners are set up before the extras are read, and showInfo then fills those
        // views.
        initViews();
        data = (OrderInfoBean) getIntent().getSerializableExtra("data");
        from = getIntent().getStringExtra("from");
        payOrderId = getIntent().getStringExtra("id");
        LogUtils.d("from=" + from);
        showInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers with PayUtils again on each resume, passing this screen as both host and back
        // listener, along with the success and failure texts. The "invest" argument is passed as
        // is.
        PayUtils.getInstance().onResume(this, this, "invest")
                .resultMessage("恭喜您，酒店订单支付成功！", "很抱歉，酒店订单支付失败！");
    }

    //----------------------------------------------------------------
    // 基础逻辑
    //----------------------------------------------------------------

    private void initViews() {
        ((TextView)findViewById(R.id.top_bar_title)).setText("确认支付");
        findViewById(R.id.hotel_order_pay_detail).setOnClickListener(this);

        View alipayView = findViewById(R.id.rl_pay_alipay);
        View wxpayView = findViewById(R.id.rl_pay_weixin);
        View upacpView = findViewById(R.id.rl_pay_upacp);
        alipayView.setOnClickListener(this);
        wxpayView.setOnClickListener(this);
        upacpView.setOnClickListener(this);
        // checkPayEnable receives all three pay rows and both dividers.
        ApiRequestHelper.checkPayEnable(alipayView, wxpayView, upacpView, findViewById(R.id.pay_divider), findViewById(R.id.pay_divider_2));
    }

    //----------------------------------------------------------------
    // 初始化数据
    //----------------------------------------------------------------

    private void showInfo() {
        TextView nameView = (TextView) findViewById(R.id.hotel_order_pay_name);
        nameView.setText(data.getHotelname());
        TextView ordersnView = (TextView) findViewById(R.id.hotel_order_pay_ordersn);
        ordersnView.setText(data.getOrderid());

        TextView dateStartView = (TextView) findViewById(R.id.hotel_order_pay_date_start);
        TextView dateEndView = (TextView) findViewById(R.id.hotel_order_pay_date_end);
        TextView dateTotalView = (TextView) findViewById(R.id.hotel_order_pay_date_total);
        // The dates are parsed and formatted the same way as in the order list, so the night count
        // matches the list row.
        long stampStart = DateTimeUtils.dateToStamp(data.getArrival_date(), "yyyy-MM-dd");
        long stampEnd = DateTimeUtils.dateToStamp(data.getDeparture_date(), "yyyy-MM-dd");
        dateStartView.setText(DateTimeUtils.stampToDate(stampStart, "MM月dd日"));
        dateEndView.setText(DateTimeUtils.stampToDate(stampEnd, "MM月dd日"));
        dateTotalView.setText(String.format("共%s晚", DateTimeUtils.stampDiffDay(stampStart, stampEnd)));

        TextView priceView = (TextView) findViewById(R.id.hotel_order_pay_price);
        priceView.setText(data.getRealprice());
    }

    /**
     * Requests the order info. Called from this screen, it refreshes in place with the id.
     * Called from anywhere else, it starts a new pay screen with the id as its "id" extra.
     */
    public static void confirmOrder(final Activity activity, final String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        VolleyUtils.with(activity).postShowLoading("hotel/order/order-info", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                // The response's "data" object is turned back into a string and parsed by Gson
                // into an OrderInfoBean.
                OrderInfoBean data = new Gson().fromJson(result.optJSONObject("data").toString(), OrderInfoBean.class);
                // When the caller is already a pay screen, the id and data are swapped in place,
                // so no second pay screen is stacked on top.
                if (activity instanceof OrderPayActivity) {
                    ((OrderPayActivity) activity).payOrderId = id;
                    ((OrderPayActivity) activity).updateData(data);
                } else {
                    Intent intent = new Intent(activity, OrderPayActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("id", id);
                    // The from tag records the caller: "add" for OrderAddActivity and "list" for
                    // anything else. Only "add" changes how the back button behaves.
                    if (activity instanceof OrderAddActivity) {
                        intent.putExtra("from", "add");
                    } else {
                        intent.putExtra("from", "list");
                    }
                    // NEW_TASK lets this start from any Activity the caller passes in.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }
        });

    }

    //----------------------------------------------------------------
    // 操作接口
    //----------------------------------------------------------------

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hotel_order_pay_detail:
                //订单明细
                Intent intent = new Intent(this, OrderDetailActivity.class);
                // The detail screen gets the current payOrderId, which confirmOrder may have
                // replaced after this screen was created.
                intent.putExtra("id", payOrderId);
                startActivity(intent);
                break;

            case R.id.rl_pay_weixin:
                // Each pay row shows the same confirmation dialog, and only onYes starts the
                // payment, with channel code "wx", "alipay" or "upacp".
                doPay(new DialogUtils.AlertCallback() {
                    @Override
                    public void onYes() {
                        PayUtils.getInstance().createHotelPayment(payOrderId, "wx");
                    }
                });
                break;
            case R.id.rl_pay_alipay:
                doPay(new DialogUtils.AlertCallback() {
                    @Override
                    public void onYes() {
                        PayUtils.getInstance().createHotelPayment(payOrderId, "alipay");
                    }
                });
                break;
            case R.id.rl_pay_upacp:
                doPay(new DialogUtils.AlertCallback() {
                    @Override
                    public void onYes() {
                        PayUtils.getInstance().createHotelPayment(payOrderId, "upacp");
                    }
                });
                break;

        }
    }

    private void doPay(DialogUtils.AlertCallback callback) {
        // Shows the pre-payment tip and relabels the dialog's OK button on the dialog that
        // showAlert returns.
        DialogUtils.showAlert(OrderPayActivity.this, getString(R.string.tips_hotel_pay_before), callback).setOkText("确认支付");
    }

    @Override
    public void onBackPressed() {
        // The constant comes first in equals, so a missing from extra just skips this branch.
        if ("add".equals(from)) {
            // onPayBack starts HotelMainActivity and calls finish, and the default back handling
            // still runs after it.
            onPayBack(this, false);
        }
        super.onBackPressed();
    }

    //----------------------------------------------------------------
    // 刷新数据界面
    //----------------------------------------------------------------

    private void updateData(OrderInfoBean data) {
        // Replaces the held order, then redraws every summary field from it.
        this.data = data;
        showInfo();
    }

    //----------------------------------------------------------------
    // 支付相关
    //----------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to PayUtils, which handles the return from the payment flow.
        PayUtils.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPayBack(Activity payActivity, boolean isPaySuccess) {
        UIUtils.switchTabPager(this, 0);
        Intent intent = new Intent(this, HotelMainActivity.class);
        // HotelMainActivity receives index 2 and whether the payment succeeded.
        intent.putExtra("index", 2);
        intent.putExtra("pay_is_success", isPaySuccess);
        startActivity(intent);
        // The pay screen closes after handing off, so back from the main screen does not return
        // here.
        finish();
    }
}
