package com.garbezo.xiaoba.life.offlineold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A store's photos and the photo types (tags) they are grouped by.
 */
public class OfflineStorePhotoBean {

    private List<TypesBean> types;
    private List<ImagesBean> images;

    public List<TypesBean> getTypes() {
        return types;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    /** A photo type with its number of images; checked marks the tag shown as selected. */
    public static class TypesBean {

        private int id;
        private String name;
        private int sort;
        private int images_count;
        private boolean checked;

        public TypesBean(int id, String name, int sort, int images_count, boolean checked) {
            this.id = id;
            this.name = name;
            this.sort = sort;
            this.images_count = images_count;
            this.checked = checked;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getImages_count() {
            return images_count;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /** One photo; passed to the preview screen inside a Serializable list. */
    public static class ImagesBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
