/*
 * Tests the invoice form opened for a paid ticket order: the personal form's email check on the
 * phone, the server refusing a second invoice for one order, and the company form's extra fields.
 * fresh() resets the server and logs in. openApply routes to the form with a fixed
 * InvoiceApplyBundle and asserts the form is on top, and invoices() reads the member's invoices
 * from State under its lock. Results are checked in the latest toast and in the stored records.
 */
package com.garbezo.xiaoba.life.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.component.bean.InvoiceApplyBundle;
import com.garbezo.xiaoba.life.invoice.R;
import com.garbezo.xiaoba.life.invoice.activity.InvoiceApplyActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import lifeserver.State;

/** Asking for an invoice of a paid ticket order. */
@RunWith(LifeTestRunner.class)
public class InvoiceTest {

    static {
        AppDriver.server();
    }

    /**
     * A new driver per test, created and logged in by fresh().
     */
    private AppDriver app;

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
        app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
    }

    private void openApply() {
        Bundle extras = new Bundle();
        extras.putSerializable("invoice_apply",
                new InvoiceApplyBundle("1001", "2", "1", "AT202406010001", "560.00", "东方航空", 0));
        app.route("xblife://invoice/apply", extras);
        assertTrue(app.top() instanceof InvoiceApplyActivity);
    }

    private static List<JsonObject> invoices() {
        synchronized (AppDriver.server().state()) {
            // Keeps the invoices of memberId 1001, the logged-in member; an empty list means
            // nothing was made.
            return AppDriver.server().state().findAll("invoices", i -> State.num(i, "memberId") == 1001);
        }
    }

    /**
     * The invoice of a ticket order: a wrong email is refused on the phone, a right one makes the invoice; a second
     * invoice for the same order is refused by the server.
     */
    @Test
    public void applyInvoice() {
        openApply();
        app.type(R.id.invoice_apply_personal_name, "林小满");
        app.type(R.id.invoice_apply_personal_email, "xiaoman-at-example");
        app.tap("完成");
        // The malformed email is refused before anything is stored: the toast shows and no invoice
        // exists.
        assertEquals("请输入正确的电子邮箱", ToastText.latest());
        assertTrue(invoices().isEmpty());

        app.type(R.id.invoice_apply_personal_email, "xiaoman@example.com");
        app.tap("完成");
        assertEquals("申请发票成功", ToastText.latest());
        // Either the form is finishing or another screen is on top; both mean the form closed
        // after success.
        assertTrue(app.top().isFinishing() || !(app.top() instanceof InvoiceApplyActivity));
        List<JsonObject> made = invoices();
        assertEquals(1, made.size());
        assertEquals("林小满", State.str(made.get(0), "invoice_title"));
        assertEquals("AT202406010001", State.str(made.get(0), "order_number"));
        // The order money 560.00 from the bundle is stored as "560.0", so it reaches the server as
        // a number rather than the bundle's text.
        assertEquals("560.0", State.str(made.get(0), "order_money"));

        openApply();
        app.type(R.id.invoice_apply_personal_name, "林小满");
        app.type(R.id.invoice_apply_personal_email, "xiaoman@example.com");
        app.tap("完成");
        // The second request for the same order gives the refusal toast, and the count stays at 1.
        assertEquals("该订单已申请过发票", ToastText.latest());
        assertEquals(1, invoices().size());
    }

    /** A company invoice: the form scrolls to its last fields, the contact and the phone, which the server keeps. */
    @Test
    public void applyCompanyInvoice() {
        openApply();
        // Switches to the company form, whose fields are filled below.
        app.tap("企业");
        app.type(R.id.invoice_apply_company_name, "示例科技有限公司");
        app.type(R.id.invoice_apply_company_no, "91110000123456789X");
        app.type(R.id.invoice_apply_company_email, "finance@example.com");
        app.type(R.id.invoice_apply_company_person_name, "周明");
        app.type(R.id.invoice_apply_company_person_phone, "13912345678");
        app.tap("完成");
        assertEquals("申请发票成功", ToastText.latest());
        List<JsonObject> made = invoices();
        assertEquals(1, made.size());
        // The company invoice is stored with type 2.
        assertEquals(2, State.num(made.get(0), "type"));
        assertEquals("示例科技有限公司", State.str(made.get(0), "invoice_title"));
        assertEquals("周明", State.str(made.get(0), "name"));
        assertEquals("13912345678", State.str(made.get(0), "phone"));
    }
}
