/*
 * Collects everything needed to book one flight and submits the order. init reads the chosen
 * airline from the intent, then fills the flight details and the adult and child fares, loads the
 * insurance options and restores saved invoice details. The user picks passengers in another
 * screen and ticks insurance and invoice options; each change recounts passengers and reprices
 * through getRealPrice. On submit, doFormCheck validates the form, showConfirmDialog asks for
 * confirmation, doCheckCabinAndPrice checks the cabin and price with the server, and doOrderCreate
 * creates the order, then opens payment or cancels the order depending on the payment check.
 */
package com.garbezo.xiaoba.life.module.airfare.dyfoo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.garbezo.xiaoba.life.module.airfare.order.JPOrderInsuranceBean;
import com.garbezo.xiaoba.life.module.airfare.order.JPOrderPassengerBean;
import com.garbezo.xiaoba.life.module.airfare.order.JPOrderPayActivity;
import com.garbezo.xiaoba.life.module.airfare.order.JPOrderPricePopup;
import com.garbezo.xiaoba.life.module.airfare.person.JPPersonListActivity;
import com.garbezo.xiaoba.life.module.airfare.person.JPPersonListBean;
import com.garbezo.xiaoba.life.module.airfare.util.JPPayValidate;
import com.garbezo.xiaoba.life.module.airfare.util.JPTools;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.IdcardValidator;
import com.garbezo.xiaoba.life.utils.LetterSmallToBigUtil;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.BankCardEditText;
import com.garbezo.xiaoba.life.widget.PatternEditText;
import com.garbezo.xiaoba.life.widget.span.RedClickableSpan;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机票预订填写信息页面
 */
