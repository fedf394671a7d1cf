/*
 * Runs a fuel-card recharge screen in two modes: topping up a card the user already has, or
 * ordering a new card of one brand shipped to an address. initView binds the views and checks
 * own-card mode, which starts a ServerConfig check of which brands are open. initData then either
 * shows an explain screen and finishes, or loads card, address, promotion and amount data from
 * oil_card/index. Grid picks, radio changes and picker results update shared fields, after which
 * changeBottomBarState recomputes price, hint and button color. The button runs checkMsg, then
 * posts the order and opens payment.
 */
package com.garbezo.xiaoba.life.module.chongzhi.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.pay.OrderPayActivity;
import com.garbezo.xiaoba.life.activity.setting.AddressListActivity;
import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.common.ServerConfig;
import com.garbezo.xiaoba.life.module.chongzhi.activity.OilCardExplainActivity;
import com.garbezo.xiaoba.life.module.chongzhi.activity.OilCardSelectActivity;
import com.garbezo.xiaoba.life.module.chongzhi.adapter.OilCardAmountAdapter;
import com.garbezo.xiaoba.life.module.chongzhi.adapter.OilCardPromotionAdapter;
import com.garbezo.xiaoba.life.module.chongzhi.bean.OilCardAddressBean;
import com.garbezo.xiaoba.life.module.chongzhi.bean.OilCardAmountBean;
import com.garbezo.xiaoba.life.module.chongzhi.bean.OilCardItemBean;
import com.garbezo.xiaoba.life.module.chongzhi.bean.OilCardPromotionBean;
import com.garbezo.xiaoba.life.response.AddressResponse;
import com.garbezo.xiaoba.life.utils.AnalyticsUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One item listener serves both grids; onItemClick tells them apart by the parent's id.
 */
