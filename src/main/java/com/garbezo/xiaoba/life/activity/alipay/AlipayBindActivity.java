/*
 * Lets the user bind a new Alipay account or replace the current one. onCreate reads the list of
 * bound accounts passed from AlipayInfoActivity, fills the form from the last entry and keeps that
 * entry's id in the tips view's tag. The get-code button checks the account and name, then
 * requests an SMS code and sets hasVerifyCode from the result. The bind button also requires that
 * flag and a typed code. It then posts the binding with the stored id and, on success, unbinds
 * every other listed account before closing.
 */
package com.garbezo.xiaoba.life.activity.alipay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.response.GetBindAlipay;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VerifyCodeUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定支付宝
 */

public class AlipayBindActivity extends BaseActivity {

    @Bind(R.id.top_bar_title)
    TextView tvTitle;
    @Bind(R.id.bing_alipay)
    TextView bingAlipay;
    @Bind(R.id.content_bind_alipay)
    LinearLayout contentBindAlipay;
    @Bind(R.id.alipay_tips)
    TextView alipayTips;
    @Bind(R.id.alipay_account)
    EditText alipayAccount;
    @Bind(R.id.alipay_name)
    EditText alipayName;
    @Bind(R.id.et_check_code)
    EditText checkCode;
    @Bind(R.id.bt_get_check_code)
    TextView btnGetCode;
    /**
     * Accounts already bound, as passed in the intent; null or empty means this is a first
     * binding.
     */
    private ArrayList<GetBindAlipay.DataBean> dataList;
    /**
     * Written only by the verify-code callback: true after the latest code request succeeded,
     * false again if a later request fails.
     */
    private boolean hasVerifyCode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_alipay);
        ButterKnife.bind(this);
        if(this.getIntent().hasExtra(AlipayInfoActivity.JSON_DATA)) {
            // The extra is the ArrayList that AlipayInfoActivity puts under the same key, and the
            // unchecked cast relies on that.
            dataList = (ArrayList<GetBindAlipay.DataBean>) this.getIntent().getSerializableExtra(AlipayInfoActivity.JSON_DATA);
        }
        if(dataList == null || dataList.size() == 0) {
            tvTitle.setText("绑定支付宝");
            // The tag carries the id of the account being replaced and is read back in onClick; an
            // empty string makes bindAlipay leave out bank_id.
            alipayTips.setTag("");
        } else {
            //显示最后一条
            tvTitle.setText("更换支付宝");
            // Example: with three accounts in the list, index 2, the last one, fills the form and
            // its id becomes the id that is replaced.
            GetBindAlipay.DataBean dataBean = dataList.get(dataList.size() - 1);
            alipayTips.setTag(dataBean.getId());
            alipayTips.setText(StringUtils.formatLocale("当前支付宝账号: %s", dataBean.getCard_info().getAlipay()));
            alipayAccount.setText(dataBean.getCard_info().getAlipay());
            alipayName.setText(dataBean.getCard_info().getUsername());
        }
    }

    @Override
    @OnClick(value = {R.id.bt_get_check_code, R.id.bing_alipay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_get_check_code:
                if(checkMsg(1)) {
                    fetchVerifyCode();
                }
                break;
            case R.id.bing_alipay:
                if(checkMsg(2)) {
                    // The id comes from the tag set in onCreate, and the name and account are read
                    // from the fields as typed, possibly edited from the prefilled values.
                    bindAlipay(alipayTips.getTag().toString(), alipayName.getText().toString(), alipayAccount.getText().toString());
                }
                break;
        }
    }

    /**
     * 验证输入的信息是否有效
     * @param flagValue 为1：则只验证账号、姓名,为2时，除了验证账号姓名，还验证是否已获取并输入验证码
     * @return 信息是否有效
     */
    private boolean checkMsg(int flagValue) {
        // Checks run in order and return at the first failure, so each tap shows at most one
        // toast.
        if(TextUtils.isEmpty(alipayAccount.getText())) {
            ToastUtils.showToast(activity, "请输入支付宝账号");
            return false;
        }
        if(!StringUtils.isAlipayAccount(alipayAccount.getText().toString())) {
            ToastUtils.showToast(activity, "支付宝账号无效");
            return false;
        }
        if(TextUtils.isEmpty(alipayName.getText())) {
            ToastUtils.showToast(activity, "请输入真实姓名");
            return false;
        }
        // Example: flagValue 1 from the get-code button skips this block. flagValue 2 from the
        // bind button reaches it and fails if no code request has succeeded yet.
        if (flagValue == 2) {
            if(!hasVerifyCode) {
                ToastUtils.showToast(activity, "请先获取验证码");
                return false;
            }
            if(TextUtils.isEmpty(checkCode.getText())) {
                ToastUtils.showToast(activity, "请输入验证码");
                return false;
            }
        }
        return true;
    }

    private void bindAlipay(final String id, String username, String alipay) {
        HashMap<String, String> params = new HashMap<>();
        // type "3" and is_default "1" are fixed values sent with every binding from this screen.
        params.put("type", "3");
        params.put("username", username);
        params.put("alipay", alipay);
        // bank_id is added only when the tag held a non-empty id, which happens only when a
        // non-empty list was passed in.
        if (!TextUtils.isEmpty(id)) {
            params.put("bank_id", id);
        }
        params.put("is_default", "1");
        params.put("verifycode", checkCode.getText().toString());

        VolleyUtils.with(AlipayBindActivity.this).postShowLoading("member/bank-card/bind", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                // Once the binding succeeds, every other listed card is unbound. These requests are
                // sent without waiting for their results.
                unbindAllAlipayExcludeCurrent(id);
                ToastUtils.showToast("绑定成功");
                AlipayBindActivity.this.finish();
            }
        });
    }

    /**
     * Sends one unbind request for each listed account whose id differs from the id just bound; a
     * null or empty list sends nothing. Example: ids A, B and C with bound id C send unbind
     * requests for A and B only. Each listed id must be non-null, because equals is called on it.
     */
    private void unbindAllAlipayExcludeCurrent(String id) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        for (GetBindAlipay.DataBean temp : dataList) {
            String tempId = temp.getId();
            if (!tempId.equals(id)) {
                HashMap<String, String> params = new HashMap<>();
                params.put("cardid", tempId);
                VolleyUtils.post("member/bank-card/unbind", params);
            }
        }
    }

    /** 请求发送短信验证码 **/
    private void fetchVerifyCode() {
        // The code goes to the phone number from Constants, not to anything typed on this screen,
        // and the same number is echoed in the success toast.
        final String phone = Constants.getUserPhone();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("mobile", phone);
        // VerifyCodeUtils.CallbackWraper adapts the inner Callback to what postShowLoading
        // expects, and onResult receives only a success flag.
        VolleyUtils.with(activity).postShowLoading("member/bank-card/verifycode", params, new VerifyCodeUtils.CallbackWraper(new VerifyCodeUtils.Callback() {
            @Override
            public void onResult(boolean isSuccess) {
                if(isSuccess) {
                    ToastUtils.showToastLong(activity, "验证码已发送到“" + phone + "”");
                    // The countdown on the get-code button starts only after a successful send.
                    VerifyCodeUtils.countDownTimer(btnGetCode);
                }
                // Assigned after the success branch for both outcomes, so a failed request clears
                // a flag left by an earlier success.
                hasVerifyCode = isSuccess;
            }
        }));
    }
}
