package com.quatatix.vivasg;

/**
 * Init options of the Sigmob network: the app's id and key on the network, and what the app lets
 * the network read about the device.
 */
public class WindAdOptions {
    private final String appId;
    private final String appKey;
    private WindCustomController customController;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public WindCustomController getCustomController() {
        return customController;
    }

    public void setCustomController(WindCustomController customController) {
        this.customController = customController;
    }
}
