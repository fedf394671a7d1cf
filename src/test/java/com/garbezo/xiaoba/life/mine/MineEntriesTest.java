/*
 * Opens member screens by route or by tab and checks the entry list, order tracking, real-name and
 * face checks, bank cards and the pension plan form. Each test logs in as member 1001 and waits on
 * screen text or on rows in the test server's state. Some tests change that state through read
 * before logging in, so the first requests already see it. Tests that need an activity result
 * deliver it by hand from the finished activity to the caller.
 */
package com.garbezo.xiaoba.life.mine;

import static com.garbezo.xiaoba.life.mine.MineSteps.read;
import static com.garbezo.xiaoba.life.mine.MineSteps.state;
import static com.garbezo.xiaoba.life.mine.MineSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.mine.activity.AllItemsActivity;
import com.garbezo.xiaoba.life.mine.activity.BankListActivity;
import com.garbezo.xiaoba.life.mine.activity.FaceIdentifyAuthenticationActivity;
import com.garbezo.xiaoba.life.mine.activity.LogisticsInfoYunCangActivity;
import com.garbezo.xiaoba.life.mine.activity.MallOrderDetailActivity;
import com.garbezo.xiaoba.life.mine.activity.MultiLogisticsActivity;
import com.garbezo.xiaoba.life.mine.activity.UpdateBankCardActivity;
import com.garbezo.xiaoba.life.mine.activity.YljPlanStepActivity;
import com.garbezo.xiaoba.life.mine.activity.YljProgressActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;


import lifeserver.State;

/** All service entries, parcels of one order, real-name check, bank card, pension plan. */
@RunWith(LifeTestRunner.class)
public class MineEntriesTest {

    static {
        // Runs once as the class loads, before any @Before method or test.
        AppDriver.server();
    }

