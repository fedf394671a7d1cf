/*
 * Shows a drop-down menu of order types anchored to a view and reports the chosen type as a fixed
 * integer code through OrderCheckedListener. The first showMenuPop call inflates the popup, caches
 * each row's text and check-mark views in fields, and wires the click handlers. Later calls only
 * show the cached popup again. Each row click first resets all rows through resetPoPView, then
 * highlights its own row, sends its code and dismisses, so one row looks selected after a pick.
 * destroyView drops the popup, so the next showMenuPop builds it again.
 */
package com.garbezo.xiaoba.life.takeout.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.popup.PopWindowUtil;
import com.garbezo.xiaoba.life.takeout.R;

public class OrderTypePopUtil {

    /**
     * Created lazily on the first showMenuPop call. It is null again after destroyView, which
     * makes the next call rebuild the layout and its handlers.
     */
    private PopWindowUtil popWindowUtil;
    private BaseActivity mActivity;

    /**
     * Check marks and texts for the seven rows. They are set together in the build branch of
     * showMenuPop and read by resetPoPView, so they must exist before any row can be clicked.
     */
    private ImageView iv_checked_total;
    private ImageView iv_checked_meituan;
    private ImageView iv_checked_elema;
    private ImageView iv_checked_dianping;
    private ImageView iv_checked_tuangou;
    private ImageView iv_checked_movie;
    private ImageView iv_checked_kfc;
    private TextView tv_total;
    private TextView tv_meituan;
    private TextView tv_elema;
    private TextView tv_dianping;
    private TextView tv_tuangou;
    private TextView tv_movie;
    private TextView tv_kfc;
    private OrderCheckedListener orderCheckedListener;

    /**
     * Receives the code of the tapped row: 1, 502, 101, 505, 504, 1201 or 801, in the order the
     * rows are wired below.
     */
    public interface OrderCheckedListener {
        void onOrderTypeChecked(int orderType);
    }

