/*
 * Binds the upload screen's views and clicks onto an ImageUploadActivity. bind looks up each view
 * by id through the finder and assigns it to the matching target field, casting where the field is
 * narrower than View. It also routes clicks on the preview image and the three buttons to
 * target.onClick. unbind only nulls the six view fields, so the target stops holding views after
 * teardown.
 */
package com.garbezo.xiaoba.life.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class ImageUploadActivity$$ViewBinder<T extends ImageUploadActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is only used in the error findRequiredView raises when the id is
        // absent from the inflated layout.
        view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.preview_container, "field 'previewContainer'");
        // previewContainer is declared as a plain View, so no cast is needed.
        target.previewContainer = view;
        view = finder.findRequiredView(source, R.id.iv_preview, "field 'mIvPreview' and method 'onClick'");
        target.mIvPreview = finder.castView(view, R.id.iv_preview, "field 'mIvPreview'");
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // cannot open two dialogs or start two uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_preview_mask, "field 'previewMaskView'");
        target.previewMaskView = view;
        view = finder.findRequiredView(source, R.id.iv_preview_hint, "field 'previewHintView'");
        target.previewHintView = finder.castView(view, R.id.iv_preview_hint, "field 'previewHintView'");
        view = finder.findRequiredView(source, R.id.rv_preview_multiple, "field 'previewMultiple'");
        target.previewMultiple = finder.castView(view, R.id.rv_preview_multiple, "field 'previewMultiple'");
        // The buttons have no fields on the target; they are looked up only to attach the click
        // listener.
        view = finder.findRequiredView(source, R.id.btn_photo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_open, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners set in bind are left on the views; only field references are cleared.
        target.mTvTitle = null;
        target.previewContainer = null;
        target.mIvPreview = null;
        target.previewMaskView = null;
        target.previewHintView = null;
        target.previewMultiple = null;
    }
}
