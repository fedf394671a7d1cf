package com.garbezo.xiaoba.life.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.browser.R;
import com.garbezo.xiaoba.life.browser.activity.BrowserActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.github.jimu.msg.EventManager;
import org.json.JSONTokener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The in-app browser opens an H5 page of the server, carrying the member's login to it. */
@RunWith(LifeTestRunner.class)
public class BrowserTest {

    static {
        // Runs once when the class loads, so the server is obtained before the first reset.
        AppDriver.server();
    }

    @Before
    public void fresh() {
        // Resets the server's data before each test; the next line marks the app as launched
        // before.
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
        // need_token asks the browser to add the member's token; show_title gives the title bar
        // whose back icon is tapped at the end.
        args.putBoolean("need_token", true);
        args.putBoolean("show_title", true);
        app.route("xblife://browser/index", args);
        assertTrue(app.top() instanceof BrowserActivity);

        String loaded = AppDriver.loadedUrl(app.top().getWindow().getDecorView());
        assertNotNull(loaded);
        // The page URL already has "?id=1", so the token must follow as "&token=" directly after
        // it.
        assertTrue(loaded, loaded.startsWith(page + "&token="));
        // The regex keeps only the token's value: "…?id=1&token=abc&x=1" yields "abc".
        String token = loaded.replaceAll(".*token=([^&]*).*", "$1");
        // The server State is read under its lock, as elsewhere in these tests.
        synchronized (AppDriver.server().state()) {
            assertNotNull("the page's token logs the member in", AppDriver.server().state().userForToken(token));
        }

        // The title bar's back icon leaves the page.
        app.tap(app.tapTarget(app.top().findViewById(R.id.iv_title_bar_left_icon)));
        // After the back icon, the browser screen is no longer on top.
        assertFalse(app.top() instanceof BrowserActivity);
    }

    /** A page of another host, as a route link may name, opens without the member's token; the server's keep it. */
    @Test
    public void theMembersTokenGoesOnlyToPagesOfTheAppsServer() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        // Every one of these fourteen routes is tried twice: once with a page on another host and
        // once with a page of the app's server.
        String[] routes = {"index", "index/x5", "index/air", "air/order/list", "invest/order/list", "debt/index",
                "index/share", "taxi", "mahjong/game", "micro/merchant/index", "index/taobao", "hotel/index",
                "silverFly/index", "shared/power/index"};
        String outside = "https://pages.example.org/a";
        String own = AppDriver.server().baseUrl() + "h5/notice?id=1";
        List<String> failed = new ArrayList<>();
        for (String route : routes) {
            for (String page : new String[]{outside, own}) {
                Bundle args = new Bundle();
                args.putString("url", page);
                app.route("xblife://browser/" + route, args);
                // String.valueOf turns a null URL into "null", so a screen that loaded nothing
                // fails the startsWith check instead of throwing.
                String loaded = String.valueOf(AppDriver.loadedUrl(app.top().getWindow().getDecorView()));
                // If the URL has no token= part the regex does not match and the whole URL comes
                // back unchanged.
                String token = loaded.replaceAll(".*token=([^&]*).*", "$1");
                boolean member;
                synchronized (AppDriver.server().state()) {
                    member = AppDriver.server().state().userForToken(token) != null;
                }
                // A foreign page passes only if no token= appears; an own page passes only if its
                // token maps to a user.
                boolean right = page.equals(outside) ? !loaded.contains("token=") : member;
                // The loaded URL must also begin with the given page, so the token may only be
                // added after it.
                if (!loaded.startsWith(page) || !right) {
                    failed.add(route + ": " + AppDriver.describe(app.top()) + " loaded " + loaded);
                }
                // Finishes each screen and steps, so the next route opens from the launched app's
                // own screen.
                app.top().finish();
                app.step();
            }
        }
        // Failures are collected, so one run reports every bad route and page together.
        assertTrue(failed.toString(), failed.isEmpty());
    }

    @Test
    public void aChosenAddressWithAnApostropheReachesThePage() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        Bundle args = new Bundle();
        args.putString("url", AppDriver.server().baseUrl() + "h5/notice?id=1");
        app.route("xblife://browser/index", args);
        // The screen's private business field gives access to its WebView.
        IBrowserService.Business page = ReflectionHelpers.getField(app.top(), "business");
        WebView web = page.getWebView();

        // The address list hands the chosen address back to the page.
        String address = "No. 5 O'Brien Road";
        // Event 122 carries the address as its payload; step() lets the screen handle it before
        // the script is read.
        EventManager.getInstance().postEvent(new CommonEvent(122, address));
        app.step();
        String script = shadowOf(web).getLastLoadedUrl();
        String call = "javascript:(setaddress && setaddress(";
        // The script must have the form javascript:(setaddress && setaddress(<argument>)).
        assertTrue(script, script.startsWith(call) && script.endsWith("))"));
        // The text between the 37-character prefix and the closing "))" must parse as a JSON
        // string equal to the address, so the apostrophe arrives quoted and does not end the
        // argument.
        assertEquals(address, new JSONTokener(script.substring(call.length(), script.length() - 2)).nextValue());
    }
}
