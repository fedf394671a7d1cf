/* Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry serves: only the members this app calls. */
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public interface AlibcTradeCallback {

    void onTradeSuccess(AlibcTradeResult result);

    void onFailure(int code, String msg);
}
