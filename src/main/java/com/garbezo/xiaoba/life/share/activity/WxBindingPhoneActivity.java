/*
 * Screen that binds a phone number to a WeChat or Alipay login. It picks the channel by mBindType
 * and the flow by mFirstBinding. The injected extras, or in the re-binding flow the stored user's
 * first third-party entry, supply the account data. The submit tap runs checkInfo, then
 * doWxBinding or doAlipayBinding posts phone, code and push ids; on success the returned token is
 * saved and either a login starts or a refresh event is posted and the screen closes.
 * skipBindingPhone sends a signed skip request, and a LoginSuccessEvent closes the screen.
 */
package com.garbezo.xiaoba.life.share.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.event.LoginSuccessEvent;
import com.garbezo.xiaoba.life.component.util.GeTuiServiceUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.JiGuangServiceUtils;
import com.garbezo.xiaoba.life.component.util.SendCodeUtil;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.SelectAreaCodeDialog;
import com.garbezo.xiaoba.life.http.api.SendCodeApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.bean.TokenBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.share.R;
import com.garbezo.xiaoba.life.share.api.AlipayBindApi;
import com.garbezo.xiaoba.life.share.api.SkipBindPhoneApi;
import com.garbezo.xiaoba.life.share.api.WxRegisterLoginApi;
import com.garbezo.xiaoba.life.share.util.CommonUtils;
import com.garbezo.xiaoba.life.toolkit.EditTextHelper;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.VerifyCodeUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class WxBindingPhoneActivity extends BaseActivity implements EventListener<LoginSuccessEvent> {
    /**
     * The wx_ fields are filled by the injector and, when mFirstBinding is not 1, replaced in
     * getThirdPartyInfo if the stored user has WeChat data.
     */
    String wx_openid;

    String wx_nickname;

    String wx_unionid;

    String wx_head_image_url;

    /**
     * Sent only by the Alipay first binding and by the Alipay skip request.
     */
    String mAlipayAuthCode;

    /**
     * Every value other than 0 takes the Alipay path in onClick and skipBindingPhone.
     */
    int mBindType;//0 = 微信，1=alipay

    /**
     * Only 1 is tested for. Every other value, including the default 0 when the extra is missing,
     * takes the re-binding path that sends delayBind and member_id.
     */
    int mFirstBinding;//1-登录注册绑定 0-第三方登录绑定

    private IconEditText et_phone;
    private TextView tv_get_identify_code;
    private IconEditText et_identify_code;

    private ImageView iv_check_icon;
    /**
     * Toggled by the check icon; checkInfo blocks submission until it is true.
     */
    private boolean isAgree = false;
    /**
     * Set only in getThirdPartyInfo, so it stays null in the first-binding flow, which does not
     * send it.
     */
    private String memberId;
    private TextView tv_binding_now;
    private TextView tv_phone_area_code;

    private ImageView iv_password_status;
    private boolean isShowPassword = false;//是否明文显示
    /**
     * The two inputs whose text EditTextHelper watches to enable the submit button.
     */
    private List<EditText> mData;
    private UserInfoBean userData;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
        // The subscription lets onEvent close this screen after a login; onDestroy removes it.
        EventManager.getInstance().subscribe(LoginSuccessEvent.class, this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.share_activity_wx_binding_phone;
    }

    @Override
    public void onViewCreated(View contentView_) {
        super.onViewCreated(contentView_);

        ( (TextView) this.findViewById(R.id.tv_title) ).setText("绑定手机号");
        TextView tv_subtitle = (TextView) this.findViewById(R.id.tv_sub_title);

        tv_subtitle.setText("跳过");
        // A first binding shows the skip action in the title bar. Otherwise skipping is hidden and
        // the WeChat fields and memberId are reloaded from the stored user info.
        if (mFirstBinding == 1) {
            tv_subtitle.setVisibility(View.VISIBLE);
            tv_subtitle.setText("跳过");
            tv_subtitle.setTextColor(getResources().getColor(R.color.text_CCCCCC));
        } else {
            showToast("为更方便业务服务，请绑定手机号");
            tv_subtitle.setVisibility(View.GONE);
            userData = UserServiceUtils.obtainUserInfo();
            getThirdPartyInfo();
        }
        tv_binding_now = (TextView) this.findViewById(R.id.tv_binding_now);
        // The submit button starts disabled; the watcher registered just below (and again in
        // onResume) toggles it from the two inputs.
        EditTextHelper.getInstance().setButtonEnable(tv_binding_now, false);
        iv_check_icon = (ImageView) this.findViewById(R.id.iv_check_icon);
        iv_password_status = (ImageView) this.findViewById(R.id.iv_password_status);
        tv_phone_area_code = (TextView) this.findViewById(R.id.tv_phone_area_code);
        et_phone = (IconEditText) this.findViewById(R.id.et_phone);
        et_identify_code = (IconEditText) this.findViewById(R.id.et_identify_code);
        tv_get_identify_code = (TextView) this.findViewById(R.id.tv_get_identify_code);
        mData = new ArrayList<>();
        mData.add(et_phone);
        mData.add(et_identify_code);
        EditTextHelper.getInstance().multiEditTextChange(tv_binding_now, mData);

        this.addClickListener(
                R.id.ll_back,
                R.id.tv_sub_title,
                R.id.iv_check_icon,
                R.id.tv_regiseter_protocol,
                R.id.tv_binding_now,
                R.id.ll_phone_area_code,
                R.id.iv_password_status,
                R.id.tv_forget_password,
                R.id.tv_get_identify_code,
                R.id.iv_customer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EditTextHelper.getInstance().multiEditTextChange(tv_binding_now, mData);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that isFastDoubleClick reports as repeats are ignored for every button, before any
        // request can be sent.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int ids = v.getId();
        if (ids == R.id.ll_back) {
            finish();
        } else if (ids == R.id.tv_sub_title) {
            skipBindingPhone();
        } else if (ids == R.id.iv_customer) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", 1);
            bundle.putInt("mType", 2);
            UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
        } else if (ids == R.id.tv_get_identify_code) {
            // Only the bare phone field is validated here, without the area code that checkInfo
            // applies.
            if (!StringUtils.isMobileNumber(StringUtils.getEditTextStr(et_phone))) {
                showToast("请输入正确的手机号码");
                return;
            }
            // The countdown starts before the send result is known; onDestroy stops it.
            VerifyCodeUtils.startCountDownTimer(tv_get_identify_code);
            SendCodeUtil.sendCode(activity, StringUtils.getEditTextStr(et_phone), tv_get_identify_code, SendCodeApi.BIND_BANK_CODE);
        } else if (ids == R.id.iv_check_icon) {
            if (!isAgree) {
                isAgree = true;
                iv_check_icon.setImageResource(R.mipmap.user_checked_icon);
            } else {
                isAgree = false;
                iv_check_icon.setImageResource(R.mipmap.user_unchecked_icon);
            }
        } else if (ids == R.id.tv_regiseter_protocol) {
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.USER_REGISTER);
            bundle.putBoolean("change_title", true);
            bundle.putBoolean("show_title", false);
            bundle.putString("title_text", "注册协议");
            UIRouterUtils.openRouterUri(this, "xblife://browser/index", bundle);
        } else if (ids == R.id.tv_binding_now) {
            // checkInfo must pass first. Then mBindType 0 binds WeChat and any other value binds
            // Alipay.
            if (checkInfo()) {
                if (mBindType == 0) {//微信
                    doWxBinding();
                } else {
                    doAlipayBinding();//支付宝
                }
            }
        } else if (ids == R.id.ll_phone_area_code) {//区号
            // The dialog is handed the area-code label, whose text checkInfo later combines with
            // the phone number.
            SelectAreaCodeDialog mSelectAreaCode = new SelectAreaCodeDialog(this, tv_phone_area_code, et_phone);
            if (mSelectAreaCode.isShowing()) {
                mSelectAreaCode.dismiss();
            }
            mSelectAreaCode.show();
        } else if (ids == R.id.tv_forget_password) {//忘记密码
            Bundle bundle = new Bundle();
            bundle.putString("titleStr", "找回密码");
            UIRouterUtils.openRouterUri(this, "xblife://user/find/password", bundle);
        }
    }

    /**
     * Only the first thirdparty entry is examined. Its wechat value is used only when it is a
     * LinkedTreeMap, as Gson produces for a JSON object, with non-empty text. The converted fields
     * then replace the injected wx_ values, with nulls passed through notNullStr. memberId is set
     * whenever userData is non-null, even without third-party data.
     */
    private void getThirdPartyInfo() {
        if (userData != null) {
            memberId = String.valueOf(userData.getInfos().getMember_id());
            List<UserInfoBean.ThirdpartyBean> thirdparty = userData.getThirdparty();
            if (thirdparty != null && thirdparty.size() > 0) {
                UserInfoBean.ThirdpartyBean bean = thirdparty.get(0);
                if (bean != null && bean.getWechat() != null && !TextUtils.isEmpty(bean.getWechat().toString()) && bean.getWechat() instanceof LinkedTreeMap) {
	                UserInfoBean.ThirdpartyBean.WechatBean wechatBean = UserInfoBean.convertType((LinkedTreeMap)bean.getWechat());
                    wx_unionid = StringUtils.notNullStr(wechatBean.getUser_id());
                    wx_openid = StringUtils.notNullStr(wechatBean.getOpenid());
                    wx_nickname = StringUtils.notNullStr(wechatBean.getNickname());
                    wx_head_image_url = StringUtils.notNullStr(wechatBean.getHeadimgurl());
                }
            }
        }
    }

    /**
     * Builds the WxRegisterLoginApi form: phone, verification code, GeTui client id and the four
     * WeChat fields under wechat[...] keys. Re-binding also adds delayBind=1 and member_id.
     */
    private void doWxBinding() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", StringUtils.getEditTextStr(et_phone));
        map.put("client", "xbapp");
        map.put("client_id", GeTuiServiceUtils.getGeTuiClientId(this));
        map.put("code", StringUtils.getEditTextStr(et_identify_code));
        map.put("wechat[user_id]", StringUtils.notNullStr(wx_unionid));
        map.put("wechat[openid]", StringUtils.notNullStr(wx_openid));
        map.put("wechat[nickname]", StringUtils.notNullStr(wx_nickname));
        map.put("wechat[headimgurl]", StringUtils.notNullStr(wx_head_image_url));
        if (mFirstBinding != 1) {
            map.put("delayBind", "1");
            map.put("member_id", memberId);
        }
        // If reading the JiGuang registration id throws, jpush_alias is sent as an empty string
        // rather than aborting the request.
        try {
            String rid = JiGuangServiceUtils.getJiGuangRegistrationId(activity);
            map.put("jpush_alias", rid);
            Log.e("rid", rid);
        } catch (Exception e) {
            e.printStackTrace();
            map.put("jpush_alias", "");
        }
        WxRegisterLoginApi absApi = new WxRegisterLoginApi(map);
        absApi.setShowProgress(true);
        absApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, absApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(
                    CommonBean response) {
                // The token is stored before either branch runs, so doLogin and the refresh event
                // both see the new authorization.
                TokenUtils.saveAuthorization(response.getDataAsBean(TokenBean.class));
                // On a first binding the screen is not finished here; onEvent closes it when a
                // LoginSuccessEvent arrives.
                if (mFirstBinding == 1) {
                    UserServiceUtils.saveBindPhone(true);
                    UserServiceUtils.doLogin(activity, false);
                } else {
                    showToast("绑定成功");
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.AGAIN_BIND_PHONE_USER_INFO_REFRESH));
                    finish();
                }
            }

            @Override
            public void onError(ApiException error) {
                // Errors only show the server message, leaving the inputs filled so the user can
                // retry.
                showToast(error.getDisplayMessage());
            }
        });
    }

    /**
     * Same flow as doWxBinding but against AlipayBindApi and without WeChat fields. A first
     * binding sends auth_code in place of delayBind and member_id.
     */
    private void doAlipayBinding() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", StringUtils.getEditTextStr(et_phone));
        map.put("client", "xbapp");
        map.put("client_id", GeTuiServiceUtils.getGeTuiClientId(this));
        map.put("code", StringUtils.getEditTextStr(et_identify_code));
        if (mFirstBinding != 1) {
            map.put("delayBind", "1");
            map.put("member_id", memberId);
        } else {
            map.put("auth_code", mAlipayAuthCode);
        }
        try {
            String rid = JiGuangServiceUtils.getJiGuangRegistrationId(activity);
            map.put("jpush_alias", rid);
            Log.e("rid", rid);
        } catch (Exception e) {
            e.printStackTrace();
            map.put("jpush_alias", "");
        }
        AlipayBindApi absApi = new AlipayBindApi(map);
        absApi.setShowProgress(true);
        absApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, absApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(
                    CommonBean response) {
                // Success handling matches doWxBinding: save the token, then either log in or post
                // the refresh event and finish.
                TokenUtils.saveAuthorization(response.getDataAsBean(TokenBean.class));
                if (mFirstBinding == 1) {
                    UserServiceUtils.saveBindPhone(true);
                    UserServiceUtils.doLogin(activity, false);
                } else {
                    showToast("绑定成功");
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.AGAIN_BIND_PHONE_USER_INFO_REFRESH));
                    finish();
                }
            }

            @Override
            public void onError(ApiException error) {
                showToast(error.getDisplayMessage());
            }
        });
    }

    /**
     * Type 2 carries the WeChat profile fields and type 1 the Alipay auth code. Both add
     * jpush_alias, a timestamp and a signature.
     */
    private void skipBindingPhone() {
        Map<String, String> map = new HashMap<>();
        if (mBindType == 0) {
            map.put("type", "2");
            map.put("user_id", StringUtils.notNullStr(wx_unionid));
            map.put("openid", StringUtils.notNullStr(wx_openid));
            map.put("nickname", StringUtils.notNullStr(wx_nickname));
            map.put("headimgurl", StringUtils.notNullStr(wx_head_image_url));
        } else {
            map.put("type", "1");
            map.put("auth_code", mAlipayAuthCode);
        }
        try {
            String rid = JiGuangServiceUtils.getJiGuangRegistrationId(activity);
            map.put("jpush_alias", rid);
            Log.e("rid", rid);
        } catch (Exception e) {
            e.printStackTrace();
            map.put("jpush_alias", "");
        }
        // Unix time in whole seconds, e.g. 1700000000123 ms becomes 1700000000.
        map.put("timestamp", String.valueOf(new Date().getTime() / 1000));
        map.put("sign_key", "YOUR_SIGN_KEY");
        // The signature is computed over the key-sorted map while sign_key is still in it. sign is
        // then added and sign_key removed, so the key enters the signature but is not among the
        // sent parameters, and sign does not sign itself.
        String sign = CommonUtils.getSHA(CommonUtils.getValue(CommonUtils.sortMapByKey(map)));
        map.put("sign", sign);
        map.remove("sign_key");

        SkipBindPhoneApi absApi = new SkipBindPhoneApi(map);
        HttpUtils.doHttp(activity, absApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                // Skipping records the phone as unbound, saves the token and logs in; onEvent then
                // closes this screen.
                UserServiceUtils.saveBindPhone(false);
                TokenUtils.saveAuthorization(response.getDataAsBean(TokenBean.class));
                UserServiceUtils.doLogin(activity, false);
            }

            @Override
            public void onError(ApiException error) {
                showToast(error.getDisplayMessage());
            }
        });
    }

    /**
     * 校验手机号、验证码及协议勾选是否有效
     */
    private boolean checkInfo() {
        // The area code is applied only when its label has text. +86 checks the bare number; any
        // other code loses its first character and is prefixed, e.g. +852 with 91234567 checks
        // 85291234567. An empty label skips the format check.
        String str_phone = et_phone.getString().trim();
        String phoneCode = tv_phone_area_code.getText().toString().trim();
        if (TextUtils.isEmpty(str_phone)) {
            showImageToast("请输入用户名", R.mipmap.common_tips_icon);
            return false;
        } else if (phoneCode.length() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            if ("+86".equals(phoneCode)) {
                stringBuilder.append(str_phone);
            } else {
                stringBuilder.append(phoneCode.substring(1, phoneCode.length()));
                stringBuilder.append(str_phone);
            }
            if (!StringUtils.isMobileNumber(stringBuilder.toString())) {
                showImageToast("手机号格式错误", R.mipmap.common_tips_icon);
                return false;
            }
        }
        // The verification code is only checked for being non-empty; its correctness is left to
        // the server.
        if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_identify_code))) {
            showImageToast("请输入验证码", R.mipmap.common_tips_icon);
            return false;
        }
        // The agreement check comes last, so input errors are reported before it.
        if (!isAgree) {
            showImageToast("请阅读并同意《销巴生活用户协议》", R.mipmap.common_tips_icon);
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases what this screen set up: the event subscription, the code countdown and the
        // EditTextHelper watching registered in onViewCreated and onResume.
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
        VerifyCodeUtils.stopCountDownTimer(tv_get_identify_code);
        EditTextHelper.getInstance().cancelEditTextChange();
    }

    @Override
    public void onEvent(LoginSuccessEvent loginSuccessEvent) {
        finish();
    }
}
