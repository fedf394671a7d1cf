/*
 * Describes offline shop categories as a two-level tree. The outer class declares no fields;
 * CategoryGroup is a top category with id, name, thumbnail, an ad image and a list of
 * CategoryChildren, and each CategoryChildren is a leaf with only an id and a name.
 */
package com.garbezo.xiaoba.life.response.offline;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.ArrayList;

/**
 * 线下店铺分类
 */
public class OutlineShopResponse extends JavaBean {

    public static class CategoryGroup extends JavaBean {
        private String id;
        private String name;
        private String thumb;
        private String advimg; // 分类广告图
        /**
         * children has a getter but no setter, is returned as the held ArrayList itself and may be
         * null when unset, so check it before iterating.
         */
        private ArrayList<CategoryChildren> children;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getAdvimg() {
            return advimg;
        }

        public void setAdvimg(String advimg) {
            this.advimg = advimg;
        }

        public ArrayList<CategoryChildren> getChildren() {
            return children;
        }
    }

    public static class CategoryChildren extends JavaBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
