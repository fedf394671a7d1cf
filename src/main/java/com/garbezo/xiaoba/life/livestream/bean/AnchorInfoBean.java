package com.garbezo.xiaoba.life.livestream.bean;

import com.garbezo.xiaoba.life.bean.JavaBean;

/**
 * 直播间观看人数（主播信息接口的整个应答）
 */
public class AnchorInfoBean extends JavaBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int count;

        public int getCount() {
            return count;
        }
    }
}
