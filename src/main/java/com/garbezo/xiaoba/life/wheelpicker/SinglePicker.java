/*
 * Single-wheel picker popup that keeps its item list, default item, default position and listener
 * in fields. applyData pushes the first three into the WheelView body. applyData runs in
 * onViewCreated and again after each data or default setter once the popup's content view exists.
 * Confirm hands the wheel's current position and item to the listener.
 */
package com.garbezo.xiaoba.life.wheelpicker;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnSingleSelectedListener;
import com.garbezo.xiaoba.life.wheelpicker.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单项选择器: one wheel of items; confirm reports the chosen position and item.
 */
public class SinglePicker<T> extends ConfirmPopup<WheelView<T>> {

    /**
     * Starts empty and is never null. It holds the caller's list itself, which getData returns.
     */
    private List<T> data = new ArrayList<>();
    private T defaultItem;
    /**
     * Defaults to 0, the first item.
     */
    private int defaultItemPosition;
    private OnSingleSelectedListener<T> onItemSelectedListener;

    public SinglePicker(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected WheelView<T> createBodyView(Context context) {
        return new WheelView<>(context);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        applyData();
    }

    private void applyData() {
        WheelView<T> wheelView = getBodyView();
        wheelView.setData(data, defaultItemPosition);
        // A null default item is skipped, leaving the position alone to choose the start.
        if (defaultItem != null) {
            wheelView.setDefaultItem(defaultItem);
        }
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        if (getPopupWindow().getContentView() != null) {
            applyData();
        }
    }

    public List<T> getData() {
        return data;
    }

    public void setDefaultItem(T defaultItem) {
        this.defaultItem = defaultItem;
        if (getPopupWindow().getContentView() != null) {
            applyData();
        }
    }

    public void setDefaultItemPosition(int defaultItemPosition) {
        this.defaultItemPosition = defaultItemPosition;
        if (getPopupWindow().getContentView() != null) {
            applyData();
        }
    }

    public void setOnItemSelectedListener(OnSingleSelectedListener<T> onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public final WheelView<T> getWheelView() {
        return getBodyView();
    }

    @Override
    protected void onConfirm() {
        super.onConfirm();
        WheelView<T> wheelView = getBodyView();
        // Skipped when the wheel has no items, so the listener never gets a selection from an
        // empty list.
        if (onItemSelectedListener != null && wheelView.getItemCount() > 0) {
            onItemSelectedListener.onItemSelected(wheelView.getCurrentItemPosition(), wheelView.getCurrentItem());
        }
    }
}
