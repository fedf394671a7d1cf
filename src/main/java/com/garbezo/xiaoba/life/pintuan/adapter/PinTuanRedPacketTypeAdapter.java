/*
 * Shows a list of red-packet detail types, with at most one key highlighted as selected. A click
 * does not change the selection directly: it posts an id event and a name event through
 * EventManager. The adapter subscribes to those events in its constructor, so onEvent stores the
 * id and name and redraws the list. Tapping the selected item posts empty strings, which clears
 * the selection. Callers must call onDestroy to end the subscription.
 */
package com.garbezo.xiaoba.life.pintuan.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanDetailTypeBean;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class PinTuanRedPacketTypeAdapter extends BaseQuickAdapter<PinTuanDetailTypeBean.DetailTypeInfo, PinTuanRedPacketTypeAdapter.MyViewHolder>  implements EventListener<CommonEvent> {

    private List<PinTuanDetailTypeBean.DetailTypeInfo> mData;
    /**
     * Starts empty, so no row is highlighted at first; onEvent overwrites it with the message of
     * each id event.
     */
    private String mSelectedId = "";
    private String mSelectedName = "";


    public PinTuanRedPacketTypeAdapter(BaseActivity context, List<PinTuanDetailTypeBean.DetailTypeInfo> data) {
        super(R.layout.pintuan_item_red_packet_detail_type, data);
        // Adjusts density to a 375-wide design before any rows are inflated, so item sizes follow
        // that base width.
        AutoSize.autoConvertDensityBaseOnWidth(context, 375);
        // Subscribes before any click can post, which is how this adapter hears its own selection
        // events; onDestroy must undo it.
        EventManager.getInstance().subscribe(CommonEvent.class,this);
        mData = data;
    }

    @Override
    protected void convert(MyViewHolder helper, final PinTuanDetailTypeBean.DetailTypeInfo item) {

        //、显示内容
        helper.tv_content.setText(item.getName());
        // Calling equals on mSelectedId, which is never null as initialized, means an item whose
        // key is null simply renders as not selected.
        if (mSelectedId.equals(item.getKey())){
            helper.tv_content.setTextColor(Color.parseColor("#F9591B"));
            helper.box_layout.setBackgroundResource(R.drawable.pintuan_bg_choose_box_orange_radius4);
            helper.iv_select_icon.setVisibility(View.VISIBLE);
        }else{
            helper.tv_content.setTextColor(Color.parseColor("#333333"));
            helper.box_layout.setBackgroundResource(R.drawable.pintuan_bg_choose_box_gray_radius4);
            helper.iv_select_icon.setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 41: selected type id, 42: selected type name
                if (item.getKey().equals(mSelectedId)){
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.MINE_ASSETS_DETAIL_TYPE_ID_EVENT, ""));
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.MINE_ASSETS_DETAIL_TYPE_NAME_EVENT, ""));
                }else{
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.MINE_ASSETS_DETAIL_TYPE_ID_EVENT, item.getKey()));
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.MINE_ASSETS_DETAIL_TYPE_NAME_EVENT, item.getName()));
                }

            }
        });
    }

    @Override
    public void onEvent(CommonEvent event) {
        // An id event updates the selection and redraws every row; a name event only stores the
        // name, because the highlight depends on the id alone.
        if (event.getType() == EventType.MINE_ASSETS_DETAIL_TYPE_ID_EVENT) {
            mSelectedId = event.getMessage();
            notifyDataSetChanged();
        }else if (event.getType() == EventType.MINE_ASSETS_DETAIL_TYPE_NAME_EVENT) {
            mSelectedName = event.getMessage();
        }
    }

    /**
     * Both getters return whatever the last matching event carried, so other subscribers to the
     * same event types also change what these report.
     */
    public String getSelectedId() {
        return mSelectedId;
    }
    public String getSelectedName() {
        return mSelectedName;
    }

    public void onDestroy() {
        EventManager.getInstance().unsubscribe(this);
    }

    protected class MyViewHolder extends BaseViewHolder {
        TextView tv_content;
        View iv_select_icon;
        View box_layout;

        public MyViewHolder(View view) {
            super(view);
            tv_content = view.findViewById(R.id.tv_content);
            iv_select_icon = view.findViewById(R.id.iv_select_icon);
            box_layout = view.findViewById(R.id.box_layout);
        }
    }
}
