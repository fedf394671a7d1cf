/*
 * A Robolectric test that routes to the map viewer with an address and coordinates. It checks that
 * tapping 开始导航 with no map app installed shows the message asking for one.
 */
package com.garbezo.xiaoba.life.taxi;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.map.activity.MapViewerActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Viewing a place on the map: the map screen, and navigating there without a map app installed. */
@RunWith(LifeTestRunner.class)
public class MapViewerTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void showsThePlaceAndAsksForAMapAppToNavigate() {
        AppDriver app = new AppDriver();
        app.launch();
        Bundle bundle = new Bundle();
        bundle.putString("address", "北京市东城区景山前街4号");
        bundle.putDouble("latitude", 39.918);
        bundle.putDouble("longitude", 116.397);
        app.route("xblife://map/viewer", bundle);
        assertTrue(app.top() instanceof MapViewerActivity);
        // A dialog may or may not cover the screen; cancelling it makes the navigate button
        // reachable.
        if (AppDriver.dialog() != null) {
            app.tap("取消");
        }
        assertTrue(app.texts().contains("开始导航"));

        app.tap("开始导航");
        // The visible texts form the failure message.
        assertTrue(app.texts().toString(), app.texts().contains("需要先安装高德地图或者百度地图才能进行导航"));
    }
}
