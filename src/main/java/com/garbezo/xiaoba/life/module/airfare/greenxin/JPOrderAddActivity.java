/*
 * Screen for placing a flight ticket order. It shows the flight and seat passed in the launching
 * intent, gets passengers from a picker screen, and collects a contact, optional invoice details
 * and consent to the linked notices. Totals are the seat's xb price plus airport and fuel tax per
 * passenger, plus expressPrice; they are recomputed whenever the passenger list or the invoice
 * checkbox changes. Submitting runs doFormCheck, then a confirmation dialog, then a policy search
 * that fills policyIds, then doOrderCreate, which moves on to the next policy id after each
 * failure until none remain. A successful order opens the payment screen and finishes this one.
 */
package com.garbezo.xiaoba.life.module.airfare.greenxin;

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
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.base.BrowserActivity;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.module.airfare.order.JPOrderAddPersonAdapter;
import com.garbezo.xiaoba.life.module.airfare.order.JPOrderContactBean;
import com.garbezo.xiaoba.life.module.airfare.order.JPOrderDeliveryBean;
import com.garbezo.xiaoba.life.module.airfare.order.JPOrderPassengerBean;
import com.garbezo.xiaoba.life.module.airfare.order.JPOrderPayActivity;
import com.garbezo.xiaoba.life.module.airfare.order.JPOrderPricePopup;
import com.garbezo.xiaoba.life.module.airfare.person.JPPersonListActivity;
import com.garbezo.xiaoba.life.module.airfare.person.JPPersonListBean;
import com.garbezo.xiaoba.life.module.airfare.util.JPTools;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.IdcardValidator;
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

/**
 * 绿色信道提交订单
 */

