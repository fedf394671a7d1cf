/*
 * Lays out a shipment tracking timeline in a ListView, one row per
 * ExpressResponse.DataBean.ListBean status entry, in list order. getView reuses rows through a
 * tag-stored ViewHolder, fills the time and HTML-rendered status text, then styles the row by its
 * place in the list. The first entry is highlighted in red with a red point, and later entries are
 * grey. The upper and lower connector lines are hidden at the ends so the dots form one continuous
 * line.
 */
package com.garbezo.xiaoba.life.adapter.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.response.order.ExpressResponse;
import com.garbezo.xiaoba.life.utils.HtmlUtils;

import java.util.List;

public class ExpressAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and read directly; it must not be null, since getCount calls size() on it.
     */
    private List<ExpressResponse.DataBean.ListBean> dataBeans;

    public ExpressAdapter(Context context, List<ExpressResponse.DataBean.ListBean> dataBeans) {
        this.dataBeans = dataBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position; no stable ids come from the data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered. Its ViewHolder is stored as
        // the view's tag and read back on reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.express_item, null);
            holder = new ViewHolder();
            holder.time = (TextView) convertView.findViewById(R.id.express_time);
            holder.detail = (TextView) convertView.findViewById(R.id.express_detail);
            holder.line = (ImageView) convertView.findViewById(R.id.ex_line);
            holder.lineTop = (ImageView) convertView.findViewById(R.id.ex_line_top);
            holder.point = (ImageView) convertView.findViewById(R.id.ex_point);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExpressResponse.DataBean.ListBean dataBean = dataBeans.get(position);
        holder.time.setText(dataBean.getTime());
        // Status text is parsed as HTML by HtmlUtils before display, so markup in the status shows
        // as styled text.
        holder.detail.setText(HtmlUtils.fromHtml(dataBean.getStatus()));
        // A single entry gets a red point and red text with both connector lines hidden, so it
        // stands alone.
        if (getCount() - 1 == 0) {
            /*只有一条数据*/
            holder.lineTop.setVisibility(View.GONE);
            holder.point.setVisibility(View.VISIBLE);
            holder.point.setBackgroundResource(R.drawable.ex_point);
            holder.detail.setTextColor(context.getResources().getColor(R.color.ec1f26));
            holder.time.setTextColor(context.getResources().getColor(R.color.ec1f26));
            holder.line.setVisibility(View.GONE);
        } else {
            // The first of several entries is red, has no line above it, and has a line below it
            // that leads to the next dot.
            if (position == 0) {
                /*第一条数据*/
                holder.lineTop.setVisibility(View.GONE);
                holder.point.setVisibility(View.VISIBLE);
                holder.detail.setTextColor(context.getResources().getColor(R.color.ec1f26));
                holder.time.setTextColor(context.getResources().getColor(R.color.ec1f26));
                holder.point.setBackgroundResource(R.drawable.ex_point);
                holder.line.setVisibility(View.VISIBLE);
            } else {
                // The last entry has grey text and a grey point, with a line above it. Its line
                // below is INVISIBLE rather than GONE, so the row keeps its space.
                if (position == getCount() - 1) {
                    /*最后一条数据且不是第一条*/
                    holder.detail.setTextColor(context.getResources().getColor(R.color.text_666666));
                    holder.time.setTextColor(context.getResources().getColor(R.color.text_666666));
                    holder.point.setVisibility(View.VISIBLE);
                    holder.point.setBackgroundResource(R.drawable.ex_point_gray);
                    holder.line.setVisibility(View.INVISIBLE);
                    holder.lineTop.setVisibility(View.VISIBLE);
                } else {
                    // Rows between the ends are grey and show both lines. For example, with 4
                    // entries: row 0 takes the red branch, rows 1 and 2 land here, and row 3 takes
                    // the last-entry branch.
                    if (getCount() - 1 > 0 && position > 0 && position != getCount() - 1) {
                        /*中间条数据*/
                        holder.line.setVisibility(View.VISIBLE);
                        holder.point.setVisibility(View.VISIBLE);
                        holder.lineTop.setVisibility(View.VISIBLE);
                        holder.detail.setTextColor(context.getResources().getColor(R.color.text_666666));
                        holder.time.setTextColor(context.getResources().getColor(R.color.text_666666));
                        holder.point.setBackgroundResource(R.drawable.ex_point_gray);
                    }
                }
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView time, detail;
        ImageView line, lineTop, point;
    }
}
