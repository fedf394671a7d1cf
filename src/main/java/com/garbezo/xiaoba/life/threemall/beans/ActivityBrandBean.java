package com.garbezo.xiaoba.life.threemall.beans;

import java.util.List;

/**
 * Brand activity block of the mall home, read from an ad parameter's value: how many activity areas
 * to show and one entry per area.
 */
public class ActivityBrandBean {
    private int activity_num;
    private List<DataBean> data;

    public int getActivity_num() {
        return activity_num;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One activity area: whether it reacts to a tap, and where a tap leads.
     */
    public static class DataBean {
        private boolean click;
        private ParamBean param;

        public boolean isClick() {
            return click;
        }

        public ParamBean getParam() {
            return param;
        }

        /**
         * Jump target of an area: type "1" opens a goods activity (short_name + promotionSceneId),
         * other types a holiday activity.
         */
        public static class ParamBean {
            private String type;
            private String short_name;
            private String promotionSceneId;

            public String getType() {
                return type;
            }

            public String getShort_name() {
                return short_name;
            }

            public String getPromotionSceneId() {
                return promotionSceneId;
            }
        }
    }
}
