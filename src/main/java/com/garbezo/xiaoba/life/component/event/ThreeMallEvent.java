package com.garbezo.xiaoba.life.component.event;

import org.github.jimu.msg.bean.EventBean;

/**
 * Asks the third-party mall goods page to show another item.
 */
public class ThreeMallEvent implements EventBean {

    private String goodsId;
    private String shortName;

    public ThreeMallEvent(String goodsId, String shortName) {
        this.goodsId = goodsId;
        this.shortName = shortName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getShortName() {
        return shortName;
    }
}
