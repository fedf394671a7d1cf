/*
 * Drives the app against the test server through the agent's paid steps: the agent fee paid from
 * the balance, the contract made and signed, and a supplier's contract signed from the H5 supplier
 * page. Each test edits the shared server state under its lock to put the member at one stage,
 * routes the app straight to the screen for that stage, and taps through it. It then checks what
 * the server kept, polling the status helpers where the server changes a record after the screen
 * has already moved on.
 */
package com.garbezo.xiaoba.life.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.browser.activity.BrowserActivity;
import com.garbezo.xiaoba.life.browser.web.CustomJsBridgeAction;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.shopcart.PayPad;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.activity.ThreeYearOrderPaySuccessActivity;
import com.garbezo.xiaoba.life.threeyear.activity.ThreeYearTripartiteAgreementWebActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lifeserver.State;

/** After the agent application: the agent fee paid from the balance on the pay screen leads on to the contract. */
@RunWith(LifeTestRunner.class)
public class AgentFeePayTest {

    static {
        AppDriver.server();
    }

    /**
     * One order number ties the steps together: it is written onto the agent record, handed to the
     * pay screen, shown there as the order number, and then used to find the balance log the
     * payment wrote.
     */
    private static final String FEE_ORDER = "TYA2024060100001";

    private AppDriver app;

