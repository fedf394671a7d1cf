/* Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry serves: only the members this app calls. */
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

/** How a trade page is shown. */
public class AlibcShowParams {

    private OpenType openType = OpenType.Auto;
    private boolean proxyWebview;
    private String clientType;
    private String backUrl;
    private String title;
    private AlibcFailModeType nativeOpenFailedMode;

    public AlibcShowParams() {
    }

    public AlibcShowParams(OpenType openType, boolean proxyWebview) {
        this.openType = openType;
        this.proxyWebview = proxyWebview;
    }

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNativeOpenFailedMode(AlibcFailModeType mode) {
        this.nativeOpenFailedMode = mode;
    }
}
