/*
 * Runs a login screen where the user signs in with a phone number and password, or with a phone
 * number and an SMS code once the server asks for one; WeChat and Alipay login, help,
 * registration, password recovery and the agreement pages are routed elsewhere. onViewCreated
 * finds the views, attaches listeners, then fills the inputs from values that setLoginInfo must
 * have stored beforehand. The login button and the keyboard action both require the agreement
 * checkbox, pick the login mode from whether the SMS-code row is visible, validate through
 * checkMsg and submit through doAuth. doAuth stores the returned token on success, and a server
 * error code can reveal the SMS-code row for the next attempt.
 */
package com.garbezo.xiaoba.life.user.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IAdvertiseService;
import com.garbezo.xiaoba.life.component.service.IAlipayService;
import com.garbezo.xiaoba.life.component.service.ITakeTaxiService;
import com.garbezo.xiaoba.life.component.util.CommonAgreementDialogUtil;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.JiGuangServiceUtils;
import com.garbezo.xiaoba.life.component.util.SendCodeUtil;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Common;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.SelectAreaCodeDialog;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.api.BaseApi;
import com.garbezo.xiaoba.life.http.api.SendCodeApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.bean.TokenBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.jiguang.serviceimpl.JiGuangServiceImpl;
import com.garbezo.xiaoba.life.toolkit.EditTextHelper;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.VerifyCodeUtils;
import com.garbezo.xiaoba.life.user.R;
import com.garbezo.xiaoba.life.user.api.IdentifyTokenApi;
import com.garbezo.xiaoba.life.user.api.TokenApi;
import com.garbezo.xiaoba.life.user.util.LoginHelper;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;

/**
 * 登录Fragment
 *
 */

public class LoginFragment extends BaseFragment implements TextView.OnEditorActionListener {
    /**
     * Phone number, password and SMS-code inputs; the first two are always watched to enable the
     * login button, the code input only if its row is visible at registration.
     */
    private IconEditText et_username;
    private IconEditText et_password;
    private IconEditText et_identify_code;

    /**
     * Prefill values copied from an Intent by setLoginInfo and read once, in initData during
     * onViewCreated.
     */
    private String username;
    private String password;
    private String areaCode;
    /**
     * The "get code" text; it is both the click target and the countdown display, so its timer is
     * stopped in onDestroy.
     */
    private TextView  mSendCodeTxt;
    //登录按钮
    private TextView tv_login_go;

