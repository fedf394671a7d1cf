/* Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry serves: only the members this app calls. */
package com.alibaba.baichuan.android.trade.page;

/** The user's order list; the stand-in always opens the whole list, whatever tab is asked for. */
public class AlibcMyOrdersPage extends AlibcBasePage {

    private final int status;
    private final boolean allOrder;

    public AlibcMyOrdersPage(int status, boolean allOrder) {
        this.status = status;
        this.allOrder = allOrder;
    }

    @Override
    public String genOpenUrl() {
        return "https://h5.m.taobao.com/mlapp/olist.html";
    }
}
