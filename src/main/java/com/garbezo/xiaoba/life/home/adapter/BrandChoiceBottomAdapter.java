/*
 * Binds each featured brand shop into a row with its logo, its name and an enter button that opens
 * the shop home page. The row also shows up to three goods pictures, each opening a goods detail
 * page, and an optional tag icon. Rows use MyViewHolder, which looks up every child view once when
 * the holder is built. The tag icon loads asynchronously through Glide, so a view tag records
 * which URL the row currently expects, and late results for an earlier item are discarded.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.HandpickListBean;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;
import com.garbezo.xiaoba.life.toolkit.ImageSizeRateUtil;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.List;

/**
 * 品牌列表适配器
 */
public class BrandChoiceBottomAdapter extends BaseQuickAdapter<HandpickListBean.HandpickListInfo, BrandChoiceBottomAdapter.MyViewHolder> {
    /**
     * Needed to open the shop and goods pages and to start Glide loads.
     */
    private Context mContext;
    private List<HandpickListBean.HandpickListInfo> mList;

    public BrandChoiceBottomAdapter(Context context, List<HandpickListBean.HandpickListInfo> list) {
        super(R.layout.home_item_brand_choice_bottom, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(final MyViewHolder helper, final HandpickListBean.HandpickListInfo item) {
        NetImageUtils.display(helper.iv_icon, item.getLogo());
        helper.tv_shop_name.setText(item.getShop_name());
        helper.tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shop id, shop name and self id of the bound item go to the shop home route.
                MyRouterUtils.goToShopHome(mContext, item.getShop_id(), item.getShop_name(),item.getSelf_id());
            }
        });
        List<String> picUrlList = item.getPictureList();
        // Pictures fill the three slots in order, and anything past the third is ignored. With one
        // or two pictures, the remaining slots stay cleared, and an empty or null list leaves
        // all three cleared.
        helper.iv_good1.setImageURI((String) null);
        helper.iv_good2.setImageURI((String) null);
        helper.iv_good3.setImageURI((String) null);
        if (picUrlList != null && picUrlList.size() > 0) {
            if (picUrlList.size() == 1) {
                FrescoUtils.showBasicPic(picUrlList.get(0), helper.iv_good1);
            } else if (picUrlList.size() == 2) {
                FrescoUtils.showBasicPic(picUrlList.get(0), helper.iv_good1);
                FrescoUtils.showBasicPic(picUrlList.get(1), helper.iv_good2);
            } else {
                FrescoUtils.showBasicPic(picUrlList.get(0), helper.iv_good1);
                FrescoUtils.showBasicPic(picUrlList.get(1), helper.iv_good2);
                FrescoUtils.showBasicPic(picUrlList.get(2), helper.iv_good3);
            }
        }
        // Raw list of goods ids matched by position to the three picture slots: slot one opens
        // index 0, slot two index 1 and slot three index 2.
        final List goodsIdList = item.getGoodIdList();
        helper.iv_good1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the id list is null or has no entry at this index, the resulting exception is
                // caught and printed, and the tap opens nothing.
                try {
                    MyRouterUtils.openGoodsDetail(mContext,"0", (String) goodsIdList.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        helper.iv_good2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MyRouterUtils.openGoodsDetail(mContext,"0", (String) goodsIdList.get(1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        helper.iv_good3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MyRouterUtils.openGoodsDetail(mContext,"0", (String) goodsIdList.get(2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 设置图标
        final String tagIcon = item.getTag_icon();
        // The expected URL is stored under the iv_tag_icon id key before loading starts, so the
        // callback can tell whether this holder has since been bound to another item.
        helper.iv_tag_icon.setTag(R.id.iv_tag_icon, tagIcon);
        if (!TextUtils.isEmpty(item.getTag_icon())) {
            // The icon stays hidden until its bitmap arrives, so a recycled row does not briefly
            // show another shop's icon at the old size.
            helper.iv_tag_icon.setVisibility(View.GONE);
            // skipMemoryCache(true) makes Glide bypass its memory cache for this load.
            Glide.with(mContext).asBitmap().skipMemoryCache(true).centerCrop().load(item.getTag_icon()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // When the tag no longer matches, the holder was rebound while loading, so the
                    // bitmap is dropped.
                    if (!tagIcon.equals(helper.iv_tag_icon.getTag(R.id.iv_tag_icon))) {
                        return;
                    }
                    // The bitmap is rescaled to a fixed height of 130px, with the width returned
                    // by ImageSizeRateUtil.reSizeWidth from the source height and width.
                    Bitmap bit = Bitmap.createScaledBitmap(resource, ImageSizeRateUtil.reSizeWidth(resource.getHeight(), resource.getWidth()), 130, true);
                    ViewGroup.LayoutParams params = helper.iv_tag_icon.getLayoutParams();
                    // The view's size is taken from the scaled copy.
                    params.height = bit.getHeight();
                    params.width = bit.getWidth();
                    helper.iv_tag_icon.setLayoutParams(params);
                    helper.iv_tag_icon.setVisibility(View.VISIBLE);
                    helper.iv_tag_icon.setImageBitmap(bit);   //在这里设置bitmap 显示
                }
            });
        } else {
            // An empty or null tag URL hides the icon; the view tag still records that value, so
            // any pending load for an old URL is ignored when it finishes.
            helper.iv_tag_icon.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the row's child views, each found once in the constructor, so convert reads them as
     * fields.
     */
    protected class MyViewHolder extends BaseViewHolder {

        ImageView iv_icon;
        TextView tv_shop_name, tv_enter;
        SimpleDraweeView iv_good1;
        SimpleDraweeView iv_good2;
        SimpleDraweeView iv_good3;
        ImageView iv_tag_icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_shop_name = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tv_enter = (TextView) itemView.findViewById(R.id.tv_enter);
            iv_good1 = (SimpleDraweeView) itemView.findViewById(R.id.iv_good1);
            iv_good2 = (SimpleDraweeView) itemView.findViewById(R.id.iv_good2);
            iv_good3 = (SimpleDraweeView) itemView.findViewById(R.id.iv_good3);
            iv_tag_icon = (ImageView) itemView.findViewById(R.id.iv_tag_icon);
        }
    }
}
