/* Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry serves: only the members this app calls. */
package com.alibaba.baichuan.trade.biz.context;

/** A trade outcome (never made by the stand-in, which completes no trade). */
public class AlibcTradeResult {

    public AlibcResultType resultType;
    public AlibcPayResult payResult;
}
