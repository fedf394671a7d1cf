/*
 * Adapts a list of TimeLineModel steps to rows of mine_item_time_line. getView inflates a row only
 * when no recycled view is offered and then fills the icon and text from the step at that
 * position. A null list counts as zero rows, so getItem and getView are not asked for any
 * position.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.model.TimeLineModel;

import java.util.List;

/**
 * List rows of a progress timeline: the step's icon beside its text.
 */
public class TimeLineAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<TimeLineModel> mList;

    public TimeLineAdapter(Context context, List<TimeLineModel> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public TimeLineModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position. Nothing stable is taken from the model.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused. Their two child views are looked up by id on every call
        // because no holder is cached.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mine_item_time_line, parent, false);
        }
        TimeLineModel model = mList.get(position);
        ImageView iv_time_line_icon = convertView.findViewById(R.id.iv_time_line_icon);
        TextView tv_time_line_text = convertView.findViewById(R.id.tv_time_line_text);
        // getIconRes must be a valid drawable resource id, since it goes straight to
        // setImageResource.
        iv_time_line_icon.setImageResource(model.getIconRes());
        tv_time_line_text.setText(model.getText());
        return convertView;
    }
}
