/* Stand-in for the sjy PhotoView gallery (com.sjy.photoview), which no registry serves: only the members this app calls. */
package com.sjy.photoview.bean;

/**
 * One image of a {@link com.sjy.photoview.Gallery}: its path (any form the loader understands), an optional title,
 * thumbnail, watermark drawable and known size.
 */
public class GallBean {
    private String title;
    private Object imgPath;
    private Object thumbImgPath;
    private int watermarkRes;
    private int bitmapWidth;
    private int bitmapHeight;

    public GallBean() {
    }

    public GallBean(String title, Object imgPath, int watermarkRes) {
        this.title = title;
        this.imgPath = imgPath;
        this.watermarkRes = watermarkRes;
    }

    public String getTitle() {
        return title;
    }

    public Object getImgPath() {
        return imgPath;
    }

    public void setImgPath(Object imgPath) {
        this.imgPath = imgPath;
    }

    public void setThumbImgPath(Object thumbImgPath) {
        this.thumbImgPath = thumbImgPath;
    }

    public int getWatermarkRes() {
        return watermarkRes;
    }

    public void setBitmapWidth(int bitmapWidth) {
        this.bitmapWidth = bitmapWidth;
    }

    public void setBitmapHeight(int bitmapHeight) {
        this.bitmapHeight = bitmapHeight;
    }
}