public class OilCardFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.oil_card_type_container)
    View oil_card_type_container;
    @Bind(R.id.oil_card_type_own)
    RadioButton oil_card_type_own;
    @Bind(R.id.oil_card_type_never)
    RadioButton oil_card_type_never;
    @Bind(R.id.oil_card_type_shiyou)
    RadioButton oil_card_type_shiyou;
    @Bind(R.id.oil_card_type_shihua)
    RadioButton oil_card_type_shihua;
    @Bind(R.id.oil_card_type_never_buy_container)
    View oil_card_type_never_buy_container;
    @Bind(R.id.oil_card_never_buy_fee)
    TextView oil_card_never_buy_fee;
    @Bind(R.id.oil_card_type_own_add_container)
    View oil_card_type_own_add_container;
    @Bind(R.id.oil_card_never_buy_random_has_address)
    View oil_card_never_buy_random_has_address;
    @Bind(R.id.oil_card_never_buy_random_no_address)
    View oil_card_never_buy_random_no_address;
    @Bind(R.id.oil_card_never_buy_no_address_tips)
    View oil_card_never_buy_no_address_tips;
    @Bind(R.id.oil_card_never_buy_address_select)
    View oil_card_never_buy_address_select;
    @Bind(R.id.oil_card_never_buy_address_container)
    View oil_card_never_buy_address_container;
    @Bind(R.id.oil_card_never_buy_address_people)
    TextView oil_card_never_buy_address_people;
    @Bind(R.id.oil_card_never_buy_address_detail)
    TextView oil_card_never_buy_address_detail;
    @Bind(R.id.gv_oil_card_recharge_type)
    GridView gvOilCardRechargeType;
    @Bind(R.id.gv_oil_recharge_money)
    GridView gvOilRechargeMoney;
    @Bind(R.id.oil_card_total)
    TextView oilCardTotal;
    @Bind(R.id.oil_card_price)
    TextView oilCardPrice;
    @Bind(R.id.btn_recharge_now)
    View btnRechargeNow;
    @Bind(R.id.oil_card_number)
    TextView tvOilCardNumber;
    @Bind(R.id.oil_card_type_name)
    TextView tvOilCardTypeName;
    @Bind(R.id.oil_card_own_selected_container)
    View oilCardSelectedContainer;
    @Bind(R.id.recharge_detail_hint)
    TextView recharge_detail_hint;

    /**
     * Request codes for startActivityForResult; onActivityResult routes results by them, so the
     * two must stay distinct.
     */
    private static final int REQUEST_OIL_CARD = 0;
    private static final int REQUEST_ADDRESS = 1;

    /**
     * Null means no card is chosen; own-card mode then keeps the button gray and checkMsg offers
     * to pick one.
     */
    private OilCardItemBean oilCardItem = null;
    /**
     * Empty means no delivery address; new-card mode cannot submit without one.
     */
    private String addressId = "";
    /**
     * promotionId and amountId stay empty until a grid item is chosen; choosing a new promotion
     * resets amountId, so an amount must be picked again.
     */
    private String promotionId = "";
    /**
     * Label shown in the hint; when it contains the instant keywords, the hint takes its one-off
     * form and all amounts are enabled.
     */
    private String promotionDesc = "充值";
    /**
     * Fraction of the paid total returned as credit, for example 0.05 of 310 gives 15.5.
     */
    private double creditPercent = 0;
    /**
     * Multiplier on rechargeMoney in the price, shown as the month count in the non-instant hint.
     */
    private int saleQuantity = 0;
    private double rechargeMoney = 0;
    /**
     * Card fee from the server, added to the price only in new-card mode.
     */
    private double cardMoney = 0;
    private String amountId = "";

    private OilCardPromotionAdapter promotionAdapter;
    private OilCardAmountAdapter amountAdapter;

    /**
     * Taken from the "bool" argument and true when absent; when true, the fragment loads no data
     * and closes its activity instead.
     */
    private boolean showExplain = true;
    /**
     * Last state from the oil switch check (0 off, 1 or 2 one brand open, 3 both open), passed on
     * to the card picker; stays 3 until the first answer arrives.
     */
    private int switchState = 3;

    @OnClick({R.id.oil_card_type_own_placeholder, R.id.oil_card_type_never_placeholder,
            R.id.oil_card_never_buy_no_address_tips, R.id.oil_card_never_buy_address_container,
            R.id.oil_card_type_own_add_container, R.id.oil_card_own_selected_container,
            R.id.btn_recharge_now})
    public void onClick(View view) {
        // The ids listed in @OnClick must match the cases here, or a click on an unmatched id does
        // nothing.
        switch (view.getId()) {
            case R.id.oil_card_type_own_placeholder:
                // RadioButton.toggle only checks an unchecked button, so tapping a placeholder can
                // switch modes but never clears the current one.
                oil_card_type_own.toggle();
                break;
            case R.id.oil_card_type_never_placeholder:
                oil_card_type_never.toggle();
                break;
            case R.id.oil_card_never_buy_no_address_tips:
            case R.id.oil_card_never_buy_address_container: {
                Intent intent = new Intent(activity, AddressListActivity.class);
                // The result of this pick comes back under REQUEST_ADDRESS in onActivityResult.
                intent.putExtra("formSelect", true);
                startActivityForResult(intent, REQUEST_ADDRESS);
            }
            break;
            case R.id.oil_card_type_own_add_container:
            case R.id.oil_card_own_selected_container: {
                Intent intent = new Intent(activity, OilCardSelectActivity.class);
                // Passes the last switch state to the card picker; the picked card returns under
                // REQUEST_OIL_CARD.
                intent.putExtra("switch_state", switchState);
                startActivityForResult(intent, REQUEST_OIL_CARD);
            }
            break;
            case R.id.btn_recharge_now:
                // checkMsg shows its own message on failure, so nothing else happens here when it
                // returns false; the analytics event is logged only for submitted attempts.
                if (checkMsg()) {
                    AnalyticsUtils.onEvent(activity, "recharge_oil");
                    rechargeNow();
                }
                break;
        }
    }

    @OnCheckedChanged({R.id.oil_card_type_own, R.id.oil_card_type_never,
            R.id.oil_card_type_shiyou,R.id.oil_card_type_shihua})
    public void OnCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the newly checked mode lays out its panels; an uncheck only refreshes the bottom bar.
        switch (isChecked ? buttonView.getId() : View.NO_ID) {
            // New-card mode hides both own-card panels and shows the purchase panel; the
            // saved-address panel reappears only if an address is already known.
            case R.id.oil_card_type_never:
                oil_card_type_container.setBackgroundResource(R.drawable.xb_oil_card_type_never_bg);
                oilCardSelectedContainer.setVisibility(View.GONE);
                oil_card_type_own_add_container.setVisibility(View.GONE);
                oil_card_type_never_buy_container.setVisibility(View.VISIBLE);
                oil_card_never_buy_address_select.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(addressId)) {
                    oil_card_never_buy_address_container.setVisibility(View.VISIBLE);
                }
                // Re-queries the switch, which may force one brand radio on and disable the other.
                changeOilSwitchState(false);
                break;
            // Own-card mode hides the purchase and address panels; which card panel shows is
            // decided by changeOilSwitchState once its answer arrives.
            case R.id.oil_card_type_own:
                oil_card_type_container.setBackgroundResource(R.drawable.xb_oil_card_type_own_bg);
                oil_card_type_never_buy_container.setVisibility(View.GONE);
                oil_card_never_buy_address_select.setVisibility(View.GONE);
                oil_card_never_buy_address_container.setVisibility(View.GONE);
                changeOilSwitchState(true);
                break;
        }
        // Runs for every change, including unchecks and the brand radios, which have no case
        // above.
        changeBottomBarState();
    }

    @Override
    protected void handleArguments(Bundle arguments) {
        // Defaults to true when the key is missing, so only an explicit false reaches the recharge
        // form.
        showExplain = arguments.getBoolean("bool", true);
        LogUtils.d("showExplain=" + showExplain);
    }

    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_oil_card, null);
        ButterKnife.bind(this, view);
        // Toggling after bind fires the bound check listener, so own-card panels are laid out and
        // the first switch check starts before any data loads.
        oil_card_type_own.toggle();
        return view;
    }

    @Override
    public void initData() {
        if (showExplain) {
            Intent intent = new Intent(activity, OilCardExplainActivity.class);
            intent.putExtra("bool", true);
            startActivity(intent);
            // Finishes the hosting activity right after starting the explain screen, so this
            // fragment shows nothing in that case.
            getActivity().finish();
        } else {
            // Full load: card, address and both grids.
            fetchRechargeInfo(false, false);
        }
    }

    /**
     * refreshCard limits the update to the card; refreshAddress updates the card and address but
     * keeps the grids; with both false, both grids also get new adapters.
     */
    private void fetchRechargeInfo(final boolean refreshCard, final boolean refreshAddress) {
        VolleyUtils.with(activity).postShowLoading("oil_card/index",
                new VolleyUtils.Callback() {

                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        // unbind in onDestroyView nulls the views, so a late reply is ignored.
                        if (oil_card_type_own == null) return;
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        Object card = dataObject.opt("card");
                        Object address = dataObject.opt("address");
                        JSONArray promotionList = dataObject.optJSONArray("promotionList");
                        JSONArray amountList = dataObject.optJSONArray("amountList");
                        String cardFee = dataObject.optString("cardFee");
                        // The card fee is read on every call, even a card-only refresh.
                        cardMoney = StringUtils.strToDouble(cardFee);

                        // No card: the field is cleared and, in own-card mode, the add panel
                        // replaces the card panel.
                        if (StringUtils.objectIsEmpty(card)) {
                            oilCardItem = null;
                            if (oil_card_type_own.isChecked()) {
                                oilCardSelectedContainer.setVisibility(View.GONE);
                                oil_card_type_own_add_container.setVisibility(View.VISIBLE);
                            }
                        } else {
                            oilCardItem = StringUtils.objectToJavaBean(card, OilCardItemBean.class);
                            // oilCardChoosed also refreshes the bottom bar and, in own-card mode,
                            // re-applies the switch state.
                            oilCardChoosed(oilCardItem);
                        }

                        if (refreshCard) {
                            LogUtils.d("only refresh card");
                        } else {
                            // No address: addressId is cleared and the shipping section switches
                            // to its no-address tip, which opens the address picker when tapped.
                            if (StringUtils.objectIsEmpty(address)) {
                                addressId = "";
                                oil_card_never_buy_address_container.setVisibility(View.GONE);

                                oil_card_never_buy_random_has_address.setVisibility(View.GONE);
                                oil_card_never_buy_random_no_address.setVisibility(View.VISIBLE);

                                oil_card_never_buy_no_address_tips.setVisibility(View.VISIBLE);
                                oil_card_never_buy_address_container.setVisibility(View.GONE);
                            } else {
                                oil_card_never_buy_random_has_address.setVisibility(View.VISIBLE);
                                oil_card_never_buy_random_no_address.setVisibility(View.GONE);

                                oil_card_never_buy_no_address_tips.setVisibility(View.GONE);
                                oil_card_never_buy_address_container.setVisibility(View.VISIBLE);

                                OilCardAddressBean oilCardAddressBean = StringUtils.objectToJavaBean(address,
                                        OilCardAddressBean.class);
                                // addressChoosed stores the id and text, and keeps the address
                                // views hidden when own-card mode is active.
                                addressChoosed(oilCardAddressBean.getId(), oilCardAddressBean.getRealname(),
                                        oilCardAddressBean.getMobile(), oilCardAddressBean.getProvince(),
                                        oilCardAddressBean.getCity(), oilCardAddressBean.getArea(),
                                        oilCardAddressBean.getAddress());
                            }


                            if (refreshAddress) {
                                LogUtils.d("only refresh address");
                            } else {
                                List<OilCardPromotionBean> promotionBeans = new ArrayList<>();
                                // Each array element becomes a bean; the adapter gets a fresh list
                                // and this fragment as the grid's item listener.
                                for (int i = 0, len = promotionList.length(); i < len; i++) {
                                    promotionBeans.add(StringUtils
                                            .objectToJavaBean(promotionList.opt(i), OilCardPromotionBean.class));
                                }
                                promotionAdapter = new OilCardPromotionAdapter(promotionBeans);
                                gvOilCardRechargeType.setAdapter(promotionAdapter);
                                gvOilCardRechargeType.setOnItemClickListener(OilCardFragment.this);

                                List<OilCardAmountBean> amountBeans = new ArrayList<>();
                                for (int i = 0, len = amountList.length(); i < len; i++) {
                                    amountBeans.add(StringUtils
                                            .objectToJavaBean(amountList.opt(i), OilCardAmountBean.class));
                                }
                                amountAdapter = new OilCardAmountAdapter(amountBeans);
                                gvOilRechargeMoney.setAdapter(amountAdapter);
                                gvOilRechargeMoney.setOnItemClickListener(OilCardFragment.this);

                                // The fee line is written only if the purchase panel is on screen
                                // when the reply arrives; isShown also requires every ancestor to
                                // be visible.
                                if (oil_card_type_never_buy_container.isShown()) {
                                    oil_card_never_buy_fee.setText(String.format("卡费: %s元(可退)", cardFee));
                                }
                            }
                        }

                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.gv_oil_card_recharge_type:
                // promotionId is assigned before the already-chosen test, so a repeat tap returns
                // early with nothing else changed and no bar refresh.
                OilCardPromotionBean promotionBean = promotionAdapter.getItem(position);
                promotionId = promotionBean.getId();
                LogUtils.d("promotionId=" + promotionId);

                if (promotionAdapter.idChoosed(promotionId))
                    return;

                promotionDesc = promotionBean.getDescription();
                creditPercent = StringUtils.strToDouble(promotionBean.getCredit_percent());
                saleQuantity = StringUtils.strToInt(promotionBean.getSale_quantity());

                promotionAdapter.chooseId(promotionId);

                // A new promotion clears the amount choice and recomputes which amounts are
                // allowed; for example, with a description lacking the instant keywords, an amount
                // of type "0" becomes disabled.
                amountId = "";
                List<OilCardAmountBean> data = amountAdapter.getData();
                for (OilCardAmountBean bean : data) {
                    //非即时充值时禁用类型为0的面额
                    if (promotionDesc.contains("即时") || promotionDesc.contains("立即")) {
                        bean.setDisable(false);
                    } else {
                        bean.setDisable("0".equals(bean.getType()));
                    }
                }
                amountAdapter.setData(data);

                break;
            case R.id.gv_oil_recharge_money:
                OilCardAmountBean amountBean = amountAdapter.getItem(position);
                // Tapping a disabled amount chooses nothing, but the bar is still refreshed below.
                if (amountBean.isDisable()) {
                    LogUtils.d("disable: " + amountBean.getAmount());
                    break;
                }
                amountId = amountBean.getId();
                LogUtils.d("amountId=" + amountId);

                // Same early return when the tapped amount is already chosen.
                if (amountAdapter.idChoosed(amountId))
                    return;

                rechargeMoney = StringUtils.strToDouble(amountBean.getAmount());
                amountAdapter.chooseId(amountId);

                break;
        }
        // Reached after a promotion or amount is newly chosen, or after a disabled amount is
        // tapped.
        changeBottomBarState();
    }

    private void changeBottomBarState() {
        changeHintPriceState();
        // Gray while any checkMsg condition would fail, red otherwise; && binds tighter than ||,
        // so each line is one whole condition, and this list must stay in step with checkMsg.
        if (oil_card_type_own.isChecked() && oilCardItem == null
                || oil_card_type_never.isChecked() && !oil_card_type_shiyou.isChecked() && !oil_card_type_shihua.isChecked()
                || oil_card_type_never.isChecked() && TextUtils.isEmpty(addressId)
                || TextUtils.isEmpty(promotionId)
                || TextUtils.isEmpty(amountId)) {
            btnRechargeNow.setBackgroundColor(UIUtils.getColor(R.color.Gray));
        } else {
            btnRechargeNow.setBackgroundColor(UIUtils.getColor(R.color.Red));
        }
    }


    private void changeHintPriceState() {
        // Needs both a promotion and an amount; otherwise the price reads 0.00 and the hint shows
        // its default line.
        if (!TextUtils.isEmpty(promotionId) && !TextUtils.isEmpty(amountId)) {
            double returnCredit;
            if (oil_card_type_never.isChecked()) {
                // Example: saleQuantity 3, rechargeMoney 100 and cardMoney 10 give 310.00 in
                // new-card mode and 300.00 in own-card mode; with creditPercent 0.05 the credit is
                // 15.50 or 15.00.
                oilCardPrice.setText(
                        StringUtils.formatBalanceKeep2(saleQuantity * rechargeMoney + cardMoney));
                returnCredit = (saleQuantity * rechargeMoney + cardMoney) * creditPercent;
            } else {
                oilCardPrice.setText(StringUtils.formatBalanceKeep2(saleQuantity * rechargeMoney));
                returnCredit = saleQuantity * rechargeMoney * creditPercent;
            }

            // Descriptions containing the instant keywords get a one-off hint; any other gets the
            // per-month hint, with saleQuantity as the month count.
            if (promotionDesc.contains("即时") || promotionDesc.contains("立即")) {
                recharge_detail_hint.setText(
                        String.format("%s: %s元，返积分%s", promotionDesc,
                                StringUtils.formatBalanceKeep2(rechargeMoney),
                                StringUtils.formatBalanceKeep2(returnCredit)));
            } else {
                recharge_detail_hint.setText(
                        String.format("%s: %s元/月，充值%s个月，返积分%s", promotionDesc,
                                StringUtils.formatBalanceKeep2(rechargeMoney), saleQuantity,
                                StringUtils.formatBalanceKeep2(returnCredit)));
            }
        } else {
            recharge_detail_hint.setText("充值成功立即返");
            oilCardPrice.setText("0.00");
        }

    }

    /**
     * The answer arrives through a callback, so panels can change after the caller has returned;
     * isOwn selects which mode's panels are set.
     */
    private void changeOilSwitchState(boolean isOwn) {
        ServerConfig.checkOilSwitchState(activity, new ServerConfig.SwitchOilCallback() {

            @Override
            public void onSwitchOn(Context context, int state) {
                switchState = state;
                // States 1 and 2 open only card type "1" or "2": own-card mode shows the chosen
                // card only if it has the open type, and new-card mode checks the open brand while
                // dimming and disabling the other. State 3 opens both; any other value only
                // updates switchState.
                switch (state) {
                    case 1:
                        if (isOwn) {
                            if (oilCardItem != null && "1".equals(oilCardItem.getCard_type())) {
                                oilCardSelectedContainer.setVisibility(View.VISIBLE);
                                oil_card_type_own_add_container.setVisibility(View.GONE);
                            } else {
                                oilCardSelectedContainer.setVisibility(View.GONE);
                                oil_card_type_own_add_container.setVisibility(View.VISIBLE);
                            }
                        } else {
                            oilCardSelectedContainer.setVisibility(View.GONE);
                            oil_card_type_own_add_container.setVisibility(View.GONE);

                            oil_card_type_shiyou.setEnabled(true);
                            // setChecked fires OnCheckedChanged for this radio, which has no case
                            // there and only refreshes the bottom bar.
                            oil_card_type_shiyou.setChecked(true);
                            oil_card_type_shiyou.setAlpha(1);
                            oil_card_type_shiyou.setText("中石油");

                            oil_card_type_shihua.setEnabled(false);
                            oil_card_type_shihua.setAlpha(0.4f);
                            oil_card_type_shihua.setText("中石化(维护)");
                        }

                        break;
                    case 2:
                        if (isOwn) {
                            if (oilCardItem != null && "2".equals(oilCardItem.getCard_type())) {
                                oilCardSelectedContainer.setVisibility(View.VISIBLE);
                                oil_card_type_own_add_container.setVisibility(View.GONE);
                            } else {
                                oilCardSelectedContainer.setVisibility(View.GONE);
                                oil_card_type_own_add_container.setVisibility(View.VISIBLE);
                            }
                        } else {
                            oilCardSelectedContainer.setVisibility(View.GONE);
                            oil_card_type_own_add_container.setVisibility(View.GONE);

                            oil_card_type_shiyou.setEnabled(false);
                            oil_card_type_shiyou.setAlpha(0.4f);
                            oil_card_type_shiyou.setText("中石油(维护)");

                            oil_card_type_shihua.setEnabled(true);
                            oil_card_type_shihua.setChecked(true);
                            oil_card_type_shihua.setAlpha(1);
                            oil_card_type_shihua.setText("中石化");
                        }

                        break;
                    case 3:
                        if (isOwn) {
                            if (oilCardItem != null) {
                                oilCardSelectedContainer.setVisibility(View.VISIBLE);
                                oil_card_type_own_add_container.setVisibility(View.GONE);
                            } else {
                                oilCardSelectedContainer.setVisibility(View.GONE);
                                oil_card_type_own_add_container.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // State 3 re-enables both brands but leaves the brand choice as it
                            // was, so with neither checked the button stays gray until one is
                            // picked.
                            oilCardSelectedContainer.setVisibility(View.GONE);
                            oil_card_type_own_add_container.setVisibility(View.GONE);

                            oil_card_type_shiyou.setEnabled(true);
                            oil_card_type_shiyou.setAlpha(1);
                            oil_card_type_shiyou.setText("中石油");

                            oil_card_type_shihua.setEnabled(true);
                            oil_card_type_shihua.setAlpha(1);
                            oil_card_type_shihua.setText("中石化");
                        }

                        break;
                }
            }

            @Override
            public void onSwitchOff(Context context) {
                // 0 marks the switch as off; closing the maintenance dialog finishes the host
                // activity.
                switchState = 0;
                ServerConfig.showMaintenanceDialog(context)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getActivity().finish();
                            }
                        });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ADDRESS) {
                // With no result intent, card and address are reloaded from the server and the
                // grids are kept.
                oil_card_never_buy_address_container.setVisibility(View.VISIBLE);
                if (data == null) {
                    fetchRechargeInfo(false, true);
                } else {
                    AddressResponse.AddressListBean addressBean =
                            (AddressResponse.AddressListBean) data.getSerializableExtra("address");
                    addressChoosed(addressBean.getId(), addressBean.getRealname(),
                            addressBean.getMobile(), addressBean.getProvince(),
                            addressBean.getCity(), addressBean.getArea(),
                            addressBean.getAddress());
                }

            } else if (requestCode == REQUEST_OIL_CARD) {
                // The card panel is shown before the card is known; a null intent reloads only the
                // card.
                oilCardSelectedContainer.setVisibility(View.VISIBLE);
                oil_card_type_own_add_container.setVisibility(View.GONE);
                if (data == null) {
                    fetchRechargeInfo(true, false);
                } else {
                    oilCardItem = (OilCardItemBean) data.getSerializableExtra("oilCard");
                    // oilCardChoosed re-applies the switch state, which may swap the panel back to
                    // the add view.
                    oilCardChoosed(oilCardItem);
                }
            }
        }
    }

    private void addressChoosed(String id, String realname, String mobile, String province,
                                String city, String area, String address) {
        // In own-card mode the address is still stored, though its views stay hidden, so switching
        // to new-card mode can use it.
        if (oil_card_type_own.isChecked()) {
            oil_card_never_buy_address_select.setVisibility(View.GONE);
            oil_card_never_buy_address_container.setVisibility(View.GONE);
        }

        addressId = id;
        // Name and mobile are separated by two tabs; the detail line joins province, city, area
        // and street with no separator.
        oil_card_never_buy_address_people.setText(String.format("%s\t\t%s", realname, mobile));
        oil_card_never_buy_address_detail.setText(String.format("%s%s%s%s", province, city, area, address));

        changeBottomBarState();
    }

    private void oilCardChoosed(OilCardItemBean oilCardItemBean) {
        if (oil_card_type_own.isChecked()) {
            oilCardSelectedContainer.setVisibility(View.VISIBLE);
            oil_card_type_own_add_container.setVisibility(View.GONE);
        }

        // Type "1" gets the first brand's background and label; every other value, including null,
        // gets the second.
        String cardType = oilCardItemBean.getCard_type();
        if ("1".equals(cardType)) {
            oilCardSelectedContainer.setBackgroundResource(R.drawable.xb_oil_card_type_shiyou);
            tvOilCardTypeName.setText("中石油");
        } else {
            oilCardSelectedContainer.setBackgroundResource(R.drawable.xb_oil_card_type_shihua);
            tvOilCardTypeName.setText("中石化");
        }
        // The card number is shown as formatted by StringUtils.divideBy4Space.
        tvOilCardNumber.setText(StringUtils.divideBy4Space(oilCardItemBean.getCard()));

        changeBottomBarState();
        // Re-applies the switch state in own-card mode, so a card whose brand is under
        // maintenance falls back to the add panel.
        if (oil_card_type_own.isChecked()) changeOilSwitchState(true);
    }

    private void rechargeNow() {
        HashMap<String, String> map = new HashMap<>();
        // Own-card mode sends type "1" with the chosen card's type and number; checkMsg has
        // already ensured that oilCardItem is set.
        if (oil_card_type_own.isChecked()) {
            map.put("type", "1");
            map.put("card_type", oilCardItem.getCard_type());
            map.put("card", oilCardItem.getCard());
        } else {
            // New-card mode sends type "2", the brand from the radios as "1" or "2" (empty if
            // neither, which checkMsg rules out), and the address id.
            map.put("type", "2");
            if (oil_card_type_shiyou.isChecked()) {
                map.put("card_type", "1");
            } else if (oil_card_type_shihua.isChecked()) {
                map.put("card_type", "2");
            } else {
                map.put("card_type", "");
            }
            map.put("addressid", addressId);
        }
        // Both ids are non-empty here, since checkMsg returned true.
        map.put("pid", promotionId);
        map.put("aid", amountId);

        VolleyUtils.with(activity).postShowLoading("oil_card/index/create-order", map,
                new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        Intent intent = new Intent(activity, OrderPayActivity.class);
                        intent.putExtra(OrderPayActivity.RECHARGE_TYPE, OrderPayActivity.RECHARGE_OIL);
                        // The order id is the response's data field; the price passed on is the
                        // text currently displayed, not a recomputed value.
                        intent.putExtra("orderid", jsonObject.optString("data"));
                        intent.putExtra("price", oilCardPrice.getText().toString());
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Shows the server's message in an alert with only a confirm button.
                        DialogUtils.showAlert(activity, msg).hideCancel(true);
                    }
                });

    }

    /**
     * 验证充值数据
     */
    private boolean checkMsg() {
        // Checks run in the same order as the gray-button conditions; only the first failure is
        // reported, and true comes back only when all of them pass.
        if (oil_card_type_own.isChecked() && oilCardItem == null) {
            DialogUtils.showAlert(activity, "您还未选择加油卡！",
                    new DialogUtils.AlertCallback() {
                        @Override
                        public void onYes() {
                            // This path opens the card picker under REQUEST_OIL_CARD, so the pick
                            // returns through onActivityResult like a panel tap.
                            Intent intent = new Intent(activity, OilCardSelectActivity.class);
                            startActivityForResult(intent, REQUEST_OIL_CARD);
                        }
                    }).hideCancel(true).setOkText("立即选择");
        } else if (oil_card_type_never.isChecked() &&
                !oil_card_type_shiyou.isChecked() &&
                !oil_card_type_shihua.isChecked()) {
            ToastUtils.showToast("请选择油卡类型");
        } else if (oil_card_type_never.isChecked() &&
                TextUtils.isEmpty(addressId)) {
            ToastUtils.showToast("请选择收货地址");
        } else if (TextUtils.isEmpty(promotionId)) {
            ToastUtils.showToast("请选择充值类型");
        } else if (TextUtils.isEmpty(amountId)) {
            ToastUtils.showToast("请选择充值面额");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with ButterKnife.bind in initView; from here on, every bound view field is null.
        ButterKnife.unbind(this);
    }
}
