/*
 * Shows the shareable images for one goods item and tracks which ones the user has ticked; the
 * first row is a generated poster and the other rows are remote pictures. The constructor parses
 * the goods and token JSON once and builds the share URL that the poster embeds. bindData uses
 * that URL and caches each generated poster bitmap on its bean. Tapping a row writes every cached
 * bitmap to external storage, stores the file path on the bean, and opens a preview screen at the
 * tapped index with the whole list serialised as JSON. getCheckedList returns the live selection
 * list itself.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.activity.MixImagePreviewActivity;
import com.garbezo.xiaoba.life.component.bean.ThreeMallGoodsDetailBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallShareActivity;
import com.garbezo.xiaoba.life.threemall.beans.TaoBaoPwdBean;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallShareBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemShareToCircleBinding;
import com.garbezo.xiaoba.life.threemall.utils.PreviewUtils;
import com.garbezo.xiaoba.life.threemall.utils.ThreeMallShareUtils;
import com.garbezo.xiaoba.life.threemall.widget.SharePosterViewTop;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareToCircleListAdapter extends BaseBindingAdapter<ThreeMallShareBean, ShareToCircleListAdapter.MyViewHolder> {

    /**
     * The same list object handed to the base adapter; the click handler walks it to save bitmaps
     * and build the preview list.
     */
    private List<ThreeMallShareBean> mList;
    /**
     * Matched with contains and remove, which rely on the beans' equals; it starts with the first
     * item, so the poster is ticked by default.
     */
    private List<ThreeMallShareBean> mCheckedList = new ArrayList<>();

    /**
     * Both JSON strings must be non-null for shareUrl to be built, and with goodsDetailJson null
     * the poster row is never generated.
     */
    public String goodsDetailJson;
    public String taoWordJson;
    private String shortName;
    private String couponUrl;
    private UserInfoBean userInfoBean;
    private ThreeMallGoodsDetailBean mGoodsDetailBean;
    private TaoBaoPwdBean mTaoBaoPwdBean;
    /**
     * Stays null unless both JSON strings were given; it is handed to the poster view as the link
     * the poster encodes.
     */
    private String shareUrl;

    public ShareToCircleListAdapter(Context context, List<ThreeMallShareBean> dataList, String goodsDetailJson, String taoWordJson, String shortName, String couponUrl) {
        super(context, dataList);
        this.goodsDetailJson = goodsDetailJson;
        this.taoWordJson = taoWordJson;
        this.shortName = shortName;
        this.couponUrl = couponUrl;
        mList = dataList;
        // dataList must hold at least one item, because get(0) throws on an empty list.
        mCheckedList.add(dataList.get(0));
        userInfoBean = UserServiceUtils.obtainUserInfo();

        if(goodsDetailJson!=null&&taoWordJson!=null){
            mGoodsDetailBean = JsonUtils.fromJson(goodsDetailJson, ThreeMallGoodsDetailBean.class);
            mTaoBaoPwdBean = JsonUtils.fromJson(taoWordJson, TaoBaoPwdBean.class);

            // Fill the share URL template with goods and user details
            shareUrl = Html5Url.THREE_MALL_SHARE_URL
                    .replace("{shortName}", mGoodsDetailBean.getShort_name())
                    .replace("{goodsId}", mGoodsDetailBean.getGoods_id())
                    .replace("{goodsMoney}", mGoodsDetailBean.getGoods_money())
                    .replace("{goodsOriginalMoney}", mGoodsDetailBean.getGoods_original_money())
                    .replace("{couponAmount}", mGoodsDetailBean.getCoupon_amount() != null ? mGoodsDetailBean.getCoupon_amount() : "0")
                    .replace("{mobile}", StringUtils.formatPhoneNumber(userInfoBean.getUsername()))
                    .replace("{shareCode}", userInfoBean.getInfos().getShare_code());
            // The {member_id} placeholder gets the Taobao token for TaoBao and the user's member
            // id for JD; the test uses the shortName argument and is case-sensitive.
            if ("TaoBao".equals(shortName)) {
                shareUrl = shareUrl.replace("{member_id}", "tpwd=" + mTaoBaoPwdBean.getTpwd());
            } else if ("JD".equals(shortName)) {
                shareUrl = shareUrl.replace("{member_id}", "member_id=" + String.valueOf(userInfoBean.getInfos().getMember_id()));
            }
        }
    }

    @Override
    public ShareToCircleListAdapter.MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemShareToCircleBinding binding = ((ThreeMallItemShareToCircleBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_share_to_circle, parent, false));
        return new MyViewHolder(binding);
    }

    public List<ThreeMallShareBean> getCheckedList() {
        return mCheckedList;
    }

    @Override
    public void onBindVH(ShareToCircleListAdapter.MyViewHolder holder, int pos) {
        holder.bindData(mDataList.get(pos));
    }

    protected class MyViewHolder extends BaseBindViewHolder<ThreeMallShareBean> {
        private ThreeMallItemShareToCircleBinding binding;
        public MyViewHolder(ThreeMallItemShareToCircleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final ThreeMallShareBean bean) {
            // Captured at bind time and used both to choose the poster layout for row 0 and as the
            // preview start index when the row is tapped.
            final int position = getLayoutPosition();
            if(position==0){
                binding.tvPosterTip.setVisibility(View.VISIBLE);
                binding.tvPosterTip.setText("二维码海报");
                // A bitmap stored on the bean by an earlier bind is reused, so the poster is not
                // rebuilt each time the row scrolls back into view.
                Bitmap bitmap = bean.getBitmap();
                if(bitmap!=null){
                    binding.ivPic.setImageBitmap(bitmap);
                }else {
                    // Cleared first so a recycled view does not keep showing another row's image
                    // while the poster is being generated.
                    binding.ivPic.setImageDrawable(null);
                    SharePosterViewTop sharePosterViewTop = new SharePosterViewTop(mContext);
                    if(goodsDetailJson!=null){
                        // The image arrives through the callback and is set only if the poster
                        // produced a bitmap; otherwise the row stays blank.
                        sharePosterViewTop.setData(goodsDetailJson, shareUrl, () -> {
                            Bitmap bp = sharePosterViewTop.getBitmap();
                            if(bp!=null){
                                binding.ivPic.setImageBitmap(bp);
                                bean.setBitmap(bp);
                            }
                        });
                    }
                }
            }else {
                binding.tvPosterTip.setVisibility(View.GONE);
                // Other rows load their remote picture through Glide with a corner radius of 8;
                // this path never sets a bitmap on the bean.
                GlideImageUtils.getInstance().showRadiusImage(mContext,binding.ivPic, bean.getUrl(),8);
            }
            // The icon is set on every bind because views are recycled and may still show the
            // previous row's state.
            if(mCheckedList.contains(bean)){
                binding.ivCheck.setImageResource(R.mipmap.three_mall_share_checked);
            }else {
                binding.ivCheck.setImageResource(R.drawable.three_mall_bg_circle_unchecked);
            }
            // Toggling changes the list and the icon directly without notifying the adapter, so
            // getCheckedList reflects each tap immediately.
            binding.ivCheck.setOnClickListener(v -> {
                if(mCheckedList.contains(bean)){
                    mCheckedList.remove(bean);
                    binding.ivCheck.setImageResource(R.drawable.three_mall_bg_circle_unchecked);
                }else {
                    mCheckedList.add(bean);
                    binding.ivCheck.setImageResource(R.mipmap.three_mall_share_checked);
                }
            });
            itemView.setOnClickListener(v -> {
                // Permission is required before writing files; when it is missing, the same
                // save-and-preview steps run inside the permission callback instead.
                if (!AndPermission.hasPermissions((Context) mContext, ThreeMallShareActivity.PERMISSIONS)) {
                    ((BaseActivity)mContext).requestPermission(permissions -> {
                        for (int i = 0;i<mList.size();i++) {
                            ThreeMallShareBean shareBean = mList.get(i);
                            Bitmap bitmap = shareBean.getBitmap();
                            if(bitmap!=null){
                                // Each bitmap is written under a share folder on external storage,
                                // and its absolute path is stored on the bean before the list is
                                // serialised.
                                File file = ThreeMallShareUtils.saveImage(bitmap, Environment.getExternalStorageDirectory().getAbsolutePath() + "/share");
                                shareBean.setImagePath(file.getAbsolutePath());
                            }
                            // The preview opens on the last pass, after every earlier bitmap in
                            // the list has been saved.
                            if(i==mList.size()-1){
                                Intent intent = new Intent(mContext, MixImagePreviewActivity.class);
                                intent.putExtra("image_index", position);
                                intent.putExtra("image_list", PreviewUtils.getPreviewBeanJson(mList));
                                mContext.startActivity(intent);
                            }
                        }
                    }, ThreeMallShareActivity.PERMISSIONS);
                } else {
                    // Same steps as in the callback above, run at once because the permission is
                    // already held.
                    for (int i = 0;i<mList.size();i++) {
                        ThreeMallShareBean shareBean = mList.get(i);
                        Bitmap bitmap = shareBean.getBitmap();
                        if(bitmap!=null){
                            File file = ThreeMallShareUtils.saveImage(bitmap, Environment.getExternalStorageDirectory().getAbsolutePath() + "/share");
                            shareBean.setImagePath(file.getAbsolutePath());
                        }
                        if(i==mList.size()-1){
                            Intent intent = new Intent(mContext, MixImagePreviewActivity.class);
                            intent.putExtra("image_index", position);
                            intent.putExtra("image_list", PreviewUtils.getPreviewBeanJson(mList));
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
        }
    }
}
