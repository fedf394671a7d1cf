package com.garbezo.xiaoba.life.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.home.activity.GoodsDetailActivity;
import com.garbezo.xiaoba.life.livestream.activity.PLVideoViewActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.livestream.dialog.LiveRoomShopDialog;
import com.garbezo.xiaoba.life.livestream.mvp.mode.LiveRoomShopItemMode;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import lifeserver.State;

/** Watching a live stream on air, found on the home, and tapping the goods the anchor presents. */
@RunWith(LifeTestRunner.class)
public class LiveWatchTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void aViewerOpensARoomOnAirFromTheHomeAndItsGoodsInTheShop() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        State state = AppDriver.server().state();

        // Pulled down, the home of a logged-in member lists the rooms on air (周一帆's; 林小满's own room is off air).
        SmartRefreshLayout home = app.top().findViewById(com.garbezo.xiaoba.life.home.R.id.smartRefreshLayout);
        ReflectionHelpers.<OnRefreshListener>getField(home, "mRefreshListener").onRefresh(home);
        app.waitUntil("the live list", () -> AppDriver.visibleTexts(app.top()).contains("周一帆"));
        // The rooms sit low in the home's top block, which scrolls by a swipe (the driver's scrolling doesn't move it).
        swipeUpTo(app, AppDriver.find(app.top().getWindow().getDecorView(), "周一帆"));
        app.tap("周一帆");
        assertTrue(app.top() instanceof PLVideoViewActivity);
        assertEquals("xb-live-1002", app.top().getIntent().getStringExtra("key"));

        // The player stand-in shows no frames: the test reports the stream's first frame, which ends the loading.
        com.pili.pldroid.player.widget.PLVideoView player =
                app.top().findViewById(com.garbezo.xiaoba.life.livestream.R.id.VideoView);
        ReflectionHelpers.<com.pili.pldroid.player.PLOnInfoListener>getField(player, "onInfoListener")
                .onInfo(com.pili.pldroid.player.PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0, null);
        app.waitUntil("the room to load", () -> AppDriver.dialog() == null);
        app.tap("商品");
        app.waitUntil("the room's goods", () -> goods() != null && goods().getData().size() == 2);
        assertEquals("手工红糖姜茶 12袋", ((LiveRoomShopItemMode) goods().getData().get(0)).getName());
        // The panel shows each goods at the room's live price (the shop sells them at 29.90 and 49.80).
        app.waitUntil("the goods rows", () -> shopList().getChildCount() == 2);
        List<String> first = AppDriver.texts(row(0));
        assertTrue(first.toString(), first.contains("手工红糖姜茶 12袋") && first.contains("25.9"));
        List<String> second = AppDriver.texts(row(1));
        assertTrue(second.toString(), second.contains("东北五常大米 5kg") && second.contains("45.8"));

        // The viewer taps the second goods row: the tap is reported and the shop's goods opens.
        app.tap(row(1));
        synchronized (state) {
            List<JsonObject> clicks = state.findAll("live_goods_clicks", c -> State.num(c, "member_id") == 1001);
            assertEquals(1, clicks.size());
            assertEquals("2", State.str(clicks.get(0), "goods_id"));
            assertEquals("xb-live-1002", State.str(clicks.get(0), "channel_id"));
        }
        assertTrue(app.top() instanceof GoodsDetailActivity);
        app.waitUntil("the goods", () -> app.texts().contains("东北五常大米 5kg"));
    }

    /** The goods list of the room's shop panel (showing under the request's loading dialog, gone by now). */
    private static RecyclerView shopList() {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof LiveRoomShopDialog && d.isShowing()) {
                return d.findViewById(com.garbezo.xiaoba.life.livestream.R.id.recycleviewShop);
            }
        }
        return null;
    }

    /**
     * Swipes the home's top block up, as a user does, until the view lies inside its window: the block is a scrolling
     * app bar, which the driver's scrolling to a view doesn't move (a step the driver lacks), so the swipe moves the
     * app bar's offset as its drag does.
     */
    public static void swipeUpTo(AppDriver app, android.view.View view) {
        android.view.View bar = view;
        while (!(bar instanceof com.google.android.material.appbar.AppBarLayout)) {
            bar = (android.view.View) bar.getParent();
        }
        com.google.android.material.appbar.AppBarLayout appBar = (com.google.android.material.appbar.AppBarLayout) bar;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int window = view.getRootView().getHeight();
        int by = Math.min(appBar.getTotalScrollRange(), Math.max(0, at[1] - window / 2));
        com.google.android.material.appbar.AppBarLayout.Behavior drag = (com.google.android.material.appbar.AppBarLayout.Behavior)
                ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        drag.setTopAndBottomOffset(drag.getTopAndBottomOffset() - by);
        app.step();
    }

    /** The goods row at this position of the panel's list. */
    private static android.view.View row(int position) {
        return shopList().getLayoutManager().findViewByPosition(position);
    }

    private static BaseQuickAdapter<?, ?> goods() {
        return shopList() == null ? null : (BaseQuickAdapter<?, ?>) shopList().getAdapter();
    }
}