    public void showMenuPop(BaseActivity activity, View anchorView, OrderCheckedListener orderCheckedListener) {
        this.mActivity = activity;
        // Only the first call, or the first call after destroyView, inflates the layout and
        // attaches handlers. Otherwise the existing popup is shown as is, still showing the row
        // highlighted last time.
        if (null == popWindowUtil) {
            popWindowUtil = new PopWindowUtil(mActivity);
            popWindowUtil.setConView(R.layout.takeout_pop_order_type);
            tv_total = popWindowUtil.getView().findViewById(R.id.tv_total);
            tv_meituan = popWindowUtil.getView().findViewById(R.id.tv_meituan);
            tv_elema = popWindowUtil.getView().findViewById(R.id.tv_elema);
            tv_dianping = popWindowUtil.getView().findViewById(R.id.tv_dianping);
            tv_tuangou = popWindowUtil.getView().findViewById(R.id.tv_tuangou);
            tv_movie = popWindowUtil.getView().findViewById(R.id.tv_movie);
            tv_kfc = popWindowUtil.getView().findViewById(R.id.tv_kfc);
            iv_checked_total = popWindowUtil.getView().findViewById(R.id.iv_checked_total);
            iv_checked_meituan = popWindowUtil.getView().findViewById(R.id.iv_checked_meituan);
            iv_checked_elema = popWindowUtil.getView().findViewById(R.id.iv_checked_elema);
            iv_checked_dianping = popWindowUtil.getView().findViewById(R.id.iv_checked_dianping);
            iv_checked_tuangou = popWindowUtil.getView().findViewById(R.id.iv_checked_tuangou);
            iv_checked_movie = popWindowUtil.getView().findViewById(R.id.iv_checked_movie);
            iv_checked_kfc = popWindowUtil.getView().findViewById(R.id.iv_checked_kfc);

            popWindowUtil.setPopWindDismissListener(() -> {
            });
            // A tap on the root layout that no row handles closes the menu without calling the
            // listener.
            popWindowUtil.getView().findViewById(R.id.ll_pop_root).setOnClickListener(v -> {
                popWindowUtil.dismiss();
            });
            // Every row handler follows the same order: clear all highlights, mark this row red
            // with its check mark, report the code, then dismiss. Because the code is reported
            // before dismiss, the listener runs while the popup is still showing.
            popWindowUtil.getView().findViewById(R.id.total_layout).setOnClickListener(v -> {
                resetPoPView();
                tv_total.setTextColor(Color.parseColor("#E55541"));
                iv_checked_total.setVisibility(View.VISIBLE);
                orderCheckedListener.onOrderTypeChecked(1);
                popWindowUtil.dismiss();
            });
            popWindowUtil.getView().findViewById(R.id.meituan_layout).setOnClickListener(v -> {
                resetPoPView();
                tv_meituan.setTextColor(Color.parseColor("#E55541"));
                iv_checked_meituan.setVisibility(View.VISIBLE);
                orderCheckedListener.onOrderTypeChecked(502);
                popWindowUtil.dismiss();
            });
            popWindowUtil.getView().findViewById(R.id.elema_layout).setOnClickListener(v -> {
                resetPoPView();
                tv_elema.setTextColor(Color.parseColor("#E55541"));
                iv_checked_elema.setVisibility(View.VISIBLE);
                orderCheckedListener.onOrderTypeChecked(101);
                popWindowUtil.dismiss();
            });
            popWindowUtil.getView().findViewById(R.id.dianping_layout).setOnClickListener(v -> {
                resetPoPView();
                tv_dianping.setTextColor(Color.parseColor("#E55541"));
                iv_checked_dianping.setVisibility(View.VISIBLE);
                orderCheckedListener.onOrderTypeChecked(505);
                popWindowUtil.dismiss();
            });
            popWindowUtil.getView().findViewById(R.id.tuangou_layout).setOnClickListener(v -> {
                resetPoPView();
                tv_tuangou.setTextColor(Color.parseColor("#E55541"));
                iv_checked_tuangou.setVisibility(View.VISIBLE);
                orderCheckedListener.onOrderTypeChecked(504);
                popWindowUtil.dismiss();
            });
            popWindowUtil.getView().findViewById(R.id.movie_layout).setOnClickListener(v -> {
                resetPoPView();
                tv_movie.setTextColor(Color.parseColor("#E55541"));
                iv_checked_movie.setVisibility(View.VISIBLE);
                orderCheckedListener.onOrderTypeChecked(1201);
                popWindowUtil.dismiss();
            });
            popWindowUtil.getView().findViewById(R.id.kfc_layout).setOnClickListener(v -> {
                resetPoPView();
                tv_kfc.setTextColor(Color.parseColor("#E55541"));
                iv_checked_kfc.setVisibility(View.VISIBLE);
                orderCheckedListener.onOrderTypeChecked(801);
                popWindowUtil.dismiss();
            });

        }
        // Runs on every call, so a later call on a cached popup reopens it under the anchor with
        // its previous highlight intact.
        popWindowUtil.showDropDownWithShadow(anchorView);
    }

    /**
     * Drops the popup and activity references but leaves the cached row views in their fields.
     * showMenuPop reassigns them when it rebuilds.
     */
    public void destroyView() {
        popWindowUtil = null;
        mActivity = null;
    }

    /**
     * Sets every row back to grey text and hides every check mark. This relies on all fourteen
     * view fields having been looked up in showMenuPop.
     */
    private void resetPoPView() {
        tv_total.setTextColor(Color.parseColor("#333333"));
        tv_meituan.setTextColor(Color.parseColor("#333333"));
        tv_elema.setTextColor(Color.parseColor("#333333"));
        tv_dianping.setTextColor(Color.parseColor("#333333"));
        tv_tuangou.setTextColor(Color.parseColor("#333333"));
        tv_movie.setTextColor(Color.parseColor("#333333"));
        tv_kfc.setTextColor(Color.parseColor("#333333"));
        iv_checked_total.setVisibility(View.GONE);
        iv_checked_meituan.setVisibility(View.GONE);
        iv_checked_elema.setVisibility(View.GONE);
        iv_checked_dianping.setVisibility(View.GONE);
        iv_checked_tuangou.setVisibility(View.GONE);
        iv_checked_movie.setVisibility(View.GONE);
        iv_checked_kfc.setVisibility(View.GONE);
    }
}
