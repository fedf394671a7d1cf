package com.github.welritec.imagepicker.bean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One album of the picker: its name and its image files, newest first.
 */
public class AlbumBean {
    private final String name;
    private final List<File> images;

    public AlbumBean(String name, List<File> images) {
        this.name = name;
        this.images = images == null ? new ArrayList<File>() : images;
    }

    public String getName() {
        return name;
    }

    public List<File> getImages() {
        return images;
    }

    /**
     * The first (newest) image, or null for an empty album.
     */
    public File getCover() {
        return images.isEmpty() ? null : images.get(0);
    }

    public int getCount() {
        return images.size();
    }
}
