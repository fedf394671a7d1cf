package com.garbezo.xiaoba.life.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Micro-coins and points: the accounts and their logs. */
@RunWith(LifeTestRunner.class)
public class CoinsTest {
    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    /** The micro-coin account and its log. */
    @Test
    public void microCoins() {
        AppDriver app = Wallets.loggedIn();
        app.route("xblife://assets/mine/microcoin", null);
        assertTrue(app.texts().toString(), app.texts().contains("2600.0000"));
        assertTrue(app.texts().toString(), app.texts().contains("五一活动奖励"));

        // The test page's route opens it.
        app.route("xblife://assets/mine/testviewbindding", null);
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof com.garbezo.xiaoba.life.assets.activity.MyCoinActivity);
    }

    /** Coins to a member, after an SMS code and the pay password, move between the two accounts. */
    @Test
    public void transferCoins() {
        AppDriver app = Wallets.loggedIn();
        app.route("xblife://assets/microcoin/transfer", null);
        app.type(R.id.et_username, "13800000002");
        app.tap("下一步");
        app.tap(R.id.et_money);
        app.type(R.id.et_money, "200");
        Wallets.tapInPopup(app, R.id.bt_ok);
        Wallets.tapInPopup(app, "重新获取验证码");
        String code;
        lifeserver.State state = AppDriver.server().state();
        synchronized (state) {
            code = state.lastSmsCode("13800000001", "45");
        }
        Wallets.keyIn(app, code);
        Wallets.keyIn(app, "123456");
        app.waitUntil("the coins moved", () -> "2400.00".equals(Wallets.wallet(1001, "coins")));
        assertEquals("300.00", Wallets.wallet(1002, "coins"));
    }

    /** The points account and its log; the power value log. */
    @Test
    public void points() {
        AppDriver app = Wallets.loggedIn();
        app.route("xblife://assets/integral/detail", null);
        assertTrue(app.texts().toString(), app.texts().contains("3560.0000"));
        assertTrue(app.texts().toString(), app.texts().contains("兑换优惠券"));

        // The type filter lists the task rewards alone.
        app.tap(R.id.tv_type_choose);
        Wallets.tapInPopup(app, "任务奖励");
        app.waitUntil("the task rewards alone",
                () -> app.texts().contains("完成分享任务") && !app.texts().contains("兑换优惠券"));

        // The power value log.
        app.route("xblife://assets/mine/powervalue", null);
        assertTrue(app.texts().toString(), app.texts().contains("邀请好友获得"));
        // Its totals: the points spent and the points gained, not the balance twice.
        assertTrue(app.texts().toString(), app.texts().contains("累计消耗动力值:40.0000"));
        assertTrue(app.texts().toString(), app.texts().contains("累计获取动力值:3600.0000"));
    }
}
