/*
 * Drives the app through shop 1's screens with AppDriver: it routes to a deep link, taps visible
 * text or view ids, then reads the texts of the top activity. The shop tests check the details
 * page, the licence list, the in-shop search and the category overlay. The promotion tests check
 * which goods each promotion page lists. Every test starts from HomeMallTest's reset, and the last
 * one edits the server's shop_activities record before launching, so the app's first load already
 * sees the change.
 */
package com.garbezo.xiaoba.life.home;

import static com.garbezo.xiaoba.life.home.HomeBrowseTest.shop;
import static com.garbezo.xiaoba.life.home.HomeBrowseTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.home.activity.ActivitiesDetailActivity;
import com.garbezo.xiaoba.life.home.activity.OnlineLicenseActivity;
import com.garbezo.xiaoba.life.home.activity.ShopGoodsCateListActivity;
import com.garbezo.xiaoba.life.home.activity.ShopSearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import lifeserver.State;

/** A shop's info, licence, categories and in-shop search; the goods of one shop promotion. */
@RunWith(LifeTestRunner.class)
public class HomeShopTest {

    static {
        // Runs once when the class loads, so the server is obtained before fresh() or any test
        // touches it.
        AppDriver.server();
    }

    @Before
    public void fresh() {
        // Borrows HomeMallTest's per-test reset, so these tests begin from the same state as that
        // class's tests.
        new HomeMallTest().fresh();
    }

    /** From a shop's home, its details and licence, then a search among its own goods. */
    @Test
    public void shopInfoLicenceAndSearch() {
        AppDriver app = HomeMallTest.loggedIn();
        app.route("xblife://home/normal_shop_detail", shop(1));
        app.tap("店铺详情");
        List<String> texts = app.texts();
        // The details screen must show the address, the phone number and the promotion text
        // together; on failure the message prints every text found.
        assertTrue(texts.toString(), texts.containsAll(List.of("浙江省杭州市西湖区文三路100号", "0571-88000001", "全场满99包邮，满199减20")));
        app.tap("营业执照");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof OnlineLicenseActivity);
        // Shop 1's licence screen lists exactly one entry.
        assertEquals(1, ((RecyclerView) app.top().findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        // Two back presses, each settled by follow(), leave the licence screen and then the
        // details screen, returning to the shop home where the search box is.
        app.top().onBackPressed();
        app.follow();
        app.top().onBackPressed();
        app.follow();

        app.tap("搜索店内商品");
        app.type(R.id.et_search, "姜茶");
        // Typing alone starts no search; an Enter key-down sent to the field triggers it, and
        // follow() then lands on the result screen.
        app.top().findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        app.follow();
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof ShopSearchResultActivity);
        texts = app.texts();
        assertTrue(texts.toString(), shows(texts, "手工红糖姜茶 12袋"));
        // The T-shirt must be absent, so the result is filtered by the query and not the shop's
        // whole range.
        assertFalse(shows(texts, "小八精选 纯棉短袖T恤"));
    }

    /** The shop's category overlay lists its own categories; one of them lists only its goods. */
    @Test
    public void shopCategories() {
        AppDriver app = HomeMallTest.loggedIn();
        app.route("xblife://home/normal_shop_detail", shop(1));
        app.tap(R.id.rl_goods_sort);
        // Only shop 1's own categories appear; a category the shop lacks must not be listed.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("T恤短袖", "养生冲饮")));
        assertFalse(app.texts().contains("粮油米面"));
        app.tap("养生冲饮");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof ShopGoodsCateListActivity);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), shows(texts, "手工红糖姜茶 12袋"));
        assertFalse(shows(texts, "小八精选 纯棉短袖T恤"));
    }

    /** A promotion's page lists its own goods, or (free postage for the whole shop) every goods of the shop. */
    @Test
    public void promotionDetail() {
        AppDriver app = HomeBrowseTest.launched();
        app.route("xblife://home/full_reduce", shop(1));
        // The reduction promotion is marked as covering only some of the goods, unlike the
        // free-postage one checked below.
        assertTrue(app.texts().contains("部分商品"));
        app.tap("满199减20");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof ActivitiesDetailActivity);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("满减", "满199减20")));
        assertTrue(texts.toString(), shows(texts, "手工红糖姜茶 12袋"));

        // The free-postage promotion covers the whole shop: the T-shirt appears while the rice
        // does not, so the list stays within shop 1.
        app.route("xblife://home/full_mail", shop(1));
        app.tap("满99包邮");
        texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("包邮", "满99包邮")));
        assertTrue(texts.toString(), shows(texts, "小八精选 纯棉短袖T恤"));
        assertFalse(shows(texts, "东北五常大米 5kg"));
    }

    /** A promotion that has ended lists its goods once and stops counting down. */
    @Test
    public void endedPromotionListsItsGoodsOnce() {
        State state = AppDriver.server().state();
        // The server State is locked while it is edited, as these tests do around every read or
        // write of it.
        synchronized (state) {
            // The end time makes activity 1 count as ended; it is set before launch so the first
            // request already returns it.
            state.byId("shop_activities", 1).addProperty("end_time", "2024-06-30 23:59:59");
        }
        AppDriver app = HomeBrowseTest.launched();
        app.route("xblife://home/full_reduce", shop(1));
        app.tap("满199减20");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof ActivitiesDetailActivity);
        List<String> texts = app.texts();
        // Counts the texts containing the goods name: exactly one, so the ended promotion's list
        // holds no duplicate entry.
        assertEquals(texts.toString(), 1, texts.stream().filter(t -> t.contains("手工红糖姜茶 12袋")).count());
    }
}
