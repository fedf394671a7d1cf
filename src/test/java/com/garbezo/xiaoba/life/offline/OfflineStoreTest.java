/*
 * Covers the offline store list and a store's detail. It tests listing and searching by name, the
 * category filter, a blank search and a missing store, following and unfollowing a store, and the
 * licence page. Location permissions are granted before the app launches. Screens are read through
 * EarningSteps.screenTexts, the filter through Robolectric's latest popup window, and follows are
 * counted directly in the server's State.
 */
package com.garbezo.xiaoba.life.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.earning.EarningSteps;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.activity.OfflineBusinessLicenceActivity;
import com.garbezo.xiaoba.life.offlineold.activity.OfflineOldStoreDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import lifeserver.State;

/** Finding offline stores, and a store's detail with following it and its licence page. */
@RunWith(LifeTestRunner.class)
public class OfflineStoreTest {

    static {
        AppDriver.server();
    }

    private AppDriver app;

    @Before
    public void fresh() {
        EarningSteps.fresh();
        // The user has let the app use his location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        // The app is launched only after the grant, so the permissions are in place from the
        // start.
        app = EarningSteps.launchLoggedIn();
    }

    @After
    public void leave() {
        EarningSteps.close(app);
    }

    /** Opens the store list as the offline links do (the city picker that comes up over it is left open). */
    private void openStoreList() {
        app.route("xblife://offline/search", null);
        // Waits for one known store, so the list has loaded before a test reads or searches it.
        app.waitUntil("the store list", () -> EarningSteps.screenTexts(app).contains("好邻居便利店"));
    }

    private void search(String name) {
        // Looks up the box on the current top activity, so searching works only while the store
        // list is on top.
        EditText box = app.top().findViewById(R.id.edit_search);
        app.type(box, name);
        // the keyboard's search key
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Lets the work posted by the search action run before the caller starts waiting.
        app.follow();
    }

    @Test
    public void findsStoresAndSearchesThemByName() {
        openStoreList();
        assertTrue(EarningSteps.screenTexts(app).containsAll(java.util.Arrays.asList("巷口早餐铺", "山城老火锅（解放碑店）")));

        search("火锅");

        // The search has taken effect once a store without the word is gone; the hot-pot store
        // must stay and the unmatched snack store must not appear.
        app.waitUntil("the search result", () -> !EarningSteps.screenTexts(app).contains("好邻居便利店"));
        assertTrue(EarningSteps.screenTexts(app).contains("山城老火锅（解放碑店）"));
        assertFalse(EarningSteps.screenTexts(app).contains("麦田小吃"));

        search("不存在的店");
        // A name that matches no store brings up the empty page.
        app.waitUntil("the empty page", () -> EarningSteps.screenTexts(app).contains("没有找到相关店铺"));
    }

    /** The filter offers the store categories (not the online shops' goods categories); a sub-category lists its stores. */
    @Test
    public void filtersStoresByCategory() {
        openStoreList();
        app.tap(R.id.iv_category);
        // The popup must already be showing after the category icon is tapped.
        View filter = filterPopup();
        app.tapText(filter, "分类");
        // Category texts are read from the popup's own views, not from the activity's window.
        app.waitUntil("the store categories", () -> AppDriver.texts(filter).contains("美食"));
        assertTrue(AppDriver.texts(filter).toString(), AppDriver.texts(filter).containsAll(java.util.Arrays.asList("超市便利", "休闲娱乐")));
        // A goods category of the online shops must not be offered among the store categories.
        assertFalse(AppDriver.texts(filter).toString(), AppDriver.texts(filter).contains("T恤短袖"));

        app.tapText(filter, "美食");
        app.tapText(filter, "小吃快餐");
        // Choosing the food category and then its snack sub-category reloads the list; the wait
        // ends when the convenience store drops out.
        app.waitUntil("the snack stores", () -> !EarningSteps.screenTexts(app).contains("好邻居便利店"));
        assertTrue(EarningSteps.screenTexts(app).containsAll(java.util.Arrays.asList("巷口早餐铺", "麦田小吃")));
        assertFalse(EarningSteps.screenTexts(app).contains("山城老火锅（解放碑店）"));
    }

    private static View filterPopup() {
        // Takes the app's newest popup window; the assertion fails if none is open or it is
        // hidden.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the filter shows", popup != null && popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void opensAStoreAndFollowsAndUnfollowsIt() {
        openStoreList();
        app.tapText(app.top().getWindow().getDecorView(), "山城老火锅（解放碑店）");
        assertTrue(app.top() instanceof OfflineOldStoreDetailsActivity);
        // A count of 1 here is the store's followers before this member follows it.
        app.waitUntil("the store detail", () -> EarningSteps.screenTexts(app).contains("收藏数 1"));
        assertTrue(EarningSteps.screenTexts(app).contains("周一至周五午市菜品八折"));

        // The first tap follows the store: the count goes from 1 to 2, and one offshop follow row
        // appears for member 1001 and store 101.
        app.tap(R.id.iv_store_collect);

        app.waitUntil("the new count", () -> EarningSteps.screenTexts(app).contains("收藏数 2"));
        assertEquals(1, follows(1001, 101));

        // The second tap unfollows: the count returns to 1 and the row is gone.
        app.tap(R.id.iv_store_collect);

        app.waitUntil("the count back", () -> EarningSteps.screenTexts(app).contains("收藏数 1"));
        assertEquals(0, follows(1001, 101));

        // the store's licence page shows its certificates
        app.tap(R.id.rel_store_authtion);
        // The licence screen is expected on top right after the tap, with both certificate titles
        // shown.
        assertTrue(app.top() instanceof OfflineBusinessLicenceActivity);
        assertTrue(EarningSteps.screenTexts(app).containsAll(java.util.Arrays.asList("商家营业执照", "食品经营许可证")));
    }

    @Test
    public void aBlankSearchOrAGoneStoreIsToldToTheUser() {
        openStoreList();
        // Two spaces are refused with a toast asking for a store name.
        search("  ");
        assertEquals("请输入要搜索的店铺名称", EarningSteps.toast());

        Bundle extras = new Bundle();
        // Routes to a store id that the detail must report as gone, through a toast.
        extras.putInt("storeId", 999);
        app.route("xblife://offline/shop_detail", extras);
        app.waitUntil("the error", () -> "店铺不存在或已下架".equals(EarningSteps.toast()));
    }

    /**
     * Counts follow rows that match the member, the shop and the offshop type; 0 and 1 are the
     * values the tests expect, and a second row for the same pair would give 2.
     */
    private static int follows(int memberId, int shopId) {
        State state = AppDriver.server().state();
        synchronized (state) {
            return state.findAll("shop_follows", f -> State.num(f, "memberId") == memberId
                    && State.num(f, "shopId") == shopId && "offshop".equals(State.str(f, "shop_type"))).size();
        }
    }
}
