/*
 * Process-wide image picker settings and the current selection, held in one lazily created
 * instance. The settings are selection mode, limit, crop, camera, output size, focus box, crop
 * shape and image loader. The picking, cropping and preview pages all read the same object, and
 * the selection list lives here so it is shared between those pages. The EXTRA_ constants name the
 * Intent keys those pages exchange.
 */
package com.garbezo.xiaoba.life.imagepicker;

import com.garbezo.xiaoba.life.imagepicker.bean.ImageItem;
import com.garbezo.xiaoba.life.imagepicker.loader.ImageLoader;
import com.garbezo.xiaoba.life.imagepicker.view.CropImageView;

import java.util.ArrayList;

/**
 * 图片选择器的全局配置和当前选择：配置由 ImagePickerUtils 或调用方设置，选择页、裁剪页、预览页共用
 */
public class ImagePicker {

    /** The result code of the picker pages: the picked images are in {@link #EXTRA_RESULT_ITEMS}. */
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_TAKE_PICKERS = "TAKE";
    public static final String IS_ORIGIN = "isOrigin";

    /**
     * volatile makes the double-checked lock in getInstance safe, because no thread can see a
     * partly built instance.
     */
    private static volatile ImagePicker instance;

    private boolean multiMode = true;    //图片选择模式
    private int selectLimit = 9;         //最大选择图片数量
    private boolean crop = true;         //裁剪
    private boolean showCamera = true;   //显示相机
    private boolean isSaveRectangle = false;  //裁剪后的图片是否是矩形，否者跟随裁剪框的形状
    private int outPutX = 800;           //裁剪保存宽度
    private int outPutY = 800;           //裁剪保存高度
    private int focusWidth = 280;         //焦点框的宽度
    private int focusHeight = 280;        //焦点框的高度
    private ImageLoader imageLoader;     //图片加载器
    private CropImageView.Style style = CropImageView.Style.RECTANGLE; //裁剪框的形状
    private ArrayList<ImageItem> mSelectedImages = new ArrayList<>();   //选中的图片集合

    private ImagePicker() {
    }

    /**
     * The first check skips locking once the instance exists, and the second check inside the lock
     * stops two threads from each creating one.
     */
    public static ImagePicker getInstance() {
        if (instance == null) {
            synchronized (ImagePicker.class) {
                if (instance == null) {
                    instance = new ImagePicker();
                }
            }
        }
        return instance;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    /**
     * The limit is only stored here; addSelectedImageItem does not compare against it.
     */
    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isSaveRectangle() {
        return isSaveRectangle;
    }

    public void setSaveRectangle(boolean isSaveRectangle) {
        this.isSaveRectangle = isSaveRectangle;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    /**
     * When no loader has been set, a PickerImageLoader is created on first use and kept for later
     * calls.
     */
    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new PickerImageLoader();
        }
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public CropImageView.Style getStyle() {
        return style;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller change the shared
     * selection.
     */
    public ArrayList<ImageItem> getSelectedImages() {
        return mSelectedImages;
    }

    public int getSelectImageCount() {
        return mSelectedImages.size();
    }

    /**
     * Membership uses ImageItem.equals, so two equal items count as the same picture.
     */
    public boolean isSelect(ImageItem item) {
        return mSelectedImages.contains(item);
    }

    /** Adds or removes one picked image. */
    public void addSelectedImageItem(ImageItem item, boolean isAdd) {
        if (isAdd) {
            // Adding an item that is already selected does nothing, so the list holds no
            // duplicates.
            if (!mSelectedImages.contains(item)) {
                mSelectedImages.add(item);
            }
        } else {
            // Removing an item that is not selected leaves the list unchanged.
            mSelectedImages.remove(item);
        }
    }

    public void clearSelectedImages() {
        // Clears the shared selection that all the picker pages see.
        mSelectedImages.clear();
    }
}
