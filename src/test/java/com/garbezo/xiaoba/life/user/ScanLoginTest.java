/*
 * Follows a QR login. The server creates a pending login code, and the app's scanner is handed a
 * URL carrying that code. The confirm screen opens, and the code object's status moves from 1
 * after the scan to 3, with an access_token, after 确认登录. The scan result reaches the scanner
 * through onActivityResult, which is called by reflection because Activity declares it protected;
 * app.follow() then lets the app act on the result.
 */
package com.garbezo.xiaoba.life.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.qrcode.activity.ScanActivity;
import com.garbezo.xiaoba.life.qrcode.activity.ScanLoginActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import lifeserver.State;
import lifeserver.routes.ScanLoginRoutes;

/** Scan a site's QR code with the app and confirm, which logs the user in on that site. */
@RunWith(LifeTestRunner.class)
public class ScanLoginTest {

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
    public void confirmingAScannedCodeLogsTheSiteIn() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        JsonObject code;
        synchronized (state) {
            // Creates the code under the state's lock and returns its object; the test later reads
            // status and access_token from that object.
            code = ScanLoginRoutes.newCode(state, "member");
        }

        Activity scanner = app.route("xblife://qrcode/new/scan", null);
        assertTrue(AppDriver.describe(scanner), scanner instanceof ScanActivity);
        // The camera (a stand-in) reads the code the site shows.
        String text = "https://pc.shall-buy.example/scan-login?" + ScanLoginRoutes.codeQuery(code);
        Intent data = new Intent().putExtra(ScanUtil.RESULT, new HmsScan(text, text));
        // Request code 1 and RESULT_OK are passed, so the scanner handles the data as a completed
        // scan.
        ReflectionHelpers.callInstanceMethod(Activity.class, scanner, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, 1),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, data));
        app.follow();
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof ScanLoginActivity);
        // The scan alone moves the code to status 1, before anything is confirmed.
        assertEquals(1, State.num(code, "status"));

        app.tap("确认登录");
        // Confirming moves the status to 3 and puts an access_token on the code for the site to
        // use.
        assertEquals(3, State.num(code, "status"));
        assertTrue(code.has("access_token"));
        assertTrue(AppDriver.describe(app.top()), app.texts().contains("登录成功"));
    }
}
