/*
 * Lets the user change the wallet password from two secure input fields that start masked and each
 * have an eye icon to show or hide their text. On start it fetches a random key through
 * WalletServiceUtils, stores it in randomKey and randomBean, and uses it to set up both inputs.
 * Confirm checks the input lengths, then sends the ciphertext of both fields and randomKey through
 * UpdateWalletPasswordApi. Success shows a toast and closes the screen. Failure fetches a fresh
 * random key and re-keys the inputs so the user can try again. randomKey stays null until the
 * first random-key callback arrives.
 */
package com.garbezo.xiaoba.life.assets.activity.wallet;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.UpdateWalletPasswordApi;
import com.garbezo.xiaoba.life.assets.bean.WalletRandomBean;
import com.garbezo.xiaoba.life.assets.service.IWalletRandomService;
import com.garbezo.xiaoba.life.assets.utils.WalletServiceUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Describe 修改密码
 */
public class ModifyWalletPasswordActivity extends BaseAssetsActivity {

    private TextView tv_title;
    private ImageView iv_old_pwd_hide, iv_new_pwd_hide;
    /**
     * Secure inputs: submission reads their ciphertext, never plain text, and they are keyed
     * through WalletServiceUtils in getWalletRandom.
     */
    private PassGuardEdit et_pwd_old, et_pwd_new;
    /**
     * 是否显示旧密码
     */
    private boolean isShowOldPwd = false;
    /**
     * 是否显示新密码
     */
    private boolean isShowNewPwd = false;

    /**
     * 随机密钥
     */
    private String randomKey;
    /**
     * Last random-key response; its getData().getKey() is passed along with randomKey whenever the
     * inputs are keyed.
     */
    private WalletRandomBean randomBean;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_wallet_password;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        tv_title.setText("修改钱包密码");


        iv_old_pwd_hide = findViewById(R.id.iv_old_pwd_hide);
        iv_new_pwd_hide = findViewById(R.id.iv_new_pwd_hide);
        et_pwd_old = findViewById(R.id.et_pwd_old);
        et_pwd_new = findViewById(R.id.et_pwd_new);
        
        // Both fields start masked with the hide icon, matching the false show flags; each icon,
        // transformation and flag must be changed together or the toggle inverts.
        iv_old_pwd_hide.setImageResource(R.mipmap.assets_hide_pwd);
        et_pwd_old.setTransformationMethod(PasswordTransformationMethod.getInstance());
        iv_new_pwd_hide.setImageResource(R.mipmap.assets_hide_pwd);
        et_pwd_new.setTransformationMethod(PasswordTransformationMethod.getInstance());

    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon, R.id.tv_forgot_pwd, R.id.tv_confirm, R.id.iv_old_pwd_hide, R.id.iv_new_pwd_hide);
    }

    @Override
    public void initData() {
        getWalletRandom(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // super.onClick has already run, so the base class still sees clicks that this
        // fast-double-click guard drops.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (id == R.id.iv_title_bar_left_icon) {
            //  返回
            finish();

        } else if (id == R.id.iv_old_pwd_hide) {
            // 隐藏/显示旧密码
            isShowOldPwd = !isShowOldPwd;
            // The flag is flipped first and then decides the state: true shows plain text via
            // HideReturnsTransformationMethod, false masks it again.
            if (isShowOldPwd) {
                //可见
                iv_old_pwd_hide.setImageResource(R.mipmap.assets_show_pwd);
                et_pwd_old.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //不可见
                iv_old_pwd_hide.setImageResource(R.mipmap.assets_hide_pwd);
                et_pwd_old.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

        } else if (id == R.id.iv_new_pwd_hide) {
            // 隐藏/显示新密码
            isShowNewPwd = !isShowNewPwd;
            if (isShowNewPwd) {
                //可见
                iv_new_pwd_hide.setImageResource(R.mipmap.assets_show_pwd);
                et_pwd_new.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //不可见
                iv_new_pwd_hide.setImageResource(R.mipmap.assets_hide_pwd);
                et_pwd_new.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

        } else if (id == R.id.tv_forgot_pwd) {
            // 忘记密码

            WalletServiceUtils.getResetPasswordUrl(this);

        } else if (id == R.id.tv_confirm) {
            // 确定

            if (check()) {
                updateWalletPassword();

            }

        }
    }

    /**
     * The empty check runs before the length check so an empty field gets its own message. Only
     * length is checked and only a minimum of 6 is enforced: 5 characters gives the 6-digit toast,
     * while 6 or 7 pass. The old password is checked before the new one.
     */
    private boolean check() {
        if (StringUtils.getEditTextStr(et_pwd_old).length() == 0) {
            showToast("请输入原密码");
            return false;
        }
        if (StringUtils.getEditTextStr(et_pwd_old).length() < 6) {
            showToast("请输入6位数的原密码");
            return false;
        }
        if (StringUtils.getEditTextStr(et_pwd_new).length() == 0) {
            showToast("请输入新密码");
            return false;
        }
        if (StringUtils.getEditTextStr(et_pwd_new).length() < 6) {
            showToast("请输入6位数的新密码");
            return false;
        }
        return true;
    }

    /**
     * 更新密码
     */
    private void updateWalletPassword() {
        Map<String, Object> param = new HashMap<>();
        // Both values are ciphertext from the secure inputs. random_key is the key those inputs
        // were last set up with in getWalletRandom.
        String oldPwd = et_pwd_old.getRSAAESCiphertext();
        param.put("old_password", oldPwd);
        String newPwd = et_pwd_new.getRSAAESCiphertext();
        param.put("new_password", newPwd);
        param.put("random_key", randomKey);

        UpdateWalletPasswordApi api = new UpdateWalletPasswordApi(param);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);

        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonData) {
                showToast("修改成功");
                finish();
            }

            // No toast here and the activity stays open; a new random key is requested with
            // isFirst false, so the inputs are re-keyed for the next attempt.
            @Override
            public void onError(ApiException error) {
                //请求随机键
                getWalletRandom(false);
            }
        });
    }


    /**
     * 获取随机键
     */
    private void getWalletRandom(boolean isFirst) {
        // Only a success callback is given, so randomKey and randomBean change only when a key is
        // actually returned.
        WalletServiceUtils.getWalletRandom(this, new IWalletRandomService() {
            @Override
            public void onSuccess(String randomStrKey, WalletRandomBean walletRandomBean) {
                randomKey = randomStrKey;
                randomBean = walletRandomBean;
                // The first load fully sets up both inputs through initCommonPassGuard; later
                // refreshes after a failed update only swap the key through initSetKey.
                if (isFirst) {
                    WalletServiceUtils.initCommonPassGuard(randomKey, randomBean.getData().getKey(), et_pwd_old, et_pwd_new);
                } else {
                    WalletServiceUtils.initSetKey(randomKey, randomBean.getData().getKey(), et_pwd_old, et_pwd_new);
                }
            }
        });
    }


}
