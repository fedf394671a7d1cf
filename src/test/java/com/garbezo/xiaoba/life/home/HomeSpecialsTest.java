/*
 * Opens the app's special home screens by deep link and checks what each lists: the three-year
 * daily goods and the three-year self-run channel (paging, price sort, category tabs), the points
 * mall's search, rules and order counts, and the web index pages of three channels. The paging
 * test first seeds eleven goods into the server State under its lock. It then pulls a second page
 * by calling the refresh layout's load-more listener directly, taps the sort, and waits for the
 * list to fall back to one page. threeYearGoods reads the beans held by the list's adapter, and
 * pageData reads the HTML last handed to the rules WebView.
 */
package com.garbezo.xiaoba.life.home;

import static com.garbezo.xiaoba.life.home.HomeBrowseTest.shows;
import static com.garbezo.xiaoba.life.home.HomeChannelTest.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.home.activity.GoodsDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import lifeserver.State;

/** The three-year variants, the points mall's search, rules and orders, and the channels' web index pages. */
@RunWith(LifeTestRunner.class)
public class HomeSpecialsTest {

    static {
        // Runs once when the class loads, so the server is obtained before the first reset or
        // test.
        AppDriver.server();
    }

    @Before
    public void fresh() {
        // Uses HomeMallTest's reset, so these tests share its starting state.
        new HomeMallTest().fresh();
    }

