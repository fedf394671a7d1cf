/*
 * Shows store cards in two layouts chosen by each item's view type: type 1 uses the single-store
 * layout and type 2 the regular store layout. Binding only loads one fixed remote image per type
 * into the store image view, with rounded corners.
 */
package com.garbezo.xiaoba.life.offline.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offline.bean.UnderlineStoreListBean;
import com.garbezo.xiaoba.life.toolkit.CornerTransform;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.List;

public class UnderlineStoreAdapter extends BaseMultiItemQuickAdapter<UnderlineStoreListBean, BaseViewHolder> {

    private Context mContext;

    public UnderlineStoreAdapter(Context mContext, List<UnderlineStoreListBean> data) {
        super(data);
        this.mContext = mContext;
        // The view type the multi-item base adapter reports for each item selects one of these two
        // layouts.
        addItemType(1, R.layout.offline_item_single_store);
        addItemType(2, R.layout.offline_item_store);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnderlineStoreListBean item) {
        ImageView underline_image = helper.getView(R.id.iv_store_image);
        // The corner transform is built from the image view with a radius of 15 and four flags,
        // before the type switch, so both layouts share the same transform.
        CornerTransform transformation = NetImageUtils.getCornerTransform(underline_image, 15, false, false, true, true);
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1:
                NetImageUtils.loadRoundImage(underline_image, "http://img.zcool.cn/community/01b72057a7e0790000018c1bf4fce0.png", transformation);
                break;
            case 2:
                NetImageUtils.loadRoundImage(underline_image, "http://bpic.588ku.com/element_origin_min_pic/00/00/05/115732f1e37fea9.jpg", transformation);
                break;
        }
    }
}
