/*
 * Shows store photo categories as toggle-style buttons, each labelled with the name and image
 * count, red when its bean is checked and grey otherwise. The adapter starts empty and gets rows
 * only through onlyAddAll, which replaces the contents. Clicks go to the listener passed in. The
 * adapter never changes the checked flags itself, so a colour change after a click depends on the
 * listener updating them before the redraw that follows.
 */
package com.garbezo.xiaoba.life.offlineold.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineStorePhotoBean;
import com.garbezo.xiaoba.life.offlineold.clicklistener.TabAdapterItemOnClickListener;
import com.garbezo.xiaoba.life.widget.StateButton;

import java.util.ArrayList;
import java.util.List;

public class LableTagAdapter<T> extends BaseAdapter {
    private Context context;

    private TabAdapterItemOnClickListener itemOnClickListener;
    private List<OfflineStorePhotoBean.TypesBean> typeList;

    public LableTagAdapter(Context context, TabAdapterItemOnClickListener listener) {
        this.context = context;

        this.typeList = new ArrayList<>();
        this.itemOnClickListener = listener;

    }


    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public Object getItem(int position) {
        return typeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.offline_item_store_photo_flowtab, null);
        StateButton btn = view.findViewById(R.id.tv_type_label);

        Object obj = typeList.get(position);
        if (obj instanceof OfflineStorePhotoBean.TypesBean) {
            OfflineStorePhotoBean.TypesBean bean = (OfflineStorePhotoBean.TypesBean) obj;
            // For example, a bean named X with 12 images shows "X(12)".
            btn.setText(bean.getName() + String.format("(%s)", bean.getImages_count()));

            if (bean.isChecked()) {
                // Colours are ARGB ints: the checked state uses one red hue at full alpha for text
                // and at 0x33 and 0x5F alpha for the normal and pressed backgrounds.
                btn.setTextColor(0xffe6212f);
                btn.setNormalBackgroundColor(0x33e6212f);
                btn.setPressedBackgroundColor(0x5Fe6212f);

            } else {
                btn.setTextColor(0xff87888b);
                btn.setNormalBackgroundColor(0xfff5f5f5);
                btn.setPressedBackgroundColor(0x5Ff5f5f5);
            }

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The redraw runs only when a listener is set, so without one a click changes
                    // nothing on screen.
                    if (itemOnClickListener != null) {
                        itemOnClickListener.ItemClickListener(v, position);
                        notifyDataSetChanged();
                    }
                }
            });
        }
        return view;
    }

    /**
     * 替换为新数据
     */
    public void onlyAddAll(List<OfflineStorePhotoBean.TypesBean> datas) {
        // Clears and then copies, so the caller's list is not kept and later edits to it do not
        // reach the adapter.
        this.typeList.clear();
        this.typeList.addAll(datas);
        notifyDataSetChanged();
    }
}
