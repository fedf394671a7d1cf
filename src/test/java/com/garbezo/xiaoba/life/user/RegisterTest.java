/*
 * Registers the number 13800000009 from the register screen reached through login, then logs in
 * with it. Right after the register tap, the test reads the server's record for that phone to
 * check that the member was stored with the password given. After login, the record's id is
 * compared with the id of the user the app holds, which ties the new record to the session.
 */
package com.garbezo.xiaoba.life.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.activity.MainActivity;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.user.activity.LoginActivity;
import com.garbezo.xiaoba.life.user.activity.RegisterActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/** Register with phone, SMS code and password, then log in as the new member. */
@RunWith(LifeTestRunner.class)
public class RegisterTest {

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
    public void registeringCreatesTheMemberWhoThenLogsIn() {
        AppDriver app = new AppDriver();
        app.launch();
        UserSteps.openLogin(app);
        app.tap("注册");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof RegisterActivity);

        app.type(R.id.et_phone, "13800000009");
        app.tap("获取验证码");
        String code = state.lastSmsCode("13800000009");
        // If no code was sent to the new number, the last toast becomes the failure message.
        assertNotNull(UserSteps.toast(), code);
        app.type(R.id.et_identify_code, code);
        app.type(R.id.et_password, "newpass123");
        app.type(R.id.et_password_confirm, "newpass123");
        app.tap(R.id.iv_check_icon);
        // the screen's title also reads 注册: the button under the form registers
        app.tap(R.id.tv_do_register);

        JsonObject member = state.userByPhone("13800000009");
        // The record is read right after the tap; if it is missing, the toast explains why.
        assertNotNull(UserSteps.toast(), member);
        assertEquals("newpass123", State.str(member, "password"));
        // After registering, the app returns to the login screen instead of logging the member in,
        // so the test logs in by hand.
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof LoginActivity);

        app.type(R.id.et_username, "13800000009");
        app.type(R.id.et_password, "newpass123");
        app.tap(R.id.iv_agree_status_icon);
        app.tap("登录");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof MainActivity);
        assertEquals(State.num(member, "id"), UserServiceUtils.obtainUserInfo().getId());
    }
}