    @Before
    public void fresh() {
        // Runs before every test, ahead of the rows that some tests change at the start of their
        // bodies.
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void allServiceEntriesAreListedAndOpen() {
        AppDriver app = MineSteps.loggedIn();
        // The mine tab adds no "more" cell in this version: the page opens by its route.
        app.route("xblife://mine/all/items", null);
        // Waits for both the activity and one of its texts, so the entry list has loaded before it
        // is read.
        app.waitUntil("all entries", () -> app.top() instanceof AllItemsActivity && app.texts().contains("会员推广"));
        assertTrue(app.texts().contains("付款码"));
        app.tap("公告列表");
        // Tapping an entry must move the top activity away from the list.
        assertTrue(!(app.top() instanceof AllItemsActivity));
    }

    @Test
    public void theBindOrderEntryShowsForAMemberWithNoBoundOrder() {
        AppDriver app = MineSteps.loggedIn();
        // The member has no scan-code order bound yet; that answer comes after the entrance list.
        app.route("xblife://mine/all/items", null);
        app.waitUntil("the bind-order entry", () -> app.top() instanceof AllItemsActivity
                && app.texts().contains("绑定单号"));
    }

    /** The account-operation entry of a member with a running term shows its notice (Mend AllItemsActivity.java). */
    @Test
    public void theAccountOperationEntryShowsTheRunningTerm() {
        // read is used to change state as well; the lambda returns null only because read expects
        // a value.
        read(() -> {
            JsonObject row = new JsonObject();
            row.addProperty("memberId", 1001);
            row.addProperty("is_power", 1);
            // A far-future end time keeps the term running.
            row.addProperty("end_time", "2099-12-31");
            row.addProperty("describe", "代运营服务进行中");
            state().insert("mine_surrogacies", row);
            return null;
        });
        MineSteps.replyCacheRunsOut();
        AppDriver app = MineSteps.loggedIn();
        app.route("xblife://mine/all/items", null);
        app.waitUntil("the entry", () -> app.top() instanceof AllItemsActivity && app.texts().contains("账号代运营"));
        app.tap("账号代运营");
        // The tap must open a dialog whose text includes 知道了.
        app.waitUntil("the term notice", () -> AppDriver.dialog() != null && app.texts().contains("知道了"));
    }

    @Test
    public void anOrderInTwoParcelsAndACloudWarehouseOrderAreTracked() {
        AppDriver app = MineSteps.loggedIn();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", "XB202403180107");
        bundle.putString("orderType", "onorder");
        app.route("xblife://mine/mall/order_detail", bundle);
        app.waitUntil("the detail", () -> app.texts().contains("交易成功"));
        app.tap("查看物流");
        assertTrue(app.top() instanceof MultiLogisticsActivity);
        // The carrier and number are separated by two spaces, as the screen shows them.
        app.waitUntil("both parcels", () -> app.texts().contains("韵达快递  YD4300112233")
                && app.texts().contains("圆通速递  YT8801234567")
                && app.texts().contains("【杭州市】快件已签收，签收人：门卫"));

        // Reuses the bundle, so orderType stays "onorder" and only the order number changes.
        bundle.putString("orderId", "XB202403100108");
        app.route("xblife://mine/mall/order_detail", bundle);
        app.waitUntil("the detail", () -> app.texts().contains("交易成功"));
        app.tap("查看物流");
        // This order opens the cloud-warehouse tracking page instead of the multi-parcel one.
        assertTrue(app.top() instanceof LogisticsInfoYunCangActivity);
        app.waitUntil("the warehouse tracking", () -> app.texts().contains("京东物流：JDV000123456789")
                && app.texts().contains("【杭州市】快件已签收，签收人：本人"));
    }

    /** The order link of the cloud-warehouse tracking opens its order again (Mend LogisticsInfoYunCangActivity.java). */
    @Test
    public void theCloudWarehouseTrackingLinksBackToItsOrder() {
        AppDriver app = MineSteps.loggedIn();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", "XB202403100108");
        bundle.putString("orderType", "onorder");
        app.route("xblife://mine/mall/order_detail", bundle);
        app.waitUntil("the detail", () -> app.texts().contains("交易成功"));
        app.tap("查看物流");
        app.waitUntil("the warehouse tracking", () -> app.top() instanceof LogisticsInfoYunCangActivity
                && app.texts().contains("京东物流：JDV000123456789"));
        app.tap("查看订单详情");
        assertTrue(app.top() instanceof MallOrderDetailActivity);
        // The reopened detail must carry the same orderId it came from.
        assertEquals("XB202403100108", app.top().getIntent().getStringExtra("orderId"));
    }

    @Test
    public void theRealNameIsCheckedAndTheFaceCheckCountedWhenTheUserLeavesIt() {
        read(() -> {
            // Marks the user as not yet verified, so the apply page accepts a new check.
            state().userById(1001).addProperty("is_auth", 0);
            return null;
        });
        AppDriver app = MineSteps.loggedIn();
        app.route("xblife://mine/setting/privacy/id_auth/apply", null);
        app.type(R.id.et_name, "林小满");
        app.type(R.id.et_idcard_number, "110105194912310021");
        app.tap("下一步");
        // This number is refused with a toast, and the form stays put.
        assertEquals("请输入正确的身份证号码", toast());

        // Differs from the refused number only in its last character, and passes the check.
        app.type(R.id.et_idcard_number, "11010519491231002X");
        app.tap("下一步");
        app.waitUntil("the face check", () -> app.top() instanceof FaceIdentifyAuthenticationActivity);
        // The name and number are saved on the server before the face check starts.
        JsonObject record = read(() -> state().find("mine_real_names", "memberId", 1001).deepCopy());
        assertEquals("11010519491231002X", State.str(record, "id_number"));
        assertEquals("林小满", State.str(record, "realname"));
        app.waitUntil("the notice", () -> AppDriver.dialog() != null && app.texts().contains("我知道了"));
        app.tap("我知道了");

        // Starting before the agreement icon is tapped is refused with a toast.
        app.tap("开始认证");
        assertEquals("请同意人脸识别服务协议", toast());
        app.tap(R.id.iv_agree_status_icon);
        app.tap("开始认证");
        // The face service has no camera here: the check ends as one the user left, and it is counted.
        app.waitUntil("the check counted", () -> read(() -> {
            JsonObject c = state().find("mine_face_checks", "memberId", 1001);
            return c != null && State.num(c, "allcount") == 1;
        }));
        // The ended check is counted, yet is_auth stays 0.
        assertEquals(0, read(() -> State.num(state().userById(1001), "is_auth")).intValue());
    }

    @Test
    public void aBankCardIsBoundForWithdrawals() {
        AppDriver app = MineSteps.loggedIn();
        app.route("xblife://mine/bank/update", null);
        Activity form = app.top();
        assertTrue(form instanceof UpdateBankCardActivity);
        app.tap(R.id.open_bank_name_layout);
        assertTrue(app.top() instanceof BankListActivity);
        app.waitUntil("the banks", () -> app.texts().contains("招商银行"));
        app.tap("招商银行");
        Activity banks = app.top();
        app.tap("确定");
        // The bank list answers its caller, as the system hands a result back.
        Intent result = Shadows.shadowOf(banks).getResultIntent();
        // onActivityResult is protected, so it is called by reflection with the form's bank-name
        // request code and the bank list's result code and intent.
        ReflectionHelpers.callInstanceMethod(form, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, UpdateBankCardActivity.REQUEST_CODE_BANK_NAME),
                ReflectionHelpers.ClassParameter.from(int.class, Shadows.shadowOf(banks).getResultCode()),
                ReflectionHelpers.ClassParameter.from(Intent.class, result));
        app.follow();
        assertTrue(app.texts().contains("招商银行"));

        app.type(R.id.et_bank_card_num, "6225880137654321");
        app.type(R.id.et_userName, "林小满");
        app.type(R.id.et_phone_num, "13800000001");
        app.tap("获取验证码");
        app.waitUntil("the code sent", () -> read(() -> state().smsSent.size()) == 1);
        // Types the code the server recorded as sent, so the test needs no fixed code.
        app.type(R.id.et_identify_number, read(() -> state().smsSent.get(0).code));
        app.tap("提交");
        // Waits on the server row, because the screen can change before the bind request lands.
        app.waitUntil("the card bound", () -> read(() -> state().find("withdraw_channels", "accountNo", "6225880137654321")) != null);
        JsonObject card = read(() -> state().find("withdraw_channels", "accountNo", "6225880137654321").deepCopy());
        // The bank chosen in the list must be the bank name saved on the card.
        assertEquals("招商银行", State.str(card, "bankName"));
        assertEquals(1001, State.num(card, "memberId"));
        assertTrue(MineSteps.toastShown("绑定成功"));
    }

