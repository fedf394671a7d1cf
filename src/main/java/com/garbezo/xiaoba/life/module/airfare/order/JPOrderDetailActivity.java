/*
 * Loads one air-ticket order by the id the caller passes, fills the detail screen with it and lets
 * the user act on the order. onCreate starts a single request. Its response is parsed into the
 * shared data field, and then showInfo builds every view from that field. showInfo also sets
 * isWaitPay from the order status, and the two action buttons read that flag. Depending on the
 * status and the flag, the buttons cancel, delete, pay or rebook. Cancel and delete report a
 * refresh flag back to the caller and close the screen; pay and rebook start other screens.
 */
package com.garbezo.xiaoba.life.module.airfare.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.dialog.MultiTextDialog;
import com.garbezo.xiaoba.life.module.airfare.qianmi.JPMainActivity;
import com.garbezo.xiaoba.life.module.airfare.util.JPTools;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情页面。
 */
public class JPOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the launching intent's "id" extra in onCreate; getStringExtra returns null when
     * the extra is missing, which replaces this "" default. It is sent as the "id" request
     * parameter for fetch, delete, one cancel branch and payment.
     */
    private String orderId = "";                                    // 订单ID
    /**
     * Only the status "0" branch of showInfo sets this true. Statuses that never touch it keep
     * false, so both buttons then take the delete and rebook paths.
     */
    private boolean isWaitPay = false;                              // 是否等待支付
    /**
     * Stays null until the order response is parsed. doCancel and goAgain dereference it without a
     * check. They are reached only through listeners that showInfo attaches after its own null
     * check.
     */
    private JPOrderInfoBean data;

    /**
     * 生命周期：页面创建。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before the layout is set, so the id is ready when fetchDataFromNetwork runs at
        // the end of onCreate.
        orderId = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_airfare_order_detail);

        TextView mTopBarTitle;
        mTopBarTitle = (TextView) findViewById(R.id.top_bar_title);
        mTopBarTitle.setText("订单详情");
        // The request is started only after setContentView, because the success path calls
        // showInfo, which looks up views in this layout.
        fetchDataFromNetwork();
    }

    /**
     * 从网络捞数据。
     */
    private void fetchDataFromNetwork() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", orderId);

        // Posts the order id and hands the parsed JSON response to the callback below.
        VolleyUtils.with(this).postShowLoading("new_air/order/order-info", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // Takes only the "data" object of the response, turns it back into text and lets
                // Gson map its fields onto JPOrderInfoBean.
                String jsonStr = jsonObject.optJSONObject("data").toString();
                data = new Gson().fromJson(jsonStr, JPOrderInfoBean.class);
                // Rendering happens right after parsing, so the screen is filled once per
                // successful response.
                showInfo();
            }
        });
    }

    /**
     * 初始化信息数据。
     */
    private void showInfo() {
        // A null result shows a failure toast and returns early, so no button listeners are
        // attached and the actions that read data cannot run.
        if (data == null) {
            ToastUtils.showToast("获取订单信息失败！");
            return;
        }

        ImageView iv_airfare_icon = (ImageView) findViewById(R.id.iv_airfare_icon);
        // The first two characters of the flight number choose the airline icon; a flight number
        // shorter than two characters makes substring throw.
        String flightNo = data.getFlightNo().substring(0, 2);
        NetImageUtils.loadAirFareMipmapIcon(iv_airfare_icon, flightNo);

        TextView cancelView = (TextView)findViewById(R.id.airfare_order_detail_cancel);
        TextView payView = (TextView)findViewById(R.id.airfare_order_detail_pay);

        // Listeners are attached only here, after data is known to be non-null; onClick relies on
        // this ordering.
        cancelView.setOnClickListener(this);
        payView.setOnClickListener(this);

        // 顶部状态显示。
        String status = data.getStatus();
        // A missing status is treated as "0", so the order shows as awaiting payment and gets the
        // cancel/pay buttons.
        if(status == null)
            status = "0";
        TextView moreHintView = (TextView) findViewById(R.id.top_bar_more_hint);
        // Maps each known status code to a label. A code not listed leaves the hint text as the
        // layout defines it.
        switch (status) {
            case "-1":
                moreHintView.setText("已取消");
                break;
            case "-2":
            case "-3":
                moreHintView.setText("已退签");
                break;
            case "0":
                moreHintView.setText("待支付");
                break;
            case "1":
                moreHintView.setText("支付成功");
                break;
            case "3":
                moreHintView.setText("出票中");
                break;
            case "2":
                moreHintView.setText("已出票");
                break;
            case "5":
                moreHintView.setText("退款申请中");
                break;
            case "6":
                moreHintView.setText("已退款");
                break;
            case "4":
                moreHintView.setText("出票失败");
                break;
            case "-4":
                moreHintView.setText("取消中");
                break;
        }

        // 控制按钮显示。
        switch (status) {
            // Status "-4" hides both buttons and leaves isWaitPay unchanged, so no action is
            // offered while that status holds.
            case "-4":
                cancelView.setVisibility(View.GONE);
                payView.setVisibility(View.GONE);
                break;
            // Finished or failed orders offer deletion and rebooking; isWaitPay false routes the
            // buttons to doDelete and goAgain.
            case "-1":
            case "-2":
            case "-3":
            case "4":
            case "6":
                cancelView.setVisibility(View.VISIBLE);
                cancelView.setText("删除订单");
                payView.setText("再次预订");
                isWaitPay = false;
                break;
            // Only the awaiting-payment status sets isWaitPay true, which turns the buttons into
            // cancel-with-confirmation and goPay.
            case "0":
                cancelView.setVisibility(View.VISIBLE);
                cancelView.setText("取消订单");
                payView.setText("立即支付");
                isWaitPay = true;
                break;
            // Cancel is hidden and the pay button rebooks; isWaitPay keeps its false default.
            case "1":
            case "5":
                cancelView.setVisibility(View.GONE);
                payView.setText("再次预订");
                break;
            case "2":
            {
                // Converts the flight date string to a millisecond timestamp using the
                // "yyyy-MM-dd" pattern, so the time of day is not part of it.
                long fly = DateTimeUtils.dateToStamp(data.getDate(), "yyyy-MM-dd");  // 起飞日期
                boolean crossDate = JPTools.isCrossDate(data.getDepTime(), data.getArriTime());  // 是否跨天
                // 86400000 is 24 × 60 × 60 × 1000, one day in milliseconds. An overnight flight
                // gets a window of 172800000 ms (two days) after the flight date; any other flight
                // gets 86400000 ms.
                long time = crossDate ? 86400000L * 2 : 86400000L;         // 跨天加两天，否则加一天
                // While now is still inside that window, the delete button stays hidden. Example:
                // an overnight flight whose date parses to T can first be deleted once the clock
                // passes T + 172800000.
                if (fly + time > System.currentTimeMillis()) {
                    // 未过期限，隐藏按钮
                    cancelView.setVisibility(View.GONE);
                } else {
                    // 已过期限，显示删除按钮
                    cancelView.setVisibility(View.VISIBLE);
                    cancelView.setText("删除订单");
                    isWaitPay = false;
                }
                payView.setText("再次预订");
                break;
            }
            case "3":
                cancelView.setVisibility(View.GONE);
                payView.setText("再次预订");
                break;
        }

        // 出发日期。
        TextView tv_from_time = (TextView) findViewById(R.id.tv_from_time);
        tv_from_time.setText(JPTools.formatDate(data.getDate(), true));

        // 出发城市/机场
        TextView depDateView = (TextView)findViewById(R.id.airfare_order_detail_dep_date);
        depDateView.setText(data.getForm_floor());

        // 抵达城市/机场
        TextView arriDateView = (TextView)findViewById(R.id.airfare_order_detail_arri_date);
        arriDateView.setText(data.getArriveCityName());

        // 出发时间
        TextView depTimeView = (TextView)findViewById(R.id.airfare_order_detail_dep_time);
        depTimeView.setText(data.getDepTime());

        // 到达时间
        TextView arriTimeView = (TextView)findViewById(R.id.airfare_order_detail_arri_time);
        String arriTime = data.getArriTime();
        // An empty or null arrival time is shown as "未知" instead of a blank field.
        arriTimeView.setText(TextUtils.isEmpty(arriTime)?"未知":arriTime);

        // 航班号及仓位
        TextView nameView = (TextView)findViewById(R.id.airfare_order_detail_name);
        // Joins company name and flight number with no gap, then two spaces and the seat name,
        // e.g. "X航空AB1234  经济舱".
        nameView.setText(String.format("%s%s  %s", data.getCompanyName(), data.getFlightNo(), data.getSeatName()));

        TextView totalTimeView = (TextView)findViewById(R.id.airfare_order_detail_total_time);
        TextView fromFloorView = (TextView)findViewById(R.id.airfare_order_detail_from_floor);
        TextView toFloorView = (TextView)findViewById(R.id.airfare_order_detail_to_floor);

        // The airType code decides how duration and terminals are derived. Types "1" and "3"
        // compute the duration from the departure and arrival times, and type "2" formats a
        // duration sent by the server. Only type "2" passes terminal names, and type "3" passes an
        // empty terminal. Any other code leaves these three views as the layout defines them.
        if ("1".equals(data.getAirType())) {
            // 向钱，计算是否跨天。
            // 飞行总时间(航程时间)
            totalTimeView.setText(JPTools.calculateTotalTime(data.getDepTime(), data.getArriTime()));

            // 出发楼，到达楼
            fromFloorView.setText(data.getForm_floor());
            toFloorView.setText(data.getTo_floor());
        } else if ("2".equals(data.getAirType())) {
            // 大易博，获取飞行时长
            // 飞行总时间(航程时间)
            totalTimeView.setText(JPTools.formatDuration(data.getDuration()));

            // 出发楼，到达楼
            fromFloorView.setText(JPTools.formatAirport(data.getDepartCityName(), data.getDepartAirportName(), data.getDepartAirportTerminal()));
            toFloorView.setText(JPTools.formatAirport(data.getArriveCityName(), data.getArriveAirportName(), data.getArriveAirportTerminal()));
        } else if ("3".equals(data.getAirType())) {
            // 格林鑫，计算是否跨天。
            // 飞行总时间(航程时间)
            totalTimeView.setText(JPTools.calculateTotalTime(data.getDepTime(), data.getArriTime()));

            // 出发楼，到达楼
            fromFloorView.setText(JPTools.formatAirport(data.getDepartCityName(), data.getDepartAirportName(), ""));
            toFloorView.setText(JPTools.formatAirport(data.getArriveCityName(), data.getArriveAirportName(), ""));
        }

        // 联系人
        TextView contactView = (TextView)findViewById(R.id.tv_contracts_message);
        contactView.setText(data.getUsername());

        // 手机号
        TextView airfare_order_detail_contact = (TextView) findViewById(R.id.airfare_order_detail_contact);
        // The mobile number goes through StringUtils.hideMobileNumber before being shown.
        airfare_order_detail_contact.setText(StringUtils.hideMobileNumber(data.getMobile()));

        // 乘机人。
        TextView peoplesView = (TextView)findViewById(R.id.airfare_order_detail_peoples);
        // Cleared first because the loop below only appends.
        peoplesView.setText("");
        List<JPOrderInfoBean.NameBean> nameBeanList = data.getName();
        // Counts passengers so the newline can be skipped after the last one.
        int i = 0;
        for (JPOrderInfoBean.NameBean nameBean : nameBeanList) {
            peoplesView.append(nameBean.getName());
            // Person type "2" is labelled as a child; every other value, including null, is
            // labelled adult.
            peoplesView.append("2".equals(nameBean.getPersonType()) ? "(儿童)" : "(成人)");
            // Status "6" and "10" add a highlighted refund tag; the 0 and 5 passed to
            // getHighLightText match the five characters of each tag.
            if ("6".equals(nameBean.getStatus())) {
                peoplesView.append(StringUtils.getHighLightText("(退签中)", 0xFF999999, 0, 5));
            } else if ("10".equals(nameBean.getStatus())) {
                peoplesView.append(StringUtils.getHighLightText("(已退签)", 0xFF999999, 0, 5));
            }
            peoplesView.append("  ");
            peoplesView.append(StringUtils.hideIdCardNumber(nameBean.getCard()));
            // With three passengers, newlines follow entries 0 and 1 but not entry 2, so the text
            // has no trailing blank line.
            if (i != nameBeanList.size() - 1) {
                peoplesView.append("\n");
            }
            i++;
        }

        // Both insurance fields hold JSON object text, which is parsed below.
        String accidentInsurance = data.getAccidentInsurance();
        String delayInsurance = data.getDelayInsurance();

        // 意外险
        if (TextUtils.isEmpty(accidentInsurance)) {
            // Only this policy's row is hidden. The shared insurance section is shown by whichever
            // policy is present, and is left as the layout defines it when neither is.
            findViewById(R.id.airfare_order_detail_accident_insurance_container).setVisibility(View.GONE);
        } else {
            // Either policy being present reveals the shared section; both branches may set it
            // visible.
            findViewById(R.id.airfare_order_detail_insurance_container).setVisibility(View.VISIBLE);
            findViewById(R.id.airfare_order_detail_accident_insurance_container).setVisibility(View.VISIBLE);

            try {
                // getString throws when "name" or "cost" is missing. The catch only logs, so the
                // row stays visible with whatever was set before the failure.
                final JSONObject accidentObject = new JSONObject(accidentInsurance);

                final TextView tvAccidentName = (TextView) findViewById(R.id.airfare_order_detail_accident_insurance_name);
                tvAccidentName.setText(accidentObject.getString("name"));
                // The dialog reads the title from the view and the optional "brief" text at click
                // time; optString gives an empty string when "brief" is absent.
                findViewById(R.id.airfare_order_detail_accident_insurance_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MultiTextDialog.create(activity)
                                .setText(tvAccidentName.getText().toString(), accidentObject.optString("brief"))
                                .show();
                    }
                });

                TextView tvAccidentCount = (TextView) findViewById(R.id.airfare_order_detail_accident_insurance_count);
                // Shows the per-person cost times the passenger count, e.g. cost "20" with 3
                // passengers gives "20×3人".
                tvAccidentCount.setText(String.format("%s×%s人", accidentObject.getString("cost"), nameBeanList.size()));
            } catch (JSONException e) {
                LogUtils.w(e);
            }
        }

        // 延误险
        if (TextUtils.isEmpty(delayInsurance)) {
            // Same pattern as the accident policy: hide when empty, otherwise parse name, brief
            // and cost.
            findViewById(R.id.airfare_order_detail_delay_insurance_container).setVisibility(View.GONE);
        } else {
            findViewById(R.id.airfare_order_detail_insurance_container).setVisibility(View.VISIBLE);
            findViewById(R.id.airfare_order_detail_delay_insurance_container).setVisibility(View.VISIBLE);

            try {
                final JSONObject delayObject = new JSONObject(delayInsurance);

                final TextView tvDelayName = (TextView) findViewById(R.id.airfare_order_detail_delay_insurance_name);
                tvDelayName.setText(delayObject.getString("name"));
                findViewById(R.id.airfare_order_detail_delay_insurance_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MultiTextDialog.create(activity)
                                .setText(tvDelayName.getText().toString(), delayObject.optString("brief"))
                                .show();
                    }
                });

                TextView tvDelayCount = (TextView) findViewById(R.id.airfare_order_detail_delay_insurance_count);
                tvDelayCount.setText(String.format("%s×%s人", delayObject.getString("cost"), nameBeanList.size()));
            } catch (JSONException e) {
                LogUtils.w(e);
            }
        }

        // 发票信息。
        String delivery = data.getDelivery();
        // No delivery data shows the "not requested" block; otherwise the invoice block is shown
        // and filled from the JSON.
        if (StringUtils.objectIsEmpty(delivery)) {
            findViewById(R.id.invoice_detail_no_container).setVisibility(View.VISIBLE);
            findViewById(R.id.invoice_detail_need_container).setVisibility(View.GONE);
        } else {
            findViewById(R.id.invoice_detail_no_container).setVisibility(View.GONE);
            findViewById(R.id.invoice_detail_need_container).setVisibility(View.VISIBLE);

            try {
                JSONObject deliveryObject = new JSONObject(delivery);
                // Type "1" means a personal invoice; any other value, including a missing one, is
                // treated as a company invoice.
                boolean isPersonal = "1".equals(deliveryObject.optString("type"));

                TextView tvDeliveryType = (TextView) findViewById(R.id.invoice_detail_type);
                tvDeliveryType.setText(isPersonal ? "个人凭证" : "企业凭证");

                TextView tvDeliveryNameHint = (TextView) findViewById(R.id.invoice_detail_name_hint);
                tvDeliveryNameHint.setText(isPersonal ? "姓名" : "名称");

                TextView tvDeliveryName = (TextView) findViewById(R.id.invoice_detail_name);
                tvDeliveryName.setText(deliveryObject.optString("name"));

                TextView tvDeliveryEmail = (TextView) findViewById(R.id.invoice_detail_email);
                tvDeliveryEmail.setText(deliveryObject.optString("email"));

                // Company invoices also show tax code, address, phone and bank details; optString
                // fills missing keys with empty strings instead of throwing.
                if (isPersonal) {
                    findViewById(R.id.invoice_detail_company_container).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.invoice_detail_company_container).setVisibility(View.VISIBLE);

                    TextView tvDeliveryCode = (TextView) findViewById(R.id.invoice_detail_company_code);
                    tvDeliveryCode.setText(deliveryObject.optString("code"));

                    TextView tvDeliveryAddress = (TextView) findViewById(R.id.invoice_detail_company_address);
                    tvDeliveryAddress.setText(deliveryObject.optString("address"));

                    TextView tvDeliveryPhone = (TextView) findViewById(R.id.invoice_detail_company_phone);
                    tvDeliveryPhone.setText(deliveryObject.optString("mobile"));

                    TextView tvDeliveryBankName = (TextView) findViewById(R.id.invoice_detail_company_bank_name);
                    tvDeliveryBankName.setText(deliveryObject.optString("bankName"));

                    TextView tvDeliveryBankNumber = (TextView) findViewById(R.id.invoice_detail_company_bank_number);
                    tvDeliveryBankNumber.setText(deliveryObject.optString("number"));
                }
            } catch (JSONException e) {
                LogUtils.w(e);
            }

            // The issue state is set even when the JSON above failed to parse; codes other than
            // "0" and "1" show "未知".
            TextView tvDeliveryState = (TextView) findViewById(R.id.invoice_detail_state);
            String deliveried = data.getDeliveried();
            if ("0".equals(deliveried)) {
                tvDeliveryState.setText("未开具");
            } else if ("1".equals(deliveried)) {
                tvDeliveryState.setText("已开具");
            } else {
                tvDeliveryState.setText("未知");
            }
        }

        // 总计金额
        TextView totalPriceView = (TextView)findViewById(R.id.airfare_order_detail_price);
        // The real price passes through two StringUtils formatters in turn before display.
        String formatPrice = StringUtils.strToDouble_new(StringUtils.formatBalanceKeep0(data.getRealprice()));
        totalPriceView.setText(formatPrice);

        // 订单编号
        final TextView orderSnView = (TextView)findViewById(R.id.airfare_order_detail_order_sn);
        orderSnView.setText(String.format("订单编号: %s", data.getOrdersn()));

        // 创建时间
        TextView datetimeView = (TextView)findViewById(R.id.airfare_order_detail_datetime);
        // The creation timestamp is shown in "yyyy-MM-dd HH:mm" form.
        datetimeView.setText(String.format("创建时间: %s", DateTimeUtils.stampToDate(data.getCreatetime(), "yyyy-MM-dd HH:mm")));

        // 支付时间
        TextView paytimeView = (TextView)findViewById(R.id.airfare_order_detail_paytime);
        String paytime = data.getPaytime();
        // The pay time row is made visible only when a pay time exists; otherwise it stays as the
        // layout defines it.
        if (!TextUtils.isEmpty(paytime)) {
            paytimeView.setVisibility(View.VISIBLE);
            paytimeView.setText(String.format("支付时间: %s", DateTimeUtils.stampToDate(paytime, "yyyy-MM-dd HH:mm")));
        }

        // 复制按钮
        View order_sn_copy = findViewById(R.id.airfare_order_detail_order_sn_copy);
        order_sn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    // Copies the order number without its label, e.g. "订单编号: AB123" becomes
                    // "AB123" after the prefix is removed and the text trimmed.
                    String content = orderSnView.getText().toString().replace("订单编号:", "").trim();
                    cm.setPrimaryClip(ClipData.newPlainText("content", content));
                    ToastUtils.showToast("复制成功");
                }
            }
        });
    }

    /**
     * 取消订单。
     */
    private void doCancel() {
        // 不同类型的订单，参数及地址也不同。
        String key, id, url;
        // Type "1" orders are cancelled by the order id on one endpoint. All other types send the
        // bean's air_id under the key "air_id" to another endpoint.
        if ("1".equals(data.getAirType())) {
            key = "id";
            id = orderId;
            url = "air/order/order-cancel";
        } else {
            key = "air_id";
            id = data.getAir_id();
            url = "new_air/order/cancel-order";
        }

        HashMap<String, String> params = new HashMap<>();
        params.put(key, id);

        VolleyUtils.with(activity).postShowLoading(url, params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToast("订单已取消！");
                Intent intent = new Intent();
                intent.putExtra("needRefresh", true);
                // The caller receives RESULT_OK with needRefresh true, so it can reload its list
                // before this screen closes.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 删除订单。
     */
    private void doDelete() {
        // Deletion always uses the order id on a single endpoint, whatever the airType.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", orderId);

        // This callback overrides onResponse with the raw response text. The success steps match
        // doCancel: toast, needRefresh result, finish.
        VolleyUtils.with(this).postShowLoading("air/order/order-del", params, new VolleyUtils.Callback() {
            @Override
            public void onResponse(String jsonStr) throws com.alibaba.fastjson.JSONException {
                ToastUtils.showToast("订单已删除！");
                Intent intent = new Intent();
                intent.putExtra("needRefresh", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 立即支付。
     */
    private void goPay() {
        // The payment screen gets the same order id plus a "from" tag naming this screen as the
        // source.
        Intent intent = new Intent(JPOrderDetailActivity.this, JPOrderPayActivity.class);
        intent.putExtra("from", "order_detail");
        intent.putExtra("id", orderId);
        // FLAG_ACTIVITY_NEW_TASK is added before the payment screen is started.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Both buttons branch on isWaitPay, which showInfo sets from the order status.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.airfare_order_detail_cancel:   // 取消或删除订单。
                // Cancel and delete each go through a confirmation dialog first; the request is
                // sent only from onYes.
                if (isWaitPay) {
                    DialogUtils.showAlert(activity, "亲，您确定要取消该订单吗？", new DialogUtils.AlertCallback() {
                        @Override
                        public void onYes() {
                            doCancel();
                        }
                    });
                } else {
                    DialogUtils.showAlert(activity, "亲，您确定要删除该订单吗？", new DialogUtils.AlertCallback() {
                        @Override
                        public void onYes() {
                            doDelete();
                        }
                    });
                }
                break;
            case R.id.airfare_order_detail_pay:      // 支付或重新预定。
                // While awaiting payment the right button pays; in every other state it rebooks.
                if (isWaitPay) {
                    goPay();
                } else {
                    goAgain();
                }
                break;
        }
    }

    /**
     * 再次预定。
     */
    private void goAgain() {
        // Switches the tab pager to index 0 first, then opens the booking entry screen that
        // matches the order's airType.
        UIUtils.switchTabPager(JPOrderDetailActivity.this, 0);
        Intent intent;
        // airType "1" and "2" each pick their own booking screen; every other value, including
        // null, falls through to the third one.
        if ("1".equals(data.getAirType())) {
            intent = new Intent(context, JPMainActivity.class);
        } else if ("2".equals(data.getAirType())) {
            intent = new Intent(context, com.garbezo.xiaoba.life.module.airfare.dyfoo.JPMainActivity.class);
        } else {
            intent = new Intent(context, com.garbezo.xiaoba.life.module.airfare.greenxin.JPMainActivity.class);
        }
        intent.putExtra("index", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
