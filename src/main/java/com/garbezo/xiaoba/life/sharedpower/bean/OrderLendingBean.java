/*
 * Holds one lending order's state, free time, leave time, amount and usage time, together with a
 * count and a list of stores with their distance. Each field is read through a getter and none is
 * computed; the status arrives as text, while the flags and the free time are ints.
 */
package com.garbezo.xiaoba.life.sharedpower.bean;

import java.util.List;

/**
 * A lending in progress and the stores around.
 */
public class OrderLendingBean {
    /**
     * A String, unlike the int status of OrderListBean.ListBean, so compare it with equals rather
     * than ==.
     */
    private String status;
    private int is_new;
    private int free_time;
    private String leave_time;
    private int is_return_status;
    private String amount;
    private String using_time;
    /**
     * Kept apart from store_list; nothing in this class ties it to the size of that list.
     */
    private int total;
    private List<StoreListBean> store_list;

    public String getStatus() {
        return status;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getFree_time() {
        return free_time;
    }

    public String getLeave_time() {
        return leave_time;
    }

    public int getIs_return_status() {
        return is_return_status;
    }

    public String getAmount() {
        return amount;
    }

    public String getUsing_time() {
        return using_time;
    }

    public int getTotal() {
        return total;
    }

    public List<StoreListBean> getStore_list() {
        return store_list;
    }

    public static class StoreListBean {
        private int id;
        private String store_number;
        private String store_shop_name;
        private String store_image;
        private String address;
        private String distance;

        public int getId() {
            return id;
        }

        public String getStore_number() {
            return store_number;
        }

        public String getStore_shop_name() {
            return store_shop_name;
        }

        public String getStore_image() {
            return store_image;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }
    }
}
