package com.garbezo.xiaoba.life.offline;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.earning.EarningSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 80: the goods of a scanned vending-machine aisle, and a sold-out aisle. */
@RunWith(LifeTestRunner.class)
public class OfflineMachineTest {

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

    /** Opens the aisle's page as its scanned QR code does. */
    private void scan(String aisle) {
        Bundle extras = new Bundle();
        extras.putString("serial_number", "XBM0001");
        extras.putString("aisle_number", aisle);
        app.route("xblife://offline/machine_scan_detail", extras);
    }

    @Test
    public void showsTheAislesGoodsOrThatItIsSoldOut() {
        scan("A1");
        app.waitUntil("the aisle's goods", () -> EarningSteps.screenTexts(app).contains("农夫山泉 550ml"));
        assertTrue(EarningSteps.screenTexts(app).contains("￥ 2.00"));

        scan("A2");
        app.waitUntil("the sold-out notice", () -> "该货道商品已售罄".equals(EarningSteps.toast()));
    }
}
