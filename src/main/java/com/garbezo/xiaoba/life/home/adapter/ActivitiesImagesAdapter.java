/*
 * Shows each image URL at full screen width less 24dp on each side, in a view whose height follows
 * a 675:492 ratio; the iv_shuiyin view is given the identical size.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;

import java.util.List;

public class ActivitiesImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public ActivitiesImagesAdapter(Context context, List<String> data) {
        super(R.layout.home_item_activities_images, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        ImageView ivLicense = helper.getView(R.id.iv_business_license);
        ImageView ivShuiyin = helper.getView(R.id.iv_shuiyin);

        int screenWidth = AppUiUtils.getScreenWidth(mContext);
        int allPadding = ConvertUtils.dp2px(24f) * 2;
        int widthImage = screenWidth - allPadding;

        ViewGroup.LayoutParams layoutParams1 = ivLicense.getLayoutParams();
        layoutParams1.width = widthImage;
        // Multiplying before dividing keeps integer precision: with 936px of width, 936*675 =
        // 631800, and 631800/492 truncates to 1284px.
        layoutParams1.height = widthImage * 675/492;
        ivLicense.setLayoutParams(layoutParams1);
        // Both views receive the same LayoutParams object, so they always end up the same size.
        ivShuiyin.setLayoutParams(layoutParams1);

        // Glide shows the common default placeholder if the URL fails to load.
        Glide.with(mContext).load(item).error(R.mipmap.common_placeholder_default).into(ivLicense);
    }


}
