/*
 * Login screen that signs a user in with a mobile number and password or through WeChat
 * authorization. Both paths post to the server, and a successful reply goes through loginSuccess,
 * which finishes the screen, stores the user data and starts the two IM logins. The RongIM login
 * retries through refreshRyToken and loginUserRY, which share a static counter that caps the
 * retries. The "from" extra decides whether a successful login switches to tab 0 and what a back
 * press does. A back press while logged out also finishes listed screens that need a session.
 */
package com.garbezo.xiaoba.life.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.alipay.AlipayInfoActivity;
import com.garbezo.xiaoba.life.activity.getmoney.CashApplyActivity;
import com.garbezo.xiaoba.life.activity.setting.MySettingActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.base.BrowserActivity;
import com.garbezo.xiaoba.life.carmodule.carhome.activity.CarMainActivity;
import com.garbezo.xiaoba.life.common.ApiRequestHelper;
import com.garbezo.xiaoba.life.common.AppManager;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.module.airfare.person.JPPersonListActivity;
import com.garbezo.xiaoba.life.module.chongzhi.activity.ChongzhiCenterActivity;
import com.garbezo.xiaoba.life.module.hotel.person.PersonListActivity;
import com.garbezo.xiaoba.life.module.im.OpenIMUtils;
import com.garbezo.xiaoba.life.module.invest.activity.IncomeDetailActivity;
import com.garbezo.xiaoba.life.module.invest.activity.InvestMainActivity;
import com.garbezo.xiaoba.life.response.LoginResponse;
import com.garbezo.xiaoba.life.response.RefreshTokenBean;
import com.garbezo.xiaoba.life.utils.CacheUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.Md5Utils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.RYChatUtils;
import com.garbezo.xiaoba.life.utils.ShareAuthUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.CleanEditText;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 登录页
 */
public class LoginActivity extends BaseActivity implements View.OnKeyListener {

    /**
     * Matching is by exact class equality in onBackPressed, so a subclass of a listed screen is
     * not finished.
     */
    private static final Class[] BACK_BLACK_LIST = { // 未登录时返回会被 finish 掉的界面列表
            ChongzhiCenterActivity.class,
            InvestMainActivity.class,
            IncomeDetailActivity.class,
            PersonListActivity.class,
            JPPersonListActivity.class,
            MySettingActivity.class,
            AlipayInfoActivity.class,
            CashApplyActivity.class,
    };

    @Bind(R.id.top_bar_title)
    TextView mTvTitle; // 标题

    @Bind(R.id.top_bar_more_hint)
    TextView mTvMoreHint; // 注册

    @Bind(R.id.et_UserName)
    CleanEditText mEtUserName;

    @Bind(R.id.et_Password)
    CleanEditText mEtPassword;

    @Bind(R.id.btn_login)
    TextView mBtnLogin;

    @Bind(R.id.tv_forget_pass)
    TextView mTvForgetPass; // 忘记密码

    /**
     * Only the values "hotel" and "carhome" change behaviour: "hotel" skips the tab switch after
     * login and the back-press cleanup, and "carhome" reopens CarMainActivity on back.
     */
    private String fromStr; // 从哪个页面跳转过来

    /**
     * Static, so the count is shared by every login attempt in the process; it is reset to 0 on a
     * successful RongIM connect and when the retry cap is hit.
     */
    private static int refreshRyTokenCount = 0; // 融云 RongIM 刷新 token 次数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mTvTitle.setText("登录");
        mTvMoreHint.setText("注册");

        // Lets the Enter key on the password field submit the form through onKey.
        mEtPassword.setOnKeyListener(this);

