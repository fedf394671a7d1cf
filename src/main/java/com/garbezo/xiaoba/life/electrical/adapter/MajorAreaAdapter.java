/*
 * Shows one image cell per string in the major-area list, but every cell loads the same fixed
 * remote picture; neither the string item nor the stored context is read in convert.
 */
package com.garbezo.xiaoba.life.electrical.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.electrical.R;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.List;

public class MajorAreaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public MajorAreaAdapter(Context context, List<String> datas) {
        super(R.layout.electrical_item_major_area, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView mIvMajorArea = helper.getView(R.id.iv_major_area);

        String picUrl = "http://bpic.588ku.com/element_origin_min_pic/00/00/05/115732f21927f8d.jpg";
        NetImageUtils.display(mIvMajorArea, picUrl);
    }
}
