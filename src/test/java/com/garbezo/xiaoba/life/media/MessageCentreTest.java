package com.garbezo.xiaoba.life.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.message.activity.LogisticsMessageActivity;
import com.garbezo.xiaoba.life.message.activity.SystemMessageActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import lifeserver.State;

/** The message centre: system notices, and logistics messages that count as read once listed. */
@RunWith(LifeTestRunner.class)
public class MessageCentreTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void noticesAndLogisticsMessagesAreReadFromTheCentre() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        State state = AppDriver.server().state();

        app.route("xblife://message/message_center", null);
        app.waitUntil("unread logistics count", () -> app.texts().contains("2"));

        app.tap("系统消息");
        assertTrue(app.top() instanceof SystemMessageActivity);
        app.waitUntil("notices", () -> app.texts().contains("系统升级公告"));
        assertTrue(app.texts().contains("五一活动开启"));
        assertFalse(app.texts().contains("已下线的公告"));

        app.route("xblife://message/message_center", null);
        app.tap("物流消息");
        assertTrue(app.top() instanceof LogisticsMessageActivity);
        app.waitUntil("logistics", () -> app.texts().containsAll(List.of("有机高山绿茶 250g", "不锈钢保温杯 500ml")));
        synchronized (state) {
            List<com.google.gson.JsonObject> unread = state.findAll("logistics_messages",
                    m -> State.num(m, "member_id") == 1001 && State.num(m, "is_read") == 0);
            assertEquals(0, unread.size());
        }

        app.route("xblife://message/message_center", null);
        app.waitUntil("count cleared", () -> !app.texts().contains("2"));
    }
}
