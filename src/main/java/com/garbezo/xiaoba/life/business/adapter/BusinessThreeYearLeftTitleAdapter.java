/*
 * Renders the second-level categories of the left navigation and keeps one row selected by its
 * layout position. Tapping a row stores that row's position, reports its category id to the
 * listener set through setOnDataChangedListener, and refreshes all rows so only the selected one
 * uses the highlight colors. The listener has to be registered before any row can be tapped.
 * Callers can read or preset the selection through getSelectPosition and setSelectPosition.
 */
package com.garbezo.xiaoba.life.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.business.bean.SecondMainPageBean;
import com.garbezo.xiaoba.life.common.R;

import java.util.List;

/**
 *  描 述：三年品牌左侧导航栏第二级数据
 */
public class BusinessThreeYearLeftTitleAdapter extends BaseQuickAdapter<SecondMainPageBean.SecondCateBean,BaseViewHolder> {

    private Context mContext;
    // 设置默认为第一个选中
    private int selectPosition = 0;

    public BusinessThreeYearLeftTitleAdapter(Context context,List<SecondMainPageBean.SecondCateBean> data) {
        super(R.layout.item_three_year_title_left,data);
        this.mContext = context;
    }
    public BusinessThreeYearLeftTitleAdapter(Context context) {
        this(context,null);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final SecondMainPageBean.SecondCateBean item) {
        TextView tv_tile = helper.getView(R.id.tv_tile);
        helper.getView(R.id.rl_itemview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not when the row is bound, so it
                // matches the row's current place.
                selectPosition = helper.getLayoutPosition();
                mOnDataChangedListener.onChanged(item.getId());
                // A full refresh is needed because both the previously selected row and the new
                // one must rebind to swap colors.
                notifyDataSetChanged();
            }
        });
        tv_tile.setText(item.getName());
        // Colors depend only on selectPosition, so a value preset through setSelectPosition shows
        // on the next bind without any tap.
        if(selectPosition == helper.getLayoutPosition()){
            tv_tile.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_tile.setTextColor(Color.parseColor("#FB9044"));
        }else{
            tv_tile.setBackgroundColor(Color.parseColor("#F4F4F4"));
            tv_tile.setTextColor(Color.parseColor("#666666"));
        }
    }


    //定义一个接口:
    public interface OnDataChangedListener{//用于Adapter和Activity之间传递信息的回调接口
        /**
         * Receives the tapped category's id, not its position.
         */
        void onChanged(int id);
    }
    private OnDataChangedListener mOnDataChangedListener;

    //把接口的实现,写成一个公共方法,Activity来调用这个方法 ,实现接口的匿名内部类传递给Adapter
    public void setOnDataChangedListener(OnDataChangedListener listener){
        this.mOnDataChangedListener = listener;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Only stores the index. The caller must refresh the adapter for rows to recolor.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
