/*
 * Contract for the payment-management screen: listing units, deleting one by id.
 */
package com.garbezo.xiaoba.life.payment.vm;

public interface PaymentManageViewModel {
    void getManageList();

    void deleteUnit(String id);
}
