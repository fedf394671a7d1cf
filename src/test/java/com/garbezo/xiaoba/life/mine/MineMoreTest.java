/*
 * Drives the logged-in app through after-sale requests, the courier picker, the team and service
 * centre pages, the group owner and share pages, trade snapshots, grade orders, the pay password
 * and the Alipay withdrawal account. Each test taps and types through AppDriver, waits for screen
 * texts, and checks the server's State through MineSteps.read, which holds the state's lock. Tests
 * count on the seeded state: several expect a list to grow from empty to exactly one entry, or an
 * SMS log to hold one code. So every test starts from the reset done in fresh().
 */
package com.garbezo.xiaoba.life.mine;

import static com.garbezo.xiaoba.life.mine.MineSteps.read;
import static com.garbezo.xiaoba.life.mine.MineSteps.state;
import static com.garbezo.xiaoba.life.mine.MineSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.home.activity.GoodsDetailActivity;
import com.garbezo.xiaoba.life.mine.activity.AfterSaleOrderDetailActivity;
import com.garbezo.xiaoba.life.mine.activity.BusinessCallCenterActivity;
import com.garbezo.xiaoba.life.mine.activity.MallOrderQuickActivity;
import com.garbezo.xiaoba.life.mine.activity.QuestionDetailsActivity;
import com.garbezo.xiaoba.life.mine.activity.ReturnRefundActivity;
import com.garbezo.xiaoba.life.mine.activity.ShareActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/** After-sale, snapshot, pay password, team, grade orders, service centre, group owner and sharing. */
@RunWith(LifeTestRunner.class)
public class MineMoreTest {

    static {
        // Calls AppDriver.server() as the class loads, so it runs before any test or @Before
        // method.
        AppDriver.server();
    }

