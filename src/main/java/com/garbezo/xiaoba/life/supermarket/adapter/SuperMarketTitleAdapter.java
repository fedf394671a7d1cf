/*
 * Renders category title tabs with icon and name, and highlights one tab using a static map from
 * list position to a checked flag. The constructor fills that map with one entry per position,
 * setting true where the item id equals cate_id, and reports each matching position to the
 * listener before the constructor returns. convert looks up the map by layout position to show the
 * bottom line and pick the text color. Because the map is static, creating another adapter
 * replaces the selection state for every instance.
 */
package com.garbezo.xiaoba.life.supermarket.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.supermarket.R;
import com.garbezo.xiaoba.life.supermarket.bean.TitleCategoryBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.HashMap;
import java.util.List;

public class SuperMarketTitleAdapter extends BaseQuickAdapter<TitleCategoryBean.ListBean, BaseViewHolder> {
    private int defaultCate_id;
    private Context mContext;
    private List<TitleCategoryBean.ListBean> data;
    /**
     * Every index from zero to size minus one gets an entry. convert unboxes the value for each
     * bound position, so a position without an entry throws.
     */
    public static HashMap<Integer, Boolean> isChecked;


    /**
     * Receives the index of the preselected category.
     */
    public interface obtainPositionListener {
        void obtainPosition(int position);
    }

    private obtainPositionListener obtainPositionListener;

    public SuperMarketTitleAdapter(Context context,
                                   List<TitleCategoryBean.ListBean> data,
                                   int cate_id, obtainPositionListener positionListener) {
        super(R.layout.supermarket_item_subpage_title, data);
        this.mContext = context;
        this.data = data;
        this.defaultCate_id = cate_id;
        this.obtainPositionListener = positionListener;
        isChecked = new HashMap<Integer, Boolean>();
        initData();
    }

    /**
     * If no id matches, every entry is false and the listener is never called. If several ids
     * match, each one is marked and reported.
     */
    private void initData() {
        for (int i = 0; i < data.size(); i++) {
            if (defaultCate_id == data.get(i).getId()) {
                isChecked.put(i, true);
                this.obtainPositionListener.obtainPosition(i);
            } else {
                isChecked.put(i, false);
            }
        }
        setIsChecked(isChecked);
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleCategoryBean.ListBean item) {
        int layoutPosition = helper.getLayoutPosition();
        TextView mTitleName = (TextView) helper.getView(R.id.tv_title_name);
        View leftLine = helper.getView(R.id.view_left_line);
        ImageView ivMessageRemove = (ImageView) helper.getView(R.id.iv_title_category_image);

        // Only the first tab shows the left divider, and the name is set the same way in both
        // branches.
        if (layoutPosition == 0) {
            mTitleName.setText(item.getName());
            leftLine.setVisibility(View.VISIBLE);
        } else {
            mTitleName.setText(item.getName());
            leftLine.setVisibility(View.GONE);
        }

        // An empty icon URL shows the placeholder resource, which is also the loader's placeholder
        // argument.
        NetImageUtils.display(ivMessageRemove, !TextUtils.isEmpty(item.getIcon()) ? item.getIcon() :
                R.mipmap.common_placeholder_default, R.mipmap.common_placeholder_default);

        View viewTitleBottomLine = helper.getView(R.id.view_title_bottom_line);
        if (getIsChecked().get(layoutPosition)) {
            viewTitleBottomLine.setVisibility(View.VISIBLE);
            mTitleName.setTextColor(AppUiUtils.getResourceColor(mContext, R.color.text_9DE09D));
        } else {
            viewTitleBottomLine.setVisibility(View.GONE);
            mTitleName.setTextColor(AppUiUtils.getResourceColor(mContext, R.color.text_777777));
        }
    }

    /**
     * Changing entries through these accessors has no visible effect until rows are rebound,
     * because convert reads the map only during binding.
     */
    public static HashMap<Integer, Boolean> getIsChecked() {
        return isChecked;
    }

    public static void setIsChecked(HashMap<Integer, Boolean> isChecked) {
        SuperMarketTitleAdapter.isChecked = isChecked;
    }
}
