/*
 * Shows a list of detail categories and highlights the rows whose key matches one selected
 * category key, keeping that selection in sync through the shared event bus rather than setting it
 * directly. Tapping a row posts an ID event and a name event. onEvent receives them because the
 * constructor subscribes this adapter; it stores both values and redraws the list on the ID event,
 * and convert then highlights the matching rows. Callers read the result through getSelectedId and
 * getSelectedName, and must call onDestroy to end the subscription.
 */
package com.garbezo.xiaoba.life.threeyear.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.bean.ThreeYearDetailTypeBean;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 功能描述 : 详情分类  数据适配器
 */
public class ThreeYearDetailTypeAdapter extends BaseQuickAdapter<ThreeYearDetailTypeBean.DetailTypeInfo, ThreeYearDetailTypeAdapter.MyViewHolder> implements EventListener<CommonEvent> {

    /**
     * Key of the selected category, where empty means nothing is selected; a row whose own key is
     * empty would also match and be drawn as selected.
     */
    private String mSelectedId = "";
    /**
     * Name that goes with mSelectedId. Only the name event updates it, and convert never reads it,
     * so it has no effect on drawing.
     */
    private String mSelectedName = "";

    private List<ThreeYearDetailTypeBean.DetailTypeInfo> mData;

    public ThreeYearDetailTypeAdapter(BaseActivity activity,
                                      List<ThreeYearDetailTypeBean.DetailTypeInfo> data) {
        super(R.layout.three_year_item_detail_type, data);

        // Rescales the activity's display density against a design width of 375, before any rows
        // are inflated with it.
        AutoSize.autoConvertDensityBaseOnWidth(activity, 375.0F);//支持 AutoSize 屏幕适配

        // Subscribes to every CommonEvent, including the ones this adapter posts from its own row
        // clicks; it stays subscribed until onDestroy.
        EventManager.getInstance().subscribe(CommonEvent.class, this);

        this.mData = data;
    }

    @Override
    protected void convert(MyViewHolder helper, final ThreeYearDetailTypeBean.DetailTypeInfo item) {
        helper.tv_content.setText(item.getName());

        // The comparison starts from mSelectedId, so an item with a null key is simply drawn as
        // unselected.
        if (mSelectedId.equals(item.getKey())) {
            helper.tv_content.setTextColor(Color.parseColor("#F9591B"));
            helper.iv_select_icon.setVisibility(View.VISIBLE);

        } else {
            helper.tv_content.setTextColor(Color.parseColor("#333333"));
            helper.iv_select_icon.setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 41: 选中分类 id, 42: 选中分类名称; 再次点击已选中项则取消选中
                if (item.getKey().equals(mSelectedId)) {
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.MINE_ASSETS_DETAIL_TYPE_ID_EVENT, ""));
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.MINE_ASSETS_DETAIL_TYPE_NAME_EVENT, ""));

                } else {
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.MINE_ASSETS_DETAIL_TYPE_ID_EVENT, item.getKey()));
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.MINE_ASSETS_DETAIL_TYPE_NAME_EVENT, item.getName()));
                }

            }
        });
    }

    @Override
    public void onEvent(CommonEvent event) {
        // Only the ID event calls notifyDataSetChanged, because the highlight in convert depends
        // on the ID alone; the name is only stored for getSelectedName.
        if (event.getType() == EventType.MINE_ASSETS_DETAIL_TYPE_ID_EVENT) {
            mSelectedId = event.getMessage();
            notifyDataSetChanged();

        } else if (event.getType() == EventType.MINE_ASSETS_DETAIL_TYPE_NAME_EVENT) {
            mSelectedName = event.getMessage();
        }
    }

    public String getSelectedId() {
        return mSelectedId;
    }

    public String getSelectedName() {
        return mSelectedName;
    }

    protected class MyViewHolder extends BaseViewHolder {
        TextView   tv_content;
        View       iv_select_icon;
        View       box_layout;

        public MyViewHolder(View view) {
            super(view);

            tv_content = (TextView) view.findViewById(R.id.tv_content);
            iv_select_icon = view.findViewById(R.id.iv_select_icon);

        }

    }

    /**
     * Undoes the subscribe in the constructor; without this call the adapter stays subscribed and
     * keeps changing its selection on later events.
     */
    public void onDestroy() {
        EventManager.getInstance().unsubscribe(this);
    }

}
