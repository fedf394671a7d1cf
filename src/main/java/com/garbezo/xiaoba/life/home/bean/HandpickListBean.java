/*
 * Groups shop activity entries into three HandpickListInfo lists (wait, now, over) plus a
 * StayShopData block that carries its own list and last_page. Each HandpickListInfo keeps
 * goods_ids as a loose Object and offers two methods that turn it into lists. Both methods
 * serialize goods_ids to JSON, read it back as a map and return either the map's values or its
 * keys. Both nested classes are static, so they can be created without a HandpickListBean.
 */
package com.garbezo.xiaoba.life.home.bean;

import com.garbezo.xiaoba.life.toolkit.JavaBeanUtil;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

import java.util.List;

public class HandpickListBean {

    /**
     * Each of the three lists is null until its setter runs, so a caller must check for null
     * before iterating.
     */
    private List<HandpickListInfo> wait;//等待中
    private List<HandpickListInfo> now;//正在进行中
    private List<HandpickListInfo> over;//已结束的活动
    /**
     * stay uses its own StayShopData type rather than a bare list, so it carries a separate
     * last_page value.
     */
    private StayShopData stay;//选品推荐

    public List<HandpickListInfo> getWait() {
        return wait;
    }

    public void setWait(List<HandpickListInfo> wait) {
        this.wait = wait;
    }

    public List<HandpickListInfo> getNow() {
        return now;
    }

    public void setNow(List<HandpickListInfo> now) {
        this.now = now;
    }

    public List<HandpickListInfo> getOver() {
        return over;
    }

    public void setOver(List<HandpickListInfo> over) {
        this.over = over;
    }

    public StayShopData getStay() {
        return stay;
    }

    public void setStay(StayShopData stay) {
        this.stay = stay;
    }


    public static class HandpickListInfo{

        private int id;
        private String shop_id;
        private String shop_name;
        private String self_id;
        private String famous_shop_status;
        private int famous_type;
        /**
         * The begin and end times are longs with no unit conversion or ordering check here.
         */
        private long famous_begin_time;
        private long famous_end_time;
        /**
         * Kept as a raw Object so its shape is settled only when the two list methods below turn
         * it into a map.
         */
        private Object goods_ids;
        private String logo;
        private int tag_id;
        private String tag_icon;

        public int getTag_id() {
            return tag_id;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public String getTag_icon() {
            return tag_icon;
        }

        public void setTag_icon(String tag_icon) {
            this.tag_icon = tag_icon;
        }

        public Object getGoods_ids() {
            return goods_ids;
        }

        public void setGoods_ids(Object goods_ids) {
            this.goods_ids = goods_ids;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getSelf_id() {
            return self_id;
        }

        public void setSelf_id(String self_id) {
            this.self_id = self_id;
        }

        public int getFamous_type() {
            return famous_type;
        }

        public void setFamous_type(int famous_type) {
            this.famous_type = famous_type;
        }

        public long getFamous_begin_time() {
            return famous_begin_time;
        }

        public void setFamous_begin_time(long famous_begin_time) {
            this.famous_begin_time = famous_begin_time;
        }

        public long getFamous_end_time() {
            return famous_end_time;
        }

        public void setFamous_end_time(long famous_end_time) {
            this.famous_end_time = famous_end_time;
        }

        public String getFamous_shop_status() {
            return famous_shop_status;
        }

        public void setFamous_shop_status(String famous_shop_status) {
            this.famous_shop_status = famous_shop_status;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        /**
         * Returns the map's values, built fresh on every call by serializing goods_ids to JSON and
         * reading it back; returns null, not an empty list, when goods_ids is null.
         */
        public List<String> getPictureList(){
            if(goods_ids!=null){
                return JavaBeanUtil.mapValuesToList(JavaBeanUtil.getMapForJson(JsonUtils.toJson(goods_ids)));
            }
            return null;
        }

        /**
         * Builds the same map as getPictureList but returns its keys, so the work of building the
         * map is repeated on each call to either method.
         */
        public List<String> getGoodIdList(){
            if(goods_ids!=null){
                return JavaBeanUtil.mapKeyToList(JavaBeanUtil.getMapForJson(JsonUtils.toJson(goods_ids)));
            }
            return null;
        }

    }
    public static class StayShopData{

        /**
         * This is a primitive int, so it reads as 0 when never set, not null.
         */
        private int last_page;
        private List<HandpickListInfo> list;

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public List<HandpickListInfo> getList() {
            return list;
        }

        public void setList(List<HandpickListInfo> list) {
            this.list = list;
        }
    }

}
