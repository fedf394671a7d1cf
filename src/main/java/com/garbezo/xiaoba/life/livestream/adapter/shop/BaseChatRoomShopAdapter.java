/*
 * Fills product rows for the live-room shop list and drives a looping Lottie badge on the product
 * being introduced. convert sets the image, title, placeholder content, sort number, price and
 * points text. It then shows or hides the badge from is_introduce and registers the action button
 * as a child click target. Subclasses call super.convert first and then style that button for
 * their side.
 */
package com.garbezo.xiaoba.life.livestream.adapter.shop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.livestream.R;
import com.garbezo.xiaoba.life.livestream.mvp.mode.LiveRoomShopItemMode;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.avatarview.GlideUtil;

/**
 * @desc 直播间内部使用，商品列表 适配器基类
 */
public class BaseChatRoomShopAdapter extends BaseQuickAdapter<LiveRoomShopItemMode, BaseViewHolder> {

    /**
     * The context is kept in the inherited mContext so subclasses can resolve drawables and
     * colors.
     */
    public BaseChatRoomShopAdapter(Context mContext) {
        super(R.layout.live_stream_item_shop);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomShopItemMode item) {
        if (item == null) {
            return;
        }

        final ImageView imgShop = helper.getView(R.id.imgShop);
        final TextView tvShopTitle = helper.getView(R.id.tvShopTitle);
        final TextView tvShopContent = helper.getView(R.id.tvShopContent);
        final LinearLayout llTeaching = helper.getView(R.id.llTeaching);
        final TextView tvNum = helper.getView(R.id.tvNum);
        final TextView tvBalance = helper.getView(R.id.tvBalance);
        final TextView tvIntegral = helper.getView(R.id.tvIntegral);
        final LottieAnimationView lottieAnimationView = helper.getView(R.id.lottieAnimationView);

        //设置商品图片
        GlideUtil.loadRoundCorners(helper.itemView.getContext(), imgShop, StringUtils.isEmptyStr(item.getThumb(), ""), 5);
        tvShopTitle.setText(StringUtils.isEmptyStr(item.getName(), ""));
        //商品内容暂用固定文案
        tvShopContent.setText("商品内容");
        tvNum.setText(StringUtils.isEmptyStr(item.getSort_num() + "", "1"));
        tvBalance.setText(StringUtils.isEmptyStr(item.getMin_price() + "", "0"));
        tvIntegral.setText(StringUtils.isEmptyStr("赠" + item.getIntegral_min() + "积分", "0"));

        //设置动画
        lottieAnimationView.setAnimation("live_steam_shop_teaching.json");
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);

        //直播间--商品列表--动画
        if (item.getIs_introduce() == 1) {
            //讲解中，显示并播放动画
            llTeaching.setVisibility(View.VISIBLE);
            startLottieAnimation(lottieAnimationView);
        } else {
            //未讲解，隐藏并停止动画
            llTeaching.setVisibility(View.GONE);
            stopLottieAnimation(lottieAnimationView);
        }

        //商品列表--按钮点击事件
        helper.addOnClickListener(R.id.tvShopOrBuy);
    }


    /**
     * Restarts from progress 0 only when nothing is playing, so rebinding a row whose badge is
     * already running does not make it jump back.
     */
    public void startLottieAnimation(LottieAnimationView lottieAnimationView) {
        if (!lottieAnimationView.isAnimating()) {
            lottieAnimationView.setProgress(0f);
            lottieAnimationView.playAnimation();
        }
    }

    public void stopLottieAnimation(LottieAnimationView lottieAnimationView) {
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
    }

    /**
     * Unlike stopLottieAnimation, this cancels without first checking isAnimating.
     */
    public void cancelLottieAnimation(LottieAnimationView lottieAnimationView) {
        lottieAnimationView.cancelAnimation();
    }
}
