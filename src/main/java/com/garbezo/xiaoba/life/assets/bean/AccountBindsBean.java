/*
 * Gson fills this bean from the bound-accounts reply: annotated fields take the snake_case keys,
 * and alipay and wx take their field names as keys. A channel key the reply lacks leaves its list
 * null rather than empty, so readers must check each list before use. The nested classes carry
 * only what a row needs to show an account. havePerBankWithdraw is the one field with a setter.
 */
package com.garbezo.xiaoba.life.assets.bean;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * Withdrawal accounts bound to the member, grouped by channel (the keys are the channel names).
 */
public class AccountBindsBean {
    /** Bank cards bound to the wallet. */
    @SerializedName("yzt_customer")
    private List<YztCustomer> yztCustomer;
    /** Personal bank cards. */
    @SerializedName("per_bank")
    private List<YztCustomer> perBank;
    /**
     * No annotation, so Gson reads the key "alipay" as it stands.
     */
    private List<Alipay> alipay;
    /**
     * Read from the key "wx"; its rows expose an account name instead of an account number.
     */
    private List<Wx> wx;
    /** Company Alipay accounts. */
    @SerializedName("pub_account")
    private List<PubAccount> pubAccount;
    /** Company bank accounts. */
    @SerializedName("yzt_business")
    private List<YztBusiness> yztBusiness;
    /** Not sent by the server: copied in from the withdrawal history. */
    private boolean havePerBankWithdraw;

    public List<YztCustomer> getYztCustomer() {
        return yztCustomer;
    }

    public List<YztCustomer> getPerBank() {
        return perBank;
    }

    public List<Alipay> getAlipay() {
        return alipay;
    }

    public List<Wx> getWx() {
        return wx;
    }

    public List<PubAccount> getPubAccount() {
        return pubAccount;
    }

    public List<YztBusiness> getYztBusiness() {
        return yztBusiness;
    }

    public boolean isHavePerBankWithdraw() {
        return havePerBankWithdraw;
    }

    /**
     * Defaults to false after parsing and changes only through this call; the value lives on this
     * instance alone.
     */
    public void setHavePerBankWithdraw(boolean havePerBankWithdraw) {
        this.havePerBankWithdraw = havePerBankWithdraw;
    }

    /**
     * Shared by the yzt_customer and per_bank lists; only this row type carries an id and the
     * default-card marker.
     */
    public static class YztCustomer {
        private int id;
        private String channelName;
        private String accountNo;
        private String logo;
        /** 1 marks the default card. */
        private int defaultCard;

        public int getId() {
            return id;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getLogo() {
            return logo;
        }

        /**
         * Reads 0 when the reply omits the field, the same value as a card that is not the
         * default.
         */
        public int getDefaultCard() {
            return defaultCard;
        }
    }

    public static class Alipay {
        private String accountNo;
        private String logo;

        public String getAccountNo() {
            return accountNo;
        }

        public String getLogo() {
            return logo;
        }
    }

    /**
     * Unlike the other row types it holds accountName, so a wx row offers a name rather than a
     * number.
     */
    public static class Wx {
        private String accountName;
        private String logo;

        public String getAccountName() {
            return accountName;
        }

        public String getLogo() {
            return logo;
        }
    }

    public static class PubAccount {
        private String accountNo;
        private String logo;

        public String getAccountNo() {
            return accountNo;
        }

        public String getLogo() {
            return logo;
        }
    }

    public static class YztBusiness {
        private String accountNo;
        private String logo;

        public String getAccountNo() {
            return accountNo;
        }

        public String getLogo() {
            return logo;
        }
    }
}
