package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garbezo.xiaoba.life.widget.contrarywind.adapter.WheelAdapter;
import com.garbezo.xiaoba.life.widget.contrarywind.listener.OnItemSelectedListener;
import com.garbezo.xiaoba.life.widget.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel of strings that does not wrap round: {@link #setOffset(int)} items show above
 * and below the chosen one, and the listener hears the index and text of the item chosen.
 */
public class MyWheelView extends WheelView {

    private List<String> items = new ArrayList<>();

    public MyWheelView(Context context) {
        super(context);
        setCyclic(false);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCyclic(false);
    }

    /** How many items show above (and below) the chosen one. */
    public void setOffset(int offset) {
        setItemsVisibleCount(offset * 2 + 1);
    }

    public void setItems(final List<String> list) {
        items = list == null ? new ArrayList<String>() : list;
        setAdapter(new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public String getItem(int index) {
                return items.get(index);
            }

            @Override
            public int indexOf(String item) {
                return items.indexOf(item);
            }
        });
    }

    /** Moves the wheel to the item at index. */
    public void setSeletion(int index) {
        setCurrentItem(index);
    }

    public void setOnWheelViewListener(final OnWheelViewListener listener) {
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                listener.onSelected(index, items.get(index));
            }
        });
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
