/*
 * Registers the app module's four path-to-activity routes, plus argument names with integer codes
 * for the /index activity, and reports the host string "app".
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.activity.GuideActivity;
import com.garbezo.xiaoba.life.activity.LaunchActivity;
import com.garbezo.xiaoba.life.activity.MainActivity;
import com.garbezo.xiaoba.life.activity.SplashActivity;

import java.util.HashMap;

public class AppUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        super.initMap();
        routeMapper.put("/index",MainActivity.class);
        // MainActivity is the only class here given a parameter map; its two names carry codes 8
        // and 3.
        paramsMapper.put(MainActivity.class,new HashMap<String, Integer>(){
            {
                put("href",8);
                put("select_index",3);
            }
        });
        routeMapper.put("/launch",LaunchActivity .class);
        routeMapper.put("/splash",SplashActivity.class);
        routeMapper.put("/guide",GuideActivity.class);
    }

    @Override
    public String getHost() {
        return "app";
    }
}
