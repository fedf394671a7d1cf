package com.garbezo.xiaoba.life.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.qrcode.activity.ScanLoginActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.user.activity.FindPasswordActivity;
import com.garbezo.xiaoba.life.user.activity.LoginActivity;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The router stand-in: an xblife:// route starts its screen with the bundle and typed query parameters. */
@RunWith(LifeTestRunner.class)
public class RouterTest {

    static {
        // Runs once when the class loads, before any test method, so the driver's server exists
        // for the whole class.
        AppDriver.server();
    }

    /**
     * Each call takes the oldest activity start Robolectric recorded and removes it from the
     * queue, so it returns null once none is left.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void routesOpenTheirScreensAndUnknownRoutesOpenNothing() {
        FirstLaunchUtils.asNotFirstLaunch();
        AppDriver app = new AppDriver();
        Activity main = app.launch();
        UIRouter router = UIRouter.getInstance();

        Bundle bundle = new Bundle();
        bundle.putString("titleStr", "找回密码");
        assertTrue(router.openUri(main, "xblife://user/find/password", bundle));
        Intent intent = started();
        assertEquals(FindPasswordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("找回密码", intent.getStringExtra("titleStr"));

        // Query parameters arrive as the type the screen declares (type is an int, token a string).
        assertTrue(router.openUri(main, "xblife://qrcode/login/scan?type=190009&token=abc", null));
        intent = started();
        assertEquals(ScanLoginActivity.class.getName(), intent.getComponent().getClassName());
        // getIntExtra would give the fallback -1 for a value put as a string, so reading 190009
        // here proves the conversion to int.
        assertEquals(190009, intent.getIntExtra("type", -1));
        assertEquals("abc", intent.getStringExtra("token"));

        assertFalse(router.openUri(main, "xblife://user/no/such/page", null));
        assertFalse(router.openUri(main, "xblife://nohost/page", null));
        // Null holds here only because started() already took the two intents above, so it proves
        // neither unknown route started a screen.
        assertNull(started());

        // A route that needs a login opens the login screen instead, which goes on to the route afterwards.
        assertTrue(UIRouterUtils.openRouterUriRequireLogin(main, "xblife://qrcode/login/scan", null));
        intent = started();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("xblife://qrcode/login/scan", intent.getStringExtra("to_uri"));
    }
}
