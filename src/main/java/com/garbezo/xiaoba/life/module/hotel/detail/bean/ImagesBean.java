/*
 * Groups pictures by kind into three lists. Each element type extends PictureBean, so each list
 * can feed PictureListAdapter directly. Getters return the stored list reference, which may be
 * null.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

import java.util.List;

public class ImagesBean extends JavaBean {

    private List<ExteriorBean> Exterior;
    /**
     * Room uses the same element type as RoomsBean.room_images.
     */
    private List<RoomImageBean> Room;
    private List<RestaurantBean> Restaurant;

    public List<ExteriorBean> getExterior() {
        return Exterior;
    }

    public void setExterior(List<ExteriorBean> Exterior) {
        this.Exterior = Exterior;
    }

    public List<RoomImageBean> getRoom() {
        return Room;
    }

    public void setRoom(List<RoomImageBean> Room) {
        this.Room = Room;
    }

    public List<RestaurantBean> getRestaurant() {
        return Restaurant;
    }

    public void setRestaurant(List<RestaurantBean> Restaurant) {
        this.Restaurant = Restaurant;
    }
}
