/*
 * Shows detail-type choices with single selection driven through the EventManager bus rather than
 * by changing state directly. A row click posts an id event and a name event. onEvent, which runs
 * because the adapter subscribes to CommonEvent, stores each value, and the id event also triggers
 * a redraw. Other subscribers to those event types receive the same choice. The constructor
 * subscribes, so onDestroy has to be called to unsubscribe when the owning screen goes away.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.bean.DetailTypeBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class DetailTypeAdapter extends BaseQuickAdapter<DetailTypeBean.DetailTypeInfo, DetailTypeAdapter.MyViewHolder> implements EventListener<CommonEvent> {
    private List<DetailTypeBean.DetailTypeInfo> mData;
    private String mSelectedId = "";    //用于存储被选中的类型key
    private String mSelectedName = ""; //用于存储被选中的类型名称

    public DetailTypeAdapter(BaseActivity mActivity, List<DetailTypeBean.DetailTypeInfo> data) {
        super(R.layout.assets_item_detail_type, data);
        // The activity's density is converted against a 375-wide design width, so the rows
        // inflated later scale to the screen width.
        AutoSize.autoConvertDensityBaseOnWidth(mActivity, 375);
        // The adapter subscribes to the bus here and unsubscribes in onDestroy, so those two calls
        // must stay paired.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        mData = data;
    }

    @Override
    protected void convert(MyViewHolder helper, final DetailTypeBean.DetailTypeInfo item) {
        helper.tv_content.setText(item.getName());
        // The row whose key equals the stored key gets the selected text color, box and icon, and
        // every other row gets the unselected set. Both sets are applied on every bind because
        // holders are reused.
        if (mSelectedId.equals(item.getKey())) {
            helper.tv_content.setTextColor(Color.parseColor("#F9591B"));
            helper.box_layout.setBackgroundResource(R.drawable.assets_bg_choose_box_orange_radius4);
            helper.iv_select_icon.setVisibility(View.VISIBLE);
        } else {
            helper.tv_content.setTextColor(Color.parseColor("#333333"));
            helper.box_layout.setBackgroundResource(R.drawable.assets_bg_choose_box_gray_radius4);
            helper.iv_select_icon.setVisibility(View.GONE);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 41: selected type key, 42: selected type name; clicking the selected item clears both
                if (item.getKey().equals(mSelectedId)) {
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.MINE_ASSETS_DETAIL_TYPE_ID_EVENT, ""));
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.MINE_ASSETS_DETAIL_TYPE_NAME_EVENT, ""));
                } else {
                    // Picking a different item replaces the selection outright, so at most one key
                    // is held at a time.
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.MINE_ASSETS_DETAIL_TYPE_ID_EVENT, item.getKey()));
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.MINE_ASSETS_DETAIL_TYPE_NAME_EVENT, item.getName()));
                }
            }
        });

    }

    @Override
    public void onEvent(CommonEvent event) {
        // Only the id event triggers a redraw, because rows compare against mSelectedId. The name
        // is only stored, for getSelectedName. Other event types are ignored.
        if (event.getType() == EventType.MINE_ASSETS_DETAIL_TYPE_ID_EVENT) {
            mSelectedId = event.getMessage();
            notifyDataSetChanged();
        } else if (event.getType() == EventType.MINE_ASSETS_DETAIL_TYPE_NAME_EVENT) {
            mSelectedName = event.getMessage();
        }
    }

    protected class MyViewHolder extends BaseViewHolder {
        TextView tv_content;
        View iv_select_icon;
        View box_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            iv_select_icon = itemView.findViewById(R.id.iv_select_icon);
            box_layout = itemView.findViewById(R.id.box_layout);
        }
    }

    /**
     * This returns the key last received from the bus. It is empty at start and after a deselect.
     */
    public String getSelectedId() {
        return mSelectedId;
    }

    public String getSelectedName() {
        return mSelectedName;
    }

    /**
     * After this call, bus events no longer update the selection or redraw the rows.
     */
    public void onDestroy() {
        EventManager.getInstance().unsubscribe(this);
    }
}
