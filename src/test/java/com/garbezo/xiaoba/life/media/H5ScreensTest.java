/*
 * Checks that each H5 browser route opens its own activity class and loads the page it was given,
 * then that the health shop applet loads its page with a member token the server recognises.
 * Further tests cover the recent applet surviving the pay back event, the hotel screen going back
 * through WebView history instead of closing, and the file chooser's answer reaching the page
 * after a pick and after a cancel. Pages are built as the server base plus "h5/", the route with
 * slashes turned into dashes, and "?from=app". webOf reaches a screen's WebView through its
 * private business field. openFileChooser asks for a file through the chrome client with a
 * callback that records into a list, and returns the intent the screen started.
 */
package com.garbezo.xiaoba.life.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.applets.activity.AppletsContainerActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserAirX5Activity;
import com.garbezo.xiaoba.life.browser.activity.BrowserGameActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserHotelActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserInvestActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserMedicalActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserMerchantFlyActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserTakeOutActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserTbMainActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.util.AppletsUtils;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.github.jimu.msg.EventManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The H5 screens (flights, hotels, investment, Taobao, games, merchants, medical, takeout) and the H5 applets. */
@RunWith(LifeTestRunner.class)
public class H5ScreensTest {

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
    public void eachH5ScreenAndAppletLoadsItsPage() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        // LinkedHashMap keeps insertion order, so the screens open and any failures are reported
        // in the order listed.
        Map<String, Class<? extends Activity>> screens = new LinkedHashMap<>();
        screens.put("index/air", BrowserAirX5Activity.class);
        screens.put("hotel/index", BrowserHotelActivity.class);
        screens.put("invest/order/list", BrowserInvestActivity.class);
        screens.put("index/taobao", BrowserTbMainActivity.class);
        screens.put("index/game", BrowserGameActivity.class);
        screens.put("silverFly/index", BrowserMerchantFlyActivity.class);
        screens.put("index/medical", BrowserMedicalActivity.class);
        screens.put("webView/biyingniao", BrowserTakeOutActivity.class);
        List<String> failed = new ArrayList<>();
        for (Map.Entry<String, Class<? extends Activity>> screen : screens.entrySet()) {
            // For example, "invest/order/list" becomes the base URL plus
            // "h5/invest-order-list?from=app".
            String page = AppDriver.server().baseUrl() + "h5/" + screen.getKey().replace('/', '-') + "?from=app";
            Bundle args = new Bundle();
            args.putString("url", page);
            args.putString("title_text", "页面");
            app.route("xblife://browser/" + screen.getKey(), args);
            String loaded = AppDriver.loadedUrl(app.top().getWindow().getDecorView());
            // A screen fails if it is the wrong class, loaded nothing, or loaded a URL that does
            // not begin with the page; a suffix such as a token is allowed.
            if (app.top().getClass() != screen.getValue() || loaded == null || !loaded.startsWith(page)) {
                failed.add(screen.getKey() + ": " + AppDriver.describe(app.top()) + " loaded " + loaded);
            }
            // Only the expected screen is finished and stepped away before the next route is
            // opened.
            if (app.top().getClass() == screen.getValue()) {
                app.top().finish();
                app.step();
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());

        // The health shop's applet: its host's page, with the member's login.
        AppletsUtils.startHealthShopHome(app.top());
        // follow() settles the start, so the applet container is on top.
        app.follow();
        assertTrue(app.top() instanceof AppletsContainerActivity);
        String loaded = AppDriver.loadedUrl(app.top().getWindow().getDecorView());
        assertNotNull(loaded);
        // The URL must carry the health shop agreement path and a token, which the next lines
        // check against the server.
        assertTrue(loaded, loaded.contains("healthmerchant/readagreement?token="));
        // The regex keeps only the token's value, from token= up to the next "&" or the end.
        String token = loaded.replaceAll(".*token=([^&]*).*", "$1");
        synchronized (AppDriver.server().state()) {
            assertNotNull("the page's token logs the member in", AppDriver.server().state().userForToken(token));
        }
    }

