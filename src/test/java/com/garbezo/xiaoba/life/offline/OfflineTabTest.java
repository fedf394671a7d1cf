/*
 * Checks that after login, the main screen's offline tab holds a web page whose loaded URL starts
 * with the test server's base URL plus o2o/home. It resets the server and marks the app as
 * launched before, then launches and logs in inside the test instead of going through
 * EarningSteps.
 */
package com.garbezo.xiaoba.life.offline;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.MainActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The main screen's offline tab is the server's offline web page. */
@RunWith(LifeTestRunner.class)
public class OfflineTabTest {
    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        // The test starts from a launch that is not the app's first.
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void theOfflineTabLoadsTheServersPage() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        // The top activity is described in the message, so a failed login shows which screen came
        // up instead.
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof MainActivity);
        app.tap(R.id.tv_tab_offline);
        String loaded = AppDriver.loadedUrl(app.top().getWindow().getDecorView());
        assertNotNull("a web page in the tab", loaded);
        assertTrue(loaded, loaded != null && loaded.startsWith(AppDriver.server().baseUrl() + "o2o/home"));
    }
}
