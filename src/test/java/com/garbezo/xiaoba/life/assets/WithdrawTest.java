/*
 * Drives the wallet and withdrawal screens end to end against the test server. Each test logs in
 * member 1001 (phone 13800000001) and opens a screen by its xblife route, sometimes with extras.
 * It types an amount after tapping the amount field, confirms on the pop-up's bt_ok and keys the
 * pay password on the pop-up pad. Then it waits for the asynchronous result and reads the server's
 * rows under the State lock. The expected figures follow from the fresh server's balance of
 * 1280.50 and red-packet coins of 2600.00, and from a 0.6% fee on red-packet withdrawals (500 →
 * 497.00, 100 → 99.40).
 */
package com.garbezo.xiaoba.life.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.assets.activity.bank.BankManageActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.MicroCoinTransferInvestResultActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.MicroCoinWithdrawActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.MicroCoinWithdrawResultActivity;
import com.garbezo.xiaoba.life.assets.activity.microcoin.MyMicroCoinsActivity;
import com.garbezo.xiaoba.life.assets.activity.newbalance.BalanceWithdrawalActivity;
import com.garbezo.xiaoba.life.assets.activity.newbalance.NewBalanceWithdrawResultActivity;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/** Withdrawals of the new balance account, and the e-wallet's bank cards. */
@RunWith(LifeTestRunner.class)
public class WithdrawTest {
    static {
        // Calls AppDriver.server() once when the class loads, ahead of the first fresh() call.
        AppDriver.server();
    }

    @Before
    public void fresh() {
        // Runs before every test because the tests spend from the same member's wallet; each
        // expected amount below is worked from the fresh starting rows, not from what an earlier
        // test left.
        AppDriver.freshServer();
        // Set before any launch in the tests, so every test starts the app as a returning install.
        FirstLaunchUtils.asNotFirstLaunch();
    }

