/*
 * Renders negotiation history entries as a timeline. Each row shows the operator's avatar and
 * name, the time, a status label, the text and an optional horizontal strip of images. A coloured
 * line on the left is resized on each bind to the measured text height plus the image strip's
 * height, and is tinted from the entry's color. The images go to a
 * ConsultativeHistoryImageAdapter, whose square cells use the same width formula this class uses
 * to reserve space for them.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.NegotiateHistoryBean;
import com.garbezo.xiaoba.life.mine.widget.MeasureTextView;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.List;

public class ConsultativeHistoryAdapter extends BaseQuickAdapter<NegotiateHistoryBean.ListBean, ConsultativeHistoryAdapter.MyViewHolder> {
    private Context mContext;
    private List<NegotiateHistoryBean.ListBean> data;

    /**
     * 同时初始化数据和布局
     */

    public ConsultativeHistoryAdapter(Context mContext, List<NegotiateHistoryBean.ListBean> data) {
        super(R.layout.mine_item_consultative_history, data);
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    protected void convert(MyViewHolder helper, NegotiateHistoryBean.ListBean item) {

        // The divider under a row is hidden only when the row's layout position equals the last
        // index of the list.
        if (helper.getLayoutPosition() == data.size() - 1) {
            helper.view_bottom_line.setVisibility(View.GONE);
        } else {
            helper.view_bottom_line.setVisibility(View.VISIBLE);
        }
        String operator_user_type = item.getOperator_user_type();
        // Types "1" and "2" show the entry's own name, each with a different fallback avatar
        // image. Any other type shows a fixed system-operation label, with the launcher icon as
        // the fallback avatar.
        if (operator_user_type.equals("1")) {
            NetImageUtils.loadRoundImage(helper.iv_user_avatar, item.getHead_pic(), 8, R.mipmap.common_user_default_icon);
            helper.tv_store_name.setText(item.getName());
        } else if (operator_user_type.equals("2")) {
            NetImageUtils.loadRoundImage(helper.iv_user_avatar, item.getHead_pic(), 8, R.mipmap.common_placeholder_default);
            helper.tv_store_name.setText(item.getName());
        } else {
            NetImageUtils.loadRoundImage(helper.iv_user_avatar, item.getHead_pic(), 8, R.mipmap.ic_launcher);
            helper.tv_store_name.setText("系统自动操作");
        }
        helper.tv_time.setText(item.getUpdated_at());
        RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.HORIZONTAL, helper.image_recyclerview);

        List<String> images = item.getImages();
        int recycleViewHeight = 0;
        int width = AppUiUtils.getScreenWidth(mContext);
        // Reserves one square cell of (screen width − 89dp) / 5 plus 10dp. On a 1080px screen at
        // density 3 this is (1080 − 267) / 5 = 162, plus 30, giving 192px. With no images the
        // height stays 0.
        if (images != null && images.size() > 0) {
            helper.adapter = new ConsultativeHistoryImageAdapter(mContext, images);
            helper.image_recyclerview.setAdapter(helper.adapter);
            recycleViewHeight = ((width - ConvertUtils.dp2px(89)) / 5) + ConvertUtils.dp2px(10);
        } else {
            // Clearing the adapter keeps a recycled row from showing a previous entry's images.
            helper.adapter = null;
            helper.image_recyclerview.setAdapter(null);
        }
        helper.tv_status.setText(item.getStatus_label());
        int length = 0;
        String content = item.getContent();
        // The view shows the content with two line breaks appended, but the height below is
        // measured from the content alone.
        helper.tv_content_text.setText(content + "\n\n");
        int height = (int) helper.tv_content_text.getMaxLineHeightOut(content, length);
        ViewGroup.LayoutParams wrapParams = helper.view_left_line.getLayoutParams();
        // The left line's height is the text height plus the image strip's height, so the line
        // grows with both.
        wrapParams.height = height + recycleViewHeight;
        ViewGroup.LayoutParams wrapTopParams = helper.view_left_line_top.getLayoutParams();
        wrapTopParams.height = 52;
        helper.view_left_line.setLayoutParams(wrapParams);
        helper.view_left_line_top.setLayoutParams(wrapTopParams);
        if (!TextUtils.isEmpty(item.getColor())) {
            // The color is a hex string without the leading #. For a six-digit color,
            // Color.parseColor reads the "16" prefix on the top segment as an alpha byte, giving a
            // faint shade of the same hue. An empty color leaves both backgrounds as they were.
            helper.view_left_line.setBackgroundColor(Color.parseColor("#" + item.getColor()));
            helper.view_left_line_top.setBackgroundColor(Color.parseColor("#16" + item.getColor()));
        }
    }


    protected class MyViewHolder extends BaseViewHolder {

        ImageView iv_user_avatar;
        TextView tv_store_name;
        TextView tv_status;
        TextView tv_time;
        View view_bottom_line;
        RecyclerView image_recyclerview;
        MeasureTextView tv_content_text;
        View view_left_line;
        View view_left_line_top;
        ConsultativeHistoryImageAdapter adapter;


        public MyViewHolder(View view) {
            super(view);
            iv_user_avatar = view.findViewById(R.id.iv_user_avater);
            tv_store_name = view.findViewById(R.id.tv_store_name);
            tv_status = view.findViewById(R.id.tv_status);
            tv_time = view.findViewById(R.id.tv_time);
            view_bottom_line = view.findViewById(R.id.view_bottom_line);
            image_recyclerview = view.findViewById(R.id.image_recyclerview);
            tv_content_text = view.findViewById(R.id.tv_content_text);
            view_left_line = view.findViewById(R.id.view_left_line);
            view_left_line_top = view.findViewById(R.id.view_left_line_top);
        }
    }
}
