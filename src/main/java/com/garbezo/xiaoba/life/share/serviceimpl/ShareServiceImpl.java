/*
 * Connects app screens to the WeChat and Alipay SDKs for authorization and binding, and also
 * drives social sharing, analytics lifecycle hooks and the WeChat callback entry point.
 * Authorization results arrive in ShareAuthUtils or Alipay AuthTask callbacks and go to private
 * methods that post form requests through HttpUtils; on success these save tokens and log in, or
 * show toasts, finish the screen and post events through EventManager. The field mActivity is
 * shared state: doWxAuth and doWxAuthNew set it, and the private request methods read it later
 * when their network callbacks run. On the callback side, onCreate or onNewIntent must set
 * mWxHandler before intents are handled, and onReq and onResp forward to that handler.
 */
package com.garbezo.xiaoba.life.share.serviceimpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.ShareCircleBean;
import com.garbezo.xiaoba.life.component.app.ComponentApplication;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.callback.IWxAuthCallback;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IAlipayService;
import com.garbezo.xiaoba.life.component.service.IShareService;
import com.garbezo.xiaoba.life.component.service.IWxLoginService;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.JiGuangServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.bean.TokenBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.share.R;
import com.garbezo.xiaoba.life.share.api.AlipayLoginApi;
import com.garbezo.xiaoba.life.share.api.BindingBankCardApi;
import com.garbezo.xiaoba.life.share.api.BindingWxWithrawApi;
import com.garbezo.xiaoba.life.share.api.GetAlipayAuthInfoApi;
import com.garbezo.xiaoba.life.share.api.WxBindApi;
import com.garbezo.xiaoba.life.share.api.WxLoginApi;
import com.garbezo.xiaoba.life.share.dialog.DoShareDialog;
import com.garbezo.xiaoba.life.share.util.AnalyticsUtils;
import com.garbezo.xiaoba.life.share.util.CommonUtils;
import com.garbezo.xiaoba.life.share.util.ShareAuthUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;
import com.umeng.socialize.utils.SLog;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;
import org.json.JSONObject;

public class ShareServiceImpl implements IShareService, IWxLoginService, IWXAPIEventHandler {

    /**
     * Umeng WeChat handler, null until onCreate or onNewIntent runs. Before that, handleIntent
     * throws a NullPointerException, while onReq and onResp simply skip forwarding.
     */
    protected UMWXHandler mWxHandler = null;
    /**
     * Screen of the latest doWxAuth or doWxAuthNew call. The private request methods read it when
     * their callbacks fire, so a newer auth call changes which screen an older pending request
     * toasts on and finishes.
     */
    private BaseActivity mActivity;
    /**
     * Screen of the latest doWxAuthWithCallBack call. Only that call's not-installed dialog reads
     * it.
     */
    private Activity mActivityWx;

    @Override
    public void initUMengSdk() {
        // All three initializers receive the application object from ComponentApplication, not an
        // activity.
        CommonUtils.initSDK(ComponentApplication.getApplication());
        AnalyticsUtils.initSDK();
        ShareAuthUtils.initInstance(ComponentApplication.getApplication());
    }

    @Override
    public void activityResume(Context mContext) {
        // The activity and fragment lifecycle hooks here and below forward directly to the
        // matching AnalyticsUtils calls and do nothing else.
        AnalyticsUtils.onResume(mContext);
    }

    @Override
    public void activityOnPause(Context mContext) {
        AnalyticsUtils.onPause(mContext);
    }

    @Override
    public void fragmentOnResume(Fragment fragment) {
        AnalyticsUtils.onPageStart(fragment);
    }

