/*
 * Shared string keys that name bid-related fields: ids of a load and its strategy, the winner,
 * waterfall, bidding and loser results, show, click and win flags, and ad detail values.
 */
package com.quatatix.vivatb;

public class WMBidUtil {
    /**
     * The first six keys are final, but the ones below are public static and not final, so any
     * code can reassign one and every later reader then sees the new key.
     */
    public static final String NO_AD_URL = "noAdUrl";
    public static final String EXPERIMENT_ID = "experimentId";
    public static final String STRATEGY_ID = "strategyId";
    public static final String TOBID_ID = "tobidId";
    public static final String LOAD_ID = "loadId";
    public static final String SBID_TYPE = "sBidType";

    private static final String TAG = "WMBidUtil";
    public static String WINNER_CHANNEL = "winner_channel";     //网盟id
    public static String WINNER_ECPM = "winner_ecpm";          //获胜价格
    public static String WINNER_IDTYPE = "winner_idtype";       //竞胜id类型
    /**
     * The winner group pairs a channel key with its ecpm, id type and bid floor; the waterfall,
     * bidding and loser groups each pair a channel with an ecpm.
     */
    public static String WINNER_BIDFLOOR = "winner_bid_floor";
    public static String WATERFALL_CHANNEL = "waterfall_channel";       //瀑布流胜者网盟id
    public static String WATERFALL_ECPM = "waterfall_ecpm";
    public static String BIDDING_CHANNEL = "bidding_channel";         //竞价渠道胜者网盟id
    public static String BIDDING_ECPM = "bidding_ecpm";             //竞价价格
    public static String LOSER_CHANNEL = "loser_channel";          //落败方网盟id
    public static String LOSER_ECPM = "loser_ecpm";
    public static String IS_CLICK = "is_click";
    public static String IS_SHOW = "is_show";
    public static String IS_WIN = "is_win";
    public static String ECPM = "ecpm";
    public static String ADN = "adn";           //adn网盟
    public static String MATERIAL_TYPE = "material_type";
    public static String BID_TYPE = "bid_type";
    public static String AD_USERNAME = "ad_username";
    public static String AD_TIME = "ad_time";
    public static String AD_TITLE = "ad_title";
    public static String WIN_ECPM = "win_ecpm";            //获胜ecpm
    public static String LOSS_ECPM = "loss_ecpm";           //失败者ecpm
    public static String CHANNEL_ID = "channel_id";
    public static String CURRENCY = "currency";
    public static String REASON = "reason";

}
