/*
 * Shows image lists in a RecyclerView and opens the Gallery viewer on a tapped item, or opens a
 * single image directly. Each list launch gives Gallery the shared list, the tapped position, a
 * loader that displays imgPath through NetImageUtils, and a page listener that sends the matching
 * row view back to Gallery. formImageList wraps path strings as GallBean input for these methods.
 * putListUrlData turns a bean list into a JSON-style array string through formatImageJson and
 * stores it in SPUtils. The utility holds no state and is reached through a lazily created
 * singleton.
 */
package com.garbezo.xiaoba.life.imagepicker.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.GallBean;
import com.garbezo.xiaoba.life.imagepicker.R;
import com.garbezo.xiaoba.life.imagepicker.adapter.CommonAdapter;
import com.garbezo.xiaoba.life.imagepicker.gallyview.Gallery;
import com.garbezo.xiaoba.life.imagepicker.gallyview.listener.IPhotoLoader;
import com.garbezo.xiaoba.life.imagepicker.gallyview.listener.OnPageChangeListener;
import com.garbezo.xiaoba.life.imagepicker.view.BaseImageViewHolder;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：图片放大查看工具
 **/
public class ImageEnlargeUtils {
    /**
     * 静态内部类实现单例
     */
    private static class ImageEnlargeHolder {
        /**
         * The holder class is only initialised on the first getInstance call, so JVM class
         * initialisation creates the instance lazily and once, with no explicit locking.
         */
        private final static ImageEnlargeUtils INSTANCE = new ImageEnlargeUtils();
    }

    public static ImageEnlargeUtils getInstance(){
        return ImageEnlargeHolder.INSTANCE;
    }

