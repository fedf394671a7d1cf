/*
 * Shows one red-packet transfer fetched from the server by the id the caller passes in. initData
 * starts the request, and the callback fills the amount, status, avatar, account, nickname, time,
 * order number and remark into the views found in initView. The sign of the coin amount decides
 * whether the record reads as received or as sent. The order-number and remark rows show only when
 * the response has text for them.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.MicroCoinTransferDetailApi;
import com.garbezo.xiaoba.life.assets.bean.AssetsNumberBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class MicroCoinDetailTransferActivity extends BaseAssetsActivity {


    /**
     * id
     */
    String mId;

    private TextView tv_title;

    private CircleImageView iv_avatar;
    private TextView tv_transfer_status;
    private TextView tv_money;
    private TextView tv_account;
    private TextView tv_time;
    private TextView tv_number;

    private View number_layout;

    private TextView tv_remark;
    private View remark_layout;
    private TextView tv_nickname;


    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_balance_transfer_detail;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title_bar_title_text);

        iv_avatar = findViewById(R.id.iv_avatar);
        tv_transfer_status = findViewById(R.id.tv_transfer_status);
        tv_money = findViewById(R.id.tv_money);
        tv_account = findViewById(R.id.tv_account);
        tv_time = findViewById(R.id.tv_time);
        tv_number = findViewById(R.id.tv_number);

        tv_remark = findViewById(R.id.tv_remark);

        tv_nickname = findViewById(R.id.tv_nickname);


        number_layout = findViewById(R.id.number_layout);
        remark_layout = findViewById(R.id.remark_layout);
        // The title is fixed here; unlike MicroCoinDetailActivity, no caller-supplied title is
        // read.
        tv_title.setText("红包详情");
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon);


    }

    @Override
    public void initData() {
        getBalanceDetail();
    }

    private void getBalanceDetail() {
        Map<String, String> paraMap = new HashMap<>();
        // mId goes into the map as it stands, so it stays null if no "id" extra was given.
        paraMap.put("id", mId);

        MicroCoinTransferDetailApi myBalanceDetailApi = new MicroCoinTransferDetailApi(paraMap);
        myBalanceDetailApi.setShowProgress(true);
        myBalanceDetailApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, myBalanceDetailApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Only code 0 with a non-null data bean changes the views. Other codes, a null
                // bean and onError all keep the layout's defaults.
                if (commonBean.getCode() == 0) {

                    AssetsNumberBean.AssetsNumberInfo info = commonBean.getDataAsBean(AssetsNumberBean.AssetsNumberInfo.class);

                    if (info != null) {

                        // A positive coin means money arrived. Coin 10 shows "+" before the
                        // formatted amount together with the received status, while 0 or a
                        // negative amount shows the sent status.
                        if (info.getCoin() > 0) {
                            tv_money.setText(String.format("+%s", StringUtils.formatBalance4(info.getCoin())));
                            tv_transfer_status.setText("到账成功");
                        } else {
                            tv_money.setText(StringUtils.formatBalance4(info.getCoin()));
                            tv_transfer_status.setText("转账成功");
                        }


                        NetImageUtils.display(iv_avatar, info.getHeadUrl(), R.mipmap.common_placeholder_avatar);

                        tv_account.setText(StringUtils.formatPhoneNumber(info.getUsername()));
                        tv_nickname.setText(info.getNickname());
                        // The create time is parsed with the pattern yyyy-MM-dd HH:mm:ss into a
                        // timestamp and printed again as yyyy.MM.dd HH:mm, so seconds are dropped
                        // and dashes become dots.
                        tv_time.setText(MyDateUtils.stampToDate(MyDateUtils.dateToStamp(info.getCreateTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy.MM.dd HH:mm"));

                        //编号
                        if (TextUtils.isEmpty(info.getOrderNo())) {
                            // Rows with no order number or remark are hidden, so no empty label
                            // stays on screen.
                            number_layout.setVisibility(View.GONE);
                        } else {
                            number_layout.setVisibility(View.VISIBLE);
                            tv_number.setText(info.getOrderNo());
                        }

                        //备注
                        if (TextUtils.isEmpty(info.getRemark())) {
                            remark_layout.setVisibility(View.GONE);
                        } else {
                            remark_layout.setVisibility(View.VISIBLE);
                            tv_remark.setText(info.getRemark());
                        }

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
        // Drops rapid repeat taps so the back icon cannot trigger finish twice.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        if (view.getId() == R.id.iv_title_bar_left_icon) {
            finish();
        }


    }
}