    @Before
    public void fresh() {
        // Resets the server before each test, because counts asserted below, such as one
        // after-sale or one SMS, would be off if records from an earlier test stayed.
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void aRefundIsAppliedForAndThenCancelled() {
        AppDriver app = MineSteps.loggedIn();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", "XB202404280103");
        bundle.putString("orderType", "onorder");
        app.route("xblife://mine/mall/order_detail", bundle);
        // The detail loads from the server on another thread, so the test waits for the button's
        // text before tapping it.
        app.waitUntil("the detail", () -> app.texts().contains("申请售后"));
        app.tap("申请售后");
        assertTrue(app.top() instanceof ReturnRefundActivity);
        // Committing before a reason is picked is refused on the screen with a toast, and no
        // after-sale record is made.
        app.tap(R.id.tv_do_commit);
        assertEquals("请选择退款原因", toast());

        app.tap(R.id.rl_refund_reason);
        app.tap("不想要了");
        app.tap(R.id.tv_do_commit);
        // Polls until the server has stored exactly one after-sale. The reset state starts with
        // none.
        app.waitUntil("the after-sale", () -> read(() -> state().list("mine_after_sales").size()) == 1);
        // deepCopy takes a snapshot under the lock, so the assertions below read it outside the
        // lock while app threads may still change the live object.
        JsonObject sale = read(() -> state().list("mine_after_sales").get(0).deepCopy());
        assertEquals("不想要了", State.str(sale, "reason"));
        // The return amount comes from the seeded order XB202404280103 opened above.
        assertEquals("39.90", State.str(sale, "return_amount"));
        assertTrue(app.top() instanceof AfterSaleOrderDetailActivity);
        // The after-sale list leads to it too.
        app.route("xblife://mine/mall/aftersale_list", null);
        app.waitUntil("the after-sale list", () -> app.texts().contains("查看详情"));
        app.tap("查看详情");
        assertTrue(app.top() instanceof AfterSaleOrderDetailActivity);

        // Waits for the pending-merchant status text before tapping the cancel button of the
        // after-sale detail.
        app.waitUntil("the cancel button", () -> app.texts().contains("等待商家处理"));
        app.tap(R.id.tv_cancel_apply);
        app.tap("确定");
        // The status is compared as the string "-10" through State.str. The order tests use the
        // same -10 for a cancelled order.
        app.waitUntil("the cancel", () -> "-10".equals(read(() -> State.str(state().list("mine_after_sales").get(0), "status"))));
    }

    /** The courier picker of a return's waybill answers the company picked. */
    @Test
    public void theCourierPickerAnswersTheCompanyPicked() {
        AppDriver app = MineSteps.loggedIn();
        app.route("xblife://mine/logistics/company", null);
        app.waitUntil("the couriers", () -> app.texts().contains("中通快递"));
        // Kept before tapping, because confirming the pick finishes this activity and app.top()
        // then returns another screen.
        Activity picker = app.top();
        app.tap("中通快递");
        app.tap("确定");
        // The result intent carries the picked company as JSON in the "logisticsInfo" extra, with
        // the code field checked below.
        assertEquals(102, shadowOf(picker).getResultCode());
        assertTrue(shadowOf(picker).getResultIntent().getStringExtra("logisticsInfo").contains("\"code\":\"zhongtong\""));
    }

    @Test
    public void aShippedGoodsIsReturnedAndTheDetailShowsWhatComesBack() {
        AppDriver app = MineSteps.loggedIn();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", "XB202405010102");
        bundle.putString("orderType", "onorder");
        app.route("xblife://mine/mall/order_detail", bundle);
        app.waitUntil("the detail", () -> app.texts().contains("申请售后"));
        app.tap("申请售后");
        // Picking the return-with-refund style before the reason is what makes the server record
        // type 1 at the check further down.
        app.tap(R.id.rl_return_refund_style);
        assertTrue(app.top() instanceof ReturnRefundActivity);
        app.tap(R.id.rl_refund_reason);
        app.tap("商品质量问题");
        app.tap(R.id.tv_do_commit);
        app.waitUntil("the after-sale", () -> read(() -> state().list("mine_after_sales").size()) == 1);
        assertEquals(1, read(() -> State.num(state().list("mine_after_sales").get(0), "type")).intValue());
        assertTrue(app.top() instanceof AfterSaleOrderDetailActivity);
        app.waitUntil("the amounts", () -> app.texts().containsAll(java.util.List.of("退还积分: 0", "退还红包: 0.00")));
        // Fails if any shown text contains "null". The message lists every text on screen.
        assertTrue(app.texts().toString(), app.texts().stream().noneMatch(t -> t.contains("null")));

        // The negotiation history shows the buyer's return request as its entry.
        app.tap(R.id.rl_discuss_history);
        app.waitUntil("the history", () -> app.texts().contains("买家发起了退货退款申请"));
    }

    @Test
    public void myTeamListsTheFans() {
        AppDriver app = MineSteps.loggedIn();
        // The fans page has two tabs, and the wait passes only once a phone number from each tab
        // shows in the texts.
        app.route("xblife://mine/myteam", null);
        // Exclusive fans on one tab, recommended ones on the other.
        app.waitUntil("the fans", () -> app.texts().stream().anyMatch(t -> t.contains("13911110002"))
                && app.texts().stream().anyMatch(t -> t.contains("13911110004")));
    }

    @Test
    public void theServiceCentreAnswersAQuestion() {
        AppDriver app = MineSteps.loggedIn();
        app.route("xblife://mine/call/center", null);
        app.waitUntil("the questions", () -> app.texts().contains("如何申请退款？"));
        app.tap("如何申请退款？");
        assertTrue(app.top() instanceof QuestionDetailsActivity);
        // The answer is rendered as HTML in this WebView rather than as TextViews, so the
        // Robolectric shadow's last loadDataWithBaseURL call is checked.
        android.webkit.WebView answer = app.top().findViewById(R.id.my_webView);
        // getLastLoadDataWithBaseURL is null until the page loads its data, so the null test must
        // come first.
        app.waitUntil("the answer", () -> org.robolectric.Shadows.shadowOf(answer).getLastLoadDataWithBaseURL() != null
                && org.robolectric.Shadows.shadowOf(answer).getLastLoadDataWithBaseURL().data.contains("申请售后"));
        // Finishing the question detail and calling follow() lets the driver go on with the centre
        // screen below it.
        app.top().finish();
        app.follow();

        // One business of the centre, then the help a part opens (the login screen's: part 1).
        app.tap("线下门店");
        assertTrue(app.top() instanceof BusinessCallCenterActivity);
        app.waitUntil("its questions", () -> app.texts().containsAll(java.util.List.of("到店付款后如何查看订单？",
                "问题没有解决？拨打客服热线")));
        // A business's page shows only its own questions, so the centre's general refund question
        // is absent.
        assertFalse(app.texts().contains("如何申请退款？"));
        Bundle part = new Bundle();
        part.putInt("id", 1);
        part.putInt("mType", 2);
        // Opens the same business centre screen directly with an id and mType in the bundle, as
        // another part of the app would.
        app.route("xblife://mine/business/call/center", part);
        app.waitUntil("the part's questions", () -> app.texts().contains("如何修改绑定手机号？"));
    }

    @Test
    public void theGroupOwnerPageShowsTheMaintenanceNotice() {
        AppDriver app = MineSteps.loggedIn();
        app.route("xblife://mine/xiaoba/groupowner", null);
        app.waitUntil("the notice", () -> app.texts().contains("群主功能升级维护中，预计6月1日恢复"));
    }

    @Test
    public void theSharePageOpens() {
        AppDriver app = MineSteps.loggedIn();
        app.route("xblife://mine/mine/share", null);
        // Only checks that the route opens ShareActivity.
        assertTrue(app.top() instanceof ShareActivity);
    }

    @Test
    public void theTradeSnapshotShowsTheGoodsAsBought() {
        AppDriver app = MineSteps.loggedIn();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", "XB202405010102");
        bundle.putString("orderType", "onorder");
        app.route("xblife://mine/mall/order_detail", bundle);
        // Order XB202405010102 is shipped, so the page shows the logistics button, and that is
        // waited for before the snapshot link.
        app.waitUntil("the detail", () -> app.texts().contains("查看物流"));
        app.tap("交易快照");
        assertTrue(app.top() instanceof MallOrderQuickActivity);
        app.waitUntil("the snapshot", () -> app.texts().stream().anyMatch(t -> t.contains("小八精选 纯棉短袖T恤")));
        // On the snapshot, this button opens a choice whose 查看商品详情 entry leads to the goods
        // detail. The assertion message describes whatever screen is on top.
        app.tap(R.id.tv_apply_aftersale);
        app.tap("查看商品详情");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof GoodsDetailActivity);
        app.waitUntil("the goods", () -> app.texts().contains("小八精选 纯棉短袖T恤"));
    }

