/*
 * Entry screen that registers the YINLIANFACE router service and drops a redundant launcher start.
 * It stores query values from an incoming link in a cache, and records whether the app was opened
 * through its link scheme. jumpToNextPage then opens the main page plus the linked route, or the
 * splash route, starts the Flutter service and finishes.
 */
package com.garbezo.xiaoba.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.life.yinlianrecognition.YLFaceImpl;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.util.FlutterServiceUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.toolkit.CacheMangerUtils;

public class LaunchActivity extends AbstractLaunchActivity {

    /**
     * Set in handleIntent, read by jumpToNextPage to choose between scheme routing and the splash
     * route.
     */
    private boolean hasScheme = false;
    private String schemeData = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().addService(RouterService.YINLIANFACE, new YLFaceImpl());

        // When this launch is a launcher MAIN intent but the task already has other activities
        // below, the activity finishes without handling the intent and leaves the existing task as
        // it is.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        threeYearToActivityFromH5();
        handleIntent();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // A "payload" extra means a notification tap. It goes to the Flutter side, and the
        // activity closes without recording any scheme.
        if (intent.hasExtra("payload")) {
            FlutterServiceUtils.notificationClick(intent);
            finish();
        } else {
            String scheme = intent.getScheme();
            if (TextUtils.isEmpty(scheme)) {
                return;
            }

            // Tests whether the literal contains the scheme, so an intent scheme of "xblife"
            // matches.
            if ("xblife://".contains(scheme)) {
                LogUtils.d("launch app by scheme: " + scheme);
                hasScheme = true;
                schemeData = intent.getDataString();
            }
        }
    }

    @Override
    protected boolean jumpToNextPage() {
        if (hasScheme) {
            // Opens the main page first, then routes to the full link string recorded in
            // handleIntent.
            MyRouterUtils.openAppMainPage(this, 0);
            UIRouterUtils.routerJump(this, schemeData, "", true, true);
        } else {
            UIRouterUtils.openRouterUri(this, "xblife://app/splash");
        }
        // Initialised on both paths, just before this entry screen finishes.
        FlutterServiceUtils.init(BaseApplication.getApplication());

        finish();
        return true;
    }

    /**
     * 3周年活动需要H5深度唤起指定页面
     */
    private void threeYearToActivityFromH5() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            String type = uri.getQueryParameter("type");
            if (!TextUtils.isEmpty(type)) {
                // Only these six type values are cached. Any other non-empty type leaves the
                // existing cache untouched.
                if (type.equals("grouprob") || type.equals("thirdYearMall")
                        || type.equals("grouprobHome") || type.equals("integralMall")
                        || type.equals("silverFly") || type.equals("supportFarmers")) {
                    CacheMangerUtils.setCache(activity, "message_type", type, 300);//3周年使用
                    String id = uri.getQueryParameter("id");
                    if (!TextUtils.isEmpty(id)) {
                        // The id is cached only alongside an accepted type, and only when present.
                        CacheMangerUtils.setCache(activity, "goods_id", id);//3周年使用
                    }
                }
            } else {
                // An empty type or a link without data clears the cached message_type, so an
                // earlier link's type is not reused.
                CacheMangerUtils.removeCache(activity, "message_type");//3周年使用
            }
        } else {
            CacheMangerUtils.removeCache(activity, "message_type");//3周年使用
        }

    }

}
