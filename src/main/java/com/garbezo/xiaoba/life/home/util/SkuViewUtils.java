package com.garbezo.xiaoba.life.home.util;

import android.widget.TextView;

/**
 * Helpers for the sku sheet's views.
 */
public class SkuViewUtils {

    /**
     * The stock shown in the sheet's stock line ("商品库存 12" gives 12); 0 when the line holds no
     * number.
     */
    public static int getSkuStock(TextView tvStock) {
        if (tvStock == null || tvStock.getText() == null) {
            return 0;
        }
        String digits = tvStock.getText().toString().replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }
}
