package com.garbezo.xiaoba.life.shopcart.bean;

/**
 * A payment channel offered for an order: its scene name and the local id the pay screen uses
 * for it.
 */
public class ChannelBean {

    private String scene;
    private int channelId;

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
