/*
 * Base activity for the house module: it installs the SmartRefreshLayout default header and footer
 * creators, autowires router parameters before the view is built, restyles the title bar from
 * AbstractTitleBarActivity once the content view exists, and gives AutoSize a 375dp design size.
 * Each overridden hook does its own work first and then hands over to the superclass.
 */
package com.garbezo.xiaoba.life.house.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.house.R;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.widget.CustomRefreshHeader;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class HouseBaseActivity extends AbstractTitleBarActivity implements CustomAdapt {

    public static final String PARAM1 = "param1";
    public static final String PARAM2 = "param2";
    public static final String PARAM3 = "param3";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new CustomRefreshHeader(context);
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setTextSizeTitle(12).setDrawableSize(15);
            }
        });



        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        // The creators set in onCreate are process-wide, so SmartRefreshHelper.initInApplication
        // is called here, before the superclass teardown.
        SmartRefreshHelper.initInApplication();
        super.onDestroy();
    }


    @Override
    protected void onCreateViewBefore() {
        //自动注入
        UIRouterUtils.autowire(this);
    }

    /**
     * Title bar styling is applied before super.onViewCreated. Each part is changed only when its
     * has...() check reports that the view exists, so a subclass without, for example, a right
     * text view just skips that step.
     */
    @Override
    public void onViewCreated(View contentView) {

        //加入全局配置
        changeTitleBarHeight(48);
        if (hasTitleBarLeftView()) {
            int padding = ConvertUtils.dp2px(11);
            getTitleBarLeftView().setPadding(padding, 0, padding, 0);
        }
        if (hasTitleBarLeftIconView()) {
            getTitleBarLeftIconView().setImageResource(R.mipmap.house_black_back);
        }
        if (hasTitleBarLeftTextView()) {
            getTitleBarLeftTextView().setTextSize(13);
        }
        if (hasTitleBarTitleTextView()) {
            TextView textView = getTitleBarTitleTextView();
            textView.setTextSize(17);
            // The cast assumes the title sits in a RelativeLayout. Equal 45dp margins on both
            // sides keep the title centred and clear of the left and right views.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.leftMargin = layoutParams.rightMargin = ConvertUtils.dp2px(45);
            textView.setLayoutParams(layoutParams);
        }
        if (hasTitleBarRightTextView()) {
            getTitleBarRightTextView().setTextSize(13);
        }

        super.onViewCreated(contentView);

    }

    /**
     * 指定设计图的dp值
     */
    @Override
    public float getSizeInDp() {
        // AutoSize scales this activity's dp values against this 375dp design size.
        return 375;
    }

}
