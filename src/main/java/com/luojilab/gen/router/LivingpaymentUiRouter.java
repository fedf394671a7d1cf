/*
 * Registers eleven living-payment screens under host "livingpayment". initMap adds each path, then
 * a name-to-code parameter table for seven of them. The city picker, order, home and remind
 * screens get routes only. Several tables repeat the same id, type and status keys with matching
 * codes.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.payment.activity.CityPickerActivity;
import com.garbezo.xiaoba.life.payment.activity.EditPaymentPageActivity;
import com.garbezo.xiaoba.life.payment.activity.LivingPaymentNewPaymentActivity;
import com.garbezo.xiaoba.life.payment.activity.LivingPaymentRefundDetailsActivity;
import com.garbezo.xiaoba.life.payment.activity.PayWaterChargesActivity;
import com.garbezo.xiaoba.life.payment.activity.PaymentMainActivity;
import com.garbezo.xiaoba.life.payment.activity.PaymentManageActivity;
import com.garbezo.xiaoba.life.payment.activity.PaymentOrderActivity;
import com.garbezo.xiaoba.life.payment.activity.PaymentOrderDetailsActivity;
import com.garbezo.xiaoba.life.payment.activity.PaymentOrderPaySuccessActivity;
import com.garbezo.xiaoba.life.payment.activity.PaymentRemindActivity;

import java.util.HashMap;

public class LivingpaymentUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        super.initMap();
        routeMapper.put("/living/payment/manage", PaymentManageActivity.class);
        paramsMapper.put(PaymentManageActivity.class, new HashMap<String,Integer>(){{
            // country_and_south_status is registered again, with the same code 8, for
            // LivingPaymentNewPaymentActivity.
            put("country_and_south_status", 8);
        }});

        routeMapper.put("/living/payment/edit", EditPaymentPageActivity.class);
        paramsMapper.put(EditPaymentPageActivity.class, new HashMap<String,Integer>(){{
            // In this table id uses code 8, type uses 3 and isCloseDirectly uses 0.
            // PayWaterChargesActivity repeats id and type with these codes, and
            // LivingPaymentNewPaymentActivity repeats all three.
            put("id", 8);
            put("type", 3);
            put("isCloseDirectly", 0);
        }});

        routeMapper.put("/city/picker", CityPickerActivity.class);

        routeMapper.put("/living/payment/pay_succeed", PaymentOrderPaySuccessActivity.class);
        paramsMapper.put(PaymentOrderPaySuccessActivity.class, new HashMap<String,Integer>(){{
            put("money", 8);
        }});

        routeMapper.put("/living/pay/water/charges", PayWaterChargesActivity.class);
        paramsMapper.put(PayWaterChargesActivity.class, new HashMap<String,Integer>(){{
            put("id", 8);
            put("type", 3);
        }});

        routeMapper.put("/living/new/payment/edit", LivingPaymentNewPaymentActivity.class);
        // This table combines PaymentManageActivity's single key with EditPaymentPageActivity's
        // three keys, each keeping the same code.
        paramsMapper.put(LivingPaymentNewPaymentActivity.class, new HashMap<String,Integer>(){{
            put("country_and_south_status", 8);
            put("id", 8);
            put("type", 3);
            put("isCloseDirectly", 0);
        }});

        // This route and the next two, up to "/living/payment/remind", register no parameter
        // table.
        routeMapper.put("/living/pay/order", PaymentOrderActivity.class);

        routeMapper.put("/living/payment/home", PaymentMainActivity.class);

        routeMapper.put("/living/payment/remind", PaymentRemindActivity.class);

        routeMapper.put("/living/refund/details", LivingPaymentRefundDetailsActivity.class);
        paramsMapper.put(LivingPaymentRefundDetailsActivity.class, new HashMap<String,Integer>(){{
            put("data", 8);
        }});

        // "/living/pay/order/details" and "/living/pay/order" are distinct strings leading to
        // different activities. The details screen takes only id, with code 8.
        routeMapper.put("/living/pay/order/details", PaymentOrderDetailsActivity.class);
        paramsMapper.put(PaymentOrderDetailsActivity.class, new HashMap<String,Integer>(){{
            put("id", 8);
        }});
    }

    @Override
    public String getHost() {
        return "livingpayment";
    }
}
