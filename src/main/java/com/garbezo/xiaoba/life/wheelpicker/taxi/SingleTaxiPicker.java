/*
 * Shows a confirm popup whose body is one WheelView over a caller-supplied list. The setters store
 * the data, the default item or position, and the listener. createBodyView reads these when the
 * body is built, so they must be set before then. onConfirm reports the wheel's current position
 * and item to the listener.
 */
package com.garbezo.xiaoba.life.wheelpicker.taxi;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.popup.AbstractConfirmTaxiPopup;
import com.garbezo.xiaoba.life.wheelpicker.R;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnSingleSelectedListener;
import com.garbezo.xiaoba.life.wheelpicker.widget.WheelView;

import java.util.List;

/**
 * 单项选择器.<br/>
 */
public class SingleTaxiPicker<T> extends AbstractConfirmTaxiPopup<WheelView<T>> {

    private List<T> data;
    private T defaultItem;
    private int defaultItemPosition;
    private OnSingleSelectedListener<T> onItemSelectedListener;

    public SingleTaxiPicker(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected WheelView<T> createBodyView(Context context) {
        View root = View.inflate(context, R.layout.wheel_single, null);
        WheelView<T> wheelView = (WheelView<T>) root.findViewById(R.id.wheel_view);
        wheelView.setData(data);
        // Without an explicit default item, the item at defaultItemPosition is used; that field
        // starts at 0, so data must be non-null and hold an entry at that index.
        if (defaultItem == null) {
            defaultItem = data.get(defaultItemPosition);
        }
        wheelView.setDefaultItem(defaultItem);
        return wheelView;
    }

    public void setOnItemSelectedListener(OnSingleSelectedListener<T> onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setDefaultItem(T defaultItem) {
        this.defaultItem = defaultItem;
    }

    public void setDefaultItemPosition(int defaultItemPosition) {
        this.defaultItemPosition = defaultItemPosition;
    }

    @Override
    protected void onConfirm() {
        // The parent's confirm handling runs first; the listener is optional and skipped when
        // null.
        super.onConfirm();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(
                    getBodyView().getCurrentItemPosition(),
                    getBodyView().getCurrentItem());
        }
    }
}
