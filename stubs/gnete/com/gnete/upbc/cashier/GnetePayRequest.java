/* Stand-in for the Gnete (UnionPay business) cashier SDK (com.gnete.upbc.cashier), which no registry serves: only the members this app calls. */
package com.gnete.upbc.cashier;

/** One cashier payment: its channel and the channel URL from the server. */
public class GnetePayRequest {

    public GnetePayChannel payChannel;
    public String chnlUrl;
}
