/*
 * Models navigation entries: a list of IndexNavInfo items, each with an id, name, icon, a
 * RouteBean holding a type and url, and a ParamBean of extra values. IndexNavInfo can also be
 * built locally from just a name, optionally marked as the trailing more icon, and carries more
 * and empty placeholder flags that start as false. getParams and the ParamBean getters never
 * return null: a missing ParamBean is created on first read, and null or empty strings come back
 * as empty strings.
 */
package com.garbezo.xiaoba.life.bean;

import android.text.TextUtils;

import java.util.List;

/*
 * @Describe: 首页导航
 */

public class IndexNavBean {

    /**
     * list : [{"id":29,"name":"阿尔法","icon":"路径","route_id":576,"route":{"id":576,"type":1,"url":"SwapProductActivity"},"params":{"xxx":"ddd"}}]
     */

    private List<IndexNavInfo> list;

    /**
     * list is null until setList runs; no empty list is substituted.
     */
    public List<IndexNavInfo> getList() {
        return list;
    }

    public void setList(List<IndexNavInfo> list) {
        this.list = list;
    }

    public static class IndexNavInfo {
        /**
         * id : 29
         * name : 阿尔法
         * icon : 路径
         * route_id : 576
         * route : {"id":576,"type":1,"url":"SwapProductActivity"}
         * params : {"xxx":"ddd"}
         */

        private int id;
        private String name;
        private String icon;
        private int route_id;
        private RouteBean route;
        private ParamBean params;
        /**
         * The boxed Boolean flags start as false, but setMoreIcon and setEmptyIcon accept null,
         * after which if (getMoreIcon()) unboxes null and throws NullPointerException.
         */
        private Boolean isMoreIcon = false;//是否是最后一个 "更多" 图标
        private int is_favorite;//1代表收藏
        private Boolean isEmptyIcon = false;
        private String tag_icon;//左上角标签
        private String remark;//描述

        /**
         * Leaves every field at its default: ints 0, strings, route and params null, and both icon
         * flags false.
         */
        public IndexNavInfo() {
        }

        public IndexNavInfo(String name) {
            this.name = name;
        }

        /**
         * Sets only name and the more flag; id and route_id stay 0, route stays null, and params
         * is created on demand by getParams.
         */
        public IndexNavInfo(String name, boolean moreIcon) {
            this.name = name;
            isMoreIcon = moreIcon;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTag_icon() {
            return tag_icon;
        }

        public void setTag_icon(String tag_icon) {
            this.tag_icon = tag_icon;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public Boolean getMoreIcon() {
            return isMoreIcon;
        }

        public void setMoreIcon(Boolean moreIcon) {
            isMoreIcon = moreIcon;
        }

        public Boolean getEmptyIcon() {
            return isEmptyIcon;
        }

        public void setEmptyIcon(Boolean emptyIcon) {
            isEmptyIcon = emptyIcon;
        }

        /**
         * The ParamBean created here is stored, so later calls return that same instance and edits
         * made through it persist in this item.
         */
        public ParamBean getParams() {
            //为空时创建,避免返回null
            if (params == null) {
                params = new ParamBean();
            }
            return params;
        }

        public void setParams(ParamBean params) {
            this.params = params;
        }

        public static class ParamBean {
            /**
             * xxx : ddd
             * categories_id : 2
             * main_title : 我是主标题
             * sub_title : 我是副标题
             * share_img : http://baidu.com
             */

            private String categories_id;
            private String main_title;
            private String sub_title;//副标题
            private String share_img;//分享图片


            /**
             * Returns "" for null or empty but, unlike the other ParamBean getters, leaves the
             * field unchanged, so it stays null until set.
             */
            public String getCategories_id() {
                if (TextUtils.isEmpty(categories_id)) {
                    return "";
                } else {
                    return categories_id;
                }
            }

            public void setCategories_id(String categories_id) {
                this.categories_id = categories_id;
            }

            /**
             * Reading has a side effect, as in getSub_title and getMain_title: a null field is
             * replaced with "" and stored, so after the first read it is no longer null.
             */
            public String getShare_img() {
                if (TextUtils.isEmpty(share_img)) {
                    share_img = "";
                }
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }


            public String getSub_title() {
                if (TextUtils.isEmpty(sub_title)) {
                    sub_title = "";
                }
                return sub_title;
            }


            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public String getMain_title() {
                if (TextUtils.isEmpty(main_title)) {
                    main_title = "";
                }
                return main_title;
            }

            public void setMain_title(String main_title) {
                this.main_title = main_title;
            }
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getRoute_id() {
            return route_id;
        }

        public void setRoute_id(int route_id) {
            this.route_id = route_id;
        }

        /**
         * Returns null for items built with either name constructor unless setRoute is called
         * afterward.
         */
        public RouteBean getRoute() {
            return route;
        }

        public void setRoute(RouteBean route) {
            this.route = route;
        }

        /**
         * type is an int, so an unset route reads 0, which is neither of the values 1 and 2 listed
         * for it.
         */
        public static class RouteBean {
            /**
             * id : 576
             * type : 1
             * url : SwapProductActivity
             */

            private int type;//路由选择：1-native,2-web
            private String url;//借用名称接口标识：native页面标识，web页面路径

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
