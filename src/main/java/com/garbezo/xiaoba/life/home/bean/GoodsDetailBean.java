/*
 * Models the full product detail response. DataBean gathers the product (GoodsBean), its shop
 * (ShopBean), a platform activity that wraps its own ActivityData and group list, the shop's
 * free-shipping and spend-and-save offers, and two parallel SKU and spec sets, one for normal sale
 * and one for the activity, plus a top_three list of best sellers. GoodsBean reuses
 * GoodsSearchBean.GoodsLabel from the component package for its labels. setReminder is the only
 * setter in the file, so reminder is the one field callers can change on a built instance.
 */
package com.garbezo.xiaoba.life.home.bean;

import com.garbezo.xiaoba.life.component.bean.GoodsSearchBean;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailBean {

    public static class DataBean {
        private GoodsBean goods;
        private ShopBean shop;
        private PlatformActivityBean platform_activity;//平台活动（拼团、抢购、积分）
        private ShopActivitiesBean shop_activities;//店铺活动（包邮、满减）
        private List<SkuBean> sku;
        /**
         * activity_sku uses the same SkuBean type as sku, so one list view can show either set.
         */
        private List<SkuBean> activity_sku;//活动商品的库存
        private List<SpecsBean> specs;
        /**
         * activity_specs pairs with activity_sku as specs pairs with sku; the types do not stop a
         * spec list from one set being shown with SKUs from the other.
         */
        private List<SpecsBean> activity_specs;
        private List<TopThreeBean> top_three;//热销商品

        public GoodsBean getGoods() {
            return goods;
        }

        public ShopBean getShop() {
            return shop;
        }

        public PlatformActivityBean getPlatform_activity() {
            return platform_activity;
        }

        public ShopActivitiesBean getShop_activities() {
            return shop_activities;
        }

        public List<SkuBean> getSku() {
            return sku;
        }

        public List<SkuBean> getActivity_sku() {
            return activity_sku;
        }

        public List<SpecsBean> getSpecs() {
            return specs;
        }

        public List<SpecsBean> getActivity_specs() {
            return activity_specs;
        }

        public List<TopThreeBean> getTop_three() {
            return top_three;
        }

        public static class GoodsBean {
            private String id;
            private String name;
            private String thumb;
            /**
             * carousel and video are lists of String references, each null if not set.
             */
            private List<String> carousel;
            private List<String> video;
            private List<GoodsParams> goods_params;
            /**
             * labels uses GoodsSearchBean.GoodsLabel from another package, so this bean depends on
             * that type's shape.
             */
            private List<GoodsSearchBean.GoodsLabel> labels;
            /**
             * goods_type and the is_typ_goods, is_equipment_goods, is_free_receive and
             * is_onorder_sp flags are ints, so an unset value reads as 0, never the 1 or 4 the
             * notes give meaning to.
             */
            private int goods_type;//4: 服务
            /**
             * inventory is a String here while ActivityData keeps total_inventory as an int, so
             * parse this one before comparing stock.
             */
            private String inventory;
            /**
             * The product carries several prices as Strings: min_price, origin_price,
             * pinTuanMin_price, strikeout_price and reback_price; none is parsed or checked here,
             * so each may be null or non-numeric.
             */
            private String min_price;
            private String origin_price;
            private String pinTuanMin_price;
            private String strikeout_price;
            private String reback_price;
            /**
             * is_point_goods is a String while the neighboring flags are ints, so test it as the
             * text "1", not as a number.
             */
            private String is_point_goods;//1: 积分商品
            private int is_typ_goods;//1: 三年期商品
            private int is_equipment_goods;//1: 园丁认领商品
            private int is_free_receive;//1: 免费领取
            private int is_onorder_sp;
            /**
             * postage is a String fee; per the notes below, postage_mode says whether this fixed
             * fee or the template applies, and postage_template_type gives the template's billing
             * basis.
             */
            private String postage;
            private String postage_mode;//1=固定邮费 2=模板计费
            private String postage_template_type;//1=按件计费 2=按重量计费 3=按体积计费
            /**
             * postage_template carries only the areas it does not deliver to, as a wrapped list of
             * names; check the template and its wrapper for null before reading them.
             */
            private PostageTemplateBean postage_template;
            private String ship_province;
            private String ship_city;
            private String supplier_number;
            private String warehouse;
            /**
             * stats groups three counters, all Strings: sales volume, received count and view
             * count.
             */
            private StatsBean stats;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public List<String> getCarousel() {
                return carousel;
            }

            public List<String> getVideo() {
                return video;
            }

            public List<GoodsParams> getGoods_params() {
                return goods_params;
            }

            public List<GoodsSearchBean.GoodsLabel> getLabels() {
                return labels;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public String getInventory() {
                return inventory;
            }

            public String getMin_price() {
                return min_price;
            }

            public String getOrigin_price() {
                return origin_price;
            }

            public String getPinTuanMin_price() {
                return pinTuanMin_price;
            }

            public String getStrikeout_price() {
                return strikeout_price;
            }

            public String getReback_price() {
                return reback_price;
            }

            public String getIs_point_goods() {
                return is_point_goods;
            }

            public int getIs_typ_goods() {
                return is_typ_goods;
            }

            public int getIs_equipment_goods() {
                return is_equipment_goods;
            }

            public int getIs_free_receive() {
                return is_free_receive;
            }

            public int getIs_onorder_sp() {
                return is_onorder_sp;
            }

            public String getPostage() {
                return postage;
            }

            public String getPostage_mode() {
                return postage_mode;
            }

            public String getPostage_template_type() {
                return postage_template_type;
            }

            public PostageTemplateBean getPostage_template() {
                return postage_template;
            }

            public String getShip_province() {
                return ship_province;
            }

            public String getShip_city() {
                return ship_city;
            }

            public String getSupplier_number() {
                return supplier_number;
            }

            public String getWarehouse() {
                return warehouse;
            }

            public StatsBean getStats() {
                return stats;
            }

            public static class GoodsParams {
                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }
            }

            public static class PostageTemplateBean {
                private NonDistributionAreasBean non_distribution_areas;

                public NonDistributionAreasBean getNon_distribution_areas() {
                    return non_distribution_areas;
                }

                public static class NonDistributionAreasBean {
                    private List<String> name;

                    public List<String> getName() {
                        return name;
                    }
                }
            }

            public static class StatsBean {
                private String sales_volume;
                private String has_received;
                private String views_count;

                public String getSales_volume() {
                    return sales_volume;
                }

                public String getHas_received() {
                    return has_received;
                }

                public String getViews_count() {
                    return views_count;
                }
            }
        }

        public static class ShopBean {
            private String id;
            private String shop_name;
            private String logo;
            private String busname;
            private String buslogo;
            private String self_id;//平台自营店铺类型，0为商家
            /**
             * member_rebate_rate is a boxed Double, so it is null when not set and unboxing it
             * into a double would throw NullPointerException.
             */
            private Double member_rebate_rate;
            private String supplier_shop_id;

            public String getId() {
                return id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getLogo() {
                return logo;
            }

            public String getBusname() {
                return busname;
            }

            public String getBuslogo() {
                return buslogo;
            }

            public String getSelf_id() {
                return self_id;
            }

            public Double getMember_rebate_rate() {
                return member_rebate_rate;
            }

            public String getSupplier_shop_id() {
                return supplier_shop_id;
            }
        }

        /**
         * PlatformActivityBean wraps the activity: an int status, an order_num string, the
         * ActivityData and a GroupInfoBean.
         */
        public static class PlatformActivityBean {
            /**
             * status is an int with no note in this class, and reads as 0 when not set.
             */
            private int status;
            private String order_num;
            private ActivityData data;
            private GroupInfoBean group_info;

            public int getStatus() {
                return status;
            }

            public String getOrder_num() {
                return order_num;
            }

            public ActivityData getData() {
                return data;
            }

            public GroupInfoBean getGroup_info() {
                return group_info;
            }

            /**
             * GroupInfoBean holds a group_num string and a list of groups, each with an int id,
             * its own group_num, an end time string, a head picture and a member phone string.
             */
            public static class GroupInfoBean {
                private String group_num;
                private List<ListBean> list;

                public String getGroup_num() {
                    return group_num;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public static class ListBean {
                    /**
                     * group_id is an int and reads as 0 if not set, so a 0 id cannot be told from
                     * a missing one.
                     */
                    private int group_id;
                    private String group_num;
                    private String group_end_at;
                    private String head_pic;
                    private String member_phone;

                    public int getGroup_id() {
                        return group_id;
                    }

                    public String getGroup_num() {
                        return group_num;
                    }

                    public String getGroup_end_at() {
                        return group_end_at;
                    }

                    public String getHead_pic() {
                        return head_pic;
                    }

                    public String getMember_phone() {
                        return member_phone;
                    }
                }
            }
        }

        /**
         * ActivityData is declared beside PlatformActivityBean inside DataBean, not nested in it,
         * and PlatformActivityBean.data refers to it.
         */
        public static class ActivityData {
            private int platform_activity_id;
            private int activity_goods_id;
            /**
             * activity_type and activity_status read as 0 when not set, which matches none of the
             * noted codes, so a switch over them needs a default branch.
             */
            private int activity_type;//1:拼团 2:抢购
            private int activity_status;//1:即将开始 2:进行中 3:已结束
            /**
             * The min and max activity prices are Strings and are not ordered or checked here.
             */
            private String activity_min_price;
            private String activity_max_price;
            private String strikeout_price;
            private String activity_collage_play_img;
            private int group_type;//1: 普通团
            /**
             * group_size, increase_popularity and total_inventory are ints that read as 0 when not
             * set.
             */
            private int group_size;
            private int increase_popularity;
            private int total_inventory;
            private int reminder;//1: 已设置开团提醒
            /**
             * begin_time and end_time are Strings; their format comes from the response and
             * nothing here parses them.
             */
            private String begin_time;
            private String end_time;
            private String tag_icon;

            public int getPlatform_activity_id() {
                return platform_activity_id;
            }

            public int getActivity_goods_id() {
                return activity_goods_id;
            }

            public int getActivity_type() {
                return activity_type;
            }

            public int getActivity_status() {
                return activity_status;
            }

            public String getActivity_min_price() {
                return activity_min_price;
            }

            public String getActivity_max_price() {
                return activity_max_price;
            }

            public String getStrikeout_price() {
                return strikeout_price;
            }

            public String getActivity_collage_play_img() {
                return activity_collage_play_img;
            }

            public int getGroup_type() {
                return group_type;
            }

            public int getGroup_size() {
                return group_size;
            }

            public int getIncrease_popularity() {
                return increase_popularity;
            }

            public int getTotal_inventory() {
                return total_inventory;
            }

            public int getReminder() {
                return reminder;
            }

            /**
             * Per the field note, setReminder(1) marks the reminder as set on this instance.
             */
            public void setReminder(int reminder) {
                this.reminder = reminder;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getTag_icon() {
                return tag_icon;
            }
        }

        /**
         * ShopActivitiesBean holds the two shop offers, each null when not set: free shipping with
         * its threshold and excluded areas, and spend-and-save tiers.
         */
        public static class ShopActivitiesBean {
            private PostageBean postage;
            private DiscountBean discount;

            public PostageBean getPostage() {
                return postage;
            }

            public DiscountBean getDiscount() {
                return discount;
            }

            public static class PostageBean {
                private String amount_requirements;
                /**
                 * exclusive_areas wraps its area names in an object, so reach them through
                 * getExclusive_areas().getName() after checking both for null.
                 */
                private ExclusiveAreas exclusive_areas;

                public String getAmount_requirements() {
                    return amount_requirements;
                }

                public ExclusiveAreas getExclusive_areas() {
                    return exclusive_areas;
                }

                public static class ExclusiveAreas {
                    private List<String> name;

                    public List<String> getName() {
                        return name;
                    }
                }
            }

            public static class DiscountBean {
                private List<RequirementsBean> requirements;

                public List<RequirementsBean> getRequirements() {
                    return requirements;
                }

                /**
                 * Same two String fields as the RequirementsBean types in the other activity
                 * beans, but a separate class, so values must be copied across.
                 */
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

        /**
         * SkuBean is one purchasable variant; price and inventory are Strings, so parse them
         * before checking that a quantity fits the stock.
         */
        public static class SkuBean {
            private String id;
            private String name;
            private String price;
            private String inventory;
            private String image;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getInventory() {
                return inventory;
            }

            public String getImage() {
                return image;
            }
        }

        /**
         * SpecsBean is one spec dimension, name, with its options in values; a spec with three
         * values offers three choices.
         */
        public static class SpecsBean {
            private String name;
            private List<String> values;

            public String getName() {
                return name;
            }

            public List<String> getValues() {
                return values;
            }
        }

        /**
         * TopThreeBean is a best-seller preview with id, name, thumbnail and a String min_price;
         * this class does not limit the list to three entries.
         */
        public static class TopThreeBean {
            private String id;
            private String name;
            private String thumb;
            private String min_price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getMin_price() {
                return min_price;
            }
        }
    }
}
