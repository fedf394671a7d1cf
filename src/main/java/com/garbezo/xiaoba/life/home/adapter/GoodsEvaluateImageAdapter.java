/*
 * Lays out review photos as square, rounded thumbnails loaded with Glide, and a tap opens a
 * preview of the whole list starting at that photo. The thumbnail side is worked out from the
 * screen width on every bind. The context must be an Activity and the list an ArrayList, because
 * the click handler casts both.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName GoodsEvaluateImageAdapter
 * 展示评论图片
 */
public class GoodsEvaluateImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    private List<String> mData;
    private int imageSize;
    private boolean isGoodsDetailPage;

    public GoodsEvaluateImageAdapter(Context ctx, List<String> data, boolean isGoodsDetail) {
        super(R.layout.home_item_evaluate_image, data);
        this.mContext = ctx;
        this.mData = data;
        this.isGoodsDetailPage = isGoodsDetail;
    }

    @Override
    protected void convert(BaseViewHolder helper, String image) {
        // Captured at bind time and passed to the preview as its starting index.
        final int position = helper.getLayoutPosition();
        ImageView imageView = helper.getView(R.id.iv_evaluate);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int width = AppUiUtils.getScreenWidth(mContext);
        // On the goods detail page four columns share the width, elsewhere three; for example, a
        // 1080 px screen at density 3 gives (1080 - 129) / 4 = 237 px or (1080 - 225) / 3 = 285
        // px, with integer division.
        if (isGoodsDetailPage) {
            imageSize = (width - ConvertUtils.dp2px(43)) / 4;
        } else {
            imageSize = (width - ConvertUtils.dp2px(75)) / 3;
        }
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;
        imageView.setLayoutParams(layoutParams);

        RequestOptions requestOptions = new RequestOptions().transform(new GlideRoundTransform(5));
        Glide.with(mContext).load(image)
                .apply(requestOptions)
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIRouterUtils.goToPreviewPic((Activity) mContext, (ArrayList<String>) mData, position);
            }
        });
    }
}
