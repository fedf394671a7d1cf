package com.quatatix.vivask.base.models.rtb;

import java.io.Serializable;

/**
 * Bid an ad won with: its price and currency.
 */
public class BiddingResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public int ecpm;
    public String currency;
}
