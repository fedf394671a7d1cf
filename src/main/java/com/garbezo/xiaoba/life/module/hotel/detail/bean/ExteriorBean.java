/*
 * Adds nothing to PictureBean but can fill a PictureListAdapter.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.bean;

public class ExteriorBean extends PictureBean {
}
