package com.garbezo.xiaoba.life.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.media.ImagePickTest;
import com.garbezo.xiaoba.life.shopcart.PayPad;
import com.garbezo.xiaoba.life.shopcart.activity.OrderConfirmPayActivity;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.activity.AddSupplierActivity;
import com.garbezo.xiaoba.life.threeyear.activity.RefundOfBillsDetailsActivity;
import com.garbezo.xiaoba.life.threeyear.activity.SettledDetailsSearchResultListActivity;
import com.garbezo.xiaoba.life.threeyear.activity.WithdrawalActivity;
import com.garbezo.xiaoba.life.threeyear.activity.WithdrawalDetailsActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;

import lifeserver.State;

/** The agent and supplier programme: the agent's home and suppliers, settlements, withdrawals, refund bills. */
@RunWith(LifeTestRunner.class)
public class AgentProgrammeTest {

    static {
        AppDriver.server();
    }

    private AppDriver app;

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
        app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
    }

    private static State state() {
        return AppDriver.server().state();
    }

    @Test
    public void theAgentAddsASupplierFromHisHome() {
        app.route("xblife://threeyear/agent/homepage", null);
        app.waitUntil("agent home", () -> app.texts().contains("¥1260.50"));
        assertTrue(app.texts().contains("赣南脐橙基地"));

        app.tap("添加供应方");
        assertTrue(app.top() instanceof AddSupplierActivity);
        app.tap(R.id.tv_bind_bankcard);
        assertEquals("请输入供应方名称", Steps.toast());

        app.type(R.id.et_username, "云岭高山茶园");
        app.type(R.id.et_username1, "王敏");
        app.type(R.id.et_id_card, "13900000021");
        app.type(R.id.et_information, "高山红茶、普洱");
        app.tap(R.id.tv_bind_bankcard);
        // Every field is now filled, but the name 云岭高山茶园 already belongs to a supplier on the
        // server, so the add is refused; the next step changes only the name and keeps the rest.
        assertEquals("该供应方已存在", Steps.toast());

        app.type(R.id.et_username, "武夷岩茶坊");
        app.tap(R.id.tv_bind_bankcard);
        assertEquals("添加成功", Steps.toast());
        synchronized (state()) {
            JsonObject supplier = state().find("three_year_suppliers", "supplier_shop_name", "武夷岩茶坊");
            assertEquals(1, State.num(supplier, "rebate_agent_id"));
            assertEquals("13900000021", State.str(supplier, "supplier_tel"));
            // The added supplier is stored with rebate_agent_id 1, the phone typed into et_id_card
            // as supplier_tel, and status 1.
            assertEquals(1, State.num(supplier, "status"));
        }
    }

    @Test
    public void settlementsAreSearchedByGoods() {
        app.route("xblife://threeyear/settled/etails", null);
        app.waitUntil("settlements", () -> app.texts().contains("明前龙井 200g"));
        app.tap("搜索");
        app.type(R.id.et_search, "龙井");
        app.tap(R.id.tv_search);

        assertTrue(app.top() instanceof SettledDetailsSearchResultListActivity);
        app.waitUntil("results", () -> app.texts().contains("明前龙井 200g"));
        // The result screen lists only goods that match the keyword: 明前龙井 200g matches 龙井, while
        // 东海带鱼礼盒 2kg does not.
        assertFalse(app.texts().contains("东海带鱼礼盒 2kg"));
    }

    @Test
    public void withdrawalsListAndDetail() {
        app.route("xblife://threeyear/withdrawal/list", null);
        app.waitUntil("withdrawals", () -> app.texts().contains("¥259.50"));
        assertTrue(app.texts().containsAll(List.of("提现中", "提现成功", "¥2000.00")));

        app.tap("¥259.50");
        assertTrue(app.top() instanceof WithdrawalDetailsActivity);
        app.waitUntil("detail", () -> app.texts().contains("TYW20240505001"));
        assertTrue(app.texts().contains("招商银行(尾号0001)"));
    }

    /** The second page of withdrawals (22 records, 20 a page) adds its 2 records once each. */
    @Test
    public void theSecondPageOfWithdrawalsComesOnce() {
        synchronized (state()) {
            // Twenty withdrawals with distinct creation days are added to the two the server
            // already lists for agent 1, making 22: a first page of 20 and a second page of 2.
            for (int i = 1; i <= 20; i++) {
                JsonObject w = new JsonObject();
                w.addProperty("agent_id", 1);
                w.addProperty("balance", "10.00");
                w.addProperty("status", 2);
                w.addProperty("created_at", String.format("2024-06-%02d 10:00:00", i));
                state().insert("three_year_withdrawals", w);
            }
        }
        app.route("xblife://threeyear/withdrawal/list", null);
        RecyclerView list = app.top().findViewById(R.id.recyclerView);
        app.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 20);

        SmartRefreshLayout refresh = app.top().findViewById(R.id.smartRefreshLayout);
        // The load-more listener is read from SmartRefreshLayout's private field and called
        // directly, which is what a pull-up at the end of the list triggers.
        ReflectionHelpers.<OnLoadMoreListener>getField(refresh, "mLoadMoreListener").onLoadMore(refresh);
        app.waitUntil("the second page", () -> list.getAdapter().getItemCount() > 20);
        // The test waits for more than 20 items and then asserts exactly 22, so a page added twice
        // (24 items) fails.
        assertEquals(22, list.getAdapter().getItemCount());
    }

    @Test
    public void theAgentWithdrawsWithTwoInvoices() throws IOException {
        // The device album is filled first so the invoice picker has pictures to choose from.
        ImagePickTest.fillDeviceAlbum();
        app.route("xblife://threeyear/agent/homepage", null);
        app.waitUntil("agent home", () -> app.texts().contains("¥1260.50"));
        app.tap(R.id.rl_withdrawal);
        Activity withdrawal = app.top();
        assertTrue(withdrawal instanceof WithdrawalActivity);
        // The submit checks its form first (its click handler asks both repeated-tap guards).
        app.tap(R.id.tv_bind_bankcard);
        assertEquals("输入提现金额", Steps.toast());

        app.type(R.id.et_cash_money, "200");
        app.tap(R.id.tv_upload_text);
        // Pictures 0 and 1 are picked; the done button reads 完成(2/5), two of the five allowed.
        ImagePickTest.pickFromAlbum(app, withdrawal, "完成(2/5)", 0, 1);

        app.tap(R.id.tv_bind_bankcard);
        PayPad.type("123456");
        // The typed 200 is stored as "200.00", the value the wait and the checks use to look the
        // record up.
        app.waitUntil("the withdrawal", () -> {
            synchronized (state()) {
                return state().find("three_year_withdrawals", "balance", "200.00") != null;
            }
        });
        synchronized (state()) {
            JsonObject w = state().find("three_year_withdrawals", "balance", "200.00");
            assertEquals(2, w.getAsJsonArray("invoice").size());
            // Both pictures are on the record as invoices, and the agent balance drops from the
            // 1260.50 the home showed to 1260.50 − 200.00 = 1060.50.
            assertEquals("1060.50", State.str(state().find("three_year_agents", "member_id", 1001), "agent_balance"));
        }
    }

    @Test
    public void refundBillsByYearAndMonth() {
        app.route("xblife://threeyear/refund/bills", null);
        app.waitUntil("summary", () -> app.texts().contains("299.67"));
        assertTrue(app.texts().containsAll(List.of("599.33", "2026年", "01月", "199.66")));

        app.tap("01月");
        assertTrue(app.top() instanceof RefundOfBillsDetailsActivity);
        app.waitUntil("month detail", () -> Steps.shows(app, "智能电饭煲 4L"));
    }

    @Test
    public void aMemberAppliesToBecomeAnAgent() {
        synchronized (state()) {
            // The member's agent record is removed so that the agent home offers the application.
            state().remove("three_year_agents", a -> State.num(a, "member_id") == 1001);
        }
        app.route("xblife://threeyear/agent/home", null);
        app.tap("申请成为经纪人");
        assertTrue(app.top() instanceof com.garbezo.xiaoba.life.threeyear.activity.AddBrokerActivity);

        app.tap(R.id.tv_bind_bankcard);
        assertEquals("请选择所在区域", Steps.toast());
        // A refused submit leaves no agent record for member 1001.
        synchronized (state()) {
            assertTrue(state().findAll("three_year_agents", a -> State.num(a, "member_id") == 1001).isEmpty());
        }

        // The area comes from the server's region list, picked on the bottom wheels.
        app.tap(R.id.tv_area_address);
        // Once the wheels are filled, confirming takes their current choice, 浙江省杭州市西湖区, which is
        // stored on the agent as area "330106".
        app.waitUntil("area picker", Steps::addressWheelsFilled);
        Steps.tapInPopup(app, "确定");
        assertTrue(app.texts().contains("浙江省杭州市西湖区"));
        app.tap(R.id.tv_bind_bankcard);
        assertEquals("请输入详细地址", Steps.toast());
        app.type(R.id.et_detail_address, "文三路 90 号");
        app.tap(R.id.tv_bind_bankcard);
        assertEquals("请阅读并同意《销巴采购经纪人合作须知》", Steps.toast());

        app.tap(R.id.iv_agree_status_icon);
        app.tap(R.id.tv_bind_bankcard);
        // The application stands as "to pay": the fee's order goes to the pay page.
        app.waitUntil("pay page", () -> app.top() instanceof OrderConfirmPayActivity);
        synchronized (state()) {
            JsonObject agent = state().find("three_year_agents", "member_id", 1001);
            assertEquals(1, State.num(agent, "status"));
            // The pay page receives the new agent record's own order_sn and the fee 2000.00 as
            // intent extras.
            assertEquals(State.str(agent, "order_sn"), app.top().getIntent().getStringExtra("order_sn"));
            assertEquals("2000.00", app.top().getIntent().getStringExtra("pay_money"));
            assertEquals("330106", State.str(agent, "area"));
            assertEquals("文三路 90 号", State.str(agent, "detail_address"));
        }
    }
}
