/*
 * Gson parses a page of group-buying coin records. Each row's type name sits one level down, in
 * the child_type object, and all field names follow the reply's snake_case keys.
 */
package com.garbezo.xiaoba.life.assets.bean;

import java.util.List;

/**
 * One page of group-buying coin records.
 */
public class PTAssetsNumberBean {
    private List<PTAssetsNumberInfoBean> list;

    public List<PTAssetsNumberInfoBean> getList() {
        return list;
    }

    public static class PTAssetsNumberInfoBean {
        private String coin;
        private ChildTypeBean child_type;
        private String order_no;
        private String create_time;

        public String getCoin() {
            return coin;
        }

        /**
         * Null when the reply omits child_type, so reading its type_name needs a null check.
         */
        public ChildTypeBean getChild_type() {
            return child_type;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getCreate_time() {
            return create_time;
        }
    }

    public static class ChildTypeBean {
        private String type_name;

        public String getType_name() {
            return type_name;
        }
    }
}