    /** The recent applet opened before any applet ran has no page; a later pay result's back event leaves it standing. */
    @Test
    public void appletWithoutAPageTakesThePayBackEvent() {
        AppDriver app = new AppDriver();
        app.launch();
        // startRecent is called on a freshly launched app, before any applet has run.
        AppletsUtils.startRecent(app.top());
        app.follow();
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof AppletsContainerActivity);
        // Posts event 61, the pay result's back event per the test name, and steps; the container
        // must still be on top afterwards.
        EventManager.getInstance().postEvent(new CommonEvent(61));
        app.step();
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof AppletsContainerActivity);
    }

    @Test
    public void backOnASecondHotelPageShowsTheFirstAgain() {
        AppDriver app = new AppDriver();
        app.launch();
        String first = AppDriver.server().baseUrl() + "h5/hotel-index?from=app";
        Bundle args = new Bundle();
        args.putString("url", first);
        app.route("xblife://browser/hotel/index", args);
        Activity hotel = app.top();
        WebView web = webOf(hotel);
        // The member follows a link of the page to a second one.
        shadowOf(web).pushEntryToHistory(first);
        shadowOf(web).pushEntryToHistory(AppDriver.server().baseUrl() + "h5/hotel-detail?id=1");

        // With two entries in the history, back must call goBack once and leave the activity
        // running.
        hotel.onBackPressed();
        app.step();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(hotel.isFinishing());
    }

    @Test
    public void aPictureChosenForAMicroMerchantPageReachesIt() {
        AppDriver app = new AppDriver();
        app.launch();
        Bundle args = new Bundle();
        args.putString("url", AppDriver.server().baseUrl() + "h5/micro-merchant?from=app");
        app.route("xblife://browser/micro/merchant/index", args);
        Activity screen = app.top();
        List<Uri[]> answers = new ArrayList<>();
        // The screen must start an activity for result in answer to the page's file request; its
        // intent is needed to route the result back.
        Intent chooser = openFileChooser(screen, answers);

        Uri picture = Uri.parse("content://media/external/images/media/7");
        // A picked image returned with RESULT_OK reaches the page as a one-element array holding
        // that URI.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(1, answers.size());
        assertArrayEquals(new Uri[]{picture}, answers.get(0));
    }

    @Test
    public void aCancelledFileChooserGivesThePageNoFile() {
        AppDriver app = new AppDriver();
        app.launch();
        for (String screen : new String[]{"shared/power/index", "debt/index"}) {
            Bundle args = new Bundle();
            args.putString("url", AppDriver.server().baseUrl() + "h5/" + screen.replace('/', '-') + "?from=app");
            app.route("xblife://browser/" + screen, args);
            Activity page = app.top();
            List<Uri[]> answers = new ArrayList<>();
            Intent chooser = openFileChooser(page, answers);

            // A cancel with no data must still answer the page exactly once, with null; a WebView
            // file request left unanswered blocks later ones.
            shadowOf(page).receiveResult(chooser, Activity.RESULT_CANCELED, null);
            assertEquals(screen, 1, answers.size());
            assertNull(screen, answers.get(0));
            // Finishes each screen before routing to the next, so each chooser belongs to the
            // screen under test.
            page.finish();
            app.step();
        }
    }

    private static WebView webOf(Activity screen) {
        // Both screens keep their WebView behind a private business field, read here by
        // reflection.
        IBrowserService.Business page = ReflectionHelpers.getField(screen, "business");
        return page.getWebView();
    }

    /** The page asks for a file: the chooser the screen starts for it. */
    private static Intent openFileChooser(Activity screen, List<Uri[]> answers) {
        WebView web = webOf(screen);
        // answers::add serves as the ValueCallback, recording each answer; the FileChooserParams
        // are passed as null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
        // Returns the intent of the activity the screen started for result, which receiveResult
        // needs in order to deliver the answer to that screen.
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }
}
