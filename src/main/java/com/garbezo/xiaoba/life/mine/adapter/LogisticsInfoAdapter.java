/*
 * Draws a vertical logistics timeline. Each row has a dot, lines above and below it, the event
 * text, and its time split into an MM.dd date and an HH:mm:ss clock. Styling depends on the row's
 * place in the list kept from the constructor: the first entry is red, later ones are grey, and
 * the last row's bottom line is made invisible to end the timeline. A single-entry list is handled
 * on its own, with no lines at all.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.LogisticsMessageBean;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

/**
 * 物流信息的适配器
 */
public class LogisticsInfoAdapter extends BaseQuickAdapter<LogisticsMessageBean.DataBean.LogisticsInfoBean, BaseViewHolder> {
    /**
     * The list given to the constructor; its size decides whether a row is first, last or in
     * between.
     */
    private List<LogisticsMessageBean.DataBean.LogisticsInfoBean> data;
    public LogisticsInfoAdapter( List<LogisticsMessageBean.DataBean.LogisticsInfoBean> data) {
        super(R.layout.mine_item_logistics_info, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsMessageBean.DataBean.LogisticsInfoBean item) {
        // The layout position is compared with data.size(). With 4 entries, position 0 is the
        // first row, 3 is the last, and 1 and 2 are middle rows.
        int position = helper.getLayoutPosition();
        View view_top_line = helper.getView(R.id.view_top_line);
        View view_bottom_line = helper.getView(R.id.view_bottom_line);
        ImageView iv_info_point = (ImageView) helper.getView(R.id.iv_info_point);
        TextView tv_month_day_time = (TextView) helper.getView(R.id.tv_month_day_time);
        TextView tv_hour_minutes_seconds_time = (TextView) helper.getView(R.id.tv_hour_minutes_seconds_time);
        TextView tv_logistics_message = (TextView) helper.getView(R.id.tv_logistics_message);
        /**
         * 判断 如果是集合中只有一个  那么第一条处理 就不会那么复杂
         */
        if(data != null && data.size() == 1){
            view_top_line.setVisibility(View.GONE);
            iv_info_point.setBackgroundResource(R.drawable.mine_shape_e6212f_circle);
            tv_logistics_message.setTextColor(Color.parseColor("#E6212f"));
            tv_month_day_time.setTextColor(Color.parseColor("#E6212f"));
            tv_hour_minutes_seconds_time.setTextColor(Color.parseColor("#E6212f"));
            view_bottom_line.setVisibility(View.GONE);
        } else {
            if (position == 0) {//第一条数据
                view_top_line.setVisibility(View.VISIBLE);
                tv_logistics_message.setTextColor(Color.parseColor("#E6212f"));
                tv_month_day_time.setTextColor(Color.parseColor("#E6212f"));
                tv_hour_minutes_seconds_time.setTextColor(Color.parseColor("#E6212f"));
                iv_info_point.setImageResource(R.drawable.mine_shape_e6212f_circle);
                view_bottom_line.setVisibility(View.VISIBLE);
            } else if (data != null && position == data.size() - 1) {//最后一条数据
                tv_logistics_message.setTextColor(Color.parseColor("#666666"));
                tv_month_day_time.setTextColor(Color.parseColor("#666666"));
                tv_hour_minutes_seconds_time.setTextColor(Color.parseColor("#666666"));
                iv_info_point.setImageResource(R.drawable.mine_shape_999999_circle);
                // INVISIBLE rather than GONE keeps the space the line takes up while hiding it.
                view_bottom_line.setVisibility(View.INVISIBLE);
            } else if (data != null && data.size() - 1 > 0 && position > 0 && position != data.size() - 1) {//中间数据(既不是第一条也不是最后一条数据)
                view_top_line.setVisibility(View.VISIBLE);
                view_bottom_line.setVisibility(View.VISIBLE);
                tv_logistics_message.setTextColor(Color.parseColor("#666666"));
                tv_month_day_time.setTextColor(Color.parseColor("#666666"));
                tv_hour_minutes_seconds_time.setTextColor(Color.parseColor("#666666"));
                iv_info_point.setImageResource(R.drawable.mine_shape_999999_circle);
            }

        }

        //2.物流信息
        StringUtils.setNotNullText(tv_logistics_message, item.getContext());
        String time = item.getTime();

        // A null or empty time leaves both time views as they are. Otherwise one parse to
        // milliseconds feeds both formats, so a time whose clock reads 14:05:09 shows that in the
        // second view.
        if(time != null && time.length() > 0){
            long timeMills = MyDateUtils.getTimeMills(time);
            //3.月 日
            StringUtils.setNotNullText(tv_month_day_time, MyDateUtils.stampToDate(timeMills,"MM.dd"));
            //4.小时 分钟 秒
            StringUtils.setNotNullText(tv_hour_minutes_seconds_time,MyDateUtils.stampToDate(timeMills,"HH:mm:ss"));
        }

    }
}
