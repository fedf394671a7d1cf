/*
 * Immutable description of an ad creative: the resource string, whether it is HTML or video,
 * whether it loads as an image or as JavaScript, and its width and height, all fixed in the
 * constructor.
 */
package com.quatatix.vivask.base.views;

import java.io.Serializable;

/**
 * Where an ad's creative comes from and how it is loaded, with its size.
 */
public class CreativeResource implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum ResourceType {
        HTML_RESOURCE,
        VIDEO_RESOURCE
    }

    public enum LoadType {
        IMAGE,
        JAVASCRIPT
    }

    private final String resource;
    private final ResourceType type;
    private final LoadType loadType;
    private final int width;
    private final int height;

    public CreativeResource(String resource, ResourceType type, LoadType loadType, int width, int height) {
        this.resource = resource;
        this.type = type;
        this.loadType = loadType;
        this.width = width;
        this.height = height;
    }
}
