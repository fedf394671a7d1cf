/*
 * Adds the top bid and waterfall prices and networks, plus the loser's own price and network, to
 * the shared recommendation fields, and prints them all.
 */
package com.quatatix.vivatb.models;

public class WMRecommendLoser extends WMRecommendResult {
    /**
     * The top eCPMs default to 0, while their network ids and the loser fields start as null.
     */
    public String bidTopEcpm = "0";
    public String bidTopAdnId;
    public String waterfallTopEcpm = "0";
    public String waterfallTopAdnId;
    public String loserEcpm;
    public String loserAdnId;

    /**
     * materialType prints as the enum constant name, unlike WMBidResult.toString, which prints its
     * numeric code.
     */
    @Override
    public String toString() {
        return "WMRecommendLoser{" +
                "bidTopEcpm='" + bidTopEcpm + '\'' +
                ", bidTopAdnId='" + bidTopAdnId + '\'' +
                ", waterfallTopEcpm='" + waterfallTopEcpm + '\'' +
                ", waterfallTopAdnId='" + waterfallTopAdnId + '\'' +
                ", loserEcpm='" + loserEcpm + '\'' +
                ", loserAdnId='" + loserAdnId + '\'' +
                ", winnerEcpm='" + winnerEcpm + '\'' +
                ", winnerAdnId='" + winnerAdnId + '\'' +
                ", materialType=" + materialType +
                ", adUserName='" + adUserName + '\'' +
                ", adTitle='" + adTitle + '\'' +
                '}';
    }
}