        fromStr = getIntent().getStringExtra("from");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to ShareAuthUtils, presumably so the WeChat authorization flow
        // can deliver its result.
        ShareAuthUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A screen opened from the hotel flow just closes, leaving the screens underneath
        // untouched.
        if ("hotel".equals(fromStr)) {
            finish();
        } else {
            // When no session exists, every tracked activity whose class is in BACK_BLACK_LIST is
            // finished, so going back cannot land on a screen that needs a login.
            if (!MyApplication.isLogin()) {
                List<Activity> activities = AppManager.getInstance().getActivities();
                for (Activity activity : activities) {
                    Class<? extends Activity> aClass = activity.getClass();
                    for (Class blk : BACK_BLACK_LIST) {
                        if (aClass.equals(blk)) {
                            LogUtils.d("被挤掉线或者未登录不能返回充值中心、我的投资页、车险页、设置等页");
                            activity.finish();
                        }
                    }
                }
            }
            // CarMainActivity is started before finish so that backing out of the car flow returns
            // to the car home screen.
            if ("carhome".equals(fromStr)) {
                Intent intent = new Intent(this, CarMainActivity.class);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so one press does not submit twice on key up. The return
        // value is true only when a login request was sent. With an empty field a toast is shown
        // and the key event is left unconsumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            return loginByOfficial(); // 模拟登录按钮点击
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareAuthUtils.release(this);
    }

    @OnClick({
            R.id.top_bar_more_hint,
            R.id.et_UserName,
            R.id.et_Password,
            R.id.btn_login,
            R.id.tv_forget_pass,
            R.id.btn_wx_login,
            R.id.tv_agreement,
            R.id.tv_privacy,
            R.id.tv_log_report,
            R.id.base_layout
    })
    @Override
    public void onClick(View view) {
        // Every view bound by the view binder arrives here; the two input fields fall through to
        // default and do nothing.
        switch (view.getId()) {
            case R.id.base_layout:
                closeKeyBoard(this);
                break;
            case R.id.btn_login:
                loginByOfficial();
                break;
            case R.id.tv_log_report:
                ApiRequestHelper.uploadDebugLog(this);
                break;
            case R.id.tv_forget_pass:
                startActivity(new Intent(this, FindPassActivity.class));
                break;
            case R.id.btn_wx_login:
                loginByWeChat();
                break;
            case R.id.tv_agreement:
                BrowserActivity.launchUrl(activity, Html5Url.USER_REGISTER, "注册协议");
                break;
            case R.id.tv_privacy:
                BrowserActivity.launchUrl(activity, Html5Url.PRIVACY_POLICY, "隐私政策");
                break;
            case R.id.top_bar_more_hint:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when both trimmed fields are non-empty and a request was started. For
     * example, "  " as username trims to empty, so only the username toast shows.
     */
    private boolean loginByOfficial() {
        boolean result = false;
        String username = mEtUserName.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();

        if (TextUtils.isEmpty(username)) {
            ToastUtils.showToast("请先输入用户名");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请先输入密码");
        } else {
            // Login started from the hotel flow must not switch the tab page, so needRedirect is
            // false there.
            boolean needRedirect = true;
            if ("hotel".equals(fromStr))
                needRedirect = false;
            LoginActivity.login(this, needRedirect, username, password);
            result = true;
        }
        return result;
    }

    /**
     * Description: 微信登录
     */
    private void loginByWeChat() {
        ShareAuthUtils.authByWeixin(this, new ShareAuthUtils.AuthCallback() {
            @Override
            public void onNotInstall() {
                ToastUtils.showToast("微信还未安装！");
            }

            @Override
            public void onAuthSuccess(final ShareAuthUtils.WeixinAuthInfo authInfo) {
                LogUtils.d("微信授权成功: " + authInfo.toString());
                // On authorization success the openid is sent to the server, which decides between
                // logging in and binding an account.
                checkWeChatBindState(authInfo);
            }

            @Override
            public void onAuthError() {
                ToastUtils.showToast("微信授权失败，请重试！");
            }
        });
    }

    /**
     * Description: 检查微信绑定状态
     */
    private void checkWeChatBindState(final ShareAuthUtils.WeixinAuthInfo authInfo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("openid", authInfo.getOpenid());
        VolleyUtils volleyUtils = VolleyUtils.with(activity);
        volleyUtils.shouldSaveLoginCookie();
        // The openid is the only parameter sent; a successful reply is handled exactly like a
        // password login.
        volleyUtils.postShowLoading("member/we-chat/login", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                try {
                    // needRedirect is always true on this path, even when the screen was opened
                    // from the hotel flow.
                    loginSuccess(LoginActivity.this.activity, jsonObject, true);
                } catch (Throwable throwable) {
                    // Any exception while handling the reply, such as a parse error in
                    // loginSuccess, ends up in the same logged toast as a transport error.
                    onOtherError(throwable);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure codes 2006 and 2007 send the user to WeChatBindActivity with the openid,
                // name and icon; any other code gets the default failure handling.
                if (code == 2006 || code == 2007) {
                    goToWeChatBind(authInfo);
                } else {
                    super.onFailure(code, msg);
                }
            }

            @Override
            public void onOtherError(Throwable throwable) {
                LogUtils.insertRecord("登录出错", throwable);
                ToastUtils.showToast("登录出错，请重试");
            }
        });
        volleyUtils.setLoadingText("登录中");
    }

    /**
     * Description: 跳转微信绑定页
     */
    private void goToWeChatBind(ShareAuthUtils.WeixinAuthInfo authInfo) {
        Intent intent = new Intent(activity, WeChatBindActivity.class);
        intent.putExtra("openid", authInfo.getOpenid());
        intent.putExtra("name", authInfo.getName());
        intent.putExtra("iconurl", authInfo.getIconurl());
        startActivity(intent);
    }

    /**
     * 执行登录
     */
    public static void login(Activity activity, final String mobile, String password) {
        // Convenience overload for callers that always want the tab switch after login.
        login(activity, true, mobile, password);
    }

    /*
     * Description: 执行登录
     */
    public static void login(final Activity activity, final boolean needRedirect, final String mobile, String password) {
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("mobile", mobile);
        // Only the MD5 hash of the password is sent. The caller is expected to have trimmed it
        // already, since no trimming happens here.
        mMap.put("password", Md5Utils.toHashString(password.getBytes()));
        VolleyUtils volleyUtils = VolleyUtils.with(activity);
        volleyUtils.shouldSaveLoginCookie();
        volleyUtils.postShowLoading("member/login", mMap, new VolleyUtils.Callback() {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> mHeader = new HashMap<>();
                mHeader.put("Authorization", ""); // 清理老旧的Authorization
                return mHeader;
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    loginSuccess(activity, jsonObject, needRedirect);
                } catch (Throwable e) {
                    onOtherError(e);
                }
            }

            @Override
            public void onOtherError(Throwable throwable) {
                LogUtils.insertRecord("登录出错", throwable);
                ToastUtils.showToast("登录出错，请重试");
            }
        });
        volleyUtils.setLoadingText("登录中");
    }