    /**
     * 方法描述：多图预览列表
     * @param mContext activity 上下文
     * @param mData 列表数据
     * @param mRecyclerView RecyclerView
     * @param orientation 布局方向
     * @param itemLayout 子布局
     */
    public void enlargeMultiImages(final Context mContext,final ArrayList<GallBean> mData, final RecyclerView mRecyclerView, int orientation, int itemLayout) {
        // A null or empty list returns early and leaves the RecyclerView's previous layout manager
        // and adapter in place.
        if (mData == null || mData.size() == 0) {
            return;
        }
        /* 设置列表信息 */
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // LinearLayoutManager accepts only HORIZONTAL or VERTICAL here and throws
        // IllegalArgumentException for any other value.
        layoutManager.setOrientation(orientation);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter and every Gallery launch below share mData by reference, so the viewer pages
        // over the same list the rows show.
        CommonAdapter<GallBean> adapter = new CommonAdapter<GallBean>(mContext, itemLayout, mData) {
            @Override
            public void convert(BaseImageViewHolder holder, final GallBean bean, final int position) {
                // The item layout passed as itemLayout must contain iv_record_pic, since the row
                // is found and bound by that id.
                ImageView ivRecordPic = holder.getView(R.id.iv_record_pic);
                NetImageUtils.display(ivRecordPic,bean.getImgPath());
                holder.setOnClickListener(R.id.iv_record_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // mContext is cast to BaseActivity only on tap, so a context of another
                        // type binds fine but throws ClassCastException when an image is clicked;
                        // position is the value captured when the row was bound.
                        Gallery.getInstance()
                                .isAnima(false)
                                .iamgesTypeValue(1)
                                .with((BaseActivity) mContext)
                                .fromView(view)
                                .currentPostion(position)
                                .loadImages(mData)
                                .setLoader(new IPhotoLoader() {
                                    @Override
                                    public void loadImg(GallBean bean, final ImageView targertView) {
                                        NetImageUtils.display(targertView,bean.getImgPath());
                                    }
                                })
                                .setonPageChangeListener(new OnPageChangeListener() {
                                    @Override
                                    public void onPageChange(int postion) {
                                        // findViewByPosition returns null for a row that is not
                                        // laid out, such as one scrolled off screen, and that null
                                        // goes to onBindChange as is.
                                        Gallery.getInstance()
                                                .onBindChange(mRecyclerView.getLayoutManager().findViewByPosition(postion), postion);
                                    }
                                })
                                .start();
                    }
                });
            }
        };

        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 方法描述：组合图片List数据
     * @param imagesData 图片地址集合
     * @return ArrayList<GallBean>
     */
    public ArrayList<GallBean> formImageList(final List<String> imagesData){
        ArrayList<GallBean> mGalleryData;
        // Null or empty input yields a new empty list rather than null, so callers can iterate the
        // result without a check.
        if (imagesData == null || imagesData.size() == 0) {
            return new ArrayList<>();
        }
        mGalleryData = new ArrayList<>();
        mGalleryData.clear();
        int size = imagesData.size();
        for (int i = 0; i < size; i++) {
            GallBean bean = new GallBean();
            // Every bean gets the same 500x312 size whatever the real image is, and the same path
            // serves as both the image and the thumbnail.
            bean.setBitmapWidth(500);
            bean.setBitmapHeight(312);
            bean.setImgPath(imagesData.get(i));
            bean.setThumbImgPath(imagesData.get(i));
            mGalleryData.add(bean);
        }
        return mGalleryData;
    }
    /**
     * 方法描述：多图预览列表GridLayout
     * @param mContext activity 上下文
     * @param mData 列表数据
     * @param mRecyclerView RecyclerView
     * @param spanCount 列数
     * @param itemLayout 子布局
     */
    public void enlargeMultiImagesGridlayout(final Context mContext, final ArrayList<GallBean> mData, final RecyclerView mRecyclerView, int spanCount, int itemLayout) {
        // Only null is rejected; an empty list still installs the grid and adapter, unlike
        // enlargeMultiImages, so rows added later can appear.
        if (mData == null) {
            return;
        }
        /* 设置列表信息 */
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        CommonAdapter<GallBean> adapter = new CommonAdapter<GallBean>(mContext, itemLayout, mData) {
            @Override
            public void convert(BaseImageViewHolder holder, final GallBean bean, final int position) {
                // The item layout must contain both iv_image and iv_delete_image.
                ImageView ivRecordPic = holder.getView(R.id.iv_image);
                ViewGroup.LayoutParams layoutParams= ivRecordPic.getLayoutParams();
                int screenHeight = AppUiUtils.getScreenHeight(mContext);
                int screenWidth = AppUiUtils.getScreenWidth(mContext);

                // Height is 27% of the screen height, truncated: on a 2340 px screen, 2340 × 0.27
                // = 631.8, which becomes 631.
                layoutParams.height = (int)(screenHeight * .27);

                // Width is half of the screen width minus 104 dp: with a 1080 px screen and 104 dp
                // converting to 312 px, (1080 − 312) × 0.5 = 384 px.
                layoutParams.width = (int) (((double)(screenWidth - AppUiUtils.dip2Px(mContext,104))) * .5);
                ivRecordPic.setLayoutParams(layoutParams);

                NetImageUtils.display(ivRecordPic,bean.getImgPath());
                holder.getView(R.id.iv_delete_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // remove(bean) takes the first element equal to this bean out of the
                        // shared mData. notifyDataSetChanged then rebinds every row, so each click
                        // listener gets its position again and the viewer's list matches the grid.
                        mData.remove(bean);
                        notifyDataSetChanged();
                    }
                });
                holder.setOnClickListener(R.id.iv_image, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Here the cast is to Activity rather than BaseActivity, so any Activity
                        // context works.
                        Gallery.getInstance()
                                .isAnima(false)
                                .iamgesTypeValue(1)
                                .with((Activity) mContext)
                                .fromView(view)
                                .currentPostion(position)
                                .loadImages(mData)
                                .setLoader(new IPhotoLoader() {
                                    @Override
                                    public void loadImg(GallBean bean, final ImageView targertView) {
                                        NetImageUtils.display(targertView,bean.getImgPath());
                                    }
                                })
                                .setonPageChangeListener(new OnPageChangeListener() {
                                    @Override
                                    public void onPageChange(int postion) {
                                        // Same as in the linear list: a row that is not laid out
                                        // gives onBindChange a null view.
                                        Gallery.getInstance()
                                                .onBindChange(mRecyclerView.getLayoutManager().findViewByPosition(postion), postion);
                                    }
                                })
                                .start();
                    }
                });
            }
        };

        mRecyclerView.setAdapter(adapter);
    }
    /**
     * 方法描述：单个图片
     * @param mContext activity 上下文
     * @param mImageView 图片View
     * @param mUrl 图片地址
     */
    public void enlargeSingleImage(final Context mContext, final ImageView mImageView, final String mUrl, boolean isAddWaterMark) {
        ArrayList<GallBean> mGalleryData;
        // A null or empty URL opens nothing.
        if (mUrl == null || mUrl.length() == 0) {
            return;
        }
        GallBean bean = new GallBean();
        mGalleryData = new ArrayList<>();
        bean.setBitmapWidth(500);
        bean.setBitmapHeight(312);
        bean.setImgPath(mUrl);
        bean.setThumbImgPath(mUrl);
        mGalleryData.clear();
        mGalleryData.add(bean);
        // The one-element list is shown at position 0 and no page-change listener is set, since
        // there is only one page to show.
        Gallery.getInstance()
                .with((Activity) mContext)
                .isAnima(false)
                .iamgesTypeValue(-1)
                .fromView(mImageView)
                .currentPostion(0)
                .loadImages(mGalleryData)
                .setLoader(new IPhotoLoader() {
                    @Override
                    public void loadImg(GallBean bean, ImageView targertView) {
                        NetImageUtils.display(targertView,bean.getImgPath());
                    }
                })
                .start();
    }
    /**
     * 方法描述：添加已上传过的图片
     * @param mContext 上下文
     * @param imageData 已添加的图片
     * @param isCanDelete 是否允许被删除
     * @param flag 更新标志位
     */
    public static void putListUrlData(Context mContext , ArrayList<GallBean> imageData, boolean isCanDelete, int flag) {
        List<String> data = new ArrayList<>();
        // Null or empty input returns before any write, so values stored earlier under both keys
        // stay unchanged.
        if (imageData == null || imageData.size() == 0) {
            return;
        }

        for (int i = 0; i < imageData.size(); i++) {
            data.add(imageData.get(i).getImgPath());
        }
        String imageData1 = formatImageJson(data);
        // A deletable set goes to "imageData". Otherwise "uploadImageData" gets the JSON only when
        // flag is 1, and any other flag overwrites it with an empty string.
        if (isCanDelete) {
            SPUtils.getInstance().put("imageData",imageData1);
        } else {
            if (flag == 1) {
                SPUtils.getInstance().put("uploadImageData",imageData1);
            } else {
                SPUtils.getInstance().put("uploadImageData","");
            }
        }
    }

    /**
     * 方法描述：格式化图片集合
     * @param photos 图片集合
     * @return java.lang.String
     */
    public static String formatImageJson(List<String> photos) {
        // Null and empty lists both give an empty string, not "[]".
        if (photos == null)
            return "";
        final int size = photos.size();
        if (size == 0) {
            return "";
        }
        // URLs are inserted verbatim between quotes: ["a","b"] for a and b, and a single element
        // gives ["a"].
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        int i = 0;
        for (String url : photos) {
            sb.append("\"");
            sb.append(url);
            // Only the last element closes with a bare quote; every earlier one closes with
            // quote-comma, which is what separates the elements.
            if (i == size - 1) {
                sb.append("\"");
            } else {
                sb.append("\",");
            }
            i++;
        }
        return sb.append("]").toString();
    }
}
