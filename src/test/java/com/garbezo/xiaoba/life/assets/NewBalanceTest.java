package com.garbezo.xiaoba.life.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.assets.activity.balance.BalanceTransferResultActivity;
import com.garbezo.xiaoba.life.assets.activity.newbalance.BalanceTransferInfoActivity;
import com.garbezo.xiaoba.life.assets.activity.newbalance.TransferAmountActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/** The new balance account (finance-center): the account and its records, a transfer to a member. */
@RunWith(LifeTestRunner.class)
public class NewBalanceTest {
    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    /** The personal balance and its records. */
    @Test
    public void accountAndRecords() {
        AppDriver app = Wallets.loggedIn();
        app.route("xblife://assets/new/my/balance", null);
        assertTrue(app.texts().toString(), app.texts().contains("1280.50"));
        assertTrue(app.texts().toString(), app.texts().contains("转账给周一帆"));
    }

    /** The transfer screen's records list the member's transfers, each with its direction; a record opens its detail. */
    @Test
    public void transferRecords() {
        AppDriver app = Wallets.loggedIn();
        app.route("xblife://assets/new/my/balance", null);
        app.tap("转账");
        app.tap("转账记录");
        app.waitUntil("the records", () -> app.texts().stream().anyMatch(t -> t.contains("周一帆")));
        assertTrue(app.texts().toString(), app.texts().contains("转账-周一帆(**帆)"));
        assertTrue(app.texts().toString(), app.texts().contains("-20.00"));
        app.tap("转账-周一帆(**帆)");
        app.waitUntil("the detail", () -> app.top() instanceof BalanceTransferInfoActivity && app.texts().contains("周一帆"));
        assertTrue(app.texts().toString(), app.texts().contains("-20.00"));
    }

    /** A transfer (under the screen's notice) to a verified member; an unverified member is refused. */
    @Test
    public void transferToMember() {
        AppDriver app = Wallets.loggedIn();
        app.route("xblife://assets/new/my/balance", null);
        app.tap("转账");
        app.waitUntil("the notice", () -> app.texts().contains("转账仅限已实名的会员，到账后不可撤回，请核对收款人。"));
        app.type(R.id.et_phone_number, "13800000002");
        app.tap("下一步");
        assertEquals("对方账户未实名，暂不可转账！", Wallets.toast());

        State state = AppDriver.server().state();
        synchronized (state) {
            state.userById(1002).addProperty("is_auth", 1);
        }
        app.tap("下一步");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof TransferAmountActivity);
        app.tap(R.id.et_money);
        app.type(R.id.et_money, "50");
        Wallets.tapInPopup(app, R.id.bt_ok);
        Wallets.keyIn(app, "123456");
        app.waitUntil("the transfer result", () -> app.top() instanceof BalanceTransferResultActivity);
        assertEquals("1230.50", Wallets.wallet(1001, "balance"));
        assertEquals("85.00", Wallets.wallet(1002, "balance"));
    }
}
