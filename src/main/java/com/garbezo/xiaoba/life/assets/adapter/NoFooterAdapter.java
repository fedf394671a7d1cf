package com.garbezo.xiaoba.life.assets.adapter;

import android.content.Context;

import com.garbezo.xiaoba.life.assets.bean.GroupEntity;

import java.util.ArrayList;

/**
 * Grouped wallet records with a header per month and no footer rows.
 */
public class NoFooterAdapter extends GroupedListAdapter {

    public NoFooterAdapter(Context context, ArrayList<GroupEntity> groups) {
        super(context, groups);
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }
}
