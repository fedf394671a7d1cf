/*
 * Backs a wheel with a list, answering the item count, item lookup and index search from that list
 * and treating a null list as empty.
 */
package com.garbezo.xiaoba.life.take.taxi.adapter;

import com.garbezo.xiaoba.life.widget.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel adapter over a plain list: the wheel shows each item's string form.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        // An index outside 0..count-1, such as -1 or 5 for a list of 5 items, returns null instead
        // of throwing.
        if (index >= 0 && index < getItemsCount()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T item) {
        return items == null ? -1 : items.indexOf(item);
    }
}