public class JPOrderAddActivity extends BaseActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, JPOrderInsuranceAdapter.OnInsuranceCheckCallback,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Added to every insurance cost loaded from the server, so all later sums and payloads include
     * it; for example, a server cost of "20" becomes "25".
     */
    private static final long INSURANCE_FARE_PRICE = 5; // 保险服务费

    /**
     * Assigned to expressPrice when the invoice box is ticked; because it is 0, ticking the box
     * leaves the total unchanged.
     */
    private static final long DEFAULT_EXPRESS_PRICE = 0; // 默认快递费
    /**
     * Shows the formatted order total; changeInvoiceState reads its text back to build the invoice
     * amount hint.
     */
    private TextView totalPriceView;
    private TextView personNumberView;
    private TextView personCountView;
    /**
     * Its adapter is the only store of the chosen passengers; it stays null until the first pick
     * returns, which checkPersonNotChoose treats as no passengers.
     */
    private RecyclerView personListView;
    private CheckBox agreeCheckView;
    private PatternEditText nameView;
    private RecyclerView insuranceListView;

    /**
     * Request code passed to the passenger picker and matched in onActivityResult.
     */
    private static final int REQUEST_PICK_PERSON = 0;

    /**
     * Set in init from the first ADT fare breakdown; stays 0 if there is none.
     */
    private long parPrice = 0; // 成人票面单价
    /**
     * Set from the first CHD breakdown; the child taxes below are read only when this base fare is
     * above 0, otherwise they stay 0.
     */
    private long parPriceChild = 0; // 儿童票面单价
    private long adultAirportTax;
    private long adultFuelTax;
    private long childAirportTax;
    private long childFuelTax;
    /**
     * Per-passenger amount: the sum of the checked insurance costs. getRealPrice and doOrderCreate
     * multiply it by the passenger count.
     */
    private long insurancePrice = 0; // 保险总价
    /**
     * Only DEFAULT_EXPRESS_PRICE or 0 is ever assigned, depending on the invoice checkbox.
     */
    private long expressPrice = 0; // 快递费(单收)
    /**
     * Both counts are rebuilt from the passenger list by changePersonNumber and feed the price and
     * tax totals.
     */
    private int peopleNumber; // 成人人数
    private int peopleNumberChild; // 儿童人数

    /**
     * Read from the "airline" extra; every method uses only the first flight segment of its first
     * journey segment.
     */
    private JPAirlineBean airline;
    /**
     * Index into the airline's journey price list; it selects the fare breakdown, the cabin, and
     * the solution and resource ids sent to the server.
     */
    private int childPosition; // 儿童政策对应儿童价格数组下标
    /**
     * True only when a CHD breakdown has a base fare above 0; it drives the count label and is
     * sent to the picker as "hasChild".
     */
    private boolean supportChild = false; // 是否支持儿童

    private TextView fanliPriceView;
    private TextView phoneView;
    private TextView companyNameView;
    private CheckBox invoiceCheckBox;
    private RadioGroup invoiceTypeView;
    private EditText companyNoView;
    private TextView companyAddressView;
    private PatternEditText personalNameView;
    private TextView companyBankNameView;
    private TextView companyPhoneView;
    private BankCardEditText companyBankNumberView;
    private TextView personalEmailView;
    private TextView companyEmailView;
    private View ll_insurance;
    private View submitView;

    /**
     * The layout must be set before init, because init resolves every view with findViewById.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airfare_order_add);
        init();
    }

    /**
     * 初始化
     */
    private void init() {

        TextView titleView = (TextView) findViewById(R.id.top_bar_title);
        titleView.setText("提交订单");

        // The intent must carry "airline"; each get(0) below throws if the corresponding list is
        // empty.
        Intent intent = getIntent();
        // 解析intent参数
        airline = (JPAirlineBean) intent.getSerializableExtra("airline");
        String acceptCardType = intent.getStringExtra("cardType");
        // Copies the accepted card type into preferences under the same key; nothing in this class
        // reads it back.
        PrefUtils.putString(this, "cardType", acceptCardType);
        childPosition = intent.getIntExtra("childPosition", 0);
        // The first flight segment of the first journey segment; the rest of the itinerary is
        // neither shown nor submitted.
        JPAirlineBean.JourneySegListBean.FlightSegListBean flightSeg = airline.getJourneySegList().get(0).getFlightSegList().get(0);
        LogUtils.d("flightSeg=" + flightSeg.toJsonString());
        // Fare breakdowns come from the price entry chosen by childPosition, not always from the
        // first one.
        List<JPAirlineBean.JourneyPriceListBean.FareBreakDownListBean> breakDowns =
                airline.getJourneyPriceList().get(childPosition).getFareBreakDownList();
        LogUtils.d("breakDowns=" + new Gson().toJson(breakDowns));
        JPAirlineBean.JourneyPriceListBean.JourneyCabinListBean.FlightCabinListBean flightCabin =
                airline.getJourneyPriceList().get(childPosition).getJourneyCabinList().get(0).getFlightCabinList().get(0);

        // 初始化航班信息板块 -- start
        TextView companyView = (TextView) findViewById(R.id.airfare_order_add_flight_company);
        // Company name, flight number and craft type are joined into one line, for example
        // company, then "CA1234", then "  机型", then the craft type.
        companyView.setText(flightSeg.getAirlineCompany());
        companyView.append(flightSeg.getFlightNo());
        companyView.append("  机型");
        companyView.append(flightSeg.getCraftType());

        TextView seatTypeView = (TextView) findViewById(R.id.airfare_order_add_seat_type);
        seatTypeView.setText(flightCabin.getSeatType());

        TextView departDateView = (TextView) findViewById(R.id.airfare_order_add_depart_date);
        departDateView.setText(JPTools.formatDate(flightSeg.getDepartDate(), true));

        // 初始化机票单价和机建费燃油费
        View priceChildContainer = findViewById(R.id.airfare_order_add_price_child_container);
        // Hidden by default and shown below only when a usable child fare is found.
        priceChildContainer.setVisibility(View.GONE);
        // These flags keep only the first ADT and the first CHD breakdown, so repeated passenger
        // types later in the list are ignored.
        boolean hasAdultPrice = false, hasChildPrice = false;
        for (JPAirlineBean.JourneyPriceListBean.FareBreakDownListBean breakDown : breakDowns) {
            String type = breakDown.getPassenger().getType();
            if (type.equals("ADT")) { // 成人
                if (!hasAdultPrice) {
                    TextView priceView = (TextView) findViewById(R.id.airfare_order_add_price);
                    parPrice = StringUtils.strToLong(breakDown.getBaseFare());
                    priceView.setText(String.valueOf(parPrice));
                    adultAirportTax = StringUtils.strToLong(breakDown.getTax());
                    adultFuelTax = StringUtils.strToLong(breakDown.getFuel());
                    hasAdultPrice = true;
                }
            } else if (type.equals("CHD")) { // 儿童
                // hasChildPrice is set even when the child base fare is 0, so a zero-fare CHD
                // entry blocks later CHD entries and child booking stays off.
                if (!hasChildPrice) {
                    parPriceChild = StringUtils.strToLong(breakDown.getBaseFare());
                    if (parPriceChild > 0) {
                        supportChild = true;
                        priceChildContainer.setVisibility(View.VISIBLE);
                        TextView priceView = (TextView) findViewById(R.id.airfare_order_add_price_child);
                        priceView.setText(String.valueOf(parPriceChild));
                        childAirportTax = StringUtils.strToLong(breakDown.getTax());
                        childFuelTax = StringUtils.strToLong(breakDown.getFuel());
                    }
                    hasChildPrice = true;
                }
            }
        }
        TextView taxView = (TextView) findViewById(R.id.airfare_order_add_tax);
        // Shows only the adult airport tax plus fuel, e.g. 50 + 20 gives "70"; child taxes appear
        // only in the popup and in the totals.
        taxView.setText(String.format("%s", String.valueOf(adultAirportTax + adultFuelTax)));

        TextView addressView = (TextView) findViewById(R.id.airfare_order_add_address);
        // Departure airport plus terminal, a dash, then arrival airport plus terminal; a null
        // terminal becomes an empty string so "null" is never printed.
        addressView.setText(String.format("%s%s",
                flightSeg.getDepartAirportName(),
                flightSeg.getDepartAirportTerminal() == null ? "" : flightSeg.getDepartAirportTerminal()));
        addressView.append("—");
        addressView.append(flightSeg.getArriveAirportName());
        addressView.append(flightSeg.getArriveAirportTerminal() == null ? "" : flightSeg.getArriveAirportTerminal());

        TextView timeView = (TextView) findViewById(R.id.airfare_order_add_time);
        timeView.setText(flightSeg.getDepartTime());
        timeView.append("-");
        String arriveTime = flightSeg.getArriveTime();
        // A missing arrival time is shown as the placeholder "未知" instead of being left blank.
        if (TextUtils.isEmpty(arriveTime)) arriveTime = "未知";
        timeView.append(arriveTime);
        // 初始化航班信息板块 -- end
        // 初始化乘机人板块 -- start
        findViewById(R.id.airfare_order_add_person_pick_hint).setOnClickListener(this);
        findViewById(R.id.airfare_order_add_person_pick).setOnClickListener(this);

        ImageView iv_airplane_icon = (ImageView) findViewById(R.id.iv_airplane_icon);
        // The first two characters of the flight number select the airline icon; substring throws
        // if the flight number is shorter than two characters.
        NetImageUtils.loadAirFareMipmapIcon(iv_airplane_icon, flightSeg.getFlightNo().substring(0, 2));

        personCountView = (TextView) findViewById(R.id.airfare_order_add_person_pick_count);
        // Starting label before any passenger is chosen; changeTotalPrice rewrites it in the same
        // format with real counts.
        if (supportChild) {
            personCountView.setText("0成人+0儿童");
        } else {
            personCountView.setText("0成人");
        }
        personListView = (RecyclerView) findViewById(R.id.airfare_order_add_person_list);
        personListView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // 初始化乘机人板块 -- end
        // 初始化用户协议 -- start
        agreeCheckView = (CheckBox) findViewById(R.id.airfare_order_add_agree_check);
        TextView agreementView = (TextView) findViewById(R.id.airfare_order_add_agreement);
        // Three clickable spans; LinkMovementMethod is required, or the spans' onClick would never
        // fire on tap.
        agreementView.setText(generateAgreementSpannableString());
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.airfare_order_add_submit).setOnClickListener(this);
        // 初始化用户协议 -- end
        // 初始化底部提交栏 -- start
        totalPriceView = (TextView) findViewById(R.id.airfare_order_add_total_price);
        // The total, the promotional amount and the passenger count in the bottom bar all route to
        // showPriceDetailPopup through onClick.
        totalPriceView.setOnClickListener(this);
        fanliPriceView = (TextView) findViewById(R.id.airfare_order_add_fanli_price);
        fanliPriceView.setOnClickListener(this);
        personNumberView = (TextView) findViewById(R.id.airfare_order_add_person_number);
        personNumberView.setOnClickListener(this);
        // 初始化底部提交栏 -- end
        // 初始化联系人板块 -- start
        nameView = (PatternEditText) findViewById(R.id.airfare_order_add_name);
        // Only Latin letters, CJK ideographs and the two dot characters used inside names are
        // accepted for the contact name.
        nameView.setRegex("[a-zA-Z\u4e00-\u9fa5\u2022\u00b7]+"); // 设置输入规则
        phoneView = (TextView) findViewById(R.id.airfare_order_add_phone);
        // Pre-filled from the logged-in user; the text is still validated as a mobile number when
        // the form is submitted.
        String phone = Constants.getUserPhone();
        phoneView.setText(phone);
        // 初始化联系人板块 -- end
        insuranceListView = (RecyclerView) findViewById(R.id.airfare_order_add_insurance_list);
        insuranceListView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        ll_insurance = findViewById(R.id.ll_insurance);
        // Asynchronous; the insurance section is hidden once the response shows no items.
        fetchInsuranceData();
        // 底部去支付窗口
        submitView = findViewById(R.id.airfare_order_add_submit);
        submitView.setOnClickListener(this);

        // 初始化发票板块 -- start
        invoiceTypeView = (RadioGroup) findViewById(R.id.apply_invoice_type_check);
        // The radio group and the checkbox both report to this activity, through the two
        // overloaded onCheckedChanged methods.
        invoiceTypeView.setOnCheckedChangeListener(this);
        invoiceCheckBox = (CheckBox) findViewById(R.id.apply_invoice_check);
        invoiceCheckBox.setOnCheckedChangeListener(this);
        findViewById(R.id.apply_invoice_clear).setOnClickListener(this);
        personalNameView = (PatternEditText) findViewById(R.id.apply_invoice_personal_name);
        personalNameView.setRegex("[a-zA-Z\u4e00-\u9fa5\u2022\u00b7]+"); // 设置输入规则
        companyNoView = (EditText) findViewById(R.id.apply_invoice_company_no);
        // The transformation affects only how the text is displayed; doFormCheck separately
        // upper-cases the value it stores.
        companyNoView.setTransformationMethod(new LetterSmallToBigUtil());
        companyNameView = (TextView) findViewById(R.id.apply_invoice_company_name);
        companyAddressView = (TextView) findViewById(R.id.apply_invoice_company_address);
        companyBankNameView = (TextView) findViewById(R.id.apply_invoice_company_bank_name);
        companyPhoneView = (TextView) findViewById(R.id.apply_invoice_company_phone);
        companyBankNumberView = (BankCardEditText) findViewById(R.id.apply_invoice_company_bank_number);
        personalEmailView = (TextView) findViewById(R.id.apply_invoice_personal_email);
        companyEmailView = (TextView) findViewById(R.id.apply_invoice_company_email);

        // Refills the invoice fields from the details saved by an earlier doFormCheck, if any.
        initInvoiceInfo(false); // 初始化发票信息
        // 初始化发票板块 -- end
    }

    /**
     * Restores or clears the invoice form using the delivery details last saved by doFormCheck.
     * With clear true it empties every field; otherwise type "1" selects the personal form and any
     * other type selects the company form. When nothing is saved (null), neither branch runs, so
     * the clear button then leaves the fields as they are.
     */
    private void initInvoiceInfo(boolean clear) { // 初始化发票信息
        JPOrderDeliveryBean delivery = (JPOrderDeliveryBean) new JPOrderDeliveryBean().deserialize(activity);
        if (delivery != null) {
            if (clear) {
                personalNameView.setText("");
                personalEmailView.setText("");
                companyNameView.setText("");
                companyNoView.setText("");
                companyAddressView.setText("");
                companyBankNameView.setText("");
                companyPhoneView.setText("");
                companyBankNumberView.setText("");
                companyEmailView.setText("");
            } else {
                if ("1".equals(delivery.getType())) { // 个人
                    invoiceTypeView.check(R.id.apply_invoice_personal_check);
                    personalNameView.setText(delivery.getName());
                    personalEmailView.setText(delivery.getEmail());
                } else { // 公司
                    invoiceTypeView.check(R.id.apply_invoice_company_check);
                    companyNameView.setText(delivery.getName());
                    companyNoView.setText(delivery.getCode());
                    companyAddressView.setText(delivery.getAddress());
                    companyBankNameView.setText(delivery.getBankName());
                    companyPhoneView.setText(delivery.getMobile());
                    companyBankNumberView.setText(delivery.getNumber());
                    companyEmailView.setText(delivery.getEmail());
                }
            }
        }
    }

    /**
     * 创建用户协议SpannableString
     *
     * @return 用户协议SpannableString
     */
    @NonNull
    private SpannableStringBuilder generateAgreementSpannableString() {
        // The text reads "同意", then three titled notices joined by "、" and "以及"; each title is a
        // RedClickableSpan that opens its Html5Url page in BrowserActivity.
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // 同意
        ssb.append("同意");

        // 《锂电池及危险品须知》
        SpannableString ss1 = new SpannableString("《锂电池及危险品须知》");
        // The span covers the whole title, brackets included, so tapping anywhere on it opens the
        // page.
        ss1.setSpan(new RedClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowserActivity.launchUrl(activity, Html5Url.LI_POWER, "锂电池及危险品须知");
            }
        }, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ss1);

        // 、
        ssb.append("、");

        // 《特殊旅客购票须知》
        SpannableString ss2 = new SpannableString("《特殊旅客购票须知》");
        ss2.setSpan(new RedClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowserActivity.launchUrl(activity, Html5Url.PHENOMENON, "特殊旅客购票须知");
            }
        }, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ss2);

        // 以及
        ssb.append("以及");

        // 《销巴购票须知》
        SpannableString ss3 = new SpannableString("《销巴购票须知》。");
        ss3.setSpan(new RedClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowserActivity.launchUrl(activity, Html5Url.TICKET_NOTES, "销巴购票须知");
            }
        }, 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ss3);

        return ssb;
    }

    /**
     * 请求保险信息
     */
    private void fetchInsuranceData() {
        // Parses the "data" array into insurance beans. An empty or null list hides the section;
        // otherwise each cost gets the service fee and the list goes to an adapter that reports
        // check changes back to onInsuranceCheckChanged. Failure and error are ignored, so the
        // section keeps its layout visibility.
        VolleyUtils.post("new_air/index/query-insurance-info", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                Type type = new TypeToken<List<JPOrderInsuranceBean>>() {
                }.getType();
                List<JPOrderInsuranceBean> data = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), type);
                if (data == null || data.size() == 0) {
                    ll_insurance.setVisibility(View.GONE);
                } else {
                    ll_insurance.setVisibility(View.VISIBLE);
                    for (JPOrderInsuranceBean bean : data) {
                        // Costs are rewritten in place before the adapter sees them, so the
                        // fee-inclusive value is what gets summed, displayed and later serialized
                        // as accidentInsurance or delayInsurance.
                        bean.setCost(String.valueOf(StringUtils.strToLong(bean.getCost()) + INSURANCE_FARE_PRICE));
                    }
                    insuranceListView.setAdapter(new JPOrderInsuranceAdapter(JPOrderAddActivity.this, data, JPOrderAddActivity.this));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    /**
     * 保险勾选变化，重新计算保险价格
     */
    @Override
    public void onInsuranceCheckChanged(List<JPOrderInsuranceBean> items) {
        // Rebuilt from scratch on every change, so unticking an item drops its cost; e.g. checked
        // items of 25 and 35 give 60 per passenger.
        insurancePrice = 0;
        for (JPOrderInsuranceBean insurance : items) {
            if (insurance.isChecked()) {
                long cost = StringUtils.strToLong(insurance.getCost());
                insurancePrice += cost;
            }
        }
        changeTotalPrice();
    }

    @Override
    public void onClick(View v) {
        // Clear button, submit button, the three bottom-bar views and the two passenger-pick views
        // are the only ids handled; any other click does nothing.
        switch (v.getId()) {
            case R.id.apply_invoice_clear: // 清空发票信息
                initInvoiceInfo(true);
                break;
            case R.id.airfare_order_add_submit: // 提交表单
                doFormCheck();
                break;
            case R.id.airfare_order_add_total_price: // 总金额(去支付的窗口中)
            case R.id.airfare_order_add_fanli_price: // 活动金额(去支付的窗口中)
            case R.id.airfare_order_add_person_number: // 乘机人数量(去支付的窗口中)
                showPriceDetailPopup();
                break;
            case R.id.airfare_order_add_person_pick_hint: // 点击乘机人提示
            case R.id.airfare_order_add_person_pick: //   +选择乘机人
                choosePerson();
                break;
        }
    }

    /**
     * 修改是否需要发票
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Registered only on the invoice checkbox. Ticking it shows the invoice form, sets the
        // express fee and re-runs the radio handler with the current selection so the matching
        // personal or company sub-form is shown. Unticking hides the form and zeroes the fee. In
        // both cases the total is recomputed, which also refreshes the invoice hint.
        View invoiceContainer = findViewById(R.id.apply_invoice_container);
        if (isChecked) {
            expressPrice = DEFAULT_EXPRESS_PRICE;
            invoiceContainer.setVisibility(View.VISIBLE);
            int check;
            if (((RadioButton) findViewById(R.id.apply_invoice_personal_check)).isChecked()) {
                check = R.id.apply_invoice_personal_check;
            } else {
                check = R.id.apply_invoice_company_check;
            }
            // Called directly because showing the outer container does not reapply the inner
            // personal and company visibility.
            onCheckedChanged((RadioGroup) findViewById(R.id.apply_invoice_type_check), check);
        } else {
            expressPrice = 0;
            invoiceContainer.setVisibility(View.GONE);
        }
        changeTotalPrice();
    }

    /**
     * 修改发票状态
     */
    private void changeInvoiceState() {
        // Reads the total back from totalPriceView, so it must run after that view is updated;
        // changeTotalPrice calls it last for this reason.
        TextView invoiceCheckHintView = (TextView) findViewById(R.id.apply_invoice_check_hint);
        if (invoiceCheckBox.isChecked()) {
            String priceStr = totalPriceView.getText().toString();
            invoiceCheckHintView.setText(StringUtils.getHighLightText("开票金额: " + priceStr, priceStr,
                    UIUtils.getColor(R.color.TextColorRed)));
            invoiceCheckHintView.setTextColor(UIUtils.getColor(R.color.TextColorBlack));
        } else {
            invoiceCheckHintView.setText("需要");
            invoiceCheckHintView.setTextColor(UIUtils.getColor(R.color.TextColorRed));
        }
    }

    /**
     * 修改发票类型（个人、公司）
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View personalContainer = findViewById(R.id.apply_invoice_personal_container);
        View companyContainer = findViewById(R.id.apply_invoice_company_container);
        if (checkedId == R.id.apply_invoice_company_check) {
            personalContainer.setVisibility(View.GONE);
            companyContainer.setVisibility(View.VISIBLE);
        } else {
            personalContainer.setVisibility(View.VISIBLE);
            companyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 选择乘机人
     */
    private void choosePerson() {
        // Sends the ids of the passengers already chosen, the child flag and a source tag; the
        // result comes back in onActivityResult under REQUEST_PICK_PERSON.
        Intent intent = new Intent(activity, JPPersonListActivity.class);
        JPOrderAddPersonAdapter adapter = (JPOrderAddPersonAdapter) personListView.getAdapter();
        ArrayList<String> ids = new ArrayList<>();
        if (adapter != null && adapter.getItemCount() > 0) {
            for (JPPersonListBean bean : adapter.getData()) {
                ids.add(bean.getId());
            }
        }
        intent.putExtra("from", "dfyoo");
        intent.putExtra("hasChild", supportChild);
        intent.putExtra("ids", ids);
        startActivityForResult(intent, REQUEST_PICK_PERSON);
    }

    /**
     * 检查是否选择了乘机人
     *
     * @return 是否选择了乘机人
     */
    public boolean checkPersonNotChoose() {
        // Returns true when nothing is chosen, and shows a toast in that case, so callers proceed
        // only on false.
        RecyclerView.Adapter adapter = personListView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            ToastUtils.showToastLong("请先选择乘机人");
            return true;
        }
        return false;
    }

    /**
     * 显示底部弹窗
     */
    private void showPriceDetailPopup() {
        // Shows a mask and flips the count arrow up, then opens a popup built from every price
        // component and both counts. The dismiss listener undoes the mask and the arrow. Nothing
        // opens when no passenger is chosen.
        if (!checkPersonNotChoose()) {
            activity.findViewById(R.id.airfare_order_add_mask).setVisibility(View.VISIBLE);
            UIUtils.setRightDrawable(personNumberView, R.drawable.hotel_triangle_up);
            JPOrderPricePopup popup = new JPOrderPricePopup(activity,
                    parPrice,
                    parPriceChild,
                    adultAirportTax,
                    adultFuelTax,
                    childAirportTax,
                    childFuelTax,
                    insurancePrice,
                    expressPrice,
                    peopleNumber,
                    peopleNumberChild);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    UIUtils.setRightDrawable(personNumberView, R.drawable.hotel_triangle_down);
                    activity.findViewById(R.id.airfare_order_add_mask).setVisibility(View.GONE);
                }
            });
            // Anchored on the bottom bar, so the breakdown appears next to the total it explains.
            popup.show(activity.findViewById(R.id.airfare_order_add_bottom_bar));
        }
    }

    /**
     * 表单检查
     */
    private void doFormCheck() {
        // Checks run in a fixed order and stop at the first failure with a toast: passengers,
        // child-only booking, contact name and phone, invoice fields if requested, then the
        // agreement.
        if (checkPersonNotChoose()) return;
        // A booking with children and no adult is rejected, e.g. 0 adults and 1 child.
        if (peopleNumberChild > 0 && peopleNumber == 0) {
            ToastUtils.showToast("儿童不能单独乘机");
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
        JPOrderContactBean contact = new JPOrderContactBean();
        contact.setName(name);
        contact.setTel(phone);
        JPOrderDeliveryBean delivery = null;
        // delivery stays null without an invoice, and doOrderCreate then leaves out the "delivery"
        // parameter.
        if (((CheckBox) findViewById(R.id.apply_invoice_check)).isChecked()) { // 需要发票
            delivery = new JPOrderDeliveryBean();
            boolean isPersonal = ((RadioButton) findViewById(R.id.apply_invoice_personal_check)).isChecked();
            // Type "1" is personal and "2" is company, which matches the "1" test in
            // initInvoiceInfo.
            delivery.setType(isPersonal ? "1" : "2");
            String invoiceName;
            if (isPersonal) {
                invoiceName = personalNameView.getText().toString();
            } else {
                invoiceName = companyNameView.getText().toString();
            }
            // This early return does not save the details, unlike the later field checks.
            if (TextUtils.isEmpty(invoiceName)) {
                ToastUtils.showToast(isPersonal ? "请先输入报销人真实姓名" : "请先输入报销单位名称");
                return;
            }
            delivery.setName(invoiceName);
            if (!isPersonal) {
                String invoiceAddress = companyAddressView.getText().toString();
                if (TextUtils.isEmpty(invoiceAddress)) {
                    // Saving before each failed company check keeps the fields filled so far, so a
                    // later initInvoiceInfo can restore them.
                    delivery.serialize(activity);
                    ToastUtils.showToast("请先输入单位地址");
                    return;
                }
                delivery.setAddress(invoiceAddress);
                String invoiceBankName = companyBankNameView.getText().toString();
                if (TextUtils.isEmpty(invoiceBankName)) {
                    delivery.serialize(activity);
                    ToastUtils.showToast("请先输入开户行");
                    return;
                }
                delivery.setBankName(invoiceBankName);
                String invoiceCode = companyNoView.getText().toString();
                if (TextUtils.isEmpty(invoiceCode)) {
                    delivery.serialize(activity);
                    ToastUtils.showToast("请先输入纳税人识别号");
                    return;
                }
                // Stored upper-cased, whatever case was typed.
                delivery.setCode(invoiceCode.toUpperCase());
                String invoiceMobile = companyPhoneView.getText().toString();
                if (TextUtils.isEmpty(invoiceMobile)) {
                    delivery.serialize(activity);
                    ToastUtils.showToast("请先输入单位电话");
                    return;
                }
                // A company phone passes if it is either a mobile or a landline number.
                if (!StringUtils.isMobileNumber(invoiceMobile) && !StringUtils.isTelNumber(invoiceMobile)) {
                    delivery.serialize(activity);
                    ToastUtils.showToast("请输入正确的单位电话");
                    return;
                }
                delivery.setMobile(invoiceMobile);
                // The bank card view's real text, not its displayed text, is what gets validated
                // and stored.
                String invoiceBankNumber = companyBankNumberView.getRealText();
                if (TextUtils.isEmpty(invoiceBankNumber)) {
                    delivery.serialize(activity);
                    ToastUtils.showToast("请先输入银行账户");
                    return;
                }
                if (!StringUtils.isBankCardNumber(invoiceBankNumber)) {
                    delivery.serialize(activity);
                    ToastUtils.showToast("请输入正确的银行账户");
                    return;
                }
                delivery.setNumber(invoiceBankNumber);
            }
            String invoiceEmail;
            if (isPersonal) {
                invoiceEmail = personalEmailView.getText().toString();
            } else {
                invoiceEmail = companyEmailView.getText().toString();
            }
            if (TextUtils.isEmpty(invoiceEmail)) {
                delivery.serialize(activity);
                ToastUtils.showToast("请先输入电子邮箱");
                return;
            }
            if (!StringUtils.isEmail(invoiceEmail)) {
                delivery.serialize(activity);
                ToastUtils.showToast("请输入正确的电子邮箱");
                return;
            }
            delivery.setEmail(invoiceEmail);
            // Saved on success too, so the next visit pre-fills the same invoice details.
            delivery.serialize(activity);
        }
        // Checked after the invoice block, so invoice details are already saved even when this
        // check fails.
        if (!agreeCheckView.isChecked()) {
            ToastUtils.showToastLong("请先阅读并同意《锂电池及危险品须知》和《特殊旅客购票须知》");
            return;
        }
        JPAirlineBean.JourneySegListBean.FlightSegListBean flightSeg = airline.getJourneySegList().get(0).getFlightSegList().get(0);
        List<JPPersonListBean> persons = ((JPOrderAddPersonAdapter) personListView.getAdapter()).getData();
        // Gives the dialog's listeners a final reference to delivery.
        JPOrderDeliveryBean finalDelivery = delivery;
        showConfirmDialog(flightSeg, contact, finalDelivery, persons);
    }

    /**
     * 提交订单前，先显示提示弹窗
     */
    private void showConfirmDialog(JPAirlineBean.JourneySegListBean.FlightSegListBean flightStr, final JPOrderContactBean contact, final JPOrderDeliveryBean finalDelivery, List<JPPersonListBean> personsData) {
        // The confirmation dialog shows departure city, airport, terminal, date and time, plus the
        // passenger list. Confirm starts the cabin and price check and closes the dialog; the
        // close icon only closes it.
        Window dialog = createDialog(R.layout.dialog_airfare_pay_message, this, 0.7, 0.5, false);
        TextView tv_city_name = (TextView) dialog.findViewById(R.id.tv_city_name);
        TextView tv_from_airport_name = (TextView) dialog.findViewById(R.id.tv_from_airport_name);
        TextView tv_from_time = (TextView) dialog.findViewById(R.id.tv_from_time);
        String cityName = flightStr.getDepartCityName();
        String airportName = flightStr.getDepartAirportName();
        String airportTerminal = flightStr.getDepartAirportTerminal();
        if (airportTerminal == null) {
            airportTerminal = "";
        }
        // The city is hidden when the airport name already begins with it, e.g. city "北京" and
        // airport "北京首都国际机场" show only the airport.
        if (airportName != null && airportName.startsWith(cityName)) {
            tv_city_name.setText("");
        } else {
            tv_city_name.setText(cityName);
        }
        tv_from_airport_name.setText(String.format("%s%s", airportName, airportTerminal));
        // This date format is called with two false flags, while init's flight panel uses a single
        // true.
        CharSequence date = JPTools.formatDate(flightStr.getDepartDate(), false, false);
        tv_from_time.setText(String.format("%s %s", date, flightStr.getDepartTime()));
        ListView mListView = (ListView) dialog.findViewById(R.id.mListView);
        PassenagerMessageAdapter adapter = new PassenagerMessageAdapter(this, personsData);
        mListView.setAdapter(adapter);
        dialog.findViewById(R.id.tv_message_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doCheckCabinAndPrice(contact, finalDelivery);
                closeDialog();
            }
        });
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });
    }

    /**
     * 验舱验价
     *
     * @param contact  联系人
     * @param delivery 配送地址
     */
    private void doCheckCabinAndPrice(final JPOrderContactBean contact, final JPOrderDeliveryBean delivery) {
        // Builds one resource entry from the selected price entry, carrying the unit adult and
        // child base fares, and one tourist entry per chosen passenger. It posts both as JSON
        // strings with type "3". Success goes on to doOrderCreate; failure shows an alert with the
        // server message.
        JPAirlineBean.JourneyPriceListBean journeyPrice = airline.getJourneyPriceList().get(childPosition);
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "3");

        ArrayList<JPOrderResourceBean> resourceList = new ArrayList<>();
        JPOrderResourceBean resourceBean = new JPOrderResourceBean();
        resourceBean.setSolutionId(journeyPrice.getSolutionId());
        resourceBean.setResId(journeyPrice.getResId());
        resourceBean.setVendorPolicyId(journeyPrice.getVendorPolicyId());
        resourceBean.setPrice(String.valueOf(parPrice));
        resourceBean.setChildPrice(String.valueOf(parPriceChild));
        resourceBean.setExternalInfo(journeyPrice.getExternalInfo());
        resourceBean.setDepartureDate(airline.getJourneySegList().get(0).getFlightSegList().get(0).getDepartDate());
        resourceList.add(resourceBean);
        params.put("resourceList", new Gson().toJson(resourceList));

        ArrayList<JPOrderTouristBean> touristList = new ArrayList<>();
        List<JPPersonListBean> persons = ((JPOrderAddPersonAdapter) personListView.getAdapter()).getData();
        for (JPPersonListBean bean : persons) {
            JPOrderTouristBean touristBean = new JPOrderTouristBean();
            touristBean.setName(bean.getName());
            touristBean.setPersonType(bean.getPersonType());
            touristBean.setPsptType(bean.getIdentityType());
            touristBean.setPsptId(bean.getCard());
            String mobile = bean.getMobile();
            if (TextUtils.isEmpty(mobile)) {
                // A passenger without a mobile number gets the contact phone instead.
                mobile = contact.getTel();
            }
            touristBean.setTel(mobile);
            // The birthday is derived from the card number only for identity type "1"; other types
            // send an empty birthday.
            if ("1".equals(bean.getIdentityType())) {
                touristBean.setBirthday(IdcardValidator.obtainBirthday(bean.getCard(), "-"));
            } else {
                touristBean.setBirthday("");
            }
            touristList.add(touristBean);
        }
        params.put("touristList", new Gson().toJson(touristList));

        VolleyUtils volleyUtils = VolleyUtils.with(this);
        // Disabled so the order cannot be submitted twice while the check is in flight; the
        // response and error callbacks enable it again.
        submitView.setClickable(false);
        volleyUtils.postShowLoading("new_air/index/check-cabin-and-price", params,
                new VolleyUtils.Callback() {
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
                        doOrderCreate(contact, delivery);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        DialogUtils.showAlert(activity, "订单提交失败", msg);
                    }
                });
        // The loading text is set on the same VolleyUtils instance right after the request is
        // started.
        volleyUtils.setLoadingText("正在验舱验价");
    }

    /**
     * 订单创建
     *
     * @param contact  联系人
     * @param delivery 配送地址
     */
    private void doOrderCreate(JPOrderContactBean contact, JPOrderDeliveryBean delivery) {
        // Sends the flight, cabin, contact and optional invoice as flat string parameters, along
        // with totals computed from the shared price fields, one priced entry per passenger and
        // the checked insurance. solutionId and resId also go as numbers in jsonParams. The
        // returned order id then goes through the payment check.
        HashMap<String, String> params = new HashMap<>();
        if (delivery != null) {
            params.put("delivery", delivery.toJsonString());
        }
        params.put("contact", contact.toJsonString());
        JPAirlineBean.JourneySegListBean.FlightSegListBean flightSeg = airline.getJourneySegList().get(0).getFlightSegList().get(0);
        params.put("flightNo", flightSeg.getFlightNo());
        params.put("departDate", flightSeg.getDepartDate());
        params.put("departTime", flightSeg.getDepartTime());
        params.put("departCityIataCode", flightSeg.getDepartCityIataCode());
        params.put("departCityName", flightSeg.getDepartCityName());
        params.put("departAirportName", flightSeg.getDepartAirportName());
        params.put("departAirportTerminal", flightSeg.getDepartAirportTerminal());
        params.put("arriveCityIataCode", flightSeg.getArriveCityIataCode());
        params.put("arriveCityName", flightSeg.getArriveCityName());
        params.put("arriveDate", flightSeg.getArriveDate());
        params.put("arriveTime", flightSeg.getArriveTime());
        params.put("arriveAirportName", flightSeg.getArriveAirportName());
        params.put("arriveAirportTerminal", flightSeg.getArriveAirportTerminal());
        params.put("airlineCompany", flightSeg.getAirlineCompany());
        params.put("duration", flightSeg.getDuration());
        params.put("mealFlag", flightSeg.getMealFlag());
        String meal = flightSeg.getMeal();
        // Meal, stop information and free luggage turn null into ""; the other flight fields, such
        // as terminals, are put as they come.
        if (meal == null) meal = "";
        params.put("meal", meal);
        String stopInformation = flightSeg.getStopInformation();
        if (stopInformation == null) stopInformation = "";
        params.put("stopInformation", stopInformation);
        params.put("stopNum", flightSeg.getStopNum());
        JPAirlineBean.JourneyPriceListBean.JourneyCabinListBean.FlightCabinListBean flightCabin =
                airline.getJourneyPriceList().get(childPosition).getJourneyCabinList().get(0).getFlightCabinList().get(0);
        params.put("seatType", flightCabin.getSeatType());
        String freeLuggage = flightCabin.getFreeLuggage();
        if (freeLuggage == null) freeLuggage = "";
        params.put("freeLuggage", freeLuggage);
        // The same total shown on screen; for example, two adults at 895 plus one child at 460
        // with no express fee gives 2250.
        params.put("price", String.valueOf(getRealPrice()));
        // A total across all passengers, e.g. 25 per passenger times 3 passengers gives 75.
        params.put("insurancePrice", String.valueOf(insurancePrice * (peopleNumber + peopleNumberChild)));
        // Adult taxes times adults plus child taxes times children, e.g. 70 × 2 + 35 × 1 = 175.
        long tax_total = (adultAirportTax + adultFuelTax) * peopleNumber + (childAirportTax + childFuelTax) * peopleNumberChild;
        params.put("tax", String.valueOf(tax_total));
        // Only the adult base fare, without taxes or insurance.
        params.put("unitPrice", String.valueOf(parPrice));

        // ==============================处理保险
        List<String> insuranceIds = new ArrayList<String>();
        JPOrderInsuranceBean accidentInsurance = null;
        JPOrderInsuranceBean delayInsurance = null;

        JPOrderInsuranceAdapter insuranceAdapter = (JPOrderInsuranceAdapter) insuranceListView.getAdapter();
        if (insuranceAdapter != null) {
            int count = insuranceAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                JPOrderInsuranceBean bean = insuranceAdapter.getItem(i);
                if (bean.isChecked()) {
                    insuranceIds.add(bean.getId());
                    // Names containing 延误险 or 航延险 count as delay insurance; every other checked
                    // item counts as accident insurance. If two of one kind are checked, the last
                    // one fills that field, while every checked id stays in insuranceIds.
                    if (bean.getName().matches(".*(延误险|航延险).*")) {
                        delayInsurance = bean;
                    } else {
                        accidentInsurance = bean;
                    }
                }
            }
        }

        // ===============================处理个人信息
        ArrayList<JPOrderPassengerBean> allPassengerInfo = new ArrayList<>();
        JPOrderAddPersonAdapter personAdapter = (JPOrderAddPersonAdapter) personListView.getAdapter();
        int count = personAdapter.getItemCount();
        for (int i = 0; i < count; i++) { // 生成乘客信息
            JPPersonListBean bean = personAdapter.getItem(i);
            JPOrderPassengerBean passenger = new JPOrderPassengerBean();
            passenger.setPassengerName(bean.getName());
            String mobile = bean.getMobile();
            if (TextUtils.isEmpty(mobile)) {
                mobile = contact.getTel();
            }
            passenger.setTel(mobile);
            passenger.setIdentityNo(bean.getCard());
            passenger.setIdentityType(bean.getIdentityType());
            if ("1".equals(bean.getIdentityType())) {
                passenger.setBirthday(IdcardValidator.obtainBirthday(bean.getCard(), "-"));
            } else {
                passenger.setBirthday("");
            }
            String personType = bean.getPersonType();
            passenger.setPersonType(personType);
            passenger.setFirstName(bean.getFirstName());
            passenger.setLastName(bean.getLastName());
            // 计算乘机人单价
            String passengerPrice = String.valueOf(parPrice + adultAirportTax + adultFuelTax + insurancePrice);
            String childPassengerPrice = String.valueOf(parPriceChild + childAirportTax + childFuelTax + insurancePrice);
            // Every person type other than "1" gets the child price.
            if (!"1".equals(personType)) { // 非成人
                passengerPrice = childPassengerPrice;
            }
            passenger.setPrice(passengerPrice);
            allPassengerInfo.add(passenger);
        }
        params.put("personList", new Gson().toJson(allPassengerInfo));
        params.put("insuranceResIdList", new Gson().toJson(insuranceIds));
        if (accidentInsurance != null) {
            params.put("accidentInsurance", accidentInsurance.toJsonString());
        }
        if (delayInsurance != null) {
            params.put("delayInsurance", delayInsurance.toJsonString());
        }
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("solutionId", StringUtils.strToInt(airline.getJourneyPriceList().get(childPosition).getSolutionId()));
        jsonParams.put("resId", StringUtils.strToLong(airline.getJourneyPriceList().get(childPosition).getResId()));
        VolleyUtils.with(this).postShowLoading("new_air/order/create-order", params, jsonParams,
                new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        // The order id is read from "data". validatePayment either opens the
                        // payment screen and closes this one, or cancels the new order and tells
                        // the user to try again later.
                        final String orderId = jsonObject.optString("data");
                        JPPayValidate.getInstance().validatePayment(activity, orderId,
                                new JPPayValidate.Callback() {
                                    @Override
                                    public void onValid() {
                                        Intent intent = new Intent(activity, JPOrderPayActivity.class);
                                        intent.putExtra("from", "order_add");
                                        intent.putExtra("id", orderId);
                                        startActivity(intent);
                                        finish();
                                    }

                                    @Override
                                    public void onInvalid() {
                                        HashMap<String,String> params = new HashMap<>();
                                        params.put("air_id",orderId);
                                        VolleyUtils.with(activity).postShowLoading("new_air/order/cancel-order", params, new VolleyUtils.Callback() {
                                            @Override
                                            public void onSuccess(JSONObject jsonObject) throws JSONException {
                                                ToastUtils.showToast("订单已取消，请销候再试！");
                                            }
                                        });
                                    }
                                });
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        DialogUtils.showAlert(activity, "提交订单失败", msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignored unless the result is OK. The returned list replaces the adapter completely, so
        // the picker's result is the whole selection, not an addition to it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_PERSON:
                    ArrayList<JPPersonListBean> persons = (ArrayList<JPPersonListBean>) data.getSerializableExtra("persons");
                    LogUtils.d("choose persons: " + persons.toString());
                    personListView.setAdapter(new JPOrderAddPersonAdapter(persons,
                            new JPOrderAddPersonAdapter.OnPersonRemoveListener<JPPersonListBean>() {
                                @Override
                                public void onPersonRemoved(List<JPPersonListBean> data) {
                                    changePersonNumber(data);
                                    changeTotalPrice();
                                }
                            }));
                    // 修改人数
                    changePersonNumber(persons);
                    changeTotalPrice();
                    break;
            }
        }
    }

    /**
     * 修改人数
     *
     * @param persons 乘机人列表
     */
    private void changePersonNumber(List<JPPersonListBean> persons) {
        // Counts are rebuilt from zero; type "1" counts as adult and "2" as child, and any other
        // type is counted in neither, so it adds nothing to the total.
        peopleNumber = 0;
        peopleNumberChild = 0;
        for (JPPersonListBean person : persons) {
            if ("1".equals(person.getPersonType())) {
                peopleNumber++;
            } else if ("2".equals(person.getPersonType())) {
                peopleNumberChild++;
            }
        }
    }

    /**
     * 刷新总金额信息
     */
    private void changeTotalPrice() {
        // The formatted total goes to both the total and promotional views; the passenger labels
        // are refreshed, then changeInvoiceState runs last because it reads the total text that
        // was just set.
        String priceFormat = StringUtils.strToDouble_new(String.valueOf(getRealPrice()));
        totalPriceView.setText(priceFormat);
        fanliPriceView.setText(priceFormat);
        personNumberView.setText(String.format("共(%s)人", peopleNumber + peopleNumberChild));
        if (supportChild) {
            personCountView.setText(String.format("%s成人+%s儿童", peopleNumber, peopleNumberChild));
        } else {
            personCountView.setText(String.format("%s成人", peopleNumber));
        }
        changeInvoiceState();
    }

    /**
     * 获取最终价格
     *
     * @return 最终价格
     */
    private long getRealPrice() {
        // The per-person adult and child prices times their counts, plus the one-off express fee;
        // e.g. (800 + 50 + 20 + 25) × 2 + (400 + 25 + 10 + 25) × 1 + 0 = 2250.
        return (parPrice + adultAirportTax + adultFuelTax + insurancePrice) * peopleNumber +
                (parPriceChild + childAirportTax + childFuelTax + insurancePrice) * peopleNumberChild +
                expressPrice;
    }
}
