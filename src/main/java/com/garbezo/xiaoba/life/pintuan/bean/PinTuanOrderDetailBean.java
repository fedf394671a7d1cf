/*
 * Holds a response with a numeric code, a message, prompt and link fields, and a nested DataBean
 * describing one order: amounts, delivery address, shop, group-buying info, goods lines and a
 * main-order summary. Each type here is a plain holder: a getter returns what its setter last
 * stored, except GroupInfoBean.getCoin_amount and DataBean.OrderGoodsBean.getSale_sn, which return
 * a default text when the field is null or empty. Nothing is validated, computed or kept
 * consistent between fields. Money values stay as strings, so any arithmetic needs the caller to
 * parse them. Nested holders and lists start as null, so readers must check each level, as in
 * getData().getGroup_info().getGroup().
 */
package com.garbezo.xiaoba.life.pintuan.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * All six fields are wrapper or reference types, so each starts as null; unboxing a numeric one,
 * as in int c = getCode(), throws NullPointerException when no value was ever set.
 */
public class PinTuanOrderDetailBean {


    /**
     * Kept as Integer, so an absent prompt reads back as null rather than 0.
     */
    private Integer prompt;
    /**
     * prompt : 35
     * url_type : addressEdit
     * url : 修改收货地址
     * code : 200
     * message : 查询成功！
     * data : {}
     */
    private String url_type;
    /**
     * Holds whatever text was set, with no check that it is a usable address; the sample above
     * shows it can carry a label rather than a link.
     */
    private String url;
    /**
     * Comparing getCode() with an int literal unboxes it, which fails on null. Comparing two
     * Integer objects with == compares references. Only values from -128 to 127 are guaranteed to
     * share a cached box, so two separately boxed 200 codes may not be ==; equals or intValue
     * gives the reliable result.
     */
    private Integer code;
    private String message;
    /**
     * Null until setData runs; no empty DataBean is created by default, so every read of order
     * detail must first check this reference.
     */
    private DataBean data;

    /**
     * Returns null when unset; unboxing this into an int needs a null check first.
     */
    public Integer getPrompt() {
        return prompt;
    }

    public void setPrompt(Integer prompt) {
        this.prompt = prompt;
    }

    public String getUrl_type() {
        return url_type;
    }

