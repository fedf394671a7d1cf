/*
 * Shows the details of one balance record. The router fills mId from the launching intent, and
 * initData sends that id to MyBalanceDetailOtherApi with a progress indicator shown. On success,
 * the callback fills the avatar and text views. The sign of the returned balance picks between a
 * received and an outgoing form of the amount and status text. The order-number and remark rows
 * are hidden when their values are empty, and the title-bar back icon closes the screen.
 */
package com.garbezo.xiaoba.life.assets.activity.balance;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.MyBalanceDetailOtherApi;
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

public class BalanceDetailTransferActivity extends BaseAssetsActivity {

    /**
     * Record id sent to the server. It is package-private so the router's injector can assign it,
     * and it stays 0 when the "id" extra is missing.
     */
    int mId;

    private TextView tv_title;

    private CircleImageView iv_avatar; // 头像
    private TextView tv_transfer_status;// 到账状态
    private TextView tv_money;// 金额
    private TextView tv_account;// 收款账户
    private TextView tv_time;// 到账时间
    private TextView tv_number;// 交易单号
    private TextView tv_remark;// 转账备注
    private TextView tv_nickname;// 昵称

    private View number_layout; // 交易单号 layout
    private View remark_layout; // 转账备注 layout

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_balance_transfer_detail;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills mId from the intent. getBalanceDetail sends whatever mId holds when it runs, so
        // this assignment has to happen before that request.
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
        tv_title.setText("余额详情");
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon);
    }

    @Override
    public void initData() {
        getBalanceDetail();
    }

    /**
     * 余额详情
     */
    private void getBalanceDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(mId));

        MyBalanceDetailOtherApi api = new MyBalanceDetailOtherApi(params);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean data) {
                // A non-zero code, or data that cannot be read as AssetsNumberInfo, leaves every
                // view as it was laid out.
                if (data.getCode() == 0) {
                    AssetsNumberBean.AssetsNumberInfo bean = data.getDataAsBean(AssetsNumberBean.AssetsNumberInfo.class);
                    if (bean != null) {
                        // Only a positive balance counts as money received and gets an explicit
                        // "+" before the formatted value. Zero and negative values take the
                        // outgoing branch, which prints the formatted value without adding any
                        // sign of its own.
                        if (bean.getBalance()>0) { // 收款
                            tv_money.setText(String.format("+%s", StringUtils.formatBalance2(bean.getBalance())));
                            tv_transfer_status.setText("到账成功");
                        } else { // 转出
                            tv_money.setText(StringUtils.formatBalance2(bean.getBalance()));
                            tv_transfer_status.setText("转账成功");
                        }
                        NetImageUtils.display(iv_avatar,bean.getHeadUrl(),R.mipmap.common_placeholder_avatar);
                        tv_account.setText(StringUtils.formatPhoneNumber(bean.getMobile()));
                        tv_nickname.setText(bean.getName());
                        // Parses the server time with the pattern yyyy-MM-dd HH:mm:ss and prints
                        // it as yyyy.MM.dd HH:mm, which drops the seconds and uses dots as date
                        // separators.
                        long timestamp = MyDateUtils.dateToStamp(bean.getCreateTime(),"yyyy-MM-dd HH:mm:ss");
                        tv_time.setText(MyDateUtils.stampToDate(timestamp,"yyyy.MM.dd HH:mm"));
                        // Each row's visibility is set in both branches, so the result does not
                        // depend on the layout's initial visibility.
                        if (TextUtils.isEmpty(bean.getRelationOrder())) {
                            number_layout.setVisibility(View.GONE);
                        } else {
                            number_layout.setVisibility(View.VISIBLE);
                            tv_number.setText(bean.getRelationOrder());
                        }
                        if (TextUtils.isEmpty(bean.getRemark())) {
                            remark_layout.setVisibility(View.GONE);
                        } else {
                            remark_layout.setVisibility(View.VISIBLE);
                            tv_remark.setText(bean.getRemark());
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
    public void onClick(View v) {
        super.onClick(v);
        // Returns early on a fast repeated click, after super.onClick has already run.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_title_bar_left_icon) {
            finish();
        }
    }

}
