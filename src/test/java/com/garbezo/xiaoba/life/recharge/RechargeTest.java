/*
 * Drives the recharge centre and utility payment screens through AppDriver as a logged-in member,
 * and checks both what the screens show and what the server's State records. Each test resets the
 * server and the first-launch flag in fresh(), logs in through loggedIn(), then opens its screen
 * directly by a route URI. Reads of State are made while holding the State object's lock. When a
 * text assertion fails, it prints every visible text.
 */
package com.garbezo.xiaoba.life.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.activity.RechargeFareActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/** The recharge centre's home and the utility payments' home and reminders. */
@RunWith(LifeTestRunner.class)
public class RechargeTest {
    static {
        // Called once when the class loads, before the first fresh() runs.
        AppDriver.server();
    }

    @Before
    public void fresh() {
        // freshServer runs first in every test, before any AppDriver is launched, so the app's
        // first requests meet the server as freshServer leaves it.
        AppDriver.freshServer();
        // Set before launch() so the launch takes the not-first-launch path.
        FirstLaunchUtils.asNotFirstLaunch();
    }

    /**
     * Every test starts here, so the member logged in is the one whose records the assertions look
     * up; bindFuelCard finds the typed card under memberId 1001.
     */
    private static AppDriver loggedIn() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        return app;
    }

    /** The recharge centre lists its services from the server; one opens phone credit. */
    @Test
    public void rechargeCentreHome() {
        AppDriver app = loggedIn();
        // No extras are passed: these screens are opened from the route alone.
        app.route("xblife://recharge_center/index", null);
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("话费充值", "流量充值", "油卡充值")));
        app.tap("话费充值");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof RechargeFareActivity);
    }

    /** Phone credit shows the member's carrier and the goods for it; choosing one sums it up. */
    @Test
    public void phoneCreditGoods() {
        AppDriver app = loggedIn();
        app.route("xblife://recharge_center/phone/fare", null);
        assertTrue(app.texts().toString(), app.texts().contains("仅限会员默认号码(北京 中国移动)"));
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("30元", "50元", "100元")));
        app.tap("50元");
        // Tapping the 50-yuan goods shows its price, 49.80, inside a longer text, so the match is
        // on a substring rather than the whole text.
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.contains("49.80")));
    }

    /** The utilities home shows the member's accounts. */
    @Test
    public void utilitiesHome() {
        AppDriver app = loggedIn();
        app.route("xblife://livingpayment/living/payment/home", null);
        // A guide dialog may open first; skip is tapped only when a dialog is showing and the skip
        // text is visible, so the test passes with or without the guide.
        if (AppDriver.dialog() != null && app.texts().contains("跳过")) {
            app.tap("跳过");
        }
        assertTrue(app.texts().toString(), app.texts().contains("水费"));
        // An account's line ends in "/" plus the holder's name, so only the suffix is matched.
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.endsWith("/林小满")));
    }

    /** The bill orders. */
    @Test
    public void utilityOrders() {
        AppDriver app = loggedIn();
        app.route("xblife://livingpayment/living/pay/order", null);
        // The order list must hold both a paid and an unpaid bill: amounts 100.00 and 56.30,
        // statuses succeeded and awaiting payment.
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("100.00", "56.30", "充值成功", "待支付")));
    }

    /** A reminder turns on for a kind of bill with an account; the server keeps it. */
    @Test
    public void paymentReminder() {
        AppDriver app = loggedIn();
        app.route("xblife://livingpayment/living/payment/remind", null);
        assertTrue(app.texts().toString(), app.texts().contains("开启后，每月10日提醒"));
        assertTrue(app.texts().contains("添加相应户号后开启"));
        // One tap on the switch must set reminder 1 to status 1 while reminder 2 stays at -1, so
        // the tap reaches only one reminder.
        app.tap(com.garbezo.xiaoba.life.payment.R.id.iv_switch);
        State state = AppDriver.server().state();
        synchronized (state) {
            assertEquals(1, State.num(state.byId("utility_reminds", 1), "status"));
            assertEquals(-1, State.num(state.byId("utility_reminds", 2), "status"));
        }
    }

    /** A fuel card is bound and listed; the same card can't be bound twice. */
    @Test
    public void bindFuelCard() {
        AppDriver app = loggedIn();
        app.route("xblife://recharge_center/oil/card/bind", null);
        // Picks the card's company, types the number and submits; the bind is then checked in the
        // server's oil_cards rather than on screen.
        app.tap(com.garbezo.xiaoba.life.rechargecenter.R.id.tv_choose_petroleum);
        app.type(com.garbezo.xiaoba.life.rechargecenter.R.id.et_input_number, "9000111122223333");
        app.tap(com.garbezo.xiaoba.life.rechargecenter.R.id.tv_submit);
        State state = AppDriver.server().state();
        synchronized (state) {
            assertEquals("9000111122223333", State.str(state.find("oil_cards", "memberId", 1001), "card_number"));
        }
        app.route("xblife://recharge_center/oil/card/list", null);
        // The list shows the number grouped in fours with spaces, while the server stores it
        // without spaces.
        assertTrue(app.texts().toString(), app.texts().contains("9000 1111 2222 3333"));

        // The same number bound a second time on a new form must be refused with the already-bound
        // message.
        app.route("xblife://recharge_center/oil/card/bind", null);
        app.tap(com.garbezo.xiaoba.life.rechargecenter.R.id.tv_choose_petroleum);
        app.type(com.garbezo.xiaoba.life.rechargecenter.R.id.et_input_number, "9000111122223333");
        app.tap(com.garbezo.xiaoba.life.rechargecenter.R.id.tv_submit);
        assertTrue(app.texts().toString(), app.texts().contains("该油卡已绑定"));
    }
}
