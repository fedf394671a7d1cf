package com.garbezo.xiaoba.life.media;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.browser.R;
import com.garbezo.xiaoba.life.browser.activity.BrowserActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The in-app browser opens an H5 page of the server, carrying the member's login to it. */
@RunWith(LifeTestRunner.class)
public class BrowserTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void anH5PageOpensWithTheMembersToken() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");

        String page = AppDriver.server().baseUrl() + "h5/notice?id=1";
        Bundle args = new Bundle();
        args.putString("url", page);
        args.putBoolean("need_token", true);
        args.putBoolean("show_title", true);
        app.route("xblife://browser/index", args);
        assertTrue(app.top() instanceof BrowserActivity);

        String loaded = AppDriver.loadedUrl(app.top().getWindow().getDecorView());
        assertNotNull(loaded);
        assertTrue(loaded, loaded.startsWith(page + "&token="));
        String token = loaded.replaceAll(".*token=([^&]*).*", "$1");
        synchronized (AppDriver.server().state()) {
            assertNotNull("the page's token logs the member in", AppDriver.server().state().userForToken(token));
        }

        // The title bar's back icon leaves the page.
        app.tap(app.tapTarget(app.top().findViewById(R.id.iv_title_bar_left_icon)));
        assertFalse(app.top() instanceof BrowserActivity);
    }
}
