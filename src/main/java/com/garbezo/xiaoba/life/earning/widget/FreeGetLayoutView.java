/*
 * Shows a free-goods section: a title and subtitle, a "more" link that routes to the free-get
 * page, and a horizontal list of goods. setData decides whether the goods block appears and binds
 * a new FreeGetAdapter carrying the caller's click listener. setTitleAndSubTitle fills the
 * headings on its own.
 */
package com.garbezo.xiaoba.life.earning.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.bean.FreeGetBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.earning.adapter.FreeGetAdapter;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.List;

public class FreeGetLayoutView extends RelativeLayout {
    private Context mContext;
    private TextView tv_free_get_more;
    private TextView tv_free_get_title;
    private TextView tv_free_get_subtitle;
    private RecyclerView recyclerView;
    private View good_list_layout;
    private FreeGetAdapter mFreeGetAdapter;

    public FreeGetLayoutView(Context context) {
        this(context, null);
    }

    public FreeGetLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreeGetLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initialize(context);
    }

    private void initialize(Context context){
        View view = View.inflate(context,  R.layout.earning_view_free_get_layout, this);
        tv_free_get_more = (TextView) view.findViewById(R.id.tv_free_get_more);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        good_list_layout = view.findViewById(R.id.good_list_layout);
        tv_free_get_title = (TextView) view.findViewById(R.id.tv_free_get_title);
        tv_free_get_subtitle = (TextView) view.findViewById(R.id.tv_free_get_subtitle);
        // The construction Context is cast to Activity when the link is clicked, so this view must
        // be created with an Activity context.
        tv_free_get_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://integral/free/get");
            }
        });
        // The horizontal layout manager is set up once here, so setData only has to swap adapters.
        RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.HORIZONTAL, recyclerView);
    }

    public void setData(List<FreeGetBean.freeGetInfo> taskGoodsList, FreeGetAdapter.FreeGetListener freeGetListener){
        // The goods block is shown only when there are at least four items, and exactly the first
        // four are displayed. For example, a list of 3 hides it, and a list of 10 shows items 0 to
        // 3.
        if(taskGoodsList == null  || taskGoodsList.size() < 4){
            good_list_layout.setVisibility(View.GONE);
        }else{
            good_list_layout.setVisibility(View.VISIBLE);
            List<FreeGetBean.freeGetInfo> myList = taskGoodsList.subList(0, 4);
            // Each call that has enough data builds a new adapter and replaces the previous one
            // along with its listener.
            mFreeGetAdapter =  new FreeGetAdapter(mContext, myList);
            recyclerView.setAdapter(mFreeGetAdapter);
            mFreeGetAdapter.setFreeGetListener(freeGetListener);
        }
    }

    public void setTitleAndSubTitle(String title, String subtitle){
        // Null or empty values keep the current text.
        if (!TextUtils.isEmpty(title)) {
            tv_free_get_title.setText(title);
        }
        if (!TextUtils.isEmpty(subtitle)) {
            tv_free_get_subtitle.setText(subtitle);
        }
    }

}
