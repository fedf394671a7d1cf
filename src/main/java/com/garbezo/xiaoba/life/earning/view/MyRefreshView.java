/*
 * Holds a refresh notice view, though it is not itself a View. The constructor inflates the
 * earning_view_my_refresh layout, looks up the text, progress, container, background and
 * return-button children, and registers this object as the return button's click listener. A click
 * only writes an error-level log line. setListener stores a Listener and returns this, so calls
 * can be chained.
 */
package com.garbezo.xiaoba.life.earning.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.earning.R;

/**
 * <p> 刷新通知
 */
public class MyRefreshView implements View.OnClickListener {
    private Context mContext;
    private View viewCover;
    private View viewContent;
    private TextView tvContent;
    private TextView tvHeight;
    private View viewContainer;
    private ProgressBar progressBar;
    private TextView btnReturn;
    private ImageView iv_background;
    private Listener listener;

    public MyRefreshView setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public MyRefreshView(Context context) {
        // Delegates with null attributes; the two-argument constructor does all the setup.
        this(context, null);
    }

    public MyRefreshView(Context context, AttributeSet attrs) {
        mContext = context;
        // Inflated with a null root, so the view is attached to no parent, and its root layout
        // parameters from XML are not applied.
        viewContent = LayoutInflater.from(mContext).inflate(R.layout.earning_view_my_refresh, null);
        tvContent = (TextView) viewContent.findViewById(R.id.tvContent);
        viewContainer = viewContent.findViewById(R.id.viewContainer);
        progressBar = (ProgressBar) viewContent.findViewById(R.id.progressBar);
        btnReturn = (TextView) viewContent.findViewById(R.id.btnReturn);
        iv_background = (ImageView) viewContent.findViewById(R.id.iv_background);
        btnReturn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The log text says "pull down: release to reach the second floor"; no navigation or
        // listener call happens here.
        LogUtils.e("下拉:释放到达二楼");
    }

}
