/*
 * Checks the user's real-name verification status over HTTP and either tells the caller the result
 * or shows a dialog asking the user to continue verification. A wait dialog is shown, AuthInfoApi
 * is sent through HttpUtils.doHttp, and the dialog is dismissed on both success and error. The
 * response is parsed into IdentifyInfoBean.DataBean and branches first on auth_type (1 or 5 versus
 * any other) and then on status (1, -1, 2 or anything else). The callback fires only for a
 * verified user (onSuccess) or, for auth types other than 1 and 5, for a pending manual review
 * (onError). Every other path ends in a dialog or prompt without a callback.
 */
package com.garbezo.xiaoba.life.component.util;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.api.AuthInfoApi;
import com.garbezo.xiaoba.life.component.bean.IdentifyInfoBean;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

/**
 * 用户实名认证状态检查
 */
public class UserIdentityUtil {

    /**
     * Caller hook: onSuccess means verification is complete and onError means a manual review is
     * still pending; the returned booleans are not read by this class.
     */
    public interface IdentifyCallback {
        /**
         * 认证成功后
         */
        boolean onSuccess();

        /**
         * 人工审核中
         */
        boolean onError();
    }

    /**
     * A null or finishing activity returns at once, so neither the dialog nor the callback ever
     * appears.
     */
    public static void getUserIdentifyStatus(BaseActivity activity, IdentifyCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The wait dialog is shared state that both HTTP outcomes and the catch block dismiss.
        DialogFactory.getInstance().showWaitUseWrapStyle(activity,"正在加载中,请稍候...",  true, true);

        HttpUtils.doHttp(activity, new AuthInfoApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                DialogFactory.getInstance().dismissDialog();
                try {
                    // A null bean, for example a response with no data, falls through to the
                    // generic verification prompt in the outer else.
                    IdentifyInfoBean.DataBean bean = data.getDataAsBean(IdentifyInfoBean.DataBean.class);
                    if (bean != null) {
                        // Auth types 1 and 5 treat status 1 as incomplete information rather than
                        // manual review, and status 2 also needs the liveness check to pass.
                        if (bean.getAuth_type() == 1 || bean.getAuth_type() == 5) {
                            if (bean.getStatus() == 1) {
                                //未完善信息
                                activity.showAlert("温馨提示", "亲爱的销巴会员，您的实名认证信息不完整", false, "继续实名认证", new CommonTipsDialog.IDialogClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/id_auth/apply");
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else if (bean.getStatus() == -1) {
                                // Status -1 means verification was rejected; only a dialog is
                                // shown and the callback is not called.
                                idcardNotPass(activity, callback);
                            } else if (bean.getStatus() == 2) {

                                //活体检查
                                if (!bean.getIsrealface().equals("0")) {
                                    callback.onSuccess();//活体检查通过
                                } else {
                                    activity.showAlert("温馨提示", "亲爱的销巴会员，您的实名认证信息不完整", false, "继续实名认证", new CommonTipsDialog.IDialogClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/id_auth/apply");
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }


                            } else {
                                // Any other status, for example 0 or 3, shows the generic
                                // real-name prompt with no callback.
                                AuthenticationUtils.isRealNameAuthenticationNew(activity, null, "根据监管机构要求需要您先实名认证，才可进行提现");
                            }
                        } else {
                            // For other auth types, status 1 means manual review: the user gets a
                            // toast and the caller gets onError.
                            if (bean.getStatus() == 1) {
                                activity.showToast("实名认证人工审核中,请稍后再试");
                                callback.onError();
                            } else if (bean.getStatus() == -1) {
                                idcardNotPass(activity, callback);
                            } else if (bean.getStatus() == 2) {
                                callback.onSuccess();
                            } else {
                                AuthenticationUtils.isRealNameAuthenticationNew(activity, null, "根据监管机构要求需要您先实名认证，才可进行提现");
                            }
                        }
                    } else {
                        AuthenticationUtils.isRealNameAuthenticationNew(activity, null, "根据监管机构要求需要您先实名认证，才可进行提现");
                    }
                } catch (Exception e) {
                    // A parse failure or an exception thrown by the callback is only logged, and
                    // the dialog is dismissed again; the caller is not notified.
                    MyLogUtils.e("异常信息", e.toString());
                    DialogFactory.getInstance().dismissDialog();
                }
            }

            @Override
            public void onError(ApiException error) {
                // On a network or API error only the dialog is closed; the callback is never
                // invoked.
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Confirm opens the verification apply route; cancel does nothing, and the callback parameter
     * is not used.
     */
    static void idcardNotPass(final BaseActivity activity, final IdentifyCallback callback) {
        activity.showAlert("温馨提示", "亲爱的销巴会员，您的实名认证没有通过", false, "继续实名认证", new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/id_auth/apply");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Expired-ID dialog with a "later" button: cancelling calls callback.onSuccess so the caller
     * can proceed, while confirming opens the verification apply route.
     */
    static void idcardOverdate(BaseActivity activity, final IdentifyCallback callback) {
        activity.showAlert("温馨提示", "您的证件已过期，请重新认证", "稍后认证", "重新认证", new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/id_auth/apply");
            }

            @Override
            public void onCancel() {
                callback.onSuccess();
            }
        });
    }
}
