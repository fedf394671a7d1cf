/*
 * Builds three variants of an account-operation dialog through the shared DialogFactory. Each
 * variant inflates its own layout and reads its views from the returned Window. Every button opens
 * the in-app browser route with a Bundle that holds a ServerUrl.html5 page plus change_title and
 * show_title set to false, then closes the dialog. Variants 1 and 3 offer "view records" and "go
 * sign" for an order; variant 2 has a single acknowledge button. Variants 2 and 3 also fill
 * optional time and content text.
 */
package com.garbezo.xiaoba.life.mine.util;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.mine.R;

public class AccountOperationDialogUtils {


    /**
     * 第一种弹窗形式
     */
    public void showAccountOperationDialog1(final FragmentActivity activity, final String orderSn){
        // The layout must contain tv_left and tv_right; otherwise findViewById returns null and
        // the setOnClickListener calls below throw.
        Window window = DialogFactory.getInstance().createDialog(R.layout.mine_dialog_account_operation1, activity, true);
        View tvLeft = window.findViewById(R.id.tv_left);
        View tvRight = window.findViewById(R.id.tv_right);
        //查看记录
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The "url" key carries the page the browser route loads; both flags ask it to
                // keep its own title hidden and unchanged.
                bundle.putString("url", ServerUrl.html5("accountAgent/my"));
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                // The dialog is closed through the factory singleton, not through this window, and
                // only after the route has been opened.
                DialogFactory.getInstance().dismissDialog();
            }
        });

        //去签章
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // orderSn is appended raw to the query string, so a null orderSn becomes the
                // literal text "ordersn=null".
                bundle.putString("url", ServerUrl.html5("accountAgent/signContract?ordersn=" + orderSn));
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 第二种弹窗形式
     */
    public void showAccountOperationDialog2(final FragmentActivity activity, String time, String content,final boolean isToHome){
        // The layout must provide tv_ok, tv_time and tv_content; the two TextView casts fail if
        // those ids name other view types.
        Window window = DialogFactory.getInstance().createDialog(R.layout.mine_dialog_account_operation2, activity, true);
        View tvOk = window.findViewById(R.id.tv_ok);
        TextView tvTime = (TextView) window.findViewById(R.id.tv_time);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_content);

        //知道了
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other buttons, this one dismisses first and navigates after.
                DialogFactory.getInstance().dismissDialog();
                Bundle bundle = new Bundle();
                // isToHome picks the agent index page; otherwise the user's own records page
                // opens, as "view records" does.
                if(isToHome){
                    bundle.putString("url", ServerUrl.html5("accountAgent/index"));
                }else {
                    bundle.putString("url", ServerUrl.html5("accountAgent/my"));
                }
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            }
        });

        // A null or empty time or content leaves whatever text the layout defines, instead of
        // blanking it.
        if (!TextUtils.isEmpty(time)) {
            tvTime.setText(time);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }

    /**
     * 第三种弹窗形式
     */
    public void showAccountOperationDialog3(final FragmentActivity activity, String time, String content,final String orderSn){
        // Behaves like the first variant's two buttons, and also shows the optional time and
        // content as the second variant does.
        Window window = DialogFactory.getInstance().createDialog(R.layout.mine_dialog_account_operation3, activity, true);
        View tvLeft = window.findViewById(R.id.tv_left);
        View tvRight = window.findViewById(R.id.tv_right);
        TextView tvTime = (TextView) window.findViewById(R.id.tv_time);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_content);

        if (!TextUtils.isEmpty(time)) {
            tvTime.setText(time);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        //查看记录
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", ServerUrl.html5("accountAgent/my"));
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                DialogFactory.getInstance().dismissDialog();
            }
        });

        //去签章
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", ServerUrl.html5("accountAgent/signContract?ordersn=" + orderSn));
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                DialogFactory.getInstance().dismissDialog();
            }
        });

    }
}
