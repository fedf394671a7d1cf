package com.garbezo.xiaoba.life.offlineold.bean;

import java.util.List;

/**
 * One page of the user's scan-code orders.
 */
public class OfflineScanOrderListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** A scan-code order: status 10 unpaid, 15/20/50 done, other closed; pay type 11 is card pack. */
    public static class ListBean {

        private String ordersn;
        private String order_amount;
        private int status;
        private int pay_type;
        private String created_at;

        public String getOrdersn() {
            return ordersn;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public int getStatus() {
            return status;
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
