/*
 * Runs one utility-bill payment screen, for water, electricity or gas as picked by the server's
 * type code 10, 20 or anything else, from loading the bill to handing off a created order.
 * onCreate wires views and adapters, then initData sends three separate requests: the user's
 * red-packet and credit balances, the bill with its denomination and scale lists, and an optional
 * deduction note. The bill reply fills the shared lists and selection fields and calls
 * updateAmounts, which every denomination or scale tap re-runs to work out the fee, the order
 * total and the red-packet state. Paying chains getHomeUnitTips, confirmOrder and createOrder,
 * each started from the previous server reply, and ends by routing to a payment screen.
 * PaymentMainActivity.tariffType, read throughout, switches layout and request fields for channel
 * 2.
 */
package com.garbezo.xiaoba.life.payment.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.component.api.GetReserveCoinAmountApi;
import com.garbezo.xiaoba.life.component.api.HomeAssetsInfoApi;
import com.garbezo.xiaoba.life.component.bean.MineAssetsInfoBean;
import com.garbezo.xiaoba.life.component.bean.OrderResultBean;
import com.garbezo.xiaoba.life.component.bean.ReserveCoinAmountBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.adapter.PaymentDenominationListAdapter;
import com.garbezo.xiaoba.life.payment.adapter.PaymentScaleSettingListAdapter;
import com.garbezo.xiaoba.life.payment.api.HomeUnitTipsApi;
import com.garbezo.xiaoba.life.payment.api.PamentOrderConfirmApi;
import com.garbezo.xiaoba.life.payment.api.PamentOrderCreateApi;
import com.garbezo.xiaoba.life.payment.api.PayWaterListApi;
import com.garbezo.xiaoba.life.payment.beans.HomeUnitTipsBean;
import com.garbezo.xiaoba.life.payment.beans.PayWaterChargesDean;
import com.garbezo.xiaoba.life.payment.beans.PaymentSubmitOrderBean;
import com.garbezo.xiaoba.life.popup.PopWindowUtil;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缴纳水费  缴纳电费  缴纳燃气费
 */
public class PayWaterChargesActivity extends BaseActivity {

    private TextView tv_title;
    private RelativeLayout rl_balance;
    private TextView tv_unit_name;
    private TextView tv_balance;
    private TextView tv_arrears;
    private TextView tv_name;
    private TextView tv_number;
    private TextView tv_address;
    private TextView tv_status;
    private TextView tv_arrears_jiaona;
    private ImageView iv_top_bg;
    private PaymentDenominationListAdapter mPaymentDenominationListAdapter;
    /**
     * Set by the injector from the launching intent's "type" extra; it stays 0 when the extra is
     * absent.
     */
    int type = 0;
    /**
     * Denomination rows from the bill reply. The field is replaced wholesale in getPayWaterList,
     * so the adapter built over the first empty list sees rows only through setNewData.
     */
    private List<PayWaterChargesDean.DataBean.ListBean> mDenomination = new ArrayList<PayWaterChargesDean.DataBean.ListBean>();
    private View view1;
    private TextView tv_deduction;
    private TextView tv_deduction_surplus;
    private TextView tv_is_envelopes;
    private ImageView select_red;
    private TextView tv_describe;
    /**
     * Scale rows for the selected denomination. With arrears it is built one-to-one from the
     * denomination rows themselves, so a scale index is also a denomination index.
     */
    private List<PayWaterChargesDean.DataBean.ListBean.ScaleSettingListBean> mScaleSettingList = new ArrayList<>();
    private PaymentScaleSettingListAdapter mPaymentScaleSettingListAdapter;
    /**
     * True when the bill's arrears are not textually zero; confirmOrder uses it to pick the
     * recharge_amount source.
     */
    private boolean isArrears = false;
    private TextView tv_charge1;
    private TextView tv_charge3;
    private TextView tv_charge4;
    private TextView tv_charge5;
    /**
     * Whether the red-packet box is ticked. onClick toggles it, and setAboutRedPacket clears it
     * once the packet stops being available.
     */
    private boolean isSelcted = false;
    /**
     * Red-packet balance, cut to two decimals from the balance reply; a value above 0.00 is one of
     * the two conditions for isRedAvailable.
     */
    private Double mAccountCoin = 0.00;
    /**
     * Credits balance; above 5000 it tightens the red-packet rule in updateAmounts.
     */
    private Double mNowCredits = 0.00;
    private RelativeLayout rl_address;
    private RelativeLayout rl_payer;
    private RelativeLayout rl_id_card;
    private TextView tv_payer;
    private TextView tv_id_card;
    private TextView tv_id_card_title;
    private Double rechargeAmount;
    private Double markupPercent;
    /**
     * Fee = rechargeAmount × markupPercent / 100; for example 100 × 2 / 100 = 2.0.
     */
    private Double handlingFee;
    /**
     * Red-packet deduction.
     */
    private Double deductionAmount;
    /**
     * Payable after the deduction.
     */
    private Double payableAmount;
    /**
     * Order total × credits fraction.
     */
    private Double orderCredits;
    /**
     * Recharge amount plus fee, each cut to two decimals. It is both the amount sent to the
     * deduction request and the payable figure shown while the box is unticked.
     */
    private Double orderTatolAmount = 0.00;
    /**
     * The credits percentage from the selected row, divided by 100, so 10 becomes 0.10.
     */
    private Double credits_scale;
    private NestedScrollView scrollView;
    private String deduct_content;
    private PayWaterChargesDean dataBean;
    private TextView tv_charge6;
    /**
     * Index of the chosen denomination; stays 0 until the user taps one.
     */
    private int position1 = 0;
    /**
     * Index of the chosen scale; reset to 0 whenever a new denomination is chosen.
     */
    private int position2 = 0;
    private RecyclerView denomination_list;
    private RecyclerView scale_setting_list;
    /**
     * Recomputed on every selection from the row's is_deduct flag and mAccountCoin.
     * setAboutRedPacket and the red-packet click read it.
     */
    private boolean isRedAvailable = false;
    /**
     * String forms of the current selection, sent as recharge_amount, denomination_id and scale_id
     * by confirmOrder.
     */
    private String denomination = "0";
    private String denomination_id = "";
    private String scale_id = "";

