/*
 * Builds and submits a flight-ticket order form: it reads the chosen flight and seat from the
 * launching intent, shows their details and taxes, and lets the user pick passengers, enter a
 * contact and optionally request an invoice before posting the order. Passenger picking goes out
 * to a list screen and comes back through onActivityResult, which installs a new adapter and sets
 * peopleNumber. The total price, the invoice hint and the price popup all read that count together
 * with the fare and taxes parsed once in init. Submitting runs doFormCheck, which validates fields
 * in a fixed order and shows a confirmation dialog whose accept calls doOrderCreate; a successful
 * post opens the payment screen and closes this one.
 */
package com.garbezo.xiaoba.life.module.airfare.qianmi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.base.BrowserActivity;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.module.airfare.order.JPOrderAddPersonAdapter;
import com.garbezo.xiaoba.life.module.airfare.order.JPOrderDeliveryBean;
import com.garbezo.xiaoba.life.module.airfare.order.JPOrderPayActivity;
import com.garbezo.xiaoba.life.module.airfare.order.JPOrderPricePopup;
import com.garbezo.xiaoba.life.module.airfare.person.JPPersonInfoBean;
import com.garbezo.xiaoba.life.module.airfare.person.JPPersonListActivity;
import com.garbezo.xiaoba.life.module.airfare.person.JPPersonListBean;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LetterSmallToBigUtil;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.BankCardEditText;
import com.garbezo.xiaoba.life.widget.PatternEditText;
import com.garbezo.xiaoba.life.widget.span.RedClickableSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JPOrderAddActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Adult airport and fuel taxes, parsed once in init from the airline's string fields and
     * reused by the price display, the popup and the order request.
     */
    private long adultAirportTax;
    private long adultFuelTax;
    /**
     * Per-person fare parsed from the seat in init; every later price calculation starts from this
     * value.
     */
    private long parPrice;
    /**
     * Departure time read from the intent, defaulting to 0 when the extra is absent; it is used
     * for the displayed dates and for the request's date and fromDate fields.
     */
    private long timestamp;
    private JPAirlineBean airline;
    private JPAirseatBean airseat;
    private RecyclerView personListView;
    private TextView personNumberView;
    private CheckBox agreeCheckView;
    private TextView totalPriceView;
    private PatternEditText nameView;
    private TextView phoneView;
    private CheckBox invoiceCheckBox;
    private PatternEditText personalNameView;
    private EditText companyNoView;
    private View submitView;
    /**
     * Passenger count, 0 until persons are picked, then kept equal to the adapter's list size
     * after each pick or removal.
     */
    private int peopleNumber;
    private TextView fanliPriceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airticket_order_add);

        init();
    }

    /**
     * Reads the flight and seat extras before any view is filled, because most of the text below
     * and the parsed prices depend on them.
     */
    private void init() {
        TextView title = (TextView) findViewById(R.id.top_bar_title);
        title.setText("提交订单");

        Intent intent = getIntent();
        airline = (JPAirlineBean) intent.getSerializableExtra("airline");
        airseat = (JPAirseatBean) intent.getSerializableExtra("airseat");
        timestamp = intent.getLongExtra("timestamp", 0);

        TextView flightCompanyView = (TextView) findViewById(R.id.airticket_order_add_flight_company);
        flightCompanyView.setText(airline.getFlightCompanyName());
        flightCompanyView.append(airline.getFlightNo());
        flightCompanyView.append("  机型");
        flightCompanyView.append(airline.getPlaneType());

        TextView dateSeatView = (TextView) findViewById(R.id.airticket_order_add_date_seat);
        // Formats month, day and full weekday name, then swaps the long weekday prefix for the
        // short one so the label takes less room.
        String dateFormat = DateTimeUtils.stampToDate(timestamp, "MM月dd日  EEEE")
                .replace("星期", "周");
        dateSeatView.setText(String.format("%s  %s", dateFormat, airseat.getSeatMsg()));

        TextView priceView = (TextView) findViewById(R.id.airticket_order_add_price);
        parPrice = StringUtils.strToLong(airseat.getParPrice());
        // Shows the parsed fare rather than the raw seat string, so a value that strToLong parses
        // differently shows differently here.
        priceView.setText(String.format("¥ %s", String.valueOf(parPrice)));

        TextView allAddressView = (TextView) findViewById(R.id.airticket_order_add_address);
        allAddressView.setText(airline.getOrgCityName());
        allAddressView.append("—");
        allAddressView.append(airline.getDstCityName());

        TextView allTimeView = (TextView) findViewById(R.id.airticket_order_add_time);
        allTimeView.setText(airline.getDepTime());
        allTimeView.append("-");
        allTimeView.append(airline.getArriTime());

        TextView taxView = (TextView) findViewById(R.id.airticket_order_add_tax);
        adultAirportTax = StringUtils.strToLong(airline.getAdultAirportTax());
        adultFuelTax = StringUtils.strToLong(airline.getAdultFuelTax());
        // Shows the sum of both taxes for one adult, e.g. 50 airport tax plus 30 fuel tax shows "¥
        // 80".
        taxView.setText(String.format("¥ %s", String.valueOf(adultAirportTax + adultFuelTax)));

        findViewById(R.id.airticket_order_add_person_pick_hint).setOnClickListener(this);
        findViewById(R.id.airticket_order_add_person_pick).setOnClickListener(this);
        personListView = (RecyclerView) findViewById(R.id.airticket_order_add_person_list);
        personListView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        agreeCheckView = (CheckBox) findViewById(R.id.airticket_order_add_agree_check);
        TextView agreementHintView = (TextView) findViewById(R.id.airticket_order_add_agreement);
        agreementHintView.setText(generateAgreementSpannableString());
        agreementHintView.setMovementMethod(LinkMovementMethod.getInstance());

        totalPriceView = (TextView) findViewById(R.id.airticket_order_add_total_price);
        totalPriceView.setOnClickListener(this);
        fanliPriceView = (TextView) findViewById(R.id.airticket_order_add_fanli_price);
        fanliPriceView.setOnClickListener(this);
        personNumberView = (TextView) findViewById(R.id.airticket_order_add_person_number);
        personNumberView.setOnClickListener(this);

        nameView = (PatternEditText) findViewById(R.id.airticket_order_add_name);
        // Limits the contact name to Latin letters, CJK ideographs and the two dot characters used
        // between parts of transliterated names.
        nameView.setRegex("[a-zA-Z\u4e00-\u9fa5\u2022\u00b7]+");
        phoneView = (TextView) findViewById(R.id.airticket_order_add_phone);
        phoneView.setText(Constants.getUserPhone());

        invoiceCheckBox = (CheckBox) findViewById(R.id.apply_invoice_check);
        invoiceCheckBox.setOnCheckedChangeListener(this);
        RadioGroup applyInvoiceTypeCheck = (RadioGroup) findViewById(R.id.apply_invoice_type_check);
        applyInvoiceTypeCheck.setOnCheckedChangeListener(this);
        personalNameView = (PatternEditText) findViewById(R.id.apply_invoice_personal_name);
        personalNameView.setRegex("[a-zA-Z\u4e00-\u9fa5\u2022\u00b7]+");
        companyNoView = (EditText) findViewById(R.id.apply_invoice_company_no);
        // The transformation only changes how the company number is displayed, not its stored
        // text, so doFormCheck uppercases the value again before it is sent.
        companyNoView.setTransformationMethod(new LetterSmallToBigUtil());

        submitView = findViewById(R.id.airticket_order_add_submit);
        submitView.setOnClickListener(this);
    }

    /**
     * Joins plain text with three clickable notice titles, each opening its page in
     * BrowserActivity; the caller must set LinkMovementMethod on the TextView or the spans never
     * receive taps.
     */
    @NonNull
    private SpannableStringBuilder generateAgreementSpannableString() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("同意");
        SpannableString ss1 = new SpannableString("《锂电池及危险品须知》");
        // The span covers the whole title from 0 to its length, and EXCLUSIVE_EXCLUSIVE keeps text
        // appended later from joining the clickable range.
        ss1.setSpan(new RedClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowserActivity.launchUrl(activity, Html5Url.LI_POWER, "锂电池及危险品须知");
            }
        }, 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ss1);

        ssb.append("、");
        SpannableString ss2 = new SpannableString("《特殊旅客购票须知》");
        ss2.setSpan(new RedClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowserActivity.launchUrl(activity, Html5Url.PHENOMENON, "特殊旅客购票须知");
            }
        }, 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ss2);

        ssb.append("以及");
        SpannableString ss3 = new SpannableString("《销巴购票须知》");
        ss3.setSpan(new RedClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowserActivity.launchUrl(activity, Html5Url.TICKET_NOTES, "销巴购票须知");
            }
        }, 0, ss3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ss3);
        return ssb;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        View applyInvoice = findViewById(R.id.apply_invoice_container);
        if (isChecked) {
            applyInvoice.setVisibility(View.VISIBLE);

            // Re-applies the current invoice type when the section opens, so the personal or
            // company sub-form matching the checked radio button is the visible one.
            int applyInvoiceTypeCheckedId;
            RadioButton applyInvoicePersonalCheck = (RadioButton) findViewById(R.id.apply_invoice_personal_check);
            if (applyInvoicePersonalCheck.isChecked()) {
                applyInvoiceTypeCheckedId = R.id.apply_invoice_personal_check;
            } else {
                applyInvoiceTypeCheckedId = R.id.apply_invoice_company_check;
            }
            onCheckedChanged((RadioGroup) findViewById(R.id.apply_invoice_type_check), applyInvoiceTypeCheckedId);
        } else {
            applyInvoice.setVisibility(View.GONE);
        }
        // Runs in both branches so the hint switches between the amount and the prompt each time
        // the box toggles.
        changeInvoiceState();
    }

    /**
     * When an invoice is requested, the hint repeats whatever text the total price view shows at
     * that moment, with the amount highlighted; it therefore has to be called again after the
     * total changes, which changeTotalPrice does.
     */
    private void changeInvoiceState() {
        TextView applyInvoiceCheckBoxHint = (TextView) findViewById(R.id.apply_invoice_check_hint);

        if (invoiceCheckBox.isChecked()) {
            String totalPrice = totalPriceView.getText().toString();
            applyInvoiceCheckBoxHint.setText(StringUtils.getHighLightText("开票金额: " + totalPrice, totalPrice, 0xffec1f26));
            applyInvoiceCheckBoxHint.setTextColor(0xff141414);
        } else {
            applyInvoiceCheckBoxHint.setText("需要");
            applyInvoiceCheckBoxHint.setTextColor(0xffec1f26);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View applyInvoicePersonalContainer = findViewById(R.id.apply_invoice_personal_container);
        View applyInvoiceCompanyContainer = findViewById(R.id.apply_invoice_company_container);
        // Any id other than the company button, including -1 when the group has nothing checked,
        // falls through to showing the personal form.
        if (checkedId == R.id.apply_invoice_company_check) {
            applyInvoicePersonalContainer.setVisibility(View.GONE);
            applyInvoiceCompanyContainer.setVisibility(View.VISIBLE);
        } else {
            applyInvoicePersonalContainer.setVisibility(View.VISIBLE);
            applyInvoiceCompanyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The hint text and the pick button both open the passenger picker.
            case R.id.airticket_order_add_person_pick_hint:
            case R.id.airticket_order_add_person_pick:
                choosePerson();
                break;
            // Tapping the total, the rebate price or the passenger count all open the same price
            // breakdown.
            case R.id.airticket_order_add_total_price:
            case R.id.airticket_order_add_fanli_price:
            case R.id.airticket_order_add_person_number:
                showPriceDetailPopup();
                break;
            case R.id.airticket_order_add_submit:
                doFormCheck();
                break;
        }
    }

    /**
     * Request code checked in onActivityResult to recognise the passenger picker's result.
     */
    private static final int REQUEST_PICK_PERSON = 0;

    /**
     * Sends the ids of passengers already on the list, or an empty list when none are chosen,
     * along with a source marker, so the picker receives the current selection.
     */
    private void choosePerson() {
        Intent intent = new Intent(activity, JPPersonListActivity.class);
        JPOrderAddPersonAdapter personPickAdapter = (JPOrderAddPersonAdapter) personListView.getAdapter();
        ArrayList<String> idArray = new ArrayList<>();
        if (personPickAdapter != null && personPickAdapter.getItemCount() > 0) {
            List<JPPersonListBean> adapterData = personPickAdapter.getData();
            for (JPPersonListBean bean : adapterData) {
                idArray.add(bean.getId());
            }
        }
        intent.putExtra("from", "qianmi");
        intent.putExtra("ids", idArray);
        startActivityForResult(intent, REQUEST_PICK_PERSON);
    }

    /**
     * Returns true and shows a toast when no adapter exists yet or it is empty; callers return
     * early on true.
     */
    private boolean checkPersonNotChoose() {
        RecyclerView.Adapter adapter = personListView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            ToastUtils.showToastLong("请先选择乘机人");
            return true;
        }
        return false;
    }

    /**
     * Shows the dim mask and flips the count arrow up while the popup is open; the dismiss
     * listener undoes both, so the two must stay paired.
     */
    private void showPriceDetailPopup() {
        if (checkPersonNotChoose()) return;

        activity.findViewById(R.id.airticket_order_add_mask).setVisibility(View.VISIBLE);
        UIUtils.setRightDrawable(personNumberView, R.drawable.hotel_triangle_up);
        // Passes the fare, both adult taxes and the current passenger count, with zero for the
        // remaining arguments.
        JPOrderPricePopup popup = new JPOrderPricePopup(activity, parPrice, 0, adultAirportTax,
                adultFuelTax, 0, 0, 0, 0, peopleNumber, 0);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                UIUtils.setRightDrawable(personNumberView, R.drawable.hotel_triangle_down);
                activity.findViewById(R.id.airticket_order_add_mask).setVisibility(View.GONE);
            }
        });
        popup.show(activity.findViewById(R.id.airticket_order_add_bottom_bar));
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns, so the user
     * sees one problem at a time and nothing is sent until all pass.
     */
    private void doFormCheck() {
        if (checkPersonNotChoose()) return;

        final String name = nameView.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请先输入联系人姓名");
            return;
        }

        final String phone = phoneView.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请先输入手机号码");
            return;
        }

        if (!StringUtils.isMobileNumber(phone)) {
            ToastUtils.showToast("请输入正确的手机号码");
            return;
        }

        // Stays null when no invoice is requested; doOrderCreate then leaves the delivery
        // parameter out of the request.
        JPOrderDeliveryBean delivery = null;
        CheckBox applyInvoiceCheckBox = (CheckBox) findViewById(R.id.apply_invoice_check);
        if (applyInvoiceCheckBox.isChecked()) {
            delivery = new JPOrderDeliveryBean();

            RadioButton applyInvoicePersonalCheck = (RadioButton) findViewById(R.id.apply_invoice_personal_check);
            boolean isPersonalInvoice = applyInvoicePersonalCheck.isChecked();
            // Type code "1" marks a personal invoice and "2" a company one.
            delivery.setType(isPersonalInvoice ? "1" : "2");

            String deliveryName;
            if (isPersonalInvoice) {
                deliveryName = personalNameView.getText().toString();
            } else {
                TextView applyInvoiceCompanyNameView = (TextView) findViewById(R.id.apply_invoice_company_name);
                deliveryName = applyInvoiceCompanyNameView.getText().toString();
            }
            if (TextUtils.isEmpty(deliveryName)) {
                ToastUtils.showToast(isPersonalInvoice ? "请先输入报销人真实姓名" : "请先输入报销单位名称");
                return;
            }
            delivery.setName(deliveryName);

            if (!isPersonalInvoice) {
                String companyNo = companyNoView.getText().toString();
                if (TextUtils.isEmpty(companyNo)) {
                    ToastUtils.showToast("请先输入纳税人识别号");
                    return;
                }
                delivery.setCode(companyNo.toUpperCase());
                TextView applyInvoiceCompanyAddressView = (TextView) findViewById(R.id.apply_invoice_company_address);
                String address = applyInvoiceCompanyAddressView.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast("请先输入单位地址");
                    return;
                }
                delivery.setAddress(address);
                TextView applyInvoiceCompanyPhoneView = (TextView) findViewById(R.id.apply_invoice_company_phone);
                String company_phone = applyInvoiceCompanyPhoneView.getText().toString();
                if (TextUtils.isEmpty(company_phone)) {
                    ToastUtils.showToast("请先输入单位电话");
                    return;
                }
                // A company phone passes if it is valid as either a mobile or a landline number.
                if (!StringUtils.isMobileNumber(company_phone) && !StringUtils.isTelNumber(company_phone)) {
                    ToastUtils.showToast("请输入正确的单位电话");
                    return;
                }
                delivery.setMobile(company_phone);
                TextView applyInvoiceCompanyBankNameView = (TextView) findViewById(R.id.apply_invoice_company_bank_name);
                String bankName = applyInvoiceCompanyBankNameView.getText().toString();
                if (TextUtils.isEmpty(bankName)) {
                    ToastUtils.showToast("请先输入开户行");
                    return;
                }
                delivery.setBankName(bankName);
                BankCardEditText applyInvoiceCompanyBankNumberView = (BankCardEditText) findViewById(R.id.apply_invoice_company_bank_number);
                // Reads the digits through getRealText instead of getText, and that value is what
                // gets validated and sent.
                String bankNumber = applyInvoiceCompanyBankNumberView.getRealText();
                if (TextUtils.isEmpty(bankNumber)) {
                    ToastUtils.showToast("请先输入银行账户");
                    return;
                }
                if (!StringUtils.isBankCardNumber(bankNumber)) {
                    ToastUtils.showToast("请输入正确的银行账户");
                    return;
                }
                delivery.setNumber(bankNumber);
            }

            // Personal and company forms have separate email fields; the one matching the chosen
            // type is read and checked.
            String email;
            if (isPersonalInvoice) {
                TextView applyInvoicePersonalEmailView = (TextView) findViewById(R.id.apply_invoice_personal_email);
                email = applyInvoicePersonalEmailView.getText().toString();
            } else {
                TextView applyInvoiceCompanyEmailView = (TextView) findViewById(R.id.apply_invoice_company_email);
                email = applyInvoiceCompanyEmailView.getText().toString();
            }
            if (TextUtils.isEmpty(email)) {
                ToastUtils.showToast("请先输入电子邮箱");
                return;
            }

            if (!StringUtils.isEmail(email)) {
                ToastUtils.showToast("请输入正确的电子邮箱");
                return;
            }
            delivery.setEmail(email);
        }

        // The agreement check runs after the invoice fields, so invoice errors are reported before
        // a missing agreement.
        if (!agreeCheckView.isChecked()) {
            ToastUtils.showToastLong("请先阅读并同意《锂电池及危险品须知》和《特殊旅客购票须知》");
            return;
        }

        // Builds the confirmation text: departure city, date and time, then one line per passenger
        // with name and formatted ID number.
        StringBuilder tips = new StringBuilder();
        tips.append("1、请再次确认登机时间: \n");
        tips.append(airline.getOrgCityName()).append(" ");
        tips.append(DateTimeUtils.stampToDate(timestamp, "MM月dd日")).append(" ");
        tips.append(airline.getDepTime()).append("\n");

        tips.append("2、请再次确认乘机人信息: \n");
        // The cast and getData are reached only after checkPersonNotChoose has confirmed an
        // adapter with at least one item.
        List<JPPersonListBean> personListData = ((JPOrderAddPersonAdapter) personListView.getAdapter()).getData();
        for (JPPersonListBean bean : personListData) {
            tips.append(bean.getName()).append("  ");
            tips.append(StringUtils.formatIdCardNumber(bean.getCard())).append("\n");
        }

        // delivery is assigned more than once above, so it is copied to a final local that the
        // anonymous callback can capture.
        final JPOrderDeliveryBean finalDelivery = delivery;
        DialogUtils.showAlert(this, tips.toString(), new DialogUtils.AlertCallback() {
            @Override
            public void onYes() {
                doOrderCreate(name, phone, finalDelivery);
            }
        }).setOkText("确定");
    }

    /**
     * Assembles the form parameters from the seat, the airline, the timestamp and the prices, adds
     * the contact and passengers as JSON strings, then posts them.
     */
    private void doOrderCreate(String name, String phone, JPOrderDeliveryBean delivery) {
        HashMap<String, String> params = new HashMap<>();
        if (delivery != null) {
            params.put("delivery", delivery.toJsonString());
        }
        params.put("seatCode", airseat.getSeatCode());
        params.put("seatName", airseat.getSeatMsg());
        params.put("date", DateTimeUtils.stampToDate(timestamp, "yyyy-MM-dd"));
        // Sends the timestamp divided by 1000 with integer division, e.g. 1234567890 becomes
        // 1234567.
        params.put("fromDate", String.valueOf(timestamp / 1000));
        params.put("from", airline.getOrgCity());
        params.put("to", airline.getDstCity());
        params.put("formFloor", airline.getOrgCityName());
        params.put("toFloor", airline.getDstCityName());
        params.put("companyCode", airline.getFlightCompanyCode());
        params.put("CompanyName", airline.getFlightCompanyName());
        params.put("flightNo", airline.getFlightNo());
        params.put("planeType", airline.getPlaneType());
        params.put("depTime", airline.getDepTime());
        params.put("arriTime", airline.getArriTime());
        // realPrice includes both taxes for every passenger, while totalprice below is the fare
        // times the passenger count without taxes; e.g. fare 800, taxes 50 and 30 and 2 people
        // give 1760 and 1600.
        params.put("realPrice", String.valueOf(getRealPrice()));
        params.put("oneprice", String.valueOf(parPrice));
        params.put("totalprice", String.valueOf(parPrice * peopleNumber));

        // The contact person is sent with an empty card number; only the passengers carry card
        // numbers.
        JPPersonInfoBean personInfoBean = new JPPersonInfoBean();
        personInfoBean.setName(name);
        personInfoBean.setMobile(phone);
        personInfoBean.setCard("");

        List<JPPersonInfoBean> personInfoList = new ArrayList<>();
        JPOrderAddPersonAdapter personPickAdapter = (JPOrderAddPersonAdapter) personListView.getAdapter();
        int count = personPickAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            JPPersonListBean bean = personPickAdapter.getItem(i);
            JPPersonInfoBean infoBean = new JPPersonInfoBean();
            infoBean.setName(bean.getName());
            infoBean.setMobile(bean.getMobile());
            infoBean.setCard(bean.getCard());
            personInfoList.add(infoBean);
        }
        params.put("Contact_user", personInfoBean.toJsonString());
        params.put("OrderUser", new Gson().toJson(personInfoList));

        // Blocks repeat taps while the request is in flight; both onResponse and onError turn the
        // button back on.
        submitView.setClickable(false);
        VolleyUtils.with(this).postShowLoading("air/order", params, new VolleyUtils.Callback() {
            @Override
            public void onResponse(String dataString) throws JSONException {
                super.onResponse(dataString);
                submitView.setClickable(true);
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                submitView.setClickable(true);
            }

            // Takes the order id from the response's data field, opens the payment screen with it,
            // and finishes this form so going back from payment does not show it again.
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                ToastUtils.showToast("提交订单成功！");
                String orderId = response.optString("data");
                Intent intent = new Intent(activity, JPOrderPayActivity.class);
                intent.putExtra("from", "order_add");
                intent.putExtra("id", orderId);
                startActivity(intent);
                finish();
            }

            // On a failed result an alert shows the server's message.
            @Override
            public void onFailure(int code, String message) {
                DialogUtils.showAlert(activity, "提交订单失败", message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled pick, leaves the current passenger list and
        // totals untouched.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_PERSON) {
            ArrayList<JPPersonListBean> persons = (ArrayList<JPPersonListBean>) data.getSerializableExtra("persons");
            LogUtils.d("choose persons: " + persons.toString());
            // Replaces the adapter with a new one for each pick, so the new selection overrides
            // the old one instead of adding to it; the removal callback keeps peopleNumber and the
            // totals in step with the list.
            personListView.setAdapter(new JPOrderAddPersonAdapter(persons, new JPOrderAddPersonAdapter.OnPersonRemoveListener<JPPersonListBean>() {
                @Override
                public void onPersonRemoved(List<JPPersonListBean> data) {
                    peopleNumber = data.size();
                    changeTotalPrice();
                }
            }));

            // The listener only fires on removals, so the count and totals are set here for the
            // initial list.
            peopleNumber = persons.size();
            changeTotalPrice();
        }
    }

    /**
     * Writes the same tax-inclusive total into both price views, updates the passenger count
     * label, then refreshes the invoice hint, which reads the new total text.
     */
    private void changeTotalPrice() {
        String price = String.format("¥ %s", getRealPrice());
        totalPriceView.setText(price);
        fanliPriceView.setText(price);
        personNumberView.setText(String.format("共(%s)人", peopleNumber));
        changeInvoiceState();
    }

    /**
     * Fare plus both taxes, times the passenger count; e.g. (800 + 50 + 30) × 3 = 2640, and 0
     * while no passengers are chosen.
     */
    private long getRealPrice() {
        return (parPrice + adultAirportTax + adultFuelTax) * peopleNumber;
    }
}
