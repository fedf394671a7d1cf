package com.garbezo.xiaoba.life.widget.contrarywind.adapter;

/**
 * The items of a {@link com.garbezo.xiaoba.life.widget.contrarywind.view.WheelView}.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
