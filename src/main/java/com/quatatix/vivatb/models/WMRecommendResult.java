/*
 * Common public fields for a recommended winner or loser: top price, network, material type and ad
 * text.
 */
package com.quatatix.vivatb.models;

public class WMRecommendResult {
    /**竞价or播放优先级的top者*/
    public String winnerEcpm;
    public String winnerAdnId;
    public WMBidResult.MaterialType materialType;
    public String adUserName;
    public String adTitle;
}
