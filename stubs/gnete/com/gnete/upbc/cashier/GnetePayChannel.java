/* Stand-in for the Gnete (UnionPay business) cashier SDK (com.gnete.upbc.cashier), which no registry serves: only the members this app calls. */
package com.gnete.upbc.cashier;

/** Channel a cashier payment goes through. */
public enum GnetePayChannel {
    WXPAY,
    ALIPAY,
    CUPPAY
}