    @Test
    public void gradeOrdersAreListed() {
        AppDriver app = MineSteps.loggedIn();
        app.route("xblife://mine/recharge/record", null);
        // The list must show both a finished and a closed grade order.
        app.waitUntil("the grade orders", () -> app.texts().contains("订单编号: VIP202405010001")
                && app.texts().contains("已完成") && app.texts().contains("已关闭"));
    }

    @Test
    public void thePayPasswordIsChangedAndATooSimpleOneIsRefused() {
        AppDriver app = MineSteps.loggedIn();
        app.route("xblife://mine/setting/account/index", null);
        app.tap(R.id.tv_pay_password_modify);
        app.tap(R.id.tv_get_identify_code);
        // The code is read from the server's SMS log, which holds exactly one entry after the
        // reset.
        app.waitUntil("the code sent", () -> read(() -> state().smsSent.size()) == 1);
        String code = read(() -> state().smsSent.get(0).code);
        app.type(R.id.et_identify_number, code);
        // "111111" is refused as too simple with a dialog, and the stored pay password stays the
        // seeded value asserted below.
        app.type(R.id.et_password, "111111");
        app.type(R.id.et_confirm_password, "111111");
        app.tap(R.id.tv_commit_modify);
        app.waitUntil("the refusal", () -> AppDriver.dialog() != null);
        String before = read(() -> State.str(state().userById(1001), "traders_password"));
        assertEquals("e14fcd72fc01736928c70c08a0328de5", before);
        // Dismissing the dialog keeps the screen, so only the two password fields are typed again
        // and the code already entered is reused.
        app.tap("好的");

        app.type(R.id.et_password, "208531");
        app.type(R.id.et_confirm_password, "208531");
        app.tap(R.id.tv_commit_modify);
        // Only checks that the stored value changed from the seed. It does not check what form the
        // new password is stored in.
        app.waitUntil("the new pay password", () -> !"e14fcd72fc01736928c70c08a0328de5".equals(
                read(() -> State.str(state().userById(1001), "traders_password"))));
        // toastShown is used because a later toast may cover this one, which toast() alone would
        // miss.
        app.waitUntil("the toast", () -> MineSteps.toastShown("修改密码成功"));
    }

    /** The Alipay row asks for the pay password when the bound accounts could not be loaded (Mend SettingPrivacyActivity.java). */
    @Test
    public void theAlipayRowAsksForThePayPasswordWhenTheBoundAccountsFailedToLoad() {
        AppDriver app = MineSteps.loggedIn();
        lifeserver.LifeServer server = AppDriver.server();
        // This route handler now fails with 500, so the privacy page's first load of bound
        // accounts fails.
        server.route("POST", "finance/member/withdraw/account/binds", req -> lifeserver.Reply.fail(500, "账户加载失败"));
        try {
            app.route("xblife://mine/setting/privacy/index", null);
        } finally {
            // Registers the MineRoutes handlers again right after the screen is opened, even if
            // routing throws, so later requests meet the normal handlers again.
            new lifeserver.routes.MineRoutes().register(server);
        }
        app.tap(R.id.rl_alipay_bind_state);
        // The pay password prompt is a popup window, so the application shadow's latest popup is
        // checked instead of a dialog.
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
    }

    @Test
    public void theAlipayWithdrawalAccountIsChangedWithTheSmsCode() {
        AppDriver app = MineSteps.loggedIn();
        app.route("xblife://mine/setting/privacy/index", null);
        // Waits for the bound state so the page's account load has finished before the apply
        // screen is opened.
        app.waitUntil("the bound state", () -> app.texts().contains("已绑定"));
        Bundle bundle = new Bundle();
        // The id "2" selects the withdraw_channels record that is checked by id 2 at the end.
        bundle.putString("idStr", "2");
        bundle.putString("alipay_account", "138****0001");
        bundle.putString("alipay_name", "林小满");
        app.route("xblife://mine/setting/privacy/alipay/apply", bundle);
        app.type(R.id.et_alipay_account, "linxiaoman@example.com");
        app.type(R.id.et_name, "林小满");
        app.tap(R.id.tv_get_identify_code);
        app.waitUntil("the code sent", () -> read(() -> state().smsSent.size()) == 1);
        app.type(R.id.et_identify_number, read(() -> state().smsSent.get(0).code));
        app.tap(R.id.tv_bind_alipay);
        app.waitUntil("the new account", () -> "linxiaoman@example.com".equals(
                read(() -> State.str(state().find("withdraw_channels", "id", 2), "accountNo"))));
        // The change is confirmed both in the server's record and by the 绑定成功 toast.
        app.waitUntil("the toast", () -> MineSteps.toastShown("绑定成功"));
    }
}
