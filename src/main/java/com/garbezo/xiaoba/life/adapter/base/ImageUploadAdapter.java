/*
 * Shows a list of image URLs as thumbnails that can be previewed or deleted, backed by the
 * inherited list of ImageUploadBean. setImages and addImage append beans and removeImage drops
 * one, each followed by a full notifyDataSetChanged. bindDataToView sizes each row, loads its
 * image through NetImageUtils, and wires two clicks: one opens a preview over all current URLs and
 * the other calls removeImage.
 */
package com.garbezo.xiaoba.life.adapter.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.dialog.ImagePreviewDialog;
import com.garbezo.xiaoba.life.response.basic.ImageUploadBean;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ImageUploadAdapter extends RecyclerViewAdapter<ImageUploadBean, ImageUploadAdapter.MyViewHolder> {

    /**
     * Decides at bind time whether the delete icon is shown; it is set only through the
     * constructors.
     */
    private boolean canDelete = true;
    /**
     * True makes each image fill its cell's width; false fixes it at 65dp.
     */
    private boolean isGrid = false;

    public ImageUploadAdapter(boolean canDelete, boolean isGrid) {
        // Passing null picks the one-argument base constructor, so no OnItemClickListener is set
        // and data starts as an empty list.
        super(null);
        this.canDelete = canDelete;
        this.isGrid = isGrid;
    }

    public ImageUploadAdapter(boolean canDelete) {
        this(canDelete, false);
    }

    public void setImages(List<String> urls) {
        // Appends without clearing, so calling this twice shows both lists one after the other.
        for (String url : urls) {
            data.add(new ImageUploadBean(url));
        }
        notifyDataSetChanged();
    }

    public List<String> getImages() {
        List<String> images = new ArrayList<>();
        for (ImageUploadBean bean : data) {
            images.add(bean.getUrl());
        }
        return images;
    }

    public void addImage(String url) {
        data.add(new ImageUploadBean(url));
        notifyDataSetChanged();
    }

    public void removeImage(final ImageUploadBean item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_pick_for_upload, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(final MyViewHolder holder, final ImageUploadBean item) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The cast needs the image's parent layout to give it margin-capable params; otherwise it
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.img.getLayoutParams();
        if (isGrid) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = UIUtils.dip2Px(65);
        }
        // The row takes the image's width, so in grid mode the row also becomes MATCH_PARENT.
        params.width = layoutParams.width;
        layoutParams.rightMargin = UIUtils.dip2Px(10);
        holder.img.setLayoutParams(layoutParams);
        holder.itemView.setLayoutParams(params);

        String url = item.getUrl();
        holder.imgHint.setVisibility(View.GONE);

        if (canDelete) {
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            holder.delete.setVisibility(View.GONE);
        }

        NetImageUtils.loadSimpleImage(url, holder.img);

        // Replaces the click listener that the base onBindViewHolder set just before, so
        // itemClickListener is not called for these rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = UIUtils.getActivityFromView(v);
                ArrayList<String> images = new ArrayList<>();
                for (ImageUploadBean bean : data) {
                    String url = bean.getUrl();
                    images.add(url);
                }
                // Read at click time, so the preview opens at the row's current position even
                // after earlier rows were removed.
                int position = holder.getAdapterPosition();
                ImagePreviewDialog previewDialog = new ImagePreviewDialog(activity, images, position);
                previewDialog.show();
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is the bean captured at bind time, and List.remove finds it through its
                // equals.
                removeImage(item);
            }
        });
    }

    static class MyViewHolder extends RecyclerViewHolder {

        ImageView img;
        ImageView delete;
        TextView imgHint;

        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            img = (ImageView) itemView.findViewById(R.id.item_image_upload_img);
            delete = (ImageView) itemView.findViewById(R.id.item_image_upload_delete);
            imgHint = (TextView) itemView.findViewById(R.id.item_image_upload_hint);
        }
    }

}
