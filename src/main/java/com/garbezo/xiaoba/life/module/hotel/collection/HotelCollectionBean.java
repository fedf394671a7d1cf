/*
 * Plain data record for one favourited hotel, filled by Gson from the collection-list JSON. Every
 * getter except getId turns a null or empty field into a default and writes that default back into
 * the field. After the first read, those fields hold a non-null value.
 */
package com.garbezo.xiaoba.life.module.hotel.collection;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 收藏酒店数据bean
 */
public class HotelCollectionBean extends JavaBean {

	/**
	 * getId has no default, unlike the other getters, so it returns null whenever the JSON had no
	 * id.
	 */
	private String id;
	private String address;
	private String category;
	private String hotelname;
	private String features;
	private String image;
	private String hotelid;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAddress() {
		if (TextUtils.isEmpty(address)) {
			address = "";
		}
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Defaults to "0" rather than "", so the adapter's numeric parse of this value gives a zero
	 * rating.
	 */
	public String getCategory() {
		if (TextUtils.isEmpty(category)) {
			category = "0";
		}
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getHotelname() {
		if (TextUtils.isEmpty(hotelname)) {
			hotelname = "";
		}
		return hotelname;
	}

	public void setHotelname(String hotelname) {
		this.hotelname = hotelname;
	}

	public String getFeatures() {
		if (TextUtils.isEmpty(features)) {
			features = "";
		}
		return features;
	}

	public void setFeatures(String features) {
		this.features = features;
	}

	public String getImage() {
		if (TextUtils.isEmpty(image)) {
			image = "";
		}
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * The hotel id passed to the detail screen; it is "" when the JSON gave none.
	 */
	public String getHotelid() {
		if (TextUtils.isEmpty(hotelid)) {
			hotelid = "";
		}
		return hotelid;
	}

	public void setHotelid(String hotelid) {
		this.hotelid = hotelid;
	}
}
