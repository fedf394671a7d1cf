/*
 * Pages through the pictures that were selected on entry, one full-screen view each, with a
 * checkbox that adds or removes the shown picture in the shared ImagePicker selection. The list is
 * a snapshot taken in initView, so unchecking a picture keeps its page and checking it again
 * restores it. showPage keeps the title counter and the checkbox in step with the current page,
 * and onPageSelected records that page for the checkbox handler. Done returns the current
 * selection; Back returns no result, and the caller reads the changed selection itself.
 */
package com.garbezo.xiaoba.life.imagepicker.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.imagepicker.ImagePicker;
import com.garbezo.xiaoba.life.imagepicker.R;
import com.garbezo.xiaoba.life.imagepicker.bean.ImageItem;
import com.garbezo.xiaoba.life.widget.PhotoView;

import java.util.ArrayList;

/**
 * 预览已选图片（xblife://imagepicker/image/preview）：从 selected_image_position 开始左右翻看，可取消勾选；
 * 完成时以结果码 1004 返回仍选中的图片，返回键只带回勾选的变化。
 */
public class ImagePreviewActivity extends AbstractTitleBarActivity {

    private ImagePicker imagePicker;
    private final ArrayList<ImageItem> mImageItems = new ArrayList<>();
    private int mCurrentPosition;
    private ViewPager mViewPager;
    private CheckBox mCbCheck;

    @Override
    protected int getLayoutRes() {
        return R.layout.imagepicker_activity_image_preview;
    }

    @Override
    protected void initView() {
        super.initView();
        imagePicker = ImagePicker.getInstance();
        // 预览的是进入时已选中的图片，取消勾选的仍留在列表中以便再勾上
        mImageItems.addAll(imagePicker.getSelectedImages());
        mCurrentPosition = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        // A start position out of range, such as 5 with three selected pictures, falls back to the
        // first page.
        if (mCurrentPosition < 0 || mCurrentPosition >= mImageItems.size()) {
            mCurrentPosition = 0;
        }
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        showRightText("完成");
        mViewPager = findViewById(R.id.viewpager);
        mCbCheck = findViewById(R.id.cb_check);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageItems.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                photoView.enable();
                int width = getResources().getDisplayMetrics().widthPixels;
                int height = getResources().getDisplayMetrics().heightPixels;
                // ViewPager creates pages lazily and destroyItem removes them, so only pages near
                // the current one hold views.
                imagePicker.getImageLoader().displayImagePreview(ImagePreviewActivity.this,
                        mImageItems.get(position).path, photoView, width, height);
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Page 0 is already current, so no page-change event fires for it; showPage is called
        // directly to set the title and checkbox.
        mViewPager.setCurrentItem(mCurrentPosition, false);
        showPage(mCurrentPosition);
    }

    @Override
    protected void initEvent() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                showPage(position);
            }
        });
        mCbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no pages there is no current picture to toggle.
                if (mImageItems.isEmpty()) {
                    return;
                }
                ImageItem item = mImageItems.get(mCurrentPosition);
                boolean check = mCbCheck.isChecked();
                // The click has already flipped the checkbox. Over the limit, the box is reset to
                // unchecked and the selection stays as it was; unchecking is never limited.
                if (check && imagePicker.getSelectImageCount() >= imagePicker.getSelectLimit()) {
                    showToast(String.format("最多选择%s张图片", imagePicker.getSelectLimit()));
                    mCbCheck.setChecked(false);
                    return;
                }
                imagePicker.addSelectedImageItem(item, check);
            }
        });
    }

    private void showPage(int position) {
        // The title reads position plus one over the total, for example 2/4 on the second of four
        // pictures, or 0/0 when the list is empty.
        showTitleBar(String.format("%s/%s", mImageItems.isEmpty() ? 0 : position + 1, mImageItems.size()));
        mCbCheck.setChecked(!mImageItems.isEmpty() && imagePicker.isSelect(mImageItems.get(position)));
    }

    /** 完成 */
    @Override
    public void onMorePressed() {
        // If every picture is unchecked, the page stays open with a toast instead of returning an
        // empty result.
        if (imagePicker.getSelectImageCount() == 0) {
            showToast("请选择图片");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(imagePicker.getSelectedImages()));
        setResult(ImagePicker.RESULT_CODE_ITEMS, intent);
        finish();
    }
}
