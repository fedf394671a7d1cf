/*
 * Loads each string of the list into a Fresco drawee with rounded corners of radius 8, one image
 * per row of the appeal image layout.
 */
package com.garbezo.xiaoba.life.sharedpower.adapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.adapter.RecyclerViewHolder;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;

public class AppealImageAdapter extends BaseSharedAdapter<String> {

    public AppealImageAdapter() {
        super(R.layout.shared_power_item_appeal_image);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, String image) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.iv_image);

        FrescoUtils.showRadiusPic(image, simpleDraweeView, 8.0F);
    }
}
