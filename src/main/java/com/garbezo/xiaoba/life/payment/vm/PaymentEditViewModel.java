/*
 * The same unit edit actions as LivingPaymentEditViewModel, but with a payment-unit query and
 * dialog in place of the type dialog.
 */
package com.garbezo.xiaoba.life.payment.vm;

public interface PaymentEditViewModel {
     boolean checkIsComplete();
     void queryUnitDetail(String uuid);
     void updateUnit(String uuid);
     void addUnit();
     void queryPaymentUnit();
     void showPaymentGroupDialog();
     void showPaymentUnitDialog();
}
