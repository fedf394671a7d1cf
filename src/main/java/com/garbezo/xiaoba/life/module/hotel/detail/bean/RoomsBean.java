/*
 * Describes one room: plain String details, a price string, its pictures and the rate plans
 * offered for it. Each field has a getter and setter with no logic. The two nested lists link this
 * class to RoomImageBean and RatePlansBean. Nothing is validated or derived here.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

import java.util.List;

/**
 * 客房
 */

public class RoomsBean extends JavaBean {

    /**
     * Every scalar field is a String, including Area, Capcity and Floor, so numeric use needs
     * parsing by the caller.
     */
    private String RoomId;
    private String Name;
    private String Area;
    private String Capcity;
    private String Floor;
    private String Broadnet;
    private String BedType;
    private String Description;
    private String Comments;
    /**
     * ImageUrl is a single String kept apart from the room_images list, and nothing here keeps the
     * two in step.
     */
    private String ImageUrl;

    /**
     * money is set separately and is not computed from RatePlans.
     */
    private String money;

    public String getArea() {
        return Area;
    }

    /**
     * In the Area and Capcity setters the parameter is lower case, so the bare name refers to the
     * field.
     */
    public void setArea(String area) {
        Area = area;
    }

    public String getCapcity() {
        return Capcity;
    }

    public void setCapcity(String capcity) {
        Capcity = capcity;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String RoomId) {
        this.RoomId = RoomId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getFloor() {
        return Floor;
    }

    public void setFloor(String Floor) {
        this.Floor = Floor;
    }

    public String getBroadnet() {
        return Broadnet;
    }

    public void setBroadnet(String Broadnet) {
        this.Broadnet = Broadnet;
    }

    public String getBedType() {
        return BedType;
    }

    public void setBedType(String BedType) {
        this.BedType = BedType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String Comments) {
        this.Comments = Comments;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }


    /**
     * room_images holds RoomImageBean entries, so the list can go straight to a
     * PictureListAdapter. It may be null.
     */
    private List<RoomImageBean> room_images;

    public List<RoomImageBean> getRoom_images() {
        return room_images;
    }

    public void setRoom_images(List<RoomImageBean> room_images) {
        this.room_images = room_images;
    }


    /**
     * Each RatePlansBean carries its own RoomTypeId and HotelCode, and nothing here checks them
     * against RoomId.
     */
    private List<RatePlansBean> RatePlans;

    public List<RatePlansBean> getRatePlans() {
        return RatePlans;
    }

    public void setRatePlans(List<RatePlansBean> RatePlans) {
        this.RatePlans = RatePlans;
    }
}
