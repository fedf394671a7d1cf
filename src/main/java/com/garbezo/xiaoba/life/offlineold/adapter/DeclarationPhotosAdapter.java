/*
 * Binds a list of image address strings to a quick-adapter list, one photo cell per string,
 * loading each through NetImageUtils with the default placeholder resource.
 */
package com.garbezo.xiaoba.life.offlineold.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

public class DeclarationPhotosAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DeclarationPhotosAdapter() {
        // Every row inflates this one layout; no separate view types are used.
        super(R.layout.offline_item_declaration_photos);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_photos);
        NetImageUtils.display(imageView, item, R.mipmap.common_placeholder_default);
    }
}
