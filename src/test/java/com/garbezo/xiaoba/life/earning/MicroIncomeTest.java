/*
 * Walks from the micro income screen into its cash-out form. It checks that submitting validates
 * the amount, the phone number and the code in that order, each failure shown as a toast. With all
 * three fields filled, a popup window shows for the password, and no server call is awaited.
 */
package com.garbezo.xiaoba.life.earning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.earning.activity.MicroDoCashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Micro income and its cash-out form (screens only: no server path). */
@RunWith(LifeTestRunner.class)
public class MicroIncomeTest {

    static {
        AppDriver.server();
    }

    private AppDriver app;

    @Before
    public void fresh() {
        EarningSteps.fresh();
        app = EarningSteps.launchLoggedIn();
    }

    @After
    public void leave() {
        EarningSteps.close(app);
    }

    @Test
    public void cashOutFormChecksItsFieldsBeforeAskingForThePassword() {
        app.route("xblife://earning/micro/income", null);
        assertTrue(EarningSteps.screenTexts(app).contains("微赚收益"));
        EarningSteps.tapOnScreen(app, "去提现");
        assertTrue(app.top() instanceof MicroDoCashActivity);

        EarningSteps.tapOnScreen(app, "提交申请");
        assertEquals("请输入提现金额", EarningSteps.toast());
        // R here is this package's own R class, since no other R is imported.
        app.type(R.id.et_cash_money, "10");
        // A seven-digit number gets past the amount check but fails the phone check.
        app.type(R.id.et_phone, "1380000");
        EarningSteps.tapOnScreen(app, "提交申请");
        assertEquals("请输入正确的手机号", EarningSteps.toast());
        app.type(R.id.et_phone, "13800000001");
        EarningSteps.tapOnScreen(app, "提交申请");
        assertEquals("请输入验证码", EarningSteps.toast());
        app.type(R.id.et_identify_code, "123456");

        EarningSteps.tapOnScreen(app, "提交申请");

        PopupWindow password = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Robolectric's latest popup window must exist and be showing, because the password is
        // asked for in a popup rather than a dialog.
        assertTrue(password != null && password.isShowing());
    }
}
