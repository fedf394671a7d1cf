/*
 * Model of the red packets waiting to be claimed. It is nested two levels, data and then data
 * again: the inner object carries the total and a list whose items hold only an id.
 */
package com.garbezo.xiaoba.life.module.redpacket;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 待领取的红包
 */
public class RedPackageBean extends JavaBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX extends JavaBean {
        /**
         * Nothing here ties total to the size of the list; the two are read separately, and total
         * is 0 when absent.
         */
        private int total; // 红包个数
        /**
         * Stays null when the response has no list, and the getter returns it as it is.
         */
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean extends JavaBean {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
