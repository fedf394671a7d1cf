/*
 * A third-column adapter that inherits all row rendering, selection and update behaviour from the
 * second-column adapter.
 */
package com.garbezo.xiaoba.life.linkagepicker.adapter;

import com.garbezo.xiaoba.life.linkagepicker.entity.LinkageItem;

import java.util.List;

public class LinkageThirdAdapter<Item extends LinkageItem> extends LinkageSecondAdapter<Item> {
    public LinkageThirdAdapter(List<Item> data, int prefSelectedIndex) {
        super(data, prefSelectedIndex);
    }
}