public class JPOrderAddActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Request code that onActivityResult matches to tell the passenger picker's result apart.
     */
    private static final int REQUEST_PICK_PERSON = 0;
    private static final long DEFAULT_EXPRESS_PRICE = 0; // 快递费

    /**
     * Both price views show the same total, and tapping either one, or the passenger count, opens
     * the price detail popup.
     */
    private TextView totalPriceView, fanliPriceView, personNumberView;
    private CheckBox invoiceCheckBox;
    private PatternEditText nameView; //联系人姓名
    private TextView phoneView;     //联系人手机号
    /**
     * The adapter is null until the first passenger pick returns, and each later pick replaces it;
     * null checks elsewhere depend on this.
     */
    private RecyclerView personListView;
    private CheckBox agreeCheckView;
    private PatternEditText personalNameView;
    private EditText companyNoView;
    private View submitView;

    /**
     * Flight and seat data from the launching intent. init dereferences it right away, so the
     * intent must carry the "airline" extra.
     */
    private JPAirlineBean airline;
    /**
     * Index into airline.getGeneral_seats() for the chosen seat, default 0; init, doCheckPolicy
     * and doOrderCreate all read the seat at this index.
     */
    private int childPosition;

    /**
     * price comes from seat_price and is sent only as the policy-search price value; parPrice
     * comes from xb_seat_price and drives every displayed total and the order amounts.
     */
    private long price = 0;
    private long parPrice = 0;
    /**
     * Per-person taxes, multiplied by peopleNumber when the total is built.
     */
    private long adultAirportTax;
    private long adultFuelTax;
    /**
     * With DEFAULT_EXPRESS_PRICE at 0, this adds nothing to the total whether or not an invoice is
     * requested.
     */
    private long expressPrice = DEFAULT_EXPRESS_PRICE;

    private ArrayList<String> policyIds = new ArrayList<>(); // 每次查询政策后，会返回政策id列表，下单时，若无法找到政策，则会使用下一个政策，重新下单
    /**
     * Updated only by changePersonNumber, so it stays 0 until passengers are picked, and
     * getRealPrice then returns only expressPrice.
     */
    private int peopleNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honorair_order_add);
        // init reads views from the layout, so it must run after setContentView.
        init();
    }

    /**
     * Reads the intent extras, fills the flight summary views, sets up the price fields and wires
     * every click and check listener.
     */
    private void init() {
        ((TextView) findViewById(R.id.top_bar_title)).setText("提交订单");

        Intent intent = getIntent();
        airline = (JPAirlineBean) intent.getSerializableExtra("airline");
        childPosition = intent.getIntExtra("childPosition", 0);
        JPAirlineBean.FlightInfoBean flightInfo = airline.getFlight_info();
        LogUtils.d("flightSeg=" + flightInfo.toJsonString());

        // get(childPosition) throws if the index is outside the seat list from the intent.
        JPAirlineBean.GeneralSeatsBean seats = airline.getGeneral_seats().get(childPosition);
        LogUtils.d("seats=" + seats.toJsonString());

        TextView companyView = (TextView) findViewById(R.id.honorair_order_add_flight_company);
        companyView.setText(flightInfo.getAirline_name());
        companyView.append(flightInfo.getAirline());
        companyView.append(flightInfo.getAir_no());
        companyView.append("  机型");
        companyView.append(flightInfo.getPlane_type());

        TextView seatTypeView = (TextView) findViewById(R.id.honorair_order_add_seat_type);
        seatTypeView.setText(seats.getSeat_name());

        TextView departDateView = (TextView) findViewById(R.id.honorair_order_add_depart_date);
        departDateView.setText(JPTools.formatDate(flightInfo.getDeparture_date()));

        TextView priceView = (TextView) findViewById(R.id.honorair_order_add_price);
        // StringUtils.strToLong parses the price strings; every later price sum uses these long
        // fields, not the raw strings.
        price = StringUtils.strToLong(seats.getSeat_price());
        parPrice = StringUtils.strToLong(seats.getXb_seat_price());
        priceView.setText(String.format("¥ %s", parPrice));

        adultAirportTax = StringUtils.strToLong(flightInfo.getAirport_tax());
        adultFuelTax = StringUtils.strToLong(flightInfo.getBaf());

        TextView taxView = (TextView) findViewById(R.id.honorair_order_add_tax);
        // Shows the per-person tax total, e.g. airport tax 50 and fuel tax 20 give "¥ 70".
        taxView.setText(String.format("¥ %s", String.valueOf(adultAirportTax + adultFuelTax)));

        TextView addressView = (TextView) findViewById(R.id.honorair_order_add_address);
        addressView.setText(String.format("%s%s", flightInfo.getDeparture_city_name(), flightInfo.getDeparture_airport()));
        addressView.append("—");
        addressView.append(flightInfo.getArrive_city_name());
        addressView.append(flightInfo.getArrive_airport());

        TextView timeView = (TextView) findViewById(R.id.honorair_order_add_time);
        timeView.setText(flightInfo.getDpart_time());
        timeView.append("-");
        timeView.append(flightInfo.getArrive_time());

        findViewById(R.id.honorair_order_add_person_pick_hint).setOnClickListener(this);
        findViewById(R.id.honorair_order_add_person_pick).setOnClickListener(this);

        personListView = (RecyclerView) findViewById(R.id.honorair_order_add_person_list);
        // The adapter is attached later, in onActivityResult.
        personListView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        agreeCheckView = (CheckBox) findViewById(R.id.honorair_order_add_agree_check);
        TextView agreementView = (TextView) findViewById(R.id.honorair_order_add_agreement);
        agreementView.setText(generateAgreementSpannableString());
        // LinkMovementMethod makes the clickable spans from generateAgreementSpannableString
        // respond to taps.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.honorair_order_add_submit).setOnClickListener(this);

        totalPriceView = (TextView) findViewById(R.id.honorair_order_add_total_price);
        totalPriceView.setOnClickListener(this);

        fanliPriceView = (TextView) findViewById(R.id.honorair_order_add_fanli_price);
        fanliPriceView.setOnClickListener(this);

        personNumberView = (TextView) findViewById(R.id.honorair_order_add_person_number);
        personNumberView.setOnClickListener(this);

        nameView = (PatternEditText) findViewById(R.id.honorair_order_add_name);
        nameView.setRegex("[a-zA-Z\u4E00-\u9FA5\u2022\u00B7]+");

        phoneView = (TextView) findViewById(R.id.honorair_order_add_phone);
        // Pre-filled with the logged-in user's phone; doFormCheck still validates it.
        phoneView.setText(Constants.getUserPhone());

        invoiceCheckBox = (CheckBox) findViewById(R.id.apply_invoice_check);
        // Triggers the CompoundButton overload of onCheckedChanged; the RadioGroup below triggers
        // the other overload.
        invoiceCheckBox.setOnCheckedChangeListener(this);

        RadioGroup invoiceTypeView = (RadioGroup) findViewById(R.id.apply_invoice_type_check);
        invoiceTypeView.setOnCheckedChangeListener(this);

        personalNameView = (PatternEditText) findViewById(R.id.apply_invoice_personal_name);
        personalNameView.setRegex("[a-zA-Z\u4E00-\u9FA5\u2022\u00B7]+");

        companyNoView = (EditText) findViewById(R.id.apply_invoice_company_no);
        // The transformation changes only how the taxpayer number is displayed, so doFormCheck
        // upper-cases the stored text itself.
        companyNoView.setTransformationMethod(new LetterSmallToBigUtil());

        submitView = findViewById(R.id.honorair_order_add_submit);
        submitView.setOnClickListener(this);
    }

    @NonNull
    private SpannableStringBuilder generateAgreementSpannableString() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("同意");
        SpannableString ss1 = new SpannableString("《锂电池及危险品须知》");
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.honorair_order_add_person_pick_hint:
            case R.id.honorair_order_add_person_pick:
                choosePerson();
                break;
            case R.id.honorair_order_add_total_price:
            case R.id.honorair_order_add_fanli_price:
            case R.id.honorair_order_add_person_number:
                showPriceDetailPopup();
                break;
            case R.id.honorair_order_add_submit:
                doFormCheck();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        View invoiceContainer = findViewById(R.id.apply_invoice_container);
        if (isChecked) {
            expressPrice = DEFAULT_EXPRESS_PRICE;
            invoiceContainer.setVisibility(View.VISIBLE);
            RadioButton personalCheckView = (RadioButton) findViewById(R.id.apply_invoice_personal_check);
            // The personal radio decides the id; if it is unchecked, the company id is used even
            // when neither radio is selected.
            int typeCheckedId = personalCheckView.isChecked() ? R.id.apply_invoice_personal_check : R.id.apply_invoice_company_check;
            // Calls the RadioGroup handler directly so the personal and company sub-forms match
            // the radio state each time the form is shown.
            onCheckedChanged((RadioGroup) findViewById(R.id.apply_invoice_type_check), typeCheckedId);
        } else {
            expressPrice = 0;
            invoiceContainer.setVisibility(View.GONE);
        }
        // changeTotalPrice ends with changeInvoiceState, so the hint text switches along with the
        // checkbox.
        changeTotalPrice();
    }

    /**
     * 更新开票状态，在开票金额变化的时候更新
     */
    private void changeInvoiceState() {
        TextView invoiceCheckHintView = (TextView) findViewById(R.id.apply_invoice_check_hint);
        if (invoiceCheckBox.isChecked()) {
            // Reads the text that changeTotalPrice already formatted, so this must run after
            // totalPriceView is updated.
            String priceStr = totalPriceView.getText().toString();
            // Only the price part of the "开票金额" text is highlighted.
            invoiceCheckHintView.setText(StringUtils.getHighLightText("开票金额: " + priceStr, priceStr, 0xFFEC1F26));
            invoiceCheckHintView.setTextColor(0xFF141414);
        } else {
            invoiceCheckHintView.setText("需要");
            invoiceCheckHintView.setTextColor(0xFFEC1F26);
        }
    }

    /**
     * 抬头类型选择，切换个人/单位的输入区域
     *
     * @param group     单选组
     * @param checkedId 选中id
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View personalContainer = findViewById(R.id.apply_invoice_personal_container);
        View companyContainer = findViewById(R.id.apply_invoice_company_container);
        // Any id other than the company radio, including -1 when nothing is checked, shows the
        // personal form.
        if (checkedId == R.id.apply_invoice_company_check) {
            personalContainer.setVisibility(View.GONE);
            companyContainer.setVisibility(View.VISIBLE);
        } else {
            personalContainer.setVisibility(View.VISIBLE);
            companyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 选择绿色信道乘机人.
     */
    private void choosePerson() {
        // Sends the ids of the passengers already in the list so the picking screen receives the
        // current selection; the result comes back in onActivityResult.
        Intent intent = new Intent(activity, JPPersonListActivity.class);
        JPOrderAddPersonAdapter adapter = (JPOrderAddPersonAdapter) personListView.getAdapter();
        ArrayList<String> ids = new ArrayList<>();
        if (adapter != null && adapter.getItemCount() > 0) {
            for (JPPersonListBean person : adapter.getData()) {
                ids.add(person.getId());
            }
        }
        intent.putExtra("from", "greenxin");
        intent.putExtra("ids", ids);
        startActivityForResult(intent, REQUEST_PICK_PERSON);
    }

    /**
     * Returns true when no passenger is chosen, meaning the caller should stop, and shows a toast
     * in that case.
     */
    public boolean checkPersonNotChoose() {
        RecyclerView.Adapter adapter = personListView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            ToastUtils.showToastLong("请先选择乘机人");
            return true;
        }
        return false;
    }

    /**
     * Dims the page with a mask and flips the count arrow up while the popup is open; the dismiss
     * listener undoes both.
     */
    private void showPriceDetailPopup() {
        if (!checkPersonNotChoose()) {
            activity.findViewById(R.id.honorair_order_add_mask).setVisibility(View.VISIBLE);
            UIUtils.setRightDrawable(personNumberView, R.drawable.hotel_triangle_up);
            // Passes the xb seat price, the two per-person taxes, expressPrice and peopleNumber;
            // the remaining arguments are fixed at 0.
            JPOrderPricePopup popup = new JPOrderPricePopup(activity, parPrice, 0, adultAirportTax, adultFuelTax, 0, 0, 0, expressPrice, peopleNumber, 0);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    UIUtils.setRightDrawable(personNumberView, R.drawable.hotel_triangle_down);
                    activity.findViewById(R.id.honorair_order_add_mask).setVisibility(View.GONE);
                }
            });
            popup.show(activity.findViewById(R.id.honorair_order_add_bottom_bar));
        }
    }

    /**
     * Checks fields in screen order and stops at the first problem with a toast. The checks are
     * passengers, contact name, phone, then invoice fields if requested, then consent. Only then
     * does it show a confirmation dialog whose OK starts doCheckPolicy.
     */
    private void doFormCheck() {
        if (checkPersonNotChoose()) {
            return;
        }

        String name = nameView.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请先输入联系人姓名");
            return;
        }

        String phone = phoneView.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请先输入手机号码");
            return;
        }
        if (!StringUtils.isMobileNumber(phone)) {
            ToastUtils.showToast("请输入正确的手机号码");
            return;
        }

        final JPOrderContactBean contact = new JPOrderContactBean();
        contact.setName(name);
        contact.setTel(phone);
        contact.setPhone(phone);

        // Stays null when no invoice is requested; doOrderCreate then leaves out the "delivery"
        // parameter.
        JPOrderDeliveryBean delivery = null;
        CheckBox invoiceCheckView = (CheckBox) findViewById(R.id.apply_invoice_check);
        if (invoiceCheckView.isChecked()) {
            delivery = new JPOrderDeliveryBean();
            RadioButton personalView = (RadioButton) findViewById(R.id.apply_invoice_personal_check);
            boolean isPersonal = personalView.isChecked();
            // Invoice type code sent to the server: "1" for personal, "2" for company.
            delivery.setType(isPersonal ? "1" : "2");

            String invoiceName;
            if (isPersonal) {
                invoiceName = personalNameView.getText().toString();
            } else {
                invoiceName = ((TextView) findViewById(R.id.apply_invoice_company_name)).getText().toString();
            }
            if (TextUtils.isEmpty(invoiceName)) {
                ToastUtils.showToast(isPersonal ? "请先输入报销人真实姓名" : "请先输入报销单位名称");
                return;
            }
            delivery.setName(invoiceName);

            // Address, bank, taxpayer number, phone and bank account are required only for a
            // company invoice.
            if (!isPersonal) {
                String invoiceAddress = ((TextView) findViewById(R.id.apply_invoice_company_address)).getText().toString();
                if (TextUtils.isEmpty(invoiceAddress)) {
                    ToastUtils.showToast("请先输入单位地址");
                    return;
                }
                delivery.setAddress(invoiceAddress);

                String invoiceBankName = ((TextView) findViewById(R.id.apply_invoice_company_bank_name)).getText().toString();
                if (TextUtils.isEmpty(invoiceBankName)) {
                    ToastUtils.showToast("请先输入开户行");
                    return;
                }
                delivery.setBankName(invoiceBankName);

                String invoiceCode = companyNoView.getText().toString();
                if (TextUtils.isEmpty(invoiceCode)) {
                    ToastUtils.showToast("请先输入纳税人识别号");
                    return;
                }
                // Upper-cased here because the transformation set in init affects only the
                // display.
                delivery.setCode(invoiceCode.toUpperCase());

                String invoiceMobile = ((TextView) findViewById(R.id.apply_invoice_company_phone)).getText().toString();
                if (TextUtils.isEmpty(invoiceMobile)) {
                    ToastUtils.showToast("请先输入单位电话");
                    return;
                }
                // Accepts a number that passes either the mobile check or the landline check.
                if (!StringUtils.isMobileNumber(invoiceMobile) && !StringUtils.isTelNumber(invoiceMobile)) {
                    ToastUtils.showToast("请输入正确的单位电话");
                    return;
                }
                delivery.setMobile(invoiceMobile);

                // The bank number is read through getRealText rather than getText, and that value
                // is what gets validated and sent.
                String invoiceBankNumber = ((BankCardEditText) findViewById(R.id.apply_invoice_company_bank_number)).getRealText();
                if (TextUtils.isEmpty(invoiceBankNumber)) {
                    ToastUtils.showToast("请先输入银行账户");
                    return;
                }
                if (!StringUtils.isBankCardNumber(invoiceBankNumber)) {
                    ToastUtils.showToast("请输入正确的银行账户");
                    return;
                }
                delivery.setNumber(invoiceBankNumber);
            }

            // Both invoice types require an email, read from the field of the selected form.
            String invoiceEmail;
            if (isPersonal) {
                invoiceEmail = ((TextView) findViewById(R.id.apply_invoice_personal_email)).getText().toString();
            } else {
                invoiceEmail = ((TextView) findViewById(R.id.apply_invoice_company_email)).getText().toString();
            }
            if (TextUtils.isEmpty(invoiceEmail)) {
                ToastUtils.showToast("请先输入电子邮箱");
                return;
            }
            if (!StringUtils.isEmail(invoiceEmail)) {
                ToastUtils.showToast("请输入正确的电子邮箱");
                return;
            }
            delivery.setEmail(invoiceEmail);
        }

        if (!agreeCheckView.isChecked()) {
            ToastUtils.showToastLong("请先阅读并同意《锂电池及危险品须知》和《特殊旅客购票须知》");
            return;
        }

        JPAirlineBean.FlightInfoBean flightInfo = airline.getFlight_info();
        StringBuilder tips = new StringBuilder();
        // Builds the confirmation text from the departure city, airport, date and time, followed
        // by one line per passenger with a formatted ID number.
        tips.append("1、请再次确认登机时间: ").append("\n");
        tips.append(flightInfo.getDeparture_city_name()).append(flightInfo.getDeparture_airport());
        tips.append(" ").append(JPTools.formatDate(flightInfo.getDeparture_date(), false, false));
        tips.append(" ").append(flightInfo.getDpart_time()).append("\n");

        tips.append("2、请再次确认乘机人信息: ").append("\n");
        // The cast and getData are reached only after checkPersonNotChoose passed, so the adapter
        // is set and not empty here.
        List<JPPersonListBean> persons = ((JPOrderAddPersonAdapter) personListView.getAdapter()).getData();
        for (JPPersonListBean person : persons) {
            tips.append(person.getName()).append("  ").append(StringUtils.formatIdCardNumber(person.getCard())).append("\n");
        }
        // delivery is reassigned above, so it is not effectively final; this final copy is what
        // the dialog callback can capture.
        final JPOrderDeliveryBean finalDelivery = delivery;
        DialogUtils.showAlert(this, tips.toString(), new DialogUtils.AlertCallback() {
            @Override
            public void onYes() {
                doCheckPolicy(contact, finalDelivery);
            }
        }).setOkText("确定");
    }


    /**
     * First request of the submit flow. It sends the voyage, the passengers and the seat price
     * info to the policy search, then passes the first returned policy id to doOrderCreate.
     */
    private void doCheckPolicy(final JPOrderContactBean contact, final JPOrderDeliveryBean delivery) {
        JPAirlineBean.FlightInfoBean flightInfo = airline.getFlight_info();

        HashMap<String, String> params = new HashMap<>();
        JPVoyageBean bean = new JPVoyageBean();
        bean.setAirline(flightInfo.getAirline());
        bean.setArrive_city(flightInfo.getArrive_city());
        bean.setDepart_date(flightInfo.getDeparture_date());
        bean.setDeparture_city(flightInfo.getDeparture_city());
        bean.setFlight_no(flightInfo.getAir_no());
        // Only one-way trips are ordered here, so the return date is empty.
        bean.setReturn_date("");
        bean.setSeat_name(airline.getGeneral_seats().get(childPosition).getName());
        params.put("Voyages", bean.toJsonString());

        ArrayList<JPPassengerBean> allPassengerInfo = new ArrayList<>();
        JPOrderAddPersonAdapter personAdapter = (JPOrderAddPersonAdapter) personListView.getAdapter();
        int count = personAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            JPPersonListBean person = personAdapter.getItem(i);
            JPPassengerBean passengerBean = new JPPassengerBean();
            passengerBean.setPassenger_name(person.getName());
            passengerBean.setCredentials_no(person.getCard());
            // Credential type is "0" here, while doOrderCreate sends identity type "1" for the
            // same ID numbers.
            passengerBean.setCredentials_type("0");
            passengerBean.setPassenger_type(person.getPersonType());
            allPassengerInfo.add(passengerBean);
        }
        params.put("Passengers", new Gson().toJson(allPassengerInfo));

        JPPriceInfoBean priceInfoBean = new JPPriceInfoBean();
        // Uses price from seat_price, not parPrice, unlike the order request.
        priceInfoBean.setValue(String.valueOf(price));
        priceInfoBean.setOilFee(String.valueOf(adultFuelTax));
        priceInfoBean.setTaxFee(String.valueOf(adultAirportTax));
        priceInfoBean.setClazz(airline.getGeneral_seats().get(childPosition).getName());
        params.put("PriceInfos", priceInfoBean.toJsonString());

        final VolleyUtils volleyUtils = VolleyUtils.with(this);
        // Submit stays disabled while the request runs so it cannot be sent twice; both onResponse
        // and onError enable it again.
        submitView.setClickable(false);
        volleyUtils.postShowLoading("honor_air/order/policy-search", params, new VolleyUtils.Callback() {
            @Override
            public void onResponse(String jsonStr) throws JSONException {
                super.onResponse(jsonStr);
                submitView.setClickable(true);
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                submitView.setClickable(true);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // Clears ids left from an earlier submit so a retry never falls back to a stale
                // policy.
                policyIds.clear();
                String data = jsonObject.optString("data");
                // A data string containing "[" is parsed as a JSON list of ids; any other value is
                // treated as a single id.
                if (data.contains("[")) {
                    policyIds = new Gson().fromJson(data, new TypeToken<List<String>>() {
                    }.getType());
                } else {
                    policyIds.add(data);
                }
                // Tries the first id; an empty list falls back to policy id "0".
                if (policyIds.size() > 0) {
                    doOrderCreate(contact, delivery, policyIds.get(0));
                } else {
                    doOrderCreate(contact, delivery, "0");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                DialogUtils.showAlert(activity, "订单提交失败", msg);
            }
        });
        volleyUtils.setLoadingText("政策查询中");
    }

    /**
     * Posts the order with the contact, optional delivery, flight fields, totals, the given
     * policyId and the passenger list. On success it opens JPOrderPayActivity with the returned
     * order id and finishes this screen.
     */
    private void doOrderCreate(JPOrderContactBean contact, JPOrderDeliveryBean delivery, final String policyId) {
        JPAirlineBean.FlightInfoBean flightInfo = airline.getFlight_info();
        JPAirlineBean.GeneralSeatsBean seats = airline.getGeneral_seats().get(childPosition);

        HashMap<String, String> params = new HashMap<>();
        if (delivery != null) {
            params.put("delivery", delivery.toJsonString());
        }
        params.put("contact", contact.toJsonString());
        params.put("flightNo", flightInfo.getAir_no());
        params.put("departDate", flightInfo.getDeparture_date());
        params.put("departTime", flightInfo.getDpart_time());
        params.put("departCityIataCode", flightInfo.getDeparture_city());
        params.put("departCityName", flightInfo.getDeparture_city_name());
        params.put("departAirportName", flightInfo.getDeparture_airport());
        params.put("arriveCityIataCode", flightInfo.getArrive_city());
        params.put("arriveCityName", flightInfo.getArrive_city_name());
        params.put("arriveTime", flightInfo.getArrive_time());
        params.put("arriveAirportName", flightInfo.getArrive_airport());
        params.put("airlineCompany", flightInfo.getAirline_name());
        params.put("airline", flightInfo.getAirline());
        params.put("stopNum", flightInfo.getStop_over());
        params.put("seatType", seats.getSeat_name());
        params.put("seatname", seats.getName());
        // Totals for the whole group, e.g. parPrice 1000, airport tax 50, fuel tax 20 and 2
        // passengers give price 2140 (with expressPrice 0), airport_fee 100 and baf 40.
        params.put("price", String.valueOf(getRealPrice()));
        params.put("airport_fee", String.valueOf(adultAirportTax * peopleNumber));
        params.put("baf", String.valueOf(adultFuelTax * peopleNumber));
        // facePrice is the per-person xb price, not multiplied by the passenger count.
        params.put("facePrice", String.valueOf(parPrice));
        params.put("policy_id", policyId);
        params.put("count", seats.getCount());

        ArrayList<JPOrderPassengerBean> allPassengerInfo = new ArrayList<>();
        JPOrderAddPersonAdapter personAdapter = (JPOrderAddPersonAdapter) personListView.getAdapter();
        int count = personAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            JPPersonListBean person = personAdapter.getItem(i);
            JPOrderPassengerBean passengerBean = new JPOrderPassengerBean();
            passengerBean.setPassengerName(person.getName());
            String mobile = person.getMobile();
            // A passenger with no mobile of their own gets the contact's phone.
            if (TextUtils.isEmpty(mobile)) {
                mobile = contact.getTel();
            }
            passengerBean.setTel(mobile);
            passengerBean.setIdentityNo(person.getCard());
            passengerBean.setIdentityType("1");
            // Birthday is derived from the ID number by IdcardValidator, with "-" as the
            // separator.
            passengerBean.setBirthday(IdcardValidator.obtainBirthday(person.getCard(), "-"));
            passengerBean.setPersonType(person.getPersonType());
            passengerBean.setFirstName(person.getFirstName());
            passengerBean.setLastName(person.getLastName());
            // Every passenger gets the same amount whatever their person type, e.g. 1000 + 50 + 20
            // = 1070.
            String priceAdult = String.valueOf(parPrice + adultAirportTax + adultFuelTax);   //支付金额
            passengerBean.setPrice(priceAdult);
            allPassengerInfo.add(passengerBean);
        }
        params.put("personList", new Gson().toJson(allPassengerInfo));

        final VolleyUtils volleyUtils = VolleyUtils.with(this);
        volleyUtils.postShowLoading("honor_air/order/create-order", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToast("提交订单成功！");
                String orderId = jsonObject.optString("data");
                Intent intent = new Intent(activity, JPOrderPayActivity.class);
                intent.putExtra("from", "order_add");
                intent.putExtra("id", orderId);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Drops the failed id and retries with the next one. For ids [A, B]: A fails and
                // leaves [B], then B is tried; B fails and leaves [] and the alert shows. With the
                // "0" fallback the list is already empty, so the alert shows at once.
                policyIds.remove(policyId);
                if (policyIds.size() == 0) {
                    DialogUtils.showAlert(activity, "提交订单失败", msg);
                } else {
                    doOrderCreate(contact, delivery, policyIds.get(0));
                }
            }
        });
        volleyUtils.setLoadingText("订单提交中");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_PERSON) {
            @SuppressWarnings("unchecked")
            ArrayList<JPPersonListBean> persons = (ArrayList<JPPersonListBean>) data.getSerializableExtra("persons");
            LogUtils.d("choose persons: " + persons.toString());
            // A new adapter is made on each pick; its remove callback keeps peopleNumber and the
            // totals in step with later removals.
            personListView.setAdapter(new JPOrderAddPersonAdapter(persons, new JPOrderAddPersonAdapter.OnPersonRemoveListener<JPPersonListBean>() {
                @Override
                public void onPersonRemoved(List<JPPersonListBean> data) {
                    changePersonNumber(data);
                    changeTotalPrice();
                }
            }));
            changePersonNumber(persons);
            changeTotalPrice();
        }
    }

    private void changePersonNumber(List<JPPersonListBean> persons) {
        // Only the list size is kept; it feeds getRealPrice, the popup and the per-head tax fields
        // of the order.
        peopleNumber = persons.size();
    }

    /**
     * 计算价格
     */
    private void changeTotalPrice() {
        // The same formatted total goes to both price views, and the count label uses
        // peopleNumber.
        String priceFormat = String.format("¥ %s", getRealPrice());
        totalPriceView.setText(priceFormat);
        fanliPriceView.setText(priceFormat);
        personNumberView.setText(String.format("共(%s)人", peopleNumber));
        // Must come last, because changeInvoiceState reads the text just written to
        // totalPriceView.
        changeInvoiceState();
    }

    /**
     * Per-person fare plus both taxes, times the passenger count, plus expressPrice. For example
     * (1000 + 50 + 20) × 2 + 0 = 2140, and with 0 passengers it is just expressPrice.
     */
    private long getRealPrice() {
        return (parPrice + adultAirportTax + adultFuelTax) * peopleNumber + expressPrice;
    }
}
