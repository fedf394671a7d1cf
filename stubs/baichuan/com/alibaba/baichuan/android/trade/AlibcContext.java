/* Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry serves: only the members this app calls. */
package com.alibaba.baichuan.android.trade;

/** Shared switches and the URL patterns that mark a Taobao/Tmall goods detail page. */
public final class AlibcContext {

    /** Whether the SDK's own pages show a title bar. */
    public static boolean isShowTitleBar = true;

    /** Regular expressions, each matched against a whole URL, of goods detail pages. */
    public static String[] detailPatterns = {
            "^https?://item\\.taobao\\.com/item\\.htm.*",
            "^https?://h5\\.m\\.taobao\\.com/awp/core/detail\\.htm.*",
            "^https?://detail\\.m\\.tmall\\.com/item\\.htm.*",
            "^https?://detail\\.tmall\\.com/item\\.htm.*",
            "^https?://a\\.m\\.taobao\\.com/i\\d+\\.htm.*"
    };

    private AlibcContext() {
    }
}