    /**
     * The arguments bundle is empty; any login details reach the fragment through setLoginInfo
     * rather than through arguments.
     */
    public static LoginFragment newInstance() {
        Bundle bundle = new Bundle();

        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setArguments(bundle);
        return loginFragment;
    }
    //验证码的标志位
    private int flagValue = 0;
    /**
     * Inputs that the shared text watcher inspects to switch the login button between its grey and
     * gradient states; filled once in registerListener.
     */
    private List<EditText> mData = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.user_fragment_login;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the status bar transparent with dark icons so the light login layout shows behind
        // it.
        StatusBarUtil.setTransparentForImageView(requireActivity(), null);
        StatusBarUtil.setLightMode(requireActivity());
        // The two services are looked up before initView because initView passes them to the
        // first-launch agreement dialog; reordering would hand it null fields.
        mIAdvertiseService = (IAdvertiseService) Router.getInstance().getService(RouterService.ADVERTISEMENT);
        mITakeTaxiService = (ITakeTaxiService) Router.getInstance().getService(RouterService.TAKE_TAXI);
        // Order matters: views must be found before registerListener attaches to them, and
        // initData writes prefill text after the watcher exists, so the button state follows the
        // prefilled text.
        initView(view);
        registerListener();
        initData();
        // The push service is registered only when the router has none yet, so repeated creation
        // of this fragment does not add it twice; the registration id is requested right away so
        // it can be ready for doAuth.
        if (Router.getInstance().getService(RouterService.JIGUANG_SERVICE) == null) {
            UIRouter.getInstance().registerUI("jiguang");
            Router.getInstance().addService(RouterService.JIGUANG_SERVICE, new JiGuangServiceImpl());
            JiGuangServiceUtils.registerJiGuangSdk();
            JiGuangServiceUtils.getJiGuangRegistrationId(obtainBaseActivity());

        }

    }

    private TextView tv_phone_area_code;
    private ImageView iv_password_status;
    private ConstraintLayout cl_get_identify_code;
    private ImageView iv_agree_status_icon;

    private IAdvertiseService mIAdvertiseService;
    private ITakeTaxiService mITakeTaxiService;
    private void initView(View root) {
        //协议
        if(!FirstLaunchUtils.isNotFirstLaunch()){
            CommonAgreementDialogUtil.initCheckAgreement(activity,mIAdvertiseService,mITakeTaxiService,true);
        }
        findViewById(R.id.tv_title).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.tv_sub_title)).setText("帮助");
        et_username = root.findViewById(R.id.et_username);
        et_password = root.findViewById(R.id.et_password);
        mSendCodeTxt = root.findViewById(R.id.tv_get_identify_code);

        View viewLineLeft = root.findViewById(R.id.view_line_left);
        View viewLineRight = root.findViewById(R.id.view_line_right);
        // The two divider lines mirror each other: the left fades from transparent to grey, the
        // right from grey to transparent, each with a 2-pixel corner value.
        ShapeHelper.getInstance().setRectGradientRoundBg(viewLineLeft, Color.parseColor("#00DDDDDD"), Color.parseColor("#FFDDDDDD"), 2, GradientDrawable.Orientation.LEFT_RIGHT);
        ShapeHelper.getInstance().setRectGradientRoundBg(viewLineRight, Color.parseColor("#FFDDDDDD"), Color.parseColor("#00DDDDDD"), 2, GradientDrawable.Orientation.LEFT_RIGHT);

        tv_login_go = findViewById(R.id.tv_login_go);
        // Default login button look is flat light grey with a 69 dp corner radius, giving a pill
        // shape until inputs are filled.
        ShapeHelper.getInstance().setRectRoundBg(tv_login_go, Color.parseColor("#FFEBEBEB"), ConvertUtils.dp2px(69));
        tv_phone_area_code = root.findViewById(R.id.tv_phone_area_code);
        iv_password_status = root.findViewById(R.id.iv_password_status);
        //开启获取验证码
        cl_get_identify_code = root.findViewById(R.id.cl_get_identify_code);
        et_identify_code = root.findViewById(R.id.et_identify_code);
        iv_agree_status_icon = findViewById(R.id.iv_agree_status_icon);

    }
    /**
     * Must run before onViewCreated for the values to appear, since initData reads these fields
     * only once; a missing extra leaves the field null, which initData skips.
     */
    public void setLoginInfo(Intent data){
        username = data.getStringExtra("username");
        password = data.getStringExtra("password");
        areaCode = data.getStringExtra("area_code");
    }
    private void initData() {
        if (!TextUtils.isEmpty(username)) {
            et_username.setText(username);
        }

        if (!TextUtils.isEmpty(password)) {
            et_password.setText(password);
        }
        // A supplied area code also turns the login button into its enabled gradient style
        // directly, without waiting for the text watcher.
        if (!TextUtils.isEmpty(areaCode)) {
            tv_phone_area_code.setText(areaCode);
            EditTextHelper.getInstance().setButtonEnableAndGradientOrientation(tv_login_go, true, GradientDrawable.Orientation.LEFT_RIGHT, "#FFFF7641", "#FFFF0B40");
        }
    }

    private void registerListener() {
        addClickListener(R.id.tv_privacy_agreement1,R.id.tv_privacy_agreement2,
                R.id.iv_agree_status_icon,
                R.id.tv_login_go,
                R.id.tv_forget_password,
                R.id.tv_register,
                R.id.tv_get_identify_code,
                R.id.iv_wx_login,
                R.id.iv_alipay_login,
                R.id.ll_back,
                R.id.ll_phone_area_code,
                R.id.iv_password_status,
                R.id.tv_sub_title
        );
        // Both the password and the code inputs submit through onEditorAction, so whichever field
        // has focus can finish the login.
        et_password.setOnEditorActionListener(this);
        et_identify_code.setOnEditorActionListener(this);
        if (et_username != null && et_password != null) {
            mData.add(et_username);
            mData.add(et_password);
        }
        //如果直接识的是获取验证码 则添加短信验证码
        if(cl_get_identify_code != null && et_identify_code !=null){
            if(cl_get_identify_code.getVisibility() == View.VISIBLE){
                mData.add(et_identify_code);
            }
        }
        // Button enablement is recomputed from the watched inputs on every text change.
        EditTextHelper.getInstance().userLoginMultiEditTextChange(tv_login_go, mData, GradientDrawable.Orientation.LEFT_RIGHT, "#FFFF7641", "#FFFF0B40");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attaches the watcher on each resume so the button reflects the current inputs after
        // returning from routed screens such as registration.
        EditTextHelper.getInstance().userLoginMultiEditTextChange(tv_login_go, mData, GradientDrawable.Orientation.LEFT_RIGHT, "#FFFF7641", "#FFFF0B40");

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Fires on Send, Done, or a hardware Enter key-down; the method returns false in every
        // branch, so the editor action is never consumed.
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || ((event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (KeyEvent.ACTION_DOWN == event.getAction()))) {
            if(!isAgree){
                showToast("请您仔细阅读并同意《隐私政策》《用户服务协议》");
                return false;
            }
            // flagValue 2 selects SMS-code login and 1 selects password login; doAuth and checkMsg
            // both branch on flagValue > 1.
            if (cl_get_identify_code.getVisibility() == View.VISIBLE) {
                flagValue = 2;
            } else {
                flagValue = 1;
            }
            if (checkMsg()) {
                doAuth();
            }
        }
        return false;
    }
    private boolean isShowPassword = false;
    private Boolean isAgree = false;

    @Override
    public void onClick(View view) {
        super.onClick(view);
       int id =  view.getId();
       if(id == R.id.ll_back){
           if (getLifecycleActivity() != null) {
               getLifecycleActivity().finish();
           }
       }
       else if(id == R.id.tv_sub_title){
           // Help opens the call-center page with a fixed server type and question id.
           Bundle bundle = new Bundle();
           bundle.putInt("server_type", 2);
           bundle.putString("question_id", "163381");
           UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
       }
       else if(id == R.id.tv_login_go){
            if(!isAgree){
                showToast("请您仔细阅读并同意《隐私政策》《用户服务协议》");
                return;
            }
           // Same mode choice and validation as the keyboard path in onEditorAction.
           if (cl_get_identify_code.getVisibility() == View.VISIBLE) {

                flagValue = 2;

            } else {
                flagValue = 1;
            }
            if (checkMsg()) {
                doAuth();
            }
       }
       else if(id == R.id.tv_forget_password){
            Bundle bundle = new Bundle();
            bundle.putString("titleStr", "找回密码");
            UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://user/find/password", bundle);
       }
       else if(id == R.id.tv_register){
            UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://user/register");
       }
       else if(id == R.id.iv_wx_login){
           if(!isAgree){
               showToast("请您仔细阅读并同意《隐私政策》《用户服务协议》");
               return;
           }
           // Third-party logins are gated on the agreement checkbox like the password login.
           ShareStatisticsUtils.loginByWeChat(obtainBaseActivity(), 0);
       }
       else if(id == R.id.iv_alipay_login){
           if(!isAgree){
               showToast("请您仔细阅读并同意《隐私政策》《用户服务协议》");
               return;
           }
           ShareStatisticsUtils.doAlipayAuth(obtainBaseActivity(), new IAlipayService() {
               @Override
               public void onAuthSuccess(String resultStatus) {
                   // An empty result status from the Alipay authorization is treated as failure
                   // and only shows a retry toast.
                   if (!TextUtils.isEmpty(resultStatus)) {
                       ShareStatisticsUtils.loginByAlipay(obtainBaseActivity(),resultStatus);
                   } else {
                       showToast("支付宝授权失败，请重试");
                   }
               }
           });
       }
       else if(id == R.id.ll_phone_area_code){
           // The dialog receives the area-code view and the username input so it can write the
           // chosen code back into them.
           SelectAreaCodeDialog mAreaCodeDialog = new SelectAreaCodeDialog(requireActivity(), tv_phone_area_code, et_username);
           if (mAreaCodeDialog.isShowing()) {
               mAreaCodeDialog.dismiss();
           }
           mAreaCodeDialog.show();
       }
       else if(id == R.id.iv_password_status){
           // Toggles plain and masked password display and swaps the eye icon to match the new
           // state.
           if (!isShowPassword) {
                isShowPassword = true;
                iv_password_status.setImageResource(R.mipmap.user_password_show_icon);
                et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                isShowPassword = false;
                iv_password_status.setImageResource(R.mipmap.user_password_hide_icon);
                et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            //使EdtText光标停留在输入的位置
            StringUtils.setCursorAfter(et_password);
       }
       else if(id == R.id.tv_get_identify_code){
            // The countdown starts before the number is read, so it runs even if sending then
            // fails.
            int start_bg_color = ContextCompat.getColor(getContext(), R.color.text_FFF3816F);
            int end_bg_color = ContextCompat.getColor(getContext(), R.color.text_C0C0C0);
            VerifyCodeUtils.startCountDownTimerWithBg(mSendCodeTxt, start_bg_color, end_bg_color);
            final String area_code = tv_phone_area_code.getText().toString().trim();
            String phone = StringUtils.getEditTextStr(et_username);
            // For codes other than +86 the first character is dropped and the rest prefixed, e.g.
            // "+852" with "12345678" gives "85212345678"; a +86 number is sent bare. The area code
            // is expected to be non-empty.
            if (!"+86".equals(area_code)) {
                phone = String.format("%s%s", area_code.substring(1), phone);
            }

            SendCodeUtil.sendCode(obtainBaseActivity(), phone, mSendCodeTxt, SendCodeApi.IN_EQUIPMENT_CODE);
       }
       else if(id == R.id.iv_agree_status_icon){
            // isAgree and the checkbox icon are flipped together; every gated action reads only
            // isAgree.
            if (isAgree == false) {
                isAgree = true;
                iv_agree_status_icon.setImageResource(R.mipmap.user_checked_icon);
            } else {
                isAgree = false;
                iv_agree_status_icon.setImageResource(R.mipmap.threeyear_unchecked_icon);
            }
       }
       else if(id == R.id.tv_privacy_agreement1){
            Bundle bundle = new Bundle();
            // Both agreement links open the in-app browser route with its own title hidden and the
            // given title text used instead.
            bundle.putString("url", Html5Url.USER_PRIVACY_POLICY);
            bundle.putBoolean("change_title", true);
            bundle.putBoolean("show_title", false);
            bundle.putString("title_text", "隐私政策协议");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
       }
       else if(id == R.id.tv_privacy_agreement2){
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.USER_REGISTER);
            bundle.putBoolean("change_title", true);
            bundle.putBoolean("show_title", false);
            bundle.putString("title_text", "用户协议");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
       }
    }

    /**
     * The request built by the latest doAuth call, either the code-based or the password-based
     * token API.
     */
    private BaseApi mApi;

    /**
     * The wait indicator is closed here only in onError; the success path hands control to
     * LoginHelper instead.
     */
    private void doAuth() {
        showWait();
        Map<String, String> params = new HashMap<>();
        String area_code = tv_phone_area_code.getText().toString().trim();
        String phoneNum = StringUtils.getEditTextStr(et_username);
        // Same area-code prefixing as the send-code click, so the phone sent with a code matches
        // the one the code was sent to.
        if (!"+86".equals(area_code)) {
            phoneNum = String.format("%s%s", area_code.substring(1), phoneNum);
        }
        // Code mode sends "code" and "phone"; password mode sends the same prefixed number as
        // "username" with "password".
        if (flagValue > 1) {
            params.put("code", StringUtils.getEditTextStr(et_identify_code));
            params.put("phone", phoneNum);

        } else {
            params.put("username", phoneNum);
            params.put("password", StringUtils.getEditTextStr(et_password));
        }
        //desc 增加android_version 参数
        params.put("android_version", MyCommonUtils.getVersionName(activity));
        //desc 增加device_id 参数
        if (Common.device_id.equals("")) {
            Common.device_id = DeviceUtils.getAndroidID();
        }
        params.put("device_id", Common.device_id);
        //desc 极光推送
        try {
            String rid = JiGuangServiceUtils.getJiGuangRegistrationId(obtainBaseActivity());
            params.put("jpush_alias", rid);
            Log.e("rid", rid);
        } catch (Exception e) {
            e.printStackTrace();
            params.put("jpush_alias", "");
        }
        if (flagValue > 1) {
            mApi = new IdentifyTokenApi(params);
        } else {
            mApi = new TokenApi(params);
        }
        HttpUtils.doHttp(obtainBaseActivity(), mApi, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean commonBean) {
                // Saves the token, tells listeners to refresh user info, then lets LoginHelper
                // finish the login; the token is saved first so the refresh can use it.
                TokenUtils.saveAuthorization(commonBean.getDataAsBean(TokenBean.class));
                EventManager.getInstance().postEvent(new CommonEvent(EventType.USER_INFO_REFRESH));
                LoginHelper.doLogin(obtainBaseActivity(), false);
            }

            @Override
            public void onError(ApiException error) {
                // Error code 200383 reveals the SMS-code row, so the next submission runs in code
                // mode because flagValue is derived from that visibility.
                if (error.getCode() == 200383) {
                    cl_get_identify_code.setVisibility(View.VISIBLE);
                }
                showImageToast(error.getDisplayMessage(), R.mipmap.common_tips_icon);
                closeWait();
            }
        });
    }


    /**
     * Returns false after showing a toast for the first failing rule: empty username, then empty
     * password, then, in code mode only, an empty SMS code.
     */
    private boolean checkMsg() {
        String userStr = et_username.getString().trim();
        String passWordStr = et_password.getString().trim();
        String strCode = tv_phone_area_code.getText().toString().trim();

        if (TextUtils.isEmpty(userStr)) {
            showImageToast("请输入用户名", R.mipmap.common_tips_icon);
            return false;
        }
        if (strCode.length() > 0) {
            StringBuilder sb = new StringBuilder();
            if (!"+86".equals(strCode)) {
                sb.append(strCode.substring(1)).append(userStr);

            } else {
                sb.append(userStr);
            }
        }
        // The password is required in both modes, so code login still needs a non-empty password
        // field.
        if (TextUtils.isEmpty(passWordStr)) {
            showImageToast("请输入密码", R.mipmap.common_tips_icon);
            return false;
        }
        if (flagValue > 1) {

            if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_identify_code))) {
                showImageToast("请输入验证码", R.mipmap.common_tips_icon);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown bound to the send-code text and drops the shared text watcher so
        // neither keeps acting on this fragment's views after it is destroyed.
        if (mSendCodeTxt != null) {
            VerifyCodeUtils.stopCountDownTimer(mSendCodeTxt);
        }
        EditTextHelper.getInstance().cancelEditTextChange();
    }

}
