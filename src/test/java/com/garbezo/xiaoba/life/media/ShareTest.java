/*
 * Logs in, opens a browser page by route, and shares that same page twice from its share panel.
 * The first share goes to the WEIXIN platform and is checked on the share SDK's last recorded
 * action. The second goes to the life circle and is checked on the Flutter container it opens.
 * Both checks compare against one page URL built from the test server's base address.
 */
package com.garbezo.xiaoba.life.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.browser.activity.BrowserShareActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Sharing a page: to WeChat through the share SDK, and to the life circle's release page. */
@RunWith(LifeTestRunner.class)
public class ShareTest {

    static {
        // Runs once as the class loads, before any @Before method or test.
        AppDriver.server();
    }

    @Before
    public void fresh() {
        // Runs before every test, so each one starts from freshServer and then the
        // not-first-launch flag, in that order.
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void aPageIsSharedToWeChatAndToTheLifeCircle() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        // Registers the com.tencent.mm package with the Robolectric package manager, so it is
        // reported as installed before the share panel is opened.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);

        // The same URL goes in as both url and share_url, so each share below can be compared with
        // this one value.
        String page = AppDriver.server().baseUrl() + "h5/goods?id=3102";
        Bundle args = new Bundle();
        args.putString("url", page);
        args.putBoolean("show_title", true);
        args.putString("title_text", "好物分享");
        args.putString("share_title", "有机高山绿茶");
        args.putString("share_content", "高山茶园直供，清香回甘");
        args.putString("share_url", page);
        app.route("xblife://browser/index/share", args);
        assertTrue(app.top() instanceof BrowserShareActivity);

        app.tap("分享");
        app.tap("微信");
        ShareAction shared = ShareAction.lastShared();
        assertNotNull("the share reaches the share SDK", shared);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        // The media is cast to UMWeb, so a non-web media fails here with a cast error rather than
        // a URL mismatch.
        assertEquals(page, ((UMWeb) shared.getMedia()).toUrl());
        assertEquals("有机高山绿茶", shared.getMedia().getTitle());
        assertEquals("高山茶园直供，清香回甘", shared.getMedia().getDescription());

        app.tap("分享");
        app.tap("生活圈");
        assertTrue(app.top() instanceof FlutterBoostActivity);
        FlutterBoostActivity release = (FlutterBoostActivity) app.top();
        assertEquals("xblife://life_circle/release", release.getUrl());
        // The params map's text is the failure message, so a miss shows what the release page was
        // given.
        assertTrue(release.getUrlParams().toString(), release.getUrlParams().containsValue("有机高山绿茶"));
        assertTrue(release.getUrlParams().containsValue(page));
    }
}
