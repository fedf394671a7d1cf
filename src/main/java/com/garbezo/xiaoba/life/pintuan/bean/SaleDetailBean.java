/*
 * Holds an after-sale detail response with no logic, only field accessors. A top-level envelope
 * with code, message, prompt and url fields wraps a DataBean describing the refund record. That
 * DataBean nests an ordered-goods object and an extended view that carries its own goods object.
 * Every field is an object type, so anything not populated stays null. Field names are snake case,
 * so a name-based JSON mapper binds keys such as sale_sn directly, and renaming a field changes
 * the key it reads.
 */
package com.garbezo.xiaoba.life.pintuan.bean;

/**
 * No constructor is declared, so the implicit no-argument one is used, and every field starts as
 * null until a setter or deserializer fills it.
 */
public class SaleDetailBean {

    /**
     * data is null until set. Chained reads like getData().getOrder_goods().getGoods_name()
     * therefore need a null check at each step.
     */
    private DataBean data;
    private String url;
    private String url_type;
    /**
     * prompt and code are Integer rather than int, so a missing value stays null. Unboxing one
     * into an int, or comparing it with == against a literal such as 200, then throws a
     * NullPointerException.
     */
    private Integer prompt;
    private String message;
    private Integer code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    public Integer getPrompt() {
        return prompt;
    }

