/*
 * Shows the detail of one asset record in one of three modes, chosen by mType after autowiring
 * fills the fields. Types 0 and 2 parse a JSON string handed in by the caller into different bean
 * shapes. Every other type requests the record by mId over the network and fills the same views
 * from the response. initView sets the title, and initData then picks the mode. Each mode writes
 * its own labels into the shared tip views, so one layout serves red packets, type-2 records and
 * balance entries.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.MyBalanceDetailOtherApi;
import com.garbezo.xiaoba.life.assets.bean.AssetsNumberBean;
import com.garbezo.xiaoba.life.assets.bean.PTAssetsNumberBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class MicroCoinDetailActivity extends BaseAssetsActivity {


    /**
     * 数字资产 assets_number_info_str
     */
    String mAssetsNumberInfoStr;

    /**
     * Title shown in the bar; null or empty falls back to the red-packet title in initView.
     */
    String mTitle;

    /**
     * 详情类型
     */
    int mType;

    /**
     * 详情id
     */
    int mId;


    /**
     * Holds the parsed record only in type 0; mPTInfoBean is filled only in type 2.
     */
    private AssetsNumberBean.AssetsNumberInfo mInfoBean;
    private PTAssetsNumberBean.PTAssetsNumberInfoBean mPTInfoBean;

    private TextView tv_title;
    private TextView tv_money;
    private TextView tv_type;
    private TextView tv_time;
    private TextView tv_number;
    private View number_layout;
    private TextView tv_typeName;

    private TextView tv_type_tip;
    private TextView tv_left_money_tip;
    private TextView tv_left_money;

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_micro_coin_detail;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        tv_money = findViewById(R.id.tv_money);
        tv_type = findViewById(R.id.tv_type);

        tv_time = findViewById(R.id.tv_time);
        tv_number = findViewById(R.id.tv_number);
        number_layout = findViewById(R.id.number_layout);
        tv_typeName = findViewById(R.id.tv_typeName);


        tv_type_tip = findViewById(R.id.tv_type_tip);
        tv_left_money_tip = findViewById(R.id.tv_left_money_tip);

        tv_left_money = findViewById(R.id.tv_left_money);

        if (TextUtils.isEmpty(mTitle)) {
            tv_title.setText("红包详情");
        } else {
            tv_title.setText(mTitle);
        }
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon);


    }

    @Override
    public void initData() {
        // Type 0 is also the value used when the caller set no "type" extra.
        if (mType == 0) {
            mInfoBean = JsonUtils.fromJson(mAssetsNumberInfoStr, AssetsNumberBean.AssetsNumberInfo.class);

            // Zero or negative coin is shown without a plus. For example, coin 3 gets "+" before
            // the formatted text, while coin -3 does not.
            if (mInfoBean.getCoin() > 0) {
                tv_money.setText(String.format("+%s", StringUtils.formatBalance4(mInfoBean.getCoin())));
            } else {
                tv_money.setText(StringUtils.formatBalance4(mInfoBean.getCoin()));
            }

            tv_typeName.setText(mInfoBean.getContent());
            tv_type.setText(mInfoBean.getTypeName());
            tv_time.setText(mInfoBean.getCreateTime());

            tv_type_tip.setText("红包类型");

            // Shows the coin total after this record, labelled by the tip text set just below.
            tv_left_money.setText(String.format("%s", StringUtils.formatBalance4(mInfoBean.getNowCoin())));
            tv_left_money_tip.setText("红包");

            //编号
            if (TextUtils.isEmpty(mInfoBean.getOrderNo())) {
                // The number row is hidden rather than left blank when the order number is empty.
                number_layout.setVisibility(View.GONE);
            } else {
                number_layout.setVisibility(View.VISIBLE);
                tv_number.setText(mInfoBean.getOrderNo());
            }
        } else if (mType == 2) {
            mPTInfoBean = JsonUtils.fromJson(mAssetsNumberInfoStr, PTAssetsNumberBean.PTAssetsNumberInfoBean.class);

            // Coin is a string in this bean. Double.parseDouble throws NumberFormatException for
            // non-numeric text and NullPointerException for null, and the string is parsed again
            // for each use.
            if (Double.parseDouble(mPTInfoBean.getCoin()) > 0) {
                tv_money.setText(String.format("+%s", StringUtils.formatBalance4(Double.parseDouble(mPTInfoBean.getCoin()))));
            } else {
                tv_money.setText(StringUtils.formatBalance4(Double.parseDouble(mPTInfoBean.getCoin())));
            }

            // When child_type is absent, tv_typeName keeps its layout text.
            if (mPTInfoBean.getChild_type() != null) {
                tv_typeName.setText(mPTInfoBean.getChild_type().getType_name());
            }

            // In this mode tv_type shows the order number, and the tip set below relabels it as a
            // number. The separate number row is therefore always hidden.
            tv_type.setText(mPTInfoBean.getOrder_no());
            tv_time.setText(mPTInfoBean.getCreate_time());

            tv_type_tip.setText("编号");

            number_layout.setVisibility(View.GONE);
        } else {

            // The request only starts here. The labels below are set at once, while amounts and
            // text arrive later in the callback.
            getBalanceDetail();


            tv_type_tip.setText("余额类型");
            tv_left_money_tip.setText("余额");

        }


    }

    /**
     * Fetches a balance entry by mId, sent as a decimal string (mId 42 becomes "42"), with the
     * progress indicator in wrapped style shown during the call.
     */
    private void getBalanceDetail() {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("id", String.valueOf(mId));

        MyBalanceDetailOtherApi myBalanceDetailOtherApi = new MyBalanceDetailOtherApi(paraMap);
        myBalanceDetailOtherApi.setShowProgress(true);
        myBalanceDetailOtherApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, myBalanceDetailOtherApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Only code 0 updates the views. Any other code, and onError, leave the screen
                // with the labels set in initData and the layout defaults.
                if (commonBean.getCode() == 0) {

                    AssetsNumberBean.AssetsNumberInfo info = commonBean.getDataAsBean(AssetsNumberBean.AssetsNumberInfo.class);
                    if (info.getBalance() > 0) {
                        // Balance entries are formatted with formatBalance2, while the coin modes
                        // use formatBalance4.
                        tv_money.setText(String.format("+%s", StringUtils.formatBalance2(info.getBalance())));
                    } else {
                        tv_money.setText(StringUtils.formatBalance2(info.getBalance()));
                    }

                    tv_typeName.setText(info.getContent());
                    tv_type.setText(info.getTransactionTypeName());
                    tv_time.setText(info.getCreateTime());

                    // The remaining balance is prefixed with the yuan sign.
                    tv_left_money.setText(String.format("￥%s", StringUtils.formatBalance2(info.getAfterBalance())));
                    //编号
                    if (TextUtils.isEmpty(info.getRelationOrder())) {
                        // For balance entries, relationOrder rather than orderNo decides whether
                        // the number row shows.
                        number_layout.setVisibility(View.GONE);
                    } else {
                        number_layout.setVisibility(View.VISIBLE);
                        tv_number.setText(info.getRelationOrder());
                    }

                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Drops rapid repeat taps before the back icon can call finish twice.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        if (view.getId() == R.id.iv_title_bar_left_icon) {
            finish();
        }


    }
}
