/*
 * Drives a share list whose first item is a generated share text, the second a QR poster and the
 * rest remote images, each with a check mark the user can toggle. The constructor parses the two
 * JSON strings, fills a share page URL template and pre-checks the first two items. bindData picks
 * the item kind from the row's layout position; binding the text row also stores the text and
 * short URL on the adapter for getShareText and qrShortUrl. Tapping any row saves item bitmaps to
 * external storage, after a permission request if needed, and opens the image preview.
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
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemSharePicToFriendBinding;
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

public class ThreeMallShareToFriendAdapter extends BaseBindingAdapter<ThreeMallShareBean, BaseBindViewHolder> {

    /**
     * Selected items, handed to callers through getCheckedList; contains and remove match entries
     * by the bean's equals.
     */
    private List<ThreeMallShareBean> mCheckedList = new ArrayList<>();

    /**
     * Kept as raw JSON; the poster row passes goodsDetailJson to SharePosterViewTop.
     */
    public String goodsDetailJson;
    public String taoWordJson;
    private String shortName;
    private String couponUrl;
    private ThreeMallGoodsDetailBean mGoodsDetailBean;
    private TaoBaoPwdBean mTaoBaoPwdBean;
    private UserInfoBean userInfoBean;
    /**
     * Stays null unless both JSON strings were given to the constructor.
     */
    private String shareUrl;
    /**
     * Filled from mTaoBaoPwdBean's short URL when the text row at position 0 binds; null until
     * then.
     */
    public String qrShortUrl;
    /**
     * Last built share text, null until the text row binds with both beans parsed.
     */
    private String shareText;
    /**
     * The same list reference the constructor received; the row click iterates it to save bitmaps
     * and build the preview.
     */
    private List<ThreeMallShareBean> mList;

    public ThreeMallShareToFriendAdapter(Context context, List<ThreeMallShareBean> dataList, String
            goodsDetailJson, String
                                                 taoWordJson, String shortName, String couponUrl) {
        super(context, dataList);
        this.goodsDetailJson = goodsDetailJson;
        this.taoWordJson = taoWordJson;
        this.shortName = shortName;
        this.couponUrl = couponUrl;

        mList = dataList;

        //默认选中文案 和 二维码海报
        mCheckedList.add(dataList.get(0));
        // dataList needs at least two items: indexes 0 and 1 are the text and poster rows that
        // bindData recognises by position.
        mCheckedList.add(mList.get(1));

        // Read once here; its user name, share code and member id are used below when filling the
        // URL.
        userInfoBean = UserServiceUtils.obtainUserInfo();

        // Without both JSON strings the beans and shareUrl stay null, the text row shows nothing,
        // and a poster built from goodsDetailJson alone receives a null shareUrl.
        if (goodsDetailJson != null && taoWordJson != null) {
            mGoodsDetailBean = JsonUtils.fromJson(goodsDetailJson, ThreeMallGoodsDetailBean.class);
            mTaoBaoPwdBean = JsonUtils.fromJson(taoWordJson, TaoBaoPwdBean.class);
            // Each brace placeholder in the template is replaced in turn; the coupon amount falls
            // back to "0" when the coupon or its price is absent, and the user name goes through
            // formatPhoneNumber.
            shareUrl = Html5Url.THREE_MALL_SHARE_URL
                    .replace("{shortName}", mGoodsDetailBean.getShort_name())
                    .replace("{goodsId}", mGoodsDetailBean.getGoods_id())
                    .replace("{goodsMoney}", mGoodsDetailBean.getGoods_money())
                    .replace("{goodsOriginalMoney}", mGoodsDetailBean.getGoods_original_money())
                    .replace("{couponAmount}", mGoodsDetailBean.getCoupon() != null && mGoodsDetailBean.getCoupon()
                            .getCoupon_price() != null ? mGoodsDetailBean
                            .getCoupon().getCoupon_price() : "0")
                    .replace("{mobile}", StringUtils.formatPhoneNumber(userInfoBean.getUsername()))
                    .replace("{shareCode}", userInfoBean.getInfos().getShare_code());

            // {member_id} is filled only for "TaoBao", with "tpwd=" and the pwd, and for "JD",
            // with "member_id=" and the id; for any other shortName the placeholder stays in the
            // URL.
            if ("TaoBao".equals(shortName)) {
                //淘宝
                shareUrl = shareUrl.replace("{member_id}", "tpwd=" + mTaoBaoPwdBean.getTpwd());
            } else if ("JD".equals(shortName)) {
                //京东
                shareUrl = shareUrl.replace("{member_id}", "member_id=" + String.valueOf(userInfoBean.getInfos()
                        .getMember_id()));
            }
        }
    }

    public void clearCheckedList() {
        // Row check icons keep their state until those rows are bound again.
        mCheckedList.clear();
    }

    public List<ThreeMallShareBean> getCheckedList() {
        // Returns the live list rather than a copy, so callers see later toggles.
        return mCheckedList;
    }

    public String getShareText() {
        return shareText;
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemSharePicToFriendBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_share_pic_to_friend,
                parent, false);
        return new ToFriendViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class ToFriendViewHolder extends BaseBindViewHolder<ThreeMallShareBean> {
        private ThreeMallItemSharePicToFriendBinding binding;

        public ToFriendViewHolder(ThreeMallItemSharePicToFriendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final ThreeMallShareBean data) {
            // The layout position decides the item kind, so the list order must keep text at 0 and
            // the poster at 1; it is captured final for the click listener below.
            final int position = getLayoutPosition();
            if (position == 0) {
                //文案
                binding.tvPosterTip.setVisibility(View.GONE);
                binding.picLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);

                if (mGoodsDetailBean != null && mTaoBaoPwdBean != null) {
                    StringBuilder shareText = new StringBuilder();
                    // Only "TaoBao" and "JD" produce text, and only the TaoBao version includes
                    // the tpwd between dashed lines; any other shortName binds an empty string.
                    if ("TaoBao".equals(shortName)) {
                        //淘宝
                        shareText.append(mGoodsDetailBean.getGoods_title()).append("\n")
                                .append("【在售价】").append(mGoodsDetailBean.getGoods_original_money()).append("元")
                                .append("\n")
                                .append("【到手价】").append(mGoodsDetailBean.getGoods_money()).append("元")
                                .append("\n")
                                .append("---------------------------")
                                .append("\n")
                                .append(mTaoBaoPwdBean.getTpwd()).append("\n")
                                .append("---------------------------")
                                .append("\n")
                                .append("【商品链接】").append("\n")
                                .append(mTaoBaoPwdBean.getShortUrl());
                    } else if ("JD".equals(shortName)) {
                        //京东
                        shareText.append(mGoodsDetailBean.getGoods_title()).append("\n")
                                .append("【在售价】").append(mGoodsDetailBean.getGoods_original_money()).append("元")
                                .append("\n")
                                .append("【到手价】").append(mGoodsDetailBean.getGoods_money()).append("元")
                                .append("\n")
                                .append("---------------------------")
                                .append("\n")
                                .append("【商品链接】").append("\n")
                                .append(mTaoBaoPwdBean.getShortUrl());
                    }
                    binding.tvContent.setText(shareText);
                    // The text is kept on the bean and on the adapter so callers can read it
                    // without the view.
                    data.setShareText(shareText.toString());

                    ThreeMallShareToFriendAdapter.this.shareText = shareText.toString();
                    ThreeMallShareToFriendAdapter.this.qrShortUrl = mTaoBaoPwdBean.getShortUrl();
                }
            } else if (position == 1) {
                //二维码海报
                binding.tvPosterTip.setVisibility(View.VISIBLE);
                binding.tvPosterTip.setText("二维码海报");
                // A bitmap cached on the bean by an earlier bind is reused, so the poster is not
                // drawn again when the row rebinds.
                Bitmap bitmap = data.getBitmap();
                if (bitmap != null) {
                    binding.picLayout.setVisibility(View.VISIBLE);
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.ivPic.setImageBitmap(bitmap);
                } else {
                    binding.picLayout.setVisibility(View.VISIBLE);
                    binding.contentLayout.setVisibility(View.GONE);

                    // setData takes a callback and the bitmap is only read inside it, then shown
                    // and cached on the bean; if getBitmap returns null nothing is cached and the
                    // next bind draws again.
                    final SharePosterViewTop posterViewTop = new SharePosterViewTop(mContext);
                    if (goodsDetailJson != null) {
                        posterViewTop.setData(goodsDetailJson, shareUrl, () -> {
                            Bitmap bitmap1 = posterViewTop.getBitmap();
                            if (bitmap1 != null) {
                                binding.ivPic.setImageBitmap(bitmap1);
                                data.setBitmap(bitmap1);
                            }
                        });
                    }
                }
            } else {
                //图片
                binding.tvPosterTip.setVisibility(View.GONE);
                binding.picLayout.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);

                // Rows from index 2 onward load their image from the bean URL with corner radius
                // 8.
                GlideImageUtils.getInstance().showRadiusImage(mContext, binding.ivPic, data.getUrl(), 8);
            }

            //选中
            if (mCheckedList.contains(data)) {
                binding.ivCheck.setImageResource(R.mipmap.three_mall_share_checked);
            } else {
                binding.ivCheck.setImageResource(R.mipmap.three_mall_share_unchecked);
            }

            // Toggles membership and swaps the icon directly, without notifying the adapter.
            binding.ivCheck.setOnClickListener(view -> {
                if (mCheckedList.contains(data)) {
                    mCheckedList.remove(data);
                    binding.ivCheck.setImageResource(R.mipmap.three_mall_share_unchecked);
                } else {
                    mCheckedList.add(data);
                    binding.ivCheck.setImageResource(R.mipmap.three_mall_share_checked);
                }
            });

            // With permissions missing, the same save-and-preview steps run inside the grant
            // callback, and the return keeps them from also running now without permission.
            itemView.setOnClickListener(view -> {
                if (!AndPermission.hasPermissions(mContext, ThreeMallShareActivity.PERMISSIONS)) {
                    ((BaseActivity) mContext).requestPermission(permissions -> {
                        for (int i = 0; i < mList.size(); i++) {
                            ThreeMallShareBean shareBean = mList.get(i);
                            Bitmap bitmap = shareBean.getBitmap();
                            if (bitmap != null) {
                                // Only beans holding a bitmap, such as a drawn poster, are written
                                // under the share folder of external storage, and the saved path
                                // is stored on the bean for the preview.
                                File imageFile = ThreeMallShareUtils.saveImage(bitmap, Environment
                                        .getExternalStorageDirectory().getAbsolutePath() + "/share");
                                shareBean.setImagePath(imageFile.getAbsolutePath());
                            }

                            // The preview is started on the last iteration, after every bitmap has
                            // been saved; an empty list starts nothing.
                            if (i == mList.size() - 1) {
                                Intent intent = new Intent(mContext, MixImagePreviewActivity.class);
                                intent.putExtra("image_index", position - 1);
                                intent.putExtra("image_list", PreviewUtils.getPreviewBeanJson(mList));
                                mContext.startActivity(intent);
                            }
                        }
                    }, ThreeMallShareActivity.PERMISSIONS);
                    return;
                }

                for (int i = 0; i < mList.size(); i++) {
                    ThreeMallShareBean shareBean = mList.get(i);
                    Bitmap bitmap = shareBean.getBitmap();
                    if (bitmap != null) {
                        File imageFile = ThreeMallShareUtils.saveImage(bitmap, Environment
                                .getExternalStorageDirectory().getAbsolutePath() + "/share");
                        shareBean.setImagePath(imageFile.getAbsolutePath());
                    }

                    if (i == mList.size() - 1) {
                        Intent intent = new Intent(mContext, MixImagePreviewActivity.class);
                        // The start index is the row position minus one: tapping the poster at 1
                        // passes 0, tapping position 3 passes 2, and the text row passes -1.
                        intent.putExtra("image_index", position - 1);
                        intent.putExtra("image_list", PreviewUtils.getPreviewBeanJson(mList));
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
