/*
 * Shows each image URL string in a square cell, sized so that three cells fit across the screen
 * after 74dp of horizontal space is taken off.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.List;

public class ActivitiesImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Needed only to read the screen width in convert.
     */
    private Context mContext;

    public ActivitiesImageAdapter(Context context, List<String> data) {
        super(R.layout.home_item_activities_image, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImage = helper.getView(R.id.iv_image);

        // Example: a 1080px screen at density 3 loses dp2px(74) = 222px, leaving 858px, and
        // integer division gives 286px per side.
        int screenWidth = AppUiUtils.getScreenWidth(mContext);
        int allPadding = ConvertUtils.dp2px(50f+12f*2);
        int widthImage = screenWidth - allPadding;
        int imageWidth = widthImage/3;

        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageWidth;
        ivImage.setLayoutParams(layoutParams);

        NetImageUtils.display(ivImage, item);
        NetImageUtils.loadRoundImage(ivImage, item, 5);
    }


}
