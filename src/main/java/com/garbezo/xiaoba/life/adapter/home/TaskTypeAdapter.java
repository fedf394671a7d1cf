/*
 * Renders the task-center task list. A "share_goods" task opens the share-goods list, and any
 * other task type is shown as a sign-in task. The sign-in button's label and background depend on
 * the isSign flag. A tap on the sign-in button is passed to the host through IDoSignInStatus. So
 * the host should call setIsSingnIn and setIDoSignInStatus before the rows are bound, and the
 * adapter must be refreshed after the sign-in state changes for the button to update.
 */
package com.garbezo.xiaoba.life.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.task.ShareGoodsListActivity;
import com.garbezo.xiaoba.life.response.task.TaskCenterBean;
import com.garbezo.xiaoba.life.utils.AnalyticsUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;

import java.util.List;

public class TaskTypeAdapter extends BaseQuickAdapter<TaskCenterBean.DataBean.TasksBean, BaseViewHolder> {
    /**
     * The host callback for sign-in taps. It is dereferenced when a sign-in button is tapped, so
     * it must be set before any tap.
     */
    public IDoSignInStatus doSignInStatus;

    private Context mContext;
    //是否已经签到
    private boolean isSign;

    public TaskTypeAdapter(Context mContext, List<TaskCenterBean.DataBean.TasksBean> data) {
        super(R.layout.item_task_type, data);
        this.mContext = mContext;
    }

    /**
     * Changes only rows bound after this call. Rows already on screen keep the old label until
     * they are bound again.
     */
    public void setIsSingnIn(boolean isSingIn) {
        this.isSign = isSingIn;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterBean.DataBean.TasksBean item) {
        String type_name = item.getType_name();
        // A task with a null or empty type_name is left as the layout inflated it, with no text or
        // click handler.
        if (type_name != null && type_name.length() > 0) {
            ImageView iv_share_icon = (ImageView) helper.getView(R.id.iv_share_icon);
            TextView tv_share_item_title = (TextView) helper.getView(R.id.tv_share_item_title);
            TextView tv_task_describe = (TextView) helper.getView(R.id.tv_task_describe);
            TextView tv_item_do_share_in = (TextView) helper.getView(R.id.tv_item_do_share_in);
            tv_share_item_title.setText(StringUtils.notNullStr(item.getTitle()));
            tv_task_describe.setText(StringUtils.notNullStr(item.getDescription()));
            // Only an exact "share_goods" match is a share task. Every other non-empty type falls
            // through to the sign-in branch.
            if ("share_goods".equals(type_name)) {//分享
                iv_share_icon.setImageResource(R.mipmap.task_share_icon); //分享图标
                tv_item_do_share_in.setText("去分享");
                tv_item_do_share_in.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(mContext, ShareGoodsListActivity.class);
                        mContext.startActivity(mIntent);
                        // The analytics event "task_share" is recorded after the share-goods list
                        // is launched.
                        AnalyticsUtils.onEvent(mContext, "task_share");
                    }
                });
            } else {//签到
                iv_share_icon.setImageResource(R.mipmap.task_gift_do_icon);//签到图标
                // When already signed in, the button shows "已签到" (signed in) on the red
                // background. Otherwise it shows "去签到" (go sign in) on the orange background.
                if (isSign) {//代表已经签到完成
                    tv_item_do_share_in.setText("已签到");
                    tv_item_do_share_in.setBackgroundResource(R.drawable.shape_button_red_filled_task_type_corner_two);
                } else {
                    tv_item_do_share_in.setText("去签到");
                    tv_item_do_share_in.setBackgroundResource(R.drawable.shape_button_eb921e_filled_bg_corner_two);
                }

                // The tap goes to the host whether or not the user has signed in, so the host
                // decides what to do with a repeat sign-in.
                tv_item_do_share_in.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //签到
                        doSignInStatus.doSignInBottom();
                    }
                });
            }

        }

    }


    public void setIDoSignInStatus(IDoSignInStatus iDoSignInStatus) {
        this.doSignInStatus = iDoSignInStatus;
    }

    /**
     * Implemented by the host screen to carry out sign-in when the button is tapped.
     */
    public interface IDoSignInStatus {
        void doSignInBottom();
    }


}