    /**
     * Bill id from the intent's "id" extra; sent as "id" in both the bill and the confirm
     * requests.
     */
    String mId;
    @Override
    protected int getLayoutRes() {
        return R.layout.living_pay_water_charges_activity;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills mId and type from the intent. getPayWaterList sends mId, so this has to happen
        // before initData runs.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and adapters must exist before initData, because every request callback writes
        // into them.
        initView();
        initData();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_balance = (RelativeLayout) findViewById(R.id.rl_balance);
        tv_unit_name = (TextView) findViewById(R.id.tv_unit_name);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_arrears = (TextView) findViewById(R.id.tv_arrears);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_arrears_jiaona = (TextView) findViewById(R.id.tv_arrears_jiaona);
        iv_top_bg = (ImageView) findViewById(R.id.iv_top_bg);
        view1 = findViewById(R.id.view1);
        tv_deduction = (TextView) findViewById(R.id.tv_deduction);
        tv_deduction_surplus = (TextView) findViewById(R.id.tv_deduction_surplus);
        tv_is_envelopes = (TextView) findViewById(R.id.tv_is_envelopes);
        select_red = (ImageView) findViewById(R.id.select_red);
        tv_describe = (TextView) findViewById(R.id.tv_describe);
        tv_charge1 = (TextView) findViewById(R.id.tv_charge1);
        tv_charge3 = (TextView) findViewById(R.id.tv_charge3);
        tv_charge4 = (TextView) findViewById(R.id.tv_charge4);
        tv_charge5 = (TextView) findViewById(R.id.tv_charge5);
        tv_payer = (TextView) findViewById(R.id.tv_payer);
        tv_id_card = (TextView) findViewById(R.id.tv_id_card);
        tv_id_card_title = (TextView) findViewById(R.id.tv_id_card_title);



        rl_address = (RelativeLayout) findViewById(R.id.rl_address);   //地址
        rl_payer = (RelativeLayout) findViewById(R.id.rl_payer);       //缴费单位
        rl_id_card = (RelativeLayout) findViewById(R.id.rl_id_card);   //身份证号码

        scrollView = (NestedScrollView) findViewById(R.id.scrollView);


        denomination_list = (RecyclerView) findViewById(R.id.denomination_list);
        scale_setting_list = (RecyclerView) findViewById(R.id.scale_setting_list);
        // Denominations are laid out three per row and scales two per row.
        RecyclerViewHelper.getInstance().initGridLayout(activity, denomination_list, 3);
        RecyclerViewHelper.getInstance().initGridLayout(activity, scale_setting_list, 2);

        // Channel 2 moves the scroll view down with fixed pixel margins, hides the unit name and
        // address rows, and shows the payer and ID-number rows filled in by the bill reply.
        if (PaymentMainActivity.tariffType == 2) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            params.setMargins(30, 380, 30, 0);
            scrollView.setLayoutParams(params);
            tv_unit_name.setVisibility(View.INVISIBLE);
            rl_address.setVisibility(View.GONE);
            rl_payer.setVisibility(View.VISIBLE);
            rl_id_card.setVisibility(View.VISIBLE);
        }

        //面额
        mPaymentDenominationListAdapter = new PaymentDenominationListAdapter(activity, mDenomination);
        denomination_list.setAdapter(mPaymentDenominationListAdapter);
        //档位
        mPaymentScaleSettingListAdapter = new PaymentScaleSettingListAdapter(activity, mScaleSettingList);
        scale_setting_list.setAdapter(mPaymentScaleSettingListAdapter);
        denomination_list.addItemDecoration(new RecyclerViewDivider(2, ConvertUtils.dp2px(20)));
        scale_setting_list.addItemDecoration(new RecyclerViewDivider(2, ConvertUtils.dp2px(8)));

