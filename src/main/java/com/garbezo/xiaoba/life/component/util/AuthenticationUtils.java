/*
 * Guards that check a user's real-name status or payment password before an action. When a check
 * fails, they show a dialog on the given BaseActivity whose confirm button opens the matching
 * settings route through UIRouterUtils. Each returns true only when the action may go on; false
 * means a dialog was requested and the caller should stop.
 */
package com.garbezo.xiaoba.life.component.util;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;

/**
 * 权限校验工具类
 */
public class AuthenticationUtils {


    /**
     * Treats only getIs_auth() == 1 as verified, so any other value, such as 0, triggers the
     * dialog; mUserInfoBean must not be null, or the getter call throws NullPointerException.
     */
    public static boolean isRealNameAuthentication(final BaseActivity activity,
                                                   UserInfoBean mUserInfoBean,
                                                   String realNameAuth) {
        // 是否实名认证
        if (mUserInfoBean.getIs_auth() != 1) {
            activity.showAlert("实名认证", "亲爱的销巴会员，为了加强您的资产安全，我们对实名认证进行了升级，请您补充认证后再进行操作，给您带来不便，敬请谅解，感谢您的配合！",
                    false, "立即升级实名认证",
                    new CommonTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            // 跳实名认证
                            UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/id_auth/apply");
                        }

                        // Cancel does nothing here, and the caller has already received false.
                        @Override
                        public void onCancel() {

                        }
                    });

            // Returns false as soon as the dialog is requested, so the result does not depend on
            // whether the user later confirms.
            return false;
        } else {
            return true;
        }
    }

    /**
     * Ignores the bean entirely: every call shows the dialog and returns false, whatever the
     * user's status.
     */
    public static boolean isRealNameAuthenticationNew(final BaseActivity activity,
                                                      UserInfoBean mUserInfoBean,
                                                      String realNameAuth) {
        // 不做判断，直接弹出实名认证提示
        activity.showAlert("实名认证", "亲爱的销巴会员，为了加强您的资产安全，我们对实名认证进行了升级，请您补充认证后再进行操作，给您带来不便，敬请谅解，感谢您的配合！",
                false, "立即升级实名认证",
                new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // 跳实名认证
                        UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/id_auth/apply");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        return false;
    }

    /**
     * 是否设置了支付密码
     *
     * @param activity
     * @return
     */
    public static boolean isSetPassword(final BaseActivity activity, UserInfoBean mUserInfoBean) {
        // TextUtils.isEmpty counts both null and an empty string as no password set.
        if (TextUtils.isEmpty(mUserInfoBean.getTraders_password())) {
            activity.showAlert("设置支付密码", "请先设置支付密码", "取消", "去设置", new CommonTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    // 未设置二级密码，则跳转到设置页面
                    UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");
                }

                @Override
                public void onCancel() {

                }
            });
            return false;
        } else {
            return true;
        }
    }

}