    /** The three-year daily goods and the three-year self-run channel lead to the goods. */
    @Test
    public void threeYearVariants() {
        AppDriver app = HomeBrowseTest.launched();
        // The daily goods route takes no arguments.
        app.route("xblife://home/threeyear/daily_goods", null);
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("今日好货", "家电优选")));
        app.tap("去看看");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof GoodsDetailActivity);
        assertTrue(app.texts().contains("东北五常大米 5kg"));

        // Opens the channel for shop 4, category 1; the list must hold the T-shirt but not the
        // rice.
        app.route("xblife://business/business_three_year_sub_page", args("shop_id", "4", "category_id", "1"));
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("小八精选 纯棉短袖T恤"));
        assertFalse(shows(texts, "东北五常大米 5kg"));
        app.tap("小八精选 纯棉短袖T恤");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof GoodsDetailActivity);
    }

    /** A price sort on the three-year channel after a further page lists its first sorted page, dearest first. */
    @Test
    public void aThreeYearChannelSortedAfterAFurtherPageStartsFromItsFirstPage() {
        AppDriver app = HomeBrowseTest.launched();
        State state = AppDriver.server().state();
        synchronized (state) {
            // Eleven copies of goods 1 are inserted, named 款1 to 款11 and priced 61 to 71, so copy
            // 11, at 71, is the dearest of them.
            for (int i = 1; i <= 11; i++) {
                JsonObject goods = state.byId("goods", 1).deepCopy();
                // The copied id is dropped, so each inserted copy does not carry record 1's id.
                goods.remove("id");
                goods.addProperty("name", "小八精选 纯棉T恤 款" + i);
                goods.addProperty("price", String.valueOf(60 + i));
                state.insert("goods", goods);
            }
        }
        app.route("xblife://business/business_three_year_sub_page", args("shop_id", "4", "category_id", "1"));
        // The first page holds ten goods; waitUntil polls because the list fills in from the
        // server's answer.
        app.waitUntil("the first page", () -> threeYearGoods(app).size() == 10);
        com.scwang.smart.refresh.layout.SmartRefreshLayout list =
                app.top().findViewById(com.garbezo.xiaoba.life.business.R.id.mSmartRefreshLayout);
        // The layout's private load-more listener is read by reflection and called directly
        // instead of scrolling the list to its end.
        org.robolectric.util.ReflectionHelpers.<com.scwang.smart.refresh.layout.listener.OnLoadMoreListener>getField(
                list, "mLoadMoreListener").onLoadMore(list);
        // Twelve after the second page: the ten of page one plus two more.
        app.waitUntil("the second page", () -> threeYearGoods(app).size() == 12);

        // Tapping this header re-sorts the channel, which must restart at page one: the list drops
        // from twelve back to ten rather than keeping what was loaded.
        app.tap(com.garbezo.xiaoba.life.business.R.id.ll_sales_number);
        app.waitUntil("the first sorted page", () -> threeYearGoods(app).size() == 10);
        // Dearest first puts copy 11 (price 71) at the head of the list.
        assertEquals("小八精选 纯棉T恤 款11", threeYearGoods(app).get(0).getName());
    }

    /** The three-year channel opened by a link that names no category shows its category tabs. */
    @Test
    public void aThreeYearChannelOpenedWithoutACategoryShowsItsTabs() {
        AppDriver app = HomeBrowseTest.launched();
        // No category_id is passed, and the tab strip must still list 服饰鞋包.
        app.route("xblife://business/business_three_year_sub_page", args("shop_id", "4"));
        List<String> tabs = AppDriver.texts(app.top().findViewById(com.garbezo.xiaoba.life.business.R.id.title_RecyclerView));
        assertTrue(tabs.toString(), tabs.contains("服饰鞋包"));
    }

    /** The goods the three-year channel's list holds. */
    private static List<com.garbezo.xiaoba.life.business.bean.RecommendGoodsListBean.ListBean> threeYearGoods(AppDriver app) {
        androidx.recyclerview.widget.RecyclerView list =
                app.top().findViewById(com.garbezo.xiaoba.life.business.R.id.mRecyclerView);
        // The cast to BaseQuickAdapter lets getData() return the typed beans the list shows.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<com.garbezo.xiaoba.life.business.bean.RecommendGoodsListBean.ListBean, ?>)
                list.getAdapter()).getData();
    }

    /** The points mall's search finds points goods only; its rules come from the server's settings. */
    @Test
    public void pointsMallSearchAndRules() {
        AppDriver app = HomeMallTest.loggedIn();
        app.route("xblife://home/integral/integral_shop", null);
        app.tap("搜索积分商品");
        // After typing, the test taps tv_cancel and expects the filtered results on the same
        // screen: the cup matches and the tissues do not.
        app.type(R.id.et_search, "保温杯");
        app.tap(R.id.tv_cancel);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), shows(texts, "积分兑换 保温杯 500ml"));
        assertFalse(shows(texts, "积分兑换 抽纸 24包"));
        // Two back presses, each settled by follow(), return to the points mall home, where the
        // rules entries are.
        app.top().onBackPressed();
        app.follow();
        app.top().onBackPressed();
        app.follow();

        app.tap("兑换规则");
        // The rules text is read from the HTML loaded into the WebView, which comes from the
        // server's settings.
        assertTrue(pageData(app).contains("兑换成功后积分即时扣除"));
        app.tap("招商指南");
        assertTrue(pageData(app).contains("品牌商家可提交资料申请入驻积分商城"));
    }

    /** The older points mall stays open once its app bar is laid out, and shows its exchange count. */
    @Test
    public void oldPointsMallOpens() {
        AppDriver app = HomeMallTest.loggedIn();
        app.route("xblife://home/integral/integral_shop_old", null);
        // The class is compared by simple name because it is not imported here.
        assertEquals("IntegralMallActivity", app.top().getClass().getSimpleName());
        // shows matches a fragment, so the count that precedes this text can be any number.
        assertTrue(app.texts().toString(), shows(app.texts(), "人已兑换了商品"));
    }

    /** My points orders count the member's unpaid points order and open the order list. */
    @Test
    public void pointsOrders() {
        AppDriver app = HomeMallTest.loggedIn();
        State state = AppDriver.server().state();
        synchronized (state) {
            // Builds one unpaid order for the test member (type onorder, status 1) with a single
            // item: goods 7, sku 701, count 1.
            JsonObject item = new JsonObject();
            item.addProperty("goodsId", 7);
            item.addProperty("skuId", 701);
            item.addProperty("count", 1);
            JsonArray items = new JsonArray();
            items.add(item);
            JsonObject order = new JsonObject();
            order.addProperty("memberId", HomeMallTest.MEMBER);
            order.addProperty("type", "onorder");
            order.addProperty("status", 1);
            order.add("items", items);
            state.insert("orders", order);
        }
        app.route("xblife://home/integral/integral_shop", null);
        app.tap("我的积分");
        // The unpaid counter shows exactly the one order just inserted.
        assertEquals("1", ((TextView) app.top().findViewById(R.id.tv_pintuan_payment_number)).getText().toString());
        // The other counter, with its zeros removed, must be empty: "0" and "" both pass, while
        // any non-zero count fails.
        assertEquals("", ((TextView) app.top().findViewById(R.id.tv_have_hand_number)).getText().toString().replace("0", ""));
        app.tap("待付款");
        // The unpaid entry opens the order list screen.
        assertEquals("MallOrderListActivity", app.top().getClass().getSimpleName());
    }

    /** Each channel's index is the stand-in server's web page. */
    @Test
    public void channelIndexPages() {
        AppDriver app = HomeMallTest.loggedIn();
        String base = AppDriver.server().baseUrl();
        // Each pair gives a channel route and a fragment its loaded URL must contain; for example,
        // business must load a URL on the server base that contains electric/shop?shopid=6.
        String[][] pages = {{"business", "electric/shop?shopid=6"}, {"electrical", "electric/shop?shopid=2"},
                {"supermarket", "supermarket?shopid=1"}};
        for (String[] page : pages) {
            app.route("xblife://" + page[0] + "/index", null);
            String loaded = AppDriver.loadedUrl(app.top().getWindow().getDecorView());
            // A null URL means the channel loaded no web page; the channel name is the assertion
            // message.
            assertNotNull(page[0], loaded);
            assertTrue(loaded, loaded.startsWith(base) && loaded.contains(page[1]));
        }
    }

    /** The text the rules page shows. */
    private static String pageData(AppDriver app) {
        // Reads the data of the last loadDataWithBaseURL call, so the rules page must have been
        // loaded that way rather than with loadUrl.
        return shadowOf((WebView) app.top().findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data;
    }
}
