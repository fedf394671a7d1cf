/*
 * Drives the app end to end against an in-process server to check the scenic spot detail screen
 * and its "want to go" toggle. Each test first resets the server through the @Before method. It
 * then logs in, routes to the screen with a deep link, and waits on screen text. Results are
 * checked by reading the server's tickets_collections rows directly, so a tap counts only once the
 * server has stored or deleted the row.
 */
package com.garbezo.xiaoba.life.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsScenicSpotDetailsActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/**
 * A scenic spot's detail and "want to go": the detail from the server, adding and removing the spot, the
 * "want to go" list.
 */
@RunWith(LifeTestRunner.class)
public class ScenicSpotTest {

    static {
        // Runs once when the class loads, so AppDriver.server() is called before any test or
        // @Before method.
        AppDriver.server();
    }

    /**
     * Resets the server's data and marks the app as already launched before each test, so no test
     * sees rows another test added.
     */
    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    /**
     * True when tickets_collections holds at least one row for member 1001 with this scenic_id;
     * the State monitor is held while the query runs.
     */
    private static boolean wanted(String scenicId) {
        State state = AppDriver.server().state();
        synchronized (state) {
            return !state.findAll("tickets_collections", c -> State.num(c, "member_id") == 1001
                    && scenicId.equals(State.str(c, "scenic_id"))).isEmpty();
        }
    }

    @Test
    public void detailShowsTheSpotAndWantToGoTogglesOnTheServer() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        Bundle bundle = new Bundle();
        bundle.putString("scenic_id", "10001");
        app.route("xblife://attractionstickets/scenic/spot/details", bundle);
        assertTrue(app.top() instanceof AttractionsTicketsScenicSpotDetailsActivity);
        app.waitUntil("detail", () -> AppDriver.visibleTexts(app.top()).contains("故宫博物院"));

        // The first tap adds the spot and the second removes it; each wait polls the server until
        // the row appears or disappears.
        app.tap(R.id.iv_select);
        app.waitUntil("added", () -> wanted("10001"));

        app.tap(R.id.iv_select);
        app.waitUntil("removed", () -> !wanted("10001"));
        // Spot 10002 was never tapped, so its row survives the reset; removing 10001 must not
        // touch the other rows.
        assertEquals(true, wanted("10002"));

        // the "want to go" list: its city tabs come first, then the spots; a city's tab shows that city's spots
        app.route("xblife://attractionstickets/want/to", null);
        app.waitUntil("the list", () -> app.texts().containsAll(java.util.List.of("全部", "北京", "上海野生动物园", "八达岭长城")));
        // getGlobalVisibleRect returns true only when part of the tab lies on screen, so this
        // checks the tab is actually visible, not merely laid out.
        assertTrue("the tabs are on screen", AppDriver.find(app.screen(), "北京").getGlobalVisibleRect(new Rect()));
        app.tap("上海");
        // Once the tab is filtered, the Beijing spot drops out while the Shanghai spot stays.
        app.waitUntil("the city's spots", () -> !app.texts().contains("八达岭长城"));
        assertTrue(app.texts().contains("上海野生动物园"));
    }

    @Test
    public void wantToGoOnASpotTheServerNoLongerHasDoesNothing() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        Bundle bundle = new Bundle();
        bundle.putString("scenic_id", "10099");
        app.route("xblife://attractionstickets/scenic/spot/details", bundle);
        // Steps the app several times so the failed detail request has finished before the tap.
        for (int i = 0; i < 15; i++) {
            app.step(); // the detail request fails: the server has no such spot
        }

        app.tap(R.id.iv_select);
        app.step();
        // The toggle on a spot the server lacks neither leaves the screen nor creates a collection
        // row.
        assertTrue(app.top() instanceof AttractionsTicketsScenicSpotDetailsActivity);
        assertEquals(false, wanted("10099"));
    }
}
