/*
 * Holds the reply to an order-confirmation request as a tree of plain objects. A top-level status
 * (code, message, prompt, url, url_type) wraps a DataBean that carries order totals, credit
 * deductions, the shipping address and the goods of each shop, split into success and fail groups.
 * Nothing here computes anything: each getter returns its field and each setter overwrites it, so
 * whatever fills the object decides every value. Object fields that are never set stay null and
 * int fields stay 0, so readers must null-check each level (data, area_list, each list) before
 * walking down.
 */
package com.garbezo.xiaoba.life.shopcart.bean;

import com.garbezo.xiaoba.life.component.bean.SubmitOrderBean;

import java.util.List;

/**
 * Outer envelope of the reply. code and prompt are primitive ints, so they read 0 when the source
 * gave no value and a missing value cannot be told apart from an explicit 0. message, url and
 * url_type read null in the same case.
 */
public class ConfirmOrderBean {

    private int code;
    /**
     * The only link to the payload. It is null when the reply carried no data, so check it before
     * calling any DataBean getter.
     */
    private DataBean data;
    private String message;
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
     * Payload of the confirmation. Money figures such as total, sum_postage and the credit
     * deduction amounts are kept as text, so any arithmetic needs a parse first. Parsing null or
     * non-numeric text throws, so guard those calls.
     */
    public static class DataBean {

        private String is_non_distribution;
        private String member_return_credits;
        /**
         * order_area and order share the SubmitOrderBean.Order type but are separate fields. Each
         * is set and read on its own, so setting one leaves the other unchanged, and either may be
         * null while the other is filled.
         */
        private SubmitOrderBean.Order order_area;

        /**
         * The field has the same simple name as its type. Where both readings are possible, Java
         * picks the variable, so code inside DataBean that needs the nested class itself must
         * write DataBean.area_list.
         */
        private area_list area_list;
        /**
         * Holds SKU count summaries for a success and a fail group, apart from the per-shop lists
         * in area_list. Nothing in this class links the two or checks that their counts agree.
         */
        private IsFailureGoodsInfoBean is_failure_goods_info;

        private SubmitOrderBean.Order order;

        /**
         * The full address object and the plain address_id string are independent fields. Filling
         * one does not fill the other, so code that needs the id must not assume it can read it
         * from the address object.
         */
        private AddressBean address;
        private String address_id;
        private String actual_deduct_credit2;
        private String sum_postage;
        /**
         * A single string even though the name speaks of an array. This class does no splitting,
         * so the text comes back exactly as it was set.
         */
        private String sku_ids_array;
        private String order_goods_type;
        private String total;
        /**
         * Unlike the neighbouring credit figures, this is a primitive int. It reads 0 when never
         * set rather than null, and it needs no parsing.
         */
        private int return_deduct_credit2;

        public int getReturn_deduct_credit2() {
            return return_deduct_credit2;
        }

        public void setReturn_deduct_credit2(int return_deduct_credit2) {
            this.return_deduct_credit2 = return_deduct_credit2;
        }

        /**
         * Stored as text, so a count such as "3" must be parsed before it is compared or added; a
         * null count throws if passed straight to Integer.parseInt.
         */
        private String failure_count;
        private String cart_goods_sku;
        /**
         * Read by its getter further down like the other credit strings; field order in a class
         * does not affect how the accessors behave.
         */
        private String deduct_credit1_total;

        public String getMember_return_credits() {
            return member_return_credits;
        }

        public void setMember_return_credits(String member_return_credits) {
            this.member_return_credits = member_return_credits;
        }

        /**
         * Returns the stored reference itself, so changes made to the returned Order are seen by
         * every later call to this getter.
         */
        public SubmitOrderBean.Order getOrder_area() {
            return order_area;
        }

        public void setOrder_area(SubmitOrderBean.Order order_area) {
            this.order_area = order_area;
        }

        public area_list getArea_list() {
            return area_list;
        }

        public void setArea_list(area_list area_list) {
            this.area_list = area_list;
        }