    @Before
    public void fresh() {
        // Each test starts from a reset server, skips the first-launch screens and is logged in,
        // so a test only sets up the stage it needs.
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
    public void paysTheAgentFeeFromTheBalance() {
        // The member has applied: his application awaits the fee (status 1), as the application form leaves it.
        synchronized (state()) {
            // The agent record gets the fee's order and amount, and the wallet gets 2500.00, so
            // the 2000.00 fee fits with 500.00 left.
            JsonObject agent = state().find("three_year_agents", "member_id", 1001);
            agent.addProperty("status", 1);
            agent.addProperty("order_sn", FEE_ORDER);
            agent.addProperty("money", "2000.00");
            state().find("wallets", "memberId", 1001).addProperty("balance", "2500.00");
        }
        Bundle bundle = new Bundle();
        bundle.putString("order_sn", FEE_ORDER);
        bundle.putString("pay_money", "2000.00");
        bundle.putString("orderType", "addbroker");
        // The pay screen is opened directly by route with the order number, the money and the
        // order type "addbroker", rather than through the application form.
        app.route("xblife://shopcart/order_confirm_pay", bundle);
        // The balance channel's label carries the wallet balance, so waiting on "个人余额(2500.00元)"
        // also checks that the edited balance reached the screen.
        app.waitUntil("pay channels", () -> app.texts().contains("个人余额(2500.00元)"));
        assertTrue(app.texts().contains("订单编号：" + FEE_ORDER));

        app.tap("个人余额(2500.00元)");
        app.tap("立即支付");
        PayPad.type("123456");
        app.follow();
        app.waitUntil("pay result", () -> app.top() instanceof ThreeYearOrderPaySuccessActivity);
        assertTrue(app.texts().contains("代理费支付成功"));
        synchronized (state()) {
            // After paying, the agent stands at status 2, the balance is 2500.00 − 2000.00 =
            // 500.00, and the log records the fee as −2000.00 under the same order number.
            assertEquals(2, agentStatus());
            assertEquals("500.00", State.str(state().find("wallets", "memberId", 1001), "balance"));
            assertEquals("-2000.00", State.str(state().find("balance_logs", "orderNo", FEE_ORDER), "amount"));
        }

        // The paid application goes on to its contract, made for signing.
        app.tap("去签署合同");
        assertTrue(app.top() instanceof ThreeYearTripartiteAgreementWebActivity);
        // The server makes the contract only after the contract screen opens, so the status is
        // polled until it moves from 2 to 3 instead of being checked once.
        app.waitUntil("contract made", () -> agentStatus() == 3);
        assertTrue(app.texts().contains("为保障合同签署安全，请输入验证码"));
    }

    @Test
    public void signsTheContractWithASignature() {
        // The fee is paid (status 2): the contract screen makes the contract to sign.
        synchronized (state()) {
            state().find("three_year_agents", "member_id", 1001).addProperty("status", 2);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("from", 1);
        bundle.putInt("type", 1);
        app.route("xblife://threeyear/agreementweb", bundle);
        app.waitUntil("contract made", () -> agentStatus() == 3);

        // The steps run in order: the code is requested, read back from the server's last SMS for
        // the login number under type "8", then typed and confirmed; only then are the signature
        // added, the agreement ticked and the signature accepted.
        app.tap(R.id.tv_get_identify_code);
        String code;
        synchronized (state()) {
            code = state().lastSmsCode("13800000001", "8");
        }
        app.type(R.id.et_identify_number, code);
        app.tap(R.id.tv_confirm_button);
        app.tap(R.id.btn_add_signature);
        app.tap(R.id.ll_agree);
        app.tap(R.id.tv_signature_ok);

        // The signature goes up to the contract space through the Qiniu library; its key is the contract's seal.
        app.waitUntil("contract signed", () -> agentStatus() == 4);
        synchronized (state()) {
            // The uploaded signature's key must start with contract/seal/1001/ and be the very
            // value stored as the contract's seal, so the contract points at the file that was
            // uploaded.
            JsonObject signature = state().find("uploaded_files", "bucket", "contract");
            assertTrue(State.str(signature, "key").startsWith("contract/seal/1001/"));
            assertEquals(State.str(signature, "key"), State.str(state().find("three_year_agents", "member_id", 1001)
                    .getAsJsonObject("contract"), "seal"));
        }
    }

    @Test
    public void signsTheSupplierContractFromTheSupplierPage() {
        // The member is also a supplier (farmer) whose application is approved: his contract awaits signing (status 5).
        synchronized (state()) {
            JsonObject supplier = new JsonObject();
            supplier.addProperty("rebate_agent_id", 1);
            supplier.addProperty("supplier_shop_name", "林家果园");
            supplier.addProperty("supplier_tel", "13800000001");
            supplier.addProperty("status", 5);
            supplier.addProperty("tax_type", "1");
            state().insert("three_year_suppliers", supplier);
        }
        // The supplier pages are H5; their "settle in" button hands over to the app's bridge, which asks the supplier
        // status and opens his contract (from 2, type 4).
        Bundle args = new Bundle();
        args.putString("url", Html5Url.BROWSER_SUPPLIER);
        app.route("xblife://browser/index", args);
        assertTrue(app.top() instanceof BrowserActivity);
        // The test calls the bridge's collectSupplier on the browser activity itself, the same
        // call the page's button makes; the bridge then asks the supplier status and starts the
        // contract screen.
        new CustomJsBridgeAction((FragmentActivity) app.top()).collectSupplier("");
        app.waitUntil("supplier contract", () -> app.follow() instanceof ThreeYearTripartiteAgreementWebActivity);

        // Unlike the agent's contract screen, this one needs tv_confirm_button2 tapped before the
        // code can be requested; the signing taps after it are the same.
        app.tap(R.id.tv_confirm_button2);
        app.tap(R.id.tv_get_identify_code);
        String code;
        synchronized (state()) {
            code = state().lastSmsCode("13800000001", "8");
        }
        app.type(R.id.et_identify_number, code);
        app.tap(R.id.tv_confirm_button);
        app.tap(R.id.btn_add_signature);
        app.tap(R.id.ll_agree);
        app.tap(R.id.tv_signature_ok);

        // Signed with the uploaded signature: the contract holds its key and the supplier awaits review (status 6).
        app.waitUntil("supplier contract signed", () -> supplierStatus() == 6);
        synchronized (state()) {
            JsonObject supplier = state().find("three_year_suppliers", "supplier_tel", "13800000001");
            JsonObject contract = supplier.getAsJsonArray("contracts").get(0).getAsJsonObject();
            JsonObject signature = state().find("uploaded_files", "bucket", "contract");
            assertTrue(State.str(signature, "key").startsWith("contract/seal/1001/"));
            assertEquals(State.str(signature, "key"), State.str(contract, "seal"));
            assertEquals(1, State.num(contract, "contract_status"));
            assertEquals("1", State.str(supplier, "tax_type"));
        }
    }

    private static int supplierStatus() {
        synchronized (state()) {
            return State.num(state().find("three_year_suppliers", "supplier_tel", "13800000001"), "status");
        }
    }

    private static int agentStatus() {
        synchronized (state()) {
            return State.num(state().find("three_year_agents", "member_id", 1001), "status");
        }
    }
}
