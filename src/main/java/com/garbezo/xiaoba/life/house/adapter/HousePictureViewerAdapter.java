package com.garbezo.xiaoba.life.house.adapter;

import com.garbezo.xiaoba.life.adapter.PreviewPictureAdapter;

import java.util.List;

/**
 * The house pictures, full screen and zoomable; a tap asks the listener to close. The pager is the app's picture
 * preview pager.
 */
public class HousePictureViewerAdapter extends PreviewPictureAdapter {

    public HousePictureViewerAdapter(List<String> urls, onClickListener listener) {
        super(urls, listener);
    }

    /** The picture was tapped. */
    public interface onClickListener extends PreviewPictureAdapter.onClickListener {
    }
}
