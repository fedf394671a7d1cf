package com.garbezo.xiaoba.life.home.sku;

import com.garbezo.xiaoba.life.home.sku.bean.BaseSkuModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the lookup table of the sku sheet from the goods' skus.
 */
public class Sku {

    /**
     * Takes the skus keyed by name, where a name lists the sku's spec values in spec order,
     * separated by commas (e.g. "红色,XL"). Returns an entry for every non-empty combination of
     * those values, keyed the same way with spaces removed ("红色", "XL", "红色,XL"): the stock is
     * the sum over the skus that contain the combination and the price the lowest of them. A full
     * combination also keeps its sku's id and image.
     */
    public static Map<String, BaseSkuModel> skuCollection(Map<String, BaseSkuModel> initData) {
        Map<String, BaseSkuModel> result = new HashMap<>();
        for (Map.Entry<String, BaseSkuModel> entry : initData.entrySet()) {
            BaseSkuModel sku = entry.getValue();
            String name = entry.getKey() == null ? "" : entry.getKey().replaceAll(" ", "");
            String[] values = name.split(",", -1);
            for (List<String> combination : combinations(values)) {
                String key = join(combination);
                boolean full = combination.size() == values.length;
                BaseSkuModel item = result.get(key);
                if (item == null) {
                    result.put(key, new BaseSkuModel(sku.getPrice(), sku.getStock(),
                            full ? sku.getSkuId() : null, full ? sku.getImageUrl() : null));
                } else {
                    item.setStock(item.getStock() + sku.getStock());
                    item.setPrice(Math.min(item.getPrice(), sku.getPrice()));
                }
            }
        }
        return result;
    }

    /** Every non-empty subset of the values, each keeping the values' order. */
    private static List<List<String>> combinations(String[] values) {
        List<List<String>> all = new ArrayList<>();
        int n = values.length;
        for (int mask = 1; mask < (1 << n); mask++) {
            List<String> one = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                if ((mask & (1 << i)) != 0) {
                    one.add(values[i]);
                }
            }
            all.add(one);
        }
        return all;
    }

    private static String join(List<String> values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(values.get(i));
        }
        return sb.toString();
    }
}