    /**
     * Order matters: the toast, tab switch and finish happen first, then the cached server config
     * is dropped and the reply is parsed. A parse failure therefore surfaces after the screen has
     * already been closed.
     */
    public static void loginSuccess(Activity activity, JSONObject jsonObject, boolean needRedirect) {
        ToastUtils.showToastLong("登录成功");
        if (needRedirect)
            UIUtils.switchTabPager(activity, 0);
        activity.finish();
        // 删除缓存
        CacheUtils.removeCache(activity, CacheKey.SERVER_CONFIG_DATA); // 清除上次缓存的服务器配置

        // The whole reply is mapped onto LoginResponse; its data part carries both the session
        // data saved below and the credentials for both IM services.
        LoginResponse loginResponse = new Gson().fromJson(jsonObject.toString(), LoginResponse.class);
        LoginResponse.UserData userData = loginResponse.getData();

        MyApplication.saveLoginData(userData); // 保存登录相关信息
        PrefUtils.putBoolean(activity, "hadLoginSuccess", true); // 是否成功登录过

        // OpenIM login runs whether or not RongIM credentials are present.
        OpenIMUtils.getInstance().login(activity, userData.getIm_uid(), userData.getIm_password()); // OpenIM登录
        // Without a RongIM user id the RongIM login is skipped and the user sees a toast instead.
        if (TextUtils.isEmpty(userData.getIm_userid())) {
            LogUtils.insertRecord("RongIM 用户ID不存在");
            ToastUtils.showToast("IM用户ID不存在");
        } else {
            loginUserRY(userData.getIm_token(), userData.getIm_userid(), userData.getIm_username(), userData.getIm_avatar()); // 融云IM登录
        }
    }

    /**
     * Description: 登录融云
     */
    private static void loginUserRY(String token, final String ryUserId, final String ryUserName, final String ryUserIconUrl) {
        // The cap stops after two refreshes. Count 0 connects; a bad token makes it 1 and triggers
        // a refresh, which connects again; a second bad token makes it 2, and the next call only
        // logs and resets to 0.
        if (refreshRyTokenCount > 1) { // token刷新次数超限，不再重试
            LogUtils.insertRecord("RongIM token刷新次数超限: " + refreshRyTokenCount);
            refreshRyTokenCount = 0;
        } else {
            RYChatUtils.loginRY(token, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() { // token错误
                    LogUtils.insertRecord("RongIM token无效");
                    // Increment before refreshing so that the loginUserRY call made from
                    // refreshRyToken sees the new count.
                    refreshRyTokenCount++;
                    refreshRyToken();
                }

                @Override
                public void onSuccess(String userId) {
                    LogUtils.d("RongIM 登录成功: " + userId);
                    // A successful connect clears the counter so later token errors get their full
                    // retries again.
                    refreshRyTokenCount = 0;
                    // Caches this user's name and avatar in RongIM under the RongIM user id.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(ryUserId, ryUserName, Uri.parse(ryUserIconUrl)));
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.insertRecord("RongIM 登录失败: " + errorCode);
                }
            });
        }
    }

    /**
     * Description: 刷新融云token
     */
    private static void refreshRyToken() {
        // Asks the server for new RongIM credentials and loops back into loginUserRY, which checks
        // the retry cap before connecting again.
        VolleyUtils.post("im/refresh-token", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                RefreshTokenBean refreshTokenBean = new Gson().fromJson(jsonObject.toString(), RefreshTokenBean.class);
                RefreshTokenBean.DataBean data = refreshTokenBean.getData();
                // The new token is stored in Constants before the reconnect, alongside the values
                // passed straight to loginUserRY.
                Constants.setRyToken(data.getIm_token());
                loginUserRY(data.getIm_token(), data.getIm_userid(), data.getIm_username(), data.getIm_avatar());
            }
        });
    }
}
