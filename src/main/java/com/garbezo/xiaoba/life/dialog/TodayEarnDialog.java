/*
 * A fixed-size popup that shows a title text, an optional detail link and a close button. The
 * detail link opens the weibi detail screen. Callers build it with the static create factory, then
 * set it up with the chainable setPrice and setVisible. Those two methods use views assigned in
 * findViewAndSetListener, so they rely on that method having run first.
 */
package com.garbezo.xiaoba.life.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.assets.AssetsDetailActivity;
import com.garbezo.xiaoba.life.base.BaseDialog;

public class TodayEarnDialog extends BaseDialog {

    private TextView titleView;
    private View detailView;

    private TodayEarnDialog(Context context) {
        super(context);
    }

    public static TodayEarnDialog create(Context context) {
        return new TodayEarnDialog(context);
    }

    @Override
    protected int getWindowWidth() {
        // Width and height both scale from the screen width. On a 1080-pixel-wide screen, width is
        // 1080 × 0.71 = 766 and height (below) is 1080 × 0.88 = 950, so the box keeps the same
        // proportions on any screen.
        return (int) (context.getResources().getDisplayMetrics().widthPixels * 0.71F);
    }

    @Override
    protected int getWindowHeight() {
        return (int) (context.getResources().getDisplayMetrics().widthPixels * 0.88F);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_today_earn;
    }

    @Override
    protected void findViewAndSetListener(View rootView) {
        titleView = (TextView) rootView.findViewById(R.id.today_earn_title);
        detailView = rootView.findViewById(R.id.today_earn_detail);
        detailView.setOnClickListener(this);
        rootView.findViewById(R.id.today_earn_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.today_earn_detail:
                // The detail screen is launched before the dialog is dismissed, and both buttons
                // end by dismissing it.
                goToDetail();
                dismiss();
                break;
            case R.id.today_earn_close:
                dismiss();
                break;
        }
    }

    public TodayEarnDialog setPrice(String price) {

        // A null or empty price leaves the title text from the layout unchanged.
        if (!TextUtils.isEmpty(price)) {
            titleView.setText(price);
        }

        return this;
    }

    public TodayEarnDialog setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so hiding the detail link also removes the space it takes in
        // the layout.
        detailView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    private void goToDetail() {
        AssetsDetailActivity.launchWeibiDetail(getContext());
    }
}
