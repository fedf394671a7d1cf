package com.garbezo.xiaoba.life.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.livestream.activity.PLVideoViewActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.livestream.dialog.LiveRoomShopDialog;
import com.garbezo.xiaoba.life.livestream.mvp.mode.LiveRoomShopItemMode;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import lifeserver.State;

/** Watching a live stream and tapping the goods the anchor presents. */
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
    public void aViewerOpensTheRoomsGoodsAndTheTapIsReported() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        State state = AppDriver.server().state();

        Bundle room = new Bundle();
        room.putString("key", "xb-live-1002");
        room.putString("play_url", "rtmp://live.invalid/xblife-live/xb-live-1002");
        room.putString("user_name", "林小满");
        app.route("xblife://live_stream/streaming/watchLiveStream", room);
        assertTrue(app.top() instanceof PLVideoViewActivity);

        app.tap(com.garbezo.xiaoba.life.livestream.R.id.ll_shop);
        app.waitUntil("the room's goods", () -> goods() != null && goods().getData().size() == 2);
        assertEquals("有机高山绿茶 250g", ((LiveRoomShopItemMode) goods().getData().get(0)).getName());

        // The viewer taps the second goods row.
        BaseQuickAdapter<?, ?> goods = goods();
        goods.getOnItemClickListener().onItemClick(goods, shopList(), 1);
        app.follow();
        synchronized (state) {
            List<JsonObject> clicks = state.findAll("live_goods_clicks", c -> State.num(c, "member_id") == 1001);
            assertEquals(1, clicks.size());
            assertEquals("3102", State.str(clicks.get(0), "goods_id"));
            assertEquals("xb-live-1002", State.str(clicks.get(0), "channel_id"));
        }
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
