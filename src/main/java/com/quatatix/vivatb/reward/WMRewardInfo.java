/*
 * Reward details given to onVideoRewarded: flag, ids, user and custom data.
 */
package com.quatatix.vivatb.reward;

import java.util.Map;

public interface WMRewardInfo {
    boolean isReward();

    String getTrans_id();

    String getUser_id();

    Map<String, Object> getCustomData();

    String getThird_trans_id();
}
