/*
 * These Robolectric tests cover the home's channel screens: daily goods, the flash sale, the
 * points mall, the merchant application and the self-run channels. Each test resets through
 * HomeMallTest.fresh, which renews the server and marks the app as not on its first launch. Tests
 * launch logged out or logged in, route to xblife links with arguments built by args, and match
 * shown texts by substring through shows. Some tests change the server's State under its lock
 * before a reload, adding goods through newGoods or removing rows so that a load fails.
 */
package com.garbezo.xiaoba.life.home;

import static com.garbezo.xiaoba.life.home.HomeBrowseTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.PopupWindow;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.home.activity.ApplyMerchantActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import lifeserver.State;

/** Daily goods, flash sale, the points mall, the merchant application and the self-run channels. */
@RunWith(LifeTestRunner.class)
public class HomeChannelTest {

    static {
        // Reaches the driver's server once when the class loads, before the first test's setup.
        AppDriver.server();
    }

    @Before
    public void fresh() {
        new HomeMallTest().fresh();
    }

    /**
     * Builds a Bundle from key-value pairs; the loop needs both members of a pair. For example,
     * args("a", "1", "b") puts only a=1, and no arguments gives an empty Bundle.
     */
    static Bundle args(String... pairs) {
        Bundle b = new Bundle();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            b.putString(pairs[i], pairs[i + 1]);
        }
        return b;
    }

    /** The daily goods tabs (the three-year one too) and their goods at the day's price. */
    @Test
    public void dailyBetterGoods() {
        // Launched without logging in.
        AppDriver app = HomeBrowseTest.launched();
        app.route("xblife://home/daily_goods", null);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("今日好货", "三年期精选", "家电优选")));
        assertTrue(texts.toString(), shows(texts, "东北五常大米 5kg"));
        app.tap("三年期精选");
        // The three-year tab lists goods of its own, so its goods appear only after the tap.
        assertTrue(app.texts().toString(), shows(app.texts(), "滚筒洗衣机 10公斤"));
    }

    /** The flash sale's time slots, each listing its own panic-buy goods. */
    @Test
    public void flashSale() {
        AppDriver app = HomeBrowseTest.launched();
        app.route("xblife://home/goods_seconds_kill", null);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), shows(texts, "手工红糖姜茶 12袋"));
        // The price's integer part and point are matched as a text of their own, as they show.
        assertTrue(texts.toString(), texts.containsAll(List.of("10:00", "20:00", "抢购中", "¥19.", "去抢购")));
        assertFalse(shows(texts, "金龙鱼 花生油 1.8L"));
        // Tapping a time slot must swap the list to that slot's goods.
        app.tap("20:00");
        texts = app.texts();
        assertTrue(texts.toString(), shows(texts, "金龙鱼 花生油 1.8L"));
        assertFalse(shows(texts, "手工红糖姜茶 12袋"));
    }

    /** The points mall lists points goods with the points they cost, by category. */
    @Test
    public void pointsMall() {
        AppDriver app = HomeMallTest.loggedIn();
        app.route("xblife://home/integral/integral_shop", null);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("家居好物", "纸品清洁")));
        assertTrue(texts.toString(), shows(texts, "积分兑换 保温杯 500ml"));
        assertTrue(!shows(texts, "东北五常大米 5kg"));
    }

    /** The form is checked before sending; a complete application is stored. */
    @Test
    public void applyToBecomeAMerchant() {
        AppDriver app = HomeMallTest.loggedIn();
        // The merchant id passed here comes back below as the stored franchise_id "7".
        app.route("xblife://home/apply_merchant", args("merchant_id", "7"));
        app.type(R.id.et_name, "王小二");
        app.type(R.id.et_phone, "13900000002");
        // Name and phone are filled, but no region is picked, so submitting must keep the screen
        // open and store nothing.
        app.tap("提交申请");
        assertTrue(app.top() instanceof ApplyMerchantActivity);
        assertTrue(HomeMallTest.rows("franchise_applies", a -> true).isEmpty());

        app.tap("所在地区");
        // The region picker is a PopupWindow, taken as the latest popup the shadowed application
        // has shown.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        app.tapText(popup.getContentView(), "确定");
        app.tap("提交申请");
        List<JsonObject> applies = HomeMallTest.rows("franchise_applies", a -> State.num(a, "memberId") == HomeMallTest.MEMBER);
        assertEquals(1, applies.size());
        assertEquals("王小二", State.str(applies.get(0), "username"));
        assertEquals("7", State.str(applies.get(0), "franchise_id"));
        // 确定 is tapped without choosing a region, so the province stored is the one the picker
        // starts at.
        assertEquals("330000", State.str(applies.get(0), "province"));
        // Passes whether the form is finishing or another screen has come on top.
        assertTrue(app.top().isFinishing() || !(app.top() instanceof ApplyMerchantActivity));
    }

    /** Each self-run channel lists its own goods by category. */
    @Test
    public void selfRunChannels() {
        AppDriver app = HomeBrowseTest.launched();
        app.route("xblife://electrical/electrical_sub_page", args("category_id", "3"));
        List<String> texts = app.texts();
        assertTrue(texts.toString(), shows(texts, "智能变频空调 1.5匹"));
        assertTrue(!shows(texts, "东北五常大米 5kg"));

        app.route("xblife://supermarket/supermarket_sub_page", args("category_id", "2"));
        texts = app.texts();
        assertTrue(texts.toString(), shows(texts, "东北五常大米 5kg"));
        assertTrue(!shows(texts, "智能变频空调 1.5匹"));

        // The business channel needs a shop id as well as a category.
        app.route("xblife://business/business_sub_page", args("shop_id", "4", "category_id", "1"));
        texts = app.texts();
        assertTrue(texts.toString(), shows(texts, "小八精选 纯棉短袖T恤"));
    }

    /** Pulling the electrical channel's goods down loads them again, with goods added meanwhile. */
    @Test
    public void pullingAChannelsGoodsDownReloadsThem() {
        AppDriver app = HomeBrowseTest.launched();
        app.route("xblife://electrical/electrical_sub_page", args("category_id", "3"));
        assertTrue(shows(app.texts(), "智能变频空调 1.5匹") && !shows(app.texts(), "智能变频空调 2匹"));
        // The goods are added after the first load, so they can only show once the list reloads.
        newGoods(4, "智能变频空调 2匹");

        com.scwang.smart.refresh.layout.SmartRefreshLayout goods =
                app.top().findViewById(com.garbezo.xiaoba.life.electrical.R.id.mSmartRefreshLayout);
        // Calls the refresh layout's private refresh listener directly, in place of a pull
        // gesture.
        org.robolectric.util.ReflectionHelpers.<com.scwang.smart.refresh.layout.listener.OnRefreshListener>getField(
                goods, "mRefreshListener").onRefresh(goods);
        app.waitUntil("the added goods", () -> shows(app.texts(), "智能变频空调 2匹"));
    }

    /** Switching the electrical search's layout after two pages keeps both pages' goods. */
    @Test
    public void theElectricalSearchKeepsEveryPageWhenItsLayoutChanges() {
        AppDriver app = HomeBrowseTest.launched();
        // Eleven copies of goods 4 are added; the waits expect ten goods on the first page and
        // twelve after the second.
        for (int i = 1; i <= 11; i++) {
            newGoods(4, "智能变频空调 型号" + i);
        }
        app.route("xblife://electrical/electrical/search", args("keyword", "变频空调"));
        app.waitUntil("the first page", () -> searchGoods(app).size() == 10);

        com.scwang.smart.refresh.layout.SmartRefreshLayout list =
                app.top().findViewById(com.garbezo.xiaoba.life.electrical.R.id.mSmartRefreshLayout);
        org.robolectric.util.ReflectionHelpers.<com.scwang.smart.refresh.layout.listener.OnLoadMoreListener>getField(
                list, "mLoadMoreListener").onLoadMore(list);
        app.waitUntil("the second page", () -> searchGoods(app).size() == 12);

        // The layout is switched only after both pages are loaded, and the adapter must still hold
        // all twelve.
        app.tap(com.garbezo.xiaoba.life.electrical.R.id.rl_change_item_style);
        assertEquals(12, searchGoods(app).size());
    }

    /** A daily goods tab whose list fails to load ends its loading on the empty note. */
    @Test
    public void dailyBetterGoodsTabThatFailsEndsItsLoading() {
        AppDriver app = HomeBrowseTest.launched();
        app.route("xblife://home/daily_goods", null);
        State state = AppDriver.server().state();
        synchronized (state) {
            // The tab list was already loaded by the route, so the tab still shows while its type
            // row is gone; tapping it then makes its goods load fail.
            state.remove("day_goods_types", t -> "家电优选".equals(State.str(t, "name")));
        }
        app.tap("家电优选");
        app.waitUntil("the empty note", () -> app.texts().contains("暂无此项数据"));
    }

    /** A copy of the goods with this id under a new name, on sale in the same channel and category. */
    private static void newGoods(int id, String name) {
        State state = AppDriver.server().state();
        synchronized (state) {
            JsonObject goods = state.byId("goods", id).deepCopy();
            goods.remove("id");
            goods.addProperty("name", name);
            state.insert("goods", goods);
        }
    }

    /** The goods the electrical search's list holds. */
    private static List<?> searchGoods(AppDriver app) {
        // Reads the adapter's data list, which holds every loaded goods, including those off
        // screen.
        androidx.recyclerview.widget.RecyclerView list =
                app.top().findViewById(com.garbezo.xiaoba.life.electrical.R.id.mRecyclerView);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }
}
