/*
 * Shows a list of orders as a vertically animated ticker. The constructor inflates a layout
 * holding a ViewFlipper and gives it bottom-in and bottom-out animations. setData builds one
 * OrderFlipperView child per order, and the flipper cycles through the children only when there is
 * more than one; tapping any child opens the order list route. startAnim and stopAnim toggle the
 * cycling, and clearViewFlipper drops the flipper so that later calls do nothing.
 */
package com.garbezo.xiaoba.life.threemall.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallOrderBean;

import java.util.List;

/**
 * 第三方商城 订单跑马灯
 */

public class OrderMarqueeView extends LinearLayout {

    private Context mContext;
    private View mView;
    private ViewFlipper mViewFlipper;
    /**
     * Last list passed to setData, from which initViewFlipper rebuilds the children.
     */
    private List<ThreeMallOrderBean.ThreeMallOrderInfo> mList;

    public OrderMarqueeView(Context context) {
        this(context, null);
        mContext = context;
    }

    public OrderMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initBasicView();
    }

    public void setData(List<ThreeMallOrderBean.ThreeMallOrderInfo> list) {
        mList = list;
        initViewFlipper();
    }

    private void initBasicView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.three_mall_view_flipper_layout, this);
        mViewFlipper = mView.findViewById(R.id.view_flipper);
        mViewFlipper.setInAnimation(mContext, R.anim.anim_bottom_in);
        mViewFlipper.setOutAnimation(mContext, R.anim.anim_bottom_out);
    }

    public void clearViewFlipper() {
        if (mView != null) {
            if (mViewFlipper != null) {
                mViewFlipper.stopFlipping();
                mViewFlipper.removeAllViews();
                // Once this is null, setData, startAnim and stopAnim do nothing, because each of
                // them checks mViewFlipper first.
                mViewFlipper = null;
            }
            mView = null;
        }
    }

    public void startAnim() {
        if (mViewFlipper != null) {
            mViewFlipper.startFlipping();
        }
    }

    public void stopAnim(){
        if (mViewFlipper != null) {
            mViewFlipper.stopFlipping();
        }
    }

    private void initViewFlipper() {
        // A null or empty list returns before removeAllViews, so the previous entries and their
        // flipping state stay as they were.
        if (mList == null || mList.size() == 0 || mViewFlipper == null) {
            return;
        }
        // 根据订单列表内容循环添加条目
        mViewFlipper.removeAllViews();
        for (int i = 0; i < mList.size(); i++) {
            OrderFlipperView orderFlipperView = new OrderFlipperView(mContext);
            orderFlipperView.setData(mList.get(i));
            // The cast needs this view to have been built with an Activity context; with any other
            // context the tap throws ClassCastException.
            orderFlipperView.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                // The order list screen receives 1 under the key index.
                bundle.putInt("index", 1);
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://threemall/three/mall/order/list", bundle);
            });
            if (mViewFlipper != null) {
                mViewFlipper.addView(orderFlipperView);
            }
        }

        // With a single entry, cycling would only replay the same item, so one entry is shown
        // without animation.
        if (mList.size() > 1) {
            // 开启翻页动画
            mViewFlipper.startFlipping();
        } else {
            // 关闭翻页动画
            mViewFlipper.stopFlipping();
        }
    }
}
