/*
 * Shows whether the user's ID card is verified and whether Alipay and a bank card are bound. Each
 * row opens either a details screen or a setup screen, depending on its status label. Every
 * onResume refreshes the labels: the ID status comes from locally stored Constants, and the other
 * two come from a "member/info/security" request. onClick decides from the label text. Until the
 * response arrives, the Alipay and bank rows act on whatever text their labels already hold.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.alipay.AlipayBindActivity;
import com.garbezo.xiaoba.life.activity.alipay.AlipayInfoActivity;
import com.garbezo.xiaoba.life.activity.bankcard.BankCardAddActivity;
import com.garbezo.xiaoba.life.activity.bankcard.BankCardListActivity;
import com.garbezo.xiaoba.life.activity.idcard.IdcardAuthActivity;
import com.garbezo.xiaoba.life.activity.idcard.IdcardInfoActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.response.more.BindStatusBean;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SecretSettingActivity extends BaseActivity {

    @Bind(R.id.top_bar_title)
    TextView topBarTitle;
    @Bind(R.id.rl_setting_idcard)
    RelativeLayout rlSettingIdcard;
    @Bind(R.id.rl_setting_alipay)
    RelativeLayout rlSettingAlipay;
    @Bind(R.id.rl_setting_bankcard)
    RelativeLayout rlSettingBankcard;
    @Bind(R.id.tv_setting_idcard_auth_state)
    TextView tvSettingIdcardAuthState;
    @Bind(R.id.tv_setting_alipay_bind_state)
    TextView tvAlipayBindState;
    @Bind(R.id.tv_bankcard_status)
    TextView tvBankcardStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_set);
        ButterKnife.bind(this);
        topBarTitle.setText("隐私设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the string "1" counts as verified; null or any other value shows the unverified
        // text.
        String idCardAuthValue = Constants.getIdCardAuthValue();//是否认证
        if ("1".equals(idCardAuthValue)) {
            tvSettingIdcardAuthState.setText("已认证");
        } else {
            tvSettingIdcardAuthState.setText("未认证");
        }

        // Repeated on every resume, so the labels update after the user returns from a bind or add
        // screen.
        checkStatus();
    }

    /**
     * Parses the whole response with Gson. If data is null, the Alipay and bank labels keep their
     * previous text. Alipay counts as bound only when the nested alipay string is non-empty, and a
     * bank card counts as bound when the bank list has at least one entry.
     */
    private void checkStatus() {
        VolleyUtils.with(this).postShowLoading("member/info/security", new VolleyUtils.Callback() {

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                BindStatusBean bindStatusBean = new Gson().fromJson(jsonObject.toString(), BindStatusBean.class);
                BindStatusBean.DataBean data = bindStatusBean.getData();
                if (data != null) {
                    BindStatusBean.DataBean.AlipayBean alipay = data.getAlipay();
                    // Each level is checked in turn, so a missing object anywhere in the chain is
                    // treated as unbound.
                    if (alipay != null && alipay.getCard_info() != null && alipay.getCard_info().getAlipay() != null && alipay.getCard_info().getAlipay().length() > 0) {
                        tvAlipayBindState.setText("已绑定");
                        alipayIntent = new Intent(activity, AlipayInfoActivity.class);
                        // Passes the parsed alipay object to the details screen as JSON under
                        // AlipayInfoActivity.JSON_DATA.
                        alipayIntent.putExtra(AlipayInfoActivity.JSON_DATA, new Gson().toJson(alipay));
                    } else {
                        tvAlipayBindState.setText("未绑定");
                    }
                    List<BindStatusBean.DataBean.BankBean> bankList = data.getBank();
                    if (bankList.size() > 0) {
                        tvBankcardStatus.setText("已绑定");
                    } else {
                        tvBankcardStatus.setText("未绑定");
                    }
                }
            }
        });
    }

    /**
     * Set only by checkStatus when Alipay is bound. It is not cleared when a later response shows
     * it unbound, but onClick uses it only while the label reads bound.
     */
    private Intent alipayIntent;

    @OnClick({R.id.rl_setting_idcard, R.id.rl_setting_alipay, R.id.rl_setting_bankcard})
    @Override
    public void onClick(View view) {
        Intent intent = null;
        // Each branch compares the label with the exact literal written in onResume or
        // checkStatus, so those strings must stay identical.
        switch (view.getId()) {
            case R.id.rl_setting_idcard:
                if (tvSettingIdcardAuthState.getText().toString().equals("已认证")) {
                    intent = new Intent(this, IdcardInfoActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, IdcardAuthActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_setting_alipay:
                if (tvAlipayBindState.getText().toString().equals("已绑定")) {
                    // When the label reads bound but no response has built the intent, the details
                    // screen opens without the JSON extra.
                    if (alipayIntent == null){
                        alipayIntent = new Intent(this, AlipayInfoActivity.class);
                    }
                    startActivity(alipayIntent);
                } else {
                    intent = new Intent(this, AlipayBindActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_setting_bankcard:
                if (tvBankcardStatus.getText().toString().equals("已绑定")) {
                    intent = new Intent(this, BankCardListActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, BankCardAddActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view fields once the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
