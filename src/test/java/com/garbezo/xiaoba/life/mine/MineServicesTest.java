/*
 * Drives the logged-in app through waybill tracking, first and follow-up reviews, changing the
 * bound phone, feedback, the log-off notice, the about and version pages and joining a lab test.
 * Each test opens a screen by route or by tapping, waits for texts to load from the server, and
 * checks the server's State through MineSteps.read, which holds the state's lock. Counts asserted
 * below, such as two SMS codes or two feedbacks, assume the seed that fresh() restores before
 * every test.
 */
package com.garbezo.xiaoba.life.mine;

import static com.garbezo.xiaoba.life.mine.MineSteps.read;
import static com.garbezo.xiaoba.life.mine.MineSteps.state;
import static com.garbezo.xiaoba.life.mine.MineSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.mine.activity.DoEvaluateActivity;
import com.garbezo.xiaoba.life.mine.activity.FeedbackActivity;
import com.garbezo.xiaoba.life.mine.activity.LogisticsInfoActivity;
import com.garbezo.xiaoba.life.mine.activity.ModifyCommitNewPhoneActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import lifeserver.State;

/** Logistics, reviews, phone change, feedback, log-off, about and lab. */
@RunWith(LifeTestRunner.class)
public class MineServicesTest {

    static {
        // Calls AppDriver.server() as the class loads, before any test or @Before method runs.
        AppDriver.server();
    }

    @Before
    public void fresh() {
        // Restores the seeded state. The feedback count of two and the lab count of 0/100 depend
        // on it.
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void aShippedOrdersWaybillIsTracked() {
        AppDriver app = MineSteps.loggedIn();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", "XB202405010102");
        bundle.putString("orderType", "onorder");
        app.route("xblife://mine/mall/order_detail", bundle);
        // The logistics button shows only once the shipped order's detail has loaded.
        app.waitUntil("the detail", () -> app.texts().contains("查看物流"));
        app.tap("查看物流");
        assertTrue(app.top() instanceof LogisticsInfoActivity);
        app.waitUntil("the traces", () -> app.texts().contains("【杭州市】快件正在派送中，派送员：王师傅"));
    }

    /** An order waiting for review tracks its parcel by the waybill number, not by the order id. */
    @Test
    public void aReceivedOrdersWaybillIsTracked() {
        AppDriver app = MineSteps.loggedIn();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", "XB202404200106");
        bundle.putString("orderType", "onorder");
        app.route("xblife://mine/mall/order_detail", bundle);
        // The status text for an order waiting for review is the signal that the detail has
        // loaded.
        app.waitUntil("the detail", () -> app.texts().contains("等待买家评价"));
        app.tap("查看物流");
        assertTrue(app.top() instanceof LogisticsInfoActivity);
        app.waitUntil("the traces", () -> app.texts().contains("【杭州市】快件已签收，签收人：本人"));
    }

    @Test
    public void aReceivedOrderIsReviewedAndAnEmptyReviewIsRefused() {
        AppDriver app = MineSteps.loggedIn();
        Bundle bundle = new Bundle();
        // Status flag "4" opens the order list on which the order to review appears with its 立即评价
        // button.
        bundle.putString("order_status_flag", "4");
        app.route("xblife://mine/mall/orderlist", bundle);
        app.waitUntil("the order to review", () -> app.texts().contains("立即评价"));
        app.tap("立即评价");
        assertTrue(app.top() instanceof DoEvaluateActivity);
        // An empty review is refused on the screen with a toast, before any request reaches the
        // server.
        app.tap(R.id.tv_do_evalute);
        assertEquals("请输入评论内容", toast());

        app.type(R.id.et_evaluate_content, "油很香，包装完好，物流也快。");
        app.tap(R.id.tv_do_evalute);
        // Reviews are stored in mine_evaluations keyed by orderSn. The wait ends once a record for
        // this order exists.
        app.waitUntil("the review", () -> read(() -> state().find("mine_evaluations", "orderSn", "XB202404200106")) != null);
        JsonObject review = read(() -> state().find("mine_evaluations", "orderSn", "XB202404200106"));
        assertEquals("油很香，包装完好，物流也快。", State.str(review, "content"));
        // After the review is saved, the server moves the order to status 50.
        assertEquals(50, read(() -> State.num(state().find("orders", "order_sn", "XB202404200106"), "status")).intValue());
    }

    /** An order of four goods, shown folded to three, has all four reviewed. */
    @Test
    public void allFourGoodsOfAnOrderAreReviewed() {
        // Adds three copies of the first item to the seeded order, so it has four goods and the
        // detail folds them with 展开(共4件).
        read(() -> {
            JsonArray items = state().find("orders", "order_sn", "XB202404200106").getAsJsonArray("items");
            for (int i = 0; i < 3; i++) {
                items.add(items.get(0).deepCopy());
            }
            return null;
        });
        AppDriver app = MineSteps.loggedIn();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", "XB202404200106");
        bundle.putString("orderType", "onorder");
        app.route("xblife://mine/mall/order_detail", bundle);
        app.waitUntil("the detail", () -> app.texts().contains("展开(共4件)"));
        app.tap("立即评价");
        assertTrue(app.top() instanceof DoEvaluateActivity);
        RecyclerView list = app.top().findViewById(R.id.mRecyclerView);
        // A RecyclerView holds view holders only for laid-out rows. Each position is scrolled to
        // and the app stepped first, or findViewHolderForAdapterPosition would return null.
        for (int i = 0; i < 4; i++) {
            list.scrollToPosition(i);
            app.step();
            View field = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.et_evaluate_content);
            assertNotNull("no review field for goods " + (i + 1), field);
            app.type(field, "很好");
        }
        app.tap(R.id.tv_do_evalute);
        // Passes only when the server holds one review for each of the four goods.
        app.waitUntil("the reviews", () -> read(() -> state().findAll("mine_evaluations",
                e -> "XB202404200106".equals(State.str(e, "orderSn"))).size()) == 4);
    }

