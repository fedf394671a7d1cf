/*
 * Actions for editing a payment unit: completeness check, load, update or add, and the type or
 * group dialogs.
 */
package com.garbezo.xiaoba.life.payment.vm;

public interface LivingPaymentEditViewModel {
     boolean checkIsComplete();
     void queryUnitDetail(String uuid);
     void updateUnit(String uuid);
     void addUnit();
     void showChooseTypeDialog();
     void showPaymentGroupDialog();
}
