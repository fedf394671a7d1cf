/*
 * Covers the password reset reached from the login screen and the forced password change screen.
 * The reset test goes through phone, SMS code and new password, checks that the server record
 * holds the new password, then logs in with it to open a session. The forced change test opens its
 * screen by route without logging in. It checks only the screen's messages, first for a malformed
 * password and then for a confirmation that does not match.
 */
package com.garbezo.xiaoba.life.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.user.activity.FindPasswordActivity;
import com.garbezo.xiaoba.life.user.activity.ForceModifyPasswordActivity;
import com.garbezo.xiaoba.life.user.activity.LoginActivity;
import com.garbezo.xiaoba.life.user.activity.ModifyPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/** Find and reset the password with an SMS code; the forced change screen's checks. */
@RunWith(LifeTestRunner.class)
public class PasswordTest {

    static {
        AppDriver.server();
    }

    private final State state = AppDriver.server().state();

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        AppDriver app = new AppDriver();
        app.launch();
        UserSteps.openLogin(app);
        app.tap("忘记密码");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof FindPasswordActivity);

        app.type(R.id.et_phone, "13800000001");
        app.tap("获取验证码");
        String code = state.lastSmsCode("13800000001");
        // If no code was recorded for the phone, the last toast becomes the failure message.
        assertNotNull(UserSteps.toast(), code);
        app.type(R.id.et_identify_code, code);
        app.tap("下一步");
        // A correct code moves the flow on to the screen where the new password is typed twice.
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof ModifyPasswordActivity);

        app.type(R.id.et_password, "reset2025");
        app.type(R.id.et_password_confirm, "reset2025");
        app.tap("确定");
        // The server stores the password as typed, so the record is compared with the plain text.
        assertEquals("reset2025", State.str(state.userById(1001), "password"));
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof LoginActivity);

        app.logIn("13800000001", "reset2025");
        assertEquals(1, state.activeTokens(1001));
    }

    @Test
    public void theForcedChangeChecksTheNewPassword() {
        AppDriver app = new AppDriver();
        app.launch();
        app.route("xblife://user/old_users_update/password", null);
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof ForceModifyPasswordActivity);

        app.type(R.id.et_password, "abc");
        app.type(R.id.et_password_confirm, "abc");
        app.tap("确定");
        assertEquals("密码格式错误", UserSteps.toast());

        app.type(R.id.et_password, "abc12345");
        // The two entries differ only in their last character: the format check passes and only
        // the mismatch is reported.
        app.type(R.id.et_password_confirm, "abc12346");
        app.tap("确定");
        assertEquals("两次输入密码不一致", UserSteps.toast());
    }
}