    /** The personal balance to the bound bank card lowers the balance and records a withdraw order. */
    @Test
    public void withdrawToBankCard() {
        AppDriver app = Wallets.loggedIn();
        app.route("xblife://assets/new/my/balance", null);
        // Tapping the button by its words is how the test reaches the withdraw screen; the
        // assertion shows the screen it landed on if it is not the withdraw screen.
        app.tap("提现");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof BalanceWithdrawalActivity);
        // ll_bind opens the dialog of withdraw ways, and the card is then picked from it by its
        // bank's name.
        app.tap(R.id.ll_bind);
        app.tap("工商银行");
        // The agreement mark is ticked before submitting, as the withdraw flows here do each time.
        app.tap(R.id.iv_agree_status_icon);
        // Tapping the amount field opens the pop-up keypad whose bt_ok submits the amount, which
        // is why every test taps the field before typing and then confirms in the pop-up.
        app.tap(R.id.et_money);
        app.type(R.id.et_money, "100");
        Wallets.tapInPopup(app, R.id.bt_ok);
        // bt_ok leads to the pay-password pad, a second pop-up keyed one digit at a time.
        Wallets.keyIn(app, "123456");
        // The withdrawal is answered by the server asynchronously, so the test polls for the
        // result screen instead of asserting right away.
        app.waitUntil("the withdrawal result", () -> app.top() instanceof NewBalanceWithdrawResultActivity);
        // 1280.50 less the 100 withdrawn gives 1180.50, with no fee on this way.
        assertEquals("1180.50", Wallets.wallet(1001, "balance"));
        State state = AppDriver.server().state();
        // The server's rows are read under the State lock, the same lock Wallets.wallet takes.
        synchronized (state) {
            JsonObject order = state.find("withdraw_orders", "memberId", 1001);
            assertNotNull(order);
            assertEquals("100.00", State.str(order, "money"));
            // The order carries the account number of the card picked by its bank's name above.
            assertEquals("6222020200112233445", State.str(order, "accountNo"));
        }
    }

    /**
     * Red packets, as their route opens them: to the bank card picked in the way dialog, then to the last
     * account without a pick.
     */
    @Test
    public void redPacketWithdrawal() {
        AppDriver app = Wallets.loggedIn();
        android.os.Bundle extras = new android.os.Bundle();
        // The red-packet screen takes its available total from the extras, matching the server's
        // 86.00, so 86 − 50 leaves sbBalance at 36.00.
        extras.putDouble("total_balance", 86.0);
        extras.putInt("type", 3);
        app.route("xblife://assets/balance/redbag/withdrawal", extras);
        app.tap(R.id.ll_bind);
        app.tap("工商银行");
        app.tap(R.id.iv_agree_status_icon);
        app.tap(R.id.et_money);
        app.type(R.id.et_money, "50");
        Wallets.tapInPopup(app, R.id.bt_ok);
        Wallets.keyIn(app, "123456");
        app.waitUntil("the withdrawal result", () -> app.top() instanceof NewBalanceWithdrawResultActivity);
        assertEquals("36.00", Wallets.wallet(1001, "sbBalance"));
        // The next withdrawal goes to the last account, unpicked.
        app.route("xblife://assets/balance/redbag/withdrawal", extras);
        // No ll_bind tap here: the way is not picked again, so the submit goes to the account the
        // first withdrawal used.
        app.tap(R.id.iv_agree_status_icon);
        app.tap(R.id.et_money);
        app.type(R.id.et_money, "20");
        Wallets.tapInPopup(app, R.id.bt_ok);
        Wallets.keyIn(app, "123456");
        // The second result is waited for on the server row rather than on the screen: 36.00 − 20
        // = 16.00.
        app.waitUntil("the second withdrawal", () -> "16.00".equals(Wallets.wallet(1001, "sbBalance")));
    }

    /**
     * A business's account, as its page opens it: the balance to the business's enterprise wallet, the
     * screen's default; red envelopes to the personal red packets, less the fee.
     */
    @Test
    public void businessWithdrawals() {
        AppDriver app = Wallets.loggedIn();
        android.os.Bundle extras = new android.os.Bundle();
        // maxMoney matches the business account's 3200.00, and agent_id picks that account's row;
        // no way is picked, so the screen's default enterprise wallet receives the money.
        extras.putDouble("maxMoney", 3200.0);
        extras.putString("agent_id", "301");
        extras.putInt("type", 1);
        app.route("xblife://assets/business/withdrawal", extras);
        app.tap(R.id.et_money);
        app.type(R.id.et_money, "200");
        Wallets.tapInPopup(app, R.id.bt_ok);
        Wallets.keyIn(app, "123456");
        // This screen reports success only by a toast, so the wait is on the toast's text.
        app.waitUntil("the withdrawal", () -> "余额提现成功".equals(Wallets.toast()));
        State state = AppDriver.server().state();
        synchronized (state) {
            // 3200 − 200 = 3000.00 left on the business account.
            assertEquals("3000.00", State.str(state.find("business_accounts", "agent_id", "301"), "balance"));
            // The order goes to the enterprise wallet's account number, the default way.
            assertEquals("QY6228480012345678", State.str(state.find("withdraw_orders", "memberId", 1001), "accountNo"));
        }

        // The same Bundle is reused, so agent_id and type carry over and only maxMoney changes for
        // the red-envelope screen.
        extras.putDouble("maxMoney", 500.0);
        app.route("xblife://assets/business/red/withdrawal", extras);
        // The screen shows the fee on the whole 500: 500 less 3.00 (0.6%) is 497.00, and the test
        // waits until it has loaded.
        app.waitUntil("the fee", () -> app.texts().contains("扣除手续费后到账：￥497.00"));
        app.tap(R.id.et_money);
        app.type(R.id.et_money, "100");
        Wallets.tapInPopup(app, R.id.bt_ok);
        Wallets.keyIn(app, "123456");
        app.waitUntil("the withdrawal", () -> "红包提现成功".equals(Wallets.toast()));
        // The 100 arrives less its 0.6% fee: 2600.00 + 99.40 = 2699.40 personal red-packet coins.
        assertEquals("2699.40", Wallets.wallet(1001, "coins"));
    }

    /** A business's red envelopes withdrawn: the screen closes with its password pop-up. */
    @Test
    public void businessRedWithdrawalClosesPasswordPopup() {
        AppDriver app = Wallets.loggedIn();
        android.os.Bundle extras = new android.os.Bundle();
        extras.putDouble("maxMoney", 500.0);
        extras.putString("agent_id", "301");
        extras.putInt("type", 1);
        app.route("xblife://assets/business/red/withdrawal", extras);
        app.waitUntil("the fee", () -> app.texts().contains("扣除手续费后到账：￥497.00"));
        app.tap(R.id.et_money);
        app.type(R.id.et_money, "100");
        Wallets.tapInPopup(app, R.id.bt_ok);
        Wallets.keyIn(app, "123456");
        app.waitUntil("the withdrawal", () -> "红包提现成功".equals(Wallets.toast()));
        // The latest pop-up is the password pad keyed above; it must have been dismissed along
        // with the screen.
        assertFalse(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /**
     * A withdrawal with a wrong pay password is refused: the balance stays and no order is recorded. Among the ways
     * (the union wallet's and Alipay's rows beside the cards), Alipay waits for a first withdrawal to a bank card.
     */
    @Test
    public void withdrawWrongPassword() {
        AppDriver app = Wallets.loggedIn();
        app.route("xblife://assets/new/my/balance", null);
        app.tap("提现");
        app.tap(R.id.ll_bind);
        // The way dialog lists the union wallet with the member's masked phone, and Alipay beside
        // the cards.
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("银联钱包", "支付宝", "138****0001")));
        // The ways dialog is held before Alipay opens its notice, so that after 确定 closes the
        // notice the card can still be tapped inside the ways dialog's own view.
        android.app.Dialog ways = AppDriver.dialog();
        app.tap("支付宝");
        assertTrue(app.texts().toString(), app.texts().contains("为配合税务退税需求，请先绑定银行卡并提现，提现一次过后可自主选择其他提现方式，"
                + "若给您带来不便，敬请谅解，感谢您的配合。"));
        app.tap("确定");
        app.tapText(ways.getWindow().getDecorView(), "工商银行");
        app.tap(R.id.iv_agree_status_icon);
        app.tap(R.id.et_money);
        app.type(R.id.et_money, "100");
        Wallets.tapInPopup(app, R.id.bt_ok);
        // 654321 is not the member's pay password (123456 above), so the server refuses it.
        Wallets.keyIn(app, "654321");
        app.waitUntil("the refusal", () -> "支付密码错误".equals(Wallets.toast()));
        // A refusal keeps the withdraw screen on top, so the member can retry.
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof BalanceWithdrawalActivity);
        assertEquals("1280.50", Wallets.wallet(1001, "balance"));
        State state = AppDriver.server().state();
        synchronized (state) {
            // No withdraw order of any member exists after the refusal.
            assertTrue(state.list("withdraw_orders").isEmpty());
        }
    }

    /** Binding a bank card with the right SMS code opens the e-wallet with its password; its card list shows the card. */
    @Test
    public void bindBankCard() {
        AppDriver app = Wallets.loggedIn();
        app.route("xblife://assets/balance/new/bind/bank_card", null);
        // The card number is typed with focus on its field; focus then moves to the phone field
        // and the driver follows, after which the card's bank name is expected on screen.
        app.top().findViewById(R.id.et_bank_card_num).requestFocus();
        app.type(R.id.et_bank_card_num, "6217001234567890123");
        app.top().findViewById(R.id.et_reserved_phone_num).requestFocus();
        app.follow();
        assertTrue(app.texts().toString(), app.texts().contains("中国建设银行"));
        app.type(R.id.et_reserved_phone_num, "13800000001");
        app.tap(R.id.tv_get_identify_code);
        State state = AppDriver.server().state();
        String code;
        synchronized (state) {
            // Reads the code the server recorded for this phone when the code button was tapped;
            // the argument "53" is passed as it stands.
            code = state.lastSmsCode("13800000001", "53");
        }
        app.type(R.id.et_pwd, "135790");
        app.type(R.id.et_pwd_again, "135790");
        // A wrong code stores nothing and leaves the wallet closed.
        app.type(R.id.et_identify_number, code.equals("000000") ? "111111" : "000000");
        app.tap(R.id.tv_confirm);
        app.waitUntil("the refusal", () -> Wallets.toast() != null && Wallets.toast().contains("验证码"));
        // The walletOpen field is still empty after the refused code.
        assertEquals("", Wallets.wallet(1001, "walletOpen"));
        app.type(R.id.et_identify_number, code);
        app.tap(R.id.tv_confirm);
        // The card is stored asynchronously, so the wait polls the withdraw_channels row under the
        // lock each time.
        app.waitUntil("the card stored", () -> {
            synchronized (state) {
                return state.find("withdraw_channels", "accountNo", "6217001234567890123") != null;
            }
        });
        // With the right code the wallet row is marked open with "1".
        assertEquals("1", Wallets.wallet(1001, "walletOpen"));
        // The e-wallet's cards, the new one with them.
        app.route("xblife://assets/balance/yse/manage", null);
        // The card list masks the number to its last four digits: 6217001234567890123 shows as
        // **** **** **** 0123.
        app.waitUntil("the cards", () -> app.texts().containsAll(java.util.Arrays.asList("工商银行", "**** **** **** 0123")));
    }

    /**
     * The add-bank-card screen (the e-wallet's, the pay screen's) shows its agreement, which the card waits for;
     * a number no bank is known by is refused; the member's card is stored and the e-wallet lists it.
     */
    @Test
    public void addBankCard() {
        AppDriver app = Wallets.loggedIn();
        app.route("xblife://assets/balance/add/bank", null);
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof BankManageActivity);
        app.type(R.id.et_bank_card_num, "6217001234567890123");
        app.type(R.id.et_reserved_phone_num, "13800000001");
        // Confirming before the agreement is ticked is refused with a toast and stores nothing.
        app.tap("确定");
        assertEquals("请先同意协议", Wallets.toast());
        app.tap("我已阅读并同意《银联服务协议》");
        // Tapping the agreement's words opens a web screen whose url extra is the e-wallet
        // agreement address.
        assertEquals(Html5Url.ADD_YSEBANK_AGREEMENT, app.top().getIntent().getStringExtra("url"));
        app.top().finish();
        // The web screen is finished and the driver follows, so the add-card screen is back on top
        // for the rest of the test.
        app.follow();

        app.tap(R.id.iv_agree_status_icon);
        // A number whose prefix no bank is known by is refused by toast before anything is stored.
        app.type(R.id.et_bank_card_num, "6200001234567890123");
        app.tap("确定");
        app.waitUntil("the refusal", () -> "未识别到银行卡，请输入正确银行卡".equals(Wallets.toast()));
        app.type(R.id.et_bank_card_num, "6217001234567890123");
        app.tap("确定");
        State state = AppDriver.server().state();
        app.waitUntil("the card stored", () -> {
            synchronized (state) {
                return state.find("withdraw_channels", "accountNo", "6217001234567890123") != null;
            }
        });
        app.route("xblife://assets/balance/yse/manage", null);
        // The bank's name in the list comes from the card number, here 中国建设银行.
        app.waitUntil("the cards", () -> app.texts().containsAll(java.util.Arrays.asList("中国建设银行", "**** **** **** 0123")));
    }

    /** Personal red packets (micro-coins) withdrawn into the personal balance, less the fee. */
    @Test
    public void withdrawCoins() {
        AppDriver app = Wallets.loggedIn();
        app.route("xblife://assets/mine/microcoin", null);
        app.tap(R.id.tv_withdraw);
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof MicroCoinWithdrawActivity);
        app.tap(R.id.et_cash_money);
        app.type(R.id.et_cash_money, "500");
        Wallets.tapInPopup(app, R.id.bt_ok);
        Wallets.keyIn(app, "123456");
        app.waitUntil("the withdrawal result", () -> app.top() instanceof MicroCoinWithdrawResultActivity);
        // 2600.00 − 500 = 2100.00 coins left.
        assertEquals("2100.00", Wallets.wallet(1001, "coins"));
        // The 500 reaches the balance less its 0.6% fee: 1280.50 + 497.00 = 1777.50.
        assertEquals("1777.50", Wallets.wallet(1001, "balance"));
        app.tap("查看余额");
        // 查看余额 opens the balance screen, which must show the same 1777.50 the server holds.
        app.waitUntil("the balance", () -> app.texts().contains("1777.50"));
    }

    /** The same through the group-buy withdraw screen: personal red packets go out within the day's withdraw limit. */
    @Test
    public void withdrawCoinsWithinDayLimit() {
        AppDriver app = Wallets.loggedIn();
        android.os.Bundle extras = new android.os.Bundle();
        // account_coin matches the member's 2600.00 coins; the other extras are passed as the
        // group-buy route expects them.
        extras.putDouble("account_coin", 2600.0);
        extras.putString("withdraw_type", "member");
        extras.putString("redpacketType", "1");
        extras.putString("redpacketOprType", "2");
        app.route("xblife://assets/microcoin/ptwithdraw", extras);
        app.tap(R.id.et_cash_money);
        app.type(R.id.et_cash_money, "100");
        Wallets.tapInPopup(app, R.id.bt_ok);
        Wallets.keyIn(app, "123456");
        app.waitUntil("the withdrawal result", () -> app.top() instanceof MicroCoinWithdrawResultActivity);
        // 2600.00 − 100 = 2500.00, no fee being taken from the coins themselves.
        assertEquals("2500.00", Wallets.wallet(1001, "coins"));
    }

    /** Coins of an investment account turned out into the member's own coins. */
    @Test
    public void investmentCoinsOut() {
        AppDriver app = Wallets.loggedIn();
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("coin_id", "6101");
        extras.putString("withdraw_type", "invest");
        extras.putString("project_id", "3001");
        app.route("xblife://assets/microcoin/transfer/invest", extras);
        // The screen loads the investment's coins from the server and shows them with four
        // decimals.
        assertTrue(app.texts().toString(), app.texts().contains("当前红包 800.0000"));
        app.tap(R.id.et_cash_money);
        app.type(R.id.et_cash_money, "300");
        Wallets.tapInPopup(app, R.id.bt_ok);
        Wallets.keyIn(app, "123456");
        app.waitUntil("the transfer result", () -> app.top() instanceof MicroCoinTransferInvestResultActivity);
        // 2600.00 + 300 = 2900.00 for the member.
        assertEquals("2900.00", Wallets.wallet(1001, "coins"));
        State state = AppDriver.server().state();
        synchronized (state) {
            // The investments row is found by the project id as a number: 800 − 300 = 500.00 left.
            assertEquals("500.00", State.str(state.find("investments", "id", 3001), "coins"));
        }
        app.tap("查看余额");
        // 查看余额 opens the member's micro-coin screen.
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof MyMicroCoinsActivity);
    }

    /** Submitting with no amount asks for one instead of opening the password pop-up. */
    @Test
    public void investmentCoinsOutNeedsAmount() {
        AppDriver app = Wallets.loggedIn();
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("coin_id", "6101");
        extras.putString("withdraw_type", "invest");
        extras.putString("project_id", "3001");
        app.route("xblife://assets/microcoin/transfer/invest", extras);
        app.tap(R.id.et_cash_money);
        // bt_ok is tapped with the amount field left empty.
        Wallets.tapInPopup(app, R.id.bt_ok);
        assertEquals("请输入转出金额", Wallets.toast());
    }
}
