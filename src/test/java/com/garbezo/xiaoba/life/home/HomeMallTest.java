package com.garbezo.xiaoba.life.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.CommonImagePreviewActivity;
import com.garbezo.xiaoba.life.activity.MainActivity;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.home.activity.GoodsDetailActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lifeserver.State;

/** The home mall: the home feed, goods detail with favourite, cart and buy, reviews, reminders. */
@RunWith(LifeTestRunner.class)
public class HomeMallTest {

    static {
        AppDriver.server();
    }

    static final int MEMBER = 1001;

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    static AppDriver loggedIn() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        return app;
    }

    static AppDriver openGoods(AppDriver app, int goodsId) {
        Bundle b = new Bundle();
        b.putString("goods_id", String.valueOf(goodsId));
        app.route("xblife://home/goods_detail", b);
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof GoodsDetailActivity);
        return app;
    }

    static List<JsonObject> rows(String collection, java.util.function.Predicate<JsonObject> filter) {
        State state = AppDriver.server().state();
        synchronized (state) {
            return state.findAll(collection, filter);
        }
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        return t.getView() != null ? String.join("", AppDriver.texts(t.getView())) : ShadowToast.getTextOfLatestToast();
    }

    /** The transfer link (the one other apps open) opens the goods it names. */
    @Test
    public void theTransferLinkOpensTheGoods() {
        AppDriver app = new AppDriver();
        app.launch();
        app.route("xblife://browser/transfer?goods_id=6", null);
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof GoodsDetailActivity);
        app.waitUntil("the goods", () -> app.texts().contains("手工红糖姜茶 12袋"));
    }

    /** The home tab shows the nav grid, daily goods, panic buy and guess-you-like from the catalogue. */
    @Test
    public void homeFeedShowsTheCatalogue() {
        AppDriver app = new AppDriver();
        app.launch();
        assertTrue(app.top() instanceof MainActivity);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("服饰", "超市", "家电", "积分商城")));
        assertTrue(texts.contains("每日好货"));
        assertTrue(texts.contains("限时抢购"));
        assertTrue(texts.contains("￥19.90"));
        assertTrue(texts.contains("东北五常大米 5kg"));
        assertTrue(texts.contains("大米"));
    }

    /** A panic-buy goods shown beside the group buys opens the panic-buy page, as the panic-buy list's goods do. */
    @Test
    public void aPanicBuyBesideTheGroupBuysOpensThePanicBuyPage() {
        AppDriver app = loggedIn();
        View slot = app.top().findViewById(com.garbezo.xiaoba.life.home.R.id.ll_pintuan_goods6);
        assertEquals(List.of("19.", "90"), AppDriver.texts(slot));
        com.garbezo.xiaoba.life.media.LiveWatchTest.swipeUpTo(app, slot);
        app.tap(slot);
        assertEquals("BrowserActivity", app.top().getClass().getSimpleName());
        assertEquals(Html5Url.TUANQIANGGOU, app.top().getIntent().getStringExtra("url"));
    }

    /** The home pulled down after the daily goods lost their pictures stays up, its pictures no longer turning. */
    @Test
    public void dailyGoodsLeftWithoutPicturesAfterARefresh() {
        AppDriver app = new AppDriver();
        app.launch();
        State state = AppDriver.server().state();
        synchronized (state) {
            state.remove("day_goods_types", t -> true);
        }
        com.scwang.smart.refresh.layout.SmartRefreshLayout home =
                app.top().findViewById(com.garbezo.xiaoba.life.home.R.id.smartRefreshLayout);
        org.robolectric.util.ReflectionHelpers.<com.scwang.smart.refresh.layout.listener.OnRefreshListener>getField(
                home, "mRefreshListener").onRefresh(home);
        app.follow();
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(app.texts().contains("每日好货"));
    }

    /** Favourite a goods, pick its SKU and add it to the cart, then buy it now. */
    @Test
    public void goodsDetailFavouriteAddToCartAndBuy() {
        AppDriver app = openGoods(loggedIn(), 6);
        assertTrue(app.texts().contains("手工红糖姜茶 12袋"));
        assertTrue(app.texts().contains("收藏"));

        app.tap("收藏");
        assertTrue(app.texts().contains("已收藏"));
        assertEquals(1, rows("goods_favorites", f -> State.num(f, "memberId") == MEMBER && State.num(f, "goodsId") == 6).size());

        int before = State.num(rows("cart", l -> State.num(l, "memberId") == MEMBER && State.num(l, "skuId") == 601).get(0), "count");
        app.tap("加入购物车");
        app.tap("确定");
        assertEquals("加入购物车成功", toast());
        List<JsonObject> cart = rows("cart", l -> State.num(l, "memberId") == MEMBER && State.num(l, "goodsId") == 6);
        assertEquals(1, cart.size());
        assertEquals(601, State.num(cart.get(0), "skuId"));
        assertEquals(before + 1, State.num(cart.get(0), "count"));

        app.tap("立即购买");
        app.tap("确定");
        assertEquals("MallConfirmOrderActivity", app.top().getClass().getSimpleName());
    }

    /**
     * A goods without an activity shows its price (not the crossed-out one); a group buy shows its group size
     * and the price without it; a panic-buy group how many have bought. Each goods ships from its own shop's place.
     */
    @Test
    public void goodsDetailPrices() {
        AppDriver app = openGoods(loggedIn(), 2);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("49.", "80", "赠49.80积分起", "浙江省杭州市")));
        assertFalse(texts.contains("69."));
        assertFalse(texts.contains("广东省佛山市"));

        openGoods(app, 5);
        texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("3人团", "¥1899.00", "广东省佛山市")));
        assertFalse(texts.contains("浙江省杭州市"));
        openGoods(app, 6);
        assertTrue(app.texts().toString(), app.texts().contains("38人"));
    }

    /** The add-to-cart rules: a sold-out SKU is not added; the server refuses more than the stock. */
    @Test
    public void soldOutSkuIsNotAddedToTheCart() {
        AppDriver app = openGoods(loggedIn(), 1);
        app.tap("加入购物车");
        app.tap("黑色");
        app.tap("L");
        app.tap("确定");
        assertTrue(rows("cart", l -> State.num(l, "memberId") == MEMBER && State.num(l, "skuId") == 104).isEmpty());
        assertFalse("加入购物车成功".equals(toast()));
    }

    /** The detail shows the first review; the full list filters by kind. */
    @Test
    public void reviewsListAndFilter() {
        AppDriver app = openGoods(loggedIn(), 1);
        assertTrue(app.texts().contains("面料舒服，尺码标准。"));

        app.tap("查看全部评价");
        assertTrue(app.texts().containsAll(List.of("全部2", "好评1", "差评1")));

        app.tap("差评1");
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("有点掉色。"));
        assertEquals(1, texts.stream().filter("有点掉色。"::equals).count());
    }

    /** A reminder for an upcoming group buy is stored, and cancelled by the second tap. */
    @Test
    public void upcomingGroupBuyReminder() {
        AppDriver app = openGoods(loggedIn(), 5);
        app.tap("设置开团提醒");
        assertEquals(1, rows("goods_reminders", r -> State.num(r, "memberId") == MEMBER && State.num(r, "goodsId") == 5).size());
        assertTrue(app.texts().contains("取消开团提醒"));

        app.tap("取消开团提醒");
        assertTrue(rows("goods_reminders", r -> State.num(r, "memberId") == MEMBER).isEmpty());
    }

    /** A tap on the goods' pictures opens them upright in the preview. */
    @Test
    public void goodsPicturesPreviewUpright() {
        AppDriver app = new AppDriver();
        app.launch();
        openGoods(app, 6);
        app.waitUntil("the goods", () -> app.texts().contains("手工红糖姜茶 12袋"));
        app.tap(shown(app.top().findViewById(R.id.mImageBanner), View.class, true));
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof CommonImagePreviewActivity);
        PhotoView photo = shown(app.top().getWindow().getDecorView(), PhotoView.class, false);
        float[] m = new float[9];
        photo.getImageMatrix().getValues(m);
        assertEquals("the picture is not turned", 0f, m[Matrix.MSKEW_X], 0.0001f);
    }

    /** The first view of the type on screen under root (one with a click listener where clickable is set). */
    public static <T extends View> T shown(View root, Class<T> type, boolean clickable) {
        if (type.isInstance(root) && (!clickable || root.hasOnClickListeners()) && root.getGlobalVisibleRect(new Rect())) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = shown(((ViewGroup) root).getChildAt(i), type, clickable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The reviews of goods that are gone end on the no-reviews note, not on a blank page. */
    @Test
    public void reviewsThatFailToLoadShowTheNote() {
        AppDriver app = openGoods(loggedIn(), 1);
        State state = AppDriver.server().state();
        synchronized (state) {
            state.remove("goods", g -> State.num(g, "id") == 1);
        }
        app.tap("查看全部评价");
        app.waitUntil("the no-reviews note", () -> app.texts().contains("暂无评价数据"));
    }

    /** On start the home offers a newer version whose last part has more digits (2.8.7.10 after the installed 2.8.7.9). */
    @Test
    public void homeOffersANewerVersion() {
        State state = AppDriver.server().state();
        synchronized (state) {
            JsonObject newer = state.list("app_versions").get(0).deepCopy();
            newer.remove("id");
            newer.addProperty("version", "2.8.7.10");
            newer.addProperty("update_log", "新版本：修复购物车问题");
            state.insert("app_versions", newer);
        }
        AppDriver app = new AppDriver();
        app.launch();
        app.waitUntil("the update dialog", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> AppDriver.texts(d.getWindow().getDecorView()).contains("新版本：修复购物车问题")));
    }

    /** The shop's promotions behind the detail's activity row read the same each time they are opened. */
    @Test
    public void promotionDetailsReadTheSameEachTime() {
        AppDriver app = new AppDriver();
        app.launch();
        openGoods(app, 6);
        app.tap(R.id.activity_more_layout);
        List<String> first = app.texts();
        assertTrue(first.toString(), first.contains("满99元享部分地区包邮\n不包邮地区：新疆、西藏。"));
        app.tap(R.id.tv_cancel);
        app.tap(R.id.activity_more_layout);
        assertEquals(first, app.texts());
    }
}