    public void setPrompt(Integer prompt) {
        this.prompt = prompt;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * The class is static, so it can be created on its own without an enclosing SaleDetailBean
     * instance, which is how a nested object is usually built from JSON.
     */
    public static class DataBean {

        private String sale_sn;
        private String ordersn;
        /**
         * Identifier fields are mixed: order_goods_id and shop_id are Integer while sale_sn and
         * ordersn are String. Matching them against values from other beans may need a conversion.
         */
        private Integer order_goods_id;
        private Integer shop_id;
        private String shop_name;
        private Integer type;
        /**
         * The money fields return_amount, actual_refund, back_money and coin_amount are all
         * Strings, so arithmetic needs parsing first. For example, new BigDecimal("12.50") works,
         * but an empty string throws NumberFormatException.
         */
        private String return_amount;
        private String actual_refund;
        private String return_credit2;
        private String return_credit1;
        private String remark;
        private String reason;
        private String answer;
        private String return_address;
        /**
         * return_post_no is an Integer while the neighbouring return_post_name and
         * return_post_code are Strings, so code treating the three alike must handle both types.
         */
        private Integer return_post_no;
        private String return_post_name;
        private String return_post_code;
        /**
         * refund_times is boxed too, so an absent count is null rather than 0 and must be checked
         * before numeric use.
         */
        private Integer refund_times;
        /**
         * The time fields here (auto_cancel_time, created_at, rejection_time, payment_date,
         * delivery_time, agree_time, confirm_time) are unparsed strings, and this class imposes no
         * format on them.
         */
        private String auto_cancel_time;
        private String created_at;

        /**
         * This field is typed as DataBean.OrderGoodsBean, the variant that also carries
         * order_goods_type. It is a different class from the one nested in ListExtendBean.
         */
        private OrderGoodsBean order_goods;
        private String rejection_time;
        private String payment_date;
        private String shop_tel;
        private String delivery_time;
        private String goods_type;
        /**
         * The flag-like values goods_type, is_self, is_can_return and order_status are Strings, so
         * checks must compare text, for example with equals, not integers.
         */
        private String is_self;
        private String details_of_refund;
        private String user_name;
        private String user_mobile;
        private String back_money;
        private String agree_time;
        private String confirm_time;
        private String is_can_return;
        private String order_status;
        private String return_type;
        /**
         * return_type and actual_return_type are separate Strings, and nothing in this class
         * relates one to the other or keeps them consistent.
         */
        private String actual_return_type;

        private ListExtendBean list_extend;
        /**
         * back_balance is a Double, unlike the String amounts around it. It is null when not set,
         * and being binary floating point, summing 0.1 and 0.2 gives 0.30000000000000004.
         */
        private Double back_balance;

        public Double getBack_balance() {
            return back_balance;
        }

        public void setBack_balance(Double back_balance) {
            this.back_balance = back_balance;
        }

        private String back_credit2;

        public String getBack_credit2() {
            return back_credit2;
        }

        private String coin_amount;

        public String getCoin_amount() {
            return coin_amount;
        }

        public void setCoin_amount(String coin_amount) {
            this.coin_amount = coin_amount;
        }

        public void setBack_credit2(String back_credit2) {
            this.back_credit2 = back_credit2;
        }

        /**
         * status is an Integer here, while ListExtendBean.status is a String, so moving a value
         * between the two needs an explicit conversion.
         */
        private Integer status;

        public Integer getStatus() {
            return status;
        }

        public String getBack_credit1() {
            return back_credit1;
        }

        public void setBack_credit1(String back_credit1) {
            this.back_credit1 = back_credit1;
        }

        /**
         * This field is declared after the getter that reads it. Java lets methods refer to fields
         * declared later in the class, so this ordering has no effect on behaviour.
         */
        private String back_credit1;

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getSale_sn() {
            return sale_sn;
        }

        public void setSale_sn(String sale_sn) {
            this.sale_sn = sale_sn;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public Integer getOrder_goods_id() {
            return order_goods_id;
        }

        public void setOrder_goods_id(Integer order_goods_id) {
            this.order_goods_id = order_goods_id;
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

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getReturn_amount() {
            return return_amount;
        }

        public void setReturn_amount(String return_amount) {
            this.return_amount = return_amount;
        }

        public String getActual_refund() {
            return actual_refund;
        }

        public void setActual_refund(String actual_refund) {
            this.actual_refund = actual_refund;
        }

        public String getReturn_credit2() {
            return return_credit2;
        }

        public void setReturn_credit2(String return_credit2) {
            this.return_credit2 = return_credit2;
        }

        public String getReturn_credit1() {
            return return_credit1;
        }

        public void setReturn_credit1(String return_credit1) {
            this.return_credit1 = return_credit1;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getReturn_address() {
            return return_address;
        }

        public void setReturn_address(String return_address) {
            this.return_address = return_address;
        }

        public Integer getReturn_post_no() {
            return return_post_no;
        }

        public void setReturn_post_no(Integer return_post_no) {
            this.return_post_no = return_post_no;
        }

        public String getReturn_post_name() {
            return return_post_name;
        }

        public void setReturn_post_name(String return_post_name) {
            this.return_post_name = return_post_name;
        }

        public String getReturn_post_code() {
            return return_post_code;
        }

        public void setReturn_post_code(String return_post_code) {
            this.return_post_code = return_post_code;
        }

        public Integer getRefund_times() {
            return refund_times;
        }

        public void setRefund_times(Integer refund_times) {
            this.refund_times = refund_times;
        }

        public String getAuto_cancel_time() {
            return auto_cancel_time;
        }

        public void setAuto_cancel_time(String auto_cancel_time) {
            this.auto_cancel_time = auto_cancel_time;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public OrderGoodsBean getOrder_goods() {
            return order_goods;
        }

        public void setOrder_goods(OrderGoodsBean order_goods) {
            this.order_goods = order_goods;
        }

        public String getRejection_time() {
            return rejection_time;
        }

        public void setRejection_time(String rejection_time) {
            this.rejection_time = rejection_time;
        }

        public String getPayment_date() {
            return payment_date;
        }

        public void setPayment_date(String payment_date) {
            this.payment_date = payment_date;
        }

        public String getShop_tel() {
            return shop_tel;
        }

        public void setShop_tel(String shop_tel) {
            this.shop_tel = shop_tel;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getIs_self() {
            return is_self;
        }

        public void setIs_self(String is_self) {
            this.is_self = is_self;
        }

        public String getDetails_of_refund() {
            return details_of_refund;
        }

        public void setDetails_of_refund(String details_of_refund) {
            this.details_of_refund = details_of_refund;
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

        public String getBack_money() {
            return back_money;
        }

        public void setBack_money(String back_money) {
            this.back_money = back_money;
        }

        public String getAgree_time() {
            return agree_time;
        }

        public void setAgree_time(String agree_time) {
            this.agree_time = agree_time;
        }

        public String getConfirm_time() {
            return confirm_time;
        }

        public void setConfirm_time(String confirm_time) {
            this.confirm_time = confirm_time;
        }

        public String getIs_can_return() {
            return is_can_return;
        }

        public void setIs_can_return(String is_can_return) {
            this.is_can_return = is_can_return;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getReturn_type() {
            return return_type;
        }

        public void setReturn_type(String return_type) {
            this.return_type = return_type;
        }

        public String getActual_return_type() {
            return actual_return_type;
        }

        public void setActual_return_type(String actual_return_type) {
            this.actual_return_type = actual_return_type;
        }

        public ListExtendBean getList_extend() {
            return list_extend;
        }

        public void setList_extend(ListExtendBean list_extend) {
            this.list_extend = list_extend;
        }

        /**
         * This is the goods line inside DataBean. All its values are Strings, so a quantity of "2"
         * must go through Integer.parseInt and the price through a decimal parse before they can
         * be multiplied.
         */
        public static class OrderGoodsBean {
            private String order_id;
            private String goods_id;
            private String real_goods_id;
            private String goods_name;
            private String quantity;
            private String sale_price;
            private String specification_name;
            private String sku_image;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getSku_image() {
                return sku_image;
            }

            public void setSku_image(String sku_image) {
                this.sku_image = sku_image;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getSale_price() {
                return sale_price;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            /**
             * This field exists in this OrderGoodsBean and not in ListExtendBean.OrderGoodsBean.
             * It is declared mid-class, which does not change behaviour.
             */
            private String order_goods_type;

            public String getSpecification_name() {
                return specification_name;
            }

            public void setSpecification_name(String specification_name) {
                this.specification_name = specification_name;
            }

            public String getReal_goods_id() {
                return real_goods_id;
            }

            public void setReal_goods_id(String real_goods_id) {
                this.real_goods_id = real_goods_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_goods_type() {
                return order_goods_type;
            }

            public void setOrder_goods_type(String order_goods_type) {
                this.order_goods_type = order_goods_type;
            }
        }

        /**
         * This is a second view of the order nested in DataBean, with its own shop_name, a String
         * status and its own goods object. Nothing in this class keeps these in step with the
         * matching DataBean fields.
         */
        public static class ListExtendBean {
            private String shop_name;
            private String status;

            /**
             * Inside ListExtendBean the simple name OrderGoodsBean resolves to the nested
             * ListExtendBean.OrderGoodsBean, because a member type shadows the DataBean type of
             * the same name. Passing a DataBean.OrderGoodsBean to setOrder_goods here does not
             * compile.
             */
            private OrderGoodsBean order_goods;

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

            public OrderGoodsBean getOrder_goods() {
                return order_goods;
            }

            public void setOrder_goods(OrderGoodsBean order_goods) {
                this.order_goods = order_goods;
            }

            /**
             * This class has the same eight String fields as DataBean.OrderGoodsBean but no
             * order_goods_type. The two are unrelated types, so copying between them means
             * assigning field by field.
             */
            public static class OrderGoodsBean {
                private String order_id;
                private String goods_id;
                private String real_goods_id;
                private String goods_name;
                private String quantity;
                private String sale_price;
                private String specification_name;
                private String sku_image;

                public String getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getReal_goods_id() {
                    return real_goods_id;
                }

                public void setReal_goods_id(String real_goods_id) {
                    this.real_goods_id = real_goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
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
            }
        }
    }
}
