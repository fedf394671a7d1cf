package com.garbezo.xiaoba.life.travel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.train.activity.TrainScheduleListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Searching trains (job 97): the schedule list the main screen opens, from the server's timetable. */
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
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        Bundle bundle = new Bundle();
        bundle.putString("from_station_code", "VNP");
        bundle.putString("point_of_origin", "北京南");
        bundle.putString("to_station_code", "AOH");
        bundle.putString("terminal_point", "上海虹桥");
        bundle.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L)));
        bundle.putString("request_type", "0");
        bundle.putInt("query_day", 15);
        app.route("xblife://train/schedule/list", bundle);
        assertTrue(app.top() instanceof TrainScheduleListActivity);

        app.waitUntil("trains", () -> app.texts().contains("G1"));
        assertTrue(app.texts().contains("G7"));
        assertFalse(app.texts().contains("G2"));
        assertFalse(app.texts().contains("T109"));
    }
}
