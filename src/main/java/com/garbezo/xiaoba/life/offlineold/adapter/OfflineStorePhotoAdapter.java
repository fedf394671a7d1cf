/*
 * Shows a store's photos as a list of images: for each bound item, convert loads the item's URL
 * into the row's image view through NetImageUtils, passing the default placeholder mipmap along.
 */
package com.garbezo.xiaoba.life.offlineold.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineStorePhotoBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

public class OfflineStorePhotoAdapter extends BaseQuickAdapter<OfflineStorePhotoBean.ImagesBean, BaseViewHolder> {
    public OfflineStorePhotoAdapter() {
        super(R.layout.offline_item_stroe_photos);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineStorePhotoBean.ImagesBean item) {
        ImageView tvPicture = helper.getView(R.id.iv_store_picture);
        NetImageUtils.display(tvPicture,item.getUrl(),R.mipmap.common_placeholder_default);
    }
}
