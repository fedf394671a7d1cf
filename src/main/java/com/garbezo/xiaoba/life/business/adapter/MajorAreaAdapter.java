/*
 * Binds each row of the three-year brand's major recommendation list. It loads one fixed remote
 * image into iv_major_area through NetImageUtils.display. The row's string item is not read, so
 * every row shows the same picture.
 */
package com.garbezo.xiaoba.life.business.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.business.R;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.List;

/**
 *  描 述：三年品牌重点推荐列表
 */
public class MajorAreaAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private Context mContext;
    public MajorAreaAdapter(Context mContext, List<String> data) {
        super(R.layout.business_item_major_area,data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

      // The address is a constant, so changing the list contents changes only the number of rows.
      NetImageUtils.display((ImageView) helper.getView(R.id.iv_major_area),"http://bpic.588ku.com/element_origin_min_pic/00/00/05/115732f21927f8d.jpg");

    }
}
