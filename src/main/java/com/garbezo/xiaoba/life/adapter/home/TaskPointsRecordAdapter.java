/*
 * Lists the records of earned points. Each row shows the remark as the source, the credits with a
 * plus sign, and the formatted creation time. The colour of the points count depends on whether
 * the remark mentions sharing.
 */
package com.garbezo.xiaoba.life.adapter.home;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.response.task.TaskPointsRecordBean;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;

import java.util.List;

public class TaskPointsRecordAdapter extends BaseQuickAdapter<TaskPointsRecordBean.DataBean, BaseViewHolder> {
    private Context mContext;

    public TaskPointsRecordAdapter(Context mContext, List<TaskPointsRecordBean.DataBean> data) {
        super(R.layout.item_task_points_record, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskPointsRecordBean.DataBean item) {
        String remark = item.getRemark();
        // The remark is shown as-is as the source, even when it is null or empty.
        helper.setText(R.id.tv_points_from, remark);
        TextView tvPointsCount = (TextView) helper.getView(R.id.tv_points_count);
        // A null or empty remark skips the colour step, so the count keeps whatever colour the
        // view already has.
        if (remark != null && remark.length() > 0) {
            // Remarks that contain "分享" (share) get one colour; every other non-empty remark gets
            // the red colour.
            if (remark.contains("分享")) {
                tvPointsCount.setTextColor(mContext.getResources().getColor(R.color.text_eb921e));
            } else {
                tvPointsCount.setTextColor(mContext.getResources().getColor(R.color.e6212f));
            }
        }
        // For example, credits "10" is shown as "+10".
        tvPointsCount.setText(String.format("+%s", item.getCredits()));
        helper.setText(R.id.tv_points_time, DateTimeUtils.getTimeWithPoint(item.getCreatetime()));
    }
}
