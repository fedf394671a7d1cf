package com.hj.ks;

/**
 * The Ks proxy of the second Ks account: same init, its app id kept in its own Storage for
 * KsCustomerSplashC.
 */
public class KsCustomerProxyC extends KsCustomerProxy {

    /**
     * Process-wide holder of this account's app id.
     */
    public static class Storage extends KsCustomerProxy.Storage {
        private static volatile Storage mInstance;

        public static Storage getInstance() {
            if (mInstance == null) {
                synchronized (Storage.class) {
                    if (mInstance == null) {
                        mInstance = new Storage();
                    }
                }
            }
            return mInstance;
        }
    }

    @Override
    protected KsCustomerProxy.Storage storage() {
        return Storage.getInstance();
    }
}
