package com.garbezo.xiaoba.life.widget.sectionListViewLib;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {

    /**
     * 获取item对应的headerID，如果不需要headerID则返回-1.节头的新位置是由前一个节头id该函数返回和当前的不同
     * @param position
     * @return long 对应节头id
     */
    public long getHeaderId(int position);

    /**
     * 获取index对应的header view
     * @param position
     * @param convertView
     * @param parent
     * @return View HeadView
     */
    public View getHeaderView(int position, View convertView, ViewGroup parent);

}
