package com.garbezo.xiaoba.life.assets.bean;

import java.util.List;

/**
 * Keys of the secure keyboard for one password entry.
 */
public class WalletRandomBean {
    private Data data;
    private List<StringData> stringData;

    public Data getData() {
        return data;
    }

    public List<StringData> getStringData() {
        return stringData;
    }

    public static class Data {
        /** Public key that encrypts the password. */
        private String key;
        /** Licence of the secure keyboard. */
        private String license;

        public String getKey() {
            return key;
        }

        public String getLicense() {
            return license;
        }
    }

    public static class StringData {
        /** Random cipher key of this entry. */
        private String plugRandomKey;

        public String getPlugRandomKey() {
            return plugRandomKey;
        }
    }
}
