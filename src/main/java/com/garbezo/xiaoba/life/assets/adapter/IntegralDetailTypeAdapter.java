/*
 * Shows a list of type options where at most one is selected, and tapping the selected one clears
 * it. The selection lives in mSelectedId and mSelectedName. convert compares each item's key with
 * mSelectedId to style the row. A click updates both fields, rebinds the whole list and reports
 * the new selection to the SubmitListener. setListener must be called before any item is tapped,
 * because the click handler calls the listener directly.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.bean.DetailTypeBean;

import java.util.List;

import me.jessyan.autosize.AutoSize;

public class IntegralDetailTypeAdapter
        extends BaseQuickAdapter<DetailTypeBean.DetailTypeInfo, IntegralDetailTypeAdapter.MyViewHolder> {

    private SubmitListener mListener;
    /**
     * An empty string means nothing is selected. convert calls equals on this field, so it must
     * stay non-null.
     */
    private String mSelectedId = "";
    private String mSelectedName = "";
    private List<DetailTypeBean.DetailTypeInfo> mData;

    public IntegralDetailTypeAdapter(BaseActivity activity, List<DetailTypeBean.DetailTypeInfo> data) {
        super(R.layout.assets_item_detail_type, data);
        // Adjusts the activity's density so the rows scale against a design width of 375.
        AutoSize.autoConvertDensityBaseOnWidth(activity, 375);
        mData = data;
    }

    @Override
    protected void convert(MyViewHolder helper, final DetailTypeBean.DetailTypeInfo item) {
        helper.tv_content.setText(item.getName());
        // Every row sets both the selected and unselected styling, so a recycled row never keeps
        // the look of the item it showed before.
        if (mSelectedId.equals(item.getKey())) {
            helper.tv_content.setTextColor(Color.parseColor("#F9591B"));
            helper.box_layout.setBackgroundResource(R.drawable.assets_bg_choose_box_orange_radius4);
            helper.iv_select_icon.setVisibility(View.VISIBLE);
        } else {
            helper.tv_content.setTextColor(Color.parseColor("#333333"));
            helper.box_layout.setBackgroundResource(R.drawable.assets_bg_choose_box_gray_radius4);
            helper.iv_select_icon.setVisibility(View.GONE);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected item clears both fields; tapping any other item moves the
                // selection to it. notifyDataSetChanged rebinds every row so the old choice loses
                // its highlight.
                if (item.getKey().equals(mSelectedId)) {
                    mSelectedId = "";
                    notifyDataSetChanged();
                    mSelectedName = "";
                } else {
                    mSelectedId = item.getKey();
                    notifyDataSetChanged();
                    mSelectedName = item.getName();
                }
                // Passes empty strings when the tap cleared the selection.
                mListener.OnSubmitClick(mSelectedId, mSelectedName);
            }
        });
    }

    public void onDestroy() {

    }

    public String getSelectedId() {
        return mSelectedId;
    }

    public String getSelectedName() {
        return mSelectedName;
    }

    public void setListener(SubmitListener listener) {
        this.mListener = listener;
    }

    public interface SubmitListener {
        void OnSubmitClick(String selectedId, String selectedName);
    }

    /**
     * Looks up the three views once, when the library builds this holder type for a row, so
     * convert reads them from fields.
     */
    protected class MyViewHolder extends BaseViewHolder {

        TextView tv_content;
        View iv_select_icon;
        View box_layout;

        public MyViewHolder(View view) {
            super(view);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            iv_select_icon = view.findViewById(R.id.iv_select_icon);
            box_layout = view.findViewById(R.id.box_layout);

        }
    }

}
