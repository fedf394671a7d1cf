package com.garbezo.xiaoba.life.threemall.beans;

import java.util.List;

/**
 * Activity goods of the mall home with the background colours of their block; status 1 shows the
 * block.
 */
public class HomeActivityListBean {
    private int status;
    private String index_background_start_colour;
    private String index_background_end_colour;
    private List<HomeActivityListInfo> list;

    public int getStatus() {
        return status;
    }

    public String getIndex_background_start_colour() {
        return index_background_start_colour;
    }

    public String getIndex_background_end_colour() {
        return index_background_end_colour;
    }

    public List<HomeActivityListInfo> getList() {
        return list;
    }

    /**
     * One activity: picture, texts and the goods activity it opens.
     */
    public static class HomeActivityListInfo {
        private String img;
        private String title;
        private String describe;
        private String short_name;
        private String promotionSceneId;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getPromotionSceneId() {
            return promotionSceneId;
        }
    }
}
