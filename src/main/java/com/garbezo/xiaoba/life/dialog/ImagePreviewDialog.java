/*
 * Shows images in a ViewPager in one of two modes, chosen in showBefore. When urls is non-empty,
 * the pages load those URLs and the dialog shows a counter with prev/next buttons. Otherwise a
 * single page shows the given bitmap, and an upload button passes it to the Callback. The position
 * field is shared by the page listener and the prev/next buttons, so both move from the same
 * index.
 */
package com.garbezo.xiaoba.life.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.RecyclingPagerAdapter;
import com.garbezo.xiaoba.life.base.BaseDialog;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.widget.PhotoView;

import java.util.List;

/**
 * 图片预览/上传对话框
 */
public class ImagePreviewDialog extends BaseDialog implements ViewPager.OnPageChangeListener {
    /**
     * Zero-based index of the page shown; it starts at the constructor's value and stays 0 in
     * upload mode.
     */
    private int position;
    private String[] urls;
    /**
     * A single URL becomes a one-element array at position 0, which hides the counter and the
     * arrows.
     */
    public ImagePreviewDialog(Context context, String url) {
        this(context, new String[]{url}, 0);
    }

    /**
     * Copies the list into an array, so later changes to the list are not seen by the pager.
     */
    public ImagePreviewDialog(Context context, List<String> urlList, int position) {
        this(context, urlList.toArray(new String[urlList.size()]), position);
    }
    public ImagePreviewDialog(Context context, String[] urls, int position) {
        super(context);
        this.urls = urls;
        this.position = position;

    }

    private int type;
    private Bitmap bitmap;
    private Callback callback;

    /**
     * Upload mode: urls stays null, which makes showBefore choose the bitmap layout. The type
     * value is not read here; it is handed back unchanged in onUpload.
     */
    public ImagePreviewDialog(Context context, int type, Bitmap bitmap, Callback callback) {
        super(context);
        this.type = type;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    private View containerView;
    private ViewPager viewPager;
    private View uploadView;
    private TextView numberView;
    private View prevView;
    private View nextView;

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_image_preview;
    }

    @Override
    protected void findViewAndSetListener(View container) {
        containerView = container.findViewById(R.id.image_preview_container);

        viewPager = (ViewPager) container.findViewById(R.id.image_preview_pager);
        viewPager.addOnPageChangeListener(this);

        numberView = (TextView) container.findViewById(R.id.image_preview_number);
        uploadView = container.findViewById(R.id.image_preview_upload);
        prevView = container.findViewById(R.id.image_preview_prev);
        prevView.setOnClickListener(this);
        nextView = container.findViewById(R.id.image_preview_next);
        nextView.setOnClickListener(this);
        container.findViewById(R.id.image_preview_close).setOnClickListener(this);
    }

    @Override
    protected void showBefore() {
        RecyclingPagerAdapter adapter;
        // URL mode needs at least one entry; a null or empty array falls through to upload mode.
        if (null != urls && urls.length != 0) {
            containerView.setBackgroundColor(Color.TRANSPARENT);

            if (urls.length == 1) {
                numberView.setVisibility(View.GONE);
                prevView.setVisibility(View.INVISIBLE);
                nextView.setVisibility(View.INVISIBLE);
            } else {
                numberView.setVisibility(View.VISIBLE);
                // The counter is 1-based: position 2 with 5 URLs shows "3/5".
                numberView.setText(String.format("%s/%s", position+1, urls.length));
                prevView.setVisibility(View.VISIBLE);
                nextView.setVisibility(View.VISIBLE);
            }
            uploadView.setVisibility(View.GONE);
            adapter = new RecyclingPagerAdapter() {
                @Override
                public View getView(int position, View convertView, ViewGroup container) {
                    // A new PhotoView is built for every page instead of reusing convertView. The
                    // placeholder stays visible until the network load replaces it.
                    PhotoView photoView = new PhotoView(container.getContext());
                    photoView.setImageResource(R.drawable.placeholder_default);
                    photoView.enable();
                    NetImageUtils.loadSimpleImage(urls[position], photoView);
                    return photoView;
                }

                @Override
                public int getCount() {
                    return urls.length;
                }
            };
        } else {
            containerView.setBackgroundResource(R.drawable.dialog_bg);

            numberView.setVisibility(View.GONE);
            prevView.setVisibility(View.INVISIBLE);
            nextView.setVisibility(View.INVISIBLE);
            uploadView.setVisibility(View.VISIBLE);
            uploadView.setOnClickListener(this);

            // The upload click listener is attached only in this mode, and the pager has exactly
            // one page.
            adapter = new RecyclingPagerAdapter() {
                @Override
                public View getView(int position, View convertView, ViewGroup container) {
                    PhotoView photoView = new PhotoView(container.getContext());
                    photoView.setImageBitmap(bitmap);
                    photoView.enable();
                    return photoView;
                }

                @Override
                public int getCount() {
                    return 1;
                }

            };
        }
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the pager opens on the requested page rather than the first.
        viewPager.setCurrentItem(position);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.image_preview_close) {
            dismiss();
        } else if (v.getId() == R.id.image_preview_prev) {
            prev();
        } else if (v.getId() == R.id.image_preview_next) {
            next();
        } else if (v.getId() == R.id.image_preview_upload) {
            upload();
        }
    }

    /**
     * At page 0 the toast replaces any movement. Otherwise setCurrentItem also triggers
     * onPageSelected, which stores the same index and refreshes the counter.
     */
    private void prev() {
        if (position == 0) {
            ToastUtils.showToast("已是第一张");
        } else {
            position--;
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Same bound at the last index, for example index 4 with 5 URLs.
     */
    private void next() {
        if (position == urls.length - 1) {
            ToastUtils.showToast("已是最后一张");
        } else {
            position++;
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Does not dismiss the dialog; the callback receives it and can close it.
     */
    public void upload() {
        Context context = getContext();
        if (bitmap == null) {
            ToastUtils.showToast(context, "获取图像信息失败");
        } else {
            // Size is logged in KB by integer division, so 3,000,000 bytes logs as 2929KB.
            LogUtils.d("bitmap size=" + bitmap.getByteCount() / 1024 + "KB");
            if (null != callback)
                callback.onUpload(this, type, bitmap);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes update position so prev/next continue from the page the user swiped to.
        this.position = position;
        numberView.setText(String.format("%s/%s", position + 1, urls.length));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * onUpload receives this dialog, the type passed to the constructor and the bitmap on display.
     */
    public interface Callback {

        void onUpload(ImagePreviewDialog dialog, int type, Bitmap bitmap);
    }

}
