package com.garbezo.xiaoba.life.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.activity.TrainCityPickerActivity;
import com.garbezo.xiaoba.life.train.activity.TrainScheduleListActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import lifeserver.State;

/**
 * Searching trains: from the train home, the stations picked, the schedule list from the server's timetable,
 * a train's stops.
 */
@RunWith(LifeTestRunner.class)
public class TrainScheduleTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void scheduleListShowsTheTrainsBetweenTheStations() {
        // the member has linked his 12306 account, which searching asks for
        State state = AppDriver.server().state();
        synchronized (state) {
            JsonObject account = new JsonObject();
            account.addProperty("member_id", 1001);
            account.addProperty("status", 1);
            state.insert("train_officials", account);
        }
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        Activity home = app.route("xblife://train/main", null);
        // a first run: no search history, the empty fields show where to pick the cities
        assertFalse(AppDriver.visibleTexts(home).contains("清除历史"));
        pickStation(app, home, R.id.point_of_origin, "出发城市", "北京南");
        pickStation(app, home, R.id.terminal_point, "到达城市", "上海虹桥");
        app.tap(R.id.tv_search);

        app.waitUntil("the schedule list", () -> app.top() instanceof TrainScheduleListActivity);
        app.waitUntil("trains", () -> app.texts().contains("G1"));
        assertTrue(app.texts().contains("G7"));
        assertFalse(app.texts().contains("G2"));
        assertFalse(app.texts().contains("T109"));

        // the train's number opens its stops
        app.tap("G1");
        PopupWindow timetable = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(timetable != null && timetable.isShowing());
        List<String> stops = AppDriver.texts(timetable.getContentView());
        assertTrue(stops.toString(), stops.containsAll(List.of("G1 时刻表", "北京南", "济南西", "南京南", "上海虹桥")));
    }

    /**
     * Opens the station picker from the home's field, which shows its hint word until then, and picks the station,
     * which the home then shows.
     */
    private static void pickStation(AppDriver app, Activity home, int id, String hint, String station) {
        TextView field = home.findViewById(id);
        assertEquals("", field.getText().toString());
        assertEquals(hint, String.valueOf(field.getHint()));
        app.tap(field);
        Activity picker = app.top();
        assertTrue(picker instanceof TrainCityPickerActivity);
        // The station is looked up by the search box, then picked from the results.
        app.waitUntil("the stations", () -> app.texts().contains("北京"));
        app.type(R.id.et_search, station);
        app.waitUntil("the station found", () -> app.texts().contains(station));
        app.tap(station);
        shadowOf(home).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        app.follow();
        assertTrue(AppDriver.visibleTexts(home).contains(station));
    }
}
