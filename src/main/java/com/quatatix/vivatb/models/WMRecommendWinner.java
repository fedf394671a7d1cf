/*
 * Adds the second-highest bid and waterfall prices and networks to the shared recommendation
 * fields and prints them together.
 */
package com.quatatix.vivatb.models;

public class WMRecommendWinner extends WMRecommendResult {
    public String bidSecondEcpm;
    public String bidSecondAdnId;
    public String waterfallSecondEcpm;
    public String waterfallSecondAdnId;

    /**
     * Second-place fields come first, then the inherited ones; materialType prints by its constant
     * name.
     */
    @Override
    public String toString() {
        return "WMRecommendWinner{" +
                "bidSecondEcpm='" + bidSecondEcpm + '\'' +
                ", bidSecondAdnId='" + bidSecondAdnId + '\'' +
                ", waterfallSecondEcpm='" + waterfallSecondEcpm + '\'' +
                ", waterfallSecondAdnId='" + waterfallSecondAdnId + '\'' +
                ", winnerEcpm='" + winnerEcpm + '\'' +
                ", winnerAdnId='" + winnerAdnId + '\'' +
                ", materialType=" + materialType +
                ", adUserName='" + adUserName + '\'' +
                ", adTitle='" + adTitle + '\'' +
                '}';
    }
}
