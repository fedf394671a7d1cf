/*
 * Tests the anchor's streaming screen against the test server. Both tests log in and open the
 * streaming screen by route with a publish URL. The first checks that going live without a cover
 * is refused, then opens the goods panel and presents the second goods, checking the server's
 * live_goods rows and the adapter. The second picks a cover through the album and crop screens,
 * handing each result back by hand. It then polls the server state until the upload and the room's
 * cover are stored. shopList and goods find the panel among the shown dialogs and give null until
 * it is showing.
 */
package com.garbezo.xiaoba.life.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.earning.EarningSteps;
import com.garbezo.xiaoba.life.livestream.R;
import com.garbezo.xiaoba.life.livestream.activity.AVStreamingActivity;
import com.garbezo.xiaoba.life.livestream.dialog.LiveRoomShopDialog;
import com.garbezo.xiaoba.life.livestream.mvp.mode.LiveRoomShopItemMode;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import lifeserver.State;

/** The anchor's side of a live stream: a cover before going live, and the goods he presents. */
@RunWith(LifeTestRunner.class)
public class LiveBroadcastTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void theAnchorNeedsACoverAndPresentsOneGoodsAtATime() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        Bundle publish = new Bundle();
        publish.putString("publish_url", "rtmp://publish.live.invalid/xblife-live/xb-live-1001");
        app.route("xblife://live_stream/streaming/av", publish);
        assertTrue(app.top() instanceof AVStreamingActivity);

        app.tap("开始直播");
        // Nothing has been uploaded in this test, so the start tap is refused with the cover
        // toast.
        assertEquals("好的封面是吸引用户点击的关键哦，请先上传封面", EarningSteps.toast());

        app.tap("商品");
        // goods() is null until the panel shows, hence the null check inside the wait; the room
        // has two goods.
        app.waitUntil("the room's goods", () -> goods() != null && goods().getData().size() == 2);
        assertEquals("小八精选 纯棉短袖T恤", ((LiveRoomShopItemMode) goods().getData().get(0)).getName());

        // The anchor presents the second goods: the first one stops being presented.
        app.waitUntil("the goods rows", () -> shopList().getChildCount() == 2);
        // The tap is scoped to the second row's view, so it reaches that row's button.
        app.tapText(shopList().getLayoutManager().findViewByPosition(1), "讲解");
        State state = AppDriver.server().state();
        // Goods 3 is checked as presented and goods 1 as no longer presented, so presenting one
        // clears the other.
        synchronized (state) {
            assertEquals(1, State.num(state.find("live_goods", "id", 3), "is_introduce"));
            assertEquals(0, State.num(state.find("live_goods", "id", 1), "is_introduce"));
        }
        // The same switch shows in the adapter's items: row 1 set, row 0 cleared.
        assertEquals(1, ((LiveRoomShopItemMode) goods().getData().get(1)).getIs_introduce());
        assertEquals(0, ((LiveRoomShopItemMode) goods().getData().get(0)).getIs_introduce());
    }

    @Test
    public void theAnchorUploadsACoverAndGoesLive() throws IOException {
        // This class's fresh doesn't fill the album, so this test does it first.
        ImagePickTest.fillDeviceAlbum();
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        Bundle publish = new Bundle();
        publish.putString("publish_url", "rtmp://publish.live.invalid/xblife-live/xb-live-1001");
        // route returns the screen it opened, which is kept so the picker's result can be
        // delivered to it later.
        Activity streaming = app.route("xblife://live_stream/streaming/av", publish);

        app.tap("上传封面");
        app.tap("从相册选择");
        Activity grid = app.top();
        RecyclerView album = grid.findViewById(com.garbezo.xiaoba.life.imagepicker.R.id.recycler);
        app.waitUntil("the album", () -> album.getChildCount() == 3);
        // Position 0 is the newest picture; the crop screen that follows is then read as top().
        app.tap(album.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.garbezo.xiaoba.life.imagepicker.R.id.iv_thumb));
        Activity crop = app.top();
        app.tap("完成");
        // Each picker screen answers the one that opened it, as the system hands results back.
        shadowOf(grid).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // follow() lets the grid act on the crop result before its own result is read.
        app.follow();
        // The grid has a result only after it handles the crop's, so this delivery must come
        // second.
        shadowOf(streaming).receiveResult(grid.getIntent(), shadowOf(grid).getResultCode(),
                shadowOf(grid).getResultIntent());

        // The cover goes up to the life-circle space through the Qiniu library; going live gives it to the room.
        State state = AppDriver.server().state();
        // The upload runs off the test thread, so the wait polls the state until a row appears in
        // the bucket.
        app.waitUntil("the cover uploaded", () -> {
            synchronized (state) {
                return state.find("uploaded_files", "bucket", "life-circle") != null;
            }
        });
        // The library hands the upload's answer to the screen on the main thread: let it arrive before going live.
        app.follow();
        // Tapped only after the upload's answer is handled, so the screen has the cover to send.
        app.tap("开始直播");
        String key;
        synchronized (state) {
            key = State.str(state.find("uploaded_files", "bucket", "life-circle"), "key");
        }
        // Cover keys go under the live/ prefix; the message shows the key on failure.
        assertTrue(key, key.startsWith("live/"));
        // The room is updated asynchronously, so member 1001's room is polled until its cover
        // equals the uploaded key.
        app.waitUntil("the room's cover", () -> {
            synchronized (state) {
                return key.equals(State.str(state.find("live_rooms", "member_id", 1001), "cover"));
            }
        });
    }

    private static RecyclerView shopList() {
        // Searches every dialog shown so far for a shop panel that is still showing; null when
        // none is, which goods() passes on.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof LiveRoomShopDialog && d.isShowing()) {
                return d.findViewById(R.id.recycleviewShop);
            }
        }
        return null;
    }

    private static BaseQuickAdapter<?, ?> goods() {
        // Null when the panel is not showing, so waits can call it before the panel opens.
        return shopList() == null ? null : (BaseQuickAdapter<?, ?>) shopList().getAdapter();
    }
}
