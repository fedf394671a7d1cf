package com.garbezo.xiaoba.life.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.activity.MainActivity;
import com.garbezo.xiaoba.life.home.activity.BrandChoiceActivity;
import com.garbezo.xiaoba.life.home.activity.SearchResultActivity;
import com.garbezo.xiaoba.life.media.LiveWatchTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import lifeserver.State;

/** The home mall's browsing jobs: the nav grid, search, categories and navigation, shop promotions, brand picks. */
@RunWith(LifeTestRunner.class)
public class HomeBrowseTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        new HomeMallTest().fresh();
    }

    static AppDriver launched() {
        AppDriver app = new AppDriver();
        app.launch();
        return app;
    }

    static Bundle shop(int id) {
        Bundle b = new Bundle();
        b.putString("shop_id", String.valueOf(id));
        return b;
    }

    /** True when a text shown holds the words (list items put a label before the name). */
    static boolean shows(List<String> texts, String words) {
        return texts.stream().anyMatch(t -> t.contains(words));
    }

    /**
     * Each entry of the home nav grid opens the screen its link names, "超市" once its channel says it is
     * open; a closed channel shows its maintenance notice instead.
     */
    @Test
    public void navGridOpensItsScreens() {
        AppDriver app = HomeMallTest.loggedIn();
        String[][] entries = {{"服饰", "MoreCategoryActivity"}, {"家电", "ElectricalMainActivity"},
                {"积分商城", "IntegraMainActivity"}, {"超市", "BrowserActivity"}};
        for (String[] entry : entries) {
            app.tap(entry[0]);
            assertEquals(entry[0], entry[1], app.top().getClass().getSimpleName());
            while (!(app.top() instanceof MainActivity)) {
                app.top().finish();
                app.follow();
            }
        }
        app.route("xblife://home/navigation/more", null);
        app.tap("品牌精选");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof BrandChoiceActivity);
        while (!(app.top() instanceof MainActivity)) {
            app.top().finish();
            app.follow();
        }

        State state = AppDriver.server().state();
        synchronized (state) {
            state.byId("self_shops", 1).addProperty("status", 0);
            state.byId("self_shops", 1).addProperty("maintenance_content", "超市系统升级中，明早恢复");
        }
        app.tap("超市");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof MainActivity);
        assertTrue(app.texts().toString(), app.texts().contains("超市系统升级中，明早恢复"));
    }

    /** The texts of the pager's current page (the pages beside it are laid out too, off the screen). */
    static List<String> shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return AppDriver.texts(page);
            }
        }
        return List.of();
    }

    /** A category tab of the home's goods below the feed lists the goods of its channel only. */
    @Test
    public void aCategoryTabListsItsGoods() {
        AppDriver app = launched();
        LiveWatchTest.swipeUpTo(app, AppDriver.find(app.top().getWindow().getDecorView(), "食品生鲜"));
        app.tap("食品生鲜");
        ViewPager pager = app.top().findViewById(R.id.viewPager);
        app.waitUntil("the channel's goods", () -> shows(shownPage(pager), "手工红糖姜茶 12袋"));
        List<String> texts = shownPage(pager);
        assertTrue(texts.toString(), shows(texts, "东北五常大米 5kg"));
        assertFalse(shows(texts, "小八精选 纯棉短袖T恤"));
        assertFalse(shows(texts, "智能变频空调 1.5匹"));
    }

    /** From the home search bar, a typed keyword lists the matching goods only, with the points they give. */
    @Test
    public void searchByKeyword() {
        AppDriver app = launched();
        search(app, "大米");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof SearchResultActivity);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), shows(texts, "东北五常大米 5kg"));
        assertFalse(shows(texts, "小八精选 纯棉短袖T恤"));
        assertTrue(texts.toString(), shows(texts, "49积分起") && !shows(texts, "null"));
    }

    /** The search's 销巴 tab sorts the matching goods by price, cheapest first, then dearest first. */
    @Test
    public void searchSortedByPriceOnXiaoba() {
        AppDriver app = launched();
        search(app, "粮油");
        app.tap("销巴");
        app.tap(R.id.ll_price);
        assertTrue(app.texts().toString(), before(app.texts(), "金龙鱼 花生油 1.8L", "东北五常大米 5kg"));
        app.tap(R.id.ll_price);
        assertTrue(app.texts().toString(), before(app.texts(), "东北五常大米 5kg", "金龙鱼 花生油 1.8L"));
    }

    /** Types the keyword into the home's search bar and searches. */
    private static void search(AppDriver app, String keyword) {
        app.tap(R.id.ll_search);
        app.type(R.id.et_search, keyword);
        app.tap(R.id.tv_cancel);
    }

    /** True when both goods show, the first above the second. */
    private static boolean before(List<String> texts, String first, String second) {
        boolean firstShown = false;
        for (String text : texts) {
            if (text.contains(second)) {
                return firstShown;
            }
            firstShown |= text.contains(first);
        }
        return false;
    }

    /** A third-level category lists its goods; a nav entry can be followed. */
    @Test
    public void categoriesAndMoreNavigation() {
        AppDriver app = HomeMallTest.loggedIn();
        app.route("xblife://home/more_category_activity", null);
        assertTrue(app.texts().containsAll(List.of("服饰鞋包", "食品生鲜", "家用电器", "男装", "T恤")));
        app.tap("T恤");
        List<String> texts = app.texts();
        assertTrue(texts.toString(), shows(texts, "小八精选 纯棉短袖T恤"));
        assertFalse(shows(texts, "东北五常大米 5kg"));

        app.route("xblife://home/navigation/more", null);
        long follow = app.texts().stream().filter("关 注"::equals).count();
        app.tap("关 注");
        assertEquals(1, HomeMallTest.rows("nav_favorites", f -> State.num(f, "memberId") == HomeMallTest.MEMBER).size());
        assertEquals(follow - 1, app.texts().stream().filter("关 注"::equals).count());
    }

    /** A shop's home shows its recommended goods. */
    @Test
    public void visitAShop() {
        AppDriver app = HomeMallTest.loggedIn();
        app.route("xblife://home/normal_shop_detail", shop(1));
        List<String> texts = app.texts();
        assertTrue(texts.toString(), shows(texts, "手工红糖姜茶 12袋"));
        assertTrue(texts.toString(), shows(texts, "小八精选 纯棉短袖T恤"));
        assertFalse(shows(texts, "东北五常大米 5kg"));
    }

    /** A shop's full-reduction and free-postage promotions. */
    @Test
    public void shopPromotions() {
        AppDriver app = launched();
        app.route("xblife://home/full_reduce", shop(1));
        assertTrue(app.texts().contains("满199减20"));
        app.route("xblife://home/full_mail", shop(1));
        assertTrue(app.texts().contains("满99包邮"));
    }

    /** Brand picks under way and upcoming (not the ended ones), and the shops picked below them. */
    @Test
    public void brandPicks() {
        AppDriver app = launched();
        app.route("xblife://home/brand_choice", null);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("小八服饰品牌日", "家电焕新季", "小八服饰旗舰店", "小八家电馆")));
        assertFalse(texts.contains("粮油囤货周"));
    }

    /** The goods names suggested while a word is typed into the search box stand one under the other. */
    @Test
    public void searchSuggestionsListDown() {
        AppDriver app = launched();
        app.tap(R.id.ll_search);
        app.type(R.id.et_search, "粮油");
        app.waitUntil("the suggestions", () -> AppDriver.find(app.screen(), "东北五常大米 5kg") != null);
        View oil = AppDriver.find(app.screen(), "金龙鱼 花生油 1.8L");
        assertTrue(app.texts().toString(), oil != null);
        int[] first = new int[2];
        int[] second = new int[2];
        AppDriver.find(app.screen(), "东北五常大米 5kg").getLocationOnScreen(first);
        oil.getLocationOnScreen(second);
        assertTrue(first[1] + " " + second[1], second[1] > first[1]);
    }
}
