package com.quatatix.vivatb.natives;

import com.quatatix.vivatb.models.AdInfo;
import com.quatatix.vivatb.models.WMBidResult;

/**
 * Lets the app veto a report for a placement. Returning false blocks that report.
 */
public interface WMNativeSendNoticeListener {
    /**
     *
     * <span class="zh-CN">
     *     是否发送广告的上报，如果开发者返回false, 则拦截此次上报
     * </span>
     * @param placementId placementId
     * @param info 广告数据
     * @param noticeEvent 上报类型
     * @return true: 允许发送, false: 丢弃
     */
    boolean shouldSendNotice(String placementId, AdInfo info, WMBidResult noticeEvent);
}