    @Test
    public void aReviewedOrderGetsAFollowUpReview() {
        AppDriver app = MineSteps.loggedIn();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", "XB202404150104");
        bundle.putString("orderType", "onorder");
        app.route("xblife://mine/mall/order_detail", bundle);
        // A reviewed order offers the follow-up button, which is waited for before tapping it.
        app.waitUntil("the detail", () -> app.texts().contains("追加评价"));
        app.tap("追加评价");
        app.type(R.id.et_evaluate_content, "吃了一个月，口感依旧很好。");
        app.tap("发表追评");
        // The follow-up is stored in second_content of the existing review rather than as a new
        // record.
        app.waitUntil("the follow-up", () -> "吃了一个月，口感依旧很好。".equals(read(() ->
                State.str(state().find("mine_evaluations", "orderSn", "XB202404150104"), "second_content"))));
        // After the follow-up, the order's is_review is 1.
        assertEquals(1, read(() -> State.num(state().find("orders", "order_sn", "XB202404150104"), "is_review")).intValue());
        assertEquals("追评成功", toast());
    }

    @Test
    public void theBoundPhoneIsChangedAfterTheOldOneIsVerified() {
        AppDriver app = MineSteps.loggedIn();
        Bundle bundle = new Bundle();
        // The screen gets the current phone from this extra and sends the first code to it.
        bundle.putString("current_phone", "13800000001");
        app.route("xblife://mine/setting/account/mobile", bundle);
        app.tap(R.id.tv_get_identify_code);
        // The first code goes to the old phone, so the SMS log holds one entry.
        app.waitUntil("the first code", () -> read(() -> state().smsSent.size()) == 1);
        app.type(R.id.et_identify_number, read(() -> state().smsSent.get(0).code));
        app.tap(R.id.tv_next_step);
        assertTrue(app.top() instanceof ModifyCommitNewPhoneActivity);

        app.type(R.id.et_new_phone, "13900000009");
        app.tap(R.id.tv_get_identify_code);
        // The second code is for the new number and is read at index 1 of the log.
        app.waitUntil("the second code", () -> read(() -> state().smsSent.size()) == 2);
        app.type(R.id.et_identify_number, read(() -> state().smsSent.get(1).code));
        app.tap(R.id.tv_commit);
        // The change is checked by the seeded user's username becoming the new number.
        app.waitUntil("the new phone", () -> "13900000009".equals(State.str(read(() -> state().userById(1001)), "username")));
        assertEquals("更换手机号成功", toast());
    }