        denomination_list.addItemDecoration(new RecyclerViewDivider(1, ConvertUtils.dp2px(20)));
        scale_setting_list.addItemDecoration(new RecyclerViewDivider(1, ConvertUtils.dp2px(8)));
        //选择面额
        mPaymentDenominationListAdapter.setListener(new PaymentDenominationListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // Picking a denomination also resets the scale to its first entry, so scale_id,
                // position2 and the adapter highlight stay in step with the new list. The code
                // assumes every denomination has at least one scale row.
                position1 = postion;
                denomination=mDenomination.get(postion).getDenomination()+"";
                denomination_id=mDenomination.get(postion).getId()+"";
                // From here on, scale taps index into this denomination's own scale list.
                mScaleSettingList = mDenomination.get(postion).getScale_setting_list();
                //选择靠前的，否则没选择数据是空的。
                scale_id = mScaleSettingList.get(0).getId()+"";
                mPaymentScaleSettingListAdapter.setPosition(0);
                position2=0;
                // Red packets apply only if the first scale allows deduction (is_deduct 1) and the
                // balance rounds above 0.00. For example, is_deduct 1 with a 0.00 balance gives
                // false.
                if (mScaleSettingList.get(0).getIs_deduct() == 1 && Double.parseDouble(StringUtils.keepTwoDecimalPlaces(mAccountCoin)) > 0.00) {
                    isRedAvailable = true;
                }else{
                    isRedAvailable=false;
                }

                mPaymentScaleSettingListAdapter.setNewData(mScaleSettingList);
                updateAmounts();
            }
        });
        //选择档位
        mPaymentScaleSettingListAdapter.setListener(new PaymentScaleSettingListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // Only the scale changes here; the denomination and position1 stay as they are.
                position2 = postion;
                scale_id = mScaleSettingList.get(postion).getId()+"";

                if (mScaleSettingList.get(postion).getIs_deduct() == 1 && Double.parseDouble(StringUtils.keepTwoDecimalPlaces(mAccountCoin)) > 0.00) {
                    isRedAvailable = true;
                }else{
                    isRedAvailable=false;
                }
                updateAmounts();
            }
        });

        addClickListener(R.id.right_title, R.id.tv_to_pay, R.id.tv_help, R.id.iv_back, R.id.select_red);
    }

    /**
     * Recomputes the amount, fee and order total from the bill and the current selection, then
     * updates the red-packet state and the fee rows. It is called after the bill loads and after
     * every selection. Because it reads dataBean and both lists, any exception before the bill
     * arrives lands in the catch and leaves the views unchanged.
     */
    private void updateAmounts() {
        try {
            // Arrears are tested on the value's text: "0", "0.0" and "0.00" mean none. A double
            // arrears of 0.0 prints "0.0" and counts as none, while 12.5 counts as arrears.
            if (!(String.valueOf(dataBean.getData().getArrears()).equals("0")||String.valueOf(dataBean.getData().getArrears()).equals("0.00")||String.valueOf(dataBean.getData().getArrears()).equals("0.0"))) {

                // With arrears, the whole arrears amount is charged and the denomination grid is
                // hidden. Markup and credits come from the denomination row at position2, because
                // in this mode each scale row was copied from the denomination row at the same
                // index.
                rechargeAmount = dataBean.getData().getArrears();
                tv_arrears_jiaona.setText(rechargeAmount + "");

                //有欠费
                denomination_list.setVisibility(View.GONE);
                markupPercent = Double.valueOf(mDenomination.get(position2).getMarkup_scale());
                credits_scale = Double.valueOf(mDenomination.get(position2).getCredits_scale()) / 100;
            } else {
                //比例
                markupPercent = Double.valueOf(mDenomination.get(position1).getScale_setting_list().get(position2).getMarkup_scale());
                credits_scale = Double.valueOf(mDenomination.get(position1).getScale_setting_list().get(position2).getCredits_scale()) / 100;
                rechargeAmount = mDenomination.get(position1).getDenomination() + 0.00;
            }


            // Status 2 means the balance can't be queried. The label text depends on the channel,
            // and the balance row is hidden.
            if (dataBean.getData().getStatus() == 2) {
                Log.e("dhdh","isRedEnvelope: ");
                if(PaymentMainActivity.tariffType==2){
                    tv_arrears.setText("渠道不支持查询");
                }else{
                    tv_arrears.setText("余额暂不支持查询");
                }
                rl_balance.setVisibility(View.INVISIBLE);
                view1.setVisibility(View.GONE);
            }

            handlingFee = rechargeAmount.doubleValue() * markupPercent.doubleValue() / 100;//手续费

            // Both parts are cut to two decimals before adding, so a charge of 100 with a fee of
            // 1.234 gives 100.00 + 1.23 = 101.23.
            orderTatolAmount = Double.parseDouble(StringUtils.keepTwoDecimalPlaces(rechargeAmount)) + Double.parseDouble(StringUtils.roundedKeep2(handlingFee));//订单金额  充值金额+手续费
            //积分和红包余额的判断
            if (mNowCredits > 5000) {
                if (mAccountCoin >= 100.00) {
                    if(isSelcted==true){
                        getReserveCoinAmount();
                    }else{
                        setAboutRedPacket();
                    }

                } else {
                    deductionAmount = 0.00;
                    isRedAvailable = false;
                    setAboutRedPacket();
                }
            } else {

                if(isSelcted==true){
                    getReserveCoinAmount();
                }else{
                    setAboutRedPacket();
                }

            }

            // For example, 101.23 × 0.10 = 10.123.
            orderCredits = orderTatolAmount * (credits_scale);

            //充值金额
            tv_charge1.setText(StringUtils.keepTwoDecimalPlaces(rechargeAmount.doubleValue()) + "元");
            //手续费
            tv_charge3.setText(StringUtils.roundedKeep2(handlingFee.doubleValue()) + "元");
            // Shows the undeducted total. When the box is ticked, the deduction reply comes later
            // and setAboutRedPacket replaces this with payableAmount.
            tv_charge5.setText((StringUtils.keepTwoDecimalPlaces(orderTatolAmount.doubleValue())) + "元");//应付金额

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    //关于红包的设置
    private void setAboutRedPacket() {
        if (isRedAvailable) {
            // 可用的颜色
            tv_deduction.setTextColor(Color.parseColor("#333333"));
            tv_deduction_surplus.setTextColor(Color.parseColor("#F9591B"));

            if(isSelcted==true){
                // deductionAmount and payableAmount are set only by the deduction reply, and are
                // read here only while ticked.
                tv_charge4.setText(StringUtils.keepTwoDecimalPlaces(deductionAmount.doubleValue())); //抵扣金额
                tv_charge5.setText((StringUtils.keepTwoDecimalPlaces(payableAmount.doubleValue())) + "元");//应付金额
            }


            tv_is_envelopes.setText("勾选后，支付时将优先使用红包抵扣");
        } else {
            if(isSelcted==true){
                select_red.setImageResource(R.mipmap.living_pay_water_charges_zhifu1);
                tv_charge4.setText("0.00"); //抵扣金额
                isSelcted=false;
            }
            // 不可用的颜色
            tv_deduction.setTextColor(Color.parseColor("#CCCCCC"));
            tv_deduction_surplus.setTextColor(Color.parseColor("#FFC6B0"));

            tv_is_envelopes.setText("不可使用红包抵扣");
        }
    }

    /**
     * Asks the server how much red-packet money applies to orderTatolAmount, sending the order
     * type derived from the bill type. On success payable = total − deduction cut to two decimals,
     * for example 101.23 − 5.00 = 96.23. A non-zero code, an unparsed body or an error all give
     * deduction 0 and payable = total. Every path ends in setAboutRedPacket.
     */
    private void getReserveCoinAmount() {
        Map<String, String> map = new HashMap<>();
        map.put("orderAmount", orderTatolAmount + "");
        if (dataBean.getData().getType() == 10) {
            //缴纳水费
            map.put("orderType", "water");
        } else if (dataBean.getData().getType() == 20) {
            //缴纳电费
            map.put("orderType", "electric");
        } else {
            //缴纳燃气费
            map.put("orderType", "coal");
        }

        GetReserveCoinAmountApi api = new GetReserveCoinAmountApi(map);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, true, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean json) {
                // This local dataBean hides the bill field of the same name only inside this
                // callback.
                ReserveCoinAmountBean dataBean = JsonUtils.fromJson(json.getJson(), ReserveCoinAmountBean.class);
                if (json.getCode() == 0) {
                    if (dataBean != null) {
                        deductionAmount = dataBean.getData().getReserveCoinAmount();
                        payableAmount = orderTatolAmount - Double.parseDouble(StringUtils.keepTwoDecimalPlaces(deductionAmount));
                    } else {
                        deductionAmount = 0.00;
                        payableAmount = orderTatolAmount - deductionAmount;
                    }
                } else {
                    deductionAmount = 0.00;
                    payableAmount = orderTatolAmount - deductionAmount;
                }
                setAboutRedPacket();
            }

            @Override
            public void onError(ApiException ex) {
                deductionAmount = 0.00;
                payableAmount = orderTatolAmount - deductionAmount;
                setAboutRedPacket();
            }
        });
    }

    /**
     * The three requests go out in this order, but their replies may arrive in any order. If the
     * bill reply comes first, mAccountCoin is still 0.00 and the initial isRedAvailable comes out
     * false.
     */
    private void initData() {

        getCoinMoney();
        getPayWaterList();
        getDeductContent();
    }

    /**
     * Shows the server's deduction note only when it is non-empty; errors are ignored and the note
     * stays hidden.
     */
    public void getDeductContent() {
        HomeUnitTipsApi api = new HomeUnitTipsApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean json) {
                HomeUnitTipsBean dataBean = JsonUtils.fromJson(json.getJson(), HomeUnitTipsBean.class);
                if (dataBean != null) {
                    deduct_content = dataBean.getData().getDeduct_content();
                    if (!TextUtils.isEmpty(deduct_content)) {
                        tv_describe.setVisibility(View.VISIBLE);
                        tv_describe.setText(deduct_content);
                    }
                }

            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    /**
     * Loads the bill for mId, sending a short_name only for channel 1 or 2. An error closes the
     * screen; a success fills the views, lists and first selection and then recomputes the
     * amounts.
     */
    public void getPayWaterList() {

        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        if (PaymentMainActivity.tariffType == 1) {
            map.put("short_name", "BM001");
        } else if (PaymentMainActivity.tariffType == 2) {
            map.put("short_name", "BynApi");
        }
        PayWaterListApi api = new PayWaterListApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean json) {
                try {
                    // Everything up to the catch assumes a non-null body and non-empty lists. An
                    // exception skips the rest of this block, but updateAmounts below still runs.
                    dataBean = JsonUtils.fromJson(json.getJson(), PayWaterChargesDean.class);
                    if (dataBean.getData().getType() == 10) {
                        //水费缴费
                        tv_title.setText("缴纳水费");
                        iv_top_bg.setImageResource(R.mipmap.living_payment_pay_water_charges_top_bg);
                    } else if (dataBean.getData().getType() == 20) {
                        //电费缴费
                        tv_title.setText("缴纳电费");
                        iv_top_bg.setImageResource(R.mipmap.living_payment_dian_water_charges_top_bg);
                    } else {
                        //煤气费缴费
                        tv_title.setText("缴纳燃气费");
                        iv_top_bg.setImageResource(R.mipmap.living_payment_gas_charges_top_bg);
                    }
                    tv_unit_name.setText(dataBean.getData().getUnit_name());
                    tv_name.setText(dataBean.getData().getName() + "");
                    tv_number.setText(dataBean.getData().getNumber() + "");
                    tv_address.setText(dataBean.getData().getAddress() + "");

                    // This list is handed to the denomination adapter only in the no-arrears
                    // branch below.
                    mDenomination = dataBean.getData().getList();

                    if (PaymentMainActivity.tariffType == 2) {
                        //证件类型：1；否则两种营业执照 / 机构代码后6位
                        if (dataBean.getData().getAccount_type() == 1) {
                            tv_id_card_title.setText("户主身份证号码后六位");
                        } else {
                            tv_id_card_title.setText("营业执照/机构代码后6位");
                        }
                        tv_id_card.setText(dataBean.getData().getId_card());

                        //缴费单位  国家电网：1；南方电网：2
                        int unit_type = dataBean.getData().getUnit_type();//缴费单位
                        if (unit_type == 1) {
                            tv_payer.setText("国家电网");
                        } else if (unit_type == 2) {
                            tv_payer.setText("南方电网");
                        }
                    }

                    // With arrears, both amount labels show the arrears as negative. Each
                    // denomination's markup, credits, id and deduct flag is copied into a scale
                    // row, so the scale grid offers the denominations' fee options, and the first
                    // one is preselected.
                    if (!(String.valueOf(dataBean.getData().getArrears()).equals("0")||String.valueOf(dataBean.getData().getArrears()).equals("0.00")||String.valueOf(dataBean.getData().getArrears()).equals("0.0"))) {
                        isArrears = true;
                        tv_arrears.setText("-" + dataBean.getData().getArrears());
                        tv_balance.setText("-" + dataBean.getData().getArrears());
                        tv_status.setVisibility(View.VISIBLE);
                        rl_balance.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.GONE);
                        //有欠费
                        //抵扣手续费
                        for (int i = 0; i < mDenomination.size(); i++) {
                            PayWaterChargesDean.DataBean.ListBean.ScaleSettingListBean scaleSettingListBean = new PayWaterChargesDean.DataBean.ListBean.ScaleSettingListBean();
                            scaleSettingListBean.setMarkup_scale(mDenomination.get(i).getMarkup_scale());
                            scaleSettingListBean.setCredits_scale(mDenomination.get(i).getCredits_scale());
                            scaleSettingListBean.setId(mDenomination.get(i).getId());
                            scaleSettingListBean.setIs_deduct(mDenomination.get(i).getIs_deduct());
                            // The list is appended to, not cleared.
                            mScaleSettingList.add(scaleSettingListBean);
                        }
                        scale_id =mScaleSettingList.get(0).getId()+"";

                    } else {
                        //不欠费
                        isArrears = false;
                        // Shows the balance, or a "none found" message when the balance text is
                        // zero.
                        if (!(String.valueOf(dataBean.getData().getBalance()).equals("0")||String.valueOf(dataBean.getData().getBalance()).equals("0.00")||String.valueOf(dataBean.getData().getBalance()).equals("0.0"))) {
                            tv_arrears.setText(StringUtils.keepTwoDecimalPlaces(dataBean.getData().getBalance()));
                        } else {
                            tv_arrears.setText("未查询到欠费");
                        }
                        tv_balance.setText(StringUtils.keepTwoDecimalPlaces(dataBean.getData().getBalance()));
                        //没欠费
                        tv_arrears_jiaona.setVisibility(View.GONE);

                        //抵扣手续费
                        mPaymentDenominationListAdapter.setNewData(mDenomination);
                        // Preselects the first denomination and its first scale, matching the
                        // adapters' default highlight at position 0.
                        mScaleSettingList = mDenomination.get(0).getScale_setting_list();
                        scale_id = mDenomination.get(0).getScale_setting_list().get(0).getId()+"";

                        tv_arrears_jiaona.setVisibility(View.GONE);
                        tv_status.setVisibility(View.GONE);
                        rl_balance.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.VISIBLE);
                        denomination=mDenomination.get(0).getDenomination()+"";
                        denomination_id=mDenomination.get(0).getId()+"";
                    }
                    // Initial red-packet availability. It uses the same rule as the tap handlers,
                    // applied to the first scale row.
                    if (mScaleSettingList.get(0).getIs_deduct()==1&&Double.parseDouble(StringUtils.keepTwoDecimalPlaces(mAccountCoin))>0.00){
                        isRedAvailable=true;
                    }else{
                        isRedAvailable=false;
                    }

                    // Status 2 overrides the visibility set above and replaces the address with a
                    // "not supported" message.
                    if (dataBean.getData().getStatus() == 2) {
                        //不支持查询
                        tv_arrears_jiaona.setVisibility(View.GONE);
                        tv_status.setVisibility(View.GONE);
                        rl_balance.setVisibility(View.INVISIBLE);
                        view1.setVisibility(View.GONE);
                        tv_address.setText("不支持查询");
                    }
                    mPaymentScaleSettingListAdapter.setNewData(mScaleSettingList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when parsing failed above, in which case its own catch absorbs the
                // failure.
                updateAmounts();
            }

            @Override
            public void onError(ApiException ex) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that come too soon after the previous one on this view are ignored.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_help) {
            showConfirmDialog();
        } else if (id == R.id.select_red) {
            // true    可用的
            if (isRedAvailable) {
                if (isSelcted == true) {
                    select_red.setImageResource(R.mipmap.living_pay_water_charges_zhifu1);
                    tv_charge5.setText((StringUtils.keepTwoDecimalPlaces(orderTatolAmount.doubleValue()))+"元"); //应付金额
                    tv_charge4.setText("0.00"); //抵扣金额
                    isSelcted = false;
                } else {
                    select_red.setImageResource(R.mipmap.living_pay_water_charges_zhifu2);
                    getReserveCoinAmount();
                    isSelcted = true;
                }
            } else {
                //false   不可用，弹出提示框
                ToastUtils.showToast("不可使用红包");
            }
        } else if (id == R.id.tv_to_pay) {
            // Payment starts by fetching the tip settings; the order is confirmed from that reply.
            getHomeUnitTips();
        } else if (id == R.id.right_title) {
            Bundle bundle = new Bundle();
            bundle.putInt("module_type", 1);
            // Opens the feedback page with module_type 1.
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/feedback", bundle);
        }
    }

    /**
     * Fetches the payment tips. Channel 2 reads byn_pay_tips_status and byn_pay_tips; other
     * channels read pay_tips_status and pay_tips. A status of "1" shows the tip text in a dialog
     * whose confirm button continues to confirmOrder, while cancel does nothing. Any other status
     * goes straight to confirmOrder. A request error does nothing.
     */
    public void getHomeUnitTips() {
        HomeUnitTipsApi api = new HomeUnitTipsApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean json) {
                if (PaymentMainActivity.tariffType == 2) {
                    if (JsonUtils.getJsonObject(json.getData(), "byn_pay_tips_status").trim().equals("1")) {
                        String content = JsonUtils.getJsonObject(json.getData(), "byn_pay_tips");
                        CommonTipsDialog.show(PayWaterChargesActivity.this)
                                .setTitle("温馨提示")
                                .setLeftButtonText("取消")
                                .setRightButtonText("确认")
                                .setDialogContent(content)
                                .setDialogBackground(R.drawable.living_pay_entire_background)
                                .setLeftButtonBackgroundAndTextColor(
                                        R.drawable.living_pay_gray_cancel, Color.parseColor("#4F65FF"))
                                .setRightButtonBackgroundAndTextColor(
                                        R.drawable.living_pay_confirm, Color.parseColor("#FFFFFF"))
                                .setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        if (PaymentMainActivity.tariffType == 1) {
                                            // Saves the channel under the shared "which_channel"
                                            // key before confirming.
                                            SPUtils.getInstance().put("which_channel", "BM001");  //所有用的同一个key
                                        } else if (PaymentMainActivity.tariffType == 2) {
                                            SPUtils.getInstance().put("which_channel", "BynApi");
                                        }

                                        confirmOrder();
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                })
                                .contentCenter();
                    } else {
                        confirmOrder();
                    }
                } else {
                    if (JsonUtils.getJsonObject(json.getData(), "pay_tips_status").trim().equals("1")) {
                        String content = JsonUtils.getJsonObject(json.getData(), "pay_tips");
                        CommonTipsDialog.show(PayWaterChargesActivity.this)
                                .setTitle("温馨提示")
                                .setLeftButtonText("取消")
                                .setRightButtonText("确认")
                                .setDialogContent(content)
                                .setDialogBackground(R.drawable.living_pay_entire_background)
                                .setLeftButtonBackgroundAndTextColor(
                                        R.drawable.living_pay_gray_cancel, Color.parseColor("#4F65FF"))
                                .setRightButtonBackgroundAndTextColor(
                                        R.drawable.living_pay_confirm, Color.parseColor("#FFFFFF"))
                                .setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        confirmOrder();
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                })
                                .contentCenter();
                    } else {
                        confirmOrder();
                    }
                }
            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }


    /**
     * Sends the bill's fields together with the current selection for server-side confirmation.
     * The recharge amount is the arrears when isArrears is true, otherwise the chosen
     * denomination. Channel 2 adds province, account type, unit type and ID number. A code-0 reply
     * that parses is passed to createOrder; otherwise the server message is shown.
     */
    public void confirmOrder() {
        Map map = new HashMap<>();
        if (dataBean.getData().getType() == 10) {
            //缴纳水费
            map.put("order[type]", "water");
        } else if (dataBean.getData().getType() == 20) {
            //缴纳电费
            map.put("order[type]", "electric");
        } else {
            //缴纳燃气费
            map.put("order[type]", "coal");
        }
        map.put("id", mId);
        map.put("number", dataBean.getData().getNumber());
        map.put("name", dataBean.getData().getName());
        map.put("unit_num", dataBean.getData().getUnit_num());
        map.put("unit_name", dataBean.getData().getUnit_name());
        map.put("address", dataBean.getData().getAddress());
        map.put("city", dataBean.getData().getCity());
        map.put("balance", dataBean.getData().getBalance() + "");
        map.put("late_fee", dataBean.getData().getLate_fee() + "");
        map.put("arrears", dataBean.getData().getArrears() + "");
        map.put("accounting_period", dataBean.getData().getAccounting_period() + "");
        map.put("contract_no", dataBean.getData().getContract_no() + "");
        map.put("accounting_period_id", dataBean.getData().getAccounting_period_id() + "");
        map.put("extend", dataBean.getData().getExtend() + "");
        map.put("iden", dataBean.getData().getIden() + "");
        map.put("type", dataBean.getData().getType() + "");
        map.put("denomination_id", denomination_id);
        if (isArrears) {
            //有欠费
            map.put("recharge_amount", dataBean.getData().getArrears() + "");
        } else {
            map.put("recharge_amount", denomination + "");

        }
        map.put("scale_id", scale_id+"");


        map.put("deduct_coin", "0");

        map.put("deduct_balance", "0");

        if (PaymentMainActivity.tariffType == 2) {
            map.put("short_name", "BynApi");
            map.put("province", dataBean.getData().getProvince());    //省份code
            map.put("account_type", dataBean.getData().getAccount_type() + "");             //账户类型
            map.put("unit_type", dataBean.getData().getUnit_type() + "");             //缴费单位  国家电网：1；南方电网：2
            map.put("id_card", dataBean.getData().getId_card());               //证件号码
        } else {
            map.put("short_name", "BM001");
        }

        PamentOrderConfirmApi api = new PamentOrderConfirmApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean json) {
                if (json.getCode() == 0) {
                    PaymentSubmitOrderBean submitOrderBean = JsonUtils.fromJson(json.getJson(), PaymentSubmitOrderBean.class);
                    if (submitOrderBean != null) {
                        createOrder(submitOrderBean);
                    }
                } else {
                    activity.showToast(json.getMessage());
                }
            }

            @Override
            public void onError(ApiException ex) {
                activity.showToast(ex.getDisplayMessage());
            }
        });
    }

    /***
     * 创建订单
     * @param orderBean
     */
    public void createOrder(PaymentSubmitOrderBean orderBean) {
        List<PaymentSubmitOrderBean.DataBean.OrderBean.ConfirmBean> mConfirm = orderBean.getData().getOrder().getConfirm();
        Map map = new HashMap<>();
        if (orderBean.getData().getType() == 10) {
            //缴纳水费
            map.put("order[type]", "water");
        } else if (orderBean.getData().getType() == 20) {
            //缴纳电费
            map.put("order[type]", "electric");
        } else {
            //缴纳燃气费
            map.put("order[type]", "coal");
        }

        map.put("order[client]", "10");

        // A null or empty confirm list adds no confirm keys; the rest of the request is still
        // sent.
        if (null != mConfirm && mConfirm.size() > 0) {
            for (int i = 0; i < mConfirm.size(); i++) {
                PaymentSubmitOrderBean.DataBean.OrderBean.ConfirmBean confirmBean = mConfirm.get(i);
                map.put("order[confirm][" + i + "][storeid]", String.valueOf(confirmBean.getStoreid()));
                map.put("order[confirm][" + i + "][deduct_coin]", String.valueOf(confirmBean.getDeduct_coin()));
                map.put("order[confirm][" + i + "][actual_amount]", String.valueOf(confirmBean.getActual_amount()));
                map.put("order[confirm][" + i + "][order_amount]", String.valueOf(confirmBean.getOrder_amount()));
                map.put("order[confirm][" + i + "][return_credits]", String.valueOf(confirmBean.getReturn_credits()));
                map.put("order[confirm][" + i + "][deduct_credits]", String.valueOf(confirmBean.getDeduct_credits()));
                map.put("order[confirm][" + i + "][deduct_active]", String.valueOf(confirmBean.getDeduct_active()));
                map.put("order[confirm][" + i + "][total_amount]", String.valueOf(confirmBean.getTotal_amount()));
                map.put("order[confirm][" + i + "][store_service_rate]", confirmBean.getStore_service_rate() + "");
                map.put("order[confirm][" + i + "][deduct_balance]", confirmBean.getDeduct_balance());
            }
        }

        map.put("id", orderBean.getData().getId() + "");
        map.put("number", orderBean.getData().getNumber() + "");
        map.put("name", orderBean.getData().getName());
        map.put("unit_num", orderBean.getData().getUnit_num());
        map.put("unit_name", orderBean.getData().getUnit_name());
        map.put("address", orderBean.getData().getAddress());
        map.put("city", orderBean.getData().getCity());
        map.put("balance", orderBean.getData().getBalance());
        map.put("late_fee", orderBean.getData().getLate_fee() + "");
        map.put("arrears", orderBean.getData().getArrears() + "");
        map.put("accounting_period", orderBean.getData().getAccounting_period() + "");
        map.put("contract_no", orderBean.getData().getContract_no() + "");
        map.put("accounting_period_id", orderBean.getData().getAccounting_period_id() + "");
        map.put("extend", orderBean.getData().getExtend() + "");
        map.put("iden", orderBean.getData().getIden() + "");
        map.put("type", orderBean.getData().getType() + "");
        map.put("denomination_id", orderBean.getData().getDenomination_id() + "");
        map.put("recharge_amount", orderBean.getData().getRecharge_amount() + "");
        map.put("scale_id", orderBean.getData().getScale_id() + "");
        map.put("short_name", orderBean.getData().getShort_name());

        // TextUtils.isEmpty is also true for null, so a missing province or ID number is sent as
        // an empty string.
        if (TextUtils.isEmpty(orderBean.getData().getProvince())) {
            map.put("province", "");
        } else {
            map.put("province", orderBean.getData().getProvince());    //省份code
        }
        map.put("account_type", orderBean.getData().getAccount_type() + "");             //账户类型
        map.put("unit_type", orderBean.getData().getUnit_type() + "");             //缴费单位  国家电网：1；南方电网：2

        if (TextUtils.isEmpty(orderBean.getData().getId_card())) {
            map.put("id_card", "");           //证件号码

        } else {
            map.put("id_card", orderBean.getData().getId_card());             //证件号码

        }

        PamentOrderCreateApi api = new PamentOrderCreateApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean json) {
                if (json.getCode() == 0) {
                    OrderResultBean resultBean = json.getDataAsBean(OrderResultBean.class);
                    // If the result doesn't parse, nothing happens: no navigation and no message.
                    if (resultBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderType", "pay_ment");
                        bundle.putString("pay_money", String.valueOf(resultBean.getActual_amount()));  //需要支付的钱
                        bundle.putString("integral_number", String.valueOf(resultBean.getDeduct_credits()));  //可以抵扣的积分
                        bundle.putString("order_amount", String.valueOf(resultBean.getOrder_amount()));     //订单金额
                        bundle.putString("order_sn", resultBean.getOrdersn());
                        bundle.putString("where_from", "LIVING_PAYWATERCHARGES");
                        UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundle);
                        finish();
                    }
                } else {
                    activity.showToast(json.getMessage());
                }
            }

            @Override
            public void onError(ApiException ex) {
                activity.showToast("创建订单失败");
            }
        });
    }

    //客服弹窗
    private void showKeFuSelectPop(View view) {
        // 创建弹出式菜单对象
        new PopWindowUtil(this, -2)
                .setOnViewClickListener(new PopWindowUtil.ContentView() {
                    @Override
                    public void getContentView(View mContentView, PopWindowUtil popWindowUtil) {


                        // 设置popWindow弹出窗体可点击
                        popWindowUtil.setFocusable(true);
                    }
                })
                // 设置弹出框布局资源
                .setConView(R.layout.living_pay_order_show_help2)
                .showDropDown(view);
    }

    /**
     * 获取用户账户余额
     */
    public void getCoinMoney() {
        Map<String, String> mParams = new HashMap<>();
        // accountType	钱包类型   红包 积分 余额
        mParams.put("accountType", "1");
        HomeAssetsInfoApi api = new HomeAssetsInfoApi(mParams);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean json) {
                MineAssetsInfoBean.DataBean dataBean = json.getDataAsBean(MineAssetsInfoBean.DataBean.class);
                mNowCredits = dataBean.getNowCredits();
                tv_deduction_surplus.setText("(红包剩余" + StringUtils.keepTwoDecimalPlaces(dataBean.getNowCoin()) + ")");
                mAccountCoin = Double.parseDouble(StringUtils.keepTwoDecimalPlaces(dataBean.getNowCoin()));
            }

            @Override
            public void onError(ApiException ex) {
            }
        });
    }

    /**
     * Shows the explanation dialog through the DialogFactory singleton; its confirm button
     * dismisses it through the same factory.
     */
    private void showConfirmDialog() {
        Window mWindow;
        mWindow = DialogFactory.getInstance().createDialog(R.layout.living_pay_shuoming_dialog,
                activity,
                0.90,
                1.00,
                true);
        TextView tv_title = (TextView) mWindow.findViewById(R.id.tv_title);
        TextView tv_msg = (TextView) mWindow.findViewById(R.id.tv_msg);
        TextView tv_confirm_pay = (TextView) mWindow.findViewById(R.id.tv_confirm_pay);
        tv_confirm_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }
}
