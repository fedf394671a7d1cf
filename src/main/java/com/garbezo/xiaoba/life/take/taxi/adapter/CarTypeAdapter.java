/*
 * Lays out car-type tabs across one row, each showing its name, a starting price and a badge
 * counting the ids chosen for that type. mCurPosition marks the highlighted tab; setNewData resets
 * it to 0 and taps move it. A tap also passes the tapped type's id to CarAllListCallBack. Badge
 * counts come from the map given to setSelectedData, keyed by type id, and are redrawn when a
 * TAKE_TAXI_CHOOSE_CAR_TYPE CommonEvent arrives. The adapter subscribes itself to CommonEvent when
 * it creates holders, and onDestroy removes that subscription.
 */
package com.garbezo.xiaoba.life.take.taxi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.CarAllListBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.callback.CarAllListCallBack;
import com.garbezo.xiaoba.life.take.taxi.widget.UnReaderTextView;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class CarTypeAdapter extends BaseQuickAdapter<CarAllListBean.CarTypeListBean, CarTypeAdapter.MyViewHolder> implements EventListener<CommonEvent> {

    /**
     * Index of the highlighted tab; starts at 0 so the first tab is highlighted.
     */
    private int mCurPosition = 0;
    /**
     * Maps a car-type id to its list of chosen ids, whose size is the badge number; null until
     * setSelectedData is called.
     */
    private HashMap<Integer, List<String>> mHashMap;
    private CarAllListCallBack carAllListCallBack;
    public CarTypeAdapter(Context context) {
        super(R.layout.take_taxi_item_car_type);
        this.mContext = context;
    }

    /**
     * Stored by reference, so changes made to these lists elsewhere appear on the next redraw.
     */
    public void setSelectedData(HashMap<Integer, List<String>> hashMap) {
        mHashMap = hashMap;
    }

    public void setCallBack(CarAllListCallBack callBack) {
        carAllListCallBack = callBack;
    }

    @Override
    public void setNewData(List<CarAllListBean.CarTypeListBean> data) {
        super.setNewData(data);
        // Each new list starts with its first tab highlighted.
        mCurPosition = 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Subscribes this adapter to CommonEvent each time a holder is created; onDestroy removes
        // the subscription.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        // Inflated with a null parent, so the item root gets no layout params from its XML.
        View v = LayoutInflater.from(mContext).inflate(R.layout.take_taxi_item_car_type , null);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewGroup.LayoutParams layoutParams = holder.content_layout.getLayoutParams();
        // With no params there is nothing to resize, so the tab keeps its inflated width.
        if (layoutParams == null) {
            return;
        }
        // Tabs share the screen width minus 40dp evenly. For example, a 1080px screen at 3px per
        // dp leaves 1080 - 120 = 960px, so 3 tabs get 320px each. Integer division drops any
        // remainder.
        int margin = AppUiUtils.dip2Px(AppUiUtils.getContext(), 40);
        int screenWidth = AppUiUtils.getScreenWidth(AppUiUtils.getContext()) - margin;
        // Guards the division against a null or empty list.
        if (mData != null && mData.size() > 0) {
            layoutParams.width = screenWidth / mData.size();
            holder.content_layout.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void convert(MyViewHolder holder, final CarAllListBean.CarTypeListBean item) {
        holder.tv_name.setText(item.getCar_type_name());
        // Price goes through strToTwoPointsDouble and is followed by a fixed suffix.
        holder.tv_price.setText(StringUtils.strToTwoPointsDouble(item.getPrice()) + "元起");
        // Captured at bind time and used by the click listener below.
        final int position = holder.getLayoutPosition();
        if (position == mCurPosition){
            //选中状态
            setItemSelected(true,holder);
        }else {
            //未选中状态
            setItemSelected(false, holder);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Redrawing every tab moves the highlight; the callback then receives the type id,
                // not the position.
                mCurPosition = position;
                notifyDataSetChanged();
                if (carAllListCallBack != null) {
                    carAllListCallBack.onSuccess(item.getId());
                }
            }
        });
        // The badge shows the size of the id list stored for this type, e.g. 2 ids give "2". A
        // null map, missing key or empty list hides it. INVISIBLE rather than GONE keeps the
        // badge's space in the layout.
        if (mHashMap != null) {
            List<String> num = mHashMap.get(item.getId());// 设置未读消息
            if (num != null && num.size() > 0) {
                holder.tv_unread.setText(String.valueOf(num.size()));
                holder.tv_unread.setVisibility(View.VISIBLE);
            } else {
                holder.tv_unread.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tv_unread.setVisibility(View.INVISIBLE);
        }
    }

    /*
    * 设置item的选中状态
    * */
    public void setItemSelected(Boolean isSelect, MyViewHolder viewHolder) {
        // Both branches set text colour, text size in sp, fake bold and price colour, so a
        // recycled holder never keeps the other state's look; the selected size is 20 and the
        // unselected 15.
        if (isSelect) {
            viewHolder.tv_name.setTextColor(Color.parseColor("#FF333333"));
            viewHolder.tv_name.setTextSize(20);
            viewHolder.tv_name.getPaint().setFakeBoldText(true);
            viewHolder.tv_price.setTextColor(Color.parseColor("#FF333333"));
        }else {
            viewHolder.tv_name.setTextColor(Color.parseColor("#FF999999"));
            viewHolder.tv_name.setTextSize(15);
            viewHolder.tv_name.getPaint().setFakeBoldText(false);
            viewHolder.tv_price.setTextColor(Color.parseColor("#FF999999"));
        }
    }

    @Override
    public void onEvent(CommonEvent event) {
        // TAKE_TAXI_CHOOSE_CAR_TYPE is posted when a platform row is checked or unchecked.
        // Redrawing refreshes the counts.
        if (EventType.TAKE_TAXI_CHOOSE_CAR_TYPE == event.getType()){
            notifyDataSetChanged();
        }
    }

    /**
     * Must be called when the owner is torn down; until then EventManager keeps this adapter
     * subscribed.
     */
    public void onDestroy() {
        EventManager.getInstance().unsubscribe(this);
    }

    /**
     * Caches the tab's views once per holder for convert, setItemSelected and onBindViewHolder.
     */
    class MyViewHolder extends BaseViewHolder {
        private RelativeLayout content_layout;
        private TextView tv_price;
        private TextView tv_name;
        private UnReaderTextView tv_unread;

        public MyViewHolder(View itemView) {
            super(itemView);
            content_layout = (RelativeLayout) itemView.findViewById(R.id.content_layout);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_unread = (UnReaderTextView) itemView.findViewById(R.id.tv_unread);
        }
    }
}