    @Override
    public void fragmentOnPause(Fragment fragment) {
        AnalyticsUtils.onPageEnd(fragment);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Passes the activity result through to ShareAuthUtils with its arguments unchanged.
        ShareAuthUtils.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void release(Activity activity) {
        ShareAuthUtils.release(activity);
    }

    @Override
    public void doWxAuth(final BaseActivity mActivity, final int resource) {
        // Stored before authorization starts because the private methods called from onAuthSuccess
        // use this field, not the parameter.
        this.mActivity = mActivity;
        ShareAuthUtils.authByWeiXin(mActivity, new ShareAuthUtils.AuthCallback() {
            @Override
            public void onNotInstall() {
                // Shown when WeChat is not installed; no server request is made in that case.
                showTipsDialog(mActivity);
            }

            @Override
            public void onAuthSuccess(ShareAuthUtils.WeixinAuthInfo authInfo) {
                LogUtils.d("微信授权成功: " + authInfo.toString());
                // resource selects the server step after a successful auth. 0 logs in, or routes
                // to phone binding. 1 binds WeChat to the account. 2 and 3 both bind through the
                // bank-card API, and the flag only changes the success toast. 4 binds through the
                // WeChat withdrawal API. Any other value does nothing after success.
                if (resource == 0) {
                    checkWeChatBindState(authInfo);
                } else if (resource == 1) {
                    bindWechat(authInfo);
                } else if (resource == 2) {
                    bindWechatPrivacy(authInfo, false);
                } else if (resource == 3) {
                    bindWechatPrivacy(authInfo, true);
                } else if (resource == 4) {
                    bindWechatWithdraw(authInfo);
                }

            }

            @Override
            public void onAuthError(int code, String msg) {
                // Every error shows the generic toast with the code and message. For code 2000,
                // the login hint toast is shown first as well.
                if (code == 2000) {
                    mActivity.showToast("微信授权失败，请检查微信是否登录！");

                }
                mActivity.showToast(String.format("微信授权失败,code:%s,%s", code, msg));
            }
        });

    }

    @Override
    public void doWxAuthWithCallBack(Activity mActivity, IWxAuthCallback iWxAuthCallback) {
        // Kept in a field so the anonymous callback can open the not-installed dialog on this
        // activity.
        this.mActivityWx = mActivity;
        ShareAuthUtils.authByWeiXin(mActivity, new ShareAuthUtils.AuthCallback() {
            @Override
            public void onNotInstall() {
                showTipsDialog(mActivityWx);
            }

            @Override
            public void onAuthSuccess(ShareAuthUtils.WeixinAuthInfo authInfo) {
                // The auth info is serialized by JsonUtils, so the caller receives one JSON
                // string. With a null callback, success produces no visible effect.
                if (iWxAuthCallback != null) {
                    iWxAuthCallback.WxAuthCallback(JsonUtils.toJson(authInfo));
                }
            }

            @Override
            public void onAuthError(int code, String msg) {
                // Unlike doWxAuth, code 2000 gives only the login hint here. Each failure both
                // shows a toast and passes the same text to WxAuthFail.
                if (code == 2000) {
                    ToastUtils.showShort("微信授权失败，请检查微信是否登录！");
                    if (iWxAuthCallback != null) {
                        iWxAuthCallback.WxAuthFail("微信授权失败，请检查微信是否登录！");
                    }
                } else {
                    if (iWxAuthCallback != null) {
                        iWxAuthCallback.WxAuthFail(String.format("微信授权失败,code:%s,%s", code, msg));
                    }
                    ToastUtils.showShort(String.format("微信授权失败,code:%s,%s", code, msg));
                }
            }

            @Override
            public void onAuthCancel() {
                // A cancel only notifies the callback and shows no toast.
                if (iWxAuthCallback != null) {
                    iWxAuthCallback.WxAuthCancel();
                }
            }
        });
    }

    @Override
    public void doWxAuthNew(final BaseActivity mActivity, final String phone, final String code) {
        // Set for the same reason as in doWxAuth: bindWechatWithdrawNew reads the field when its
        // response arrives.
        this.mActivity = mActivity;
        ShareAuthUtils.authByWeiXin(mActivity, new ShareAuthUtils.AuthCallback() {
            @Override
            public void onNotInstall() {
                showTipsDialog(mActivity);
            }

            @Override
            public void onAuthSuccess(ShareAuthUtils.WeixinAuthInfo authInfo) {
                LogUtils.d("微信提现账户成功: " + authInfo.toString());
                // The phone and code passed to doWxAuthNew are captured by the callback and sent
                // along with the WeChat identity.
                bindWechatWithdrawNew(authInfo, phone, code);
            }

            @Override
            public void onAuthError(int code, String msg) {
                if (code == 2000) {
                    mActivity.showToast("微信授权失败，请检查微信是否登录！");

                }
                mActivity.showToast(String.format("微信授权失败,code:%s,%s", code, msg));
            }
        });
    }

    @Override
    public void doAlipayAuth(final BaseActivity mActivity, final IAlipayService callback) {
        // First step of a two-step flow. The server supplies the auth string, and authAlipay then
        // hands it to the Alipay SDK on a worker thread.
        HttpUtils.doHttp(mActivity, new GetAlipayAuthInfoApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                String data = bean.getData();
                try {
                    // getData returns JSON text whose "data" field holds the auth string. Bad JSON
                    // or a missing field throws, is caught below and ends in the retry toast, so
                    // authAlipay never starts.
                    JSONObject object = new JSONObject(data);
                    String authInfo = object.getString("data");
                    authAlipay(mActivity, authInfo, callback);

                } catch (Exception e) {
                    mActivity.showToast("支付宝授权失败，请重试！");
                }
            }

            @Override
            public void onError(ApiException error) {
                mActivity.showToast("支付宝授权失败，请重试！");
            }
        });

    }

    @Override
    public void loginByAlipay(final BaseActivity mActivity, final String authCode) {
        Map<String, String> postParams = new HashMap<>();
        // The Alipay auth code comes from the caller, typically the value delivered by
        // IAlipayService.onAuthSuccess from authAlipay.
        postParams.put("auth_code", authCode);
        //设置推送Id
        try {
            // If the push registration id cannot be read, an empty alias is sent so the login
            // request still goes out.
            postParams.put("jpush_alias", JiGuangServiceUtils.getJiGuangRegistrationId(mActivity));
        } catch (Exception e) {
            e.printStackTrace();
            postParams.put("jpush_alias", "");
        }

        AlipayLoginApi mAlipayLoginApi = new AlipayLoginApi(postParams);
        // Shows the progress indicator, in wrapped style, while the request is in flight.
        mAlipayLoginApi.setShowProgress(true);
        mAlipayLoginApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(mActivity, mAlipayLoginApi,
                new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        // Saves the returned token, then runs the login flow, then marks the phone
                        // as bound. The same order is used in checkWeChatBindState.
                        TokenUtils.saveAuthorization(bean.getDataAsBean(TokenBean.class));
                        UserServiceUtils.doLogin(mActivity, false);
                        UserServiceUtils.saveBindPhone(true);
                    }

                    @Override
                    public void onError(ApiException error) {
                        // Only these two codes route to the phone-binding page, carrying the auth
                        // code with bind_type 1 (the WeChat path sends 0) and first_binding 1. Any
                        // other error is dropped without a toast.
                        if (error.getCode() == 100002 || error.getCode() == 200083) {
                            mActivity.showToast("请先绑定手机号");
                            Bundle bundle = new Bundle();
                            bundle.putString("auth_code", authCode);
                            bundle.putInt("bind_type", 1);
                            bundle.putInt("first_binding", 1);
                            UIRouterUtils.openRouterUri(mActivity, "xblife://share/wx_binding/login", bundle);
                        }
                    }
                });
    }

    private void authAlipay(final BaseActivity activity, final String authInfo, final IAlipayService callback) {
        // authV2 blocks until the user finishes in Alipay, so it runs on a new plain Thread. The
        // callback is posted back to the UI thread.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                // Only resultStatus is logged. The callback runs whenever the result string is
                // non-empty, whatever the status.
                Log.e("result", "resultStatus=" + result.get("resultStatus"));
                if (callback != null) {
                    String authCodeStr = result.get("result");
                    if (!TextUtils.isEmpty(authCodeStr)) {
                        // The result is split into key=value pairs on '&', and each pair is split
                        // on its first '=' only. For example, "a=1&auth_code=X=Y&z" maps a to 1,
                        // auth_code to "X=Y" and z to an empty string. A repeated key keeps its
                        // last value.
                        String[] data = authCodeStr.split("&");
                        final Map<String, String> map = new HashMap<>();
                        if (data != null && data.length > 0) {
                            for (int i = 0; i < data.length; i++) {
                                String[] value = data[i].split("=", 2);
                                map.put(value[0], value.length > 1 ? value[1] : "");
                            }
                        }

                        // Delivered on the UI thread. If no auth_code pair is present, the
                        // callback receives null.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onAuthSuccess(map.get("auth_code"));
                            }
                        });
                    }
                }
            }
        };
        // 在子线程中执行授权
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    private void showTipsDialog(final Activity mActivity) {
        // DialogFactory is used as a singleton that holds the open dialog, which is why
        // dismissDialog below takes no argument.
        Window window = DialogFactory.getInstance().createDialog(R.layout.share_no_wx_tips_dialog, mActivity, 0.75, 1.0, true);
        window.findViewById(R.id.tv_do_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download button opens the in-app browser route with a fixed title and
                // change_title set to false, then closes the dialog.
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://dldir1.qq.com/weixin/android/weixin705android1440.apk");
                bundle.putBoolean("change_title", false);
                bundle.putString("title_text", "微信下载");
                UIRouterUtils.openRouterUri(mActivity, "xblife://browser/index", bundle);
                DialogFactory.getInstance().dismissDialog();
            }
        });

        window.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog.
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    @Override
    public void showShareDialog(FragmentActivity mActivity, String shareTitle, String shareContent, String shareUrl, String shareImage, boolean isShareImg, ShareCircleBean shareCircleBean, Bitmap bitmap) {
        // This overload sends an empty minUrl and isMin false to DoShareDialog.
        new DoShareDialog(mActivity, shareTitle, shareContent, shareUrl, "", shareImage, isShareImg, bitmap, shareCircleBean, false).show();
    }

    @Override
    public void showShareDialog(FragmentActivity mActivity, String shareTitle, String shareContent, String shareUrl, String shareImage, boolean isShareImg, ShareCircleBean shareCircleBean, Bitmap bitmap, boolean isQQAndWeChat) {
        // Same as the first overload, but uses the DoShareDialog constructor that also takes
        // isQQAndWeChat.
        new DoShareDialog(mActivity, shareTitle, shareContent, shareUrl, "", shareImage, isShareImg, bitmap, shareCircleBean, false, isQQAndWeChat).show();
    }

    @Override
    public void showShareDialog(FragmentActivity mActivity, String shareTitle, String shareContent, String shareUrl, String minUrl, String shareImage, boolean isShareImg, Bitmap bitmap, ShareCircleBean shareCircleBean, boolean isMin) {
        // This overload takes bitmap before shareCircleBean, unlike the other two, and forwards
        // the caller's minUrl and isMin.
        new DoShareDialog(mActivity, shareTitle, shareContent, shareUrl, minUrl, shareImage, isShareImg, bitmap, shareCircleBean, isMin).show();
    }

    /**
     * 验证微信是否已绑定手机号并登录
     * @param authInfo
     */
    private void checkWeChatBindState(ShareAuthUtils.WeixinAuthInfo authInfo) {
        Map<String, String> postParams = new HashMap<>();
        // user_id is filled with the unionid, not the openid.
        postParams.put("openid", authInfo.getOpenid());
        postParams.put("user_id", authInfo.getUnionid());
        //设置推送Id
        try {
            // Uses the field mActivity, which the preceding doWxAuth call set, for the push id,
            // the request and the routing below.
            postParams.put("jpush_alias", JiGuangServiceUtils.getJiGuangRegistrationId(mActivity));
        } catch (Exception e) {
            e.printStackTrace();
            postParams.put("jpush_alias", "");
        }

        WxLoginApi mWxLoginApi = new WxLoginApi(postParams);
        mWxLoginApi.setShowProgress(true);
        mWxLoginApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(mActivity, mWxLoginApi,
                new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        TokenUtils.saveAuthorization(bean.getDataAsBean(TokenBean.class));
                        UserServiceUtils.doLogin(mActivity, false);
                        UserServiceUtils.saveBindPhone(true);
                    }

                    @Override
                    public void onError(ApiException error) {
                        if (error.getCode() == 100002 || error.getCode() == 200083) {
                            // For the two phone-binding codes, the WeChat profile goes to the
                            // binding page with bind_type 0. Other errors are silent.
                            mActivity.showToast("请先绑定手机号");
                            Bundle bundle = new Bundle();
                            bundle.putString("wx_openid", authInfo.getOpenid());
                            bundle.putString("wx_nickname", authInfo.getName());
                            bundle.putString("wx_unionid", authInfo.getUnionid());
                            bundle.putString("wx_head_image_url", authInfo.getIconurl());
                            bundle.putInt("bind_type", 0);
                            bundle.putInt("first_binding", 1);
                            UIRouterUtils.openRouterUri(mActivity, "xblife://share/wx_binding/login", bundle);
                        }
                    }
                });
    }

    /**
     * 提现微信绑定
     * @param authInfo
     */
    private void bindWechatWithdraw(ShareAuthUtils.WeixinAuthInfo authInfo) {
        Map<String, String> postParams = new HashMap<>();
        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
        // The stored value must be an Integer, or this cast throws ClassCastException. A value of
        // 0 is treated as absent, so no "id" key is sent.
        int id = (int) PreferencesUtil.getInstance().getParam(SharedPreParam.WX_PRE_ID, 0);
        if (id != 0) {
            postParams.put("id", String.valueOf(id));
        }
        // If no user info is cached, accountId is left out rather than sent empty.
        if (userInfoBean != null) {
            postParams.put("accountId", String.valueOf(userInfoBean.getAccount_id()));
        }

        postParams.put("accountNo", authInfo.getOpenid());
        postParams.put("accountName", authInfo.getName());
        postParams.put("wxHead", authInfo.getIconurl());

        BindingWxWithrawApi mBindingWxWithrawApi = new BindingWxWithrawApi(postParams);
        HttpUtils.doHttp(mActivity, mBindingWxWithrawApi,
                new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        // A response only counts as success when the body code is 0; otherwise the
                        // server message is shown. This path keeps the screen open, unlike
                        // bindWechat.
                        if (bean.getCode() == 0) {
                            mActivity.showToast("绑定成功!");
                            EventManager.getInstance().postEvent(new CommonEvent(EventType.USER_INFO_REFRESH));
                        } else {
                            mActivity.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException error) {
                        mActivity.showToast(error.getDisplayMessage());
                    }
                });
    }

    /**
     * 微信绑定
     * @param authInfo
     */
    private void bindWechat(ShareAuthUtils.WeixinAuthInfo authInfo) {
        Map<String, String> postParams = new HashMap<>();
        // The profile is sent under bracketed wechat[...] keys, and user_id is again the unionid.
        postParams.put("wechat[openid]", authInfo.getOpenid());
        postParams.put("wechat[nickname]", authInfo.getName());
        postParams.put("wechat[headimgurl]", authInfo.getIconurl());
        postParams.put("wechat[user_id]", authInfo.getUnionid());
        WxBindApi mWxBindApi = new WxBindApi(postParams);
        HttpUtils.doHttp(mActivity, mWxBindApi,
                new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        if (bean.getCode() == 0) {
                            mActivity.showToast("绑定成功!");
                            // Finishes the screen before posting USER_INFO_REFRESH. On failure the
                            // screen stays open.
                            mActivity.finish();
                            EventManager.getInstance().postEvent(new CommonEvent(EventType.USER_INFO_REFRESH));
                        } else {
                            mActivity.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException error) {
                        mActivity.showToast(error.getDisplayMessage());
                    }
                });
    }

    /**
     * 微信提现账户绑定或换绑
     * @param authInfo
     * @param isChangeBind
     */
    private void bindWechatPrivacy(ShareAuthUtils.WeixinAuthInfo authInfo, final Boolean isChangeBind) {
        // isChangeBind is a boxed Boolean, so a null value would throw when unboxed in the success
        // branch. doWxAuth passes only true or false literals.
        Map<String, String> postParams = new HashMap<>();
        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
        if (userInfoBean != null) {
            postParams.put("accountId", String.valueOf(userInfoBean.getAccount_id()));
        }
        int id = (int) PreferencesUtil.getInstance().getParam(SharedPreParam.WX_PRE_ID, 0);
        if (id != 0) {
            postParams.put("id", String.valueOf(id));
        }
        // Goes to the bank-card binding API with channel set to wx and the WeChat openid and name
        // as the account number and name.
        postParams.put("channel", "wx");
        postParams.put("accountNo", authInfo.getOpenid());
        postParams.put("accountName", authInfo.getName());
        postParams.put("wxHead", authInfo.getIconurl());

        BindingBankCardApi mBindingBankCardApi = new BindingBankCardApi(postParams);
        HttpUtils.doHttp(mActivity, mBindingBankCardApi,
                new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        if (bean.getCode() == 0) {
                            if (isChangeBind) {
                                mActivity.showToast("换绑成功!");
                            } else {
                                mActivity.showToast("绑定成功");
                            }
                            // Finishes the screen, then posts USER_INFO_REFRESH, for both the bind
                            // and the change-bind case.
                            mActivity.finish();
                            EventManager.getInstance().postEvent(new CommonEvent(EventType.USER_INFO_REFRESH));
                        } else {
                            mActivity.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException error) {
                        mActivity.showToast(error.getDisplayMessage());
                    }
                });
    }

    /**
     * 带手机号和验证码的提现微信绑定
     * @param authInfo
     * @param phone
     * @param code
     */
    private void bindWechatWithdrawNew(ShareAuthUtils.WeixinAuthInfo authInfo,String phone,String code) {
        Map<String, String> postParams = new HashMap<>();
        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
        int id = (int) PreferencesUtil.getInstance().getParam(SharedPreParam.WX_PRE_ID, 0);
        if (id != 0) {
            postParams.put("id", String.valueOf(id));
        }
        if (userInfoBean != null) {
            postParams.put("accountId", String.valueOf(userInfoBean.getAccount_id()));
        }

        postParams.put("accountNo", authInfo.getOpenid());
        postParams.put("accountName", authInfo.getName());
        postParams.put("wxHead", authInfo.getIconurl());
        // The request matches bindWechatWithdraw except for the added mobile and code fields.
        postParams.put("mobile", phone);
        postParams.put("code", code);

        BindingWxWithrawApi bindApi = new BindingWxWithrawApi(postParams);
        HttpUtils.doHttp(mActivity, bindApi,
                new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        if (bean.getCode() == 0) {
                            mActivity.showToast("绑定成功!");
                            // Posts two events that differ from bindWechatWithdraw's
                            // USER_INFO_REFRESH, then finishes the screen.
                            EventManager.getInstance().postEvent(new CommonEvent(EventType.BANK_ALIPAY_BINDING_STATE));
                            EventManager.getInstance().postEvent(new CommonEvent(EventType.FRESH_WEIXIN));
                            mActivity.finish();
                        } else {
                            mActivity.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException error) {
                        mActivity.showToast(error.getDisplayMessage());
                    }
                });
    }

    @Override
    public void shareToWeiXinFriend(Activity mActivity, String shareTitle, String shareContent, String shareUrl, String minUrl, String shareImage, boolean isShareImg, Bitmap bitmap, Boolean isMin) {
        // Passes every argument straight through to ShareAuthUtils.
        ShareAuthUtils.shareToWeiXinFriend(mActivity, shareTitle, shareContent, shareUrl, minUrl, shareImage, isShareImg, bitmap, isMin);
    }

    @Override
    public void shareToWeiXinCircle(Activity mActivity, String shareTitle, String shareContent, String shareUrl, String minUrl, String shareImage, boolean isShareImg, Bitmap bitmap, Boolean isMin, ShareCircleBean mShareCircleBean) {
        // isMin is not passed on; the circle bean is forwarded in its place.
        ShareAuthUtils.shareToWeiXinCircle(mActivity, shareTitle, shareContent, shareUrl, minUrl, shareImage, isShareImg, bitmap, mShareCircleBean);
    }

    @Override
    public void shareToQQ(Activity mActivity, String shareTitle, String shareContent, String shareUrl, String shareImage, boolean isShareImg, Bitmap bitmap) {
        // The QQ and QZone shares forward directly and take no minUrl or isMin.
        ShareAuthUtils.shareToQQ(mActivity, shareTitle, shareContent, shareUrl, shareImage, isShareImg, bitmap);
    }

    @Override
    public void shareToQQZone(Activity mActivity, String shareTitle, String shareContent, String shareUrl, String shareImage, boolean isShareImg, Bitmap bitmap) {
        ShareAuthUtils.shareToQzone(mActivity, shareTitle, shareContent, shareUrl, shareImage, isShareImg, bitmap);
    }

    //---------------wx.login----------------------

    protected void handleIntent(Intent intent) {
        // Requires mWxHandler to be set. This object is registered as the event handler, so the
        // SDK's request and response callbacks come back to onReq and onResp.
        mWxHandler.getWXApi().handleIntent(intent, this);
    }

    @Override
    public void onCreate(Activity mActivity, Bundle savedInstanceState) {
        SLog.I("WXCallbackActivity onCreate");
        // Looks up the WEIXIN handler through UMShareAPI and casts it to UMWXHandler.
        mWxHandler = (UMWXHandler) UMShareAPI.get(mActivity).getHandler(SHARE_MEDIA.WEIXIN);
        SLog.I("WXCallbackActivity mWxHandler：" + mWxHandler);
        // Initialized with the platform config before handleIntent, because handleIntent uses the
        // handler's WX API.
        mWxHandler.onCreate(mActivity, PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN));
        handleIntent(mActivity.getIntent());
    }

    @Override
    public void onNewIntent(Activity mActivity, Intent paramIntent) {
        SLog.I("WXCallbackActivity onNewIntent");
        // setIntent runs first, so later getIntent calls on the activity return the new intent.
        // The handler is then fetched and initialized again before dispatch.
        mActivity.setIntent(paramIntent);
        mWxHandler = (UMWXHandler) UMShareAPI.get(mActivity).getHandler(SHARE_MEDIA.WEIXIN);
        mWxHandler.onCreate(mActivity, PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN));
        handleIntent(paramIntent);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        if (mWxHandler != null) {
            // Requests are forwarded only once a handler exists; earlier ones are dropped.
            mWxHandler.getWXEventHandler().onReq(baseReq);
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        SLog.I("WXCallbackActivity 分发回调");
        if (mWxHandler != null) {
            // A null response is ignored. Exceptions thrown while dispatching are logged through
            // SLog instead of propagating to the callback activity.
            if (baseResp != null) {
                try {
                    mWxHandler.getWXEventHandler().onResp(baseResp);
                } catch (Exception e) {
                    SLog.error(e);
                }
            }
        }
    }

    @Override
    public IWXAPIEventHandler callBackWx() {
        // Returns this same instance, which is also the handler passed to handleIntent.
        return this;
    }

}
