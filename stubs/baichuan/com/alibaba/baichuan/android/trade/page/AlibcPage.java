/* Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry serves: only the members this app calls. */
package com.alibaba.baichuan.android.trade.page;

/** Any page, given by its URL. */
public class AlibcPage extends AlibcBasePage {

    private final String url;

    public AlibcPage(String url) {
        this.url = url;
    }

    @Override
    public String genOpenUrl() {
        return url;
    }
}
