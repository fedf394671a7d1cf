/*
 * Drives the takeout screens through AppDriver against the test server and checks both what each
 * screen shows and what the server stored. Each test logs in as member 1001 through loggedIn and
 * then opens a screen by its xblife link. The feedback test checks the order of the screen's own
 * checks first: the type, then the length, then storage. Server state is read inside synchronized
 * (state) while the test waits on it.
 */
package com.garbezo.xiaoba.life.thirdmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.browser.activity.BrowserTakeOutActivity;
import com.garbezo.xiaoba.life.taxi.Toasts;
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.takeout.activity.TakeOutFeedbackActivity;
import com.garbezo.xiaoba.life.takeout.activity.MainTakeOutMainActivity;
import com.garbezo.xiaoba.life.takeout.activity.TakeOutOrderListActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import lifeserver.State;

/** The takeout and grocery homes, takeout orders and takeout feedback. */
@RunWith(LifeTestRunner.class)
public class TakeOutTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        // Runs before each test, so counts such as the two feedbacks below rely on the state
        // freshServer leaves, which already holds one feedback.
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    private static AppDriver loggedIn() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        return app;
    }

    @Test
    public void homesShowThePlatformsOfferedAndOpenOneWithTheMembersRebateId() {
        AppDriver app = loggedIn();
        app.route("xblife://takeout/take_out/home", null);
        assertTrue(app.top() instanceof MainTakeOutMainActivity);
        View meituan = app.top().findViewById(R.id.iv_meituan_takeout);
        // The platform icons appear only once the server's answer arrives, so visibility is polled
        // rather than asserted at once; then the KFC coupon must show and the movie coupon stay
        // hidden.
        app.waitUntil("platforms", () -> meituan.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.iv_kfc_coupon).getVisibility());
        assertEquals(View.GONE, app.top().findViewById(R.id.iv_movie_coupon).getVisibility());
        app.tap(R.id.iv_meituan_takeout);
        assertTrue(app.top() instanceof BrowserTakeOutActivity);
        // The Meituan link carries the member's id 1001 as sid.
        assertEquals("https://h5.waimai.meituan.invalid/?sid=1001", app.top().getIntent().getStringExtra("url"));

        // The grocery home: the two sections of Meituan's grocery platforms and the rebate rule.
        app.route("xblife://takeout/buy_vegetables/home", null);
        app.waitUntil("rule", () -> app.texts().contains("美团优选下单，订单完成后返还实付金额的5%积分"));
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.meituan_optimization).getVisibility());
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.spike_sale).getVisibility());
    }

    @Test
    public void orderListShowsTheMembersOrders() {
        AppDriver app = loggedIn();
        app.route("xblife://takeout/take_out/order/list", null);
        assertTrue(app.top() instanceof TakeOutOrderListActivity);
        app.waitUntil("orders", () -> app.texts().contains("订单编号:MT2024050333333"));
        assertTrue(app.texts().contains("饿了么"));
        assertTrue(app.texts().contains("订单编号:ELM2024042822222"));
    }

    @Test
    public void feedbackIsCheckedAndStored() {
        AppDriver app = loggedIn();
        app.route("xblife://takeout/take_out/feedback", null);
        assertTrue(app.top() instanceof TakeOutFeedbackActivity);

        app.type(R.id.et_problem, "订单完成后积分没有到账，请帮忙核实一下谢谢");
        app.tap(R.id.tv_commit);
        // With no feedback type chosen, the submission is refused before the text's length is
        // looked at.
        assertEquals("请选择反馈类型", Toasts.latest());

        app.tap(R.id.rl_select_feedback_type);
        app.tap("问题反馈");
        app.tap("确定");
        app.type(R.id.et_problem, "积分没到账");
        app.tap(R.id.tv_commit);
        // "积分没到账" has five characters, fewer than the fifteen needed, so it is refused even with a
        // type chosen.
        assertEquals("反馈内容不得小于15个字", Toasts.latest());

        // This text has 21 characters, so it passes the length check.
        app.type(R.id.et_problem, "订单完成后积分没有到账，请帮忙核实一下谢谢");
        app.tap(R.id.tv_commit);
        State state = AppDriver.server().state();
        // The store starts with one feedback, so a size of two means this submission arrived; the
        // count is read under the state's lock.
        app.waitUntil("stored", () -> {
            synchronized (state) {
                return state.list("feedbacks").size() == 2;
            }
        });
        List<JsonObject> feedbacks = state.list("feedbacks");
        // Index 1 is the new entry, and the chosen "问题反馈" is stored as type "1" for member 1001.
        JsonObject f = feedbacks.get(1);
        assertEquals("1", State.str(f, "type"));
        assertEquals(1001, State.num(f, "member_id"));
        // The feedback screen closes itself once the feedback is stored.
        app.waitUntil("closed", () -> !(app.top() instanceof TakeOutFeedbackActivity));
        assertFalse(app.top() instanceof TakeOutFeedbackActivity);
    }
}
