/*
 * Models a nested settings reply with three levels: a top-level buy flag, a switch_info block, and
 * inside that an open_types block of two integer flags. Each level is a plain holder with getters
 * and setters and no logic. Callers read values by walking from buy to switch_info to open_types,
 * checking each nested object for null first.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean;

public class OilTypeBean {
    private int buy;  // 是否可以给他人充值1可以0否
    private SwitchInfoBean switch_info;

    public int getBuy() {
        return buy;
    }

    public void setBuy(int buy) {
        this.buy = buy;
    }

    /**
     * The accessor pair is named switchs while the field is switch_info. Tools that map by field
     * see switch_info, and tools that map by bean property see switchs.
     */
    public SwitchInfoBean getSwitchs() {
        return switch_info;
    }

    public void setSwitchs(SwitchInfoBean switchs) {
        this.switch_info = switchs;
    }

    public static class SwitchInfoBean {
        /**
         * status : 1
         * card_fee : 3
         * messages :
         * open_types : {"sinopec":1,"cnpc":1}
         * month_limit : 0
         */

        private String status;  // 状态 10维护中 1正常
        /**
         * Held as an int here, unlike the decimal-string card fees elsewhere in this package; the
         * sample value is 3.
         */
        private int card_fee;  // 工本费
        private String messages;
        private OpenTypesBean open_types;
        private String month_limit;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getCard_fee() {
            return card_fee;
        }

        public void setCard_fee(int card_fee) {
            this.card_fee = card_fee;
        }

        public String getMessages() {
            return messages;
        }

        public void setMessages(String messages) {
            this.messages = messages;
        }

        public OpenTypesBean getOpen_types() {
            return open_types;
        }

        public void setOpen_types(OpenTypesBean open_types) {
            this.open_types = open_types;
        }

        public String getMonth_limit() {
            return month_limit;
        }

        public void setMonth_limit(String month_limit) {
            this.month_limit = month_limit;
        }

        /**
         * The sample shows both flags at 1. A key absent from the input leaves its int at the Java
         * default of 0.
         */
        public static class OpenTypesBean {
            /**
             * sinopec : 1
             * cnpc : 1
             */

            private int cnpc;
            private int sinopec;

            public int getCnpc() {
                return cnpc;
            }

            public void setCnpc(int cnpc) {
                this.cnpc = cnpc;
            }

            public int getSinopec() {
                return sinopec;
            }

            public void setSinopec(int sinopec) {
                this.sinopec = sinopec;
            }
        }
    }

}
