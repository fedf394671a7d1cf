/* Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry serves: only the members this app calls. */
package com.alibaba.baichuan.android.trade.model;

/** How a page is opened: chosen by the SDK, in the Taobao client, or as H5. */
public enum OpenType {
    Auto,
    Native,
    H5
}
