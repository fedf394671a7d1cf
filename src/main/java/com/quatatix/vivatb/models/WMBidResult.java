/*
 * Carries one bid outcome as public fields that callers fill and read directly: win flag, losing,
 * winning and real eCPM, loss reason, source network, material type, bid type, currency, ad title
 * and name, show and click status, plus recommended winner or loser details. Enums tie each status
 * to the numeric or string code that toString prints. Two static helpers turn another network's
 * id, or a bid type, into a code keyed by the current platform id, using a lookup table built once
 * in the static block.
 */
package com.quatatix.vivatb.models;

import java.util.HashMap;

public class WMBidResult {
    /**
     * Winner and loser details are held in separate fields; toString prints both, or null when
     * unset.
     */
    public WMRecommendWinner winnerRecommendResult;
    public WMRecommendLoser loseRecommendResult;

    public boolean isWin;           //       是否竞价胜利
    public String lossEcpm;         //       当前聚合竞败的价格
    public String winEcpm;          //       胜利者（表示本方）的价格
    public String ecpm;             //       广告真实的ecpm

    public long adTime;             //       广告物料缓存时间
    /**
     * Enum fields start at neutral constants rather than null, but they are public and assignable,
     * so toString still checks each one for null.
     */
    public LoseReason loseReason = LoseReason.NONE;  //       竞败原因
    public int adn = 0;         //       当前广告真实的来源平台
    public MaterialType materialType = MaterialType.NONE;//       素材类型

    public BidType bidType = BidType.OTHER; //    比价方式
    public String currency;         //   币种
    public String adTitle;          //    当前广告的广告标题
    public String adUserName;       //    当前广告的广告名称

    /**
     * Show and click start as UNKNOWN (code 2), which is distinct from NOT_SHOWN and NOT_CLICKED
     * (code 0).
     */
    public ShowStatus isShow = ShowStatus.UNKNOWN;
    public ClickStatus isClick = ClickStatus.UNKNOWN;

    /**
     * Outer key is the current platform id, inner key the other network's id, and the value is the
     * code to report. It is filled once in the static block and only read afterwards.
     */
    private static HashMap<Integer, HashMap<Integer, String>> AdnNameMap = new HashMap<>();

    static {
        HashMap<Integer, String> map21 = new HashMap<>();
        map21.put(21, "9");
        map21.put(13, "1");
        map21.put(16, "2");
        map21.put(19, "3");
        map21.put(9, "4");
        AdnNameMap.put(21, map21);

        // Keys 13 and 22 get equal contents in separate map objects, so changing one leaves the
        // other unchanged.
        HashMap<Integer, String> map13 = new HashMap<>();
        map13.put(21, "bqt");
        map13.put(11, "admob");
        map13.put(16, "ylh");
        map13.put(19, "kuai");
        map13.put(5, "applovin");
        map13.put(7, "is");
        AdnNameMap.put(13, map13);

        HashMap<Integer, String> map22 = new HashMap<>();
        map22.put(21, "bqt");
        map22.put(11, "admob");
        map22.put(16, "ylh");
        map22.put(19, "kuai");
        map22.put(5, "applovin");
        map22.put(7, "is");
        AdnNameMap.put(22, map22);

        // Key 16 has an empty map, so every lookup under it misses and falls back to 2.
        HashMap<Integer, String> map16 = new HashMap<>();
        AdnNameMap.put(16, map16);

        HashMap<Integer, String> map19 = new HashMap<>();
        map19.put(21, "baidu");
        map19.put(13, "chuanshanjia");
        map19.put(16, "guangdiantong");
        AdnNameMap.put(19, map19);

        // One shared map instance serves keys 9, 999 and 998, so all three always return the same
        // codes.
        HashMap<Integer, String> map999 = new HashMap<>();
        map999.put(9, "1");
        map999.put(13, "2");
        map999.put(16, "3");
        map999.put(19, "4");
        map999.put(21, "5");
        map999.put(1, "6");
        map999.put(4, "7");
        map999.put(15, "8");
        AdnNameMap.put(9, map999);
        AdnNameMap.put(999, map999);
        AdnNameMap.put(998, map999);
    }

