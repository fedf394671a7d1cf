/*
 * Security settings screen. It links to the login-password and payment-password pages and can
 * revoke Taobao and JD authorizations. Its pay-password label comes from
 * Constants.getDealPassword() when the screen is created. Tapping the pay-password row sends the
 * user to ID card authentication unless Constants.getIdCardAuthValue() is "1". Each revoke row,
 * with its divider line, is shown only while that service reports a login or authorization, and is
 * hidden again once revoked.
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

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.idcard.IdcardAuthActivity;
import com.garbezo.xiaoba.life.activity.user.ChangePassActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.module.trade.util.JDAuthHelper;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;

public class SafeSettingActivity extends BaseActivity {

    @Bind(R.id.top_bar_title)
    TextView topBarTitle;
    @Bind(R.id.rl_edit_login_password)
    RelativeLayout rlEditLoginPassword;
    @Bind(R.id.rl_edit_pay_password)
    RelativeLayout rlEditPayPassword;
    @Bind(R.id.rl_cancle_jd_authorize)
    RelativeLayout rlCancleJdAuthorize;
    @Bind(R.id.rl_cancle_taobao_authorize)
    RelativeLayout rlCancleTaobaoAuthorize;
    @Bind(R.id.view_jd_line)
    View viewJdLine;
    @Bind(R.id.view_taobao_line)
    View viewTaobaoLine;
    @Bind(R.id.tv_set_pay_password)
    TextView tvSetPayPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_setting);
        ButterKnife.bind(this);
        topBarTitle.setText("安全设置");
        // The label is computed once here, so it reflects the value at creation time only.
        String dealPassword = Constants.getDealPassword(); //1 设置了交易密码，
        if("1".equals(dealPassword)){
            tvSetPayPassword.setText("交易密码修改");
        }else {
            tvSetPayPassword.setText("交易密码设置");
        }
        setSth();
    }

    private void setSth(){
        // Each revoke row and its divider are toggled together so a hidden row leaves no stray
        // line.
        if(AlibcLogin.getInstance().isLogin()){
            viewTaobaoLine.setVisibility(View.VISIBLE);
            rlCancleTaobaoAuthorize.setVisibility(View.VISIBLE);
        }else {
            viewTaobaoLine.setVisibility(View.GONE);
            rlCancleTaobaoAuthorize.setVisibility(View.GONE);
        }

        if(JDAuthHelper.isAuthorized(activity)){
            viewJdLine.setVisibility(View.VISIBLE);
            rlCancleJdAuthorize.setVisibility(View.VISIBLE);
        }else {
            viewJdLine.setVisibility(View.GONE);
            rlCancleJdAuthorize.setVisibility(View.GONE);
        }

    }

    /*
    注销淘宝
     */
    private void taobaoLogout(){
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
                // The logout result arrives asynchronously and may come after onDestroy has
                // unbound the views, so they are null-checked before use.
                if (viewTaobaoLine != null && rlCancleTaobaoAuthorize != null) {
                    viewTaobaoLine.setVisibility(View.GONE);
                    rlCancleTaobaoAuthorize.setVisibility(View.GONE);
                }
                ToastUtils.showToast("取消授权成功");
            }

            @Override
            public void onFailure(int i, String msg) {
                // On failure the rows stay visible so the user can retry.
                LogUtils.d("taobao logout failure: code=" + i + ",msg="+msg);
                ToastUtils.showToast("取消授权失败，请稍后再试");
            }
        });
    }

    /*
    注销京东(退出京东服务)
     */
    private void jingdongLogout(){
        // The rows are hidden right away, without waiting for any result from cancelAuth.
        JDAuthHelper.cancelAuth(activity, true);
        viewJdLine.setVisibility(View.GONE);
        rlCancleJdAuthorize.setVisibility(View.GONE);
    }

    @Override
    @OnClick({R.id.rl_edit_login_password, R.id.rl_edit_pay_password, R.id.rl_cancle_jd_authorize, R.id.rl_cancle_taobao_authorize})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_edit_login_password:
                startActivity(new Intent(this, ChangePassActivity.class));
                break;
            case R.id.rl_edit_pay_password:
                String idCardAuthValue = Constants.getIdCardAuthValue();
                // Only an ID card auth value of "1" opens the password page; any other value,
                // including null, goes to authentication first.
                if("1".equals(idCardAuthValue)){
                    Intent intent = new Intent(this, PayPasswordActivity.class);
                    String dealPassword = Constants.getDealPassword();
                    if("1".equals(dealPassword)){
                        intent.putExtra("tag", "modify");
                    }else {
                        // An empty tag makes PayPasswordActivity show its "set password" title.
                        intent.putExtra("tag", "");
                    }
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(this, IdcardAuthActivity.class);
                    intent.putExtra("from", "cash_apply");
                    startActivity(intent);
                }
                break;
            case R.id.rl_cancle_jd_authorize:
                jingdongLogout();
                break;
            case R.id.rl_cancle_taobao_authorize:
                taobaoLogout();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields, which is why the Taobao logout callback checks
        // them for null.
        ButterKnife.unbind(this);
    }
}
