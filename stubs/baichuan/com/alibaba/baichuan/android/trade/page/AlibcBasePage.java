/* Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry serves: only the members this app calls. */
package com.alibaba.baichuan.android.trade.page;

/** A Taobao page that AlibcTrade.show can open. */
public abstract class AlibcBasePage {

    /** The H5 address of the page. */
    public abstract String genOpenUrl();
}