    /**
     * 获取对方ADN映射的ID
     *
     * @param mAdnID 当前平台
     * @param adnId  对方ADN
     * @return 映射的ID
     */
    public static String getAdnName(int mAdnID, int adnId) {
        // Looks up the inner map for mAdnID, then adnId within it. E.g. (21, 13) gives 1; (21, 5)
        // misses and falls back to 10; (19, 11) gives other; an unknown platform such as 1 returns
        // 0.
        HashMap<Integer, String> map = AdnNameMap.get(mAdnID);
        String adName = "0";
        if (map != null) {
            String n = map.get(adnId);
            if (n != null) {
                adName = n;
            } else {
                // Keys 13 and 22 have no fallback branch, so a miss under them returns 0, e.g.
                // (13, 9).
                if (mAdnID == 9) {
                    adName = "10001";
                } else if (mAdnID == 21) {
                    adName = "10";
                } else if (mAdnID == 16) {
                    adName = "2";
                } else if (mAdnID == 19) {
                    adName = "other";
                } else if (mAdnID == 999 || mAdnID == 998) {
                    adName = "10001";
                }
            }
        }
        return adName;
    }

    /**
     * 获取 bid_type 拼装
     */
    public static String getBidType(int mAdnID, BidType bidType) {
        // A null bidType is treated as OTHER, so the switches below never receive null.
        if (bidType == null) {
            bidType = BidType.OTHER;
        }
        String bType = "";
        // Only platforms 16 and 21 produce a code; any other mAdnID returns an empty string. E.g.
        // (16, BIDDING_OTHER_CHANNEL) hits the default and gives 2, while (21,
        // BIDDING_OTHER_CHANNEL) gives 3.
        if (mAdnID == 16) {
            switch (bidType) {
                case LAYERED_PRICE_PROTECTION_SAME_CHANNEL_OTHER: //同ADN他价
                    bType = "1";
                    break;
                case SELF_SELLING_AD: //自售广告
                    bType = "3";
                    break;
                case BIDDING_SAME_CHANNEL_OTHER: //竞价同adn
                    bType = "4";
                    break;
                default:
                    bType = "2";
                    break;
            }
        } else if (mAdnID == 21) {
            switch (bidType) {
                case LAYERED_PRICE_PROTECTION_OTHER_CHANNEL: //异ADN他价
                case LAYERED_PRICE_PROTECTION_SAME_CHANNEL_OTHER: //同ADN他价
                    bType = "1";
                    break;
                case PRICE_TAG_OTHER_CHANNEL: //异ADN标价
                case PRICE_TAG_SAME_CHANNEL_OTHER: //同ADN标价
                    bType = "2";
                    break;
                case BIDDING_OTHER_CHANNEL: //异ADN竞价
                case BIDDING_SAME_CHANNEL_OTHER: //竞价同ADN
                    bType = "3";
                    break;
                default:
                    bType = "4";
                    break;
            }
        }
        return bType;
    }

    /**
     * 竞败原因
     */
    public enum LoseReason {
        /**
         * 未知
         */
        NONE(0),

        /**
         * 超时
         */
        TIMEOUT(100),

        /**
         * 无填充
         */
        NO_FILL(201),

        /**
         * 底价过高
         */
        LOW_FLOOR_PRICE(202),

        /**
         * 竞价失败
         */
        BID_FAIL(203),

        /**
         * 缓存过期
         */
        CACHE_EXPIRED(204),

        /**
         * 频次过滤
         */
        FILTER_FREQUENCY(301),

        /**
         * 素材过滤
         */
        FILTER_MATERIAL(302),

        /**
         * 产品过滤
         */
        FILTER_PRODUCT(303),

        /**
         * 其它
         */
        OTHER(900),

        /**
         * 自定义
         */
        CUSTOM(999);

        /**
         * The numeric code that WMBidResult.toString prints for loseReason.
         */
        private final int value;

        LoseReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear scan over the constants; any unlisted code, e.g. 500, maps to OTHER (900) rather
         * than null.
         */
        public static LoseReason fromValue(int value) {
            for (LoseReason reason : values()) {
                if (reason.getValue() == value) {
                    return reason;
                }
            }
            return OTHER;
        }
    }

