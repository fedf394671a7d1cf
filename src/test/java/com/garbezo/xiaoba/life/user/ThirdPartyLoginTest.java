/*
 * Tests login through a third-party account, which ends on the phone binding screen. bindPhone
 * fills that screen: the phone, the SMS code the server sent to it, the agreement box, then 立即绑定.
 * The WeChat test first checks that the WeChat button only reports that WeChat is not installed.
 * It then routes to the binding screen with a bundle of openid, nickname, unionid, bind_type 0 and
 * first_binding 1, and binds an existing member's phone. The Alipay test routes with an auth_code
 * and bind_type 1 and binds a new phone.
 */
package com.garbezo.xiaoba.life.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.activity.MainActivity;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.share.activity.WxBindingPhoneActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/**
 * WeChat / Alipay login with phone binding. The SDK stand-ins authorise nobody, so the binding screen is opened
 * with what the app hands it after an authorisation whose account has no phone yet (ShareServiceImpl).
 */
@RunWith(LifeTestRunner.class)
public class ThirdPartyLoginTest {

    static {
        AppDriver.server();
    }

    private final State state = AppDriver.server().state();

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    private void bindPhone(AppDriver app, String phone) {
        // The ids come from the share module's R, since the binding screen's views are declared
        // there.
        app.type(com.garbezo.xiaoba.life.share.R.id.et_phone, phone);
        app.tap("获取验证码");
        String code = state.lastSmsCode(phone);
        assertNotNull(UserSteps.toast(), code);
        app.type(com.garbezo.xiaoba.life.share.R.id.et_identify_code, code);
        app.tap(com.garbezo.xiaoba.life.share.R.id.iv_check_icon);
        app.tap("立即绑定");
    }

    @Test
    public void aWechatAccountIsBoundToThePhoneAndLogsIn() {
        AppDriver app = new AppDriver();
        app.launch();
        UserSteps.openLogin(app);
        app.tap(R.id.iv_agree_status_icon);
        app.tap(R.id.iv_wx_login);
        // The WeChat stand-in: no WeChat on this device.
        assertTrue(app.texts().toString(), app.texts().contains("您还没有安装微信客户端"));
        app.tap("取消");
        // Cancelling the dialog leaves nobody logged in.
        assertFalse(UserServiceUtils.isLogin());

        Bundle bundle = new Bundle();
        bundle.putString("wx_openid", "wx-openid-new");
        bundle.putString("wx_nickname", "一帆微信");
        bundle.putString("wx_unionid", "wx-union-new");
        // bind_type is 0 with the WeChat fields here and 1 with the auth_code in the Alipay test.
        bundle.putInt("bind_type", 0);
        bundle.putInt("first_binding", 1);
        app.route("xblife://share/wx_binding/login", bundle);
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof WxBindingPhoneActivity);
        // This phone belongs to 1002, so the binding attaches the WeChat account to that member
        // and logs in as 1002.
        bindPhone(app, "13800000002");

        assertTrue(AppDriver.describe(app.top()), app.top() instanceof MainActivity);
        assertEquals(1002, UserServiceUtils.obtainUserInfo().getId());
        // The WeChat ids are stored under the wechat object of the member's first thirdparty
        // entry.
        JsonObject wechat = state.userById(1002).getAsJsonArray("thirdparty").get(0).getAsJsonObject()
                .getAsJsonObject("wechat");
        assertEquals("wx-openid-new", State.str(wechat, "openid"));
    }

    @Test
    public void anAlipayAccountIsBoundToANewMember() {
        AppDriver app = new AppDriver();
        app.launch();
        Bundle bundle = new Bundle();
        bundle.putString("auth_code", "2088000011112222");
        bundle.putInt("bind_type", 1);
        bundle.putInt("first_binding", 1);
        app.route("xblife://share/wx_binding/login", bundle);
        bindPhone(app, "13800000007");

        // The binding creates the member for this phone, with auth_code's value stored as
        // alipay_user_id.
        JsonObject member = state.userByPhone("13800000007");
        assertNotNull(member);
        assertEquals("2088000011112222", State.str(member, "alipay_user_id"));
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof MainActivity);
        // The app is logged in as the newly created member, whose id comes from the server record.
        assertEquals(State.num(member, "id"), UserServiceUtils.obtainUserInfo().getId());
    }
}
