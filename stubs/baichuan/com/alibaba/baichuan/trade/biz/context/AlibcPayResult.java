/* Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry serves: only the members this app calls. */
package com.alibaba.baichuan.trade.biz.context;

import java.util.List;

/** Order ids of a payment, split by outcome. */
public class AlibcPayResult {

    public List<String> paySuccessOrders;
    public List<String> payFailedOrders;
}
