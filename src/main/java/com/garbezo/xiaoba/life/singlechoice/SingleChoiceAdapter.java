/*
 * Renders a list of arbitrary items as rows of text with a check box, checking only the row at the
 * selected index. Rows are reused through a holder kept in the view tag. The style given at
 * construction decides the text alignment and which tick drawable the box uses, and changing the
 * selection redraws the list.
 */
package com.garbezo.xiaoba.life.singlechoice;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

public class SingleChoiceAdapter<T> extends BaseAdapter {
    private List<T> data;
    private int style;
    private int index;

    /**
     * index is the checked position; a value outside the list, such as -1, leaves every box
     * unchecked.
     */
    SingleChoiceAdapter(@SingleChoiceStyle int style, List<T> data, int index) {
        this.style = style;
        this.data = data;
        this.index = index;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply the positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = createHolder(parent.getContext(), convertView);
        T item = data.get(position);
        // Text comes from the item itself if it is a CharSequence, else from
        // SingleChoiceItem.getItemText, else from toString.
        if (item instanceof CharSequence) {
            holder.tvName.setText((CharSequence) item);
        } else if (item instanceof SingleChoiceItem) {
            holder.tvName.setText(((SingleChoiceItem) item).getItemText());
        } else {
            holder.tvName.setText(item.toString());
        }

        // Confirm style left-aligns the text and uses the round tick; any other style value
        // centers the text and uses the non-round tick.
        if (style == SingleChoiceStyle.ClickConfirmToDismiss) {
            holder.tvName.setGravity(Gravity.START);
            holder.cbxCheck.setButtonDrawable(R.drawable.common_selector_compound_tick_round);
        } else {
            holder.tvName.setGravity(Gravity.CENTER);
            holder.cbxCheck.setButtonDrawable(R.drawable.common_selector_compound_tick_noround);
        }
        holder.cbxCheck.setChecked(position == index);
        return holder.itemView;
    }

    private ViewHolder createHolder(Context context, View convertView) {
        ViewHolder holder;
        // A new row is inflated and its holder stored as the tag, so a recycled row is rebound
        // without repeating the findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_single_choice_content, null);
            holder = new ViewHolder();
            holder.itemView = convertView;
            holder.tvName = convertView.findViewById(R.id.tv_single_choice_item_name);
            holder.cbxCheck = convertView.findViewById(R.id.cbx_single_choice_item_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return holder;
    }

    public void setSelectedIndex(int index) {
        this.index = index;
        // Redraws so the old row unchecks and the new one checks.
        notifyDataSetChanged();
    }

    static class ViewHolder {
        View itemView;
        TextView tvName;
        CheckBox cbxCheck;
    }

}
