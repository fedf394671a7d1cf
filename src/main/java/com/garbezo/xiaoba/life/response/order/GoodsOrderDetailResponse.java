/*
 * Holds one goods order's detail under DataBean: an OrderBean with amounts, times, courier data
 * and a delivery AddressBean; a StoreBean with the shop's name, phone and logo; and a list of
 * GoodsBeanX lines, each with its own nested GoodsBean. Every level is a plain reference that
 * stays null until set, so screens read data, then order, store or goods, checking each step. All
 * amounts, ids and flags are strings, so comparisons use equals and arithmetic needs parsing.
 */
package com.garbezo.xiaoba.life.response.order;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.ArrayList;

/**
 * 商品订单详情
 */
public class GoodsOrderDetailResponse extends JavaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean, OrderBean, StoreBean and GoodsBean here are nested types distinct from same-named
     * ones in other responses such as AftermarketListBean; imports must name this outer class.
     */
    public static class DataBean extends JavaBean {
        private OrderBean order;
        private StoreBean store;
        /**
         * goods is an ArrayList and, unlike order and store, has a setter, so the line list can be
         * replaced as a whole; the getter returns the held list itself.
         */
        private ArrayList<GoodsBeanX> goods;

        public OrderBean getOrder() {
            return order;
        }

        public StoreBean getStore() {
            return store;
        }

        public ArrayList<GoodsBeanX> getGoods() {
            return goods;
        }

        public void setGoods(ArrayList<GoodsBeanX> goods) {
            this.goods = goods;
        }

        public static class OrderBean extends JavaBean {
            /**
             * id and ordersn are two separate identifiers, both kept as strings; no link between
             * them is checked here.
             */
            private String id;
            private String ordersn;
            /**
             * status and ordertype are raw string codes whose meanings are not fixed in this
             * class, so compare them with equals against the codes the caller expects.
             */
            private String status;
            private String ordertype;
            /**
             * price, goodsprice, cut, postage and deductcredit2 are independent strings, and no
             * total is computed or checked here; to combine them, parse each, e.g. new
             * BigDecimal("99.00"), and handle null before parsing.
             */
            private String price;
            private String goodsprice;
            /**
             * cut, postage and deductcredit2 have getters only, so only reflection or code in this
             * class can set them, while price, goodsprice and returncredit1 also have setters.
             */
            private String cut; // 优惠
            private String postage; // 运费
            private String deductcredit2; // 微币抵扣
            private String returncredit1;
            /**
             * createtime and sendtime are raw strings and no parsing happens here, so check each
             * for null or empty before formatting it as a date.
             */
            private String createtime;
            private String sendtime; // 发货时间
            private String remark;
            /**
             * iscomment, is_self_support and refund_powers are string flags whose values are not
             * interpreted here; compare them with equals, not with ==.
             */
            private String iscomment;
            private String is_self_support;
            private String storeid;
            /**
             * express, expresscom and expresssn are three separate courier strings with getters
             * only; each stays null unless filled.
             */
            private String express;
            private String expresscom;
            private String expresssn;
            private String refund_powers;
            /**
             * address is the delivery address and has a setter, so it can be swapped for another
             * AddressBean as a whole.
             */
            private AddressBean address;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrdersn() {
                return ordersn;
            }

            public void setOrdersn(String ordersn) {
                this.ordersn = ordersn;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOrdertype() {
                return ordertype;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGoodsprice() {
                return goodsprice;
            }

            public void setGoodsprice(String goodsprice) {
                this.goodsprice = goodsprice;
            }

            public String getCut() {
                return cut;
            }

            public String getPostage() {
                return postage;
            }

            public String getDeductcredit2() {
                return deductcredit2;
            }

            public String getReturncredit1() {
                return returncredit1;
            }

            public void setReturncredit1(String returncredit1) {
                this.returncredit1 = returncredit1;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getSendtime() {
                return sendtime;
            }

            public String getRemark() {
                return remark;
            }

            public String getIscomment() {
                return iscomment;
            }

            public String getIs_self_support() {
                return is_self_support;
            }

            public void setIs_self_support(String is_self_support) {
                this.is_self_support = is_self_support;
            }

            public String getStoreid() {
                return storeid;
            }

            public void setStoreid(String storeid) {
                this.storeid = storeid;
            }

            public String getExpress() {
                return express;
            }

            public String getExpresscom() {
                return expresscom;
            }

            public String getExpresssn() {
                return expresssn;
            }

            public String getRefund_powers() {
                return refund_powers;
            }

            public AddressBean getAddress() {
                return address;
            }

            public void setAddress(AddressBean address) {
                this.address = address;
            }

            /**
             * AddressBean stores province, city, area and street address in separate fields and
             * builds no joined form, so callers concatenate the parts themselves and must skip
             * nulls, since string concatenation prints a null as "null".
             */
            public static class AddressBean extends JavaBean {
                private String realname;
                /**
                 * mobile is kept exactly as given, with no format check.
                 */
                private String mobile;
                private String province;
                private String city;
                private String area;
                private String address;

                public String getRealname() {
                    return realname;
                }

                public void setRealname(String realname) {
                    this.realname = realname;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getProvince() {
                    return province;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }
        }

        /**
         * StoreBean holds only name, phone and logo; the store id lives on OrderBean as storeid,
         * not here.
         */
        public static class StoreBean extends JavaBean {
            private String storename;
            private String phone;
            private String logo;

            public String getStorename() {
                return storename;
            }

            public void setStorename(String storename) {
                this.storename = storename;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        /**
         * GoodsBeanX is one ordered line: its own id, the goodsid of the product, a line thumb,
         * price, total and option name, plus a GoodsBean with product data and refund state.
         */
        public static class GoodsBeanX extends JavaBean {
            private String id;
            /**
             * id and goodsid are separate fields and nothing here links them, so code that needs
             * one must pick the right one.
             */
            private String goodsid;
            /**
             * The line thumb and GoodsBean's thumb are separate fields; no fallback between them
             * happens here.
             */
            private String thumb;
            private String price;
            private String total;
            private String optionname;
            /**
             * goods may be null, so reading title or refund state needs a null check on it first.
             */
            private GoodsBean goods;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getOptionname() {
                return optionname;
            }

            public void setOptionname(String optionname) {
                this.optionname = optionname;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            public static class GoodsBean extends JavaBean {
                private String title;
                private String thumb;
                private String marketprice;
                /**
                 * credit sits beside marketprice as another string amount; parse either before
                 * arithmetic.
                 */
                private String credit;
                private String status; // "0": 已下架
                /**
                 * refundid and refundstatus have getters only and stay null when unset, so check
                 * refundid for null or empty before using it as an id.
                 */
                private String refundid;
                private String refundstatus;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public String getMarketprice() {
                    return marketprice;
                }

                public void setMarketprice(String marketprice) {
                    this.marketprice = marketprice;
                }

                public String getCredit() {
                    return credit;
                }

                public void setCredit(String credit) {
                    this.credit = credit;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getRefundid() {
                    return refundid;
                }

                public String getRefundstatus() {
                    return refundstatus;
                }
            }
        }
    }
}
