/*
 * Drop-down filter list adapter built on ArrayAdapter: the base getView inflates or reuses the row
 * and sets its text, then this class restyles the row from choosePosition. Centered mode shows a
 * plain list whose chosen row gets a different background. The other mode shows dividers and marks
 * the chosen row with the highlight text colour and a check icon, treating position 0 as chosen
 * while nothing is. Callers change the selection through setChoosePosition, which redraws the
 * rows.
 */
package com.garbezo.xiaoba.life.offlineold.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineSearchDisBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterAdapter<T extends Object> extends ArrayAdapter<T> {

    private boolean isCenter = false;
    /**
     * -1 means no row has been chosen yet.
     */
    private int choosePosition = -1;
    private boolean disType;
    private List<OfflineSearchDisBean> disBeanList = new ArrayList<OfflineSearchDisBean>();
    /**
     * When disType is true, every list element must be an OfflineSearchDisBean, because getView
     * reads each row's name from disBeanList, which is this same list cast.
     */
    public SearchFilterAdapter(Context context, boolean isCenter, List<T> list, boolean disType) {
        super(context, R.layout.offline_item_store_search_filter, R.id.item_offline_store_search_filter_name, list);
        this.isCenter = isCenter;
        this.disType = disType;
        disBeanList = (List<OfflineSearchDisBean>)list;

    }
    /**
     * The array form leaves disType false, so rows keep the toString text that ArrayAdapter sets
     * for each element.
     */
    public SearchFilterAdapter(Context context, boolean isCenter, T[] data) {
        super(context, R.layout.offline_item_store_search_filter, R.id.item_offline_store_search_filter_name, data);
        this.isCenter = isCenter;

    }

    /**
     * Calls notifyDataSetChanged so the list view rebinds and restyles its rows with the new
     * selection.
     */
    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
        notifyDataSetChanged();
    }

    public int getChoosePosition() {
        return choosePosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        TextView text = (TextView)v.findViewById(R.id.item_offline_store_search_filter_name);
        ImageView on = (ImageView) v.findViewById(R.id.item_offline_store_search_filter_on);
        View dividerNormal = v.findViewById(R.id.item_offline_store_search_filter_divider_normal);
        View dividerSelected = v.findViewById(R.id.item_offline_store_search_filter_divider_selected);
        if (disType){
            text.setText(disBeanList.get(position).getName());
        }
        if (isCenter) {
            on.setVisibility(View.GONE);
            text.setGravity(Gravity.CENTER);
            // Both dividers are hidden and the text colour is the same either way; only the
            // background tells the chosen row apart.
            if (this.choosePosition == position) {
                v.setBackgroundResource(R.color.text_FFFFFEFE);
                dividerNormal.setVisibility(View.GONE);
                dividerSelected.setVisibility(View.GONE);
                text.setTextColor(AppUiUtils.getResources().getColor(R.color.text_333333));
            } else {
                v.setBackgroundResource(R.color.bg_FFF1F1F1);
                dividerNormal.setVisibility(View.GONE);
                dividerSelected.setVisibility(View.GONE);
                text.setTextColor(AppUiUtils.getResources().getColor(R.color.text_333333));
            }
        } else {
            v.setBackgroundResource(R.color.transparent);
            dividerNormal.setVisibility(View.VISIBLE);
            dividerSelected.setVisibility(View.GONE);
            text.setGravity(Gravity.CENTER_VERTICAL);
            // With choosePosition still at -1, row 0 gets the chosen styling, so the first entry
            // looks selected by default.
            if(choosePosition == -1 && position == 0){
                text.setTextColor(AppUiUtils.getResources().getColor(R.color.text_FFE6212F));
                on.setVisibility(View.VISIBLE);
            }else if (this.choosePosition == position) {
                text.setTextColor(AppUiUtils.getResources().getColor(R.color.text_FFE6212F));
                on.setVisibility(View.VISIBLE);
            } else {
                text.setTextColor(AppUiUtils.getResources().getColor(R.color.text_333333));
                on.setVisibility(View.GONE);
            }
        }

        return v;
    }
}