    public void setUrl_type(String url_type) {
        this.url_type = url_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same DataBean instance that was stored, so changes made through it show in every
     * later getData call.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Order detail record. Inside this class the simple name OrderGoodsBean resolves to
     * DataBean.OrderGoodsBean, so order_goods below uses that class. list_extend carries its own
     * list of ListExtendBean.OrderGoodsBean, a separate class with the same field names but a
     * different getSale_sn. Instances of one type cannot be put in a list of the other.
     */
    public static class DataBean {


        /**
         * Amounts such as this one, postage, goods_amount, discount_amount and order_amount are
         * strings, returned exactly as set. Parsing them with new BigDecimal keeps decimal digits
         * exact. That constructor throws NullPointerException on null and NumberFormatException on
         * an empty string, so callers should check the text first.
         */
        private String actual_amount;
        private Integer id;
        private Integer member_id;
        /**
         * No constants or mapping for status values exist here; the integer set is returned
         * unchanged, or null if none was set.
         */
        private Integer status;
        private String postage;
        private String discount_amount;
        /**
         * deduct_credit1, deduct_credit2, deduct_coupon and credit_amount are separate texts; no
         * code here sums them or relates them to actual_amount.
         */
        private String deduct_credit2;
        private DeliveryAddressBean delivery_address;
        private String goods_amount;
        private String ordersn;
        private String created_at;
        /**
         * Typed as Object, as are confirm_time and evaluate_time, while pay_time and close_time
         * are String. Nothing constrains what is stored, so callers must check the runtime type
         * before casting, and expect null.
         */
        private Object delivery_time;
        private Object confirm_time;
        private String pay_time;
        private String post_no;
        private String post_code;
        private String post_name;
        /**
         * Kept as Integer, like the other ids, so an unset id reads back as null rather than 0.
         */
        private Integer shop_id;
        private String shop_name;
        private String close_time;
        private String order_amount;
        /**
         * goods_type, real_goods_type, settle_type and the is_ flags are plain Integers with no
         * defined value set in this class; a null means the value was never set.
         */
        private Integer goods_type;
        private String deduct_credit1;
        private String user_name;
        private String user_mobile;
        private Object evaluate_time;
        private Integer money_flow;
        private String deduct_coupon;
        private String buyer_remark;
        private Integer real_goods_type;
        private Integer is_typ_goods;
        private Integer settle_type;
        private Integer is_equipment_goods;
        private String shop_tel;
        private Integer is_self;
        /**
         * Holds a second view of the order with its own shop_name and goods list. No code here
         * copies data between it and this DataBean's shop_name or order_goods.
         */
        private ListExtendBean list_extend;
        /**
         * Wildcard list: elements can only be read as Object, and only null can be added through
         * this reference, so callers needing typed entries must cast each element.
         */
        private List<?> order_logistics;
        /**
         * Element type is DataBean.OrderGoodsBean, whose getSale_sn returns a default for null or
         * empty values.
         */
        private List<OrderGoodsBean> order_goods;
        /**
         * Kept as text, as set; no parsing or countdown logic lives here, so the caller decides
         * the format and what to do when it is null.
         */
        private String countdown_expiry_time;
        /**
         * Null when unset. Callers reading group details go through getGroup_info() and then
         * getGroup(), checking both for null.
         */
        private GroupInfoBean group_info;
        private String credit_amount;

        /**
         * Another discount amount kept apart from discount_amount; neither is derived from the
         * other here.
         */
        private String store_all_discount_amount;


        private Integer is_refund;//是否有退款订单

        /**
         * Summary totals kept separately from this DataBean's own actual_amount and order_amount;
         * the two sets can differ and nothing here reconciles them.
         */
        private MainOrder main_order;

        public String getCredit_amount() {
            return credit_amount;
        }

        public void setCredit_amount(String credit_amount) {
            this.credit_amount = credit_amount;
        }

        public String getCountdown_expiry_time() {
            return countdown_expiry_time;
        }

        public void setCountdown_expiry_time(String countdown_expiry_time) {
            this.countdown_expiry_time = countdown_expiry_time;
        }

        /**
         * Returns null when the order has no main-order summary set.
         */
        public MainOrder getMain_order() {
            return main_order;
        }

        public void setMain_order(MainOrder main_order) {
            this.main_order = main_order;
        }


        public String getActual_amount() {
            return actual_amount;
        }

        public void setActual_amount(String actual_amount) {
            this.actual_amount = actual_amount;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getMember_id() {
            return member_id;
        }

        public void setMember_id(Integer member_id) {
            this.member_id = member_id;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }


        public String getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }

        public String getDeduct_credit2() {
            return deduct_credit2;
        }

        public void setDeduct_credit2(String deduct_credit2) {
            this.deduct_credit2 = deduct_credit2;
        }

        public DeliveryAddressBean getDelivery_address() {
            return delivery_address;
        }

        public void setDelivery_address(DeliveryAddressBean delivery_address) {
            this.delivery_address = delivery_address;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public void setGoods_amount(String goods_amount) {
            this.goods_amount = goods_amount;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        /**
         * Returns whatever object was stored; the declared type Object gives callers no format
         * guarantee.
         */
        public Object getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(Object delivery_time) {
            this.delivery_time = delivery_time;
        }

        /**
         * Same Object typing as getDelivery_time; check with instanceof before casting.
         */
        public Object getConfirm_time() {
            return confirm_time;
        }

        public void setConfirm_time(Object confirm_time) {
            this.confirm_time = confirm_time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getPost_no() {
            return post_no;
        }

        public void setPost_no(String post_no) {
            this.post_no = post_no;
        }

        public String getPost_code() {
            return post_code;
        }

        public void setPost_code(String post_code) {
            this.post_code = post_code;
        }

        public String getPost_name() {
            return post_name;
        }

        public void setPost_name(String post_name) {
            this.post_name = post_name;
        }

        public Integer getShop_id() {
            return shop_id;
        }

        public void setShop_id(Integer shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getClose_time() {
            return close_time;
        }

        public void setClose_time(String close_time) {
            this.close_time = close_time;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public Integer getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(Integer goods_type) {
            this.goods_type = goods_type;
        }

        public String getDeduct_credit1() {
            return deduct_credit1;
        }

        public void setDeduct_credit1(String deduct_credit1) {
            this.deduct_credit1 = deduct_credit1;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        /**
         * Returns Object; a null result means no value was set.
         */
        public Object getEvaluate_time() {
            return evaluate_time;
        }

        public void setEvaluate_time(Object evaluate_time) {
            this.evaluate_time = evaluate_time;
        }

        public Integer getMoney_flow() {
            return money_flow;
        }

        public void setMoney_flow(Integer money_flow) {
            this.money_flow = money_flow;
        }

        public String getDeduct_coupon() {
            return deduct_coupon;
        }

        public void setDeduct_coupon(String deduct_coupon) {
            this.deduct_coupon = deduct_coupon;
        }

        public String getBuyer_remark() {
            return buyer_remark;
        }

        public void setBuyer_remark(String buyer_remark) {
            this.buyer_remark = buyer_remark;
        }

        public Integer getReal_goods_type() {
            return real_goods_type;
        }

        public void setReal_goods_type(Integer real_goods_type) {
            this.real_goods_type = real_goods_type;
        }

        public Integer getIs_typ_goods() {
            return is_typ_goods;
        }

        public void setIs_typ_goods(Integer is_typ_goods) {
            this.is_typ_goods = is_typ_goods;
        }

        public Integer getSettle_type() {
            return settle_type;
        }

        public void setSettle_type(Integer settle_type) {
            this.settle_type = settle_type;
        }

        public Integer getIs_equipment_goods() {
            return is_equipment_goods;
        }

        public void setIs_equipment_goods(Integer is_equipment_goods) {
            this.is_equipment_goods = is_equipment_goods;
        }

        public String getShop_tel() {
            return shop_tel;
        }

        public void setShop_tel(String shop_tel) {
            this.shop_tel = shop_tel;
        }

        public Integer getIs_self() {
            return is_self;
        }

        public void setIs_self(Integer is_self) {
            this.is_self = is_self;
        }

        /**
         * Returns null when unset; compare with an int only after a null check to avoid an
         * unboxing failure.
         */
        public Integer getIs_refund() {
            return is_refund;
        }

        public void setIs_refund(Integer is_refund) {
            this.is_refund = is_refund;
        }


        public String getStore_all_discount_amount() {
            return store_all_discount_amount;
        }

        public void setStore_all_discount_amount(String store_all_discount_amount) {
            this.store_all_discount_amount = store_all_discount_amount;
        }

        public ListExtendBean getList_extend() {
            return list_extend;
        }

        public void setList_extend(ListExtendBean list_extend) {
            this.list_extend = list_extend;
        }

        public GroupInfoBean getGroup_info() {
            return group_info;
        }

        public void setGroup_info(GroupInfoBean group_info) {
            this.group_info = group_info;
        }

        /**
         * Returns the stored list reference itself, or null.
         */
        public List<?> getOrder_logistics() {
            return order_logistics;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show through the
         * getter.
         */
        public void setOrder_logistics(List<?> order_logistics) {
            this.order_logistics = order_logistics;
        }

        /**
         * Returns the stored list or null; an empty list and an unset list are distinct cases for
         * callers.
         */
        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        /**
         * Stores the reference rather than a copy, so the caller and this holder share one list.
         */
        public void setOrder_goods(List<OrderGoodsBean> order_goods) {
            this.order_goods = order_goods;
        }

        /**
         * Address parts are kept separately; no method joins them, so a display string must be
         * built by the caller, and any part may be null.
         */
        public static class DeliveryAddressBean {

            /**
             * Declared ahead of its accessors while the other fields follow them; field order has
             * no effect on behavior.
             */
            private String city;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            private String address;
            private String district;
            private String province;
            /**
             * consignee and consignee_mobile are free text as set; nothing here checks their
             * format.
             */
            private String consignee;

            /**
             * Kept beside the province, city, district and address parts; no code here derives it
             * from them.
             */
            private String address_name;
            private String consignee_mobile;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }


            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }


            public String getAddress_name() {
                return address_name;
            }

            public void setAddress_name(String address_name) {
                this.address_name = address_name;
            }

            public String getConsignee_mobile() {
                return consignee_mobile;
            }

            public void setConsignee_mobile(String consignee_mobile) {
                this.consignee_mobile = consignee_mobile;
            }


        }

        /**
         * Group-buying info for the order: prices and amounts as strings, status integers, and a
         * nested GroupBean describing the group itself.
         */
        public static class GroupInfoBean {
            private Integer id;
            private Integer after_sale_status;
            private Integer sale_status;
            /**
             * Read through getCoin_amount, which replaces a null or empty value with a zero amount
             * text; the field itself keeps whatever was set.
             */
            private String coin_amount;
            /**
             * sku_activity_price and sku_origin_price are raw texts; no comparison or discount
             * between them is computed here.
             */
            private String sku_activity_price;
            private String sku_origin_price;
            private Integer order_status;


            /**
             * End time as text, kept apart from GroupBean.group_end_at; no code here keeps the two
             * in step.
             */
            private String end_at;


            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            /**
             * Null until set; callers need to check it before reading lack_num or member_head.
             */
            private GroupBean group;

            public Integer getAfter_sale_status() {
                return after_sale_status;
            }

            public void setAfter_sale_status(Integer after_sale_status) {
                this.after_sale_status = after_sale_status;
            }

            public Integer getSale_status() {
                return sale_status;
            }

            public void setSale_status(Integer sale_status) {
                this.sale_status = sale_status;
            }

            /**
             * Uses TextUtils.isEmpty, which is true for null or a zero-length string. Examples:
             * null gives "0.00", "" gives "0.00", "12.50" gives "12.50". A string of spaces is not
             * empty and is returned unchanged. Callers can therefore display or parse the result
             * without a null check, but cannot tell an unset amount from a real zero.
             */
            public String getCoin_amount() {
                if (TextUtils.isEmpty(coin_amount))
                    return "0.00";
                return coin_amount;
            }

            /**
             * Stores the value unchanged, even null or empty; the substitution happens only on
             * read, in the getter above.
             */
            public void setCoin_amount(String coin_amount) {
                this.coin_amount = coin_amount;
            }

            public String getSku_activity_price() {
                return sku_activity_price;
            }

            public void setSku_activity_price(String sku_activity_price) {
                this.sku_activity_price = sku_activity_price;
            }

            public String getSku_origin_price() {
                return sku_origin_price;
            }

            public void setSku_origin_price(String sku_origin_price) {
                this.sku_origin_price = sku_origin_price;
            }


            public Integer getOrder_status() {
                return order_status;
            }

            public void setOrder_status(Integer order_status) {
                this.order_status = order_status;
            }

            /**
             * Returns the raw text or null; no default is applied here, unlike getCoin_amount.
             */
            public String getEnd_at() {
                return end_at;
            }

            public void setEnd_at(String end_at) {
                this.end_at = end_at;
            }

            public GroupBean getGroup() {
                return group;
            }

            public void setGroup(GroupBean group) {
                this.group = group;
            }

            /**
             * Describes the group the order joined: counts, owner fields, timing, member avatars
             * and simulation settings.
             */
            public static class GroupBean {

                /**
                 * lack_num, group_num and the size of member_head are stored independently;
                 * nothing here checks that they agree.
                 */
                private Integer lack_num;
                private Integer activity_id;
                private Integer group_num;

                private Integer id;
                private Integer goods_id;
                private String created_at;
                private String updated_at;
                /**
                 * Strings in the order they were set; the list may be null or empty, and its
                 * length is not tied to group_num.
                 */
                private List<String> member_head;
                private Integer member_id;
                /**
                 * Returned exactly as set; no masking or formatting is applied here.
                 */
                private String member_phone;
                private Integer status;
                private String group_end_at;
                /**
                 * The only primitive numeric field in these classes: it defaults to 0 when never
                 * set, so getGroup_type cannot return null, and an unset value reads the same as a
                 * real 0.
                 */
                private int group_type;
                /**
                 * Typed as Object like the order time fields; callers must check the runtime type
                 * before casting.
                 */
                private Object simulation_group_at;
                /**
                 * simulation_all_collage and simulation_group_num are plain Integers; no code here
                 * applies them to lack_num or group_num.
                 */
                private Integer simulation_all_collage;
                private Integer simulation_group_num;

                public Integer getLack_num() {
                    return lack_num;
                }

                public void setLack_num(Integer lack_num) {
                    this.lack_num = lack_num;
                }

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public Integer getActivity_id() {
                    return activity_id;
                }

                public void setActivity_id(Integer activity_id) {
                    this.activity_id = activity_id;
                }

                public Integer getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(Integer goods_id) {
                    this.goods_id = goods_id;
                }

                public Integer getGroup_num() {
                    return group_num;
                }

                public void setGroup_num(Integer group_num) {
                    this.group_num = group_num;
                }

                public Integer getMember_id() {
                    return member_id;
                }

                public void setMember_id(Integer member_id) {
                    this.member_id = member_id;
                }

                public String getMember_phone() {
                    return member_phone;
                }

                public void setMember_phone(String member_phone) {
                    this.member_phone = member_phone;
                }

                public Integer getStatus() {
                    return status;
                }

                public void setStatus(Integer status) {
                    this.status = status;
                }

                public String getGroup_end_at() {
                    return group_end_at;
                }

                public void setGroup_end_at(String group_end_at) {
                    this.group_end_at = group_end_at;
                }

                /**
                 * Returns a primitive, so it works in a switch or in arithmetic with no null
                 * check.
                 */
                public int getGroup_type() {
                    return group_type;
                }

                public void setGroup_type(int group_type) {
                    this.group_type = group_type;
                }

                public Object getSimulation_group_at() {
                    return simulation_group_at;
                }

                public void setSimulation_group_at(Object simulation_group_at) {
                    this.simulation_group_at = simulation_group_at;
                }

                public Integer getSimulation_all_collage() {
                    return simulation_all_collage;
                }

                public void setSimulation_all_collage(Integer simulation_all_collage) {
                    this.simulation_all_collage = simulation_all_collage;
                }

                public Integer getSimulation_group_num() {
                    return simulation_group_num;
                }

                public void setSimulation_group_num(Integer simulation_group_num) {
                    this.simulation_group_num = simulation_group_num;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public String getUpdated_at() {
                    return updated_at;
                }

                public void setUpdated_at(String updated_at) {
                    this.updated_at = updated_at;
                }

                /**
                 * Returns the stored list reference, or null.
                 */
                public List<String> getMember_head() {
                    return member_head;
                }

                public void setMember_head(List<String> member_head) {
                    this.member_head = member_head;
                }
            }
        }

        /**
         * Alternate grouping of the order: a shop name, order id, review flag, total quantity and
         * goods lines of its own nested type.
         */
        public static class ListExtendBean {
            /**
             * order_id : 0
             * is_review : 0
             * sum_quantity : 0
             * order_goods : []
             */

            private String shop_name;
            private Integer order_id;
            private Integer is_review;
            /**
             * Kept as a separate value; nothing here sums the quantities in order_goods to produce
             * or check it.
             */
            private Integer sum_quantity;
            /**
             * Inside this class OrderGoodsBean means ListExtendBean.OrderGoodsBean, the member
             * class below, not DataBean.OrderGoodsBean.
             */
            private List<OrderGoodsBean> order_goods;

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public Integer getOrder_id() {
                return order_id;
            }

            public void setOrder_id(Integer order_id) {
                this.order_id = order_id;
            }

            public Integer getIs_review() {
                return is_review;
            }

            public void setIs_review(Integer is_review) {
                this.is_review = is_review;
            }

            public Integer getSum_quantity() {
                return sum_quantity;
            }

            public void setSum_quantity(Integer sum_quantity) {
                this.sum_quantity = sum_quantity;
            }

            public List<OrderGoodsBean> getOrder_goods() {
                return order_goods;
            }

            public void setOrder_goods(List<OrderGoodsBean> order_goods) {
                this.order_goods = order_goods;
            }

            /**
             * Same fields as DataBean.OrderGoodsBean, but getSale_sn here returns the raw value
             * with no default. Code that moves goods between the two views must copy field by
             * field.
             */
            public static class OrderGoodsBean {
                private Integer order_id;


                private Integer goods_id;
                private String goods_name;
                private String sale_price;
                private String sale_sn;
                private Integer quantity;
                private String specification_name;
                private String sku_image;
                private Integer real_goods_id;
                private Integer allow_refund_after_order_completed;
                private Integer delivery_type;
                private Integer is_typ_goods;
                private String supplier_number;
                private Integer is_equipment_goods;
                /**
                 * Boolean wrappers, so each flag has three states: true, false, and null when
                 * unset.
                 */
                private Boolean goos_has_after_sale;
                private Boolean goos_has_after_sale_complete;
                private Integer order_goods_type;
                private Integer is_review;


                public Integer getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(Integer order_id) {
                    this.order_id = order_id;
                }


                public Integer getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(Integer goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }


                public Integer getQuantity() {
                    return quantity;
                }

                public void setQuantity(Integer quantity) {
                    this.quantity = quantity;
                }

                public String getSale_price() {
                    return sale_price;
                }

                public void setSale_price(String sale_price) {
                    this.sale_price = sale_price;
                }

                public String getSpecification_name() {
                    return specification_name;
                }

                public void setSpecification_name(String specification_name) {
                    this.specification_name = specification_name;
                }

                public String getSku_image() {
                    return sku_image;
                }

                public void setSku_image(String sku_image) {
                    this.sku_image = sku_image;
                }


                public Integer getReal_goods_id() {
                    return real_goods_id;
                }

                public void setReal_goods_id(Integer real_goods_id) {
                    this.real_goods_id = real_goods_id;
                }

                public Integer getAllow_refund_after_order_completed() {
                    return allow_refund_after_order_completed;
                }

                public void setAllow_refund_after_order_completed(Integer allow_refund_after_order_completed) {
                    this.allow_refund_after_order_completed = allow_refund_after_order_completed;
                }

                public Integer getDelivery_type() {
                    return delivery_type;
                }

                public void setDelivery_type(Integer delivery_type) {
                    this.delivery_type = delivery_type;
                }

                public Integer getIs_typ_goods() {
                    return is_typ_goods;
                }

                public void setIs_typ_goods(Integer is_typ_goods) {
                    this.is_typ_goods = is_typ_goods;
                }

                public String getSupplier_number() {
                    return supplier_number;
                }

                public void setSupplier_number(String supplier_number) {
                    this.supplier_number = supplier_number;
                }

                public Integer getIs_equipment_goods() {
                    return is_equipment_goods;
                }

                public void setIs_equipment_goods(Integer is_equipment_goods) {
                    this.is_equipment_goods = is_equipment_goods;
                }

                /**
                 * Returns a Boolean wrapper; using it directly in an if unboxes it and throws
                 * NullPointerException on null. Boolean.TRUE.equals(result) treats null as false.
                 */
                public Boolean isGoos_has_after_sale() {
                    return goos_has_after_sale;
                }

                public void setGoos_has_after_sale(Boolean goos_has_after_sale) {
                    this.goos_has_after_sale = goos_has_after_sale;
                }

                public Boolean isGoos_has_after_sale_complete() {
                    return goos_has_after_sale_complete;
                }

                public void setGoos_has_after_sale_complete(Boolean goos_has_after_sale_complete) {
                    this.goos_has_after_sale_complete = goos_has_after_sale_complete;
                }

                public Integer getOrder_goods_type() {
                    return order_goods_type;
                }

                public void setOrder_goods_type(Integer order_goods_type) {
                    this.order_goods_type = order_goods_type;
                }

                public Integer getIs_review() {
                    return is_review;
                }

                public void setIs_review(Integer is_review) {
                    this.is_review = is_review;
                }

                /**
                 * Returns null or empty text unchanged, unlike DataBean.OrderGoodsBean.getSale_sn,
                 * so callers of this class must handle both cases themselves.
                 */
                public String getSale_sn() {
                    return sale_sn;
                }

                public void setSale_sn(String sale_sn) {
                    this.sale_sn = sale_sn;
                }
            }
        }

        /**
         * Goods line for DataBean.order_goods; the only behavioral difference from the
         * ListExtendBean copy is the default in getSale_sn.
         */
        public static class OrderGoodsBean {
            private Integer order_id;

            private Integer goods_id;
            private String goods_name;
            private Integer quantity;
            private String sale_price;
            /**
             * Read through getSale_sn, which substitutes "0" when this is null or empty; the field
             * itself keeps the set value.
             */
            private String sale_sn;
            private String specification_name;
            private String sku_image;
            private Integer real_goods_id;
            private Integer allow_refund_after_order_completed;
            private Integer delivery_type;
            private Integer is_typ_goods;
            private String supplier_number;
            private Integer is_equipment_goods;
            /**
             * Same three-state Boolean flags as in the ListExtendBean copy.
             */
            private Boolean goos_has_after_sale;
            private Boolean goos_has_after_sale_complete;
            private Integer order_goods_type;
            private Integer is_review;

            public Integer getOrder_id() {
                return order_id;
            }

            public void setOrder_id(Integer order_id) {
                this.order_id = order_id;
            }

            public Integer getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(Integer goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public Integer getQuantity() {
                return quantity;
            }

            public void setQuantity(Integer quantity) {
                this.quantity = quantity;
            }

            public String getSale_price() {
                return sale_price;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            public String getSpecification_name() {
                return specification_name;
            }

            public void setSpecification_name(String specification_name) {
                this.specification_name = specification_name;
            }

            public String getSku_image() {
                return sku_image;
            }

            public void setSku_image(String sku_image) {
                this.sku_image = sku_image;
            }

            public Integer getReal_goods_id() {
                return real_goods_id;
            }

            public void setReal_goods_id(Integer real_goods_id) {
                this.real_goods_id = real_goods_id;
            }

            public Integer getAllow_refund_after_order_completed() {
                return allow_refund_after_order_completed;
            }

            public void setAllow_refund_after_order_completed(Integer allow_refund_after_order_completed) {
                this.allow_refund_after_order_completed = allow_refund_after_order_completed;
            }

            public Integer getDelivery_type() {
                return delivery_type;
            }

            public void setDelivery_type(Integer delivery_type) {
                this.delivery_type = delivery_type;
            }

            public Integer getIs_typ_goods() {
                return is_typ_goods;
            }

            public void setIs_typ_goods(Integer is_typ_goods) {
                this.is_typ_goods = is_typ_goods;
            }

            public String getSupplier_number() {
                return supplier_number;
            }

            public void setSupplier_number(String supplier_number) {
                this.supplier_number = supplier_number;
            }

            public Integer getIs_equipment_goods() {
                return is_equipment_goods;
            }

            public void setIs_equipment_goods(Integer is_equipment_goods) {
                this.is_equipment_goods = is_equipment_goods;
            }

            /**
             * Unboxing a null result throws NullPointerException; check for null or compare with
             * Boolean.TRUE.
             */
            public Boolean isGoos_has_after_sale() {
                return goos_has_after_sale;
            }

            public void setGoos_has_after_sale(Boolean goos_has_after_sale) {
                this.goos_has_after_sale = goos_has_after_sale;
            }

            public Boolean isGoos_has_after_sale_complete() {
                return goos_has_after_sale_complete;
            }

            public void setGoos_has_after_sale_complete(Boolean goos_has_after_sale_complete) {
                this.goos_has_after_sale_complete = goos_has_after_sale_complete;
            }

            public Integer getOrder_goods_type() {
                return order_goods_type;
            }

            public void setOrder_goods_type(Integer order_goods_type) {
                this.order_goods_type = order_goods_type;
            }

            public Integer getIs_review() {
                return is_review;
            }

            public void setIs_review(Integer is_review) {
                this.is_review = is_review;
            }

            /**
             * TextUtils.isEmpty is true for null or zero-length text. Examples: null gives "0", ""
             * gives "0", "A12" gives "A12". Callers always get a non-null string, but an unset
             * value cannot be told apart from a real "0".
             */
            public String getSale_sn() {
                if (TextUtils.isEmpty(sale_sn))
                    return "0";
                return sale_sn;
            }

            /**
             * Stores the value unchanged; the "0" default applies only when reading.
             */
            public void setSale_sn(String sale_sn) {
                this.sale_sn = sale_sn;
            }
        }

        /**
         * Totals for the main order, all kept as strings. In the sample above, 18930.00 minus
         * 18400.00 minus 0.00 equals 530.00, but no code here computes or checks that relation, so
         * the values are only as consistent as whatever set them.
         */
        public static class MainOrder {
            /**
             * main_order : {"order_amount":"18930.00","deduct_coin":"0.00","deduct_credits":"18400.00","actual_amount":"530.00"}
             */
            private String deduct_coin;
            private String deduct_credits;

            /**
             * Independent of DataBean.actual_amount; the two fields are never compared or
             * synchronized here.
             */
            private String actual_amount;
            private String order_amount;
            /**
             * total_amount and return_credits are absent from the sample, so they may stay null;
             * their getters apply no default.
             */
            private String total_amount;
            private String return_credits;


            public String getDeduct_coin() {
                return deduct_coin;
            }

            public void setDeduct_coin(String deduct_coin) {
                this.deduct_coin = deduct_coin;
            }

            public String getDeduct_credits() {
                return deduct_credits;
            }

            public void setDeduct_credits(String deduct_credits) {
                this.deduct_credits = deduct_credits;
            }

            public String getActual_amount() {
                return actual_amount;
            }

            public void setActual_amount(String actual_amount) {
                this.actual_amount = actual_amount;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            /**
             * Returns null when unset; parse only after a null check.
             */
            public String getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }

            /**
             * Returned exactly as set; no relation to deduct_credits is enforced.
             */
            public String getReturn_credits() {
                return return_credits;
            }

            public void setReturn_credits(String return_credits) {
                this.return_credits = return_credits;
            }
        }
    }
}
