package com.garbezo.xiaoba.life.component.event;

import org.github.jimu.msg.bean.EventBean;

/**
 * An image the user removed from an upload list.
 */
public class DeleteImageEvent implements EventBean {

    private String imageUrl;

    public DeleteImageEvent(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
