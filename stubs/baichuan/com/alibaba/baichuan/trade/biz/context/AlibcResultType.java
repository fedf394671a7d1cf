/* Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry serves: only the members this app calls. */
package com.alibaba.baichuan.trade.biz.context;

/** Kind of a trade result: added to cart or paid. */
public enum AlibcResultType {
    TYPECART,
    TYPEPAY
}
