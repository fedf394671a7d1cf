/*
 * Tests the rebate mall's search and a goods' detail: a typed word, a code pasted to the
 * clipboard, favouriting a detail and the share page's link. openDetail logs in, opens the Taobao
 * goods 650011112222 and waits for its shop name. favourites counts member 1001's tm_collections
 * rows for one goods under the state's lock. copy puts text on the app's clipboard before the
 * search screen opens and reads it.
 */
package com.garbezo.xiaoba.life.thirdmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.activity.ThreeGoodsDetailsActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallMySelectActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallSearchActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallSearchResultActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallShareActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import lifeserver.State;

/**
 * Searching the rebate malls' goods and a pasted Taobao code, a goods' detail with its favourite and sharing it with its
 * rebate link.
 */
@RunWith(LifeTestRunner.class)
public class ThreeMallSearchTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    /**
     * Counts member 1001's favourite rows for one goods: 1 after a favourite, 0 after it is
     * undone.
     */
    private static int favourites(String goodsId) {
        State state = AppDriver.server().state();
        synchronized (state) {
            return state.findAll("tm_collections", c -> State.num(c, "member_id") == 1001
                    && goodsId.equals(State.str(c, "goods_id"))).size();
        }
    }

    @Test
    public void searchingAWordListsTheMatchingGoods() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        app.route("xblife://threemall/three/mall/home", null);
        ThreeMallAreaTest.closeRedPacket(app);
        app.waitUntil("mall", () -> app.texts().contains("三只松鼠坚果大礼包"));
        app.tap(R.id.search_box_layout);
        assertTrue(app.top() instanceof ThreeMallSearchActivity);
        // Waiting for a hot word makes sure the search screen has loaded before the test types.
        app.waitUntil("hot words", () -> app.texts().contains("充电宝"));

        app.type(R.id.et_search, "坚果");
        app.tap(R.id.tv_search);
        app.waitUntil("results", () -> app.top() instanceof ThreeMallSearchResultActivity
                && app.texts().contains("三只松鼠坚果大礼包"));
        // The word 坚果 matches the nuts gift pack but not the power bank.
        assertFalse(app.texts().contains("小米充电宝 20000mAh"));
    }

    private static AppDriver openDetail() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("goods_id", "650011112222");
        extras.putString("short_name", "TaoBao");
        app.route("xblife://threemall/three/mall/goods/detail", extras);
        assertTrue(app.top() instanceof ThreeGoodsDetailsActivity);
        // The test waits for the shop name because the detail's data comes from the server after
        // the screen opens.
        app.waitUntil("detail", () -> app.texts().contains("三只松鼠旗舰店"));
        return app;
    }

    /**
     * Sets the primary clip of the application's ClipboardManager to a plain-text clip with an
     * empty label.
     */
    private static void copy(String text) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", text));
    }

    @Test
    public void aPastedTaobaoCodeShowsItsGoods() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        // A code the mall handed out for a goods, copied from a chat, is read when the search screen opens.
        copy("￥650011112222￥ 三只松鼠坚果大礼包");
        app.route("xblife://threemall/three/mall/search", null);
        // The code's goods shows in a dialog, and tv_look_detail opens its detail with the id
        // found between the two ￥ signs.
        app.waitUntil("the goods of the code", () -> AppDriver.dialog() != null
                && app.texts().contains("三只松鼠坚果大礼包"));
        app.tap(R.id.tv_look_detail);
        assertTrue(app.top() instanceof ThreeGoodsDetailsActivity);
        assertEquals("650011112222", app.top().getIntent().getStringExtra("goods_id"));

        // A code of no goods offers to search its text instead.
        copy("￥000000000000￥ 不存在的商品");
        app.route("xblife://threemall/three/mall/search", null);
        // For a code that matches no goods, the dialog shows the whole copied text to be searched
        // instead.
        app.waitUntil("no goods", () -> AppDriver.dialog() != null && app.texts().contains("￥000000000000￥ 不存在的商品"));
        assertFalse(app.texts().contains("三只松鼠坚果大礼包"));
    }

    @Test
    public void goodsDetailIsFavouritedAndUnfavourited() {
        AppDriver app = openDetail();

        // One tap favourites the goods and a second tap undoes it; each step is checked both on
        // screen and on the server.
        app.tap(R.id.tv_bottom_select);
        app.waitUntil("favourited", () -> app.texts().contains("已收藏"));
        assertEquals(1, favourites("650011112222"));

        app.tap(R.id.tv_bottom_select);
        app.waitUntil("unfavourited", () -> !app.texts().contains("已收藏"));
        assertEquals(0, favourites("650011112222"));
    }

    @Test
    public void noFavouritesShowTheFirstPageOfGuessYouLike() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        app.route("xblife://threemall/three/mall/my_select", null);
        assertTrue(app.top() instanceof ThreeMallMySelectActivity);
        // With no favourites, the empty message shows and guess-you-like goods follow it.
        app.waitUntil("no favourites", () -> app.texts().contains("你还没有收藏任何商品喔～"));
        // The five goods of the mall fit on the first page of "guess you like".
        app.waitUntil("guess you like", () -> app.texts().contains("三只松鼠坚果大礼包"));
    }

    @Test
    public void sharingCarriesTheMembersRebateLink() {
        AppDriver app = openDetail();
        app.tap(R.id.share_layout_top);
        app.waitUntil("share page", () -> app.top() instanceof ThreeMallShareActivity);
        // The texts are joined so the code can be found inside a longer text, whereas contains on
        // the list would only match a whole entry.
        app.waitUntil("link", () -> String.join("\n", app.texts()).contains("￥650011112222￥"));
        assertTrue(String.join("\n", app.texts()).contains("三只松鼠坚果大礼包"));
    }
}
