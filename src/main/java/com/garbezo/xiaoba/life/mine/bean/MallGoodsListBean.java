/*
 * Models a page of mall orders. DataBean holds the ListBean rows, each with order number, type,
 * status, shop id, amounts and a ListExtend carrying shop name, goods count, review flag and
 * OrderGoodsBean items. ptStatus and is_collage_success are the only fields with setters, so the
 * group state can be written into a row after it is read. ListExtend sits directly under
 * MallGoodsListBean, not inside ListBean, so it is named MallGoodsListBean.ListExtend.
 */
package com.garbezo.xiaoba.life.mine.bean;

import com.garbezo.xiaoba.life.component.bean.OrderGoodsBean;

import java.util.List;

/**
 * One page of the member's mall orders. A group-buying order also carries the group state
 * (ptStatus, is_collage_success), which the list fills in from a second request.
 */
public class MallGoodsListBean {

    public static class DataBean {
        /**
         * Unlike the other paged beans here, this one has no last_page; it carries only the row
         * list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String ordersn;
            /** Order type, e.g. "car" or "group-buying". */
            private String type;
            private int status;
            private int storeid;
            /**
             * The amounts stay Strings, so comparing or adding them needs parsing first.
             */
            private String order_amount;
            private String actual_amount;
            private String deduct_credits;
            private String created_at;
            private ListExtend list_extend;
            /**
             * Set later through the setter; until then it is 0, the int default, which a reader
             * cannot tell apart from a real state of 0.
             */
            private int ptStatus;
            /**
             * Like ptStatus, it is set later and reads 0 both when unset and when the group did
             * not succeed.
             */
            private int is_collage_success;

            public String getOrdersn() {
                return ordersn;
            }

            public String getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public int getStoreid() {
                return storeid;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getActual_amount() {
                return actual_amount;
            }

            public String getDeduct_credits() {
                return deduct_credits;
            }

            public String getCreated_at() {
                return created_at;
            }

            public ListExtend getList_extend() {
                return list_extend;
            }

            public int getPtStatus() {
                return ptStatus;
            }

            public void setPtStatus(int ptStatus) {
                this.ptStatus = ptStatus;
            }

            public int getIs_collage_success() {
                return is_collage_success;
            }

            public void setIs_collage_success(int is_collage_success) {
                this.is_collage_success = is_collage_success;
            }
        }
    }

    /**
     * Shop and goods of one order; is_review "0" while a follow-up review can still be added.
     */
    public static class ListExtend {
        private String shop_name;
        private String sum_quantity;
        /**
         * A String flag, so compare it with "0" by value; an unset null matches no value.
         */
        private String is_review;
        /**
         * The order's items use the shared OrderGoodsBean type; the getter returns this list
         * itself, null if absent.
         */
        private List<OrderGoodsBean> order_goods;

        public String getShop_name() {
            return shop_name;
        }

        public String getSum_quantity() {
            return sum_quantity;
        }

        public String getIs_review() {
            return is_review;
        }

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }
    }
}
