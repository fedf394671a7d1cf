/*
 * Shows the account step of the shop application. It fills the form from a saved AccountUser,
 * checks the input when finish is tapped, and sends that account together with the saved basic,
 * business and identity records in one POST to member/account/apply. The user field is shared by
 * initData, the checkbox listener, onClick and applyShopAccount. initData creates it after the
 * views are bound, and the other methods then update it in place. On success all four saved
 * records are removed, and a dialog leads back to tab index 4.
 */
package com.garbezo.xiaoba.life.activity.shop;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.base.BrowserActivity;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.response.store.AccountBasic;
import com.garbezo.xiaoba.life.response.store.AccountBusiness;
import com.garbezo.xiaoba.life.response.store.AccountIdentity;
import com.garbezo.xiaoba.life.response.store.AccountUser;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户申请开店
 */
public class ApplyUserActivity extends BaseActivity {

    /**
     * These fields are package-visible because the generated binder in the same package assigns
     * them directly, so they cannot be private.
     */
    @Bind(R.id.top_bar_title)
    TextView mTvTitle;
    @Bind(R.id.et_UserName)
    EditText mEtUserName;
    @Bind(R.id.et_number)
    EditText mEtNumber;
    @Bind(R.id.et_check_code)
    EditText mEtCheckCode;
    @Bind(R.id.bt_get_check_code)
    TextView mBtGetCheckCode;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.et_confirm_password)
    EditText mEtConfirmPassword;
    @Bind(R.id.rbn_yes)
    CheckBox mRbnYes;
    @Bind(R.id.btn_finish)
    TextView mBtnFinish;

    private AccountUser user;  //当前申请的用户账号信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_apply_user);

        // Binding has to come before initData, which writes to mTvTitle, mEtUserName, mEtNumber
        // and mRbnYes.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        mTvTitle.setText("申请商家");

        AccountUser au = new AccountUser();
        // deserialize is called on a fresh instance and returns the saved copy or null. The fresh
        // instance au is kept as the fallback.
        user = (AccountUser) au.deserialize(this);
        //假如之前有保存过账号信息
        if (user == null) {
            user = au;
            user.setCode("");
            user.setPassword("");
        } else {
            // The saved code is always blanked. Only username, mobile and agreement go back on
            // screen, so both password fields start empty.
            user.setCode("");
            mEtUserName.setText(user.getUsername());
            mEtNumber.setText(String.valueOf(user.getMobile()));//手机号
            // The agreement is stored as text. parseBoolean gives true only for "true", ignoring
            // case, so null or any other value leaves the box unchecked.
            boolean agreed = Boolean.parseBoolean(user.isAgreed());
            mRbnYes.setChecked(agreed);

        }

        // The listener is attached after the restored state is set, so the setChecked call above
        // does not fire it. After that, each toggle writes "true" or "false" into user.
        mRbnYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                user.setAgreed(Boolean.toString(isChecked));
            }
        });
    }

    @Override
    @OnClick({R.id.et_check_code, R.id.bt_get_check_code, R.id.rbn_yes, R.id.btn_finish, R.id.tv_xieyi, R.id.tv_privacy})
    public void onClick(View v) {
        // Only btn_finish and the two link texts have a case. The other bound ids reach no branch.
        switch (v.getId()) {
            case R.id.btn_finish:

                // The checks run in order: username, empty mobile, mobile format, agreement,
                // password, confirmation, agreement again. The first failure shows a toast and
                // returns, and user keeps whatever was set before that point.
                String userName = mEtUserName.getText().toString();
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.showToast(this, "请输入用户名");
                    return;
                }
                user.setUsername(userName); //名称

                String mobile = mEtNumber.getText().toString();

                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast(this, "请输入手机号码");
                    return;
                }else if(!StringUtils.isMobileNumber(mobile)){
                    ToastUtils.showToast(getBaseContext(), "请输入正确的手机号码");
                    // An invalid number is cleared from the field so the user types it again from
                    // scratch.
                    mEtNumber.setText("");
                    return;
                }
                if (!mRbnYes.isChecked()) {
                    ToastUtils.showToast(this, "请同意商家注册协议");
                    return;
                }

                user.setMobile(mobile);
                // Username and mobile are saved here, before the password checks, so they come
                // back on the next visit even if a later check fails. The password is set after
                // this call, so it is not in this saved copy.
                user.serialize(this);

                //-----密码-----
                String password = mEtPassword.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(this, "请先输入密码");
                    return;
                } else if (!StringUtils.isPassword(password)) {
                    ToastUtils.showToastLong(this, "密码只能是6-32位");
                    return;
                }
                user.setPassword(password);
                //---2次确认密码---
                String repassword = mEtConfirmPassword.getText().toString();
                if (TextUtils.isEmpty(repassword)) {
                    ToastUtils.showToast(this, "请再次输入您的密码");
                    return;
                } else if (!repassword.equals(password)) {
                    ToastUtils.showToast(this, "两次输入的密码不一致");
                    return;
                }

                // The value saved as the confirmation is password, which the equals check has just
                // matched to repassword.
                user.setRepassword(password);

                if (!mRbnYes.isChecked()) {
                    ToastUtils.showToast(this, "请阅读商家注册协议并同意");
                    return;
                } else {
                    applyShopAccount();
                }
                break;
            //商家注册协议
            case R.id.tv_xieyi:
                // Opens the agreement page inside BrowserActivity, with the given title.
                BrowserActivity.launchUrl(activity, Html5Url.BOSS_REGISTER, "注册协议");
                break;
            //隐私政策
            case R.id.tv_privacy:
                BrowserActivity.launchUrl(activity, Html5Url.PRIVACY_POLICY, "隐私政策");
                break;
        }
    }

    private void applyShopAccount() {
        Context context = this.getBaseContext();
        // All three records come from storage through the same deserialize pattern. If any one of
        // them is null, the code shows a toast, switches the tab pager to index 4 and closes this
        // screen.
        final AccountBasic basic = (AccountBasic) new AccountBasic().deserialize(context);
        final AccountBusiness business = (AccountBusiness) new AccountBusiness().deserialize(context);
        final AccountIdentity identity = (AccountIdentity) new AccountIdentity().deserialize(context);
        if(business==null || basic==null || identity==null){
            ToastUtils.showToast("店铺信息保存失败，请重新输入");
            UIUtils.switchTabPager(activity, 4);
            this.finish();
            return;
        }
        //清空部分参数
        identity.setId_type(null);
        business.setRangeName(null);
        user.setCode(null);  //短信验证码
        user.setAgreed(null);    //阅读协议
        // Each part travels as a JSON string under its own key, for example basic mapped to
        // basic.toJsonString().
        HashMap<String, String> params = new HashMap<>();
        params.put("basic", basic.toJsonString());
        params.put("business", business.toJsonString());
        params.put("identity", identity.toJsonString());
        params.put("account", user.toJsonString());
        
        // Only onSuccess is overridden in this callback. The stored records are removed only on
        // that path.
        VolleyUtils.with(this).postShowLoading("member/account/apply", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                // One try covers all four removals, so an exception in basic.remove skips the
                // other three. Either way the dialog still appears.
                try {
                    basic.remove(activity);
                    business.remove(activity);
                    identity.remove(activity);
                    user.remove(activity);
                } catch(Exception e){
                    LogUtils.w(e);
                }
                
                // hideCancel(true) leaves only the confirm button, whose onYes switches to tab
                // index 4 and finishes this activity.
                DialogUtils.showAlert(activity, "申请已提交，等待审核", "销巴生活将在2个工作日内将审核结果以短信方式告知您，请注意查收！", new DialogUtils.AlertCallback() {
                    @Override
                    public void onYes() {
                        UIUtils.switchTabPager(activity, 4);
                        ApplyUserActivity.this.finish();
                    }
                }).hideCancel(true);
            }
        });
    }

}
