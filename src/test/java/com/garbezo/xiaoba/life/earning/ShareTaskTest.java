/*
 * These Robolectric tests check the share and free-get tasks by driving the app through AppDriver
 * against a server whose State they seed and read. Each test starts with EarningSteps.fresh and a
 * logged-in launch, and closes the app afterwards. Screens are opened by tapping or by routing
 * xblife links, and each test waits for texts to show before it asserts anything. Every read or
 * write of the server's State holds its lock, including the reads inside the polling lambdas.
 */
package com.garbezo.xiaoba.life.earning;

import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The goods of the share and free-get tasks, and a finished share reported for the task's points. */
@RunWith(LifeTestRunner.class)
public class ShareTaskTest {

    static {
        // Reaches the driver's server once when the class loads, before the first test's setup
        // runs.
        AppDriver.server();
    }

    private AppDriver app;

    @Before
    public void fresh() {
        // The reset runs before the launch, so the launched app starts on the state it leaves.
        EarningSteps.fresh();
        app = EarningSteps.launchLoggedIn();
    }

    @After
    public void leave() {
        EarningSteps.close(app);
    }

    /** The earning tab's 去分享 opens the goods of the share task. */
    @Test
    public void showsTheGoodsOfTheShareTask() {
        app.tap("赚钱");
        // The task list fills in after the tab opens, so the test waits for the text before
        // tapping it.
        app.waitUntil("the share task", () -> EarningSteps.screenTexts(app).contains("去分享"));
        EarningSteps.tapOnScreen(app, "去分享");
        // On failure, the message describes which screen is on top instead.
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof com.garbezo.xiaoba.life.earning.activity.EarningShareActivity);

