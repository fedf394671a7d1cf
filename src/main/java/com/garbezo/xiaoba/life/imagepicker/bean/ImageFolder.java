/*
 * Serializable holder for one album folder: its name, its path, its cover image and the images
 * inside it.
 */
package com.garbezo.xiaoba.life.imagepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 文 件 描 述：图片文件夹实体类
 */
public class ImageFolder implements Serializable {
    public String name;                 //当前文件夹的名字
    public String path;                 //当前文件夹的路径
    public ImageItem cover;             //当前文件夹需要要显示的缩略图文件
    public ArrayList<ImageItem> images; //当前文件夹下所有的图片

    @Override
    public boolean equals(Object o) {
        // Two folders match when both path and name are equal ignoring case, so "/sdcard/DCIM"
        // matches "/SDCARD/dcim". An argument of another type falls back to identity comparison.
        try {
            ImageFolder other = (ImageFolder) o;
            return path.equalsIgnoreCase(other.path) && name.equalsIgnoreCase(other.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }


}
