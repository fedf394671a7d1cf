/*
 * Shows a drop-down filter menu with five order-type rows and reports the picked type to an
 * OrderCheckedListener. The popup, its views and click handlers are built once on the first
 * showMenuPop and reused later, so the listener and activity given on that first call stay wired
 * in until destroyView clears the popup. Picking a row resets every row to the plain look,
 * highlights the chosen one, calls the listener and dismisses the menu; the highlight stays on the
 * reused views, so reopening shows the last choice.
 */
package com.garbezo.xiaoba.life.threemall.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.popup.PopWindowUtil;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallOrderBean;

public class ThreeMallOrderTypePopUtil {
    /**
     * Null until the first showMenuPop and again after destroyView; this null check alone decides
     * whether the menu is rebuilt.
     */
    private PopWindowUtil popWindowUtil;
    /**
     * One check mark per row; after a pick only the chosen one is visible, because resetPoPView
     * hides all five first.
     */
    private ImageView iv_checked_total, iv_checked_taobao, iv_checked_jingdong, iv_checked_pinduoduo, iv_checked_weipinhui;
    private TextView tv_total, tv_taobao, tv_jingdong, tv_pinduoduo, tv_weipinhui;

    /**
     * Replaced on every call, but the popup is built only with the activity passed while
     * popWindowUtil was null.
     */
    private BaseActivity mActivity;

    public void showMenuPop(BaseActivity activity, View view, final OrderCheckedListener orderCheckedListener) {
        mActivity = activity;
        if (popWindowUtil == null) {
            popWindowUtil = new PopWindowUtil(mActivity);
            popWindowUtil.setConView(R.layout.three_mall_pop_order_type);
            tv_total = popWindowUtil.getView().findViewById(R.id.tv_total);
            tv_taobao = popWindowUtil.getView().findViewById(R.id.tv_taobao);
            tv_jingdong = popWindowUtil.getView().findViewById(R.id.tv_jingdong);
            tv_pinduoduo = popWindowUtil.getView().findViewById(R.id.tv_pinduoduo);
            tv_weipinhui = popWindowUtil.getView().findViewById(R.id.tv_weipinhui);

            iv_checked_total = popWindowUtil.getView().findViewById(R.id.iv_checked_total);
            iv_checked_taobao = popWindowUtil.getView().findViewById(R.id.iv_checked_taobao);
            iv_checked_jingdong = popWindowUtil.getView().findViewById(R.id.iv_checked_jingdong);
            iv_checked_pinduoduo = popWindowUtil.getView().findViewById(R.id.iv_checked_pinduoduo);
            iv_checked_weipinhui = popWindowUtil.getView().findViewById(R.id.iv_checked_weipinhui);

            // The dismiss listener does nothing, so closing without a pick leaves the highlight as
            // it was and calls no listener.
            popWindowUtil.setPopWindDismissListener(() -> {
            });
            // Tapping the root area only closes the menu, without changing the selection or
            // reporting anything.
            popWindowUtil.getView().findViewById(R.id.ll_pop_root).setOnClickListener((view1) -> {
                popWindowUtil.dismiss();
            });
            // The all-orders row reports an empty string instead of one of the ThreeMallOrderBean
            // constants.
            popWindowUtil.getView().findViewById(R.id.total_layout).setOnClickListener((view1) -> {
                resetPoPView();
                // The highlight colour #FF5700 pairs with the plain #333333 in resetPoPView, so
                // changing one without the other can leave rows looking selected.
                tv_total.setTextColor(Color.parseColor("#FF5700"));
                iv_checked_total.setVisibility(View.VISIBLE);
                orderCheckedListener.onOrderTypeChecked("");
                popWindowUtil.dismiss();
            });
            // Each row keeps the same order: reset, highlight, report, dismiss; doing the reset
            // after the highlight would clear the new mark.
            popWindowUtil.getView().findViewById(R.id.taobao_layout).setOnClickListener((view1) -> {
                resetPoPView();
                tv_taobao.setTextColor(Color.parseColor("#FF5700"));
                iv_checked_taobao.setVisibility(View.VISIBLE);
                orderCheckedListener.onOrderTypeChecked(ThreeMallOrderBean.ORDER_TYPE_TAOBAO);
                popWindowUtil.dismiss();
            });
            popWindowUtil.getView().findViewById(R.id.jingdong_layout).setOnClickListener((view1) -> {
                resetPoPView();
                tv_jingdong.setTextColor(Color.parseColor("#FF5700"));
                iv_checked_jingdong.setVisibility(View.VISIBLE);
                orderCheckedListener.onOrderTypeChecked(ThreeMallOrderBean.ORDER_TYPE_JINGDONG);
                popWindowUtil.dismiss();
            });
            popWindowUtil.getView().findViewById(R.id.pinduoduo_layout).setOnClickListener((view1) -> {
                resetPoPView();
                tv_pinduoduo.setTextColor(Color.parseColor("#FF5700"));
                iv_checked_pinduoduo.setVisibility(View.VISIBLE);
                orderCheckedListener.onOrderTypeChecked(ThreeMallOrderBean.ORDER_TYPE_PDD);
                popWindowUtil.dismiss();
            });
            popWindowUtil.getView().findViewById(R.id.weipinhui_layout).setOnClickListener((view1) -> {
                resetPoPView();
                tv_weipinhui.setTextColor(Color.parseColor("#FF5700"));
                iv_checked_weipinhui.setVisibility(View.VISIBLE);
                orderCheckedListener.onOrderTypeChecked(ThreeMallOrderBean.ORDER_TYPE_WPH);
                popWindowUtil.dismiss();
            });
        }
        // Runs on every call, whether the popup was just built or reused, anchoring the menu to
        // view.
        popWindowUtil.showDropDownWithShadow(view);
    }

    /**
     * Needs all ten views bound, which holds because it is only called from click handlers that
     * exist after the build block ran.
     */
    private void resetPoPView(){
        tv_total.setTextColor(Color.parseColor("#333333"));
        tv_taobao.setTextColor(Color.parseColor("#333333"));
        tv_jingdong.setTextColor(Color.parseColor("#333333"));
        tv_pinduoduo.setTextColor(Color.parseColor("#333333"));
        tv_weipinhui.setTextColor(Color.parseColor("#333333"));

        iv_checked_total.setVisibility(View.GONE);
        iv_checked_taobao.setVisibility(View.GONE);
        iv_checked_jingdong.setVisibility(View.GONE);
        iv_checked_pinduoduo.setVisibility(View.GONE);
        iv_checked_weipinhui.setVisibility(View.GONE);
    }

    /**
     * Dismisses the popup and clears the references. The next showMenuPop rebuilds it with
     * the new activity and listener.
     */
    public void destroyView(){
        if (popWindowUtil != null) {
            popWindowUtil.dismiss();
        }
        popWindowUtil = null;
        mActivity = null;
    }

    /**
     * Called from a row's click handler before the menu is dismissed, with an empty string for all
     * orders or a ThreeMallOrderBean order-type constant.
     */
    public interface OrderCheckedListener {
        void onOrderTypeChecked(String orderType);
    }
}
