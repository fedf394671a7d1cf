/*
 * Describes one shop activity: DataBean carries the shop id, name, type code, end time and range
 * code, plus a free-shipping threshold and a list of tiered spend-and-discount rules.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 店铺活动详情
 */
public class ActivityInfoBean {

    public static class DataBean {
        private String shop_id;
        private String name;
        private String type;//1:满减 2:包邮
        /**
         * end_time is an unparsed String; its format comes from the response and is not checked
         * here.
         */
        private String end_time;
        private String amount_requirements;//包邮门槛
        private String apply_range;//1:全部商品 2:活动商品
        /**
         * Each RequirementsBean pairs a spend threshold with the amount taken off; the list keeps
         * response order and nothing here sorts it.
         */
        private List<RequirementsBean> requirements;

        public String getShop_id() {
            return shop_id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getAmount_requirements() {
            return amount_requirements;
        }

        public String getApply_range() {
            return apply_range;
        }

        public List<RequirementsBean> getRequirements() {
            return requirements;
        }

        public static class RequirementsBean {
            private String amount_requirements;
            private String discount_amount;

            public String getAmount_requirements() {
                return amount_requirements;
            }

            public String getDiscount_amount() {
                return discount_amount;
            }
        }
    }
}