    @Test
    public void feedbackIsSubmittedAndListed() {
        AppDriver app = MineSteps.loggedIn();
        app.route("xblife://mine/feedback/apply", null);
        assertTrue(app.top() instanceof FeedbackActivity);
        app.type(R.id.et_problem, "希望订单列表可以按时间筛选，方便查找历史订单。");
        app.tap(R.id.tv_commit);
        // Submitting with a problem text but no feedback type is refused with a toast.
        assertEquals("请选择反馈类型", toast());

        app.tap(R.id.rl_select_feedback_type);
        app.tap("功能建议");
        app.tap(R.id.tv_commit);
        // The seed already holds one feedback, so a count of two means this one was added, and it
        // is read at index 1.
        app.waitUntil("the feedback", () -> read(() -> state().list("mine_feedbacks").size()) == 2);
        JsonObject added = read(() -> state().list("mine_feedbacks").get(1));
        // Picking 功能建议 stores categoryId 1.
        assertEquals(1, State.num(added, "categoryId"));
        assertEquals("反馈成功", toast());

        app.route("xblife://mine/feedback/list", null);
        app.waitUntil("the list", () -> app.texts().contains("希望订单列表可以按时间筛选，方便查找历史订单。"));
    }

    @Test
    public void logOffShowsTheNoticeAndLeadsToTheRequestForm() {
        AppDriver app = MineSteps.loggedIn();
        app.route("xblife://mine/logoff_user", null);
        app.waitUntil("the notice", () -> app.texts().contains("账号注销须知"));
        // Accepting the notice and then the confirm button leads to FeedbackActivity, which serves
        // as the log-off request form.
        app.tap(R.id.tv_commit);
        app.tap(R.id.tv_confirm_button);
        assertTrue(app.top() instanceof FeedbackActivity);
    }

    @Test
    public void aboutShowsThePlatformAndTheVersionHistory() {
        AppDriver app = MineSteps.loggedIn();
        app.route("xblife://mine/aboutplatform", null);
        app.waitUntil("the platform text", () -> app.texts().contains("小八生活是一个连接线上商城与线下门店的本地生活服务平台。"));
        app.route("xblife://mine/setting/app_version_history", null);
        app.waitUntil("the versions", () -> app.texts().contains("问题修复与体验优化"));
    }

    @Test
    public void aLabTestIsJoined() {
        AppDriver app = MineSteps.loggedIn();
        app.route("xblife://mine/xb/laboratory", null);
        // The lab starts with 0/100 joined in the seed, and joining must show 1/100.
        app.waitUntil("the lab", () -> app.texts().contains("智能推荐2.0") && app.texts().contains("0/100"));
        app.tap(R.id.ll_join_test);
        app.waitUntil("joined", () -> app.texts().contains("1/100"));
        // Exactly one membership for user 1001 must exist, so the join was stored once, for lab 1.
        List<JsonObject> members = read(() -> state().findAll("mine_laboratory_members", m -> State.num(m, "memberId") == 1001));
        assertEquals(1, members.size());
        assertEquals(1, State.num(members.get(0), "labId"));
    }
}