    /**
     * 素材类型
     */
    public enum MaterialType {
        NONE(0),
        HORIZONTAL_IMAGE(1),
        VERTICAL_IMAGE(2),
        HORIZONTAL_VIDEO(3),
        VERTICAL_VIDEO(4),
        GROUP_IMAGE(5),
        BANNER(6),
        OTHER(7);

        private final int value;

        MaterialType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unlisted codes such as 9 map to OTHER, the same result as passing 7.
         */
        public static MaterialType fromValue(int value) {
            for (MaterialType type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return OTHER;
        }
    }

    /**
     * 比价方式
     */
    public enum BidType {
        /**
         * 无
         */
        NONE("0"),

        /**
         * 异ADN他价
         */
        LAYERED_PRICE_PROTECTION_OTHER_CHANNEL("1"),

        /**
         * 异ADN标价
         */
        PRICE_TAG_OTHER_CHANNEL("2"),

        /**
         * 异ADN竞价
         */
        BIDDING_OTHER_CHANNEL("3"),

        /**
         * 其它
         */
        OTHER("4"),

        /**
         * 自售
         */
        SELF_SELLING_AD("5"),

        /**
         * 同ADN他价
         */
        LAYERED_PRICE_PROTECTION_SAME_CHANNEL_OTHER("101"),

        /**
         * 同ADN标价
         */
        PRICE_TAG_SAME_CHANNEL_OTHER("201"),

        /**
         * 竞价同ADN
         */
        BIDDING_SAME_CHANNEL_OTHER("301");

        /**
         * String codes, so the same-network variants can carry three-digit values such as 101.
         */
        private final String value;

        BidType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Exact string match: 1 matches, but 01 or a padded value does not and returns OTHER, as
         * null does.
         */
        public static BidType fromValue(String value) {
            if (value == null) return OTHER;
            for (BidType type : values()) {
                if (type.getValue().equals(value)) {
                    return type;
                }
            }
            return OTHER;
        }
    }

    /**
     * 是否展示
     */
    public enum ShowStatus {
        /**
         * 未展示
         */
        NOT_SHOWN(0),

        /**
         * 已展示
         */
        SHOWN(1),

        /**
         * 未知
         */
        UNKNOWN(2);

        private final int value;

        ShowStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unlisted codes such as 5 fall back to UNKNOWN, the same result as passing 2.
         */
        public static ShowStatus fromValue(int value) {
            for (ShowStatus status : values()) {
                if (status.getValue() == value) {
                    return status;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * 点击状态
     */
    public enum ClickStatus {
        /**
         * 未点击
         */
        NOT_CLICKED(0),

        /**
         * 已点击
         */
        CLICKED(1),

        /**
         * 未知
         */
        UNKNOWN(2);

        private final int value;

        ClickStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Same fallback as ShowStatus: any unlisted code yields UNKNOWN.
         */
        public static ClickStatus fromValue(int value) {
            for (ClickStatus status : values()) {
                if (status.getValue() == value) {
                    return status;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Prints enums by their codes rather than their names, e.g. loseReason TIMEOUT as 100, and
     * null for an enum field set to null.
     */
    @Override
    public String toString() {
        return "WMBidResult{" +
                "winnerRecommendResult=" + winnerRecommendResult +
                ", loseRecommendResult=" + loseRecommendResult +
                ", isWin=" + isWin +
                ", lossEcpm='" + lossEcpm + '\'' +
                ", winEcpm='" + winEcpm + '\'' +
                ", ecpm='" + ecpm + '\'' +
                ", loseReason=" + (this.loseReason != null ? Integer.valueOf(this.loseReason.getValue()) : null) +
                ", adn=" + this.adn +
                ", materialType=" + (this.materialType != null ? Integer.valueOf(this.materialType.getValue()) : null) +
                ", currency='" + currency + '\'' +
                ", adTime=" + adTime +
                ", adTitle='" + adTitle + '\'' +
                ", adUserName='" + adUserName + '\'' +
                ", bidType='" + (this.bidType != null ? this.bidType.getValue() : null) + '\'' +
                ", isShow=" + (this.isShow != null ? Integer.valueOf(this.isShow.getValue()) : null) +
                ", isClick=" + (this.isClick != null ? Integer.valueOf(this.isClick.getValue()) : null) +
                '}';
    }
}