        app.waitUntil("the task goods", () -> EarningSteps.screenTexts(app).contains("东北五常大米 5kg"));
        assertTrue(EarningSteps.screenTexts(app).containsAll(java.util.Arrays.asList("手工红糖姜茶 12袋", "积分兑换 保温杯 500ml")));
        assertTrue(EarningSteps.screenTexts(app).contains("1520人已付款"));
    }

    /** The points module's screens: its share list tells the task's points, and the goods of the free-get task. */
    @Test
    public void showsTheShareListAndTheFreeGetGoods() {
        app.route("xblife://integral/sharelist", null);
        app.waitUntil("the task's points", () -> EarningSteps.screenTexts(app).contains("分享下方任意一款商品立即奖励10积分"));

        app.route("xblife://integral/free/get", null);

        app.waitUntil("the free goods", () -> EarningSteps.screenTexts(app).containsAll(
                java.util.Arrays.asList("手工红糖姜茶 12袋", "金龙鱼 花生油 1.8L", "东北五常大米 5kg")));
    }

    /** The points search, its layout switched, adds its next page once (12 goods, 10 a page). */
    @Test
    public void thePointsSearchAddsItsNextPageOnceAfterTheLayoutChanges() {
        // Eleven copies of goods 7 are added, so the keyword matches twelve goods, as the test's
        // own comment counts: ten on the first page and two on the next.
        lifeserver.State state = AppDriver.server().state();
        synchronized (state) {
            for (int i = 1; i <= 11; i++) {
                com.google.gson.JsonObject goods = state.byId("goods", 7).deepCopy();
                // The copy drops goods 7's id so that it is stored as a row of its own.
                goods.remove("id");
                goods.addProperty("name", "积分兑换 保温杯 型号" + i);
                state.insert("goods", goods);
            }
        }
        android.os.Bundle args = new android.os.Bundle();
        args.putString("keyword", "保温杯");
        app.route("xblife://integral/search/result", args);
        app.waitUntil("the first page", () -> searchGoods().size() == 10);

        // The layout is switched before more is loaded, which is the case under test.
        app.tap(com.garbezo.xiaoba.life.integral.R.id.rl_change_item_style);
        com.scwang.smart.refresh.layout.SmartRefreshLayout list =
                app.top().findViewById(com.garbezo.xiaoba.life.integral.R.id.mSmartRefreshLayout);
        // Calls the refresh layout's private load-more listener directly, in place of a swipe
        // gesture.
        org.robolectric.util.ReflectionHelpers.<com.scwang.smart.refresh.layout.listener.OnLoadMoreListener>getField(
                list, "mLoadMoreListener").onLoadMore(list);
        // The wait also passes on more than twelve, so a second page appended twice (24 goods)
        // fails the exact check that follows instead of timing out.
        app.waitUntil("the second page", () -> searchGoods().size() >= 12);
        org.junit.Assert.assertEquals(12, searchGoods().size());
    }

    /**
     * Reads the adapter's data list, which is every loaded goods, not only the rows on screen.
     */
    private java.util.List<?> searchGoods() {
        androidx.recyclerview.widget.RecyclerView list =
                app.top().findViewById(com.garbezo.xiaoba.life.integral.R.id.mRecyclerView);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** A finished share of a task's goods is reported; the server gives its points once a day per goods. */
    @Test
    public void reportsAFinishedShare() {
        app.route("xblife://earning/share/goods", null);
        app.waitUntil("the task goods", () -> EarningSteps.screenTexts(app).contains("东北五常大米 5kg"));
        lifeserver.State state = AppDriver.server().state();
        int before;
        synchronized (state) {
            // The points are taken before the share so the rise can be compared with the credits
            // recorded.
            before = lifeserver.State.num(state.find("wallets", "memberId", 1001), "points");
        }
        app.tap(com.garbezo.xiaoba.life.earning.R.id.iv_share_btn);
        // The share SDK tells the app of a finished share by this broadcast (no real share here).
        android.app.Activity share = app.top();
        share.sendBroadcast(new android.content.Intent("goods_share_success_notice").setPackage(share.getPackageName()));
        // The report reaches the server asynchronously, so the test polls until a share record
        // exists.
        app.waitUntil("the share reported", () -> {
            synchronized (state) {
                return !state.list("share_records").isEmpty();
            }
        });
        synchronized (state) {
            int credits = lifeserver.State.num(state.list("share_records").get(0), "credits");
            assertTrue(credits > 0);
            // The wallet must rise by exactly the credits recorded: for example, 100 points before
            // and 10 credits gives 110.
            assertTrue(before + credits == lifeserver.State.num(state.find("wallets", "memberId", 1001), "points"));
        }
    }

    /** The points module's share list: a share the user cancels is not reported; one the share SDK tells of is, once. */
    @Test
    public void theShareListReportsOnlyAFinishedShare() {
        app.route("xblife://integral/sharelist", null);
        app.waitUntil("the task goods", () -> EarningSteps.screenTexts(app).contains("东北五常大米 5kg"));
        lifeserver.State state = AppDriver.server().state();
        int before;
        synchronized (state) {
            before = lifeserver.State.num(state.find("wallets", "memberId", 1001), "points");
        }
        app.tap(com.garbezo.xiaoba.life.integral.R.id.iv_share_btn);
        // The share button here first opens a share dialog, which must be showing.
        assertTrue("the share dialog", AppDriver.dialog() != null);
        app.tap(com.garbezo.xiaoba.life.share.R.id.iv_close);
        synchronized (state) {
            // Closing the dialog without the broadcast must leave no share record.
            org.junit.Assert.assertEquals(0, state.list("share_records").size());
        }

        app.tap(com.garbezo.xiaoba.life.integral.R.id.iv_share_btn);
        android.app.Activity share = app.top();
        share.sendBroadcast(new android.content.Intent("goods_share_success_notice").setPackage(share.getPackageName()));
        app.waitUntil("the share reported", () -> {
            synchronized (state) {
                return !state.list("share_records").isEmpty();
            }
        });
        // The app is followed on after the first record appears, so a second report would be
        // stored before the count below is checked.
        app.follow();
        synchronized (state) {
            org.junit.Assert.assertEquals(1, state.list("share_records").size());
            int credits = lifeserver.State.num(state.list("share_records").get(0), "credits");
            org.junit.Assert.assertEquals(before + credits, lifeserver.State.num(state.find("wallets", "memberId", 1001), "points"));
        }
    }
}
