package com.qiniu.miku.delivery.log;

/**
 * Device and app facts that go with every log upload (the x-Env header).
 */
final class DeviceInfo {
    String osVersion;
    String appVersion;
    String sdkVersion;
    String deviceModel;
    String deviceId;

    /**
     * Semicolon-separated key=value pairs; null values are written empty.
     */
    @Override
    public String toString() {
        return "os=" + nonNull(osVersion)
                + ";app=" + nonNull(appVersion)
                + ";sdk=" + nonNull(sdkVersion)
                + ";model=" + nonNull(deviceModel)
                + ";device=" + nonNull(deviceId);
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
