/*
 * Exercises the app's login paths against the server state: password login, the SMS-code path the
 * server demands for member 1002, the stored-user password screen, an expiring token, and the
 * phone area code picker. The tests read the server's records directly: lastSmsCode gives the code
 * sent to a phone, activeTokens counts a member's sessions, and advanceTime moves the server clock
 * past resend intervals and token lifetimes. UserSteps opens the login screen and reads the last
 * toast.
 */
package com.garbezo.xiaoba.life.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.activity.MainActivity;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.user.activity.LoginActivity;
import com.garbezo.xiaoba.life.user.activity.PasswordLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/** Log in with phone and password, or with the SMS code when the server asks for it (a new device). */
@RunWith(LifeTestRunner.class)
public class LoginTest {

    static {
        AppDriver.server();
    }

    /**
     * Set when the test instance is built, which JUnit does before fresh() runs.
     */
    private final State state = AppDriver.server().state();

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void aNewDeviceLogsInWithTheSmsCodeSentToThePhone() {
        AppDriver app = new AppDriver();
        app.launch();
        UserSteps.openLogin(app);
        app.type(R.id.et_username, "13800000002");
        app.type(R.id.et_password, "pass2024");
        // Ticks the agreement box; every login in these tests does this before tapping 登录.
        app.tap(R.id.iv_agree_status_icon);
        app.tap("登录");
        // The server refuses 1002's password-only login here, and the screen then shows the code
        // field.
        assertEquals("当前设备为新设备，请使用短信验证码登录", UserSteps.toast());
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.cl_get_identify_code).getVisibility());

        app.tap("获取验证码");
        String code = state.lastSmsCode("13800000002");
        assertNotNull(code);

        // Types a code certain to differ from the one sent: 111111 if the real code is 000000,
        // otherwise 000000.
        app.type(R.id.et_identify_code, code.equals("000000") ? "111111" : "000000");
        app.tap("登录");
        assertEquals("验证码错误", UserSteps.toast());
        // A wrong code leaves the user logged out.
        assertFalse(UserServiceUtils.isLogin());

        app.type(R.id.et_identify_code, code);
        app.tap("登录");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof MainActivity);
        assertEquals(1002, UserServiceUtils.obtainUserInfo().getId());
        // One login gives 1002 exactly one active session.
        assertEquals(1, state.activeTokens(1002));
    }

    @Test
    public void thePasswordScreenAsksTheStoredUserForTheSmsCodeAndLogsHerIn() {
        AppDriver app = new AppDriver();
        app.launch();
        UserSteps.openLogin(app);
        app.type(R.id.et_username, "13800000002");
        app.type(R.id.et_password, "pass2024");
        app.tap(R.id.iv_agree_status_icon);
        app.tap("登录");
        app.tap("获取验证码");
        app.type(R.id.et_identify_code, state.lastSmsCode("13800000002"));
        app.tap("登录");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof MainActivity);
        // Moves the server clock by one SMS interval, so the next 获取验证码 is not refused as too soon
        // after the first.
        state.advanceTime(State.SMS_INTERVAL_MS);

        // The password screen logs the stored user in; its request names no device, so the server asks for the code.
        app.route("xblife://user/password/login", null);
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof PasswordLoginActivity);
        app.type(R.id.et_password, "pass2024");
        app.tap("登录");
        assertEquals("当前设备为新设备，请使用短信验证码登录", UserSteps.toast());

        // Counting the messages before and after proves a new code was sent, rather than the
        // previous one being read again.
        int sent = state.smsSent.size();
        app.tap("获取验证码");
        assertEquals(sent + 1, state.smsSent.size());
        app.type(R.id.et_identify_code, state.lastSmsCode("13800000002"));
        app.tap("登录");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof MainActivity);
        // Two sessions: the first login's token is still active beside the new one.
        assertEquals(2, state.activeTokens(1002));
    }

    @Test
    public void anEmptyPhoneOrWrongPasswordIsRefusedAndTheRightPasswordLogsIn() {
        AppDriver app = new AppDriver();
        app.launch();
        UserSteps.openLogin(app);
        app.tap(R.id.iv_agree_status_icon);
        app.type(R.id.et_password, "abc12345");
        // The username was left empty, and the screen refuses with 请输入用户名.
        app.tap("登录");
        assertEquals("请输入用户名", UserSteps.toast());

        app.type(R.id.et_username, "13800000001");
        app.type(R.id.et_password, "wrong999");
        app.tap("登录");
        assertEquals("账号或密码错误", UserSteps.toast());
        assertTrue(app.top() instanceof LoginActivity);
        // A refused login leaves 1001 with no session on the server.
        assertEquals(0, state.activeTokens(1001));

        app.type(R.id.et_password, "abc12345");
        app.tap("登录");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof MainActivity);
        assertEquals("林小满", UserServiceUtils.obtainUserInfo().getNickname());
        assertEquals(1, state.activeTokens(1001));
    }

    @Test
    public void anExpiredTokenSendsTheUserBackToLogin() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        assertTrue(UserServiceUtils.isLogin());

        // Moves the server clock one minute past the token's lifetime, so the app's next request
        // carries an expired token.
        state.advanceTime(State.TOKEN_TTL_MS + 60_000);
        // A dialog may be open at this point; closing it lets the tap reach the tab.
        if (AppDriver.dialog() != null) {
            app.tap("取消");
        }
        // Opening the 我的 tab with the expired token must land on the login screen, with the stored
        // user cleared.
        app.tap("我的");

        assertTrue(AppDriver.describe(app.top()), app.top() instanceof LoginActivity);
        assertFalse(UserServiceUtils.isLogin());
        assertNull(UserServiceUtils.obtainUserInfo());
    }

    @Test
    public void aChosenAreaCodeStaysWhenThePickerIsConfirmedUnmoved() {
        AppDriver app = new AppDriver();
        app.launch();
        UserSteps.openLogin(app);
        app.tap(R.id.ll_phone_area_code);
        // Dragging the wheel one row moves the selection to the next code, which the check below
        // expects to be +852.
        dragOneItemUp(app, AppDriver.dialog().findViewById(R.id.mWheelView));
        app.tap("确定");
        assertEquals("+852", text(app, R.id.tv_phone_area_code));
        app.type(R.id.et_username, "51234567");

        // Opened again, the picker stands at +852; confirming it unmoved keeps the code and the number.
        app.tap(R.id.ll_phone_area_code);
        app.tap("确定");
        assertEquals("+852", text(app, R.id.tv_phone_area_code));
        assertEquals("51234567", text(app, R.id.et_username));
    }

    /**
     * Reads the text of a view on the top activity; EditText works too, since it extends TextView.
     */
    private static String text(AppDriver app, int id) {
        return ((TextView) app.top().findViewById(id)).getText().toString();
    }

    /** Drags the wheel slowly up by one of its seven rows, as a finger does, and lets it settle. */
    private static void dragOneItemUp(AppDriver app, View wheel) {
        // Called before the size is read, because the drag points are computed from the wheel's
        // width and height.
        app.reachable(wheel);
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        // Row height is a seventh of the wheel: a 700 px wheel gives 100 px, so the drag runs from
        // y 350 to y 250.
        float row = wheel.getHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 100 ms apart, each a tenth of a row further up, so the drag is slow and
            // covers exactly one row.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y - row * i / 10, 0));
        }
        // Lifts the finger one full row above the start, 100 ms after the last move.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y - row, 0));
        app.follow();
    }
}
