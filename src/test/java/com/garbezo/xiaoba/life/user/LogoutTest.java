/*
 * Logs member 1001 in, logs out from the settings screen, and checks that both sides drop the
 * session. The server must hold no active token for 1001, the login screen must be on top, the
 * app's token must count as expired, and no user info may remain stored.
 */
package com.garbezo.xiaoba.life.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.user.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/** Log out from the settings screen. */
@RunWith(LifeTestRunner.class)
public class LogoutTest {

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
    public void loggingOutEndsTheSessionOnBothSides() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        assertEquals(1, state.activeTokens(1001));

        app.route("xblife://mine/setting/index", null);
        app.tap("退出登录");
        app.tap("确认");

        // The logout request may finish after the tap returns, so the test polls the server's
        // token count under the state's lock until it reaches 0.
        app.waitUntil("the server to end the session", () -> {
            synchronized (state) {
                return state.activeTokens(1001) == 0;
            }
        });
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof LoginActivity);
        assertTrue(TokenUtils.isExpired());
        assertNull(UserServiceUtils.obtainUserInfo());
    }
}