        public IsFailureGoodsInfoBean getIs_failure_goods_info() {
            return is_failure_goods_info;
        }

        public void setIs_failure_goods_info(IsFailureGoodsInfoBean is_failure_goods_info) {
            this.is_failure_goods_info = is_failure_goods_info;
        }

        public String getSku_ids_array() {
            return sku_ids_array;
        }

        public void setSku_ids_array(String sku_ids_array) {
            this.sku_ids_array = sku_ids_array;
        }

        public String getSum_postage() {
            return sum_postage;
        }

        public void setSum_postage(String sum_postage) {
            this.sum_postage = sum_postage;
        }

        public SubmitOrderBean.Order getOrder() {
            return order;
        }

        public void setOrder(SubmitOrderBean.Order order) {
            this.order = order;
        }

        public String getFailure_count() {
            return failure_count;
        }

        public void setFailure_count(String failure_count) {
            this.failure_count = failure_count;
        }

        public String getCart_goods_sku() {
            return cart_goods_sku;
        }

        public void setCart_goods_sku(String cart_goods_sku) {
            this.cart_goods_sku = cart_goods_sku;
        }

        public String getActual_deduct_credit2() {
            return actual_deduct_credit2;
        }

        public void setActual_deduct_credit2(String actual_deduct_credit2) {
            this.actual_deduct_credit2 = actual_deduct_credit2;
        }

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        /**
         * Reads can_deduct_credit2, which is declared further down. Java lets a method use a field
         * declared later in the same class, so moving declarations does not change behaviour.
         */
        public String getCan_deduct_credit2() {
            return can_deduct_credit2;
        }

        public void setCan_deduct_credit2(String can_deduct_credit2) {
            this.can_deduct_credit2 = can_deduct_credit2;
        }

        public String getDeduct_credit1_total() {
            return deduct_credit1_total;
        }

        public void setDeduct_credit1_total(String deduct_credit1_total) {
            this.deduct_credit1_total = deduct_credit1_total;
        }

        public String getDeduct_credit2() {
            return deduct_credit2;
        }

        public void setDeduct_credit2(String deduct_credit2) {
            this.deduct_credit2 = deduct_credit2;
        }

        public String getIs_non_distribution() {
            return is_non_distribution;
        }

        public void setIs_non_distribution(String is_non_distribution) {
            this.is_non_distribution = is_non_distribution;
        }

        public String getOrder_goods_type() {
            return order_goods_type;
        }

