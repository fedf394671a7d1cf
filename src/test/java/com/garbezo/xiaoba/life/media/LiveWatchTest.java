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
        app.tap("周一帆");
        assertTrue(app.top() instanceof PLVideoViewActivity);
        assertEquals("xb-live-1002", app.top().getIntent().getStringExtra("key"));

        app.tap(com.garbezo.xiaoba.life.livestream.R.id.ll_shop);
        app.waitUntil("the room's goods", () -> goods() != null && goods().getData().size() == 2);
        assertEquals("手工红糖姜茶 12袋", ((LiveRoomShopItemMode) goods().getData().get(0)).getName());

        // The viewer taps the second goods row: the tap is reported and the shop's goods opens.
        BaseQuickAdapter<?, ?> goods = goods();
        goods.getOnItemClickListener().onItemClick(goods, shopList(), 1);
        app.follow();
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

    private static BaseQuickAdapter<?, ?> goods() {
        return shopList() == null ? null : (BaseQuickAdapter<?, ?>) shopList().getAdapter();
    }
}
