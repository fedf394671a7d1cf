package com.garbezo.xiaoba.life.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.assets.activity.balance.BalanceDetailTransferActivity;
import com.garbezo.xiaoba.life.assets.activity.balance.BalanceListActivity;
import com.garbezo.xiaoba.life.assets.activity.balance.BalanceTransferResultActivity;
import com.garbezo.xiaoba.life.assets.activity.balance.BalanceTransferStep2Activity;
import com.garbezo.xiaoba.life.assets.activity.balance.BalanceWithdrawResultActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The old finance balance: the balance and its log, a transfer to another member, a withdrawal. */
@RunWith(LifeTestRunner.class)
public class BalanceTest {
    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        // The reset undoes the balance changes of earlier tests, and the exact amounts asserted
        // below depend on that.
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    /** The balance, its totals and its log; a transfer row opens its detail. */
    @Test
    public void balanceAndLog() {
        AppDriver app = Wallets.loggedIn();
        app.route("xblife://assets/balance/index", null);
        assertTrue(app.texts().contains("1280.50"));
        assertTrue(app.texts().toString(), app.texts().contains("转账给周一帆"));
        app.tap("转账给周一帆");
        assertTrue(app.top() instanceof BalanceDetailTransferActivity);
        assertTrue(app.texts().toString(), app.texts().contains("-20.00"));
        assertTrue(app.texts().contains("午饭"));

        // The account's 明细 list; its title bar's back icon goes back.
        Bundle account = new Bundle();
        // Account 5001's log includes the transfer to 周一帆 that the index screen shows.
        account.putInt("account_id", 5001);
        app.route("xblife://assets/balance/list", account);
        app.waitUntil("the list", () -> app.texts().contains("转账给周一帆"));
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof BalanceListActivity);
        // Back from the list returns to the transfer detail, since the list was routed to on top
        // of it.
        app.tap(app.tapTarget(app.top().findViewById(R.id.iv_title_bar_left_icon)));
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof BalanceDetailTransferActivity);
    }

    /** A transfer to a member moves money from one balance to the other. */
    @Test
    public void transferToMember() {
        AppDriver app = Wallets.loggedIn();
        app.route("xblife://assets/balance/index", null);
        app.tap("转账");
        app.type(R.id.et_username, "13800000002");
        app.tap("下一步");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof BalanceTransferStep2Activity);
        assertTrue(app.texts().contains("周一帆"));
        app.type(R.id.et_money, "100.50");
        Wallets.tapInPopup(app, R.id.bt_ok);
        Wallets.keyIn(app, "123456");
        app.waitUntil("the transfer result", () -> app.top() instanceof BalanceTransferResultActivity);
        // 100.50 moves between the members: 1280.50 - 100.50 = 1180.00 for 1001, and 35.00 +
        // 100.50 = 135.50 for 1002.
        assertEquals("1180.00", Wallets.wallet(1001, "balance"));
        assertEquals("135.50", Wallets.wallet(1002, "balance"));
    }

    /** The transfer's rules: an unknown member, a wrong pay password, more than the balance. */
    @Test
    public void transferRefused() {
        AppDriver app = Wallets.loggedIn();
        app.route("xblife://assets/balance/transfer", null);
        app.type(R.id.et_username, "13900000000");
        app.tap("下一步");
        assertEquals("账户不存在", Wallets.toast());

        // The same screen is reused after each refusal, so later fields are typed again over the
        // earlier input.
        app.type(R.id.et_username, "13800000002");
        app.tap("下一步");
        app.type(R.id.et_money, "5000");
        Wallets.tapInPopup(app, R.id.bt_ok);
        // 5000 is above the 1280.50 balance, so the transfer is refused before any password is
        // asked.
        assertEquals("转出金额不能大于当前余额", Wallets.toast());

        app.type(R.id.et_money, "10");
        Wallets.tapInPopup(app, R.id.bt_ok);
        Wallets.keyIn(app, "654321");
        assertEquals("支付密码错误", Wallets.toast());
        // Neither refusal moved money: both members keep their seeded 1280.50 and 35.00.
        assertEquals("1280.50", Wallets.wallet(1001, "balance"));
        assertEquals("35.00", Wallets.wallet(1002, "balance"));
    }

    /** A withdrawal to the bank card takes the money off the balance and records an order. */
    @Test
    public void withdrawToBank() {
        AppDriver app = Wallets.loggedIn();
        app.route("xblife://assets/balance/index", null);
        app.tap("提现");
        app.tap(R.id.et_cash_money);
        app.type(R.id.et_cash_money, "5");
        Wallets.tapInPopup(app, R.id.bt_ok);
        // 5 is under the bank card's single-withdrawal minimum that the message names, so nothing
        // is withdrawn.
        assertEquals("银行卡单笔最少提现金额需大于10.0", Wallets.toast());
        app.type(R.id.et_cash_money, "100");
        Wallets.tapInPopup(app, R.id.bt_ok);
        Wallets.keyIn(app, "123456");
        app.waitUntil("the withdrawal result", () -> app.top() instanceof BalanceWithdrawResultActivity);
        assertTrue(app.texts().toString(), app.texts().contains("￥100.00"));
        // 1280.50 - 100 = 1180.50, and the server records exactly one withdrawal order for the
        // member, keyed by memberId in that table.
        assertEquals("1180.50", Wallets.wallet(1001, "balance"));
        lifeserver.State state = AppDriver.server().state();
        synchronized (state) {
            assertEquals(1, state.findAll("withdraw_orders", o -> lifeserver.State.num(o, "memberId") == 1001).size());
        }
    }

    /** The withdrawal ways stand one under another: the second is picked as readily as the first. */
    @Test
    public void pickSecondWithdrawWay() {
        AppDriver app = Wallets.loggedIn();
        app.route("xblife://assets/balance/index", null);
        app.tap("提现");
        // Opens the withdrawal-way chooser as a dialog, and the second way is tapped inside that
        // dialog's view tree.
        app.tap(R.id.transfer_type_layout);
        app.tapText(AppDriver.dialog().getWindow().getDecorView(), "支付宝(138****0001)");
        assertEquals("支付宝(138****0001)", ((android.widget.TextView) app.top().findViewById(R.id.tv_cash_way)).getText().toString());
    }
}
