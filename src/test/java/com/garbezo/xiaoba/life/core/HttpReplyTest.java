/*
 * Checks how HttpUtils.doHttp turns the server's reply into one of its two callbacks. call() sends
 * a request from the top screen and steps the app until a callback stores its result, then returns
 * the bean or the ApiException. The code-sending requests cover a success (code 0), an
 * unregistered phone and a failed field check, the last two also shown by toast. A made-up token
 * then shows a 401 logging the user out and opening the login screen with no callback reached.
 */
package com.garbezo.xiaoba.life.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Toast;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.api.BaseApi;
import com.garbezo.xiaoba.life.http.api.SendCodeApi;
import com.garbezo.xiaoba.life.http.api.UserInfoApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.bean.TokenBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.user.activity.LoginActivity;
import com.garbezo.xiaoba.life.user.util.LoginHelper;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import lifeserver.State;
import lifeserver.routes.UserRoutes;

/** The http layer's reply handling (HttpUtils.doHttp): the envelope's code decides between the two callbacks. */
@RunWith(LifeTestRunner.class)
public class HttpReplyTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        // Each test starts from fresh server rows, so the count of sent SMS starts at zero.
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    /** The text of the latest toast (the app's toasts are custom views). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast without a custom view is read from its plain text.
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = AppDriver.texts(toast.getView());
        // With a custom view the last text in it is taken as the message, unlike Wallets.toast,
        // which joins every text.
        return texts.isEmpty() ? null : texts.get(texts.size() - 1);
    }

    /** Sends the request from the top screen and returns what reached the callback (bean or exception), or null. */
    private static Object call(AppDriver app, BaseApi api) {
        // Holds whichever callback fired; it stays null when neither is reached.
        AtomicReference<Object> result = new AtomicReference<>();
        HttpUtils.doHttp((BaseActivity) app.top(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                result.set(bean);
            }

            @Override
            public void onError(ApiException e) {
                result.set(e);
            }
        });
        // Steps at most 15 times, stopping as soon as a callback has set the result; follow() then
        // lets any screen the reply opened take the top.
        for (int i = 0; i < 15 && result.get() == null; i++) {
            app.step();
        }
        app.follow();
        return result.get();
    }

    private static SendCodeApi sendCode(String phone, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", type);
        return new SendCodeApi(map);
    }

    @Test
    public void codeZeroSucceedsOtherCodesReachTheErrorCallbackAndUnauthorisedLogsOut() {
        AppDriver app = new AppDriver();
        app.launch();
        State state = AppDriver.server().state();

        // A registered phone gets code 0 in the success callback, and the server records one SMS.
        Object ok = call(app, sendCode("13800000001", SendCodeApi.PASSWORD_CODE));
        assertTrue(String.valueOf(ok), ok instanceof CommonBean);
        assertEquals(0, ((CommonBean) ok).getCode());
        assertEquals(1, state.smsSent.size());

        Object notRegistered = call(app, sendCode("13900000009", SendCodeApi.PASSWORD_CODE));
        assertTrue(String.valueOf(notRegistered), notRegistered instanceof ApiException);
        // The server's error code reaches ApiException unchanged, with the server's message as its
        // display text, also shown by toast.
        assertEquals(UserRoutes.USER_NOT_FOUND, ((ApiException) notRegistered).getCode());
        assertEquals("该手机号未注册", ((ApiException) notRegistered).getDisplayMessage());
        assertEquals("该手机号未注册", toast());

        // A failed field check (422) shows and reports the field's first message.
        Object invalid = call(app, sendCode("123", SendCodeApi.REGISTER_USER_CODE));
        assertTrue(String.valueOf(invalid), invalid instanceof ApiException);
        assertEquals(422, ((ApiException) invalid).getCode());
        assertEquals("手机号格式不正确", ((ApiException) invalid).getDisplayMessage());
        assertEquals("手机号格式不正确", toast());
        // The failed field check sends no SMS, so the count stays at the one from the first
        // request.
        assertEquals(1, state.smsSent.size());

        // A login the server doesn't accept (401) logs the user out here and opens the login screen.
        LoginHelper.saveUserInfo(new Gson().fromJson("{\"id\":1001,\"username\":\"13800000001\"}", UserInfoBean.class));
        // The token is one the server never issued, so it refuses the request with 401.
        TokenUtils.saveAuthorization(new Gson().fromJson("{\"token_type\":\"Bearer\",\"token\":\"not-issued\","
                + "\"expires_in\":3600}", TokenBean.class));
        // Locally the saved user and token count as logged in before the request.
        assertTrue(UserServiceUtils.isLogin());
        // On 401 neither callback is reached, so call() returns null after its steps.
        assertNull(call(app, new UserInfoApi()));
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof LoginActivity);
        // The 401 handling expires the saved token and logs the user out locally, as the next line
        // checks.
        assertTrue(TokenUtils.isExpired());
        assertFalse(UserServiceUtils.isLogin());
    }
}
