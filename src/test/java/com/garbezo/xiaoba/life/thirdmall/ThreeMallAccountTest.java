/*
 * Exercises the rebate mall's account screens: platform authorisations, browsing history, interest
 * labels and the rebate setting. Each test logs in through loggedIn and acts on a screen. It then
 * checks the server's tables through rows, which counts a collection's rows owned by member 1001
 * while holding the state's lock. pick taps the first label of a list and returns its name, so the
 * saved interests can be compared with what was tapped, in order.
 */
package com.garbezo.xiaoba.life.thirdmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.browser.activity.BrowserCommonPayActivity;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallAccreditActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallHistoryActivity;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallInterestLabelActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lifeserver.State;

/** The member's platform authorisations and the platforms' authorisation pages; browsing history, interest labels and rebate setting. */
@RunWith(LifeTestRunner.class)
public class ThreeMallAccountTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    /**
     * Counts member 1001's rows in the named collection; for example, one tm_bind_auths row before
     * unbinding and zero after it.
     */
    private static int rows(String collection) {
        State state = AppDriver.server().state();
        synchronized (state) {
            return state.findAll(collection, r -> State.num(r, "member_id") == 1001).size();
        }
    }

    private static AppDriver loggedIn() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        return app;
    }

    @Test
    public void unbindingNeedsTheExactPhrase() {
        AppDriver app = loggedIn();
        app.route("xblife://threemall/three/mall/accredit", null);
        assertTrue(app.top() instanceof ThreeMallAccreditActivity);
        // Waits until both kinds of platform are listed: a bound one offers 解除授权 and an unbound
        // one offers 去授权.
        app.waitUntil("platforms", () -> app.texts().contains("解除授权") && app.texts().contains("去授权"));

        app.tap("解除授权");
        // This phrase lacks the leading 我, so the unbind is refused and the binding row stays.
        app.type(R.id.editText, "同意解绑");
        app.tap(R.id.tv_i_see);
        assertEquals(1, rows("tm_bind_auths"));

        // Only the exact phrase 我同意解绑 removes the binding, which the wait then sees on screen and
        // the count sees on the server.
        app.type(R.id.editText, "我同意解绑");
        app.tap(R.id.tv_i_see);
        app.waitUntil("unbound", () -> !app.texts().contains("解除授权"));
        assertEquals(0, rows("tm_bind_auths"));
    }

    @Test
    public void authorisingAPlatformOpensItsAuthorisationPageForTheMember() {
        AppDriver app = loggedIn();
        // Pinduoduo is not authorised: its red packet first leads to its authorisation page.
        app.route("xblife://threemall/three/mall/main/pinduoduo", null);
        // The red packet does nothing until its click listener is set, so the test waits for the
        // listener rather than for text.
        app.waitUntil("red packet ready", () -> app.top().findViewById(R.id.tv_redbag_pdd).hasOnClickListeners());
        app.tap(R.id.tv_redbag_pdd);
        app.tap("确认");
        assertTrue(app.top() instanceof BrowserCommonPayActivity);
        // The authorisation link carries the member's id 1001 as its state parameter.
        assertEquals("https://jinbao.pinduoduo.invalid/auth?state=1001", app.top().getIntent().getStringExtra("url"));

        // Taobao's authorisation page is asked for before the Taobao login (whose stand-in answers as a user who
        // cancels, so the page stays).
        app.route("xblife://threemall/three/mall/accredit", null);
        app.waitUntil("platforms", () -> app.texts().contains("去授权"));
        app.tap("去授权");
        // Tapping 去授权 leaves the accredit screen on top, because the Taobao login is answered as
        // cancelled.
        assertTrue(app.top() instanceof ThreeMallAccreditActivity);
        // After the authorisation-page request, the server's unknownCalls list must be empty; it
        // is read under the state's lock.
        synchronized (AppDriver.server().state()) {
            assertEquals(List.of(), AppDriver.server().state().unknownCalls);
        }
    }

    @Test
    public void viewedGoodsAreInTheHistoryUntilCleared() {
        AppDriver app = loggedIn();
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("goods_id", "650011112222");
        extras.putString("short_name", "TaoBao");
        app.route("xblife://threemall/three/mall/goods/detail", extras);
        // Opening the detail records the goods as viewed, so the history then lists it beside
        // another goods already there.
        app.waitUntil("detail", () -> app.texts().contains("三只松鼠旗舰店"));

        app.route("xblife://threemall/three/mall/history", null);
        assertTrue(app.top() instanceof ThreeMallHistoryActivity);
        app.waitUntil("history", () -> app.texts().contains("三只松鼠坚果大礼包")
                && app.texts().contains("夏季纯棉短袖T恤"));

        app.tap(R.id.delete);
        app.tap("确认");
        // Clearing is checked on the server: member 1001 must have no tm_footprints rows left.
        app.waitUntil("cleared", () -> rows("tm_footprints") == 0);
    }

    @Test
    public void interestLabelsArePickedInTwoStepsAndSaved() {
        AppDriver app = loggedIn();
        app.route("xblife://threemall/three/mall/interest/label", null);
        assertTrue(app.top() instanceof ThreeMallInterestLabelActivity);

        // The first category is picked; then tv_next moves to the brand step, whose tip text is
        // checked.
        String category = pick(app, R.id.recyclerview_classify);
        app.tap(R.id.tv_next);
        assertEquals("请选择您感兴趣的品牌", ((android.widget.TextView) app.top().findViewById(R.id.tv_choose_tip)).getText().toString());
        String brand = pick(app, R.id.recyclerview_brand);
        app.tap(R.id.tv_next);

        // Two rows must be saved, one per step, and they must come back in the order category then
        // brand.
        app.waitUntil("saved", () -> rows("tm_interests") == 2);
        State state = AppDriver.server().state();
        synchronized (state) {
            List<String> titles = new java.util.ArrayList<>();
            for (com.google.gson.JsonObject i : state.findAll("tm_interests", r -> State.num(r, "member_id") == 1001)) {
                titles.add(State.str(i, "title"));
            }
            assertEquals(List.of(category, brand), titles);
        }
    }

    /** Taps the first label of the list and returns its name. */
    private static String pick(AppDriver app, int listId) {
        // Waits until the list has a child, since its labels arrive from the server; the name is
        // read from the tapped row's tv_name.
        RecyclerView list = app.top().findViewById(listId);
        app.waitUntil("labels", () -> list.getChildCount() > 0);
        android.view.View label = list.findViewHolderForAdapterPosition(0).itemView;
        app.tap(label);
        return ((android.widget.TextView) label.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void rebateSwitchIsSaved() {
        AppDriver app = loggedIn();
        app.route("xblife://threemall/three/mall/setting", null);
        assertTrue(app.texts().contains("返利全部转为积分"));
        app.tap(R.id.iv_integral_reward_switch);
        // One tap of the switch must produce one tm_settings row whose is_return_all_credits is
        // "1".
        app.waitUntil("saved", () -> rows("tm_settings") == 1);
        State state = AppDriver.server().state();
        synchronized (state) {
            assertEquals("1", State.str(state.find("tm_settings", "member_id", 1001), "is_return_all_credits"));
        }
    }
}
