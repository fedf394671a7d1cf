/*
 * Wraps courier tracking: DataBean holds a list of ListBean steps, each with a time string and a
 * status text.
 */
package com.garbezo.xiaoba.life.response.order;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 物流跟踪信息
 */
public class ExpressResponse extends JavaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        private List<ListBean> list;

        /**
         * Returns the held list itself in the order it was filled; no sorting by time happens
         * here, so display order depends on the data's order.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean extends JavaBean {
            private String time;
            /**
             * Render it as HTML or strip the tags before showing it as plain text.
             */
            private String status; // 物流状态描述（可含html）

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
