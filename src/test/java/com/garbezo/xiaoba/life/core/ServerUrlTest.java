/*
 * Checks that ServerUrl builds its API, H5 and attachment addresses from the life.server.url
 * system property when it is set, appending the path after a trailing slash, and keeps full
 * addresses unchanged. Once the property is cleared, it falls back to the RELEASE_* bases. The
 * test relies on ServerUrl seeing the property change between calls, and it puts the earlier value
 * back at the end.
 */
package com.garbezo.xiaoba.life.core;

import static org.junit.Assert.assertEquals;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.config.ServerUrl;

import org.junit.Test;
import org.junit.runner.RunWith;

/** config.ServerUrl: the life.server.url setting points the API, H5 and attachment bases at this machine. */
@RunWith(LifeTestRunner.class)
public class ServerUrlTest {

    static {
        AppDriver.server();
    }

    @Test
    public void theSettingReplacesEveryBaseAndUnsetLeavesTheNamedHosts() {
        // Kept so the finally block can restore the value the run had set.
        String setting = System.getProperty("life.server.url");
        try {
            System.setProperty("life.server.url", "http://127.0.0.1:8099");
            assertEquals("http://127.0.0.1:8099/", ServerUrl.getBaseUrl());
            assertEquals("http://127.0.0.1:8099/member/index/oauth/token", ServerUrl.api("member/index/oauth/token"));
            assertEquals("http://127.0.0.1:8099/agreement/register", ServerUrl.html5("agreement/register"));
            assertEquals("http://127.0.0.1:8099/upload/head.png", ServerUrl.attachment("upload/head.png"));
            // Full addresses are kept as they are.
            assertEquals("https://img.example/a.png", ServerUrl.attachment("https://img.example/a.png"));

            System.clearProperty("life.server.url");
            // With the property cleared, each base is the matching RELEASE_* constant and the path
            // is joined to it with nothing added, for example RELEASE_HTML5 +
            // "agreement/register".
            assertEquals(ServerUrl.RELEASE_API, ServerUrl.getBaseUrl());
            assertEquals(ServerUrl.RELEASE_HTML5 + "agreement/register", ServerUrl.html5("agreement/register"));
            assertEquals(ServerUrl.RELEASE_ATTACHMENT + "upload/head.png", ServerUrl.attachment("upload/head.png"));
        } finally {
            // Restores the run's setting so later tests in the same JVM still point at the same
            // server.
            System.setProperty("life.server.url", setting);
        }
    }
}