    /** A card sent again for review goes with its chosen card type, 借记卡 (Mend UpdateBankCardActivity.java). */
    @Test
    public void aBankCardSentAgainKeepsItsCardType() {
        AppDriver app = MineSteps.loggedIn();
        Bundle bundle = new Bundle();
        // Pre-fills the form as an earlier card with cardType 0, so only the code must be entered
        // again.
        bundle.putString("bankInfo", "{\"channelName\":\"招商银行\",\"accountNo\":\"6225880137654321\","
                + "\"accountName\":\"林小满\",\"mobile\":\"13800000001\",\"cardType\":0,\"logo\":\"\"}");
        app.route("xblife://mine/bank/update", bundle);
        app.tap("借记卡");
        app.tap("获取验证码");
        app.waitUntil("the code sent", () -> read(() -> state().smsSent.size()) == 1);
        app.type(R.id.et_identify_number, read(() -> state().smsSent.get(0).code));
        app.tap("提交");
        app.waitUntil("the card bound", () -> read(() -> state().find("withdraw_channels", "accountNo", "6225880137654321")) != null);
        // The card type sent must be 0, the one that tapping 借记卡 chose.
        assertEquals(0, read(() -> State.num(state().find("withdraw_channels", "accountNo", "6225880137654321"), "cardType")).intValue());
    }

    @Test
    public void aBusinessLicenceIsAddedToThePensionPlan() {
        AppDriver app = MineSteps.loggedIn();
        app.tap("我的");
        app.waitUntil("the plan entry", () -> app.texts().contains("御林军计划"));
        app.tap("御林军计划");
        app.waitUntil("the plan form", () -> app.top() instanceof YljPlanStepActivity && app.texts().contains("营业执照号1"));
        app.tap("添加营业执照");
        // Adding with an empty number is refused with a toast.
        assertEquals("请输入营业执照号", toast());

        app.type(licenceRow(app), "91330106MA2B3C4D5E");
        app.tap("添加营业执照");
        app.waitUntil("the licence kept", () -> read(() -> state().find("mine_palace_stores", "certificate_no", "91330106MA2B3C4D5E")) != null);
        // Keeping a licence creates the member's plan with status 0.
        assertEquals(0, read(() -> State.num(state().find("mine_palace_plans", "memberId", 1001), "status")).intValue());

        // Closing the form and opening the plan again must now lead to the progress page, because
        // a plan exists.
        app.top().finish();
        app.follow();
        app.tap("御林军计划");
        app.waitUntil("the plan progress", () -> app.top() instanceof YljProgressActivity && app.texts().contains("继续申请"));
    }

    /** The licence number box of the plan form's first row. */
    private static EditText licenceRow(AppDriver app) {
        // Starts at the label found by its text and climbs the parents until a subtree holds a
        // number box. The box found that way is the one belonging to that label's row.
        View row = AppDriver.find(app.screen(), "营业执照号1");
        while (row.findViewById(R.id.et_cer_code) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.et_cer_code);
    }
}
