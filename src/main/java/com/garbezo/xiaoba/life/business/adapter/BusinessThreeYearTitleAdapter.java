/*
 * Shows the top category strip of the three-year brand page. Each item gets its name, a
 * circle-cropped icon loaded through GlideImageUtils, and selected or unselected text color and
 * background. The selection is a single index, defaulting to 0, that this adapter never changes
 * itself. The caller sets it with setSelectPosition and refreshes the list so rows restyle.
 */
package com.garbezo.xiaoba.life.business.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.business.R;
import com.garbezo.xiaoba.life.business.bean.TitleCategoryBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;

/**
 *  描 述：三年品牌顶部分类适配器
 */
public class BusinessThreeYearTitleAdapter extends BaseQuickAdapter<TitleCategoryBean.ListBean,BaseViewHolder> {

    private Context mContext;
    // 设置默认为第一个选中
    private int selectPosition = 0;
    public BusinessThreeYearTitleAdapter(Context context) {
        super(R.layout.business_item_three_year_subpage_title);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleCategoryBean.ListBean item) {
        // The layout position read at bind time is the only thing compared with selectPosition.
        int position = helper.getLayoutPosition();
        TextView mTitle = helper.getView(R.id.tv_title_name);
        ImageView iv_title_category_image = helper.getView(R.id.iv_title_category_image);

        if (position==0){
            mTitle.setText(item.getName());
        }else{
            mTitle.setText(item.getName());
        }
        GlideImageUtils.getInstance().showCircleCropImage(mContext, iv_title_category_image, item.getIcon());

        // For example, with selectPosition 2 only the third row gets the select drawable and light
        // text; every other row gets the unselect style.
        if(selectPosition == position){
            mTitle.setTextColor(AppUiUtils.getResourceColor(mContext, R.color.text_FFFFFEFE));
            mTitle.setBackgroundResource(R.drawable.business_three_year_select);
        }else{
            mTitle.setTextColor(AppUiUtils.getResourceColor(mContext, R.color.text_333333));
            mTitle.setBackgroundResource(R.drawable.business_three_year_unselect);
        }
    }



    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Does not rebind any row; the caller must notify the adapter afterwards.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
