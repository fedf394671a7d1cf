/*
 * Tests the message centre against the test server for a logged-in member. The first test sees the
 * unread logistics count, opens the notice list and then the logistics list. It checks through the
 * server state that listing the logistics messages marks them read. The second grows the notices
 * to 21 and makes the notice route fail for one load-more. It then restores the media routes, so
 * the failed page arrives with the next load-more. loadMore and notices reach the refresh layout's
 * listener and the list adapter's data directly.
 */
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
        // The centre shows the unread logistics count, 2 at the start; the wait matches a text
        // that is exactly 2.
        app.waitUntil("unread logistics count", () -> app.texts().contains("2"));

        app.tap("系统消息");
        assertTrue(app.top() instanceof SystemMessageActivity);
        app.waitUntil("notices", () -> app.texts().contains("系统升级公告"));
        assertTrue(app.texts().contains("五一活动开启"));
        // A notice taken offline is not listed.
        assertFalse(app.texts().contains("已下线的公告"));

        // Routed again rather than going back, which puts the centre on top for the next tap.
        app.route("xblife://message/message_center", null);
        app.tap("物流消息");
        assertTrue(app.top() instanceof LogisticsMessageActivity);
        app.waitUntil("logistics", () -> app.texts().containsAll(List.of("有机高山绿茶 250g", "不锈钢保温杯 500ml")));
        // Listing the logistics messages marks them read on the server, so none of member 1001's
        // remain unread.
        synchronized (state) {
            List<com.google.gson.JsonObject> unread = state.findAll("logistics_messages",
                    m -> State.num(m, "member_id") == 1001 && State.num(m, "is_read") == 0);
            assertEquals(0, unread.size());
        }

        app.route("xblife://message/message_center", null);
        // Back in the centre the count is reloaded, and with nothing unread the 2 is gone.
        app.waitUntil("count cleared", () -> !app.texts().contains("2"));
    }

    /** A page of notices that failed to load comes with the next load-more (21 notices, 20 a page). */
    @Test
    public void aNoticePageThatFailedComesWithTheNextLoadMore() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        lifeserver.LifeServer server = AppDriver.server();
        // Inserted under the state's lock; these 19 bring the notices to 21, one more than a first
        // page of 20.
        synchronized (server.state()) {
            for (int i = 1; i <= 19; i++) {
                com.google.gson.JsonObject notice = new com.google.gson.JsonObject();
                notice.addProperty("title", "往期公告" + i);
                notice.addProperty("content", "往期公告的内容");
                // %02d pads the day, so i = 5 gives 05.
                notice.addProperty("created_at", String.format("2024-01-%02d 10:00:00", i));
                notice.addProperty("status", 1);
                server.state().insert("system_messages", notice);
            }
        }
        app.route("xblife://message/message_center/system", null);
        app.waitUntil("the first page", () -> notices(app).size() == 20);

        com.scwang.smart.refresh.layout.SmartRefreshLayout list =
                app.top().findViewById(com.garbezo.xiaoba.life.message.R.id.mSmartRefreshLayout);
        // The notice list request now fails with 500, so the next load-more gets an error instead
        // of page two.
        server.route("POST", "cms/member/system/message/get/list", req -> lifeserver.Reply.fail(500, "公告加载失败"));
        try {
            // Calls the listener directly, as the layout would when the list is pulled up.
            loadMore(list);
            app.waitUntil("the failed page", () -> "公告加载失败".equals(com.garbezo.xiaoba.life.earning.EarningSteps.toast()));
        } finally {
            // In finally, so the normal notice route comes back even if the wait fails.
            new lifeserver.routes.MediaRoutes().register(server);
        }
        // The list grows from 20 to 21, so the failed load didn't skip past the second page.
        loadMore(list);
        app.waitUntil("the second page", () -> notices(app).size() == 21);
    }

    private static void loadMore(com.scwang.smart.refresh.layout.SmartRefreshLayout list) {
        // The listener field is read by reflection and called with the layout itself.
        org.robolectric.util.ReflectionHelpers.<com.scwang.smart.refresh.layout.listener.OnLoadMoreListener>getField(
                list, "mLoadMoreListener").onLoadMore(list);
    }

    private static List<?> notices(AppDriver app) {
        androidx.recyclerview.widget.RecyclerView list =
                app.top().findViewById(com.garbezo.xiaoba.life.message.R.id.mRecyclerView);
        // The adapter's data counts the notices loaded, not the views on screen.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }
}
