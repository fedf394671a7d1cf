/*
 * Inflates a fixed layout into this RelativeLayout and shows a task's name and intro as its title
 * and subtitle. It can be created from code or from XML, and callers then pass a
 * TaskAndGameListBean.TaskInfo to setData.
 */
package com.garbezo.xiaoba.life.earning.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.earning.bean.TaskAndGameListBean;

public class FictionLayoutView extends RelativeLayout {

    private Context mContext;

    private TextView tv_fiction_title;

    private TextView tv_fiction_subtitle;

    public FictionLayoutView(Context context) {
        this(context, null);
    }

    public FictionLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FictionLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initialize(context);
    }

    private void initialize(Context context){
        View view = View.inflate(context,  R.layout.earning_view_fiction_layout, this);
        tv_fiction_title = (TextView) view.findViewById(R.id.tv_fiction_title);
        tv_fiction_subtitle = (TextView) view.findViewById(R.id.tv_fiction_subtitle);
    }


    /**
     * A null or empty name or intro leaves that text as the layout or an earlier call set it. A
     * null task_info throws on the first getter.
     */
    public void setData(TaskAndGameListBean.TaskInfo task_info){
        if (!TextUtils.isEmpty(task_info.getName())) {
            tv_fiction_title.setText(task_info.getName());
        }
        if (!TextUtils.isEmpty(task_info.getIntro())) {
            tv_fiction_subtitle.setText(task_info.getIntro());
        }
    }
}
