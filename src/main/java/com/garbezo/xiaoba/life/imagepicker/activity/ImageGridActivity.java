/*
 * Lists the device's pictures in a three-column grid, or goes straight to the camera, and returns
 * the pick through the shared ImagePicker selection. initView clears that selection and builds the
 * grid; initData then either starts the camera or reads MediaStore. In multi mode a tap toggles a
 * picture; in single mode it picks the picture and finishes, going through the crop page first
 * when cropping is on. The crop and preview pages open by router URI with request codes, and
 * onActivityResult forwards their results, so each successful exit goes through finishWithResult.
 * mImages is the adapter's own list, so the grid refreshes with notifyDataSetChanged alone.
 */
package com.garbezo.xiaoba.life.imagepicker.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.imagepicker.ImagePicker;
import com.garbezo.xiaoba.life.imagepicker.R;
import com.garbezo.xiaoba.life.imagepicker.adapter.CommonAdapter;
import com.garbezo.xiaoba.life.imagepicker.bean.ImageFolder;
import com.garbezo.xiaoba.life.imagepicker.bean.ImageItem;
import com.garbezo.xiaoba.life.imagepicker.util.ProviderUtil;
import com.garbezo.xiaoba.life.imagepicker.view.BaseImageViewHolder;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片列表（xblife://imagepicker/image/list）：TAKE 为 true 时直接拍照，否则列出相册图片供选择。
 * 单选且可裁剪时选中后进入裁剪页；选好后以结果码 1004、"extra_result_items" 返回选中的 ImageItem 列表。
 */
public class ImageGridActivity extends AbstractTitleBarActivity {

    /**
     * These request codes let onActivityResult tell the camera, crop and preview results apart.
     */
    public static final int REQUEST_CODE_TAKE = 1001;
    public static final int REQUEST_CODE_CROP = 1002;
    public static final int REQUEST_CODE_PREVIEW = 1003;

