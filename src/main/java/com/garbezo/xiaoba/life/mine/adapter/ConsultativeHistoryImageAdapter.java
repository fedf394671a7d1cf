/*
 * Shows image thumbnails as equal squares, and a tap opens a preview of the whole list starting at
 * the tapped image.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsultativeHistoryImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    private List<String> mData;

    /**
     * 同时初始化数据和布局
     */
    public ConsultativeHistoryImageAdapter(Context mContext, List<String> data) {
        super(R.layout.mine_item_consultative_history_image, data);
        this.mContext = mContext;
        this.mData = data;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final String item) {

        ImageView imageView = helper.getView(R.id.iv_history);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        int width = AppUiUtils.getScreenWidth(mContext);
        // Subtracts 89dp from the screen width and splits the rest by five. At 1080px and density
        // 3, each side is (1080 − 267) / 5 = 162px.
        width = width - ConvertUtils.dp2px(30 + 29 + 30);
        lp.height = lp.width = width / 5;
        imageView.setLayoutParams(lp);
        NetImageUtils.display(imageView, item, R.drawable.common_shape_test_square);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that comes too soon after the previous one is dropped, so the preview
                // opens only once.
                if (MyCommonUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Both casts here require the context to be an Activity and the constructor's list
                // to be an ArrayList. The preview starts at the tapped image's layout position.
                UIRouterUtils.goToPreviewPic((Activity) mContext, (ArrayList) mData, helper.getLayoutPosition());
            }
        });

    }

}