        public void setOrder_goods_type(String order_goods_type) {
            this.order_goods_type = order_goods_type;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        /**
         * These two credit strings sit apart from the other fields, but they belong to DataBean
         * like the rest, and their accessors above work the same way.
         */
        private String can_deduct_credit2;
        private String deduct_credit2;

        /**
         * Splits shops into a success list and a fail list. FailBean and SuccessBean carry the
         * same shop fields and nested ActivityBean and GoodsBean shapes, except that only the
         * success-side GoodsBean has is_typ_goods and is_equipment_goods. Being distinct classes,
         * an entry from one list cannot be put into the other without copying its fields over.
         */
        public static class area_list {

            /**
             * Either list may be null when never set, or empty when set with no shops. Callers
             * that loop over them should treat both cases as no shops.
             */
            private List<FailBean> fail;
            private List<SuccessBean> success;

            public List<SuccessBean> getSuccess() {
                return success;
            }

            public void setSuccess(List<SuccessBean> success) {
                this.success = success;
            }

            public List<FailBean> getFail() {
                return fail;
            }

            public void setFail(List<FailBean> fail) {
                this.fail = fail;
            }

            /**
             * One shop in the fail group. shop_id, is_self and shop_status are Integer wrappers,
             * so they are null when absent, and unboxing a null into an int throws
             * NullPointerException.
             */
            public static class FailBean {

                private String buyer_remark;
                private Integer is_self;
                private Integer shop_id;
                private String shop_name;
                private Integer shop_status;
                /**
                 * Typed as List<?>, so its elements can only be read as Object and need a cast.
                 * The typed GoodsBean lists sit one level down, inside each ActivityBean.
                 */
                private List<?> goods;
                /**
                 * Each entry groups goods under one shop discount. A shop with no grouping may
                 * leave this null or empty.
                 */
                private List<ActivityBean> activity;

                public String getShop_name() {
                    return shop_name;
                }

                public void setShop_name(String shop_name) {
                    this.shop_name = shop_name;
                }

                public Integer getShop_id() {
                    return shop_id;
                }

                public void setShop_id(Integer shop_id) {
                    this.shop_id = shop_id;
                }

                public Integer getShop_status() {
                    return shop_status;
                }

                public void setShop_status(Integer shop_status) {
                    this.shop_status = shop_status;
                }

                public Integer getIs_self() {
                    return is_self;
                }

                public void setIs_self(Integer is_self) {
                    this.is_self = is_self;
                }

                public String getBuyer_remark() {
                    return buyer_remark;
                }

                public void setBuyer_remark(String buyer_remark) {
                    this.buyer_remark = buyer_remark;
                }

                public List<?> getGoods() {
                    return goods;
                }

                public void setGoods(List<?> goods) {
                    this.goods = goods;
                }

                public List<ActivityBean> getActivity() {
                    return activity;
                }

                public void setActivity(List<ActivityBean> activity) {
                    this.activity = activity;
                }

                /**
                 * Groups goods under one shop discount. goods holds full GoodsBean entries while
                 * goods_id holds bare Integer ids. The two lists are set independently, and
                 * nothing here keeps them the same length or in the same order.
                 */
                public static class ActivityBean {

                    private List<GoodsBean> goods;
                    private List<Integer> goods_id;
                    /**
                     * An Integer here, while the GoodsBean nested below keeps its own
                     * shop_discount_id as Object. Compare the two by value after checking the
                     * runtime type, not with ==.
                     */
                    private Integer shop_discount_id;
                    private String shop_activity_name;

                    public Integer getShop_discount_id() {
                        return shop_discount_id;
                    }

                    public void setShop_discount_id(Integer shop_discount_id) {
                        this.shop_discount_id = shop_discount_id;
                    }

                    public String getShop_activity_name() {
                        return shop_activity_name;
                    }

                    public void setShop_activity_name(String shop_activity_name) {
                        this.shop_activity_name = shop_activity_name;
                    }

                    public List<GoodsBean> getGoods() {
                        return goods;
                    }

                    public void setGoods(List<GoodsBean> goods) {
                        this.goods = goods;
                    }

                    public List<Integer> getGoods_id() {
                        return goods_id;
                    }

                    public void setGoods_id(List<Integer> goods_id) {
                        this.goods_id = goods_id;
                    }

                    /**
                     * One goods line in a failed shop. quantity is an Integer while sale_price and
                     * postage are strings. A line total such as 2 × "9.90" = 19.80 therefore needs
                     * a null check on quantity and a decimal parse of the price by the caller.
                     */
                    public static class GoodsBean {

                        /**
                         * Here goods_id is a String, while ActivityBean.goods_id is a List of
                         * Integer. Matching one against the other needs a conversion, such as
                         * Integer.valueOf on this string.
                         */
                        private String goods_id;
                        private String sku_img;
                        private String goods_name;
                        private String sale_price;
                        private String specification_name;
                        private Integer quantity;
                        /**
                         * is_failure and is_free_shipping are flags kept as strings, and this
                         * class converts nothing. Compare them as text, and allow for null when
                         * the value was never set.
                         */
                        private String is_failure;
                        private String is_free_shipping;
                        private String postage;
                        private String order_goods_type;
                        private String postage_type_name;
                        /**
                         * A Boolean wrapper, so three states are possible: true, false and null
                         * when never set.
                         */
                        private Boolean distriStatus;
                        /**
                         * Typed as Object, so the value keeps whatever type the filler chose.
                         * Check it with instanceof before casting, since a wrong cast throws
                         * ClassCastException.
                         */
                        private Object shop_discount_id;

                        public String getGoods_id() {
                            return goods_id;
                        }

                        public void setGoods_id(String goods_id) {
                            this.goods_id = goods_id;
                        }

                        public String getSku_img() {
                            return sku_img;
                        }

                        public void setSku_img(String sku_img) {
                            this.sku_img = sku_img;
                        }

                        public String getGoods_name() {
                            return goods_name;
                        }

                        public void setGoods_name(String goods_name) {
                            this.goods_name = goods_name;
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

                        public Integer getQuantity() {
                            return quantity;
                        }

                        public void setQuantity(Integer quantity) {
                            this.quantity = quantity;
                        }

                        public String getIs_failure() {
                            return is_failure;
                        }

                        public void setIs_failure(String is_failure) {
                            this.is_failure = is_failure;
                        }

                        public String getIs_free_shipping() {
                            return is_free_shipping;
                        }

                        public void setIs_free_shipping(String is_free_shipping) {
                            this.is_free_shipping = is_free_shipping;
                        }

                        public String getPostage() {
                            return postage;
                        }

                        public void setPostage(String postage) {
                            this.postage = postage;
                        }


                        public Object getShop_discount_id() {
                            return shop_discount_id;
                        }

                        public void setShop_discount_id(Object shop_discount_id) {
                            this.shop_discount_id = shop_discount_id;
                        }

                        public String getOrder_goods_type() {
                            return order_goods_type;
                        }

                        public void setOrder_goods_type(String order_goods_type) {
                            this.order_goods_type = order_goods_type;
                        }

                        public String getPostage_type_name() {
                            return postage_type_name;
                        }

                        public void setPostage_type_name(String postage_type_name) {
                            this.postage_type_name = postage_type_name;
                        }

                        /**
                         * Returns the Boolean wrapper itself. Writing if (goods.isDistriStatus())
                         * throws NullPointerException when the flag was never set, so compare with
                         * Boolean.TRUE.equals instead.
                         */
                        public Boolean isDistriStatus() {
                            return distriStatus;
                        }

                        public void setDistriStatus(Boolean distriStatus) {
                            this.distriStatus = distriStatus;
                        }
                    }
                }
            }

            /**
             * Same shop shape as FailBean but a separate class with its own nested ActivityBean
             * and GoodsBean. A change to one branch must be made by hand in the other if the two
             * are to stay aligned.
             */
            public static class SuccessBean {

                private String buyer_remark;
                private Integer is_self;
                private Integer shop_id;
                private String shop_name;
                private Integer shop_status;
                /**
                 * As in FailBean, the raw goods list is untyped. Typed goods are reached through
                 * activity, then each ActivityBean's goods list.
                 */
                private List<?> goods;
                private List<ActivityBean> activity;

                public String getShop_name() {
                    return shop_name;
                }

                public void setShop_name(String shop_name) {
                    this.shop_name = shop_name;
                }

                public Integer getShop_id() {
                    return shop_id;
                }

                public void setShop_id(Integer shop_id) {
                    this.shop_id = shop_id;
                }

                public Integer getShop_status() {
                    return shop_status;
                }

                public void setShop_status(Integer shop_status) {
                    this.shop_status = shop_status;
                }

                public Integer getIs_self() {
                    return is_self;
                }

                public void setIs_self(Integer is_self) {
                    this.is_self = is_self;
                }

                public String getBuyer_remark() {
                    return buyer_remark;
                }

                public void setBuyer_remark(String buyer_remark) {
                    this.buyer_remark = buyer_remark;
                }

                public List<?> getGoods() {
                    return goods;
                }

                public void setGoods(List<?> goods) {
                    this.goods = goods;
                }

                public List<ActivityBean> getActivity() {
                    return activity;
                }

                public void setActivity(List<ActivityBean> activity) {
                    this.activity = activity;
                }

                /**
                 * Mirrors the fail-side ActivityBean field for field. Its goods list holds the
                 * success-side GoodsBean, which adds two int flags.
                 */
                public static class ActivityBean {

                    private List<GoodsBean> goods;
                    /**
                     * Bare ids parallel to goods, filled separately. An id listed here has no
                     * guaranteed matching GoodsBean entry in goods.
                     */
                    private List<Integer> goods_id;
                    private Integer shop_discount_id;
                    private String shop_activity_name;

                    public Integer getShop_discount_id() {
                        return shop_discount_id;
                    }

                    public void setShop_discount_id(Integer shop_discount_id) {
                        this.shop_discount_id = shop_discount_id;
                    }

                    public String getShop_activity_name() {
                        return shop_activity_name;
                    }

                    public void setShop_activity_name(String shop_activity_name) {
                        this.shop_activity_name = shop_activity_name;
                    }

                    public List<GoodsBean> getGoods() {
                        return goods;
                    }

                    public void setGoods(List<GoodsBean> goods) {
                        this.goods = goods;
                    }

                    public List<Integer> getGoods_id() {
                        return goods_id;
                    }

                    public void setGoods_id(List<Integer> goods_id) {
                        this.goods_id = goods_id;
                    }

                    /**
                     * One goods line in a successful shop. It has the same fields as the fail-side
                     * GoodsBean plus is_typ_goods and is_equipment_goods.
                     */
                    public static class GoodsBean {

                        private String goods_id;
                        /**
                         * These two flags are primitive ints, unlike the Integer quantity below.
                         * An absent value reads 0 and cannot be told apart from an explicit 0.
                         */
                        private int is_typ_goods;
                        private int is_equipment_goods;
                        private String sku_img;
                        private String goods_name;
                        private String sale_price;
                        private String specification_name;
                        /**
                         * Integer, so it may be null. Unboxing it for a total, for example
                         * quantity * price, throws NullPointerException when it was never set.
                         */
                        private Integer quantity;
                        private String is_failure;
                        private String is_free_shipping;
                        private String postage;
                        private String order_goods_type;
                        private String postage_type_name;
                        private Boolean distriStatus;
                        /**
                         * Typed Object, as on the fail side. Check the runtime type before casting
                         * it or comparing it with ActivityBean's Integer shop_discount_id.
                         */
                        private Object shop_discount_id;

                        public int getIs_equipment_goods() {
                            return is_equipment_goods;
                        }

                        public void setIs_equipment_goods(int is_equipment_goods) {
                            this.is_equipment_goods = is_equipment_goods;
                        }

                        public int getIs_typ_goods() {
                            return is_typ_goods;
                        }

                        public void setIs_typ_goods(int is_typ_goods) {
                            this.is_typ_goods = is_typ_goods;
                        }

                        public String getGoods_id() {
                            return goods_id;
                        }

                        public void setGoods_id(String goods_id) {
                            this.goods_id = goods_id;
                        }

                        public String getSku_img() {
                            return sku_img;
                        }

                        public void setSku_img(String sku_img) {
                            this.sku_img = sku_img;
                        }

                        public String getGoods_name() {
                            return goods_name;
                        }

                        public void setGoods_name(String goods_name) {
                            this.goods_name = goods_name;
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

                        public Integer getQuantity() {
                            return quantity;
                        }

                        public void setQuantity(Integer quantity) {
                            this.quantity = quantity;
                        }

                        public String getIs_failure() {
                            return is_failure;
                        }

                        public void setIs_failure(String is_failure) {
                            this.is_failure = is_failure;
                        }

                        public String getIs_free_shipping() {
                            return is_free_shipping;
                        }

                        public void setIs_free_shipping(String is_free_shipping) {
                            this.is_free_shipping = is_free_shipping;
                        }

                        public String getPostage() {
                            return postage;
                        }

                        public void setPostage(String postage) {
                            this.postage = postage;
                        }


                        public Object getShop_discount_id() {
                            return shop_discount_id;
                        }

                        public void setShop_discount_id(Object shop_discount_id) {
                            this.shop_discount_id = shop_discount_id;
                        }

                        public String getOrder_goods_type() {
                            return order_goods_type;
                        }

                        public void setOrder_goods_type(String order_goods_type) {
                            this.order_goods_type = order_goods_type;
                        }

                        public String getPostage_type_name() {
                            return postage_type_name;
                        }

                        public void setPostage_type_name(String postage_type_name) {
                            this.postage_type_name = postage_type_name;
                        }

                        /**
                         * Returns the Boolean wrapper, which may be null. Test it with
                         * Boolean.TRUE.equals rather than unboxing it.
                         */
                        public Boolean isDistriStatus() {
                            return distriStatus;
                        }

                        public void setDistriStatus(Boolean distriStatus) {
                            this.distriStatus = distriStatus;
                        }
                    }
                }
            }
        }

        /**
         * Pairs one FailBean object and one SuccessBean object (not lists), each holding two count
         * strings. These are different classes from the FailBean and SuccessBean inside area_list,
         * despite the shared simple names, so imports and references must qualify them.
         */
        public static class IsFailureGoodsInfoBean {

            /**
             * Either side may be null when the reply left it out. Check each one before reading
             * its counts.
             */
            private FailBean fail;
            private SuccessBean success;

            public FailBean getFail() {
                return fail;
            }

            public void setFail(FailBean fail) {
                this.fail = fail;
            }

            public SuccessBean getSuccess() {
                return success;
            }

            public void setSuccess(SuccessBean success) {
                this.success = success;
            }

            public static class FailBean {

                /**
                 * goods_sku_total and goods_sku_num are counts kept as text. Parse them before
                 * comparing, for example "2" and "10", which sort the other way round as strings.
                 */
                private String goods_sku_total;
                private String goods_sku_num;

                public String getGoods_sku_total() {
                    return goods_sku_total;
                }

                public void setGoods_sku_total(String goods_sku_total) {
                    this.goods_sku_total = goods_sku_total;
                }

                public String getGoods_sku_num() {
                    return goods_sku_num;
                }

                public void setGoods_sku_num(String goods_sku_num) {
                    this.goods_sku_num = goods_sku_num;
                }
            }

            /**
             * Same two count fields as FailBean here, but a separate class. A value of one type
             * cannot be assigned to a variable of the other.
             */
            public static class SuccessBean {

                private String goods_sku_total;
                private String goods_sku_num;

                public String getGoods_sku_total() {
                    return goods_sku_total;
                }

                public void setGoods_sku_total(String goods_sku_total) {
                    this.goods_sku_total = goods_sku_total;
                }

                public String getGoods_sku_num() {
                    return goods_sku_num;
                }

                public void setGoods_sku_num(String goods_sku_num) {
                    this.goods_sku_num = goods_sku_num;
                }
            }
        }

        /**
         * Shipping address held as parts: province, city, district and street address. Nothing
         * here joins them, so the caller builds any display string. String concatenation turns a
         * null part into the text "null", for example "null" + "Road 1" gives "nullRoad 1".
         */
        public static class AddressBean {
            private String address;
            private String address_name;
            private String city;
            /**
             * Recipient name. It is kept apart from address_name, and both are returned exactly as
             * they were set.
             */
            private String consignee;
            private String district;
            private String province;
            /**
             * postal_code and consignee_mobile are strings, which keeps the leading zeros a
             * numeric type would drop.
             */
            private String postal_code;
            private String consignee_mobile;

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

            public String getPostal_code() {
                return postal_code;
            }

            public void setPostal_code(String postal_code) {
                this.postal_code = postal_code;
            }

            public String getConsignee_mobile() {
                return consignee_mobile;
            }

            public void setConsignee_mobile(String consignee_mobile) {
                this.consignee_mobile = consignee_mobile;
            }
        }
    }
}
