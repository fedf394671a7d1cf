package com.garbezo.xiaoba.life.shopcart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Payment ways shown on the order pay screen.
 */
public class PayWaysBean {

    /**
     * One row of the payment list. The key is the channel id; the member card (key 11) uses the
     * card row layout, every other key the payment-mode row.
     */
    public static class ChannelBean implements MultiItemEntity {

        /** Channel id of the member card row. */
        private static final int KEY_MEMBER_CARD = 11;
        /** Item types, as registered by PaymentModeAdapter. */
        private static final int TYPE_PAYMENT_MODE = 1;
        private static final int TYPE_CARD = 2;

        private int key;
        private String name;
        private boolean check;
        private boolean showClick;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isShowClick() {
            return showClick;
        }

        public void setShowClick(boolean showClick) {
            this.showClick = showClick;
        }

        @Override
        public int getItemType() {
            return key == KEY_MEMBER_CARD ? TYPE_CARD : TYPE_PAYMENT_MODE;
        }
    }
}
