/*
 * Models an order-detail record as a tree of plain mutable holders. The outer object carries a
 * numeric code, a message, a prompt flag and url fields next to one DataBean. DataBean nests
 * MainOrder totals, a DeliveryAddressBean, a list of OrderGoodsBean items and a list of
 * OrderLogistics entries, and each of those entries has its own OrderLogisticsDetail list. Apart
 * from getGoods_type, every accessor reads or writes its field directly with no checks, so object
 * fields stay null and int fields stay 0 until set. Most money values are Strings, and
 * deduct_balance is a Double, so callers parse amounts before doing arithmetic.
 */
package com.garbezo.xiaoba.life.component.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * Top-level envelope; data stays null until set, so callers check getData() before reading any
 * order field through it.
 */
public class MallOrderDetailBean {

    /**
     * Numeric result code; as an int it reads 0 when never set, which cannot be told apart from an
     * explicit 0.
     */
    private int code;
    private DataBean data;
    private String message;

    /**
     * prompt is an int flag that defaults to 0; url and url_type are plain strings beside it, and
     * this class enforces no link between them.
     */
    private int prompt;
    private String url;
    private String url_type;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public int getPrompt() {
        return prompt;
    }

    public void setPrompt(int prompt) {
        this.prompt = prompt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl_type() {
        return url_type;
    }

    public void setUrl_type(String url_type) {
        this.url_type = url_type;
    }

    /**
     * Order body. Some fields are declared below their accessors, which is fine because field
     * order inside a class does not affect access, so search the whole class before adding a field
     * that looks missing.
     */
    public static class DataBean {

        /**
         * Amount fields such as actual_amount, discount_amount, goods_amount, order_amount and
         * postage are Strings. Any sum or comparison needs parsing first, e.g. new
         * BigDecimal("12.50"), and a null value throws NullPointerException while non-numeric text
         * throws NumberFormatException at that point.
         */
        private String actual_amount;
        /**
         * int flags like this one and is_refund default to 0 when never set.
         */
        private int allow_refund_after_order_completed;
        private String close_time;
        /**
         * Time fields like close_time, confirm_time, created_at, evaluate_time and pay_time are
         * Strings with no format enforced here, so any date handling must parse them and cope with
         * null.
         */
        private String confirm_time;
        private String countdown_evaluation;
        private String countdown_expiry_time;
        private String created_at;
        /**
         * Boxed Double, unlike the String amounts beside it: it can be null, and unboxing a null
         * into a primitive double throws NullPointerException.
         */
        private Double deduct_balance;
        /**
         * deduct_credit1 and deduct_credit2 are Strings, not numbers, despite sitting next to the
         * Double deduction field.
         */
        private String  deduct_credit1;
        private String  deduct_credit2;
        /**
         * Nested address object; it stays null until set, so guard before calling its getters.
         */
        private DeliveryAddressBean delivery_address;
        private String delivery_time;
        private String discount_amount;
        private String evaluate_time;
        private String goods_amount;
        private String goods_type;
        /**
         * id and shop_id are Strings while member_id is an int, so comparing them across types
         * needs an explicit conversion.
         */
        private String id;
        private int is_refund;
        /**
         * Holds the MainOrder totals, which are a separate set of amounts from the actual_amount
         * and order_amount fields on DataBean itself; nothing here keeps the two sets in step.
         */
        private MainOrder main_order;
        private int member_id;
        private String order_amount;
        private String ordersn;
        private String post_code;
        private String post_name;
        private String post_no;
        private String postage;
        private String shop_id;

        private String buyer_remark;

        private String shop_name;
        private String status;

        public Double getDeduct_balance() {
            return deduct_balance;
        }

        public void setDeduct_balance(Double deduct_balance) {
            this.deduct_balance = deduct_balance;
        }

        private String user_mobile;

        private String pay_time;

        /**
         * is_self is a String although the similar is_panic_shop and settle_type flags are ints,
         * so it must be compared as text.
         */
        private String is_self;

        /**
         * Countdown values such as countdown_delivery_time, countdown_evaluation and
         * countdown_expiry_time are Strings; any timer built on them has to parse them first.
         */
        private String countdown_delivery_time;

        private String store_all_discount_amount;

        public int getIs_panic_shop() {
            return is_panic_shop;
        }

        public void setIs_panic_shop(int is_panic_shop) {
            this.is_panic_shop = is_panic_shop;
        }

        private int is_panic_shop;


        private int settle_type;

        public int getSettle_type() {
            return settle_type;
        }

        public void setSettle_type(int settle_type) {
            this.settle_type = settle_type;
        }

        /**
         * each_amount is another String amount, and this class enforces no relation between it and
         * the order totals.
         */
        private String each_amount;

        public String getEach_amount() {
            return each_amount;
        }

        public void setEach_amount(String each_amount) {
            this.each_amount = each_amount;
        }

        public int getReal_goods_type() {
            return real_goods_type;
        }

        public void setReal_goods_type(int real_goods_type) {

            this.real_goods_type = real_goods_type;
        }

        /**
         * real_goods_type is an int that is stored and returned independently of the String
         * goods_type.
         */
        private int real_goods_type;

        private String shop_tel;//商家电话

        private String deduct_coupon;

        public String getBuyer_remark() {
            return buyer_remark;
        }

        public void setBuyer_remark(String buyer_remark) {
            this.buyer_remark = buyer_remark;
        }

        public List<OrderLogistics> getOrder_logistics() {
            return order_logistics;
        }

        public void setOrder_logistics(List<OrderLogistics> order_logistics) {
            this.order_logistics = order_logistics;
        }

        /**
         * Logistics entries; the list stays null until set, and each entry carries its own goods
         * list.
         */
        private List<OrderLogistics> order_logistics;

        public String getStore_all_discount_amount() {
            return store_all_discount_amount;
        }

        public void setStore_all_discount_amount(String store_all_discount_amount) {
            this.store_all_discount_amount = store_all_discount_amount;
        }

        public String getDeduct_coupon() {
            return deduct_coupon;
        }

        public void setDeduct_coupon(String deduct_coupon) {
            this.deduct_coupon = deduct_coupon;
        }

        public String getShop_tel() {
            return shop_tel;
        }

        public void setShop_tel(String shop_tel) {
            this.shop_tel = shop_tel;
        }

        public String getCountdown_evaluation() {
            return countdown_evaluation;
        }

        public void setCountdown_evaluation(String countdown_evaluation) {
            this.countdown_evaluation = countdown_evaluation;
        }

        public String getCountdown_delivery_time() {
            return countdown_delivery_time;
        }

        public void setCountdown_delivery_time(String countdown_delivery_time) {
            this.countdown_delivery_time = countdown_delivery_time;
        }

        public MainOrder getMain_order() {
            return main_order;
        }

        public void setMain_order(MainOrder main_order) {
            this.main_order = main_order;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public String getEvaluate_time() {
            return evaluate_time;
        }

        public void setEvaluate_time(String evaluate_time) {
            this.evaluate_time = evaluate_time;
        }


        public String getClose_time() {
            return close_time;
        }

        public void setClose_time(String close_time) {
            this.close_time = close_time;
        }

        public String getConfirm_time() {
            return confirm_time;
        }

        public void setConfirm_time(String confirm_time) {
            this.confirm_time = confirm_time;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getIs_self() {
            return is_self;
        }

        public void setIs_self(String is_self) {
            this.is_self = is_self;
        }

        public String getActual_amount() {
            return actual_amount;
        }

        public void setActual_amount(String actual_amount) {
            this.actual_amount = actual_amount;
        }

        public int getAllow_refund_after_order_completed() {
            return allow_refund_after_order_completed;
        }

        public void setAllow_refund_after_order_completed(int allow_refund_after_order_completed) {
            this.allow_refund_after_order_completed = allow_refund_after_order_completed;
        }

        public String getCountdown_expiry_time() {
            return countdown_expiry_time;
        }

        public void setCountdown_expiry_time(String countdown_expiry_time) {
            this.countdown_expiry_time = countdown_expiry_time;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String  getDeduct_credit1() {
            return deduct_credit1;
        }

        public void setDeduct_credit1(String  deduct_credit1) {
            this.deduct_credit1 = deduct_credit1;
        }

        public String  getDeduct_credit2() {
            return deduct_credit2;
        }

        public void setDeduct_credit2(String  deduct_credit2) {
            this.deduct_credit2 = deduct_credit2;
        }

        public DeliveryAddressBean getDelivery_address() {
            return delivery_address;
        }

        public void setDelivery_address(DeliveryAddressBean delivery_address) {
            this.delivery_address = delivery_address;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public void setGoods_amount(String goods_amount) {
            this.goods_amount = goods_amount;
        }

        /**
         * Never returns null: when goods_type is null or empty it is replaced with "" and that
         * value is written back into the field, so the getter changes state as a side effect.
         */
        public String getGoods_type() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so after
            // setGoods_type(null) this getter returns "" rather than null.
            if (TextUtils.isEmpty(goods_type)) {
                goods_type = "";
            }
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIs_refund() {
            return is_refund;
        }

        public void setIs_refund(int is_refund) {
            this.is_refund = is_refund;
        }


        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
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

        public String getPost_no() {
            return post_no;
        }

        public void setPost_no(String post_no) {
            this.post_no = post_no;
        }

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        public void setOrder_goods(List<OrderGoodsBean> order_goods) {
            this.order_goods = order_goods;
        }

        /**
         * Order item list typed with OrderGoodsBean; it stays null until set, so check it before
         * iterating.
         */
        private List<OrderGoodsBean> order_goods;

        /**
         * Totals for the order, all kept as Strings: actual, order and total amounts, coin and
         * credit deductions, and return_credits, which is declared after its accessors.
         */
        public static class MainOrder {

            private String actual_amount;
            private String order_amount;
            private String total_amount;
            private String deduct_coin;
            private String deduct_credits;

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

            public String getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }

            public String getReturn_credits() {
                return return_credits;
            }

            public void setReturn_credits(String return_credits) {
                this.return_credits = return_credits;
            }

            private String return_credits;
        }

        /**
         * One logistics entry with its own post_no, post_code, post_name, shipping_notes,
         * created_at and order_id strings plus a list of OrderLogisticsDetail items. These post
         * fields are separate from the post_* fields on DataBean, and this code does not keep them
         * in sync.
         */
        public static class OrderLogistics {


            private String created_at;

            private String shipping_notes;

            private String post_no;

            private String post_code;

            private String post_name;

            private String order_id;

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getShipping_notes() {
                return shipping_notes;
            }

            public void setShipping_notes(String shipping_notes) {
                this.shipping_notes = shipping_notes;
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

            public List<OrderLogisticsDetail> getOrder_goods() {
                return order_goods;
            }

            public void setOrder_goods(List<OrderLogisticsDetail> order_goods) {
                this.order_goods = order_goods;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            /**
             * Shares the order_goods name with DataBean's list but holds OrderLogisticsDetail, so
             * the two lists are not interchangeable.
             */
            private List<OrderLogisticsDetail> order_goods;

            /**
             * Per-item line inside a logistics entry; every value, including the ids and the
             * image, is a String.
             */
            public static class OrderLogisticsDetail{

                private String real_goods_id; //真实货物id

                private String order_goods_id;

                private String sku_image;

                private String goods_name; //商品名字

                private String specification_name;//规格名儿

                public String getReal_goods_id() {
                    return real_goods_id;
                }

                public void setReal_goods_id(String real_goods_id) {
                    this.real_goods_id = real_goods_id;
                }

                public String getOrder_goods_id() {
                    return order_goods_id;
                }

                public void setOrder_goods_id(String order_goods_id) {
                    this.order_goods_id = order_goods_id;
                }

                public String getSku_image() {
                    return sku_image;
                }

                public void setSku_image(String sku_image) {
                    this.sku_image = sku_image;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getSpecification_name() {
                    return specification_name;
                }

                public void setSpecification_name(String specification_name) {
                    this.specification_name = specification_name;
                }
            }
        }

        /**
         * Address split into province, city, district and address strings plus consignee fields;
         * nothing here joins them, so callers build any full address line themselves.
         */
        public static class DeliveryAddressBean {

            private String address;
            private String address_name;
            private String city;
            private String consignee;
            private String consignee_mobile;
            private String district;
            private String province;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAddress_name() {
                return address_name;
            }

            public void setAddress_name(String address_name) {
                this.address_name = address_name;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getConsignee_mobile() {
                return consignee_mobile;
            }

            public void setConsignee_mobile(String consignee_mobile) {
                this.consignee_mobile = consignee_mobile;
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
        }
    }
}
