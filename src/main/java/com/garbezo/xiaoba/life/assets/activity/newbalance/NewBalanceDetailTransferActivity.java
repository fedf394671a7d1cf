/*
 * Shows the details of one balance transfer record. Router autowiring injects the record id into
 * mId, initView binds the widgets, and initData requests the record through
 * BalanceRecordDetailApi. The success callback fills the widgets, so they must be bound before a
 * response is handled. The title bar's left icon closes the screen.
 */
package com.garbezo.xiaoba.life.assets.activity.newbalance;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.BalanceRecordDetailApi;
import com.garbezo.xiaoba.life.assets.bean.TransferRecordBean;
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

public class NewBalanceDetailTransferActivity extends BaseAssetsActivity {

    /**
     * Package-private so the generated injector can assign it. It stays 0 when the intent carries
     * no "id" extra, because the current value is passed as the default.
     */
    int mId;

    private TextView tv_title;
    private CircleImageView iv_avatar;
    private TextView tv_transfer_status;
    private TextView tv_money;
    private TextView tv_account;
    private TextView tv_time;
    private TextView tv_number;
    private TextView tv_remark;
    private TextView tv_nickname;

    private View number_layout;
    private View remark_layout;

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_balance_transfer_detail;
    }

    /**
     * Runs the generated injector, which reads the "id" extra into mId before initData uses it in
     * the request.
     */
    @Override
    protected void onCreateViewBefore() {
        // 注入 intent 参数（mId）
        UIRouterUtils.autowire(this);
    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title_bar_title_text);
        iv_avatar = (CircleImageView) findViewById(R.id.iv_avatar);
        tv_transfer_status = (TextView) findViewById(R.id.tv_transfer_status);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_account = (TextView) findViewById(R.id.tv_account);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);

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
     * Sends the record id with relation_info set to 1, and the avatar below is read from the
     * relation object that this flag asks for. The progress flags make HttpUtils show a wrapped
     * progress indicator while the call runs.
     */
    private void getBalanceDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        params.put("relation_info", 1);
        BalanceRecordDetailApi api = new BalanceRecordDetailApi(params);

        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                TransferRecordBean.RecordList bean = commonBean.getDataAsBean(TransferRecordBean.RecordList.class);
                // When the data cannot be read as a RecordList, nothing is updated and the layout
                // keeps its defaults.
                if (bean != null) {
                    // The sign of the balance string picks the direction. For example, "5" shows
                    // with a leading plus and the "到账成功" status, while "-5" or "0" show without an
                    // added sign and the "转账成功" status. A non-numeric string makes parseDouble
                    // throw NumberFormatException.
                    if (Double.parseDouble(bean.getBalance()) > 0) {
                        tv_money.setText(String.format("+%s", StringUtils.formatBalanceKeep2(bean.getBalance())));
                        tv_transfer_status.setText("到账成功");
                    } else {
                        tv_money.setText(StringUtils.formatBalanceKeep2(bean.getBalance()));
                        tv_transfer_status.setText("转账成功");
                    }
                    NetImageUtils.display(iv_avatar, bean.getRelation().getHeadPic(), R.mipmap.common_placeholder_avatar);
                    tv_account.setText(StringUtils.formatPhoneNumber(bean.getMobile()));
                    tv_nickname.setText(bean.getName());
                    // The server time arrives as "yyyy-MM-dd HH:mm:ss". It is turned into a
                    // timestamp and then reformatted as "yyyy.MM.dd HH:mm", which drops the
                    // seconds.
                    tv_time.setText(MyDateUtils.stampToDate(MyDateUtils.dateToStamp(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy.MM.dd HH:mm"));
                    // A null or empty order number hides the whole row instead of showing a blank
                    // value. The remark row below follows the same rule.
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

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first, then quick repeated taps on the same view are dropped so the
        // back action cannot fire twice.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        if (v.getId() == R.id.iv_title_bar_left_icon) {
            finish();

        }


    }
}
