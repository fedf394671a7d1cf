package com.garbezo.xiaoba.life.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.assets.activity.microcoin.MicroCoinDetailTransferActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.MicroCoinWithdrawActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.MicroCoinWithdrawResultActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.PTMicroCoinWithdrawActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.PinTuanMicroCoinsActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/** Red packets of the coin service: the XB red packets and the group-buy coins. */
@RunWith(LifeTestRunner.class)
public class RedPacketTest {
    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    /** The group-buy coins, their log and frozen part; coins turned out into the personal red packets. */
    @Test
    public void groupBuyCoins() {
        AppDriver app = Wallets.loggedIn();
        app.route("xblife://assets/pintuan/microcoin", null);
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList("300.00", "350.00", "50.00", "2.0")));
        assertTrue(app.texts().toString(), app.texts().contains("拼团抵扣"));
        app.tap(R.id.tv_withdraw);
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof PTMicroCoinWithdrawActivity);
        app.tap(R.id.et_cash_money);
        app.type(R.id.et_cash_money, "120");
        Wallets.tapInPopup(app, R.id.bt_ok);
        Wallets.keyIn(app, "123456");
        app.waitUntil("the transfer detail", () -> app.top() instanceof MicroCoinDetailTransferActivity);
        assertEquals("180.00", Wallets.wallet(1001, "gbCoins"));
        assertEquals("2720.00", Wallets.wallet(1001, "coins"));
        app.waitUntil("the coins arrived", () -> app.texts().contains("+120.0000"));
    }

    /** A member whose red packets the platform limits is told why on withdraw, and stays on the group-buy coins. */
    @Test
    public void limitedGroupBuyCoinsStay() {
        State state = AppDriver.server().state();
        synchronized (state) {
            state.userById(1001).addProperty("credits_limit", 2);
            state.userById(1001).addProperty("credits_limit_text", "红包账户受限，暂不可提现");
        }
        AppDriver app = Wallets.loggedIn();
        app.route("xblife://assets/pintuan/microcoin", null);
        app.tap(R.id.tv_withdraw);
        assertTrue(app.texts().toString(), app.texts().contains("红包账户受限，暂不可提现"));
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof PinTuanMicroCoinsActivity);
    }

    /** XB red packets: withdrawn into the XB balance less the fee, then turned into personal red packets. */
    @Test
    public void xbRedPackets() {
        AppDriver app = Wallets.loggedIn();
        app.route("xblife://assets/mine/microcoin", null);
        app.tap(R.id.tv_right_button);
        assertTrue(app.texts().toString(), app.texts().contains("500.0000"));
        app.tap(R.id.tv_withdraw);
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof MicroCoinWithdrawActivity);
        app.tap(R.id.et_cash_money);
        app.type(R.id.et_cash_money, "100");
        Wallets.tapInPopup(app, R.id.bt_ok);
        Wallets.keyIn(app, "123456");
        app.waitUntil("the withdrawal result", () -> app.top() instanceof MicroCoinWithdrawResultActivity);
        assertEquals("400.00", Wallets.wallet(1001, "sbCoins"));
        assertEquals("185.40", Wallets.wallet(1001, "sbBalance"));

        app.route("xblife://assets/mine/microcoin", null);
        app.tap(R.id.tv_right_button);
        app.tap(R.id.tv_transfer);
        app.tap(R.id.et_cash_money);
        // More than the red packets hold is refused on the screen.
        app.type(R.id.et_cash_money, "450");
        assertTrue(app.texts().toString(), app.texts().contains("输入金额大于当前余额"));
        app.type(R.id.et_cash_money, "150");
        Wallets.tapInPopup(app, R.id.bt_ok);
        Wallets.keyIn(app, "123456");
        app.waitUntil("the transfer detail", () -> app.top() instanceof MicroCoinDetailTransferActivity);
        assertEquals("250.00", Wallets.wallet(1001, "sbCoins"));
        assertEquals("2750.00", Wallets.wallet(1001, "coins"));
    }
}
