/*
 * Shows the micro-earning income page: a two-column grid of category cells, a back button, a
 * cash-out link and an options menu. The grid is filled with six placeholder strings through
 * `MicroIncomeCategoryAdapter`, and horizontal and vertical dividers are added. The menu button
 * places a `MenuPopup` at the top-end corner, just below the status bar and partway down the title
 * bar. The popup's two entries both only dismiss it.
 */
package com.garbezo.xiaoba.life.earning.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.earning.adapter.MicroIncomeCategoryAdapter;
import com.garbezo.xiaoba.life.popup.BasePopup;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.CustomRecyclerViewDivider;
import com.garbezo.xiaoba.life.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：微赚收益
 */
public class MicroIncomeActivity extends BaseActivity {
    private MyRecyclerView mRecyclerView;
    private RelativeLayout rl_title;

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.earning_activity_micro_income;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initGridLayout(this, mRecyclerView, 2);
        // Two decorations share the same drawable and differ only in the second argument (1 and
        // 0), giving the grid a divider for each value.
        mRecyclerView.addItemDecoration(new CustomRecyclerViewDivider(this, 1, R.drawable.common_shape_recyclerview_divider_f2f2f2, 0));
        mRecyclerView.addItemDecoration(new CustomRecyclerViewDivider(this, 0, R.drawable.common_shape_recyclerview_divider_f2f2f2, 0));
        // Keeps the grid from taking focus in touch mode.
        mRecyclerView.setFocusableInTouchMode(false);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        initAdapter();
        addClickListener(R.id.iv_back, R.id.iv_menu, R.id.rl_share_income, R.id.tv_do_cash);
    }

    private void initAdapter() {
        List<String> integerList = new ArrayList<>();
        // Six placeholder items "0" to "5" fill three rows of two cells.
        for (int i = 0; i < 6; i++) {
            integerList.add(String.valueOf(i));
        }
        MicroIncomeCategoryAdapter adapter = new MicroIncomeCategoryAdapter(this, integerList);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_menu) {
            // The offset is the status bar height plus two-thirds of the title bar height. For
            // example, a 72px bar and a 132px title give 72 + 88 = 160px from the top.
            int marginTop = BarUtils.getStatusBarHeight() + (int) (activity.getResources().getDimension(R.dimen.HeightTitleBar) / 1.5);
            int marginRight = ConvertUtils.dp2px(10);
            MenuPopup imageCodePopup = new MenuPopup(this);
            imageCodePopup.setWidth(AppUiUtils.dip2Px(activity, 186));
            imageCodePopup.setAnimationStyle(R.style.PopupAnimation);
            // With `Gravity.END`, the x offset is measured inward from the right edge, so the
            // popup sits 10dp from that side.
            imageCodePopup.showAtLocation(rl_title, Gravity.TOP | Gravity.END, marginRight, marginTop);
        } else if (id == R.id.tv_do_cash) {
            UIRouterUtils.openRouterUri(this, "xblife://earning/micro/cash");
        }
    }

    /**
     * This is an inner class, so it also holds the enclosing activity. The `activity` field keeps
     * the same instance passed to the constructor.
     */
    public class MenuPopup extends BasePopup {
        private MicroIncomeActivity activity;

        public MenuPopup(MicroIncomeActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        protected View createContentView(FragmentActivity activity) {
            View contentView = View.inflate(activity, R.layout.earning_popup_options_menu, null);
            // The popup itself is the listener for both entries, so they share the single
            // `onClick` below.
            contentView.findViewById(R.id.tv_explain).setOnClickListener(this);
            contentView.findViewById(R.id.tv_rule).setOnClickListener(this);
            return contentView;
        }

        @Override
        protected void onViewCreated(View contentView) {

        }

        @Override
        public void onClick(View v) {
            // Every entry dismisses the popup, and no entry has an action of its own.
            dismiss();
        }
    }
}
