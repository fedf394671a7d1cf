/*
 * Shows one hotel order's details. The order id arrives as the "id" intent extra and is posted to
 * the hotel/order/orderdetail endpoint. The reply's "data" object is then spread over the layout's
 * views by showData. The order's status decides what the two bottom buttons offer: cancel and pay
 * while unpaid, otherwise delete (when allowed) and book again. Cancel and delete hand the work to
 * OrderListAdapter's static helpers and, on success, finish with RESULT_OK. The hotel phone line
 * and the order number copy button get tap handlers that dial a number or copy to the clipboard.
 */
package com.garbezo.xiaoba.life.module.hotel.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {

    /**
     * Order id from the launching intent. It is sent as OrderId and reused by the cancel, pay and
     * delete handlers, so it must be set before initData runs.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initViews and showData look up their views.
        setContentView(R.layout.activity_hotel_order_detail);
        // Read before initData so the request carries the order id; a missing extra leaves it
        // null.
        id = getIntent().getStringExtra("id");
        initViews();
        initData();
    }

    private void initViews() {
        ((TextView) findViewById(R.id.top_bar_title)).setText("订单详情");
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("OrderId", id);

        // Shows a loading indicator while the request runs and handles only the success path.
        // getJSONObject throws JSONException when "data" is absent, and the callback signature
        // passes it on.
        VolleyUtils.with(this).postShowLoading("hotel/order/orderdetail", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                showData(jsonObject.getJSONObject("data"));
            }
        });
    }

    /**
     * Fills every section from one order object on each successful load. The status and the
     * departure stamp worked out here later decide how the bottom buttons are set up.
     */
    private void showData(JSONObject jsonObject) {
        TextView hotelNameView = (TextView) findViewById(R.id.hotel_order_detail_hotel_name);
        // Declared outside the branch because the book-again button later reads HotelId from it.
        // It stays null when the reply has no OrderHotel.
        JSONObject hotelObject = null;
        // With a nested hotel object, the name, address and tappable phone come from it. Without
        // one, only the flat hotelname field is shown, and the address and phone views keep their
        // layout text.
        if (!jsonObject.isNull("OrderHotel")) {
            hotelObject = jsonObject.optJSONObject("OrderHotel");
            hotelNameView.setText(hotelObject.optString("Name"));

            TextView hotelAddressView = (TextView) findViewById(R.id.hotel_order_detail_hotel_address);
            hotelAddressView.setText(hotelObject.optString("Address"));

            TextView hotelPhoneView = (TextView) findViewById(R.id.hotel_order_detail_hotel_phone);
            // Final so the click listener can capture it. It may hold several numbers separated by
            // commas, which callPhone splits.
            final String hotelPhone = hotelObject.optString("Phone");
            hotelPhoneView.setText(hotelPhone);
            hotelPhoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(hotelPhone);
                }
            });
        } else {
            hotelNameView.setText(jsonObject.optString("hotelname"));
        }

        TextView roomNameView = (TextView) findViewById(R.id.hotel_order_detail_roomname);
        roomNameView.setText(jsonObject.optString("room_name"));

        TextView roomsView = (TextView) findViewById(R.id.hotel_order_detail_rooms);
        // The room count goes into the rooms label, so number_rooms "2" shows 共2间.
        roomsView.setText(String.format("共%s间", jsonObject.optString("number_rooms")));

        TextView customersView = (TextView) findViewById(R.id.hotel_order_detail_customers);
        ArrayList<String> customers = new ArrayList<>();
        // Each room_info entry adds its guest name. The names are joined with 、, so guests A and B
        // show as A、B.
        JSONArray roomInfo = jsonObject.optJSONArray("room_info");
        int len = roomInfo.length();
        for (int i = 0; i < len; i++) {
            customers.add(roomInfo.optJSONObject(i).optString("name"));
        }
        customersView.setText(StringUtils.implode(customers, "、"));

        TextView peopleView = (TextView) findViewById(R.id.hotel_order_detail_people);
        // The order's username and mobile fill the contact rows; unlike the hotel phone, these
        // have no tap handler.
        peopleView.setText(jsonObject.optString("username"));

        TextView phoneView = (TextView) findViewById(R.id.hotel_order_detail_phone);
        phoneView.setText(jsonObject.optString("mobile"));

        TextView dateStartView = (TextView) findViewById(R.id.hotel_order_detail_date_start);
        TextView dateEndView = (TextView) findViewById(R.id.hotel_order_detail_date_end);
        TextView dateTotalView = (TextView) findViewById(R.id.hotel_order_detail_date_total);
        // Both dates are parsed from yyyy-MM-dd into timestamps. stampEnd is also used later to
        // decide whether a non-unpaid order may be deleted.
        long stampStart = DateTimeUtils.dateToStamp(jsonObject.optString("arrival_date"), "yyyy-MM-dd");
        long stampEnd = DateTimeUtils.dateToStamp(jsonObject.optString("departure_date"), "yyyy-MM-dd");
        dateStartView.setText(DateTimeUtils.stampToDate(stampStart, "MM月dd日"));
        dateEndView.setText(DateTimeUtils.stampToDate(stampEnd, "MM月dd日"));
        // The nights label shows whatever day count DateTimeUtils.stampDiffDay returns for the two
        // stamps.
        dateTotalView.setText(String.format("共%s晚", DateTimeUtils.stampDiffDay(stampStart, stampEnd)));

        TextView dateStartLimitView = (TextView) findViewById(R.id.hotel_order_detail_date_start_limit);
        String earlieArrivalTime = jsonObject.optString("earliestarrivaltime");
        // optString turns a JSON null into the text "null", so both that text and an empty value
        // clear the label instead of showing it.
        if (!TextUtils.isEmpty(earlieArrivalTime) && !earlieArrivalTime.equals("null")) {
            dateStartLimitView.setText(earlieArrivalTime);
        } else {
            dateStartLimitView.setText("");
        }

        TextView dateLimitView = (TextView) findViewById(R.id.hotel_order_detail_date_limit);
        String latestArrivalTime = jsonObject.optString("LatestArrivalTime");
        if (!TextUtils.isEmpty(latestArrivalTime) && !latestArrivalTime.equals("null")) {
            dateLimitView.setText(latestArrivalTime);
        } else {
            dateLimitView.setText("");
        }

        // isNull keeps delivery null when the key is missing or JSON null, which avoids
        // optString's "null" text. An empty or null value then shows the no-invoice container.
        String delivery = null;
        if (!jsonObject.isNull("delivery")) {
            delivery = jsonObject.optString("delivery");
        }
        if (StringUtils.objectIsEmpty(delivery)) {
            findViewById(R.id.invoice_detail_no_container).setVisibility(View.VISIBLE);
            findViewById(R.id.invoice_detail_need_container).setVisibility(View.GONE);
        } else {
            findViewById(R.id.invoice_detail_no_container).setVisibility(View.GONE);
            findViewById(R.id.invoice_detail_need_container).setVisibility(View.VISIBLE);
            try {
                // The delivery field holds JSON inside a string, so it is parsed on its own. A
                // parse failure is only logged, which leaves the invoice views with their layout
                // text while the state line below is still set.
                JSONObject deliveryObject = new JSONObject(delivery);
                // Type "1" means a personal voucher. Any other value, including a missing one, is
                // treated as a company voucher, which also shows the code, address, phone and bank
                // rows.
                boolean isPersonal = "1".equals(deliveryObject.optString("type"));
                TextView tvDeliveryType = (TextView) findViewById(R.id.invoice_detail_type);
                tvDeliveryType.setText(isPersonal ? "个人凭证" : "企业凭证");
                TextView tvDeliveryNameHint = (TextView) findViewById(R.id.invoice_detail_name_hint);
                tvDeliveryNameHint.setText(isPersonal ? "姓名" : "名称");
                TextView tvDeliveryName = (TextView) findViewById(R.id.invoice_detail_name);
                tvDeliveryName.setText(deliveryObject.optString("name"));
                TextView tvDeliveryEmail = (TextView) findViewById(R.id.invoice_detail_email);
                tvDeliveryEmail.setText(deliveryObject.optString("email"));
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
            TextView tvDeliveryState = (TextView) findViewById(R.id.invoice_detail_state);
            // Issue state: "0" shows not issued, "1" shows issued, and anything else shows
            // unknown.
            String deliveried = jsonObject.optString("deliveried");
            if ("0".equals(deliveried)) {
                tvDeliveryState.setText("未开具");
            } else if ("1".equals(deliveried)) {
                tvDeliveryState.setText("已开具");
            } else {
                tvDeliveryState.setText("未知");
            }
        }

        // realprice is shown exactly as sent, with no number formatting.
        TextView priceView = (TextView) findViewById(R.id.hotel_order_detail_price);
        priceView.setText(jsonObject.optString("realprice"));

        TextView tvCancel = (TextView) findViewById(R.id.hotel_order_detail_cancel);
        TextView tvPay = (TextView) findViewById(R.id.hotel_order_detail_pay);

        // Codes "0" to "3" are mapped to text. Any other value passes through unchanged, so the
        // substring checks below run on the raw value.
        String showStatus = jsonObject.optString("ShowStatus");
        switch (showStatus) {
            case "0":
                showStatus = "未支付";
                break;
            case "1":
                showStatus = "已支付";
                break;
            case "2":
                showStatus = "有效订单";
                break;
            case "3":
                showStatus = "取消订单";
                break;
        }
        TextView moreView = (TextView) findViewById(R.id.top_bar_more_hint);
        // The top bar shows 已取消 for a cancelled order and the mapped text for every other status.
        if (showStatus.contains("取消")) {
            moreView.setText("已取消");
        } else {
            moreView.setText(showStatus);
        }
        // Unpaid orders get cancel and pay. Every other status gets delete (when allowed) and
        // book-again.
        if (showStatus.contains("未支付")) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText("取消订单");
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling asks for a reason through the adapter's picker. On success the
                    // activity returns RESULT_OK and closes, so the caller receives a result.
                    OrderListAdapter.showCancelReasonPicker(activity, id, new VolleyUtils.Callback() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) throws JSONException {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }
            });

            // The pay button keeps its layout visibility; only its text and handler are set here.
            tvPay.setText("立即支付");
            tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderListAdapter.goPay(activity, id);
                }
            });
        } else {
            // Cancelled orders, or orders at least one day past departure, can be deleted
            if (showStatus.contains("取消") || stampEnd + 86400000L <= System.currentTimeMillis()) {
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("删除订单");
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderListAdapter.goDelete(activity, id, new VolleyUtils.Callback() {
                            @Override
                            public void onSuccess(JSONObject jsonObject) throws JSONException {
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    }
                });
            } else {
                tvCancel.setVisibility(View.GONE);
            }

            tvPay.setText("再次预定");
            // Stays empty when the order has no OrderHotel object, so goAgain then receives an
            // empty hotel id.
            String hotelId = "";
            if (hotelObject != null) {
                hotelId = hotelObject.optString("HotelId");
            }
            // Copied to a final local so the click listener can capture it.
            final String finalHotelId = hotelId;
            tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderListAdapter.goAgain(activity, finalHotelId);
                }
            });
        }

        // Final because the copy handler reads this view's text when tapped, not when it is built.
        final TextView orderSnView = (TextView) findViewById(R.id.hotel_order_detail_order_sn);
        orderSnView.setText(String.format("订单编号: %s", jsonObject.optString("ordersn")));

        TextView datetimeView = (TextView) findViewById(R.id.hotel_order_detail_datetime);
        // createtime is passed as a string to stampToDate and formatted to minute precision.
        datetimeView.setText(String.format("创建时间: %s", DateTimeUtils.stampToDate(
                jsonObject.optString("createtime"), "yyyy-MM-dd HH:mm"
        )));

        TextView paytimeView = (TextView) findViewById(R.id.hotel_order_detail_paytime);
        String paytime = jsonObject.optString("paytime");
        // The pay time row is shown only when paytime is non-empty and not JSON null. Otherwise it
        // keeps its layout visibility.
        if (!TextUtils.isEmpty(paytime) && !paytime.equals("null")) {
            paytimeView.setVisibility(View.VISIBLE);
            paytimeView.setText(String.format("支付时间: %s", DateTimeUtils.stampToDate(paytime, "yyyy-MM-dd HH:mm")));
        }

        // Copies the order number without its label: the label prefix is removed and whitespace
        // trimmed, so 订单编号: 123 copies as 123. Nothing is copied and no toast appears if the
        // clipboard service is unavailable.
        findViewById(R.id.hotel_order_detail_order_sn_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText("content", orderSnView.getText().toString().replace("订单编号:", "").trim()));
                    ToastUtils.showToast("复制成功");
                }
            }
        });
    }

    /**
     * A single number is dialled directly. A comma-separated value opens a picker instead and
     * dials the chosen entry, so two numbers joined by a comma give two options. Entries are not
     * trimmed, so a space after a comma stays part of the next number.
     */
    private void callPhone(String hotelPhone) {
        if (hotelPhone.contains(",")) {
            final String[] phones = hotelPhone.split(",");
            DialogUtils.showOptionPicker(activity, "选择拨打号码", phones, new DialogUtils.OptionPickerCallback() {
                @Override
                public void onOptionSelect(int index) {
                    DialogUtils.callPhone(activity, phones[index]);
                }
            });
        } else {
            DialogUtils.callPhone(activity, hotelPhone);
        }
    }
}