    /**
     * The column order here must match the fixed indexes 0 to 6 read in loadImages; reordering one
     * means changing the other.
     */
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED};

    private ImagePicker imagePicker;
    /**
     * Read from the EXTRA_TAKE_PICKERS extra. When true, the page only fronts the camera and
     * closes when the capture or the following crop is cancelled.
     */
    private boolean takePicture;
    /**
     * This is the file the camera is told to write. onActivityResult checks that it exists before
     * treating the capture as real.
     */
    private File takeImageFile;
    private final List<ImageItem> mImages = new ArrayList<>();
    /**
     * Filled by loadImages: an all-pictures folder comes first, then one folder per parent
     * directory, in order of first appearance.
     */
    private final List<ImageFolder> mImageFolders = new ArrayList<>();
    private CommonAdapter<ImageItem> mAdapter;
    private TextView tvPreview;
    private TextView tvEmpty;

    @Override
    protected int getLayoutRes() {
        return R.layout.imagepicker_activity_image_grid;
    }

    @Override
    protected void initView() {
        super.initView();
        imagePicker = ImagePicker.getInstance();
        // Each visit starts with an empty selection in the shared ImagePicker.
        imagePicker.clearSelectedImages();
        takePicture = getIntent().getBooleanExtra(ImagePicker.EXTRA_TAKE_PICKERS, false);

        showTitleBar("图片");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        tvPreview = findViewById(R.id.tv_preview);
        tvEmpty = findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new CommonAdapter<ImageItem>(this, R.layout.imagepicker_item_image_grid, mImages) {
            @Override
            public void convert(BaseImageViewHolder holder, final ImageItem item, final int position) {
                ImageView ivThumb = holder.getView(R.id.iv_thumb);
                CheckBox cbCheck = holder.getView(R.id.cb_check);
                // Each cell is a third of the screen width, matching the three columns; for
                // example, a 1080 px wide screen gives 360 px thumbnails.
                int size = getResources().getDisplayMetrics().widthPixels / 3;
                imagePicker.getImageLoader().displayImage(ImageGridActivity.this, item.path, ivThumb, size, size);
                // Checkboxes appear only in multi mode; in single mode a tap on the thumbnail
                // picks the picture directly.
                cbCheck.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
                // The checked state is read from the selection on every bind, so after a change a
                // full notifyDataSetChanged is enough to redraw it.
                cbCheck.setChecked(imagePicker.isSelect(item));
                cbCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggle(item);
                    }
                });
                holder.setOnClickListener(R.id.iv_thumb, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImageClick(item);
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
        refreshSelectedCount();
    }

    @Override
    protected void initEvent() {
        addClickListener(R.id.tv_preview);
    }

    @Override
    protected void initData() {
        if (takePicture) {
            takePicture();
        } else {
            loadImages();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Preview opens only when something is selected, and it starts at the first selected
        // picture.
        if (v.getId() == R.id.tv_preview && imagePicker.getSelectImageCount() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
            bundle.putBoolean(ImagePicker.IS_ORIGIN, false);
            UIRouterUtils.openRouterUri(this, "xblife://imagepicker/image/preview", bundle, REQUEST_CODE_PREVIEW);
        }
    }

    /** 完成 */
    @Override
    public void onMorePressed() {
        // Pressing Done with an empty selection does nothing.
        if (imagePicker.getSelectImageCount() > 0) {
            finishWithResult();
        }
    }

    private void onImageClick(ImageItem item) {
        if (imagePicker.isMultiMode()) {
            toggle(item);
            return;
        }
        // Single mode: the tapped picture replaces the selection. The page then opens the crop
        // page when cropping is on, or returns at once.
        imagePicker.clearSelectedImages();
        imagePicker.addSelectedImageItem(item, true);
        if (imagePicker.isCrop()) {
            UIRouterUtils.openRouterUri(this, "xblife://imagepicker/image/crop", new Bundle(), REQUEST_CODE_CROP);
        } else {
            finishWithResult();
        }
    }

    private void toggle(ImageItem item) {
        boolean selected = imagePicker.isSelect(item);
        // A new pick beyond the limit is refused with a toast, while unchecking always goes
        // through. The grid rebinds either way, so a box the click flipped falls back to match the
        // selection. For example, with a limit of 9 and 9 picked, a tenth tap shows only the toast
        // and the box comes back unchecked.
        if (!selected && imagePicker.getSelectImageCount() >= imagePicker.getSelectLimit()) {
            showToast(String.format("最多选择%s张图片", imagePicker.getSelectLimit()));
        } else {
            imagePicker.addSelectedImageItem(item, !selected);
        }
        mAdapter.notifyDataSetChanged();
        refreshSelectedCount();
    }

    private void refreshSelectedCount() {
        int count = imagePicker.getSelectImageCount();
        if (imagePicker.isMultiMode()) {
            // The count shows in the title only in multi mode, for example 完成(3/9); single mode
            // keeps the plain label.
            showRightText(count > 0 ? String.format("完成(%s/%s)", count, imagePicker.getSelectLimit()) : "完成");
        }
        tvPreview.setEnabled(count > 0);
        tvPreview.setText(count > 0 ? String.format("预览(%s)", count) : "预览");
    }

    /** 读取相册里的图片，按文件夹分组；第一组为全部图片 */
    private void loadImages() {
        // Without read permission the grid just shows the empty message; no permission is
        // requested here.
        if (!AndPermission.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showEmpty();
            return;
        }
        mImages.clear();
        mImageFolders.clear();
        // Folders are keyed by parent directory path. Rows come newest first, and the
        // LinkedHashMap keeps the folders in the order of their newest picture.
        Map<String, ImageFolder> folders = new LinkedHashMap<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.name = cursor.getString(0);
                item.path = cursor.getString(1);
                item.size = cursor.getLong(2);
                item.width = cursor.getInt(3);
                item.height = cursor.getInt(4);
                item.mimeType = cursor.getString(5);
                item.addTime = cursor.getLong(6);
                // Rows are skipped when they have no path, when the file no longer exists, or when
                // the size is zero or negative.
                if (item.path == null || !new File(item.path).exists() || item.size <= 0) {
                    continue;
                }
                mImages.add(item);
                File parent = new File(item.path).getParentFile();
                // A path with no parent directory is grouped under the empty-string key.
                String folderPath = parent == null ? "" : parent.getAbsolutePath();
                ImageFolder folder = folders.get(folderPath);
                if (folder == null) {
                    folder = new ImageFolder();
                    folder.name = parent == null ? "" : parent.getName();
                    folder.path = folderPath;
                    // Rows arrive newest first, so the first picture seen in a folder becomes its
                    // cover.
                    folder.cover = item;
                    folder.images = new ArrayList<>();
                    folders.put(folderPath, folder);
                }
                folder.images.add(item);
            }
        } catch (Exception e) {
            // Query errors are only printed, and the pictures read before the error are still
            // shown.
            e.printStackTrace();
        }
        // The all-pictures folder, with path "/", is built only when something was found, so an
        // empty result leaves no folders at all.
        if (!mImages.isEmpty()) {
            ImageFolder all = new ImageFolder();
            all.name = "全部图片";
            all.path = "/";
            all.cover = mImages.get(0);
            all.images = new ArrayList<>(mImages);
            mImageFolders.add(all);
            mImageFolders.addAll(folders.values());
        }
        mAdapter.notifyDataSetChanged();
        if (mImages.isEmpty()) {
            showEmpty();
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    private void showEmpty() {
        tvEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText("暂无图片");
    }

    /** 拍照：照片存到应用的图片目录，经 FileProvider 交给相机 */
    private void takePicture() {
        // getExternalFilesDir returns null when external storage is unavailable; in that case the
        // app's internal files directory is used.
        File dir = getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        takeImageFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        try {
            // FileProvider throws IllegalArgumentException for a file outside its configured
            // paths, and in that case a plain file Uri is passed instead.
            uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), takeImageFile);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(takeImageFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These grants let the camera app write to the content Uri and read from it.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CODE_TAKE);
        } catch (ActivityNotFoundException e) {
            showToast("无法打开相机");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TAKE) {
            // RESULT_OK alone is not enough: the file must also exist before it becomes the
            // selection. Width, height and mime type stay unset for a captured photo.
            if (resultCode == RESULT_OK && takeImageFile != null && takeImageFile.exists()) {
                ImageItem item = new ImageItem();
                item.path = takeImageFile.getAbsolutePath();
                item.name = takeImageFile.getName();
                item.size = takeImageFile.length();
                item.addTime = System.currentTimeMillis();
                imagePicker.clearSelectedImages();
                imagePicker.addSelectedImageItem(item, true);
                if (imagePicker.isCrop()) {
                    UIRouterUtils.openRouterUri(this, "xblife://imagepicker/image/crop", new Bundle(), REQUEST_CODE_CROP);
                } else {
                    finishWithResult();
                }
            } else if (takePicture) {
                // 只拍照时取消拍照即关闭
                finish();
            }
        } else if ((requestCode == REQUEST_CODE_CROP || requestCode == REQUEST_CODE_PREVIEW)
                && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // When crop or preview comes back with items, the user finished there, so this page
            // returns the current selection as well.
            finishWithResult();
        } else if (requestCode == REQUEST_CODE_CROP && takePicture) {
            // A crop cancelled after a camera-only capture closes the page, since there is no grid
            // to go back to.
            finish();
        } else if (requestCode == REQUEST_CODE_PREVIEW) {
            // Preview may have unchecked some pictures, so the grid is rebound and the counters
            // are recomputed.
            mAdapter.notifyDataSetChanged();
            refreshSelectedCount();
        }
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // The extra carries a copy of the selection, so the returned list is unaffected by later
        // changes to the shared one.
        intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(imagePicker.getSelectedImages()));
        setResult(ImagePicker.RESULT_CODE_ITEMS, intent);
        finish();
    }
}
