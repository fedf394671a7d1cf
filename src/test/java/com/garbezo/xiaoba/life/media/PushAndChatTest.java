package com.garbezo.xiaoba.life.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.flutter.vendor.MiPushReceiver;
import com.garbezo.xiaoba.life.mine.activity.MallOrderDetailActivity;
import com.garbezo.xiaoba.life.toolkit.ActivityStack;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import lifeserver.State;

/**
 * Pushes and chats: a tapped push opens the page its payload names; contacting an order's shop opens the chat with
 * the shop's group. The chat pages are Flutter pages: what the app hands the engine is checked.
 */
@RunWith(LifeTestRunner.class)
public class PushAndChatTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void aTappedPushOpensThePageItsPayloadNames() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");

        // The push service tells the app's Xiaomi receiver that the user tapped the notification.
        MiPushMessage message = new MiPushMessage();
        message.setContent("{\"route\":\"xblife://message/conversation\",\"params\":{\"target_id\":\"m_1002\",\"title\":\"周一帆\"}}");
        message.setNotified(true);
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.putExtra(PushMessageReceiver.KEY_MESSAGE, message);
        List<Activity> before = new ArrayList<>(ActivityStack.getInstance().getStack());
        new MiPushReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        app.follow();

        // The launch screen finishes as it hands the payload on. Its start-up timer, which a device never runs for a
        // screen finished while it is created, runs here and opens the main screen too: the page is looked up among
        // the open screens.
        FlutterBoostActivity page = null;
        for (Activity open : ActivityStack.getInstance().getStack()) {
            if (open instanceof FlutterBoostActivity && !before.contains(open)) {
                page = (FlutterBoostActivity) open;
            }
        }
        assertNotNull("the push opens a page", page);
        assertEquals("xblife://message/conversation", page.getUrl());
        assertEquals("m_1002", page.getUrlParams().get("target_id"));
        assertEquals("周一帆", page.getUrlParams().get("title"));
    }

    @Test
    public void contactingTheShopOfAnOrderOpensTheShopsChatGroup() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        Bundle bundle = new Bundle();
        bundle.putString("orderId", "XB202405010102");
        bundle.putString("orderType", "onorder");
        app.route("xblife://mine/mall/order_detail", bundle);
        assertTrue(app.top() instanceof MallOrderDetailActivity);
        app.waitUntil("the detail", () -> app.texts().contains("XB202405010102"));

        app.tap("联系商家");
        app.waitUntil("the chat", () -> app.top() instanceof FlutterBoostActivity);
        FlutterBoostActivity chat = (FlutterBoostActivity) app.top();
        assertEquals("xblife://message/conversation", chat.getUrl());
        State state = AppDriver.server().state();
        synchronized (state) {
            List<JsonObject> groups = state.findAll("im_groups", g -> State.num(g, "member_id") == 1001);
            assertEquals(1, groups.size());
            assertEquals("online_after", State.str(groups.get(0), "type"));
            assertEquals(chat.getUrlParams().get("store_id"), State.str(groups.get(0), "store_id"));
            assertTrue(String.valueOf(chat.getUrlParams().get("group")).contains(State.str(groups.get(0), "group_id")));
        }
    }
}
