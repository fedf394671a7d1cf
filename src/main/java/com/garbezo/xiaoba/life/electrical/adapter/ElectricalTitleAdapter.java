/*
 * Renders the category title strip and tracks the selected tab in a static map from position to
 * boolean. The constructor marks the entry whose id equals the default category id as selected,
 * reports its position through the listener, and marks every other position unselected. convert
 * then reads the map to colour each title and show or hide its underline. Because the map is
 * static, all instances share it, and other code can replace it through the static setter before a
 * refresh.
 */
package com.garbezo.xiaoba.life.electrical.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.electrical.R;
import com.garbezo.xiaoba.life.electrical.bean.TitleCategoryBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.HashMap;
import java.util.List;

public class ElectricalTitleAdapter extends BaseQuickAdapter<TitleCategoryBean.ListBean, BaseViewHolder> {
    private Context mContext;
    private List<TitleCategoryBean.ListBean> data;
    private int default_cate_id;
    /**
     * Keyed by adapter position; convert unboxes the value it gets, so every bound position needs
     * an entry or binding throws a NullPointerException.
     */
    public static HashMap<Integer, Boolean> isChecked;
    private obtainPositionListener obtainPositionListener;

    public ElectricalTitleAdapter(Context context, List<TitleCategoryBean.ListBean> data, int default_cate_id, obtainPositionListener obtainPositionListener) {
        super(R.layout.electrical_item_subpage_title, data);
        this.mContext = context;
        this.data = data;
        this.default_cate_id = default_cate_id;
        this.obtainPositionListener = obtainPositionListener;
        // Each new adapter replaces the shared map, which discards the selection held by any
        // earlier instance.
        isChecked = new HashMap<>();
        initData();
    }

    public interface obtainPositionListener {
        void obtainPosition(int position);
    }

    /**
     * If several categories carry the default id, each is marked and reported; if none matches,
     * nothing is selected and the listener is never called. The listener runs during construction,
     * before the adapter is attached to a list.
     */
    private void initData() {
        for (int i = 0; i < data.size(); i++) {
            if (default_cate_id == data.get(i).getId()) {
                isChecked.put(i, true);
                obtainPositionListener.obtainPosition(i);
            } else {
                isChecked.put(i, false);
            }
        }
        ElectricalTitleAdapter.setIsChecked(isChecked);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TitleCategoryBean.ListBean item) {
        int position = helper.getLayoutPosition();
        TextView mTvTitleName = helper.getView(R.id.tv_title_name);
        ImageView mIvTitleCategoryIcon = helper.getView(R.id.iv_title_category_image);
        View mViewLeftLine = helper.getView(R.id.view_left_line);
        View mViewTitleBottomLine = helper.getView(R.id.view_title_bottom_line);

        // Only the first tab shows the left divider; the name is set the same way on both
        // branches.
        if (position == 0) {
            mTvTitleName.setText(item.getName());
            mViewLeftLine.setVisibility(View.VISIBLE);
        } else {
            mTvTitleName.setText(item.getName());
            mViewLeftLine.setVisibility(View.GONE);
        }

        NetImageUtils.display(mIvTitleCategoryIcon, TextUtils.isEmpty(item.getIcon()) ? R.mipmap.common_placeholder_default : item.getIcon(), R.mipmap.common_placeholder_default);

        // A selected tab gets the underline and the highlight colour; every other tab gets grey
        // text and no underline.
        if (getIsChecked().get(position)) {
            mViewTitleBottomLine.setVisibility(View.VISIBLE);
            mTvTitleName.setTextColor(AppUiUtils.getResourceColor(mContext, R.color.electrical_text_ffd5c1ab));
        } else {
            mViewTitleBottomLine.setVisibility(View.GONE);
            mTvTitleName.setTextColor(AppUiUtils.getResourceColor(mContext, R.color.text_777777));
        }
    }

    public static HashMap<Integer, Boolean> getIsChecked() {
        return isChecked;
    }

    public static void setIsChecked(HashMap<Integer, Boolean> isChecked) {
        ElectricalTitleAdapter.isChecked = isChecked;
    }
}
